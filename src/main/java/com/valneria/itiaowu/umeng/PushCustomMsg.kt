/*
 * Holds a parsed push payload and opens the page that messageType selects. "9" hands businessId to
 * the caller. "0" and "1" open homework detail with a bundle, "2" opens ClassShowActivity, and "8"
 * and "10" open the course schedule. A null or unlisted type does nothing. Each page is started
 * from the current top activity and is skipped when there is none.
 */
package com.valneria.itiaowu.umeng

import android.content.Intent
import android.os.Bundle
import androidx.annotation.Keep
import com.blankj.utilcode.util.ActivityUtils
import com.valneria.itiaowu.ui.homework.ClassShowActivity
import com.valneria.itiaowu.ui.homework.HomeworkDetailActivity
import com.valneria.itiaowu.ui.homework.MyCourseScheduleActivity

/**
 * @param messageType  推送消息 类型
 * 9 回调 businessId, 8、10 课表, 2 ClassShowActivity, 1，0 作业
 */
@Keep
data class PushCustomMsg(
    val messageType: String?,
    val businessId: String?,
    val businessPid: String?,
    var presetId: String? = null
) {

    /**
     * For example, messageType "9" with businessId "42" calls activityCallback("42") and opens no
     * page itself.
     */
    fun startPage(activityCallback: (String?) -> Unit) {
        when (messageType) {
            "9" -> {
                activityCallback(businessId)
                return
            }

            "0", "1" -> {

                // Null ids become empty strings. For example, businessPid "A" with a null
                // businessId gives key_homework_id "A" and key_homework_sub_id "". The enter type
                // is always "5".
                Bundle().apply {
                    putString("key_homework_id", businessPid ?: "")
                    putString("key_homework_sub_id", businessId ?: "")
                    putString("key_preset_id", presetId ?: "")
                    putString("key_enter_type", "5")
                }.run {
                    ActivityUtils.getTopActivity()?.apply {
                        val intent = Intent(this, HomeworkDetailActivity::class.java)
                        // this@run is the Bundle, because inside apply the plain this refers to
                        // the activity.
                        intent.putExtra("bundle_key_start_activity", this@run)
                        startActivity(intent)
                    }
                }
            }

            "2" -> {
                ActivityUtils.getTopActivity()?.apply {
                    startActivity(Intent(this, ClassShowActivity::class.java))
                }
            }

            "8", "10" -> {
                //课表
                ActivityUtils.getTopActivity()?.apply {
                    val intent = Intent(this, MyCourseScheduleActivity::class.java)
                    startActivity(intent)
                }
            }
        }
    }
}
