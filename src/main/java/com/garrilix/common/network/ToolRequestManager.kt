/*
 * Keeps one request manager per view model and sends each server call through the HTTP client that
 * manager owns. Each public method names a path and passes its arguments as name-value pairs to
 * one of three private call overloads, picked by the callback's type. Those overloads turn the
 * callback into success and failure lambdas for send, which posts through the client and has the
 * reply parsed as the reified type. attach keeps managers in a weak map and registers each new one
 * with its view model, so clearing the view model closes it.
 */
package com.garrilix.common.network

import androidx.lifecycle.ViewModel
import com.garrilix.common.bean.AnswerLotteryPageBean
import com.garrilix.common.bean.AnswerLotteryResultBean
import com.garrilix.common.bean.AnswerResultBean
import com.garrilix.common.bean.AnswerTxInfoBean
import com.garrilix.common.bean.AnswerUserInfoBean
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.LiveBean
import com.garrilix.common.bean.NewGameTaskBean
import com.garrilix.common.bean.NewRankBean
import com.garrilix.common.bean.QuestionIdiomBean
import com.garrilix.common.bean.QuestionLunboBean
import com.garrilix.common.bean.QySignInResultBean
import com.garrilix.common.bean.RtaWithdrawBean
import com.garrilix.common.bean.SetupBean
import com.garrilix.common.bean.TaskDoneBean
import com.garrilix.common.bean.ToolAllusionDetailBean
import com.garrilix.common.bean.ToolAnswerHomeBean
import com.garrilix.common.bean.ToolCollectIdiomBean
import com.garrilix.common.bean.ToolDeleteIdiomResultBean
import com.garrilix.common.bean.ToolHomeSignInBean
import com.garrilix.common.bean.ToolIdiomAnalysisBean
import com.garrilix.common.bean.ToolMineBean
import com.garrilix.common.bean.ToolMineCollectIdiomsBean
import com.garrilix.common.bean.ToolRankBean
import com.garrilix.common.bean.ToolSignInResultBean
import com.garrilix.common.bean.ToolStartChallengeBean
import com.garrilix.common.bean.ToolUserMvvmBean
import com.garrilix.common.bean.toolLLK.LLKToolAnswerBean
import com.garrilix.common.bean.toolLLK.LLKToolDgBean
import com.garrilix.common.bean.toolLLK.LLKToolIdiomInfo
import com.garrilix.common.bean.toolLLK.LLKToolQuestionBean
import com.google.gson.reflect.TypeToken
import com.quateto.mvvm.model.RequestFailModel
import unnamed.ToastUtils
import java.io.Closeable
import java.util.WeakHashMap

/**
 * The view models' requests. One manager per view model; its requests are cancelled when the view model is cleared.
 */
class ToolRequestManager private constructor() : Closeable {

    /**
     * One client per manager; close cancels only this client, leaving other view models' managers
     * alone.
     */
    private val client = HttpClient()

    override fun close() = client.cancel()

