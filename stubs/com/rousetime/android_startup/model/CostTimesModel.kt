// Stand-in for android-startup (com.rousetime.android_startup): how long one task took.
package com.rousetime.android_startup.model

data class CostTimesModel(val name: String, val startTime: Long, val endTime: Long)
