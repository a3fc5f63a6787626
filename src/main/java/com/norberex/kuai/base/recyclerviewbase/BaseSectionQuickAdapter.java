package com.norberex.kuai.base.recyclerviewbase;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.List;

public abstract class BaseSectionQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    /**
     * Layout of the section header rows; the other rows use the base's item layout.
     */
    public int sectionHeadResId;

    public BaseSectionQuickAdapter(int layoutResId, int sectionHeadResId, List<T> data) {
        super(layoutResId, data);
        this.sectionHeadResId = sectionHeadResId;
    }

    public abstract void convertHead(K helper, T item);

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull K holder, int positions) {
        // Header rows (type 1092) are set to full span. All other types bind through
        // BaseQuickAdapter.
        int viewType = holder.getItemViewType();
        // 1092: section header view type
        if (viewType == 1092) {
            setFullSpan(holder);

            int position =holder.getLayoutPosition() ;
            convertHead(holder, data.get(position));
        } else {
            super.onBindViewHolder(holder, positions);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public K createItemViewHolder(ViewGroup parent, int viewType) {
        // Uses the same 1092 header type as binding, so both paths agree on which rows are
        // headers.
        if (viewType == 1092) {
            return newViewHolder(getItemView(sectionHeadResId, parent));
        }
        return newViewHolder(layoutInflater.inflate(layoutResId, parent, false));
    }

    /**
     * Lets a header row span every column of a staggered grid; other layout managers are left as
     * they are.
     */
    protected void setFullSpan(RecyclerView.ViewHolder holder) {
        if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
        }
    }
}
