// The game-center jobs: games by level, rooms, creating a room, room-card rewards, my records, rankings, my house and pose scoring for Unity.
package com.valneria.itiaowu.game

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import com.google.mediapipe.tasks.components.containers.NormalizedLandmark
import com.google.mediapipe.tasks.vision.poselandmarker.PoseLandmarker
import com.unity3d.player.UnityPlayer
import kotlinx.coroutines.runBlocking
import testsupport.idleUntil
import java.io.File
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import app.user.UserSession
import com.valneria.itiaowu.R
import com.valneria.itiaowu.game.dialog.CreateRoomDialog
import com.valneria.itiaowu.game.dialog.GetRewardDialog
import com.valneria.itiaowu.game.dialog.MyCardDialog
import com.valneria.itiaowu.game.entity.UnityParam
import com.valneria.itiaowu.ui.dialog.BuyGameDialog
import com.valneria.itiaowu.ui.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import testsupport.latestToastText
import testsupport.logIn
import testsupport.settle

@RunWith(RobolectricTestRunner::class)
class GameCenterJobsTest {
    /**
     * A getter, so each use reads the application of the current Robolectric run.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val server by lazy { logIn(fresh = true) } // the seeded games, rooms and 120 beans

    @Before
    fun startBackend() {
        // Touching the lazy property logs in with fresh seeded data before any test body runs. The
        // returned server then lets tests edit stored records such as the user's beans and
        // crystals.
        server
        UserSession.has_set_info = true // a signed-in user with a full profile
        Utils.init(app)
        // Camera and microphone are granted up front so no permission request stands between a
        // click and the game screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // A mounted card with a million free and available blocks, so storage checks before a game
        // pass.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 1_000_000, 1_000_000)
    }

    /**
     * Each call takes the next intent the app started, in start order, so calls must follow the
     * order in which screens were opened.
     */
    private fun next() = shadowOf(app).nextStartedActivity

    /**
     * A RecyclerView creates no child views until it is measured and laid out. The raw 2000 is
     * read as an UNSPECIFIED measure spec, and getChildAt then finds only positions laid out on
     * screen.
     */
    private fun RecyclerView.clickItem(position: Int) {
        measure(2000, 2000)
        layout(0, 0, 2000, 2000)
        getChildAt(position).performClick()
        settle()
    }

    /**
     * Takes the next started intent, checks that it targets GameUnityActivity, and returns the
     * UnityParam from its nested start bundle.
     */
    private fun unityParam() = next().let {
        assertEquals(GameUnityActivity::class.java.name, it.component!!.className)
        it.getBundleExtra("bundle_key_start_activity")!!.getParcelable<UnityParam>("key_unity_param_data")!!
    }

    /**
     * Opens the game center and settles so its levels, games and rooms have loaded before any
     * assertion.
     */
    private fun center() = Robolectric.buildActivity(FunGameActivity::class.java).setup().get().also { settle() }

    @Test
    fun theGameCenterShowsLevelsGamesAndRoomsAndAGameNotOwnedIsBought() {
        val center = center()
        assertEquals(3, center.createBinding().viewPager2.adapter!!.itemCount) // one page a dance level
        // The seeded data has one open room.
        assertEquals(1, center.createBinding().rvRooms.adapter!!.itemCount)
        // The games list lives in the first level page's fragment; of its two games, item 0 is
        // owned and item 1 is not.
        val games = center.supportFragmentManager.fragments.first { it is FunGamePagerFragment }.requireView().findViewById<RecyclerView>(R.id.rv_game)
        assertEquals(2, games.adapter!!.itemCount)
        games.clickItem(0) // 跳跳乐, owned
        assertEquals(GameEntranceActivity::class.java.name, next().component!!.className)
        // 星星舞 is not owned: its dialog offers it for 500 beans, more than the 120 the child has, then enough.
        fun buy(): String? {
            games.clickItem(1)
            // The buy dialog is taken as the newest fragment added after the click.
            val dialog = center.supportFragmentManager.fragments.last() as BuyGameDialog
            assertEquals("x 500", dialog.binding.countText.text.toString())
            dialog.binding.buyButton.performClick()
            settle()
            return latestToastText()
        }
        // With 120 beans the 500-bean price fails. After the stored beans are raised to 600, the
        // second try succeeds and leaves 600 - 500 = 100.
        assertEquals("能量豆不足，兑换失败", buy())
        server.stored("user").asJsonObject.addProperty("energyBeans", 600)
        assertEquals("兑换成功", buy())
        assertEquals(100, server.stored("user").asJsonObject["energyBeans"].asInt)
        games.clickItem(1) // the list is reloaded: now owned
        assertEquals(GameEntranceActivity::class.java.name, next().component!!.className)
    }

