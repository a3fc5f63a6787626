/*
 * Long-click listener bound to an adapter and a row holder. It does nothing on a long press but
 * returns true, which marks the event consumed, so the view does not also handle it as a normal
 * click.
 */
package app.recycler.listener;

import android.view.View;

import com.norberex.kuai.base.recyclerviewbase.BaseQuickAdapter;
import com.norberex.kuai.base.recyclerviewbase.BaseViewHolder;

public class ItemLongClickListener implements View.OnLongClickListener {
    public final BaseQuickAdapter adapter;
    public final BaseViewHolder holder;

    public ItemLongClickListener(final BaseQuickAdapter adapter, final BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {

        return true;
    }
}
