/*
 * Hosts an alpha-channel video player inside a FrameLayout that inflates a container layout
 * holding the video view. Callers must call init with a LifecycleOwner first, which builds the
 * PlayerController, registers the two callback objects and attaches the video view. setDataSource
 * then starts playback, and release detaches and frees the controller. Player callbacks become
 * VideoPlayerListener calls: the start and end actions map to onStartAction and onPlayCompleted,
 * and the monitor maps to onPlayStart on success or onError on failure. Until init runs, player is
 * null, so seekTo, setDataSource and attachVideoView do nothing.
 */
package com.valneria.itiaowu.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.ugc.android.alpha_player.callback.PlayerAction
import com.ss.ugc.android.alpha_player.callback.PlayerMonitor
import com.ss.ugc.android.alpha_player.controller.PlayerController
import com.valneria.itiaowu.databinding.ViewAlphaVideoContainerBinding
import com.valneria.itiaowu.media.AlphaVideoPlayer
import com.valneria.itiaowu.utils.ILogHelper
import com.ss.ugc.android.alpha_player.model.DataSource
import com.ss.ugc.android.alpha_player.model.PlayerConfig
import com.ss.ugc.android.alpha_player.model.ScaleType
import com.ss.ugc.android.alpha_player.model.SurfaceType
import com.valneria.itiaowu.media.VideoPlayerListener

class AlphaVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val tag = AlphaVideoView::class.java.simpleName // 日志标签
    private var binding: ViewAlphaVideoContainerBinding? = null
    /**
     * Throws if binding is null; binding is set in the init block and no shown code clears it.
     */
    private val requireBinding: ViewAlphaVideoContainerBinding
        get() = binding!!

    // 视频播放的播放器实例
    private var player: PlayerController? = null

    // 监听事件
    private var listener: VideoPlayerListener? = null

    init {
        val inflater = LayoutInflater.from(context)
        // Inflates without attaching to the parent, so the root is added once by the explicit
        // addView below.
        binding = ViewAlphaVideoContainerBinding.inflate(inflater, this, false)
        addView(requireBinding.root)
    }

    fun attachVideoView() {
        player?.attachView(requireBinding.videoView)
    }

    fun init(owner: LifecycleOwner, surfaceType: SurfaceType = SurfaceType.GL_SURFACE_VIEW) {
        val builder = PlayerConfig(context, owner)
        builder.setSurfaceType(surfaceType)
        // Each call builds a new controller and replaces the reference without releasing the
        // previous one.
        player = PlayerController.get(builder, AlphaVideoPlayer())
        player?.let { player ->
            player.setPlayerAction(actionListener)
            player.setMonitor(playListener)
        }
        attachVideoView()
    }

    fun release() {
        // runCatching swallows any exception from detach or release, and player keeps its
        // reference afterwards.
        runCatching {
            player?.let {
                it.detachView(requireBinding.videoView)
                it.release()
            }
        }
    }

    fun seekTo(mSecond: Long) {
        player?.seekTo(mSecond)
    }

    /**
     * 设置播放资源
     *
     * @param videoPath 视频地址
     */
    fun setDataSource(videoPath: String, sourceType: Int = 10) {
        // The same path and sourceType serve as both primary and alternate source, and looping is
        // off, so the video plays once.
        val dataSource = DataSource().setPath(videoPath, sourceType).setAlternatePath(videoPath, sourceType).setLooping(false)
        // An invalid source is only logged; start is still called with it.
        if (!dataSource.isValid()) {
            ILogHelper.error(tag, "startDataSource: dataSource is invalid.")
        }
        player?.start(dataSource)
    }

    /**
     * Declared after the init block, but only read by init(), which runs after construction, so
     * the object already exists by then.
     */
    private val actionListener = object : PlayerAction {
        override fun startAction() {
            ILogHelper.info(tag, "call startAction()")
            listener?.onStartAction()
        }

        override fun endAction() {
            ILogHelper.info(tag, "call endAction")
            listener?.onPlayCompleted()
        }

        override fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int, scaleType: ScaleType) {
            ILogHelper.info(
                tag,
                "call onVideoSizeChanged(), videoWidth = $videoWidth, videoHeight = $videoHeight, scaleType = $scaleType"
            )
        }
    }
    private val playListener = object : PlayerMonitor {
        // Only state decides the outcome: true reports onPlayStart, false forwards errorInfo to
        // onError. playType and both error codes are ignored.
        override fun monitor(state: Boolean, playType: String, errorCode: Int, subErrorCode: Int, errorInfo: String) {
            ILogHelper.info(tag, "call monitor(), state: $state")
            if (state) {
                listener?.onPlayStart()
            } else {
                listener?.onError(errorInfo)
            }
        }
    }

    /**
     * Callbacks read this field when they fire, so the listener can be set before or after init.
     */
    fun setVideoPlayListener(listener: VideoPlayerListener) {
        this.listener = listener
    }
}
