package com.juying.cyllk

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity
import com.juying.cyllk.wxapi.WXEntryActivity
import com.lxj.xpopup.core.BasePopupView
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.function.BooleanSupplier
import java.util.function.Consumer

/** Helpers shared by the tests (Kotlin) and LaunchScreen (Java). */
object Screens {
    /** Runs the main looper until [condition] holds (background work, e.g. coroutines on Dispatchers.Default, posts back to it); a reward ad started meanwhile is watched. */
    @JvmStatic
    fun waitFor(timeoutMs: Long, condition: BooleanSupplier) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition.asBoolean) {
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            shadowOf(Looper.getMainLooper()).idle()
            startedAd()?.let { watch(it, Consumer {}) }
            Thread.sleep(5)
        }
    }

    /** The ad network's screen that the ad SDK stand-in has just started, if it has. */
    private fun startedAd(): Intent? {
        val app = RuntimeEnvironment.getApplication()
        val next = shadowOf(app).peekNextStartedActivity()
        return if (next?.component?.className == Stub_Standard_Portrait_Activity::class.java.name) shadowOf(app).nextStartedActivity else null
    }

    /** Lets the main looper run for [ms] (for screens whose end state is unknown). */
    @JvmStatic
    fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The popups shown over [activity], each in its own window, the last opened last. */
    @JvmStatic
    fun popups(activity: Activity): List<BasePopupView> = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .mapNotNull { it.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? BasePopupView }
        .filter { it.context == activity }

    /** Texts of the TextViews (and subclasses: Button, labels of BottomNavigationView ...) that are shown. */
    @JvmStatic
    fun visibleTexts(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Taps [view] as a finger does: it must be shown and at least 32dp on each side, and the touch (down, then up) at its centre goes to the topmost window there, so a view or window lying over it takes the tap. */
    @JvmStatic
    fun tap(view: View) {
        val dp = view.resources.displayMetrics.density
        check(view.isShown && view.width >= 32 * dp && view.height >= 32 * dp) { "$view is not a finger's target: shown=${view.isShown} ${view.width}x${view.height}" }
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val seen = Rect()
        val inWindow = IntArray(2).also { view.getLocationInWindow(it) }
        check(view.getGlobalVisibleRect(seen) && seen.contains(inWindow[0] + view.width / 2, inWindow[1] + view.height / 2)) { "$view's centre is not shown: clipped or off the screen" }
        val windows = windowsAt(x, y)
        check(windows.firstOrNull { !passesOn(it, x, y) } == view.rootView) { "$view lies under another window: ${windows.firstOrNull()}" }
        val window = windows.first()
        val origin = IntArray(2).also { window.getLocationOnScreen(it) }
        val time = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val touch = MotionEvent.obtain(time, time, action, x - origin[0], y - origin[1], 0)
            window.dispatchTouchEvent(touch)
            touch.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The windows under a finger at ([x], [y]), the topmost (the one it touches) first: the shown ones that hold the point or take every touch (a dialog); an activity's windows lie above those of the activities started before it, its dialogs above it, and a stopped or finishing activity shows none. */
    private fun windowsAt(x: Float, y: Float): List<View> {
        val global = WindowManagerGlobal.getInstance()
        val views = ReflectionHelpers.getField<List<View>>(global, "mViews")
        val params = ReflectionHelpers.getField<List<WindowManager.LayoutParams>>(global, "mParams")
        val monitor = ActivityLifecycleMonitorRegistry.getInstance()
        val activities = Stage.values().flatMap { monitor.getActivitiesInStage(it) }
        val shown = listOf(Stage.STARTED, Stage.RESUMED, Stage.PAUSED).flatMap { monitor.getActivitiesInStage(it) }
        fun activityOf(root: View): Activity? {
            activities.firstOrNull { it.window?.peekDecorView() === root }?.let { return it }
            var context = root.context
            while (context is ContextWrapper) {
                if (context is Activity) return context
                context = context.baseContext
            }
            return null
        }
        val order = views.indices.filter { i ->
            val activity = activityOf(views[i])
            views[i].visibility == View.VISIBLE && params[i].flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE == 0
                    && (activity == null || !activity.isFinishing && activity in shown)
        }.sortedWith(compareBy({ i -> activityOf(views[i])?.let { views.indexOf(it.window.peekDecorView()) } ?: i }, { params[it].type }, { it }))
        return order.reversed().filter { i -> holds(views[i], x, y) || params[i].flags and WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL == 0 }.map { views[it] }
    }

    private fun holds(view: View, x: Float, y: Float): Boolean {
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        return x >= at[0] && x < at[0] + view.width && y >= at[1] && y < at[1] + view.height
    }

    /** Whether [window] is a click-through popup's, which hands a touch outside its content on to the activity below. */
    private fun passesOn(window: View, x: Float, y: Float): Boolean {
        val popup = window.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? BasePopupView ?: return false
        return popup.popupInfo.isClickThrough && !holds(popup.getChildAt(0), x, y)
    }

    /** Scrolls [view]'s scrolling parents until it is whole on the screen, as a finger's swipe does, and taps it. */
    @JvmStatic
    fun scrollAndTap(view: View) {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        tap(view)
    }

    /** Watches the reward ad the ad SDK stand-in opened: its screen shown as Android would, [onLayout] run at each of its layout passes, until the ad's time is up. */
    @JvmStatic
    fun watchAd(onLayout: Consumer<Activity>): Activity {
        val end = System.currentTimeMillis() + 10000
        var intent = startedAd()
        while (intent == null) {
            check(System.currentTimeMillis() < end) { "no ad started" }
            shadowOf(Looper.getMainLooper()).idle()
            intent = startedAd()
        }
        return watch(intent, onLayout)
    }

    private fun watch(intent: Intent, onLayout: Consumer<Activity>): Activity {
        val controller = Robolectric.buildActivity(Stub_Standard_Portrait_Activity::class.java, intent).create()
        controller.get().window.decorView.viewTreeObserver.addOnGlobalLayoutListener { onLayout.accept(controller.get()) }
        controller.start().postCreate(null).resume().visible()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Stub_Standard_Portrait_Activity.PLAY_MILLIS))
        return controller.get()
    }

    /** Draws [view] (e.g. window.decorView) into a PNG; needs @GraphicsMode(NATIVE) for real pixels. */
    @JvmStatic
    fun writePng(view: View, file: File): File {
        file.absoluteFile.parentFile.mkdirs()
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** ARouter starts pages from the application it was first given, a static that outlives each test's application. */
    @JvmStatic
    fun routeFromThisTest() {
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
    }

    /** WeChat's part of a sign-in (no WeChat app here): it answers the auth request of [state] by starting the app's WXEntryActivity. */
    @JvmStatic
    fun wechatAnswers(state: String) {
        val app = RuntimeEnvironment.getApplication()
        val resp = SendAuth.Resp().apply {
            errCode = BaseResp.ErrCode.ERR_OK
            code = "auth-code"
            this.state = state
        }
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXEntryActivity::class.java.name
            content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID"
            bundle = Bundle().also { resp.toBundle(it) }.apply { putString("wx_token_key", "com.tencent.mm.openapi.token") }
        })
        val answer = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == WXEntryActivity::class.java.name }
        // it finishes in onCreate, so Android destroys it straight away
        Robolectric.buildActivity(WXEntryActivity::class.java, answer).create().destroy()
    }
}
