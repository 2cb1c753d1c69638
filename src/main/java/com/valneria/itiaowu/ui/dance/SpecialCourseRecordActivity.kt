package com.valneria.itiaowu.ui.dance

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import app.helpers.loadImage
import app.helpers.showDefaultToast
import com.blankj.utilcode.util.FileUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.valneria.itiaowu.AppContext
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.CommonHolder
import com.valneria.itiaowu.common.functions.getStartStringExtra
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.common.functions.showDialogFragment
import com.valneria.itiaowu.databinding.ActivitySpecialCourseRecordBinding
import com.valneria.itiaowu.databinding.ItemSpecialVideoSubmitBinding
import com.valneria.itiaowu.entity.SpecialSubmitInfo
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.ui.dialog.FileDownloadDialog
import com.valneria.itiaowu.utils.SaveVideoUtil
import com.valneria.itiaowu.utils.ShareUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The training log of a special-course lesson ("itemId"): the videos submitted for it, newest first; a tap plays one,
 * and download saves the shown one to the album.
 */
class SpecialCourseRecordActivity : BaseActivity<ActivitySpecialCourseRecordBinding>() {
    private val binding by lazy { ActivitySpecialCourseRecordBinding.inflate(layoutInflater) }
    private val adapter = RecordAdapter()
    private var player: ExoPlayer? = null
    private var current: SpecialSubmitInfo? = null

    override fun createBinding() = binding

    override fun isFullScreen() = true

    override fun initView() {
        binding.ivBack.setDebouncedClickListener { finish() }
        binding.rvVideo.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvVideo.adapter = adapter
        binding.loadingView.setOnRetryListener { initData() }
        binding.llShare.setDebouncedClickListener {
            current?.filePath?.let { ShareUtil.shareUrl(this, it, binding.tvTitle.text.toString(), current?.specialItemInfoName ?: "", current?.cover) }
        }
        binding.llDownload.setDebouncedClickListener {
            current?.filePath?.let { showDialogFragment(FileDownloadDialog.newInstance(it).apply { setOnFileDownloadListener(::onVideoDownloaded) }) }
        }
        adapter.setOnItemClickListener { _, _, position -> play(adapter.items[position]) }
    }

    override fun initData() {
        binding.loadingView.showLoading()
        launchRequest(request = { getApiService().getSpecialCourseRecords(getStartStringExtra("itemId")) }, onSuccess = {
            binding.loadingView.setViewVisible(it.isNullOrEmpty())
            binding.groupContent.isVisible = !it.isNullOrEmpty()
            adapter.submitList(it)
            it?.firstOrNull()?.let { first -> binding.tvTitle.text = first.specialItemInfoName; play(first) }
        }, onError = { binding.loadingView.showError() })
    }

    private fun play(info: SpecialSubmitInfo) {
        current = info
        if (info.filePath.isNullOrEmpty()) return
        val exo = player ?: ExoPlayer.Builder(this).build().also { player = it; binding.playerView.player = it }
        exo.setMediaItem(MediaItem.fromUri(info.filePath))
        exo.prepare()
        exo.play()
    }

    private fun onVideoDownloaded(file: File) {
        "下载成功".showDefaultToast()
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                val inputStream = AppContext.instance.contentResolver.openInputStream(Uri.fromFile(file))
                if (inputStream != null) {
                    SaveVideoUtil.writeInputStreamToAlbum(AppContext.instance, inputStream, file.name, "video/mp4")
                    FileUtils.delete(file)
                }
            }.onFailure {
                withContext(Dispatchers.Main) { "保存失败".showDefaultToast() }
            }
        }
    }

    override fun onDestroy() {
        player?.release()
        super.onDestroy()
    }

    class RecordAdapter : BaseQuickAdapter<SpecialSubmitInfo, CommonHolder<ItemSpecialVideoSubmitBinding>>() {
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
            CommonHolder(ItemSpecialVideoSubmitBinding.inflate(LayoutInflater.from(context), parent, false))

        override fun onBindViewHolder(holder: CommonHolder<ItemSpecialVideoSubmitBinding>, position: Int, item: SpecialSubmitInfo?) {
            holder.binding.ivCover.loadImage(item?.cover)
            holder.binding.tvName.text = item?.specialItemInfoName
            holder.binding.tvDate.text = item?.createTime
            holder.binding.tvNoVideo.isVisible = item?.filePath.isNullOrEmpty()
        }
    }
}
