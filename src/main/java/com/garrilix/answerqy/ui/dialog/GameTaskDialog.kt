/*
 * Shows a bottom popup with a two-tab task list, where binding.type 1 or 2 selects the tab and is
 * also sent as the load parameter. Tasks load through viewModel.loadTasks, and the newGameTask and
 * taskResult observers render the list and handle claims. Each tab's list and the two red-dot
 * flags are cached in viewModel maps, so a tab switch can replay cached data by posting a success
 * resource instead of reloading. A task button either dismisses the popup and hands off to a
 * callback, or claims the reward directly or after a rewarded video whose completion returns as an
 * EventBus event. EventBus registration happens in onCreate and onShow and is removed in
 * onDismiss.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.library_mvvm.utils.decoration.LinearSpacingItemDecoration
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogNewGameTaskBinding
import com.garrilix.answerqy.ui.adapter.GameTaskAdapter
import com.garrilix.answerqy.ui.dialog.base.BaseBottomPopup
import com.garrilix.answerqy.viewmodel.AnswerHomeViewModel
import com.garrilix.common.app.App
import com.garrilix.common.bean.NewGameTaskBean
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.event.AdEventCodes
import com.garrilix.common.event.AnswerBackEvent
import com.garrilix.common.event.AnswerDialogTaskEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.NetworkResource
import com.garrilix.common.network.Refreshable
import com.garrilix.common.network.Status
import com.garrilix.common.widget.PullRefreshLayout
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.Analytics
import unnamed.AppConfigModel
import unnamed.ClickGuard
import unnamed.DensityUtils

/**
 * goAnswerListener receives 2 for type-2 tasks and 1 for types 6 and 7.
 */
