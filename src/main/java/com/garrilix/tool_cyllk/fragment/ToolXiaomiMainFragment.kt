/*
 * Shows an entry screen with no view model logic of its own. initView keeps the screen on and then
 * wires the enter button, which opens the idiom analysis screen. onResume passes the same activity
 * to restoreScreen. initData and createObserver are empty.
 */
package com.garrilix.tool_cyllk.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import com.example.library_mvvm.base.BaseDbFragment
import com.example.library_mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.tool_cyllk.R
import com.garrilix.tool_cyllk.databinding.FragmentToolXiaomiMainBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.StatusBarUtils
import unnamed.bindClick

class ToolXiaomiMainFragment : BaseDbFragment<BaseViewModel, FragmentToolXiaomiMainBinding>() {

    private fun keepScreenOn() {
        StatusBarUtils.keepScreenOn(activity)
    }


    override fun layoutId(): Int = R.layout.fragment_tool_xiaomi_main

    override fun initView(savedInstanceState: Bundle?) {
        keepScreenOn()
        initEvent()
    }

    /**
     * 立即进入按钮
     */
    private fun initEvent() {
        bindClick(mDatabind.tvImmediatelyEnter) {
            // Each tap builds a new ToolIdiomAnalysisFragment and has the host activity show it.
            BaseReplaceFragmentActivity.start(ToolIdiomAnalysisFragment(), activity)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first one.
        StatusBarUtils.restoreScreen(activity)
    }

    override fun initData() {
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {

    }

}
