// Stand-in for the FaceUnity core's single-feature controller (FaceUnity SDK; no effects here): registers a feature under a new handle and keeps the params, switch and size it is sent.
package settings

import listener.TickListener
import model.FrameInfo

open class BaseSettingsPage {
    private var nextHandle = 1L
    private val values = HashMap<Long, MutableMap<String, Any>>()
    val enabled = HashMap<Long, Boolean>()

    private fun of(handle: Long) = values.getOrPut(handle) { LinkedHashMap() }

    fun H(state: FrameInfo, listener: TickListener) {
        val handle = nextHandle++
        of(handle).putAll(state.values)
        enabled[handle] = state.visible
        listener.onTick(handle)
    }

    fun N(handle: Long, enable: Boolean) { enabled[handle] = enable }
    fun S(handle: Long, key: String, value: Any) { of(handle)[key] = value }
    fun O(handle: Long, key: String, value: Any) = S(handle, key, value)
    fun Q(handle: Long, key: String, value: Any) = S(handle, key, value)
    fun h(handle: Long, key: String, value: String) = S(handle, key, value)
    fun j(handle: Long, key: String) { of(handle).remove(key) }
    fun P(handle: Long, params: Map<String, Any>) = of(handle).putAll(params)
    fun R(handle: Long, options: Map<String, Any>) = of(handle).putAll(options)
    fun n(handle: Long, key: String) = (of(handle)[key] as? Number)?.toDouble()
    fun o(handle: Long, key: String) = of(handle)[key] as? DoubleArray
    fun p(handle: Long, key: String) = of(handle)[key] as? FloatArray
    fun q(handle: Long, key: String) = of(handle)[key] as? String

    open fun applyState(frameInfo: FrameInfo) {}
    fun handleState(id: Long, type: Int, block: () -> Unit) = block()
    fun applyParams(params: Map<String, Any>) = P(-1, params)
    open fun onSizeChanged(rect: FrameInfo) {}
    fun runOnSize(width: Int, height: Int, block: () -> Unit) { if (width > 0 && height > 0) block() }
    fun setDouble(key: String, value: Double) = S(-1, key, value)
}
