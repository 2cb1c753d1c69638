/*
 * Drives the app's activity screens end to end under Robolectric against the logged-in backend:
 * the activity center, army day, summer and winter vacation, princess, lucky draw, check-in exam
 * and New Year pages. Each test opens a screen through open or show, follows the intents the app
 * starts with openStarted, waits for dialogs with dialog, and taps views with tap and tapItem. It
 * then asserts on what the server stored, on the latest toast or on DanceController state. Every
 * screen built through show is recorded in screens so close can tear it down after the test, and
 * start logs in freshly and prepares permissions and storage before each test.
 */
package com.valneria.itiaowu.ui.home.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.dance.playback.DanceController
import app.cache.CacheManager
import com.blankj.utilcode.util.EncryptUtils
import com.cncoderx.wheelview.WheelView
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.config.SelectorProviders
import com.valneria.itiaowu.ui.dialog.ArmyShareDialog
import com.valneria.itiaowu.ui.dialog.LoadingDialog
import app.user.UserSession
import backend.BackendServer
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.entity.ActivityConfigOrg
import com.valneria.itiaowu.entity.ActivityDetailInfo
import com.valneria.itiaowu.entity.ArmyInfo
import com.valneria.itiaowu.entity.DanceInfo
import com.valneria.itiaowu.entity.page.TheaterPageParam
import com.valneria.itiaowu.game.GameUnityActivity
import com.valneria.itiaowu.ui.dance.DownloadResActivity
import com.valneria.itiaowu.ui.dialog.ArmyAwardDialog
import com.valneria.itiaowu.ui.dialog.ChooseAddressDialog
import com.valneria.itiaowu.ui.dialog.DanceTaskDialog
import com.valneria.itiaowu.ui.dialog.DanceTaskFinishDialog
import com.valneria.itiaowu.ui.dialog.LuckyDrawResultDialog
import com.valneria.itiaowu.ui.dialog.LuckyDrawShareDialog
import com.valneria.itiaowu.ui.dialog.MyLuckyBagDialog
import com.valneria.itiaowu.ui.dialog.NewYearInviteFriendsDialog
import com.valneria.itiaowu.ui.dialog.NewYearShareDialog
import com.valneria.itiaowu.utils.NewYearManager
import com.valneria.itiaowu.entity.ChanceVideo
import com.valneria.itiaowu.ui.dialog.PrincessJoinSuccessDialog
import com.valneria.itiaowu.ui.dialog.PrincessTaskDialog
import com.valneria.itiaowu.ui.dialog.RewardBigDialog
import com.valneria.itiaowu.ui.home.theater.StarTheaterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowStatFs
import router.ActivityDetailRouter
import testsupport.letThePickerOpen
import testsupport.idleUntil
import testsupport.latestToastText
import testsupport.logIn
import testsupport.settle
import testsupport.TestBackend
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ActivityEventsTest {
    /**
     * Assigned in start; tests seed the backend's answers by editing the JSON that stored returns
     * or by registering served bytes with file, and read back what the app posted through stored.
     */
    private lateinit var server: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()

    /** The screens a test opened, closed after it so that their event observers do not answer a later test. */
    private val screens = mutableListOf<ActivityController<*>>()

    /**
     * The controller is added to screens before setup runs, so a screen whose setup throws is
     * still torn down by close; visible() makes the window visible so views are measured and laid
     * out, which tapItem depends on.
     */
    private fun <T : Activity> show(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { screens += it }.setup().visible().get()

    @After
    fun close() = screens.reversed().forEach { runCatching { it.pause() }; runCatching { it.stop() }; runCatching { it.destroy() } }

    @Before
    fun start() {
        server = logIn(fresh = true)
        // Camera and microphone are granted up front so permission checks on the recording paths
        // pass without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // External storage reports mounted, with registered block counts of 1,000,000 total and
        // 500,000 free and available, so mount and free-space checks pass.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 500_000, 500_000)
        // Clears any intents already queued, so the first nextStartedActivity a test reads comes
        // from its own actions.
        shadowOf(app).clearNextStartedActivities()
    }

    /**
     * Lets each test give only the fields it needs as a JSON literal, parsed with Gson into the
     * parcelable detail the screens take.
     */
    private fun detail(json: String): ActivityDetailInfo = Gson().fromJson(json, ActivityDetailInfo::class.java)

    /**
     * Starts cls with an explicit intent, putting extras under bundle_key_start_activity, the same
     * key the app's own start intents carry their bundle under (read back at the army theater
     * check); with null extras no bundle is added. It then settles so work posted during setup has
     * run.
     */
    private fun <T : Activity> open(cls: Class<T>, extras: Bundle? = null): T =
        show(cls, Intent(app, cls).apply { extras?.let { putExtra("bundle_key_start_activity", it) } }).also { settle() }

    /** Opens the screen the app just started (the next started intent), checking it is [cls]. */
    private fun <T : Activity> openStarted(cls: Class<T>): T {
        // nextStartedActivity removes the intent from the queue, so each call consumes exactly one
        // started screen; an empty queue makes the class-name assertion fail rather than a null
        // crash.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, next?.component?.className)
        // The screen is built from the app's own intent, so it receives exactly the extras the app
        // put in.
        return show(cls, next).also { settle() }
    }

    /**
     * Inline and reified so the runtime check is T works; it waits until such a fragment is
     * attached and returns the last one in the manager's list, which is the most recently added
     * when a type is shown more than once.
     */
    private inline fun <reified T : DialogFragment> FragmentActivity.dialog(): T {
        idleUntil { supportFragmentManager.fragments.any { it is T } }
        return supportFragmentManager.fragments.filterIsInstance<T>().last()
    }

    /**
     * Clicks inside the dialog's own view and settles, so the dialog's response, such as a
     * dismissal, the next dialog or a started screen, has happened before the next assertion.
     */
    private fun DialogFragment.tap(id: Int) {
        requireView().findViewById<View>(id).performClick()
        settle()
    }

    private fun RecyclerView.tapItem(index: Int) {
        // Lists fill from asynchronous loads, so this waits until the adapter holds more than
        // index items; a missing adapter counts as empty.
        idleUntil(Duration.ofMillis(20)) { (adapter?.itemCount ?: 0) > index }
        scrollToPosition(index) // an item past the list's end is laid out only once scrolled to, on a frame
        // A view holder for the position exists only once the item is bound and laid out, so the
        // click below has a real item view.
        idleUntil(Duration.ofMillis(20)) { findViewHolderForAdapterPosition(index) != null }
        // The failure message carries the item count and the list's size, which tells an empty
        // list apart from one measured too small to lay the item out.
        checkNotNull(findViewHolderForAdapterPosition(index)) { "item $index of ${adapter?.itemCount}, list ${width}x$height" }.itemView.performClick()
        settle()
    }

    @Test
    fun activityCenterClaimsTheRewardsAndShowsTheMedal() {
        // The first seeded activity is set to state 4 with medal images before the screen loads,
        // so the center renders the claim state and the medal gift asserted below.
        val a1 = server.stored("activityCenter").asJsonArray[0].asJsonObject
        a1.addProperty("activityCenterState", "4")
        a1.addProperty("medalIcon", "http://static.assets.example/medal.png")
        a1.addProperty("medalPictureAbb", "http://static.assets.example/medal-big.png")
        val center = open(ActivityCenterActivity::class.java)
        val button = center.findViewById<TextView>(R.id.tv_confirm)
        idleUntil { button.text == "领取奖励" }
        assertEquals("领取奖励", button.text)
        button.performClick()
        // Claiming also posts a join for a1, which the test waits for since it is asynchronous.
        idleUntil { server.stored("activityJoins") != null }
        assertEquals("a1", server.stored("activityJoins").asJsonArray[0].asJsonObject["id"].asString)

        assertEquals("勋章", center.findViewById<TextView>(R.id.tv_gift1).text)
        center.findViewById<View>(R.id.iv_gift1).performClick()
        // Tapping the medal opens RewardBigDialog with the large picture, medalPictureAbb, as its
        // cover argument, not the icon.
        val big = center.dialog<RewardBigDialog>()
        assertEquals("http://static.assets.example/medal-big.png", big.requireArguments().getString("cover"))
    }

    @Test
    fun armyDayVideoIsMadeThroughTheTheatersArmyDances() {
        // Army day for a1 at 30 beans a chance; the remaining-chance text reads 1 here, so the
        // first list item is the add tile.
        val army = open(ArmyDayActivity::class.java, Bundle().apply { putParcelable("key_activity_detail", detail("""{"id":"a1","beans":30}""")) })
        assertEquals("剩余制作机会 1", army.findViewById<TextView>(R.id.tv_chance_count).text)
        army.findViewById<RecyclerView>(R.id.rv_make_video).tapItem(0) // the add tile while chances remain

        // The add tile starts StarTheaterActivity with a TheaterPageParam under key_from_theater
        // inside the start bundle, flagged as coming from army and tied to activity a1.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(StarTheaterActivity::class.java.name, next?.component?.className)
        val page = next.getBundleExtra("bundle_key_start_activity")!!.getParcelable<TheaterPageParam>("key_from_theater")!!
        assertTrue(page.isFromArmy)
        assertEquals("a1", page.activityId)
        // The theater built from that intent loads DanceController's army info asynchronously,
        // hence the wait before checking its file name and activity id.
        val theater = show(StarTheaterActivity::class.java, next)
        idleUntil { DanceController.getArmyInfo() != null }
        assertEquals("选舞蹈", theater.findViewById<TextView>(R.id.tv_music).text)
        assertEquals("军旅舞", DanceController.getArmyInfo()?.fileName)
        assertEquals("a1", DanceController.getArmyInfo()?.activityId)
        // Recording hands off to DownloadResActivity and finishes the theater.
        theater.findViewById<View>(R.id.tv_record).performClick()
        settle()
        assertEquals(DownloadResActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertTrue(theater.isFinishing)
    }

    /** A page recreated offline (its view model kept) shows its kept chances with one add tile, not a second. */
    @Test
    fun armyDayRecreatedOfflineStillShowsOneAddTile() {
        open(ArmyDayActivity::class.java, Bundle().apply { putParcelable("key_activity_detail", detail("""{"id":"a1","beans":30}""")) })
        // The recreation runs inside TestBackend.offline, so the new screen can only show what its
        // kept view model holds; screens.last() is the controller that open just registered.
        val army = TestBackend.offline { screens.last().recreate().get().also { settle() } } as ArmyDayActivity
        // Counting isAddBtn items in the adapter's items detects an add tile appended a second
        // time to the kept list.
        val tiles = (army.findViewById<RecyclerView>(R.id.rv_make_video).adapter as ArmyDayActivity.ArmyDayAdapter).items
        assertEquals(1, tiles.count { it.isAddBtn })
    }

    @Test
    fun armyDayRecordedVideoIsSubmittedAndItsLuckyBagsThenMedalShow() {
        // A recorded file and matching army info for a1 are put in DanceController first, as the
        // theater flow would leave them after recording.
        val video = File(app.cacheDir, "army.mp4").apply { writeText("army-video") }
        DanceController.setArmyInfo(ArmyInfo(activityId = "a1", cover = "http://static.assets.example/cover.png").apply { localRecordVideoPath = video.path })
        val army = open(ArmyDayActivity::class.java, Bundle().apply { putParcelable("key_activity_detail", detail("""{"id":"a1","beans":30}""")) })
        // Posting the success event makes the page submit the video; by the time MyLuckyBagDialog
        // is attached the submission is already in armyVideos, which is read without a further
        // wait.
        LiveEventBus.get<Boolean>("event_army_record_video_success").post(true)
        val bags = army.dialog<MyLuckyBagDialog>()
        val submitted = server.stored("armyVideos").asJsonArray[0].asJsonObject
        assertEquals("a1", submitted["activityId"].asString)
        assertTrue(submitted["videoUrl"].asString.endsWith(".mp4"))
        // Closing the lucky bags leads to ArmyAwardDialog with awardType 0 and the medal URL the
        // backend supplies.
        bags.tap(R.id.iv_close)
        val award = army.dialog<ArmyAwardDialog>()
        assertEquals(0, award.requireArguments().getInt("awardType"))
        assertEquals("http://static.assets.example/army-medal.png", award.requireArguments().getString("awardUrl"))
        award.tap(R.id.iv_close)
        assertTrue(army.supportFragmentManager.fragments.none { it is ArmyAwardDialog }) // the medal shows once
        // each dialog's close reached only the observer of its own type (a mismatch is swallowed and logged as a class cast)
        assertEquals(listOf<String>(), ShadowLog.getLogsForTag("[LiveEventBus]").filter { it.throwable is ClassCastException }.map { it.msg })
    }

    /** Each entrance joins its activity (a loading dialog stands while the join is asked) and opens the activity's page. */
    @Test
    fun armySummerAndWinterEntrancesJoinThenOpenTheirPages() {
        open(FragmentActivity::class.java)
        UserSession.organizationId = "o1" // winter is for organization students
        // Each triple is an activity type, the entrance the router starts for it while
        // isActivityOpen is 0, and the page the entrance opens after joining.
        listOf(Triple("5", ArmyDayEntranceActivity::class.java, ArmyDayActivity::class.java),
            Triple("6", SummerVacationEntranceActivity::class.java, SummerVacationActivity::class.java),
            Triple("8", WinterVacationEntranceActivity::class.java, WinterVacationActivity::class.java)).forEach { (type, entrance, page) ->
            ActivityDetailRouter.open(detail("""{"id":"a$type","type":"$type","isActivityOpen":"0"}"""))
            val screen = openStarted(entrance)
            // Idling the main looper while the join is still unanswered lets the loading dialog
            // attach and be checked before the answer dismisses it.
            synchronized(server) { // the stand-in answers once the test lets go of it
                // Type 8, the winter entrance, registers through btn_register; the other two
                // through tv_entrance.
                screen.findViewById<View>(if (type == "8") R.id.btn_register else R.id.tv_entrance).performClick()
                shadowOf(Looper.getMainLooper()).idle()
                assertTrue(screen.supportFragmentManager.fragments.any { it is LoadingDialog })
            }
            // Once the monitor is released the join completes and the entrance starts its page;
            // peek leaves that intent queued for openStarted to consume.
            idleUntil { shadowOf(app).peekNextStartedActivity() != null }
            assertTrue(screen.isFinishing)
            openStarted(page)
        }
        // Joins are stored once per entrance and in the order tapped.
        assertEquals(listOf("a5", "a6", "a8"), server.stored("activityJoins").asJsonArray.map { it.asJsonObject["id"].asString })
    }

    @Test
    fun armyDayMadeVideoIsShared() {
        // A made video v5 is appended to the chance list the backend answers with, so it appears
        // at position 1, after the add tile.
        server.stored("armyChance").asJsonObject["activityFestivalSubmitVOS"].asJsonArray.add(Gson().fromJson(
            """{"id":"v5","videoUrl":"http://cdn.example.com/army/v5.mp4","shareTitle":"共舞八一"}""", JsonObject::class.java))
        val army = open(ArmyDayActivity::class.java, Bundle().apply { putParcelable("key_activity_detail", detail("""{"id":"a1"}""")) })
        army.findViewById<RecyclerView>(R.id.rv_make_video).tapItem(1) // after the add tile
        val share = army.dialog<ArmyShareDialog>()
        share.tap(R.id.ll_share_wechat)
        // The share service's stand-in answers "not available": the app shows what the share SDK reported.
        assertEquals("share not available", latestToastText())
    }

    @Test
    fun luckyDrawPrizeIsSharedAndConfirmed() {
        // One draw left and a single prize config, c2, of rewardType 5 carrying a share title and
        // image.
        val detail = detail("""{"id":"d1","drawCount":"1","activityConfigOrgVOList":[{"id":"c2","rewardType":"5","shareTitle":"我抽中了","shareImg":"http://static.assets.example/prize.png"}]}""")
        val draw = open(LuckyDrawActivity::class.java, Bundle().apply { putParcelable("key_activity_detail", detail) })
        draw.findViewById<View>(R.id.iv_lucky_draw).performClick()
        idleUntil(Duration.ofMillis(100)) { draw.supportFragmentManager.fragments.any { it is LuckyDrawResultDialog } }
        val result = draw.dialog<LuckyDrawResultDialog>()
        assertEquals("喜获四等奖", result.requireView().findViewById<TextView>(R.id.tv_level).text)
        result.tap(R.id.iv_share)
        val share = draw.dialog<LuckyDrawShareDialog>()
        share.tap(R.id.ll_share_wechat)
        // The share service's stand-in answers "not available": the app shows what the share SDK reported.
        assertEquals("share not available", latestToastText())
        // The result dialog is still open under the share dialog; confirming it dismisses it.
        result.tap(R.id.btn_confirm)
        assertTrue(draw.supportFragmentManager.fragments.none { it is LuckyDrawResultDialog })
    }

    @Test
    fun checkInFinishedClaimsItsRealPrize() {
        // completedSort 12 is the rank the finish dialog shows; rewardName names the real prize to
        // claim.
        val detail = detail("""{"id":"x1","completedSort":"12","rewardName":"舞蹈鞋"}""")
        val page = open(DanceExamActivity::class.java, Bundle().apply { putParcelable("key_activity_detail", detail) })
        page.findViewById<View>(R.id.btn_get_real_reward).performClick()
        val finish = page.dialog<DanceTaskFinishDialog>()
        assertTrue(finish.requireView().findViewById<TextView>(R.id.tv_rank).text.contains("全国第12名"))
        finish.tap(R.id.btn_confirm)
        // Confirming the finish dialog starts LuckyDrawClaimActivity for this prize.
        val claim = openStarted(LuckyDrawClaimActivity::class.java)
        claim.findViewById<View>(R.id.ll_county).performClick()
        val picker = claim.dialog<ChooseAddressDialog>()
        // The address picker fills its wheels from assets, so the test waits for the address text
        // before moving the wheels.
        idleUntil { picker.requireView().findViewById<TextView>(R.id.tv_address).text.isNotBlank() } // assets/address.json is read
        listOf(R.id.wd_province to 18, R.id.wd_city to 2, R.id.wd_county to 2) // 广东省 深圳市 南山区
            .forEach { (wheel, index) -> picker.requireView().findViewById<WheelView>(wheel).setCurrentIndex(index) }
        picker.tap(R.id.tv_confirm)
        assertEquals(listOf("广东省", "深圳市", "南山区"), listOf(R.id.tv_province, R.id.tv_city, R.id.tv_county).map { claim.findViewById<TextView>(it).text.toString() })
        claim.findViewById<View>(R.id.tv_tips).performClick()
        idleUntil { latestToastText() == "领取成功" } // the answer comes after the stand-in keeps the claim
        val claimed = server.stored("prizeClaims").asJsonArray[0].asJsonObject
        // The stored claim carries the activity id x1 together with the three picked address
        // parts.
        assertEquals(listOf("x1", "广东省", "深圳市", "南山区"), listOf("id", "province", "city", "county").map { claimed[it].asString })
        assertEquals("领取成功", latestToastText())
    }

    @Test
    fun checkInDanceTaskStartsTheExamAndBreaksBetweenDances() {
        // p1 is marked complete with isComplete 1; p2 and p3 are still pending.
        val dances = arrayListOf(
            Gson().fromJson("""{"id":"p1","danceName":"小天鹅","isComplete":"1"}""", DanceInfo::class.java),
            Gson().fromJson("""{"id":"p2","danceName":"采茶舞"}""", DanceInfo::class.java),
            Gson().fromJson("""{"id":"p3","danceName":"茉莉花"}""", DanceInfo::class.java))
        val config = Gson().fromJson("""{"id":"c1","rewardType":"1","rewardCount":"5"}""", ActivityConfigOrg::class.java)
        val host = open(DanceExamActivity::class.java)
        // The dialog is shown directly on an open exam screen with fromActivity set, with p1 as
        // the title dance.
        val task = DanceTaskDialog().apply {
            arguments = Bundle().apply { putParcelableArrayList("danceList", dances); putParcelable("config", config); putBoolean("fromActivity", true) }
        }
        task.show(host.supportFragmentManager, "task")
        settle()
        assertEquals("打卡任务：小天鹅", task.requireView().findViewById<TextView>(R.id.tv_title).text)
        assertEquals("继续练习", task.requireView().findViewById<TextView>(R.id.btn_start).text)
        // Starting loads resources through DownloadResActivity and makes p2, the first dance not
        // complete, DanceController's current dance.
        task.tap(R.id.btn_start)
        assertEquals(DownloadResActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertEquals("p2", DanceController.currentPlayer.danceInfo?.id)
        // After the first pending dance the exam breaks before the next.
        assertTrue(DanceController.advanceToNextDance())
        assertEquals(DanceExamMidActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertEquals("p3", DanceController.currentPlayer.danceInfo?.id)
        // No dance follows p3, so advancing again reports false.
        assertTrue(!DanceController.advanceToNextDance())
    }

    @Test
    fun princessSignUpShowsItsSuccessAndJoinsOnceAndTheOpenActivitysTaskStartsItsGame() {
        val host = open(FragmentActivity::class.java)
        // A type 4 activity still closed, isActivityOpen 0, routes to the entrance, whose count
        // text is built from studentCount 8.
        ActivityDetailRouter.open(detail("""{"id":"a1","type":"4","isActivityOpen":"0","studentCount":"8"}"""))
        val entrance = openStarted(PrincessBackEntranceActivity::class.java)
        assertEquals("8人已参加", entrance.findViewById<TextView>(R.id.tv_person_count).text)
        entrance.findViewById<View>(R.id.tv_entrance).performClick()
        // Joining shows PrincessJoinSuccessDialog, and confirming it finishes the entrance.
        entrance.dialog<PrincessJoinSuccessDialog>().tap(R.id.tv_confirm)
        assertTrue(entrance.isFinishing)
        idleUntil { server.stored("activityJoins") != null }
        settle()
        // After settling, exactly one join for a1 is stored.
        assertEquals(listOf("a1"), server.stored("activityJoins").asJsonArray.map { it.asJsonObject["id"].asString })
        // The same activity, now open, routes to PrincessBackActivity; the gameVO in its config
        // gives the task's game name.
        ActivityDetailRouter.open(detail("""{"id":"a1","type":"4","isActivityOpen":"1",
            "activityConfigOrgVOList":[{"id":"c1","activityId":"a1","materialConfigVO":[{"gameVO":{"id":"g1","gameName":"跳跳乐"}}]}]}"""))
        val page = openStarted(PrincessBackActivity::class.java)
        page.findViewById<View>(R.id.tv_go).performClick()
        val task = page.dialog<PrincessTaskDialog>()
        assertEquals("跳跳乐", task.requireView().findViewById<TextView>(R.id.tv_task_name1).text)
        task.tap(R.id.iv_start)
        // Starting the task launches GameUnityActivity.
        assertEquals(GameUnityActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        host.finish()
    }

    @Test
    fun summerPageShowsMyRankAndOpensTheReward() {
        open(FragmentActivity::class.java)
        ActivityDetailRouter.open(detail("""{"id":"a6","type":"6","isActivityOpen":"1"}"""))
        val summer = openStarted(SummerVacationActivity::class.java)
        val rank = summer.findViewById<TextView>(R.id.tv_mine_rank)
        // The rank is filled in after a load, so the test waits for it before asserting.
        idleUntil { rank.text == "2" }
        assertEquals("2", rank.text)
        summer.findViewById<View>(R.id.iv_real_reward).performClick()
        openStarted(SummerRewardActivity::class.java)
    }

    @Test
    fun winterIsForOrganizationStudentsWhoJoinWithTheirClass() {
        open(FragmentActivity::class.java)
        val winter = detail("""{"id":"a8","type":"8","isActivityOpen":"1","classId":"k9","className":"启蒙班"}""")
        // With organizationId set to 1 the router only shows the toast and starts no screen; with
        // o1 below it opens the page.
        UserSession.organizationId = "1"
        ActivityDetailRouter.open(winter)
        assertEquals("本活动仅限机构学员参与，加入机构再来吧！", latestToastText())
        assertEquals(null, shadowOf(app).nextStartedActivity)

        UserSession.organizationId = "o1"
        ActivityDetailRouter.open(winter)
        val page = openStarted(WinterVacationActivity::class.java)
        // Joining with a class goes through WinterVacationChooseClassActivity, which shows the
        // detail's className.
        page.findViewById<View>(R.id.btn_join_class).performClick()
        val choose = openStarted(WinterVacationChooseClassActivity::class.java)
        assertEquals("启蒙班", choose.findViewById<TextView>(R.id.tv_class_name).text)
        choose.findViewById<View>(R.id.tv_confirm).performClick()
        idleUntil { choose.isFinishing }
        val joined = server.stored("activityJoins").asJsonArray[0].asJsonObject
        // The stored join pairs the activity id a8 with the detail's classId k9 as pid.
        assertEquals("a8" to "k9", joined["id"].asString to joined["pid"].asString)
    }

    @Test
    fun newYearBlessingIsGeneratedThenRecorded() {
        val year = open(NewYearActivity::class.java)
        year.findViewById<RecyclerView>(R.id.rv_make_video).tapItem(0) // the activated chance, nothing made yet
        val compound = openStarted(NewYearCompoundActivity::class.java)
        // The compound screen works on chance position 0, held in DanceController's
        // NewYearManager.
        assertEquals(0, DanceController.getNewYearManager()?.position)
        compound.findViewById<View>(R.id.fl_blessing).performClick()
        val theater = openStarted(StarTheaterActivity::class.java)
        assertEquals("选祝词", theater.findViewById<TextView>(R.id.tv_music).text)
        // In blessing mode the theater hosts BlessingsFragment, which loads the blessing text
        // asynchronously.
        val blessing = theater.supportFragmentManager.fragments.first { it is BlessingsFragment }.requireView()
        val text = blessing.findViewById<TextView>(R.id.tv_blessing_text)
        idleUntil { text.text == "龙年大吉，舞步生风" }
        assertEquals("龙年大吉，舞步生风", text.text)
        // Reading it aloud: the speech host (the stand-in) answers the text as audio, which is kept and played.
        server.stored("ttsToken").asJsonObject.addProperty("token", "tts1")
        val sound = app.resources.openRawResource(R.raw.background_music).readBytes()
        server.file("https://nls-gateway-cn-beijing.aliyuncs.com/stream/v1/tts", sound, "audio/mpeg")
        // The label reads 停止 while the speech plays: here a clip plays to its end within a few ms of the clock, so each label shown is kept.
        val labels = mutableListOf<String>()
        blessing.findViewById<TextView>(R.id.tv_read).doAfterTextChanged { labels += it.toString() }
        blessing.findViewById<View>(R.id.ll_read).performClick()
        idleUntil(Duration.ofMillis(20)) { "停止" in labels }
        assertTrue(labels.toString(), "停止" in labels)
        // The clip is cached in CacheManager.blessingDir under the lowercase MD5 hex of the text
        // plus .mp3, byte for byte what the server served.
        assertTrue(File(CacheManager.blessingDir, EncryptUtils.encryptMD5ToString("龙年大吉，舞步生风").lowercase() + ".mp3").readBytes().contentEquals(sound))
        blessing.findViewById<View>(R.id.tv_record).performClick()
        settle()
        // Recording from the blessing sets the manager's message to 2 and opens
        // NewYearVideoRecordActivity.
        assertEquals("2", DanceController.getNewYearManager()?.message)
        openStarted(NewYearVideoRecordActivity::class.java)
    }

    @Test
    fun newYearDanceVideoIsChosenDownloadedThenRecorded() {
        // The dance video's URL is served with known bytes so the downloaded file can be checked
        // at the end.
        server.file("http://static.assets.example/newyear/dance1.mp4", "dance-1".toByteArray())
        val year = open(NewYearActivity::class.java)
        year.findViewById<RecyclerView>(R.id.rv_make_video).tapItem(0)
        openStarted(NewYearCompoundActivity::class.java).findViewById<View>(R.id.fl_video_cover).performClick()
        val theater = openStarted(StarTheaterActivity::class.java)
        assertEquals("选舞蹈", theater.findViewById<TextView>(R.id.tv_music).text)
        val dances = theater.supportFragmentManager.fragments.first { it is NewYearDanceFragment }.requireView()
        dances.findViewById<RecyclerView>(R.id.rv_video).tapItem(0)
        dances.findViewById<View>(R.id.tv_record).performClick()
        settle()
        // The dance path sets message 1, where the blessing path sets 2.
        assertEquals("1", DanceController.getNewYearManager()?.message)
        openStarted(DownloadResActivity::class.java)
        // DownloadResActivity fetches the video and then starts the recorder, so the test waits
        // for that next intent.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        openStarted(NewYearVideoRecordActivity::class.java)
        // The compound info's localVideoPath holds the bytes served above.
        assertEquals("dance-1", File(DanceController.getNewYearManager()!!.compoundInfo!!.localVideoPath!!).readText())
    }

    /** A picked photo is uploaded, the portrait the server hands back is laid on the template, and the cover is written for the chance. */
    @Test
    fun newYearCoverIsMadeFromAPickedPhoto() {
        // Media read permissions are granted for the photo picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val year = open(NewYearActivity::class.java)
        year.findViewById<RecyclerView>(R.id.rv_make_video).tapItem(0)
        openStarted(NewYearCompoundActivity::class.java).findViewById<View>(R.id.fl_img_cover).performClick()
        val cover = openStarted(NewYearVideoCoverActivity::class.java)
        // Finishing before any photo is uploaded only shows a toast.
        cover.findViewById<View>(R.id.tv_finish).performClick()
        assertEquals("请先上传图片制作封面", latestToastText())
        letThePickerOpen()
        cover.findViewById<View>(R.id.ll_upload_pic).performClick()
        settle()
        // A real 40x60 PNG is written and delivered through the picker's result listener as the
        // picked media.
        val photo = File(app.cacheDir, "me.png").apply { outputStream().use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { path = photo.path }))
        val upload = cover.findViewById<TextView>(R.id.tv_upload_pic)
        // The upload button's label changes once the upload and the portrait overlay are done.
        idleUntil { upload.text == "换一换" }
        assertEquals("换一换", upload.text)
        cover.findViewById<View>(R.id.tv_finish).performClick()
        idleUntil { cover.isFinishing }
        // The cover file for chance position 0 exists afterwards.
        assertTrue(NewYearManager.isCoverExist(0))
    }

    @Test
    fun newYearVideoIsComposedFromItsPartsThenShared() {
        val year = open(NewYearActivity::class.java)
        year.findViewById<RecyclerView>(R.id.rv_make_video).tapItem(0)
        val compound = openStarted(NewYearCompoundActivity::class.java)
        // Composing with no parts yet only shows a toast.
        compound.findViewById<View>(R.id.btn_compound).performClick()
        assertEquals("请先完成祝福视频、舞蹈视频和封面", latestToastText())
        // what the two recorders and the cover screen leave for position 0
        listOf(NewYearManager.getBlessingVideoPath(0), NewYearManager.getLocalDanceVideoPath(0), NewYearManager.getLocalCoverPath(0))
            .forEach { File(it).apply { parentFile?.mkdirs() }.writeText("part") }
        settle()
        // With all three files present for position 0 the second tap composes and posts the video.
        compound.findViewById<View>(R.id.btn_compound).performClick()
        idleUntil { server.stored("newYearVideos") != null }
        val posted = server.stored("newYearVideos").asJsonArray[0].asJsonObject
        assertEquals("0", posted["position"].asString)
        // The posted record names position 0 and carries uploaded video and cover URLs.
        assertTrue(posted["videoUrl"].asString.isNotEmpty() && posted["cover"].asString.isNotEmpty())
        idleUntil { compound.isFinishing }
        // After the compound screen finishes, the year screen shows NewYearShareDialog for the
        // chance video v1 that the backend returned.
        val share = year.dialog<NewYearShareDialog>()
        assertEquals("v1", share.requireArguments().getParcelable<ChanceVideo>("chance_video")?.id)
    }

    @Test
    fun newYearInviteSharesTheActivityLink() {
        val year = open(NewYearActivity::class.java)
        // The get-chance button opens the invite dialog, whose share option goes through the same
        // share path as the other share tests.
        year.findViewById<View>(R.id.iv_get_chance).performClick()
        val invite = year.dialog<NewYearInviteFriendsDialog>()
        invite.tap(R.id.ll_wechat)
        // The share service's stand-in answers "not available": the app shows what the share SDK reported.
        assertEquals("share not available", latestToastText())
    }
}
