// Stand-in for ByteDance AlphaPlayer's controller (no alpha GL rendering here): drives the player and reports start, end and errors.
package com.ss.ugc.android.alpha_player.controller

import android.view.ViewGroup
import com.ss.ugc.android.alpha_player.callback.PlayerAction
import com.ss.ugc.android.alpha_player.callback.PlayerMonitor
import com.ss.ugc.android.alpha_player.model.DataSource
import com.ss.ugc.android.alpha_player.model.PlayerConfig
import com.ss.ugc.android.alpha_player.model.ScaleType
import com.ss.ugc.android.alpha_player.player.AbsPlayer

class PlayerController(private val player: AbsPlayer) {
    private var action: PlayerAction? = null
    private var monitor: PlayerMonitor? = null

    init {
        player.initPlayer()
        player.preparedListener = AbsPlayer.OnPreparedListener {
            val size = player.getVideoSize()
            // This stub always reports ScaleAspectFill and drops the scale type given to
            // DataSource, which AlphaPlayer uses.
            action?.onVideoSizeChanged(size.width, size.height, ScaleType.ScaleAspectFill)
            player.start()
            action?.startAction()
            monitor?.monitor(true, player.getPlayerName(), 0, 0, "")
        }
        player.completionListener = AbsPlayer.OnCompletionListener { action?.endAction() }
        player.errorListener = AbsPlayer.OnErrorListener { what, extra, desc -> monitor?.monitor(false, player.getPlayerName(), what, extra, desc) }
    }

    fun setPlayerAction(action: PlayerAction) { this.action = action }
    fun setMonitor(monitor: PlayerMonitor) { this.monitor = monitor }
    /**
     * Both are empty in this stub, so no video view is added to parent and nothing is shown;
     * AlphaPlayer adds its GL video view there.
     */
    fun attachView(parent: ViewGroup) {}
    fun detachView(parent: ViewGroup) {}
    fun seekTo(position: Long) = player.seekTo(position)
    fun release() = player.release()

    fun start(dataSource: DataSource) {
        val path = dataSource.path ?: return
        player.setLooping(dataSource.looping)
        player.setDataSource(path)
        player.prepareMedia()
    }

    companion object {
        @JvmStatic fun get(config: PlayerConfig, player: AbsPlayer) = PlayerController(player)
    }
}
