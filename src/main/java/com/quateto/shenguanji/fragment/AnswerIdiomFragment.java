/*
 * Drives the idiom answering screen: an AnswerPresenter builds the views and loads data, then
 * reports results back through the LiveRoomListener callbacks, each of which opens a dialog,
 * toast, ad or activity. Choices made in those dialogs either call the presenter again or show a
 * reward ad, and the follow-up to an ad runs later in onContinueEvent, picked by the ad position
 * code and using values parked in pendingRedPackValue and pendingText. A second chain handles cash
 * upgrades through the take-money dialog, TxDTUpgradeHelper, a phone-state permission request and
 * the withdraw dialog, with BindWXEvent and UserVerifyEvent feeding the helper. EventBus
 * registration spans onCreate to onDestroy.
 */
package com.quateto.shenguanji.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.quateto.base.BaseFragment;
import com.quateto.market.fragment.IdiomGuideDialogFragment;
import com.quateto.shenguanji.R;
import com.quateto.shenguanji.activity.LotteryActivity;
import com.quateto.shenguanji.dialog.OpenLevelDialogFragment;
import com.quateto.shenguanji.dialog.RandomRedPackDialogFragment;
import com.quateto.shenguanji.dialog.ShowRedPackDialogFragment;
import com.quateto.shenguanji.dialog.TxTaskDialogFragment;
import com.quateto.shenguanji.dialog.WithdrawalResultDialogFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter;
import com.garrilix.answerqy.ui.dialog.AddLifeDialogFragment;
import com.garrilix.answerqy.ui.dialog.TakeMoneySuccessDialog;
import com.garrilix.answerqy.ui.dialog.WithdrawSuccessDialog;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.LevelBean;
import com.garrilix.common.bean.LiveBean;
import com.garrilix.common.bean.LiveInfoBean;
import com.garrilix.common.bean.RedPackageBean;
import com.garrilix.common.bean.UserUpgradeBean;
import com.garrilix.common.bean.UserWithdrawResultBean;
import com.garrilix.common.bean.WinningProbabilityBean;
import com.garrilix.common.event.AdEventCodes;
import com.garrilix.common.event.ContinueEvent;
import com.garrilix.common.event.UserVerifyEvent;
import com.garrilix.common.event.BindWXEvent;
import com.garrilix.common.helper.txauth.MessageAuthActivity;
import com.garrilix.common.helper.txauth.TxDTUpgradeHelper;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdLimitHelper;
import unnamed.AdListenerAdapter;
import unnamed.AnswerPresenter;
import unnamed.Analytics;
import unnamed.BaseRunnable;
import unnamed.ClickGuard;
import unnamed.DensityUtil;
import unnamed.DialogStatsHelper;
import unnamed.LiveRoomListener;
import unnamed.Logger2;
import unnamed.RewardTaskController;
import unnamed.SpHelper;
import unnamed.ToastUtils;
import unnamed.UiThreads;
import unnamed.VoidAction;

public class AnswerIdiomFragment extends BaseFragment implements LiveRoomListener {

    /**
     * Serves both as the log tag and as the fragment tag for every dialog shown through the child
     * fragment manager.
     */
    private String tag = "AnswerFragment";
    private FragmentActivity activity;
    IdiomGuideDialogFragment guideDialog;
    private AddLifeDialogFragment addLifeDialog;
    private OpenLevelDialogFragment openLevelDialog;
    private RandomRedPackDialogFragment randomRedPackDialog;
    private WithdrawalResultDialogFragment withdrawalResultDialog;
    private ShowRedPackDialogFragment showRedPackDialog;
    private TxTaskDialogFragment txTaskDialog;
    private AnswerPresenter answerPresenter;
    private View headerView;
    // Red pack value waiting for the reward ad to finish before it is opened
    private int pendingRedPackValue;
    /**
     * Answer text waiting for the ANSWER_REWARD ad to finish; onContinueEvent passes it to
     * openAnswerRed and then resets it to an empty string so it is opened only once.
     */
    private String pendingText;
    private ActivityResultLauncher<Intent> lotteryLauncher;
    private ActivityResultLauncher<String> permissionLauncher;
    private TxDTUpgradeHelper txUpgradeHelper;
    /**
     * Holds the upgrade result shown in the take-money dialog, so onTxAuthResult can hand it to
     * the helper once the dialog reports back.
     */
    private UserUpgradeBean upgradeBean;
    private View bottomView;
    private BestInterFullRewardAdPresenter rewardAdPresenter;

