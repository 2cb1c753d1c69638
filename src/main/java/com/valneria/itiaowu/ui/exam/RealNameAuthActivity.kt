/*
 * Shows an identity-verification form where a candidate enters a name, a document type and a
 * document number, and submits them through ExamViewModel. The start bundle's page_type picks the
 * mode: 0 is mainland ID card only, and 1 lets the user choose another document type. Each
 * keystroke is checked by the view model's validators, which show or hide the red warning texts.
 * The same checks run again on submit before submitRealNameAuth is called. Two LiveData streams
 * drive the rest: joinState shows or dismisses an organization-join dialog for deep-link entries,
 * and authResult opens the result page and closes every instance of this activity.
 */
package com.valneria.itiaowu.ui.exam

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import app.dialog.ConfirmDialog
import app.helpers.showToast
import app.user.UserSession
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.gyf.immersionbar.ktx.statusBarHeight
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.finishActivitiesOf as finishActivities
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.getStartIntExtra
import com.valneria.itiaowu.common.functions.getStartStringExtra
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as onSingleClick
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity as showDialog
import com.valneria.itiaowu.databinding.ActivityRealNameAuthBinding
import com.valneria.itiaowu.entity.param.DeepLinkParam
import com.valneria.itiaowu.ui.dialog.CertificateTypeDialog
import com.valneria.itiaowu.ui.home.MainActivity
import com.valneria.itiaowu.ui.viewmodel.ExamViewModel
import com.valneria.itiaowu.utils.ILogHelper

/**
 * 实名认证页面
 */
class RealNameAuthActivity : BaseActivity<ActivityRealNameAuthBinding>() {
    /**
     * Inflated once and also returned by createBinding, so the base class and this class work on
     * the same view tree.
     */
    private val binding by lazy { ActivityRealNameAuthBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<ExamViewModel>()

    /**
     * Read from the start extras; a missing page_type falls back to 0 (ID-card mode) and a missing
     * modifyType to -1, which matches neither the back-button branch for 2 nor the submit flag for
     * 1.
     */
    private val pageType by lazy { getStartIntExtra("page_type", 0) }
    private val fromType by lazy { getStartIntExtra("from_type", 0) }
    private val examId by lazy { getStartStringExtra("examId") }
    private val modifyType by lazy { getStartIntExtra("modifyType", -1) }

    /**
     * API 33 and later use the typed getParcelable overload, older releases the generic one; both
     * read the parameter nested inside the "bundle_key_start_activity" bundle, the same key this
     * class uses when it starts screens.
     */
    private val deepLinkParam by lazy { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        intent?.getBundleExtra("bundle_key_start_activity")?.getParcelable("key_deep_link_param", DeepLinkParam::class.java)
    } else {
        intent?.getBundleExtra("bundle_key_start_activity")?.getParcelable<DeepLinkParam>("key_deep_link_param")
    } }
    /**
     * Kept as a field so the joinState observer can dismiss the organization dialog it built
     * earlier.
     */
    private var dialog: ConfirmDialog? = null

    // 证件类型
    private var certificateType = ""

    override fun createBinding(): ActivityRealNameAuthBinding {
        return binding
    }

