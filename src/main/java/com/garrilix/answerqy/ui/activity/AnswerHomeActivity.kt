package com.garrilix.answerqy.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.quateto.shenguanji.activity.HomeActivity

/**
 * The classic edition's home, under the route the splash and the login page open.
 */
@Route(path = "/b_answer_qy/AnswerHomeActivity")
class AnswerHomeActivity : HomeActivity()
