/*
 * Renders homework rows, each with an optional state label, a weekday-annotated deadline, text or
 * audio content, a new-comment mark and a cover chosen by type. One state string, set through
 * updateState, decides the label for every row. It takes effect only on the next bind, because
 * updateState requests no refresh. A tap opens HomeworkDetailActivity from the top activity, posts
 * a click event on LiveEventBus and records a tracking event. After 200 ms the tapped row is
 * rebound so that any change made to its item in the meantime is shown.
 */
package com.valneria.itiaowu.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.homework.HomeworkItem
import app.helpers.loadImage
import app.helpers.buildOssImageUrl as resizeUrl
import app.tracker.EventTracker
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as clickWithDebounce
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.common.functions.reformatDate
import com.valneria.itiaowu.common.functions.runOnMainThreadDelayed
import com.valneria.itiaowu.databinding.ItemHomeworkBinding
import com.valneria.itiaowu.entity.OrgHomeworkInfo
import com.valneria.itiaowu.ui.homework.HomeworkDetailActivity
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

class HomeworkAdapter : BaseQuickAdapter<OrgHomeworkInfo, HomeworkHolder>() {
    /**
     * "1" shows a pending label and "2" a completed label, both followed by presetDate; any other
     * value hides the label.
     */
    private var state = "0"

    fun updateState(type: String) {
        state = type
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): HomeworkHolder {
        val binding = ItemHomeworkBinding.inflate(
            LayoutInflater.from(context), parent, false
        )

        return HomeworkHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: HomeworkHolder,
        position: Int,
        item: OrgHomeworkInfo?
    ) {
        // A null item leaves the holder showing whatever it was last bound with.
        item ?: return
        val binding = holder.binding
        //设置状态
        binding.stateText.visibility = if (state == "1" || state == "2") VISIBLE else GONE
        if (state == "1") {
            binding.stateText.text = "待补 ${reformatDate(item.presetDate, "yyyy-MM-dd", "MM.dd")}"
        } else if (state == "2") {
            binding.stateText.text = "完成 ${reformatDate(item.presetDate, "yyyy-MM-dd", "MM.dd")}"
        } else {
            binding.stateText.text = ""
        }

        //结束时间
        binding.dateText.text = "${formatEndDate(item.endDate.orEmpty())} 截止"

        //是否是语音作业
        val isAudioHomework = !item.contentAudio.isNullOrEmpty()
        //文字描述或语音播放
        binding.descriptionText.isVisible = !isAudioHomework
        // The text is set even when the audio layout replaces it, so both views always hold the
        // current item's values.
        binding.descriptionText.text = item.content
        //播放时间
        binding.audioLayout.isVisible = isAudioHomework
        binding.audioDurationText.text = item.contentAudioLength

        //是否有新评论
        binding.newCommentText.isVisible = item.isNewComment == "1"
        // The type badge appears only for homeworkType "2".
        binding.homeworkTypeImage.isVisible = item.homeworkType == "2"

        //显示封面
        when (item.type) {
            "1" -> {
                // Type "1" uses the item's own cover, requested at size 80 through resizeUrl.
                binding.coverImage.loadImage(item.cover?.resizeUrl(80))
            }

            "2", "3", "5", "6", "7" -> {
                // These types take their cover from the attached file, chosen by fileType in
                // showFileCover.
                showFileCover(binding, item)
            }

            "4" -> {
                // Type "4" uses a local drawable: the audio cover when contentAudio is non-empty,
                // otherwise the text cover.
                val audioNoteCover =
                    if (isAudioHomework) R.drawable.ic_class_item_audio_cover else R.drawable.ic_class_item_text_cover
                binding.coverImage.setImageResource(audioNoteCover)
            }

            "8" -> {
                // Type "8" loads the cover and shows the music drawable if loading fails.
                binding.coverImage.loadImage(
                    any = item.cover?.resizeUrl(80),
                    errorId = R.drawable.ic_class_item_music_cover
                )
            }
        }

        // The position read at click time is the one used later for the delayed refresh.
        holder.binding.rootLayout.clickWithDebounce {
            onHomeworkClick(item, holder, this, holder.bindingAdapterPosition)
        }
    }

    /**
     * fileType "0" loads materialPath, "1" shows the music drawable and "2" loads the cover; other
     * values set no image.
     */
    private fun showFileCover(binding: ItemHomeworkBinding, item: OrgHomeworkInfo) {
        when (item.fileType) {
            "0" -> {
                binding.coverImage.loadImage(item.materialPath?.resizeUrl(80))
            }

            "1" -> {
                binding.coverImage.setImageResource(R.drawable.ic_class_item_music_cover)

            }

            "2" -> {
                binding.coverImage.loadImage(item.cover?.resizeUrl(80))
            }
        }
    }

    private fun onHomeworkClick(
        item: OrgHomeworkInfo,
        holder: HomeworkHolder,
        adapter: HomeworkAdapter,
        position: Int
    ) {
        // The detail screen receives the homework id, the sub id, the preset id and an enter type
        // of "2", wrapped in one bundle extra.
        val bundle = Bundle().apply {
            putString("key_homework_id", item.homeworkId)
            putString("key_homework_sub_id", item.id)
            putString("key_preset_id", item.presetId)
            putString("key_enter_type", "2")
        }
        // With no top activity nothing is started, but the event, the delayed refresh and the
        // tracking below still run.
        ActivityUtils.getTopActivity()?.run {
            val intent = Intent(this, HomeworkDetailActivity::class.java).apply {
                putExtra("bundle_key_start_activity", bundle)
            }
            startActivity(intent)
        }
        //通知作业项被点击
        val content = HomeworkItem(item.id, holder.bindingAdapterPosition)
        LiveEventBus.get<HomeworkItem>("event_homework_item_click").post(content)
        // Refreshes the position the row held when it was clicked.
        runOnMainThreadDelayed(200) {
            refreshItem(adapter, position)
        }
        //埋点
        EventTracker.track(
            pageId = "school_homework_select",
            fromPage = "school",
            chapterId = item.homeworkId,
        )
    }

    /**
     * notifyItemChanged makes the adapter call onBindViewHolder again for that position, redrawing
     * the row from its current item.
     */
    private fun refreshItem(adapter: HomeworkAdapter, position: Int) {
        adapter.notifyItemChanged(position)
    }

    /**
     * Parses a yyyy-MM-dd string and returns it as MM月dd日 followed by the short weekday name in
     * Locale.CHINA. Any parse failure is logged and yields an empty string, so the row then shows
     * only the 截止 suffix.
     */
    fun formatEndDate(dateString: String): String {
        return try {
            val inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            val date = LocalDate.parse(dateString, inputFormatter)

            val outputFormatter = DateTimeFormatter.ofPattern("MM月dd日")
            val formattedDate = date.format(outputFormatter)

            val dayOfWeek =
                date.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.CHINA)

            String.format("%s%s", formattedDate, dayOfWeek)
        } catch (e: Throwable) {
            e.logError()
            ""
        }
    }
}
