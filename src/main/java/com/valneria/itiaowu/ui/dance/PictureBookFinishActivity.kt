/*
 * Shows the screen after a picture book ends. It reads the book info from the launching intent and
 * requests picture book info from the server using that book's dance and story ids. On success it
 * posts a finish event. A five-second countdown then opens the dance page automatically. Two
 * buttons let the user replay the book as a full-screen H5 page or go straight to dancing; both
 * cancel the countdown job and set navigated, so its completion handler does not navigate a second
 * time.
 */
package com.valneria.itiaowu.ui.dance

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.H5Constants
import com.valneria.itiaowu.common.functions.openH5Page
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.databinding.ActivityPictureBookFinishBinding
import com.valneria.itiaowu.entity.PictureBookInfo
import com.valneria.itiaowu.entity.page.DancePageParam
import com.valneria.itiaowu.entity.param.PictureBookParam
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.utils.ILogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class PictureBookFinishActivity : BaseActivity<ActivityPictureBookFinishBinding>() {

    override fun createBinding() = binding


    private val binding: ActivityPictureBookFinishBinding by lazy {
        ActivityPictureBookFinishBinding.inflate(layoutInflater)
    }

    override fun isFullScreen() = true

    /**
     * Parsed lazily on first access, and null when the bundle or the book entry is missing from
     * the intent.
     */
    private val info by lazy { readPictureBookInfo() }
    /**
     * Kept so the click handlers can cancel the running countdown.
     */
    var job: Job? = null
    /**
     * Checked in the countdown's completion so that a manual navigation is not followed by the
     * automatic one.
     */
    var navigated = false

    override fun initData() {
        fetchPictureBookInfo()
    }

    override fun initView() {
        setFullScreen()
        binding.tvSeeAgain.setDebouncedClickListener { openPictureBook() }
        binding.tvCountDown.setDebouncedClickListener { openDancePart() }
        startCountdown()
    }

    private fun startCountdown() {
        job = flow {
            // Emits 5, 4, 3, 2, 1, each followed by a one-second delay, so completion runs about
            // five seconds after start.
            repeat(5) {
                emit(5 - it)
                delay(1000) // 每秒减1
            }
        }.flowOn(Dispatchers.Default)
            .onEach { binding.tvCountDown.text = "${it}s后去跳舞" }
            .onCompletion {
                ILogHelper.error(tag, "啦啦啦啦啦啦啦啦啦啦")
                // The throwable is non-null when the flow is cancelled by a click or by the
                // lifecycle scope, or when it fails, so only a countdown that finishes normally
                // navigates.
                if (navigated || it != null) {
                    return@onCompletion
                }
                // 倒计时结束，跳转到跳舞页面
                val bundle = Bundle()
                val param = DancePageParam(
                    danceId = info?.danceId ?: "",
                    isFirst = false,
                )
                bundle.putParcelable("key_dance_info", param)

                // The intent is started from whatever activity is on top; if there is none, the
                // screen still finishes without navigating.
                ActivityUtils.getTopActivity()?.apply {
                    val intent = Intent(this, DancePartActivity::class.java)
                    intent.putExtra("bundle_key_start_activity", bundle)
                    startActivity(intent)
                }
                finish()
            }.flowOn(Dispatchers.Main)
            .launchIn(lifecycleScope)
    }

    private fun fetchPictureBookInfo() {
        launchRequest<PictureBookInfo>(
            request = {
                getApiService().getPictureBookInfo(
                    PictureBookParam(
                        danceId = info?.danceId,
                        storyId = info?.id,
                    )
                )
            },
            onSuccess = {
                postFinishEvent(it)
            }
        )
    }

    /**
     * Posts true under the finish key on each successful response.
     */
    private fun postFinishEvent(info: PictureBookInfo?) {
        LiveEventBus.get<Boolean>("event_picture_book_finish").post(true)
    }

    private fun readPictureBookInfo(): PictureBookInfo? {
        // From API 33 the typed getParcelable is used; older versions fall back to the deprecated
        // untyped overload.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent
                ?.getBundleExtra("bundle_key_start_activity")
                ?.getParcelable("key_picture_book_info", PictureBookInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent
                ?.getBundleExtra("bundle_key_start_activity")
                ?.getParcelable("key_picture_book_info")
        }
    }

    private fun openPictureBook() {
        // Without info the button does nothing and the countdown keeps running.
        val currentInfo = info ?: return
        job?.cancel()
        navigated = true
        // A non-empty musicUrl is preferred; a null or empty one falls back to fileUrl, or to an
        // empty string when that is also null.
        val musicUrl = currentInfo.musicUrl
            ?.takeIf(String::isNotEmpty)
            ?: currentInfo.fileUrl.orEmpty()
        // A null mediaType or fromTask is sent as "1".
        val url = H5Constants.getPictureBookUrl(
            mediaUrl = musicUrl,
            storyName = currentInfo.storyName.orEmpty(),
            type = currentInfo.mediaType ?: "1",
            danceId = currentInfo.danceId.orEmpty(),
            storyId = currentInfo.id.orEmpty(),
            fromTask = currentInfo.fromTask ?: "1"
        )
        openH5Page(url, fullScreen = true)
        finish()
    }

    /**
     * Repeats the countdown's completion path, but first cancels the countdown and marks the
     * screen as navigated.
     */
    private fun openDancePart() {
        job?.cancel()
        navigated = true

        // 跳转到跳舞页面
        val bundle = Bundle()
        val param = DancePageParam(
            danceId = info?.danceId ?: "",
            isFirst = false,
        )
        bundle.putParcelable("key_dance_info", param)

        ActivityUtils.getTopActivity()?.apply {
            val intent = Intent(this, DancePartActivity::class.java)
            intent.putExtra("bundle_key_start_activity", bundle)
            startActivity(intent)
        }
        finish()
    }
}
