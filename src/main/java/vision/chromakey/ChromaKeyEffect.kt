/*
 * Controls a chroma-key session. Each property setter stores its value and sends it to the session
 * under a parameter key, while segment data and scale/center placement go through runOrDefer to
 * the shared segment renderer. createState snapshots the key color, thresholds, enabled flag and
 * position into a FrameInfo. Until a setter runs, the initial values live only in the fields,
 * because Kotlin property initializers bypass setters.
 */
package vision.chromakey

import app.session.Session
import model.BundlePath
import model.Color2
import model.FrameInfo
import model.Point2
import render.Position
import render.SegmentRenderer
import services.AppServices

class ChromaKeyEffect(bundlePath: BundlePath) : Session(bundlePath) {

    private val engine: SegmentRenderer = AppServices.getInstance().getSegmentRenderer()

    var bgra: Boolean = false
        set(value) {
            field = value
            setValue("is_bgra", if (value) 1.0 else 0.0)
        }

    var useTemplate = 0.0
        set(value) {
            field = value
            setValue("is_use_template", value)
        }

    var keyColor = Color2(0.0, 255.0, 0.0)
        set(value) {
            field = value
            setValue("key_color", value.toParamValue())
            // Re-apply the stored thresholds, if any, after the key color changes
            getDouble("chroma_thres")?.let { chromaThreshold = it.toDouble() }
            getDouble("chroma_thres_T")?.let { chromaThresholdT = it.toDouble() }
            getDouble("alpha_L")?.let { alphaL = it.toDouble() }
        }

    var chromaThreshold = 0.5
        set(value) {
            field = value
            setValue("chroma_thres", value)
        }

    var chromaThresholdT = 0.3
        set(value) {
            field = value
            setValue("chroma_thres_T", value)
        }

    var alphaL = 0.66
        set(value) {
            field = value
            setValue("alpha_L", value)
        }

    var scale: Double = 1.0
        set(value) {
            field = value
            // The scale and center setters each send the full coordinate, reading the other part
            // from its current field, so either change produces a complete scale, x, y triple.
            runOrDefer("coordinate") {
                engine.setCoordinate(handle, value, center.x, center.y)
            }
        }

    var center = Point2(0.5, 0.5)
        set(value) {
            field = value
            runOrDefer("coordinate") {
                engine.setCoordinate(handle, scale, value.x, value.y)
            }
        }

    fun sendBgSegment(data: ByteArray, len: Int, format: Int) {
        runOrDefer("createBgSegment") {
            engine.createBgSegment(handle, data, len, format)
        }
    }


    fun sendSafeAreaSegment(data: ByteArray, len: Int, format: Int) {
        // Turns on is_use_template before the segment is queued; removeSafeAreaSegment turns it
        // off the same way.
        this.useTemplate = 1.0;
        runOrDefer("createSafeAreaSegment") {
            engine.createSafeAreaSegment(handle, data, len, format)
        }
    }

    override val channel: SegmentRenderer get() = engine

    fun removeBgSegment() {
        runOrDefer("removeBgSegment") {
            engine.removeBgSegment(handle)
        }
    }


    fun removeSafeAreaSegment() {
        this.useTemplate = 0.0;
        runOrDefer("removeSafeAreaSegment") {
            engine.removeSafeAreaSegment(handle)
        }
    }

    override fun createState(): FrameInfo {
        return FrameInfo(context, collectParams(), isEnabled, Position(scale, center.x, center.y))
    }

    override fun collectParams(): LinkedHashMap<String, Any> {
        // LinkedHashMap keeps this insertion order. The bgra and template flags are left out, and
        // position is passed separately in createState.
        val paramMap = LinkedHashMap<String, Any>()
        paramMap["key_color"] = keyColor.toParamValue()
        paramMap["chroma_thres"] = chromaThreshold
        paramMap["chroma_thres_T"] = chromaThresholdT
        paramMap["alpha_L"] = alphaL
        return paramMap
    }
}
