/*
 * Shows a nine-level challenge map and launches the level screen the player has reached. Each time
 * the fragment resumes or its hidden state changes, refreshLevelViews resets every level to the
 * locked look and size, and then updateLevelViews repaints it from the stored CHALLENGE_LEVEL_NUM
 * value. That value also decides which labels are pushed into the view model, and which ClickProxy
 * taps get through to startActivity1. The repaint works only in that order, because
 * updateLevelViews never touches the levels above the current one.
 */
package com.quateto.mvvm.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.content.Intent
import android.view.View
import com.quateto.mvvm.ui.activity.ToolAnswerIdiomActivity
import com.quateto.mvvm.viewmodel.ToolChallengeLevelViewModel
import com.quateto.shenguanji.databinding.FragmentToolChallengeLevelBinding
import com.example.library_mvvm.base.BaseDbFragment
import com.gyf.immersionbar.ImmersionBar
import com.juying.cyllk.R
import unnamed.SpHelper
import unnamed.ViewSizer

/*** 闯关*/
class ToolChallengeLevelFragment : BaseDbFragment<ToolChallengeLevelViewModel, FragmentToolChallengeLevelBinding>() {

    override fun layoutId(): Int = R.layout.fragment_tool_challenge_level

    override fun initView(savedInstanceState: Bundle?) {
        // Hands the binding the click proxy and view model, so the layout's binding expressions
        // can reach them; both are set once here and reused on every repaint.
        mDatabind.clickHandler = ClickProxy()
        mDatabind.viewModel = mViewModel
    }

    override fun initData() {}

