/*
 * Talks to two services. The exam service handles the exam list, candidate info and registration,
 * keyed by the session's identity_no. The app API handles activity details, organization joining,
 * real-name auth and the user reload. Registration and real-name auth are gated by mustJoin: once
 * joinOrganization has stored a DeepLinkParam, both calls raise the join prompt again instead of
 * submitting, until updateJoinState(false) clears it. The rest are helpers that validate names and
 * ID numbers and read birthday and sex out of an ID number.
 */
package com.valneria.itiaowu.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.helpers.showDefaultToast
import app.user.UserSession
import com.google.gson.Gson
import com.valneria.itiaowu.common.functions.createMultipartPart
import com.valneria.itiaowu.entity.ActivityDetailInfo
import com.valneria.itiaowu.entity.ExamInfo
import com.valneria.itiaowu.entity.ExamStudentInfo
import com.valneria.itiaowu.entity.param.CommonExamParam
import com.valneria.itiaowu.entity.param.CommonParam
import com.valneria.itiaowu.entity.param.DeepLinkParam
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.getExamService
import com.valneria.itiaowu.net.launchRequest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.time.LocalDate

/**
 * Grading exams: the exam list, the candidate's registration info, registration, real-name
 * authentication and joining the exam's organization.
 */
class ExamViewModel : ViewModel() {
    val examList = MutableLiveData<List<ExamInfo>?>()
    val activityDetail = MutableLiveData<ActivityDetailInfo>()
    /** The candidate's registration info: for one exam, or the candidate's own without an exam id. */
    val examInfo = MutableLiveData<ExamStudentInfo?>()
    val registerResult = MutableLiveData<Boolean>()
    /** false: the organization must be joined first (ask the user); true: joined. */
    val joinState = MutableLiveData<Boolean>()
    /** null or empty: authenticated; otherwise the reason it failed. */
    val authResult = MutableLiveData<String?>()
    /**
     * Set by every joinOrganization call, confirmed or not, and cleared only by
     * updateJoinState(false).
     */
    private var mustJoin: DeepLinkParam? = null

    fun refresh() {
        launchRequest(request = { getExamService().findExamList(CommonExamParam(identity_no = UserSession.identity_no))!! },
            onSuccess = { examList.value = it }, onError = { examList.value = null; showDefaultToast(it) })
    }

    fun loadExamListAfterRegister() {
        // Two independent requests run here: the exam list and the "exam" activity detail. A null
        // detail leaves activityDetail unchanged.
        refresh()
        launchRequest(request = { getApiService().getActivityDetail(CommonParam(type = "exam")) },
            onSuccess = { it?.let { activityDetail.value = it } })
    }

    fun loadExamInfo(examId: String? = null) {
        // Without an examId the call asks for the candidate's own info rather than one exam's.
        launchRequest(request = { getExamService().findExamStudent(CommonExamParam(identity_no = UserSession.identity_no, exam_id = examId))!! },
            onSuccess = { examInfo.value = it }, onError = { examInfo.value = null; showDefaultToast(it) })
    }

    /** Asks the user first (joinState false); once confirmed, joins and reports true. */
    fun joinOrganization(param: DeepLinkParam, confirmed: Boolean = false) {
        mustJoin = param
        // Without confirmation nothing is sent. joinState false lets the screen prompt, and a
        // confirming screen calls again with confirmed = true.
        if (!confirmed) {
            joinState.value = false
            return
        }
        // On success the session's organizationId takes the param's id, or an empty string if it
        // is null, before joinState turns true.
        launchRequest(true, request = { getApiService().joinOrganization(CommonParam(platformCode = "1", customersId = param.organizationId, studentName = UserSession.username)) },
            onSuccess = { UserSession.organizationId = param.organizationId.orEmpty(); joinState.value = true }, onError = { showDefaultToast(it) })
    }

    fun updateJoinState(mustJoin: Boolean) {
        // true keeps the pending join; only false drops it.
        if (!mustJoin) this.mustJoin = null
    }

