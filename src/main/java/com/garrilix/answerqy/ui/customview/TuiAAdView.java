/*
 * Shows a single image ad inside a FrameLayout. loadAd stops early unless ClickGuard allows it and
 * the TA SDK switch is on. It then creates one AdLoader whose listener keeps the returned bean and
 * passes it to setAdInfo. setAdInfo hides the view when the ad names an app that is not installed.
 * Otherwise it shows the view, posts a shown AdStatusEvent, loads the image with Glide on the UI
 * thread and reports exposure. Tapping the image opens the ad target and reports the click;
 * position 8 becomes 12 before any event is posted.
 */
package com.garrilix.answerqy.ui.customview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garrilix.answerqy.R;
import com.garrilix.answerqy.ui.activity.AnswerHomeActivity;
import com.garrilix.common.bean.TAAdBean;
import com.garrilix.common.event.AdStatusEvent;
import com.garrilix.common.web.WebActivity;

import org.greenrobot.eventbus.EventBus;

import unnamed.ActionReportModel;
import unnamed.AdLoader;
import unnamed.AppConfig;
import unnamed.AppIntentUtils;
import unnamed.BaseRunnable;
import unnamed.ClickGuard;
import unnamed.DensityUtil;
import unnamed.Logger2;
import unnamed.UiThreads;
import unnamed.UserIdManager;

public class TuiAAdView extends FrameLayout implements View.OnClickListener {
    private Context context;
    private ImageView adImageView;
    private TAAdBean adBean;
    private AdLoader adLoader;
    /**
     * Position from the last loadAd call, used as the AdStatusEvent slot; it is overwritten with
     * 12 once an event is posted for position 8.
     */
    private int adPosition;


    /**
     * Delegates with defStyle 0 so that initView runs once, through the three-argument
     * constructor.
     */
    public TuiAAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Requires initView to have created adImageView and a bean with data; otherwise it returns
     * without changing visibility or posting anything.
     */
    private void setAdInfo(TAAdBean adInfoBean) {
        if (adInfoBean == null || adImageView == null || adInfoBean.getData() == null) {
            return;
        }

        // Ads that point to an app hide themselves when that app is not installed
        if (!TextUtils.isEmpty(adInfoBean.getData().getPackageName())) {
            boolean isAppInstalled = AppIntentUtils.isAppInstalled(context, adInfoBean.getData().getPackageName());
            Logger2.info("TuiAAdView", "setAdInfo isInstalled = " + isAppInstalled);
            if (!isAppInstalled) {
                setVisibility(GONE);
                return;
            }
        }

        // Reached when the ad names no package or the named package is installed, so a view hidden
        // by an earlier ad becomes visible again.
        setVisibility(VISIBLE);

        // The rewrite is stored in the field, so later click events for this view also use 12
        // until loadAd sets a new position.
        if(adPosition == 8){
            adPosition = 12;
        }
        EventBus.getDefault().post(new AdStatusEvent(adPosition, 0));
        try {
            String imageUrl = adInfoBean.getData().getImageUrl();
            Logger2.info("TuiAAdView", "gif imageUrl = " + imageUrl);
            // Posting to the UI thread lets setAdInfo be called from any thread, while Glide's
            // into(view) still runs on the main thread; the application context keeps the request
            // from being tied to the host activity's lifecycle.
            UiThreads.post(new BaseRunnable() {
                @Override
                public void run() {
                    // URLs ending in .gif are decoded as animated GIFs at a fixed size: 82 by 65
                    // dp on AnswerHomeActivity and 60 by 40 dp elsewhere, converted to pixels with
                    // the stored context.
                    if (imageUrl != null && imageUrl instanceof String && imageUrl.endsWith(".gif")) {
                        if (context instanceof AnswerHomeActivity) {
                            Glide.with(com.garrilix.common.app.AppConfig.appContext)
                                    .asGif()
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .format(DecodeFormat.PREFER_ARGB_8888)
                                    .override(DensityUtil.dpToPx(context, 82.0F),
                                            DensityUtil.dpToPx(context, 65.0F))
                                    .load(imageUrl)
                                    .into(adImageView);
                        } else {
                            Glide.with(com.garrilix.common.app.AppConfig.appContext)
                                    .asGif()
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .format(DecodeFormat.PREFER_ARGB_8888)
                                    .override(DensityUtil.dpToPx(context, 60.0F),
                                            DensityUtil.dpToPx(context, 40.0F))
                                    .load(imageUrl)
                                    .into(adImageView);
                        }
                    } else {
                        Glide.with(com.garrilix.common.app.AppConfig.appContext).load(imageUrl).into(adImageView);
                    }
                }
            });

            if (adLoader != null) {
                // Device id and user id are appended with '&', so the report URL is expected to
                // carry a query string already; a base ending in '?a=1' becomes
                // '?a=1&device_id=…&userId=…'.
                String exposureUrl = adInfoBean.getData().getReportExposureUrl() + "&device_id=" + DensityUtil.getDeviceId() + "&userId="
                        + UserIdManager.getInstance().getUid();
                adLoader.reportExposure(exposureUrl);
            }
        } catch (Exception e) {
            // Any exception from starting the load or the exposure report is only logged, leaving
            // the view visible and the shown event already posted.
            e.printStackTrace();
        }
    }