    /**
     * Runs on both hide and show, since the hidden flag is ignored; the progress may have changed
     * while another screen was in front.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        refreshLevelViews()
        updateLevelViews()
    }

    override fun onResume() {
        super.onResume()
        // Re-applied on every resume so the bars keep these colours after returning from the level
        // activity; init() must come after the setters for them to take effect.
        val ss = ImmersionBar.with(this)
        ss.fitsSystemWindows(true)
        ss.statusBarColor("#5A8E83")
        ss.navigationBarColor("#5A8E83")
        ss.statusBarDarkFont(true, 0.2f)
        ss.init()
        // Reset first, then paint the progress, the same order as in onHiddenChanged.
        refreshLevelViews()
        updateLevelViews()
    }

    /**
     * 重置关卡视图为锁定状态
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun refreshLevelViews() {
        // Skips the reset when the fragment is detached; inside the guard, activity!! cannot be
        // null.
        if (activity != null) {
            // 所有关卡都设置为锁定状态
            val barrs = arrayOf( mDatabind.tvLevel1, mDatabind.tvLevel2, mDatabind.tvLevel3, mDatabind.tvLevel4, mDatabind.tvLevel5,
                    mDatabind.tvLevel6, mDatabind.tvLevel7, mDatabind.tvLevel8, mDatabind.tvLevel9)
            // Every level gets the locked drawable and the 60 by 64 size. This also shrinks a
            // level that an earlier pass enlarged to 82 by 88 as the current one.
            barrs.forEach {
                it.background = activity!!.getDrawable(R.drawable.img_weijiesuo)
                ViewSizer.setSize(it, 60f, 64f)
            }
        }
    }

    /**
     * 将关卡设置为已解锁背景
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setUnlockedBackground(vararg views: View) {
        // Does nothing when detached. Only the background changes, so these views keep the 60 by
        // 64 size set by refreshLevelViews.
        activity?.let { act ->
            views.forEach { it.background = act.getDrawable(R.drawable.img_yijiesuo) }
        }
    }

    /**
     * 根据已完成的关卡更新UI
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun updateLevelViews() {
        // Example: a stored 4 unlocks levels 1 to 3 and marks level 4 as current at 82 by 88.
        // Levels 5 to 9 keep the locked look, and labels "1" to "4" are sent on. A value outside 1
        // to 10 matches no branch, so all nine stay locked and no labels are set.
        when (SpHelper.getInt("CHALLENGE_LEVEL_NUM", 1)) {
            1 -> {
                // With no activity, getDrawable yields null, and the current level is left without
                // a background.
                mDatabind.tvLevel1.background = activity?.getDrawable(R.drawable.img_dangqian)
                ViewSizer.setSize(mDatabind.tvLevel1, 82f, 88f)
                setLevelLabels("1")
            }
            2 -> {
                // 显示已完成的第一关
                setUnlockedBackground(mDatabind.tvLevel1)
                mDatabind.tvLevel2.background = activity?.getDrawable(R.drawable.img_dangqian)
                ViewSizer.setSize(mDatabind.tvLevel2, 82f, 88f)
                setLevelLabels("1", "2")
            }
            3 -> {
                // 显示已完成的前两关
                setUnlockedBackground(mDatabind.tvLevel1, mDatabind.tvLevel2)
                mDatabind.tvLevel3.background = activity?.getDrawable(R.drawable.img_dangqian)
                ViewSizer.setSize(mDatabind.tvLevel3, 82f, 88f)
                setLevelLabels("1", "2", "3")
            }
            4 -> {
                // 显示已完成的前三关
                setUnlockedBackground(mDatabind.tvLevel1, mDatabind.tvLevel2, mDatabind.tvLevel3)
                mDatabind.tvLevel4.background = activity?.getDrawable(R.drawable.img_dangqian)
                ViewSizer.setSize(mDatabind.tvLevel4, 82f, 88f)
                setLevelLabels("1", "2", "3", "4")
            }
            5 -> {
                // 显示已完成的前四关
                setUnlockedBackground(mDatabind.tvLevel1, mDatabind.tvLevel2, mDatabind.tvLevel3, mDatabind.tvLevel4)
                mDatabind.tvLevel5.background = activity?.getDrawable(R.drawable.img_dangqian)
                ViewSizer.setSize(mDatabind.tvLevel5, 82f, 88f)
                setLevelLabels("1", "2", "3", "4", "5")
            }
            6 -> {
                // 显示已完成的前五关
                setUnlockedBackground(mDatabind.tvLevel1, mDatabind.tvLevel2, mDatabind.tvLevel3, mDatabind.tvLevel4,
                    mDatabind.tvLevel5)
                mDatabind.tvLevel6.background = activity?.getDrawable(R.drawable.img_dangqian)
                ViewSizer.setSize(mDatabind.tvLevel6, 82f, 88f)
                setLevelLabels("1", "2", "3", "4", "5", "6")
            }
            7 -> {
                // 显示已完成的前六关
                setUnlockedBackground(mDatabind.tvLevel1, mDatabind.tvLevel2, mDatabind.tvLevel3, mDatabind.tvLevel4,
                    mDatabind.tvLevel5, mDatabind.tvLevel6)
                mDatabind.tvLevel7.background = activity?.getDrawable(R.drawable.img_dangqian)
                ViewSizer.setSize(mDatabind.tvLevel7, 82f, 88f)
                setLevelLabels("1", "2", "3", "4", "5", "6", "7")
            }
            8 -> {
                // 显示已完成的前七关
                setUnlockedBackground(mDatabind.tvLevel1, mDatabind.tvLevel2, mDatabind.tvLevel3, mDatabind.tvLevel4,
                    mDatabind.tvLevel5, mDatabind.tvLevel6, mDatabind.tvLevel7)
                mDatabind.tvLevel8.background = activity?.getDrawable(R.drawable.img_dangqian)
                ViewSizer.setSize(mDatabind.tvLevel8, 82f, 88f)
                setLevelLabels("1", "2", "3", "4", "5", "6", "7", "8")
            }
            9 -> {
                // 显示已完成的前八关
                setUnlockedBackground(mDatabind.tvLevel1, mDatabind.tvLevel2, mDatabind.tvLevel3, mDatabind.tvLevel4,
                    mDatabind.tvLevel5, mDatabind.tvLevel6, mDatabind.tvLevel7, mDatabind.tvLevel8)
                mDatabind.tvLevel9.background = activity?.getDrawable(R.drawable.img_dangqian)
                ViewSizer.setSize(mDatabind.tvLevel9, 82f, 88f)
                setLevelLabels("1", "2", "3", "4", "5", "6", "7", "8", "9")
            }
            // Ten means all nine are done: every level is unlocked, none is marked current, and
            // the labels are the same as in case 9.
            10 -> {
                // 显示所有已完成的关卡
                setUnlockedBackground(mDatabind.tvLevel1, mDatabind.tvLevel2, mDatabind.tvLevel3, mDatabind.tvLevel4,
                    mDatabind.tvLevel5, mDatabind.tvLevel6, mDatabind.tvLevel7, mDatabind.tvLevel8, mDatabind.tvLevel9)
                // Pushes all nine labels, the same as in case 9.
                setLevelLabels("1", "2", "3", "4", "5", "6", "7", "8", "9")
            }
        }
    }

    /**
     * 设置关卡标签
     */
    private  fun setLevelLabels(
        level1: String = "",
        level2: String = "",
        level3: String = "",
        level4: String = "",
        level5: String = "",
        level6: String = "",
        level7: String = "",
        level8: String = "",
        level9: String = ""
    ) {
        // Arguments map by position onto nine view-model values; any argument a branch omits
        // defaults to "", clearing that value. For example, setLevelLabels("1", "2") fills the
        // first two and empties the other seven.
        mViewModel.levelTitle.value = level1
        mViewModel.levelDescription.value = level2
        mViewModel.levelName.value = level3
        mViewModel.levelScore.value = level4
        mViewModel.levelStatus.value = level5
        mViewModel.levelHint.value = level6
        mViewModel.levelIcon.value = level7
        mViewModel.levelColor.value = level8
        mViewModel.levelTip.value = level9
    }

