/*
 * Shows a centered settings popup with music and voice toggles and a list of setup items loaded
 * through AnswerHomeViewModel. onCreate registers on EventBus, binds the layout with the dialog as
 * lifecycle owner, wires the RecyclerView and item clicks, starts observing the view model's setup
 * data and then requests it. refresh repeats that request. Toggles flip a stored preference, while
 * list taps open WebActivity pages or call onClickUpgradeListener. An UpdateResultEvent updates
 * the row with id 4 and shows a toast when no update exists.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogNewSetupBinding
import com.garrilix.answerqy.ui.adapter.SetupAdapter
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answerqy.viewmodel.AnswerHomeViewModel
import com.garrilix.common.app.JlApp
import com.garrilix.common.bean.SetupBean
import com.garrilix.common.event.UpdateResultEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.Refreshable
import com.garrilix.common.network.Status
import com.garrilix.common.web.WebActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfigModel
import unnamed.DialogStatsHelper
import unnamed.SpHelper

@SuppressLint("ViewConstructor")
class NewSetupDialog(
    private val mActivity: Activity,
    private val mVm: AnswerHomeViewModel,
    private val onClickUpgradeListener: () -> Unit
) : BaseCenterPopupView(mActivity), Refreshable {

    /**
     * Stays null until onCreate. The toggles return early and initRecyclerView skips its work
     * while it is null.
     */
    private var binding: DialogNewSetupBinding? = null

    /**
     * Created on first use, so the RecyclerView, the click listener and the update handler all
     * share one instance.
     */
    private val itemAdapter by lazy {
        SetupAdapter()
    }

    private fun getData() {
        mVm.loadSetupData()
    }

    inner class SetupClickHandler {
        fun onCloseClick() {
            dismiss()
        }

        fun toggleMusic() {
            val binding = binding ?: return
            // The stored value, not the binding, drives the flip, and it defaults to true when
            // unset. With nothing stored, the first tap shows music off, stores false and calls
            // stopMusic.
            val musicOn = SpHelper.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)
            binding.isMusicOn = !musicOn
            SpHelper.putBoolean("KEY_OPEN_ANSWER_MUSIC", !musicOn)
            if (!musicOn) {
                DialogStatsHelper.startMusic()
            } else {
                DialogStatsHelper.stopMusic()
            }
        }

        fun toggleVoice() {
            val binding = binding ?: return
            // Works the same as toggleMusic but starts or stops nothing. It also defaults to on
            // when unset.
            val voiceOn = SpHelper.getBoolean("KEY_OPEN_ANSWER_VOICE", true)
            binding.isVoiceOn = !voiceOn
            SpHelper.putBoolean("KEY_OPEN_ANSWER_VOICE", !voiceOn)
        }
    }

    private fun setupItemClickListener() {
        itemAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val itemBean = itemAdapter.getItem(position)
            // This is set for every tapped item, including id 4 and ids with no branch below.
            JlApp.getApp().setNeedRefresh(true)
            // Ids other than 1 to 4 do nothing. Only the feedback page (id 1) shows the close
            // button.
            when (itemBean.id) {
                1 -> openWebView(itemBean.url ?: "", "客服反馈", "Login", true)
                2 -> openWebView("https://agreements.example/xieyi/yinsi/index.html?id=17", "隐私政策", "Login", false)
                3 -> {
                    // The configured agreement address wins, and a null or empty one falls back to
                    // the fixed address.
                    var userAgreementUrl = AppConfigModel.mAppConfigBean.user_agreement_url
                    if (TextUtils.isEmpty(userAgreementUrl)) {
                        userAgreementUrl = "https://agreements.example/xieyi/sdyonghu/index.html?id=17"
                    }
                    openWebView(userAgreementUrl, "用户协议", "Login", false)
                }
                4 -> {
                    onClickUpgradeListener()
                }
            }
        }
    }

    private fun openWebView(url: String, title: String, task: String, isShowClose: Boolean) {
        mActivity.startActivity(
            Intent(mActivity, WebActivity::class.java).putExtras(
                bundleOf(
                    "Url" to url,
                    "Title" to title,
                    "Task" to task,
                    "isShowClose" to isShowClose
                )
            )
        )
    }

    private fun observeSetupData() {
        mVm.setupData().observe(this) {
            // The whole resource reaches the layout on every emission, whatever its status. The
            // list is replaced only on SUCCESS with non-null data, so other statuses keep the
            // previous items.
            binding?.resource = it
            if (!mActivity.isDestroyed) {
                when (it.status) {
                    Status.SUCCESS -> {
                        if (it.data != null) {
                            itemAdapter.setList(it.data?.lists)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private fun initRecyclerView() {
        binding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(mActivity)
            adapter = itemAdapter
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_setup
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowRedDotEvent(event: UpdateResultEvent?) {
        if (mActivity.isDestroyed) {
            return
        }
        if (event == null) {
            return
        }
        // This toast shows even when no id 4 row exists yet, for example before the setup data has
        // loaded.
        if (!event.hasUpdate) {
            ToastHelper.show("已是最新版本")
        }
        // 找到 id 为 4 的 item
        val localList = itemAdapter.data.filter {
            it.id == 4
        }
        if (localList.isNotEmpty()) {
            val itemBean = localList[0]
            val position = itemAdapter.getItemPosition(itemBean)
            // apply changes the existing item, so newItemBean is that same object. setData at its
            // position makes the adapter redraw the row with the new hasUpdate flag.
            val newItemBean = itemBean.apply {
                hasUpdate = event.hasUpdate
            }
            itemAdapter.setData(position, newItemBean)
        }
    }

    override fun onCreate() {
        super.onCreate()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding = DataBindingUtil.bind(popupImplView)
        binding?.run {
            // With the dialog as lifecycle owner, the layout's LiveData bindings and the observer
            // below follow its lifecycle.
            lifecycleOwner = this@NewSetupDialog
            handler = SetupClickHandler()
            isMusicOn = SpHelper.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)
            isVoiceOn = SpHelper.getBoolean("KEY_OPEN_ANSWER_VOICE", true)
        }

        // These steps read binding and itemAdapter, so they must come after the bind. The observer
        // is attached before getData requests the data.
        initRecyclerView()
        setupItemClickListener()
        observeSetupData()

        getData()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Called through Refreshable to reload the list while the dialog stays open.
     */
    override fun refresh() {
        getData()
    }
}
