/*
 * Loads native feed ads through the mediation SDK, keeps the newest one as a cache, and places it
 * into a caller-supplied FrameLayout with a layout chosen by the ad's format. Each request goes
 * through ensureConfigLoaded, which either loads at once or waits for the SDK config callback;
 * loadAd's callback stores the first returned ad and, when loadPending is set, calls showAd.
 * showAd picks an express or self-rendered layout, binds its views and click targets, and swaps
 * the result into the container. SDK show and click callbacks lead to handleAdShow and
 * handleAdClick, which report events and start preloading the next ad. The fields hold this state
 * across calls, and each showFeedAd or requestFeedAd overwrites the activity and container they
 * use.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bytedance.msdk.adapter.util.UIUtils
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.GMDislikeCallback
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.GMSettingConfigCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative
import com.garrilix.ad.msdk.R
import com.garrilix.common.app.JlApp
import com.garrilix.common.web.WebActivity

import unnamed.AdCodeIdUtils
import unnamed.AdStatReporter
import unnamed.AppConfig
import unnamed.DensityUtil
import unnamed.Logger2
import unnamed.SingletonHolder
import unnamed.SpHelper

/**
 * The constructor is private, so callers get an instance through the companion, which is handed
 * the constructor reference. Creating an instance starts an ad load right away through the init
 * block.
 */
class FeedAdNativeSinglePresenter private constructor(activity: Activity) {

    private val tag = FeedAdNativeSinglePresenter::class.java.simpleName
    /* 当前上下文 */
    private var activity: Activity = activity
    /**
     * Container the next rendered ad goes into. showFeedAd and requestFeedAd set it, the dislike
     * paths empty or hide it, and showAd checks it before keeping a cached ad.
     */
    private var adContainer: FrameLayout? = null

    /**
     * SDK loader from the latest loadAd call. Each load replaces it, and onAdLoaded reads its
     * bidding and load info for logging only.
     */
    private var unifiedAd: GMUnifiedNativeAd? = null
    /**
     * Request id of the last exposure reported through the first network check in handleAdShow. It
     * starts empty, so the first such exposure is reported.
     */
    private var requestId: String? = ""
    /**
     * Ads from every successful load, kept so release can destroy them. Only an unrendered cached
     * ad that is being replaced, or one dropped by showAd, is taken out earlier.
     */
    private val adList = arrayListOf<GMNativeAd>()
    /**
     * Set by setAdStyle. It picks a 160 dp media height instead of 200 dp, and it turns on the
     * button-type field in reports.
     */
    private var isCompact = false
    private var moduleType: String? = null
    /**
     * moduleType goes into every report. multiplyTag only decides the compact-mode button label,
     * by whether it is empty or not.
     */
    private var multiplyTag: String? = null
    private var reporter : AdStatReporter? = null
    /**
     * Activity captured at the start of loadAd. showAd drops the cached ad while this is still
     * null.
     */
    private var loadingActivity: Activity? = null
    /**
     * Reload attempts since the last showFeedAd or requestFeedAd. showAd and onRenderFail share it
     * and stop once it passes 2, so one request gets at most three reloads (0 to 1, 1 to 2, 2 to
     * 3, then 3 stops).
     */
    private var retryCount = 0
    /**
     * Whether the next successful load should be shown at once. showFeedAd and reloadAd set it. It
     * is cleared when onAdLoaded shows the ad and when handleAdShow starts a preload.
     */
    private var loadPending = false


    /**
     * Builds instances from the private constructor with an Activity argument. How instances are
     * kept is left to SingletonHolder.
     */
    companion object : SingletonHolder<FeedAdNativeSinglePresenter, Activity>(::FeedAdNativeSinglePresenter)


    /**
     * Sends one statistic event through a reporter that is created on first use and then reused.
     * Event type "1" comes from handleAdShow and "2" from handleAdClick. In compact mode the
     * button-type field depends on whether multiplyTag is empty, and the event is also logged.
     * Otherwise the button type is sent empty. Both calls pass the same fixed small-type label,
     * the current moduleType, and the given price and request id.
     */
    private fun reportAdEvent(
        aid: String,
        bigType: String,
        eventType: String,
        price: String,
        requestId: String
    ) {
        if (reporter == null) {
            reporter = AdStatReporter()
        }
        reporter?.run {
            if (isCompact) {
                val btnType = if (TextUtils.isEmpty(multiplyTag)) "无翻倍" else "有翻倍"
                Logger2.info(
                    "---统计上报---",
                    "aid=$aid,big_type=$bigType,small_type=自渲染信息流,event_type=$eventType,btn_type=$btnType,module_type=$moduleType"
                )
                report(aid, bigType, "自渲染信息流", eventType, btnType, moduleType, "", price, requestId)
            } else {
                report(aid, bigType, "自渲染信息流", eventType, "", moduleType, "", price, requestId)
            }
        }
    }

    /**
     * Shows the cached ad if it is fresh, otherwise asks for a new one. Fresh means cachedAd is
     * set and adRendered is false; then the ad's format decides which inflate method runs, and the
     * view replaces whatever the container held. When the cache is stale or empty, the reference
     * is cleared and reloadAd runs with loadPending set, so the next onAdLoaded calls back into
     * this method, until retryCount passes 2.
     */
    private fun showAd() {
        // 如果参数已经无效, 销毁缓存广告
        if (loadingActivity == null || adContainer == null) {
            // Destroying here also takes the ad out of adList, so release will not destroy it a
            // second time.
            cachedAd?.apply {
                destroy()
                adList.remove(this)
                cachedAd = null
            }
        }

        // Lets handleAdShow report an exposure for whatever this call puts on screen.
        adShown = false
        // 获取已经缓存的广告
        val ad = cachedAd
        // A rendered ad is never shown twice. Clearing the reference leaves the ad in adList, so
        // release still destroys it.
        if (adRendered || ad == null) {
            cachedAd = null
            if (retryCount > 2) {
                Logger2.debug(tag, "---广告加载失败重试次数大于2次---")
                return
            }
            retryCount++
            reloadAd()
            return
        }
        var adView: View? = null
        Logger2.debug(
            tag,
            "mCurrentTTAd isExpressAd==" + ad.isExpressAd + ",adImageMode=" + ad.adImageMode
        )
        val container = adContainer
        if (container != null) {
            // Express ads are drawn by the SDK. inflateExpressView returns a wrapper whose inner
            // frame gets the SDK view later, in onRenderSuccess.
            if (ad.isExpressAd) {
                adView = inflateExpressView(container, ad)
            } else {
                // Self-rendered formats map to layouts by image mode: 2 to small picture, 3 and 16
                // to large picture, 4 to the three-picture group, and 5 and 15 to video. Any other
                // mode, or a null container, leaves adView null. Nothing is then added, and the
                // same cached ad stays unrendered for the next call.
                if (ad.getAdImageMode() == 2) {
                    Log.e("gaohua", "小图")
                    adView = inflateSmallPicView(container, ad)
                } else if (ad.getAdImageMode() == 3) {
                    Log.e("gaohua", "大图")
                    adView = inflateLargePicView(container, ad)
                } else if (ad.getAdImageMode() == 4) {
                    Log.e("gaohua", "组图")
                    adView = inflateGroupPicView(container, ad)
                } else if (ad.getAdImageMode() == 5) {
                    adView = inflateLargeVideoView(container, ad)
                } else if (ad.getAdImageMode() == 16) {
                    //此处使用大图的展示样式
                    adView = inflateLargePicView(container, ad)
                } else if (ad.getAdImageMode() == 15) {
                    //此处使用视频的展示样式
                    adView = inflateLargeVideoView(container, ad)
                } else {
                    Logger2.debug(tag, "图片展示样式错误")
                }
            }
        }
        if (adView != null) {
            // Marking the ad rendered as soon as a view exists means any later showAd reloads
            // rather than reusing it.
            adRendered = true
            // A View can have only one parent, and addView throws if it still has one, so the view
            // is detached first.
            removeFromParent(adView)
            val params =
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.CENTER
            adView.layoutParams = params
            // Old content is removed so the container holds only this ad.
            adContainer?.removeAllViews()
            adContainer?.addView(adView)
            adContainer?.visibility = View.VISIBLE
        }
    }