    /**
     * 点击事件代理类
     */
    inner class ClickProxy {
        /**
         * 打开第一关
         */
        fun openLevel1() {
            // Level 1 has no progress check and always opens.
            startActivity1("初露锋芒", "1")
        }

        /**
         * 打开第二关
         */
        fun openLevel2() {
            // Level n opens only when the stored progress is at least n. With a stored 3, levels 1
            // to 3 open and taps on 4 to 9 are silently ignored.
            if (SpHelper.getInt("CHALLENGE_LEVEL_NUM", 1) >= 2) {
                startActivity1("略有小成", "2")
            }
        }

        /**
         * 打开第三关
         */
        fun openLevel3() {
            // Same gate as openLevel2, with 3 as the threshold.
            if (SpHelper.getInt("CHALLENGE_LEVEL_NUM", 1) >= 3) {
                startActivity1("游刃有余", "3")
            }
        }

        /**
         * 打开第四关
         */
        fun openLevel4() {
            // Same gate, threshold 4.
            if (SpHelper.getInt("CHALLENGE_LEVEL_NUM", 1) >= 4) {
                startActivity1("登堂入室", "4")
            }
        }

        /**
         * 打开第五关
         */
        fun openLevel5() {
            // Same gate, threshold 5.
            if (SpHelper.getInt("CHALLENGE_LEVEL_NUM", 1) >= 5) {
                startActivity1("大显身手", "5")
            }
        }

        /**
         * 打开第六关
         */
        fun openLevel6() {
            // Same gate, threshold 6.
            if (SpHelper.getInt("CHALLENGE_LEVEL_NUM", 1) >= 6) {
                startActivity1("炉火纯青", "6")
            }
        }

        /**
         * 打开第七关
         */
        fun openLevel7() {
            // Same gate, threshold 7.
            if (SpHelper.getInt("CHALLENGE_LEVEL_NUM", 1) >= 7) {
                startActivity1("登峰造极", "7")
            }
        }

        /**
         * 打开第八关
         */
        fun openLevel8() {
            // Same gate, threshold 8.
            if (SpHelper.getInt("CHALLENGE_LEVEL_NUM", 1) >= 8) {
                startActivity1("深不可测", "8")
            }
        }

        /**
         * 打开第九关
         */
        fun openLevel9() {
            // Same gate, threshold 9.
            if (SpHelper.getInt("CHALLENGE_LEVEL_NUM", 1) >= 9) {
                startActivity1("绝代宗师", "9")
            }
        }
    }
    /**
     * Opens ToolAnswerIdiomActivity with the level's display title and its number as a string,
     * under the "title" and "type" extras.
     */
    private fun startActivity1(title: String, type: String) {
        val bundle = Bundle()
        bundle.putString("title", title)
        bundle.putString("type", type)
        val intent = Intent(activity, ToolAnswerIdiomActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
