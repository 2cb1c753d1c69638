/*
 * Runs phone-number login with an SMS code: one form validates input, asks LoginViewModel to send
 * a code or log in, and reacts to its LiveData results. A code send that succeeds starts a
 * 60-second countdown that locks the send button, and the `codeSending` flag keeps the phone
 * watcher from unlocking it early. A login with the agreement box unticked opens a privacy dialog
 * instead, and an agree event on LiveEventBus then ticks the box and retries the login. After
 * login the route depends on the `goMainOnSuccess` start flag and the deep-link parameter from the
 * start bundle, which is passed on to the next screen.
 */
package com.valneria.itiaowu.ui.account

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.helpers.showDefaultToast
import app.cache.AppEnvironment
import app.user.UserSession
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SpanUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.H5Constants
import com.valneria.itiaowu.common.functions.getStartBooleanExtra as getBooleanExtra
import com.valneria.itiaowu.common.functions.getColorCompat
import com.valneria.itiaowu.common.functions.openH5Page
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.showDialogFragment
import com.valneria.itiaowu.databinding.ActivityLoginBinding
import com.valneria.itiaowu.entity.param.DeepLinkParam
import com.valneria.itiaowu.ui.dialog.LoginPrivacyDialog
import com.valneria.itiaowu.ui.home.MainActivity
import com.valneria.itiaowu.ui.viewmodel.LoginViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import com.gyf.immersionbar.ktx.statusBarHeight

class LoginActivity : BaseActivity<ActivityLoginBinding>() {
    /**
     * Lazy so that createBinding and this class's own view code share one inflated instance.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityLoginBinding.inflate(layoutInflater)
    }
    val viewModel by viewModels<LoginViewModel>()

    override fun createBinding(): ActivityLoginBinding {
        return binding
    }

    /**
     * Read from the start extras. It decides whether the visitor entry shows and where a
     * successful login leads.
     */
    private val goMainOnSuccess: Boolean by lazy {
        getBooleanExtra("key_login_success_go_main")
    }

