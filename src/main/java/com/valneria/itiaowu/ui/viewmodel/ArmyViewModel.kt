/*
 * Loads an activity's chance info and lucky bags into LiveData, and runs the video submission.
 * startLoad uploads the recorded file from DanceController.armyInfo on the IO dispatcher, submits
 * the URL with the cover, then refreshes both loads. The certificate and medal from a submission
 * are kept in plain fields rather than LiveData. A screen reads them through the getters after
 * progressVisible turns false and clears them through the setters.
 */
package com.valneria.itiaowu.ui.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dance.playback.DanceController
import app.helpers.showDefaultToast
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.entity.ActivityVideo
import com.valneria.itiaowu.entity.CertificateVO
import com.valneria.itiaowu.entity.LuckyBagInfo
import com.valneria.itiaowu.entity.MedalItemVO
import com.valneria.itiaowu.net.apiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.utils.OSSUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/** Army day: the made videos and chances, the lucky bags, buying a chance, and submitting a recorded video (its certificate and medal). */
class ArmyViewModel : ViewModel() {
    private val progress = MutableLiveData<Boolean>()
    private val video = MutableLiveData<ActivityVideo>()
    private val bags = MutableLiveData<ArrayList<LuckyBagInfo>>()
    private var certificate: CertificateVO? = null
    private var medal: MedalItemVO? = null

    fun progressVisible(): LiveData<Boolean> = progress
    fun videoData(): LiveData<ActivityVideo> = video
    /**
     * Exposes the lucky-bag list that loadRecords fills, not a count.
     */
    fun recordCount(): LiveData<ArrayList<LuckyBagInfo>> = bags
    fun getCertificate() = certificate
    fun setCertificate(value: CertificateVO?) { certificate = value }
    fun getMedal() = medal
    /**
     * Both clear methods just assign the given value, so passing null clears the pending item.
     */
    fun clearMedalPending(value: MedalItemVO?) { medal = value }
    fun clearCertificatePending(value: CertificateVO?) { certificate = value }

    /**
     * A null body becomes an empty ActivityVideo, so observers never get null.
     */
    fun loadProgress(activityId: String) = launchRequest(request = { apiService.getArmyChanceInfo(activityId) },
        onSuccess = { video.value = it ?: ActivityVideo() }, onError = { showDefaultToast(it) })

    /**
     * Failures are not reported, and bags keeps its last value.
     */
    fun loadRecords(activityId: String) = launchRequest(request = { apiService.getLuckyBags(activityId) },
        onSuccess = { bags.value = it ?: arrayListOf() })

    /** Spends [beans] energy beans for one more chance, then reloads the chances. */
    fun grantChance(beans: Int, activityId: String) = launchRequest(true, request = { apiService.buyArmyChance(activityId, beans) },
        onSuccess = { loadProgress(activityId) }, onError = { showDefaultToast(it) })

    /** Uploads the video just recorded (DanceController.armyInfo) and submits it; keeps the certificate and medal it earns. */
    fun startLoad(activity: Activity, activityId: String) {
        // Without recorded video info the call does nothing, and progress is never shown.
        val info = DanceController.armyInfo ?: return
        progress.value = true
        viewModelScope.launch {
            val url = withContext(Dispatchers.IO) {
                // Any exception from the upload becomes null here, which the check below treats as
                // a failed upload.
                runCatching { OSSUtil.instance.uploadSync(File(info.localRecordVideoPath ?: "")) }.getOrNull()
            }
            // Every exit sets progress back to false: here and in both request callbacks below.
            if (url == null) {
                progress.value = false
                showDefaultToast("视频上传失败")
                return@launch
            }
            // Runs back on the main dispatcher after withContext returns. A lucky bag in the
            // response also posts true on the bag-list event.
            launchRequest(request = { apiService.submitArmyVideo(activityId, url, info.cover) }, onSuccess = {
                progress.value = false
                certificate = it?.certificateVO
                medal = it?.medalItemVO
                loadProgress(activityId)
                loadRecords(activityId)
                if (it?.activityFestivalBagStudentVO != null) LiveEventBus.get<Boolean>("event_new_year_show_bag_list").post(true)
            }, onError = {
                progress.value = false
                showDefaultToast(it)
            })
        }
    }
}
