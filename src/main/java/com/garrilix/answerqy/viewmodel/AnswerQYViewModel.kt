/*
 * Serves the idiom answering screen, pairing UI-state LiveData with LiveData that hold server
 * responses. The UI-state fields start with defaults and are not written by any method here. Each
 * request method creates a ToolRequestManager bound to this view model and routes the success
 * result, and sometimes the failure, into the matching LiveData for observers. requestCloseTxTq
 * chains into requestQuestionIdiom whatever the close outcome, so idiomData or signInFail refresh
 * after closing. Several calls pass no failure handler or an empty one, and their errors reach no
 * LiveData here.
 */
package com.garrilix.answerqy.viewmodel

import androidx.lifecycle.MutableLiveData
import com.quateto.mvvm.model.RequestFailModel
import com.garrilix.common.bean.AnswerBackBean
import com.garrilix.common.bean.AnswerResultBean
import com.garrilix.common.bean.AnswerSignInBean
import com.garrilix.common.bean.AnswerTxInfoBean
import com.garrilix.common.bean.AnswerUserInfoBean
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.DailyTaskResultBean
import com.garrilix.common.bean.LiveBean
import com.garrilix.common.bean.QuestionIdiomBean
import com.garrilix.common.bean.QuestionLunboBean
import com.garrilix.common.bean.QySignInResultBean
import com.garrilix.common.bean.RedPackageBean
import com.garrilix.common.network.ResultCallbacks
import com.garrilix.common.network.SuccessCallback
import com.garrilix.common.network.ToolRequestManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class AnswerQYViewModel: BaseViewModel(){

    /**
     * This has no initial value, so observers see null until something assigns an array of option
     * strings.
     */
    val options = MutableLiveData<Array<String>>()
    val title = MutableLiveData("")

    /**
     * Both flags start false; like the other UI-state fields below, they change only when outside
     * code sets them.
     */
    val adFlag=MutableLiveData(false)
    val passFlag=MutableLiveData(false)

    val questionId=MutableLiveData("")
    val questionNum=MutableLiveData("")
    val videoUrl=MutableLiveData("")
    /**
     * answerFlag is the only boolean here that starts true.
     */
    val answerFlag=MutableLiveData(true)
    val adReady=MutableLiveData(false)
    val tipText=MutableLiveData("")
    val showDialog=MutableLiveData(false)
    val signState=MutableLiveData(false)
    val coinText=MutableLiveData("")
    val rewardText=MutableLiveData("")
    val shareText=MutableLiveData("")

    //成语题目数据
    val idiomData= MutableLiveData<QuestionIdiomBean>()

    //成语题目数据请求失败
    val signInFail= MutableLiveData<RequestFailModel>()

    //加生命的回调
    val liveData= MutableLiveData<LiveBean>()

    //加生命请求失败
    val fastAdFail= MutableLiveData<RequestFailModel>()

    //红包数据
    val redPackage= MutableLiveData<RedPackageBean>()

    //请求失败的回调
    val loadFail=MutableLiveData<RequestFailModel>()

    //用户详细信息
    val userInfoData=MutableLiveData<AnswerUserInfoBean>()

    //答题结果数据
    val answerResult= MutableLiveData<AnswerResultBean>()

    //答题请求失败
    val answerFail= MutableLiveData<RequestFailModel>()

    //加速结果
    val adPass= MutableLiveData<BaseRequestModel>()

    //加速广告失败的回调
    val adFail= MutableLiveData<RequestFailModel>()

    //轮播数据
    val lunboData=MutableLiveData<QuestionLunboBean>()

    //TxTq信息
    val txInfo=MutableLiveData<AnswerTxInfoBean>()

    //TxTq请求失败的回调
    val txFail=MutableLiveData<RequestFailModel>()

    //签到信息请求结果
    val signInResult= MutableLiveData<AnswerSignInBean.Result>()

    //签到请求结果
    val qySignInResult= MutableLiveData<QySignInResultBean.Result>()

    //每日任务信息请求结果
    val dailyTask=MutableLiveData<DailyTaskResultBean.Result>()

    //答题信息请求结果
    val answerBack= MutableLiveData<AnswerBackBean>()

    //普通请求结果
    val baseRequest= MutableLiveData<BaseRequestModel>()


    /**
     * 加生命
     */
    fun requestAddLife(){
        // The success result goes to liveData, and the failure goes to fastAdFail, the field
        // commented as the add-life failure, not adFail.
        ToolRequestManager.create(this@AnswerQYViewModel)
            .addLife(ResultCallbacks(
                { liveData.value = it },
                { fastAdFail.value=it }
            ))
    }

    /**
     * 答题
     */
    fun loadAnswer(questions_id:String,questions_num:String,video:String){
        // The id, number and video strings are passed through unchanged; the result fills
        // answerResult, and a failure fills answerFail.
        ToolRequestManager.create(this@AnswerQYViewModel)
            .answer(questions_id,questions_num,video,ResultCallbacks(
                {answerResult.value=it},
                {
                    answerFail.value=it
                }
            ))
    }

    /**
     * 关闭TxTq，无论成败都重新请求成语题目数据
     */
    fun requestCloseTxTq(){
        // Both handlers ignore the close response and call requestQuestionIdiom, so a fresh
        // question load is always started once the close call completes either way.
        ToolRequestManager.create(this@AnswerQYViewModel)
            .closeTxTq(ResultCallbacks(
                {
                    requestQuestionIdiom()
                },
                {
                    requestQuestionIdiom()
                }
            ))
    }

    fun handlePassLevel(passLevel:String){
    }

    /**
     * 请求用户信息
     */
    fun getUserInfo(){
        // Only a success handler is given, so userInfoData updates only on success.
        ToolRequestManager.create(this@AnswerQYViewModel)
            .userInfo(SuccessCallback {
                userInfoData.value=it
            })
    }

    /**
     * 签到
     */
    fun requestAnswerSignIn(type:String,day:String){
        // The failure handler is empty, so a failed sign-in leaves qySignInResult as it was and
        // reports nothing to observers.
        ToolRequestManager.create(this@AnswerQYViewModel)
            .signIn(type,day,ResultCallbacks(
                {
                    qySignInResult.value=it
                },
                {

                }
            ))
    }

    /**
     * 获取轮播数据
     */
    fun getQuestionLunbo(){
        // Only a success handler is given, so lunboData changes only when the request succeeds.
        ToolRequestManager.create(this@AnswerQYViewModel)
            .questionLunbo(SuccessCallback {
                lunboData.value=it
            })
    }

    /**
     * 获取签到信息
     */
    fun requestAnswerSignInList(){
        // As with requestAnswerSignIn, the failure handler is empty, so signInResult keeps its old
        // value on error.
        ToolRequestManager.create(this@AnswerQYViewModel)
            .signInList(ResultCallbacks(
                {
                    signInResult.value=it
                },
                {

                }
            ))
    }

    /**
     * 加速
     */
    fun fastAdPass(){
        // Success goes to adPass and failure to adFail, which are separate from the add-life pair
        // above.
        ToolRequestManager.create(this@AnswerQYViewModel)
            .fastAdPass(ResultCallbacks(
                { adPass.value = it },
                { adFail.value=it }
            ))
    }

    /**
     * 成语题目数据请求
     */
    fun requestQuestionIdiom(){
        // A failure here is posted to signInFail, the field commented as the idiom-question
        // failure, so observers of signInFail see question-load errors. This is also the method
        // that requestCloseTxTq calls.
        ToolRequestManager.create(this@AnswerQYViewModel)
            .questionIdiom(ResultCallbacks(
                {
                    idiomData.value=it
                },
                {
                    signInFail.value=it
                }
            ))
    }
    /**
     * 请求TxTq信息
     */
    fun requestTxTq(is_outside:String){
        // is_outside is forwarded as given; the success result fills txInfo, and a failure fills
        // txFail.
        ToolRequestManager.create(this@AnswerQYViewModel)
            .txTq(is_outside,ResultCallbacks(
                { txInfo.value=it},
                { txFail.value=it }
            ))
    }

    fun reset(){
    }
}
