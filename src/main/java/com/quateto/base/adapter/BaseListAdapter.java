/*
 * Adapts a list to a ListView or GridView with one layout per item, reusing recycled views through
 * a BaseViewHolder2 kept in each view's tag. getView inflates or reuses the item view, then calls
 * convert with the item at that position.
 */
package com.quateto.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView adapter over one item layout; subclasses fill each item in {@link #convert}.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected final Context context;
    protected final int layoutId;
    protected List<T> dataList;

    public BaseListAdapter(Context context, int layoutId, List<T> dataList) {
        this.context = context;
        this.layoutId = layoutId;
        // A null list becomes an empty one, so getCount never meets null.
        this.dataList = dataList == null ? new ArrayList<>() : dataList;
    }

    public abstract void convert(BaseViewHolder2 holder, T item, int position);

    public void updateData(List<T> list) {
        // The given list is kept by reference; changing it later without notifyDataSetChanged
        // leaves the view out of step.
        dataList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when it moves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder2 holder;
        if (convertView == null) {
            // The parent gives layout params, but the view is not attached; the list adds it
            // itself.
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new BaseViewHolder2(convertView);
            convertView.setTag(holder);
        } else {
            // A reused view still shows its old item, so convert must set every view it touches
            // each time.
            holder = (BaseViewHolder2) convertView.getTag();
        }
        convert(holder, getItem(position), position);
        return convertView;
    }
}
