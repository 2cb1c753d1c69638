/*
 * Drives the contest screens under Robolectric against a freshly seeded server from logIn, with
 * recorded starts cleared before each test. show builds, starts and makes visible an activity and
 * records its controller. close tears each one down in reverse, with every step wrapped in
 * runCatching so that one failure does not stop the rest. open starts OperationActivity on a given
 * tab through key_operation_type. The tests wait with idleUntil for asynchronous answers, then
 * check texts, started intents and what the server stored.
 */
package com.valneria.itiaowu.ui.home.operation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.os.Looper
import app.dance.playback.DanceController
import backend.BackendServer
import com.google.gson.Gson
import com.valneria.itiaowu.entity.DanceInfo
import com.valneria.itiaowu.entity.HomeMessageInfo
import com.valneria.itiaowu.entity.MatchingInfo
import com.valneria.itiaowu.ui.dialog.OperationHomeDialog
import com.valneria.itiaowu.utils.HomePopupQueue
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertTrue
import com.valneria.itiaowu.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import testsupport.idleUntil
import testsupport.latestToastText
import testsupport.logIn
import testsupport.settle

@RunWith(RobolectricTestRunner::class)
class OperationJobsTest {
    private lateinit var server: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()

    /** The screens a test opened, closed after it so that their event observers do not answer a later test. */
    private val screens = mutableListOf<ActivityController<*>>()