    /**
     * Opens nothing unless the bean has a non-empty activity URL; the click event is posted before
     * either branch launches.
     */
    private void openAdTarget() {
        if (context == null)
            return;
        if (adBean != null && adBean.getData() != null && !TextUtils.isEmpty(adBean.getData().getActivityUrl())) {
            postAdEvent();
            // alipays: links go straight to a VIEW intent; if startActivity throws, a dialog
            // offers to open the payment app's download page or cancel.
            if (adBean.getData().getActivityUrl().startsWith("alipays:")) {
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(adBean.getData().getActivityUrl()));
                    context.startActivity(intent);
                } catch (Exception e) {
                    new AlertDialog.Builder(context)
                            .setMessage("未检测到支付宝客户端，请安装后重试。")
                            .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                    context.startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                                }
                            }).setNegativeButton("取消", null).show();
                }
            } else {
                // Other URLs get device and user ids appended and open in WebActivity with the
                // ad's extra title, the header shown and task H5.
                String activityUrl = adBean.getData().getActivityUrl() + "&device_id=" + DensityUtil.getDeviceId() + "&userId="
                        + UserIdManager.getInstance().getUid();
                Intent faligIntent = new Intent(context, WebActivity.class);
                Bundle friendBundle = new Bundle();
                friendBundle.putString("Url", activityUrl);
                friendBundle.putString("Title", adBean.getData().getExtTitle());
                friendBundle.putBoolean("showHead", true);
                friendBundle.putString("Task", "H5");
                faligIntent.putExtras(friendBundle);
                context.startActivity(faligIntent);
            }
        }
    }

    /**
     * Posts click status 1 for this view's position, with the same 8-to-12 rewrite that setAdInfo
     * applies before posting status 0.
     */
    private void postAdEvent() {
        if(adPosition == 8){
            adPosition = 12;
        }
        EventBus.getDefault().post(new AdStatusEvent(adPosition, 1));
    }

    /**
     * Keeps the context used for install checks, dp conversion and launches, and makes the image
     * the only click target.
     */
    private void initView(Context context) {
        this.context = context;
        ActionReportModel.getInstance();
        View rootView = View.inflate(context, R.layout.tui_a_ad_view, null);
        adImageView = rootView.findViewById(R.id.tui_a_iv);
        LinearLayout lay = rootView.findViewById(R.id.tui_a_ad_lay);
        adImageView.setOnClickListener(this);
        addView(rootView);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tui_a_iv) {
            // The target is opened first. The click report is sent on its own whenever a loader
            // exists and the bean has a non-empty click-report URL, even if openAdTarget launched
            // nothing.
            openAdTarget();
            if (adLoader != null && adBean != null && adBean.getData() != null && !TextUtils.isEmpty(adBean.getData().getReportClickUrl())) {
                String activityUrl = adBean.getData().getReportClickUrl() + "&device_id=" + DensityUtil.getDeviceId() + "&userId="
                        + UserIdManager.getInstance().getUid();
                adLoader.reportClick(activityUrl);
            }
        }
    }

    public TuiAAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * The position is stored before the checks, so a rejected call still changes adPosition for
     * later events.
     */
    public void loadAd(String id, int position) {
        this.adPosition = position;
        if (!ClickGuard.canShowSignInDialog()) {
            return;
        }

        if (AppConfig.config.getTaSdkSwitch() == 0) {
            return;
        }

        // One loader is created per view and reused; its listener ignores every callback except
        // onAdLoaded.
        if (adLoader == null) {
            adLoader = new AdLoader(new TuiAAdListener() {
                @Override
                public void onAdLoaded(TAAdBean bean, String id) {
                    // A null bean leaves the previous ad and its display in place.
                    if (bean == null) {
                        return;
                    }

                    adBean = bean;
                    setAdInfo(adBean);
                }

                @Override
                public void onAdStart() {

                }

                @Override
                public void onAdTimeout() {
                }

                @Override
                public void onAdShown() {

                }

                @Override
                public void onAdClicked() {

                }

                @Override
                public void onAdFailed(String s, int i) {

                }
            });
        }
        // Passes the caller's position, not the possibly rewritten field.
        adLoader.load(id, position);
    }

}
