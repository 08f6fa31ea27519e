/*
 * Loads the idiom of the day and publishes it through dayIdiomState as a NetworkResource, without
 * needing any input.
 */
package com.garrilix.tool_cyllk.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.toolLLK.LLKToolDgBean
import com.garrilix.common.network.NetworkResource
import com.garrilix.common.network.ResultCallbacks
import com.garrilix.common.network.ToolRequestManager
import com.garrilix.tool_cyllk.R
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 今日成语
 */
class ToolDayIdiomViewModel : BaseViewModel() {
    val dayIdiomState = MutableLiveData<NetworkResource<LLKToolDgBean>>()

    /**
     * 加载今日成语
     */
    fun loadPage() {
        // Loading is posted only when nothing has loaded yet, so a reload keeps the current idiom
        // visible.
        if (dayIdiomState.value?.data == null) {
            dayIdiomState.value = NetworkResource.loading(null)
        }
        ToolRequestManager.requestFor(this).dayIdiom(ResultCallbacks({
            dayIdiomState.value = NetworkResource.success(it)
        }, {
            // After a success, a failed reload changes nothing. On a first-load failure the data
            // passed along is null, because this branch runs only when no data exists.
            if (dayIdiomState.value?.data == null) {
                dayIdiomState.value = NetworkResource.error("网络连接失败", dayIdiomState.value?.data, "请检查你的网络", R.drawable.tool_bg_no_network)
            }
        }))
    }
}
