/*
 * Loads a generated blessing text, shows it, and lets the user hear it as synthesized speech, open
 * an example video, or start recording. onViewCreated wires the buttons and calls
 * loadCompoundInfo; a successful result fills blessingText and videoUrl and is handed to the
 * new-year manager. Reading plays a cached MP3 named by the text's MD5 hash, or else gets a token
 * (kept in UserSession) and downloads audio into that cache through a temp file. isPlaying,
 * synthesizeJob and the player listener all drive the Read label, and stopPlayback resets them
 * before every other action and on pause.
 */
package com.valneria.itiaowu.ui.home.activities

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.cache.CacheManager
import app.dance.playback.DanceController
import app.helpers.showDefaultToast
import app.user.UserSession
import com.valneria.itiaowu.media.MusicPlayerListener
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebouncedClick
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.FragmentBlessingsBinding
import com.valneria.itiaowu.entity.CompoundInfo
import com.valneria.itiaowu.media.MusicPlayer
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.ui.dialog.BlessingExampleDialog
import com.valneria.itiaowu.ui.home.theater.StarTheaterActivity
import com.valneria.itiaowu.utils.ILogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream

/**
 * 祝福页面
 */
class BlessingsFragment : Fragment(R.layout.fragment_blessings) {
    
    private val TAG = "BlessingsFragment"

    /**
     * Binds lazily to the fragment's current view, so binding is only usable between onViewCreated
     * and view destruction.
     */
    private val binding by viewBinding { fragment: Fragment ->
        FragmentBlessingsBinding.bind(fragment.requireView())
    }

    /**
     * Empty means no blessing has loaded yet; the Read button refuses to start while it is empty.
     */
    private var blessingText = ""
    private var videoUrl = ""
    /**
     * True from the Read tap until the player reports an error or completion, or until
     * stopPlayback runs, including the loading phase before audio exists.
     */
    private var isPlaying = false
    /**
     * Holds the download coroutine so stopPlayback can cancel a synthesis still in progress.
     */
    private var synthesizeJob: Job? = null

