/*
 * Drives the camera preview, face-effect processing and video recording for one GLSurfaceView, and
 * reads processed frames back into bitmaps for other code. initRenderer runs authentication,
 * builds the CameraRenderer and VideoRecorder, and installs the surface callbacks. Each frame
 * comes in through onFrameAvailable, which feeds the recorder once it is prepared and, while a
 * session or recording is active, copies the frame into a half-size bitmap for the two shared
 * flows. The flags sessionActive, recording and prepared are shared between the public controls,
 * the recorder callbacks and the frame path. release, or onDestroy when release has not run yet,
 * tears everything down.
 */
package com.valneria.itiaowu.faceunity.util

import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import auth.AuthListener
import auth.KeyTableBuilder
import beauty.BeautyModule
import com.blankj.utilcode.util.FileUtils
import com.valneria.itiaowu.AppContext
import com.valneria.itiaowu.utils.ILog
import com.valneria.itiaowu.utils.ILogHelper
import core.AppRuntime
import core.FaceCore
import core.FaceTracker
import device.DeviceInfo
import effect.EffectHandle
import entity.CameraConfig
import entity.CameraFrame
import entity.FrameData
import entity.OutputData
import enums.CameraFacing
import enums.CameraSource
import enums.ImageRotation
import enums.ProcessorType
import facerender.FaceRenderer
import frame.FrameListener
import gles.GlUtils
import app.helpers.showDefaultToast
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.SurfaceCallback
import processor.FaceProcessor
import program.OesDrawer
import program.TextureDrawer
import record.VideoCallback
import record.VideoRecorder
import rendering.CameraRenderer
import app.dance.scoring.DanceScorer

/**
 * Bitmap emits run in lifecycleScope, so pending emits stop when that scope ends; as a lifecycle
 * observer, onDestroy releases the instance if release was not already called.
 */
