/*
 * Runs one level of a guessing game: the view model's question feed fills a two-column grid of
 * question slots and a four-column keyboard, key taps append characters to the current question,
 * and four or more characters are checked against the level's chengyu list. A match advances to
 * the next open slot and a miss resets after three seconds. Once every entry is solved, the view
 * model's answer result replaces the game with a result list. Lives and a countdown to the next
 * life come from the same feed, and the countdown's end asks the view model for fresh live info.
 * The tip path (an optional ad, then auto-typing the first entry of questionList) shares
 * selectedKeyIndices, answerKeyList and currentQuestion with manual taps.
 */
package com.garrilix.tool_cyllk.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.example.library_mvvm.base.BaseDbFragment
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.FullScreenPresenter
import com.garrilix.common.bean.ToolAnswerKeyBean
import com.garrilix.common.bean.toolLLK.LLKToolAnswerBean
import com.garrilix.common.bean.toolLLK.LLKToolQuestionBean
import com.garrilix.common.widget.GridSpacingItemDecoration
import com.garrilix.tool_cyllk.R
import com.garrilix.tool_cyllk.adapter.ToolAnswerIdiomAdapter
import com.garrilix.tool_cyllk.adapter.ToolAnswerIdiomKeyAdapter
import com.garrilix.tool_cyllk.adapter.ToolAnswerResultAdapter
import com.garrilix.tool_cyllk.databinding.FragmentToolAnswerBinding
import com.garrilix.tool_cyllk.dialog.ToolAnswerLiveDialog
import com.garrilix.tool_cyllk.dialog.ToolIdiomInfoDialog
import com.garrilix.tool_cyllk.dialog.ToolIdiomPopDialog
import com.garrilix.tool_cyllk.viewmodel.ToolAnswerViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ClickGuard
import unnamed.DensityUtil
import unnamed.DensityUtils
import unnamed.FullScreenListener
import unnamed.SpHelper
import unnamed.StatusBarHelper
import unnamed.StatusBarUtils
import unnamed.TimeFormatter
import unnamed.ToastUtils

class ToolAnswerFragment : BaseDbFragment<ToolAnswerViewModel, FragmentToolAnswerBinding>() {
    private val answerIdiomAdapter by lazy {
        ToolAnswerIdiomAdapter()
    }
    private val answerKeyAdapter by lazy {
        ToolAnswerIdiomKeyAdapter()
    }
    private val resultAdapter by lazy {
        ToolAnswerResultAdapter()
    }

    //答题数据
    private var questionData: LLKToolQuestionBean.Data? = null
    //key list
    private val answerKeyList = arrayListOf<ToolAnswerKeyBean>()
    //当前答的题目
    private var currentQuestion: LLKToolQuestionBean.Data.Question? = null

    //已点击键盘index
    private var selectedKeyIndices = mutableListOf<Int>()

    //提示题目列表
    private var questionList:MutableList<LLKToolQuestionBean.Data.Question>? = null

    override fun layoutId(): Int {
        return R.layout.fragment_tool_answer
    }

    override fun initView(savedInstanceState: Bundle?) {
        activity?.let {
            StatusBarUtils.setTransparent(it)
            StatusBarHelper.setHeight(mDatabind.flStatusBar, StatusBarUtils.statusBarHeight(it))
        }
        mDatabind.setViewModel(mViewModel)
        mDatabind.setFragment(this)
        // Question slots use two columns; the keyboard below uses four columns and the result list
        // two, each with its own dp spacing.
        mDatabind.idiomRv.addItemDecoration(
            GridSpacingItemDecoration(2, DensityUtils.dp(13), DensityUtils.dp(10), false)
        )
        mDatabind.idiomRv.adapter = answerIdiomAdapter

        mDatabind.keyRv.addItemDecoration(
            GridSpacingItemDecoration(4, DensityUtils.dp(17), DensityUtils.dp(10), false)
        )
        mDatabind.keyRv.adapter = answerKeyAdapter

        mDatabind.resultIdiomRv.addItemDecoration(
            GridSpacingItemDecoration(2, DensityUtils.dp(16), DensityUtils.dp(18), false)
        )
        mDatabind.resultIdiomRv.adapter = resultAdapter
    }

