/*
 * Finds the rotate screen's views once in an inflated activity_video_rotate root: the turn
 * controls, the generate and save actions, and the preview with its play icon, seek bar and time
 * labels.
 */
package com.hhsszs.sheng.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.hhsszs.sheng.R;

/** The views of activity_video_rotate. */
public class ActivityVideoRotateBinding {
    /**
     * In VideoRotateActivityTest, ivGenerate produces the turned video, ivTurnRight and ivTurnJx
     * set the next turn, and tvDeriveVideo saves the result and closes the screen.
     */
    public final ImageView ivGenerate;
    public final ImageView ivTurnJx;
    public final ImageView ivTurnLeft;
    public final ImageView ivTurnRight;
    public final ImageView ivVideoPlay;
    public final ImageView ivRotateBack;
    public final FrameLayout flTurnJx;
    public final FrameLayout flTurnLeft;
    public final FrameLayout flTurnRight;
    public final SeekBar sbRotate;
    public final TextView tvDeriveVideo;
    /**
     * tvRotateDuration reads mm:ss, "01:05" for a 65 s video.
     */
    public final TextView tvRotateTime;
    public final TextView tvRotateDuration;
    public final VideoView vvRotate;

    /**
     * Expects the inflated activity_video_rotate root; an absent id leaves that field null.
     */
    public ActivityVideoRotateBinding(View root) {
        ivGenerate = root.findViewById(R.id.ivGenerate);
        ivTurnJx = root.findViewById(R.id.ivTurnJx);
        ivTurnLeft = root.findViewById(R.id.ivTurnLeft);
        ivTurnRight = root.findViewById(R.id.ivTurnRight);
        ivVideoPlay = root.findViewById(R.id.ivVideoPlay);
        ivRotateBack = root.findViewById(R.id.ivRotateBack);
        flTurnJx = root.findViewById(R.id.flTurnJx);
        flTurnLeft = root.findViewById(R.id.flTurnLeft);
        flTurnRight = root.findViewById(R.id.flTurnRight);
        sbRotate = root.findViewById(R.id.sbRotate);
        tvDeriveVideo = root.findViewById(R.id.tvDeriveVideo);
        tvRotateTime = root.findViewById(R.id.tvRotateTime);
        tvRotateDuration = root.findViewById(R.id.tvRotateDuration);
        vvRotate = root.findViewById(R.id.vvRotate);
    }
}
