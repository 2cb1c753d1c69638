// My medals: the groups from the server, a lit medal opens its share dialog, sharing goes to the share service (a plain stand-in here).
package com.valneria.itiaowu.ui.encourage

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valneria.itiaowu.R
import com.valneria.itiaowu.ui.dialog.ShareMedalDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.idleUntil
import testsupport.latestToastText
import testsupport.logIn
import testsupport.settle

@RunWith(RobolectricTestRunner::class)
class MedalTest {
    /** The row at position of a laid-out list. */
    private fun row(list: RecyclerView, position: Int): View {
        // Scrolling first and then measuring and laying out at a fixed 4000×2000 size makes the
        // list bind the row at that position, so findViewHolderForAdapterPosition finds it instead
        // of returning null.
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 4000, 2000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun aLitMedalOpensItsShareDialogAndSharingCallsTheShareService() {
        logIn()
        val page = Robolectric.buildActivity(MyMedalActivity::class.java).setup().get()
        // dialogs queries the fragment manager anew on each call, so it sees share dialogs added
        // after a tap.
        val dialogs = { page.supportFragmentManager.fragments.filterIsInstance<ShareMedalDialog>() }
        // Waits until the page's list holds its single medal group, loaded from the server after
        // login.
        idleUntil { page.findViewById<RecyclerView>(R.id.rv_medals).adapter?.itemCount == 1 }
        val group = row(page.findViewById(R.id.rv_medals), 0)
        assertEquals("练舞勋章", group.findViewById<TextView>(R.id.tv_title).text.toString())
        val medals = group.findViewById<RecyclerView>(R.id.rv_item_medal)
        row(medals, 1).findViewById<View>(R.id.iv_medal).performClick() // not yet earned: nothing to share
        settle()
        assertTrue(dialogs().isEmpty())
        // The unearned medal's row is read again after the tap: it keeps its description, and no
        // dialog was added.
        assertEquals("练舞7天", row(medals, 1).findViewById<TextView>(R.id.tv_medal_desc).text.toString())
        row(medals, 0).findViewById<View>(R.id.iv_medal).performClick()
        // Waits until exactly one share dialog exists and its view is created, since requireView
        // would throw before then.
        idleUntil { dialogs().singleOrNull()?.view != null }
        dialogs().single().requireView().findViewById<View>(R.id.ll_share_wechat).performClick()
        settle()
        assertEquals("share not available", latestToastText()) // the share service's stand-in answers every share so
    }

    @Test
    fun theMedalsShowAgainWhenThePageIsRecreated() {
        logIn()
        val run = Robolectric.buildActivity(MyMedalActivity::class.java).setup()
        // groups reads through run.get(), which returns the rebuilt activity after recreate, so
        // the second wait checks the new page and not the old one.
        val groups = { run.get().findViewById<RecyclerView>(R.id.rv_medals).adapter?.itemCount }
        idleUntil { groups() == 1 }
        // recreate destroys the activity and builds a new one, whose list must reach one group
        // again on its own.
        run.recreate()
        idleUntil { groups() == 1 }
        assertEquals(1, groups())
    }
}
