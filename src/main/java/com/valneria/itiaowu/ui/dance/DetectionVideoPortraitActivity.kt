package com.valneria.itiaowu.ui.dance

import androidx.viewbinding.ViewBinding
import com.valneria.itiaowu.databinding.ActivityDetectionVideoPortraitBinding

/** Portrait person detection with the detection video, before a portrait organization exercise. */
class DetectionVideoPortraitActivity : DetectionVideoLandscapeActivity() {
    private val portraitBinding by lazy { ActivityDetectionVideoPortraitBinding.inflate(layoutInflater) }
    override fun createBinding(): ViewBinding = portraitBinding
    override fun nextPage(): Class<*> = OrgExercisePortraitActivity::class.java
}
