/*
 * Runs a quiz home screen: it asks the view model for answer-home data, and one observer uses each
 * response to fill in the energy count, a countdown to the next energy and the progress text.
 * Whenever the countdown ends or a sign-in succeeds, the home data is requested again, so
 * everything on the screen is updated through that one observer. A sign-in list response opens a
 * new sign-in dialog, while the rank dialog is built once and reused. The countdown timer is
 * cancelled and dropped in onDestroyView.
 */
package com.garrilix.tool_cyllk.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import com.example.library_mvvm.base.BaseDbFragment
import com.example.library_mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.common.app.JlApp
import com.garrilix.common.bean.ToolAnswerHomeBean
import com.garrilix.common.bean.ToolHomeSignInBean
import com.garrilix.common.bean.ToolSignInResultBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.Refreshable
import com.garrilix.common.network.Status
import com.garrilix.tool_cyllk.R
import com.garrilix.tool_cyllk.databinding.FragmentToolMainBinding
import com.garrilix.tool_cyllk.dialog.ToolHomeSignInDialog
import com.garrilix.tool_cyllk.dialog.ToolRankDialog
import com.garrilix.tool_cyllk.viewmodel.ToolMainViewModel
import com.lxj.xpopup.core.BasePopupView
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.DensityUtil
import unnamed.DensityUtils
import unnamed.StatusBarHelper
import unnamed.StatusBarUtils
import unnamed.TimeFormatter
import unnamed.bindClick
import unnamed.createPopupBuilder

