/*
 * Drives the market fragments against the local backend, each hosted in
 * BaseReplaceFragmentActivity by host. follow builds the activity a page started from that page's
 * next started intent and checks its class. Every controller that is built goes into started and
 * is torn down after the test. Waits go through Screens.waitFor, and taps go through Screens.tap,
 * which fails unless the target is shown, finger-sized and uncovered.
 */
package com.quateto.market.fragment

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.example.library_mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.common.bean.ItemStringBean
import com.google.gson.Gson
import com.juying.cyllk.Backend
import com.juying.cyllk.R
import com.juying.cyllk.Screens
import com.quateto.market.activity.ToolStartIdiomsActivity
import com.quateto.market.activity.ToolStudyIdiomActivity
import com.youth.banner.Banner
import com.quateto.shenguanji.dialog.ToolAnswerDialog
import com.quateto.market.activity.ToolStartIdiomsDetailsActivity
import com.garrilix.common.bean.ToolStartIdioms.ToolStartIdiomsBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ToolMarketJobsTest {

    /**
     * JUnit creates a new instance for each test, so this list holds only the current test's
     * controllers.
     */
    private val started = ArrayList<ActivityController<*>>()

    /**
     * Pauses, stops and destroys every controller that host and follow built, in the order they
     * were built.
     */
    @After
    fun finishAll() = started.forEach { it.pause().stop().destroy() }

    /**
     * The fragment goes to the host by class name under EXTRA_FRAGMENT. A null cateId still puts a
     * cate_id extra, with value null.
     */
    private fun host(fragment: Class<*>, cateId: String? = null): FragmentActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), BaseReplaceFragmentActivity::class.java)
            .putExtra(BaseReplaceFragmentActivity.EXTRA_FRAGMENT, fragment.name).putExtra("cate_id", cateId)
        return Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup().also { started.add(it) }.get()
    }

    private fun <T : FragmentActivity> follow(from: FragmentActivity, type: Class<T>): T {
        // Pops the oldest intent this activity started. If none was started, the !! on its
        // component throws.
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().also { started.add(it) }.get()
    }

    /**
     * Reads fontStr from the adapter items, not from the drawn cells, so it does not depend on the
     * grid's layout.
     */
    private fun cells(grid: GridView) = (0 until grid.adapter.count).map { (grid.adapter.getItem(it) as ItemStringBean).fontStr }

    /** The text colours of a question's four choices, once its rows are bound. */
    private fun choiceColors(choices: RecyclerView): List<Int> {
        // Waits for the fourth row to be bound and for no layout to be pending, so the colours
        // read are those of the latest bind.
        Screens.waitFor(10000) { !choices.isLayoutRequested && choices.findViewHolderForAdapterPosition(3) != null }
        return (0..3).map { choices.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.idiom_answer).currentTextColor }
    }

    @Test
    fun aChosenCategoryListsItsIdiomsAndOneOpensItsDetails() {
        Backend.start()
        Screens.settle(1100)
        val thesaurus = host(ToolIdiomThesaurusFragment::class.java)
        val categories = thesaurus.findViewById<RecyclerView>(R.id.idiomthesaurus_recycler)
        // Waits for at least two categories and for the second row to be bound, because a tap
        // needs a laid-out view.
        Screens.waitFor(10000) { (categories.adapter?.itemCount ?: 0) > 1 && categories.findViewHolderForAdapterPosition(1) != null }
        // The second category, at position 1, is the one whose id "2" the next screen must
        // receive.
        Screens.tap(categories.findViewHolderForAdapterPosition(1)!!.itemView)
        Screens.tap(thesaurus.findViewById(R.id.idiomthesaurus_start))

        val idioms = follow(thesaurus, ToolStartIdiomsActivity::class.java)
        assertEquals("2", idioms.intent.getStringExtra("cate_id"))
        val grid = idioms.findViewById<GridView>(R.id.startidioms_grid)
        // The four cells hold one idiom's characters; joined, they give the word the details page
        // must show.
        Screens.waitFor(10000) { grid.adapter.count == 4 }
        val word = cells(grid).joinToString("")

        // Taps the grid's centre rather than a chosen cell.
        Screens.tap(grid)
        val details = follow(idioms, ToolStartIdiomsDetailsActivity::class.java)
        // The details screen receives the idiom as JSON under "IdiomDate", and its name must equal
        // the joined cells.
        assertEquals(word, Gson().fromJson(details.intent.getStringExtra("IdiomDate"), ToolStartIdiomsBean::class.java).name)
        Screens.settle(200)
        assertEquals(word, cells(details.findViewById(R.id.startidioms_detailsidioms_grid)).joinToString(""))
    }

    @Test
    fun aQuizAnswerIsJudgedByTheServerAndNextAsksANewQuestion() {
        val server = Backend.start()
        val quiz = host(ToolAndwerIdiomsFragment::class.java, "1")
        val choices = quiz.findViewById<RecyclerView>(R.id.answeridioms_recyclerView)
        Screens.waitFor(10000) { choices.findViewHolderForAdapterPosition(3) != null }
        // single() fails unless the server holds exactly one pending question. Its value is the
        // text of the right choice.
        val right = server.quizAnswers.values.single()
        val rows = (0..3).map { choices.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.idiom_answer) }
        Screens.settle(1100)
        // first throws if no row carries the server's answer.
        Screens.tap(rows.first { it.text == right })

        // The verdict dialog is a child fragment of the hosted fragment, which sits at index 0 of
        // the activity's fragment manager.
        val fragments = quiz.supportFragmentManager.fragments[0].childFragmentManager
        Screens.waitFor(10000) { fragments.fragments.any { it is ToolAnswerDialog && it.view != null } }
        val verdict = fragments.fragments.first { it is ToolAnswerDialog }.requireView()
        assertEquals("回答正确", verdict.findViewById<TextView>(R.id.answerResultTv).text)
        // Once the answer is judged, the server no longer holds that question.
        assertEquals(0, server.quizAnswers.size)
        Screens.tap(verdict.findViewById(R.id.answerNextTv))
        val title = quiz.findViewById<TextView>(R.id.answeridioms_title)
        // Next must make the server hand out one new question and change the title text.
        Screens.waitFor(10000) { server.quizAnswers.size == 1 && title.text.toString() == "第二题" }
        // After the new question every choice is back to the plain colour, so no mark from the
        // last answer remains.
        assertEquals(List(4) { quiz.getColor(R.color.color_794714) }, choiceColors(choices))
    }

    @Test
    fun aSubjectOpensItsStudyCardAndNextTurnsToAnotherIdiom() {
        Backend.start()
        val subjects = host(ToolSubjectFragment::class.java)
        // ViewPager2 keeps its pages in an internal RecyclerView, its first child, so the banner's
        // pages are that view's children.
        val pages = subjects.findViewById<Banner<*, *>>(R.id.banner).viewPager2.getChildAt(0) as RecyclerView
        Screens.waitFor(10000) { pages.childCount > 0 }
        assertEquals(listOf("动物成语"), Screens.visibleTexts(pages.getChildAt(0)))
        Screens.tap(pages.getChildAt(0))
        val card = follow(subjects, ToolStudyIdiomActivity::class.java)
        // The default 0 keeps a missing extra from passing as type 1.
        assertEquals(1, card.intent.getIntExtra("idiom_type", 0))
        val meaning = card.findViewById<TextView>(R.id.explainTV)
        Screens.waitFor(10000) { meaning.text.isNotEmpty() }
        val first = meaning.text.toString()
        assertEquals(4, card.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)

        // idleFor moves the looper clock one second and runs delayed tasks. settle then runs the
        // looper in real time before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Screens.settle(1100)
        Screens.tap(card.findViewById(R.id.nextBtnTv))
        // The test passes only when Next replaces the explanation text.
        Screens.waitFor(10000) { meaning.text.toString() != first }
    }

    @Test
    fun aDistinguishChoiceIsMarkedByTheServersAnswerAndTheNextQuestionFollows() {
        val server = Backend.start()
        val quiz = host(ToolStartDistinguishFragment::class.java, "1")
        val choices = quiz.findViewById<RecyclerView>(R.id.answeridioms_recyclerView)
        val title = quiz.findViewById<TextView>(R.id.answeridioms_title)
        // Waits for four bound rows, taps the first row whose text passes wanted, and returns that
        // row's mark icon so the caller can check its drawable.
        fun pick(wanted: (String) -> Boolean): ImageView {
            Screens.waitFor(10000) { choices.findViewHolderForAdapterPosition(3) != null }
            val row = (0..3).map { choices.findViewHolderForAdapterPosition(it)!!.itemView }
                .first { wanted(it.findViewById<TextView>(R.id.idiom_answer).text.toString()) }
            Screens.tap(row.findViewById(R.id.idiom_answer))
            return row.findViewById(R.id.idiom_answer_righticon)
        }
        Screens.waitFor(10000) { title.text.toString() == "— 第1题 —" }
        val right = server.quizAnswers.values.single()
        // createdFromResId tells which mipmap was set, so the right choice must carry the correct
        // icon.
        assertEquals(R.mipmap.icon_correct, shadowOf(pick { it == right }.drawable).createdFromResId)
        // Moves the looper clock on 500 ms so that the delayed switch to the second question can
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        Screens.waitFor(10000) { title.text.toString() == "— 第2题 —" }
        assertEquals(List(4) { quiz.getColor(R.color.color_794714) }, choiceColors(choices))
        // A text that is not among the server's pending answers is a wrong choice, and it must get
        // the wrong icon.
        assertEquals(R.mipmap.icon_wrong, shadowOf(pick { it !in server.quizAnswers.values }.drawable).createdFromResId)
    }
}
