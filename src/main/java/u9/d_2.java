package u9;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hhsszs.sheng.R;

/** The rows of a choice dialog: each label, the chosen one framed. */
public class d_2 extends BaseQuickAdapter<v9.d_2, BaseViewHolder> {

    public d_2() {
        super(R.layout.item_format);
    }

    @Override
    protected void convert(BaseViewHolder holder, v9.d_2 item) {
        holder.setText(R.id.tvItemFormat, item.a);
        holder.setBackgroundResource(R.id.tvItemFormat, item.b ? R.drawable.kk2 : R.drawable.shape_format);
    }
}
