/*
 * Builds the lottery panel in its constructor, so its views exist as soon as it is made. onStart
 * asks the presenter for the page, and a draw tap asks it for a result; showPage and showResult
 * paint the replies. A tap on the close view goes to listener.onClose until destroy clears the
 * listener. onSaveInstanceState keeps the last prize text under "lottery_result".
 */
package com.quateto.shenguanji.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garrilix.common.bean.LotteryPageData;
import com.garrilix.common.bean.LotteryResultData;
import com.quateto.shenguanji.R;

import unnamed.LotteryListener;
import unnamed.LotteryPresenter;
import unnamed.ToastUtils;

/**
 * 抽奖: energy and balance, a draw button and the last prize.
 */
public class LotteryView implements View.OnClickListener {
    private final View rootView;
    private final TextView energyText;
    private final TextView moneyText;
    private final TextView resultText;
    private final LotteryPresenter presenter;
    private LotteryListener listener;

    public LotteryView(Activity activity, boolean showCloseButton, LotteryPresenter presenter, LotteryListener listener) {
        this.presenter = presenter;
        this.listener = listener;
        rootView = LayoutInflater.from(activity).inflate(R.layout.view_lottery, null);
        energyText = rootView.findViewById(R.id.lotteryEnergyTv);
        moneyText = rootView.findViewById(R.id.lotteryMoneyTv);
        resultText = rootView.findViewById(R.id.lotteryResultTv);
        View closeView = rootView.findViewById(R.id.lotteryCloseIv);
        // When the close view is hidden it is GONE, so it takes no taps and leaves no gap.
        closeView.setVisibility(showCloseButton ? View.VISIBLE : View.GONE);
        closeView.setOnClickListener(this);
        rootView.findViewById(R.id.lotteryDrawTv).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the draw and close views have this listener, so any other id here is the close
        // view.
        if (view.getId() == R.id.lotteryDrawTv) {
            presenter.loadResult();
        } else if (listener != null) {
            listener.onClose();
        }
    }

    public void showPage(LotteryPageData data) {
        // data is used without a null check.
        energyText.setText("能量：" + data.getEnergy());
        moneyText.setText("余额：" + data.getMoney() + "元");
    }

    public void showResult(LotteryResultData data) {
        energyText.setText("能量：" + data.getEnergy());
        // With no prize data only the energy changes; the prize and balance keep their previous
        // text.
        if (data.getJp_data() != null) {
            resultText.setText("恭喜获得" + data.getJp_data().getJl_str());
            moneyText.setText("余额：" + data.getJp_data().getUser_money() + "元");
        }
    }

    public void showError(String msg) {
        ToastUtils.show(msg);
    }

    public void onStart() {
        presenter.loadPage();
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onHide() {
        rootView.setVisibility(View.GONE);
    }

    public void onShow() {
        rootView.setVisibility(View.VISIBLE);
    }

    public void onSaveInstanceState(Bundle outState) {
        // The text is saved here, but nothing in this class reads it back.
        outState.putCharSequence("lottery_result", resultText.getText());
    }

    public void destroy() {
        // After this, close taps do nothing, while draw taps still reach the presenter.
        listener = null;
    }

    public View getView() {
        return rootView;
    }
}
