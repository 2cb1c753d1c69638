// Shared test setup: the backend stand-in (stubs/backend) as the JVM's HTTP and HTTPS proxy, and the main-looper waits the tests repeat.
package testsupport

import android.os.Looper
import backend.BackendServer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.nio.file.Path
import java.nio.file.Paths
import java.security.KeyStore
import java.time.Duration
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

object TestBackend {
    private var running: BackendServer? = null

    /** The stand-in, started on first use (once a JVM) with the http, https and trust-store settings pointing at it. */
    val server: BackendServer get() = running ?: restart()

    /** Starts a new stand-in with the seeded store (stubs/backend/data/store.json, or [data]'s), for a test that counts on its values. */
    fun restart(data: Path = Paths.get("stubs/backend/data")): BackendServer {
        running?.stop()
        return BackendServer(0, data).also { s ->
            running = s
            mapOf("http.proxyHost" to "127.0.0.1", "http.proxyPort" to "${s.port()}", "https.proxyHost" to "127.0.0.1",
                "https.proxyPort" to "${s.httpsPort()}", "javax.net.ssl.trustStore" to "${s.trustStore()}",
                "javax.net.ssl.trustStorePassword" to "changeit").forEach { (key, value) -> System.setProperty(key, value) }
            // The platform's HTTPS (HttpsURLConnection, as Glide's loads use) keeps the trust it read when the app first
            // started, before these settings: hand it one made from them.
            val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(null as KeyStore?) }
            SSLContext.setDefault(SSLContext.getInstance("TLS").apply { init(null, trust.trustManagers, null) })
            HttpsURLConnection.setDefaultSSLSocketFactory(SSLContext.getDefault().socketFactory)
        }
    }

    /** Runs [block] with the stand-in down (its open connections closed, so every request fails), then starts a fresh one. */
    fun <T> offline(block: () -> T): T {
        server.stop()
        running = null
        try {
            return block()
        } finally {
            restart()
        }
    }
}

/**
 * Runs the main looper until [done] holds or 15 s have passed (background requests answer meanwhile). A [step], where given,
 * is clock time let pass before each check, for a wait on a timer, a player or a layout frame.
 */
fun idleUntil(step: Duration? = null, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    fun check(): Boolean {
        step?.let { shadowOf(Looper.getMainLooper()).idleFor(it) }
        return done()
    }
    while (!check() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Runs the main looper for about two seconds of clock and wall time, for a screen whose requests end in no one value to wait on. */
fun settle() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }

/** The latest toast's text: the platform text, or the message view's for a styled toast (showDefaultToast and the like). */
fun latestToastText(): String? = ShadowToast.getTextOfLatestToast()
    ?: ShadowToast.getLatestToast()?.view?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString()

/** PictureSelector's DoubleUtils keeps the clock time of its last open across tests while each test's clock starts again, so it would take the next open for a double tap: set it far back. */
fun letThePickerOpen() = com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").run { isAccessible = true; setLong(null, -1000L) }

/** The screen started next, once the clock has run on for it. */
fun nextScreen(): android.content.Intent {
    var next: android.content.Intent? = null
    idleUntil(Duration.ofMillis(100)) { next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }
    return next!!
}
