/*
 * A vertical list of answer strings, one TextView per row, where tapping a row passes that row's
 * string to a registered listener. The constructor installs a LinearLayoutManager and the inner
 * adapter once. setIdiomAnswerLists swaps the shared answers reference and asks for a full rebind.
 * The adapter and view holder read the outer fields directly, so a null list simply shows no rows.
 */
package com.quateto.shenguanji.widget;

import android.annotation.SuppressLint;
import android.content.Context;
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

import java.util.List;

public class IdiomExaminationRecycerView extends RecyclerView {
    /**
     * Shared with the adapter by reference and read on every bind and every click; it stays null
     * until setIdiomAnswerLists is called.
     */
    List<String> answers;

    // 定义接口
    public interface AnswerClickListener {
        /**
         * Receives the exact string that was bound into the tapped row.
         */
        void onAnswerClick(String content);
    }

    /**
     * Optional; while it is null, taps on rows do nothing.
     */
    AnswerClickListener clickListener;

    public IdiomExaminationRecycerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IdiomExaminationRecycerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // setupLayout must run here because setIdiomAnswerLists calls getAdapter() without a null
        // check, so the adapter has to exist before any caller can pass a list.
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
        AnswerAdapter answerAdapter = new AnswerAdapter();
        setAdapter(answerAdapter);
    }

    /**
     * Keeps the caller's list object rather than a copy, so later edits to that list appear on the
     * next bind; notifyDataSetChanged rebinds every visible row.
     */
    public void setIdiomAnswerLists(List<String> answer) {
        answers = answer;
        getAdapter().notifyDataSetChanged();
    }

    public void setOnClickItemAnswer(AnswerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    class AnswerAdapter extends RecyclerView.Adapter<AnswerViewHolder> {

        @Override
        public int getItemCount() {
            // A null list counts as empty, so bind and click are never reached before data is set.
            return answers == null ? 0 : answers.size();
        }

        @Override
        public void onBindViewHolder(@NonNull final AnswerViewHolder holder, @SuppressLint("RecyclerView") final int position) {

            holder.answerText.setText(answers.get(position));

            // A fresh listener is attached on each bind and replaces the one left on a recycled
            // holder, so a tap reports the position this holder was bound to last.
            holder.answerText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onAnswerClick(answers.get(position));
                    }
                }
            });
        }

        @NonNull
        @Override
        public AnswerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View rootView = LayoutInflater.from(getContext()).inflate(R.layout.item_tool_fragment_idiomanswer_layout, parent, false);
            // Zeroes the inflated root's padding, which overrides any padding declared in the item
            // layout.
            rootView.setPadding(0, 0, 0, 0);
            return new AnswerViewHolder(rootView);
        }
    }

    /**
     * Looks up the answer TextView once per inflated row so that later binds skip findViewById.
     */
    class AnswerViewHolder extends RecyclerView.ViewHolder {

        private TextView answerText;

        public AnswerViewHolder(View itemView) {
            super(itemView);
            answerText = itemView.findViewById(R.id.idiom_answer);

        }
    }
}
