/*
 * Checks that the vote dialog sends no vote while nothing is picked, and then posts the picked
 * option together with the submission id it was opened with. setUp copies the sample backend data
 * into a temporary folder, gives it two dict types to serve as vote options, and restarts the test
 * backend on that copy. The @After method restarts the backend on its default data, so later tests
 * do not see the copy.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.blankj.utilcode.util.Utils
import com.google.gson.JsonParser
import com.valneria.itiaowu.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.TestBackend
import testsupport.logIn
import testsupport.settle
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DrainageVoteDialogTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        // The sample store's dict types are stage types: a copy of the data gets two vote options.
        val data = Files.createTempDirectory("backend")
        // routes.json is copied as it is, and only store.json is rewritten, so the routes stay
        // those of the sample data.
        File("stubs/backend/data/routes.json").copyTo(data.resolve("routes.json").toFile())
        val store = JsonParser.parseString(File("stubs/backend/data/store.json").readText()).asJsonObject
        // add replaces any dictTypes member already in the store, so the dialog gets exactly these
        // two options: v1 at position 0 and v2 at position 1.
        store.add("dictTypes", JsonParser.parseString("""[{"id":"v1","value":"喜欢"},{"id":"v2","value":"想报名"}]"""))
        data.resolve("store.json").toFile().writeText(store.toString())
        // The returned server is kept because its stored() method is how the test reads what the
        // dialog posted.
        server = TestBackend.restart(data)
        Utils.init(RuntimeEnvironment.getApplication())
        logIn()
    }

    @After
    fun seededStore() {
        TestBackend.restart()
    }

    @Test
    fun theChosenOptionIsPostedForTheSubmission() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = DrainageVoteDialog().apply { arguments = Bundle().apply { putString("submitId", "s1") } }
        dialog.show(host.supportFragmentManager, null)
        settle()
        val options = dialog.requireView().findViewById<RecyclerView>(R.id.rv_vote)
        // Nothing chosen yet: no vote is sent.
        dialog.requireView().findViewById<View>(R.id.tv_vote).performClick()
        settle()
        // stored gives null here because nothing has been saved under drainageVotes yet.
        assertEquals(null, server.stored("drainageVotes"))
        options.scrollToPosition(1) // the second option lies below the dialog's first screen
        settle()
        // Position 1 holds v2, which the voteId assertion below expects.
        options.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        dialog.requireView().findViewById<View>(R.id.tv_vote).performClick()
        settle()
        val vote = server.stored("drainageVotes").asJsonArray[0].asJsonObject
        assertEquals("s1", vote["submitId"].asString)
        assertEquals("v2", vote["voteId"].asString)
    }
}
