/*
 * Drives the wallet withdrawal screen. It inflates the layout, loads wallet data through the
 * presenter and renders the balance, a grid of fixed amounts, a list of level-based withdrawal
 * tiers, a payment-channel picker and a rotating notice strip. A withdrawal starts from the amount
 * button or a tier button and passes through canWithdraw, which may first run a binding, captcha
 * or phone-verification step. Each of those steps reports back through a presenter callback, which
 * calls startWithdrawRequest again. The shared fields selectedRule, withdrawChannel, withdrawing
 * and firstTime carry state between these asynchronous callbacks, so they must be set before a
 * request starts.
 */
package com.quateto.shenguanji.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.quateto.base.AppManager;
import com.quateto.base.adapter.BaseViewHolder2;
import com.quateto.base.adapter.CommonRecyclerAdapter;
import com.quateto.shenguanji.R;
import com.quateto.shenguanji.activity.AnswerActivity;
import com.quateto.shenguanji.fragment.TxHistoryFragment;
import com.example.library_mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.PayItemBean;
import com.garrilix.common.bean.RuleBean;
import com.garrilix.common.bean.UserWalletBean;
import com.garrilix.common.bean.UserWalletItemBean;
import com.garrilix.common.bean.UserWalletRuleListBean;
import com.garrilix.common.bean.UserWithdrawResultBean;
import com.garrilix.common.bean.WechatBean;
import com.garrilix.common.bean.YiDunVerifyErrorBean;
import com.garrilix.common.event.AdEventCodes;
import com.garrilix.common.event.AdSkipEvent;
import com.garrilix.common.event.WithdrawSuccessEvent;
import com.garrilix.common.helper.txauth.MessageAuthActivity;
import com.garrilix.common.helper.txauth.YiDunAuthUtil;
import com.garrilix.common.widget.GridSpacingItemDecoration;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdLimitHelper;
import unnamed.Analytics;
import unnamed.ClickGuard;
import unnamed.CloseableDialog;
import unnamed.DensityUtil;
import unnamed.LogUtils;
import unnamed.NumberFormatter;
import unnamed.SpHelper;
import unnamed.ToastUtils;
import unnamed.WithdrawNavigator;
import unnamed.WithdrawPresenter;

public class WithdrawWalletView implements View.OnClickListener, WithdrawPresenter.WithdrawListener {

    private FragmentActivity activity;
    private WithdrawPresenter presenter;
    private FrameLayout rootLayout;
    private RecyclerView normalRecycler;
    private RecyclerView netRecycler;
    private View speedLayout;
    private TextView withdrawButton;
    private TextView moneyText;
    private UserWalletBean walletBean;
    private UserWalletRuleListBean selectedRule;
    private TextView bindStatusText;
    private RecyclerView payChannelRecycler;
    private CommonRecyclerAdapter<UserWalletRuleListBean> normalAdapter;
    private CommonRecyclerAdapter<UserWalletRuleListBean> levelAdapter;
    private TextView normalTitleText;
    private TextView levelTitleText;
    private TextView levelDescText;
    private TextView subtitleText;
    private FrameLayout flipperLayout;
    private ViewFlipper noticeFlipper;
    /**
     * selectedNormalIndex is the checked row in the amount grid. withdrawChannel is the channel
     * sent with a request: 1 for WeChat and 2 for Alipay, as startWithdrawFlow and the success
     * dialog use them. selectedPayType is the pay type of the checked row in the channel picker.
     */
    private int selectedNormalIndex, withdrawChannel, selectedPayType;
    private List<UserWalletRuleListBean> normalRules;
    private List<UserWalletRuleListBean> levelRules;
    private List<PayItemBean> payItems;
    private CommonRecyclerAdapter<PayItemBean> payChannelAdapter;
    private CaptchaListener captchaListener;
    /**
     * This is only a log tag for the captcha traces. It has no effect on behaviour.
     */
    private String logTag = "UserWalletView";

    private WithdrawNavigator host;

    /**
     * When true, the next captcha-protected request in canWithdraw first sends a plain type "1"
     * withdraw instead of opening the captcha. onWithdrawResult clears the flag before it retries
     * with type 2, and startWithdrawRequest sets it back to true on each type 1 request that
     * passes the checks.
     */
    private boolean firstTime = true;
    /**
     * Stays true while a tier withdrawal is in progress. The bind-success callbacks read it to
     * decide whether to resume the withdrawal or just reload. showWithdrawDialog reads it to
     * decide whether the task button opens the answer screen. Every error, close or cancel path
     * resets it.
     */
    private boolean withdrawing = false;

    public WithdrawWalletView(FragmentActivity activity, WithdrawPresenter presenter, WithdrawNavigator host) {
        this.activity = activity;
        this.presenter = presenter;
        this.host = host;
    }

    /**
     * Asks the presenter to reload the wallet. The answer is expected to come back through
     * setWalletData.
     */
    public void getData() {
        if (presenter != null) {
            presenter.getWalletInfo();
        }
    }

