package com.garrilix.common.app

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import com.orhanobut.hawk.Hawk
import com.quateto.base.AppManager
import unnamed.AppKeys
import unnamed.SpHelper

/**
 * Application base: app-wide state and flags, the SDK start once the privacy agreement is
 * accepted, and the foreground/background bookkeeping that decides on the splash again.
 */
open class AppKT : Application() {
    @JvmField var logTag = "AppKT"
    @JvmField var isDebug = false
    @JvmField var umengChannel = ""
    @JvmField var rewardTipsEnabled = true
    @JvmField var activityCount = 0
    @JvmField var foregroundStartTime = 0L
    @JvmField var backgroundTime = 0L

    private var msdkStarted = false
    private var splashFlag = false
    private var inBackground = false
    private var wxBinding = false
    private var captchaShowing = false
    private var feedbackFlag = false
    private var jumpLoginPage = false
    private var adAllowed = true
    private var needRefresh = false
    private var flag = false

    /** Ads are off while a centre popup that carries its own ad is open. */
    val isAdBlocked: Boolean get() = !adAllowed

    override fun onCreate() {
        super.onCreate()
        isDebug = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        AppConfig.attach(this)
        umengChannel = getChannel()
        Hawk.init(this).build()
        // The SDKs start only after the user accepted the agreement; before that the agreement
        // page calls initSdk itself.
        if (!isPrivacyPending()) {
            initSdk()
        }
    }

    open fun initSdk() {
        Log.d(logTag, "initSdk channel = $umengChannel")
    }

    open fun initMSdkModule() {
    }

    fun needsMsdkInit(): Boolean = !msdkStarted

    fun initMsdkModule() {
        msdkStarted = true
        initMSdkModule()
    }

    /**
     * A return to the foreground shows the splash again after at least [SPLASH_INTERVAL] in the
     * background, unless the app left on purpose (splash ad, WeChat, captcha, feedback or login page).
     */
    fun shouldShowSplash(): Boolean {
        val intended = splashFlag || inBackground || wxBinding || captchaShowing || feedbackFlag || jumpLoginPage
        splashFlag = false
        wxBinding = false
        feedbackFlag = false
        if (intended || backgroundTime == 0L || isPrivacyPending()) return false
        return foregroundStartTime - backgroundTime >= SPLASH_INTERVAL
    }

    fun isDebug(): Boolean = isDebug

    fun isTestEnv(): Boolean = isDebug

    fun getChannel(): String {
        if (umengChannel.isNotEmpty()) return umengChannel
        val meta = try {
            packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData
        } catch (e: Exception) {
            null
        }
        return meta?.getString("UMENG_CHANNEL") ?: AppKeys.CHANNEL_DEFAULT
    }

    fun isAlternateChannel(): Boolean = getChannel() == AppKeys.CHANNEL_ALTERNATE

    fun isXiaomi(): Boolean = getChannel().contains("xiaomi", true) || Build.MANUFACTURER.equals("Xiaomi", true)

    fun isHuawei(): Boolean = getChannel().contains("huawei", true) || Build.MANUFACTURER.equals("HUAWEI", true)

    fun isXiaomiChannel(): Boolean = getChannel().contains("xiaomi", true)

    /** The agreement has not been accepted yet (set false by the agreement dialog). */
    fun isPrivacyPending(): Boolean = SpHelper.getBoolean("KEY_SHOW_GUIDE", true)

    /** App stores ask for the consent box to be ticked. */
    fun needShowAgreement(): Boolean = isXiaomi() || isHuawei()

    fun isIs_show_rta_user_agreement(): Boolean = needShowAgreement()

    /** Ad-free users get no splash ad; on a return from the background the splash then just closes. */
    fun isBlockedSplash(): Boolean = isNoAd() && AppManager.getInstance().size() > 1

    fun isNoAd(): Boolean = SpHelper.getBoolean("KEY_NO_AD", false)

    fun isAdFree(): Boolean = isNoAd()

    fun isLoggedIn(): Boolean = SpHelper.getBoolean("KEY_IS_LOGIN", false)

    fun isCollectEnabled(): Boolean = !isXiaomiChannel()

    fun isNeedRefresh(): Boolean = needRefresh

    fun isFlag(): Boolean = flag

    fun setSplashFlag(value: Boolean) { splashFlag = value }
    fun setInBackground(value: Boolean) { inBackground = value }
    fun setWxBinding(value: Boolean) { wxBinding = value }
    fun setCaptchaShowing(value: Boolean) { captchaShowing = value }
    fun setFeedbackFlag(value: Boolean) { feedbackFlag = value }
    fun setJumpLoginPage(value: Boolean) { jumpLoginPage = value }
    fun setAdAllowed(value: Boolean) { adAllowed = value }
    fun setNeedRefresh(value: Boolean) { needRefresh = value }
    fun setFlag(value: Boolean) { flag = value }

    companion object {
        const val SPLASH_INTERVAL = 30_000L
    }
}