    // tool edition
    fun answerHome(cb: ResultCallbacks<ToolAnswerHomeBean>) = call("tool/answerHome", cb)
    /**
     * The trailing strings alternate name and value: rank("1", cb) hands the params ["type", "1"]
     * to send.
     */
    fun rank(type: String, cb: ResultCallbacks<ToolRankBean>) = call("tool/rank", cb, "type", type)
    /** Also the classic edition's list: its AnswerSignInBean.Result is this bean's base. */
    fun signInList(cb: ResultCallbacks<ToolHomeSignInBean>) = call("signIn/list", cb)
    /**
     * Differs from the classic signIn below by arity: this one takes day alone and posts to
     * tool/signIn.
     */
    fun signIn(day: String, cb: ResultCallbacks<ToolSignInResultBean>) = call("tool/signIn", cb, "day", day)
    fun refreshQuestion(cb: ResultCallbacks<LLKToolQuestionBean>) = call("tool/question", cb)
    fun liveInfo(cb: ResultCallbacks<LLKToolQuestionBean.Data>) = call("tool/liveInfo", cb)
    /**
     * Same name as the classic answer further down; Kotlin picks by argument count, one string
     * here and three there.
     */
    fun answer(id: String, cb: ResultCallbacks<LLKToolAnswerBean>) = call("tool/answer", cb, "id", id)
    fun idiomInfo(idiom_id: String, cb: ResultCallbacks<LLKToolIdiomInfo>) = call("idiom/info", cb, "idiom_id", idiom_id)
    fun collectIdiom(idiom_id: String, cb: ResultCallbacks<ToolCollectIdiomBean.Result>) =
        call("idiom/collect", cb, "idiom_id", idiom_id)
    fun dayIdiom(cb: ResultCallbacks<LLKToolDgBean>) = call("idiom/day", cb)
    fun allusionDetail(dg_id: String, cb: ResultCallbacks<ToolAllusionDetailBean>) = call("idiom/allusion", cb, "dg_id", dg_id)
    fun xmIdiomDetail(cb: ResultCallbacks<ToolIdiomAnalysisBean.Result>) = call("idiom/analysis", cb)
    fun collectIdioms(page: String, cb: ResultCallbacks<ToolMineCollectIdiomsBean>) = call("idiom/collected", cb, "page", page)
    fun deleteIdiom(ids: String, cb: ResultCallbacks<ToolDeleteIdiomResultBean>) = call("idiom/delete", cb, "ids", ids)
    fun mineInfo(cb: ResultCallbacks<ToolMineBean>) = call("tool/mine", cb)
    /**
     * With ResultCallback a failure shows a toast and delivers null, and the bean type is itself
     * nullable, so onResult(null) alone does not tell the caller which happened.
     */
    fun request(uid: String, cb: ResultCallback<ToolUserMvvmBean?>) = call("user/page", cb, "uid", uid)
    /**
     * levelId may be null; params are String?, so the null is handed to the client as it is.
     */
    fun requestWithStatus(uid: String, levelId: String?, cb: ResultCallback<ToolStartChallengeBean.Result?>) =
        call("challenge/start", cb, "uid", uid, "level_id", levelId)

    // classic edition
    fun addLife(cb: ResultCallbacks<LiveBean>) = call("qy/addLife", cb)
    fun answer(questions_id: String, questions_num: String, video: String, cb: ResultCallbacks<AnswerResultBean>) =
        call("qy/answer", cb, "questions_id", questions_id, "questions_num", questions_num, "video", video)
    fun closeTxTq(cb: ResultCallbacks<BaseRequestModel>) = call("qy/closeTxTq", cb)
    /**
     * SuccessCallback: on failure nothing is called, so the caller gets no signal at all.
     */
    fun userInfo(cb: SuccessCallback<AnswerUserInfoBean>) = call("qy/userInfo", cb)
    fun signIn(type: String, day: String, cb: ResultCallbacks<QySignInResultBean.Result>) =
        call("qy/signIn", cb, "type", type, "day", day)
    fun questionLunbo(cb: SuccessCallback<QuestionLunboBean>) = call("qy/questionLunbo", cb)
    fun fastAdPass(cb: ResultCallbacks<BaseRequestModel>) = call("qy/fastAdPass", cb)
    fun questionIdiom(cb: ResultCallbacks<QuestionIdiomBean>) = call("qy/questionIdiom", cb)
    fun txTq(is_outside: String, cb: ResultCallbacks<AnswerTxInfoBean>) = call("qy/txTq", cb, "is_outside", is_outside)
    fun lotteryPage(cb: ResultCallbacks<AnswerLotteryPageBean>) = call("qy/lotteryPage", cb)
    fun lotteryResult(cb: SuccessCallback<AnswerLotteryResultBean>) = call("qy/lotteryDraw", cb)
    fun lotteryResultGet(jp_str: String, oaid: String, cb: SuccessCallback<AnswerLotteryResultBean>) =
        call("qy/lotteryGet", cb, "jp_str", jp_str, "oaid", oaid)
    fun taskList(type: String, cb: ResultCallbacks<NewGameTaskBean>) = call("task/list", cb, "type", type)
    fun taskDone(task_id: String, cb: ResultCallbacks<TaskDoneBean>) = call("task/done", cb, "task_id", task_id)
    fun setupList(cb: ResultCallbacks<SetupBean>) = call("qy/setup", cb)
    fun newRank(type: String, cb: ResultCallbacks<NewRankBean>) = call("qy/rank", cb, "type", type)
    fun sendCode(phone: String, cb: ResultCallbacks<BaseRequestModel>) = call("qy/sendCode", cb, "phone", phone)
    fun phoneLogin(phone: String, code: String, cb: ResultCallbacks<BaseRequestModel>) =
        call("qy/login", cb, "phone", phone, "code", code)
    fun rtaWithdraw(cb: ResultCallbacks<RtaWithdrawBean>) = call("rta/withdraw", cb)

