/*
 * Adapter base whose only override passes binding straight to BaseQuickAdapter.
 */
package com.norberex.kuai.base.recyclerviewbase;

import androidx.annotation.NonNull;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder>
            extends BaseQuickAdapter<T, K>{

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        super.onBindViewHolder(holder, position);
    }

}
