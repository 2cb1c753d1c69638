/*
 * Holds the signed-in user's state as a singleton in which most properties read and write one
 * stored key through the app.helpers accessors, so a read returns the stored value rather than a
 * cached field. Login is filled in two steps: saveLoginInfo (or saveLoginInfoWithoutLogin) records
 * the ids and token from a LoginInfo, then saveUserInfo copies a UserInfo into the individual keys
 * and also keeps it as a JSON snapshot. Several guide flags store a day stamp instead of a
 * boolean, so dismissing them lasts only until the date changes. clearSession flushes tracking and
 * push, resets the account keys, sets isLoggedOut and moves the user to LoginActivity, finishing
 * every other activity.
 */
package app.user

import android.content.Intent
import android.os.Bundle
import app.helpers.getBoolean2
import app.helpers.getInt2
import app.helpers.getLong2
import app.helpers.getString2
import app.helpers.putBoolean
import app.helpers.putLong
import app.helpers.putString
import app.tracker.AppTracker
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.Gson
import com.tencent.bugly.crashreport.CrashReport
import com.valneria.itiaowu.common.functions.formatLocalDate
import com.valneria.itiaowu.entity.DanceLevelInfo
import com.valneria.itiaowu.entity.LoginInfo
import com.valneria.itiaowu.entity.UserInfo
import com.valneria.itiaowu.ui.account.LoginActivity
import com.valneria.itiaowu.umeng.PushUtil
import java.time.LocalDate

object UserSession {
    /**
     * Returns the object itself, so UserSession.instance and UserSession refer to the same state.
     */
    val instance get() = this

// user

//    userId
    var accountUserId: String
        get() = getString2("sp_account_user_id", "")
        set(value) {
            putString("sp_account_user_id", value)
        }

//    loginId
    var loginId: String
        get() = getString2("user_login_id", "")
        set(value) {
            putString("user_login_id", value)
        }

//    userToken
    var userToken: String
        get() = getString2("sp_user_token", "")
        set(value) {
            putString("sp_user_token", value, true)
        }

    /**
     * Held only in memory, unlike the stored properties, so it is false again after each process
     * start; clearSession sets it true and both saveLoginInfo variants set it false.
     */
    var isLoggedOut: Boolean = false

//    是否已登录
    var is_login: Boolean
        get() = getBoolean2("sp_user_is_login", false)
        set(value) {
            putBoolean("sp_user_is_login", value)
        }

//    userName
    var username: String
        get() = getString2("sp_username", "")
        set(value) {
            putString("sp_username", value)
        }

//    realName
    var realName: String
        get() = getString2("sp_real_name", "")
        set(value) {
            putString("sp_real_name", value, true)
        }

//    phoneNum
    var phoneNum: String
        get() = getString2("sp_phone_num", "")
        set(value) {
            putString("sp_phone_num", value, true)
        }

//    has_set_info
    var has_set_info: Boolean
        get() = getBoolean2("has_modified_user_profile", false)
        set(value) {
            putBoolean("has_modified_user_profile", value)
        }

//    gender
    var gender: String
        get() = getString2("sp_gender", "0")
        set(value) {
            // saveUserInfo writes an empty string when the profile has no gender, while
            // clearSession writes "0", which is the same value the getter uses as its default.
            putString("sp_gender", value)
        }

//    age
    var age: String
        get() = getString2("sp_user_age", "0")
        set(value) {
            putString("sp_user_age", value)
        }

//    avatar
    var avatar: String
        get() = getString2("sp_user_avatar", "")
        set(value) {
            putString("sp_user_avatar", value)
        }

