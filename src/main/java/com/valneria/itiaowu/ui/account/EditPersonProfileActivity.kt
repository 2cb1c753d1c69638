/*
 * Edits a child's profile (name, birthday, dance level) and saves it through EditPersonViewModel.
 * initData asks the view model to load the user, and initListener's userInfo observer fills the
 * form and the birthday and level fields that the pickers later change. The confirm button checks
 * that the name is not blank, builds a yyyy-MM-dd birthday and calls updateUser. When the saving
 * LiveData emits, the screen either starts a new MainActivity carrying the deep link bundle or
 * posts a login-success event, and then finishes.
 */
package com.valneria.itiaowu.ui.account

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import androidx.activity.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.getStartBooleanExtra as getBooleanFromActivity
import com.valneria.itiaowu.common.functions.addBackPressedCallback as setBackPressedListener
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebouncedClick
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity
import com.valneria.itiaowu.databinding.ActivityEditPersonProfileBinding
import com.valneria.itiaowu.entity.DanceLevelInfo
import com.valneria.itiaowu.entity.param.DeepLinkParam
import com.valneria.itiaowu.ui.dialog.ChooseBirthdayLandDialog
import com.valneria.itiaowu.ui.dialog.ChooseDanceLevelLandDialog
import com.valneria.itiaowu.ui.home.MainActivity
import com.valneria.itiaowu.ui.viewmodel.EditPersonViewModel
import app.helpers.showDefaultToast
import com.valneria.itiaowu.ui.dialog.withBirthday
import com.valneria.itiaowu.ui.dialog.withDanceLevel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.LazyThreadSafetyMode

class EditPersonProfileActivity : BaseActivity<ActivityEditPersonProfileBinding>() {

    override fun createBinding() = binding


