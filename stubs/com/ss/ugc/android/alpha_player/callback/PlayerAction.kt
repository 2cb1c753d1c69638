// Stand-in for ByteDance AlphaPlayer's controller callbacks.
package com.ss.ugc.android.alpha_player.callback

import com.ss.ugc.android.alpha_player.model.ScaleType

interface PlayerAction {
    fun startAction()
    fun endAction()
    fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int, scaleType: ScaleType)
}

interface PlayerMonitor {
    fun monitor(state: Boolean, playType: String, errorCode: Int, subErrorCode: Int, errorInfo: String)
}
