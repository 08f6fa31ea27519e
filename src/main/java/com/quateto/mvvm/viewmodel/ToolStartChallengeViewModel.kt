/*
 * Requests challenge data for a uid and the current `levelId`, and publishes a non-null result to
 * `challengeResult`. `levelId.value` is read once, when `requestChallenge` is called, so it must
 * be set first. A null result leaves the old value unchanged.
 */
package com.quateto.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.ToolStartChallengeBean
import com.garrilix.common.network.ResultCallback
import com.garrilix.common.network.ToolRequestManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolStartChallengeViewModel : BaseViewModel() {

    var challengeResult = MutableLiveData<ToolStartChallengeBean.Result>()
    val challengeId = MutableLiveData<String>()

    val challengeText = MutableLiveData<String>()

    val statusText = MutableLiveData<String>()
    val levelId = MutableLiveData<String>()


    /**
     * 请求挑战数据
     */
    fun requestChallenge(uid: String) {
        val requestManager = ToolRequestManager.attach(this)
        requestManager.requestWithStatus(uid, levelId.value, ResultCallback {
            if (it != null) {
                challengeResult.value = it



            }

        })
    }


}
