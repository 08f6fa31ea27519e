/*
 * Navigates to a route path through ARouter, attaching an optional Bundle of extras.
 */
@file:JvmName("RouterKt")

package unnamed

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 通过 Router 跳转到指定路径。
 */
fun navigateTo(path: String, bundle: Bundle? = null) {
    ARouter.getInstance().build(path).with(bundle).navigation()
}