    /**
     * Both createBinding and the class body use this one lazily inflated binding, so they share
     * the same view tree.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityEditPersonProfileBinding.inflate(layoutInflater) }

    private val viewModel by viewModels<EditPersonViewModel>()
    private val goMainAfterLogin by lazy {
        getBooleanFromActivity("key_login_success_go_main")
    }
    /**
     * Reads the DeepLinkParam from the nested start bundle, using the typed getParcelable on API
     * 33 and later and the deprecated form below that; it is null when either the bundle or the
     * entry is absent.
     */
    private val deepLinkParam by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getBundleExtra("bundle_key_start_activity")?.getParcelable("key_deep_link_param", DeepLinkParam::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getBundleExtra("bundle_key_start_activity")?.getParcelable<DeepLinkParam>("key_deep_link_param")
        }
    }

    /**
     * These split birthday parts are the values shown and given to the picker until the loaded
     * profile or the user replaces them.
     */
    private var birthYear: String = "2019"
    private var birthMonth: String = "1"
    private var birthDay: String = "1"
    /**
     * Stays null until a date is picked, so confirm can tell an explicit choice from the split
     * defaults.
     */
    private var birthday: String? = null
    private var babyGender: String = ""
    private var danceLevelCode: String = ""

    override fun isFullScreen(): Boolean = true

    override fun initData() {
        viewModel.loadUserInfo()
    }

    @SuppressLint("SetTextI18n", "DefaultLocale")
    override fun initView() {
        setFullScreen(true)
        binding.spaceStatusBar.layoutParams.width = getStatusBarHeight()

        // MainActivity is closed here because saving after login starts a fresh one rather than
        // returning to the old one.
        ActivityUtils.finishActivity(MainActivity::class.java)
        binding.ivBack.setDebouncedClick { finish() }
        setBackPressedListener { finish() }

        // Tapping the root area hides the keyboard and removes focus from the name field.
        binding.clRoot.setOnClickListener {
            KeyboardUtils.hideSoftInput(binding.etName)
            binding.etName.clearFocus()
        }
        // Swallow the Enter key so the name field stays single-line
        binding.etName.setOnKeyListener { _, keyCode, event ->
            event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER
        }

        binding.tvBirthday.text = "${birthYear}年${birthMonth}月${birthDay}日"
        binding.flBabyBirthday.setDebouncedClick { showBirthdayPicker() }

        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                validateName()
            }
        })

        binding.tvConfirm.setDebouncedClick {
            val name = binding.etName.text.toString().trim()
            // Passing true shows the toast only on this explicit confirm; the text watcher
            // validates without it.
            if (!validateName(true)) {
                return@setDebouncedClick
            }
            if (birthday.isNullOrEmpty()) {
                // Pads month and day to two digits, so the defaults 2019, 1, 1 become 2019-01-01.
                // A date loaded from the profile only updates the split fields, so it is also
                // saved through this branch.
                birthday = "$birthYear-${String.format("%02d", birthMonth.toInt())}-${String.format("%02d", birthDay.toInt())}"
            }
            viewModel.updateUser(name, birthday, babyGender, danceLevelCode)
        }
    }

    override fun initListener() {
        viewModel.userInfo.observe(this) { info ->
            val studentName = info.studentName.orEmpty()
            // A stored name that contains the marker text is not put into the field, so the user
            // must enter a name.
            if (studentName.isNotEmpty() && !studentName.contains("AI舞宝贝")) {
                binding.etName.setText(info.studentName)
            }

            val birthday = info.birthday
            if (!birthday.isNullOrEmpty()) {
                // runCatching swallows parse failures and keeps the default date. A null parse
                // result returns from the whole observer, so the level text and picker below are
                // not updated for that emission.
                runCatching {
                    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    val date = sdf.parse(birthday) ?: return@observe
                    val calendar = Calendar.getInstance().apply { time = date }
                    birthYear = calendar.get(Calendar.YEAR).toString()
                    // Calendar months are zero-based, so one is added to keep birthMonth in the 1
                    // to 12 range the picker and formatter expect.
                    birthMonth = (calendar.get(Calendar.MONTH) + 1).toString()
                    birthDay = calendar.get(Calendar.DAY_OF_MONTH).toString()
                    binding.tvBirthday.text = "${birthYear}年${birthMonth}月${birthDay}日"
                }
            }

            val danceLevels = info.danceLevels ?: arrayListOf()
            val danceLevelName = info.danceLevelName
            val levelName = if (danceLevelName.isNullOrEmpty()) "暂无级别" else danceLevelName
            binding.tvLevelName.text = levelName
            danceLevelCode = info.danceLevel.orEmpty()
            validateName()

            // The click listener is set again on every emission, so the picker always uses the
            // latest level list and name.
            binding.flLevel.setDebouncedClick {
                showDanceLevelPicker(levelName, danceLevels)
            }
        }
        // The emitted value is ignored; any emission is treated as a finished save.
        viewModel.saving.observe(this) {
            if (goMainAfterLogin) {
                val bundle = Bundle().apply {
                    // The deep link param may be null and is passed on as is for MainActivity to
                    // handle.
                    putParcelable("key_deep_link_param", deepLinkParam)
                }
                // Starts the activity from the current top activity because this screen finishes
                // right after.
                ActivityUtils.getTopActivity()?.let { topActivity ->
                    val intent = Intent(topActivity, MainActivity::class.java).apply {
                        putExtra("bundle_key_start_activity", bundle)
                    }
                    topActivity.startActivity(intent)
                }
            } else {
                LiveEventBus.get<Boolean>("event_login_success").post(true)
            }
            finish()
        }
    }

    private fun validateName(showToast: Boolean = false): Boolean {
        if (binding.etName.text.toString().trim().isEmpty()) {
            if (showToast) showDefaultToast("请输入宝贝姓名")
            return false
        }
        return true
    }

    private fun showBirthdayPicker() {
        val dialog = ChooseBirthdayLandDialog().withBirthday(
            year = birthYear,
            month = birthMonth,
            day = birthDay
        )
        dialog.setOnConfirm { year, month, day ->
            birthYear = year
            birthMonth = month
            birthDay = day
            // Saves the picked date as zero-padded yyyy-MM-dd, so picking 2020, 3, 7 gives
            // 2020-03-07, while the label keeps the unpadded parts.
            birthday = "$year-${String.format("%02d", month.toInt())}-${String.format("%02d", day.toInt())}"
            binding.tvBirthday.text = "${birthYear}年${birthMonth}月${birthDay}日"
        }
        validateName()
        showDialogOnTopActivity(dialog)
    }

    private fun showDanceLevelPicker(currentLevelName: String?, danceLevels: ArrayList<DanceLevelInfo>) {
        val dialog = ChooseDanceLevelLandDialog()
            .withDanceLevel(currentLevelName ?: "暂无级别", danceLevels)
        dialog.setLevelSelectedListener { level ->
            binding.tvLevelName.text = level.value
            // A level with no state is saved as code "0".
            danceLevelCode = level.state ?: "0"
            validateName()
        }
        showDialogOnTopActivity(dialog)
    }
}
