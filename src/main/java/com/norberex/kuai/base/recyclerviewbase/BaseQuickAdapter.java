/*
 * Creating a holder first caches the parent's LayoutInflater and then goes through
 * createItemViewHolder, getItemView and newViewHolder, so those overridable steps can use
 * layoutInflater only after onCreateViewHolder has set it; binding and counting read the data list
 * by position.
 */
package com.norberex.kuai.base.recyclerviewbase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter base: one item layout, a data list, and convert() to fill a holder from an item.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public int layoutResId;
    public List<T> data;
    public LayoutInflater layoutInflater;

    public BaseQuickAdapter() {
        // Starts with layout id 0 and an empty list.
        this(0, null);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        // A non-null list is kept as given, not copied, so outside changes to it change what the
        // adapter shows.
        this.data = data == null ? new ArrayList<>() : data;
    }

    public abstract void convert(K helper, T item);

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        layoutInflater = LayoutInflater.from(parent.getContext());
        return createItemViewHolder(parent, viewType);
    }

    public K createItemViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(getItemView(layoutResId, parent));
    }

    public View getItemView(int layoutResId, ViewGroup parent) {
        return layoutInflater.inflate(layoutResId, parent, false);
    }

    @SuppressWarnings("unchecked")
    public K newViewHolder(View view) {
        // The plain BaseViewHolder is cast to K unchecked, so a narrower K works only when this
        // method is overridden.
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        convert(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