    private fun <T : Activity> show(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { screens += it }.setup().visible().get()

    @After
    fun close() = screens.reversed().forEach { runCatching { it.pause() }; runCatching { it.stop() }; runCatching { it.destroy() } }

    @Before
    fun start() {
        server = logIn(fresh = true) // the contest running, my PK ranking 3, homework season rewards at 5 and 10 days
        // Drops any start recorded before the test body, so the first nextStartedActivity read
        // belongs to the test.
        shadowOf(app).clearNextStartedActivities()
    }

    private fun open(type: Int): OperationActivity {
        val intent = Intent(app, OperationActivity::class.java).putExtra("bundle_key_start_activity", Bundle().apply { putInt("key_operation_type", type) })
        return show(OperationActivity::class.java, intent).also { settle() }
    }

    @Test
    fun pkTabShowsMyRankingStartsAMatchAndOpensTheRankingList() {
        val contest = open(1)
        val mine = contest.findViewById<TextView>(R.id.tv_my_ranking)
        // The ranking arrives asynchronously, so the text is polled before it is asserted.
        idleUntil { mine.text == "我的排名:3" }
        assertEquals("我的排名:3", mine.text)

        contest.findViewById<View>(R.id.btn_start_pk).performClick()
        // peek leaves the intent in the queue, so the following nextStartedActivity still returns
        // it.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(OperationMatchingActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        // Once the stored status is 3, the second start tap only shows the ended toast instead of
        // starting a match.
        server.stored("operationStatus").asJsonObject.addProperty("status", "3")
        settle()
        contest.findViewById<View>(R.id.btn_start_pk).performClick()
        idleUntil { latestToastText() == "活动已结束" }
        assertEquals("活动已结束", latestToastText())

        contest.findViewById<View>(R.id.iv_ranking).performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(OperationRankingActivity::class.java.name, next?.component?.className)
        val ranking = show(OperationRankingActivity::class.java, next)
        // A lambda, so each read looks the list up again rather than keeping a view that may not
        // exist yet.
        val list = { ranking.findViewById<RecyclerView>(R.id.rv_ranking) }
        // The ?: 0 treats a missing list or adapter as empty while waiting for the two entries.
        idleUntil { (list()?.adapter?.itemCount ?: 0) == 2 }
        assertEquals(2, list()!!.adapter!!.itemCount)
    }

    /** The PK dance was danced against 小美 (88): its recording is uploaded and submitted, the two scores shown, then the result. */
    @Test
    fun pkResultUploadsTheDanceAndShowsBothScores() {
        // Matching info is set before the dance plays, and keepMatching = true keeps it, so the
        // result page has opponent s2 with score 88 to submit.
        DanceController.setMatchingInfo(Gson().fromJson("""{"studentId":"s2","studentName":"小美","score":88}""", MatchingInfo::class.java))
        DanceController.playDance(Gson().fromJson("""{"id":"v1","danceId":"d1","dancePasNormPositionVOList":[{"dancePasNormVOList":[{"id":"n1","durationMs":5000}]}]}""",
            DanceInfo::class.java), false, keepMatching = true)
        val recording = File(app.cacheDir, "pk.mp4").apply { writeText("pk-video") }
        // The first norm's recording path points at a small cache file, which is uploaded as an
        // item whose URL ends in .mp4.
        DanceController.currentPlayer.getPasNormList()!![0].userRecordVideoPath = recording.path
        val result = show(OperationDanceFinishActivity::class.java)
        // Waits until a video submission has been stored, which the page sends on its own after
        // opening.
        idleUntil { server.stored("videoSubmissions") != null }
        val posted = server.stored("videoSubmissions").asJsonArray[0].asJsonObject
        assertEquals("s2" to "88", posted["mateStudentId"].asString to posted["mateStudentScore"].asString)
        assertTrue(posted["items"].asJsonArray[0].asJsonObject["fileUrl"].asString.endsWith(".mp4"))
        // The scores are padded to three digits: 000 for this dancer and 088 for the opponent's
        // 88.
        val scores = { listOf(R.id.tv_left_score, R.id.tv_right_score).map { result.findViewById<TextView>(it)?.text?.toString() } }
        // the scores roll for about a second before the real ones show
        idleUntil(Duration.ofMillis(50)) { scores() == listOf("000", "088") }
        assertEquals(listOf("000", "088"), scores())
        assertEquals("小美", result.findViewById<TextView>(R.id.tv_right_name).text)
        // Three more seconds let the page move past the scores to the result layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // no win reported by the server: the lost layout, and back again
        assertEquals(null, result.findViewById<View>(R.id.tv_candy_count))
        assertTrue(result.findViewById<View>(R.id.iv_back).isShown)
    }

    /** The home popup for the homework contest (page type 8) leads to the contest on its homework tab. */
    @Test
    fun homeworkTabClaimsOnlyAReachedSeasonReward() {
        val home = show(FragmentActivity::class.java)
        // The popup queue is given one advert with page type 8 and the host to show it on.
        HomePopupQueue.start(Gson().fromJson("""{"studentMessageAdvertVOList":[{"advertType":"1","pageType":"8"}]}""", HomeMessageInfo::class.java), null, home)
        settle()
        // last picks the newest popup if more than one was shown.
        val popup = home.supportFragmentManager.fragments.filterIsInstance<OperationHomeDialog>().last().requireView()
        assertEquals("去查看", popup.findViewById<TextView>(R.id.tv_confirm).text)
        popup.findViewById<View>(R.id.tv_confirm).performClick()
        settle()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(OperationActivity::class.java.name, next?.component?.className)
        val contest = show(OperationActivity::class.java, next).also { settle() }
        val days = contest.findViewById<TextView>(R.id.tv_days)
        idleUntil { days.text == "完成作业天数5天" }
        assertEquals("完成作业天数5天", days.text)
        val rewards = contest.findViewById<RecyclerView>(R.id.rv_homework_reward)
        idleUntil { (rewards.adapter?.itemCount ?: 0) == 2 }
        // With 5 days done, the 10-day reward at position 1 is not reached and its tap raises no
        // toast, while the 5-day reward at position 0 is claimed.
        rewards.scrollToPosition(1)
        settle()
        rewards.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // 10 days: not reached
        settle()
        assertEquals(null, latestToastText())
        rewards.scrollToPosition(0)
        settle()
        rewards.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { latestToastText() == "领取成功" }
        assertEquals("领取成功", latestToastText())
    }
}
