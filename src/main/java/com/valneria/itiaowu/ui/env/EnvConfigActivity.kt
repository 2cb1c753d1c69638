/*
 * Builds a debug screen that shows the current API and H5 base URLs, the user token and two
 * toggles, and lets the user pick new app and H5 environments. Radio group listeners keep the
 * chosen keys in appEnv and h5Env. The two switches write straight to UserSession. The change
 * button hands both keys to AppEnvironment.configure. The gray switch and the app group are
 * coupled: turning gray on selects production for both groups, and picking any non-production app
 * environment turns gray off.
 */
package com.valneria.itiaowu.ui.env

import android.annotation.SuppressLint
import com.blankj.utilcode.util.ClipboardUtils
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setThrottledClick
import com.valneria.itiaowu.databinding.ActivityEnvConfigBinding
import com.valneria.itiaowu.utils.ILogHelper
import app.cache.AppEnvironment
import app.cache.EnvType
import app.user.UserSession
import app.helpers.showDefaultToast

class EnvConfigActivity : BaseActivity<ActivityEnvConfigBinding>() {

    override fun createBinding() = binding


    private val binding by lazy { ActivityEnvConfigBinding.inflate(layoutInflater) }

    override fun isFullScreen() = true

    /**
     * Environment keys passed to AppEnvironment.configure; they start empty, but the two when
     * blocks at the end of initView always assign one because each has an else branch.
     */
    private var appEnv = ""
    private var h5Env = ""

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        setFullScreen()
        binding.spaceStatusBar.layoutParams.width = getStatusBarHeight()
        binding.ivBack.setThrottledClick { finish() }

        binding.tvCurType.text = "当前安装包类型：release     版本号：2.5.9"
        binding.tvCurApp.text = "当前app环境：${AppEnvironment.getApiBaseUrl()}"
        binding.tvCurH5.text = "当前h5环境：${AppEnvironment.getH5BaseUrl()}"
        binding.tvPhone.text = "线上包可切环境账号：${AppEnvironment.testPhones}"

        // 调试开关
        binding.tvSwitcher.text = if (binding.switcher.isChecked) {
            binding.switcher.textOn
        } else {
            binding.switcher.textOff
        }
        // Each toggle is persisted to UserSession at once, without waiting for the change button.
        binding.switcher.setOnCheckedChangeListener { _, isChecked ->
            UserSession.instance.env_show_human_detection = isChecked
            binding.tvSwitcher.text = if (isChecked) {
                binding.switcher.textOn
            } else {
                binding.switcher.textOff
            }
        }
        binding.switcher.isChecked = UserSession.instance.env_show_human_detection

        // token
        binding.tvCurToken.text = "点击复制token: ${UserSession.instance.userToken}"
        binding.tvCurToken.setThrottledClick { copyToken() }

        // 是否开启置灰
        binding.tvGraySwitcher.text = if (binding.graySwitcher.isChecked) {
            binding.graySwitcher.textOn
        } else {
            binding.graySwitcher.textOff
        }
        binding.graySwitcher.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.btnAppProduction.isChecked = true
                binding.btnH5Production.isChecked = true
            }
            UserSession.instance.forceGray = isChecked
            binding.tvGraySwitcher.text = if (isChecked) {
                binding.graySwitcher.textOn
            } else {
                binding.graySwitcher.textOff
            }
        }
        // Restoring the stored flag runs the listener above only on a change; if it is true, the
        // production buttons are checked before the group listeners exist, and the environment
        // when blocks below then set the real selection.
        binding.graySwitcher.isChecked = UserSession.instance.forceGray

        // 切换环境
        binding.appGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.btn_app_local -> {
                    // Any non-production app environment clears gray, which through the gray
                    // listener also writes forceGray = false to UserSession.
                    binding.graySwitcher.isChecked = false
                    appEnv = "local"
                }
                R.id.btn_app_dev -> {
                    binding.graySwitcher.isChecked = false
                    appEnv = "dev"
                }
                R.id.btn_app_production -> {
                    // Production leaves the gray switch as it is.
                    appEnv = "production"
                }
                R.id.btn_app_jingshuai -> {
                    binding.graySwitcher.isChecked = false
                    appEnv = AppEnvironment.HOST_52_APP_TYPE
                }
            }
        }
        binding.h5Group.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.btn_h5_local -> {
                    h5Env = "local"
                }
                R.id.btn_h5_dev -> {
                    h5Env = "dev"
                }
                R.id.btn_h5_production -> {
                    h5Env = "production"
                }
            }
        }
        // Seeds the selection from the stored environment; the group listeners are already
        // registered, but they fire only when a button's state changes, so the explicit
        // assignments cover a button that was already checked. Any value not listed falls to the
        // production branch.
        when (AppEnvironment.getEnv()) {
            EnvType.LOCAL -> {
                binding.btnAppLocal.isChecked = true
                binding.graySwitcher.isChecked = false
                appEnv = "local"
            }
            EnvType.DEV -> {
                binding.btnAppDev.isChecked = true
                binding.graySwitcher.isChecked = false
                appEnv = "dev"
            }
            EnvType.JINGSHUAI -> {
                binding.btnAppJingshuai.isChecked = true
                binding.graySwitcher.isChecked = false
                appEnv = AppEnvironment.HOST_52_APP_TYPE
            }
            else -> {
                binding.btnAppProduction.isChecked = true
                appEnv = "production"
            }
        }
        // H5 has no gray coupling; anything other than local or dev maps to production.
        when (AppEnvironment.getH5Env()) {
            EnvType.LOCAL -> {
                binding.btnH5Local.isChecked = true
                h5Env = "local"
            }
            EnvType.DEV -> {
                binding.btnH5Dev.isChecked = true
                h5Env = "dev"
            }
            else -> {
                binding.btnH5Production.isChecked = true
                h5Env = "production"
            }
        }

        binding.btnChange.setOnClickListener { onSwitchEnvClick() }
    }

    /**
     * 复制token
     */
    private fun copyToken() {
        // The token is read again at click time, so the copied value can differ from the text
        // shown in tvCurToken if the session token changed after initView.
        ClipboardUtils.copyText(UserSession.instance.userToken)
        showDefaultToast("已复制：${UserSession.instance.userToken}")
    }

    /**
     * 切换环境
     */
    private fun onSwitchEnvClick() {
        // Only the stored keys are applied; the buttons are not read again, and the toast follows
        // configure with no result check.
        ILogHelper.info(tag, "切环境：app->$appEnv, h5->$h5Env")
        AppEnvironment.configure(appEnv, h5Env)
        showDefaultToast("切换成功")
    }

}
