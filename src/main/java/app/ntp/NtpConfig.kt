/*
 * Holds NtpClient's settings as read-only values, built through Builder's chained setters.
 */
package app.ntp

/** NtpClient 的服务器列表、超时（毫秒）、同步间隔与重试设置 */
class NtpConfig(
    val servers: List<String>,
    val timeout: Int,
    val syncInterval: Long,
    val retryCount: Int,
    val autoRetry: Boolean,
    val retryDelay: Int,
) {
    class Builder {
        /**
         * Defaults give no servers, so every sync fails until servers is set, and no automatic
         * retries.
         */
        private var servers: List<String> = emptyList()
        private var timeout = 5000
        /**
         * 20 × 60 × 1000 = 1,200,000 ms, twenty minutes between syncs.
         */
        private var syncInterval = 20 * 60 * 1000L
        private var retryCount = 0
        private var autoRetry = false
        private var retryDelay = 1000

        fun servers(servers: List<String>) = apply { this.servers = servers }
        fun timeout(timeout: Int) = apply { this.timeout = timeout }
        fun syncInterval(syncInterval: Long) = apply { this.syncInterval = syncInterval }
        fun retryCount(retryCount: Int) = apply { this.retryCount = retryCount }
        fun autoRetry(autoRetry: Boolean) = apply { this.autoRetry = autoRetry }
        fun retryDelay(retryDelay: Int) = apply { this.retryDelay = retryDelay }
        fun build() = NtpConfig(servers, timeout, syncInterval, retryCount, autoRetry, retryDelay)
    }
}
