/*
 * Shows a centered ranking popup backed by the shared ToolMainViewModel. onCreate binds the
 * layout, wires pull-to-refresh, sets up the list and subscribes to mVm.rankData. onShow,
 * pull-to-refresh and refresh() all call getData, which asks the view model for ranking "1". Each
 * result reaches handleRankResult through that observer. On success it shows the first three
 * entries in the three place views and the rest in the RecyclerView, or shows an empty state.
 */
package com.garrilix.tool_cyllk.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.library_mvvm.utils.decoration.LinearSpacingItemDecoration
import com.garrilix.common.bean.ToolRankBean
import com.garrilix.common.bean.ToolRankBean.RankItemBean
import com.garrilix.common.network.NetworkResource
import com.garrilix.common.network.Refreshable
import com.garrilix.common.network.Status
import com.garrilix.tool_cyllk.R
import com.garrilix.tool_cyllk.adapter.RankAdapter
import com.garrilix.tool_cyllk.customview.FirstThreeView
import com.garrilix.tool_cyllk.databinding.DialogToolRankBinding
import com.garrilix.tool_cyllk.viewmodel.ToolMainViewModel
import com.lxj.xpopup.core.CenterPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.DensityUtils

@SuppressLint("ViewConstructor")
class ToolRankDialog(mContext: Context, private val mVm: ToolMainViewModel) : CenterPopupView(mContext),
    Refreshable {

    /**
     * Stays null until onCreate binds popupImplView, so every access goes through binding?.
     */
    private var binding: DialogToolRankBinding? = null

    /**
     * The same adapter instance is attached in initRecyclerView and refilled by handleRankResult
     * on every successful load.
     */
    private val rankAdapter: RankAdapter by lazy {
        RankAdapter()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_tool_rank

    override fun onShow() {
        super.onShow()
        getData()
    }

    override fun onCreate() {
        super.onCreate()
        // This must run before initRecyclerView and observeData, because both reach their views
        // through binding and would do nothing while it is null.
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            setRankData(this@ToolRankDialog)
            setViewModel(mVm)
            setDialogHandler(ClickHandler())
            //刷新器监听
            refreshLayout.setOnRefreshListener {

                getData()

                //4秒后自动关闭刷新
                root.postDelayed({
                    refreshLayout.isRefreshing = false
                }, 4000)
            }
        }
        initRecyclerView()
        observeData()
    }

    /**
     * 获取数据
     */
    override fun refresh() {
        getData()
    }

    /**
     * 获取数据
     */
    private fun getData() {
        mVm.requestToolRank("1")
    }

    inner class ClickHandler {
        fun onClick() {
            dismiss()
        }
    }

    /**
     * Page state is passed on for every status, but only SUCCESS updates the rank content.
     */
    private fun handleRankResult(it: NetworkResource<ToolRankBean>) {
        binding?.setPageState(it)
        when (it.status) {
            Status.SUCCESS -> {
                val rankBean = it.data
                binding?.apply {
                    setMyInfo(rankBean?.my_info)
                    tvPass.text = "第${rankBean?.my_info?.questions_num}关"
                }
                if (rankBean?.level_list.isNullOrEmpty()) {
                    binding?.apply {
                        gpRank.gone()
                        clPersonal.gone()
                        tvNoData.visible()
                    }
                    // Clears any rows left from an earlier load so the empty state does not sit
                    // above old data.
                    rankAdapter.setList(emptyList())
                    return
                } else {
                    binding?.apply {
                        gpRank.visible()
                        clPersonal.visible()
                        tvNoData.gone()
                    }
                }
                val items = getItemsAfterThird(rankBean?.level_list)
                // The hint shows only when no one ranks beyond third; with exactly 3 entries,
                // items is empty and titleText is visible.
                binding?.titleText?.visibility = if ((items?.size ?: 0) > 0) View.GONE else View.VISIBLE
                rankAdapter.setList(items)
                setAllFirstThree(rankBean?.level_list)
            }

            else -> {}
        }
    }

    /**
     * 观察者
     */
    private fun observeData() {
        // The popup is the lifecycle owner, so results are delivered only while the popup's
        // lifecycle is active.
        mVm.rankData.observe(this) {
            binding?.refreshLayout?.isRefreshing = false
            handleRankResult(it)
        }
    }

    /**
     * 显示第一名 第二名 第三名的头像数据
     */
    private fun setAllFirstThree(rankList: List<RankItemBean>?) {
        // Entries are mapped by index: element 0 goes to secondPlace, element 1 to firstPlace and
        // element 2 to thirdPlace. Views with no entry are hidden.
        if (rankList == null || rankList.isEmpty()) {
            binding?.secondPlace?.gone()
        } else {
            binding?.secondPlace?.visible()
            bindFirstThree(binding?.secondPlace, rankList[0])
        }


        if ((rankList?.size ?: 0) > 1) {
            binding?.firstPlace?.visible()
            bindFirstThree(binding?.firstPlace, rankList?.get(1))

        } else {
            binding?.firstPlace?.gone()
        }

        if ((rankList?.size ?: 0) > 2) {
            binding?.thirdPlace?.visible()
            bindFirstThree(binding?.thirdPlace, rankList?.get(2))
        } else {
            binding?.thirdPlace?.gone()
        }
    }

    /**
     * 绑定前三名 数据
     */
    private fun bindFirstThree(view: FirstThreeView?, bean: RankItemBean?) {
        view?.apply {
            // Missing fields fall back to an empty picture and pass string, and to a placeholder
            // name.
            setHeadImg(bean?.pic ?: "")
            setName(bean?.uname ?: "暂无名字")
            setPass(bean?.guan ?: "")
        }
    }

    @SuppressLint("NewApi")
    private fun initRecyclerView() {
        binding?.rankList?.apply {
            layoutManager = LinearLayoutManager(this.context)
            // The sizes are given in dp and converted to pixels by DensityUtils.dp before being
            // passed to the decoration.
            addItemDecoration(
                LinearSpacingItemDecoration(
                    DensityUtils.dp(0.5f),
                    this.context.getColor(R.color.color_2BA84E17),
                    false,
                    DensityUtils.dp(13)
                )
            )
            adapter = rankAdapter
        }

    }

    /**
     * 集合中排名第四以上的元素
     */
    private fun getItemsAfterThird(list: List<RankItemBean>?): List<RankItemBean>? {
        // With 5 entries this returns subList(3, 5), the fourth and fifth entries, as a view over
        // the original list. With 3 or fewer entries, or a null list, it returns an empty list.
        return if ((list?.size ?: 0) > 3) {
            list?.subList(3, list.size)
        } else {
            emptyList()
        }
    }
}
