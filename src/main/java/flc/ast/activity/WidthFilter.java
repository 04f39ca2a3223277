package flc.ast.activity;

import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelectors;

/** VideoShootActivity's size filter: accepts the sizes whose width is width. */
public class WidthFilter implements SizeSelectors.Filter {

    private final int width;

    public WidthFilter(int width) {
        this.width = width;
    }

    @Override
    public boolean accepts(Size size) {
        // The width test itself is in VideoShootActivity.acceptsSize; this class only carries the
        // width to it.
        return VideoShootActivity.acceptsSize(width, size);
    }
}
