/*
 * Builds the home screen from a layout, sends fifteen buttons to one click handler, and paints
 * whatever the presenter delivers through onSuccess, showLive, showWechatBound, showRoleUp and the
 * other show methods. onSuccess keeps the latest bean in pageBean, and later taps read the name,
 * URLs and night flag from it. Most taps go to the listener, the sign-in and red-package taps go
 * back to the presenter, and the answer tap starts AnswerActivity. onCreate must run before any
 * show method, click or guide, because it is the only place the view fields are set.
 */
package com.quateto.shenguanji.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.binioter.guideview.GuideBuilder;
import com.garrilix.answerqy.ui.customview.TuiAAdView;
import com.garrilix.common.bean.HomePageBean;
import com.garrilix.common.bean.LiveBean;
import com.garrilix.common.bean.RoleUpBean;
import com.garrilix.common.bean.UserSignPageBean;
import com.garrilix.common.bean.WechatBean;
import com.quateto.shenguanji.R;
import com.quateto.shenguanji.activity.AnswerActivity;

import unnamed.HomeAnswerGuideOverlay;
import unnamed.HomePagePresenter;
import unnamed.ToastUtils;
import unnamed.UserIdManager;

/**
 * The classic home page: the user's money, gold and lives, and an entry for each thing the home
 * fragment opens. Server replies come in through the presenter.
 */
public class HomePageView implements View.OnClickListener {

    private final Activity activity;
    private final HomePagePresenter presenter;
    /**
     * The listener's type is the other HomePageView in the unnamed package, which is why it is
     * written with its package.
     */
    private final unnamed.HomePageView listener;
    private View rootView;
    private TextView userNameTv;
    private TextView moneyTv;
    private TextView goldTv;
    private TextView liveTv;
    private TextView wechatTv;
    private View answerBtn;
    /**
     * Starts as an empty bean, so a tap before the first reply calls getters on it instead of on a
     * null reference.
     */
    private HomePageBean pageBean = new HomePageBean();
    /**
     * Stays null until showLive gets a non-null value, and the add-life tap passes it on as it is.
     */
    private LiveBean liveBean;

    public HomePageView(Activity activity, HomePagePresenter presenter, unnamed.HomePageView listener) {
        this.activity = activity;
        this.presenter = presenter;
        this.listener = listener;
    }

    public void onCreate(Bundle savedInstanceState) {
        // Inflated with no parent, so the caller of getRootView attaches the root to its own
        // container.
        rootView = LayoutInflater.from(activity).inflate(R.layout.view_home_page, null);
        userNameTv = rootView.findViewById(R.id.userNameTv);
        moneyTv = rootView.findViewById(R.id.moneyTv);
        goldTv = rootView.findViewById(R.id.goldTv);
        liveTv = rootView.findViewById(R.id.liveTv);
        wechatTv = rootView.findViewById(R.id.wechatTv);
        answerBtn = rootView.findViewById(R.id.answerBtn);
        // Every id here must exist in view_home_page, or findViewById returns null and
        // setOnClickListener throws; the taps are told apart in onClick.
        int[] buttons = {R.id.answerBtn, R.id.signBtn, R.id.taskBtn, R.id.rankBtn, R.id.txTaskBtn, R.id.cashRedBtn, R.id.userInfoBtn,
                R.id.redPackageBtn, R.id.randomRedBtn, R.id.videoBtn, R.id.addLifeBtn, R.id.setBtn, R.id.rulesBtn,
                R.id.bindWxBtn, R.id.hbyBtn};
        for (int id : buttons) {
            rootView.findViewById(id).setOnClickListener(this);
        }
        ((TuiAAdView) rootView.findViewById(R.id.tuiAAdView)).loadAd("home", 1);
    }

    public View getRootView() {
        return rootView;
    }

    /** The home fragment calls this on each resume: the page is loaded again. */
    public void onPause() {
        // Asks for the user info of the current uid again; a reply lands in onSuccess and repaints
        // name, money, gold and lives.
        presenter.requestUserInfo(UserIdManager.getInstance().getUid());
    }

