/*
 * Finds the three home entry views once in an inflated activity_home root and keeps them in final
 * fields for HomeActivity.
 */
package com.hhsszs.sheng.databinding;

import android.view.View;
import android.widget.TextView;

import com.hhsszs.sheng.R;

/** The views of activity_home: the format, rotate and shoot entries. */
public class ActivityHomeBinding {
    public final TextView tvHomeFormat;
    public final TextView tvHomeRotate;
    public final TextView tvHomeShoot;

    /**
     * Expects the inflated activity_home root; an id absent from it leaves that field null.
     */
    public ActivityHomeBinding(View root) {
        tvHomeFormat = root.findViewById(R.id.tvHomeFormat);
        tvHomeRotate = root.findViewById(R.id.tvHomeRotate);
        tvHomeShoot = root.findViewById(R.id.tvHomeShoot);
    }
}
