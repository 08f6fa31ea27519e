/*
 * Lists daily idioms and opens the detail screen for a tapped one. loadPage requests the data, and
 * the observer puts r_list into the adapter when the result succeeds. A tap starts
 * ToolAllusionDetailFragment in BaseReplaceFragmentActivity, passing the item's id under
 * "allusion_id", the same key that fragment reads. As Refreshable, refresh() sends the request
 * again.
 */
package com.garrilix.tool_cyllk.fragment

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.library_mvvm.base.BaseDbFragment
import com.example.library_mvvm.ui.BaseReplaceFragmentActivity
import com.example.library_mvvm.utils.decoration.LinearSpacingItemDecoration
import com.garrilix.common.network.Refreshable
import com.garrilix.common.network.Status
import com.garrilix.tool_cyllk.R
import com.garrilix.tool_cyllk.adapter.ToolDayIdiomAdapter
import com.garrilix.tool_cyllk.databinding.FragmentToolDayIdiomBinding
import com.garrilix.tool_cyllk.viewmodel.ToolDayIdiomViewModel

class ToolDayIdiomFragment : BaseDbFragment<ToolDayIdiomViewModel, FragmentToolDayIdiomBinding>(), Refreshable {
    /**
     * Created lazily on first use, so the click listener and the RecyclerView share one instance.
     */
    private val dayIdiomAdapter: ToolDayIdiomAdapter by lazy { ToolDayIdiomAdapter() }

    private fun loadDayIdiom() {
        mViewModel.loadPage()
    }

    private fun initStatusBar() {
        unnamed.StatusBarUtils.setTransparent(activity)
        unnamed.StatusBarHelper.setHeight(mDatabind.flStatusBar, unnamed.StatusBarUtils.getStatusBarHeight(activity))
    }

    private fun initItemClick() {
        dayIdiomAdapter.setOnItemClickListener { _, _, position ->
            dayIdiomAdapter.getItem(position).let {
                // A tap rejected by ClickGuard.allowClickAfter1s() opens nothing, so rapid taps open only
                // one detail screen.
                if (!unnamed.ClickGuard.allowClickAfter1s()) return@let
                BaseReplaceFragmentActivity.start(ToolAllusionDetailFragment(), activity, bundleOf("allusion_id" to it.id))
            }
        }
    }

    private fun initRecyclerView() {
        mDatabind.dayIdiomList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Adds 20dp of spacing between rows through LinearSpacingItemDecoration.
            addItemDecoration(LinearSpacingItemDecoration(unnamed.DensityUtils.dp(20), 0, true))
            adapter = dayIdiomAdapter
        }
    }

    override fun createObserver() {
        mViewModel.dayIdiomState.observe(this) {
            // The page state is bound before the isStateInvalid check, so the layout reflects
            // every state, even one that is skipped below.
            mDatabind.setPageState(it)
            if (isStateInvalid()) return@observe
            when (it?.status) {
                Status.SUCCESS -> {
                    val resultData = it.data
                    // A success with null data leaves the current list unchanged.
                    if (resultData != null) {
                        // setList replaces the adapter's contents rather than appending, so a
                        // refresh shows only the new list.
                        dayIdiomAdapter.setList(resultData.r_list)
                    }
                }
                else -> Unit
            }
        }
    }

    override fun initData() {
        mDatabind.setClickHandler(this)
        loadDayIdiom()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRecyclerView()
        initStatusBar()
        initItemClick()
    }

    override fun layoutId() = R.layout.fragment_tool_day_idiom

    override fun onResume() {
        super.onResume()
        unnamed.StatusBarUtils.setDarkText(activity)
    }

    override fun refresh() {
        loadDayIdiom()
    }
}
