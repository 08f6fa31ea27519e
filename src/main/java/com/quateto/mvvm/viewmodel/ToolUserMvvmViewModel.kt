/*
 * Fetches the user profile for a uid and publishes each non-null result to `userBean`, which the
 * profile fragment observes. `userName` and `levelName` are filled by that fragment's `bindUser`,
 * not by this class.
 */
package com.quateto.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.ToolUserMvvmBean
import com.garrilix.common.network.ResultCallback
import com.garrilix.common.network.ToolRequestManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.UserIdManager

class ToolUserMvvmViewModel : BaseViewModel(){


    var userBean = MutableLiveData<ToolUserMvvmBean>()
    val userName=MutableLiveData<String>()
    val levelName= MutableLiveData<String>()
    val buildInfo = MutableLiveData<String>()


    init {

        // Set once at construction from the uid stored at that moment; later uid changes do not
        // update it.
        buildInfo.value="Build:"+UserIdManager.getInstance().getUid()
    }


    /**
     * 请求用户信息数据
     */
    fun requestToolUser(uid: String) {
        val requestManager = ToolRequestManager.attach(this)
        requestManager.request(uid, ResultCallback {bean ->
            if (bean != null) {
                userBean.value=bean
            }
        })
    }


}
