/*
 * Drives the idiom-guessing level screen under Robolectric against a backend started in each test.
 * level() builds the home activity, taps its start entry and builds the recorded
 * BaseReplaceFragmentActivity intent itself. type() taps key cells found through the adapter's
 * data, and solve() types every idiom of the current question, then waits for the result list.
 * Questions are read live from the fragment's view model, so reads after a level change see the
 * new level. later() spaces taps past the click guard.
 */
package com.garrilix.tool_cyllk.fragment

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.library_mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.common.bean.ToolAnswerKeyBean
import com.garrilix.ad.msdk.MSdkAdManager
import com.garrilix.tool_cyllk.R
import com.garrilix.tool_cyllk.activity.ToolMainActivity
import com.garrilix.tool_cyllk.databinding.DialogIdiomInfoBinding
import com.garrilix.tool_cyllk.databinding.FragmentToolAnswerBinding
import com.garrilix.tool_cyllk.dialog.ToolAnswerLiveDialog
import com.garrilix.tool_cyllk.dialog.ToolIdiomInfoDialog
import com.garrilix.tool_cyllk.dialog.ToolIdiomPopDialog
import com.juying.cyllk.Backend
import com.juying.cyllk.Screens
import com.lxj.xpopup.core.BasePopupView
import unnamed.AppConfigLoader
import unnamed.WechatBindListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.BackendServer
import unnamed.SpHelper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ToolAnswerFragmentTest {

    /**
     * Each test assigns this from Backend.start(), then reads the server's level and collected
     * list from it.
     */
    private lateinit var server: BackendServer

    /** The level screen, opened from the home tab's start button. */
    private fun level(): Activity {
        val home = Robolectric.buildActivity(ToolMainActivity::class.java).setup().get()
        // The energy text fills only once the home data has arrived, so the start tap below does
        // not land on a loading screen.
        Screens.waitFor(10000) { home.findViewById<android.widget.TextView>(R.id.tv_energy).text.isNotEmpty() }
        later()
        Screens.tap(home.findViewById(R.id.cl_answer))
        // The tap only records the start intent on the shadow application, so the level activity
        // is built by hand from that intent.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, next).setup().get()
        // Twelve attached key cells mean the question's keys are bound and laid out, and type()
        // needs their view holders to exist.
        Screens.waitFor(10000) { keys(activity).childCount == 12 }
        return activity
    }

    /** Taps come more than the click guards' second apart. */
    private fun later() {
        // Moves the paused main looper's clock ahead one second so delayed posts run, then settles
        // for 1100 ms, just past the one-second guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Screens.settle(1100)
    }

    private fun keys(activity: Activity) = activity.findViewById<RecyclerView>(R.id.keyRv)

    /**
     * Each call reads the view model afresh, so after the next level loads it returns the new
     * question; the !! fails if no question has loaded yet.
     */
    private fun data(activity: Activity) = (activity as FragmentActivity).supportFragmentManager.fragments
        .filterIsInstance<ToolAnswerFragment>().first().mViewModel.question.value!!.data

    private fun type(activity: Activity, word: String) {
        val rv = keys(activity)
        for (c in word) {
            @Suppress("UNCHECKED_CAST")
            val keys = (rv.adapter as BaseQuickAdapter<ToolAnswerKeyBean, *>).data
            // Takes the first key whose answer_str equals the character and is not hidden, so a
            // repeated character uses a second unused key; if none matches, indexOfFirst gives -1,
            // no holder is found and the !! throws.
            rv.findViewHolderForAdapterPosition(keys.indexOfFirst { it.answer_str == "$c" && !it.hide })!!.itemView.let(Screens::tap)
            Screens.settle(20)
        }
    }

    private fun solve(activity: Activity) {
        // Types the idioms in the order of chengyu, which the test treats as the level's answers.
        for (word in data(activity).chengyu) type(activity, word)
        // The result list being shown is the sign that the level was solved.
        Screens.waitFor(10000) { activity.findViewById<View>(R.id.resultIdiomRv).isShown }
    }

    /**
     * Returns the first open popup of type T or null; reified lets the filter check the type at
     * runtime.
     */
    private inline fun <reified T : BasePopupView> popup(activity: Activity): T? =
        Screens.popups(activity).filterIsInstance<T>().firstOrNull()

    @Test
    fun aWrongGuessShowsWrongAndSolvingTheLevelMovesItOnUntilTheLivesRunOut() {
        server = Backend.start()
        // Spends MAX_LIVES - 1 lives with posts to the question endpoint before the level opens;
        // for example, with a MAX_LIVES of 5 that is four posts.
        repeat(BackendServer.MAX_LIVES - 1) { Backend.post("tool/question", "") }
        val activity = level()
        // This question object is read again after the wrong guess, so the checks rely on the view
        // model updating it in place.
        val first = data(activity).questions[0]
        // Typing the second idiom reversed into the first slot gives a word the test expects to be
        // wrong.
        type(activity, data(activity).chengyu[1].reversed())
        assertEquals(3, first.status)
        // After three seconds of looper time the wrong input is expected to be cleared from the
        // slot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("", first.inputStr)

        solve(activity)
        assertEquals(2, server.level)
        assertTrue(Screens.visibleTexts(activity.window.decorView).containsAll(listOf("第1关") + data(activity).chengyu))
        // The hint button is reached through the fragment's data binding, found from the key list
        // view.
        Screens.tap(DataBindingUtil.findBinding<FragmentToolAnswerBinding>(keys(activity))!!.hintImage)
        Screens.settle(100)
        later()
        // With the lives spent, the hint tap is expected to open the lives dialog, whose home
        // button finishes the level activity.
        Screens.tap(popup<ToolAnswerLiveDialog>(activity)!!.findViewById(R.id.homeBtnIv))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theNextLevelButtonShowsTheNextLevelsKeysToSolve() {
        server = Backend.start()
        SpHelper.putBoolean("KEY_TOOL_SHOW_IDIOM_TIPS", false) // a first result, which shows the tip 点击成语可查看释义
        val activity = level()
        solve(activity)
        // After solving, the same hintImage view serves as the next-level button.
        val next = DataBindingUtil.findBinding<FragmentToolAnswerBinding>(keys(activity))!!.hintImage
        // Comparing constantState checks which drawable resource is shown without comparing
        // bitmaps.
        assertEquals(activity.getDrawable(R.mipmap.tool_btn_next_guanqia)!!.constantState, next.drawable.constantState)
        // The first result shows the idiom tip popup, so the test waits for it before tapping
        // next.
        Screens.waitFor(10000) { popup<ToolIdiomPopDialog>(activity) != null }
        Screens.tap(next)
        // questions_num reaching 2 marks the second level as loaded.
        Screens.waitFor(10000) { data(activity).questions_num == 2 }
        Screens.settle(100)
        val key = keys(activity).getChildAt(0).findViewById<android.widget.TextView>(R.id.keyTv)
        // The first key must have a real size, so the cells were laid out again for the new level.
        assertTrue(key.isShown && key.width > 0 && key.height > 0)
        // answer_str holds the key characters separated by commas, and the first cell shows the
        // first one.
        assertEquals(data(activity).answer_str.split(",")[0], key.text.toString())
        solve(activity)
        assertEquals(3, server.level)
    }

    @Test
    fun theHintFillsTheFirstIdiomAfterTheRewardAdWhoseScreenShowsTheRewardTip() {
        MSdkAdManager.init(RuntimeEnvironment.getApplication(), false)
        server = Backend.start()
        var configured = false
        // Loads the app config, and its success callback sets configured, which the test waits on
        // before tapping the hint.
        AppConfigLoader(object : WechatBindListener {
            override fun onSuccess(status: Int, msg: String?) { configured = true }
            override fun onFail(status: Int, errMsg: String?) {}
        }).loadConfig()
        val activity = level()
        Screens.waitFor(10000) { configured }
        later()
        Screens.scrollAndTap(DataBindingUtil.findBinding<FragmentToolAnswerBinding>(keys(activity))!!.closeImage)
        var tip: String? = null
        // watchAd drives the reward ad screen, and the callback keeps the title text only while
        // that title is shown with a real size.
        val ad = Screens.watchAd { ad ->
            ad.findViewById<android.widget.TextView>(R.id.titleTv)?.takeIf { it.isShown && it.width > 0 && it.height > 0 }?.let { tip = it.text.toString() }
        }
        assertEquals("奖励马上到账", tip)
        assertTrue(ad.isFinishing)
        // A question with status 2 is the one the hint filled, and its input must equal the first
        // idiom.
        Screens.waitFor(10000) { data(activity).questions.any { it.status == 2 } }
        assertEquals(data(activity).chengyu[0], data(activity).questions.first { it.status == 2 }.inputStr)
    }

    @Test
    fun anIdiomOfTheResultOpensAndIsCollected() {
        server = Backend.start()
        val activity = level()
        solve(activity)
        Screens.tap(activity.findViewById<RecyclerView>(R.id.resultIdiomRv).findViewHolderForAdapterPosition(0)!!.itemView)
        Screens.waitFor(10000) { popup<ToolIdiomInfoDialog>(activity) != null }
        // The dialog's binding is found from one of its views, tv_statement_content.
        val binding = DataBindingUtil.findBinding<DialogIdiomInfoBinding>(popup<ToolIdiomInfoDialog>(activity)!!.findViewById(R.id.tv_statement_content))!!
        // The meaning text filling in shows that the idiom's details have loaded.
        Screens.waitFor(10000) { binding.tvShiyi.text.isNotEmpty() }
        assertEquals(data(activity).chengyu[0][0].toString(), binding.singleIdiom.tvIdiomFirstWord.text)
        Screens.tap(binding.scIdiomBtnIv)
        Screens.waitFor(10000) { server.collected.isNotEmpty() }
        // Once the collect call has reached the server, the collect button is expected to be
        // disabled.
        assertFalse(binding.scIdiomBtnIv.isEnabled)
        val close = ArrayList<View>()
        // The close control is found by its content description, not by its text.
        binding.root.findViewsWithText(close, "关闭", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        Screens.tap(close.single())
        // A second of looper time lets the dismissal finish before the popup is checked as gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(popup<ToolIdiomInfoDialog>(activity))
    }
}
