/*
 * Shows one idiom's analysis page: the first load, refresh and the next button all call
 * requestXMIdiomDetail, and the analysis observer stores the returned item and fills the
 * characters, pinyin, meaning, synonyms and antonyms. The star button sends a collect request for
 * the current item's id. The collect observer flips a local flag and star icon for each non-null
 * result. Each newly loaded item reseeds that flag, so toggling starts from the item's own
 * is_collection value.
 */
package com.garrilix.tool_cyllk.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.example.library_mvvm.base.BaseDbFragment
import com.garrilix.common.bean.IdiomItem
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.Refreshable
import com.garrilix.common.network.Status
import com.garrilix.tool_cyllk.R
import com.garrilix.tool_cyllk.databinding.FragmentToolIdiomAnalysisBinding
import com.garrilix.tool_cyllk.viewmodel.ToolIdiomAnalysisViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.StatusBarHelper
import unnamed.StatusBarUtils
import unnamed.clickNoRepeat

class ToolIdiomAnalysisFragment :
    BaseDbFragment<ToolIdiomAnalysisViewModel, FragmentToolIdiomAnalysisBinding>(), Refreshable {

    private var currentItem: IdiomItem? = null
    /**
     * Only 1 counts as collected; 0, null or any other value counts as not collected, so the next
     * result switches to collected.
     */
    private var collectState: Int? = 0

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar()
        initEvents()
    }

    private fun initEvents() {
        mDatabind.ivBack.clickNoRepeat{requireActivity().finish()}
        mDatabind.tvBtnNext.clickNoRepeat{fetchAnalysis()}
        mDatabind.ivCollect.clickNoRepeat{mViewModel.requestCollectIdiom(currentItem?.id.toString())}
    }

    private fun initStatusBar() {
        StatusBarUtils.setTransparent(activity)
        // Reserve the status bar height at the top of the page
        StatusBarHelper.setHeight(mDatabind.flStatusBar,StatusBarUtils.getStatusBarHeight(activity))
    }

    /**
     * Per-character pinyin views are always hidden and the whole pinyin goes in tvPinyin; the
     * synonym and antonym groups hide when their text is null or empty.
     */
    private fun bindItem(item: IdiomItem?) {
        mDatabind.newOneIdiom.run {
            tvIdiomFirstPinyin.gone()
            tvIdiomSecondPinyin.gone()
            tvIdiomThirdPinyin.gone()
            tvIdiomFourPinyin.gone()
            tvIdiomFirstWord.text = item?.word1
            tvIdiomSecondWord.text = item?.word2
            tvIdiomThirdWord.text = item?.word3
            tvIdiomFourWord.text = item?.word4
        }

        mDatabind.tvPinyin.text = item?.pinyin
        mDatabind.ivCollect.setImageResource(
            if (item?.is_collection == 1) R.mipmap.ic_solid_star else R.mipmap.ic_empty_star
        )
        mDatabind.tvStatementContent.text = item?.shiyi
        mDatabind.tvSynonymContent.text = item?.thesaurus
        mDatabind.gpSynonym.visibility =
            if (TextUtils.isEmpty(item?.thesaurus)) View.GONE else View.VISIBLE
        mDatabind.tvAntonymContent.text = item?.antonym
        mDatabind.gpAntonym.visibility =
            if (TextUtils.isEmpty(item?.antonym)) View.GONE else View.VISIBLE
    }

    override fun createObserver() {
        mViewModel.analysisState.observe(this){ resource ->
            mDatabind.setPageState(resource)
            if (isStateInvalid()) return@observe
            // Only a SUCCESS resource with non-null data reaches the bound views; other statuses
            // only change the page state.
            if (resource?.data != null) {
                when (resource.status) {
                    Status.SUCCESS -> {
                        currentItem = resource.data?.info
                        mDatabind.srl.visible()
                        // Without this reset, a star toggled on the previous idiom would carry its
                        // state over to the new one.
                        collectState = currentItem?.is_collection
                        bindItem(currentItem)
                    }
                    else -> {}
                }
            }
        }
        // The collect request toggles the current state
        mViewModel.collectResult.observe(this){ result ->
            if (isStateInvalid()) return@observe
            if (result != null) {
                // Example: an item loaded with is_collection 0 shows an empty star; the first
                // result sets 1 with a solid star, and the second sets it back to 0.
                if (collectState != 1) {
                    collectState = 1
                    ToastHelper.show(getString(R.string.collect_success))
                    mDatabind.ivCollect.setImageResource(R.mipmap.ic_solid_star)
                } else {
                    collectState = 0
                    ToastHelper.show(getString(R.string.unCollect_success))
                    mDatabind.ivCollect.setImageResource(R.mipmap.ic_empty_star)
                }
            }
        }
    }

    private fun fetchAnalysis() {
        mViewModel.requestXMIdiomDetail()
    }

    override fun layoutId(): Int = R.layout.fragment_tool_idiom_analysis

    override fun initData() {
        mDatabind.setClickHandler(this)
        fetchAnalysis()
    }

    /**
     * Pull-to-refresh reuses the same request as the next button.
     */
    override fun refresh() {
        fetchAnalysis()
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setDarkText(activity)
    }
}
