package com.valneria.itiaowu.ui.dialog

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ConfirmDialog
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.cncoderx.wheelview.WheelView
import app.user.UserSession
import com.valneria.itiaowu.R
import com.valneria.itiaowu.entity.BalanceInfo
import com.valneria.itiaowu.entity.MedalItem
import com.valneria.itiaowu.game.dialog.MyCardDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.util.Base64
import testsupport.TestBackend
import testsupport.idleUntil
import testsupport.latestToastText

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun <T : DialogFragment> T.open(args: Bundle? = null): T {
        arguments = args
        show(this@DialogsTest.host.supportFragmentManager, null) // a fragment's own host would shadow it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // also past the click debounce
        return this
    }

    /** The class picker starts on the class it is given and confirms its index. */
    @Test
    fun chooseClassConfirmsThePreselectedClass() {
        var picked = -1
        val dialog = ChooseClassDialog().apply { setOnSelectListener { picked = it } }
            .open(Bundle().apply { putStringArrayList("data_list", arrayListOf("一班", "二班", "三班")); putString("select_name", "二班") })
        dialog.requireView().findViewById<TextView>(R.id.tv_confirm).performClick()
        assertEquals(1, picked)
    }

    /** The download dialog shows the file's progress, hands the downloaded file on and closes; a missing file says so. */
    @Test
    fun fileDownloadShowsItsProgressThenHandsTheFileOn() {
        val url = "http://cdn.example.com/files/guide.pdf"
        TestBackend.server.file(url, ByteArray(50_000) { it.toByte() })
        var got: java.io.File? = null
        val dialog = FileDownloadDialog.newInstance(url, "正在下载").apply { setOnFileDownloadListener { got = it } }.let { it.open(it.arguments) }
        assertEquals("正在下载", dialog.requireView().findViewById<TextView>(R.id.tv_content).text)
        val progress = dialog.requireView().findViewById<TextView>(R.id.tv_progress)
        idleUntil { got != null }
        assertEquals("100%", progress.text)
        assertEquals(50_000L, got!!.length())
        assertFalse(dialog.isAdded)

        FileDownloadDialog.newInstance("http://cdn.example.com/files/none.pdf").let { it.open(it.arguments) }
        idleUntil { latestToastText() == "下载文件失败" }
        assertEquals("下载文件失败", latestToastText())
    }

    /** The medal picture is loaded as a still picture, a GIF one too. */
    @Test
    fun shareMedalShowsAGifMedalStill() {
        val gif = File(host.cacheDir, "medal.gif").apply { writeBytes(Base64.getDecoder().decode("R0lGODlhAQABAIAAAP///wAAACH5BAEAAAAALAAAAAABAAEAAAICRAEAOw==")) }
        val medal = ShareMedalDialog().open(Bundle().apply { putParcelable("key_share_medal_info", MedalItem(imgLightUrl = gif.path)) })
            .requireView().findViewById<ImageView>(R.id.iv_medal_detail)
        idleUntil { medal.drawable is BitmapDrawable || medal.drawable is GifDrawable }
        assertTrue("${medal.drawable}", medal.drawable is BitmapDrawable)
    }

    /** Each balance row shows what is left by its pay type, and a missing expiry date as never expiring. */
    @Test
    fun courseBalanceRowsByPayType() {
        val list = arrayListOf(BalanceInfo("2030-01-01", "1", remainClasses = "3"), BalanceInfo(null, "4", remainPeriod = "30"))
        val dialog = CourseBalanceDetailDialog().open(Bundle().apply { putString("title", "芭蕾"); putParcelableArrayList("dataList", list) })
        val view = dialog.requireView()
        assertEquals("《芭蕾》", view.findViewById<TextView>(R.id.tv_title).text.toString())
        val rv = view.findViewById<RecyclerView>(R.id.rv_detail)
        val rows = (0 until 2).map { i -> rv.adapter!!.createViewHolder(rv, 0).also { rv.adapter!!.bindViewHolder(it, i) }.itemView }
        assertEquals("剩余：3.0课时", rows[0].findViewById<TextView>(R.id.tv_left).text.toString())
        assertEquals("有效期至：2030-01-01", rows[0].findViewById<TextView>(R.id.tv_date).text.toString())
        assertEquals("剩余：30天", rows[1].findViewById<TextView>(R.id.tv_left).text.toString())
        assertEquals("永久有效", rows[1].findViewById<TextView>(R.id.tv_date).text.toString())
    }

    /** Room cards cost 50 crystals each: with no crystals the buy button stays off and the shortfall shows. */
    @Test
    fun roomCardsNeedEnoughCrystals() {
        UserSession.instance.is_login = false
        val view = MyCardDialog().open().requireView()
        view.findViewById<View>(R.id.iv_plus).performClick()
        assertEquals("2", view.findViewById<TextView>(R.id.tv_buy_count).text.toString())
        assertEquals("100", view.findViewById<TextView>(R.id.tv_need_count).text.toString())
        assertFalse(view.findViewById<View>(R.id.btn_buy).isEnabled)
        assertTrue(view.findViewById<View>(R.id.tv_insufficient_balance).isVisible)
    }

    /** The ethnic-group wheel loads its entries from the app's assets and confirms the picked one with its number. */
    @Test
    fun ethnicGroupFromAssets() {
        var picked: Pair<String, Int>? = null
        val view = EthnicGroupSelectDialog().apply { setListener { label, value -> picked = label to value } }.open().requireView()
        val confirm = view.findViewById<View>(R.id.tv_confirm)
        repeat(40) { if (!confirm.hasOnClickListeners()) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } } // read on IO
        view.findViewById<WheelView>(R.id.wd_gender).setCurrentIndex(2)
        confirm.performClick()
        assertEquals("回族" to 3, picked)
    }

    /** A built confirm dialog closed by its cancel button and shown again still confirms. */
    @Test
    fun aConfirmDialogShownAgainStillConfirms() {
        var confirmed = false
        val dialog = ConfirmDialog.Builder(host).setConfirmListener { confirmed = true }.build()
        val tap = { id: Int -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); dialog.findViewById<View>(id).performClick() }
        dialog.show()
        tap(R.id.dialog_cancel)
        assertFalse(dialog.isShowing)
        dialog.show()
        tap(R.id.dialog_confirm)
        assertTrue(confirmed)
    }

    /** The self-closing dialogs close even when their time is up after the screen went to the background. */
    @Test
    fun selfClosingDialogsCloseAfterTheScreenStopped() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fm = controller.get().supportFragmentManager
        val portrait = ChangeScreenPortraitDialog().apply { show(fm, null) }
        val award = ReceiveTaskAwardDialog().apply { show(fm, null) }
        shadowOf(Looper.getMainLooper()).idle()
        controller.pause().stop().saveInstanceState(Bundle())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertFalse(portrait.isAdded)
        assertFalse(award.isAdded)
    }
}
