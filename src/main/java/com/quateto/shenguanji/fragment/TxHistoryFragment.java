/*
 * Lists withdrawals. Building the view posts wallet/history with the current uid, and this
 * fragment receives the reply as its listener. Each item in the reply becomes a row showing its
 * title, time and amount in 元, and a failure shows the server message as a toast.
 */
package com.quateto.shenguanji.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.common.bean.TxHistoryBean;
import com.garrilix.common.network.HttpClient;
import com.quateto.base.BaseFragment;
import com.quateto.shenguanji.R;

import unnamed.ToastUtils;
import unnamed.UserIdManager;

/**
 * 提现记录: the account's withdrawals, newest first.
 */
public class TxHistoryFragment extends BaseFragment implements HttpClient.ResponseListener<TxHistoryBean> {

    private final HttpClient client = new HttpClient();
    private LinearLayout listLayout;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tx_history, container, false);
        listLayout = view.findViewById(R.id.txHistoryList);
        // The request is sent again every time the view is created.
        client.post("wallet/history", TxHistoryBean.class, this, "uid", UserIdManager.getInstance().getUid());
        return view;
    }

    @Override
    public void onSuccess(TxHistoryBean data, int code, String msg) {
        // Nothing is drawn when isInactive() is true or when the reply or its list is null; an
        // empty list adds no rows.
        if (isInactive() || data == null || data.getList() == null) return;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (TxHistoryBean.Item item : data.getList()) {
            // Each row is inflated against listLayout without attaching and then appended, which
            // keeps the server's order.
            View row = inflater.inflate(R.layout.item_tx_history, listLayout, false);
            ((TextView) row.findViewById(R.id.txHistoryTitleTv)).setText(item.getTitle() + "  " + item.getTime());
            ((TextView) row.findViewById(R.id.txHistoryMoneyTv)).setText(item.getMoney() + "元");
            listLayout.addView(row);
        }
    }

    @Override
    public void onFailure(boolean isNetworkError, int code, String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The client is cancelled along with the view, because onSuccess writes into that view's
        // list layout.
        client.cancel();
    }
}
