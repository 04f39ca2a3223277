/*
 * Binds each FormatBean to an item_format row, showing its name, with the kk2 background when
 * selected and shape_format otherwise.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hhsszs.sheng.R;

import flc.ast.bean.FormatBean;

/** The rows of a choice dialog: each label, the chosen one framed. */
public class FormatAdapter extends BaseQuickAdapter<FormatBean, BaseViewHolder> {

    public FormatAdapter() {
        super(R.layout.item_format);
    }

    @Override
    protected void convert(BaseViewHolder holder, FormatBean item) {
        holder.setText(R.id.tvItemFormat, item.name);
        // The background is set on every bind in both cases, so a recycled row does not keep a
        // previous item's frame.
        holder.setBackgroundResource(R.id.tvItemFormat, item.selected ? R.drawable.kk2 : R.drawable.shape_format);
    }
}
