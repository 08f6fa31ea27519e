package com.garrilix.answerqy.ui.dialog.base

import android.content.Context

import com.garrilix.common.app.JlApp
import com.lxj.xpopup.core.CenterPopupView

open class BaseCenterPopupView(context: Context): CenterPopupView(context) {
    override fun onCreate() {
        // Ads are disallowed before super.onCreate runs.
        JlApp.mApp.setAdAllowed(false)
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Re-allowed only after super.onDestroy has finished.
        JlApp.mApp.setAdAllowed(true)
    }
}