@SuppressLint("ViewConstructor")
class GameTaskDialog(
    activity: Activity,
    private val viewModel: AnswerHomeViewModel,
    private val goAnswerListener: (Int) -> Unit,  // 去答题回调
    private val takeSuccessListener: (Boolean) -> Unit,  // 领取成功回调  true:已无待领取任务 false:仍有待领取任务
    private val goSignInListener: () -> Unit,  // 去签到回调
    private val shakeListener: () -> Unit,  // 摇一摇回调
    private val activityListener: (String) -> Unit // 跳转活动回调
) : BaseBottomPopup(activity), Refreshable {

    private val gameTaskAdapter by lazy { GameTaskAdapter() }
    private var binding: DialogNewGameTaskBinding? = null
    /**
     * Set in onResume for the tab that is not shown, and consumed in loadTab to force a network
     * load instead of the cached list.
     */
    private var pendingNewer = false // 是否需要刷新新人Tab
    private var pendingGrow = false // 是否需要刷新成长Tab
    /**
     * Set before each task-launch dismiss so that onDismiss skips posting AnswerBackEvent, then
     * reset there.
     */
    private var taskClicked = false // 是否因点击任务而关闭
    /**
     * Starts true, so the first onResume also loads data.
     */
    private var needsRefresh = true  // 恢复时是否重新加载
    /**
     * Recorded when a claimable row is tapped, so the claim result and the rewarded-video event
     * can find that row again.
     */
    private var selectedTask: NewGameTaskBean.TaskItemBean? = null
    private var selectedPosition = -1

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_game_task
    }

    override fun onCreate() {
        super.onCreate()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        popupImplView.findViewById<View>(R.id.homeTaskLay).visibility = View.GONE
        binding = DataBindingUtil.bind(popupImplView)
        binding?.let { binding ->
            binding.click = this@GameTaskDialog
            // The popup opens on tab 1.
            binding.type = 1
            binding.vm = viewModel
            binding.clickHandler = ClickHandler()
            binding.refreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    getData()
                    // Clears the spinner after 4000 ms even if no response arrives; any
                    // newGameTask update also clears it.
                    binding.root.postDelayed({
                        binding.refreshLayout.isRefreshing = false
                    }, 4000)
                }
            })
        }
        setupRecyclerView()
        observeData()
        getData()
    }

    override fun onResume() {
        super.onResume()
        // Any in-progress task (status 0) in the adapter forces a reload on every resume.
        if (gameTaskAdapter.data?.filter { it.status == 0 }?.isNotEmpty() == true) {
            needsRefresh = true
        }
        if (needsRefresh) {
            needsRefresh = false
            getData()
        }
        // Picks the tab that is not shown: type 1 maps to 2, anything else to 1. If that tab's
        // cached list still has status-0 tasks, its pending flag is set, so switching to it
        // reloads.
        val currentTab = if (binding?.type == 1) 2 else 1
        if (viewModel.taskListMap.isNotEmpty()) {
            val unCompletedTasks = viewModel.taskListMap[currentTab]?.filter { it.status == 0 }
            if (!unCompletedTasks.isNullOrEmpty()) {
                if (currentTab == 1) {
                    pendingNewer = true
                } else {
                    pendingGrow = true
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnswerDialogTaskEvent(event: AnswerDialogTaskEvent?) {
        event ?: return
        // Only events tagged GAME_TASK are handled, which is the position set in
        // showRewardVideoAd; the claim goes out for the row stored in selectedTask.
        if (event.position == AdEventCodes.GAME_TASK) {
            viewModel.claimTask("${selectedTask?.id}")
        }
    }

    private fun getData() {
        // The type is sent as a string, so "1" or "2".
        viewModel.loadTasks("${binding?.type}")
    }

    private fun observeData() {
        viewModel.newGameTask.observe(this, Observer { resource ->
            binding?.refreshLayout?.isRefreshing = false
            binding?.resource = resource
            when (resource.status) {
                Status.SUCCESS -> { // 获取列表成功
                    // Both dots are cleared first, then only the other tab's dot is shown: on tab
                    // 1, is_new_2 == 1 shows the grow dot; on tab 2, is_new_1 == 1 shows the newer
                    // dot.
                    binding?.ivNewerRedDot?.gone()
                    binding?.ivGrowRedDot?.gone()
                    binding?.recyclerView?.visible()
                    val list = resource.data?.taskList
                    when (binding?.type) {
                        1 -> {
                            binding?.ivGrowRedDot?.visibility = if (resource.data?.is_new_2 == 1) View.VISIBLE else View.GONE
                        }

                        else -> {
                            binding?.ivNewerRedDot?.visibility = if (resource.data?.is_new_1 == 1) View.VISIBLE else View.GONE
                        }
                    }
                    // Caches the flags and the list for the current tab, so loadTab and the EMPTY
                    // branch can reuse them.
                    viewModel.redDotMap[1] = resource.data?.is_new_1
                    viewModel.redDotMap[2] = resource.data?.is_new_2
                    viewModel.taskListMap[binding?.type] = list
                    gameTaskAdapter.setNewData(resource.data?.taskList)
                }
                Status.EMPTY -> {
                    // On EMPTY, the current tab's cached list is shown if it has items; otherwise
                    // the adapter keeps whatever it already holds.
                    val list = viewModel.taskListMap[binding?.type]
                    if (!list.isNullOrEmpty()) {
                        gameTaskAdapter.setNewData(viewModel.taskListMap[binding?.type])
                        binding?.recyclerView?.visible()
                    }
                    // With no cached flags, both dots are hidden.
                    if (!viewModel.redDotMap.isNullOrEmpty()) {
                        when (binding?.type) {
                            1 -> {
                                binding?.ivGrowRedDot?.visibility = if (viewModel.redDotMap[2] == 1) View.VISIBLE else View.GONE
                            }

                            else -> {
                                binding?.ivNewerRedDot?.visibility = if (viewModel.redDotMap[1] == 1) View.VISIBLE else View.GONE
                            }
                        }
                    } else {
                        binding?.ivNewerRedDot?.gone()
                        binding?.ivGrowRedDot?.gone()
                    }
                }
                else -> {}
            }
        })
        // Marks the claimed task as status 2, both in the row object and in the cached list at the
        // same position, then redraws that row.
        viewModel.taskResult.observe(this, Observer {
            it?.let {
                selectedTask?.status = 2
                viewModel.taskListMap[binding?.type]?.get(selectedPosition)?.status = 2
                gameTaskAdapter.setData(selectedPosition, selectedTask!!)
                // Clearing the value stops the same result from being handled twice.
                viewModel.taskResult.value = null
                ToastHelper.show("恭喜您领了${it.red}元")
                // Filters status 1, the rows still claimable. Example: with two claimable rows,
                // claiming one leaves one, so false is reported and the popup stays open. Claiming
                // the last one reloads the tab, dismisses the popup and reports true.
                val uncompletedTasks = gameTaskAdapter.data?.filter { it.status == 1 }
                if (!uncompletedTasks.isNullOrEmpty()) {
                    takeSuccessListener.invoke(false)
                    return@Observer
                }
                viewModel.loadTasks("${binding?.type}")
                dismiss()
                takeSuccessListener.invoke(true)
            }
        })
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            // Spaces rows 8 dp apart.
            recyclerView.addItemDecoration(LinearSpacingItemDecoration(DensityUtils.dp(8), 0, false))
            recyclerView.adapter = gameTaskAdapter
        }
        gameTaskAdapter.addChildClickViewIds(R.id.stv_btn)
        gameTaskAdapter.setOnItemChildClickListener { _, view, position ->
            if (!ClickGuard.allowClickAfter1s()) return@setOnItemChildClickListener
            val model = gameTaskAdapter.getItem(position)
            when (view.id) {
                R.id.stv_btn -> {
                    // Status 0 launches the task, status 1 claims it, and any other status does
                    // nothing.
                    when (model.status) {
                        0 -> { // 进行中
                            // Task types not listed here do nothing.
                            when (model.type) {
                                1 -> {  // 签到
                                    // taskClicked must be set before dismiss(), because onDismiss
                                    // reads it.
                                    taskClicked = true
                                    dismiss() // 关闭当前弹窗
                                    // Makes the next onResume reload the list.
                                    needsRefresh = true
                                    goSignInListener.invoke()
                                }

                                2 -> { // 去答题
                                    taskClicked = true
                                    dismiss()
                                    goAnswerListener.invoke(2)
                                }

                                6, 7 -> { // 去答题
                                    taskClicked = true
                                    dismiss()
                                    goAnswerListener.invoke(1)
                                    if (model.type == 6) {
                                        Analytics.getInstance().onEvent(App.context, "home_list_cqg_recevie")
                                    } else {
                                        Analytics.getInstance().onEvent(App.context, "home_list_cghb_recevie")
                                    }
                                }

                                4 -> { // 摇一摇
                                    Analytics.getInstance().onEvent(App.context, "home_list_yao_recevie")
                                    taskClicked = true
                                    dismiss()
                                    shakeListener.invoke()
                                }

                                88 -> { // 跳转活动
                                    taskClicked = true
                                    dismiss()
                                    // The URL is asserted non-null for activity tasks.
                                    activityListener.invoke(model.url!!)
                                    needsRefresh = true
                                }
                            }
                        }

                        1 -> { // 待领取
                            // The row is stored before the claim or the ad, because the result
                            // arrives later through taskResult or the event handler.
                            selectedTask = gameTaskAdapter.getItem(position)
                            selectedPosition = position
                            // A type-8 task is claimed only after the rewarded video; completion
                            // returns through onAnswerDialogTaskEvent.
                            if (model.type == 8) { // 激励视频 type==8
                                //  上报
                                Analytics.getInstance().onEvent(App.context, "home_list_ad_recevie")
                                showRewardVideoAd()
                            } else {
                                viewModel.claimTask("${selectedTask?.id}")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reloads the tab currently shown.
     */
    override fun refresh() {
        getData()
    }

    /**
     * Bound into the layout as clickHandler, so tab taps go through loadTab.
     */
    inner class ClickHandler {
        fun onNewerClick() {
            loadTab(1)
        }

        fun onGrowClick() {
            loadTab(2)
        }

        fun onCloseClick() {
            dismiss()
        }
    }

    private fun showRewardVideoAd() {
        val rewardVideoParam = RewardVideoParam()
        rewardVideoParam.taskId = ""
        rewardVideoParam.did = ""
        // This position tag lets onAnswerDialogTaskEvent match the returning event.
        rewardVideoParam.position = AdEventCodes.GAME_TASK
        rewardVideoParam.type = 19000
        showRewardVideo(rewardVideoParam)
    }

    /**
     * Tapping the tab already shown does nothing. A pending flag for the target tab clears both
     * flags and reloads; otherwise a non-empty cached list is replayed through newGameTask, so the
     * observer renders it exactly as it renders a network result. Example: on tab 2 with
     * pendingNewer true, tapping tab 1 reloads from the network and also drops pendingGrow.
     */
    private fun loadTab(tabIndex: Int) {
        if (binding?.type == tabIndex) return
        binding?.type = tabIndex
        if ((tabIndex == 1 && pendingNewer) || (tabIndex == 2 && pendingGrow)) {
            pendingNewer = false
            pendingGrow = false
            getData()
            return
        }
        val cachedTasks = viewModel.taskListMap[tabIndex]
        if (!cachedTasks.isNullOrEmpty()) {
            viewModel.newGameTask.value = NetworkResource.success(
                NewGameTaskBean(
                    cachedTasks,
                    viewModel.redDotMap[1],
                    viewModel.redDotMap[2]
                )
            )
            return
        }
        // With no cache, the list is hidden until the load returns.
        binding?.recyclerView?.gone()
        getData()
    }

    /**
     * AnswerBackEvent is posted only when the isRenwu_cp config flag is set and the popup was not
     * closed by a task tap.
     */
    override fun onDismiss() {
        super.onDismiss()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        val needShow = AppConfigModel.mAppConfigBean.isRenwu_cp
        if (needShow && !taskClicked) {
            EventBus.getDefault().post(AnswerBackEvent())
        }
        taskClicked = false
    }

    /**
     * The popup can be shown again after onDismiss unregistered it, so registration is restored
     * here.
     */
    override fun onShow() {
        super.onShow()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }
}