    override fun createObserver() {
        mViewModel.question.observe(this){
           onQuestionLoaded(it)
        }

        mViewModel.collectError.observe(this){
            ToastUtils.show(it.errMsg)
        }

        mViewModel.answerData.observe(this){
            showResult(it)
        }

        mViewModel.refreshError.observe(this){
            ToastUtils.show(it.errMsg)
        }

        // Only lives and next_live_time are copied into the held level data, so questions and keys
        // stay as they are; before any level has loaded the held data is null and nothing is
        // updated.
        mViewModel.questionData.observe(this){
            questionData?.live?.lives = it.live.lives
            questionData?.live?.next_live_time = it.live.next_live_time
            questionData?.let {
                updateLives(it)
            }
        }
        mViewModel.collectResult.observe(this){
           // The value is set back to null after the toast, so a later re-delivery of the same
           // result does not show it twice; the let skips that null.
           it?.let {
               showToastTips()
               mViewModel.collectResult.value = null
           }
        }
    }

    override fun initData() {
        loadQuestions()
    }

    fun onLifeCheck() {
        // With no level loaded, lives count as zero and the no-lives dialog is shown instead of a
        // reload.
        val lives = questionData?.live?.lives ?: 0
        if (lives > 0) {
            loadQuestions()
        } else {
            showNonLiveDialog()
        }
    }

    fun exitPage(){
        activity?.onBackPressed()
    }

    /**
     * 提示
     */
    fun onTipsClicked() {
        if (ClickGuard.canClick("clickTips")) {
            // A value of 1 and a value of 2 each show an ad first and auto-type the tip from its
            // callbacks; any other value, null included, auto-types at once.
            when (questionData?.jlsp_switch) {
                1-> {
                    activity?.let {
                        BestInterFullRewardAdPresenter.getInstance(it)
                            .showAd(
                                it,
                                "工具版答题界面（帮我答）",
                                object : BestInterFullRewardAdPresenter.AdListener{
                                    override fun onAdClosed(
                                        ecpm: Int,
                                        eventPosition: String
                                    ) {
                                        showAnswerTipsInput()
                                    }
                                })
                    }
                }
                2-> {
                    activity?.let { activity->
                        FullScreenPresenter.getInstance(activity).showAd(activity, 1104, object : FullScreenListener{
                            override fun onAdReward(type: Int) {
                                showAnswerTipsInput()
                            }

                            // Both the reward and the close callback lead to the auto input.
                            override fun onAdClosed(type: Int) {
                                showAnswerTipsInput()
                            }
                        })
                    }
                }
                else->showAnswerTipsInput()
            }
        }
    }

    private fun showToastTips() {
        val views: View = LayoutInflater.from(activity).inflate(R.layout.view_toast_tips_sc, null)
        ToastUtils.showView(activity, views)
    }

    /**
     * Holds the single running countdown; a non-null value means a countdown is active.
     */
    private var countDownTimer: CountDownTimer? = null

    private fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onDestroyView() {
        cancelTimer()
        super.onDestroyView()
    }

