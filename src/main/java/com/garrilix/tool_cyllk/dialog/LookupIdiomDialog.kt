/*
 * A centred popup that shows one idiom: its four characters, their pinyin, an explanation,
 * synonyms and antonyms, all fetched through the view model. onCreate binds the layout and starts
 * observing idiomInfoData. It then hands the binding a close handler and the dialog itself as the
 * Refreshable, and only after that issues the request. refresh issues the same request again.
 * Every result is passed to setPageState, but the views are filled only on SUCCESS.
 */
package com.garrilix.tool_cyllk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import com.garrilix.common.network.Refreshable
import com.garrilix.common.network.Status
import com.garrilix.tool_cyllk.R
import com.garrilix.tool_cyllk.databinding.DialogLookupIdiomBinding
import com.garrilix.tool_cyllk.viewmodel.ToolMineCollectViewModel
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class LookupIdiomDialog(
    mActivity: Activity,
    mVm:ToolMineCollectViewModel,
    private val wordId: Int?
) : CenterPopupView(mActivity),Refreshable{
    private var binding: DialogLookupIdiomBinding? = null
    private val activity = mActivity
    private val viewModel = mVm
    /**
     * wordId is a nullable Int, so a null id is sent as the text "null".
     */
    private fun getData(){
        viewModel.requestToolIdiomInfo(wordId.toString())
    }

    private fun observeIdiomData(){
        // The popup is the lifecycle owner here, so the observer is tied to the popup's lifecycle.
        // It also stops early if the activity has already been destroyed.
        viewModel.idiomInfoData.observe(this){
            if (activity.isDestroyed){
                return@observe
            }
            binding?.setPageState(it)

            when(it?.status){
                Status.SUCCESS ->{
                    val result = it.data
                    val info = result?.info
                    binding?.let {binding ->
                        binding.singleIdiom?.let {singleIdiom ->
                            with(singleIdiom){
                                this.tvIdiomFirstWord.text = info?.word1
                                this.tvIdiomSecondWord.text = info?.word2
                                this.tvIdiomThirdWord.text = info?.word3
                                this.tvIdiomFourWord.text = info?.word4

                                // The pinyin is split on single spaces, and each length check
                                // guards its index. For example, "yi ma dang xian" fills all four
                                // views. With only three syllables, the fourth view keeps whatever
                                // text it had before.
                                val pinyinArray = info?.pinyin?.split(" ")
                                val pinyinLength = pinyinArray?.size?:0
                                if (pinyinLength>0){
                                    this.tvIdiomFirstPinyin.text = pinyinArray?.get(0)
                                }
                                if (pinyinLength>1){
                                    this.tvIdiomSecondPinyin.text = pinyinArray?.get(1)
                                }
                                if (pinyinLength>2){
                                    this.tvIdiomThirdPinyin.text = pinyinArray?.get(2)
                                }
                                if (pinyinLength>3){
                                    this.tvIdiomFourPinyin.text = pinyinArray?.get(3)
                                }
                            }
                        }

                    }
                    binding?.let {binding ->
                        with(binding){

                            // TextUtils.isEmpty treats null as empty, so each section is hidden
                            // when its field is missing or blank.
                            val statement = info?.shiyi
                            statementContent.text = statement
                            statementContent.visibility = if (TextUtils.isEmpty(statement)) View.GONE else View.VISIBLE

                            val synonymText = info?.thesaurus
                            tvSynonymContent.text = synonymText
                            gpSynonym.visibility = if (TextUtils.isEmpty(synonymText)) View.GONE else View.VISIBLE

                            val antonymText = info?.antonym
                            tvAntonymContent.text = antonymText
                            gpAntonym.visibility = if (TextUtils.isEmpty(antonymText)) View.GONE else View.VISIBLE

                        }
                    }

                }
                else ->{}
            }
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_lookup_idiom
    }
    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        // Gives the default page background the dialog's colour.
        binding?.defaultPage?.root?.setBackgroundColor(activity.getColor(R.color.color_FFFCEF))
        observeIdiomData()
        binding?.let {
            it.setDialogHandler(CloseHandler())
            it.setIdiomData(this)
        }
        // The request is sent after the observer is registered and the binding is set up.
        getData()
    }

    inner class CloseHandler{
        fun cancel() = dismiss()
    }

    /**
     * Lets the page-state UI trigger the same fetch again.
     */
    override fun refresh() {
        getData()
    }
}
