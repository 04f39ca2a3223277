/*
 * Finds the format-conversion screen's views once in an inflated activity_video_format root. These
 * are the preview with its play icon, seek bar and time labels, the five target-format entries,
 * the name row and three choice rows with their value labels, and the start button.
 */
package com.hhsszs.sheng.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.hhsszs.sheng.R;

/** The views of activity_video_format. */
public class ActivityVideoFormatBinding {
    public final ImageView ivFormatBack;
    public final ImageView ivVideoPlay;
    /**
     * In VideoFormatActivityTest, llFileName opens the rename dialog, and llFbl, llMl and llZl
     * each open a choice dialog whose confirmed row the screen requires before converting.
     */
    public final LinearLayout llFbl;
    public final LinearLayout llFileName;
    public final LinearLayout llMl;
    public final LinearLayout llFormatSettings;
    public final LinearLayout llZl;
    public final SeekBar sbFormat;
    /**
     * tvFbl shows the chosen resolution label, "720P" after row 2 of its dialog is confirmed.
     */
    public final TextView tvFbl;
    public final TextView tvFileName;
    public final TextView tvFormat3gp;
    public final TextView tvFormatAvi;
    public final TextView tvFormatMkv;
    public final TextView tvFormatMov;
    public final TextView tvFormatMp4;
    public final TextView tvMl;
    public final TextView tvOldFormat;
    /**
     * tvVideoFormatStart is disabled while a conversion runs. tvFormatTime and tvFormatDuration
     * read mm:ss, "00:00" and "01:05" for a 65 s video.
     */
    public final TextView tvVideoFormatStart;
    public final TextView tvFormatTime;
    public final TextView tvFormatDuration;
    public final TextView tvZl;
    public final VideoView vvFormat;

    /**
     * Expects the inflated activity_video_format root; an absent id leaves that field null.
     */
    public ActivityVideoFormatBinding(View root) {
        ivFormatBack = root.findViewById(R.id.ivFormatBack);
        ivVideoPlay = root.findViewById(R.id.ivVideoPlay);
        llFbl = root.findViewById(R.id.llFbl);
        llFileName = root.findViewById(R.id.llFileName);
        llMl = root.findViewById(R.id.llMl);
        llFormatSettings = root.findViewById(R.id.llFormatSettings);
        llZl = root.findViewById(R.id.llZl);
        sbFormat = root.findViewById(R.id.sbFormat);
        tvFbl = root.findViewById(R.id.tvFbl);
        tvFileName = root.findViewById(R.id.tvFileName);
        tvFormat3gp = root.findViewById(R.id.tvFormat3gp);
        tvFormatAvi = root.findViewById(R.id.tvFormatAvi);
        tvFormatMkv = root.findViewById(R.id.tvFormatMkv);
        tvFormatMov = root.findViewById(R.id.tvFormatMov);
        tvFormatMp4 = root.findViewById(R.id.tvFormatMp4);
        tvMl = root.findViewById(R.id.tvMl);
        tvOldFormat = root.findViewById(R.id.tvOldFormat);
        tvVideoFormatStart = root.findViewById(R.id.tvVideoFormatStart);
        tvFormatTime = root.findViewById(R.id.tvFormatTime);
        tvFormatDuration = root.findViewById(R.id.tvFormatDuration);
        tvZl = root.findViewById(R.id.tvZl);
        vvFormat = root.findViewById(R.id.vvFormat);
    }
}
