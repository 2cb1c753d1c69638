/*
 * Shows the result screen after a special course video. On creation it submits the course item
 * through SpecialCourseViewModel behind a loading view, and the observed submit result drives the
 * rest of the screen. A null result shows the loading view's error state, and its retry resubmits
 * the same item. A non-null result plays a finish sound and a Lottie animation, reveals the result
 * group with the bean count, and shows the next button only when the result names a next item.
 * "Again" relaunches the exercise screen with the same item, and "next" posts the result on an
 * event bus before closing.
 */
package com.valneria.itiaowu.ui.dance

import com.gyf.immersionbar.ktx.statusBarHeight
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ktx.statusBarHeight
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClickListener
import com.valneria.itiaowu.databinding.ActivitySpecialCourseFinishBinding
import com.valneria.itiaowu.entity.SpecialCourseItem
import com.valneria.itiaowu.entity.SpecialSubmitInfo
import com.valneria.itiaowu.media.MusicPlayer
import com.valneria.itiaowu.ui.viewmodel.SpecialCourseViewModel

class SpecialCourseFinishActivity : BaseActivity<ActivitySpecialCourseFinishBinding>() {

    private val activityBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivitySpecialCourseFinishBinding.inflate(layoutInflater)
    }

    /**
     * Parsed the same way as on the exercise screen. The value is null if the extra is absent, and
     * that null is still passed to submitCourseItem.
     */
    private val courseItem: SpecialCourseItem? by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            intent?.getBundleExtra("bundle_key_start_activity")
                ?.getParcelable("courseItem", SpecialCourseItem::class.java)
        } else {
            intent?.getBundleExtra("bundle_key_start_activity")?.getParcelable<SpecialCourseItem>("courseItem")
        }
    }
    /**
     * Scoped to this activity through viewModels(), so the submit LiveData is tied to its
     * lifecycle.
     */
    private val viewModel: SpecialCourseViewModel by viewModels()

    /**
     * Created on the first successful result and released in onDestroy; it stays null if no
     * submission succeeds.
     */
    private var musicPlayer: MusicPlayer? = null

    override fun createBinding(): ActivitySpecialCourseFinishBinding {
        return activityBinding
    }

    override fun isFullScreen() = true

    override fun initData() {
        createBinding().loadingView.showLoading()
        viewModel.submitCourseItem(courseItem)
    }

    override fun initView() {
        createBinding().statusBarSpace.layoutParams.width = statusBarHeight

        createBinding().backIcon.setSafeClickListener {
            finish()
        }
        // Kept hidden until a non-null result arrives, so no stale counts show while loading or
        // after an error.
        createBinding().group.isVisible = false
        // Retry only resubmits; the observer registered in initListener handles the new result.
        createBinding().loadingView.setOnRetryListener {
            viewModel.submitCourseItem(courseItem)
        }
        // Reverses the exercise screen's hand-off, with the same keys, so the same item can be
        // exercised again.
        createBinding().againIcon.setSafeClickListener {
            val bundle = Bundle()
            bundle.putParcelable("courseItem", courseItem)
            ActivityUtils.getTopActivity()?.let {
                it.startActivity(
                    Intent(it, SpecialCourseExerciseActivity::class.java).apply {
                        putExtra("bundle_key_start_activity", bundle)
                    }
                )
            }
            finish()
        }
    }

    override fun initListener() {
        // Each emission runs the whole branch again, so a repeated non-null result replays the
        // sound and animation and sets the next listener again.
        viewModel.submitResult().observe(this) { info ->
            if (info == null) {
                createBinding().loadingView.showError()
            } else {
                playFinishMusic()
                createBinding().lottieAnimView.isVisible = true
                createBinding().lottieAnimView.playAnimation()
                createBinding().group.isVisible = true
                createBinding().loadingView.setViewVisible()
                // For example, 20 beans display as "x20".
                createBinding().countText.text = "x${info.beans}"
                // A null or empty next id hides the button; return@observe leaves only this
                // lambda, not the observer.
                if (info.nextSpecialIdItem.isNullOrEmpty()) {
                    createBinding().nextIcon.isGone = true
                    return@observe
                }
                createBinding().nextIcon.isVisible = true
                createBinding().nextIcon.setSafeClickListener {
                    // Posts the whole submit result under this key for any subscriber, then
                    // closes; this screen does not start the next course itself.
                    LiveEventBus.get<SpecialSubmitInfo>("event_special_course_finish").post(info)
                    finish()
                }
            }
        }
    }

    private fun playFinishMusic() {
        // One player is reused across repeated results instead of a new one per emission.
        if (musicPlayer == null) {
            musicPlayer = MusicPlayer()
        }
        musicPlayer?.playRawResource(R.raw.special_course_finish)
    }

    override fun onDestroy() {
        // The animation is made visible only on a successful result, so otherwise there is nothing
        // to cancel.
        if (createBinding().lottieAnimView.isVisible) {
            createBinding().lottieAnimView.cancelAnimation()
        }

        musicPlayer?.release()
        super.onDestroy()
    }
}