    /**
     * Must run before getRootView returns a view. The EventBus registration here is paired with
     * the unregister in onDestroy.
     */
    public void initView(Bundle savedInstanceStates) {
        if (activity == null) {
            return;
        }
        // The isRegistered guard stops EventBus from rejecting a second registration if initView
        // is called again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Inflating with a null parent leaves the root unattached, so the host can place it
        // wherever it wants.
        rootLayout = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.view_user_wallet, null);
        bindViews(rootLayout);
        getData();
        Analytics.getInstance().onEvent(AppConfig.appContext, "tixian_view");
    }

    /**
     * Looks up every widget that later methods use, so it must run before any data arrives. It
     * also adds grid spacing and wires the four click targets to onClick.
     */
    private void bindViews(FrameLayout rootView) {
        ImageView backBtn = rootView.findViewById(R.id.backIv);
        subtitleText = rootView.findViewById(R.id.subtitleTv);
        moneyText = rootView.findViewById(R.id.goldTv);
        withdrawButton = rootView.findViewById(R.id.normalTxTv);
        normalRecycler = rootView.findViewById(R.id.gridView);
        netRecycler = rootView.findViewById(R.id.recyclerView);
        normalTitleText = rootView.findViewById(R.id.des2Tv);
        levelTitleText = rootView.findViewById(R.id.des3Tv);
        levelDescText = rootView.findViewById(R.id.des4Tv);
        speedLayout = rootView.findViewById(R.id.speedTxLay);
        TextView tvTxRule = rootView.findViewById(R.id.txRuleTv);
        bindStatusText = rootView.findViewById(R.id.txTypeBindTv);
        payChannelRecycler = rootView.findViewById(R.id.txChannelRv);
        flipperLayout = rootView.findViewById(R.id.vfLay);
        noticeFlipper = rootView.findViewById(R.id.viewFlipper);

        // The amount grid uses 3 columns with 9dp gaps, and the channel picker uses 2 columns with
        // 15dp gaps. These counts should match the span counts set in the layout.
        normalRecycler.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(activity, 9), 0, false));
        payChannelRecycler.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dp2px(activity, 15), 0, false));

        // 关闭条目刷新动画
        if (netRecycler.getItemAnimator() != null && netRecycler.getItemAnimator() instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) netRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        // All four targets share one listener, and onClick tells them apart by view id.
        tvTxRule.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        subtitleText.setOnClickListener(this);
        withdrawButton.setOnClickListener(this);

        //初始化易盾
        YiDunAuthUtil.Companion.getInstance().initialize(activity);
    }

    /**
     * Drops the result if the activity is already finishing. Otherwise it stores the bean and
     * redraws everything from it.
     */
    public void setWalletData(UserWalletBean gsBean) {
        if (isActivityGone()) {
            return;
        }
        this.walletBean = gsBean;
        refreshWalletViews();
    }

    public void onAdTriggered() {
        showAd();
    }

    /**
     * Handles the server reply to a withdraw request. A prepay reply of "1" means another step is
     * still needed. The step is either a reward video, when the rule still has jlsp_num left, or
     * one retry with type 2 on the first pass. Any other reply ends the request with a risk dialog
     * or a success dialog.
     */
    public void onWithdrawResult(UserWithdrawResultBean result) {
        withdrawing = false;
        if (isActivityGone() || result == null) {
            return;
        }

        // The busy flag is cleared first, so a late result can never leave the screen locked.
        if ("1".equals(result.getPrepay())) {
            // jlsp_num is set to 0 before the video plays, so the next prepay reply for this rule
            // takes the type 2 retry. onAdSkipEvent sets it back to 1 if the ad is skipped.
            if (selectedRule.getJlsp_num() > 0) {
                selectedRule.setJlsp_num(0);
                if (host != null) {
                    host.playRewardVideo("" + selectedRule.getMoney());
                }
            } else if (firstTime) {
                // firstTime is cleared before the retry, so canWithdraw skips its direct request
                // this time and goes on to the captcha checks.
                firstTime = false;
                startWithdrawRequest(2);
            }
        } else {
            // A risk value of 2 shows the non-cancellable dialog whose button exits the app. No
            // success event is posted in that case.
            if (result.getRisk() == 2) {
                showWithdrawDialog(4, result.getRisk_tips());
                return;
            }
            // Setting status 5 disables the tier button in the level adapter, because buttons are
            // only enabled for statuses other than 3 and 5.
            if (selectedRule != null && levelAdapter != null) {
                // 标记该档位已提交提现
                selectedRule.setWithdraw_status(5);
                levelAdapter.notifyDataSetChanged();
            }

            // When contact_tips is 1, the full success dialog with the amount is shown. Otherwise
            // only the generic type 2 notice appears.
            if (result.getContact_tips() == 1) {
                showWithdrawSuccessDialog(result);
            } else {
                showTipDialog(2);
            }

            // Posted for any non-prepay, non-risk result, so other screens can refresh.
            EventBus.getDefault().post(new WithdrawSuccessEvent());
        }
    }

    /**
     * Called once phone verification succeeds. With a rule selected, its is_verify_phone is
     * cleared so canWithdraw passes the phone step, and the withdrawal is resubmitted. Without a
     * rule, the wallet is reloaded and the user is told to continue.
     */
    public void onPhoneVerified() {
        if (isActivityGone()) {
            return;
        }
        if (selectedRule != null) {
            selectedRule.setIs_verify_phone(0);
            startWithdrawRequest(1);
        } else {
            getData();
            ToastUtils.show("恭喜认证成功，请继续提现！");
        }
    }

    public void resetWithdrawFlag() {
        withdrawing = false;
    }

    // 按金额和绑定情况选择提现渠道：1 微信，2 支付宝
    private void startWithdrawFlow() {
        // Picks the channel from the amount and the binding state. Amounts under 0.1 always use
        // Alipay, and Alipay is bound first if needed. For 0.1 and up, a bound WeChat is used. An
        // unbound WeChat is bound when the presenter reports WeChat as enabled. Otherwise Alipay
        // is used, or bound first. For example, money 0.05 with Alipay unbound gives channel 2 and
        // starts bindAlipay. Money 0.5 with WeChat bound gives channel 1 and submits.
        if (walletBean == null || selectedRule == null || isActivityGone()) {
            return;
        }

        // The early returns after a bind call leave the submission to onAlipayBindSuccess or
        // onWechatBindSuccess. Those callbacks resubmit only while withdrawing is still true.
        if (selectedRule.getMoney() < 0.1 && walletBean.isBind_zfb()) {
            withdrawChannel = 2;
        } else if (selectedRule.getMoney() >= 0.1 && walletBean.isBind_wx()) {
            withdrawChannel = 1;
        } else if (selectedRule.getMoney() < 0.1 && !walletBean.isBind_zfb()) {
            withdrawChannel = 2;
            if (presenter != null) {
                presenter.bindAlipay();
            }
            return;
        } else if (presenter != null && presenter.isWechatEnabled() && !walletBean.isBind_wx()) {
            withdrawChannel = 1;
            if (presenter != null) {
                presenter.bindWechat();
            }
            return;
        } else if (presenter != null && presenter.isWechatEnabled() && walletBean.isBind_wx()) {
            withdrawChannel = 1;
        } else if (walletBean.isBind_zfb()) {
            withdrawChannel = 2;
        } else {
            withdrawChannel = 2;
            if (presenter != null) {
                presenter.bindAlipay();
            }
            return;
        }

        startWithdrawRequest(1);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the view id of the four listeners registered in bindViews.
        switch (view.getId()) {
            case R.id.backIv:
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            // This is the amount-grid button. The withdrawing guard stops a second tap while a
            // tier withdrawal is in progress.
            case R.id.normalTxTv:
                if (withdrawing) {
                    return;
                }
                // The tag holds the checked channel. It is written by the channel adapter's
                // convert method every time the checked row is bound.
                PayItemBean payItem = (PayItemBean) view.getTag(R.id.tagId);
                // Reads the rule from the adapter at the remembered index, which comes from
                // onNormalSelect or the reset to 0 in refreshnormalgvs.
                selectedRule = normalAdapter.getItem(selectedNormalIndex);
                withdrawChannel = selectedPayType;
                withdrawing = false;
                // An unbound channel starts a binding instead of a withdrawal. Pay type 2 binds
                // Alipay, and any other type binds WeChat.
                if (payItem != null && !payItem.getBind()) {
                    if (payItem.getPayType() != 2) {
                        if (presenter != null) {
                            presenter.bindWechat();
                        }
                        Analytics.getInstance().onEvent(AppConfig.appContext, "tixian_bingwechat_click");
                    } else {
                        if (presenter != null) {
                            presenter.bindAlipay();
                        }
                        Analytics.getInstance().onEvent(AppConfig.appContext, "tixian_bindalipaybtn_click");
                    }
                } else {
                    // A bound channel, or a button with no tag, submits a type 1 request, which
                    // goes through the full canWithdraw checks.
                    startWithdrawRequest(1);
                }
                break;
            case R.id.subtitleTv:
                BaseReplaceFragmentActivity.Companion.start(new TxHistoryFragment(), activity, null);
                break;
            case R.id.txRuleTv:
                if (host != null && walletBean != null) {
                    host.openRuleUrl(walletBean.getWithdraw_rule_url());
                }
                break;
        }
    }

    /**
     * The guard used before any UI work in the async callbacks. It is true when there is no
     * activity, or when the activity is finishing or destroyed.
     */
    private boolean isActivityGone() {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Redraws the screen from walletBean. It expects both getNormal_withdraw and getLevel_withdraw
     * to be non-null. The normal title is only replaced when the server sends one, so the layout
     * default stays otherwise.
     */
    private void refreshWalletViews() {
        moneyText.setText(NumberFormatter.formatTwoDecimals(walletBean.getMoney()));
        UserWalletItemBean normal = walletBean.getNormal_withdraw();
        UserWalletItemBean level = walletBean.getLevel_withdraw();
        // An empty normal title keeps the layout text, but the level title and description are
        // always overwritten.
        if (!TextUtils.isEmpty(normal.getTitle())) {
            normalTitleText.setText(normal.getTitle());
        }

        levelTitleText.setText(level.getTitle());
        levelDescText.setText(level.getDesc());

        // The list reference is kept, so the grid adapter and canWithdraw work on the same rule
        // objects that later get flagged.
        normalRules = normal.getRule_list();
        refreshnormalgvs();
        //里程碑
        levelRules = level.getRule_list();
        // The whole level section is hidden when no tiers are returned. It is never shown again
        // here if a later load does return tiers.
        if (levelRules != null && !levelRules.isEmpty()) {
            refreshnetgvs();
        } else {
            speedLayout.setVisibility(View.GONE);
        }

        refreshStrings();
    }

    /**
     * Each load resets the grid to the first amount. Its convert method sets selectedRule and
     * refreshes the channel picker for the checked row.
     */
    private void refreshnormalgvs() {
        // The index goes back to 0 so that onClick reads the same row that is marked selected
        // below.
        selectedNormalIndex = 0;
        if (normalRules != null && !normalRules.isEmpty()) {
            normalRules.get(0).setSelect(true);
        }

        // The adapter is created once and reused. Later loads swap the data with replaceAll, so
        // the click handlers keep their targets.
        if (normalAdapter == null) {
            normalAdapter = new CommonRecyclerAdapter<UserWalletRuleListBean>(activity, R.layout.item_wallet_normal, normalRules) {
                @Override
                public void convert(BaseViewHolder2 holder, UserWalletRuleListBean item, int position) {
                    TextView tvGold = holder.getView(R.id.goldTv);

                    // The selected state drives the item background through its state list. The
                    // text shows the amount with two decimals plus the yuan sign.
                    tvGold.setSelected(item.isSelect());
                    tvGold.setText(NumberFormatter.formatTwoDecimals(item.getMoney()) + "元");

                    // Binding the checked row also sets selectedRule and resets the channel
                    // picker. Every rebind after notifyDataSetChanged therefore selects Alipay
                    // again.
                    if (item.isSelect()) {
                        selectedRule = item;

                        //提现方式
                        refreshPayChannels();
                    }

                    // The position comes from convert when the row is bound. notifyDataSetChanged
                    // rebinds every row, which keeps the positions current.
                    tvGold.setOnClickListener(v -> onNormalSelect(position, v));
                }

                // Exactly one row is marked selected. For example, tapping position 2 of 4 sets
                // flags false, false, true, false and stores 2 in selectedNormalIndex.
                private void onNormalSelect(int position, View v) {
                    int size = dataList.size();

                    selectedNormalIndex = position;
                    for (int i = 0; i < size; i++) {
                        dataList.get(i).setSelect(position == i ? true : false);
                    }

                    notifyDataSetChanged();
                }
            };

            // The first load attaches the adapter. Later loads only replace its data.
            normalRecycler.setAdapter(normalAdapter);
        } else {
            normalAdapter.replaceAll(normalRules);
        }
    }

    /**
     * Binds the level tiers. Each row shows a progress bar, a description, the money text and a
     * button whose image level equals withdraw_status. A tap on the button goes to onRuleItemClick
     * with the tier taken from its tag.
     */
    private void refreshnetgvs() {
        if (levelAdapter == null) {
            levelAdapter = new CommonRecyclerAdapter<UserWalletRuleListBean>(activity, R.layout.item_wallet_speed, levelRules) {
                @Override
                public void convert(BaseViewHolder2 holder, UserWalletRuleListBean item, int position) {
                    TextView tvDes = holder.getView(R.id.taskTargetTextTv);
                    ProgressBar pbTask = holder.getView(R.id.taskTargetPb);
                    TextView tvProcess = holder.getView(R.id.taskTargetTipsTv);
                    ImageView ivBtn = holder.getView(R.id.txTargetIv);

                    // The dot marks tiers that are ready to withdraw, which is status 2, the same
                    // status onRuleItemClick treats as withdrawable.
                    holder.setVisible(R.id.dotIv, item.getWithdraw_status() == 2);
                    pbTask.setVisibility(View.VISIBLE);
                    // The bar runs from 0 to the tier's target level. Progress is capped at that
                    // target, so a user at level 12 on a level 10 tier shows a full bar of 10 out
                    // of 10.
                    pbTask.setMax(item.getLevel());
                    pbTask.setProgress(Math.min(item.getUser_level(), item.getLevel()));
                    if (!TextUtils.isEmpty(item.getDescribe_text())) {
                        tvDes.setText(Html.fromHtml(item.getDescribe_text(), Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        tvDes.setText(item.getDescribe());
                    }

                    // The button stays clickable for every status except 3 and 5. Status 5 is the
                    // value onWithdrawResult sets after a submission.
                    ivBtn.setEnabled(item.getWithdraw_status() != 3 && item.getWithdraw_status() != 5 ? true : false);

                    // A failed transfer, status 4, overrides the money text. A missing money text
                    // shows a placeholder.
                    if (item.getWithdraw_status() == 4) {
                        tvProcess.setText("提现失败");
                    } else if (item.getMoney_text() == null || item.getMoney_text().isEmpty()) {
                        tvProcess.setText("???元");
                    } else {
                        tvProcess.setText(item.getMoney_text());
                    }

                    // The drawable's level is the raw status, so the button drawable must define a
                    // level for each status value.
                    ivBtn.setImageLevel(item.getWithdraw_status());
                    ivBtn.setTag(R.id.tagId, item);
                    ivBtn.setOnClickListener(this::onRuleClick);
                }

                private void onRuleClick(View view) {
                    WithdrawWalletView.this.onRuleItemClick(view);
                }
            };

            netRecycler.setAdapter(levelAdapter);
        } else {
            levelAdapter.replaceAll(levelRules);
        }
    }


    /**
     * Fills the notice flipper with one single-line TextView per non-empty tip. If there are no
     * tips, the strip is hidden but keeps its space.
     */
    private void refreshStrings() {
        //提现弹幕
        if (walletBean.getTixian_list() == null || walletBean.getTixian_list().isEmpty()) {
            flipperLayout.setVisibility(View.INVISIBLE);
        } else {
            flipperLayout.setVisibility(View.VISIBLE);

            // The old views are cleared and flipping is stopped before new ones are added, so
            // repeated loads do not pile up duplicate notices.
            noticeFlipper.removeAllViews();
            if (noticeFlipper.isFlipping()) {
                noticeFlipper.stopFlipping();
            }

            List<String> tips = walletBean.getTixian_list();
            for (String tip : tips) {
                // Empty strings are skipped, so they do not leave blank frames in the rotation.
                if (tip.isEmpty()) {
                    continue;
                }
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL);
                TextView tvContent = new TextView(activity);
                tvContent.setText(Html.fromHtml(tip, Html.FROM_HTML_MODE_COMPACT));
                tvContent.setTextColor(Color.parseColor("#6E3C28"));
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tvContent.setMaxLines(1);
                tvContent.setEllipsize(TextUtils.TruncateAt.END);
                tvContent.setLayoutParams(layoutParams);
                noticeFlipper.addView(tvContent);
            }
            noticeFlipper.startFlipping();
        }
    }

    /**
     * Keeps two channels, Alipay with pay type 2 and WeChat with pay type 1. The first call builds
     * the list and the adapter. Later calls only refresh the bound state and nicknames and set
     * Alipay back to checked.
     */
    private void refreshPayChannels() {
        if (walletBean == null) {
            return;
        }

        // The existing items are updated in place, and Alipay is re-checked, because its convert
        // method is what writes selectedPayType and the button tag.
        if (payItems != null && payChannelAdapter != null) {
            for (PayItemBean data : payItems) {
                if (data.getPayType() == 2) {
                    data.setCheck(true);
                    data.setBind(walletBean.isBind_zfb());
                    data.setNickName(walletBean.getZfb_nick_name());
                } else {
                    data.setCheck(false);
                    data.setBind(walletBean.isBind_wx());
                    data.setNickName(walletBean.getUname());
                }
            }

            payChannelAdapter.notifyDataSetChanged();
        } else {
            //提现通道
            payItems = new ArrayList<>();
            // Alipay is added first and checked, so it is the default channel. WeChat shows the
            // user name as its nickname.
            payItems.add(new PayItemBean(2, "支付宝", true, R.mipmap.tx_icon_zfb, R.mipmap.tx_icon_zfb_s, walletBean.isBind_zfb(), walletBean.getZfb_nick_name()));
            payItems.add(new PayItemBean(1, "微信", false, R.mipmap.tx_icon_wx, R.mipmap.tx_icon_wx_s, walletBean.isBind_wx(), walletBean.getUname()));

            // This adapter is built without initial data. The replaceAll call after setAdapter
            // supplies the items.
            payChannelAdapter = new CommonRecyclerAdapter<PayItemBean>(activity, R.layout.item_withdraw_pay_channel) {
                @Override
                public void convert(BaseViewHolder2 holder, PayItemBean item, int position) {
                    FrameLayout layout = holder.getView(R.id.itemView);
                    ImageView ivIcon = holder.getView(R.id.payIcon);
                    TextView title = holder.getView(R.id.payTitle);
                    ImageView ivCheck = holder.getView(R.id.checkIv);

                    title.setText(item.getTitle());
                    layout.setSelected(item.getCheck());
                    ivCheck.setSelected(item.getCheck());
                    ivIcon.setImageResource(item.getIcon());

                    // Only the checked row writes the shared state: selectedPayType, the binding
                    // label and the withdraw button's tag and text. For example, an unbound Alipay
                    // row gives the label "支付宝账号:未绑定" and a button that reads as a bind action.
                    if (item.getCheck()) {
                        selectedPayType = item.getPayType();
                        if (bindStatusText != null) {
                            String textExtra = "";
                            if (item.getBind()) {
                                textExtra = TextUtils.isEmpty(item.getNickName()) ? "已绑定" : item.getNickName();
                            } else {
                                textExtra = "未绑定";
                            }

                            // The channel's mini icon is drawn to the left of the binding label.
                            bindStatusText.setText(item.getTitle() + "账号:" + textExtra);
                            bindStatusText.setCompoundDrawablesWithIntrinsicBounds(item.getMiniIcon(), 0, 0, 0);
                        }

                        // The button text switches between withdraw and bind. onClick uses this
                        // same tag to decide between binding and submitting.
                        if (withdrawButton != null) {
                            withdrawButton.setTag(R.id.tagId, item);
                            withdrawButton.setText(item.getBind() ? "立即提现" : "立即绑定" + item.getTitle());
                        }
                    }

                    // The click handler captures the position at bind time. notifyDataSetChanged
                    // in the handler rebinds all rows, so the positions stay valid.
                    layout.setOnClickListener(v -> onPayChannelSelect(position, v));
                }

                // Unchecks every channel and then checks the tapped one, so exactly one row ever
                // writes selectedPayType.
                private void onPayChannelSelect(int position, View v) {
                    for (PayItemBean data : dataList) {
                        data.setCheck(false);
                    }
                    dataList.get(position).setCheck(true);
                    notifyDataSetChanged();
                }
            };

            payChannelRecycler.setAdapter(payChannelAdapter);
            payChannelAdapter.replaceAll(payItems);
        }
    }

    /**
     * Opens the SMS verification screen and tags it with the withdrawal position code.
     */
    private void startMessageAuth() {
        Intent intent = new Intent(activity, MessageAuthActivity.class);
        intent.putExtra("position", AdEventCodes.POSITION_WITHDRAW);
        activity.startActivity(intent);
    }

    /**
     * Re-initialises the verification helper after a failure, so the next attempt starts from a
     * fresh state. The server message is then shown.
     */
    public void onPhoneAuthFailed(String msg, int code) {
        if (isActivityGone()) {
            return;
        }
        // Re-initialising here mirrors the first setup in bindViews.
        YiDunAuthUtil.Companion.getInstance().initialize(activity);
        ToastUtils.show(msg);
    }

    /**
     * During a withdrawal, the channel is marked bound locally and the request is resubmitted at
     * once without reloading. Outside a withdrawal, the wallet is reloaded so the channel picker
     * shows the new binding.
     */
    public void onAlipayBindSuccess() {
        if (withdrawing && walletBean != null) {
            walletBean.setBind_zfb(true);
            startWithdrawRequest(1);
        } else {
            getData();
            ToastUtils.show("绑定成功！");
        }
    }

    /**
     * Works like onAlipayBindSuccess for WeChat, but first returns if the activity is gone. The
     * WechatBean argument is not read.
     */
    public void onWechatBindSuccess(WechatBean wechatBean) {
        if (isActivityGone()) {
            return;
        }

        if (withdrawing && walletBean != null) {
            walletBean.setBind_wx(true);
            startWithdrawRequest(1);
        } else {
            getData();
            ToastUtils.show("绑定成功！");
        }
    }

    /**
     * Clears the busy flag before the activity check, so a failed binding always frees the
     * buttons.
     */
    public void onBindFailed() {
        withdrawing = false;
        if (isActivityGone()) {
            return;
        }
        ToastUtils.show("绑定失败！");
    }

    /**
     * Same as onBindFailed, but shows the server's own message.
     */
    public void onBindFailedMsg(String msg) {
        withdrawing = false;
        if (isActivityGone()) {
            return;
        }
        ToastUtils.show(msg);
    }

    /**
     * Sends the token and validate pair from the phone-verification helper to the presenter for
     * checking on the server.
     */
    public void onCaptchaValidated(String captchaData, String validate) {
        if (isActivityGone()) {
            return;
        }
        if (presenter != null) {
            presenter.verifyPhone(captchaData, validate);
        }
    }

    /**
     * Called once the server accepts the captcha. The rule's captcha flag is cleared so
     * canWithdraw moves on to the next check, and the request is resubmitted as type 1.
     */
    public void onCaptchaSuccess() {
        LogUtils.d(logTag, "YiDunVerify Success 服务端校验通过 ");
        if (isActivityGone()) {
            return;
        }

        // Without this reset, canWithdraw would open the captcha again and the withdrawal would
        // loop.
        if (selectedRule != null) {
            selectedRule.setIs_verify_captcha(false);
        }
        startWithdrawRequest(1);
    }

    /**
     * Stores whether the captcha attempt limit has been reached. Once it has, canWithdraw shows
     * the stored text and stops before starting another captcha.
     */
    public void onReportCaptchaError(YiDunVerifyErrorBean bean) {
        LogUtils.d(logTag, "YiDunVerify reportYiDunVerifyErrorSuccess");
        if (isActivityGone()) {
            return;
        }

        // Nothing is updated when either the report or the wallet is missing.
        if (bean != null && walletBean != null) {
            boolean isCaptchaVerifyOut = bean.isCaptchaVerifyOut();
            walletBean.setCaptcha_verify_out(isCaptchaVerifyOut);
            // The captcha instance is destroyed once the limit is hit. Any exception from that
            // call is only printed, so the report is still applied.
            if (isCaptchaVerifyOut) {
                // 校验次数超限，销毁验证码实例
                try {
                    Captcha.getInstance().destroy();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(bean.getCaptchaVerifyOutText())) {
                String tip = bean.getCaptchaVerifyOutText();
                walletBean.setCaptcha_verify_out_text(tip);
                ToastUtils.show(tip);
            }

            LogUtils.d(logTag, "YiDunVerify isCaptchaVerifyOut = " + isCaptchaVerifyOut + " tips = " + bean.getCaptchaVerifyOutText());
        }

    }

    /**
     * Builds and shows one of several message dialogs, chosen by dialogType. Type 0 asks for a
     * WeChat binding. Types 1 and 3 point to tasks. Type 4 is the risk dialog, which cannot be
     * cancelled and exits the app. Type 6 is the daily limit, and type 8 is submitted. Types 2, 5
     * and any other value are plain failure notices. msg only replaces the text for types 4 and 6,
     * and only when it is non-empty.
     */
    public void showWithdrawDialog(int dialogType, String msg) {
        CloseableDialog closeableDialog = new CloseableDialog(activity, true);
        // The risk dialog cannot be dismissed by back or by an outside tap, so the user can only
        // close it or exit.
        if (dialogType == 4) {
            closeableDialog.setCancelable(false);
            closeableDialog.setCanceledOnTouchOutside(false);//点击外部不能取消
        } else {
            closeableDialog.setCancelable(true);
            closeableDialog.setCanceledOnTouchOutside(true);//点击外部可以取消
        }

        View dialogView = View.inflate(activity, R.layout.dialog_withdraw, null);
        // The busy flag is captured when the dialog is built, because later callbacks may clear
        // withdrawing before the user taps.
        final boolean openAnswer = withdrawing;
        TextView tvTitle = dialogView.findViewById(R.id.titleTv);
        TextView tvContent = dialogView.findViewById(R.id.contentTv);
        ImageView ivClose = dialogView.findViewById(R.id.close_btn);
        TextView commitBtn = dialogView.findViewById(R.id.submitBtnTv);
        //绑定微信
        if (dialogType == 0) {
            commitBtn.setText("立即绑定");
            tvContent.setText("红包直接提现至微信账户\n请先绑定微信");
        } else if (dialogType == 1) {       //余额不足
            commitBtn.setText("做任务");
            tvContent.setText("账户余额不足");
        } else if (dialogType == 3) {       //任务未完成
            commitBtn.setText("做任务");
            tvContent.setText("请先完成任务");
        } else if (dialogType == 2) {       //提交失败
            commitBtn.setText("知道了");
            tvContent.setText("提交失败，请稍后再试\n如有疑问，可联系客服");
        } else if (dialogType == 4) {       //风险账号
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText("温馨提示");
            commitBtn.setText("退出App");
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            if (TextUtils.isEmpty(msg)) {
                tvContent.setText("系统检测账号状态异常");
            } else {
                tvContent.setText(msg);
            }
        } else if (dialogType == 5) {       //账号状态异常
            commitBtn.setText("知道了");
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvContent.setText("系统检测账号状态异常，提现失败！\n如有疑问请联系软件下方客服QQ反馈。");
        } else if (dialogType == 6) {       //提现次数超过限制
            commitBtn.setText("好的");
            if (TextUtils.isEmpty(msg)) {
                tvContent.setText("今日提现次数超过限制！请明日再来");
            } else {
                tvContent.setText(msg);
            }
        } else if (dialogType == 8) {       //提交成功
            commitBtn.setText("知道了");
            tvContent.setText("提款申请提交成功\n请稍后查看你的微信余额");
        } else {
            commitBtn.setText("知道了");
            tvContent.setText("提交失败，请稍后再试\n如有疑问，可联系客服");
        }

        // After the type-specific action, every button tap ends by dismissing the dialog. Types 2,
        // 5, 6 and other values only dismiss.
        commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 starts the WeChat binding directly from the dialog.
                if (dialogType == 0) {
                    if (presenter != null) {
                        presenter.bindWechat();
                    }
                } else if (dialogType == 4) {
                    //退出app
                    AppManager.getInstance().exitApp();
                } else if (dialogType == 8) {
                    // 返回
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                } else if (dialogType == 1 || dialogType == 3) {
                    // The task dialogs open the answer screen only if a withdrawal was in progress
                    // when they were built. In both cases they then leave the wallet screen.
                    if (openAnswer) {
                        if (activity != null) {
                            activity.startActivity(new Intent(activity, AnswerActivity.class));
                        }
                    }
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }

                closeableDialog.dismiss();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeableDialog.dismiss();
            }
        });
        // The view is set before the activity check, and the dialog is shown only while the
        // activity is still alive.
        closeableDialog.setView(dialogView);

        if (isActivityGone()) {
            return;
        }

        closeableDialog.show();
    }

    /**
     * Shows the amount credited, plus either the next tier's task text or an all-done text. It
     * uses the channel of the last request to pick the icon and the default hint.
     */
    private void showWithdrawSuccessDialog(UserWithdrawResultBean bean) {
        CloseableDialog closeableDialog = new CloseableDialog(activity, true);
        closeableDialog.setCanceledOnTouchOutside(true);

        View dialogView = View.inflate(activity, R.layout.dialog_withdraw_cash, null);
        TextView tvTitle = dialogView.findViewById(R.id.titleTv);
        TextView tvMoney = dialogView.findViewById(R.id.moneyTv);
        ImageView ivClose = dialogView.findViewById(R.id.close_btn);
        ImageView ivCommit = dialogView.findViewById(R.id.submitIv);
        TextView tvTitle2 = dialogView.findViewById(R.id.targetTv);
        TextView tvContent = dialogView.findViewById(R.id.tipsTv);
        TextView tvDesc = dialogView.findViewById(R.id.desTv);
        ImageView ivTop = dialogView.findViewById(R.id.topIv);

        // Each server text falls back to a built-in default when empty.
        tvTitle.setText(TextUtils.isEmpty(bean.getWithdraw_tips1()) ? "提现已到账" : bean.getWithdraw_tips1());
        // Channel 1 shows the WeChat art, and any other value shows Alipay.
        ivTop.setImageResource(withdrawChannel == 1 ? R.mipmap.dialog_icon_wechat_top : R.mipmap.icon_zhifubao_156);
        tvDesc.setText(TextUtils.isEmpty(bean.getWithdraw_tips2()) ?
                "请至" + (withdrawChannel == 1 ? "微信" : "支付宝") + "余额查看，1小时到账"
                : bean.getWithdraw_tips2());

        // The amount is shown as the server sent it, with a plus sign in front.
        tvMoney.setText("+" + bean.getMoney());
        // A non-empty withdraw_tips means a new tier task is available, and it becomes the
        // headline. Otherwise the text says that all tasks are complete.
        if (!TextUtils.isEmpty(bean.getWithdraw_tips())) {
            tvContent.setText("收到一个新的提现任务");
            tvTitle2.setText(bean.getWithdraw_tips());
        } else {
            tvContent.setText("提现任务");
            tvTitle2.setText("已全部完成");
        }

        ivClose.setOnClickListener(view -> closeableDialog.dismiss());
        ivCommit.setOnClickListener(view -> onAnswerQuizClick(closeableDialog, view));

        closeableDialog.setView(dialogView);
        closeableDialog.show();
    }

    // 关闭弹窗并跳转到答题页
    private void onAnswerQuizClick(CloseableDialog closeableDialog, View view) {
        // The dialog is dismissed before navigating. The answer screen is started first and the
        // wallet is closed afterwards, so the user lands on the new screen.
        closeableDialog.dismiss();
        if (activity != null) {
            Intent intent = new Intent(activity, AnswerActivity.class);
            activity.startActivity(intent);
        }

        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /**
     * Starts the one-tap phone verification. ClickGuard drops repeat taps that come too close
     * together. The callback sends a complete token pair to the server and anything else to the
     * SMS screen.
     */
    private void startPhoneVerify() {
        if (isActivityGone()) {
            return;
        }
        // A blocked tap returns without any state change, so withdrawing stays as it was.
        if (!ClickGuard.canEnableClick()) {
            return;
        }
        YiDunAuthUtil.Companion companion = YiDunAuthUtil.Companion;
        // The callback is set before startLogin, so the result cannot arrive before a handler is
        // in place.
        companion.getInstance().setCallback((result, validate) -> onYiDunTokenResult(result, validate));
        companion.getInstance().startLogin();

    }

    /**
     * Both strings must be non-empty to go to server verification. If either is empty, the flow
     * falls back to SMS verification.
     */
    private Unit onYiDunTokenResult(String result, String validate) {
        if (!TextUtils.isEmpty(result) && !TextUtils.isEmpty(validate)) {
            onCaptchaValidated(result, validate);
        } else {
            onNeedMessageAuth("", "");
        }

        // The Kotlin function type expects a Unit result, and null is returned in its place.
        return null;
    }

    /**
     * Opens the SMS verification screen if the activity is still alive. The two arguments are not
     * used.
     */
    public void onNeedMessageAuth(String result, String validate) {
        if (isActivityGone()) {
            return;
        }
        startMessageAuth();
    }

    /**
     * A shortcut for showWithdrawDialog with no custom message, so the default text for each type
     * is used.
     */
    public void showTipDialog(int dialogType) {
        showWithdrawDialog(dialogType, "");
    }

    /**
     * Shown before the captcha for large withdrawals. Its text comes from the wallet's zysm HTML,
     * and its button dismisses the dialog and then starts the captcha.
     */
    private void showVerifyDialog() {
        CloseableDialog closeableDialog = new CloseableDialog(activity, true);
        closeableDialog.setCanceledOnTouchOutside(true);//点击外部可以取消
        View dialogView = View.inflate(activity, R.layout.dialog_withdraw_verify, null);
        TextView tvTips = dialogView.findViewById(R.id.tv_msg);
        Button commitBtn = dialogView.findViewById(R.id.verify_btn);
        ImageView ivClose = dialogView.findViewById(R.id.closeIv);

        // If no zysm text is present, the layout's default message stays.
        if (walletBean != null && !TextUtils.isEmpty(walletBean.getZysm())) {
            tvTips.setText(Html.fromHtml(walletBean.getZysm()));
        }

        commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeableDialog != null) {
                    closeableDialog.dismiss();
                }
                startCaptchaVerify();
            }
        });

        ivClose.setOnClickListener(view -> onDialogCloseClick(closeableDialog, view));
        closeableDialog.setView(dialogView);
        if (!closeableDialog.isShowing()) {
            closeableDialog.show();
        }
    }

    /**
     * Closing the verify dialog counts as cancelling the withdrawal, so the busy flag is released.
     */
    private void onDialogCloseClick(CloseableDialog closeableDialog, View view) {
        withdrawing = false;
        if (closeableDialog != null) {
            closeableDialog.dismiss();
        }
    }

    /**
     * Starts the captcha for the selected rule. The listener is created once and reused on later
     * calls. A non-empty validate result goes to the server check, which should lead to
     * onCaptchaSuccess. An empty one is reported as an error, which should lead to
     * onReportCaptchaError.
     */
    private void startCaptchaVerify() {
        AppConfig.getInstance().setCaptchaShowing(true);
        // The listener is lazily created and kept in a field, so repeated captchas share one
        // instance.
        if (captchaListener == null) {
            captchaListener = new CaptchaListener() {
                @Override
                public void onClose(Captcha.CloseType closeType) {
                    if (closeType == Captcha.CloseType.USER_CLOSE) {
                        //用户主动关闭验证码
                        withdrawing = false;
                        LogUtils.d(logTag, "YiDunVerify onClose 用户关闭验证码 ");
                    } else if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        //验证成功后自动关闭验证码的弹窗
                        LogUtils.d(logTag, "YiDunVerify onClose 校验通过，流程自动关闭 ");
                    } else if (closeType == Captcha.CloseType.TIP_CLOSE) {
                        withdrawing = false;
                        LogUtils.d(logTag, "YiDunVerify onClose loading关闭");
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    LogUtils.d(logTag, "YiDunVerify code = " + code + " msg = " + msg);
                }

                @Override
                public void onReady() {
                    LogUtils.d(logTag, "YiDunVerify onReady");
                }

                @Override
                public void onValidate(String result, String validate, String msg) {
                    LogUtils.d(logTag, "YiDunVerify result = " + result + " validate = " + validate + " msg = " + msg);
                    // A user close or a tip close releases the busy flag. A close after a
                    // successful check keeps the flag, because the server check is still pending.
                    if (!TextUtils.isEmpty(validate)) {
                        LogUtils.d(logTag, "YiDunVerify 验证成功 ");
                        if (presenter != null && selectedRule != null) {
                            presenter.checkCaptcha(validate, selectedRule.getCaptcha_id());
                        }

                    } else {
                        LogUtils.d(logTag, "YiDunVerify 验证失败 ");
                        if (presenter != null) {
                            presenter.reportCaptchaError();
                        }
                    }
                }
            };
        }

        // With no captcha id, no captcha is started. Only the showing flag set above stays on
        // until onDestroy.
        if (selectedRule == null || TextUtils.isEmpty(selectedRule.getCaptcha_id())) {
            return;
        }
        String captchaId = selectedRule.getCaptcha_id();
        // The full captcha mode is used only when verify_mode matches the enum's own name. Any
        // other value, including null, uses the no-sense mode.
        boolean isModeCaptcha = CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString().equals(selectedRule.getVerify_mode());
        LogUtils.d(logTag, "YiDunVerify captchaId = " + captchaId + " isModeCaptcha = " + isModeCaptcha);
        // The configuration pairs the rule's captcha id with the shared listener, uses the small
        // size and sets a timeout of 10000.
        CaptchaConfiguration config = new CaptchaConfiguration.Builder().
                captchaId(captchaId). // 设置验证码ID
                size("small"). // 验证码大小
                mode(isModeCaptcha ? CaptchaConfiguration.ModeType.MODE_CAPTCHA : CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE).//验证码显示策略
                listener(captchaListener). // 设置验证码回调监听器
                timeout(10000). // 设置超时时间
                build(activity); // 传入当前Context创建配置对象
        // A new configuration is passed to init on every call, and validate shows the captcha.
        Captcha.getInstance().init(config).validate();
    }

    /**
     * Maps withdraw errors to dialogs. Code 11007 opens the risk dialog that exits the app. Code
     * 11004 opens the daily-limit dialog. Any other code shows the message as a toast.
     */
    public void onWithdrawError(int code, String msg) {
        withdrawing = false;
        if (isActivityGone()) {
            return;
        }
        // The server message, if present, replaces the default text of the chosen dialog.
        if (code == 11007) {
            showWithdrawDialog(4, msg);
        } else if (code == 11004) {
            showWithdrawDialog(6, msg);
        } else {
            ToastUtils.show(msg);
        }
    }

    /**
     * Returns null until initView has run.
     */
    public View getRootView() {
        return rootLayout;
    }

    /**
     * Delivered on the main thread. A skipped reward ad sets jlsp_num back to 1, so the next
     * prepay reply plays the video again instead of retrying.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdSkipEvent(AdSkipEvent event) {
        if (selectedRule != null) {
            selectedRule.setJlsp_num(1);
        }
    }

    /**
     * Counts wallet ad triggers per day in shared preferences. The interstitial is shown only when
     * the stored count is exactly 2 on the same day, and the count grows by 1 on every call. For
     * example, with counts 1, 2 and 3 on one day, only the call that reads 2 shows the ad.
     */
    private void showAd() {
        // When isSameDay(6) reports false, the count goes back to 1 and today's date is stored.
        if (!AdLimitHelper.isSameDay(6)) {
            SpHelper.INSTANCE.putInt("KEY_AD_USERWALLETVIEW_NUM", 1);
            SpHelper.INSTANCE.putString("KEY_AD_USERWALLETVIEW", AdLimitHelper.getToday());
        }
        // host is used here without a null check, unlike the other host calls.
        if (AdLimitHelper.isSameDay(6) && SpHelper.INSTANCE.getInt("KEY_AD_USERWALLETVIEW_NUM", 1) == 2) {
            host.showInterstitialAd();
            SpHelper.INSTANCE.putInt("KEY_AD_USERWALLETVIEW_NUM", SpHelper.INSTANCE.getInt("KEY_AD_USERWALLETVIEW_NUM", 1) + 1);
        } else {
            SpHelper.INSTANCE.putInt("KEY_AD_USERWALLETVIEW_NUM", SpHelper.INSTANCE.getInt("KEY_AD_USERWALLETVIEW_NUM", 1) + 1);
        }
    }

    /**
     * Must be paired with initView so EventBus drops its reference to this view. It also clears
     * the captcha-showing flag set in startCaptchaVerify.
     */
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        AppConfig.getInstance().setCaptchaShowing(false);
    }

    /**
     * Lets the host resubmit with an explicit request type, which goes through the same checks as
     * every other submission.
     */
    public void retrySubmit(int alipay) {
        startWithdrawRequest(alipay);
    }

    // 校验是否可以提现，不满足时给出对应提示或进入验证流程
    private boolean canWithdraw() {
        // The checks run in a fixed order: data present, rules non-empty, balance, captcha, phone,
        // then account status. The first failure shows its prompt or starts its verification and
        // returns false. The success callbacks of each verification call startWithdrawRequest
        // again, which repeats these checks.
        if (walletBean == null || selectedRule == null || walletBean.getNormal_withdraw() == null) {
            showTipDialog(2);
            return false;
        }

        // The check uses the rule list from the wallet, not normalRules, so a tier can be refused
        // when the normal list is empty.
        List<UserWalletRuleListBean> goldTxRules = walletBean.getNormal_withdraw().getRule_list();
        double gold = selectedRule.getMoney();       //提现金额

        if (goldTxRules == null || goldTxRules.isEmpty()) {
            showTipDialog(2);
            return false;
        }

        // Any amount larger than the balance is refused with the type 1 dialog. For example, a 0.3
        // rule with a 0.25 balance fails here.
        if (gold > walletBean.getMoney()) {
            showTipDialog(1);
            return false;
        }

        //需要验证码校验
        if (selectedRule.isIs_verify_captcha()) {
            // On the first pass, a type "1" withdraw is sent directly. A prepay reply then retries
            // with type 2 through onWithdrawResult, and that retry reaches the captcha branch
            // below.
            if (firstTime) {
                if (presenter != null) {
                    presenter.withdraw(selectedRule.getWithdraw_id() + "", "1", withdrawChannel + "");
                }
                return false;
            }

            // Once the attempt limit has been reported, no captcha is started, and only the stored
            // limit text is shown.
            if (walletBean.isCaptcha_verify_out()) {
                ToastUtils.show(walletBean.getCaptcha_verify_out_text());
                return false;
            }

            // Large withdrawals go through the explanation dialog before the captcha. Others open
            // the captcha directly.
            if (selectedRule.isIs_big()) {
                showVerifyDialog();
            } else {
                startCaptchaVerify();
            }
            return false;
        }

        //手机二次验证
        if (selectedRule.getIs_verify_phone() != 0) {
            // Any non-zero is_verify_phone triggers phone verification. onPhoneVerified later sets
            // it to 0.
            startPhoneVerify();
            return false;
        }

        //状态异常
        if (walletBean.getStatus() == 2) {
            // An account status of 2 is refused with the type 5 dialog, which reports an abnormal
            // account.
            showTipDialog(5);
            return false;
        }

        return true;
    }

    /**
     * Handles a tier button tap by reading the tier from the view's tag. Status 2 withdraws,
     * status 4 shows the transfer error, and status 1 shows the task-unfinished dialog. Other
     * statuses do nothing.
     */
    private void onRuleItemClick(View view) {
        UserWalletRuleListBean item = (UserWalletRuleListBean) view.getTag(R.id.tagId);
        selectedRule = item;
        // The busy flag is set before any branch runs, so binding callbacks that fire during
        // startWithdrawFlow see a withdrawal in progress.
        withdrawing = true;

        if (item.getWithdraw_status() == 2) {    //提现
            startWithdrawFlow();
        } else if (item.getWithdraw_status() == 4) {       //失败提示弹出
            showTransferFailedTip(item.getWithdraw_error_msg());
        } else if (item.getWithdraw_status() == 1) {       //未满足提现条件
            showTipDialog(3);
        }
        // The flag is kept only for status 2. For the dialog branches it is cleared after the
        // dialogs are built, so their task buttons still open the answer screen.
        if (item.getWithdraw_status() != 2) {
            withdrawing = false;
        }
    }

    /**
     * Shows the server's failure message in the host's rule dialog. Nothing happens without a
     * host.
     */
    private void showTransferFailedTip(String error_msg) {
        if (host != null) {
            RuleBean bean = new RuleBean();
            bean.setTitle("转账失败");
            bean.setContent(error_msg);

            host.showRuleDialog(bean);
        }
    }

    /**
     * Sends a withdraw request with the given type only after canWithdraw passes. The rule id, the
     * type and withdrawChannel are all sent as strings.
     */
    private void startWithdrawRequest(int type) {
        if (canWithdraw()) {
            if (presenter == null || selectedRule == null) {
                return;
            }

            // A passing type 1 request sets firstTime back to true, so the next captcha-protected
            // request starts again with a direct type "1" request.
            if (type == 1) {
                firstTime = true;
            }

            presenter.withdraw(selectedRule.getWithdraw_id() + "", type + "", withdrawChannel + "");
        }
    }

}
