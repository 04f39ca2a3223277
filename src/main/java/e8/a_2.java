package e8;

import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelectors;

import flc.ast.activity.VideoShootActivity;

/** VideoShootActivity's size filter: accepts the sizes whose width is value. */
public class a_2 implements SizeSelectors.Filter {

    private final int value;

    /** which numbers the filter among the screen's lambdas; this one is its only filter. */
    public a_2(int value, int which) {
        this.value = value;
    }

    @Override
    public boolean accepts(Size size) {
        return VideoShootActivity.e(value, size);
    }
}
