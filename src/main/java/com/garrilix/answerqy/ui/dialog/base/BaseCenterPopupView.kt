package com.garrilix.answerqy.ui.dialog.base

import android.content.Context

import com.garrilix.common.app.JlApp
import com.lxj.xpopup.core.CenterPopupView

open class BaseCenterPopupView(context: Context): CenterPopupView(context) {
    override fun ዊ() {
        // Ads are disallowed before super.ዊ runs.
        JlApp.mApp.setAdAllowed(false)
        super.ዊ()
    }

    override fun ᦪ() {
        super.ᦪ()
        // Re-allowed only after super.ᦪ has finished.
        JlApp.mApp.setAdAllowed(true)
    }
}
