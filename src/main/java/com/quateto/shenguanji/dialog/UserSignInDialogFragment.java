/*
 * Shows a daily sign-in dialog: the day list from the page set by showWithPage is drawn in two
 * grids, and today's reward can be claimed plain or doubled after a reward video. showWithPage
 * must store the page before show, since initView does nothing when the list is null or empty. The
 * next button switches to the claim layout. The plain claim sends sign type 1 at once, while the
 * double claim only starts a video and sends type 2 when a PostRewardEvent with the SIGN_DOUBLE
 * position arrives through EventBus. todayItem, found while drawing cells and again in initView,
 * supplies the day sent with each request and the amounts shown.
 */
package com.quateto.shenguanji.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.quateto.base.BaseDialogFragment;
import com.quateto.base.adapter.BaseListAdapter;
import com.quateto.base.adapter.BaseViewHolder2;
import com.quateto.shenguanji.R;
import com.quateto.shenguanji.model.SignInModel;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.common.bean.RewardVideoParam;
import com.garrilix.common.bean.UserSignItemBean;
import com.garrilix.common.bean.UserSignPageBean;
import com.garrilix.common.bean.UserSignResultBean;
import com.garrilix.common.event.AdEventCodes;
import com.garrilix.common.event.PostRewardEvent;
import com.garrilix.common.widget.StrokeTextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.Callback3;
import unnamed.NumberFormatter;
import unnamed.SignResultListener;
import unnamed.ToastUtils;
import unnamed.UserIdManager;

