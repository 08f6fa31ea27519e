/*
 * A vertical list of thesaurus categories with single selection. Each row shows a title and a
 * content name, a background chosen by the bean's select flag, and an icon chosen by its category
 * id. A tap rewrites the select flag on every bean so that only the tapped one is true, informs
 * the listener, and then rebinds all rows so that each background matches the new selection. The
 * selection lives in the beans themselves, so it is carried in the caller's list and survives
 * later rebinds.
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

import com.bumptech.glide.Glide;
import com.quateto.shenguanji.R;
import com.garrilix.common.bean.ToolIdiomThesaurusPageBean.IdiomThesaurusList;

import java.util.List;

public class IdiomThesaurusRecycerView extends RecyclerView {
    /**
     * Held by reference, so the select flags written on click change the caller's own bean
     * objects.
     */
    List<IdiomThesaurusList> items;

    // 定义接口
    public interface ThesaurusClickListener {
        void onItemClick(IdiomThesaurusList bean);
    }

    /**
     * Optional; when it is null a tap still moves the selection and refreshes the rows.
     */
    ThesaurusClickListener clickListener;

    public IdiomThesaurusRecycerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IdiomThesaurusRecycerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        ThesaurusAdapter idiomThesaurusAdapter = new ThesaurusAdapter();
        setAdapter(idiomThesaurusAdapter);
    }

    /**
     * Replaces the list reference and rebinds everything; it relies on the constructor having set
     * the adapter, because getAdapter() is used without a null check.
     */
    public void setIdiomThesaurusList(List<IdiomThesaurusList> idiomThesaurusLists) {
        items = idiomThesaurusLists;
        getAdapter().notifyDataSetChanged();
    }

    public void setOnClickItemListener(ThesaurusClickListener clickListener) {
        this.clickListener = clickListener;
    }

    class ThesaurusAdapter extends RecyclerView.Adapter<ThesaurusViewHolder> {

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull final ThesaurusViewHolder holder, @SuppressLint("RecyclerView") final int position) {

            // Title comes from getMax_name and the secondary line from getMin_name of the same
            // bean.
            holder.titleText.setText(items.get(position).getMax_name());
            holder.contentText.setText(items.get(position).getMin_name());

            // Both branches set a background, so a recycled holder never keeps the selected look
            // of the row it showed before.
            if (items.get(position).isSelect()) {
                holder.background.setBackgroundResource(R.mipmap.pic_select_ku);
            } else {
                holder.background.setBackgroundResource(R.mipmap.pic_default_ku);
            }
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // vi tracks the loop index so that each bean can be compared with the tapped
                    // position; with three items and position 1 tapped, the flags become false,
                    // true, false.
                    int vi = 0;
                    for (IdiomThesaurusList bean : items) {
                        if (vi != position) {
                            bean.setSelect(false);
                        } else {
                            bean.setSelect(true);
                        }
                        vi++;
                    }
                    // The listener runs after the flags are updated, so the bean it receives
                    // already reports isSelect() as true.
                    if (clickListener != null) {
                        clickListener.onItemClick(items.get(position));
                    }
                    // A full refresh is needed because the previously selected row must also
                    // switch back to the default background, not only the tapped one.
                    getAdapter().notifyDataSetChanged();
                }
            });
            // Category ids 1, 2 and 3 each load their own icon. Any other id clears the icon view.
            switch (items.get(position).getCate_id()) {
                case 1:
                    Glide.with(IdiomThesaurusRecycerView.this.getContext())
                            .load(R.mipmap.icon_chu).into(holder.icon);
                    break;
                case 2:
                    Glide.with(IdiomThesaurusRecycerView.this.getContext())
                            .load(R.mipmap.icon_zhong).into(holder.icon);
                    break;
                case 3:
                    Glide.with(IdiomThesaurusRecycerView.this.getContext())
                            .load(R.mipmap.icon_gao).into(holder.icon);
                    break;
                // Clearing through Glide cancels any load still pending for this recycled
                // ImageView, so a late image from an earlier binding cannot land on a row whose
                // icon should be empty; the drawable is then set to null explicitly.
                default:
                    Glide.with(IdiomThesaurusRecycerView.this.getContext()).clear(holder.icon);
                    holder.icon.setImageDrawable(null);
                    break;
            }
        }

        @NonNull
        @Override
        public ThesaurusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View rootView = LayoutInflater.from(getContext()).inflate(R.layout.item_tool_fragment_idiomthesaurus_layout, parent, false);
            // Forces zero padding on the row root, overriding whatever the item layout declares.
            rootView.setPadding(0, 0, 0, 0);
            return new ThesaurusViewHolder(rootView);
        }
    }

    /**
     * Caches the four row views once per inflation; background is the container whose resource
     * tracks the selection.
     */
    class ThesaurusViewHolder extends RecyclerView.ViewHolder {

        private TextView titleText;
        private TextView contentText;
        private LinearLayout background;
        private ImageView icon;

        public ThesaurusViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.idiom_titleTv);
            background = itemView.findViewById(R.id.idiom_bg);
            icon = itemView.findViewById(R.id.idiom_iconIv);
            contentText = itemView.findViewById(R.id.idiom_content);

        }
    }
}
