// Stand-in for the maker's base library (stark.common.basic), which no registry serves.
package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The list view of the choice dialogs. */
public class StkRecycleView extends RecyclerView {

    public StkRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