    /**
     * Starts a load for the feed slot with the current activity and records that activity in
     * loadingActivity. The slot asks for images as wide as the value from screenWidthDp with
     * height 0, for muted video at volume 0, and for bid notification. The download type comes
     * from stored preferences. Results arrive only through the callback below; this method shows
     * nothing itself.
     */
    private fun loadAd() {
        loadingActivity = activity

        unifiedAd = GMUnifiedNativeAd(activity, AdCodeIdUtils.getFeedId())

        // Logo box for the slot option built next: 40 by 13 dp at the top right, inset 35 dp from
        // the right and 10 dp from the top.
        val params =
            FrameLayout.LayoutParams(
                DensityUtil.dpToPx(JlApp.getInstance(), 40f),
                DensityUtil.dpToPx(JlApp.getInstance(), 13f),
                Gravity.TOP or Gravity.RIGHT
            )
        params.rightMargin = DensityUtil.dpToPx(activity, 35f)
        params.topMargin = DensityUtil.dpToPx(activity, 10f)
        val gdtOption = GMAdOptionUtil.getGMAdSlotGDTOption().setNativeAdLogoParams(params)
        // Download type is 1 only when the stored "KEY_AD_HE_GUI" value is exactly 1. A missing
        // key reads as 0 and gives 0.
        val heGuiType: Int = SpHelper.getInt("KEY_AD_HE_GUI", 0)
        var downloadType: Int = 0
        if (heGuiType == 1) {
            downloadType = 1
        }
        val screenWidthPx = DensityUtil.screenWidthDp(activity)
        var slotNative: GMAdSlotNative = GMAdSlotNative.Builder()
            .setGMAdSlotBaiduOption(
                GMAdOptionUtil.getGMAdSlotBaiduOption()
                    .build()
            )
            .setGMAdSlotGDTOption(gdtOption.build())
            .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
            .setImageAdSize(screenWidthPx, 0)
            .setVolume(0f)
            .setMuted(true)
            .setBidNotify(true)
            .setDownloadType(downloadType)
            .build()
        unifiedAd?.loadAd(slotNative, object : GMNativeAdLoadCallback {
            override fun onAdLoaded(ads: List<GMNativeAd>) {
                // An empty list returns early, so the cache and loadPending stay unchanged and a
                // pending show waits for another load.
                if (ads.isEmpty()) {
                    Logger2.info(tag, "on FeedAdLoaded: ad is null!")
                    return
                }
                Logger2.info(tag, "on FeedAdLoaded: 缓存成功!" + loadPending)
                for (ad in ads) {
                    Logger2.debug(
                        tag, "adNetworkPlatformId: " + ad.getAdNetworkPlatformName() + " adNetworkRitId："
                                + ad.getAdNetworkRitId() + " bestEcpm: " + ad.getBestEcpm()
                    )
                }
                // Every ad returned is kept in adList, but only the first becomes the cached ad
                // that showAd uses. A cached ad that never reached a view is replaced, so it is
                // released.
                if (!adRendered) cachedAd?.let { it.destroy(); adList.remove(it) }
                adList.addAll(ads)
                // Only ads[0] is used for display; the other entries are kept only so release can
                // destroy them.
                cachedAd = ads[0]
                adRendered = false
                if (cachedAd != null) {
                    Logger2.info(
                        tag, ("bestEcpm: " + cachedAd!!.getBestEcpm().toString()
                                + " adNetworkPlatformId: " + cachedAd!!.getAdNetworkPlatformName()
                                + " adNetworkRitId：" + cachedAd!!.getAdNetworkRitId())
                    )
                }
                // A load is shown here only when it was requested. A preload from handleAdShow has
                // loadPending false, so its ad waits in the cache until showFeedAd calls showAd.
                if (loadPending) {
                    loadPending = false
                    showAd()
                }
                // The rest only logs bidding and load details and does not change what is shown.
                if (unifiedAd != null) {
                    val biddingEcpmInfoList = if (unifiedAd != null) unifiedAd!!.multiBiddingEcpm else null
                    if (biddingEcpmInfoList != null) {
                        for (info in biddingEcpmInfoList) {
                            Logger2.info(
                                tag, ("多阶+client相关信息 AdNetworkPlatformId" + info.getAdNetworkPlatformId()
                                        + "  AdNetworkRitId:" + info.getAdNetworkRitId()
                                        + "  ReqBiddingType:" + info.getReqBiddingType()
                                        + "  PreEcpm:" + info.getPreEcpm() + "  LevelTag:" + info.getLevelTag()
                                        + "  ErrorMsg:" + info.getErrorMsg())
                            )
                        }
                    }
                    Logger2.debug(tag, "feed adLoadInfos: " + unifiedAd?.adLoadInfoList.toString())
                }
            }

            // A failure only logs. loadPending keeps its value and no retry starts here, so
            // nothing is shown until another load succeeds.
            override fun onAdLoadedFail(adError: AdError) {
                Logger2.info(tag, "load feed ad error : " + adError.code + ", " + adError.message)
                if (unifiedAd != null) {
                    Log.d(
                        tag,
                        "feed adLoadInfos: " + unifiedAd?.adLoadInfoList.toString()
                    )
                }

            }
        })
    }

