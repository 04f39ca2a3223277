/*
 * Finds the recording screen's views once in an inflated activity_video_shoot root: the camera
 * preview, its torch, delay and start controls, and the countdown and elapsed-time labels.
 */
package com.hhsszs.sheng.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hhsszs.sheng.R;
import com.otaliastudios.cameraview.CameraView;

/** The views of activity_video_shoot. */
public class ActivityVideoShootBinding {
    public final CameraView cameraView;
    public final ImageView ivShootBack;
    public final ImageView ivVideoShootChu;
    /**
     * ivVideoShootLight toggles the torch, and ivVideoShootDelay sets the delay that
     * tvShootCountdown counts down as 3, 2, 1 before recording.
     */
    public final ImageView ivVideoShootDelay;
    public final ImageView ivVideoShootLight;
    public final ImageView ivVideoShootStart;
    public final LinearLayout llContainer;
    public final TextView tvShootCountdown;
    /**
     * tvShootTime shows whole recorded seconds as "0s", "1s", and so on, and is emptied once
     * recording ends.
     */
    public final TextView tvShootTime;

    public ActivityVideoShootBinding(View root) {
        cameraView = root.findViewById(R.id.cameraView);
        ivShootBack = root.findViewById(R.id.ivShootBack);
        ivVideoShootChu = root.findViewById(R.id.ivVideoShootChu);
        ivVideoShootDelay = root.findViewById(R.id.ivVideoShootDelay);
        ivVideoShootLight = root.findViewById(R.id.ivVideoShootLight);
        ivVideoShootStart = root.findViewById(R.id.ivVideoShootStart);
        llContainer = root.findViewById(R.id.llContainer);
        tvShootCountdown = root.findViewById(R.id.tvShootCountdown);
        tvShootTime = root.findViewById(R.id.tvShootTime);
    }
}