    var studentExamId: String
        get() = getString2("sp_student_exam_id", "")
        set(value) {
            putString("sp_student_exam_id", value, true)
        }

//    学员id
    var accountStudentId: String
        get() = getString2("sp_account_student_id", "")
        set(value) {
            putString("sp_account_student_id", value)
        }

//    组织机构id
    var organizationId: String
        get() = getString2("sp_organization_id", "")
        set(value) {
            putString("sp_organization_id", value, true)
        }

//    机构分配的学员id
    var org_stu_id: String
        get() = getString2("sp_org_student_id", "")
        set(value) {
            putString("sp_org_student_id", value)
        }

//    vip 1:是 0:否
    var vip: String
        get() = getString2("sp_user_vip", "0")
        set(value) {
            putString("sp_user_vip", value)
        }

//    选择的舞蹈等级
    var default_dance_level: String
        get() = getString2("sp_user_default_dance_level", "1")
        set(value) {
            // Reads as "1" when unset, and saveUserInfo applies the same fallback to a null or
            // empty isSelectDanceLevel.
            putString("sp_user_default_dance_level", value, true)
        }

//    登陆舞蹈等级
    var dance_level: String
        get() = getString2("sp_user_dance_level", "")
        set(value) {
            putString("sp_user_dance_level", value)
        }

//    新年语音token
    var new_year_tts_token: String
        get() = getString2("new_year_tts_token", "")
        set(value) {
            putString("new_year_tts_token", value)
        }

//    新年语音失效时间
    var new_year_tts_expired_time: Long
        get() = getLong2("new_year_tts_expired_time", 0)
        set(value) {
            putLong("new_year_tts_expired_time", value)
        }

//    true为访客模式,false为实名模式
    var use_visitor_mode: Boolean
        get() = getBoolean2("use_visitor_mode", false)
        set(value) {
            putBoolean("use_visitor_mode", value)
        }

    var buy_special_course: Boolean
        get() = getBoolean2("is_buy_special_course", false)
        set(value) {
            putBoolean("is_buy_special_course", value)
        }

//    身份证号
    var identity_no: String
        get() = getString2("sp_identity_NO", "")
        set(value) {
            putString("sp_identity_NO", value, true)
        }

//    报告的id
    var reportDetailId: String
        get() = getString2("sp_report_detail_id", "")
        set(value) {
            putString("sp_report_detail_id", value)
        }

//    舞蹈等级列表
    var dance_level_list: ArrayList<DanceLevelInfo>
        get() =
            runCatching { Gson().fromJson<ArrayList<DanceLevelInfo>?>(getString2("sp_dance_level_list", ""), DanceLevelListToken().type) }.getOrNull() ?: arrayListOf()
        set(value) {
            // Stored as a single JSON string. The getter rebuilds a new list from it on every read
            // and turns a parse exception or null result into an empty list, so editing a returned
            // list has no lasting effect unless the list is assigned back here.
            putString("sp_dance_level_list", Gson().toJson(value), true)
        }

//    用户身份类型
    var identity_type: String
        get() = getString2("sp_identity_type", "")
        set(value) {
            putString("sp_identity_type", value, true)
        }

//    用户「当前」所选的等级名称
    var dance_level_name: String
        get() = getString2("sp_user_dance_level_name", "")
        set(value) {
            putString("sp_user_dance_level_name", value)
        }

//    是否是新的主页动画引导
    var should_show_new_main_guide: Boolean
        get() = getBoolean2("sp_main_show_new_guide", true)
        set(value) {
            putBoolean("sp_main_show_new_guide", value)
        }

//    保存游戏的引导状态
    var should_show_new_main_game_guide: Boolean
        get() = getString2("sp_main_guide_game") != formatLocalDate(LocalDate.now())
        set(value) {
            "sp_main_guide_game".putStringLocalDateStatus(value)
        }

//    保存首页作业区域的引导状态
    var should_show_new_main_home_guide: Boolean
        get() = getString2("sp_main_guide_homework") != formatLocalDate(LocalDate.now())
        set(value) {
            "sp_main_guide_homework".putStringLocalDateStatus(value)
        }

//    保存首页区域的引导状态
    var should_show_new_main_org_guide: Boolean
        get() = getString2("sp_main_guide_org") != formatLocalDate(LocalDate.now())
        set(value) {
            "sp_main_guide_org".putStringLocalDateStatus(value)
        }

//    封装存储日期的拓展方法
    private fun String.putStringLocalDateStatus(status: Boolean) {
        // Shared by the three day-stamp guide flags. Passing false stores today's formatted date,
        // so the getter, which compares the stamp with today, reads false for the rest of that
        // day. On any later day the comparison differs and the getter reads true again. Passing
        // true stores an empty string, which makes the getter read true at once.
        putString(this, if (status) "" else formatLocalDate(LocalDate.now()))
    }

//    今日作业引导状态
    var isShowHomeworkGuideStatus: Boolean
        get() = getBoolean2("sp_today_homework_guide", false)
        set(value) {
            putBoolean("sp_today_homework_guide", value)
        }

//    提交作业引导状态
    var commitHomeworkGuideStatus: Boolean
        get() = getBoolean2("sp_commit_homework_guide", false)
        set(value) {
            putBoolean("sp_commit_homework_guide", value)
        }

//    开启课表页面引导状态
    var courseScheduleGuideStatus: Boolean
        get() = getBoolean2("sp_course_schedule_guide", false)
        set(value) {
            putBoolean("sp_course_schedule_guide", value)
        }

//    判断是否是今日第一次进入一起舞屋
    var is_first_go_unity_house_today: Boolean
        get() {
            return getString2("sp_is_first_go_unity_house") != formatLocalDate(LocalDate.now())
        }
        set(value) {
            // Uses the same day-stamp scheme as putStringLocalDateStatus, written inline: false
            // suppresses the flag until the date changes, and true clears the stamp.
            putString("sp_is_first_go_unity_house", if (value) "" else formatLocalDate(LocalDate.now()))
        }

//    手机推送的deviceToken
    var push_device_token: String
        get() = getString2("sp_push_device_token", "")
        set(value) {
            putString("sp_push_device_token", value, true)
        }

//    是否是首次显示评测引导
    var is_first_show_eva_tip: Boolean
        get() = getBoolean2("sp_is_first_show_eva_tip", true)
        set(value) {
            putBoolean("sp_is_first_show_eva_tip", value)
        }

