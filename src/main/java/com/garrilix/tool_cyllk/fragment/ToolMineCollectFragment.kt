/*
 * Shows the user's collected idioms in a three-column grid with pull-to-refresh and paging. A tap
 * either opens an idiom's lookup popup or, in edit mode, toggles its selection. Paging state lives
 * in ToolMineCollectViewModel: the refresh layout and initData call reload and loadNextPage. The
 * collectIdiomsData observer then replaces or appends the list and copies it back into
 * listedIdioms and listSize. A delete result leaves edit mode and reloads, and any change to
 * editMode or allSelected redraws every row.
 */
package com.garrilix.tool_cyllk.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.example.library_mvvm.base.BaseDbFragment
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.Refreshable
import com.garrilix.common.network.Status
import com.garrilix.tool_cyllk.R
import com.garrilix.tool_cyllk.adapter.ToolMineCollectAdapter
import com.garrilix.tool_cyllk.databinding.FragmentToolMineCollectBinding
import com.garrilix.tool_cyllk.dialog.LookupIdiomDialog
import com.garrilix.tool_cyllk.viewmodel.ToolMineCollectViewModel
import unnamed.DensityUtil
import unnamed.DensityUtils
import unnamed.StatusBarHelper
import unnamed.StatusBarUtils
import unnamed.clickWithDebounce
import unnamed.createPopupBuilder

/**
 * 我的收藏
 */
class ToolMineCollectFragment : BaseDbFragment<ToolMineCollectViewModel, FragmentToolMineCollectBinding>(), Refreshable {
    /**
     * Built on first access, in initView, and shares this fragment's view model.
     */
    private val collectAdapter by lazy { ToolMineCollectAdapter(mViewModel) }

    override fun layoutId(): Int = R.layout.fragment_tool_mine_collect

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setTransparent(activity)
        StatusBarHelper.setHeight(mDatabind.flStatusBar, StatusBarUtils.getStatusBarHeight(activity))
        mDatabind.ivBack.clickWithDebounce { requireActivity().finish() }
        mDatabind.rvIdiom.layoutManager = GridLayoutManager(requireContext(), 3)
        mDatabind.rvIdiom.adapter = collectAdapter
        // 编辑时点选成语，否则查看成语详情
        collectAdapter.addChildClickViewIds(R.id.tv_name)
        collectAdapter.setOnItemChildClickListener { _, _, position ->
            val idiom = collectAdapter.getItem(position)
            if (mViewModel.editMode.value == true) {
                mViewModel.toggleIdiomSelection(idiom)
                // Redraws every row so each select mark is recomputed against the new selection.
                collectAdapter.notifyDataSetChanged()
            } else {
                showLookupDialog(idiom.idiom_id)
            }
        }
        // Pull-to-refresh reloads from the start; reaching the end asks for the next page.
        mDatabind.smartRefreshLayout.setOnRefreshListener { mViewModel.reload() }
        mDatabind.smartRefreshLayout.setOnLoadMoreListener { mViewModel.loadNextPage() }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        mViewModel.collectIdiomsData.observe(this) {
            // While loading, only the binding's state changes; the refresh and load-more spinners
            // keep running until a success or error arrives.
            if (it?.status == Status.LOADING) {
                mDatabind.setItemInfo(it)
                return@observe
            }
            mDatabind.smartRefreshLayout.finishRefresh()
            mDatabind.smartRefreshLayout.finishLoadMore()
            // The spinners are stopped before this check, so they stop even when the rest is
            // skipped.
            if (isStateInvalid()) return@observe
            val list = it?.data?.list.orEmpty()
            // Example: page 3 arrives empty, so page goes back to 2 and paging is marked finished;
            // a non-empty page is appended. An error leaves the shown list as it was.
            if (mViewModel.page > 1 && it?.status != Status.ERROR) {
                // 没有更多
                if (list.isEmpty()) {
                    mViewModel.page--
                    mDatabind.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    return@observe
                }
                collectAdapter.addData(list)
            } else if (it?.status != Status.ERROR) {
                // A load at page 1 or below replaces the list and lifts any earlier no-more-data
                // state.
                mDatabind.smartRefreshLayout.resetNoMoreData()
                collectAdapter.setList(list)
            }
            mDatabind.setItemInfo(it)
            // Keeps the view model's copy of the shown list and its size in step with the adapter
            // after each result that gets this far.
            mViewModel.listedIdioms = collectAdapter.data
            mViewModel.listSize.value = collectAdapter.data.size
        }
        mViewModel.deleteResultData.observe(this) {
            if (isStateInvalid()) return@observe
            // A null result counts as a failed delete and leaves edit mode on.
            if (it == null) {
                ToastHelper.show("删除失败")
                return@observe
            }
            // Edit mode is left before reloading, so the reloaded rows come back with their select
            // marks hidden.
            if (mViewModel.editMode.value == true) mViewModel.toggleEditMode()
            mViewModel.reload()
        }
        mViewModel.editMode.observe(this) { collectAdapter.notifyDataSetChanged() }
        mViewModel.allSelected.observe(this) { collectAdapter.notifyDataSetChanged() }
    }

    override fun initData() {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setUserInfo(this)
        mViewModel.reload()
    }

    private fun showLookupDialog(idiomId: Int) {
        // The popup is capped at the screen width less DensityUtils.dp(66).
        createPopupBuilder(requireActivity())
            .maxWidth(DensityUtil.getScreenWidth(activity) - DensityUtils.dp(66))
            .asCustom(LookupIdiomDialog(requireActivity(), mViewModel, idiomId))
            .show()
    }

    /**
     * Refreshable callers get the same reload as pull-to-refresh.
     */
    override fun refresh() {
        mViewModel.reload()
    }
}
