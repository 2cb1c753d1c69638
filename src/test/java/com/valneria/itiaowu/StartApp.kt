package com.valneria.itiaowu

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.valneria.itiaowu.ui.SplashScreenActivity
import com.valneria.itiaowu.ui.account.EditPersonProfileActivity
import com.valneria.itiaowu.ui.account.LoginActivity
import com.valneria.itiaowu.ui.home.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.TestBackend
import java.time.Duration

/**
 * The start command (README): `mvn -B -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dphone=13900000000 -Dcode=123456]`.
 * Starts the app from its launcher under Robolectric with the backend stand-in, prints what each
 * screen shows, agrees to the privacy policy and, given a phone number and SMS code, signs in (saving the
 * child's profile form on a first sign-in) and reaches the home screen; a refused sign-in (a wrong code) ends the run
 * with the login screen's answer.
 * Surefire's default run leaves it out (its name does not end in Test). The stand-in's SMS code is
 * the "smsCode" of stubs/backend/data/store.json.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    private val app get() = RuntimeEnvironment.getApplication()
    private val screens = ArrayList<Activity>()
    private val shown = HashMap<Activity, String>()
    private var toast: String? = null

    @Test
    fun start() {
        TestBackend.server
        open(Intent(app, SplashScreenActivity::class.java).setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        settle()
        tap("btn_confirm") // the privacy dialog's 同意
        val phone = System.getProperty("phone") ?: return
        type("et_phone", phone)
        tap("tv_get_code")
        type("et_verify_code", System.getProperty("code").orEmpty())
        tap("fl_check") // 我已阅读并同意
        tap("btn_login")
        if (screens.lastOrNull() is LoginActivity) { println("\n== sign-in refused: $toast"); return } // a wrong code: nothing to retry
        if (screens.lastOrNull() is EditPersonProfileActivity) tap("tv_confirm") // first sign-in: save the child's profile as shown
        check(screens.lastOrNull() is MainActivity) { "signed in, but the home screen did not open" }
    }

    private fun open(intent: Intent) {
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        println("\n== ${activity.javaClass.simpleName}")
        screens.add(activity)
    }

    /** Runs the main looper (and waits for background requests) until no screen changes any more. */
    private fun settle() {
        var quiet = 0
        while (quiet < 20) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(app).nextStartedActivity
            if (next != null) { open(next); quiet = 0; continue }
            screens.filter { it.isFinishing || it.isDestroyed }.forEach { println("   (${it.javaClass.simpleName} closed)"); screens.remove(it) }
            ShadowToast.getLatestToast()?.let { t -> (ShadowToast.getTextOfLatestToast() ?: texts(t.view).joinToString()).let { if (it != toast) { toast = it; println("   toast: $it") } } }
            val top = screens.lastOrNull() ?: return
            val now = (listOf(top.window.decorView) + dialogs(top)).flatMap { texts(it) }.joinToString(" | ")
            if (now != shown[top]) { shown[top] = now; println("   $now"); quiet = 0 } else { quiet++; Thread.sleep(20) }
        }
    }

    private fun dialogs(a: Activity) = (a as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
        .filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }

    private fun texts(v: View?): List<String> = when {
        v == null || v.visibility != View.VISIBLE -> emptyList()
        v is EditText -> listOf(if (v.text.isNullOrEmpty()) "[${v.hint ?: ""}]" else "[${v.text}]")
        v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(id: String): View {
        val res = app.resources.getIdentifier(id, "id", app.packageName)
        val top = screens.last()
        return (dialogs(top) + top.window.decorView).firstNotNullOfOrNull { it.findViewById<View>(res) }
            ?: error("no view $id on ${top.javaClass.simpleName}")
    }

    private fun tap(id: String) {
        println("   > tap $id")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click debounce
        find(id).performClick()
        settle()
    }

    private fun type(id: String, text: String) {
        println("   > type $text into $id")
        (find(id) as EditText).setText(text)
        settle()
    }
}
