/*
 * Drives the answer-result panel of the classic quiz mode. It inflates one layout, registers
 * itself as the click listener for the panel's buttons, and fills the header, level progress bars,
 * ad slot and red-packet grid from data the host pushes in. The host must call init first and then
 * setQuestionData; that stores the QuestionIdiomBean which the later updates (showResult,
 * updatePageData, addLife) change and which every header refresh reads. Clicks, timer ends and
 * animation ends call back out through AnswerPresenter, which reloads page, task or red-list data,
 * and through LiveRoomListener for lives, levels, refreshes and the chosen red packet. A
 * CountDownTimer shows the time until the next life, and onDestroyView stops it.
 */
package com.quateto.shenguanji.view;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.bumptech.glide.Glide;
import com.quateto.base.adapter.BaseListAdapter;
import com.quateto.base.adapter.BaseViewHolder2;
import com.quateto.shenguanji.R;
import com.quateto.shenguanji.activity.UserWalletActivity;
import com.garrilix.ad.msdk.presenter.FeedAdNativeSinglePresenter;
import com.garrilix.ad.msdk.presenter.FullScreenPresenter;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.AnswerPageBean;
import com.garrilix.common.bean.AnswerRedBean;
import com.garrilix.common.bean.AnswerResultBean;
import com.garrilix.common.bean.LevelBean;
import com.garrilix.common.bean.LiveBean;
import com.garrilix.common.bean.LiveInfoBean;
import com.garrilix.common.bean.QuestionIdiomBean;
import com.garrilix.common.bean.QuestionsBean;
import com.garrilix.common.bean.RedPackageBean;
import com.garrilix.common.bean.UserProfileBean;
import com.garrilix.common.bean.UserUpgradeBean;
import com.garrilix.common.event.AdEventCodes;

import java.util.List;

import unnamed.AdLimitHelper;
import unnamed.AdSwitchConfig;
import unnamed.AnswerPresenter;
import unnamed.DialogStatsHelper;
import unnamed.FullScreenListener;
import unnamed.LiveRoomListener;
import unnamed.Analytics;
import unnamed.ClickGuard;
import unnamed.Logger2;
import unnamed.NumberFormatter;
import unnamed.SpHelper;
import unnamed.TimeFormatter;
import unnamed.ToastUtils;

/**
 * 经典模式· 答题
 */
public class AnswerDoneView implements View.OnClickListener {
    private static final String TAG = AnswerDoneView.class.getSimpleName();
    private FrameLayout rootLayout;
    private TextView lifeTimeText;
    private TextView lifeSumText;
    private TextView txMoneyText;
    private FrameLayout topRedPackageLayout;
    private TextView redPackageTipsText;
    private TextView levelText;
    private ImageView titleImage;
    private ProgressBar leftProgress;
    private ProgressBar rightProgress;
    private TextView midLevelText;
    private ImageView midLevelImage;
    private TextView pbEndLevelText;
    private ImageView pbEndLevelImage;
    private TextView nextLevelText;
    private ImageView homeImage;
    private ImageView nextImage;
    private ImageView explainImage;
    private TextView getMoneyTipsText;
    private FrameLayout adContainer;
    private View levelLayout;
    private View analyzeLayout;
    private LottieAnimationView clickRightAnim;
    private View openRedLayout;
    private BaseListAdapter<AnswerRedBean> redAdapter;
    private List<AnswerRedBean> redList;
    private AnswerRedBean selectedRed;
    private GridView openRedGrid;
    private FrameLayout moneyAnimLayout;
    private LottieAnimationView addMoneyAnim;
    private TextView addMoneyText;
    /**
     * Seconds left on the life timer. startCountDown sets it, each tick lowers it by one, and
     * refreshHeader compares it with the server value to decide whether to restart the timer.
     */
    private int remainingSeconds;
    /**
     * True while a timer runs. startCountDown returns early while it is set, so cancelCountDown
     * must clear it before a new timer can start.
     */
    private boolean isCounting;
    private CountDownTimer countDownTimer;
    private AnswerPresenter pageCallback;
    /**
     * Shared page data, null until setQuestionData accepts a bean. showResult, updatePageData and
     * addLife replace its lives, red-packet count and withdrawal limit; refreshHeader and onClick
     * read it.
     */
    private QuestionIdiomBean questionBean;
    /**
     * Last result passed to showResult; the next button uses it to choose between advancing and
     * doing nothing.
     */
    private AnswerResultBean answerResult;
    private Activity activity;
    private LiveRoomListener answerListener;