class ToolMainFragment : BaseDbFragment<ToolMainViewModel, FragmentToolMainBinding>(),
    Refreshable {

    /**
     * Set just before opening the answer screen; onResume reloads and clears it, so coming back
     * causes exactly one reload.
     */
    private var needRefresh = false
    /**
     * Replaced with the data of every answer-home emission, which may be null; the answer click
     * then counts it as zero lives.
     */
    private var answerHome: ToolAnswerHomeBean? = null
    /**
     * Built lazily on the first rank click and shown again on later clicks.
     */
    private var rankDialog: BasePopupView? = null
    /**
     * Replaced each time a sign-in list arrives, after the previous dialog is dismissed.
     */
    private var signInDialog: BasePopupView? = null
    private var countDownTimer: CountDownTimer? = null

    private fun loadAnswerHome() {
        mViewModel.requestToolAnswerHome()
    }

    private fun initListeners() {
        mDatabind.pullRefreshLayout.setOnRefreshListener {
            // Stops the spinner after 3000 ms even if no response arrives; the answer-home
            // observer also stops it on any response.
            mDatabind.root.postDelayed({
                if (isStateInvalid()) return@postDelayed
                mDatabind.pullRefreshLayout.isRefreshing = false
            }, 3000)
            loadAnswerHome()
        }
        mDatabind.ivRank.bindClick {
            showRankDialog()
        }
        mDatabind.ivSignIn.bindClick {
            mViewModel.requestToolSignInList()
        }

        mDatabind.clAnswer.bindClick {
            // Null data or a null live object counts as 0 lives, so the answer screen opens only
            // with at least one life.
            if ((answerHome?.live?.lives ?: 0) <= 0) {
                ToastHelper.show("能量不足")
            } else {
                needRefresh = true
                BaseReplaceFragmentActivity.start(
                    ToolAnswerFragment(),
                    activity
                )
            }
        }
    }

    private fun cancelCountDown() {
        countDownTimer?.cancel()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showSignInDialog(dailyGolds: List<ToolHomeSignInBean.ToolDailyGold>) {
        // The null check guards the activity!! calls below; the dialog width is the screen width
        // minus 40 dp.
        if (activity == null) return
        signInDialog?.dismiss()
        val builder = createPopupBuilder(activity!!)
        builder.maxWidth(DensityUtil.getScreenWidth(context) - DensityUtils.dp(40))
        ToolHomeSignInDialog(activity!!, mViewModel, dailyGolds).apply {
            builder.asCustom(this)
            signInDialog = this
            show()
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showRankDialog() {
        if (activity == null) return
        // Only the first call builds the dialog; later calls just show the stored one.
        if (rankDialog == null) {
            val builder = createPopupBuilder(activity!!)
            builder.maxWidth(DensityUtil.getScreenWidth(activity) - DensityUtils.dp(40))
            ToolRankDialog(
                context!!,
                mViewModel
            ).apply {
                builder.asCustom(this)
                rankDialog = this
            }
        }
        rankDialog?.show()
    }

    private fun setupStatusBar() {
        StatusBarUtils.setTransparent(activity)
        StatusBarHelper.setPaddingTop(mDatabind.flStatusBar, StatusBarUtils.getStatusBarHeight(activity))
    }

    private fun startCountDown(millisInFuture: Long) {
        // Cancelling first keeps two timers from writing the same text view.
        cancelCountDown()
        // Ticks once a second; the remaining milliseconds are divided by 1000 before formatting,
        // so a 90000 ms timer first shows 90 seconds.
        countDownTimer = object : CountDownTimer(millisInFuture, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // The timer can outlive the view, so ticks after the state becomes invalid are
                // skipped.
                if (isStateInvalid()) return
                mDatabind.tvAddCountDown.text = TimeFormatter.formatSeconds(millisUntilFinished / 1000)
            }

            override fun onFinish() {
                if (isStateInvalid()) return
                cancelCountDown()
                // Reloading may start a new countdown if the server still reports a positive
                // next_live_time.
                loadAnswerHome()
            }
        }.also { it.start() }
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        mViewModel.answerHomeData.observe(this) { resp ->
            mDatabind.setPresenter(resp)
            // The spinner is cleared and the presenter is set before the state check, so both
            // happen for every response, failed ones included.
            mDatabind.pullRefreshLayout.isRefreshing = false
            answerHome = resp?.data
            if (isStateInvalid()) return@observe
            when (resp?.status) {
                Status.SUCCESS -> {
                    if (answerHome == null) return@observe
                    mDatabind.run {
                        clMain.visible()
                        // Pull-to-refresh stays off from initView until the first successful load
                        // with data enables it.
                        pullRefreshLayout.isEnabledRefresh = true
                        val lives = answerHome?.live?.lives ?: 0
                        tvEnergy.text = "$lives"
                        // next_live_time is read as seconds: 120 is shown as 120 seconds and
                        // starts a 120000 ms timer; zero or less shows the full text and stops any
                        // timer.
                        val nextLiveTime = answerHome?.live?.next_live_time ?: 0
                        tvAddCountDown.text = if (nextLiveTime <= 0) "已满"
                        else TimeFormatter.formatSeconds(nextLiveTime.toLong())
                        if (nextLiveTime > 0) {
                            startCountDown(nextLiveTime * 1000L)
                        } else {
                            cancelCountDown()
                        }
                        // A missing questions_num defaults to 1, so it shows progress rather than
                        // the start text; only values below 1 hide the finish text.
                        val questionNum = answerHome?.questions_num ?: 1
                        if (questionNum < 1) {
                            tvStartAnswer.text = "开始闯关"
                            tvFinishContent.gone()
                        } else {
                            // cg_status 1 shows the retry text with the all-complete message; any
                            // other value shows the continue text with the count in red through
                            // HTML.
                            if (answerHome?.cg_status == 1) {
                                tvStartAnswer.text = "重新挑战"
                                tvFinishContent.text = "恭喜你，你已经完成所有关卡"
                                tvFinishContent.visible()
                            } else {
                                tvStartAnswer.text = "继续闯关"
                                tvFinishContent.text = Html.fromHtml(
                                    "当前已闯<font color='#C44941'>${questionNum}</font>关",
                                    Html.FROM_HTML_MODE_LEGACY
                                )
                                tvFinishContent.visible()
                            }
                        }
                    }
                }
                else -> {
                }
            }
        }
        mViewModel.homeSignInData.observe(this) {
            // Null sign-in list data opens no dialog.
            if (!isStateInvalid() && it != null) {
                showSignInDialog(it.daily_gold)
            }
        }
        mViewModel.signInResultData.observe(this) {
            if (isStateInvalid()) return@observe
            // A non-null result shows a toast and reloads the home data so the energy shown
            // reflects the sign-in.
            if (it != null) {
                ToastHelper.show("签到成功！")
                loadAnswerHome()
            }
        }
    }

    override fun initData() {
        loadAnswerHome()
        mDatabind.setViewState(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.pullRefreshLayout.isEnabledRefresh = false
        mDatabind.layoutDefaultPage.root.setBackgroundColor(Color.WHITE)
        if (JlApp.mApp.isHuawei()) {
            mDatabind.srl.setBackgroundResource(R.mipmap.tool_bg_cyllk_huawei)
        }
        setupStatusBar()
        initListeners()
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setDarkText(activity)
        // Reloads once after returning from the answer screen, then clears the flag.
        if (needRefresh) {
            loadAnswerHome()
            needRefresh = false
        }
    }

    override fun onDestroyView() {
        // Cancelling and dropping the timer keeps its callbacks from reaching a destroyed binding.
        cancelCountDown()
        countDownTimer = null
        super.onDestroyView()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_tool_main
    }

    /**
     * Callers through Refreshable use the same reload path as the rest of the screen.
     */
    override fun refresh() {
        loadAnswerHome()
    }

}
