package com.garrilix.common.helper

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

/** A page's toolbar as its action bar, without the default title; the back arrow closes the page. */
object ToolbarHelper {
    @JvmStatic
    fun setup(activity: Activity, toolbar: Toolbar) {
        (activity as? AppCompatActivity)?.let {
            it.setSupportActionBar(toolbar)
            it.supportActionBar?.setDisplayShowTitleEnabled(false)
        }
        toolbar.setNavigationOnClickListener { activity.finish() }
    }
}
