package com.quateto.mvvm.ui.activity

import android.os.Bundle
import com.example.library_mvvm.base.BaseDbActivity
import com.juying.cyllk.R
import com.quateto.mvvm.ui.dialog.ToolStartChallengeSuccessDialog
import com.quateto.mvvm.viewmodel.ToolStartChallengeViewModel
import com.quateto.shenguanji.databinding.ActivityToolStartChallengeBinding
import unnamed.SpHelper
import unnamed.UserIdManager

/**
 * 考试挑战: plays the exam of extra "type" (title in "title") on the server, shows what the server answers for it and
 * counts it. A refusal counts nothing: the title stays and the request shows the server's message.
 */
open class ToolStartChallengeActivity : BaseDbActivity<ToolStartChallengeViewModel, ActivityToolStartChallengeBinding>() {

    override fun layoutId() = R.layout.activity_tool_start_challenge

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vm = mViewModel
        mViewModel.challengeText.value = intent.getStringExtra("title")
        mViewModel.levelId.value = intent.getStringExtra("type")
        mViewModel.requestChallenge(UserIdManager.getInstance().getUid())
    }

    override fun createObserver() {
        mViewModel.challengeResult.observe(this) {
            mViewModel.challengeId.value = it.level_id
            mViewModel.challengeText.value = it.title
            mViewModel.statusText.value = it.content
            onChallengeDone()
            ToolStartChallengeSuccessDialog(this, it.title ?: "", it.content ?: "") { finish() }.show()
        }
    }

    /** 考试次数和题数 */
    protected open fun onChallengeDone() {
        SpHelper.putInt("CHALLENGE_HISTORY_NUM", SpHelper.getInt("CHALLENGE_HISTORY_NUM", 0) + 1)
        SpHelper.putInt("CHALLENGE_QUESTION_NUM", SpHelper.getInt("CHALLENGE_QUESTION_NUM", 0) + 1)
    }
}
