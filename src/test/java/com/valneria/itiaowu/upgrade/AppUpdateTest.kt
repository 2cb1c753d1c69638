package com.valneria.itiaowu.upgrade

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.dialog.ConfirmDialog
import com.valneria.itiaowu.R
import com.valneria.itiaowu.entity.UpdateInfo
import com.valneria.itiaowu.ui.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.idleUntil
import testsupport.logIn
import testsupport.settle
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    private fun info(isBrand: String, url: String?) = UpdateInfo("修复问题", "1", null, null, isBrand, null, true, null, url, "2.3.1", null)

    private fun FragmentActivity.showUpgrade(info: UpdateInfo): AppUpgradeDialog {
        val dialog = AppUpgradeDialog().apply { arguments = Bundle().apply { putParcelable("key_app_update_info", info) } }
        dialog.show(supportFragmentManager, "upgrade")
        settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click debounce
        dialog.requireView().findViewById<TextView>(R.id.tv_update).performClick()
        settle()
        return dialog
    }

    /** In-app update: the home screen downloads the APK from the CDN with progress, then offers to install it. */
    @Test
    fun theApkIsDownloadedThenInstalled() {
        val server = logIn()
        val apk = ByteArray(50_000) { it.toByte() }
        server.file("http://video.example.test/app/itiaowu-2.3.1.apk", apk)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = home.showUpgrade(info("0", "http://video.example.test/app/itiaowu-2.3.1.apk"))
        val install = { (ShadowDialog.getLatestDialog() as? ConfirmDialog)?.takeIf { it.isShowing } }
        idleUntil { install()?.findViewById<TextView>(R.id.dialog_content)?.text == "安装包下载完成，是否立即安装？" }
        assertEquals("下载完成", dialog.requireView().findViewById<TextView>(R.id.tv_download_progress).text.toString())
        install()!!.getPositiveButton().performClick()
        settle()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("application/vnd.android.package-archive", started.type)
    }

    /** A brand-store update opens the app store's page for this app. */
    @Test
    fun aBrandUpdateOpensTheAppStore() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.showUpgrade(info("1", null))
        assertEquals("market://details?id=com.valneria.itiaowu", shadowOf(host).nextStartedActivity.dataString)
    }
}
