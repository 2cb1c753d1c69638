/*
 * Opens the certificate screen as if launched from the exam center and checks the two states that
 * depend on UserSession.identity_no. With a number set, the list shows one dance certificate and
 * the modify-auth button. With it empty, the auth group shows instead, and its link starts the
 * real-name auth screen. Each test sets identity_no before open(), so the value is in place when
 * the activity is created.
 */
package com.valneria.itiaowu.ui.home

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.user.UserSession
import com.valneria.itiaowu.R
import com.valneria.itiaowu.ui.exam.RealNameAuthActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.idleUntil
import testsupport.logIn
import testsupport.settle
import java.time.Duration

/** My certificates, opened from the grading-exam center (dance certificates only). */
@RunWith(RobolectricTestRunner::class)
class MyCertificateTest {
    @Before
    fun login() {
        logIn()
    }

    /**
     * The start intent nests a Bundle under bundle_key_start_activity with fromExam set to true.
     * Robolectric's setup() drives the activity through create, start and resume before get()
     * returns it.
     */
    private fun open() = Robolectric.buildActivity(MyCertificateActivity::class.java,
        Intent().putExtra("bundle_key_start_activity", Bundle().apply { putBoolean("fromExam", true) })).setup().get()

    @Test
    fun myDanceCertificatesAreListed() {
        UserSession.identity_no = "11010120150101123X"
        val screen = open()
        // This is a lambda rather than a stored view, so every call looks the RecyclerView up
        // again after the looper has run.
        val list = { screen.findViewById<RecyclerView>(R.id.rv_cer) }
        // A non-null holder for position 0 means the adapter has data and the list has bound its
        // first row. Only then are the count and the name read.
        idleUntil { list()?.findViewHolderForAdapterPosition(0) != null }
        assertEquals(1, list()!!.adapter!!.itemCount)
        assertEquals("民族民间舞一级", list()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_cer_name).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.btn_modify_auth).visibility)
    }

    @Test
    fun withoutRealNameAuthTheDanceTabAsksForItFirst() {
        // An empty identity number is the case this test drives. Here the certificate tab must
        // show the auth prompt instead of a list.
        UserSession.identity_no = ""
        val screen = open()
        idleUntil { screen.findViewById<View>(R.id.group_auth)?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.group_auth).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.btn_modify_auth).visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click debounce
        screen.findViewById<View>(R.id.tv_auth).performClick()
        settle()
        // nextStartedActivity pops the oldest intent the application started, so this reads the
        // intent the auth click fired.
        val auth = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(RealNameAuthActivity::class.java.name, auth.component!!.className)
        // The auth intent carries its own start bundle, and its from_type must be 1.
        assertEquals(1, auth.getBundleExtra("bundle_key_start_activity")!!.getInt("from_type"))
    }
}
