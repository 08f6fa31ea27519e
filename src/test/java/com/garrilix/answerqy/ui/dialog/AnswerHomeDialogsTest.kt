package com.garrilix.answerqy.ui.dialog

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answerqy.R
import com.garrilix.answerqy.viewmodel.AnswerHomeViewModel
import com.garrilix.common.app.AppKT
import com.garrilix.common.network.ResultCallbacks
import com.garrilix.common.network.ToolRequestManager
import com.juying.cyllk.Backend
import com.juying.cyllk.Screens
import com.lxj.xpopup.XPopup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = AppKT::class)
class AnswerHomeDialogsTest {

    @Test
    fun aDoneTaskIsClaimedFromTheTaskListAndTheListCloses() {
        Backend.start()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val vm = AnswerHomeViewModel()
        var signed = false
        ToolRequestManager.create(vm).signIn("1", "1", ResultCallbacks({ signed = true }, {}))
        Screens.waitFor(10000) { signed }
        var allTaken: Boolean? = null
        val dialog = GameTaskDialog(activity, vm, {}, { allTaken = it }, {}, {}, {})
        XPopup.Builder(activity).asCustom(dialog).show()
        val list = dialog.findViewById<RecyclerView>(R.id.recycler_view)
        Screens.waitFor(10000) { list.findViewHolderForAdapterPosition(0) != null }
        Screens.settle(1100)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.stv_btn).performClick()
        Screens.waitFor(10000) { allTaken != null }
        assertEquals(true, allTaken)
        assertEquals("恭喜您领了50元", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theRankingShowsTheServersTopThree() {
        Backend.start()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = RankDialog(activity, AnswerHomeViewModel())
        XPopup.Builder(activity).asCustom(dialog).show()
        val rows = dialog.findViewById<RecyclerView>(R.id.rv_rank)
        Screens.waitFor(10000) { (rows.adapter?.itemCount ?: 0) > 0 }
        assertEquals(3, rows.adapter!!.itemCount)
        assertEquals("书香门第", dialog.findViewById<View>(R.id.first_view).findViewById<TextView>(R.id.tv_rank_name).text.toString())
    }
}
