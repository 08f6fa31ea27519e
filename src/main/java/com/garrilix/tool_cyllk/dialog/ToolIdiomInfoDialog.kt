/*
 * Shows a centred popup with one idiom's details, loaded through ToolAnswerViewModel. onCreate
 * registers the observer on idiomInfoState before calling getData, so the load result reaches it.
 * refresh repeats the load for the Refreshable callback bound into the layout. On success the four
 * characters, their pinyin, the meaning, synonyms and antonyms are filled, empty sections are
 * hidden, and the collect button is disabled when the idiom is already collected.
 */
package com.garrilix.tool_cyllk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.garrilix.common.bean.toolLLK.LLKToolIdiomInfo
import com.garrilix.common.network.NetworkResource
import com.garrilix.common.network.Refreshable
import com.garrilix.common.network.Status
import com.garrilix.tool_cyllk.R
import com.garrilix.tool_cyllk.databinding.DialogIdiomInfoBinding
import com.garrilix.tool_cyllk.viewmodel.ToolAnswerViewModel
import com.lxj.xpopup.core.CenterPopupView
import unnamed.OnCancelHandler

/**
 * 功能描述：成语详情弹窗
 */
@SuppressLint("ViewConstructor")
class ToolIdiomInfoDialog(
    mActivity: Activity, mVm: ToolAnswerViewModel, private val idiomId: Int?,
    val callback: OnCancelHandler<Int?, Unit>
) : CenterPopupView(mActivity), Refreshable {
    private val activity: Activity = mActivity
    private var binding: DialogIdiomInfoBinding? = null
    private val viewModel: ToolAnswerViewModel = mVm

    override fun getImplLayoutId() = R.layout.dialog_idiom_info

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.contentBinding?.apply {
            root.setBackgroundColor(Color.parseColor("#FFFCEF"))
        }
        observeIdiomInfo()
        binding?.apply {
            setHandler(IdiomInfoHandler())
            // The dialog is bound as the layout's callback, and as a Refreshable it reloads the
            // data through refresh.
            setCallback(this@ToolIdiomInfoDialog)
        }
        getData()
    }

    override fun refresh() {
        getData()
    }

    private fun getData() {
        viewModel.loadIdiomInfo(idiomId.toString())
    }

    private fun observeIdiomInfo() {
        // The dialog serves as the observer's lifecycle owner, and results arriving after the
        // activity is destroyed are ignored.
        viewModel.idiomInfoState.observe(this, Observer<NetworkResource<LLKToolIdiomInfo>> {
            if (activity.isDestroyed) return@Observer

            // Each result goes to the binding whatever its status; only SUCCESS fills the views
            // below, and other statuses leave them as they were.
            binding?.setNetworkResource(it)

            when (it?.status) {
                Status.SUCCESS -> {
                    val idiomInfo = it.data?.info
                    binding?.singleIdiom?.apply {
                        tvIdiomFirstWord.text = idiomInfo?.word1
                        tvIdiomSecondWord.text = idiomInfo?.word2
                        tvIdiomThirdWord.text = idiomInfo?.word3
                        tvIdiomFourWord.text = idiomInfo?.word4

                        // Pinyin is split on single spaces and assigned to the characters in
                        // order; a two-part string sets only the first two pinyin views and leaves
                        // the other two unchanged.
                        val pinyinArray = idiomInfo?.pinyin?.split(" ")
                        val size = pinyinArray?.size ?: 0
                        if (size > 0) tvIdiomFirstPinyin.text = pinyinArray?.get(0)
                        if (size > 1) tvIdiomSecondPinyin.text = pinyinArray?.get(1)
                        if (size > 2) tvIdiomThirdPinyin.text = pinyinArray?.get(2)
                        if (size > 3) tvIdiomFourPinyin.text = pinyinArray?.get(3)
                    }
                    binding?.apply {
                        tvShiyi.text = idiomInfo?.shiyi
                        // Each text section is hidden when its value is null or empty, so missing
                        // synonyms or antonyms hide their whole group.
                        tvShiyi.visibility = if (TextUtils.isEmpty(idiomInfo?.shiyi)) GONE else VISIBLE
                        tvSynonymContent.text = idiomInfo?.thesaurus
                        gpSynonym.visibility = if (TextUtils.isEmpty(idiomInfo?.thesaurus)) GONE else VISIBLE
                        tvAntonymContent.text = idiomInfo?.antonym
                        gpAntonym.visibility = if (TextUtils.isEmpty(idiomInfo?.antonym)) GONE else VISIBLE

                        // An is_collection of 1 disables the collect button; any other value,
                        // including null, leaves it enabled.
                        scIdiomBtnIv.isEnabled = idiomInfo?.is_collection != 1
                    }
                }
                else -> {}
            }
        })
    }

    inner class IdiomInfoHandler {
        fun onCloseClick() {
            dismiss()
        }

        fun onCollectClick() {
            // The id goes to the callback and the button is disabled at once, without waiting for
            // a reload of the idiom info.
            callback.invoke(idiomId)
            binding?.scIdiomBtnIv?.isEnabled = false
        }
    }
}
