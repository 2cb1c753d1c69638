/*
 * Shows the registration form for one exam and submits it through ExamViewModel. initData asks the
 * view model for the student's saved details; the examInfo observer then runs bindStudentInfo and
 * updateStudentView, which copy those values into this activity's private fields and views. After
 * that, the pickers, the pinyin watcher and the level grid write to the same fields, and each of
 * them calls refreshSubmitButton to recount how many required items are still empty. Submission
 * runs checkFormValid and then registerExam, and the registerResult observer closes the page. When
 * a deep-link parameter names a different organization, a join request and a blocking confirm
 * dialog, driven by joinState, come before the form.
 */
package com.valneria.itiaowu.ui.exam

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.gyf.immersionbar.ktx.statusBarHeight
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnSelectFilterListener
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.CommonHolder
import com.valneria.itiaowu.common.functions.addBackPressedCallback
import com.valneria.itiaowu.common.functions.getCurrentResources as getAppResources
import com.valneria.itiaowu.common.functions.getStartBooleanExtra
import com.valneria.itiaowu.common.functions.getStartStringExtra
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.showDialogFragment
import com.valneria.itiaowu.databinding.ActivityExamRegisterBinding
import com.valneria.itiaowu.databinding.ItemExamDanceLevelBinding
import com.valneria.itiaowu.entity.ExamRegisterInfo
import com.valneria.itiaowu.entity.ExamStudentInfo
import com.valneria.itiaowu.entity.param.DeepLinkParam
import com.valneria.itiaowu.ui.dialog.ChooseBirthdayLandDialog
import com.valneria.itiaowu.ui.dialog.CountrySelectDialog
import com.valneria.itiaowu.ui.dialog.EthnicGroupSelectDialog
import com.valneria.itiaowu.ui.dialog.ExamPicInfoDialog
import com.valneria.itiaowu.ui.dialog.GenderSelectDialog
import com.valneria.itiaowu.ui.dialog.VerifyCodeDialog
import com.valneria.itiaowu.ui.home.MainActivity
import com.valneria.itiaowu.ui.viewmodel.ExamViewModel
import com.valneria.itiaowu.utils.ILogHelper
import com.valneria.itiaowu.utils.MediaSelectUtil
import com.valneria.itiaowu.widget.decoration.GridItemDecoration
import app.dialog.ConfirmDialog
import app.helpers.loadImageWithFlag
import app.helpers.showDefaultToast
import app.tracker.EventTracker
import app.user.UserSession
import pinyin.PinyinUtils
import com.valneria.itiaowu.ui.dialog.withBirthday
import java.io.File
import java.time.LocalDateTime

/**
 * Fields below the adapter hold the form state; every picker writes into them and every submit
 * path reads from them.
 */
