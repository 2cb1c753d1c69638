package com.valneria.itiaowu

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.SPUtils
import com.valneria.itiaowu.ui.SplashScreenActivity
import com.valneria.itiaowu.ui.account.EditPersonProfileActivity
import com.valneria.itiaowu.ui.home.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testsupport.TestBackend
import testsupport.useBackend
import java.io.File
import java.time.Duration
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext

/**
 * Walks the app by touch on a 360 × 740 dp phone held sideways, as the app is drawn (ImmersionStartup's design width, 812,
 * is a landscape phone's), with native graphics: from the launcher through the privacy dialog, sign-in and the child's
 * profile to home, past the first visit's guide and pop-ups, then one touch on each of home's controls and on each control
 * of the screens they open. On every screen and dialog each control (a view with a click listener, a text field) must have
 * a size, lie on the screen once scrolled to, take a touch at its centre and show a word or a shape; each text that shows
 * whole must differ from its background. The walk's own touches are real ones at the control's centre. Each screen's
 * views (id, place, size) and its picture are written to target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w740dp-h360dp-land")
class ScreenWalkTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val screens = ArrayList<Activity>()
    private val faults = LinkedHashSet<String>()
    private val out = File("target/screens").apply { mkdirs() }
    private var shots = 0
    // The stand-in's proxy and trust settings are the JVM's, while this test's graphics mode gives it a sandbox (and a
    // TestBackend) of its own: the next tests' sandbox keeps its server, so its settings are put back afterwards.
    private val settings = listOf("http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort",
        "javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword").associateWith { System.getProperty(it) }
    private val tls = SSLContext.getDefault()
    private val tlsSockets = HttpsURLConnection.getDefaultSSLSocketFactory()

    @After
    fun putTheBackendSettingsBack() {
        screens.forEach { it.finish() }
        shadowOf(Looper.getMainLooper()).idle()
        TestBackend.server.stop()
        settings.forEach { (key, value) -> if (value == null) System.clearProperty(key) else System.setProperty(key, value) }
        SSLContext.setDefault(tls)
        HttpsURLConnection.setDefaultSSLSocketFactory(tlsSockets)
    }

    @Test
    fun everyControlWithinTwoTouchesOfHomeIsShownAndTakesATouch() {
        SPUtils.getInstance().clear(true)
        useBackend(fresh = true)
        open(Intent(app, SplashScreenActivity::class.java).setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        settle()
        touch("btn_confirm") // the privacy dialog's 同意
        type("et_phone", "13900000000")
        touch("tv_get_code")
        type("et_verify_code", "123456")
        touch("fl_check")
        touch("btn_login")
        if (screens.last() is EditPersonProfileActivity) touch("tv_confirm")
        val home = screens.last()
        check(home is MainActivity) { "the walk did not reach home: ${screens.last()}" }
        repeat(20) { // the first visit's guide and pop-ups, each passed by its own control
            val dialogs = windows(home).drop(1)
            val next = if (dialogs.isEmpty()) home.window.decorView.findViewById<View>(R.id.view_next)?.takeIf { it.isShown }
                else dialogs.flatMap { controls(it) }.firstOrNull { c -> name(c) in closers || words(c).any { it in closeWords } }
            next?.let { touch(it) }
        }
        visit(home, deeper = true)
        println(faults.joinToString("\n", "faults:\n"))
        assertEquals("", faults.joinToString("\n"))
    }

    /** Touches each of the screen's controls in turn (but those that leave it); what opens is checked, then closed. */
    private fun visit(screen: Activity, deeper: Boolean) {
        for (control in controls(screen.window.decorView).filter { it.id != View.NO_ID }.map { name(it) }.distinct() - leavers) {
            if (screen.isFinishing || screens.last() != screen) return
            if (find(control, screen).let { !it.isShown || offPage(it) }) continue // hidden or paged away by an earlier touch
            val before = screens.size
            val dialogsBefore = windows(screen).drop(1).toSet()
            touch(control, on = screen)
            if (deeper && screens.size > before && windows(screens.last()).size == 1) visit(screens.last(), deeper = false)
            (windows(screens.last()).drop(1) - dialogsBefore).forEach { closeDialog(it) }
            while (screens.size > before) screens.removeAt(screens.size - 1).finish()
            settle()
        }
    }

    private val leavers = listOf("iv_back", "tv_back", "fl_back", "ll_back", "iv_close", "cl_sign_out", "fl_logout", "tv_sign_out")
    private val closers = listOf("iv_close", "tv_close", "btn_close", "view_close", "tv_cancel", "iv_cancel", "tv_know")
    private val closeWords = listOf("关闭", "取消", "我知道了", "知道了", "跳过")

    private fun words(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { words(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun open(intent: Intent) {
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        screens.add(activity)
    }

    /** Runs the main looper (and waits for background requests) until no screen opens or changes any more, then checks what shows. */
    private fun settle() {
        var quiet = 0
        var last = ""
        while (quiet < 15) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val next = shadowOf(app).nextStartedActivity
            if (next != null) { open(next); quiet = 0; continue }
            screens.removeAll { it.isFinishing || it.isDestroyed }
            val top = screens.lastOrNull() ?: return
            val now = windows(top).joinToString { tree(it) }
            if (now != last) { last = now; quiet = 0 } else { quiet++; Thread.sleep(20) }
        }
        inspect(screens.last())
    }

    private fun windows(a: Activity): List<View> = listOf(a.window.decorView) +
        ((a as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty().filterIsInstance<DialogFragment>().mapNotNull { it.dialog } +
            ShadowDialog.getShownDialogs().filter { it.isShowing && it.ownerActivity.let { o -> o == null || o == a } })
            .distinct().filter { it.isShowing }.map { it.window!!.decorView }

    private fun closeDialog(decor: View) {
        ShadowDialog.getShownDialogs().firstOrNull { it.window?.decorView == decor }?.dismiss()
    }

    private fun tree(v: View, depth: Int = 0): String = buildString {
        if (v.visibility != View.VISIBLE) return@buildString
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        append("  ".repeat(depth)).append(v.javaClass.simpleName).append(' ').append(name(v)).append(" @").append(at[0]).append(',').append(at[1])
            .append(' ').append(v.width).append('x').append(v.height)
        if (v is TextView && !v.text.isNullOrBlank()) append(" \"").append(v.text.toString().take(20)).append('"')
        append('\n')
        if (v is ViewGroup) for (i in 0 until v.childCount) append(tree(v.getChildAt(i), depth + 1))
    }

    private fun name(v: View) = if (v.id == View.NO_ID) "" else runCatching { app.resources.getResourceEntryName(v.id) }.getOrDefault("#${v.id}")

    /** The controls that show: views with a click listener, and text fields. */
    private fun controls(v: View): List<View> = when {
        v.visibility != View.VISIBLE -> emptyList()
        else -> listOfNotNull(v.takeIf { it.hasOnClickListeners() || it is EditText }) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { controls(v.getChildAt(it)) } else emptyList())
    }

    /** Records every control of [a]'s windows that is 0 px, off the screen once scrolled to, covered, or shows nothing; writes the screen out. */
    private fun inspect(a: Activity) {
        val label = a.javaClass.simpleName + windows(a).drop(1).joinToString("") { "+dialog" }
        val screen = Rect(0, 0, app.resources.displayMetrics.widthPixels, app.resources.displayMetrics.heightPixels)
        val min = (24 * app.resources.displayMetrics.density).toInt()
        val n = ++shots
        for ((i, root) in windows(a).withIndex()) {
            for (v in controls(root).filterNot { offPage(it) }) {
                val where = "$label: ${v.javaClass.simpleName} ${name(v)}"
                if (v.width == 0 || v.height == 0) { fault("$where is 0 px (${v.width}x${v.height})"); continue }
                val seen = Rect()
                if (!scrollTo(v, seen) || !seen.intersect(screen) || seen.width() < minOf(v.width, min) || seen.height() < minOf(v.height, min))
                    fault("$where lies off the screen (${seen.toShortString()} of ${v.width}x${v.height})")
                else hit(root, seen.exactCenterX(), seen.exactCenterY()).let { taker ->
                    // a view that fills its parent in front (a guide, an empty state) is one that code shows over the rest
                    if (taker == null || (taker != v && !isInside(taker, v) && !fills(taker)))
                        fault("$where is covered by ${taker?.javaClass?.simpleName} ${taker?.let { name(it) }}")
                }
                if (!shows(v) && colours(root, v) < 2) fault("$where shows no word or shape")
            }
            File(out, "%02d-%s-%d.txt".format(n, label, i)).writeText(tree(root))
            val picture = picture(root) ?: continue
            File(out, "%02d-%s-%d.png".format(n, label, i)).outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
            for (t in texts(root).filterNot { offPage(it) }) { // a text that shows leaves more than one colour where it is drawn
                val r = Rect()
                if (t.getGlobalVisibleRect(r) && r.width() == t.width && r.height() == t.height && colours(root, t, picture) < 2)
                    fault("$label: ${name(t)} \"${t.text}\" does not show against its background")
            }
        }
    }

    private fun fault(text: String) { if (faults.add(text)) println("FAULT $text") }

    /** In a pager's page that is not the one shown: reached by paging, not by a touch here. */
    private fun offPage(v: View): Boolean = generateSequence(v) { it.parent as? View }.any { page ->
        val pager = (page.parent as? androidx.recyclerview.widget.RecyclerView)?.parent as? androidx.viewpager2.widget.ViewPager2 ?: page.parent as? androidx.viewpager.widget.ViewPager
        pager != null && !page.getGlobalVisibleRect(Rect())
    }

    private fun fills(v: View) = v.layoutParams?.let { it.width == ViewGroup.LayoutParams.MATCH_PARENT && it.height == ViewGroup.LayoutParams.MATCH_PARENT } == true

    private fun texts(v: View): List<TextView> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v).filter { !it.text.isNullOrBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun isInside(v: View, parent: View): Boolean = generateSequence(v.parent as? View) { it.parent as? View }.any { it == parent }

    /** The view that a touch at window point ([x], [y]) reaches: the topmost clickable view there, as ViewGroup's dispatch finds it. */
    private fun hit(v: View, x: Float, y: Float): View? {
        if (v.visibility != View.VISIBLE) return null
        val r = Rect()
        if (!v.getGlobalVisibleRect(r) || !r.contains(x.toInt(), y.toInt())) return null
        if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) hit(v.getChildAt(i), x, y)?.let { return it }
        return v.takeIf { it.isClickable || it.isLongClickable || it.hasOnClickListeners() }
    }

    private fun shows(v: View): Boolean = v.background != null || (v is TextView && (!v.text.isNullOrBlank() || !v.hint.isNullOrBlank())) ||
        (v is ImageView && v.drawable != null) || (v is ViewGroup && (0 until v.childCount).any { v.getChildAt(it).visibility == View.VISIBLE && shows(v.getChildAt(it)) })

    /** How many colours [v]'s visible part has in the window's picture. */
    private fun colours(root: View, v: View, picture: Bitmap? = picture(root)): Int {
        val r = Rect()
        if (picture == null || !v.getGlobalVisibleRect(r) || !r.intersect(0, 0, picture.width, picture.height)) return 0
        return (r.left until r.right).flatMap { x -> (r.top until r.bottom).map { y -> picture.getPixel(x, y) } }.toSet().size
    }

    private fun picture(root: View): Bitmap? = if (root.width == 0 || root.height == 0) null
        else Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }

    private fun find(id: String, on: Activity): View {
        val res = app.resources.getIdentifier(id, "id", app.packageName)
        return windows(on).reversed().firstNotNullOfOrNull { w -> controls(w).firstOrNull { it.id == res } ?: w.findViewById<View>(res) }
            ?: error("no view $id on ${on.javaClass.simpleName}")
    }

    /** Scrolls [v] into view and puts its visible part (window coordinates) in [seen]; false if none of it shows. */
    private fun scrollTo(v: View, seen: Rect): Boolean {
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        return v.getGlobalVisibleRect(seen)
    }

    private fun touch(id: String, on: Activity = screens.last()) = touch(find(id, on))

    /** A real touch (down, up) at the control's centre, scrolled to first; it must reach the control. */
    private fun touch(v: View) {
        val id = name(v)
        println("> touch ${v.javaClass.simpleName} $id ${words(v).joinToString()}")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click debounce
        val r = Rect()
        check(v.width > 0 && v.height > 0 && scrollTo(v, r)) { "$id can't be touched: ${v.width}x${v.height}" }
        val root = v.rootView
        val taker = hit(root, r.exactCenterX(), r.exactCenterY())
        check(taker == v || (taker != null && isInside(taker, v))) { "a touch on $id reaches ${taker?.let { name(it) }}" }
        val t = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0))
        settle()
    }

    private fun type(id: String, text: String) {
        touch(id)
        (find(id, screens.last()) as EditText).setText(text)
        settle()
    }
}
