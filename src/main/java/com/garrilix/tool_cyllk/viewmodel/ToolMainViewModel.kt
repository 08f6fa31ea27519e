/*
 * Holds the state for the answer home, ranking and sign-in features, with each request writing its
 * result into a LiveData that the UI observes. The answer and ranking requests wrap results in
 * NetworkResource. They post loading or error only while no data has been loaded yet, so a failed
 * refresh keeps the earlier content on screen. Sign-in requests post the bare bean, and a failed
 * sign-in posts null.
 */
package com.garrilix.tool_cyllk.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.ToolAnswerHomeBean
import com.garrilix.common.bean.ToolHomeSignInBean
import com.garrilix.common.bean.ToolRankBean
import com.garrilix.common.bean.ToolSignInResultBean
import com.garrilix.common.network.NetworkResource
import com.garrilix.common.network.ResultCallbacks
import com.garrilix.common.network.ToolRequestManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolMainViewModel : BaseViewModel() {
    //答题-首页
    val answerHomeData = MutableLiveData<NetworkResource<ToolAnswerHomeBean>>()
    //排行榜
    val rankData = MutableLiveData<NetworkResource<ToolRankBean>>()

    //签到-首页
    val homeSignInData = MutableLiveData<ToolHomeSignInBean>()
    //签到-结果
    val signInResultData = MutableLiveData<ToolSignInResultBean>()

    /** 答题 **/
    //答题首页数据加载
    fun requestToolAnswerHome() {
        // Loading is posted only when nothing is shown yet, so a refresh keeps the old content
        // instead of showing a spinner.
        val value = answerHomeData.value
        if (value?.data == null) {
            answerHomeData.value = NetworkResource.loading(null)
        }

        ToolRequestManager.create(this).answerHome(ResultCallbacks({
            answerHomeData.value = NetworkResource.success(it)
        }, {
            // The error replaces the state only if there is no data; otherwise the last success
            // stays visible.
            val value = answerHomeData.value
            if (value?.data == null) {
                answerHomeData.value = NetworkResource.error("网络异常,请检查网络设置重试")
            }
        }))
    }
    //排行榜
    fun requestToolRank(type: String) {
        val value = rankData.value
        if (value?.data == null) {
            rankData.value = NetworkResource.loading(null)
        }

        ToolRequestManager.create(this).rank(type, ResultCallbacks({
            rankData.value = NetworkResource.success(it)
        }, {
            val value = rankData.value
            if (value?.data == null) {
                // Here the error text comes from the failure's errMsg, not a fixed message.
                rankData.value = NetworkResource.error(it.errMsg)
            }
        }))
    }


    /** 签到 **/
    fun requestToolSignInList(){
        ToolRequestManager.create(this).signInList(ResultCallbacks({
            homeSignInData.value = it
        }, {

        }))
    }

    fun requestToolSignIn(day:String) {
        ToolRequestManager.create(this).signIn(day,ResultCallbacks({
            signInResultData.value = it
        }, {
            // Null tells observers the sign-in did not succeed, while a failed list request leaves
            // homeSignInData unchanged.
            signInResultData.value = null
        }))
    }
}
