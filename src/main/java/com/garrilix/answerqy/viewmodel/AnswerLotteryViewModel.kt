/*
 * Holds the lottery page's state for the UI as LiveData. Each request method builds a
 * ToolRequestManager bound to this view model and writes the response into one LiveData that the
 * screen observes. Only the page request passes a failure handler, which routes errors into
 * requestFail. The result and claim requests pass only a success handler, so a failed call leaves
 * lotteryResult and lotteryResultGet unchanged. The claim request sends an empty string in place
 * of a missing oaid.
 */
package com.garrilix.answerqy.viewmodel

import androidx.lifecycle.MutableLiveData
import com.quateto.mvvm.model.RequestFailModel
import com.garrilix.common.bean.AnswerLotteryPageBean
import com.garrilix.common.bean.AnswerLotteryResultBean
import com.garrilix.common.network.ResultCallbacks
import com.garrilix.common.network.SuccessCallback
import com.garrilix.common.network.ToolRequestManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class AnswerLotteryViewModel : BaseViewModel() {
    /**
     * These text and loading fields start with defaults (loading starts true), and no method here
     * writes them, so the UI or callers must update them.
     */
    val message = MutableLiveData("")
    val resultText = MutableLiveData("")
    val answerText = MutableLiveData("")
    val loading = MutableLiveData(true)

    //请求抽奖页面数据
    val pageData= MutableLiveData<AnswerLotteryPageBean>()

    //请求失败的回调
    val requestFail= MutableLiveData<RequestFailModel>()

    //抽奖结果数据
    val lotteryResult= MutableLiveData<AnswerLotteryResultBean>()

    //获取抽奖结果
    val lotteryResultGet= MutableLiveData<AnswerLotteryResultBean>()

    /**
     * 请求抽奖结果
     */
    fun requestLotteryResult(){
        ToolRequestManager.create(this@AnswerLotteryViewModel)
            .lotteryResult(SuccessCallback {

                // Assigning value uses LiveData.setValue, which must run on the main thread, so
                // this relies on the callback being delivered there.
                lotteryResult.value=it
            })
    }


    /**
     * 请求抽奖页
     */
    fun requestLotteryPage(){
        ToolRequestManager.create(this@AnswerLotteryViewModel)
            .lotteryPage(ResultCallbacks(
                {
                    pageData.value = it
                },
                {
                    requestFail.value=it
                }
            ))
    }

    /**
     * 领取抽奖结果
     */
    fun requestLotteryResultGet(jp_str: String, oaid: String?){
        // A null or zero-length oaid is sent as "", so the request always gets a non-null string;
        // both branches call the same method and differ only in that argument.
        if(oaid==null||oaid.length==0){
            ToolRequestManager.create(this@AnswerLotteryViewModel)
                .lotteryResultGet(jp_str,"",SuccessCallback {

                    lotteryResultGet.value=it
                })
        }else{
            ToolRequestManager.create(this@AnswerLotteryViewModel)
                .lotteryResultGet(jp_str,oaid,SuccessCallback {

                    lotteryResultGet.value=it
                })
        }

    }
}
