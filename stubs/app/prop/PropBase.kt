// Stand-in for the FaceUnity core's prop-container controller base (FaceUnity SDK; no effects here): commands run in order on the caller's thread, deferred GL work at once.
package app.prop

import command.Command
import engine.PropEngine
import enums.CameraFacing
import enums.InputType

abstract class PropBase {
    val tag: String = javaClass.simpleName
    val handles = LinkedHashMap<Long, Int>()
    val propValues = LinkedHashMap<Long, LinkedHashMap<String, Any>>()
    val stage = PropEngine
    val scene = Scene()
    private val queue = ArrayDeque<Command>()
    private var running = false

    class Scene {
        var rotationMode = 0
        var inputType = InputType.EXTERNAL_INPUT_TYPE_NONE
        var cameraFacing = CameraFacing.CAMERA_FRONT
    }

    fun post(command: Command) {
        queue.add(command)
        if (running) return
        running = true
        while (queue.isNotEmpty()) handleCommand(queue.removeFirst())
        running = false
    }

    fun defer(block: () -> Unit) = block()
    fun applyValue(handle: Int, name: String, value: Any) = PropEngine.setValue(handle, name, value)
    abstract fun handleCommand(command: Command)
}
