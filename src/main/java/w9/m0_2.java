package w9;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.hhsszs.sheng.R;

/** The views of activity_video_format. */
public class m0_2 {
    public final ImageView a;
    public final ImageView b;
    public final LinearLayout c;
    public final LinearLayout d;
    public final LinearLayout e;
    public final LinearLayout f;
    public final LinearLayout g;
    public final SeekBar h;
    public final TextView i;
    public final TextView j;
    public final TextView k;
    public final TextView l;
    public final TextView m;
    public final TextView n;
    public final TextView o;
    public final TextView p;
    public final TextView q;
    public final TextView r;
    public final TextView s;
    public final TextView t;
    public final TextView u;
    public final VideoView v;

    public m0_2(View root) {
        a = root.findViewById(R.id.ivFormatBack);
        b = root.findViewById(R.id.ivVideoPlay);
        c = root.findViewById(R.id.llFbl);
        d = root.findViewById(R.id.llFileName);
        e = root.findViewById(R.id.llMl);
        f = root.findViewById(R.id.llFormatSettings);
        g = root.findViewById(R.id.llZl);
        h = root.findViewById(R.id.sbFormat);
        i = root.findViewById(R.id.tvFbl);
        j = root.findViewById(R.id.tvFileName);
        k = root.findViewById(R.id.tvFormat3gp);
        l = root.findViewById(R.id.tvFormatAvi);
        m = root.findViewById(R.id.tvFormatMkv);
        n = root.findViewById(R.id.tvFormatMov);
        o = root.findViewById(R.id.tvFormatMp4);
        p = root.findViewById(R.id.tvMl);
        q = root.findViewById(R.id.tvOldFormat);
        r = root.findViewById(R.id.tvVideoFormatStart);
        s = root.findViewById(R.id.tvFormatTime);
        t = root.findViewById(R.id.tvFormatDuration);
        u = root.findViewById(R.id.tvZl);
        v = root.findViewById(R.id.vvFormat);
    }
}
