package com.quateto.mvvm.ui.activity

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.quateto.mvvm.ui.dialog.ToolStartChallengeSuccessDialog
import com.quateto.mvvm.viewmodel.ToolStartChallengeViewModel
import unnamed.SpHelper
import unnamed.UserIdManager

/**
 * 考试挑战: plays the exam of extra "type" (title in "title") on the server, shows the result and counts it.
 */
open class ToolStartChallengeActivity : AppCompatActivity() {

    protected lateinit var viewModel: ToolStartChallengeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER
            text = intent.getStringExtra("title")
        })
        viewModel = ViewModelProvider(this).get(ToolStartChallengeViewModel::class.java)
        viewModel.levelId.value = intent.getStringExtra("type")
        viewModel.challengeResult.observe(this) {
            onChallengeDone()
            ToolStartChallengeSuccessDialog(this, it.title ?: "", it.content ?: "") { finish() }.show()
        }
        viewModel.requestChallenge(UserIdManager.getInstance().getUid())
    }

    /** 考试次数和题数 */
    protected open fun onChallengeDone() {
        SpHelper.putInt("CHALLENGE_HISTORY_NUM", SpHelper.getInt("CHALLENGE_HISTORY_NUM", 0) + 1)
        SpHelper.putInt("CHALLENGE_QUESTION_NUM", SpHelper.getInt("CHALLENGE_QUESTION_NUM", 0) + 1)
    }
}
