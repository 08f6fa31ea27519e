/*
 * Requests one allusion's detail by id and publishes the outcome through detailState as a
 * NetworkResource. The state can be loading, success, empty or error.
 */
package com.garrilix.tool_cyllk.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.ToolAllusionDetailBean
import com.garrilix.common.network.NetworkResource
import com.garrilix.common.network.ResultCallbacks
import com.garrilix.common.network.ToolRequestManager
import com.garrilix.tool_cyllk.R
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 成语典故详情
 */
class ToolAllusionDetailViewModel : BaseViewModel() {

    val detailState = MutableLiveData<NetworkResource<ToolAllusionDetailBean>>()

    /**
     * 请求成语典故详情
     */
    fun requestToolAllusionDetail(dg_id: String) {
        // Loading is posted only while no data is held, so a repeat request keeps the earlier
        // detail visible instead of blanking it.
        if (detailState.value?.data == null) {
            detailState.value = NetworkResource.loading(null)
        }
        ToolRequestManager.requestFor(this).allusionDetail(dg_id, ResultCallbacks({
            if (it != null) {
                detailState.value = NetworkResource.success(it)
            } else {
                // A null result counts as empty rather than a failure and has its own message and
                // empty picture.
                detailState.value = NetworkResource.empty(it, "暂无该典故详情", "", R.drawable.pic_empty)
            }
        }, {
            // The error carries any data already loaded, so observers still get the last detail
            // alongside the network message.
            detailState.value = NetworkResource.error("网络连接失败", detailState.value?.data, "请检查你的网络", R.drawable.tool_bg_no_network)
        }))
    }
}
