/*
 * Hosts a ViewPager2 with a bottom navigation bar and keeps them in step in one direction:
 * choosing a bar item moves the pager to the page whose index is that item's position in navIds.
 * initView sets up the pager, the bar's styling and the listener once at creation. The activity
 * itself is the bar's item-selected listener.
 */
package com.garrilix.tool_cyllk.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import com.example.library_mvvm.base.BaseDbActivity
import com.google.android.material.navigation.NavigationBarView
import com.garrilix.tool_cyllk.R
import com.garrilix.tool_cyllk.databinding.ActivityToolMainBinding
import com.garrilix.tool_cyllk.ext.interceptLongClick
import com.garrilix.tool_cyllk.ext.initToolMain
import com.garrilix.tool_cyllk.viewmodel.ToolMainViewModel
import unnamed.UserIdManager

class ToolMainActivity : BaseDbActivity<ToolMainViewModel, ActivityToolMainBinding>()
    ,NavigationBarView.OnItemSelectedListener{

    /**
     * Order matters here: an id's position in this array is the page index it selects, so
     * navigation_one opens page 0 and navigation_three opens page 2.
     */
    private val navIds = intArrayOf(R.id.navigation_one, R.id.navigation_two, R.id.navigation_three)

    override fun createObserver() {
        super.createObserver()

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initView(savedInstanceState: Bundle?) {
        Log.d("uid值",UserIdManager.getInstance().uid)
        val viewPager2 = mDatabind.viewPager
        viewPager2.initToolMain(this)
        val navigationBarView = mDatabind.bottomNavigation
        // A null tint list shows each icon in its drawable's own colors instead of one shared
        // tint.
        navigationBarView.itemIconTintList = null
        navigationBarView.interceptLongClick(*navIds)
        navigationBarView.setOnItemSelectedListener(this)
        setupNavigation()


    }

    private fun setupNavigation() {
    }

    override fun layoutId(): Int {
        return R.layout.activity_tool_main
    }


    @SuppressLint("ResourceAsColor")
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // indexOf gives -1 for an id that is not in navIds, and returning false then tells the bar
        // not to mark that item as selected. The page change is immediate, with no smooth scroll.
        val index = navIds.indexOf(item.itemId)
        return if (index != -1) {
            mDatabind.viewPager.setCurrentItem(index, false)
            true
        } else {
            false
        }
    }
}
