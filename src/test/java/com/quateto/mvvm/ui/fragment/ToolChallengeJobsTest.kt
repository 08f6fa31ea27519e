/*
 * Checks the challenge level page and the exam entry page against the local backend. Pages are
 * hosted in BaseReplaceFragmentActivity. follow builds each activity a page started from that
 * page's next started intent and records its controller in started for teardown. Progress is read
 * back from the SpHelper counters and from labels on the pages.
 */
package com.quateto.mvvm.ui.fragment

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.example.library_mvvm.ui.BaseReplaceFragmentActivity
import com.juying.cyllk.Backend
import com.juying.cyllk.R
import com.juying.cyllk.Screens
import com.quateto.mvvm.ui.activity.ToolAnswerIdiomActivity
import com.quateto.mvvm.ui.activity.ToolStartChallengeActivity
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import unnamed.SpHelper

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ToolChallengeJobsTest {

    private val started = ArrayList<ActivityController<*>>()

    @After
    fun finishAll() = started.forEach { it.pause().stop().destroy() }

    /**
     * Pops the oldest intent this activity started, checks its class and builds the activity. A
     * missing intent makes the !! throw.
     */
    private fun <T : FragmentActivity> follow(from: FragmentActivity, type: Class<T>): T {
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().also { started.add(it) }.get()
    }

    @Test
    fun levelOnePlayedOnTheServerOpensLevelTwoAndALockedLevelStaysShut() {
        Backend.start()
        // A plain FragmentActivity serves only as the caller of BaseReplaceFragmentActivity.start,
        // whose intent follow then builds.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        BaseReplaceFragmentActivity.start(ToolChallengeLevelFragment(), host)
        follow(host, BaseReplaceFragmentActivity::class.java)
        // turning the phone keeps the levels page
        val levels = started.last().recreate().get() as FragmentActivity
        // Gives the recreated page's fragment time to come back before checking that the page is
        // still open.
        Screens.settle(300)
        assertEquals(false, levels.isFinishing)

        Screens.tap(levels.findViewById(R.id.tv_level2))
        // The locked second level must start no activity.
        assertEquals(null, shadowOf(levels).nextStartedActivity)

        Screens.tap(levels.findViewById(R.id.tv_level1))
        val play = follow(levels, ToolAnswerIdiomActivity::class.java)
        // The counter defaults to 1 when unset, so reaching 2 shows that level one was completed.
        Screens.waitFor(10000) { SpHelper.getInt("CHALLENGE_LEVEL_NUM", 1) == 2 }
        assertEquals(false, play.isFinishing)
        assertEquals("第1关", play.mDatabind.tvChallengeText.text.toString())
        // The status text must be laid out with a non-zero size and hold some text, not merely be
        // set.
        assertTrue(play.mDatabind.tvStatusText.run { isShown && width > 0 && height > 0 && text.isNotEmpty() })
    }

    @Test
    fun anExamTakenOnTheServerCountsOnTheEntryPageAndALockedOneShowsTheServersMessage() {
        Backend.start()
        // The entry page is built directly so that its controller stays at hand for the pause and
        // resume below.
        val intent = Intent(RuntimeEnvironment.getApplication(), BaseReplaceFragmentActivity::class.java)
            .putExtra(BaseReplaceFragmentActivity.EXTRA_FRAGMENT, ToolChallengeFragment::class.java.name)
        val controller = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup().also { started.add(it) }
        val entry = controller.get()
        Screens.settle(300)
        // Before any exam, the count label shows zero.
        assertEquals("0场", entry.findViewById<TextView>(R.id.tv_level_name).text.toString())

        Screens.tap(entry.findViewById(R.id.tv_king_exam))
        val king = follow(entry, ToolStartChallengeActivity::class.java)
        // The locked exam reports its refusal through a toast, and the test waits for that exact
        // text.
        Screens.waitFor(10000) { ShadowToast.getTextOfLatestToast() == "请先通过第3关" }
        // The refused exam's page shows only its title text.
        assertEquals(listOf("王者考试"), Screens.visibleTexts(king.window.decorView))
        // back closes the refused exam, as a user returns to the entry page
        king.onBackPressedDispatcher.onBackPressed()

        Screens.tap(entry.findViewById(R.id.tv_beginner_exam))
        val exam = follow(entry, ToolStartChallengeActivity::class.java)
        // The history counter reaching 1 marks this exam as taken.
        Screens.waitFor(10000) { SpHelper.getInt("CHALLENGE_HISTORY_NUM", 0) == 1 }
        assertEquals("第1关", exam.mDatabind.tvChallengeText.text.toString())
        // Pausing and resuming the entry page makes it show the new count.
        controller.pause().resume()
        Screens.settle(300)
        assertEquals("1场", entry.findViewById<TextView>(R.id.tv_level_name).text.toString())
    }
}
