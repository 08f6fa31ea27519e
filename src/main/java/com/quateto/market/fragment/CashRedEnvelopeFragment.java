/*
 * Drives a cash red-envelope screen. A presenter loads the page bean, and bindPage fills the
 * sign-in list, money texts and progress bars and picks one of four bottom layouts. Four lazily
 * created dialogs cover the first-visit payout, the double-reward video, claiming cash and
 * leaving. Reward videos are shown through a shared ad presenter, and a main-thread ContinueEvent
 * with type 5000 and the reward code later makes the fragment load the video reward and reload the
 * page. The fragment registers with EventBus in onCreate and unregisters in onDestroy, so those
 * two calls must stay paired.
 */
package com.quateto.market.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.quateto.base.BaseFragment;
import com.quateto.base.adapter.RollAdapter;
import com.quateto.shenguanji.activity.UserWalletActivity;
import com.quateto.shenguanji.view.RedPageSingUpRecycerView;
import com.quateto.shenguanji.view.XMarqueeView;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.common.bean.CashRedFirstBean;
import com.garrilix.common.bean.CashRedPageBean;
import com.garrilix.common.bean.CashRedVideoSignBean;
import com.garrilix.common.event.AdEventCodes;
import com.garrilix.common.event.ContinueEvent;
import com.garrilix.common.web.WebActivity;
import com.juying.cyllk.R;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdListenerAdapter;
import unnamed.CashRedEnvelopePresenter;
import unnamed.ClickGuard;
import unnamed.NumberParser;
import unnamed.RewardTaskController;
import unnamed.ToastUtils;

public class CashRedEnvelopeFragment extends BaseFragment implements View.OnClickListener, RedPageSingUpRecycerView.OnSignClickListener {
    /**
     * Built in onCreateView with this fragment as its second argument and null before that, which
     * is why most uses check it first.
     */
    private CashRedEnvelopePresenter presenter;

    private FragmentActivity activity;
    private XMarqueeView marqueeView;
    private TextView oneMoneyTv;
    private NewOneDialogFragment oneDialog;
    private NewTwoDialogFragment twoDialog;
    private NewThreeDialogFragment threeDialog;
    private NewFourDialogFragment fourDialog;
    /**
     * Last bean accepted by bindPage. While it is null, the back, rule, wallet and withdraw
     * actions return without doing anything.
     */
    private CashRedPageBean pageBean;
    private ImageView backBtn;
    private TextView ruleTv,tipBottom,oneMoneyBTv,signTip;
    private RollAdapter rollAdapter;
    private LinearLayout bottomBtn,withdrawingBtn,noBtn,haveBtn,applyBtn,haveNoBtn;
    private  RedPageSingUpRecycerView signUpRecycler;

    private RelativeLayout questionLayout,noLayout,applyLayout,withdrawingLayout;