    @Test
    fun aNewRoomOpensTheGameAsItsHostAndExchangedRoomCardsAreShownAsAReward() {
        val center = center()
        // Create room opens CreateRoomDialog with the first game, named in tv_game_name, already
        // chosen.
        center.createBinding().tvCreateRoom.performClick()
        settle()
        val create = center.supportFragmentManager.fragments.last { it is CreateRoomDialog }.requireView()
        assertEquals("跳跳乐", create.findViewById<TextView>(R.id.tv_game_name).text.toString())
        create.findViewById<View>(R.id.btn_create).performClick()
        settle()
        val param = unityParam()
        // The host's parameters are game g1, course type 5 and room-entry type 1; joining by room
        // code uses type 2.
        assertEquals(listOf("g1", "5", "1"), listOf(param.gameID!![0], param.courseType, param.multipleGameEnterRoomType))
        // Gives the stored user 100 crystals so that the room-card purchase from MyCardDialog's
        // buy button can go through.
        server.stored("user").asJsonObject.addProperty("energyCrystal", 100)
        MyCardDialog().show(center.supportFragmentManager, null)
        settle()
        center.supportFragmentManager.fragments.last { it is MyCardDialog }.requireView().findViewById<View>(R.id.btn_buy).performClick()
        settle()
        val reward = center.supportFragmentManager.fragments.last { it is GetRewardDialog }.requireView()
        assertEquals("房间卡+1", reward.findViewById<TextView>(R.id.tv_card_des).text.toString())
        // The server recorded a count of one room card in the latest purchase, matching the +1 in
        // the reward text.
        assertEquals("1", server.stored("purchases").asJsonArray.last().asJsonObject["roomCardCount"].asString)
    }

    @Test
    fun myRecordsShowTheMonthAndItsGames() {
        // The record button starts FunGameRecordActivity, and next() hands its intent to a new
        // controller so the screen opens with the same extras.
        center().findViewById<View>(R.id.tv_my_record).performClick()
        val records = Robolectric.buildActivity(FunGameRecordActivity::class.java, next()).setup().get().also { settle() }
        // replace turns each literal "< >" in the rendered text into a space, and trim drops the
        // ends before the seeded month totals are compared.
        assertEquals("本月共练习3次 25分钟 超过全国60%的小朋友", records.findViewById<TextView>(R.id.tv_record).text.toString().replace("< >", " ").trim())
        assertEquals(1, records.getHistoryAdapter().itemCount)
    }

    @Test
    fun myHouseOpensTheUnityHouse() {
        // Set true so this visit is the day's first. The param then carries firstToHome 1, and the
        // flag is cleared.
        UserSession.is_first_go_unity_house_today = true
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.findViewById<View>(R.id.iv_my_house).performClick()
        settle()
        val param = unityParam()
        assertEquals("6" to "1", param.courseType to param.firstToHome)
        assertEquals(false, UserSession.is_first_go_unity_house_today) // first visit of the day only
    }

    @Test
    fun theCameraPoseIsScoredForUnity() {
        val game = Robolectric.buildActivity(GameUnityActivity::class.java, Intent(app, GameUnityActivity::class.java)
            .putExtra("bundle_key_start_activity", Bundle().apply { putParcelable("key_unity_param_data", UnityParam(gameID = arrayListOf("g1"))) })).setup().get()
        val frame = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888)
        // The reference picture is written as a real PNG so the fixed-pose command finds an
        // existing file; a missing path gets result "0" instead.
        val reference = File(app.cacheDir, "pose.png").apply { outputStream().use { frame.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        game.unityCallAndroid("""{"type":"DaKaiGuDingZiShiPanDing","param":{"filePath":"${reference.path}"}}""")
        // 33 landmarks form a full pose. The reference and the frame get the same list, so their
        // poses match exactly.
        val pose = List(33) { i -> NormalizedLandmark(0.3f + i * 0.01f, 0.2f + i * 0.02f) }
        PoseLandmarker.handed.addAll(listOf(pose, pose)) // the reference picture, then the frame
        // A frame emitted before anyone collects is lost, so the test waits until the pose check
        // subscribes to grayFrames.
        idleUntil { game.poseUtil.grayFrames.subscriptionCount.value > 0 }
        // runBlocking because emit suspends.
        runBlocking { game.poseUtil.grayFrames.emit(frame) }
        idleUntil { UnityPlayer.received.any { "GuDingZiShiPanDingJieGuo" in it } }
        // Identical poses score 100 in data2. The last Unity message doubles as the assertion's
        // failure text.
        assertTrue(UnityPlayer.received.last(), UnityPlayer.received.last().contains(""""data2":"100""""))
        assertTrue("gray" !in game.poseUtil.streams) // scored once, then the pose check stops
    }

    @Test
    fun aGamesRankingShowsTheTopThreeTheRestAndMe() {
        val center = center()
        // Opens the owned game's entrance, then its ranking screen, each from the intent the
        // screen before it started.
        center.supportFragmentManager.fragments.first { it is FunGamePagerFragment }.requireView().findViewById<RecyclerView>(R.id.rv_game).clickItem(0)
        val entrance = Robolectric.buildActivity(GameEntranceActivity::class.java, next()).setup().get()
        entrance.findViewById<View>(R.id.iv_rank).performClick()
        val rank = Robolectric.buildActivity(GameRankActivity::class.java, next()).setup().get().also { settle() }
        val b = rank.createBinding()
        // The podium views take the top three names in rank order.
        assertEquals(listOf("小星", "小舞", "小月"), listOf(b.tvNameRank1, b.tvNameRank2, b.tvNameRank3).map { it.text.toString() })
        assertEquals(1, b.rvList.adapter!!.itemCount) // 小云, below the podium
        // The user's own row shows the second-place name with the value 90.
        assertEquals("小舞" to "90", b.tvMyName.text.toString() to b.tvMyRankValue.text.toString())
    }
}