class FaceUnityUtil(
    lifecycleScope: LifecycleCoroutineScope
) : DefaultLifecycleObserver {

    private val tag = FaceUnityUtil::class.java.simpleName

    // 是否前置摄像头
    private var frontCamera = true
    /**
     * Created with the instance and released or reset in release, not on surface loss.
     */
    val faceCore: FaceCore = FaceCore.create()
    val renderKit: FaceTracker = FaceTracker.create()
    /**
     * Lazily built and kept, so repeated reads return the same callback bound to this instance.
     */
    val cameraCallback by lazy {
        CameraFrameCallback(this)
    }
    /**
     * Fed only while sessionActive is true; with one extra buffer slot and DROP_OLDEST an emit
     * never suspends, and a slow collector sees only the newest bitmap.
     */
    val bitmapFlowLazy: MutableSharedFlow<Bitmap> by lazy {
        MutableSharedFlow<Bitmap>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }
    /**
     * Fed only while recording and prepared are both true, with the same drop-oldest buffering as
     * bitmapFlowLazy.
     */
    val bitmapFlow =
        MutableSharedFlow<Bitmap>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    val processorType: ProcessorType
        get() = ProcessorType.FACE_PROCESSOR
    private var beautyEnabled = true
    /**
     * Passed to the CameraRenderer in initRenderer, so the renderer always opens the CAMERA1
     * source.
     */
    fun createCameraConfig(): CameraConfig {
        return CameraConfig().setCameraSource(CameraSource.CAMERA1)
    }

    /**
     * Sets paused so that resumeRenderer only resumes a renderer paused here.
     */
    fun pauseRenderer() {
        renderer?.pause()
        paused = true
    }

    fun onRecordPathSet(path: String?) {

    }

    fun onRecordEvent(event: String?, type: String) {

    }

    /**
     * Draws the texture into a temporary offscreen framebuffer, reads the pixels, and returns a
     * bitmap at half size and flipped upright. It issues GLES20 calls, so it needs a current GL
     * context on the calling thread; the caller's viewport and bindings are restored before
     * return.
     */
    fun readFrameToBitmap(
        textureId: Int,
        texMatrix: FloatArray,
        mvpMatrix: FloatArray,
        width: Int,
        height: Int,
        isOES: Boolean
    ): Bitmap {

        // Storage of width by height RGBA is allocated with no initial data and becomes the colour
        // target of the framebuffer below.
        val fboTex = IntArray(1)
        GLES20.glGenTextures(1, fboTex, 0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, fboTex[0])
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glTexImage2D(
            GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA,
            width, height, 0,
            GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null
        )

        // 创建 FBO
        val fbo = IntArray(1)
        // Binding the new framebuffer sends the following clear and draw into fboTex instead of
        // the screen.
        GLES20.glGenFramebuffers(1, fbo, 0)
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fbo[0])
        GLES20.glFramebufferTexture2D(
            GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
            GLES20.GL_TEXTURE_2D, fboTex[0], 0
        )

        // 渲染纹理
        val viewport = IntArray(4)
        // The viewport is saved here and restored after the read, so the surface's later drawing
        // keeps its own size.
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, viewport, 0)
        GLES20.glViewport(0, 0, width, height)
        GLES20.glClearColor(0f, 0f, 0f, 0f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)

        // Drawers are created on first use and cached; onSurfaceCreated clears them, so the first
        // readback on a new surface builds new ones.
        if (isOES) {
            (oesDrawer ?: OesDrawer().also { oesDrawer = it }).draw(textureId, texMatrix, mvpMatrix)
        } else {
            (textureDrawer ?: TextureDrawer().also { textureDrawer = it }).draw(textureId, texMatrix, mvpMatrix)
        }


        // 读取像素
        val buffer = ByteBuffer.allocateDirect(width * height * 4)
        // Four bytes per pixel in R, G, B, A order, as glReadPixels writes them for GL_RGBA and
        // GL_UNSIGNED_BYTE.
        buffer.order(ByteOrder.LITTLE_ENDIAN)
        // Blocks until the draw above has completed before the pixels are read.
        GLES20.glFinish()
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer)
        GlUtils.checkGlError("glReadPixels")
        // The read leaves the position at the start again, so copyPixelsFromBuffer below copies
        // from byte 0.
        buffer.rewind()

        // 恢复 GL 状态
        GLES20.glViewport(viewport[0], viewport[1], viewport[2], viewport[3])
        // The texture and framebuffer are unbound and deleted on every call, so each readback
        // allocates and frees its own GL objects.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
        GLES20.glDeleteTextures(1, fboTex, 0)
        GLES20.glDeleteFramebuffers(1, fbo, 0)

        // --- 用 Matrix 垂直翻转并缩小一半 ---
        val tempBitmap =
            Bitmap.createBitmap(
                width,
                height,
                Bitmap.Config.ARGB_8888
            )
        // The raw RGBA bytes map straight onto ARGB_8888's in-memory byte layout.
        tempBitmap.copyPixelsFromBuffer(buffer)

        val scale = 0.5f
        val matrix = android.graphics.Matrix()

        // 垂直翻转
        matrix.preScale(scale, -scale)
        // The scale of 0.5 by -0.5 halves both sides and flips rows, turning glReadPixels'
        // bottom-up rows right way up; for example a 720 by 1280 view yields a 360 by 640 bitmap.
        // Passing false skips filtering.
        val mirroredBitmap = Bitmap.createBitmap(
            tempBitmap,
            0,
            0,
            tempBitmap.width,
            tempBitmap.height,
            matrix,
            false
        )
        // Only the full-size copy is recycled; the caller owns the returned bitmap.
        tempBitmap.recycle()

        return mirroredBitmap
    }

    /**
     * Sets the flags first, then creates the renderer and the recorder, and marks the instance
     * initialized. It also clears destroyed, so a later onDestroy releases again.
     */
    fun initRenderer(
        surfaceView: GLSurfaceView,
        isMirror: Boolean = false,
        isBeauty: Boolean = true,
        isFrontCamera: Boolean = true
    ) {
        destroyed = false

        frontCamera = isFrontCamera
        beautyEnabled = isBeauty
        // Runs before the CameraRenderer is created, so the runtime is initialized with its key
        // before any frame is processed.
        initAuth()

        mirrored = isMirror
        mSurfaceView = surfaceView
        renderer =
            CameraRenderer(
                surfaceView,
                createCameraConfig(),
                surfaceListener
            )

        // DEVICE_NAME must be filled before applyNexusTransform, which compares against it.
        DEVICE_LEVEL = DeviceInfo.getDeviceLevel()
        DEVICE_NAME = DeviceInfo.getDeviceName()

        applyNexusTransform()

        // Its callbacks arrive through videoListener, which drives the prepared flag and the video
        // listener.
        videoRecorder =
            VideoRecorder(
                AppContext.instance,
                videoListener
            )
        initialized = true
    }

    /**
     * Hands the recovered key table and an AuthCallback to AppRuntime; results come back only as
     * log lines in AuthCallback.
     */
    fun initAuth() {
        val appContext = AppContext.instance
        val key = KeyTableBuilder.recoverTable()
        val authCallback = AuthCallback()
        AppRuntime.initialize(appContext, key, authCallback)
    }

    fun onStart() {
    }

    fun onStop() {
    }


    fun setSegmentBackground(segmentBgPath: String) {

    }

    /**
     * Cancels any pending init job and clears sessionActive so no further readbacks start, then
     * stops the renderer and processor and releases the tracker, core and effect handles. Setting
     * destroyed stops onDestroy from running this a second time.
     */
    fun release() {
        initJob?.cancel()
        sessionActive = false
        renderer?.pause()
        renderer?.onDestroy()
        processor?.stop()
        renderKit.release()
        faceCore.reset()
        effectHandleA?.release()
        effectHandleB?.release()
        effectHandleA = null
        effectHandleB = null

        destroyed = true
    }

    /**
     * Does nothing unless pauseRenderer ran first.
     */
    fun resumeRenderer() {
        if (paused) {
            renderer?.resume()
            paused = false
        }
    }

    /**
     * While sessionActive is true each frame with a texture is read back and emitted on
     * bitmapFlowLazy.
     */
    fun onAnimStart() {
        sessionActive = true
    }

    fun onAnimEnd() {
        sessionActive = false
    }

    /**
     * Readbacks for bitmapFlow start only once the recorder has also reported prepared; the
     * recorder itself is fed on prepared alone.
     */
    fun startRecordingSession() {
        recordStartTime = 0L
        recording = true
    }

    fun stopRecordingSession() {
        recording = false
    }

    /**
     * Holds the latest surface and view sizes from onSurfaceChanged and onCameraFrame, which
     * onFrameAvailable uses to build the front camera's matrix.
     */
    private val surfaceListener = object : SurfaceCallback {
        private var surfaceWidth = 0f
        private var surfaceHeight = 0f
        private var viewWidth = 0f
        private var viewHeight = 0f

        override fun onSurfaceCreated() {
            // Cached drawers are dropped so the next readback on this surface creates its own.
            oesDrawer = null
            textureDrawer = null
            // Stored in initJob so release can cancel it; the scorer engine is initialized only
            // when beauty was enabled in initRenderer.
            initJob = CoroutineScope(Dispatchers.IO).launch {
                async {
                    ILogHelper.info("initTime", "ata sdk初始化-start")
                    if (beautyEnabled) {
                        DanceScorer.initEngine()
                    }
                    ILogHelper.info("initTime", "ata sdk初始化-end")
                }.await()
                ILogHelper.info("initTime", "FaceUnity初始化-end")
                // The completion callback runs on the main thread, and only after the async
                // block's await has returned.
                withContext(Dispatchers.Main) {
                    recordCallback?.invoke()
                }
            }
            ILogHelper.info("initTime", "surfaceCreate 3333")
        }

        override fun onSurfaceDestroyed() {

        }

        override fun onSurfaceReleased() {

        }

        // Only the sizes are stored here; the matrix using them is rebuilt on each front-camera
        // frame.
        override fun onSurfaceChanged(width: Int, height: Int) {
            surfaceWidth = width.toFloat()
            surfaceHeight = height.toFloat()
            ILogHelper.info(tag, "surfaceWidth: $surfaceWidth, surfaceHeight: $surfaceHeight")
        }

        // Records the frame's view size for readback and the matrix, and applies the
        // device-specific front-camera rotation before the frame is processed.
        override fun onCameraFrame(frame: CameraFrame?) {
            if (frame != null) {
                viewWidth = frame.viewWidth.toFloat()
                viewHeight = frame.viewHeight.toFloat()
                fixFrontCameraOrientation(frame)
                if (cameraPosition == 1) {
                    frame.renderTarget = null
                }
            }
        }

        // Feeds each processed frame to the recorder and the bitmap flows; nothing is done when no
        // face info or texture id above 0 is present.
        override fun onFrameAvailable(outputData: OutputData, frameData: FrameData) {
            if (frontCamera) {
                // Only for the front camera: a matrix from the surface and view sizes, turned 90
                // degrees about Z, replaces the frame's MVP matrix, which the readback below then
                // uses.
                val matrix = GlUtils.createTextureMatrix(
                    surfaceWidth,
                    surfaceHeight,
                    viewWidth,
                    viewHeight
                )
                Matrix.rotateM(
                    matrix,
                    0,
                    90f,
                    0f,
                    0f,
                    1f
                ) // 绕 Z 轴旋转 90 度
                frameData.setMvpMatrix(matrix)
            }
            val faceInfo = outputData.getFaceInfo()
            if (faceInfo != null) {
                if (faceInfo.getTextureId() > 0) {
                    // Frames are sent to the recorder only between onPrepared and
                    // onRecordFinished.
                    if (prepared) {
                        videoRecorder?.recordFrame(
                            faceInfo.getTextureId(),
                            frameData.getTexMatrix(),
                            GlUtils.DEFAULT_MVP_MATRIX,
                            if (frontCamera) {
                                // The recorder receives a rotation of 90 for the front camera and
                                // 0 otherwise, together with the default MVP matrix rather than
                                // the frame's.
                                90
                            } else {
                                0
                            }
                        )
                    }


                    // The readback is a full GPU-to-CPU copy, so it runs only while a session is
                    // active or a recording is being fed frames.
                    if (sessionActive || recording && prepared) {
                        val bitmap =
                            readFrameToBitmap(
                                faceInfo.getTextureId(),
                                frameData.getTexMatrix(),
                                frameData.getMvpMatrix(),
                                viewWidth.toInt(),
                                viewHeight.toInt(),
                                false
                            )

                        // The flags are checked again when the coroutine runs, so a flag cleared
                        // in between skips that emit. One bitmap instance goes to both flows when
                        // both are fed; the recording's flow only while the recorder is prepared.
                        lifecycleScope.launch {
                            if (recording && prepared) {
                                bitmapFlow.emit(bitmap)
                            }
                            if (sessionActive) {
                                bitmapFlowLazy.emit(bitmap)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 视频录制回调接口
     */
    interface VideoRecordListener {

        /**
         * 文件不存在
         */
        fun onFileNotExist() {}

        /**
         * 视频准备完成
         */
        fun onVideoReady(videoFile: File) {
        }

        /**
         * 准备完成
         */
        fun onPrepared() {}
    }

    /**
     * Receives ready, missing-file and prepared events from videoListener; null means those events
     * are dropped.
     */
    private var videoRecordListener: VideoRecordListener? = null

    fun setOnVideoRecordListener(listener: VideoRecordListener) {
        videoRecordListener = listener
    }

    private val videoListener = object : VideoCallback {
        override fun onRecordProgress(time: Long?) {

        }

        override fun onRecordFinished(file: File?) {
            // Cleared first, so frames stop going to the recorder and to bitmapFlow as soon as
            // recording ends.
            prepared = false
            // True only when stopRecorder was called with cancel = true; that file is then deleted
            // and no listener callback is made.
            if (recordingActive) {
                recordingActive = false
                // 提前取消时，删除目前已录制文件
                CoroutineScope(Dispatchers.IO).launch {
                    // A failed delete is swallowed; the cancelled file may then remain on disk.
                    runCatching { FileUtils.delete(file) }
                }
                ILogHelper.info(
                    "FaceUnityUtil",
                    "视频播放出错或者主动退出录制，停止录制，删除已录制文件"
                )
            } else {
                // A null or missing file is reported as onFileNotExist rather than onVideoReady.
                if (file != null && file.exists()) {
                    videoRecordListener?.onVideoReady(file)
                } else {
                    videoRecordListener?.onFileNotExist()
                }
            }
        }

        // From here on the frame path feeds the recorder, and bitmapFlow too if
        // startRecordingSession has run.
        override fun onPrepared() {
            prepared = true
            videoRecordListener?.onPrepared()
        }
    }
    /**
     * Set by stopRecorder and read once in onRecordFinished to tell a cancelled recording from a
     * finished one.
     */
    var recordingActive = false

    /**
     * Only the value 1 is acted on, in onCameraFrame, where it clears the frame's render target.
     */
    private var cameraPosition: Int = 0


    private var renderer: CameraRenderer? = null
    private var videoRecorder: VideoRecorder? = null
    private var oesDrawer: OesDrawer? = null
    private var textureDrawer: TextureDrawer? = null

    /**
     * SDK 初始化完成回调
     */
    private var recordCallback: (() -> Unit)? = null
    /**
     * Cancelled in release; it covers the whole engine setup started in onSurfaceCreated.
     */
    private var initJob: Job? = null
    /**
     * Guards onDestroy against a second release after an explicit one.
     */
    private var destroyed = false

    fun setRecordStopListener(listener: () -> Unit) {
        recordCallback = listener
    }

    /**
     * SDK 鉴权回调
     */
    class AuthCallback : AuthListener {
        /**
         * Only logs: every code is logged at info level, and 10000 is logged again as an error.
         */
        override fun onAuthInfo(code: Int, msg: String) {
            ILog.i("FURenderManager", "相芯科技sdk鉴权code: $code")
            if (code == 10000) {
                ILog.e("FURenderManager", "相芯科技sdk鉴权失败")
            }
        }

        override fun onAuthError(code: Int, errMsg: String) {
            ILog.e("FURenderManager", "相芯科技sdk鉴权code: $code")
        }
    }

    /**
     * The init callback is cleared before release, so a pending initialization no longer reaches
     * the listener.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        recordCallback = null
        if (!destroyed) {
            release()
        }
        ILogHelper.info(
            tag,
            "onDestroy"
        )
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        ILogHelper.info(
            tag,
            "onPause"
        )
    }

    /**
     * Calls the renderer's own onResume on every resume, independent of the paused flag used by
     * resumeRenderer.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        renderer?.onResume()
        ILogHelper.info(
            tag,
            "onResume"
        )
    }

    fun onRecordInfo(reason: String?, type: String) {

    }

    /**
     * Needs both the recorder and the renderer, so it works only after initRenderer; that also
     * guarantees mSurfaceView is set. A non-empty path records to that path, otherwise the
     * recorder chooses the file.
     */
    fun startRecord(path: String? = null, force: Boolean = false) {
        if (videoRecorder != null && renderer != null) {
            ILogHelper.info(
                "FaceUnityUtil",
                "开始录制：width: 1280, height: 720, previewWidth: ${renderer!!.camera.previewWidth}, previewHeight: ${renderer!!.camera.previewHeight}}"
            )
            if (!path.isNullOrEmpty()) {
                // The sizes resolve to 1280 wide and 720 high for the front camera, and 720 wide
                // and 1280 high otherwise.
                videoRecorder!!.startRecordToPath(
                    mSurfaceView,
                    if (frontCamera) 1280.coerceAtLeast(720) else 1280.coerceAtMost(720),
                    if (frontCamera) 1280.coerceAtMost(720) else 1280.coerceAtLeast(720),
                    path
                )
                return
            }
            videoRecorder!!.startRecord(
                mSurfaceView,
                if (frontCamera) 1280.coerceAtLeast(720) else 1280.coerceAtMost(720),
                if (frontCamera) 1280.coerceAtMost(720) else 1280.coerceAtLeast(720)
            )
            return
        }
        // The only feedback when startRecord is called before initRenderer.
        showDefaultToast("相机初始化错误，无法录制")
    }

    /**
     * The flag is set before stopRecord so it is in place for onRecordFinished; stopping with
     * cancel = true makes that callback delete the file.
     */
    fun stopRecorder(cancel: Boolean = false) {
        recordingActive = cancel
        videoRecorder?.stopRecord()
    }

    /**
     * Bundle and makeup paths are relative and joined with the platform File.separator;
     * DEVICE_LEVEL and DEVICE_NAME are filled in by initRenderer.
     */
    companion object {
        @JvmField
        var DEVICE_LEVEL = 1
        var DEVICE_NAME: String = ""

        var BUNDLE_AI_FACE: String = "model" + File.separator + "ai_face_processor.bundle"

        @JvmField
        var BUNDLE_FACE_BEAUTY =
            "graphics" + File.separator + "face_beautification.bundle"
        @JvmField
        var BUNDLE_AI_HUMAN: String = "model" + File.separator + "ai_human_processor.bundle"
        @JvmField
        var BUNDLE_LANDMARKSS: String = "effect" + File.separator + "landmarks.bundle"

        var BUNDLE_BG_SEG_CUSTOM: String =
            ("effect" + File.separator) + "segment" + File.separator + "bg_segment.bundle"

        @JvmField
        val makeupDir = "makeup" + File.separator
        @JvmField
        var colorSetupJson: String =
            makeupDir + "color_setup.json"
        @JvmField
        var configJsonDir: String = makeupDir + "config_json" + File.separator
        @JvmField
        var combinationBundleDir: String =
            makeupDir + "combination_bundle" + File.separator
        @JvmField
        var itemBundleDir: String =
            makeupDir + "item_bundle" + File.separator


        @JvmField
        var defaultEnabled: Boolean = true

        @JvmField
        var debugMode = false

        const val previewScale = 0.95f
    }

    /**
     * Forwards the enabled state to the renderer; errors are ignored.
     */
    private val renderListener = object : FaceRenderer.RenderEvents {
        override fun onStateChanged(enabled: Boolean) {
            renderer?.setEnabled(enabled)
        }

        override fun onStateError(errorCode: Int) {

        }
    }

    private var processor: FaceProcessor? = null
    private var effectHandleA: EffectHandle? = null
    private var effectHandleB: EffectHandle? = null
    private var beautyModule: BeautyModule? = null
    private var paused = false
    private var frameListener: FrameListener? = null
    private var mirrored = false

    /**
     * Volatile so a write from the recorder callbacks is seen by the frame path that reads it.
     */
    @Volatile
    private var prepared = false
    private lateinit var mSurfaceView: GLSurfaceView
    var initialized = false

    /**
     * Read by the frame path together with prepared to decide whether bitmapFlow is fed.
     */
    private var recording = false
    private var recordStartTime = 0L
    private var sessionActive = false

    fun isRecording(): Boolean {
        return recording
    }

    /**
     * Sends preview and capture bytes alike to the owner's frameListener, and does nothing when it
     * is null.
     */
    class CameraFrameCallback(val util: FaceUnityUtil) : FaceProcessor.Callback {

        override fun onPreviewBytes(bytes: ByteArray, width: Int, height: Int) {
            util.frameListener?.onFrame(bytes, width, height)
        }

        override fun onCaptureBytes(bytes: ByteArray, width: Int, height: Int) {
            util.frameListener?.onFrame(bytes, width, height)
        }
    }

    /**
     * Only for a device reporting the name Nexus 6P does it set a fixed transform matrix on the
     * renderer; it runs once, from initRenderer.
     */
    fun applyNexusTransform() {
        if (DEVICE_NAME == "Nexus 6P") {
            val matrix = floatArrayOf(
                0.0F, 1.0F, 0.0F, 0.0F,
                -1.0F, 0.0F, 0.0F, 0.0F,
                0.0F, 0.0F, 1.0F, 0.0F,
                1.0F, 0.0F, 0.0F, 1.0F
            )
            renderer?.setMatrix(matrix)
        }
    }

    /**
     * For the same device name, front-camera frames get CCROT90_FLIPVERTICAL set and applied;
     * back-camera frames and other devices are left unchanged.
     */
    private fun fixFrontCameraOrientation(frame: CameraFrame) {
        if (DEVICE_NAME == "Nexus 6P") {
            if (frame.info().facing == CameraFacing.CAMERA_FRONT) {
                frame.info().rotation = ImageRotation.CCROT90_FLIPVERTICAL
                frame.info().applyRotation(ImageRotation.CCROT90_FLIPVERTICAL)
            }
        }
    }

}
