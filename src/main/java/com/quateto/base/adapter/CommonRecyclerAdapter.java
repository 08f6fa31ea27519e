/*
 * Binds a list of items to rows inflated from one layout. onCreateViewHolder inflates a row and
 * attaches a click handler, onBindViewHolder passes the item and its position to the subclass's
 * convert, and replaceAll swaps the contents of the held list and redraws every row. A list passed
 * to the constructor is kept by reference, so later outside changes appear only after a notify
 * call.
 */
package com.quateto.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over one item layout; subclasses fill each item in {@link #convert}.
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder2> {

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, View view, int position);
    }

    protected final Context context;
    protected final int layoutId;
    protected List<T> dataList;
    private OnItemClickListener onItemClickListener;

    public CommonRecyclerAdapter(Context context, int layoutId) {
        this(context, layoutId, null);
    }

    public CommonRecyclerAdapter(Context context, int layoutId, List<T> dataList) {
        this.context = context;
        this.layoutId = layoutId;
        // A null argument becomes a new empty list, so the adapter starts with a list even when
        // none is given.
        this.dataList = dataList == null ? new ArrayList<>() : dataList;
    }

    public abstract void convert(BaseViewHolder2 holder, T item, int position);

    @NonNull
    @Override
    public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        BaseViewHolder2 holder = new BaseViewHolder2(view);
        // The handler is attached once per holder. The position is read at click time because rows
        // move after creation, and NO_POSITION, seen while a removal is pending, is ignored.
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(holder, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
        convert(holder, dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public T getItem(int position) {
        return dataList.get(position);
    }

    public void replaceAll(List<T> list) {
        // Without this check, passing the adapter's own list would clear it and then add from the
        // now-empty list: a list of 3 items would end with 0.
        if (list != dataList) {
            dataList.clear();
            // A null list only empties the adapter.
            if (list != null) {
                dataList.addAll(list);
            }
        }
        // Runs even when the same list was passed, so changes made to it directly still get
        // redrawn.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