    /**
     * An organization join is only attempted for a deep-link entry whose organization differs from
     * the session's current one; the answer comes back through joinState.
     */
    override fun initData() {
        if (deepLinkParam != null) {
            if (deepLinkParam?.organizationId != UserSession.organizationId) {
                viewModel.joinOrganization(deepLinkParam!!)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        setFullScreen(true)
        ILogHelper.info("ExamParam", "实名认证页：examId: $examId")

        binding.spaceStatusBar.layoutParams.width = getStatusBarHeight()

        binding.ivBack.onSingleClick {
            KeyboardUtils.hideSoftInput(this)
            // With modifyType 2, back opens MainActivity on top of the stack and leaves this
            // activity alive instead of finishing it.
            if (modifyType == 2) {
                ActivityUtils.getTopActivity()?.let { it.startActivity(Intent(it, MainActivity::class.java)) }
            } else {
                finish()
            }
        }

        binding.viewBg.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            binding.etRealName.clearFocus()
            binding.etNum.clearFocus()
        }

        binding.clRoot.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            binding.etRealName.clearFocus()
            binding.etNum.clearFocus()
        }

        if (pageType == 0) {
            // ID-card mode presets the type code, which is why its submit branch never checks
            // certificateType for emptiness.
            certificateType = "1"

            // dp 转 px
            binding.ivTitle.layoutParams.width = (88 * getCurrentResources().displayMetrics.density + 0.5f).toInt()
            binding.ivTitle.setImageResource(R.drawable.ic_exam_title_real_name)
        } else {
            binding.ivTitle.layoutParams.width = (286 * getCurrentResources().displayMetrics.density + 0.5f).toInt()
            binding.ivTitle.setImageResource(R.drawable.ic_exam_title_other_auth)
        }

        binding.etRealName.setOnKeyListener { v, keyCode, event ->
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                // 按下回车键后的逻辑
                KeyboardUtils.hideSoftInput(this)
                binding.etRealName.clearFocus()
                true
            } else {
                false
            }
        }

