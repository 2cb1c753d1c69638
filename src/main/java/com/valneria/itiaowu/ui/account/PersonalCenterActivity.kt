/*
 * Hosts a vertical pager whose pages are switched only by four tab frames, never by swiping. In
 * initView each tab frame gets the same listener: resetTabs, then its own highlight, then a jump
 * to page 0–3. The start extra then replays one of those clicks, so the first selection follows
 * the same path as a tap. The avatar is replaced from a picked, cropped image that is uploaded
 * through the view model, and it is redrawn whenever an update-user-info event arrives. The
 * pick-image cache is cleared on destroy.
 */
package com.valneria.itiaowu.ui.account

import android.graphics.Color
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.checkLoginAndRun
import com.valneria.itiaowu.common.functions.getColorCompat
import com.valneria.itiaowu.common.functions.getStartIntExtra
import com.valneria.itiaowu.common.functions.observeEvent
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as onSingleClick
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.databinding.ActiviyPersonalCenterBinding
import com.valneria.itiaowu.entity.UserInfo
import com.valneria.itiaowu.ui.adapter.PersonalCenterPagerAdapter
import com.valneria.itiaowu.ui.viewmodel.PersonalCenterViewModel
import com.valneria.itiaowu.utils.MediaSelectUtil
import app.cache.CacheManager
import app.helpers.loadImage
import app.tracker.EventTracker
import app.user.UserSession
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.gyf.immersionbar.ktx.statusBarHeight

class PersonalCenterActivity : BaseActivity<ActiviyPersonalCenterBinding>() {

    private val pagerAdapter: PersonalCenterPagerAdapter by lazy {
        PersonalCenterPagerAdapter(this)
    }

    /**
     * Read from the launching intent, defaulting to 0. Only 0 to 3 match a tab in initView; any
     * other value leaves every tab unhighlighted.
     */
    private val initialPosition: Int by lazy {
        getStartIntExtra("key_personal_center_position", 0)
    }

    private val viewModel: PersonalCenterViewModel by viewModels<PersonalCenterViewModel>()

    override fun initData() {
        EventTracker.track(
            eventName = "settings_account_page_show",
            parentPage = "settings",
        )
    }

    override fun initView() {
        setFullScreen()
        binding.spaceStatusBar.layoutParams.width = statusBarHeight
        binding.ivBack.onSingleClick {
            EventTracker.track(
                eventName = "settings_exit_click",
                parentPage = "settings",
            )
            finish()
        }

        binding.viewPager2.run {
            // Keeps up to three pages on either side of the current one alive, enough to hold
            // pages 0–3. With user input off, only the tab frames can change the page.
            offscreenPageLimit = 3
            isUserInputEnabled = false
            orientation = ViewPager2.ORIENTATION_VERTICAL
            adapter = pagerAdapter
        }

        binding.flProfile.onSingleClick {
            resetTabs()
            binding.viewProfileBg.visibility = View.VISIBLE
            binding.tvProfile.setTextColor(getColorCompat(R.color.color_ff6162))
            // Passing false jumps straight to the page without a scroll animation; the other tabs
            // do the same.
            binding.viewPager2.setCurrentItem(0, false)
        }
        binding.flFeedback.onSingleClick {
            resetTabs()
            binding.viewFeedbackBg.visibility = View.VISIBLE
            binding.tvFeedback.setTextColor(getColorCompat(R.color.color_ff6162))
            binding.viewPager2.setCurrentItem(1, false)
        }
        binding.flPrivacy.onSingleClick {
            resetTabs()
            binding.viewPrivacyBg.visibility = View.VISIBLE
            binding.tvPrivacy.setTextColor(getColorCompat(R.color.color_ff6162))
            binding.viewPager2.setCurrentItem(2, false)
        }
        binding.flSettings.onSingleClick {
            resetTabs()
            binding.viewSettingsBg.visibility = View.VISIBLE
            binding.tvSettings.setTextColor(getColorCompat(R.color.color_ff6162))
            binding.viewPager2.setCurrentItem(3, false)
        }
        // performClick goes through the tab's own click listener, so the highlight and the page
        // stay in step. For example, an extra of 2 lights the privacy tab and shows page 2.
        when (initialPosition) {
            0 -> binding.flProfile.performClick()
            1 -> binding.flFeedback.performClick()
            2 -> binding.flPrivacy.performClick()
            3 -> binding.flSettings.performClick()
        }

        binding.ivAvatar.onSingleClick { selectMedia() }
        // Only the logged-out case sets an image here; otherwise the avatar stays as laid out
        // until bindUserInfo runs from the event.
        if (!UserSession.is_login) {
            binding.ivAvatar.setImageResource(R.drawable.ic_avatar_default)
        }
    }

    override fun initListener() {
        // Every posted UserInfo redraws the avatar. The activity never posts this event itself, so
        // the image changes only when another sender posts it.
        observeEvent<UserInfo>("event_update_user_info") {
            bindUserInfo(it)
        }
    }

    /**
     * Whites all four labels and hides all four highlight backgrounds, so each tab listener only
     * has to light its own pair.
     */
    private fun resetTabs() {
        binding.tvProfile.setTextColor(Color.WHITE)
        binding.tvFeedback.setTextColor(Color.WHITE)
        binding.tvPrivacy.setTextColor(Color.WHITE)
        binding.tvSettings.setTextColor(Color.WHITE)

        binding.viewProfileBg.visibility = View.GONE
        binding.viewFeedbackBg.visibility = View.GONE
        binding.viewPrivacyBg.visibility = View.GONE
        binding.viewSettingsBg.visibility = View.GONE
    }

    /**
     * The picker is opened only if checkLoginAndRun runs this block, and crop is requested.
     */
    private fun selectMedia() = checkLoginAndRun {
        MediaSelectUtil.selectMedia(
            activity = this,
            enableCrop = true,
        ) {
            // Only the first picked item is uploaded, and an empty result does nothing. The 300 ms
            // wait runs in lifecycleScope, so the upload is dropped if the activity is destroyed
            // during it.
            if (it.size > 0) {
                lifecycleScope.launch {
                    delay(300)
                    viewModel.uploadAvatar(it[0])
                }
            }
        }
    }

    private fun bindUserInfo(userInfo: UserInfo) {
        // Fall back to a gender-specific default avatar when none is set
        val avatar = if (!userInfo.avatar.isNullOrEmpty()) {
            userInfo.avatar
        } else {
            // A null gender also falls through to the default image.
            when (userInfo.gender) {
                "0" -> R.drawable.ic_avatar_boy
                "1" -> R.drawable.ic_avatar_girl
                else -> R.drawable.ic_avatar_default
            }
        }
        // The same default serves as placeholder and error image, so a failed load still shows an
        // avatar.
        binding.ivAvatar.loadImage(
            any = avatar,
            placeholderId = R.drawable.ic_avatar_default,
            errorId = R.drawable.ic_avatar_default,
        )
    }

    override fun createBinding() = binding


    /**
     * Inflated once, on first access; createBinding returns this same instance to the base class.
     */
    private val binding: ActiviyPersonalCenterBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActiviyPersonalCenterBinding.inflate(layoutInflater)
    }

    fun isTranslucentStatusBar() = true

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base class teardown, once this screen is finished with picked images.
        CacheManager.clearPickImageCache()
    }
}