    /**
     * Chosen for ResultCallbacks: failures become RequestFailModel(code, msg), msg already turned
     * from null into an empty string by send.
     */
    private inline fun <reified T> call(path: String, cb: ResultCallbacks<T>, vararg params: String?) =
        send<T>(path, params, { cb.onSuccess(it) }, { code, msg -> cb.onFail(RequestFailModel(code, msg)) })

    /**
     * Chosen for ResultCallback: a failure shows msg through ToastUtils, then calls
     * onResult(null), so the caller still gets exactly one call.
     */
    private inline fun <reified T> call(path: String, cb: ResultCallback<T>, vararg params: String?) =
        send<T>(path, params, { cb.onResult(it) }, { _, msg -> ToastUtils.show(msg); cb.onResult(null) })

    /**
     * Chosen for SuccessCallback: the failure lambda is empty.
     */
    private inline fun <reified T> call(path: String, cb: SuccessCallback<T>, vararg params: String?) =
        send<T>(path, params, { cb.onSuccess(it) }, { _, _ -> })

    /**
     * Inline with reified T so each call site builds the token for its own bean, e.g. answerHome
     * yields TypeToken<ToolAnswerHomeBean>; the lambdas are crossinline because they run inside
     * the listener object.
     */
    private inline fun <reified T> send(path: String, params: Array<out String?>, crossinline success: (T) -> Unit,
                                        crossinline fail: (Int, String) -> Unit) {
        // The anonymous TypeToken subclass keeps the concrete type at runtime; its .type goes to
        // the client with the listener and the spread params.
        client.post(path, object : TypeToken<T>() {}.type, object : HttpClient.ResponseListener<T> {
            override fun onSuccess(data: T, code: Int, msg: String?) = success(data)
            // isNetworkError is dropped, so connection failures and server errors reach the
            // callbacks alike; a null msg becomes an empty string.
            override fun onFailure(isNetworkError: Boolean, code: Int, msg: String?) = fail(code, msg ?: "")
        }, *params)
    }

    companion object {
        /**
         * Weak keys, and the manager holds no reference back to its view model, so the map never
         * keeps one reachable; access is synchronized because WeakHashMap is not thread-safe.
         */
        private val managers = WeakHashMap<ViewModel, ToolRequestManager>()

        /** The view model's manager, made on first use. */
        @JvmStatic
        fun attach(viewModel: ViewModel): ToolRequestManager = synchronized(managers) {
            // getOrPut creates and registers a manager only when none is mapped, so a view model
            // gets one manager and one addCloseable registration however often attach runs.
            managers.getOrPut(viewModel) { ToolRequestManager().also { viewModel.addCloseable(it) } }
        }

        /**
         * create and requestFor only forward to attach, so all three return the same manager.
         */
        @JvmStatic
        fun create(viewModel: ViewModel) = attach(viewModel)

        @JvmStatic
        fun requestFor(viewModel: ViewModel) = attach(viewModel)
    }
}
