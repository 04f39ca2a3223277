package w9;

import android.view.View;
import android.widget.TextView;

import com.hhsszs.sheng.R;

/** The views of activity_home: the format, rotate and shoot entries. */
public class ActivityHomeBinding {
    public final TextView a;
    public final TextView b;
    public final TextView c;

    public ActivityHomeBinding(View root) {
        a = root.findViewById(R.id.tvHomeFormat);
        b = root.findViewById(R.id.tvHomeRotate);
        c = root.findViewById(R.id.tvHomeShoot);
    }
}
