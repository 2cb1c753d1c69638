/*
 * Runs a settings screen where the user can log out, clear the cache, check for an app update and
 * switch background music on or off. Taps on each row either open a confirm dialog or call the
 * activity-scoped view model. Results come back through LiveData wired up in observeViewModel:
 * update info leads to an upgrade dialog or a toast, and the logout state clears the session. The
 * cache size is read off the main thread on every resume. The music switch keeps its state in a
 * local variable and mirrors each change into UserSession.
 */
package com.valneria.itiaowu.ui.account

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.functions.checkLoginAndRun
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClickListener
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity as showDialog
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.FragmentSettingsBinding
import com.valneria.itiaowu.entity.UpdateInfo
import com.valneria.itiaowu.ui.viewmodel.PersonalCenterViewModel
import com.valneria.itiaowu.upgrade.AppUpgradeDialog
import app.cache.BackgroundMusicManager
import app.cache.CacheManager
import app.dialog.ConfirmDialog
import app.helpers.showDefaultToast
import app.user.UserSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsFragment : Fragment(R.layout.fragment_settings) {

    /**
     * Bound to the fragment's existing view, so it can only be used between onViewCreated and the
     * destruction of the view.
     */
    private val binding by viewBinding { FragmentSettingsBinding.bind(it.requireView()) }

    /**
     * Shared with the host activity, so other fragments of that activity observe the same update
     * and logout LiveData.
     */
    private val viewModel by activityViewModels<PersonalCenterViewModel>()

    private fun handleUpdateInfo(info: UpdateInfo) {
        // A null update flag is handled like false, so it shows the up-to-date toast.
        if (info.update == true) {
            // 显示版本升级弹框
            val dialog = AppUpgradeDialog()
            dialog.arguments = Bundle().apply {
                // The upgrade dialog reads the info back from its arguments under this key.
                putParcelable("key_app_update_info", info) // 传递 info 给弹框
            }
            showDialog(dialog) // 显示弹窗
        } else {
            showDefaultToast("已经是最新版啦") // 提示已经是最新版本
        }
    }


    private fun showLogoutDialog() {
        // When the user is logged out, the same row acts as a login entry instead of opening the
        // dialog.
        if (UserSession.is_login) {
            activity?.let {
                ConfirmDialog
                    .Builder(it)
                    .setImmersive(true)
                    .hideCancelButton()
                    .setContent("是否确认退出登录？")
                    .setConfirmButton("确定退出", ::onLogoutConfirmed)
                    .build()  // 创建弹框实例
                    .show()  // 显示弹框
            }

        } else {
            checkLoginAndRun()
        }
    }

    private fun onLogoutConfirmed(view: View) {
        // The session is not cleared here; that happens in handleLoggedInChanged once the logout
        // state LiveData emits true.
        viewModel.logout()
    }

    private fun showClearCacheDialog() {
        activity?.let {
            ConfirmDialog
                .Builder(it)  // 初始化构建器，传入上下文
                .setImmersive(true)  // 设置是否沉浸式
                .hideCancelButton()  // 隐藏取消按钮
                .setContent("确定要清除缓存吗？")  // 设置内容
                .setConfirmButton("确定", ::onClearCacheConfirmed)
                .build()  // 创建弹框实例
                .show()
        }


    }

    private fun onClearCacheConfirmed(view: View) {
        CacheManager.clearAllCache()
        // The label is set directly instead of measuring again; the next onResume replaces it with
        // the measured size.
        binding.tvCacheSize.text = "0.00B"
    }

    private fun checkForUpdate() {
        viewModel.checkAppUpdate()
    }

    private fun showLogoutLabel(isLoggedIn: Boolean) {
        binding.tvSignOut.text = "退出登录"
    }

    private fun toggleMusic(enabled: Boolean) {
        UserSession.is_open_music = enabled // 更新设置项
        // 根据 enabled 设置文字和背景的颜色变化
        val colorOn = if (enabled) Color.WHITE else Color.parseColor("#999999")
        val colorOff = if (enabled) Color.parseColor("#999999") else Color.WHITE

        binding.tvSwitchOn.setTextColor(colorOn)
        binding.tvSwitchOff.setTextColor(colorOff)
        binding.ivSwitchOn.visibility = if (enabled) View.VISIBLE else View.GONE
        binding.ivSwitchOff.visibility = if (!enabled) View.VISIBLE else View.GONE

        // Playback follows the new setting right away, as well as the saved flag.
        if (enabled) {
            BackgroundMusicManager.resumeBackgroundMusic()
        } else {
            BackgroundMusicManager.fadeOut()
        }
    }


    private fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // and added again when it is recreated.
        viewModel.getUpdateInfoLiveData().observe(viewLifecycleOwner) { info ->
            handleUpdateInfo(info)
        }
        viewModel.getLogoutState().observe(viewLifecycleOwner) { isLoggedIn ->
            handleLoggedInChanged(isLoggedIn)
        }
        // After a successful login elsewhere, the sign-out row switches to its logout label.
        LiveEventBus.get("event_login_success", Boolean::class.java).observe(viewLifecycleOwner) { isLoggedIn ->
            showLogoutLabel(isLoggedIn)
        }
    }

    /**
     * 状态为 true 时清除用户会话
     */
    private fun handleLoggedInChanged(isLoggedIn: Boolean) {
        if (isLoggedIn) {
            UserSession.clearSession()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the size is refreshed after coming back from other screens.
        loadCacheSize()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initMusicSwitch()
        binding.clSignOut.setSafeClickListener { showLogoutDialog() }
        binding.clClearCache.setSafeClickListener { showClearCacheDialog() }
        binding.clCheckUpdate.setSafeClickListener { checkForUpdate() }
        binding.tvVersion.text = "当前版本V${AppUtils.getAppVersionName()}"
        observeViewModel()
        // This sets the initial label; later logins update it through the event bus observer.
        binding.tvSignOut.text = if (UserSession.is_login) "退出登录" else "登录"
    }

    private fun loadCacheSize() {
        // Reading the cache size may touch storage, so it runs on IO and only the text update
        // switches back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val cacheSize = CacheManager.cacheSize
            withContext(Dispatchers.Main) {
                binding.tvCacheSize.text = cacheSize
            }
        }
    }

    private fun initMusicSwitch(){
        // Captured by the click lambda below, this holds the switch state while the view exists;
        // toggleMusic writes each new value back to UserSession.
        var isOpen = UserSession.is_open_music
        // 根据 isOpen 设置文字和背景的颜色变化
        val colorOn = if (isOpen) Color.WHITE else Color.parseColor("#999999")
        val colorOff = if (isOpen) Color.parseColor("#999999") else Color.WHITE

        binding.tvSwitchOn.setTextColor(colorOn)
        binding.tvSwitchOff.setTextColor(colorOff)
        binding.ivSwitchOn.visibility = if (isOpen) View.VISIBLE else View.GONE
        binding.ivSwitchOff.visibility = if (!isOpen) View.VISIBLE else View.GONE

        // This single container flips the state on each tap, from on to off or off to on, with
        // clicks debounced at 500 ms.
        binding.flMusicSwitchOff.setSafeClickListener(500L) {
            isOpen = !isOpen // 切换状态
            toggleMusic(isOpen)
        }
    }
}