        binding.etNum.setOnKeyListener { v, keyCode, event ->
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                // 按下回车键后的逻辑
                KeyboardUtils.hideSoftInput(this)
                binding.etNum.clearFocus()
                true
            } else {
                false
            }
        }

        binding.tvRealName.appendRequiredLabel("考生真实姓名")
        binding.tvType.appendRequiredLabel("身份证件类型")
        binding.tvNum.appendRequiredLabel(if (pageType == 0) "考生身份证号" else "考生证件号码")

        binding.groupOther.visibility = if (pageType == 1) View.VISIBLE else View.GONE

        binding.tvOtherAuth.visibility = if (pageType == 0) View.VISIBLE else View.GONE
        binding.tvOtherAuth.paint.isUnderlineText = true

        SpanUtils
            .with(binding.tvTip)
            .append("正在为考生：")
            .append(UserSession.username)
            .setBold()
            .append("  进行实名认证")
            .create()

        binding.btnConfirm.text = "开始认证"

        // Only ID-card mode has a type at this point, so in other-document mode the selector
        // starts in the grey placeholder colour.
        if (certificateType.isEmpty()) {
            binding.tvTypeSelect.setTextColor(Color.parseColor("#c6c6c6"))
        } else {
            binding.tvTypeSelect.setTextColor(Color.parseColor("#3D4A5C"))
        }

        binding.tvTypeSelect.onSingleClick {
            KeyboardUtils.hideSoftInput(this)
            showDialog(CertificateTypeDialog().apply {

                // A new type clears the number field, so a number typed under the previous type is
                // never submitted with the new one. The label is mapped back to a code for
                // submission.
                resultListener = {
                    binding.tvTypeSelect.text = it
                    binding.tvTypeSelect.setTextColor(Color.parseColor("#3D4A5C"))
                    // 数据置空
                    binding.etNum.text?.clear()
                    certificateType = viewModel.getCertificateTypeCode(it)
                }
            })
        }

        // Opens a second instance of this activity in other-document mode with the same from_type,
        // examId and modifyType. This one stays underneath until the finish call in the authResult
        // observer closes both.
        binding.tvOtherAuth.onSingleClick {
            val bundle = Bundle()
            bundle.putInt("from_type", fromType)
            bundle.putInt("page_type", 1)
            bundle.putString("examId", examId)
            bundle.putInt("modifyType", modifyType)
            ActivityUtils.getTopActivity()?.let {
                val startIntent = Intent(it, RealNameAuthActivity::class.java)
                startIntent.putExtra("bundle_key_start_activity", bundle)
                it.startActivity(startIntent)
            }
        }

        // A keyboard height above 0 means the soft keyboard is open, so the confirm button and the
        // "other document" link are hidden; they return when the height drops back to 0.
        KeyboardUtils.registerSoftInputChangedListener(this) {
            if (it > 0) {
                binding.btnConfirm.visibility = View.GONE
                if (pageType == 0) {
                    binding.tvOtherAuth.visibility = View.GONE
                }
            } else {
                binding.btnConfirm.visibility = View.VISIBLE
                if (pageType == 0) {
                    binding.tvOtherAuth.visibility = View.VISIBLE
                }
            }
        }

        // The warning texts are fixed per mode here; the text watchers below only toggle their
        // visibility.
        if (pageType == 0) {
            binding.tvRealNameWarn.text = "允许简体中文、繁体中文、特殊符号只允许间隔号（·），不允许包含空格"
            binding.tvNumWarn.text = "号码必须18位，前17位只允许数字，第18位允许数字或英文大写X"
        } else {
            binding.tvRealNameWarn.text = "允许简体中文、繁体中文、英文、特殊符号只允许间隔号（·），间隔号两边不允许包含空格"
            binding.tvNumWarn.text = "允许数字、英文字母、半角括号"
        }

        binding.etRealName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Unlike the number watcher, this one does not special-case empty input, so whether
            // the name warning shows for a cleared field depends on the validator's result for an
            // empty string.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
               if (pageType == 0) {
                   binding.tvRealNameWarn.visibility = if (!viewModel.isIdCardNameValid(s?.toString())) View.VISIBLE else View.GONE
               } else {
                   binding.tvRealNameWarn.visibility = if (!viewModel.isOtherNameValid(s?.toString())) View.VISIBLE else View.GONE
               }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // 不允许输入空格
        binding.etNum.filters = arrayOf(object : InputFilter {
            // Returning an empty string drops the whole inserted chunk if any character in it is
            // whitespace. Pasting "1101 05", for example, inserts nothing. Returning null keeps
            // the input unchanged.
            override fun filter(
                source: CharSequence,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                for (i in start until end) {
                    if (Character.isWhitespace(source[i])) {
                        return "" // 拒绝输入包含空格的字符串
                    }
                }
                return null // 允许输入
            }
        })

        // 证件号码
        binding.etNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // An empty field hides the warning, so a cleared number, including one cleared by
                // a type change, shows no red text.
                if (s.isNullOrEmpty()) {
                    binding.tvNumWarn.visibility = View.GONE
                } else {
                    if (pageType == 0) {
                        // 身份证
                        binding.tvNumWarn.visibility = if (!viewModel.isIdCardNumberValid(s.toString())) View.VISIBLE else View.GONE
                    } else {
                        binding.tvNumWarn.visibility = if (!viewModel.isOtherNumberValid(s.toString())) View.VISIBLE else View.GONE
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Both fields are trimmed before checking. The first failing check, in the order empty,
        // name, then number, decides the toast, and nothing is submitted until every check passes.
        binding.btnConfirm.onSingleClick {
            val realName = binding.etRealName.text.toString().trim()
            val num = binding.etNum.text.toString().trim()
            when (pageType) {
                0 -> {
                    if (realName.isEmpty() || num.isEmpty()) {
                        showToast("请填写所有带 * 的必填项")
                    } else if (!viewModel.isIdCardNameValid(realName)) {
                        showToast("姓名不符合红字要求，请检查后重试")
                    } else if (!viewModel.isIdCardNumberValid(num)) {
                        showToast("证件号码不符合红字要求，请检查后重试")
                    } else if (viewModel.isAdult(num)) {
                        // 提示考生年龄
                        ConfirmDialog.Builder(this@RealNameAuthActivity)
                            .setImmersive(true)
                            .setCancelable(false)
                            .setDismissOnConfirm(true)
                            .setCanceledOnTouchOutside(false)
                            .setTitle("年龄确认")
                            .setContent("您实名认证的考生年龄是20岁以上成人，确定是考生本人进行认证吗？")
                            .setConfirmButton("确定") {
                                // The last argument is true only when modifyType is 1.
                                viewModel.submitRealNameAuth(num, realName, certificateType, modifyType == 1)
                            }
                            .build()
                            .show()
                    } else {
                        viewModel.submitRealNameAuth(num, realName, certificateType, modifyType == 1)
                    }
                }
                else -> {
                    // Other-document mode also requires a chosen type, since certificateType
                    // starts empty here.
                    if (realName.isEmpty() || num.isEmpty() || certificateType.isEmpty()) {
                        showToast("请填写所有带 * 的必填项")
                    } else if (!viewModel.isOtherNameValid(realName)) {
                        showToast("姓名不符合红字要求，请检查后重试")
                    } else if (!viewModel.isOtherNumberValid(num)) {
                        showToast("证件号码不符合红字要求，请检查后重试")
                    } else {
                        viewModel.submitRealNameAuth(num, realName, certificateType, modifyType == 1)
                    }
                }
            }
        }
    }

    override fun initListener() {
        // True dismisses the stored dialog and resets the state through the view model. False
        // builds a dialog that stays open after confirm, so it remains visible until a later true
        // dismisses it.
        viewModel.joinState.observe(this) {
            if (it) {
                dialog?.dismiss()
                viewModel.updateJoinState(false)
            } else {
                // 更换了组织机构，需要用户确认
                dialog = ConfirmDialog.Builder(this)
                    .setImmersive(true)
                    .setCancelable(false)
                    .setDismissOnConfirm(false)
                    .setCanceledOnTouchOutside(false)
                    .setTitle("机构确认")
                    .setContent("您即将加入【${deepLinkParam?.organizationName}】参加考级报名，请点击“立即加入”继续操作。如您的孩子之前已使用其它账号登录过《AI眺舞》，请退出使用原账号操作。")
                    .setConfirmButton("立即加入") {
                                   // A repeat join call with the extra true argument, made only
                                   // after the user accepts the organization shown in the dialog.
                                   viewModel.joinOrganization(deepLinkParam!!, true)
                    }
                    .setCancelButton("取消") {
                        // Cancel opens MainActivity without dismissing the dialog or finishing
                        // this activity.
                        ActivityUtils.getTopActivity()?.let { top -> top.startActivity(Intent(top, MainActivity::class.java)) }
                    }
                    .build()
                dialog?.show()
            }
        }

        viewModel.authResult.observe(this) {
            // A null or empty result opens the result page without "result_des"; any other string
            // is passed to it as "result_des". From type 4 also posts a refresh event for the exam
            // registration screen.
            if (it.isNullOrEmpty()) {
                if (fromType == 4) {
                    LiveEventBus.get<Boolean>("event_refresh_exam_register").post(true)
                }

                val bundle = Bundle()
                bundle.putInt("from_type", fromType)
                bundle.putString("examId", examId)
                bundle.putInt("page_type", pageType)
                bundle.putInt("modifyType", modifyType)
                ActivityUtils.getTopActivity()?.let { top ->
                    val startIntent = Intent(top, RealNameAuthResultActivity::class.java)
                    startIntent.putExtra("bundle_key_start_activity", bundle)
                    top.startActivity(startIntent)
                }
            } else {
                val bundle = Bundle()
                bundle.putInt("from_type", fromType)
                bundle.putString("result_des", it)
                bundle.putInt("page_type", pageType)
                bundle.putString("examId", examId)
                bundle.putInt("modifyType", modifyType)
                ActivityUtils.getTopActivity()?.let { top ->
                    val startIntent = Intent(top, RealNameAuthResultActivity::class.java)
                    startIntent.putExtra("bundle_key_start_activity", bundle)
                    top.startActivity(startIntent)
                }
            }
            // Closes every open instance of this activity, including the ID-card page left under
            // an other-document page.
            finishActivities(arrayListOf(RealNameAuthActivity::class.java))
        }
    }

    // 必填项标签：红色星号 + 标题
    private fun TextView.appendRequiredLabel(text: String) {
        SpanUtils.with(this)
            .append("*")
            .setForegroundColor(Color.parseColor("#ff7575"))
            .append(text)
            .setForegroundColor(Color.parseColor("#455468"))
            .create()
    }

    fun isTransparentStatusBar(): Boolean {
        return true
    }

    /**
     * Removes the keyboard listener registered in initView before the base teardown runs.
     */
    override fun onDestroy() {
        KeyboardUtils.unregisterSoftInputChangedListener(window)
        super.onDestroy()
    }
}
