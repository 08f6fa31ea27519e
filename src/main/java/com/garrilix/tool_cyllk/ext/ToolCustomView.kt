/*
 * Sets up the tool module's main tab pager, whose pages come from a fragment list chosen by app
 * channel, and provides a helper that swallows long presses on bottom navigation items.
 * initToolMain reads the list once for its size, and each createFragment call reads the list again
 * and takes the entry at that position.
 */
package com.garrilix.tool_cyllk.ext

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.example.library_mvvm.base.BaseDbFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.garrilix.common.app.AppConfig
import com.garrilix.tool_cyllk.fragment.ToolDayIdiomFragment
import com.garrilix.tool_cyllk.fragment.ToolMainFragment
import com.garrilix.tool_cyllk.fragment.ToolMineFragment
import com.garrilix.tool_cyllk.fragment.ToolXiaomiMainFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

fun BottomNavigationView.interceptLongClick(vararg ids: Int) {
    // The menu view is taken to be the first child, and the id at index i is looked up inside the
    // i-th item, so ids must follow menu order and must not outnumber the items.
    val bottomNavigationMenuView = getChildAt(0) as ViewGroup
    ids.forEachIndexed { index, item ->
        bottomNavigationMenuView.getChildAt(index).findViewById<View>(item).setOnLongClickListener {
            // Returning true consumes the long press, so the item's default long-press handling
            // does not run.
            return@setOnLongClickListener true
        }
    }
}

/**
 * 管理tab index 和fragment对应关系的集合
 */
@get:JvmName("newFragments")
private val fragments: MutableList<BaseDbFragment<out BaseViewModel, out ViewDataBinding>>
    get() =
    /**小米渠道*/
    if (!AppConfig.mApp.isXiaomiChannel()){
    // Each read builds new fragments, as a FragmentStateAdapter needs. Only the first tab differs
    // between channels.
    mutableListOf(
        ToolMainFragment(),
        ToolDayIdiomFragment(),
        ToolMineFragment(),
    )
}else{
    mutableListOf(
        ToolXiaomiMainFragment(),
        ToolDayIdiomFragment(),
        ToolMineFragment(),
    )
}

fun getFragments() = fragments


fun ViewPager2.initToolMain(fragment: FragmentActivity): ViewPager2 {
    val count = fragments.size
    // With swiping off, pages change only when code sets the current item.
    isUserInputEnabled = false
    // With three tabs the limit is 2, so every page stays alive once created; a single tab falls
    // back to the default.
    offscreenPageLimit = if (count > 1) count - 1 else ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
    adapter = (object :
        FragmentStateAdapter(fragment) {
        override fun getItemCount() = count
        override fun createFragment(position: Int): Fragment {
            return getFragments()[position]
        }
    })
    return this
}
