/*
 * Shows one idiom's detail: its four characters with their pinyin, and its source, meaning and
 * story sections. initView reads the id from the arguments or the saved state, makes the status
 * bar transparent and wires the back button. initData binds the page and sends the request, and
 * createObserver fills the views when the result succeeds. As Refreshable, refresh() sends the
 * same request again, and onSaveInstanceState stores the id so a recreated fragment can read it
 * back.
 */
package com.garrilix.tool_cyllk.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import com.example.library_mvvm.base.BaseDbFragment
import com.garrilix.common.network.Refreshable
import com.garrilix.common.network.Status
import com.garrilix.tool_cyllk.R
import com.garrilix.tool_cyllk.databinding.FragmentToolAllusionDetailBinding
import com.garrilix.tool_cyllk.viewmodel.ToolAllusionDetailViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.clickWithDebounce

class ToolAllusionDetailFragment : BaseDbFragment<ToolAllusionDetailViewModel, FragmentToolAllusionDetailBinding>(),
    Refreshable {
    /**
     * Nullable because a missing arguments bundle yields null; -1 marks an id that was not found.
     */
    private var allusionId: Int? = -1

    private fun loadAllusion() {
        // The id goes out as decimal text, so 42 is sent as "42".
        mViewModel.requestToolAllusionDetail(allusionId.toString())
    }

    private fun initStatusBar() {
        unnamed.StatusBarUtils.setTransparent(activity)
        unnamed.StatusBarHelper.setHeight(mDatabind.flStatusBar, unnamed.StatusBarUtils.getStatusBarHeight(activity))
    }

    private fun readAllusionId(savedInstanceState: Bundle?) {
        // A null arguments bundle leaves the id null, which is not -1, so the saved state is not
        // read in that case.
        allusionId = arguments?.getInt("allusion_id", -1)
        if (allusionId == -1 && savedInstanceState != null) {
            // The saved state is read only when the arguments lacked the key and getInt returned
            // its -1 default.
            allusionId = savedInstanceState.getInt("allusion_id", -1)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initEvent() {
        mDatabind.ivBack.clickWithDebounce {
            // Back finishes the whole host activity rather than popping this fragment.
            requireActivity().finish()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        mViewModel.detailState.observe(this) {
            // Returns before anything is bound, unlike the day-idiom list, which binds its page
            // state first.
            if (isStateInvalid()) return@observe
            // The whole state is bound for every status; only SUCCESS also fills the views below.
            mDatabind.setPageData(it)
            when (it?.status) {
                Status.SUCCESS -> {
                    val detail = it.data?.one
                    mDatabind.singleIdiomLayout.apply {
                        tvIdiomFirstWord.text = detail?.word1
                        tvIdiomSecondWord.text = detail?.word2
                        tvIdiomThirdWord.text = detail?.word3
                        tvIdiomFourWord.text = detail?.word4
                        // Splitting on single spaces gives one syllable per character, so "a b c
                        // d" fills all four. With fewer parts, the remaining pinyin views keep
                        // their old text, and any parts past the fourth are ignored.
                        val pinyinList = detail?.pinyin?.split(" ")
                        val pinyinSize = pinyinList?.size ?: 0
                        if (pinyinSize > 0) {
                            tvIdiomFirstPinyin.text = pinyinList!![0]
                        }
                        if (pinyinSize > 1) {
                            tvIdiomSecondPinyin.text = pinyinList!![1]
                        }
                        if (pinyinSize > 2) {
                            tvIdiomThirdPinyin.text = pinyinList!![2]
                        }
                        if (pinyinSize > 3) {
                            tvIdiomFourPinyin.text = pinyinList!![3]
                        }
                    }
                    // The main content is made visible only once a result has succeeded.
                    mDatabind.clMain.visible()
                    val sourceContent = detail?.chu_cu
                    // isEmpty is true for both null and "", so each section group is shown only
                    // when its text exists, and it is hidden otherwise.
                    if (!TextUtils.isEmpty(sourceContent)) {
                        mDatabind.dgFromTv.text = sourceContent
                        mDatabind.gpSource.visible()
                    } else {
                        mDatabind.gpSource.gone()
                    }
                    val statementContent = detail?.shiyi
                    if (!TextUtils.isEmpty(statementContent)) {
                        mDatabind.tvStatementContent.text = statementContent
                        mDatabind.gpStatement.visible()
                    } else {
                        mDatabind.gpStatement.gone()
                    }
                    val allusionContent = detail?.d_gu
                    if (!TextUtils.isEmpty(allusionContent)) {
                        mDatabind.dgContentTv.text = allusionContent
                        mDatabind.gpAllusion.visible()
                    } else {
                        mDatabind.gpAllusion.gone()
                    }
                }
                else -> Unit
            }
        }
    }

    override fun initData() {
        mDatabind.setPageState(this)
        loadAllusion()
    }

    override fun initView(savedInstanceState: Bundle?) {
        readAllusionId(savedInstanceState)
        initStatusBar()
        initEvent()
    }

    override fun layoutId() = R.layout.fragment_tool_allusion_detail

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so dark status bar text is restored after returning from another
        // screen.
        unnamed.StatusBarUtils.setDarkText(activity)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A null id is stored as -1, the same value used to mean "absent".
        outState.putInt("allusion_id", allusionId ?: -1)
        super.onSaveInstanceState(outState)
    }

    override fun refresh() {
        loadAllusion()
    }
}
