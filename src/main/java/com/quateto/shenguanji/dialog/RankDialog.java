/*
 * Shows the user's ranking and a numbered list built from a ToolRankBean. bindViews runs on every
 * onCreateView, so each opening starts a RankModel load for the current uid and fills the two text
 * views when the load returns.
 */
package com.quateto.shenguanji.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garrilix.common.bean.ToolRankBean;
import com.quateto.shenguanji.R;
import com.quateto.shenguanji.model.RankModel;

import unnamed.Callback3;
import unnamed.UserIdManager;

/**
 * The level ranking: the user's place and the list, loaded from the server each time it opens.
 */
public class RankDialog extends PlainDialogFragment {

    private TextView myRankTv;
    private TextView rankListTv;

    public static RankDialog newInstance() {
        RankDialog dialog = new RankDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_home_rank;
    }

    @Override
    protected void bindViews(View root) {
        myRankTv = root.findViewById(R.id.myRankTv);
        rankListTv = root.findViewById(R.id.rankListTv);
        // Closing goes through dismissSafely so the showing flag is lowered as well.
        root.findViewById(R.id.closeIv).setOnClickListener(v -> dismissSafely());
        new RankModel(new Callback3<ToolRankBean>() {
            @Override
            public void onSuccess(ToolRankBean bean, int code) {
                // The answer may arrive after the dialog was closed; isAdded keeps it from writing
                // into views of a removed fragment. A null bean leaves the views unchanged.
                if (!isAdded() || bean == null) {
                    return;
                }
                if (bean.getMy_info() != null) {
                    myRankTv.setText("我的排名：" + bean.getMy_info().getMy_pm_num() + "  第" + bean.getMy_info().getQuestions_num() + "关");
                }
                StringBuilder rows = new StringBuilder();
                if (bean.getLevel_list() != null) {
                    int place = 1;
                    for (ToolRankBean.RankItemBean item : bean.getLevel_list()) {
                        // Places count from 1 in list order. Two items a with 5 and b with 3 give
                        // "1. a  5", a newline, then "2. b  3" and a trailing newline.
                        rows.append(place++).append(". ").append(item.getUname()).append("  ").append(item.getGuan()).append("\n");
                    }
                }
                // trim drops the final newline; a missing or empty list leaves the text empty.
                rankListTv.setText(rows.toString().trim());
            }

            @Override
            public void onError(String errMsg, int code) {
                if (isAdded()) {
                    // The error message replaces the list text.
                    rankListTv.setText(errMsg);
                }
            }
        }).load(UserIdManager.getInstance().getUid());
    }
}
