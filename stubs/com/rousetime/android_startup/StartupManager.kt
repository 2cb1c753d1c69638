// Stand-in for android-startup (com.rousetime.android_startup): runs the tasks after their
// dependencies, each on the thread it asks for; await() blocks until the waited-for tasks end.
package com.rousetime.android_startup

import android.content.Context
import android.os.SystemClock
import com.rousetime.android_startup.model.CostTimesModel
import com.rousetime.android_startup.model.StartupConfig
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class StartupManager(
    private val context: Context,
    private val startups: List<AndroidStartup<*>>,
    private val config: StartupConfig,
) {
    private val finished = startups.associate { it.javaClass to CountDownLatch(1) }
    private val awaited = CountDownLatch(startups.count { !it.callCreateOnMainThread() && it.waitOnMainThread() })
    private val left = AtomicInteger(startups.size)
    private val costs = Collections.synchronizedList(mutableListOf<CostTimesModel>())
    @Volatile
    private var mainThreadCost = 0L

    /**
     * No thread check here, whereas android-startup's start throws a StartupException when it is
     * not called on the main thread.
     */
    fun start() = apply {
        val executor = Executors.newCachedThreadPool()
        for (startup in sorted()) {
            if (startup.callCreateOnMainThread()) {
                val begin = SystemClock.elapsedRealtime()
                run(startup)
                mainThreadCost += SystemClock.elapsedRealtime() - begin
            } else {
                executor.execute { run(startup) }
            }
        }
        executor.shutdown()
    }

    fun await() {
        awaited.await(config.awaitTimeout, TimeUnit.MILLISECONDS)
    }

    private fun run(startup: AndroidStartup<*>) {
        startup.dependencies()?.forEach { finished[it]?.await() }
        val begin = System.currentTimeMillis()
        try {
            startup.create(context)
        } finally {
            costs.add(CostTimesModel(startup.javaClass.simpleName, begin, System.currentTimeMillis()))
            finished.getValue(startup.javaClass).countDown()
            if (!startup.callCreateOnMainThread() && startup.waitOnMainThread()) awaited.countDown()
            if (left.decrementAndGet() == 0) config.listener?.onCompleted(mainThreadCost, costs.toList())
        }
    }

    /** Dependencies first, otherwise in the order they were added. */
    private fun sorted(): List<AndroidStartup<*>> {
        val result = LinkedHashSet<AndroidStartup<*>>()
        fun visit(startup: AndroidStartup<*>) {
            if (startup in result) return
            // A dependency cycle recurses here until the stack overflows, and a dependency that
            // was never added is skipped, whereas android-startup's sort throws a StartupException
            // for both cases.
            startup.dependencies()?.forEach { dep -> startups.firstOrNull { it.javaClass == dep }?.let(::visit) }
            result.add(startup)
        }
        startups.forEach(::visit)
        return result.toList()
    }

    class Builder {
        private val startups = mutableListOf<AndroidStartup<*>>()
        private var config = StartupConfig.Builder().build()

        fun setConfig(config: StartupConfig) = apply { this.config = config }
        fun addStartup(startup: AndroidStartup<*>) = apply { startups.add(startup) }
        fun build(context: Context) = StartupManager(context, startups, config)
    }
}
