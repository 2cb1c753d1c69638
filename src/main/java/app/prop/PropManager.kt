/*
 * Manages props loaded onto a stage as bundles, keyed by a Long prop id. Changing requests (add,
 * remove, replace, value and visibility changes) are wrapped as Command objects and given to post,
 * and handleCommand later dispatches each one by type. UNIT commands run a closure that looks up
 * the handle at that moment. Two shared maps hold the state: handles maps a prop id to its stage
 * handle, and propValues keeps each loaded prop's props map so the refresh methods can reapply
 * scene-dependent settings. Getters skip the queue and read through PropEngine directly.
 */
package app.prop

import command.Command
import command.CommandType
import enums.CameraFacing
import enums.InputType
import engine.PropEngine
import com.valneria.itiaowu.utils.ILogHelper
import model.FrameInfo

/**
 * Prop 管理：add/remove/replace 及属性设置请求经 [post] 入队，由 [handleCommand] 逐条执行；
 * 读取类方法(getDoubleValue / getRawValue 系列)不入队，直接查询。
 */
class PropManager : PropBase() {

    fun getDoubleArray(propId: Long, propName: String): DoubleArray? {
        // Returns null both when the id has no handle and when the engine's value is not a
        // DoubleArray; the FloatArray and String getters below behave the same way.
        return getRawValue(propId, propName, DoubleArray::class.java) as? DoubleArray
    }

    fun getFloatArray(propId: Long, propName: String): FloatArray? {
        return getRawValue(propId, propName, FloatArray::class.java) as? FloatArray
    }

    fun getString(propId: Long, propName: String): String? {
        return getRawValue(propId, propName, String::class.java) as? String
    }

    fun removeProp(frameInfo: FrameInfo) {
        post(Command(CommandType.REMOVE, frameInfo))
    }

    fun replaceProp(frameInfo: FrameInfo, frameInfo2: FrameInfo) {
        post(Command(CommandType.REPLACE, frameInfo, frameInfo2))
    }

    // 先清除旧值再写入字节数据，两步在同一个延迟任务中执行。
    fun setBytesValue(propId: Long, propName: String, rgb: ByteArray, width: Int, height: Int) {
        // The handle is looked up when the command runs, not when it is posted, so a prop removed
        // by an earlier command is silently skipped; every UNIT command below works the same way.
        post(Command(CommandType.UNIT, null, null) {
            handles[propId]?.let { handle ->
                defer {
                    PropEngine.clearValue(handle, propName)
                    PropEngine.setBytes(handle, propName, rgb, width, height)
                }
            }
        })
    }

    fun setVisible(propId: Long, visible: Boolean) {
        post(Command(CommandType.UNIT, null, null) {
            handles[propId]?.let { handle ->
                if (visible) {
                    stage.show(handle)
                } else {
                    stage.unload(handle)
                }
            }
        })
    }

    fun setPropValue(propId: Long, propName: String, obj: Any) {
        post(Command(CommandType.UNIT, null, null) {
            handles[propId]?.let { handle ->
                applyValue(handle, propName, obj)
            }
        })
    }

    fun queuePropValue(propId: Long, propName: String, obj: Any) {
        post(Command(CommandType.UNIT, null, null) {
            handles[propId]?.let { handle ->
                defer {
                    // Unlike setPropValue, which calls applyValue directly inside the command,
                    // this variant wraps the call in defer.
                    applyValue(handle, propName, obj)
                }
            }
        })
    }

    fun clearProp(propId: Long, propName: String) {
        post(Command(CommandType.UNIT, null, null) {
            handles[propId]?.let { handle ->
                defer {
                    PropEngine.clearValue(handle, propName)
                }
            }
        })
    }

    fun getRawValue(propId: Long, propName: String, clazz: Class<*>): Any? {
        // When the id has no handle, the result is null and the engine is not called.
        handles[propId]?.let { return PropEngine.getRawValue(it, propName, clazz) }
        return null
    }

    fun getDoubleValue(propId: Long, propName: String): Double {
        // Uses the primitive double class; a missing prop and a non-Double result both become 0.0,
        // so callers cannot tell either case from a stored zero.
        return getRawValue(propId, propName, Double::class.javaPrimitiveType!!) as? Double ?: 0.0
    }

