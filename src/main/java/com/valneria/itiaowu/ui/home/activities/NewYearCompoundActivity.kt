/*
 * Gathers three local files for one new-year position and turns them into a submitted video. Each
 * tile opens the page that makes its file, and onResume re-checks NewYearManager on every return
 * so the tiles show what exists. compound joins the blessing and dance videos with FFmpeg on the
 * IO dispatcher, uploads the joined video and the cover, and submits both URLs with the position;
 * on success it clears that position's local data, posts event_new_year_compound_success with the
 * position and closes. Each failure hides the progress overlay and shows a toast.
 */
package com.valneria.itiaowu.ui.home.activities

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.dance.playback.DanceController
import app.helpers.loadImage
import app.helpers.showDefaultToast
import com.frank.ffmpeg.FFmpegCmd
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.databinding.ActivityNewYearCompoundBinding
import com.valneria.itiaowu.entity.page.TheaterPageParam
import com.valneria.itiaowu.net.apiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.ui.home.theater.StarTheaterActivity
import com.valneria.itiaowu.utils.NewYearManager
import com.valneria.itiaowu.utils.OSSUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Makes the new-year video of one position (DanceController.newYearManager): the blessing video and
 * the dance video (star theater, from 4 and 3) and the cover (NewYearVideoCoverActivity), then joins
 * and submits them.
 */
class NewYearCompoundActivity : BaseActivity<ActivityNewYearCompoundBinding>() {
    private val binding by lazy { ActivityNewYearCompoundBinding.inflate(layoutInflater) }
    /**
     * Read anew from DanceController's new-year manager on every access; 0 when there is no
     * manager.
     */
    private val position get() = DanceController.getNewYearManager()?.position ?: 0

    override fun createBinding() = binding

    override fun isFullScreen() = true

    override fun initView() {
        setFullScreen()
        binding.spaceStatusBar.layoutParams.width = getStatusBarHeight()
        binding.ivBack.setDebouncedClickListener { finish() }
        binding.flBlessing.setDebouncedClickListener { openTheater(4) }
        binding.btnRegenerateBlessing.setDebouncedClickListener { openTheater(4) }
        binding.flVideoCover.setDebouncedClickListener { openTheater(3) }
        binding.btnRegenerateVideo.setDebouncedClickListener { openTheater(3) }
        binding.flImgCover.setDebouncedClickListener { startActivity(Intent(this, NewYearVideoCoverActivity::class.java)) }
        binding.btnRegenerateImg.setDebouncedClickListener { startActivity(Intent(this, NewYearVideoCoverActivity::class.java)) }
        binding.btnCompound.setDebouncedClickListener { compound() }
    }

    /**
     * Runs after returning from the theater or cover page: each tile shows its default image until
     * its file exists, then its preview and a regenerate button.
     */
    override fun onResume() {
        super.onResume()
        val blessing = NewYearManager.isBlessingVideoExist(position)
        val dance = NewYearManager.isDanceVideoExist(position)
        val cover = NewYearManager.isCoverExist(position)
        binding.ivBlessingDefault.isVisible = !blessing
        binding.btnRegenerateBlessing.isVisible = blessing
        if (blessing) binding.ivBlessingCover.loadImage(NewYearManager.getBlessingVideoPath(position))
        binding.ivVideoDefault.isVisible = !dance
        binding.btnRegenerateVideo.isVisible = dance
        if (dance) binding.ivVideoCover.loadImage(NewYearManager.getLocalDanceVideoPath(position))
        binding.ivCoverDefault.isVisible = !cover
        binding.btnRegenerateImg.isVisible = cover
        if (cover) binding.ivImgCover.loadImage(NewYearManager.getLocalCoverPath(position))
    }

    private fun openTheater(from: Int) {
        // from is the code the tile passed, 4 for both blessing buttons and 3 for both dance
        // buttons; it travels with the manager's activity id, null without a manager, inside a
        // nested bundle.
        val param = TheaterPageParam(from, DanceController.getNewYearManager()?.activityInfo?.id)
        startActivity(Intent(this, StarTheaterActivity::class.java)
            .putExtra("bundle_key_start_activity", Bundle().apply { putParcelable("key_from_theater", param) }))
    }

    /** Joins the blessing and dance videos, uploads the video and cover and submits them for this position. */
    private fun compound() {
        // Read once, so the checks, paths, request, clear and event all use one position even if
        // the manager changes meanwhile.
        val pos = position
        // All three files are required; a missing one stops here with a toast before the overlay
        // shows or anything is written.
        if (!NewYearManager.isBlessingVideoExist(pos) || !NewYearManager.isDanceVideoExist(pos) || !NewYearManager.isCoverExist(pos)) {
            showDefaultToast("请先完成祝福视频、舞蹈视频和封面")
            return
        }
        binding.flCompoundAnim.isVisible = true
        lifecycleScope.launch {
            val urls = withContext(Dispatchers.IO) {
                val list = File(NewYearManager.getVideoListFilePath(pos))
                // A list for FFmpeg's concat demuxer, one file line per input with the blessing
                // first, so the joined video opens with the blessing; it is rewritten on each
                // attempt.
                list.writeText("file '${NewYearManager.getBlessingVideoPath(pos)}'\nfile '${NewYearManager.getLocalDanceVideoPath(pos)}'\n")
                val output = NewYearManager.getVideoCompoundOutputPath(pos)
                // -safe 0 allows the absolute paths in the list and -c copy joins the streams
                // without re-encoding; any exit code other than 0 counts as failure.
                val ok = FFmpegCmd.executeSync(arrayOf("ffmpeg", "-f", "concat", "-safe", "0", "-i", list.absolutePath, "-c", "copy", output)) == 0
                // The uploads run, one after the other, only if the join succeeded; an exception
                // from either turns the whole pair into null.
                if (!ok) null else runCatching {
                    Pair(OSSUtil.instance.uploadSync(File(output)), OSSUtil.instance.uploadSync(File(NewYearManager.getLocalCoverPath(pos))))
                }.getOrNull()
            }
            // Catches a failed join, a thrown upload and an upload that returned null; the !! on
            // the request below rely on this check.
            if (urls?.first == null || urls.second == null) {
                binding.flCompoundAnim.isVisible = false
                showDefaultToast("合成失败")
                return@launch
            }
            // Without a manager or its activity info, a fixed literal id is sent instead.
            val activityId = DanceController.getNewYearManager()?.activityInfo?.id ?: "3"
            // Local data is cleared only after the server accepts, so a failed submit can be
            // retried with the same files.
            launchRequest(request = { apiService.compoundNewYearVideo(activityId, pos, urls.first!!, urls.second!!) }, onSuccess = {
                binding.flCompoundAnim.isVisible = false
                NewYearManager.clearLocalData(pos)
                LiveEventBus.get<Int>("event_new_year_compound_success").post(pos)
                finish()
            }, onError = {
                binding.flCompoundAnim.isVisible = false
                showDefaultToast(it)
            })
        }
    }
}
