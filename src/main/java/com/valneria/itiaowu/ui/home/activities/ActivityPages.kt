/*
 * Shared helpers that the activity pages call during view setup to wire their top bar, their
 * entrance page or their dates. The detail travels from page to page in the start bundle under
 * key_activity_detail: activityDetail reads it, and detailBundle packs it again under that same
 * key, so a page opened with that bundle reads the same detail the opener had. Each bind function
 * reads the detail once, when it is called, and then only hooks click listeners.
 */
package com.valneria.itiaowu.ui.home.activities

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.helpers.showDefaultToast
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getStartParcelableExtra
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity
import com.valneria.itiaowu.entity.ActivityConfigOrg
import com.valneria.itiaowu.entity.ActivityDetailInfo
import com.valneria.itiaowu.entity.param.CommonParam
import com.valneria.itiaowu.net.apiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.ui.dialog.PrincessBottomShareDialog
import com.valneria.itiaowu.ui.dialog.PrincessHelpDialog
import com.valneria.itiaowu.ui.home.start

/** The activity detail a page of ActivityDetailRouter was opened with. */
val Activity.activityDetail: ActivityDetailInfo? get() = getStartParcelableExtra("key_activity_detail")

/**
 * Re-wraps the current page's detail under the key activityDetail reads, so the next page or
 * dialog given this bundle sees the same detail; a null detail is put as null.
 */
fun Activity.detailBundle() = Bundle().apply { putParcelable("key_activity_detail", activityDetail) }

/** Back, help and share of an activity page. */
fun BaseActivity<*>.bindActivityBar(space: View, back: View, help: View?, share: View?) {
    setFullScreen()
    space.layoutParams.width = getStatusBarHeight()
    back.setDebouncedClickListener { finish() }
    // help and share are optional: a page that passes null gets no listener, and each dialog gets
    // a fresh copy of the detail bundle built at click time.
    help?.setDebouncedClickListener { showDialogOnTopActivity(PrincessHelpDialog(), bundle = detailBundle()) }
    share?.setDebouncedClickListener { showDialogOnTopActivity(PrincessBottomShareDialog(), bundle = detailBundle()) }
}

/** An entrance page: the dates, intro and joined count; the entrance joins the activity and opens its [page]. */
fun BaseActivity<*>.bindEntrance(date: TextView, content: TextView, count: TextView, entrance: View, page: Class<out Activity>) {
    val detail = activityDetail
    // Missing times become empty strings, so without a detail the date reads as a lone dash.
    date.text = "${detail?.activityStartTime.orEmpty()}-${detail?.activityEndTime.orEmpty()}"
    content.text = detail?.activityIntroduce
    // A missing count shows as 0 joined.
    count.text = "${detail?.studentCount ?: 0}人已参加"
    entrance.setDebouncedClickListener {
        // Joins with the detail's id; only after the server accepts does it open page with the
        // same detail bundle and finish this entrance, so going back from page skips the entrance.
        // A failed join keeps the user here with a toast.
        launchRequest(true, request = { apiService.joinActivity(CommonParam(id = detail?.id)) }, onSuccess = {
            detailBundle().start(page)
            finish()
        }, onError = { showDefaultToast(it) })
    }
}

/** An activity page: its dates; go opens the task of its current config ([task] given that config). */
fun BaseActivity<*>.bindActivityPage(start: TextView, end: TextView, go: View?, task: (ActivityConfigOrg) -> BaseDialogFragment) {
    val detail = activityDetail
    start.text = detail?.activityStartTime
    end.text = detail?.activityEndTime
    go?.setDebouncedClickListener {
        // Only the first config of the list is used; with no detail or an empty list the tap does
        // nothing, and task builds a new dialog on every tap.
        detail?.activityConfigOrgVOList?.firstOrNull()?.let { showDialogOnTopActivity(task(it)) }
    }
}