    /**
     * 大图
     */
    private fun inflateLargePicView(container: ViewGroup, ad: GMNativeAd): View {
        // Inflates the large-picture layout without attaching it, fills a holder from its ids and
        // sizes the main image from isCompact. After bindAdView has registered the views, Glide
        // loads the main image URL. Without a URL, a list of three or more images fills the
        // three-image group instead; with one or two images nothing is loaded.
        val largePicView = LayoutInflater.from(activity)
            .inflate(R.layout.listitem_ad_large_pic, container, false)
        val holder = LargePicViewHolder()
        holder.shakeLayout = largePicView.findViewById(R.id.ad_shake_layout)
        // The shake layout is shown for one network name only and hidden for all others.
        holder.shakeLayout?.visibility =
            if (ad.getAdNetworkPlatformName() == "pangle") View.VISIBLE else View.GONE
        holder.title = largePicView.findViewById(R.id.tv_listitem_ad_title)
        holder.description = largePicView.findViewById(R.id.tv_listitem_ad_desc)
        holder.source = largePicView.findViewById(R.id.tv_listitem_ad_source)
        holder.mainImage = largePicView.findViewById(R.id.iv_listitem_image)
        holder.icon = largePicView.findViewById(R.id.iv_listitem_icon)
        holder.dislikeButton = largePicView.findViewById(R.id.iv_listitem_dislike)
        holder.callToActionButton = largePicView.findViewById(R.id.btn_listitem_creative)
        holder.logoLayout = largePicView.findViewById(R.id.tt_ad_logo)
        holder.appInfoLayout = largePicView.findViewById(R.id.app_info)
        holder.appName = largePicView.findViewById(R.id.app_name)
        holder.authorName = largePicView.findViewById(R.id.author_name)
        holder.packageSize = largePicView.findViewById(R.id.package_size)
        holder.permissionsUrl = largePicView.findViewById(R.id.permissions_url)
        holder.permissionsContent = largePicView.findViewById(R.id.permissions_content)
        holder.privacyAgreement = largePicView.findViewById(R.id.privacy_agreement)
        holder.versionName = largePicView.findViewById(R.id.version_name)
        holder.imageGroup = largePicView.findViewById(R.id.layout_image_group)
        holder.image1 = largePicView.findViewById(R.id.iv_listitem_image1)
        holder.image2 = largePicView.findViewById(R.id.iv_listitem_image2)
        holder.image3 = largePicView.findViewById(R.id.iv_listitem_image3)

        //调整图片大小,适应广告的不同样式
        val layoutParams = holder.mainImage?.layoutParams
        // The main image must sit in a RelativeLayout. A null or different params type makes this
        // cast throw, and nothing here catches it, so the exception leaves showAd.
        val relativeLayoutParams = layoutParams as RelativeLayout.LayoutParams
        // Compact mode uses 160 dp and normal mode 200 dp, converted to pixels for the current
        // activity.
        relativeLayoutParams.height =
            if (isCompact) DensityUtil.dpToPx(activity, 160f) else DensityUtil.dpToPx(
                activity,
                200f
            )
        holder.mainImage?.layoutParams = relativeLayoutParams

        //创建视图绑定器
        val viewBinder =
            GMViewBinder.Builder(R.layout.listitem_ad_large_pic)
                .titleId(R.id.tv_listitem_ad_title)
                .descriptionTextId(R.id.tv_listitem_ad_desc)
                .sourceId(R.id.tv_listitem_ad_source)
                .mainImageId(R.id.iv_listitem_image)
                .callToActionId(R.id.btn_listitem_creative)
                .logoLayoutId(R.id.tt_ad_logo)
                .iconImageId(R.id.iv_listitem_icon)
                .build()
        holder.viewBinder = viewBinder

        //将广告view和数据绑定
        bindAdView(largePicView, holder, ad, viewBinder)
        // A non-empty main image URL hides the image group. Without one, the group is shown only
        // for three or more images: a list of 2 leaves both the main image and the group
        // untouched.
        if (ad.getImageUrl() != null && !TextUtils.isEmpty(ad.getImageUrl())) {
            holder.imageGroup?.visibility = View.GONE
            val mainImage: ImageView? = holder.mainImage
            if (mainImage != null) {
                Glide.with(JlApp.getInstance()).load(ad.getImageUrl()).into(mainImage)
            }
        } else {
            val imageList = ad.imageList
            if (imageList != null && !imageList.isEmpty()) {
                if (imageList != null && imageList.size >= 3) {
                    holder.imageGroup?.visibility = View.VISIBLE
                    val image1 = imageList[0]
                    val image2 = imageList[1]
                    val image3 = imageList[2]
                    val mLeftImageView = holder.image1
                    if (mLeftImageView != null && image1 != null) {
                        Glide.with(JlApp.getInstance()).load(image1).into(mLeftImageView)
                    }
                    val mCenterView = holder.image2
                    if (mCenterView != null && image2 != null) {
                        Glide.with(JlApp.getInstance()).load(image2).into(mCenterView)
                    }
                    val mRightImageView = holder.image3
                    if (mRightImageView != null && image3 != null) {
                        Glide.with(JlApp.getInstance()).load(image3).into(mRightImageView)
                    }
                }
            }
        }
        return largePicView
    }

