/*
 * Lets a caller observe each step of NtpClient's start and sync: host lookup, per-address
 * requests, the stored offset, first-sync success or failure, and whether now() used true or
 * device time.
 */
package app.callback

import app.ntp.NtpConfig
import java.net.InetAddress
import java.util.Date

/** NtpClient 的同步过程回调 */
interface NtpCallback {
    fun onConfigSet(params: NtpConfig)
    fun onHostResolved(ntpHost: String, ipList: List<InetAddress>)
    fun onHostIp(ipHost: InetAddress)
    fun onRequestStart(address: InetAddress)
    fun onRequestSuccess(address: InetAddress)
    fun onAddressError(address: InetAddress, e: Exception)
    fun onRequestFailed(e: Exception)
    fun onOffset(offset: Long)
    fun onResult(ntpResult: LongArray)
    fun onInitSuccess(ntpResult: LongArray)
    fun onInitError(e: Exception)
    fun onSyncError(t: Throwable)
    fun onTrueTime(trueTime: Date)
    fun onDeviceTime()
}