    fun applyPropDefaults(handle: Int, frameInfo: FrameInfo) {
        // Branches on the propType entry of the props map. Types 1, 5 and 10 set fixed or
        // scene-derived values. Any other type, including a missing propType, copies every entry
        // of frameInfo.values instead.
        val props = frameInfo.props as LinkedHashMap<String, Any>
        if (props["propType"] == 1) {
            applyValue(handle, "is3DFlipH", 1)
            applyValue(handle, "isFlipTrack", 1)
            applyValue(handle, "isFlipLight", 1)
            // Only when the follow key is present, the deferred block writes follow and its
            // inverse to the three fix-axis flags and to fix_rotation. Follow true gives follow
            // 1.0 and all four fix values 0.0; follow false gives follow 0.0 and all four fix
            // values 1.0.
            if (frameInfo.values.containsKey("{\"thing\":\"<global>\",\"param\":\"follow\"}")) {
                defer {
                    applyValue(handle, "{\"thing\":\"<global>\",\"param\":\"follow\"}", if (frameInfo.values["{\"thing\":\"<global>\",\"param\":\"follow\"}"] as Boolean) 1.0 else 0.0)
                    applyValue(handle, "{\"thing\":\"<global>\",\"param\":\"is_fix_x\"}", if (frameInfo.values["{\"thing\":\"<global>\",\"param\":\"follow\"}"] as Boolean) 0.0 else 1.0)
                    applyValue(handle, "{\"thing\":\"<global>\",\"param\":\"is_fix_y\"}", if (frameInfo.values["{\"thing\":\"<global>\",\"param\":\"follow\"}"] as Boolean) 0.0 else 1.0)
                    applyValue(handle, "{\"thing\":\"<global>\",\"param\":\"is_fix_z\"}", if (frameInfo.values["{\"thing\":\"<global>\",\"param\":\"follow\"}"] as Boolean) 0.0 else 1.0)
                    applyValue(handle, "fix_rotation", if (frameInfo.values["{\"thing\":\"<global>\",\"param\":\"follow\"}"] as Boolean) 0.0 else 1.0)
                }
            }
        } else if (props["propType"] == 5) {
            applyValue(handle, "rotation_mode", scene.rotationMode.toDouble())
            applyValue(handle, "bg_align_type", 1)
        } else if (props["propType"] == 10) {
            if (props.containsKey("is_flip_points")) {
                // Gives 1.0 if the input is an external image or video, or if the back camera is
                // in use. For example, the back camera gives 1.0 for any input type; 0.0 needs all
                // three checks to fail.
                applyValue(handle, "is_flip_points", if (scene.inputType == InputType.EXTERNAL_INPUT_TYPE_IMAGE || scene.inputType == InputType.EXTERNAL_INPUT_TYPE_VIDEO || scene.cameraFacing == CameraFacing.CAMERA_BACK) 1.0 else 0.0)
            }
            if (props.containsKey("is3DFlipH")) {
                applyValue(handle, "is3DFlipH", 1.0)
            }
            if (props.containsKey("force_portrait")) {
                // The stored Int is passed on unchanged.
                applyValue(handle, "force_portrait", props["force_portrait"] as Int)
            }
        } else {
            for (that in frameInfo.values) {
                applyValue(handle, that.key, that.value)
            }
        }
    }

    // 对所有已加载的 prop 重新施加旋转模式与 flip 状态。
    fun refreshLayerStates() {
        // Reads propType from the props map stored in propValues, so only ids loaded through
        // loadProp or swapProp are refreshed; props of other types are left alone.
        for ((key, num) in handles) {
            val handle = num
            val frameInfo = propValues[key]
            if (frameInfo != null) {
                if (frameInfo["propType"] == 5) {
                    applyValue(handle, "rotation_mode", scene.rotationMode.toDouble())
                } else if (frameInfo["propType"] == 10 && frameInfo.containsKey("is_flip_points")) {
                    applyValue(handle, "is_flip_points", if (scene.inputType == InputType.EXTERNAL_INPUT_TYPE_IMAGE || scene.inputType == InputType.EXTERNAL_INPUT_TYPE_VIDEO || scene.cameraFacing == CameraFacing.CAMERA_BACK) 1.0 else 0.0)
                }
            }
        }
    }

