/*
 * Holds the LiveData a question and answer screen observes and fills it from requests made through
 * ToolRequestManager.requestFor(this). Each load method starts one request and writes the result
 * into its own field. Idiom details go through idiomInfoState as a NetworkResource, while the
 * other requests post raw beans or RequestFailModel values. The methods have no required order and
 * can be called again; a later response overwrites the value from an earlier one.
 */
package com.garrilix.tool_cyllk.viewmodel

import androidx.lifecycle.MutableLiveData
import com.quateto.mvvm.model.RequestFailModel
import com.garrilix.common.bean.ToolCollectIdiomBean
import com.garrilix.common.bean.toolLLK.LLKToolAnswerBean
import com.garrilix.common.bean.toolLLK.LLKToolIdiomInfo
import com.garrilix.common.bean.toolLLK.LLKToolQuestionBean
import com.garrilix.common.network.NetworkResource
import com.garrilix.common.network.ResultCallbacks
import com.garrilix.common.network.ToolRequestManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolAnswerViewModel : BaseViewModel() {

    val firstChar = MutableLiveData("")
    val secondChar = MutableLiveData("")
    val thirdChar = MutableLiveData("")
    val fourthChar = MutableLiveData("")
    val collected = MutableLiveData(false)
    val question: MutableLiveData<LLKToolQuestionBean> = MutableLiveData()
    val collectError = MutableLiveData<RequestFailModel>()

    val answerData = MutableLiveData<LLKToolAnswerBean>()
    val loadInfoError = MutableLiveData<RequestFailModel>()

    val questionData = MutableLiveData<LLKToolQuestionBean.Data>()

    val idiomInfoState = MutableLiveData<NetworkResource<LLKToolIdiomInfo>>()

    val collectResult = MutableLiveData<ToolCollectIdiomBean.Result>()

    val refreshError = MutableLiveData<RequestFailModel>()


    /**
     * 加载直播信息
     */
    fun loadLiveInfo() {
        // Only a success updates questionData; a failure leaves the current value unchanged and
        // posts nothing.
        ToolRequestManager.requestFor(this).liveInfo(ResultCallbacks({
            questionData.value = it
        }, {
        }))
    }

    /**
     * 问题刷新
     */
    fun refreshQuestion() {
        ToolRequestManager.requestFor(this).refreshQuestion(ResultCallbacks({
            question.value = it
        }, {
            collectError.value = it
        }))
    }

    /**
     * 根据ID号加载题目正确答案
     */
    fun loadAnswer(answerId: Int) {
        // The numeric id is sent as its decimal string, so answerId 12 goes out as "12".
        ToolRequestManager.requestFor(this)
            .answer(answerId.toString(), ResultCallbacks({
                answerData.value = it
            }, {
                loadInfoError.value = it
            }))
    }

    /**
     * 根据成语Id加载成语的详情
     */
    fun loadIdiomInfo(idiom_id: String) {
        // Loading is shown only before the first success, so reloading an idiom that is already
        // shown does not flash a loading state.
        if (idiomInfoState.value?.data == null) {
            idiomInfoState.value = NetworkResource.loading(null)
        }
        ToolRequestManager.requestFor(this).idiomInfo(idiom_id, ResultCallbacks({
            idiomInfoState.value = NetworkResource.success(it)
        }, {
            // A failure after a success is dropped, and the earlier idiom stays on screen; only a
            // first-load failure posts the error message.
            if (idiomInfoState.value?.data == null) {
                idiomInfoState.value = NetworkResource.errorMessage(it.errMsg)
            }
        }))
    }

    /**
     * 收藏成语
     */
    fun collectIdiom(idiom_id: String) {
        // The bean from a successful collect is posted as is, so observers read success or refusal
        // from its fields.
        ToolRequestManager.requestFor(this).collectIdiom(idiom_id, ResultCallbacks({
            collectResult.value = it
        }, {
            refreshError.value = it
        }))
    }
}
