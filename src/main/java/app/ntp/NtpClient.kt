/*
 * Keeps a clock offset from NTP servers and applies it in now(). start launches an IO coroutine
 * that runs sync, retries after failures and then sleeps for the sync interval, looping until the
 * returned Job is cancelled. sync tries hosts and their addresses in order, stops at the first
 * reply with an offset, and stores it in the volatile field that now() reads from any thread.
 */
package app.ntp

import app.callback.NtpCallback
import java.net.InetAddress
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.apache.commons.net.ntp.NTPUDPClient

/** NTP 校时：按 config 的服务器顺序取时间偏移，定期重新同步；未同步成功前 now() 返回设备时间 */
class NtpClient(private val config: NtpConfig, private val listener: NtpCallback) {

    @Volatile
    private var offset: Long? = null

    fun now(): Date {
        val offset = offset ?: return Date().also { listener.onDeviceTime() }
        return Date(System.currentTimeMillis() + offset).also { listener.onTrueTime(it) }
    }

    fun start(): Job = CoroutineScope(Dispatchers.IO).launch {
        listener.onConfigSet(config)
        while (isActive) {
            var retries = 0
            // sync runs first, so retries count only after a failure; with autoRetry on and
            // retryCount 2, up to three attempts run, the first two failures each followed by
            // retryDelay ms.
            while (!sync() && config.autoRetry && retries++ < config.retryCount) {
                delay(config.retryDelay.toLong())
            }
            // Waits the full interval whether the sync succeeded or not.
            delay(config.syncInterval)
        }
    }

    private fun sync(): Boolean {
        val client = NTPUDPClient()
        client.setDefaultTimeout(Duration.ofMillis(config.timeout.toLong()))
        try {
            for (host in config.servers) {
                val ipList = try {
                    InetAddress.getAllByName(host).toList()
                } catch (e: Exception) {
                    listener.onRequestFailed(e)
                    continue
                }
                listener.onHostResolved(host, ipList)
                for (ip in ipList) {
                    listener.onHostIp(ip)
                    listener.onRequestStart(ip)
                    try {
                        val info = client.getTime(ip).apply { computeDetails() }
                        // A reply with no offset moves on to the next address with no error
                        // callback; a missing delay counts as 0.
                        val result = longArrayOf(info.offset ?: continue, info.delay ?: 0)
                        listener.onRequestSuccess(ip)
                        if (offset == null) listener.onInitSuccess(result)
                        offset = result[0]
                        listener.onOffset(result[0])
                        listener.onResult(result)
                        return true
                    } catch (e: Exception) {
                        listener.onAddressError(ip, e)
                    }
                }
            }
        } finally {
            // Runs on every exit, including the early return on success.
            client.close()
        }
        val e = Exception("no NTP server answered")
        // An offset from an earlier success is kept, so now() goes on using it after a failed
        // sync.
        if (offset == null) listener.onInitError(e) else listener.onSyncError(e)
        return false
    }
}
