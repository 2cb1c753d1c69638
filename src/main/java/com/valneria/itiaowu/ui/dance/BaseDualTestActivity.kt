package com.valneria.itiaowu.ui.dance

import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.databinding.ActivityDrainageClassBinding

/** Base of the teacher-driven trial class test screen (practice run, then the scored run). */
abstract class BaseDualTestActivity : BaseActivity<ActivityDrainageClassBinding>()
