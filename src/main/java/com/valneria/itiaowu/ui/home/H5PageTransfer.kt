package com.valneria.itiaowu.ui.home

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Hands a business page that an H5 page asks for ("event_h5_get_activity_detail") to MainActivity,
 * which opens it on its next route and then clears it.
 */
object H5PageTransfer {
    class Params(val businessId: String)

    private const val KEY = "key_h5_business_id"
    private var pending: Params? = null

    init {
        LiveEventBus.get<String>("event_h5_get_activity_detail").observeForever {
            pending = Params(it)
            ActivityUtils.getTopActivity()?.let { top ->
                top.startActivity(Intent(top, MainActivity::class.java).putExtra(KEY, it)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
            }
        }
    }

    fun getPendingParams(intent: Intent?): Params? = intent?.getStringExtra(KEY)?.let { Params(it) } ?: pending

    fun clearParams(intent: Intent?) {
        intent?.removeExtra(KEY)
        pending = null
    }
}