    /**
     * Reports at most one click per exposure, because clickReported blocks repeats until
     * handleAdShow clears it. The network is read from showEcpm, and each matching check sends
     * event type "2" with its label, rit id, pre-ecpm and request id. The checks are separate ifs,
     * so an ad whose platform name and custom platform name match two checks sends two reports. An
     * ad matching none sends nothing, and a null showEcpm sends nothing, although the click still
     * counts.
     */
    private fun handleAdClick(ad: GMNativeAd?) {
        //用户发生点击
        if (!clickReported && ad != null) {
            Logger2.debug(tag, "onAdClick")
            clickReported = true
            val showEcpm = ad.showEcpm
            if (showEcpm != null) {
                if ("pangle" == showEcpm.getAdNetworkPlatformName()) {
                    reportAdEvent(
                        showEcpm.getAdNetworkRitId(),
                        "穿山甲",
                        "2",
                        showEcpm.getPreEcpm(),
                        showEcpm.getRequestId()
                    )
                }
                // Matches by platform name or by custom platform name; the other two-name checks
                // below work the same way.
                if ("gdt" == showEcpm.getAdNetworkPlatformName() || "556" == showEcpm.getAdNetworkPlatformName() ||
                    "ADylh" == showEcpm.getCustomAdNetworkPlatformName()
                ) {
                    reportAdEvent(
                        showEcpm.getAdNetworkRitId(),
                        "广点通",
                        "2",
                        showEcpm.getPreEcpm(),
                        showEcpm.getRequestId()
                    )
                }
                if ("ks" == showEcpm.getAdNetworkPlatformName() || "903" == showEcpm.getAdNetworkPlatformName() ||
                    "ADks" == showEcpm.getCustomAdNetworkPlatformName()
                ) {
                    reportAdEvent(
                        showEcpm.getAdNetworkRitId(),
                        "快手",
                        "2",
                        showEcpm.getPreEcpm(),
                        showEcpm.getRequestId()
                    )
                }
                if ("baidu" == showEcpm.getAdNetworkPlatformName() ||
                    "1705" == showEcpm.getAdNetworkPlatformName() ||
                    "ADbd" == showEcpm.getCustomAdNetworkPlatformName()
                ) {
                    if (AppConfig.appConfigBean.getTtClickSwitch() != 0) {
                        reportAdEvent(
                            showEcpm.getAdNetworkRitId(),
                            "百度",
                            "2",
                            showEcpm.getPreEcpm(),
                            showEcpm.getRequestId()
                        )
                    } else {
                        reportAdEvent(
                            showEcpm.getAdNetworkRitId(),
                            "百度",
                            "2",
                            showEcpm.getPreEcpm(),
                            showEcpm.getRequestId()
                        )
                    }
                }
                if ("sigmob" == showEcpm.getAdNetworkPlatformName()) {
                    if (AppConfig.appConfigBean.getTtClickSwitch() != 0) {
                        reportAdEvent(
                            showEcpm.getAdNetworkRitId(),
                            "sigmob",
                            "2",
                            showEcpm.getPreEcpm(),
                            showEcpm.getRequestId()
                        )
                    } else {
                        reportAdEvent(
                            showEcpm.getAdNetworkRitId(),
                            "sigmob",
                            "2",
                            showEcpm.getPreEcpm(),
                            showEcpm.getRequestId()
                        )
                    }
                }
                if ("601" == showEcpm.getAdNetworkPlatformName() ||
                    "ADpdd" == showEcpm.getCustomAdNetworkPlatformName()
                ) {
                    reportAdEvent(
                        showEcpm.getAdNetworkRitId(),
                        "拼多多",
                        "2",
                        showEcpm.getPreEcpm(),
                        showEcpm.getRequestId()
                    )
                }
            }
        }
    }

    /**
     * Runs loadAd once the SDK reports its config ready. It is declared before init, so it is
     * already assigned when init first registers it.
     */
    private val configCallback = GMSettingConfigCallback {
        Logger2.info(tag, "load ad 在config 回调中加载")
        loadAd()
    }

    /**
     * Starts loading as soon as an instance exists. Properties initialize in declaration order, so
     * configCallback above is ready here, while clickReported, adShown, cachedAd and adRendered
     * below get their initial values only after this block.
     */
    init {
        ensureConfigLoaded()
    }


    /**
     * All loads go through here. With the SDK config present it loads at once; otherwise it
     * registers configCallback, so loadAd runs when the config arrives.
     */
    private fun ensureConfigLoaded() {
        if (GMMediationAdSdk.configLoadSuccess()) {
            Logger2.info(tag, "load ad 当前config配置存在，直接加载")
            loadAd()
        } else {
            Logger2.info(tag, "load ad 当前config配置不存在，正在请求config配置....")
            GMMediationAdSdk.registerConfigCallback(configCallback)
        }
    }


