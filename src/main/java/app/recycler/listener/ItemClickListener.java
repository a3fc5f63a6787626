/*
 * Click listener bound to an adapter and a row holder; its click handler has no body, so a click
 * on the row does nothing.
 */
package app.recycler.listener;

import android.view.View;

import com.norberex.kuai.base.recyclerviewbase.BaseQuickAdapter;
import com.norberex.kuai.base.recyclerviewbase.BaseViewHolder;

public class ItemClickListener implements View.OnClickListener {
    public final BaseQuickAdapter adapter;
    public final BaseViewHolder holder;

    public ItemClickListener(final BaseQuickAdapter adapter, final BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

    }
}
