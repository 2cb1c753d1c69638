package app.errors

import java.io.IOException

/**
 * Keeps the first connect failure and the most recent one; later failures are added as suppressed.
 */
class RouteException(
    firstConnectException: IOException
) : RuntimeException(firstConnectException) {

    val firstException = firstConnectException
    var lastException: IOException = firstConnectException
        private set

    fun addConnectException(e: IOException) {
        // Every later failure is attached to the first, so its stack trace lists all attempts.
        firstException.addSuppressed(e)
        lastException = e
    }
}
