/*
 * Session registers itself with a channel and forwards enable, attribute, value, option and string
 * changes to it, each tagged with the handle. From connect until the first tick, or between
 * startBatch and flushBatch, calls are stored in pendingCalls by key instead of being sent, so a
 * later call with the same key replaces an earlier one and only the last runs. The tick listener
 * stores the tick as the handle, drains the map, clears batching and drains again.
 */
package app.session

import model.BundlePath
import model.FrameInfo
import listener.TickListener
import settings.BaseSettingsPage
import java.util.concurrent.ConcurrentHashMap

abstract class Session(val context: BundlePath) {
    @Volatile
    private var batching = false
    /**
     * Stays -1 until the first tick. Deferred closures read handle when they run, not when they
     * are queued, so they send the tick's value.
     */
    var handle: Long = -1L
        private set

    private val pendingCalls = ConcurrentHashMap<String, () -> Unit>()

    private val tickListener = object : TickListener {
        override fun onTick(tick: Long) {
            // This must come before the drain, because the queued closures read handle when
            // invoked.
            handle = tick

            // Runs every call that was deferred while batching
            pendingCalls.forEach { (key, function) ->
                pendingCalls.remove(key)
                function.invoke()
            }

            batching = false

            // Sends any call that was queued while the loop above was finishing
            pendingCalls.forEach { (key, function) ->
                pendingCalls.remove(key)
                function.invoke()
            }
        }
    }

    private var enabled = true
    var isEnabled: Boolean
        get() = enabled
        set(value) {
            if (value != enabled) {
                enabled = value
                if (batching) {
                    // The closure reads isEnabled at run time. For example, true to false to true
                    // while batching queues under "enable" twice, and the flush sends only true.
                    pendingCalls["enable"] = {
                        channel.N(handle, isEnabled)
                    }
                } else channel.N(handle, enabled)
            }
        }

    abstract val channel : BaseSettingsPage
    abstract fun collectParams(): LinkedHashMap<String, Any>

    fun setAttribute(key: String, value: Any) {
        if (batching)
            pendingCalls[key] = {
                channel.S(handle, key, value)
            }
        else {
            channel.S(handle, key, value)
        }
    }

    /**
     * Runs the function now, or defers it under the key while batching.
     */
    fun runOrDefer(
        key: String,
        function: () -> Unit) {
        // Every setter shares this one map, so the same key passed to setAttribute and then
        // setValue during a batch keeps only the later call.
        if (batching) pendingCalls[key] = function
        else function.invoke()
    }

    fun setOptionalString(
        key: String,
        value: String?,
    ) {
        if (batching) {
            // A null value queues the clear call j and any other value queues h. Both use the same
            // key, so the later one wins.
            if (value == null) pendingCalls[key] = {
                channel.j(handle, key)
            }
            else pendingCalls[key] = {
                channel.h(handle, key, value)
            }
        } else {
            if (value == null) channel.j(handle, key)
            else channel.h(handle, key, value)
        }
    }

    /**
     * Starts deferring calls until the batch is flushed.
     */
    fun startBatch() {
        batching = true
    }

    /**
     * Collects the state used to register this session.
     */
    open fun createState(
    ): FrameInfo {
        return FrameInfo(
            context,
            collectParams(),
            isEnabled
        )
    }

    /**
     * Runs all deferred calls and ends batching.
     */
    fun flushBatch() {
        pendingCalls.forEach { (key, function) ->
            pendingCalls.remove(key)
            function.invoke()
        }
        batching = false
    }

    /**
     * Registers the session with the channel; calls are deferred until the first tick.
     */
    fun connect() {
        // Batching starts before H so that calls made after connect wait for the tick that
        // supplies the handle.
        startBatch()
        channel.H(
            createState(),
            tickListener
        )
    }

    fun setProperty(key: String, value: Any) {
        // This shares setValue's key slot, so mixing the two under one key during a batch keeps
        // only the later call.
        setValue(key, value)
    }

    fun setValue(key: String, value: Any) {
        if (batching) {
            pendingCalls[key] = {
                channel.O(handle, key, value)
            }
        } else {
            channel.O(handle, key, value)
        }
    }

    fun setParams(key: String, params: LinkedHashMap<String, Any>) {
        if (batching) {
            // The key is used only to pick the slot in pendingCalls and is not passed to P. The
            // closure holds the same params object, so changes made to it before the flush are
            // what gets sent.
            pendingCalls[key] = {
                channel.P(handle, params)
            }
        } else {
            channel.P(handle, params)
        }
    }

    fun setOption(key: String, value: Any) {
        if (batching) {
            pendingCalls[key] = {
                channel.Q(handle, key, value)
            }
        } else {
            channel.Q(handle, key, value)
        }
    }

    fun setOptions(key: String, options: LinkedHashMap<String, Any>) {
        if (batching) {
            pendingCalls[key] = {
                channel.R(handle, options)
            }
        } else {
            channel.R(handle, options)
        }
    }

    /**
     * Reads are never deferred, so before the first tick they go to the channel with handle -1.
     */
    fun getDouble(key: String) = channel.n(handle, key)

    fun getDoubleArray(key: String) = channel.o(handle, key)

    fun getFloatArray(key: String) = channel.p(handle, key)

    fun getString(key: String) = channel.q(handle, key)
}
