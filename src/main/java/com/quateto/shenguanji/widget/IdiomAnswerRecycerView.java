/*
 * A four-column RecyclerView of answer choices, showing the list given to setIdiomAnswerLists.
 * Each bind resets its row to the plain look, and a tap passes the row view and its choice to the
 * listener. The listener gets the row view itself, so anything it changes on that view is undone
 * on the next bind.
 */
package com.quateto.shenguanji.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.ItemStringBean;
import com.juying.cyllk.R;

import java.util.List;

/**
 * The choices of an idiom question, four a row. Tapping one hands its row view and choice to the listener.
 */
public class IdiomAnswerRecycerView extends RecyclerView {
    /**
     * Null until the first setIdiomAnswerLists, which makes the item count 0.
     */
    private List<ItemStringBean> answers;
    private OnClickItemAnswer clickListener;

    public interface OnClickItemAnswer {
        void onAnswerSelected(View view, ItemStringBean itemStringBean);
    }

    public IdiomAnswerRecycerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 4));
        setAdapter(new AnswerAdapter());
    }

    public void setIdiomAnswerLists(List<ItemStringBean> answer) {
        // The list is held, not copied, so later changes by the caller appear at the next notify.
        answers = answer;
        // The adapter set in the constructor is used here, so replacing it from outside would
        // break this call.
        getAdapter().notifyDataSetChanged();
    }

    public void setOnClickItemAnswer(OnClickItemAnswer clickListener) {
        this.clickListener = clickListener;
    }

    private class AnswerAdapter extends RecyclerView.Adapter<ViewHolder> {
        @Override
        public int getItemCount() {
            return answers == null ? 0 : answers.size();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(getContext()).inflate(R.layout.item_idiom_answer_choice, parent, false);
            return new ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            TextView answerText = holder.itemView.findViewById(R.id.idiom_answer);
            // Icon, background and color are reset on every bind because rows are reused and may
            // have been changed after a tap.
            holder.itemView.findViewById(R.id.idiom_answer_righticon).setVisibility(View.GONE);
            answerText.setBackgroundResource(R.drawable.bg_idiom_cell);
            answerText.setTextColor(getContext().getColor(R.color.color_794714));
            answerText.setText(answers.get(position).getFontStr());
            answerText.setOnClickListener(v -> {
                if (clickListener != null) {
                    // The position is read when the tap happens, not the one captured at bind
                    // time.
                    clickListener.onAnswerSelected(holder.itemView, answers.get(holder.getAdapterPosition()));
                }
            });
        }
    }
}
