package reporting

import com.valneria.itiaowu.entity.ActivityDetailInfo
import com.valneria.itiaowu.entity.param.CommonParam
import com.valneria.itiaowu.net.apiService
import com.valneria.itiaowu.net.launchRequestInScope

/** Tells the server that the child joined an activity (its sign-up success). */
object ActivityJoinReporter {
    fun report(detail: ActivityDetailInfo) = launchRequestInScope(request = { apiService.joinActivity(CommonParam(id = detail.id)) }, onSuccess = {})
}