    var org_name: String
        get() = getString2("sp_organization_name", "")
        set(value) {
            putString("sp_organization_name", value, true)
        }

    var has_show_body_test_guide: Boolean
        get() = getBoolean2("has_show_body_test_guide", false)
        set(value) {
            putBoolean("has_show_body_test_guide", value)
        }

//    今日已选择不再提醒时不显示评测提示，日期过期则清除记录
    val should_show_eva_tip: Boolean
        get() {
            // Reading this has a side effect. A stamp left from any earlier day is cleared through
            // setNoMoreRemindEvaTip(false) before true is returned, so after each read the key
            // holds either nothing or today's date.
            val preDate = getString2("sp_no_more_remind_eva_tip", "")
            if(preDate.isEmpty()){
                return true
            }else{
                if(formatLocalDate(LocalDate.now()) == preDate){
                    return false
                }
                setNoMoreRemindEvaTip(false)
                return true
            }
        }

    /**
     * true stamps today's formatted date, which should_show_eva_tip compares against; false stores
     * an empty string, which means the tip is not suppressed.
     */
    fun setNoMoreRemindEvaTip(value: Boolean) {
        if(value)putString("sp_no_more_remind_eva_tip", formatLocalDate(LocalDate.now()))
        else putString("sp_no_more_remind_eva_tip", "")
    }

    /**
     * Becomes true once saveUserInfo stores a non-empty identityNo; clearSession empties that key
     * again.
     */
    val has_id_no: Boolean
        get() = identity_no.isNotEmpty()

//    机构id非空且不为"1"
    val has_organization: Boolean
        get() = organizationId.isNotEmpty() && organizationId != "1"

    /**
     * Requires both flags. After saveUserInfo, has_set_info is true only when isPerfect was
     * exactly false, so a logged-in user whose isPerfect is true or null reads false here.
     */
    val has_set_all_info: Boolean
        get() = is_login && has_set_info

    var should_show_special_course_tip: Boolean
        get() = getBoolean2("sp_always_show_special_course_tip", true)
        set(value) {
            putBoolean("sp_always_show_special_course_tip", value)
        }