    /** Lives changed: they are loaded again. */
    public void onStop() {
        // Requests only the lives, not the whole page.
        presenter.requestLive();
    }

    /** Refreshes the page after a sign-in or a finished task. */
    public void showError() {
        // Despite its name this shows nothing: it asks for the user info again, exactly as onPause
        // does.
        presenter.requestUserInfo(UserIdManager.getInstance().getUid());
    }

    public void onError(String errMsg, int status) {
        // The status code is ignored; only the message is toasted.
        ToastUtils.show(errMsg);
    }

    public void onSuccess(HomePageBean bean, int status) {
        if (bean == null) {
            // A null reply keeps the previous text and the previous pageBean.
            return;
        }
        pageBean = bean;
        // Two spaces separate name and id, e.g. uname "abc" and uid 42 give "abc  ID:42".
        userNameTv.setText(bean.getUname() + "  ID:" + bean.getUid());
        moneyTv.setText("余额：" + bean.getMoney() + "元");
        goldTv.setText("金币：" + bean.getGold());
        // The lives go through showLive, so a page without them leaves liveTv and liveBean as they
        // were.
        showLive(bean.getLive());
    }

    public void showWechatError() {
        ToastUtils.show("微信绑定失败，请稍后再试！");
    }

    public void showWechatBound(WechatBean wechatBean) {
        // A null bean still shows the bound prefix, with an empty nickname.
        wechatTv.setText("已绑定微信：" + (wechatBean == null ? "" : wechatBean.getNickname()));
    }

    public void showUserSign(UserSignPageBean pageBean) {
        // The parameter hides the pageBean field: the sign-page bean is passed on, not the home
        // bean.
        listener.showUserSignDialog(pageBean);
    }

    public void showRoleUp(RoleUpBean roleUpBean) {
        if (roleUpBean != null) {
            ToastUtils.show("当前关卡：" + roleUpBean.getTitle());
        }
    }

    public void showLive(LiveBean live) {
        if (live == null) {
            return;
        }
        liveBean = live;
        liveTv.setText("体力：" + live.getLives());
    }

    /** Points at the answer entry (a first visit: the server says when). */
    public void showAnswerGuide() {
        // answerBtn is set only in onCreate, so this must run after it.
        new GuideBuilder().setTargetView(answerBtn).addComponent(new HomeAnswerGuideOverlay()).createGuide().show(activity);
    }

    @Override
    public void onClick(View v) {
        // One if-chain over the ids from onCreate; any other id does nothing.
        int id = v.getId();
        if (id == R.id.answerBtn) {
            activity.startActivity(new Intent(activity, AnswerActivity.class));
        } else if (id == R.id.signBtn) {
            presenter.requestUserSignPage(false);
        } else if (id == R.id.taskBtn) {
            listener.showGameTaskDialog();
        } else if (id == R.id.rankBtn) {
            listener.showRankDialog();
        } else if (id == R.id.txTaskBtn) {
            listener.showTxTaskDialog();
        } else if (id == R.id.cashRedBtn) {
            listener.openCashRedEnvelope();
        } else if (id == R.id.userInfoBtn) {
            // These values come from the last onSuccess, or from the empty initial bean before any
            // reply.
            listener.showUserInfoDialog(pageBean.getUname(), pageBean.getDestroy_url());
        } else if (id == R.id.redPackageBtn) {
            presenter.requestRedPackage();
        } else if (id == R.id.randomRedBtn) {
            listener.showRandomRedPack();
        } else if (id == R.id.videoBtn) {
            // The reward ad is asked for with an empty string.
            listener.showRewardAd("");
        } else if (id == R.id.addLifeBtn) {
            listener.showLiveInfo(liveBean);
        } else if (id == R.id.setBtn) {
            listener.showAppSetDialog(pageBean.getIs_night_open());
        } else if (id == R.id.rulesBtn) {
            listener.showRulesDialog(pageBean.getRule_url());
        } else if (id == R.id.bindWxBtn) {
            listener.showBindWxDialog();
        } else if (id == R.id.hbyBtn) {
            listener.openHbyPage(pageBean.getHby_url());
        }
    }
}
