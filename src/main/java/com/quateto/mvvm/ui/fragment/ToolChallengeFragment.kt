/*
 * Hosts the challenge screen. It tints the system bars, binds a click handler and the view model
 * to the layout, and loads the user's avatar when challengeBean emits. It reloads exam and
 * question counts from shared preferences on each resume or hidden-state change, and each exam
 * level opens ToolStartChallengeActivity with its own title and type.
 */
package com.quateto.mvvm.ui.fragment

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.quateto.mvvm.ui.activity.ToolStartChallengeActivity
import com.quateto.mvvm.viewmodel.ToolChallengeViewModel
import com.quateto.shenguanji.databinding.FragmentToolChallengeBinding
import com.example.library_mvvm.base.BaseDbFragment
import com.gyf.immersionbar.ImmersionBar
import com.garrilix.common.bean.ToolUserMvvmBean
import com.juying.cyllk.R
import unnamed.ImageLoader
import unnamed.SpHelper
import unnamed.UserIdManager

class ToolChallengeFragment : BaseDbFragment<ToolChallengeViewModel, FragmentToolChallengeBinding>() {
    /**
     * 初始化沉浸式
     */
    private fun initImmersionBar() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.fitsSystemWindows(true)
        immersionBar.statusBarColor("#5A8E83")
        immersionBar.navigationBarColor("#5A8E83")

        //设置状态栏字体颜色 0.2代表什么意思？
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.init()
    }

    /**
     * 刷新考试次数和题库数据
     */
    private fun refreshCounts() {
        // Counts default to 0 when never stored, so a stored history of 3 shows as "3场" and 40
        // questions as "40题".
        val levelName = mViewModel.levelName
        val historyNum = SpHelper.getInt("CHALLENGE_HISTORY_NUM", 0)
        levelName.value = "${historyNum}场"

        val buildInfo = mViewModel.buildInfo
        val questionNum = SpHelper.getInt("CHALLENGE_QUESTION_NUM", 0)
        buildInfo.value = "${questionNum}题"
    }

    /**
     * 跳转挑战页面
     */
    private fun launchChallengeActivity(title: String, type: String) {
        // Title and type travel as intent extras, so the started activity receives, for example,
        // 初级考试 with type "1".
        val bundle = Bundle().apply {
            putString("title", title)
            putString("type", type)
        }
        startActivity(
            Intent(activity, ToolStartChallengeActivity::class.java).apply {
                putExtras(bundle)
            }
        )
    }

    /**
     * Bound to the layout as itemClick; each method maps one exam level to one of the type strings
     * "1" to "4".
     */
    inner class ExamLevelClickHandler {
        /** 初级考试 */
        fun openBeginnerExam() {
            launchChallengeActivity("初级考试", "1")
        }

        /** 中级考试 */
        fun openIntermediateExam() {
            launchChallengeActivity(
                "中级考试",
                "2"

            )
        }

        /** 高级考试 */
        fun openAdvancedExam() {
            launchChallengeActivity(
                "高级考试",
                "3"
            )
        }

        /** 王者考试 */
        fun openKingExam() {
            launchChallengeActivity(
                "王者考试",
                "4"
            )
        }
    }

    /**
     * 设置布局文件，返回int类型，绑定acitvity或者framgent的id
     * @return Int
     */
    override fun layoutId(): Int {
        // The immersion bar is configured here, before the layout id is returned, as a side effect
        // of the layout lookup.
        initImmersionBar()
        return R.layout.fragment_tool_challenge
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Both bindings must be set before the layout's expressions can call these handlers or
        // read vm fields.
        mDatabind.itemClick = ExamLevelClickHandler()
        mDatabind.vm = this.mViewModel
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
    }

    override fun createObserver() {
        super.createObserver()
        // Tied to viewLifecycleOwner, so avatar updates stop once the fragment's view is
        // destroyed.
        mViewModel.challengeBean.observe(viewLifecycleOwner, Observer<ToolUserMvvmBean> {
            ImageLoader.loadImage(activity, it.userPic, mDatabind.ivHead)
        })

    }
    override fun initData() {
        mViewModel.requestToolUser(UserIdManager.getInstance().getUid())
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs when the fragment is hidden and when it is shown again, so the counts are current
        // when it reappears.
        refreshCounts()
    }

    override fun onResume() {
        super.onResume()
        refreshCounts()
    }
}