    var env_url_test: String
        get() = getString2("sp_env_url_test", "")
        set(value) {
            putString("sp_env_url_test", value)
        }

    var level_available: Boolean
        get() = getBoolean2("sp_is_select_level", false)
        set(value) {
            putBoolean("sp_is_select_level", value)
        }

    var body_way_always_show: Boolean
        get() = getBoolean2("sp_is_body_test_always_show", true)
        set(value) {
            putBoolean("sp_is_body_test_always_show", value)
        }

    var show_processing_qr_code: Boolean
        get() = getBoolean2("sp_show_processing_qr_code", false)
        set(value) {
            putBoolean("sp_show_processing_qr_code", value)
        }

    var show_processed_qr_code: Boolean
        get() = getBoolean2("sp_show_video_qr_code", false)
        set(value) {
            putBoolean("sp_show_video_qr_code", value)
        }

    var h5_env_type: String
        get() = getString2("h5_env_type", "")
        set(value) {
            putString("h5_env_type", value)
        }

    var show_sticker_guide: Boolean
        get() = getBoolean2("sp_is_first_show_sticker",true)
        set(value) {
            putBoolean("sp_is_first_show_sticker",value)
        }

    var reported_sticker: String
        get() = getString2("operation_homework_show_dialog", "")
        set(value) {
            putString("operation_homework_show_dialog", value)
        }

    var forceGray: Boolean
        get() = getBoolean2("sp_is_force_gray", false)
        set(value) {
            putBoolean("sp_is_force_gray", value, true)
        }

    var env_show_human_detection: Boolean
        get() = getBoolean2("env_show_human_detection", true)
        set(value) {
            putBoolean("env_show_human_detection", value)
        }

    var gray: String
        get() = getString2("sp_is_gray", "0")
        set(value) {
            putString("sp_is_gray", value, true)
        }

    var is_open_music: Boolean
        get() = getBoolean2("sp_is_open_music", true)
        set(value) {
            putBoolean("sp_is_open_music", value)
        }

    var show_notification: Boolean
        get() = getBoolean2("sp_show_notification", true)
        set(value) {
            putBoolean("sp_show_notification", value)
        }


    var classId: String
        get() = getString2("sp_class_id", "")
        set(value) {
            putString("sp_class_id", value)
        }

//    最近一次保存的用户信息
    var user: UserInfo?
        get() = runCatching { Gson().fromJson(getString2("sp_user_info", ""), UserInfo::class.java) }.getOrNull()
        set(value) {
            // A null user is stored as an empty string. The getter parses the snapshot on every
            // read, so callers get a new object each time, or null when parsing yields nothing or
            // throws.
            putString("sp_user_info", if (value == null) "" else Gson().toJson(value), true)
        }

    /**
     * Read-only here with a default of 1; nothing in this object writes sp_main_guide_step.
     */
    fun getMainGuideStep() = getInt2("sp_main_guide_step", 1)

    /**
     * Resets the session through clearSession and then opens LoginActivity from the current top
     * activity with the same start bundle.
     */
    fun logout(){
        clearSession()
        val bundle = Bundle()
        bundle.putBoolean("key_login_success_go_main", true)
        // getTopActivity may return null; in that case no screen is started, but the other
        // activities are still finished on the next line.
        ActivityUtils.getTopActivity()?.apply {
            startActivity(Intent(this, LoginActivity::class.java).putExtra("bundle_key_start_activity",bundle))
        }
        ActivityUtils.finishOtherActivities(LoginActivity::class.java)
    }

    /**
     * Resets only the login, token, organisation and visitor keys. Unlike clearSession, it leaves
     * the profile fields and isLoggedOut untouched, uploads nothing and does not navigate.
     */
    fun clearUserData() {
        is_login = false
        loginId = ""
        phoneNum = ""
        accountStudentId = ""
        organizationId = ""
        has_set_info = false
        use_visitor_mode = false
        userToken = ""
        accountUserId = ""
    }

