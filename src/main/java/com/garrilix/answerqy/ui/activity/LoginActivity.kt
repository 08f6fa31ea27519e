/*
 * Shows a login screen with Alipay and WeChat login, a skip button, the user's balance and a
 * clickable agreement notice, then sends the user to the answer home route. The login buttons hand
 * off to WechatBindHelper and DailyRewardManager, which report back through the WechatBindCallback
 * and OnRewardListener overrides. WeChat's authorization code arrives separately as an EventBus
 * BindWXEvent. A result can arrive while the page is paused, so success handlers set
 * pendingLoginJump or pendingWithdrawJump, and navigation happens right away only when resumed is
 * true; otherwise onResume performs it. For a qualifying user, an Alipay login first requests a
 * withdraw through LoginViewModel, and the withdraw observer does the navigation.
 */
package com.garrilix.answerqy.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.example.library_mvvm.base.BaseDbActivity
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.ActivityLoginBinding
import com.garrilix.answerqy.viewmodel.LoginViewModel
import com.garrilix.common.app.JlApp
import com.garrilix.common.bean.WechatBean
import com.garrilix.common.event.AdEventCodes
import com.garrilix.common.event.BindWXEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.web.WebActivity
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.Analytics
import unnamed.AppConfig
import unnamed.DailyRewardManager
import unnamed.OnRewardListener
import unnamed.SpHelper
import unnamed.StatusBarHelper
import unnamed.StatusBarUtils
import unnamed.WechatBindCallback
import unnamed.WechatBindHelper
import unnamed.clickWithTrigger
import unnamed.navigateTo