    fun registerExam(name: String?, spell: String?, certificateNo: String?, certificateType: Int?, birthday: String?, country: Int?,
                     nation: Int?, sex: Int?, examId: String?, levels: List<Int>, avatar: String?, studentExamId: String?, photoFile: File?) {
        // A pending join reroutes the call to an unconfirmed joinOrganization. The registration
        // data is dropped and the prompt shows again.
        mustJoin?.let { return joinOrganization(it) }
        // The fields go out as one JSON body under the service's own key names: spell as pinyin,
        // certificateNo as identity_no, levels as exam_level and studentExamId as student_id.
        val data = Gson().toJson(mapOf("name" to name, "pinyin" to spell, "identity_no" to certificateNo, "identity_type" to certificateType,
            "birthday" to birthday, "country" to country, "nation" to nation, "sex" to sex, "exam_id" to examId, "exam_level" to levels,
            "avatar" to avatar, "student_id" to studentExamId))
        // The photo goes as a multipart part next to the JSON body. registerResult only ever
        // becomes true, and failures just show a toast.
        launchRequest(true, request = { getExamService().registerExam(data.toRequestBody("application/json".toMediaType()), createMultipartPart(file = photoFile))!! },
            onSuccess = { registerResult.value = true }, onError = { showDefaultToast(it) })
    }

    fun submitRealNameAuth(identityNo: String, realName: String, identityType: String, modify: Boolean) {
        mustJoin?.let { return joinOrganization(it) }
        // Success posts the returned text, where null or empty means authenticated. A failure with
        // an empty message falls back to a fixed text, so a failure is never posted as empty.
        launchRequest(true, request = { getApiService().realNameAuth(identityNo, realName, identityType, modify) },
            onSuccess = { authResult.value = it }, onError = { authResult.value = it.ifEmpty { "认证失败" } })
    }

    /** Reloads the user, so the session knows the new real-name data. */
    fun loadData() {
        // A null user is ignored, and the stored session stays as it was.
        launchRequest(request = { getApiService().getUserInfo() }, onSuccess = { it?.let { UserSession.saveUserInfo(it) } })
    }

    /**
     * Null or empty counts as valid, as in every validator here, so required fields must be
     * checked separately. The class covers CJK ideographs U+3400 to U+9FFF plus the middle dot.
     */
    fun isIdCardNameValid(name: String?) = name.isNullOrEmpty() || Regex("[\\u3400-\\u9fff·]+").matches(name)

    /**
     * Letters, CJK and spaces are allowed, but a space right before or after the middle dot is
     * not: "Anna ·Lee" fails and "Anna·Lee" passes.
     */
    fun isOtherNameValid(name: String?) =
        name.isNullOrEmpty() || Regex("[\\u3400-\\u9fffA-Za-z ·]+").matches(name) && !name.contains(" ·") && !name.contains("· ")

    /**
     * Exactly 18 characters: 17 digits, then a digit or a capital X. A lowercase x fails.
     */
    fun isIdCardNumberValid(number: String?) = number.isNullOrEmpty() || Regex("\\d{17}[\\dX]").matches(number)

    /**
     * Letters, digits and parentheses only, so a dash or a space fails.
     */
    fun isOtherNumberValid(number: String?) = number.isNullOrEmpty() || Regex("[0-9A-Za-z()]+").matches(number)

    /**
     * Letters and spaces only. Tone marks fail.
     */
    fun isPinyinValid(pinyin: String?) = pinyin.isNullOrEmpty() || Regex("[A-Za-z ]+").matches(pinyin)

    /** 20 or older by the birthday in the ID number. */
    fun isAdult(idNo: String): Boolean {
        // An ID number that is too short or has no valid date counts as not adult.
        val birthday = birthdayOf(idNo) ?: return false
        // The twentieth birthday itself counts: the result is false only while birthday plus 20
        // years is still after today.
        return !birthday.plusYears(20).isAfter(LocalDate.now())
    }

    /** The 17th digit of an ID number is odd for men. */
    fun getSexFromIdNo(idNo: String): String? = idNo.getOrNull(16)?.digitToIntOrNull()?.let { if (it % 2 == 1) "男" else "女" }

    /**
     * Pads month and day to two digits, so month 3 and day 5 become "03" and "05" after the
     * four-digit year, joined by dots.
     */
    fun getBirthdayFromIdNo(idNo: String): String? = birthdayOf(idNo)?.let { "%d.%02d.%02d".format(it.year, it.monthValue, it.dayOfMonth) }

    /**
     * Characters 7 to 14 (indices 6 to 13) are read as year, month and day. Input shorter than 14
     * characters, non-digits or an impossible date such as month 13 give null.
     */
    private fun birthdayOf(idNo: String): LocalDate? =
        if (idNo.length < 14) null else runCatching { LocalDate.of(idNo.substring(6, 10).toInt(), idNo.substring(10, 12).toInt(), idNo.substring(12, 14).toInt()) }.getOrNull()

    /**
     * Maps the certificate type label to its code. Any label not listed gives "99".
     */
    fun getCertificateTypeCode(name: String) = when (name) {
        "身份证" -> "1"
        "护照" -> "2"
        "港澳通行证" -> "3"
        "台胞证" -> "4"
        else -> "99"
    }
}
