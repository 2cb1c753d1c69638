package com.valneria.itiaowu.ui.homework

import android.os.Bundle
import com.valneria.itiaowu.entity.OssInfo

/** Replaces the fragment's arguments with the one media item it shows. */
internal fun ClassShowPagerFragment.withArgs(ossInfo: OssInfo): ClassShowPagerFragment {
    arguments = Bundle().apply { putParcelable("oss_info", ossInfo) }
    return this
}
