/*
 * Runs the automatic withdrawal request and posts its response bean on success or null on failure,
 * so observers learn the outcome from a single LiveData.
 */
package com.garrilix.answerqy.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.RtaWithdrawBean
import com.garrilix.common.network.ResultCallbacks
import com.garrilix.common.network.ToolRequestManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class LoginViewModel : BaseViewModel() {

    //自动提现结果，失败时为 null
    val withdrawSuccessLiveData = MutableLiveData<RtaWithdrawBean?>()

    fun getWithdraw() {
        ToolRequestManager.create(this).rtaWithdraw(ResultCallbacks({
            withdrawSuccessLiveData.value = it
        }, {
            withdrawSuccessLiveData.value = null
        }))
    }
}
