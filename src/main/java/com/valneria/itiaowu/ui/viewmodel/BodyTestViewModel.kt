package com.valneria.itiaowu.ui.viewmodel

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.helpers.showDefaultToast
import com.blankj.utilcode.util.ActivityUtils
import com.valneria.itiaowu.base.BaseViewModel
import com.valneria.itiaowu.entity.LastTestDate
import com.valneria.itiaowu.entity.TestStudentInfo
import com.valneria.itiaowu.game.GameUnityActivity
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.ui.home.BodyTestSelectCameraActivity
import java.time.LocalDate
import java.time.Period

/**
 * The dance-ability body test: last test dates, "my info" (loadStudentInfo/studentInfoData load it, saveStudentInfo/updateResultData save it), and starting a test (1 photo, 2 dance).
 */
class BodyTestViewModel : BaseViewModel() {
    val lastTestDate = MutableLiveData<LastTestDate>()
    private val studentInfo = MutableLiveData<TestStudentInfo?>()
    private val updateResult = MutableLiveData<TestStudentInfo?>()
    private val closePage = MutableLiveData<Boolean>()
    private var reportId = ""

    fun fetchLastTestDate() = launchRequest(request = { getApiService().getLastTestDate() }, onSuccess = { if (it != null) lastTestDate.value = it })

    /** Loads my info into studentInfoData(). */
    fun loadStudentInfo() = launchRequest(request = { getApiService().getTestStudentInfo() }, onSuccess = { studentInfo.value = it }, onError = { showDefaultToast(it) })

    fun studentInfoData() = studentInfo

    fun updateResultData() = updateResult

    fun closePageData() = closePage

    /** Whole years from a yyyy-MM-dd birthday to today. */
    fun ageInYears(birthday: String): Int = Period.between(LocalDate.parse(birthday), LocalDate.now()).years

    /** Saves my info; the saved record (with the test's reportId) or null comes back through updateResultData(). */
    fun saveStudentInfo(age: String, stature: String, weight: String, gender: String, birthday: String) {
        launchRequest(showLoading = true, request = { getApiService().updateTestStudentInfo(age, stature, weight, gender, birthday) },
            onSuccess = { updateResult.value = it }, onError = { showDefaultToast(it); updateResult.value = null })
    }

    fun keepReportId(reportId: String?) {
        this.reportId = reportId ?: ""
    }

    /** Photo test: choose the camera. */
    fun startPhotoTest() {
        ActivityUtils.getTopActivity()?.let { it.startActivity(Intent(it, BodyTestSelectCameraActivity::class.java)) }
        closePage.value = true
    }

    /** Dance test: the test course runs in the game. */
    fun startDanceTest() {
        (ActivityUtils.getTopActivity() as? FragmentActivity)?.let { GameUnityActivity.start(it, "", courseId = reportId) }
        closePage.value = true
    }

    /** Starts test [type] without the info form: the report id comes from the stored info. */
    fun startTest(type: Int) {
        launchRequest(showLoading = true, request = { getApiService().getTestStudentInfo() }, onSuccess = {
            val id = it?.reportId ?: it?.testReportId
            if (id.isNullOrEmpty()) return@launchRequest showDefaultToast("启动测评失败：reportId为空")
            keepReportId(id)
            if (type == 1) startPhotoTest() else startDanceTest()
        }, onError = { showDefaultToast(it) })
    }
}
