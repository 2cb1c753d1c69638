/*
 * Stores a homework, pager position and possibly null sticker as the fragment's arguments under
 * fixed keys, then returns the same fragment for chaining.
 */
package com.valneria.itiaowu.ui.homework

import android.os.Bundle
import com.valneria.itiaowu.entity.NewSticker
import com.valneria.itiaowu.entity.SubHomework

internal inline fun HomeworkPagerFragment.withArguments(
    subHomework: SubHomework,
    position: Int,
    sticker: NewSticker?
): HomeworkPagerFragment {
    arguments = Bundle()
        .apply {
            putParcelable("student_homework", subHomework)
            putInt("pager_position", position)
            putParcelable("new_sticker_info", sticker)
        }
    return this
}