    // 仅对 segment prop 重新施加旋转模式，比 [refreshLayerStates] 窄：不重复施加 video-with-mask 的 flip。
    fun refreshRotationMode() {
        for ((key, num) in handles) {
            val handle = num
            val frameInfo = propValues[key]
            if (frameInfo != null && frameInfo["propType"] == 5) {
                applyValue(handle, "rotation_mode", scene.rotationMode.toDouble())
            }
        }
    }

    override fun handleCommand(command: Command) {
        when (command.type) {
            // ADD, REMOVE and REPLACE use the frames supplied by addProp, removeProp and
            // replaceProp; any other type is ignored.
            CommandType.ADD -> loadProp(command.frame!!)
            CommandType.REMOVE -> unloadProp(command.frame!!)
            CommandType.REPLACE -> swapProp(command.frame!!, command.second!!)
            CommandType.UNIT -> command.action?.invoke()
            else -> {}
        }
    }

    fun addProp(frameInfo: FrameInfo) {
        post(Command(CommandType.ADD, frameInfo))
    }

    fun loadProp(frameInfo: FrameInfo) {
        val bundle = frameInfo.bundle!!
        val loadBundle = stage.loadBundle(bundle.root, bundle.path)
        // A stage handle of zero or below means failure. Nothing is recorded, so later commands
        // for this id find no handle.
        if (loadBundle <= 0) {
            ILogHelper.warn(tag, "load Prop bundle failed bundle path:" + bundle.path)
            return
        }
        handles[frameInfo.id] = loadBundle
        // This props map is what refreshLayerStates and refreshRotationMode read later.
        propValues[frameInfo.id] = frameInfo.props!! as LinkedHashMap<String, Any>
        if (frameInfo.visible) {
            stage.show(loadBundle)
        }
        // Defaults are applied after the visibility step on every successful load.
        applyPropDefaults(loadBundle, frameInfo)
    }

    fun unloadProp(frameInfo: FrameInfo) {
        // An id with no handle makes this a no-op.
        val remove = handles[frameInfo.id]
        if (remove != null) {
            stage.release(remove)
            handles.remove(frameInfo.id)
            propValues.remove(frameInfo.id)
        }
    }

    // 同一 bundle 路径时复用已加载的句柄，否则释放旧句柄并加载新 bundle。
    fun swapProp(frameInfo: FrameInfo, frameInfo2: FrameInfo) {
        val bundlePath = frameInfo.bundle!!.path
        val bundle = frameInfo2.bundle!!
        if (bundlePath == bundle.path) {
            // On the same path, the existing handle moves from the old id to the new id without
            // reloading, and visibility and defaults come from the new frame. If the old id has no
            // handle, nothing is loaded.
            handles[frameInfo.id]?.let { handle ->
                handles.remove(frameInfo.id)
                propValues.remove(frameInfo.id)
                handles[frameInfo2.id] = handle
                propValues[frameInfo2.id] = frameInfo2.props!! as LinkedHashMap<String, Any>
                if (frameInfo2.visible) {
                    stage.show(handle)
                } else {
                    stage.unload(handle)
                }
                applyPropDefaults(handle, frameInfo2)
            }
            return
        }
        // The new bundle is loaded before the old handle is released. The old handle is released
        // and removed even when this load fails, so a failed replace leaves neither prop
        // registered.
        val loadBundle = stage.loadBundle(bundle.root, bundle.path)
        handles[frameInfo.id]?.let { handle2 ->
            stage.release(handle2)
            handles.remove(frameInfo.id)
            propValues.remove(frameInfo.id)
        }
        if (loadBundle <= 0) {
            ILogHelper.warn(tag, "load Prop bundle failed bundle path:" + bundle.path)
            return
        }
        handles[frameInfo2.id] = loadBundle
        propValues[frameInfo2.id] = frameInfo2.props!! as LinkedHashMap<String, Any>
        if (frameInfo2.visible) {
            stage.show(loadBundle)
        }
        applyPropDefaults(loadBundle, frameInfo2)
    }
}
