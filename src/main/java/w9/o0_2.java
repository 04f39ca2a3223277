package w9;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.hhsszs.sheng.R;

/** The views of activity_video_rotate. */
public class o0_2 {
    public final ImageView a;
    public final ImageView b;
    public final ImageView c;
    public final ImageView d;
    public final ImageView e;
    public final ImageView f;
    public final FrameLayout g;
    public final FrameLayout h;
    public final FrameLayout i;
    public final SeekBar j;
    public final TextView k;
    public final TextView l;
    public final TextView m;
    public final VideoView n;

    public o0_2(View root) {
        a = root.findViewById(R.id.ivGenerate);
        b = root.findViewById(R.id.ivTurnJx);
        c = root.findViewById(R.id.ivTurnLeft);
        d = root.findViewById(R.id.ivTurnRight);
        e = root.findViewById(R.id.ivVideoPlay);
        f = root.findViewById(R.id.ivRotateBack);
        g = root.findViewById(R.id.flTurnJx);
        h = root.findViewById(R.id.flTurnLeft);
        i = root.findViewById(R.id.flTurnRight);
        j = root.findViewById(R.id.sbRotate);
        k = root.findViewById(R.id.tvDeriveVideo);
        l = root.findViewById(R.id.tvRotateTime);
        m = root.findViewById(R.id.tvRotateDuration);
        n = root.findViewById(R.id.vvRotate);
    }
}
