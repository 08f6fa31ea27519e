package com.quateto.mvvm.ui.activity

import unnamed.SpHelper

/**
 * 闯关: plays level "type" like an exam; passing it opens the next level.
 */
class ToolAnswerIdiomActivity : ToolStartChallengeActivity() {

    override fun onChallengeDone() {
        val next = (intent.getStringExtra("type")?.toIntOrNull() ?: return) + 1
        if (next > SpHelper.getInt("CHALLENGE_LEVEL_NUM", 1)) {
            SpHelper.putInt("CHALLENGE_LEVEL_NUM", next)
        }
    }
}