public class UserSignInDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Page data holding the day list; set only by showWithPage and read by initView and
     * setupGrids.
     */
    private UserSignPageBean signPage;
    /**
     * Told of a successful sign result; may stay null, in which case success only closes the
     * dialog.
     */
    private SignResultListener callback2;
    private View signStartLay;//可进行的签到布局
    private View signEndLay;//签到结束布局
    private GridView itemGv1;
    private GridView itemGv2;
    /**
     * Points to the list entry flagged as today; stays null when no entry is flagged, and
     * requestSign needs it set.
     */
    private UserSignItemBean todayItem;//当天对应的item信息
    /**
     * Both claim buttons are disabled when tapped, so a repeated tap can't start a second video or
     * request.
     */
    private ImageView signEndDoubleBtn;
    private ImageView signEndBtn;
    /**
     * Created on the first request and reused for later ones, so its callback is built once.
     */
    private SignInModel signRequest;

    /**
     * Splits the day list into a grid of the first four days and a grid of the rest. With fewer
     * than six entries it returns before any adapter is set, so both grids stay empty. For
     * example, seven entries give four cells and three cells. The sub-lists are views over the
     * page list, not copies.
     */
    private void setupGrids() {
        List<UserSignItemBean> all = signPage.getDaily_gold();
        if (all.size() < 6) return;
        List<UserSignItemBean> list1 = all.subList(0, 4);
        List<UserSignItemBean> list2 = all.subList(4, all.size());

        // Each cell marks today with the highlighted label and white text and records it in
        // todayItem; other days get the plain label in the main colour.
        BaseListAdapter<UserSignItemBean> baseListAdapter1 = new BaseListAdapter<UserSignItemBean>(activity, R.layout.item_sign_in, list1) {
            @Override
            public void convert(BaseViewHolder2 holder, UserSignItemBean itemBean, int position) {
                View itemView = holder.getView(R.id.itemView);
                TextView dayTv = (TextView) holder.getView(R.id.dayTv);
                StrokeTextView dayGoldTv = (StrokeTextView) holder.getView(R.id.dayGoldTv);
                if (itemBean.isIs_today()) {
                    todayItem = itemBean;
                    dayTv.setBackgroundResource(R.mipmap.dialog_sign_item_cheking_tips_bg);
                    dayTv.setTextColor(Color.WHITE);
                } else {
                    dayTv.setBackgroundResource(0);
                    dayTv.setTextColor(activity.getColor(R.color.mainColor));
                }
                // Day 3 shows as 第3天.
                dayTv.setText("第" + itemBean.getDay() + "天");
                // Unsigned cells stay enabled, with today outlined in #3086CF and other days in
                // #D2A642; signed cells get the #53A353 outline and are disabled.
                if (itemBean.getIs_signed() == 0) {
                    //未签，可签
                    dayGoldTv.setBackgroundResource(itemBean.isIs_today() ? R.mipmap.dialog_sign_item_cheking : R.mipmap.dialog_sign_item_cheked_def);
                    dayGoldTv.setStrokeColor(Color.parseColor(itemBean.isIs_today() ? "#3086CF" : "#D2A642"));
                    itemView.setEnabled(true);
                } else {
                    //已签
                    dayGoldTv.setStrokeColor(Color.parseColor("#53A353"));
                    dayGoldTv.setBackgroundResource(R.mipmap.dialog_sign_item_cheked);
                    itemView.setEnabled(false);
                }
                // The cell shows the video amount, the same figure initView puts on the
                // double-claim label, not the plain amount.
                dayGoldTv.setText(NumberFormatter.formatTwoDecimals(itemBean.getVideo_money()));
            }
        };
        // Binds exactly like the first grid, over the fifth entry onward.
        BaseListAdapter<UserSignItemBean> baseListAdapter2 = new BaseListAdapter<UserSignItemBean>(activity, R.layout.item_sign_in, list2) {
            @Override
            public void convert(BaseViewHolder2 holder, UserSignItemBean itemBean, int position) {
                View itemView = holder.getView(R.id.itemView);
                TextView dayTv = (TextView) holder.getView(R.id.dayTv);
                StrokeTextView dayGoldTv = (StrokeTextView) holder.getView(R.id.dayGoldTv);
                if (itemBean.isIs_today()) {
                    todayItem = itemBean;
                    dayTv.setBackgroundResource(R.mipmap.dialog_sign_item_cheking_tips_bg);
                    dayTv.setTextColor(Color.WHITE);
                } else {
                    dayTv.setBackgroundResource(0);
                    dayTv.setTextColor(activity.getColor(R.color.mainColor));
                }
                dayTv.setText("第" + itemBean.getDay() + "天");
                if (itemBean.getIs_signed() == 0) {
                    //未签，可签
                    dayGoldTv.setBackgroundResource(itemBean.isIs_today() ? R.mipmap.dialog_sign_item_cheking : R.mipmap.dialog_sign_item_cheked_def);
                    dayGoldTv.setStrokeColor(Color.parseColor(itemBean.isIs_today() ? "#3086CF" : "#D2A642"));
                    itemView.setEnabled(true);
                } else {
                    //已签
                    dayGoldTv.setStrokeColor(Color.parseColor("#53A353"));
                    dayGoldTv.setBackgroundResource(R.mipmap.dialog_sign_item_cheked);
                    itemView.setEnabled(false);
                }
                dayGoldTv.setText(NumberFormatter.formatTwoDecimals(itemBean.getVideo_money()));
            }
        };

        itemGv1.setAdapter(baseListAdapter1);
        itemGv2.setAdapter(baseListAdapter2);
    }

    /**
     * Arguments stay empty; the page data comes through showWithPage instead.
     */
    public static UserSignInDialogFragment newInstance() {
        UserSignInDialogFragment fragment = new UserSignInDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_sign_in;
    }

    /**
     * doubleType is 1 for the plain claim and 2 after a finished reward video. It and today's day
     * are sent as strings with the current user id, so a doubled claim on day 3 sends "2" and "3".
     */
    private void requestSign(int doubleType) {
        if (signRequest == null) {
            signRequest = new SignInModel(new Callback3<UserSignResultBean>() {
                @Override
                public void onError(String errorMsg, int errorCode) {
                    // Results that arrive after the host activity is unavailable are dropped.
                    if (isActivityUnavailable()) return;
                    ToastUtils.show(errorMsg);
                    // A failed sign shows the server message and then closes with
                    // dismissDialog(true), the same call a close tap ends in.
                    dismissDialog(true);
                }

                @Override
                public void onSuccess(UserSignResultBean userSignResultBean, int successCode) {
                    if (isActivityUnavailable()) return;
                    // The dialog closes before the listener receives the result.
                    dismissDialog(false);
                    if (callback2 != null) {
                        callback2.onSignResult(userSignResultBean);
                    }
                }
            });
        }
        // Needs todayItem to be non-null; nextBtnTv opens the claim layout only when it is.
        signRequest.userSign(UserIdManager.getInstance().getUid(), doubleType + "", todayItem.getDay() + "");
    }

    /**
     * 签到结束布局
     */
    private void showSignEndLayout(boolean isEnd) {
        // After each call exactly one of the two layouts is visible.
        signStartLay.setVisibility(isEnd ? View.GONE : View.VISIBLE);
        signEndLay.setVisibility(isEnd ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A close tap while the claim layout shows goes back to the day grids. Otherwise it
            // falls through into the next case, whose id check sends it to dismissDialog(true).
            case R.id.closeIv:
                if (signEndLay.getVisibility() == View.VISIBLE) {
                    showSignEndLayout(false);
                    return;
                }
            case R.id.signEndBtnIv:
                // Tells the plain claim apart from a close tap that fell through.
                if (v.getId() == R.id.signEndBtnIv) {
                    signEndBtn.setEnabled(false);
                    requestSign(1);
                    return;
                } else if (v.getId() == R.id.closeIv) {
                    dismissDialog(true);
                }
                break;
            case R.id.nextBtnTv:
                // Only an unsigned today opens the claim layout; when today is signed or was not
                // found, the button just closes.
                if (todayItem != null && todayItem.getIs_signed() == 0) {
                    showSignEndLayout(true);
                } else {
                    dismissDialog(false);
                }
                break;
            case R.id.signEndDoubleBtnIv:
                // The sign request is not sent here. It follows from the PostRewardEvent whose
                // position is SIGN_DOUBLE.
                signEndDoubleBtn.setEnabled(false);
                // The video request carries an empty task id and did, the SIGN_DOUBLE position
                // that onSignEvent matches, and type 8000.
                RewardVideoParam rewardVideoParam = new RewardVideoParam();
                rewardVideoParam.setTaskId("");
                rewardVideoParam.setDid("");
                rewardVideoParam.setPosition(AdEventCodes.SIGN_DOUBLE);
                rewardVideoParam.setType(8000);
                loadRewardVideo(rewardVideoParam);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard skips a second registration, which EventBus rejects with an exception, if
        // onCreate runs again on the same instance.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread; only a finished video with the SIGN_DOUBLE position sends the
     * doubled claim.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignEvent(PostRewardEvent videoEvent) {
        if (videoEvent != null && videoEvent.getPosition() == AdEventCodes.SIGN_DOUBLE) {
            //观看视频成功
            requestSign(2);
        }
    }

    /**
     * Stores the page before show, so that initView, which runs later when the view is created,
     * can read it.
     */
    public void showWithPage(FragmentManager manager, String tag, UserSignPageBean signData) {
        this.signPage = signData;
        show(manager, tag);
        fragmentTag = "签到弹框";
    }

    public void setCallback(SignResultListener callback) {
        this.callback2 = callback;
    }

    @Override
    public void initView(View view) {
        // With no page or no days the view keeps its layout defaults, no listeners are attached
        // and no ad is preloaded.
        if (signPage == null || signPage.getDaily_gold() == null || signPage.getDaily_gold().isEmpty())
            return;
        shown = true;
        //加载全屏视频广告数据
        BestInterFullRewardAdPresenter.Companion.getInstance(activity).loadAd();
        ImageView closeIv = view.findViewById(R.id.closeIv);
        signStartLay = view.findViewById(R.id.signStartLay);
        signEndLay = view.findViewById(R.id.signEndLay);
        itemGv1 = view.findViewById(R.id.itemGv1);
        itemGv2 = view.findViewById(R.id.itemGv2);

        StrokeTextView nextBtnTv = view.findViewById(R.id.nextBtnTv);//下一步按钮
        signEndDoubleBtn = view.findViewById(R.id.signEndDoubleBtnIv);
        signEndBtn = view.findViewById(R.id.signEndBtnIv);
        TextView signEndGoldTv = view.findViewById(R.id.signEndGoldTv);//金币金额
        TextView signEndDoubleGoldTv = view.findViewById(R.id.signEndDoubleGoldTv);//金币金额
        signEndDoubleBtn.setOnClickListener(this);
        signEndBtn.setOnClickListener(this);
        nextBtnTv.setOnClickListener(this);
        closeIv.setOnClickListener(this);

        setupGrids();

        // Finds today here as well, because the grid adapters set todayItem only when their cells
        // are drawn, which may happen later during layout. The first flagged entry wins.
        for (UserSignItemBean signItemBean : signPage.getDaily_gold()) {
            if (signItemBean.isIs_today()) {
                todayItem = signItemBean;
                break;
            }
        }
        if (todayItem != null) {
            // The plain amount goes on the single-claim label and the video amount on the
            // double-claim label, both through formatTwoDecimals.
            signEndGoldTv.setText(NumberFormatter.formatTwoDecimals(todayItem.getMoney()));
            signEndDoubleGoldTv.setText(NumberFormatter.formatTwoDecimals(todayItem.getVideo_money()));
            // A signed today selects the button and shows the come-back-tomorrow label outlined in
            // #3086CF. An unsigned today shows the claim label outlined in #AA6929.
            nextBtnTv.setSelected(todayItem.getIs_signed() == 1);
            nextBtnTv.setText(todayItem.getIs_signed() == 1 ? "明日再来" : "领取");
            nextBtnTv.setStrokeColor(Color.parseColor(todayItem.getIs_signed() == 1 ? "#3086CF" : "#AA6929"));
        }
    }

}
