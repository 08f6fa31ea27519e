/*
 * A vertical list of text rows laid out by an XLinearLayoutManager, with an image background on
 * even rows and a divider hidden under the last row. Unlike a view that stores the caller's list,
 * this one owns an ArrayList and copies the given items into it, so later changes to the caller's
 * list do not appear. Each view holder saves its row's original layout background so that odd rows
 * can restore it after recycling. A tap passes the row's bean to the optional listener.
 */
package com.quateto.shenguanji.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quateto.shenguanji.R;
import com.garrilix.common.bean.ToolUserPageBean;
import com.garrilix.common.widget.XLinearLayoutManager;

import java.util.ArrayList;

public class ToolUserRecycerView2 extends RecyclerView {

    /**
     * Created empty here, so the list shows no rows until setSleepDateLists fills it.
     */
    ArrayList<ToolUserPageBean.ListBean> items = new ArrayList<>();

    // 定义接口
    public interface UserAgreementClickListener {
        void onItemClick(ToolUserPageBean.ListBean bean);
    }

    UserAgreementClickListener clickListener;

    public ToolUserRecycerView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolUserRecycerView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupLayout();
    }


    private void setupLayout() {
        // 设置布局管理器
        LinearLayoutManager layoutManager = new XLinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        setLayoutManager(layoutManager);
        // 设置 Adapter
        UserAgreementAdapter userAgreementAdapter = new UserAgreementAdapter();
        setAdapter(userAgreementAdapter);
    }

    public void setOnClickItemListener(UserAgreementClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Clears and refills the same owned list instead of swapping references, so the adapter keeps
     * reading one list object; the guarded notify covers a call made before an adapter exists.
     */
    public void setSleepDateLists(ArrayList<ToolUserPageBean.ListBean> lists) {
        if (items != null) {
            items.clear();
        }
        items.addAll(lists);
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    class UserAgreementAdapter extends RecyclerView.Adapter<UserAgreementViewHolder> {

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull final UserAgreementViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            // An out-of-range position returns early and leaves the holder showing whatever it
            // held before.
            if (position < 0 || items == null || position > items.size() - 1) {
                return;
            }
            // With 5 items, positions 0 to 3 show the divider and position 4 hides it; both
            // branches are set because holders move between positions.
            if (position == items.size() - 1) {
                holder.bottomLine.setVisibility(GONE);
            } else {
                holder.bottomLine.setVisibility(VISIBLE);
            }

            holder.textView.setText(items.get(position).getText());

            // Even positions (0, 2, 4, and so on) get the image background, and odd ones restore
            // the saved original; both branches are needed because a recycled holder can move
            // between even and odd positions.
            if (position % 2 == 0) {
                holder.itemView.setBackgroundResource(R.mipmap.img_tiaokuang);
            } else {
                holder.itemView.setBackground(holder.defaultBackground);
            }
            // The listener is replaced on each bind, so a tap reports the bean at the position
            // this holder was bound to last.
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onItemClick(items.get(position));
                    }
                }
            });
        }

        @NonNull
        @Override
        public UserAgreementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View rootView = LayoutInflater.from(getContext()).inflate(R.layout.tool_user_agreement4_layout, parent, false);
            rootView.setPadding(0, 0, 0, 0);
            return new UserAgreementViewHolder(rootView);
        }
    }

    class UserAgreementViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;
        View bottomLine;
        Drawable defaultBackground;

        public UserAgreementViewHolder(View itemView) {
            super(itemView);
            // Read at construction, before any bind changes it, so this holds the layout's own
            // background, which may be null.
            defaultBackground = itemView.getBackground();
            textView = itemView.findViewById(R.id.toolUser_recy);
            bottomLine = itemView.findViewById(R.id.bottomLine);
        }
    }
}
