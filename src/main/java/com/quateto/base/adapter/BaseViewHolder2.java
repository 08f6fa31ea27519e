/*
 * Wraps one inflated item view and remembers each findViewById result by id, so adapters can call
 * getView, setText and setVisible many times while binding without searching the tree again; the
 * setters return the holder so calls can be chained.
 */
package com.quateto.base.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item holder that finds and caches its views by id; used by the RecyclerView and the list adapters.
 */
public class BaseViewHolder2 extends RecyclerView.ViewHolder {
    /**
     * Keyed by view id, with one entry for each id already looked up.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder2(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            // A missing id stores null, which the next get cannot tell apart from an absent key,
            // so that id is searched again on every call.
            views.put(id, view);
        }
        // The cast is unchecked: asking for a type the view is not fails with a ClassCastException
        // where the caller assigns the result.
        return (T) view;
    }

    public <T extends View> T findView(int id) {
        return getView(id);
    }

    public BaseViewHolder2 setText(int id, String text) {
        TextView view = getView(id);
        view.setText(text);
        return this;
    }

    public BaseViewHolder2 setVisible(int id, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view takes no space in the layout.
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
