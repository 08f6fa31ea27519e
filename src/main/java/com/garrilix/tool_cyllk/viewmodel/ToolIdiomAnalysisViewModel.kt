/*
 * Provides an idiom analysis screen with two independent requests. The analysis load publishes
 * loading, success or error through analysisState as a NetworkResource. The collect request posts
 * its result bean to collectResult. The methods share no state and can be called in any order.
 */
package com.garrilix.tool_cyllk.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.ToolCollectIdiomBean
import com.garrilix.common.bean.ToolIdiomAnalysisBean
import com.garrilix.common.network.NetworkResource
import com.garrilix.common.network.ResultCallbacks
import com.garrilix.common.network.ToolRequestManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 说明：成语解析
 */
class ToolIdiomAnalysisViewModel : BaseViewModel() {

    val analysisState = MutableLiveData<NetworkResource<ToolIdiomAnalysisBean.Result>>()
    /** 收藏成语 返回结果 */
    val collectResult = MutableLiveData<ToolCollectIdiomBean.Result>()

    /**
     * 收藏成语
     */
    fun requestCollectIdiom(idiom_id: String) {
        ToolRequestManager.requestFor(this).collectIdiom(idiom_id, ResultCallbacks({
            collectResult.value = it
        }, {
            // A failure is posted as null, so observers must treat a null collectResult as a
            // failed collect rather than as missing data.
            collectResult.value = null
        }))
    }

    /**
     * 加载成语解析
     */
    fun requestXMIdiomDetail() {
        // Loading appears only on the first load; later calls keep the analysis already shown
        // while the request runs.
        if (analysisState.value?.data == null) {
            analysisState.value = NetworkResource.loading(null)
        }
        // The request takes no idiom id, so this view model does not choose which analysis comes
        // back.
        ToolRequestManager.requestFor(this).xmIdiomDetail(ResultCallbacks({
            analysisState.value = NetworkResource.success(it)
        }, {
            // A failed reload after a success keeps the old analysis, and only a failure with
            // nothing loaded shows the error message.
            if (analysisState.value?.data == null) {
                analysisState.value = NetworkResource.errorMessage(it.errMsg)
            }
        }))
    }
}
