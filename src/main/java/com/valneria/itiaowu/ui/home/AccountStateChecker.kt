package com.valneria.itiaowu.ui.home

import android.content.Intent
import android.os.Bundle
import app.user.UserSession
import com.blankj.utilcode.util.ActivityUtils
import com.valneria.itiaowu.entity.UserInfo
import com.valneria.itiaowu.ui.account.EditPersonProfileActivity

/**
 * Account states that hold back home routing; each returns true when it applies and has sent the
 * user where the state is settled.
 */
object AccountStateChecker {
    /** A profile the server still asks to complete (isPerfect true, not saved since) goes to the profile form, as login does. */
    fun checkIdentityState(userInfo: UserInfo): Boolean {
        if (userInfo.isPerfect != true || UserSession.has_set_info) return false
        val bundle = Bundle().apply { putBoolean("key_login_success_go_main", true) }
        ActivityUtils.getTopActivity()?.let {
            it.startActivity(Intent(it, EditPersonProfileActivity::class.java).putExtra("bundle_key_start_activity", bundle))
        }
        return true
    }

    /** A visitor or a session without a student has nothing to route to. */
    fun checkUserStatus(userInfo: UserInfo): Boolean = userInfo.id.isNullOrEmpty()
}
