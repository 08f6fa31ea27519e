/*
 * The page is built by LotteryPresenter, which supplies the content view. The start, resume, stop,
 * save-state and destroy callbacks are forwarded to it, each after the superclass call. Its
 * onClose callback finishes the activity.
 */
package com.quateto.shenguanji.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.quateto.base.BaseFragmentActivity;

import unnamed.LotteryListener;
import unnamed.LotteryPresenter;

/**
 * 抽奖页面
 */
public class LotteryActivity extends BaseFragmentActivity implements LotteryListener {

    /**
     * Created in onCreate before setContentView because the content view comes from it; the
     * forwarded callbacks rely on it being set.
     */
    private LotteryPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new LotteryPresenter(this, true, this);
        setContentView(presenter.getView());
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void onClose() {
        finish();
    }
}
