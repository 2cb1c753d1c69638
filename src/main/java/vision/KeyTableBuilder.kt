package vision

import android.os.SystemClock

/** The countdown back to the home page: every debounced click starts it again. */
object KeyTableBuilder {

    var startedAt = 0L
        private set

    fun reset() {
        startedAt = SystemClock.elapsedRealtime()
    }
}
