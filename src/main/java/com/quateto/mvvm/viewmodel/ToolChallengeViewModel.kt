/*
 * Fetches user data for a uid through `ToolRequestManager` attached to this view model, and
 * publishes the result as `challengeBean`. A null result is ignored, so earlier values stay.
 * `levelName` and `buildInfo` are never written here.
 */
package com.quateto.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.ToolUserMvvmBean
import com.garrilix.common.network.ResultCallback
import com.garrilix.common.network.ToolRequestManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolChallengeViewModel : BaseViewModel(){

    var challengeBean = MutableLiveData<ToolUserMvvmBean>()
    val userName=MutableLiveData<String>()
    val levelName= MutableLiveData<String>()
    val buildInfo = MutableLiveData<String>()


    /**
     * 请求用户信息数据
     */
    fun requestToolUser(uid: String) {
        val requestManager = ToolRequestManager.attach(this)
        requestManager.request(uid, ResultCallback {bean ->
            if (bean != null) {
                challengeBean.value=bean
                // Name and id are joined with no separator; for example, "Ann" and "42" become
                // "Ann42".
                userName.value=bean.userUname+bean.userId

            }
        })
    }


}
