/*
 * Shows whether a quiz answer was right, plus an optional message. onCreateView builds the view
 * straight from the fields that showDialog sets, and the next button dismisses the dialog and then
 * runs the next listener.
 */
package com.quateto.shenguanji.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.juying.cyllk.R;

import unnamed.VoidAction;

/**
 * The verdict on a quiz answer: type 1 right, type 2 wrong (with the server's message). "下一题" closes it and asks
 * for the next question.
 */
public class ToolAnswerDialog extends DialogFragment {
    private int type;
    private String msg;
    private VoidAction onNextListener;

    public static ToolAnswerDialog newInstance() {
        return new ToolAnswerDialog();
    }

    /**
     * Null-safe: returns false while no Dialog exists.
     */
    public boolean isDialogShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    public void showDialog(FragmentManager manager, String tag, int type, String msg) {
        this.type = type;
        this.msg = msg;
        // The dialog is shown only if it is not yet added, so a second call while it is up does
        // not add it twice. The new type and msg are still stored, but the shown text changes only
        // when onCreateView runs again.
        if (!isAdded()) {
            show(manager, tag);
        }
    }

    public void setOnNextListener(VoidAction onNextListener) {
        this.onNextListener = onNextListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Type 1 shows 回答正确; every other value, such as 2, shows 回答错误.
        View view = inflater.inflate(R.layout.dialog_tool_answer, container, false);
        ((TextView) view.findViewById(R.id.answerResultTv)).setText(type == 1 ? "回答正确" : "回答错误");
        TextView msgTv = view.findViewById(R.id.answerMsgTv);
        msgTv.setText(msg);
        // A null or empty message hides the message line completely.
        msgTv.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.answerNextTv).setOnClickListener(v -> {
            // dismissAllowingStateLoss lets a tap that comes after the activity saved its state
            // close the dialog without a state-loss exception.
            dismissAllowingStateLoss();
            if (onNextListener != null) {
                onNextListener.perform();
            }
        });
        return view;
    }
}
