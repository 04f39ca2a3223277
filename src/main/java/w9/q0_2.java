package w9;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hhsszs.sheng.R;
import com.otaliastudios.cameraview.CameraView;

/** The views of activity_video_shoot. */
public class q0_2 {
    public final CameraView a;
    public final ImageView b;
    public final ImageView c;
    public final ImageView d;
    public final ImageView e;
    public final ImageView f;
    public final LinearLayout g;
    public final TextView h;
    public final TextView i;

    public q0_2(View root) {
        a = root.findViewById(R.id.cameraView);
        b = root.findViewById(R.id.ivShootBack);
        c = root.findViewById(R.id.ivVideoShootChu);
        d = root.findViewById(R.id.ivVideoShootDelay);
        e = root.findViewById(R.id.ivVideoShootLight);
        f = root.findViewById(R.id.ivVideoShootStart);
        g = root.findViewById(R.id.llContainer);
        h = root.findViewById(R.id.tvShootCountdown);
        i = root.findViewById(R.id.tvShootTime);
    }
}
