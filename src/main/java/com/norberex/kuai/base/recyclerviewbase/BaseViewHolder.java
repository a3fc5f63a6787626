/*
 * Row holder that caches child views by id, so each id's findViewById runs once per holder. It
 * offers chained setters such as setText. It also keeps ordered id sets for click and long-click
 * handling, plus a plain id set.
 */
package com.norberex.kuai.base.recyclerviewbase;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.LinkedHashSet;

public class BaseViewHolder extends RecyclerView.ViewHolder{

    public final SparseArray<View> views;
    public final LinkedHashSet<Integer> childClickViewIds;
    public final LinkedHashSet<Integer> longClickViewIds;
    public View rootView;

    public final HashSet<Integer> childIdSet;

    public BaseViewHolder(View view) {
        super(view);
        this.views = new SparseArray<>();
        this.childClickViewIds = new LinkedHashSet<>();
        this.longClickViewIds = new LinkedHashSet<>();
        this.childIdSet = new HashSet<>();
        this.rootView = view;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // An id that is not found also caches null, and null reads as a miss, so the search
        // repeats on the next call. The cast is unchecked, so a wrong type fails at the caller.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * Returns the holder itself so several setters can be chained.
     */
    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }
}
