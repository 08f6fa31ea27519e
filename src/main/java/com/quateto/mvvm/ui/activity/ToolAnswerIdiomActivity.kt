package com.quateto.mvvm.ui.activity

import unnamed.SpHelper

/**
 * 闯关: plays level "type" like an exam; the level the server counts as passed opens the next one.
 */
class ToolAnswerIdiomActivity : ToolStartChallengeActivity() {

    override fun onChallengeDone() {
        val next = (mViewModel.challengeId.value?.toIntOrNull() ?: return) + 1
        if (next > SpHelper.getInt("CHALLENGE_LEVEL_NUM", 1)) {
            SpHelper.putInt("CHALLENGE_LEVEL_NUM", next)
        }
    }
}
