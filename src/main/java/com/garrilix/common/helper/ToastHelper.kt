/*
 * Passes each message and length flag straight to ToastUtils; @JvmStatic lets Java call both as
 * static methods.
 */
package com.garrilix.common.helper

import unnamed.ToastUtils

/** The same toasts as [ToastUtils]. */
object ToastHelper {
    @JvmStatic
    fun show(msg: String?) = ToastUtils.show(msg)

    @JvmStatic
    fun show(msg: String?, isLong: Boolean) = ToastUtils.show(msg, isLong)
}