//登录页面
@Route(path = "/b_answer_qy/LoginActivity")
class LoginActivity : BaseDbActivity<LoginViewModel, ActivityLoginBinding>(),
    WechatBindCallback, OnRewardListener {

    /**
     * Mirrors cbAgreement. It is checked only when isIs_show_rta_user_agreement is true, which is
     * also when the agreement group is visible.
     */
    private var agreementChecked = false
    /**
     * True from onResume until onPause or onStop. Navigation to home runs immediately only while
     * this is set.
     */
    private var resumed = false

    /**
     * Set when a withdraw result arrives, and cleared once the jump is done, either at once or in
     * onResume.
     */
    private var pendingWithdrawJump = false
    /**
     * Set by a login success and cleared by each login tap and each failure, so an older success
     * cannot cause a later jump.
     */
    private var pendingLoginJump = false

    /**
     * Both helpers are created in initView; before that they are null and the ?. calls in the
     * click handlers do nothing.
     */
    private var wechatPresenter: WechatBindHelper? = null
    private var alipayPresenter: DailyRewardManager? = null

    /**
     * Type 1 opens the user agreement; any other value opens the privacy policy. A built-in URL is
     * used when the configured one is empty.
     */
    private fun openProtocolPage(type: Int) {
        if (isDestroyed) return
        val appConfigBean = AppConfig.appConfigBean
        val url = when (type) {
            1 -> {
                if (TextUtils.isEmpty(appConfigBean.user_agreement_url)) {
                    "https://app.example/xieyi/sdyonghu/index.html?id=17"
                } else {
                    appConfigBean.user_agreement_url
                }
            }

            else -> {
                if (TextUtils.isEmpty(appConfigBean.conceal_url)) {
                    "https://app.example/xieyi/yinsi/index.html?id=17"
                } else {
                    appConfigBean.conceal_url
                }
            }
        }

        // The title is chosen by the same type check as the URL, so the title and the page always
        // match.
        val intent = Intent(this, WebActivity::class.java).apply {
            this.putExtras(
                bundleOf(
                    "Url" to url,
                    "isShowClose" to false,
                    "Task" to "Login",
                    "Title" to if (type == 1) "用户协议" else "隐私政策"
                )
            )
        }
        startActivity(intent)
    }

    /**
     * Builds the agreement sentence with two tappable ranges that open the matching protocol
     * pages.
     */
    private fun initAgreementText() {
        val agreeProtocolStr = getString(R.string.login_agree_protocol)
        val protocolSpan = SpannableString(agreeProtocolStr)
        val length = protocolSpan.length

        // 给[用户协议]和[隐私政策]加上可点击样式
        applyProtocolSpan(protocolSpan, type = 1, start = 7, end = 13)
        // The first range is fixed at chars 7 to 13, and the second is always the last six chars,
        // e.g. length 20 gives 14 to 20. If the string resource changes, these offsets must change
        // with it.
        applyProtocolSpan(protocolSpan, type = 2, start = length - 6, end = length)

        val tvProtocol = mDatabind.tvProtocol
        // ClickableSpan only receives taps when LinkMovementMethod is set. The transparent
        // highlight removes the tap background.
        tvProtocol.movementMethod = LinkMovementMethod.getInstance()
        tvProtocol.text = protocolSpan
        tvProtocol.highlightColor = Color.TRANSPARENT
    }

    private fun applyProtocolSpan(
        spannable: SpannableString,
        type: Int,
        start: Int,
        end: Int
    ) {
        spannable.setSpan(
            ForegroundColorSpan(getColor(R.color.colorSecondAccent)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openProtocolPage(type)
            }

            // Overrides the default ClickableSpan drawing to keep the accent colour and drop the
            // underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = getColor(R.color.colorSecondAccent)
                ds.isUnderlineText = false
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun navigateToHome() {
        // Forwards the extras this activity was started with to the home route, with no transition
        // animation.
        navigateTo("/b_answer_qy/AnswerHomeActivity", intent.extras)
        overridePendingTransition(0, 0)
        // The finish is posted on the root view and runs 300 ms after navigation starts.
        mDatabind.root.postDelayed({
            finish()
        }, 300)
    }

    private fun adjustStatusBarPadding() {
        // Sizes the placeholder view flStatusBar to the system status bar height.
        StatusBarHelper.setHeight(
            mDatabind.flStatusBar,
            StatusBarUtils.getStatusBarHeight(this)
        )
    }

    private fun showBalance() {
        // A missing config or user data shows as "0.00".
        val userMoney = AppConfig.appConfigBean?.userData?.money ?: "0.00"
        val userMoneyStr = "$userMoney"
        // A balance of exactly "0" is shown as "0.00元", while "12.5" becomes "12.5元".
        val totalMoney = "${userMoneyStr.takeIf { it != "0" } ?: "0.00"}元"
        val totalMoneySp = SpannableString(totalMoney)
        val length = totalMoneySp.length
        // Only the last char, 元, is resized: 20 is read as dip because the second argument is
        // true.
        totalMoneySp.setSpan(
            AbsoluteSizeSpan(20, true),
            length - 1, length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mDatabind.tvMoney.text = totalMoneySp

        val anim = AnimationUtils.loadAnimation(this@LoginActivity, R.anim.anim_login_badge)
        mDatabind.ivBadge.animation = anim  // 设置控件执行动画

        // The same flag decides whether the login taps require agreementChecked.
        if (JlApp.mApp.isIs_show_rta_user_agreement()) {
            mDatabind.gpAgreeProtocol.visibility = View.VISIBLE
        } else {
            mDatabind.gpAgreeProtocol.visibility = View.GONE
        }

        initAgreementText()
    }

    private fun initClickListeners() {
        // 支付宝登录，先判断是否勾选用户协议
        mDatabind.dctvAlipayLogin.clickWithTrigger {
            // Each tap clears any earlier pending jump and marks the login page as active before
            // the agreement check.
            pendingLoginJump = false
            JlApp.mApp.setJumpLoginPage(true)
            Analytics.instance().sendEvent(JlApp.mApp, "loginpage-alipay-click")
            if (JlApp.mApp.isIs_show_rta_user_agreement() && !agreementChecked) {
                ToastHelper.show("请先勾选同意协议")
            } else {
                alipayPresenter?.loginAlipay()
            }
        }

        // 微信登录，先判断是否勾选用户协议
        mDatabind.sclWechatLogin.clickWithTrigger {
            pendingLoginJump = false
            JlApp.mApp.setJumpLoginPage(true)
            Analytics.instance().sendEvent(JlApp.mApp, "loginpage-wechat-click")
            if (JlApp.mApp.isIs_show_rta_user_agreement() && !agreementChecked) {
                ToastHelper.show("请先勾选同意协议")
            } else {
                // The state string is EVENT_WECHAT_LOGIN, which onBindWXEvent matches to route the
                // returned code back to login.
                wechatPresenter?.sendWxAuthRequest("${AdEventCodes.EVENT_WECHAT_LOGIN}")
            }
        }

        mDatabind.tvBtnJump.clickWithTrigger {
            Analytics.instance().sendEvent(JlApp.mApp, "loginpage-skip-click")
            navigateToHome()
        }

        mDatabind.cbAgreement.setOnCheckedChangeListener { _, isChecked ->
            agreementChecked = isChecked
        }
    }

    //创建liveData观察者
    override fun createObserver() {
        // A null bean skips the tracking event and the toast but still leads to home, so any
        // emitted value ends this page.
        mViewModel.withdrawSuccessLiveData.observe(this, Observer { bean ->
            if (isDestroyed) return@Observer
            bean?.let {
                Analytics.instance().sendEvent(JlApp.mApp, "loginpage-withdraw-success")
                // Marking the withdraw as done makes later Alipay logins skip the withdraw branch
                // in onAlipayLoginSuccess.
                AppConfig.appConfigBean.isRta_is_tx = true
                ToastHelper.show("支付宝成功打款${it.money ?: "0.00"}元", false)
            }
            pendingWithdrawJump = true
            if (resumed) {
                navigateToHome()
                pendingWithdrawJump = false
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 重置页面状态
        pendingWithdrawJump = false
        pendingLoginJump = false

        // 注册 EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        adjustStatusBarPadding()
        initClickListeners()
        showBalance()

        // Both helpers get this activity as context and as callback, so results come back to the
        // overrides below.
        wechatPresenter = WechatBindHelper(this, this)
        alipayPresenter = DailyRewardManager(this, this)
    }

    override fun layoutId(): Int = R.layout.activity_login

    /**
     * 接收微信授权结果，进行微信登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWXEvent(event: BindWXEvent?) {
        if (isDestroyed) return
        // 绑定微信
        wechatPresenter?.let { presenter ->
            event?.let {
                // Events with an empty code, or with a type other than the login type sent in the
                // click handler, are ignored.
                if (!TextUtils.isEmpty(it.code) && TextUtils.equals(
                        it.type,
                        "" + AdEventCodes.EVENT_WECHAT_LOGIN
                    )
                ) {
                    // The helper then reports the outcome through onBindSuccess or onBindFailed.
                    presenter.fetchWxAccessToken(it.code) // 进行登录
                }
            }
        }
    }

    override fun onDestroy() {
        // Clears the app-level login-page flag that onResume and the click handlers set.
        JlApp.mApp.setJumpLoginPage(false)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    /**
     * 处理登录成功后的待跳转，并延时显示微信登录入口
     */
    override fun onResume() {
        super.onResume()
        resumed = true
        // At most one jump runs per resume, and the login jump wins. If both flags are set,
        // pendingWithdrawJump stays true.
        if (pendingLoginJump) {
            pendingLoginJump = false
            navigateToHome()
        } else if (pendingWithdrawJump) {
            pendingWithdrawJump = false
            navigateToHome()
        }

        // Records in preferences, and in memory below, that the login page has been shown.
        SpHelper.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", true)
        JlApp.mApp.setJumpLoginPage(true)
        Analytics.instance().sendEvent(JlApp.mApp, "loginpage-show")

        // While the WeChat group is hidden, each resume posts a runnable that reveals it 3000 ms
        // later.
        if (mDatabind.gpWechatLogin.visibility == View.GONE) {
            val mRunnable = Runnable {
                mDatabind.gpWechatLogin.visible()
            }
            mDatabind.root.postDelayed(mRunnable, 3 * 1000)
        }
    }

    override fun onStop() {
        super.onStop()
        // onStop clears resumed as well, so results arriving while the page is hidden are
        // deferred.
        resumed = false
    }

    override fun onAlipayLoginSuccess() {
        if (isDestroyed) return
        AppConfig.appConfigBean.setIs_show_zfb_sign_in(false)
        ToastHelper.show("支付宝登录成功")

        val appConfigBean = AppConfig.appConfigBean
        // Only a target user who has not yet withdrawn, with the Alipay switch on, goes through
        // the withdraw request. The observer in createObserver then handles navigation.
        if (appConfigBean.isIs_rta_target && !appConfigBean.isRta_is_tx && appConfigBean.isZfb_rta_switch) {
            pendingWithdrawJump = false
            mViewModel.getWithdraw()
            Analytics.instance().sendEvent(JlApp.mApp, "loginpage-alipay-success")
            return
        }
        // The flag is set before the resumed check, so if the page is paused, onResume completes
        // the jump.
        pendingLoginJump = true
        if (resumed) {
            navigateToHome()
            pendingLoginJump = false
        }
        Analytics.instance().sendEvent(JlApp.mApp, "loginpage-alipay-success")
    }

    override fun onBindSuccess(wechatBean: WechatBean) {
        if (isDestroyed) return
        ToastHelper.show("微信登录成功")
        Analytics.instance().sendEvent(JlApp.mApp, "loginpage-wechat-success")
        // Uses the same deferral as the Alipay path when the page is not resumed.
        pendingLoginJump = true
        if (resumed) {
            navigateToHome()
            pendingLoginJump = false
        }
    }

    /*登录微信失败*/
    override fun onBindFailed(error: String?) {
        if (isDestroyed) return
        // A failure cancels any pending jump and clears the app-level flag, leaving the user on
        // this page.
        pendingLoginJump = false
        JlApp.mApp.setJumpLoginPage(false)
        ToastHelper.show("微信登录失败")
    }

    /*登录支付宝失败*/
    override fun onAlipayLoginFailed(code: String?) {
        if (isDestroyed) return
        // Mirrors onBindFailed for Alipay: the pending jump and the app-level flag are cleared
        // before the toast.
        pendingLoginJump = false
        JlApp.mApp.setJumpLoginPage(false)
        ToastHelper.show("支付宝登录失败")
    }

}