    /**
     * The granted flag is not consulted; the helper is started either way, as in the
     * already-granted branch of checkPhonePermission.
     */
    private void onPermissionResult(Boolean granted) {
        if (txUpgradeHelper != null) txUpgradeHelper.start();
    }

    /**
     * The ad presenter is fetched lazily and kept. The controller gets 5000 and the position code,
     * which are the same type and position values onContinueEvent checks before running the
     * follow-up for that code.
     */
    private void showRewardAd(final int type) {
        if (this.rewardAdPresenter == null) {
            this.rewardAdPresenter = BestInterFullRewardAdPresenter.Companion.getInstance(this.activity);
        }
        // 5000 matches the event type that onContinueEvent requires, so only events carrying it
        // reach the position switch.
        final RewardTaskController controller = new RewardTaskController(this.activity, 5000);
        controller.setTaskInfo(type, "", "");
        controller.setCallback(null);
        this.rewardAdPresenter.showAd(this.activity, controller.getTitle(), new AdListenerAdapter(controller) {});
    }

    /**
     * Returns early unless ClickGuard.canShowDialog5 allows it. The dialog is created once and
     * reused, and it is shown only if it is not already showing.
     */
    private void showOpenLevelDialog(final LevelBean levelBean) {
        if (!ClickGuard.canShowDialog5()) {
            return;
        }
        if (this.openLevelDialog == null) {
            this.openLevelDialog = OpenLevelDialogFragment.newInstance();
        }
        if (!this.openLevelDialog.isShowing()) {
            this.openLevelDialog.show(this.getChildFragmentManager(), this.tag, levelBean);
        }
        // Set on every call, including when the dialog was already showing, so its action always
        // goes to onLevelAction.
        this.openLevelDialog.setCallback(this::onLevelAction);
    }

    /**
     * Stores the upgrade result before showing the popup, because the popup's callback
     * (onTxAuthResult) reads upgradeBean rather than receiving it.
     */
    private void showTakeMoneySuccessDialog(final UserUpgradeBean upgradeResult) {
        if (this.isInactive()) return;
        this.upgradeBean = upgradeResult;
        XPopup.Builder builder = new XPopup.Builder(this.activity);
        builder.popupAnimation(PopupAnimation.ScaleAlphaFromCenter);
        builder.isRequestFocus(false);
        builder.dismissOnBackPressed(false);
        builder.isDestroyOnDismiss(true);
        builder.isClickThrough(false);
        builder.isCenterHorizontal(false);
        builder.dismissOnTouchOutside(false);
        builder.maxWidth(DensityUtil.getScreenWidth(this.activity));
        // Money is turned into text by string concatenation, so a double such as 1.5 appears as
        // "1.5".
        TakeMoneySuccessDialog dialog = new TakeMoneySuccessDialog(this.activity, "" + upgradeResult.getMoney(), this::onTxAuthResult);
        builder.asCustom(dialog);
        dialog.show();
    }

    /**
     * On success it only prepares the helper with its callback and the stored upgrade; the helper
     * is started later, when onTxDialogAction receives action 2. On failure it reloads the upgrade
     * with ("0", "2"). It returns null to satisfy the Unit return type of the callback.
     */
    private Unit onTxAuthResult(final Boolean success) {
        if (success) {
            if (this.txUpgradeHelper == null) {
                this.txUpgradeHelper = new TxDTUpgradeHelper(this.activity);
            }
            this.txUpgradeHelper.setCallback(this::onTxDialogAction);
            this.txUpgradeHelper.setUpgradeBean(this.upgradeBean);
        } else if (this.answerPresenter != null) {
            this.answerPresenter.loadUserUpgrade("0", "2");
        }
        return null;
    }

    /**
     * Action 1 with a withdraw result shows the success dialog with type 3; action 2 goes through
     * the phone-state permission check that ends in txUpgradeHelper.start(); action 3 opens
     * MessageAuthActivity, whose position code is the one onUserVerityEvent waits for. Any other
     * action does nothing.
     */
    private Unit onTxDialogAction(final Integer what, final Object extra) {
        if (what == 1 && extra instanceof UserWithdrawResultBean) {
            final UserWithdrawResultBean result = (UserWithdrawResultBean) extra;
            // Status is derived from the payout type: txType 2 gives status 0, and any other
            // value, such as 1, gives status 1.
            this.showWithdrawSuccessDialog("" + result.getMoney(), 3, (result.getTxType() == 2) ? 0 : 1);
        } else if (what == 2) {
            this.checkPhonePermission();
        } else if (what.equals(3)) {
            if (!this.isInactive()) {
                final Intent intent = new Intent(this.activity, MessageAuthActivity.class);
                intent.putExtra("position", AdEventCodes.BUBBLE_REWARD_UPGRADE);
                this.startActivity(intent);
            }
        }
        return null;
    }

