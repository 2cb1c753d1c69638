// Stand-in for the FaceUnity core's bundle loader and item params (FaceUnity SDK; no effects here): a bundle file that exists gets a handle, params are kept per handle.
package engine

import java.io.File

object PropEngine {
    private var next = 1
    private val values = HashMap<Int, MutableMap<String, Any>>()
    val shown = HashSet<Int>()

    fun loadBundle(root: String, path: String): Int {
        if (!File(root, path).exists() && !File(path).exists()) return 0
        return next++.also { values[it] = LinkedHashMap() }
    }

    fun show(handle: Int) { shown.add(handle) }
    fun unload(handle: Int) { shown.remove(handle) }
    fun release(handle: Int) { shown.remove(handle); values.remove(handle) }
    fun setValue(handle: Int, name: String, value: Any) { values[handle]?.put(name, value) }
    fun clearValue(handle: Int, name: String) { values[handle]?.remove(name) }
    fun setBytes(handle: Int, name: String, bytes: ByteArray, width: Int, height: Int) = setValue(handle, name, bytes)
    fun getRawValue(handle: Int, name: String, clazz: Class<*>): Any? = values[handle]?.get(name)
}
