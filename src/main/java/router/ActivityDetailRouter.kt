/*
 * Every launched page gets the same bundle: the whole detail under key_activity_detail, started
 * through the Bundle start helper. Types are compared as exact strings, so values such as "04" or
 * " 4" match no branch.
 */
package router

import android.os.Bundle
import app.helpers.showDefaultToast
import app.user.UserSession
import com.valneria.itiaowu.entity.ActivityDetailInfo
import com.valneria.itiaowu.ui.home.activities.ArmyDayActivity
import com.valneria.itiaowu.ui.home.activities.ArmyDayEntranceActivity
import com.valneria.itiaowu.ui.home.activities.LuckyDrawActivity
import com.valneria.itiaowu.ui.home.activities.PrincessBackActivity
import com.valneria.itiaowu.ui.home.activities.PrincessBackEntranceActivity
import com.valneria.itiaowu.ui.home.activities.SummerVacationActivity
import com.valneria.itiaowu.ui.home.activities.SummerVacationEntranceActivity
import com.valneria.itiaowu.ui.home.activities.WinterVacationActivity
import com.valneria.itiaowu.ui.home.activities.WinterVacationEntranceActivity
import com.valneria.itiaowu.ui.home.start

/**
 * Opens the page of an activity detail by its type (from home banners, pushes and the message center).
 */
object ActivityDetailRouter {
    fun open(data: ActivityDetailInfo) {
        // The type is a string, and matching is exact text equality.
        when (data.type) {
            "4"->{// 公主回家
                // For activity types "4", "5", "6" and "8", isActivityOpen "1" opens
                // the activity page and any other value opens its entrance page. Type
                // "7" always opens the draw page, and unknown types do nothing.
                if (data.isActivityOpen == "1"){
                    // The target page reads the detail back as a parcelable from the same key.
                    Bundle().apply {
                        putParcelable("key_activity_detail", data)
                    }.start(PrincessBackActivity::class.java)
                }else {
                    Bundle().apply {
                        putParcelable("key_activity_detail", data)
                    }.start(PrincessBackEntranceActivity::class.java)
                }
            }
            "5"->{ //军人节
                if (data.isActivityOpen == "1"){
                    Bundle().apply {
                        putParcelable("key_activity_detail", data)
                    }.start(ArmyDayActivity::class.java)
                }else {
                    Bundle().apply {
                        putParcelable("key_activity_detail", data)
                    }.start(ArmyDayEntranceActivity::class.java)
                }
            }
            "6"->{ // 暑假活动----欢乐暑假
                if (data.isActivityOpen == "1"){
                    Bundle().apply {
                        putParcelable("key_activity_detail", data)
                    }.start(SummerVacationActivity::class.java)
                }else {
                    Bundle().apply {
                        putParcelable("key_activity_detail", data)
                    }.start(SummerVacationEntranceActivity::class.java)
                }
            }
            "7"->{ //抽奖
                Bundle().apply {
                    putParcelable("key_activity_detail", data)
                }.start(LuckyDrawActivity::class.java)
            }
            "8"->{ //活动----冬日乐园
                // This activity uses the same organization rule as the message detail
                // check.
                if (UserSession.organizationId.isEmpty() || UserSession.organizationId == "1") {
                    "本活动仅限机构学员参与，加入机构再来吧！".showDefaultToast()
                    // An empty organizationId or "1" counts as no organization. The user sees a
                    // toast saying the activity is only for organization students, and no page
                    // opens.
                    return
                }
                if (data.isActivityOpen == "1"){
                    Bundle().apply {
                        putParcelable("key_activity_detail", data)
                    }.start(WinterVacationActivity::class.java)
                }else {
                    Bundle().apply {
                        putParcelable("key_activity_detail", data)
                    }.start(WinterVacationEntranceActivity::class.java)
                }
            }
        }
    }
}
