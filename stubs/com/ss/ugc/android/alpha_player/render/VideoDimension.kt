// Stand-in for ByteDance AlphaPlayer's video size type.
package com.ss.ugc.android.alpha_player.render

data class VideoDimension(val width: Int, val height: Int)
