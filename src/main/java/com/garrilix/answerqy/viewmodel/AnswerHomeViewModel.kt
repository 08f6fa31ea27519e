/*
 * Each load or action method starts a request through a ToolRequestManager created for this view
 * model and writes the outcome to one LiveData that the page observes. Tasks, settings and ranking
 * arrive wrapped in NetworkResource states; claim, code and login results are posted as raw beans,
 * with failures shown as a toast. taskListMap and redDotMap are plain HashMaps that nothing here
 * writes, so changing them notifies no observer.
 */
package com.garrilix.answerqy.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.NewGameTaskBean
import com.garrilix.common.bean.NewRankBean
import com.garrilix.common.bean.SetupBean
import com.garrilix.common.bean.TaskDoneBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.NetworkResource
import com.garrilix.common.network.ResultCallbacks
import com.garrilix.common.network.ToolRequestManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Data of the answer home's popups: tasks, settings, ranking and the phone check.
 */
class AnswerHomeViewModel : BaseViewModel() {

    //任务列表
    val newGameTask = MutableLiveData<NetworkResource<NewGameTaskBean>>()

    //领取任务结果
    val taskResult = MutableLiveData<TaskDoneBean?>()

    //每个Tab的任务列表和红点
    val taskListMap: MutableMap<Int?, MutableList<NewGameTaskBean.TaskItemBean>?> = HashMap()
    val redDotMap: MutableMap<Int, Int?> = HashMap()

    /**
     * Private, with setupData() handing out a read-only view, so only this class posts settings
     * results.
     */
    private val setupResult = MutableLiveData<NetworkResource<SetupBean>>()

    //排行榜
    val rankResult = MutableLiveData<NetworkResource<NewRankBean>>()

    /**
     * Not read by sendCode or login, which take the phone and code as parameters.
     */
    val phone = MutableLiveData<String>()
    val code = MutableLiveData<String>()

    //验证码发送结果
    val sendCodeResult = MutableLiveData<BaseRequestModel?>()

    //手机号登录结果
    val loginResult = MutableLiveData<BaseRequestModel>()

    fun loadTasks(type: String) {
        ToolRequestManager.create(this).taskList(type, ResultCallbacks({
            // A null or empty taskList gives an empty state that still carries the response, e.g.
            // taskList = [] posts empty(it, null, null, 0) instead of success.
            newGameTask.value = if (it.taskList.isNullOrEmpty()) NetworkResource.empty(it, null, null, 0) else NetworkResource.success(it)
        }, {
            newGameTask.value = NetworkResource.error(it.errMsg)
        }))
    }

    fun claimTask(id: String) {
        ToolRequestManager.create(this).taskDone(id, ResultCallbacks({
            // Only success posts; a failed claim leaves taskResult unchanged and just shows the
            // error.
            taskResult.value = it
        }, {
            ToastHelper.show(it.errMsg)
        }))
    }

    fun loadSetupData() {
        ToolRequestManager.create(this).setupList(ResultCallbacks({
            setupResult.value = NetworkResource.success(it)
        }, {
            setupResult.value = NetworkResource.error(it.errMsg)
        }))
    }

    fun setupData(): LiveData<NetworkResource<SetupBean>> = setupResult

    fun loadRank(type: String) {
        ToolRequestManager.create(this).newRank(type, ResultCallbacks({
            rankResult.value = NetworkResource.success(it)
        }, {
            rankResult.value = NetworkResource.error(it.errMsg)
        }))
    }

    fun sendCode(phone: String) {
        ToolRequestManager.create(this).sendCode(phone, ResultCallbacks({
            sendCodeResult.value = it
        }, {
            ToastHelper.show(it.errMsg)
            // Unlike login, a failed send also posts null, so observers see failure as a value.
            sendCodeResult.value = null
        }))
    }

    fun login(phone: String, code: String) {
        ToolRequestManager.create(this).phoneLogin(phone, code, ResultCallbacks({
            loginResult.value = it
        }, {
            ToastHelper.show(it.errMsg)
        }))
    }
}
