package com.garrilix.common.helper

import android.app.Activity
import androidx.appcompat.widget.Toolbar

/** A page's own toolbar (the page hides any action bar): its back arrow closes the page. */
object ToolbarHelper {
    @JvmStatic
    fun setup(activity: Activity, toolbar: Toolbar) {
        toolbar.setNavigationOnClickListener { activity.finish() }
    }
}
