/*
 * Lists theater music as rows showing a name and a cover. The row whose path equals selectedPath
 * gets a stroke, and the row whose path matches a playing MusicPlayStatus runs its Lottie
 * animation. A tap records selectedPath and posts the item on the "event_select_theater_music"
 * bus, but it does not rebind. setPlayer rebinds every row, which moves both the stroke and the
 * animation.
 */
package com.valneria.itiaowu.ui.adapter.theater

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.common.functions.getCurrentResources as getAppResources
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClick
import com.valneria.itiaowu.databinding.ItemTheaterMusicBinding
import com.valneria.itiaowu.entity.TheaterMusicInfo
import app.helpers.applyStroke
import app.helpers.loadImage
import app.helpers.resetStroke
import app.helpers.buildOssResizeUrl as resizeUrl
import com.valneria.itiaowu.media.MusicPlayStatus

// dp to px, rounded to the nearest pixel
private val Int.dpToPxRounded: Int
    get() = (this * getAppResources().displayMetrics.density + 0.5f).toInt()

class TheaterMusicAdapter :
    BaseQuickAdapter<TheaterMusicInfo, TheaterMusicHolder>() {

    // Computed once at construction; the cover URL is resized to this pixel size in both width and
    // height.
    private val coverSize = 60.dpToPxRounded
    private var player: MusicPlayStatus? = null
    var selectedPath: String = "-1"

    override fun onBindViewHolder(
        holder: TheaterMusicHolder,
        position: Int,
        item: TheaterMusicInfo?
    ) {
        val musicInfo = item ?: return
        val binding = holder.binding

        binding.tvMusicName.text = musicInfo.musicName
        binding.ivMusicCover.loadImage(musicInfo.cover?.resizeUrl(coverSize, coverSize))

        // The stroke is cleared in the else branch so recycled rows lose an old highlight.
        if(musicInfo.path == selectedPath) {
            binding.flMusic.applyStroke(7.dpToPxRounded, Color.parseColor("#ff8b8c"), 1.dpToPxRounded)
        } else {
            binding.flMusic.resetStroke()
        }
        binding.lottieView.let { lottieView ->
            val p = player
            // The animation plays only when there is a player, it is playing, and its path equals
            // this row's path. Every other case pauses the animation.
            if (p?.isPlaying == true) {
                if (p.path == musicInfo.path) {
                    lottieView.playAnimation()
                } else {
                    lottieView.pauseAnimation()
                }
            } else {
                lottieView.pauseAnimation()
            }
        }
        holder.itemView.setSafeClick {
            // A null or empty path is stored as "-1". The stroke does not move until a later
            // rebind, such as setPlayer.
            selectedPath = musicInfo.path.takeIf { !it.isNullOrEmpty() } ?: "-1"
            LiveEventBus.get<TheaterMusicInfo>("event_select_theater_music").post(musicInfo)
        }

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): TheaterMusicHolder {
        val binding = ItemTheaterMusicBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return TheaterMusicHolder(binding)
    }

    // Replaces the stored play status and rebinds all rows so the animations and strokes reflect
    // it.
    fun setPlayer(info: MusicPlayStatus) {
        player = info
        notifyDataSetChanged()
    }
}