    /**
     * Null when the start bundle or the key is absent. API 33 and up use the typed getParcelable
     * and older versions use the deprecated untyped one.
     */
    private val deepLinkParam: DeepLinkParam? by lazy {
        intent?.getBundleExtra("bundle_key_start_activity")?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable("key_deep_link_param", DeepLinkParam::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable("key_deep_link_param")
            }
        }
    }

    override fun initView() {
        super.initView()
        setFullScreen(true)
        binding.spaceStatusBar.layoutParams.width = statusBarHeight
        binding.tvVisitor.isVisible = goMainOnSuccess
        setupAgreementText()
        binding.ivBack.setDebouncedClickListener {
            KeyboardUtils.hideSoftInput(this)
            finish()
        }
        binding.clRoot.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            binding.etPhone.clearFocus()
            binding.etVerifyCode.clearFocus()
        }
        binding.clContent.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            binding.etPhone.clearFocus()
            binding.etVerifyCode.clearFocus()
        }
        // 由深度链接打开时隐藏访客入口
        binding.tvVisitor.isVisible = goMainOnSuccess && deepLinkParam == null
        // Switches on visitor mode and opens MainActivity from whatever activity is on top, then
        // closes login. If no top activity exists, it only finishes.
        binding.tvVisitor.setDebouncedClickListener {
            KeyboardUtils.hideSoftInput(binding.etPhone)
            UserSession.use_visitor_mode = true
            ActivityUtils.getTopActivity()?.let { topActivity ->
                topActivity.startActivity(Intent(topActivity, MainActivity::class.java))
            }
            finish()
        }
        // Starts disabled, and the watcher below enables it once the phone field is non-blank.
        binding.tvGetCode.isEnabled = false
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            private var hasPhone = false
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Any non-blank text enables sending unless a countdown is running. Blank text, or
            // text typed during a countdown, keeps the button disabled.
            override fun afterTextChanged(s: Editable?) {
                hasPhone = !s.isNullOrBlank()
                if (hasPhone && !codeSending) {
                    binding.tvGetCode.isEnabled = true
                    binding.tvGetCode.text = "发送验证码"
                    binding.tvGetCode.setTextColor(getColorCompat(R.color.color_ff6162))
                } else {
                    binding.tvGetCode.isEnabled = false
                }
            }
        })
        // Consumes only the Enter key-down to hide the keyboard and drop focus. Every other key
        // returns false so normal typing goes through.
        binding.etPhone.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                KeyboardUtils.hideSoftInput(this)
                binding.etPhone.clearFocus()
                true
            } else {
                false
            }
        }
        binding.etVerifyCode.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                KeyboardUtils.hideSoftInput(this)
                binding.etVerifyCode.clearFocus()
                true
            } else {
                false
            }
        }
        // Only requests the code here. The countdown starts later, when codeSent reports true.
        binding.tvGetCode.setDebouncedClickListener {
            val phone = binding.etPhone.text.toString()
            if (isPhoneValid(phone)) {
                viewModel.sendCode(phone)
            }
        }
        binding.flCheck.setDebouncedClickListener {
            binding.tvCheckbox.isSelected = !binding.tvCheckbox.isSelected
        }
        // The phone check runs first and `&&` short-circuits, so at most one error toast shows.
        // The agreement box is consulted only after both fields pass.
        binding.btnLogin.setDebouncedClickListener {
            KeyboardUtils.hideSoftInput(binding.etPhone)
            val phone = binding.etPhone.text.toString()
            val code = binding.etVerifyCode.text.toString()
            val hasCheck = binding.tvCheckbox.isSelected
            if (isPhoneValid(phone) && isCodeValid(code)) {
                if (hasCheck) {
                    viewModel.login(phone, code)
                } else {
                    showDialogFragment(LoginPrivacyDialog())
                }
            }
        }
    }

    override fun initListener() {
        // Ticks the box itself, then repeats the button's validation, so an edited or cleared
        // field is caught again before login.
        LiveEventBus.get("event_agree_privacy_and_login", Boolean::class.java).observe(this) {
            val phone = binding.etPhone.text.toString()
            val code = binding.etVerifyCode.text.toString()
            binding.tvCheckbox.isSelected = true
            if (isPhoneValid(phone) && isCodeValid(code)) {
                viewModel.login(phone, code)
            }
        }
        // A false value leaves the button as it was, so the user can retry.
        viewModel.codeSent.observe(this) {
            if (it) {
                startCountdown()
            }
        }
        // True leads either to MainActivity with the deep link or to a broadcast of
        // `event_login_success` when no main redirect was requested. False opens profile editing
        // and forwards both the go-main flag and the deep link so that screen can finish the same
        // route.
        viewModel.perfect.observe(this) {
            if (it) {
                if (goMainOnSuccess) {
                    val bundle = Bundle().apply {
                        putParcelable("key_deep_link_param", deepLinkParam)
                    }
                    ActivityUtils.getTopActivity()?.let { topActivity ->
                        val intent = Intent(topActivity, MainActivity::class.java)
                        intent.putExtra("bundle_key_start_activity", bundle)
                        topActivity.startActivity(intent)
                    }
                } else{
                    LiveEventBus.get<Boolean>("event_login_success").post(true)
                }
            } else {
                val bundle = Bundle().apply {
                    putBoolean("key_login_success_go_main", goMainOnSuccess)
                    putParcelable("key_deep_link_param", deepLinkParam)
                }
                ActivityUtils.getTopActivity()?.let { topActivity ->
                    val intent =
                        Intent(topActivity, EditPersonProfileActivity::class.java)
                    intent.putExtra("bundle_key_start_activity", bundle)
                    topActivity.startActivity(intent)
                }
            }
            // Runs on both branches, before this screen closes.
            AppEnvironment.redirectTester()
            finish()
        }
    }

    /**
     * Needs exactly 11 digits starting with 1. For example, 13800000000 passes, while 2380000000
     * or a 10-digit number fails. A failure shows a toast as a side effect.
     */
    fun isPhoneValid(phone: String): Boolean {
        return if (phone.isBlank() || !RegexUtils.isMatch(
                "^(1)\\d{10}$",
                phone
            )
        ) {
            showDefaultToast("请输入正确的手机号")
            false
        } else {
            true
        }
    }

    /**
     * Only checks for non-blank text. Length and format are not checked here.
     */
    fun isCodeValid(code: String): Boolean {
        return if (code.isBlank()) {
            showDefaultToast("请输入验证码")
            false
        } else {
            true
        }
    }

    /**
     * True for the whole countdown, from onStart to onCompletion, and read by the phone watcher.
     */
    private var codeSending = false

    @SuppressLint("SetTextI18n")
    fun startCountdown() {
        // Emits 60, 59, … down to 1, one per second. After 1 the last delay runs and count reaches
        // 0, so the flow ends about 60 seconds after it starts.
        flow {
            var count = 60
            while (count > 0) {
                emit(count)
                delay(1000)
                count--
            }
        }.flowOn(Dispatchers.IO).onStart {
            codeSending = true
            binding.tvGetCode.isEnabled = false
            binding.tvGetCode.setTextColor(getColorCompat(R.color.color_888888))
        }.onEach {
            binding.tvGetCode.text = "${it}s后重新发送"
        }.onCompletion {
            codeSending = false
            // The cause is null only on a normal finish. Cancellation clears the flag but leaves
            // the button disabled and grey.
            if (it == null) {
                binding.tvGetCode.isEnabled = true
                binding.tvGetCode.setTextColor(getColorCompat(R.color.color_ff6162))
                binding.tvGetCode.text = "重新发送"
            }
        }.flowOn(Dispatchers.Main).launchIn(lifecycleScope)
    }

    /**
     * Joins grey plain text with two clickable titles, one for the user agreement and one for the
     * child privacy policy. A transparent highlight hides the press background on tap.
     */
    fun setupAgreementText() {
        val agreementSpan = UserAgreementSpan()
        val privacySpan = ChildPolicySpan()
        binding.tvPrivacy.highlightColor = Color.TRANSPARENT
        SpanUtils.with(binding.tvPrivacy)
            .append("我已阅读并同意").setForegroundColor(getColorCompat(R.color.color_999999))
            .append("《用户服务协议》").setForegroundColor(Color.TRANSPARENT)
            .setClickSpan(agreementSpan).append("、")
            .setForegroundColor(getColorCompat(R.color.color_999999))
            .append("《儿童隐私保护政策》").setClickSpan(privacySpan).create()
    }

    /**
     * Draws its text in color_ff7c7d without an underline, and a tap opens the user agreement web
     * page.
     */
    class UserAgreementSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            H5Constants.USER_AGREEMENT.openH5Page()
        }

        override fun updateDrawState(paint: TextPaint) {
            paint.color = getColorCompat(R.color.color_ff7c7d)
            paint.isUnderlineText = false
        }
    }

    /**
     * Same look as UserAgreementSpan, but a tap opens the child privacy policy page.
     */
    class ChildPolicySpan : ClickableSpan() {
        override fun onClick(widget: View) {
            H5Constants.CHILD_POLICY.openH5Page()
        }

        override fun updateDrawState(paint: TextPaint) {
            paint.color = getColorCompat(R.color.color_ff7c7d)
            paint.isUnderlineText = false
        }
    }

    override fun isFullScreen(): Boolean {
        return true
    }
}