    /**
     * When the permission is missing, the launcher's result arrives in onPermissionResult, which
     * starts the helper. When it is already granted, the helper is started directly if it exists.
     */
    private void checkPhonePermission() {
        if (ContextCompat.checkSelfPermission(this.activity, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
            this.permissionLauncher.launch("android.permission.READ_PHONE_STATE");
        } else if (this.txUpgradeHelper != null) {
            this.txUpgradeHelper.start();
        }
    }

    private void showWithdrawSuccessDialog(final String money, final int type, final int status) {
        XPopup.Builder builder = new XPopup.Builder(this.activity);
        builder.popupAnimation(PopupAnimation.ScaleAlphaFromCenter);
        builder.isRequestFocus(false);
        builder.dismissOnBackPressed(false);
        builder.isDestroyOnDismiss(true);
        builder.isClickThrough(false);
        builder.isCenterHorizontal(false);
        builder.dismissOnTouchOutside(false);
        // The popup is kept narrower than the screen by 40 dp converted through DensityUtil,
        // unlike the take-money popup, which may use the full screen width.
        builder.maxWidth(DensityUtil.getScreenWidth(this.activity) - DensityUtil.dp2px(this.activity, 40.0f));
        builder.shadowBgColor(Color.parseColor("#bb000000"));
        WithdrawSuccessDialog dialog = new WithdrawSuccessDialog(this.activity, money, type, status, accepted -> this.onWithdrawDialogResult(type, accepted));
        builder.asCustom(dialog);
        dialog.show();
    }

    /**
     * Only type 3 triggers a reload, with ("1", "2"). In the shown code the dialog is always
     * opened with type 3, so closing it always reloads the upgrade, whatever the value of
     * accepted.
     */
    private Unit onWithdrawDialogResult(final int type, final Boolean accepted) {
        if (type == 3 && this.answerPresenter != null) {
            this.answerPresenter.loadUserUpgrade("1", "2");
        }
        return null;
    }

    /**
     * The lottery result itself is ignored; returning from LotteryActivity just reloads the answer
     * page while the fragment is still active.
     */
    private void onLotteryResult(final ActivityResult result) {
        if (this.answerPresenter != null && !this.isInactive()) {
            this.answerPresenter.loadAnswerPage();
        }
    }

    private void showToast(final String message) {
        // The layout is inflated without a parent because it is handed to ToastUtils as a
        // standalone toast view.
        final View view = LayoutInflater.from(this.activity).inflate(R.layout.view_toast_tips, null);
        final TextView textView = (TextView) view.findViewById(R.id.textView);
        textView.setText(message);
        ToastUtils.showView(this.activity, view);
    }

    /**
     * Handles the add-life dialog: 0 stops the presenter while the answer view is VISIBLE (value
     * 0); 1 reloads lives; 2 shows the ADD_LIFE reward ad, after which onContinueEvent reloads
     * lives; 3 opens LotteryActivity, whose return reloads the answer page.
     */
    private void onAddLifeAction(final int action) {
        if (action == 0) {
            // bottomView comes from the presenter in onCreateView and can be null there, so this
            // branch relies on the view having been created.
            if (this.bottomView.getVisibility() == 0) {
                this.pausePresenterTask();
            }
        } else if (action == 1) {
            if (this.answerPresenter != null) {
                this.answerPresenter.loadLive();
            }
        } else if (action == 2) {
            this.showRewardAd(AdEventCodes.ADD_LIFE);
        } else if (action == 3) {
            if (this.lotteryLauncher != null) {
                final Intent intent = new Intent(this.activity, LotteryActivity.class);
                this.lotteryLauncher.launch(intent);
            }
        }
    }

    /**
     * Only action 1 does anything: it shows the upgrade reward ad, and onContinueEvent then
     * requests the upgrade with ("1", "1").
     */
    private void onLevelAction(final int action) {
        if (action == 1) {
            this.showRewardAd(AdEventCodes.BUBBLE_REWARD_UPGRADE);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        this.activity = this.getActivity();
        final RelativeLayout relativeLayout = (RelativeLayout) inflater.inflate(R.layout.fragment_answer_layout, container, false);
        this.getArguments();
        (this.answerPresenter = new AnswerPresenter(this.activity, this)).onRestoreState(savedInstanceState);
        this.bottomView = this.answerPresenter.getAnswerView();
        // The side view is added before the answer view, so in the RelativeLayout the answer view
        // is drawn on top where the two overlap.
        this.headerView = this.answerPresenter.getSideView();
        if (this.headerView != null) {
            relativeLayout.addView(this.headerView);
        }
        if (this.bottomView != null) {
            relativeLayout.addView(this.bottomView);
        }
        // Both launchers are registered while the view is being created, before the fragment
        // starts, so they are ready before any dialog callback can launch them.
        this.lotteryLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onLotteryResult);
        this.permissionLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::onPermissionResult);
        Analytics.getInstance().logEvent(AppConfig.EVENT_PAGE, "classic_view");
        return relativeLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.answerPresenter != null) {
            this.answerPresenter.onStart();
        }
        // Increments a stored open counter on each resume, starting from 0 when the key is absent.
        SpHelper.INSTANCE.putInt("KEY_CP_AD_OPEN_ANSWER2", SpHelper.INSTANCE.getInt("KEY_CP_AD_OPEN_ANSWER2", 0) + 1);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.answerPresenter != null) {
            this.answerPresenter.onStop();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate, so no bus events reach this fragment after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
        if (this.answerPresenter != null) {
            this.answerPresenter.onDestroy();
        }
    }

    /**
     * Stops the presenter without the fragment pausing; used when the add-life dialog reports
     * action 0.
     */
    private void pausePresenterTask() {
        if (this.answerPresenter != null) {
            this.answerPresenter.onStop();
        }
    }

    private void resumePresenterTask() {
        if (this.answerPresenter != null) {
            this.answerPresenter.loadWinningProbability();
        }
    }

    private void onTaskFinished() {
        if (this.answerPresenter != null) {
            this.answerPresenter.refreshAnswerPage();
        }
    }

    /**
     * Opens the stored red pack only when a value is pending, then clears it to 0 so a repeated
     * event cannot open it twice; a value of 0 means nothing is pending.
     */
    private void sendPendingRedPack() {
        if (this.answerPresenter != null && this.pendingRedPackValue != 0) {
            this.answerPresenter.openPassRed("" + this.pendingRedPackValue);
            this.pendingRedPackValue = 0;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindWXEvent(final BindWXEvent event) {
        if (this.isInactive()) {
            return;
        }
        // Only codes addressed to the upgrade helper by the type string, and only when the helper
        // exists, are passed on to bind the account.
        if (event != null && !TextUtils.isEmpty(event.getCode()) && TextUtils.equals("TxDTUpgradeHelper", event.getType()) && this.txUpgradeHelper != null) {
            this.txUpgradeHelper.bindWx(event.getCode());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContinueEvent(final ContinueEvent event) {
        if (this.isInactive()) {
            return;
        }
        // Dispatches on the position code the reward ad was shown with. For example, a
        // RANDOM_HONGBAO event sends the value parked by onToggleChanged, and an ADD_LIFE event
        // reloads lives.
        if (event != null && event.getType() == 5000) {
            if (event.getPosition() == AdEventCodes.ADD_LIFE) {
                if (this.answerPresenter != null) {
                    this.answerPresenter.loadLive();
                }
            } else if (event.getPosition() == AdEventCodes.RANDOM_HONGBAO) {
                this.sendPendingRedPack();
            } else if (event.getPosition() == AdEventCodes.WINNING_PROBABILITY) {
                this.resumePresenterTask();
            } else if (event.getPosition() == AdEventCodes.ANSWER_REWARD) {
                if (this.answerPresenter != null && !TextUtils.isEmpty(this.pendingText)) {
                    this.answerPresenter.openAnswerRed(this.pendingText);
                    this.pendingText = "";
                }
            } else if (event.getPosition() == AdEventCodes.BUBBLE_REWARD_UPGRADE && this.answerPresenter != null) {
                this.answerPresenter.loadUserUpgrade("1", "1");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserVerityEvent(final UserVerifyEvent event) {
        if (this.isInactive()) {
            return;
        }
        if (event != null && event.getPosition() == AdEventCodes.BUBBLE_REWARD_UPGRADE) {
            if (this.txUpgradeHelper != null) {
                this.txUpgradeHelper.verify();
            }
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check avoids a second registration if onCreate runs again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initImmersionBar() {
        // White status and navigation bars with dark status bar icons; the 0.2 is the alpha
        // argument to ImmersionBar's statusBarDarkFont.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor("#ffffff").navigationBarColor("#ffffff").statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        Logger2.log(this.tag, "---onVisible---");
        DialogStatsHelper.recordVisible();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        Logger2.log(this.tag, "---onInvisible---");
    }

    @Override
    public void onLevelLoaded(final LevelBean levelBean) {
        this.showOpenLevelDialog(levelBean);
    }

    /**
     * Shows the guide dialog only when ClickGuard.canShowRedPackDialog allows it and it is not
     * already shown; the instance is created once and reused.
     */
    @Override
    public void onDataRefreshed() {
        if (ClickGuard.canShowRedPackDialog()) {
            if (this.guideDialog == null) {
                this.guideDialog = IdiomGuideDialogFragment.newInstance();
            }
            if (!this.guideDialog.isShown()) {
                this.guideDialog.show(this.getChildFragmentManager(), this.tag);
            }
        }
    }

    @Override
    public void onLiveLoaded(final LiveBean liveBean) {
        // A loaded life record only triggers a further load of live info, which is then handled by
        // onLiveInfoLoaded.
        if (this.answerPresenter != null) {
            this.answerPresenter.loadLiveInfo();
        }
    }

    @Override
    public void onRedPackageLoaded(final RedPackageBean redPackage) {
        // Returns early unless ClickGuard.canShowDialog3 allows it. The callback is set on every
        // call so it always belongs to this fragment instance.
        if (!ClickGuard.canShowDialog3()) {
            return;
        }
        if (this.showRedPackDialog == null) {
            this.showRedPackDialog = ShowRedPackDialogFragment.newInstance();
        }
        if (!this.showRedPackDialog.isShowing()) {
            this.showRedPackDialog.show(this.getChildFragmentManager(), this.tag, redPackage);
        }
        this.showRedPackDialog.setCallback(new VoidAction() {
            @Override
            public void perform() {
                if (AnswerIdiomFragment.this.answerPresenter != null) {
                    AnswerIdiomFragment.this.answerPresenter.setLoadingState(true);
                }
                // After a 300 ms delay, and only while AdLimitHelper does not report limit 8, an
                // interstitial is shown through onRefreshRequested and the helper's current count
                // is stored.
                UiThreads.postDelayed(new BaseRunnable() {
                    @Override
                    public void run() {
                        if (!AdLimitHelper.isLimited(8)) {
                            AnswerIdiomFragment.this.onRefreshRequested();
                            SpHelper.INSTANCE.putValue("KEY_CP_AD_PASS_RED", AdLimitHelper.getCount());
                        }
                    }
                }, 300L);
            }
        });
    }

    @Override
    public void onRefreshRequested() {
        if (this.isInactive()) {
            return;
        }
        // Returns early when the fragment is inactive, so the interstitial is never requested for
        // a detached screen.
        InterFullSinglePresenter.Companion.getInstance(this.activity).showAd(1004, this.activity);
    }

    @Override
    public void onLiveInfoLoaded(final LiveInfoBean liveInfo) {
        if (!ClickGuard.canShowDialog2()) {
            return;
        }
        // Status 4 shows only a toast and no dialog; any other status opens or reuses the add-life
        // dialog.
        if (liveInfo.getStatus() == 4) {
            this.showToast("体力值不足");
            return;
        }
        if (this.addLifeDialog == null) {
            this.addLifeDialog = AddLifeDialogFragment.newInstance();
        }
        // The listener is set before the visibility check, so a dialog that is already showing
        // also reports to onAddLifeAction.
        this.addLifeDialog.setListener(this::onAddLifeAction);
        if (!this.addLifeDialog.isShowing()) {
            this.addLifeDialog.showWithInfo(this.getChildFragmentManager(), this.tag, liveInfo);
        }
    }

    @Override
    public void onUserUpgradeLoaded(final UserUpgradeBean upgradeResult) {
        // Up type "1" with money above 0.0, such as 0.3, opens the take-money dialog; with money
        // 0.0 it requests ("1", "2") instead. Any other up type only shows a toast.
        if ("1".equals(upgradeResult.getUp_type())) {
            if (upgradeResult.getMoney() > 0.0) {
                this.showTakeMoneySuccessDialog(upgradeResult);
            } else if (this.answerPresenter != null) {
                this.answerPresenter.loadUserUpgrade("1", "2");
            }
        } else {
            ToastUtils.show("升级成功！");
        }
    }

    @Override
    public void onTextReceived(final String text) {
        // Stored first so the text is available when the ANSWER_REWARD ad's continue event
        // arrives.
        this.pendingText = text;
        this.showRewardAd(AdEventCodes.ANSWER_REWARD);
    }

    /**
     * The value is parked before the dialog opens. Confirming opens it straight away. Cancelling
     * shows a RANDOM_HONGBAO reward ad when not limited, which opens it later through
     * onContinueEvent, or opens it at once when limited.
     */
    @Override
    public void onToggleChanged(final int value, final boolean isLimited) {
        if (!ClickGuard.canShowDialog1() || this.isInactive()) {
            return;
        }
        this.pendingRedPackValue = value;
        if (this.randomRedPackDialog == null) {
            this.randomRedPackDialog = RandomRedPackDialogFragment.newInstance();
        }
        // Replaced on every call because the callback captures this call's value and isLimited;
        // keeping an older callback would open an earlier amount.
        this.randomRedPackDialog.setCallback(new RandomRedPackDialogFragment.RedPackCallback() {
            @Override
            public void onConfirm() {
                if (AnswerIdiomFragment.this.answerPresenter != null) {
                    AnswerIdiomFragment.this.answerPresenter.openRedPackage("" + value);
                    // Cleared only when the presenter exists; otherwise the value stays parked for
                    // sendPendingRedPack.
                    AnswerIdiomFragment.this.pendingRedPackValue = 0;
                }
            }

            @Override
            public void onCancel() {
                if (!isLimited) {
                    AnswerIdiomFragment.this.showRewardAd(AdEventCodes.RANDOM_HONGBAO);
                } else {
                    AnswerIdiomFragment.this.sendPendingRedPack();
                }
                Analytics.getInstance().logEvent(AppConfig.EVENT_PAGE, "classic_cghb_receviebtn_click");
            }
        });
        if (!this.randomRedPackDialog.isShowing()) {
            // The last argument is the inverse of isLimited, so the dialog's own display differs
            // when the ad path is not available.
            this.randomRedPackDialog.show(this.getChildFragmentManager(), this.tag, "闯关成功，获得现金红包", !isLimited);
            Analytics.getInstance().logEvent(AppConfig.EVENT_PAGE, "classic_cghb_view");
        }
    }

    @Override
    public void onStatusChanged(final boolean isLimit, final int task) {
        if (this.isInactive()) {
            return;
        }
        // Shows the task dialog once per allowed call, creating it on first use; its callback
        // refreshes the answer page through onTaskFinished. Both parameters are unused, so any
        // caller gets the same dialog.
        if (ClickGuard.canShowDialog4()) {
            if (this.txTaskDialog == null) {
                (this.txTaskDialog = TxTaskDialogFragment.newInstance()).show(this.getChildFragmentManager(), "TxTaskDialog", true);
            } else if (!this.txTaskDialog.isShowing()) {
                this.txTaskDialog.show(this.getChildFragmentManager(), "TxTaskDialog", true);
            }
            this.txTaskDialog.setCallback(this::onTaskFinished);
        }
    }

    @Override
    public void onWinningProbabilityLoaded(final WinningProbabilityBean winningProbability) {
        if (this.isInactive()) {
            return;
        }
        if (this.withdrawalResultDialog == null) {
            this.withdrawalResultDialog = WithdrawalResultDialogFragment.newInstance();
        }
        // Confirming with type 1 opens the task dialog; any other confirm type, and cancelling,
        // put the presenter into its loading state.
        this.withdrawalResultDialog.setCallback(new WithdrawalResultDialogFragment.WithdrawalCallback() {
            @Override
            public void onConfirm(final int type) {
                if (type == 1) {
                    AnswerIdiomFragment.this.onStatusChanged(false, 0);
                } else if (AnswerIdiomFragment.this.answerPresenter != null) {
                    AnswerIdiomFragment.this.answerPresenter.setLoadingState(true);
                }
            }

            @Override
            public void onCancel() {
                if (AnswerIdiomFragment.this.answerPresenter != null) {
                    AnswerIdiomFragment.this.answerPresenter.setLoadingState(true);
                }
            }
        });
        // The callback above is reset even when the dialog is already shown, but a new result is
        // shown only when it is not.
        if (!this.withdrawalResultDialog.isShown()) {
            this.withdrawalResultDialog.showResult(this.getChildFragmentManager(), this.tag, "", winningProbability);
        }
    }
}
