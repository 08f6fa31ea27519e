/*
 * Shows a centered sign-in popup with a grid of daily gold entries, a calendar reminder switch and
 * a sign-in button. onCreate binds the layout, registers with EventBus, fills the grid and stores
 * today's entry in todayGold. Both the button handler in SignInActions and the reward-ad event
 * handler read todayGold. Tapping the button either signs in at once through todaySignInCallback
 * or, when the entry's jlsp_num is 1, starts a reward video whose result comes back as an
 * AnswerHomeSignInEvent. Turning the reminder off needs a confirmation dialog, coordinated through
 * pendingSwitchChange.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.example.library_mvvm.utils.decoration.GridSpacingItemDecoration
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogNewerSignInBinding
import com.garrilix.answerqy.ui.adapter.NewerSignInAdapter
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.BottomADParam
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.SignInDataHomeBean
import com.garrilix.common.event.AdEventCodes
import com.garrilix.common.event.AnswerHomeSignInEvent
import com.garrilix.common.event.SignCalendarRemindEvent
import com.garrilix.common.helper.ToastHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.Analytics
import unnamed.ChannelChecker
import unnamed.ClickGuard
import unnamed.DensityUtil
import unnamed.DensityUtils
import unnamed.createPopupBuilder

@SuppressLint("ViewConstructor")
class NewerSignInDialog(
    private val activity: Activity,
    private val signInData: SignInDataHomeBean?,
    private val todaySignInCallback: (todaySignInData: SignInDataHomeBean.DailyGold) -> Unit,
    private val cancelCallback: () -> Unit
) : BaseCenterPopup(activity, cancelCallback) {

    /**
     * Holds the first daily_gold entry marked is_today, and stays null if there is none; the
     * handlers that apply !! to it rely on it being set.
     */
    private var todayGold: SignInDataHomeBean.DailyGold? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_newer_sign_in
    }

    private var binding: DialogNewerSignInBinding? = null

    /**
     * While false, the switch listener ignores the next change once and sets this back to true.
     */
    private var canToggleAlert = true

    // Set once the user has confirmed turning the calendar reminder off
    private var pendingSwitchChange = false

    /**
     * Built on first use, when setupRecyclerView attaches it to the grid.
     */
    private val itemAdapter by lazy { NewerSignInAdapter() }

    private fun setupRecyclerView() {

        binding?.rvDailyGold?.let {

            // onCreate calls this once, so the decoration is added only once.
            it.addItemDecoration(GridSpacingItemDecoration(4, DensityUtils.dp(4), false))
            it.adapter = itemAdapter
        }
    }

    /**
     * Only events tagged SIGN_IN complete the sign-in, which is the position requestRewardVideo
     * sets; the callback runs before dismiss.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnswerHomeSignInEvent(event: AnswerHomeSignInEvent?) {
        if (event != null && event.position == AdEventCodes.SIGN_IN) {
            todaySignInCallback(todayGold!!)
            dismiss()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignCalendarRemindEvent(event: SignCalendarRemindEvent?) {
        // Skips UI work once the activity is destroyed or the popup is dismissed; the switch and
        // its label then mirror the event's state.
        if (!activity.isDestroyed && !isDismiss && event != null) {
            binding?.run {
                stsSwitchAlert.isChecked = event.isOpen
                tvAlertWord.text = if (event.isOpen) "开" else "关"
            }
            ToastHelper.show(
                if (event.isOpen) "已成功添加至日历" else "已从日历中删除",
                false
            )
        }
    }

    /**
     * onDismiss unregisters, so registering here again lets a re-shown popup get events; the
     * isRegistered check avoids registering twice, which EventBus rejects.
     */
    override fun onShow() {
        super.onShow()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        Analytics.getInstance().onEvent(AppConfig.PAGE_NAME, "signpopup-show")
    }

    override fun onDismiss() {
        super.onDismiss()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        showFeedAd(
            binding?.flBottomAd, BottomADParam(
                true,
                "答题首页签到弹窗底部",
                ""
            )
        )
        binding?.let { binding ->
            binding.actions = SignInActions()
            // The text has 7 characters, so the span covers indices 5 to 7, which is "32", at
            // 43dp.
            val string = SpannableString("登录7日领32")
            string.setSpan(
                AbsoluteSizeSpan(43, true), string.length - 2, string.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvTitle.text = string
            binding.stsSwitchAlert.run {
                showText = false
                // The initial state comes from ChannelChecker, and the listener is attached
                // afterwards, so this assignment does not trigger it.
                isChecked = ChannelChecker.checkChannel(activity)
                binding.tvAlertWord.text = if (isChecked) "开" else "关"
                setOnCheckedChangeListener { _, isChecked ->
                    if (!canToggleAlert) {
                        canToggleAlert = true
                        return@setOnCheckedChangeListener
                    }
                    // Turning the switch off while the channel check still reports on, with no
                    // confirmation pending, sets it back to on and asks the user to confirm.
                    if (!isChecked && ChannelChecker.checkChannel(activity) && !pendingSwitchChange) {
                        binding.stsSwitchAlert.isChecked = true
                        showCloseCalendarDialog()
                        return@setOnCheckedChangeListener
                    }
                    // A confirmed or allowed change clears the pending flag and reports the new
                    // state.
                    pendingSwitchChange = false
                    ChannelChecker().report(0b1001100110011001, activity, isChecked)
                }
            }
            val buttonAnim =
                AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim)
            binding.clBtnSignIn.animation = buttonAnim
        }
        setupRecyclerView()
        signInData?.let {
            // Only the first entry flagged is_today drives the button and the reward number.
            if (it.daily_gold.isNullOrEmpty().not()) {
                val todayGolds = signInData?.daily_gold?.toList()
                val showList = mutableListOf<SignInDataHomeBean.DailyGold>()
                if (todayGolds != null) {
                    for (item in todayGolds) {
                        if (item.is_today == true) {
                            showList.add(item)
                        }
                    }
                }
                if (showList.isNullOrEmpty().not()) {
                    binding?.tvSignInBtn?.text =
                        if (showList[0].is_signed == 1) "明日再来" else "领取今日现金"
                    todayGold = showList[0]
                    // Gives jlsp_num only while unsigned (is_signed 0); any other value, 1
                    // included, gives 0.
                    binding?.rewardNum = if (showList[0].is_signed == 0) showList[0].jlsp_num else 0
                }
                // The grid shows the whole daily_gold list, not just today's entry.
                itemAdapter.submitList(it.daily_gold)
            }
        }
    }

    private fun showCloseCalendarDialog() {
        val mCreatePopupBuilder = createPopupBuilder(activity)
        // Keeps the confirmation popup at least 80dp shorter than the screen.
        mCreatePopupBuilder.maxHeight(DensityUtil.getScreenHeight(activity) - DensityUtils.dp(80))
        mCreatePopupBuilder.asCustom(
            CloseCalendarConfirmDialog(activity) {

                // The flag is set before unchecking, so the listener lets the off state through
                // and reports it.
                pendingSwitchChange = true
                binding?.stsSwitchAlert?.isChecked = false
            }
        ).show()
    }

    inner class SignInActions {

        /**
         * Dismisses first, then notifies the caller through cancelCallback.
         */
        fun onClose() {

            Analytics.getInstance().onEvent(AppConfig.PAGE_NAME, "signpopup-close")
            dismiss()
            cancelCallback()
        }

        fun onWithdraw() {
            // Drops taps that come less than a second after the last allowed one.
            if (!ClickGuard.allowClickAfter1s()) return
            Analytics.getInstance().onEvent(AppConfig.PAGE_NAME, "signpopup-withdraw")
            // A null todayGold also returns here, because only an explicit true passes.
            if (todayGold?.is_today != true) return
            // Already signed (1) only dismisses. Unsigned with jlsp_num 1 starts a reward video,
            // and the sign-in finishes later in onAnswerHomeSignInEvent. Any other jlsp_num, null
            // included, dismisses and signs in at once.
            if (todayGold?.is_signed != 1) {
                if (todayGold?.jlsp_num != 1) {
                    dismiss()
                    todaySignInCallback(todayGold!!)
                } else {
                    requestRewardVideo()
                }

            } else dismiss()


        }
    }

    /**
     * position SIGN_IN is what lets onAnswerHomeSignInEvent match the ad result to this popup.
     */
    private fun requestRewardVideo() {
        showRewardVideo(RewardVideoParam().apply {
            taskId = ""
            did = ""
            position = AdEventCodes.SIGN_IN
            type = 20000
        })
    }
}
