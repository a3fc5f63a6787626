/*
 * Multi-type adapter base whose createItemViewHolder override throws a NullPointerException rather
 * than returning a holder.
 */
package com.norberex.kuai.base.recyclerviewbase;

import android.view.ViewGroup;

public abstract class BaseMultiItemQuickAdapter<T extends Object, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    @Override
    public K createItemViewHolder(ViewGroup parent, int viewType) {
        throw null;
    }
}
