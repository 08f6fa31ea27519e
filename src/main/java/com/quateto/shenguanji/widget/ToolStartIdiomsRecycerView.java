/*
 * A vertical list of idiom names with single selection stored in the beans as the strings "true"
 * and "false". A tap marks the tapped bean's right value "true" and every other bean's "false",
 * requests a full rebind, then passes the row's inner layout and bean to the listener. The whole
 * update runs only when a listener is registered, so without one, taps change nothing.
 */
package com.quateto.shenguanji.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quateto.shenguanji.R;
import com.garrilix.common.bean.ToolStartIdioms.ToolStartIdiomsBean;

import java.util.List;

public class ToolStartIdiomsRecycerView extends RecyclerView {
    /**
     * Caller's list held by reference, so the right flags written on click change the caller's own
     * beans.
     */
    List<ToolStartIdiomsBean> items;

    // 定义接口
    public interface StartIdiomClickListener {
        /**
         * Receives the row's inner layout view (not the row root) together with the tapped bean.
         */
        void onItemSelected(View view, ToolStartIdiomsBean startIdiomsBean);
    }

    StartIdiomClickListener clickListener;

    public ToolStartIdiomsRecycerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolStartIdiomsRecycerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
        setupLayout();
    }

    private void init() {

    }

    private void setupLayout() {
        // 设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        setLayoutManager(layoutManager);
        // 设置 Adapter
        StartIdiomAdapter answerAdapter = new StartIdiomAdapter();
        setAdapter(answerAdapter);
    }

    /**
     * Stores the list reference and rebinds; it relies on the adapter set in the constructor
     * because getAdapter() is not null-checked.
     */
    public void setIdiomStartLists(List<ToolStartIdiomsBean> answer) {
        items = answer;
        getAdapter().notifyDataSetChanged();
    }

    public void setOnClickItemAnswer(StartIdiomClickListener clickListener) {
        this.clickListener = clickListener;
    }

    class StartIdiomAdapter extends RecyclerView.Adapter<StartIdiomViewHolder> {

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull final StartIdiomViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            // The right icon is hidden on every bind whatever the bean's right value is, so a
            // recycled row never shows it.
            holder.rightIcon.setVisibility(View.GONE);
            holder.answerText.setText(items.get(position).getName());
            holder.answerText.setTag(position);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection reset sits inside the listener check, so with no listener
                    // registered the flags stay as they were.
                    if (clickListener != null) {
                        // With four items and index 2 tapped, the flags become "false", "false",
                        // "true", "false".
                        for (int i = 0; i < items.size(); i++) {
                            items.get(i).setRight("false");
                        }
                        items.get(position).setRight("true");

                        // The full rebind is requested before the callback runs, so the listener
                        // sees flags that are already updated.
                        StartIdiomAdapter.this.notifyDataSetChanged();
                        // itemLayout is the view found by id inside the row, not holder.itemView.
                        clickListener.onItemSelected(holder.itemLayout, items.get(position));
                    }
                }
            });
        }

        @NonNull
        @Override
        public ToolStartIdiomsRecycerView.StartIdiomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View rootView = LayoutInflater.from(getContext()).inflate(R.layout.item_tool_fragment_idiomstart_layout, parent, false);
            // Forces zero padding on the row root, overriding the item layout's own padding.
            rootView.setPadding(0, 0, 0, 0);
            return new ToolStartIdiomsRecycerView.StartIdiomViewHolder(rootView);
        }
    }

    /**
     * Looks up the name text, the right icon and the inner layout once per inflated row.
     */
    class StartIdiomViewHolder extends RecyclerView.ViewHolder {

        private TextView answerText;
        private ImageView rightIcon;
        private LinearLayout itemLayout;

        public StartIdiomViewHolder(View itemView) {
            super(itemView);
            answerText = itemView.findViewById(R.id.idiom_answer);
            rightIcon = itemView.findViewById(R.id.idiom_answer_righticon);
            itemLayout = itemView.findViewById(R.id.idiom_answer_item);
        }
    }
}