    private fun startTimer(second: Int) {
        // While a countdown runs, a new next_live_time is ignored until the timer finishes or is
        // cancelled.
        if (countDownTimer != null) {
            return
        }
        // For example, second = 125 gives a 125000 ms countdown ticking each second; a tick at
        // 124900 ms left shows 124 seconds, since the division truncates.
        countDownTimer = object : CountDownTimer(second * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mViewModel.secondChar.value = TimeFormatter.formatSeconds(millisUntilFinished.div(1000).toInt())
            }

            override fun onFinish() {
                // Clearing the field here lets the updateLives call from the questionData observer
                // start a new countdown.
                mViewModel.loadLiveInfo()
                cancelTimer()
            }
        }.start()
    }

    private fun setupAnswerKeys() {
        val data = questionData ?: return
        // Each comma-separated piece becomes one key whose id equals its list index, which is also
        // its adapter position; showAnswerTipsInput relies on this when it refreshes a key by id.
        val list = data.answer_str.split(",")
        answerKeyList.clear()
        list.takeIf {
            it.isNotEmpty()
        }?.forEachIndexed { index, key->
            val bean = ToolAnswerKeyBean()
            bean.id = index
            bean.answer_str = key
            answerKeyList.add(bean)
        }
        answerKeyAdapter.setOnItemClickListener { _, _, position ->
            val bean= answerKeyAdapter.data[position] as ToolAnswerKeyBean
            // A hidden key is refused unless autoClick is set, and no key is taken once four
            // positions are selected. This also blocks taps during the three-second wrong-answer
            // delay.
            if ((bean.hide && !bean.autoClick) || selectedKeyIndices.size >= 4) {
                return@setOnItemClickListener
            }
            bean.hide = true
            selectedKeyIndices.add(position)
            upQuestion(bean)
            // An auto-clicked key was already refreshed by showAnswerTipsInput, so it is not
            // notified again.
            if (!bean.autoClick) {
                answerKeyAdapter.notifyItemChanged(position)
            }
            bean.autoClick = false
        }

        answerKeyAdapter.setList(answerKeyList)
    }

    /**
     * 加载新题目
     */
    private fun loadQuestions() {
        mViewModel.refreshQuestion()
    }

    /**
     * Each question gets the level's whole chengyu list, an empty input and its index as pos.
     * Status 1 marks the current slot, 2 a solved one, 3 a wrong attempt, and 0 the rest.
     */
    private fun showQuestion() {
        if (questionData?.questions.isNullOrEmpty()) {
            return
        }
        lifecycleScope.launch( Dispatchers.IO) {
            // The loop runs on the IO dispatcher; only setNewData is switched back to the main
            // thread.
            questionData?.questions!!.forEachIndexed { index, question ->
                question.apply {
                    this.chengyu = questionData!!.chengyu
                    this.inputStr = ""
                    this.pos = index
                    if (index == 0) {
                        this.status = 1
                        currentQuestion = this
                    } else {
                        this.status = 0
                    }

                }
            }
            withContext(Dispatchers.Main){
                answerIdiomAdapter.setNewData(questionData?.questions)
            }
        }
    }

    /**
     * 输入答案
     */
    private fun upQuestion(toolAnswerKeyBean: ToolAnswerKeyBean) {
        if (questionData?.questions.isNullOrEmpty()) {
            return
        }
        // For example, keys "a", "b", "c", "d" build "abcd". The check starts once inputStr has
        // four or more characters, and any entry of chengyu equal to it counts as a match.
        currentQuestion?.let { question ->
            question.inputStr += toolAnswerKeyBean.answer_str
            if (question.inputStr.length >= 4) {
                var isSuccess = false
                question.chengyu.forEach {
                    if (question.inputStr == it) {
                        isSuccess = true
                        question.status = 2
                        // Clearing the indices without unhiding them keeps the keys used for a
                        // solved entry hidden.
                        selectedKeyIndices.clear()
                    }
                }
                if (isSuccess) {
                    answerIdiomAdapter.notifyItemChanged(question.pos)
                    lifecycleScope.launch{
                        if (!questionData?.questions.isNullOrEmpty()) {
                            val filter = questionData?.questions?.filter { q->
                                q.status == 2
                            }
                            // The level is finished when the number of status 2 questions equals
                            // the number of chengyu entries; for example, 4 of 4 solved sends
                            // questions_num to loadAnswer and stops here.
                            if (!filter.isNullOrEmpty() && filter.size == questionData?.chengyu?.size) {
                                mViewModel.loadAnswer(questionData!!.questions_num)
                                return@launch
                            }
                            val questions = questionData?.questions?.filter { q->
                                q.status == 0
                            }?: emptyList()
                            if (questions.isNotEmpty()) {
                                //移除题目列表中相同的答案
                                if (!questionList.isNullOrEmpty()) {
                                    // Dropping the tip entry whose name equals the solved input
                                    // makes the next tip and auto input target an entry not yet
                                    // found.
                                    val first = questionList!!.firstOrNull { q ->
                                        q.name == question.inputStr
                                    }
                                    first?.let {
                                        questionList?.remove(it)
                                    }
                                }

                                showAnswerTips()
                                // The first question still at status 0 becomes current, so slots
                                // are filled in list order, skipping solved ones.
                                questions.getOrNull(0)?.let {
                                    it.status = 1
                                    currentQuestion = it
                                    answerIdiomAdapter.notifyItemChanged(it.pos)
                                }
                            }

                        }
                    }
                } else {
                    // A miss shows status 3 for three seconds, then unhides every selected key,
                    // clears the input and returns the slot to status 0 so it can be tried again.
                    question.status = 3
                    answerIdiomAdapter.notifyItemChanged(question.pos)
                    lifecycleScope.launch{
                        delay(3000)
                        selectedKeyIndices.forEach {
                            if (it < answerKeyList.size) {
                                answerKeyList[it].hide = false
                                answerKeyAdapter.notifyItemChanged(it)
                            }
                        }
                        selectedKeyIndices.clear()
                        question.inputStr = ""
                        question.status = 0
                        answerIdiomAdapter.notifyItemChanged(question.pos)
                    }
                }
            } else {
                answerIdiomAdapter.notifyItemChanged(question.pos)
            }
        }
    }

    /**
     * 自动输入
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showAnswerTipsInput() {
        // For each character of the first tip entry, the first visible key with the same text is
        // marked autoClick and hidden, refreshed by id, and followed by a 30 ms pause. Nothing is
        // appended to inputStr here; the click listener lets such a hidden key through while
        // autoClick is true.
        lifecycleScope.launch {
            if(answerKeyList.isEmpty()) return@launch
            if (questionList.isNullOrEmpty()){
                return@launch
            }
            val toCharArray = questionList!![0].name.toCharArray()
            toCharArray.forEach { char ->
                for (key in answerKeyList) {
                    if (char.toString() == key.answer_str && !key.hide) {
                        key.autoClick = true
                        key.hide = true
                        withContext(Dispatchers.Main){
                            answerKeyAdapter.notifyItemChanged(key.id)
                        }
                        delay(30)
                        break
                    }
                }
            }
        }
    }

    private fun showResult(data: LLKToolAnswerBean) {
        // Stopping the countdown and setting collected switch the screen to the result state;
        // is_tg picks both the images and the overlaid texts.
        cancelTimer()
        mViewModel.collected.value = true
        mDatabind.resultLevelTv.text = "第${data.data.questions_num}关"
        if (data.data.is_tg) {
            mDatabind.arrowImage.setImageResource(R.mipmap.tool_pic_answer_tongguan)
            mDatabind.hintImage.setImageResource(R.mipmap.tool_btn_cxtz)
        } else {
            mDatabind.arrowImage.setImageResource(R.mipmap.tool_pic_answer_gxgg)
            mDatabind.hintImage.setImageResource(R.mipmap.tool_btn_next_guanqia)
        }
        // the placeholder art has no words: the words lie over it
        mDatabind.root.findViewById<TextView>(R.id.tv_result_title).text = if (data.data.is_tg) "通关" else "恭喜过关"
        mDatabind.root.findViewById<TextView>(R.id.tv_result_next).text = if (data.data.is_tg) "重新挑战" else "下一关"
        resultAdapter.setOnItemClickListener { _, _, position ->
            val bean = resultAdapter.data[position] as LLKToolAnswerBean.Data.Question
            showIdiomDialog(bean)
        }
        resultAdapter.setNewData(data.data.questions)

        //展示点击成语结果提示框
        if (!SpHelper.getBoolean("KEY_TOOL_SHOW_IDIOM_TIPS", false)) {
            SpHelper.putBoolean("KEY_TOOL_SHOW_IDIOM_TIPS", true)
            mDatabind.resultIdiomRv.post(Runnable {
                if (mDatabind.resultIdiomRv.childCount >= 3) {
                    //第三个子view
                    val childAt = mDatabind.resultIdiomRv.getChildAt(2)
                    showIdiomPop(childAt)
                }
            })
        }
    }

    private fun showIdiomDialog(idiomInfo: LLKToolAnswerBean.Data.Question) {
        activity?.let{
            val builder = XPopup.Builder(it)
            // The dialog is limited to the screen width minus 66 dp; its callback passes the
            // answer as a string to collectIdiom, whose result comes back through the
            // collectResult and collectError observers.
            builder.maxWidth(DensityUtil.screenWidth(it) - DensityUtils.dp(66))
            val dialog = ToolIdiomInfoDialog(it, mViewModel,idiomInfo.id){answer->
                mViewModel.collectIdiom(answer.toString())
            }
            builder.asCustom(dialog)
            dialog.show()
        }
    }

    private fun showAnswerTips() {
        lifecycleScope.launch(Dispatchers.IO) {
            // The tip list is rebuilt from the level's questions only when it is empty.
            // onQuestionLoaded clears it first, so each new level starts from its own questions.
            if (questionList.isNullOrEmpty()) {
                questionList = questionData?.questions?.toMutableList()
            }
            withContext(Dispatchers.Main){
                if (!questionList.isNullOrEmpty()) {
                    // The tip text shows the shiyi of the first remaining entry.
                    mViewModel.fourthChar.value = getString(R.string.tool_answer_tips, questionList!!.get(0).shiyi)
                }
            }
        }
    }

    private fun updateLives(data: LLKToolQuestionBean.Data) {
        mViewModel.thirdChar.value = data.live.lives.toString()
        // A positive next_live_time starts the countdown; otherwise the timer stops and a fixed
        // text replaces the countdown.
        if (data.live.next_live_time > 0) {
            startTimer(data.live.next_live_time)
        } else {
            cancelTimer()
            mViewModel.secondChar.value = "已满"
        }
    }

    private fun onQuestionLoaded(it: LLKToolQuestionBean?) {
        val questionData = it?.data?:return
        mViewModel.collected.value = false
        // The loaded data is stored before the calls below, because updateLives, showQuestion and
        // setupAnswerKeys all read or receive it.
        this.questionData = questionData
        mViewModel.firstChar.value = "第${questionData.questions_num}关"
        updateLives(questionData)
        showQuestion()
        setupAnswerKeys()
        // Clearing questionList here makes showAnswerTips rebuild it from the new level's
        // questions.
        questionList?.clear()
        showAnswerTips()
    }

    private fun showNonLiveDialog() {
        activity?.let{
            val builder =  XPopup.Builder(it)
            builder.maxWidth(DensityUtil.screenWidth(it))
            // Closing this dialog through its callback leaves the page.
            val dialog = ToolAnswerLiveDialog(it){
                exitPage()
            }
            builder.asCustom(dialog)
            dialog.show()
        }
    }

    private fun showIdiomPop(view: View?) {
        activity?.let {
            val builder = XPopup.Builder(it)
            builder.atView(view)
            builder.hasShadowBg(false)
            builder.popupPosition(PopupPosition.Bottom)
            builder.offsetX(DensityUtils.dp(15))
            builder.offsetY(DensityUtils.dp(8))
            // Click-through lets taps reach the result list below the pop, which has no shadow and
            // is offset 15 dp and 8 dp from the anchor.
            builder.isClickThrough(true)
            builder.isCenterHorizontal(true)
            val popupView = ToolIdiomPopDialog(it)
            builder.asCustom(popupView)
            popupView.show()
        }
    }
}
