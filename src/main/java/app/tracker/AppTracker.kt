/*
 * Stores tracking events per student in a local Room table and uploads them in batches to a
 * reporting service. It also runs an NTP client that supplies corrected timestamps. init must run
 * first: it starts the NTP client and opens the database in a coroutine, and until that coroutine
 * finishes eventDao is null, so cacheEvent and uploadManually do nothing to storage. All database
 * work runs on one IO scope and goes through a single Mutex. close releases the database and the
 * NTP client so that a later init can rebuild both.
 */
package app.tracker

import androidx.room.Room
import app.callback.NtpCallback
import app.ntp.NtpClient
import app.ntp.NtpConfig
import app.user.UserSession
import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.Gson
import com.valneria.itiaowu.AppContext
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.net.createExceptionHandler
import com.valneria.itiaowu.net.getQuickApiService
import com.valneria.itiaowu.tracker.data.TrackData
import com.valneria.itiaowu.tracker.data.TrackEvent
import com.valneria.itiaowu.tracker.db.AppDatabase
import com.valneria.itiaowu.tracker.db.Event
import com.valneria.itiaowu.tracker.db.EventDao
import com.valneria.itiaowu.utils.ILogHelper
import java.net.InetAddress
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object AppTracker {

    private const val TAG = "AppTracker"

    // 批量上传的大小
    private const val uploadBatchSize = 20

    // 定期同步时间
    private var job: Job? = null

    // ntp客户端
    private var ntpClient: NtpClient? = null

    // Room数据库实例
    private var database: AppDatabase? = null

    // EventDao
    private var eventDao: EventDao? = null

    /**
     * Computed on first read and then fixed, so later changes to the screen size are not
     * reflected.
     */
    val screenWidth: String by lazy {
        computeScreenWidth()
    }

    private fun computeScreenWidth(): String {
        return ScreenUtils.getScreenWidth().toString()
    }

    val screenHeight: String by lazy {
        computeScreenHeight()
    }

    private fun computeScreenHeight(): String {
        return ScreenUtils.getScreenHeight().toString()
    }

    val gson: Gson by lazy { createGson() }

    /**
     * The timeout is 15 * 1000 = 15,000 ms. If syncInterval uses the same unit, 20 * 60 * 1000 =
     * 1,200,000 ms is a 20-minute interval.
     */
    private val ntpConfig = NtpConfig.Builder()
    // ntp服务器域名列表
    .servers(
        arrayListOf(
            "ntp.aliyun.com",
            "ntp.ntsc.ac.cn",
            "s1a.time.edu.cn",
            "s1b.time.edu.cn",
            "time.ustc.edu.cn"
        )
    )
    // 超时时间（毫秒）
    .timeout(15 * 1000)
    // 自动同步间隔
    .syncInterval(20 * 60 * 1000L)
    // 重试次数
    .retryCount(3)
    // 自动重试
    .autoRetry(true)
    // 重试间隔
    .retryDelay(1000)
    .build()

    /**
     * Guards database, eventDao, job and ntpClient. Mutex is not reentrant, so code that already
     * holds it must not call withLock again directly.
     */
    private val mutex = Mutex()

    /**
     * SupervisorJob keeps one failed launch from cancelling the others. The handler also tries to
     * release the mutex; unlock throws when the mutex is not locked, and the empty catch absorbs
     * that.
     */
    private val scope = CoroutineScope(
        Dispatchers.IO +
            SupervisorJob() +
            createExceptionHandler {
                logError(it, TAG, "埋点操作异常")
                try {
                    mutex.unlock()
                } catch (_: Throwable) {
                }
            })

    /**
     * Only logs outcomes. The corrected time is read through ntpClient.now(), not from these
     * callbacks.
     */
    private val ntpListener = object : NtpCallback {
        override fun onConfigSet(params: NtpConfig) = Unit

        override fun onAddressError(
            address: InetAddress,
            e: Exception,
        ) {
            logError(e, "AppTracker", "ntp请求失败: ${address.hostAddress}")
        }

        override fun onTrueTime(trueTime: Date) = Unit

        override fun onRequestSuccess(address: InetAddress) {
            ILogHelper.info("AppTracker", "ntp请求成功：${address.hostAddress}")
        }

        override fun onInitSuccess(ntpResult: LongArray) {
            ILogHelper.info("AppTracker", "ntp初始化成功")
        }

        override fun onRequestStart(address: InetAddress) = Unit

        override fun onResult(ntpResult: LongArray) = Unit

        override fun onInitError(e: Exception) {
            logError(e, "AppTracker", "ntp时间初始化失败")
        }

        override fun onSyncError(t: Throwable) {
            logError(t, "AppTracker", "ntp sync错误")
        }

        override fun onHostResolved(
            ntpHost: String,
            ipList: List<InetAddress>,
        ) = Unit

        override fun onHostIp(ipHost: InetAddress) = Unit

        override fun onDeviceTime() {
            ILogHelper.info("AppTracker", "返回设备时间")
        }

        override fun onRequestFailed(e: Exception) {
            logError(e, "AppTracker", "ntp请求失败")
        }

        override fun onOffset(offset: Long) = Unit
    }

    private fun createGson(): Gson = Gson()

    /**
     * 确保全局唯一的ntp客户端应用
     */
    fun init() {
        // A client is built only on the first call or after close has cleared it. Any earlier sync
        // job is cancelled before the new one is stored.
        if (ntpClient == null) {
            job?.cancel()
            ntpClient = NtpClient(config = ntpConfig, listener = ntpListener)
            job = ntpClient?.start()
        }

        scope.launch {

            mutex.withLock {

                // Both checks run inside the lock, so repeated init calls build only one database
                // and one DAO.
                if (database == null) {
                    database =
                        Room.databaseBuilder(
                            AppContext.instance,
                            AppDatabase::class.java,
                            "app-database"
                        )
                            .build()
                    ILogHelper.info(TAG, "初始化Database成功")
                }
                if (eventDao == null) {
                    eventDao = database?.getEventDao()
                    ILogHelper.info(TAG, "初始化EventDao成功")
                }
            }
        }
    }

    fun uploadManually() {
        // The student id is read on the calling thread before launch. Events are then filtered by
        // the account that was active at the time of the call.
        val studentId = UserSession.instance.accountStudentId
        val trackEvent = TrackEvent()
        scope.launch {
            mutex.withLock {
                ILogHelper.info(TAG, "开始主动上传数据")
                val events = eventDao?.getPendingEvents(studentId) ?: arrayListOf()
                if (events.isEmpty()) {
                    ILogHelper.info(TAG, "主动上传数据：无可上传数据")
                    // Leaving the launch block from inside withLock still releases the mutex.
                    return@launch
                }
                uploadEvents(list = events, trackEvent)
            }
        }
    }

    /**
     * 关闭数据库
     */
    fun close() {
        // Runs under the lock, so writes queued earlier finish first. Any call after it sees a
        // null DAO and skips storage.
        scope.launch {
            mutex.withLock {
                database?.close()
                database = null
                eventDao = null
                job?.cancel()
                job = null
                // While ntpClient is null, currentTimeMillis falls back to the device clock.
                ntpClient = null
            }
        }
    }

    private fun uploadEvents(
        list: List<Event>,
        trackEvent: TrackEvent = TrackEvent()
    ) {
        // This handler overrides the scope's handler, so upload errors are only logged and do not
        // touch the mutex.
        scope.launch(createExceptionHandler { ex ->
            logError(ex, TAG, "上传失败")
        }) {
            ILogHelper.info(TAG, "提交埋点数据---开始，数量: ${list.size}")
            if (list.isEmpty()) {
                return@launch
            }
            val trackData = arrayListOf<TrackData>()
            list.forEach {
                // Each eventValue is JSON written by cacheEvent. If any row fails to parse, the
                // coroutine ends before anything is sent.
                trackData.add(gson.fromJson(it.eventValue, TrackData::class.java))
            }
            trackEvent.behaviorLogOnlyDTOS = trackData
            // The network call runs without the mutex held, so cacheEvent calls can proceed during
            // an upload.
            val ret = async { getQuickApiService().reportEvents(trackEvent) }.await()
            if (ret.isSuccess) {
                ILogHelper.info(TAG, "提交埋点数据---成功，数量: ${list.size}")
                // After a report, every event in the list gets state 1 on success or 2 on failure.
                list.forEach { it.eventState = 1 }
            } else {
                ILogHelper.info(TAG, "提交埋点数据---失败，数量: ${list.size}")
                list.forEach { it.eventState = 2 }
            }
            // States are written back before deleteCancelledEvents runs, and both run under the
            // lock.
            mutex.withLock {
                eventDao?.updateEvents(list)
                eventDao?.deleteCancelledEvents()
            }
        }
    }

    /**
     * 将事件写入数据库后，持久化
     * @param data 事件数据
     */
    fun cacheEvent(data: TrackData) {
        scope.launch {
            // Read outside the lock so the id matches the moment the event was queued.
            val studentId = UserSession.instance.accountStudentId
            mutex.withLock {
                // 写入Room数据库
                eventDao?.insertEvent(
                    Event().apply {
                        eventValue = gson.toJson(data)
                        this.createTime = data.insertTime
                        this.studentId = studentId
                    },
                )
                // 当前事件总数
                val currentEventCount = eventDao?.countPendingEvents(studentId) ?: 0
                // For example, with 19 pending events the insert makes the count 20, which meets
                // uploadBatchSize. A batch is then fetched and handed to uploadEvents.
                if (currentEventCount >= uploadBatchSize) {
                    // 批量上传
                    val events = eventDao?.getPendingEventsLimited(studentId) ?: arrayListOf()
                    // uploadEvents launches its own coroutine, which waits for this lock to be
                    // released before writing states. Calling it here therefore does not deadlock.
                    uploadEvents(list = events)
                }
                // The logged count is the value from before any upload, because the states change
                // only later in uploadEvents.
                ILogHelper.info(TAG, "当前需要上传的事件总数量：${currentEventCount}")
            }
        }
    }

    /**
     * @param pattern 展示时间的格式
     * @return 获取可展示的时间
     */
    fun formatTime(pattern: String = "yyyy-MM-dd HH:mm:ss"): String =
        LocalDateTime
            .ofInstant(Instant.ofEpochMilli(currentTimeMillis()), ZoneId.systemDefault())
            .format(DateTimeFormatter.ofPattern(pattern))

    /**
     * 当前时间戳的毫秒数
     */
    fun currentTimeMillis() = (ntpClient?.now() ?: Date()).time
}
