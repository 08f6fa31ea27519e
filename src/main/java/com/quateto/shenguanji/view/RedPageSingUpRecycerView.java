/*
 * Horizontal RecyclerView listing sign-in days, each showing a day label and a red-packet image.
 * States covered are signed, today and unsigned, and all other days. setIdiomAnswerLists replaces
 * the list contents and refreshes the adapter. Tapping today's unsigned item passes its position
 * to the listener set through setOnClickItemListenerSign.
 */
package com.quateto.shenguanji.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quateto.shenguanji.R;
import com.garrilix.common.bean.CashRedPageBean;
import com.garrilix.common.widget.XLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class RedPageSingUpRecycerView extends RecyclerView {
    /**
     * The list object itself is kept; only its contents are replaced, and the adapter reads it
     * directly.
     */
    List<CashRedPageBean.Sign_data> signList =new ArrayList<>();
    /**
     * Must be set before a today-and-unsigned day can be tapped, because onClick calls it
     * directly.
     */
    OnSignClickListener signClickListener;

    public RedPageSingUpRecycerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedPageSingUpRecycerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        setupRecycler();
    }

    private void initViews() {
    }
    private void setupRecycler() {
        LinearLayoutManager linearLayoutManager=new XLinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(linearLayoutManager);
        // The adapter is created once and reads signList live, so data changes need only a notify.
        setAdapter(new SignAdapter());
    }

    //签到列表适配器
    class SignAdapter extends RecyclerView.Adapter<SignViewHolder> {

        @Override
        public int getItemCount() {

            return signList == null ? 0 : signList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RedPageSingUpRecycerView.SignViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // 把数据绑定到 ViewHolder 上
            if (position < 0 || signList == null || position > signList.size() - 1) {
                return;
            }

            // Badge, click listener and label are reset on every bind, so a recycled holder does
            // not keep state from another day.
            holder.daySignImage.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
            holder.dayText.setVisibility(View.VISIBLE);
            // For example, use_day 3 gives "第3天".
            holder.dayText.setText("第"+signList.get(position).getUse_day()+"天");

            //判断是否签到
            if (signList.get(position).getIs_sign() ){
                holder.imageView.setImageResource(R.mipmap.baiyuan_redpacket1_pic);
                holder.dayText.setText("已签");
            }else {
                holder.imageView.setImageResource(R.mipmap.xychb_hb_default);
            }

            //今日且未签到
            if(signList.get(position).getIs_today() && !signList.get(position).getIs_sign()){
                //显示签到标志
                holder.daySignImage.setVisibility(View.VISIBLE);
                holder.dayText.setVisibility(View.GONE);
                //显示未签到的红包图片
                holder.imageView.setImageResource(R.mipmap.xychb_hb_default);

                // The click reports the position captured at bind time.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //调用接口
                        signClickListener.onSignClick(position);
                    }
                });

            }else if(!signList.get(position).getIs_today() && signList.get(position).getIs_sign() ){
                holder.imageView.setImageResource(R.mipmap.baiyuan_redpacket1_pic);
                holder.dayText.setText("已签");
            }
        }

        // 创建和返回 ViewHolder
        @NonNull
        @Override
        public RedPageSingUpRecycerView.SignViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_red_page_layout, parent, false);
            // Clears any padding the layout sets on the item root.
            view.setPadding(0,0,0,0);
            return new RedPageSingUpRecycerView.SignViewHolder(view);
        }

    }

    // 定义 ViewHolder 类
    class SignViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView dayText;
        private ImageView daySignImage;

        public SignViewHolder(View itemView) {
            super(itemView);
            imageView =  itemView.findViewById(R.id.item_red_img);
            dayText = itemView.findViewById(R.id.item_red_day);
            daySignImage = itemView.findViewById(R.id.item_red_day_sign);
        }
    }

    /**
     * The passed list must be non-null, because addAll reads it. Any previous items are cleared
     * first, and the whole adapter is then refreshed.
     */
    public void setIdiomAnswerLists(List<CashRedPageBean.Sign_data> answerList ) {
        if(signList != null){
            signList.clear();
        }
        signList.addAll(answerList);

        Adapter adapter = getAdapter();
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    public void setOnClickItemListenerSign (OnSignClickListener onClickItemListenerSign){
        signClickListener = onClickItemListenerSign;

    }

    public interface OnSignClickListener {
        /**
         * index is the adapter position of the tapped day.
         */
        void onSignClick(int index);
    }
}
