package com.valneria.itiaowu.widget.dance

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** One line of the music staff the practice nodes scroll along. */
class DanceMusicLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
