/*
 * Shows a centered ranking popup with two tabs, a level ranking (type 0) and a gold ranking (type
 * 1), both filled from one cached `viewModel.rankResult`. Showing the popup, pulling to refresh or
 * calling `refresh()` triggers `loadRank`, and the observer registered in `onCreate` passes each
 * result to `showRankResult`. That method fills the personal rank row, puts ranks 1 to 3 into the
 * three podium views and gives every later entry to the `RankAdapter` list. Switching tabs redraws
 * from the cached result and only loads when nothing has arrived yet.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.library_mvvm.utils.decoration.LinearSpacingItemDecoration
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogRankBinding
import com.garrilix.answerqy.ui.adapter.RankAdapter
import com.garrilix.answerqy.ui.customview.FirstThreeView
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answerqy.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.NewRankBean
import com.garrilix.common.network.NetworkResource
import com.garrilix.common.network.Refreshable
import com.garrilix.common.network.Status
import com.garrilix.common.widget.PullRefreshLayout
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.DensityUtils

@SuppressLint("ViewConstructor")
class RankDialog(context: Context, private val viewModel: AnswerHomeViewModel) :
    BaseCenterPopupView(context),
    Refreshable {

    /**
     * Stays null until `onCreate` binds the layout, and every use goes through `?.`, so any call
     * made before binding does nothing.
     */
    private var binding: DialogRankBinding? = null

    /**
     * Lazy so that `setupRecycler` and `showRankResult` share one adapter instance.
     */
    private val rankAdapterLazy = lazy {
        RankAdapter()
    }

    private fun getData() {
        // One response carries both `level_list` and `gold_list`, so a single load serves both
        // tabs.
        viewModel.loadRank("1")
    }

    private fun switchType(type: Int) {
        // Only a real tab change does anything, so tapping the gold tab while it is already shown
        // is ignored.
        if (binding?.type != type) {
            binding?.type = type
            val rankData = viewModel.rankResult.value
            // No result yet means there is nothing to redraw, so a load is started and the
            // observer draws the new tab when the data arrives.
            if (rankData == null) {
                getData()
            } else {
                showRankResult(binding?.type ?: 0, rankData)
            }
        }
    }

    private fun observeRankData() {
        viewModel.rankResult.observe(this, Observer {
            // Any delivered result, whatever its status, stops the pull-refresh spinner before the
            // old 4-second fallback fires.
            binding?.refreshLayout?.isRefreshing = false
            showRankResult(binding?.type ?: 0, it)
        })
    }

    private fun bindTopThree(
        type: Int,
        levelList: List<NewRankBean.RankItemBean>?,
        goldList: List<NewRankBean.RankItemBean>?,
    ) {
        val rankList = when (type) {
            0 -> levelList
            else -> goldList
        }
        // Each podium slot is bound only when the list is long enough. For example, two entries
        // fill the first and second views, and the third view is left untouched here.
        if (!rankList.isNullOrEmpty()) {
            bindTopItem(type, binding?.firstView, rankList[0])
        }
        if ((rankList?.size ?: 0) > 1) {
            bindTopItem(type, binding?.secondView, rankList?.get(1))
        }
        if ((rankList?.size ?: 0) > 2) {
            bindTopItem(type, binding?.thirdView, rankList?.get(2))
        }
    }

    private fun bindTopItem(type: Int, first: FirstThreeView?, itemBean: NewRankBean.RankItemBean?) {
        first?.let {
            it.setHeadImg(itemBean?.pic ?: "")
            it.setName(itemBean?.uname ?: "暂无名字")
            it.setPass(
                when (type) {
                    // The level tab shows the raw `guan` text, while the gold tab wraps the amount
                    // as 已获…元, with an empty amount when `gold` is null.
                    0 -> itemBean?.guan ?: ""
                    else -> "已获" + (itemBean?.gold ?: "") + "元"
                }
            )
        }
    }

    private fun skipTopThree(rankList: List<NewRankBean.RankItemBean>?): List<NewRankBean.RankItemBean>? {
        // Ranks 1 to 3 are shown in the podium views, so the list starts at index 3. For example,
        // 5 entries give indices 3 and 4, and 3 or fewer entries give an empty list.
        return if ((rankList?.size ?: 0) > 3) {
            rankList?.subList(3, rankList.size)
        } else {
            emptyList()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showRankResult(type: Int, rankData: NetworkResource<NewRankBean>) {
        // `result` is updated for every status, but the remaining views change only on SUCCESS, so
        // other statuses leave the previous content on screen.
        binding?.result = rankData
        when (rankData.getStatus()) {
            Status.SUCCESS -> {
                val bean = rankData.getData()
                binding?.let {
                    if (type == 0) {
                        // The personal row follows the same tab as the list, showing level rank
                        // with `guan` or gold rank with the earned amount.
                        it.userRank = bean?.level_user_rank
                        it.tvPass.text = bean?.level_user_rank?.guan
                    } else {
                        it.userRank = bean?.user_gold_rank
                        it.tvPass.text = "已获" + (bean?.user_gold_rank?.gold ?: "") + "元"
                    }
                }
                getRankAdapter().also {
                    val rankList = when (type) {
                        0 -> bean?.level_list
                        else -> bean?.gold_list
                    }
                    // An empty or missing list for the current tab hides the ranking group and the
                    // personal row and shows the no-data text instead.
                    if (rankList.isNullOrEmpty()) {
                        binding?.let {
                            it.gpRank.gone()
                            it.clPersonal.gone()
                            it.tvNoData.visible()
                        }
                        // The adapter type falls back to 0 for the empty list.
                        it.type = 0
                        it.submitList(emptyList())
                    } else {
                        binding?.let {
                            it.gpRank.visible()
                            it.clPersonal.visible()
                            it.tvNoData.gone()
                        }
                        it.type = type
                        it.submitList(
                            when (type) {
                                0 -> skipTopThree(bean?.level_list)
                                else -> skipTopThree(bean?.gold_list)
                            }
                        )
                        // This reads `binding.type` rather than the `type` argument. Every caller
                        // passes that same value, so both refer to the same tab.
                        bindTopThree(binding?.type ?: 0, bean?.level_list, bean?.gold_list)
                    }
                }
            }
            else -> {
            }
        }
    }

    private fun setupRecycler() {
        binding?.let {
            with(it.rvRank) {
                layoutManager = LinearLayoutManager(context)
                // The divider is 0.5dp in the given color, with a 13dp value passed alongside it.
                addItemDecoration(
                    LinearSpacingItemDecoration(
                        DensityUtils.dp(0.5f),
                        context.getColor(R.color.color_2BA84E17),
                        false,
                        DensityUtils.dp(13))
                )
                adapter = getRankAdapter()
            }
        }
    }

    /**
     * An instance is handed to the layout through the `click` binding variable, and the tab
     * buttons map to types 0 and 1.
     */
    inner class RankClickHandler {

        fun onLevelClick() {
            switchType(0)
        }

        fun onGoldClick() {
            switchType(1)
        }

        fun onCloseClick() {
            dismiss()
        }

    }

    override fun getImplLayoutId(): Int = R.layout.dialog_rank

    override fun onShow() {
        super.onShow()
        // Each time the popup is shown, fresh ranking data is requested, not just the cached
        // result.
        getData()
    }

    override fun onCreate() {
        super.onCreate()

        // `popupImplView` holds the layout returned by `getImplLayoutId`, and all later steps in
        // this method depend on this binding.
        binding = DataBindingUtil.bind(popupImplView)

        binding?.apply {
            // The popup is the lifecycle owner, so LiveData used in binding expressions and in
            // `observeRankData` only delivers while it is active.
            lifecycleOwner = this@RankDialog
            // The popup always opens on the level tab.
            this.type = 0
            vm = viewModel
            click = RankClickHandler()
            refreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    getData()
                    // Stop the refresh indicator after a timeout in case no result arrives
                    root.postDelayed({
                        refreshLayout.isRefreshing = false
                    }, 4000L)
                }
            })
        }

        // The adapter is attached before the observer is registered, so the first delivered result
        // already has a list to fill.
        setupRecycler()

        observeRankData()
    }

    override fun refresh() {
        // `refresh()` from `Refreshable` reloads the data the same way showing the popup does.
        getData()
    }

    private fun getRankAdapter(): RankAdapter = rankAdapterLazy.value
}
