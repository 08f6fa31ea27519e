/*
 * Checks the idiom pages, each hosted alone in a BaseReplaceFragmentActivity built from
 * createIntent, against a backend started in each test. When a page starts an activity, that start
 * is only recorded on the shadow, so the test reads the intent and builds the activity with
 * launch(). texts() joins the visible text of the window and of every open popup, so assertions
 * also see dialogs. tap() waits out the click guard before each tap, and the server's collected
 * list is checked after each collection change.
 */
package com.garrilix.tool_cyllk.fragment

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.example.library_mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.tool_cyllk.R
import com.garrilix.tool_cyllk.adapter.ToolDayIdiomAdapter
import com.garrilix.tool_cyllk.databinding.FragmentToolMineCollectBinding
import com.garrilix.tool_cyllk.viewmodel.ToolIdiomAnalysisViewModel
import com.juying.cyllk.Backend
import com.juying.cyllk.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ToolIdiomPagesTest {

    private fun launch(intent: Intent?): FragmentActivity =
        Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup().get()

    private fun host(fragment: Fragment): FragmentActivity =
        launch(BaseReplaceFragmentActivity.createIntent(fragment, Robolectric.buildActivity(Activity::class.java).get()))

    /**
     * Popup texts are added, so text inside open dialogs also counts as shown.
     */
    private fun texts(activity: Activity) = Screens.visibleTexts(activity.window.decorView) + Screens.popups(activity).flatMap(Screens::visibleTexts)

    // the click guards drop a tap within a second of the last one
    private fun tap(view: View) {
        // A real one-second sleep, after which idle() runs what is queued on the main looper
        // before the tap.
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()
        Screens.tap(view)
    }

    @Test
    fun dayIdiomsListTheServersIdiomsAndATapOpensTheAllusion() {
        Backend.start()
        val day = host(ToolDayIdiomFragment())
        val list = day.findViewById<RecyclerView>(R.id.dayIdiomRv)
        // Both conditions are needed: five items from the server, and at least one laid-out row
        // for getChildAt(0).
        Screens.waitFor(10000) { list.adapter!!.itemCount == 5 && list.childCount > 0 }
        val first = (list.adapter as ToolDayIdiomAdapter).getItem(0)
        // chu_cu is converted to a string because that is how the page shows it.
        assertTrue(texts(day).contains(first.chu_cu.toString()))

        tap(list.getChildAt(0))
        // The row tap only records the start of the detail page, so launch builds it from that
        // intent.
        val detail = launch(shadowOf(day).nextStartedActivity)
        // d_gu being shown means the detail data has arrived.
        Screens.waitFor(10000) { texts(detail).contains(first.d_gu) }
        assertTrue(texts(detail).containsAll(listOf(first.word1, first.word4, first.chu_cu.toString())))
        tap(detail.findViewById(R.id.iv_back))
        assertTrue(detail.isFinishing)
    }

    @Test
    fun xiaomiHomeOpensTheAnalysisWhoseStarTogglesTheServersCollectionAndNextShowsAnotherIdiom() {
        val server = Backend.start()
        val home = host(ToolXiaomiMainFragment())
        tap(home.findViewById(R.id.tv_immediately_enter))
        val analysis = launch(shadowOf(home).nextStartedActivity)
        val pinyin = analysis.findViewById<android.widget.TextView>(R.id.tv_pinyin)
        // A filled pinyin marks the analysis idiom as loaded.
        Screens.waitFor(10000) { pinyin.text.isNotEmpty() }

        // Two star taps toggle the collection: the first adds one idiom on the server and the
        // second removes it.
        tap(analysis.findViewById(R.id.iv_collect))
        Screens.waitFor(10000) { server.collected.size == 1 }
        tap(analysis.findViewById(R.id.iv_collect))
        Screens.waitFor(10000) { server.collected.isEmpty() }

        val first = pinyin.text.toString()
        tap(analysis.findViewById(R.id.tv_btn_next))
        // "Next" is judged by the pinyin changing from the first idiom's.
        Screens.waitFor(10000) { pinyin.text.toString() != first }
        tap(analysis.findViewById(R.id.iv_back))
        assertTrue(analysis.isFinishing)
    }

    @Test
    fun analysisShowsTheRetryPageWhenTheServerIsDown() {
        // Start then stop leaves the base URL properties pointing at a server that no longer
        // answers, so requests fail.
        Backend.start().stop()
        val analysis = host(ToolIdiomAnalysisFragment())
        Screens.waitFor(10000) { texts(analysis).contains(analysis.getString(R.string.db_retry)) }
    }

    @Test
    fun myCollectionListsLooksUpAndDeletesOnTheServer() {
        val server = Backend.start()
        val vm = ToolIdiomAnalysisViewModel()
        for (id in listOf("1", "2", "3")) {
            // The result is cleared before each call, so the wait sees that call's own result and
            // not the previous one.
            vm.collectResult.value = null
            vm.requestCollectIdiom(id)
            Screens.waitFor(10000) { vm.collectResult.value != null }
        }
        val mine = host(ToolMineFragment())
        // The count text on the mine tab confirms the three seeded idioms.
        Screens.waitFor(10000) { texts(mine).contains("3个成语") }
        tap(mine.findViewById(R.id.cl_collection))
        val page = launch(shadowOf(mine).nextStartedActivity)
        // single() fails if the page holds no collect fragment or more than one.
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<ToolMineCollectFragment>().single()
        val list = page.findViewById<RecyclerView>(R.id.rv_idiom)
        // childCount of 3 means every row is laid out, so getChildAt works for each of them.
        Screens.waitFor(10000) { list.adapter!!.itemCount == 3 && list.childCount == 3 }
        assertTrue(texts(page).containsAll(listOf("画蛇添足", "守株待兔")))

        // Tapping a name opens the look-up popup with the meaning, and its close button removes
        // that text.
        tap(list.getChildAt(0).findViewById(R.id.tv_name))
        Screens.waitFor(10000) { texts(page).contains("比喻做了多余的事，反而不恰当。") }
        tap(Screens.popups(page)[0].findViewById(R.id.iv_lookup_close))
        Screens.waitFor(10000) { !texts(page).contains("比喻做了多余的事，反而不恰当。") }

        val binding = fragment.mDatabind as FragmentToolMineCollectBinding
        tap(binding.ivStar)
        tap(list.getChildAt(0).findViewById(R.id.tv_name))
        tap(binding.tvEdit)
        // The server keeps ids 2 and 3 and the list drops to two rows, so star, row, edit deleted
        // only the tapped row.
        Screens.waitFor(10000) { server.collected == listOf(2, 3) && list.adapter!!.itemCount == 2 }

        // select all, take the first back out, then delete: the others go
        tap(binding.ivStar)
        tap(binding.clTitleBar)
        tap(list.getChildAt(0).findViewById(R.id.tv_name))
        tap(binding.tvEdit)
        // Only id 2 remains: after select all, the first row, 2, was taken out and 3 was deleted.
        Screens.waitFor(10000) { server.collected == listOf(2) && list.adapter!!.itemCount == 1 }

        // select all, then delete
        tap(binding.ivStar)
        tap(binding.clTitleBar)
        tap(binding.tvEdit)
        // With everything selected and no row taken out, delete empties the server's collection.
        Screens.waitFor(10000) { server.collected.isEmpty() }
        tap(binding.ivBack)
        assertTrue(page.isFinishing)
    }
}
