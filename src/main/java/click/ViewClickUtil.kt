package click

import android.os.SystemClock
import android.view.View

object ViewClickUtil {

    /** Sets a click listener that ignores a tap coming less than [debounceTime] ms after the last one it passed on. */
    fun setDebounceClick(view: View, debounceTime: Long, onClick: () -> Unit) {
        var lastClick = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (lastClick != 0L && now - lastClick < debounceTime) return@setOnClickListener
            lastClick = now
            onClick()
        }
    }
}