    /**
     * Marks the user as logged in and stores the credentials from LoginInfo, using info.tag as the
     * student id.
     */
    fun saveLoginInfo(info: LoginInfo){
        is_login = true
        loginId = info.loginId
        userToken = info.tokenValue
        accountStudentId = info.tag
        isLoggedOut = false
        // Runs after accountStudentId is written, so the crash reporter receives the tag just
        // stored.
        CrashReport.setUserId(accountStudentId)
        // A full login here leaves visitor mode switched off.
        use_visitor_mode = false
    }

//    保存登录信息但不标记为已登录
    fun saveLoginInfoWithoutLogin(info: LoginInfo){
        // Stores the same ids and token as saveLoginInfo but keeps is_login false, so
        // has_set_all_info stays false. It also skips the crash-reporter id and leaves visitor
        // mode as it was.
        is_login = false
        loginId = info.loginId
        userToken = info.tokenValue
        accountStudentId = info.tag
        isLoggedOut = false
    }

    /**
     * Copies every profile field into its own key and also keeps the whole object in user. Null
     * text fields become empty strings, except vip, which falls back to "0".
     */
    fun saveUserInfo(info: UserInfo){
        user = info
        // Set true only when isPerfect is exactly false; a value of true or null stores false.
        has_set_info = info.isPerfect == false
        avatar = info.avatar ?: ""
        phoneNum = info.parentMobile ?: ""
        gender = info.gender ?: ""
        accountUserId = info.userId ?: ""
        age = info.age ?: ""
        vip = info.isVip ?: "0"
        org_stu_id = info.organizationStudentId ?: ""
        dance_level = info.danceLevel ?: ""
        identity_no = info.identityNo ?: ""
        studentExamId = info.studentExamId ?: ""
        identity_type = info.identityType ?: ""
        realName = info.realName ?: ""
        // True whenever the profile carries a non-empty danceLevel, which is the same value stored
        // into dance_level above.
        level_available = !info.danceLevel.isNullOrEmpty()
        // A null or empty isSelectDanceLevel becomes "1", which matches the getter's default.
        default_dance_level = info.isSelectDanceLevel.let {
            if(it.isNullOrEmpty())"1" else it
        }
        username = info.studentName ?: ""
        reportDetailId = info.reportDetailId ?: ""
        dance_level_name = info.danceLevelName ?: ""
        organizationId = info.organizationId ?: ""
        org_name = info.organizationName ?: ""
        // A profile without a level list stores an empty list rather than keeping the previous
        // one.
        dance_level_list = info.danceLevels ?: arrayListOf()
        // True only for the exact string "1"; any other value, or null, stores false.
        buy_special_course = info.isTest == "1"
    }

    /**
     * Performs a full sign-out. It leaves dance_level, default_dance_level, dance_level_name,
     * reportDetailId, level_available, classId and the guide and display flags as they were.
     */
    fun clearSession(){
        // These two calls run before any field is reset.
        AppTracker.uploadManually()
        PushUtil.deleteAlias()
        isLoggedOut = true
        is_login = false
        loginId = ""
        phoneNum = ""
        accountStudentId = ""
        organizationId = ""
        org_stu_id = ""
        username = ""
        avatar = ""
        // gender, age and vip are reset to "0", the same values their getters return when unset.
        gender = "0"
        age = "0"
        vip = "0"
        identity_no = ""
        studentExamId = ""
        identity_type = ""
        realName = ""
        org_name = ""
        // An empty list is serialised as "[]", so the getter then reads back an empty list.
        dance_level_list = arrayListOf()
        use_visitor_mode = false
        userToken = ""
        accountUserId = ""
        has_set_info = false
        buy_special_course = false
        user = null
        // The LoginActivity intent carries key_login_success_go_main set to true inside a Bundle,
        // passed under the extra key "bundle_key_start_activity".
        val bundle = Bundle()
        bundle.putBoolean("key_login_success_go_main", true)
        ActivityUtils.getTopActivity()?.apply {
            startActivity(Intent(this, LoginActivity::class.java).putExtra("bundle_key_start_activity",bundle))
        }
        // Finishes every activity except LoginActivity, so the login screen started above is the
        // only one left.
        ActivityUtils.finishOtherActivities(LoginActivity::class.java)
    }

}