    /**
     * Only stores the collaborators. The views exist after init, so the methods that touch views
     * assume init has already run.
     */
    public AnswerDoneView(Activity activity, AnswerPresenter pageCallback, LiveRoomListener answerListener) {
        this.activity = activity;
        this.pageCallback = pageCallback;
        this.answerListener = answerListener;
    }

    private void hideAnalyzeLayout() {
        if (analyzeLayout != null && analyzeLayout.getVisibility() == View.VISIBLE) {
            analyzeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws the life, red-packet and withdrawal header from questionBean. A positive
     * next_live_time starts the countdown, zero shows 00:00, and a negative value shows the full
     * label.
     */
    private void refreshHeader() {
        if (questionBean == null || questionBean.getLive() == null) return;
        LiveBean liveInfo = questionBean.getLive();
        lifeSumText.setText(liveInfo.getLives() + "");
        int nextLiveTime = liveInfo.getNext_live_time();
        if (nextLiveTime > 0) {
            // Restarts only when the server time differs from the running counter. For example,
            // startCountDown(120) followed by five ticks leaves 115; a server value of 110 cancels
            // and restarts with 110, while 115 leaves the timer running because startCountDown
            // returns early.
            if (remainingSeconds != nextLiveTime) cancelCountDown();
            startCountDown(nextLiveTime);
        } else if (nextLiveTime == 0) {
            lifeTimeText.setText("00:00");
        } else {
            lifeTimeText.setText("已满");
        }

        // A count below zero hides the whole red-packet block. Zero keeps the block but hides the
        // badge, and INVISIBLE keeps the badge's space in the layout.
        if (questionBean.getRemove_red_num() >= 0) {
            int redPacketCount = questionBean.getRemove_red_num();
            topRedPackageLayout.setVisibility(View.VISIBLE);
            redPackageTipsText.setVisibility(redPacketCount == 0 ? View.INVISIBLE : View.VISIBLE);
            redPackageTipsText.setText(redPacketCount + "");
        } else topRedPackageLayout.setVisibility(View.GONE);

        txMoneyText.setText(NumberFormatter.formatTwoDecimals(questionBean.getWithdrawal_limit()));
    }

    /**
     * Runs from a delayed post, hence the activity check. The value is clamped to endLevel, which
     * is the bar's max: 7 answered with level one at 5 gives 5, a full bar.
     */
    private void setLeftProgress(int currentQuestionNum, int endLevel) {
        if (isActivityInvalid()) return;
        int progressVal = Math.min(currentQuestionNum, endLevel);
        leftProgress.setProgress(progressVal);
    }

    /**
     * Asks the presenter to reload the answer page. It is used after the reward animation ends and
     * when the life timer finishes.
     */
    private void requestUserInfo() {
        if (pageCallback != null) pageCallback.loadAnswerPage();
    }

    private void toggleAnalyzeLayout() {
        if (analyzeLayout == null) return;
        if (analyzeLayout.getVisibility() == View.VISIBLE) analyzeLayout.setVisibility(View.GONE);
        else analyzeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows a full-screen ad through the shared presenter. A failure, or a dismiss or close whose
     * event is AD_CLOSE, continues to the next question the same way as the ad-free branch in
     * onClick: it loads task info and clears the loading state.
     */
    private void showFullScreenAd(int event) {
        FullScreenPresenter.Companion.getInstance(activity)
                .showAd(activity, event, new FullScreenListener() {
                    @Override
                    public void onAdFailed(int event) {
                        pageCallback.loadTaskInfo();
                        pageCallback.setLoadingState(false);
                    }

                    @Override
                    public void onAdDismissed(int event) {
                        if (event == AdEventCodes.AD_CLOSE) {
                            if (pageCallback != null) {
                                pageCallback.loadTaskInfo();
                                pageCallback.setLoadingState(false);
                            }
                        }
                    }

                    @Override
                    public void onAdClosed(int event) {
                        if (event == AdEventCodes.AD_CLOSE) {
                            if (pageCallback != null) {
                                pageCallback.loadTaskInfo();
                                pageCallback.setLoadingState(false);
                            }
                        }
                    }

                    @Override
                    public void onAdShown(int event) {
                    }
                });
    }

    /**
     * Looks up every view in the inflated layout and registers this class as their click listener.
     * Views kept only as locals need no field, because onClick tells them apart by id.
     */
    private void bindViews(FrameLayout view) {
        lifeTimeText = view.findViewById(R.id.lifeTimeTv);
        lifeSumText = view.findViewById(R.id.lifeSumTv);
        ImageView addLifeImage = view.findViewById(R.id.iv_add_life);
        txMoneyText = view.findViewById(R.id.txMoneyTv);
        ImageView txImage = view.findViewById(R.id.toTxIv);

        topRedPackageLayout = view.findViewById(R.id.topRedPackageLay);
        ImageView topRedPackageImage = view.findViewById(R.id.topRedPackageIv);
        redPackageTipsText = view.findViewById(R.id.topRedPackageTipsTv);

        levelText = view.findViewById(R.id.levelTv);
        titleImage = view.findViewById(R.id.titleIv);

        leftProgress = view.findViewById(R.id.leftPb);
        rightProgress = view.findViewById(R.id.rightPb);
        midLevelText = view.findViewById(R.id.pbMidLevelTv);
        midLevelImage = view.findViewById(R.id.pbMidLevelIv);
        pbEndLevelText = view.findViewById(R.id.pbEndLevelTv);
        pbEndLevelImage = view.findViewById(R.id.pbEndLevelIv);
        nextLevelText = view.findViewById(R.id.nextLevelTv);

        homeImage = view.findViewById(R.id.toHomeIv);
        nextImage = view.findViewById(R.id.toNextIv);
        explainImage = view.findViewById(R.id.toExplainIv);

        getMoneyTipsText = view.findViewById(R.id.getMoneyTipsTv);
        adContainer = view.findViewById(R.id.tt_express_container);

        levelLayout = view.findViewById(R.id.levelLay);
        analyzeLayout = view.findViewById(R.id.questionAnalyzeLay);

        // A tap on the dialog background closes an open analysis panel.
        View outsideView = view.findViewById(R.id.dialogLay);

        clickRightAnim = view.findViewById(R.id.clickRightLav);

        outsideView.setOnClickListener(this);
        homeImage.setOnClickListener(this);
        nextImage.setOnClickListener(this);
        explainImage.setOnClickListener(this);

        //----------------------------打开红包-----------------------------
        openRedLayout = view.findViewById(R.id.openRedLay);
        openRedGrid = view.findViewById(R.id.openRedGv);

        //----------------------------动画-----------------------------
        moneyAnimLayout = view.findViewById(R.id.moneyAnimLay);
        addMoneyAnim = view.findViewById(R.id.addMoneyLav);
        addMoneyText = view.findViewById(R.id.addMoneyTv);

        openRedLayout.setOnClickListener(this);
        addLifeImage.setOnClickListener(this);
        txImage.setOnClickListener(this);
        topRedPackageImage.setOnClickListener(this);
        // Must come after the lookups, since it configures addMoneyAnim.
        initRewardAnim();
    }

    /**
     * Returns the level reached exactly by this answer. That happens only when the answer is
     * right, the level block is shown, and the question count equals level one or level two. With
     * levels 20 and 50, a count of 20 returns level one and a count of 21 returns null.
     */
    private LevelBean findMatchedLevel(AnswerResultBean resultBean) {
        if (resultBean != null && resultBean.isRight() && levelLayout.getVisibility() != View.GONE) {
            int questionNum = resultBean.getUser_question_num();
            LevelBean currentLevel = resultBean.getOne(), nextLevel = resultBean.getTwo();
            if (currentLevel != null && questionNum == currentLevel.getLevel()) return currentLevel;
            else if (nextLevel != null && questionNum == nextLevel.getLevel()) return resultBean.getTwo();
        }
        return null;
    }

    /**
     * Shows +amount over the reward animation. The animation's end listener hides it again and
     * reloads the page.
     */
    private void showAddMoney(String money) {
        if (moneyAnimLayout == null || addMoneyAnim == null || addMoneyText == null) return;
        addMoneyText.setText("+" + money);
        moneyAnimLayout.setVisibility(View.VISIBLE);
        addMoneyAnim.playAnimation();
    }

    /**
     * Keeps the second bar empty until the count passes endLevel, then uses the raw count against
     * a max of money_tree_rate_end. With endLevel 5, a count of 5 gives 0 and a count of 8 gives
     * 8.
     */
    private void setRightProgress(int currentQuestionNum, int endLevel) {
        if (isActivityInvalid()) return;
        int progressVal = currentQuestionNum <= endLevel ? 0 : currentQuestionNum;
        rightProgress.setProgress(progressVal);
    }

    /**
     * Passes a level that was just reached to the listener; a null argument means no level was
     * hit.
     */
    private void tryOpenLevel(LevelBean level) {
        Logger2.d("AnswerDoneView", "---isShowOpenLevel---");
        if (level != null && answerListener != null) answerListener.onLevelLoaded(level);
    }

    /**
     * Resets isCounting as well as the timer so the next startCountDown is not skipped; with no
     * timer, only the flag changes.
     */
    private void cancelCountDown() {
        isCounting = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Checked before touching views from delayed posts, timer ticks, animation ends and incoming
     * server data.
     */
    private boolean isActivityInvalid() {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Loads the reward animation from assets once. A repeat count of 0 plays it a single time, so
     * onAnimationEnd fires after each showAddMoney.
     */
    private void initRewardAnim() {
        if (addMoneyAnim == null) return;
        addMoneyAnim.setRenderMode(RenderMode.AUTOMATIC);
        addMoneyAnim.setImageAssetsFolder("reward_tips");
        addMoneyAnim.setAnimation("reward_tips.json");
        addMoneyAnim.setRepeatCount(0);

        addMoneyAnim.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (isActivityInvalid()) return;
                // The overlay is hidden before the cancel, which calls this listener again.
                if (addMoneyAnim != null && moneyAnimLayout != null && moneyAnimLayout.getVisibility() == View.VISIBLE) {
                    moneyAnimLayout.setVisibility(View.GONE);
                    addMoneyAnim.cancelAnimation();
                    Logger2.d("AnswerPresenter", "---onAnimationEnd---getUserInfo--");
                    requestUserInfo();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Fills the result panel. Negative money-tree start or end values hide the level block.
     * Otherwise the left bar runs from 0 up to level one, and the right bar runs up to
     * money_tree_rate_end; both are filled 500 ms later.
     */
    private void renderResult(AnswerResultBean resultBean, QuestionsBean questionInfo, UserProfileBean profileBean) {
        levelText.setText("第" + questionInfo.getQuestion_num() + "关");
        titleImage.setImageResource(resultBean.isRight() ? R.mipmap.dialog_answer_title_right : R.mipmap.dialog_answer_title_wrong);

        if (resultBean.getMoney_tree_rate_start() < 0 || resultBean.getMoney_tree_rate_end() < 0) {
            levelLayout.setVisibility(View.GONE);
            nextLevelText.setVisibility(View.GONE);
        } else {
            levelLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(resultBean.getLevelMsg())) {
                nextLevelText.setVisibility(View.VISIBLE);
                nextLevelText.setText(Html.fromHtml(resultBean.getLevelMsg(), Html.FROM_HTML_MODE_COMPACT));
            } else nextLevelText.setVisibility(View.GONE);

            LevelBean currentLevel = resultBean.getOne(), nextLevel = resultBean.getTwo();
            // Without level one, the left bar's max is 0.
            int startLevel = currentLevel == null ? 0 : currentLevel.getLevel();
            int currentQuestionNum = resultBean.getUser_question_num();

            leftProgress.setMax(startLevel);
            // The current values are captured now, and the delayed runnable checks the activity
            // again before drawing.
            leftProgress.postDelayed(() -> setLeftProgress(currentQuestionNum, startLevel), 500);

            rightProgress.setMax(resultBean.getMoney_tree_rate_end());
            rightProgress.postDelayed(() -> setRightProgress(currentQuestionNum, startLevel), 500);

            if (currentLevel != null) {
                midLevelText.setText(currentLevel.getLevel_title());
                Glide.with(activity).load(currentLevel.getMin_img_url()).error(R.mipmap.ic_launcher).into(midLevelImage);
            }

            if (nextLevel != null) {
                pbEndLevelText.setText(nextLevel.getLevel_title());
                Glide.with(activity).load(nextLevel.getMin_img_url()).error(R.mipmap.ic_launcher).into(pbEndLevelImage);
            }

            // Called only inside the visible branch, because findMatchedLevel also requires the
            // level block to be shown.
            tryOpenLevel(findMatchedLevel(resultBean));
        }

        // A right answer offers the next question and the explanation. A wrong answer turns the
        // same button into revive; on a click, the button then only reports lives when none are
        // left.
        if (resultBean.isRight()) {
            nextImage.setImageResource(R.mipmap.dialog_answer_next);
            explainImage.setVisibility(View.VISIBLE);
        } else {
            nextImage.setImageResource(R.mipmap.dialog_answer_revive);
            explainImage.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(resultBean.getWithdraw_rule_msg())) getMoneyTipsText.setVisibility(View.GONE);
        else {
            getMoneyTipsText.setVisibility(View.VISIBLE);
            getMoneyTipsText.setText(Html.fromHtml(resultBean.getWithdraw_rule_msg()));
        }

        // The right-answer animation plays on a correct answer and is cancelled and hidden
        // otherwise.
        updateRightAnim(resultBean.isRight());
    }

    private void updateRightAnim(boolean bool) {
        if (clickRightAnim == null) return;
        if (bool) {
            clickRightAnim.setVisibility(View.VISIBLE);
            clickRightAnim.playAnimation();
        } else {
            clickRightAnim.cancelAnimation();
            clickRightAnim.setVisibility(View.GONE);
        }
    }

    /**
     * Returns at once in ad-free mode or when there is no container. Otherwise it shows the
     * container and has the shared feed-ad presenter fill it, tagged with this page's label.
     */
    private void loadAd() {
        if (AppConfig.getInstance().isAdFree()) return;
        if (adContainer == null) return;

        if (AppConfig.getInstance().isAdFree()) {
            adContainer.setVisibility(View.INVISIBLE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
            FeedAdNativeSinglePresenter adPresenter = FeedAdNativeSinglePresenter.Companion.getInstance(activity);
            adPresenter.setAdStyle(false, "经典答题结果页面", "");
            adPresenter.showFeedAd(adContainer, activity);
        }
    }

    /**
     * Starts a one-second timer over the given seconds and returns while one is already running.
     * The value is stored before cancelCountDown so that the flag reset does not lose it.
     */
    private void startCountDown(int remainingSeconds) {
        if (isCounting) return;
        this.remainingSeconds = remainingSeconds;
        cancelCountDown();

        isCounting = true;
        // The int product is converted to the long that CountDownTimer takes.
        countDownTimer = new CountDownTimer(this.remainingSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (isActivityInvalid()) return;
                if (lifeTimeText != null) {
                    // Shows the view's own counter, not millisUntilFinished, and then lowers it
                    // without going below zero. For a 3 s timer, the ticks show 3, then 2, then 1,
                    // each formatted.
                    lifeTimeText.setText(TimeFormatter.formatSeconds(AnswerDoneView.this.remainingSeconds));
                    if (AnswerDoneView.this.remainingSeconds > 0) {
                        AnswerDoneView.this.remainingSeconds--;
                    }
                }
            }

            @Override
            public void onFinish() {
                if (isActivityInvalid()) return;
                // Clears the timer state, shows zero and reloads the page data.
                cancelCountDown();
                lifeTimeText.setText("00:00");
                requestUserInfo();
            }
        };
        countDownTimer.start();
    }

    /**
     * Dispatches by view id for each listener set in bindViews; ClickGuard gates every case first.
     */
    @Override
    public void onClick(View view) {
        if (!ClickGuard.allowClickAfter1s()) return;
        switch (view.getId()) {
            case R.id.dialogLay:
                hideAnalyzeLayout();
                break;
            case R.id.iv_add_life:
                if (questionBean != null && answerListener != null) {
                    answerListener.onLiveLoaded(questionBean.getLive());
                }
                break;
            case R.id.toHomeIv:
                hideAnalyzeLayout();
                if (activity != null) activity.finish();
                break;
            case R.id.toNextIv:
                // Clears the click_dialog_close flag that checkCpAd reads.
                SpHelper.INSTANCE.putBoolean("click_dialog_close", false);
                DialogStatsHelper.recordClose();
                hideAnalyzeLayout();
                if (answerResult == null || questionBean.getUser_profile() == null || pageCallback == null) return;
                // With no lives left, the listener gets the live info instead of the question
                // advancing.
                if (questionBean.getLive() != null && questionBean.getLive().getLives() <= 0) {
                    if (answerListener != null) answerListener.onLiveLoaded(questionBean.getLive());
                    return;
                }
                if (answerResult.isRight()) {
                    Logger2.d(TAG, "next_ad_count=" + SpHelper.INSTANCE.getInt("KEY_DT_NEXT_AD_COUNT", 0) + "   next_ad_num=" + questionBean.getNext_ad_num());
                    // A full-screen ad is shown once the ad-free next-question count is used up
                    if (SpHelper.INSTANCE.getInt("KEY_DT_NEXT_AD_COUNT", 0) >= questionBean.getNext_ad_num()
                            || questionBean.getNext_ad_num() <= 0) {
                        showFullScreenAd(AdEventCodes.AD_CLOSE);
                        // Resets the counter after showing the ad. With next_ad_num at 2, the
                        // first two clicks advance directly and raise the counter to 1 and then 2;
                        // the third click sees 2 >= 2, shows the ad and resets the counter to 0.
                        SpHelper.INSTANCE.putInt("KEY_DT_NEXT_AD_COUNT", 0);
                    } else {
                        pageCallback.loadTaskInfo();
                        pageCallback.setLoadingState(false);
                        SpHelper.INSTANCE.putInt("KEY_DT_NEXT_AD_COUNT", SpHelper.INSTANCE.getInt("KEY_DT_NEXT_AD_COUNT", 0) + 1);
                    }
                }
                break;
            case R.id.toTxIv:
                activity.startActivity(new Intent(activity, UserWalletActivity.class));
                break;
            case R.id.toExplainIv:
                toggleAnalyzeLayout();
                break;
            case R.id.openRedLay:
                // Tapping the red-packet overlay closes it.
                if (openRedLayout.getVisibility() == View.VISIBLE) openRedLayout.setVisibility(View.GONE);
                break;
            case R.id.topRedPackageIv:
                // When the data is missing or the count is zero or less, a toast is shown.
                // Otherwise the icon toggles: it closes an open overlay or asks the presenter for
                // the red list.
                if (questionBean == null || questionBean.getRemove_red_num() <= 0) {
                    ToastUtils.show("今日红包已拆完，请明日再来");
                    return;
                }
                if (openRedLayout.getVisibility() == View.VISIBLE) openRedLayout.setVisibility(View.GONE);
                else {
                    if (pageCallback != null) pageCallback.loadRedList();
                }
                break;
        }
    }

    /**
     * Applies new lives and redraws the header. Then, when AdLimitHelper.isAdLimited(7) is false,
     * it asks the listener to refresh and stores the limit value under KEY_CP_AD_LIFE.
     */
    public void addLife(LiveBean liveInfo) {
        if (isActivityInvalid()) return;
        ToastUtils.show("增加体力成功！");
        if (questionBean != null && liveInfo != null) {
            questionBean.setLive(liveInfo);
            refreshHeader();
        }
        if (!AdLimitHelper.isAdLimited(7)) {
            if (answerListener != null) {
                answerListener.onRefreshRequested();
                SpHelper.INSTANCE.putLong("KEY_CP_AD_LIFE", AdLimitHelper.getLimitValue());
            }
        }
    }

    public void showLiveInfo(LiveInfoBean bean) {
        if (answerListener != null) answerListener.onLiveInfoLoaded(bean);
    }

    public void showUpgrade(UserUpgradeBean bean) {
        if (answerListener != null) answerListener.onUserUpgradeLoaded(bean);
    }

    /**
     * Stores the result and, when it carries lives, updates them first so the header matches the
     * rendered panel; nothing happens before setQuestionData.
     */
    public void showResult(AnswerResultBean result) {
        if (isActivityInvalid() || questionBean == null) return;
        answerResult = result;
        if (answerResult.getUser_live() != null) {
            questionBean.setLive(result.getUser_live());
            refreshHeader();
        }
        renderResult(answerResult, questionBean.getQuestions(), questionBean.getUser_profile());
        loadAd();
    }

    /**
     * Formats the amount to two decimals, starts the reward animation and logs an analytics event.
     */
    public void onRedReceived(RedPackageBean data) {
        if (isActivityInvalid()) return;
        showAddMoney(NumberFormatter.formatTwoDecimals(data.getRed()));
        Analytics.getInstance().onEvent(AppConfig.channel, "classic_chb_recevie");
    }

    private void clearState() {

    }

    /**
     * Inflates with a null parent, so the host must attach getRootView itself. It also calls the
     * full-screen presenter's getInstance ahead of the first ad.
     */
    public void init(Bundle savedInstanceState) {
        if (activity == null) return;
        rootLayout = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.view_answer_done, null);
        bindViews(rootLayout);
        clearState();
        FullScreenPresenter.Companion.getInstance(activity);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Stops the timer so that ticks no longer update the views.
     */
    public void onDestroyView() {
        cancelCountDown();
    }

    public void setRootVisible(boolean isShow) {
        if (rootLayout == null) return;
        if (isShow) rootLayout.setVisibility(View.VISIBLE);
        else rootLayout.setVisibility(View.GONE);
    }

    /**
     * 显示红包列表
     */
    public void showRedList(List<AnswerRedBean> list) {
        // Ignores null or empty lists. The adapter is created on the first call, and later calls
        // hand the new list to updateData.
        if (isActivityInvalid() || list == null || list.isEmpty() || openRedLayout == null) return;
        redList = list;
        openRedLayout.setVisibility(View.VISIBLE);
        if (redAdapter == null) {
            redAdapter = new BaseListAdapter<AnswerRedBean>(activity, R.layout.item_answer_red, redList) {
                @Override
                public void convert(BaseViewHolder2 viewHolder, AnswerRedBean item, int position) {
                    ImageView image = viewHolder.findView(R.id.redIv);
                    // Only items with status 1 are drawn enabled; a click sets the chosen item to
                    // 0.
                    image.setEnabled(item.getStatus() == 1);
                }
            };
            openRedGrid.setAdapter(redAdapter);
        } else redAdapter.updateData(redList);
        // The listener is set again on each call, but it reads the redList field, so it follows
        // the latest list. It picks the item at the clicked position, ignores status 0, and
        // otherwise marks it 0, redraws, and sends its index to the listener as text.
        openRedGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int size = redList.size();
                for (int i = 0; i < size; i++) {
                    if (position == i) {
                        selectedRed = redList.get(i);
                        break;
                    }
                }
                if (selectedRed == null) return;
                if (selectedRed.getStatus() == 0) return;
                selectedRed.setStatus(0);
                redAdapter.notifyDataSetChanged();
                if (answerListener != null && selectedRed != null) answerListener.onTextReceived(selectedRed.getIndex() + "");
            }
        });
    }

    public View getRootView() {
        return rootLayout;
    }

    /**
     * Beans without questions are rejected, because renderResult reads them.
     */
    public void setQuestionData(QuestionIdiomBean questionBean) {
        if (isActivityInvalid() || questionBean == null || questionBean.getQuestions() == null) return;
        this.questionBean = questionBean;
        refreshHeader();
    }

    /**
     * Merges only the red-packet count, the withdrawal limit and, when present, lives into the
     * stored bean, keeping its questions.
     */
    public void updatePageData(AnswerPageBean bean) {
        if (isActivityInvalid() || bean == null || questionBean == null) return;
        questionBean.setRemove_red_num(bean.getRemove_red_num());
        questionBean.setWithdrawal_limit(bean.getWithdrawalLimit());
        if (bean.getLive() != null) questionBean.setLive(bean.getLive());
        refreshHeader();
    }

    /**
     * Requests a refresh only when the AdSwitchConfig switch is on and click_dialog_close is true.
     */
    public void checkCpAd() {
        boolean clickClose = SpHelper.INSTANCE.getBoolean("click_dialog_close", false);
        if (AdSwitchConfig.instance.isChuangg_cp() && clickClose && answerListener != null) answerListener.onRefreshRequested();
    }

    /**
     * Shows a long toast for every message except one fixed text, which is compared after
     * trimming.
     */
    public void showMessage(String content) {
        if (!TextUtils.equals(content.trim(), "未到达升级条件")) ToastUtils.showLong(content);
    }
}