    /**
     * Created on first use; the listener writes back into this fragment's state and views.
     */
    private val player by lazy {
        MusicPlayer().apply {
            setListener(object : MusicPlayerListener {
                override fun onError(errorMsg: String) {
                    // Clearing the flag here makes the next Read tap start playback again instead
                    // of calling stopPlayback.
                    this@BlessingsFragment.isPlaying = false
                    binding.tvRead.text = "读一下"
                }

                override fun onCompletion() {
                    this@BlessingsFragment.isPlaying = false
                    binding.tvRead.text = "读一下"
                }

                // The label becomes "停止" only once the player is ready, replacing the "加载中" text
                // set on tap.
                override fun onReady() {
                    binding.tvRead.text = "停止"
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 重新生成
        binding.tvRegenerate.setDebouncedClick {
            // Stops any audio or download first so the old text's audio cannot play after the new
            // text arrives.
            stopPlayback()
            loadCompoundInfo()
        }

        // 读一下/停止
        binding.llRead.setDebouncedClick {
            if (blessingText.isEmpty()) {
                showDefaultToast("请重新生成祝词后再读")
                return@setDebouncedClick
            }

            // Because isPlaying is already true while loading, a second tap during the download
            // goes here and cancels the job.
            if (isPlaying) {
                stopPlayback()
            } else {
                isPlaying = true
                binding.tvRead.text = "加载中"
                synthesizeAndPlay()
            }
        }

        // 查看示例
        binding.tvSeeExample.setDebouncedClick {
            stopPlayback()

            if (videoUrl.isEmpty()) {
                showDefaultToast("示例视频不存在")
                return@setDebouncedClick
            }

            val dialog = BlessingExampleDialog()
            dialog.arguments = Bundle().apply {
                putString("video_url", videoUrl)
            }
            showDialogOnTopActivity(dialog)
        }

        // 录制
        binding.tvRecord.setDebouncedClick {
            stopPlayback()
            // Safe cast: in any other host activity the tap only stops playback.
            val theaterActivity = activity as? StarTheaterActivity
            theaterActivity?.openWithCameraPermission()
        }

        binding.loadingView.setOnRetryListener {
            onErrorRetry()
        }
        
        // Runs on every view creation, so a recreated view fetches a fresh blessing.
        loadCompoundInfo()
    }

    private fun loadCompoundInfo() {
        launchRequest(
            request = {
                getApiService().getCompoundInfo()
            },
            onSuccess = { data ->
                onCompoundInfoLoaded(data)
            },
            onError = { errorMsg ->
                showLoadError(errorMsg)
            }
        )
    }

    /**
     * 数据加载成功后调用
     */
    private fun onCompoundInfoLoaded(data: CompoundInfo?) {
        // Called for null and non-null data alike.
        binding.loadingView.setViewVisible()

        // On null data the manager's cover info is cleared, while blessingText and videoUrl keep
        // their previous values.
        if (data == null) {
            showDefaultToast("生成祝词失败")
            DanceController.getNewYearManager()?.clearCoverCompoundInfo()
            return
        }

        // 更新祝词信息
        DanceController.getNewYearManager()?.updateCompoundInfo(coverInfo = data)

        // Null fields become empty strings, which the Read and example handlers check for.
        videoUrl = data.content ?: ""
        blessingText = data.value ?: ""
        binding.tvBlessingText.text = data.value
    }

    /**
     * 数据加载失败时调用
     */
    private fun showLoadError(errorMsg: String) {
        binding.loadingView.showError()
    }

    private fun onErrorRetry() {
        loadCompoundInfo()
    }

    /**
     * Returns an empty string on any failure; callers treat empty as "no token".
     */
    private suspend fun requestToken(): String {
        runCatching {
            val token: String
            val expiredTime: Long

            val currentTime = System.currentTimeMillis()
            // Refetches when the token is empty or within 43,200,000 ms of expiry, e.g. stored
            // expiry 1,700,000,000,000 means refresh once the clock passes 1,699,956,800,000.
            if (currentTime > UserSession.instance.new_year_tts_expired_time - 43200000 || UserSession.instance.new_year_tts_token.isEmpty()) {
                ILogHelper.info(TAG, "重新获取token")
                val result = lifecycleScope.async {
                    getApiService().getTtsToken()
                }.await()

                if (result.isSuccess()) {
                    // The server value is multiplied by 1000 to compare with currentTimeMillis:
                    // 1,700,000,000 becomes 1,700,000,000,000; a missing value gives 0, forcing a
                    // refetch next time.
                    expiredTime = (result.data?.expireTime ?: 0L)* 1000
                    UserSession.instance.new_year_tts_expired_time = expiredTime
                    token = result.data?.token ?: ""
                    UserSession.instance.new_year_tts_token = token
                    return token
                } else {
                    withContext(Dispatchers.Main) {
                        showDefaultToast(result.msg)
                        stopPlayback()
                    }
                    return ""
                }
            } else {
                ILogHelper.info(TAG,"token未过期，直接返回")
                return UserSession.instance.new_year_tts_token
            }
        }.onFailure {
            logError(it, TAG, "获取token")
        }
        // Reached only when an exception escapes the block above.
        return ""
    }

    /**
     * 文本合成并播放
     */
    private fun synthesizeAndPlay() {
        // Identical text always maps to the same file name, so repeated reads reuse one download.
        val fileName = "${EncryptUtils.encryptMD5ToString(blessingText).lowercase()}.mp3"
        val audioFile = File("${CacheManager.blessingDir}${fileName}")

        // A cached file skips both the token request and the network.
        if (audioFile.exists()) {
            ILogHelper.info(TAG, "文件已存在，直接播放")
            binding.tvRead.text = "停止"
            player.playFile(audioFile.absolutePath)
            return
        }

        synthesizeJob = lifecycleScope.launch(Dispatchers.IO) {
            val token = requestToken()

            // Cleanup and toast run on Main because this coroutine runs on the IO dispatcher.
            if (token.isEmpty()) {
                withContext(Dispatchers.Main) {
                    stopPlayback()
                    showDefaultToast("获取token失败")
                }
                return@launch
            }

            runCatching {
                // Downloads land in a temp folder first, so the cache path checked earlier only
                // receives fully written files.
                val dir = File("${CacheManager.blessingDir}temp_cache${File.separator}")

                if (!dir.exists()) {
                    dir.mkdirs()
                }

                val tempFile = File(dir, fileName)

                // The text is URI-encoded so spaces and non-ASCII characters survive in the query
                // string.
                val url =
                    "https://nls-gateway-cn-beijing.aliyuncs.com/stream/v1/tts?appkey=YOUR_NLS_APP_KEY&token=${token}&text=${Uri.encode(blessingText)}&format=mp3&voice=aitong"

                ILogHelper.info(TAG, "开始下载")

                val request: Request = Request.Builder().url(url).get().build()
                val client = OkHttpClient()
                val response = client.newCall(request).execute()
                val responseType = response.header("Content-Type")

                // Only an audio/mpeg response is saved; any other type is logged with its code and
                // headers and treated as failure.
                if ("audio/mpeg" == responseType) {
                    response.body?.use { body ->
                        // 创建输出流，将内容写入文件
                        FileOutputStream(tempFile).use { fos ->
                            fos.write(body.bytes())
                        }
                        ILogHelper.info(TAG,"下载完成")
                        // If the copy into the cache fails, the temp file is played and kept
                        // instead.
                        if (FileUtils.copy(tempFile, audioFile)) {
                            withContext(Dispatchers.Main) {
                                player.playFile(audioFile.absolutePath)
                            }
                            FileUtils.delete(tempFile)
                        } else {
                            withContext(Dispatchers.Main) {
                                player.playFile(tempFile.absolutePath)
                            }
                        }
                    }
                    response.close()
                } else {
                    ILogHelper.info(TAG,"下载失败, \ntype: ${responseType}, \ncode: ${response.code}, \nheader: ${response.headers}")
                    response.close()

                    withContext(Dispatchers.Main) {
                        showDefaultToast("播放失败")
                        stopPlayback()
                    }
                }
            }.onFailure {
                logError(it, TAG, "文本合成语音")
                withContext(Dispatchers.Main) {
                    showDefaultToast("播放失败")
                    stopPlayback()
                }
            }
        }
    }

    /**
     * Cancelling is always done, but the player and label are reset only when the flag shows
     * playback or loading was active.
     */
    private fun stopPlayback() {
        synthesizeJob?.cancel()
        synthesizeJob = null
        if (isPlaying) {
            player.stop()
            isPlaying = false
            binding.tvRead.text = "读一下"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Accessing the lazy player here creates it if it was never used, then releases it.
        player.release()
    }

    override fun onPause() {
        super.onPause()
        // Audio and any pending download stop whenever the fragment leaves the foreground.
        stopPlayback()
    }
}