    private ProgressBar progressBar,withdrawProgress;
    private TextView btnNumTv;
    private ImageView withdrawMoneyIv;
    /**
     * Class name passed as the tag to every dialog's showWithBean.
     */
    private String tag = getClass().getName();
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription outlives view recreation, so events can arrive while no view exists;
        // the handler returns early unless isActive() holds.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContinueEvent(ContinueEvent continueEvent) {
        if (continueEvent == null) {
            return;
        }
        //视频奖励
        if (continueEvent.getType() == 5000 && continueEvent.getPosition() == AdEventCodes.REWARD_CODE) {
            if (!isActive()) {
                return;
            }
            if(presenter!=null){
                presenter.loadVideo(2);
                refreshData();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        View rootView = inflater.inflate(R.layout.fragment_case_hundred, container, false);
        // A new presenter is made each time the view is created. The previous one is cancelled
        // first, and onDestroy releases the last one.
        if (presenter != null) {
            presenter.cancel();
        }
        presenter = new CashRedEnvelopePresenter(activity, this);
        initViews(rootView);
        refreshData();
        return rootView;
    }
    private void refreshData() {
        if (presenter != null) {
            presenter.loadPage();
        }
    }

    private void initViews(View rootView) {
        backBtn = rootView.findViewById(R.id.case_top_back);
        bottomBtn = rootView.findViewById(R.id.case_btn_bottom);
        applyBtn = rootView.findViewById(R.id.case_btn_bottom_isapply);
        haveBtn =rootView.findViewById(R.id.case_btn_bottom_have);
        haveNoBtn = rootView.findViewById(R.id.case_btn_bottom_haveno);
        oneMoneyTv = rootView.findViewById(R.id.case_dialog_new_one_money);
        oneMoneyBTv = rootView.findViewById(R.id.dialog_new_one_money_b);
        tipBottom = rootView.findViewById(R.id.case_tip_bottom);
        signUpRecycler = rootView.findViewById(R.id.case_signUp_recycler);
        withdrawingBtn = rootView.findViewById(R.id.case_btn_bottom_Withdrawaling);
        ruleTv= rootView.findViewById(R.id.case_top_rule);
        // Taps on a sign-in day reach onSignClick, which asks the presenter for video type 3.
        signUpRecycler.setOnClickItemListenerSign(this);
        noLayout =rootView.findViewById(R.id.questionLay_no);
        noBtn = rootView.findViewById(R.id.case_btn_bottom_no);
        withdrawMoneyIv = rootView.findViewById(R.id.case_dialog_money_Withdrawal);
        signTip = rootView.findViewById(R.id.case_singin_tip);
        questionLayout = rootView.findViewById(R.id.questionLay);
        applyLayout = rootView.findViewById(R.id.questionLay_isapply);

        withdrawingLayout = rootView.findViewById(R.id.questionLay_Withdrawaling);
        marqueeView = rootView.findViewById(R.id.case_top_xMarqueeView);
        progressBar = rootView.findViewById(R.id.case_progress);
        withdrawProgress = rootView.findViewById(R.id.case_progress_Withdrawaling);

        btnNumTv = rootView.findViewById(R.id.case_btn_bottom_num);

        backBtn.setOnClickListener(this);
        withdrawingBtn.setOnClickListener(this);
        ruleTv.setOnClickListener(this);
        withdrawMoneyIv.setOnClickListener(this);
        haveBtn.setOnClickListener(this);
        haveNoBtn.setOnClickListener(this);
        applyBtn.setOnClickListener(this);
        noBtn.setOnClickListener(this);

        // The scale animation runs only on the bottom button, and bindPage removes it once the
        // video count reaches zero.
        Animation anim2 = AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim);
        bottomBtn.setAnimation(anim2);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Rechecks the first-visit payout on every resume; this does nothing until bindPage has
        // stored a bean.
        loadFirstIfNeeded();
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Releases the last presenter made in onCreateView.
        if (presenter != null) {
            presenter.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();  //透明状态栏
        immersionBar.statusBarDarkFont(true);   //状态栏字体为黑色
        immersionBar.statusBarColor("#ffffff");  //状态栏颜色
        immersionBar.navigationBarColor("#ffffff"); //导航栏颜色
        immersionBar.init();
    }
    public void showMessage(int code, String msg) {
        if (!isActive()) {
            return;
        }
        ToastUtils.show(msg);
    }

    public void onFirstBeanLoaded(CashRedFirstBean bean) {
        if (bean == null) {
            return;
        }
        if (!isActive()) {
            return;
        }
        if (bean==null)
            return;
        // the page shows the amount just paid
        refreshData();
        //返回了首次进入的数据，则显示弹框
        showFourDialog(bean);
    }
    //点击提现按钮调用
    void onWithdrawClick() {
        // A click before the first page load is ignored, and with zero video draws left no dialog
        // opens.
        if (pageBean == null) {
            return;
        }
        //还有视频次数时显示领取弹框
        if(pageBean.getVideo_red_num()>0) {
            showThreeDialog();
        }
    }

    /**
     * Always returns false, whatever handleBack did.
     */
    public boolean onBackPressed() {
        handleBack();
        return false;
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
    }

    //正常bean的处理
    public void bindPage(CashRedPageBean bean) {
        if (bean == null) {
            return;
        }
        if (!isActive()) {
            return;
        }
        // Stored before the view work, so loadFirstIfNeeded and the click handlers see the new
        // bean even if a later step throws.
        pageBean = bean;
        loadFirstIfNeeded();
        // Any exception below, such as one from a null sign_data list, is printed and the rest of
        // the binding is skipped, leaving the views already updated as they are.
        try {
            loadRollData();
            // At zero draws the watch button is swapped for the no-video button and the scale
            // animation is removed.
            if(pageBean.getVideo_red_num()==0){
                haveBtn.setVisibility(View.GONE);
                haveNoBtn.setVisibility(View.VISIBLE);
                bottomBtn.setAnimation(null);
            }

            // Days left are the sign-in entries minus the used days: 7 entries with use_day 3 show
            // "4天后现金失效".
            tipBottom.setText(((bean.getSign_data().size()-bean.getUse_day())+"天后现金失效"));
            //领取金额
            oneMoneyTv.setText(String.format(Locale.CHINA, "%.2f", NumberParser.parseFloat(bean.getUser_money())));
            oneMoneyBTv.setText(String.format(Locale.CHINA, "%.2f", bean.getDiff_money()));

            //按钮次数
            btnNumTv.setText("X"+bean.getVideo_red_num());
            // Progress is 100 minus the whole part of diff_money: a difference of 12.75 truncates
            // to 12, giving 88, and a difference of 0 gives 100.
            progressBar.setProgress(100-(int)bean.getDiff_money());
            withdrawProgress.setProgress(100-(int)bean.getDiff_money());
            signUpRecycler.setIdiomAnswerLists(bean.getSign_data());
            //如果签到天数大于规定的天数，则现金活动结束
            if(bean.getUse_day()>bean.getSign_data().size()) {
                noLayout.setVisibility(View.VISIBLE);
                questionLayout.setVisibility(View.GONE);
                applyLayout.setVisibility(View.GONE);
                withdrawingLayout.setVisibility(View.GONE);
                signTip.setText("活动已结束");
            }
            //如果提现后则显示提现申请中
            if(bean.isIs_apply_tx()){
                noLayout.setVisibility(View.GONE);
                questionLayout.setVisibility(View.GONE);
                applyLayout.setVisibility(View.VISIBLE);
                withdrawingLayout.setVisibility(View.GONE);
                signTip.setText("活动已结束");
            }
            //差额为0且未申请提现时显示提现布局
            if(bean.getDiff_money()==0 && !bean.isIs_apply_tx()){
                noLayout.setVisibility(View.GONE);
                questionLayout.setVisibility(View.GONE);
                applyLayout.setVisibility(View.GONE);
                withdrawingLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //视频完成后调用
    public void onVideoSignReceived(CashRedVideoSignBean bean) {
        if (bean == null) {
            return;
        }
        showOneDialog(bean);
    }


    @Override
    public void onSignClick(int position) {
        Log.e("onClickSignPage","onClickSignPage"+position);
        if (presenter != null) {
            // A sign-in day requests video type 3, while the reward event path uses type 2.
            presenter.loadVideo(3);
        }
    }
    @Override
    public void onClick(View view) {
        // Four different buttons all route to handleBack, so each either opens the leave dialog or
        // finishes the activity.
        switch (view.getId()){
            case R.id.case_btn_bottom_haveno:
            case R.id.case_top_back:
            case R.id.case_btn_bottom_isapply:
            case R.id.case_btn_bottom_no:
                handleBack();
                break;

            //看视频
            case R.id.case_btn_bottom_have:
                showRewardAd();
                break;
            case R.id.case_btn_bottom_Withdrawaling://打开提现页面
                if (pageBean == null) {
                    return;
                }
                Intent intent = new Intent(getContext(), UserWalletActivity.class);
                // The wallet screen receives the user money as a two-decimal string under
                // "tx_money".
                intent.putExtra("tx_money", unnamed.NumberFormatter.formatTwoDecimals(NumberParser.parseFloat(pageBean.getUser_money())));
                startActivity(intent);
                break;
            //底部提现按钮
            case R.id.case_dialog_money_Withdrawal:
                onWithdrawClick();
                break;
            case R.id.case_top_rule:
                if (pageBean == null) {
                    return;
                }
                //跳转至规则页面
                Intent intent2 = new Intent(getContext(), WebActivity.class);
                // The web screen gets the rule URL, a title, the "Login" task value and a hidden
                // close button through these bundle keys.
                Bundle bundle = new Bundle();
                bundle.putString("Url", pageBean.getGuize_url());
                bundle.putString("Title", "规则");
                bundle.putString("Task", "Login");
                bundle.putBoolean("isShowClose", false);
                intent2.putExtras(bundle);
                startActivity(intent2);
                break;
        }
    }


    /**
     * Requests the first-visit data whenever the bean reports is_first as false. Because this runs
     * from onResume and from every bindPage, each page load repeats the request while that flag
     * stays false.
     */
    private void loadFirstIfNeeded() {
        if (pageBean == null) {
            return;
        }
        if (!pageBean.isIs_first()) {
            //判断是否第一次进入到红包页
            presenter.loadRedFirst();
        }
    }

    private void loadRollData() {
        if (pageBean == null) {
            return;
        }
        try {
            List<String> list = pageBean.getRoll_data();
            if (list == null || list.isEmpty()) {
                return;
            }
            // A new adapter replaces the marquee's adapter on every bind, while a null or empty
            // roll list leaves the previous one in place.
            rollAdapter = new RollAdapter(list, activity, "3");
            marqueeView.setAdapter(rollAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //翻倍看视频弹框
    private void showOneDialog(CashRedVideoSignBean bean) {
        // All four dialogs pass through ClickGuard.canShowRedPackDialog first. When it refuses, no
        // dialog is created or shown and no listener is set.
        if(!ClickGuard.canShowRedPackDialog()){
            return;
        }
        if (oneDialog == null) {
            oneDialog = NewOneDialogFragment.newInstance();
        }
        if (!oneDialog.isShown() && bean != null) {
            oneDialog.showWithBean(getChildFragmentManager(), bean, tag);
        }
        // The listener is set on every call, after showing and even when the dialog was already
        // up, so the latest callbacks replace older ones.
        oneDialog.setListener(new NewOneDialogFragment.ClickListener() {
            @Override
            public void onTipClick() {
                refreshData();
            }

            @Override
            public void onOpenClick() {
                //看视频的调取
                showRewardAd();
            }
        });
    }

    //弹出是否退出的弹框
    private void showTwoDialog(CashRedPageBean pageBean) {
        if(!ClickGuard.canShowRedPackDialog()){
            return;
        }
        if (twoDialog == null) {
            twoDialog = NewTwoDialogFragment.newInstance();
        }
        //是否显示
        if (!twoDialog.isShown()) {
            twoDialog.showWithBean(getChildFragmentManager(), pageBean, tag);
        }
        twoDialog.setListener(new NewTwoDialogFragment.ClickListener() {
            @Override
            public void onTipClick() {

                // Confirming the exit here finishes the whole activity, not just this fragment.
                if (activity!= null) {
                    activity.finish();
                }
            }

            @Override
            public void onOpenClick() {
                showRewardAd();

            }
        });
    }

    // 弹出领取现金弹框
    private void showThreeDialog() {
        if(!ClickGuard.canShowRedPackDialog()){
            return;
        }
        if (threeDialog == null) {
            threeDialog = NewThreeDialogFragment.newInstance();
        }
        //是否显示
        if (!threeDialog.isShown() && pageBean!=null ) {
            threeDialog.showWithBean(getChildFragmentManager(), pageBean,tag);

        }
        threeDialog.setListener(new NewThreeDialogFragment.ClickListener() {
            @Override
            public void onTipClick() {
                refreshData();
            }

            @Override
            public void onOpenClick() {
                //看视频领取按钮
                showRewardAd();
            }
        });
    }

    //进入页面弹出现金弹框
    private void showFourDialog(CashRedFirstBean bean) {
        if(!ClickGuard.canShowRedPackDialog()){
            return;
        }
        if (fourDialog == null) {
            fourDialog = NewFourDialogFragment.newInstance();
        }
        //是否显示
        if (!fourDialog.isShown() && bean!=null) {
            fourDialog.showWithBean(getChildFragmentManager(), bean, tag);
            // Unlike the other dialogs, this listener is attached only when the dialog is shown by
            // this call, and its open button does nothing.
            fourDialog.setListener(new NewFourDialogFragment.ClickListener() {
                @Override
                public void onTipClick() {
                    refreshData();

                }

                @Override
                public void onOpenClick() {
                }
            });
        }
    }

    private void showRewardAd() {
        // Each call builds a new RewardTaskController with type 5000 and the reward code and hands
        // it to the ad listener. No callback is set, so this fragment reacts to a finished reward
        // in onContinueEvent.
        BestInterFullRewardAdPresenter bestInterFullRewardAdPresenter = BestInterFullRewardAdPresenter.Companion.getInstance(activity);
        RewardTaskController rewardTaskController = new RewardTaskController(activity, 5000);
        rewardTaskController.setTaskInfo(AdEventCodes.REWARD_CODE, "", "");
        rewardTaskController.setCallback(null);
        bestInterFullRewardAdPresenter.showAd(activity, rewardTaskController.getTitle(), new AdListenerAdapter(rewardTaskController));
    }
    private void handleBack() {
        // With no bean loaded, back does nothing. With video draws left, the leave dialog offers
        // another video; otherwise the activity finishes.
        if (pageBean!=null){
            if(pageBean.getVideo_red_num()>0){
                showTwoDialog(pageBean);
            }else {
                if (activity != null){
                    //判断如果视频用完，则关闭页面，不然弹出弹框
                    activity.finish();
                }
            }
        }

    }

}