class ExamRegisterActivity: BaseActivity<ActivityExamRegisterBinding>() {
    private val viewModel: ExamViewModel by viewModels()
    /**
     * Read once from the start extras and reused by loadExamInfo, by registerExam, and in the
     * bundles passed to VerifyCodeDialog and ExamDetailActivity.
     */
    private val examId by lazy { getStartStringExtra("examId") }
    /**
     * Read from the nested start bundle. API 33 and later use the typed getParcelable, and older
     * versions use the deprecated untyped one. The result is null when the bundle or key is
     * absent, and initData then skips joining an organization.
     */
    private val deepLinkParam: DeepLinkParam? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getBundleExtra("bundle_key_start_activity")
                ?.getParcelable("key_deep_link_param", DeepLinkParam::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getBundleExtra("bundle_key_start_activity")
                ?.getParcelable("key_deep_link_param")
        }
    }
    /**
     * Selects the save dialog instead of the exit dialog on back. After a successful submit, it
     * also selects a plain toast and finish instead of the success navigation.
     */
    private val modify by lazy { getStartBooleanExtra("modifyInfo") }
    /**
     * True only when the session identity type is the string "1". Besides locking the sex,
     * birthday and country pickers, it enables automatic pinyin generation in bindStudentInfo.
     */
    private val isTeacher by lazy { UserSession.identity_type == "1" }

    /**
     * Text colours mark the state of a value view: primary text means a real value is shown, and
     * hint text means a placeholder is shown.
     */
    private val primaryTextColor by  lazy { "#3D4A5C".toColorInt() }
    private val hintTextColor by  lazy { "#C6C6C6".toColorInt() }

    override fun createBinding() = binding


    /**
     * Inflated once under a lock. createBinding returns this same instance, so the base class and
     * this class work on one view tree.
     */
    private val binding: ActivityExamRegisterBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityExamRegisterBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        // Any post on this key reloads the form, whatever the Boolean payload is. The loading view
        // stays up until the examInfo observer hides it.
        LiveEventBus.get("event_refresh_exam_register", Boolean::class.javaObjectType)
            .observe(this) {
                binding.loadingView.showLoading()
                viewModel.loadExamInfo(examId)
            }
        // When joinState is true, the pending confirm dialog is closed and the state is reset.
        // When it is false, a new confirm dialog is built and shown.
        viewModel.joinState.observe(this) { join ->
            if (join) {
                confirmDialog?.dismiss()
                viewModel.updateJoinState(false)
            } else {
                // The dialog cannot be closed by back, by touching outside it, or by its confirm
                // button (dismissOnConfirm is false). It is closed here only when joinState
                // reports true.
                confirmDialog = ConfirmDialog.Builder(this)
                    .setImmersive(true)
                    .setCancelable(false)
                    .setDismissOnConfirm(false)
                    .setCanceledOnTouchOutside(false)
                    .setTitle("机构确认")
                    .setContent("您即将加入【${deepLinkParam?.organizationName}】参加考级报名，请点击“立即加入”继续操作。如您的孩子之前已使用其它账号登录过《示例应用》，请退出使用原账号操作。")
                    .setConfirmButton("立即加入") {
                        // Passes true as the second argument, whereas the call in initData uses
                        // the default value.
                        viewModel.joinOrganization(deepLinkParam!!, true)
                    }
                    .setCancelButton("取消") {
                        // Cancelling sends the user to MainActivity, started from whichever
                        // activity is on top.
                        ActivityUtils.getTopActivity()?.run {
                            startActivity(Intent(this, MainActivity::class.java))
                        }
                    }
                    .build()
                confirmDialog?.show()
            }
        }
        // The loading view is hidden for every emission. Binding happens only for a non-null
        // value, but the submit button is recounted either way.
        viewModel.examInfo.observe(this) { info ->
            binding.loadingView.setViewVisible()
            info?.let {
                bindStudentInfo(it)
                updateStudentView(it)
            }
            refreshSubmitButton()
        }
        // A false result is ignored and the page stays open. In modify mode a true result only
        // shows a toast and finishes. Otherwise it announces the success, opens the exam detail
        // page with registerPage set, records a tracking event, and then finishes.
        viewModel.registerResult.observe(this) { result ->
            if (result) {
                if (modify) {
                    showDefaultToast("修改成功")
                } else {
                    showDefaultToast("报名成功")
                    LiveEventBus.get<Boolean>("event_dance_exam_register_success").post(true)
                    val bundle = Bundle().apply {
                        putString("examId", examId)
                        putBoolean("registerPage", true)
                    }
                    // The detail page is started before finish runs, so the top activity here is
                    // still present to launch it.
                    ActivityUtils.getTopActivity()?.run {
                        startActivity(Intent(this, ExamDetailActivity::class.java).apply {
                            putExtra("bundle_key_start_activity", bundle)
                        })
                    }

                    EventTracker.track(eventName = "grade_center_apply_success", pageName = "grade_center")
                }
                finish()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        setFullScreen(true)
        // The system back gesture and the on-screen back arrow share the same choice between the
        // save dialog and the exit dialog.
        addBackPressedCallback {
            if (modify) {
                showSaveDialog()
            } else {
                showExitDialog()
            }
        }
        binding.spaceStatusBar.layoutParams.width = getStatusBarHeight()
        binding.ivBack.setDebouncedClickListener {
            if (modify) {
                showSaveDialog()
            } else {
                showExitDialog()
            }
        }
        binding.tvModify.paint.setUnderlineText(true)

        // A three-column grid of level chips. The spacing is converted from dp to whole pixels,
        // and the +0.5f rounds to the nearest pixel. For example, 13 dp at density 2.0 gives 26.5,
        // which becomes 26 px.
        binding.rvDanceLevel.apply {
            isNestedScrollingEnabled = false
            adapter = danceLevelAdapter
            layoutManager = GridLayoutManager(this@ExamRegisterActivity,3)
            addItemDecoration(
                GridItemDecoration(
                    columnSpacing = (13 * getAppResources().displayMetrics.density + 0.5f).toInt(),
                    rowSpacing = (12 * getAppResources().displayMetrics.density + 0.5f).toInt()
                )
            )
        }
        // Tapping empty space in the content area dismisses the keyboard and recounts the missing
        // items.
        binding.clContent.setOnClickListener {
            clearFocusAndHideKeyboard()
        }
        binding.llPicRequire.setDebouncedClickListener {
            showDialogFragment(ExamPicInfoDialog())
        }
        // Replaces each title's text with a red asterisk followed by the label.
        binding.tvRealNameTemp.markRequiredLabel("考生真实姓名")
        binding.tvRealNameSpelling.markRequiredLabel("姓名拼音")
        binding.tvDanceLevel.markRequiredLabel("报考级别")
        binding.tvEthnicGroupTitle.markRequiredLabel("考生民族")

        // Students get asterisks and enabled pickers for sex, birthday and country, while teachers
        // get these pickers disabled with their arrows hidden. updateStudentView later overrides
        // the enabled state and arrows from the loaded data.
        if (!isTeacher) {
            binding.tvSexTitle.markRequiredLabel("考生性别")
            binding.tvBirthdayTitle.markRequiredLabel("考生生日")
            binding.tvCountryTitle.markRequiredLabel("国家/地区")
            binding.ivBirthdayArrow.visibility = View.VISIBLE
            binding.tvBirthdayValue.isEnabled = true
            binding.ivSexArrow.visibility = View.VISIBLE
            binding.tvSexValue.isEnabled = true
            binding.ivCountryArrow.visibility = View.VISIBLE
            binding.tvCountryValue.isEnabled = true
        } else {
            binding.tvCountryTitle.text = "国籍"
            binding.ivBirthdayArrow.visibility = View.GONE
            binding.tvBirthdayValue.isEnabled = false
            binding.ivSexArrow.visibility = View.GONE
            binding.tvSexValue.isEnabled = false
            binding.ivCountryArrow.visibility = View.GONE
            binding.tvCountryValue.isEnabled = false
        }

        binding.tvSubmitInfo.setDebouncedClickListener {
            submitRegister()
        }
        // Only an Enter key-down is consumed, and it hides the keyboard and drops focus. Every
        // other key returns false so the field still handles it.
        binding.etRealNameSpelling.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                KeyboardUtils.hideSoftInput(this)
                binding.etRealNameSpelling.clearFocus()
                true
            } else {
                false
            }
        }
        binding.etRealNameSpelling.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {  }
            // Runs for every edit, including setText calls from bindStudentInfo. The warning is
            // shown only when isPinyinValid rejects the text. The raw text is stored in pinyin
            // even when it is invalid, and checkFormValid tests only that it is non-empty.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tvRealNameSpellWarn.text = "只允许英文连续单空格以及间隔号（·），间隔号两边不允许包含空格"
                binding.tvRealNameSpellWarn.visibility = if(viewModel.isPinyinValid(s.toString())) View.GONE else View.VISIBLE
                pinyin = s.toString()
                refreshSubmitButton()
            }
            override fun afterTextChanged(s: Editable?) {  }

        })
        binding.tvSexValue.setDebouncedClickListener {
            clearFocusAndHideKeyboard()
            showDialogFragment(GenderSelectDialog().apply {
                setOnGenderSelectedListener {
                    // Any choice other than "男" is stored as 2.
                    sex = if (it == "男") 1 else 2
                    binding.tvSexValue.text = it
                    binding.tvSexValue.setTextColor(primaryTextColor)
                    refreshSubmitButton()
                }
            })
        }
        binding.tvBirthdayValue.setDebouncedClickListener {
            clearFocusAndHideKeyboard()
            // The picker opens on the last confirmed date, which starts as today's date.
            showDialogFragment(ChooseBirthdayLandDialog().withBirthday(year, month, day).apply {
                setOnConfirm { o_year, o_month, o_day ->
                    year = o_year
                    month = o_month
                    day = o_day
                    // Stored with dashes for submission and shown with dots, both zero-padded. For
                    // example, year "2015", month "3" and day "7" give "2015-03-07" and
                    // "2015.03.07".
                    birthday = "${year}-${month.padStart(2,'0')}-${day.padStart(2,'0')}"
                    binding.tvBirthdayValue.text = "${year}.${month.padStart(2,'0')}.${day.padStart(2,'0')}"
                    binding.tvBirthdayValue.setTextColor(primaryTextColor)
                    refreshSubmitButton()
                }
            })
        }
        binding.tvEthnicGroupValue.setDebouncedClickListener {
            clearFocusAndHideKeyboard()
            showDialogFragment(EthnicGroupSelectDialog().apply {
                // The id becomes the nation value sent by registerExam, and the name is only
                // displayed.
                setListener { name, id ->
                    ethnicGroupName = name
                    ethnicGroupId = id
                    binding.tvEthnicGroupValue.text = name
                    binding.tvEthnicGroupValue.setTextColor(primaryTextColor)
                    refreshSubmitButton()
                }
            })
        }
        binding.tvCountryValue.setDebouncedClickListener {
            clearFocusAndHideKeyboard()
            showDialogFragment(CountrySelectDialog().apply {
                setOnConfirmListener { name, id ->
                    countryName = name
                    // countryId is what gets submitted, and countryName is only kept for display.
                    countryId = id
                    binding.tvCountryValue.text = name
                    binding.tvCountryValue.setTextColor(primaryTextColor)
                    refreshSubmitButton()
                }
            })
        }
        // Opens the code verification dialog with examId, modify set to true and from_type 4.
        binding.tvModify.setDebouncedClickListener {
            val bundle = Bundle().apply {
                putString("examId", examId)
                putBoolean("modify", true)
                putInt("from_type", 4)
            }
            showDialogFragment(VerifyCodeDialog(), bundle = bundle)
        }
        binding.clPic.setDebouncedClickListener {
            clearFocusAndHideKeyboard()
            // Cropping is locked to the 413:626 ratio, which matches the minimum size checked in
            // the filter below.
            MediaSelectUtil.selectMedia(this,enableCrop = true,aspectRatioX = 413f,aspectRatioY = 626f, selectFilter = object : OnSelectFilterListener {
                // 返回 true 表示过滤掉该媒体
                override fun onSelectFilter(media: LocalMedia?): Boolean {
                    if (media == null) {
                        return true
                    }
                    // The check ignores orientation. A 626×413 image passes because its short side
                    // is 413 and its long side is 626. A 400×700 image is filtered out with a
                    // toast because its short side is below 413. A null entry is always filtered
                    // out.
                    val longSide = media.width.coerceAtLeast(media.height)
                    val shortSide = media.width.coerceAtMost(media.height)
                    if (shortSide >= 413 && longSide >= 626)  {
                        return false
                    }
                    showDefaultToast("照片尺寸太小，至少需要413×626像素，才可作为报名照片，请重新选择")
                    return true
                }

            }) {
                // Only the first path in the result is used.
                if (it.isEmpty()) {
                    showDefaultToast("未选择图片")
                } else {
                    // The test looks for the substring anywhere in the lowercased path, not only
                    // at its end.
                    if ((it[0] as String).lowercase().contains(".gif") || (it[0] as String).lowercase().contains(".webp")) {
                        showDefaultToast("不支持选择gif或者webp类型图片")
                    } else {
                        // A local photo replaces the saved avatar for submission and satisfies the
                        // photo requirement by itself.
                        photoPath = it[0] as String
                        binding.ivStudentPic.visibility = View.VISIBLE
                        binding.tvRefreshPic.visibility = View.VISIBLE
                        binding.ivStudentPic.loadImageWithFlag(photoPath)
                        refreshSubmitButton()
                    }
                }
            }
        }
    }

    private val danceLevelAdapter by lazy { DanceLevelAdapter() }
    /**
     * Each bound item's click toggles the isSelect flag on the same ExamRegisterInfo objects that
     * levels holds, which is how updateLevelWarn sees the selection.
     */
    private inner class DanceLevelAdapter : BaseQuickAdapter<ExamRegisterInfo, CommonHolder<ItemExamDanceLevelBinding>>(){
        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): CommonHolder<ItemExamDanceLevelBinding> {
            return CommonHolder(ItemExamDanceLevelBinding.inflate(LayoutInflater.from(context),parent,false))
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onBindViewHolder(
            holder: CommonHolder<ItemExamDanceLevelBinding>,
            position: Int,
            item: ExamRegisterInfo?
        ) {
            // There are three looks. Unselectable items get a faded fill and text, selected items
            // get a red outline and text, and the rest get a grey outline.
            item?.let { info ->
                val bg = holder.binding.level.shapeDrawableBuilder
                if (!info.canSelect) {
                    bg.setStrokeColor(Color.TRANSPARENT)
                    bg.setSolidColor("#66E9EFF7".toColorInt())
                    holder.binding.level.setTextColor("#665E718D".toColorInt())
                } else if (info.isSelect) {
                    bg.setStrokeColor("#FF7575".toColorInt())
                    bg.setSolidColor(Color.TRANSPARENT)
                    holder.binding.level.setTextColor("#FF7575".toColorInt())
                } else {
                    bg.setStrokeColor("#E9EFF7".toColorInt())
                    bg.setSolidColor(Color.TRANSPARENT)
                    holder.binding.level.setTextColor("#5E718D".toColorInt())
                }
                bg.intoBackground()
                holder.binding.level.text = info.label
                // Taps on unselectable items do not toggle anything, but they still rerun the
                // warning check and the recount.
                holder.itemView.setDebouncedClickListener {
                    clearFocusAndHideKeyboard()
                    if (info.canSelect) {
                        info.isSelect = !info.isSelect
                        // Every item is redrawn, because the colours of each item depend on its
                        // own flag.
                        notifyDataSetChanged()
                    }
                    // forceHide lets this tap hide the warning once at least one level is
                    // selected.
                    updateLevelWarn(true)
                    refreshSubmitButton()
                }
            }
        }

    }

    /**
     * Captured when the activity is constructed and used only to seed the birthday picker.
     */
    private val today = LocalDateTime.now()
    private var year = today.year.toString()
    private var month = today.month.value.toString()
    private var day = today.dayOfMonth.toString()
    /**
     * Holds the same list that was passed to the adapter when the server sends one, so toggles
     * made in the grid are visible here.
     */
    private var levels = arrayListOf<ExamRegisterInfo>()
    /**
     * Rebuilt from the isSelect flags on every updateLevelWarn call and sent as the levels
     * argument.
     */
    private var selectedLevels = arrayListOf<Int>()
    private var countryName: String? = null
    private var countryId: Int? = null
    private var photoPath: String? = null
    /**
     * The URL or key of the photo already saved on the server. Either this value or photoPath
     * satisfies the photo requirement, and both are passed to registerExam.
     */
    private var avatar = ""
    private var realName: String? = null
    private var ethnicGroupName: String? = null
    private var ethnicGroupId: Int? = null
    private var sex: Int? = null
    private var pinyin: String? = null
    private var identityNo: String? = null
    private var identityType: Int? = null
    private var birthday: String? = null
    /**
     * Kept so that the joinState observer can close the dialog it opened earlier.
     */
    private var confirmDialog: ConfirmDialog? = null

    fun isTransparentStatusBar(): Boolean = true

    /**
     * Only a confirm action is set, and confirming finishes without saving anything.
     */
    private fun showExitDialog() {
        ConfirmDialog.Builder(this)
            .setImmersive(true)
            .setTitle("退出确认")
            .setContent("现在退出将丢失已填写的报名信息！想要再次报名，需要重新通过网页（微信的链接）跳转到App操作，仍然确定退出吗？")
            .setConfirmButton("确定") {
                finish()
            }
            .build().show()
    }

    /*
     * 弹窗：可选择不保存直接退出，或保存并提交报名
     */
    private fun showSaveDialog() {
        // "不保存" closes the page without submitting. "保存并提交" validates the form first, and the page
        // then closes only through a successful registerResult.
        ConfirmDialog.Builder(this)
            .setImmersive(true)
            .setTitle("退出确认")
            .setContent("是否保持当前修改？")
            .setCancelButton("不保存") {
                finish()
            }
            .setConfirmButton("保存并提交") {
                if (checkFormValid()) {
                    // Takes the same arguments as submitRegister. The photo file is sent only when
                    // a local image was picked.
                    viewModel.registerExam(
                        name = realName,
                        spell = pinyin,
                        certificateNo = identityNo,
                        certificateType = identityType,
                        birthday = birthday,
                        country = countryId,
                        nation = ethnicGroupId,
                        sex = sex,
                        examId = examId,
                        levels = selectedLevels,
                        avatar = avatar,
                        studentExamId = UserSession.studentExamId,
                        photoFile = if (photoPath.isNullOrEmpty()) null else File(photoPath?:"")
                    )
                }
            }
            .build().show()
    }

    /*
     * 清除焦点并隐藏键盘，然后刷新提交按钮
     */
    private fun clearFocusAndHideKeyboard() {
        // currentFocus may be null, and in that case the type check fails and nothing is cleared.
        currentFocus.let {
            if (it is EditText) {
                it.clearFocus()
            }
        }
        KeyboardUtils.hideSoftInput(this)
        // Every picker tap passes through here, so the count is refreshed even when no value
        // changes.
        refreshSubmitButton()
    }

    /**
     * 提交报名
     * 检测内容不可以提交，进行相关提醒
     */
    private fun submitRegister() {
        // Clearing focus first also recounts and rebuilds selectedLevels before validation reads
        // it.
        clearFocusAndHideKeyboard()
        if (checkFormValid()) {
            viewModel.registerExam(
                name = realName,
                spell = pinyin,
                certificateNo = identityNo,
                certificateType = identityType,
                birthday = birthday,
                country = countryId,
                nation = ethnicGroupId,
                sex = sex,
                examId = examId,
                levels = selectedLevels,
                avatar = avatar,
                studentExamId = UserSession.studentExamId,
                photoFile = if (photoPath.isNullOrEmpty()) null else File(photoPath?:"")
            )
        }
    }

    /**
     * Rebuilds selectedLevels and shows the level warning if it is empty. It then checks the same
     * seven items as refreshSubmitButton in a fixed order, and it toasts only the first missing
     * one.
     */
    private fun checkFormValid(): Boolean {
        updateLevelWarn()
        return when {
            pinyin.isNullOrEmpty() -> {
                showDefaultToast("请输入真实姓名拼音")
                false
            }

            sex == null -> {
                showDefaultToast("请选择考生性别")
                false
            }

            selectedLevels.isEmpty() -> {
                showDefaultToast("至少选择一个报考级别")
                false
            }

            ethnicGroupId == null -> {
                showDefaultToast("请选择考生民族")
                false
            }

            birthday.isNullOrEmpty() -> {
                showDefaultToast("请选择考生生日")
                false
            }

            countryId == null -> {
                showDefaultToast("请选择国家/地区")
                false
            }

            // A saved avatar or a newly picked photo satisfies this check.
            avatar.isEmpty() && photoPath.isNullOrEmpty() -> {
                showDefaultToast("请选择证件照")
                false
            }

            else -> {
                true
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshSubmitButton(): Boolean {
        // Calls without forceHide, so the level warning appears whenever nothing is selected,
        // including right after loading.
        updateLevelWarn()
        // 统计未填写的项数
        var num = 0
        if (pinyin.isNullOrEmpty()) {
            num ++
        }
        if (sex == null) {
            num ++
        }
        if (selectedLevels.isEmpty()) {
            num ++
        }
        if (ethnicGroupId == null) {
            num ++
        }
        if (birthday.isNullOrEmpty()) {
            num ++
        }
        if (countryId == null) {
            num ++
        }
        if (avatar.isEmpty() && photoPath.isNullOrEmpty()) {
            num ++
        }

        if (num > 0) {
            binding.tvSubmitInfo.setBackgroundResource(R.drawable.ic_exam_confirm_btn_long_default)
            binding.tvSubmitInfo.setTextColor(Color.parseColor("#999999"))
            binding.tvSubmitInfo.text = "提交报名信息(${num}项未填)"
        } else {
            binding.tvSubmitInfo.setBackgroundResource(R.drawable.ic_exam_confirm_btn_long)
            binding.tvSubmitInfo.setTextColor(Color.WHITE)
            binding.tvSubmitInfo.text = "提交报名信息"
        }
        return num == 0
    }

    /**
     * Builds the spanned text in place: a red asterisk, then the label in grey-blue.
     */
    private fun TextView.markRequiredLabel(label: String) {
        SpanUtils.with(this)
            .append("*")
            .setForegroundColor("#ff7575".toColorInt())
            .append(label)
            .setForegroundColor("#455468".toColorInt())
            .create()
    }

    /**
     * The flags in levels are the source of truth. With forceHide the method can only hide the
     * warning (when something is selected), and without it the method can only show the warning
     * (when nothing is selected).
     */
    private fun updateLevelWarn(forceHide: Boolean = false) {
        selectedLevels.clear()
        levels.forEach {
            if (it.isSelect) {
                selectedLevels.add(it.value)
            }
        }
        if (forceHide) {
            if (selectedLevels.isNotEmpty() && binding.tvLevelWarn.isVisible) {
                binding.tvLevelWarn.visibility = View.GONE
            }
        } else {
            if (selectedLevels.isEmpty()) {
                binding.tvLevelWarn.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Loading and joining run independently. The join request is sent only when a deep-link
     * parameter is present and its organization differs from the session's organization.
     */
    override fun initData() {
        binding.loadingView.showLoading()
        ILogHelper.info("ExamParam", "报名页：examId: $examId")
        viewModel.loadExamInfo(examId)
        if (deepLinkParam != null && deepLinkParam?.organizationId != UserSession.organizationId) {
            // 非所在机构时加入该机构
            viewModel.joinOrganization(deepLinkParam!!)
        }
    }


    /**
     * Server values fill the fields, with a fallback for each missing one: empty strings for text,
     * values derived from the ID number when the ID type is 1, and placeholders with hint colour
     * on screen.
     */
    private fun bindStudentInfo(info: ExamStudentInfo) {
        // When the server sends no level list, levels becomes an empty list while the adapter
        // receives null.
        this.levels = info.levelList ?: arrayListOf()
        danceLevelAdapter.submitList(info.levelList)

        avatar = info.avatar ?: ""
        realName = info.name ?: ""
        binding.tvRealName.text = realName

        pinyin = info.pinyin ?: ""
        // setText fires the pinyin watcher, which validates the text and recounts.
        binding.etRealNameSpelling.setText(pinyin)
        // For teachers with no saved pinyin, the name is converted one character at a time and the
        // syllables are joined with single spaces and lowercased. A three-character name gives
        // three space-separated words. Any failure is swallowed and leaves the empty pinyin in
        // place.
        if (isTeacher && pinyin.isNullOrEmpty()) {
            // 未填写拼音时，按姓名逐字生成拼音
            runCatching {
                pinyin = realName?.toCharArray()?.foldIndexed("") { index, acc, char ->
                    "${acc}${if (index > 0) " " else ""}${PinyinUtils.toPinyin(char)}"
                }?.lowercase()
                binding.etRealNameSpelling.setText(pinyin)
            }
        }

        identityNo = info.identity_no ?: ""
        identityType = info.identity_type
        // For ID type 1 with no sex name, the sex is derived from the ID number. A result other
        // than "男" or "女" leaves it null.
        if (info.sexName.isNullOrEmpty() && identityType == 1) {
            val sexName = viewModel.getSexFromIdNo(identityNo ?: "")
            info.sex = when(sexName) {
                "男" -> 1
                "女" -> 2
                else -> null
            }
        }
        sex = info.sex
        binding.tvSexValue.text = info.sexName?: "请选择性别"
        binding.tvSexValue.setTextColor(if (info.sexName != null) primaryTextColor else hintTextColor)

        binding.tvCertificateNum.text = info.identityNoFormat
        binding.tvCertificateSelect.text = info.identityTypeName
        binding.tvCertificateSelect.setTextColor(if (info.identityTypeName != null) primaryTextColor else hintTextColor)

        // For ID type 1 with no birthday string, the birthday is derived from the ID number. If
        // nothing can be derived, the birthday field keeps its previous value.
        if (info.birthdayStr.isNullOrEmpty() && identityType == 1) {
            val birthday0 = viewModel.getBirthdayFromIdNo(info.identity_no ?: "")
            if (birthday0 != null) {
                birthday = birthday0
                info.birthday = birthday0
            }
        } else {
            birthday = info.birthdayStr
        }

        binding.tvBirthdayValue.text =
            if (!birthday.isNullOrEmpty()) "$birthday" else "请选择考生生日"
        binding.tvBirthdayValue.setTextColor(if (!birthday.isNullOrEmpty()) primaryTextColor else hintTextColor)

        binding.tvEthnicGroupValue.text =
            if (!info.ethnicGroupName.isNullOrEmpty()) info.ethnicGroupName else "请选择民族"
        binding.tvEthnicGroupValue.setTextColor(if (!info.ethnicGroupName.isNullOrEmpty()) primaryTextColor else hintTextColor)

        // For ID type 1 with no country, the country defaults to id 1 and its name is filled in as
        // well.
        if (info.country == null && identityType == 1) {
            info.country = 1
            info.countryName = "中国"
        }
        countryId = info.country
        countryName = info.countryName

        ethnicGroupId = info.nation
        ethnicGroupName = info.ethnicGroupName

        binding.tvCountryValue.text =
            if (!info.countryName.isNullOrEmpty()) info.countryName else "请选择国家或地区"
        binding.tvCountryValue.setTextColor(if (!info.countryName.isNullOrEmpty()) primaryTextColor else hintTextColor)

        // The image and the change-photo hint are shown only when a saved avatar URL exists.
        if (info.avatarUrl.isEmpty()) {
            binding.ivStudentPic.visibility = View.GONE
            binding.tvRefreshPic.visibility = View.GONE
        } else {
            binding.ivStudentPic.visibility = View.VISIBLE
            binding.ivStudentPic.loadImageWithFlag(info.avatarUrl)
            binding.tvRefreshPic.visibility = View.VISIBLE
        }
    }

    /**
     * A field stays editable while its server value is empty. For students, sex, country and
     * birthday stay editable even when filled. The certificate fields lock once they are filled,
     * and the ethnic group arrow is always shown.
     */
    private fun updateStudentView(info: ExamStudentInfo? = null) {
        binding.tvCertificateSelect.isEnabled = info?.identityTypeName.isNullOrEmpty()
        binding.tvCertificateNum.isEnabled = info?.certificate_no.isNullOrEmpty()
        binding.tvSexValue.isEnabled = info?.sexName.isNullOrEmpty() || !isTeacher
        binding.tvCountryValue.isEnabled = info?.countryName.isNullOrEmpty() || !isTeacher
        binding.tvBirthdayValue.isEnabled = info?.birthdayStr.isNullOrEmpty() || !isTeacher
        binding.ivSexArrow.visibility = if (info?.sexName.isNullOrEmpty() || !isTeacher) View.VISIBLE else View.GONE
        binding.ivCountryArrow.visibility = if (info?.countryName.isNullOrEmpty() || !isTeacher) View.VISIBLE else View.GONE
        binding.ivEthnicArrow.visibility = View.VISIBLE
        binding.ivBirthdayArrow.visibility = if (info?.birthdayStr.isNullOrEmpty() || !isTeacher) View.VISIBLE else View.GONE
    }
}