    /**
     * Builds the wrapper view for an express ad. The wrapper is returned at once, with its holder
     * stored as the view tag. The SDK view is added into the holder's frame only in
     * onRenderSuccess, after ad.render() completes. A failure after inflation is logged and the
     * bare wrapper is still returned. A failure while inflating returns null, so showAd shows
     * nothing.
     */
    private fun inflateExpressView(container: ViewGroup, ad: GMNativeAd): View? {
        var expressView: View?
        try {
            expressView = LayoutInflater.from(activity)
                .inflate(R.layout.listitem_ad_native_express, container, false)
            try {
                val expressContainerHolder = ExpressContainerHolder()
                val adContainer: FrameLayout? =
                    expressView.findViewById(R.id.iv_listitem_express)
                expressContainerHolder.container = adContainer
                expressView.tag = expressContainerHolder
                if (ad.hasDislike()) {
                    // Picking a dislike reason hides the container; cancelling only logs.
                    ad.setDislikeCallback(activity, object : GMDislikeCallback {
                        override fun onShow() {
                        }

                        override fun onSelected(position: Int, value: String) {
                            hideAdContainer()
                        }

                        override fun onCancel() {
                            Logger2.debug(tag, "dislike 点击了取消")
                        }

                        override fun onRefuse() {
                        }
                    })
                }
                ad.setNativeAdListener(object : GMNativeExpressAdListener {
                    //渲染成功回调
                    override fun onRenderSuccess(width: Float, height: Float) {
                        Logger2.debug(tag, "onRenderSuccess")
                        if (expressContainerHolder.container != null) {
                            val expressView = ad.expressView
                            var params: FrameLayout.LayoutParams
                            // A reported -1 by -2 equals MATCH_PARENT by WRAP_CONTENT and is used
                            // as is. Any other size is scaled to the screen width with its ratio
                            // kept: 300 by 150 on a 1080 px screen gives 1080 × 150 / 300 = 540 px
                            // high.
                            params = if (width == -1f && height == -2f) {
                                FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            } else {
                                val screenWidth: Int = UIUtils.getScreenWidth(activity)
                                FrameLayout.LayoutParams(screenWidth, (screenWidth * height / width).toInt())
                            }
                            // The SDK view may still have a parent from an earlier render, so it
                            // is detached before the frame's old content is replaced.
                            if (expressView != null) {
                                removeFromParent(expressView)
                                expressContainerHolder.container?.removeAllViews()
                                expressContainerHolder.container?.addView(expressView, params)
                            }
                        }
                    }

                    //渲染失败回调
                    override fun onRenderFail(view: View, msg: String, code: Int) {
                        // A render failure counts against the same retryCount as showAd, so the
                        // two paths together give at most three reloads per show request.
                        Logger2.debug(tag, "onRenderFail   code=$code,msg=$msg")
                        if (retryCount > 2) {
                            Logger2.debug(tag, "---广告加载失败重试次数大于2次---")
                            return
                        }
                        retryCount++
                        reloadAd()
                    }

                    override fun onAdShow() {
                        handleAdShow(ad)
                    }

                    override fun onAdClick() {
                        handleAdClick(ad)
                    }
                })

                // Starts rendering; the outcome arrives only through the listener above.
                ad.render()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            expressView = null
        }
        return expressView
    }

    /**
     * Set by the first reported click and cleared on every handleAdShow call, which limits click
     * reports to one per exposure callback.
     */
    private var clickReported = false
    /**
     * Set by the first handled exposure. showAd, showFeedAd and requestFeedAd clear it so the next
     * displayed ad can report again.
     */
    private var adShown = false

    /**
     * Handles an exposure callback. It re-arms click reporting and reports event type "1" only
     * while adShown is false. It then clears loadPending and starts a preload, which happens on
     * every call, even when nothing is reported. The checks are separate ifs, as in handleAdClick,
     * so one ad can produce more than one report.
     */
    private fun handleAdShow(ad: GMNativeAd?) {
        clickReported = false
        //用户发生曝光
        if (!adShown && ad != null) {
            adShown = true
            Logger2.debug(tag, "onAdShow")
            val showEcpm = ad.showEcpm
            if (showEcpm != null) {
                Logger2.info(
                    tag,
                    "onRewardedAdShow ad RequestId = $requestId"
                )
                if ("pangle" == showEcpm.getAdNetworkPlatformName()) {
                    AppConfig.appConfigBean.getTtClickSwitch()
                    // Only this first check dedupes by request id. With requestId empty, id A is
                    // reported and stored; a later exposure with id A is skipped, and one with id
                    // B is reported and replaces it.
                    if (TextUtils.isEmpty(requestId) ||
                        !TextUtils.isEmpty(requestId)
                        && requestId != showEcpm.getRequestId()
                    ) { //上报过的广告不在进行上报
                        Logger2.info(
                            tag, "onRewardedAdShow new RequestId = "
                                    + showEcpm.getRequestId()
                        )
                        requestId = showEcpm.getRequestId()
                        reportAdEvent(
                            showEcpm.getAdNetworkRitId(),
                            "穿山甲",
                            "1",
                            showEcpm.getPreEcpm(),
                            showEcpm.getRequestId()
                        )
                    }
                }
                // Each later check sends the same exposure event for its network with its own
                // label and has no request-id guard.
                if ("gdt" == showEcpm.getAdNetworkPlatformName() || "556" == showEcpm.getAdNetworkPlatformName() ||
                    "ADylh" == showEcpm.getCustomAdNetworkPlatformName()
                ) {
                    if (AppConfig.appConfigBean.getTtClickSwitch() != 0) {
                        reportAdEvent(
                            showEcpm.getAdNetworkRitId(),
                            "广点通",
                            "1",
                            showEcpm.getPreEcpm(),
                            showEcpm.getRequestId()
                        )
                    } else {
                        reportAdEvent(
                            showEcpm.getAdNetworkRitId(),
                            "广点通",
                            "1",
                            showEcpm.getPreEcpm(),
                            showEcpm.getRequestId()
                        )
                    }
                }
                if ("ks" == showEcpm.getAdNetworkPlatformName() || "903" == showEcpm.getAdNetworkPlatformName() ||
                    "ADks" == showEcpm.getCustomAdNetworkPlatformName()
                ) {
                    if (AppConfig.appConfigBean.getTtClickSwitch() != 0) {
                        reportAdEvent(
                            showEcpm.getAdNetworkRitId(),
                            "快手",
                            "1",
                            showEcpm.getPreEcpm(),
                            showEcpm.getRequestId()
                        )
                    } else {
                        reportAdEvent(
                            showEcpm.getAdNetworkRitId(),
                            "快手",
                            "1",
                            showEcpm.getPreEcpm(),
                            showEcpm.getRequestId()
                        )
                    }
                }
                if ("baidu" == showEcpm.getAdNetworkPlatformName() || "1705" == showEcpm.getAdNetworkPlatformName() ||
                    "ADbd" == showEcpm.getCustomAdNetworkPlatformName()
                ) {
                    if (AppConfig.appConfigBean.getTtClickSwitch() != 0) {
                        reportAdEvent(
                            showEcpm.getAdNetworkRitId(),
                            "百度",
                            "1",
                            showEcpm.getPreEcpm(),
                            showEcpm.getRequestId()
                        )
                    } else {
                        reportAdEvent(
                            showEcpm.getAdNetworkRitId(),
                            "百度",
                            "1",
                            showEcpm.getPreEcpm(),
                            showEcpm.getRequestId()
                        )
                    }
                }
                if ("sigmob" == showEcpm.getAdNetworkPlatformName()) {
                    if (AppConfig.appConfigBean.getTtClickSwitch() != 0) {
                        reportAdEvent(
                            showEcpm.getAdNetworkRitId(),
                            "sigmob",
                            "1",
                            showEcpm.getPreEcpm(),
                            showEcpm.getRequestId()
                        )
                    } else {
                        reportAdEvent(
                            showEcpm.getAdNetworkRitId(),
                            "sigmob",
                            "1",
                            showEcpm.getPreEcpm(),
                            showEcpm.getRequestId()
                        )
                    }
                }
                if ("601" == showEcpm.getAdNetworkPlatformName() ||
                    "ADpdd" == showEcpm.getCustomAdNetworkPlatformName()
                ) {
                    if (AppConfig.appConfigBean.getTtClickSwitch() != 0) {
                        reportAdEvent(
                            showEcpm.getAdNetworkRitId(),
                            "拼多多",
                            "1",
                            showEcpm.getPreEcpm(),
                            showEcpm.getRequestId()
                        )
                    } else {
                        reportAdEvent(
                            showEcpm.getAdNetworkRitId(),
                            "拼多多",
                            "1",
                            showEcpm.getPreEcpm(),
                            showEcpm.getRequestId()
                        )
                    }
                }
            }
        }
        // Clearing loadPending before the preload keeps onAdLoaded from putting the new ad over
        // the one just shown.
        loadPending = false
        // Preloads the next ad while this one is visible. The loaded ad resets adRendered, so the
        // next showAd can use it at once.
        ensureConfigLoaded()
    }

    /**
     * Inflates the video layout and binds it like the large-picture one, with the media container
     * registered as the media view id in place of a main image. No image is loaded here. Errors
     * after inflation are logged and the view is still returned, possibly unbound. An inflation
     * error returns null.
     */
    private fun inflateLargeVideoView(
        container: ViewGroup,
        ad: GMNativeAd
    ): View? {
        try {
            val largeVideoView: View
            largeVideoView = LayoutInflater.from(activity)
                .inflate(R.layout.listitem_ad_large_video, container, false)
            try {
                val holder = LargeVideoViewHolder()
                if (largeVideoView != null) {
                    holder.shakeLayout = largeVideoView.findViewById(R.id.ad_shake_layout)
                    holder.shakeLayout?.visibility =
                        if (ad.getAdNetworkPlatformName() == "pangle") View.VISIBLE else View.GONE
                    holder.title = largeVideoView.findViewById(R.id.tv_listitem_ad_title)
                    holder.description = largeVideoView.findViewById(R.id.tv_listitem_ad_desc)
                    holder.source = largeVideoView.findViewById(R.id.tv_listitem_ad_source)
                    holder.mediaContainer = largeVideoView.findViewById(R.id.iv_listitem_video)
                    holder.icon = largeVideoView.findViewById(R.id.iv_listitem_icon)
                    holder.dislikeButton = largeVideoView.findViewById(R.id.iv_listitem_dislike)
                    holder.callToActionButton = largeVideoView.findViewById(R.id.btn_listitem_creative)
                    holder.logoLayout = largeVideoView.findViewById(R.id.tt_ad_logo)
                    holder.appInfoLayout = largeVideoView.findViewById(R.id.app_info)
                    holder.appName = largeVideoView.findViewById(R.id.app_name)
                    holder.authorName = largeVideoView.findViewById(R.id.author_name)
                    holder.packageSize = largeVideoView.findViewById(R.id.package_size)
                    holder.permissionsUrl = largeVideoView.findViewById(R.id.permissions_url)
                    holder.permissionsContent =
                        largeVideoView.findViewById(R.id.permissions_content)
                    holder.privacyAgreement = largeVideoView.findViewById(R.id.privacy_agreement)
                    holder.versionName = largeVideoView.findViewById(R.id.version_name)
                }

                //调整图片大小,适应广告的不同样式
                val layoutParams = holder.mediaContainer?.layoutParams
                // Same RelativeLayout rule as the large-picture layout, but a failing cast here is
                // caught below, and the view comes back without bindAdView having run.
                val relativeLayoutParams = layoutParams as RelativeLayout.LayoutParams
                relativeLayoutParams.height =
                    if (isCompact) DensityUtil.dpToPx(activity, 160f) else DensityUtil.dpToPx(
                        activity,
                        200f
                    )
                holder.mediaContainer?.layoutParams = relativeLayoutParams

                //创建视图绑定器
                val viewBinder =
                    GMViewBinder.Builder(R.layout.listitem_ad_large_video)
                        .titleId(R.id.tv_listitem_ad_title)
                        .sourceId(R.id.tv_listitem_ad_source)
                        .descriptionTextId(R.id.tv_listitem_ad_desc)
                        .mediaViewIdId(R.id.iv_listitem_video)
                        .callToActionId(R.id.btn_listitem_creative)
                        .logoLayoutId(R.id.tt_ad_logo)
                        .iconImageId(R.id.iv_listitem_icon)
                        .build()
                holder.viewBinder = viewBinder

                //将广告view和数据绑定
                bindAdView(largeVideoView, holder, ad, viewBinder)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return largeVideoView
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Public entry that shows an ad in the container for the given activity. It resets the show
     * state and retry budget, then hides the container and stops when ads are blocked or the feed
     * switch is 0. Otherwise it sets loadPending and calls showAd, which uses a fresh cached ad at
     * once or reloads and shows the result when it arrives.
     */
    fun showFeedAd(container: FrameLayout?, activity: Activity) {
        Logger2.info(tag, "showFeedAd isLoadAd")
        adShown = false
        this.activity = activity
        retryCount = 0
        // On this early return adContainer keeps its previous value; only the passed container is
        // hidden.
        if (JlApp.getInstance().isAdBlocked ||
            AppConfig.appConfigBean.getAdXxlSwitch() == 0
        ) {
            container?.visibility = View.GONE
            return
        }
        loadPending = true
        adContainer = container
        adContainer?.visibility = View.VISIBLE
        showAd()
    }


    /**
     * Works like showFeedAd but skips the cache. It stores the container and starts a new load
     * that is shown when it arrives; onAdLoaded destroys an unrendered cached ad it replaces. The
     * container is not made visible here; showAd does that once a view is built.
     */
    fun requestFeedAd(container: FrameLayout?, activity: Activity) {
        Logger2.info(tag, "showFeedAd isLoadAd")
        this.activity = activity
        adShown = false
        retryCount = 0
        if (JlApp.getInstance().isAdBlocked ||
            AppConfig.appConfigBean.getAdXxlSwitch() == 0
        ) {
            container?.visibility = View.GONE
            return
        }

        adContainer = container
        reloadAd()
    }

    /**
     * These values are read at inflate and report time, so call this before showFeedAd for them to
     * apply to the next ad.
     */
    fun setAdStyle(isCompact: Boolean, moduleType: String?, multiplyTag: String?) {
        this.isCompact = isCompact
        this.moduleType = moduleType
        this.multiplyTag = multiplyTag
    }

    /**
     * Used by the express dislike callback. It removes the ad and hides the container, which stays
     * stored for the next show.
     */
    private fun hideAdContainer() {
        adContainer?.apply {
            removeAllViews()
            visibility = View.GONE
        }
    }

    /**
     * Shows the app-info block only when the ad carries app info. It fills name, author and
     * version, and makes the permission and privacy labels open WebActivity with the link and a
     * title. Package size and permission content are looked up by the inflate methods but not
     * filled here. A null holder returns with no change.
     */
    private fun bindAppInfo(ad: GMNativeAd?, holder: AdViewHolder?) {
        if (holder == null) return
        if (ad == null || ad.nativeAdAppInfo == null) {
            holder.appInfoLayout?.visibility = View.GONE
            return
        }
        holder.appInfoLayout?.visibility = View.VISIBLE
        val nativeAdAppInfo = ad.nativeAdAppInfo
        holder.appName?.text = nativeAdAppInfo?.appName
        holder.authorName?.text = nativeAdAppInfo?.authorName
        holder.versionName?.text = nativeAdAppInfo?.versionName
        holder.permissionsUrl?.setOnClickListener {
            val intent = Intent(activity, WebActivity::class.java)
            val bundle = Bundle()
            bundle.putString("Url", nativeAdAppInfo?.permissionsUrl)
            bundle.putString("Title", "权限列表")
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
        holder.privacyAgreement?.setOnClickListener {
            val intent = Intent(activity, WebActivity::class.java)
            val bundle = Bundle()
            bundle.putString("Url", nativeAdAppInfo?.privacyAgreement)
            bundle.putString("Title", "隐私政策")
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }

    /**
     * 小图
     */
    private fun inflateSmallPicView(
        container: ViewGroup,
        ad: GMNativeAd
    ): View {
        // Inflates the small-picture layout and binds it. Unlike the large layout it neither
        // resizes the image nor reads an image list, and it loads the main image only for a
        // non-null URL.
        val smallImageView = LayoutInflater.from(activity)
            .inflate(R.layout.listitem_ad_small_pic, container, false)
        val holder = SmallPicViewHolder()
        holder.title = smallImageView.findViewById(R.id.tv_listitem_ad_title)
        holder.source = smallImageView.findViewById(R.id.tv_listitem_ad_source)
        holder.description = smallImageView.findViewById(R.id.tv_listitem_ad_desc)
        holder.mainImage = smallImageView.findViewById(R.id.iv_listitem_image)
        holder.icon = smallImageView.findViewById(R.id.iv_listitem_icon)
        holder.dislikeButton = smallImageView.findViewById(R.id.iv_listitem_dislike)
        holder.callToActionButton = smallImageView.findViewById(R.id.btn_listitem_creative)
        holder.appInfoLayout = smallImageView.findViewById(R.id.app_info)
        holder.appName = smallImageView.findViewById(R.id.app_name)
        holder.authorName = smallImageView.findViewById(R.id.author_name)
        holder.packageSize = smallImageView.findViewById(R.id.package_size)
        holder.permissionsUrl = smallImageView.findViewById(R.id.permissions_url)
        holder.permissionsContent = smallImageView.findViewById(R.id.permissions_content)
        holder.privacyAgreement = smallImageView.findViewById(R.id.privacy_agreement)
        holder.versionName = smallImageView.findViewById(R.id.version_name)

        //创建视图绑定器
        val viewBinder =
            GMViewBinder.Builder(R.layout.listitem_ad_small_pic)
                .titleId(R.id.tv_listitem_ad_title)
                .sourceId(R.id.tv_listitem_ad_source)
                .descriptionTextId(R.id.tv_listitem_ad_desc)
                .mainImageId(R.id.iv_listitem_image)
                .logoLayoutId(R.id.tt_ad_logo)
                .callToActionId(R.id.btn_listitem_creative)
                .iconImageId(R.id.iv_listitem_icon)
                .build()
        holder.viewBinder = viewBinder

        //将广告view和数据绑定
        bindAdView(smallImageView, holder, ad, viewBinder)
        val mainImage: ImageView? = holder.mainImage
        if (mainImage != null && ad.getImageUrl() != null) {
            Glide.with(JlApp.getInstance()).load(ad.getImageUrl()).into(mainImage)
        }
        return smallImageView
    }

    /**
     * 组图
     */
    private fun inflateGroupPicView(
        container: ViewGroup,
        ad: GMNativeAd
    ): View {
        // Three-picture layout. The binder names image1 both as the main image and as the first
        // group image. Images load only when the list has three or more entries; fewer leave all
        // three views empty.
        val groupImageView = LayoutInflater.from(activity)
            .inflate(R.layout.listitem_ad_group_pic, container, false)
        val holder = GroupPicViewHolder()
        holder.shakeLayout = groupImageView.findViewById(R.id.ad_shake_layout)
        holder.shakeLayout?.visibility =
            if (ad.getAdNetworkPlatformName() == "pangle") View.VISIBLE else View.GONE

        holder.title = groupImageView.findViewById(R.id.tv_listitem_ad_title)
        holder.source = groupImageView.findViewById(R.id.tv_listitem_ad_source)
        holder.description = groupImageView.findViewById(R.id.tv_listitem_ad_desc)
        holder.image1 = groupImageView.findViewById(R.id.iv_listitem_image1)
        holder.image2 = groupImageView.findViewById(R.id.iv_listitem_image2)
        holder.image3 = groupImageView.findViewById(R.id.iv_listitem_image3)
        holder.icon = groupImageView.findViewById(R.id.iv_listitem_icon)
        holder.dislikeButton = groupImageView.findViewById(R.id.iv_listitem_dislike)
        holder.callToActionButton = groupImageView.findViewById(R.id.btn_listitem_creative)
        holder.logoLayout = groupImageView.findViewById(R.id.tt_ad_logo)
        holder.appInfoLayout = groupImageView.findViewById(R.id.app_info)
        holder.appName = groupImageView.findViewById(R.id.app_name)
        holder.authorName = groupImageView.findViewById(R.id.author_name)
        holder.packageSize = groupImageView.findViewById(R.id.package_size)
        holder.permissionsUrl = groupImageView.findViewById(R.id.permissions_url)
        holder.permissionsContent = groupImageView.findViewById(R.id.permissions_content)
        holder.privacyAgreement = groupImageView.findViewById(R.id.privacy_agreement)
        holder.versionName = groupImageView.findViewById(R.id.version_name)

        //创建视图绑定器
        val viewBinder =
            GMViewBinder.Builder(R.layout.listitem_ad_group_pic)
                .titleId(R.id.tv_listitem_ad_title)
                .descriptionTextId(R.id.tv_listitem_ad_desc)
                .sourceId(R.id.tv_listitem_ad_source)
                .mainImageId(R.id.iv_listitem_image1)
                .logoLayoutId(R.id.tt_ad_logo)
                .callToActionId(R.id.btn_listitem_creative)
                .iconImageId(R.id.iv_listitem_icon)
                .groupImage1Id(R.id.iv_listitem_image1)
                .groupImage2Id(R.id.iv_listitem_image2)
                .groupImage3Id(R.id.iv_listitem_image3)
                .build()
        holder.viewBinder = viewBinder

        //将广告view和数据绑定
        bindAdView(groupImageView, holder, ad, viewBinder)
        val imageList = ad.imageList
        if (imageList != null && !imageList.isEmpty()) {
            if (imageList != null && imageList.size >= 3) {
                val image1 = imageList[0]
                val image2 = imageList[1]
                val image3 = imageList[2]
                val mLeftImageView = holder.image1
                if (mLeftImageView != null && image1 != null) {
                    Glide.with(JlApp.getInstance()).load(image1).into(mLeftImageView)
                }
                val mCenterView = holder.image2
                if (mCenterView != null && image2 != null) {
                    Glide.with(JlApp.getInstance()).load(image2).into(mCenterView)
                }
                val mRightImageView = holder.image3
                if (mRightImageView != null && image3 != null) {
                    Glide.with(JlApp.getInstance()).load(image3).into(mRightImageView)
                }
            }
        }
        return groupImageView
    }

    /**
     * Marks the next load for display and starts it. showAd's stale-cache path, onRenderFail and
     * requestFeedAd use it.
     */
    private fun reloadAd() {
        loadPending = true
        ensureConfigLoaded()
    }

    /**
     * Destroys every ad still in adList, including the cached one, and empties the list.
     * adRendered is left as it is; with cachedAd null, the next showAd reloads.
     */
    fun release() {
        adList.forEach { it.destroy() }
        adList.clear()
        cachedAd = null
    }

    /**
     * Wires one self-rendered ad to its inflated view. It sets the dislike action and app info,
     * and routes SDK show and click callbacks to handleAdShow and handleAdClick. It then registers
     * which views count as clicks and which as the call to action, and fills text, icon,
     * description spacing and the button label. adView must be a ViewGroup, because it is cast for
     * registerView.
     */
    private fun bindAdView(adView: View?, holder: AdViewHolder, ad: GMNativeAd, viewBinder: GMViewBinder) {
        if (holder.dislikeButton != null && adView != null) {
            try {
                // The dislike button empties the ad view's parent and hides adContainer; the
                // stored container stays set for the next show.
                holder.dislikeButton?.setOnClickListener {
                    val parent = adView.parent
                    if (parent != null && parent is ViewGroup) {
                        parent.removeAllViews()
                    }
                    adContainer?.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        bindAppInfo(ad, holder)
        ad.setNativeAdListener(object : GMNativeAdListener {
            override fun onAdShow() {
                handleAdShow(ad)
            }
            override fun onAdClick() {
                handleAdClick(ad)
            }
        })

        // register view for interaction
        val clickViews = ArrayList<View?>()
        // The whole ad view, texts and icon are click targets for every layout. The type check
        // adds the image views or media container each holder has, and only the button goes into
        // the creative list.
        clickViews.add(adView)
        clickViews.add(holder.source)
        clickViews.add(holder.title)
        clickViews.add(holder.description)
        clickViews.add(holder.icon)
        val creativeViews = ArrayList<View?>()
        if (holder is LargePicViewHolder) {
            clickViews.add(holder.mainImage)
        } else if (holder is SmallPicViewHolder) {
            clickViews.add(holder.mainImage)
        } else if (holder is SingleImageViewHolder) {
            clickViews.add(holder.mainImage)
        } else if (holder is LargeVideoViewHolder) {
            clickViews.add(holder.mediaContainer)
        } else if (holder is GroupPicViewHolder) {
            clickViews.add(holder.image1)
            clickViews.add(holder.image2)
            clickViews.add(holder.image3)
        }
        creativeViews.add(holder.callToActionButton)
        ad.registerView(activity, adView as ViewGroup, clickViews, creativeViews, viewBinder)

        // update view
        holder.title?.text = ad.getTitle()
        holder.description?.text = ad.getDescription()
        // An empty source becomes an empty string. The source label is forced visible only when
        // the description is empty; otherwise its layout visibility is kept.
        holder.source?.text =
            if (TextUtils.isEmpty(ad.getSource())) "" else ad.getSource()
        if (TextUtils.isEmpty(ad.getDescription())) {
            holder.source?.visibility = View.VISIBLE
        }
        val iconUrl = ad.getIconUrl()
        val imageView = holder.icon
        if (imageView != null && iconUrl != null) {
            Glide.with(JlApp.getInstance()).load(iconUrl).into(imageView)
        }
        // Modes 3 and 5 move the description 35 dp in when an icon URL exists and 10 dp when not,
        // and this cast also needs RelativeLayout params. Modes 15 and 16 reuse those layouts but
        // keep the layout's own margin.
        if (ad.getAdImageMode() == 3 || ad.getAdImageMode() == 5) {
            val layoutParams = holder.description?.layoutParams
            val relativeLayoutParams = layoutParams as RelativeLayout.LayoutParams
            //调整间距
            relativeLayoutParams.leftMargin =
                if (iconUrl == null) DensityUtil.dpToPx(activity, 10f) else DensityUtil.dpToPx(
                    activity,
                    35f
                )
            holder.description?.layoutParams = relativeLayoutParams
        }
        var button: Button? = holder.callToActionButton
        // Button text follows the interaction type. Type 5 uses a fixed label; 4, 2 and 3 use the
        // ad's action text, with a fixed fallback when it is empty. Any other type hides the
        // button.
        when (ad.getInteractionType()) {
            5 -> {
                button?.visibility = View.VISIBLE
                button?.text = "立即拨打"
            }
            4 -> {
                button?.visibility = View.VISIBLE
                button?.text =
                    if (TextUtils.isEmpty(ad.getActionText())) "立即下载" else ad.getActionText()
            }
            2, 3 -> {
                button?.visibility = View.VISIBLE
                button?.text =
                    if (TextUtils.isEmpty(ad.getActionText())) "查看详情" else ad.getActionText()
            }
            else -> {
                button?.visibility = View.GONE
                Logger2.debug(tag, "交互类型异常")
            }
        }
    }

    /**
     * Latest loaded ad waiting for showAd. It stays set after rendering until showAd or release
     * clears it.
     */
    private var cachedAd: GMNativeAd? = null
    /**
     * True once the cached ad has produced a view. onAdLoaded resets it, and showAd reloads
     * instead of reusing the cached ad while it is true.
     */
    private var adRendered = false
    /**
     * Detaches a view from its parent if it has one; a null view or a parent that is not a
     * ViewGroup is left alone.
     */
    private fun removeFromParent(view: View?) {
        if (view != null) {
            val parent = view.parent
            if (parent is ViewGroup) {
                parent.removeView(view)
            }
        }
    }

    //-------------Native Ad Holder Classes-------------

    private open class AdViewHolder constructor() {
        /**
         * Fields are nullable because findViewById returns null for ids a layout lacks, and each
         * layout supplies only some of them. viewBinder keeps the binder built for the same
         * layout.
         */
        var title: TextView? = null
        var description: TextView? = null
        var source: TextView? = null
        var icon: ImageView? = null
        var dislikeButton: ImageView? = null
        var callToActionButton: Button? = null
        var logoLayout: RelativeLayout? = null
        var shakeLayout: ConstraintLayout? = null
        var appName: TextView? = null
        var appInfoLayout: LinearLayout? = null
        var authorName: TextView? = null
        var packageSize: TextView? = null
        var permissionsUrl: TextView? = null
        var permissionsContent: TextView? = null
        var versionName: TextView? = null
        var privacyAgreement: TextView? = null
        var viewBinder: GMViewBinder? = null
    }

    /**
     * mediaContainer is resized by isCompact and added as a click target.
     */
    private class LargeVideoViewHolder : AdViewHolder() {
        var mediaContainer: FrameLayout? = null
    }

    /**
     * Besides the main image, this holder keeps the three-image group used when the ad has no main
     * image URL.
     */
    private class LargePicViewHolder : AdViewHolder() {
        var mainImage: ImageView? = null
        var imageGroup: View? = null
        var image1: ImageView? = null
        var image2: ImageView? = null
        var image3: ImageView? = null
    }

    private class SmallPicViewHolder : AdViewHolder() {
        var mainImage: ImageView? = null
    }

    private class SingleImageViewHolder : AdViewHolder() {
        var mainImage: ImageView? = null
    }

    /**
     * All three images are click targets and are loaded only when the ad has at least three image
     * URLs.
     */
    private class GroupPicViewHolder : AdViewHolder() {
        var image1: ImageView? = null
        var image2: ImageView? = null
        var image3: ImageView? = null
    }

    /**
     * Stored as the express wrapper's tag. Its frame receives the SDK view when rendering
     * succeeds.
     */
    private class ExpressContainerHolder {
        var container: FrameLayout? = null
    }
}
