/*
 * Collects a child's age, gender, height and weight on a full-screen form and submits them through
 * the view model's saveStudentInfo. initData starts the student-info load. initListener's
 * studentInfoData observer fills the form from that load, its updateResultData observer reacts to
 * the save, and its closePageData observer finishes the page. The fields birthday, age, gender,
 * stature and weight are shared by the click handlers and the observers, and they hold exactly
 * what the confirm button sends. fromType chooses the button label and what a successful save
 * does. The always-show checkbox writes each toggle to UserSession straight away.
 */
package com.valneria.itiaowu.ui.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.KeyEvent
import androidx.activity.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.getColorCompat
import com.valneria.itiaowu.common.functions.getStartIntExtra
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setOnSafeClick
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity as showDialog
import com.valneria.itiaowu.databinding.ActivityMyInfoBinding
import com.valneria.itiaowu.entity.TestStudentInfo
import com.valneria.itiaowu.ui.dialog.ChooseBirthdayLandDialog
import com.valneria.itiaowu.ui.viewmodel.BodyTestViewModel
import com.valneria.itiaowu.ui.dialog.withBirthday
import app.helpers.showDefaultToast
import java.util.Locale
import app.tracker.EventTracker
import app.user.UserSession

/**
 * @ClassName MyInfoActivity
 * @Description 我的信息页面
 **/
class MyInfoActivity : BaseActivity<ActivityMyInfoBinding>() {

    override fun isFullScreen() = true

    /**
     * Hands the base class the same lazily inflated binding that every handler below uses, so they
     * all work on one view tree.
     */
    override fun createBinding() = binding


    /**
     * Inflation happens on first access and only once; later reads, including those from observers
     * and setGender, return the same instance.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityMyInfoBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<BodyTestViewModel>()

    // 页面来源：0 更新我的信息，1、2 录入完毕后进入测评
    private val fromType by lazy { getStartIntExtra("fromType", 0) }

    // 是否始终显示
    private var alwaysShow = true
    /**
     * Set only by the date picker or the loaded student info, and sent unchanged on confirm even
     * if it was never set.
     */
    private var birthday: String = ""
    /**
     * An empty age is the one condition that blocks the confirm button.
     */
    private var age: String = ""

    // 性别1女孩 0男孩
    private var gender = "1"

    // 身高
    private var stature: String = ""

    // 体重
    private var weight: String = ""

    /**
     * The load result arrives later through the studentInfoData observer that initListener
     * registers.
     */
    override fun initData() {
        viewModel.loadStudentInfo()
        EventTracker.track(
            pageId = "test_center_information",
            eventName = "test_center_information_page_show"
        )
    }

    override fun initView() {
        setFullScreen(true)

        // 动态设置状态栏占位宽度
        binding.spaceStatusBar.layoutParams.width = getStatusBarHeight()

        // 获取是否始终显示状态
        alwaysShow = UserSession.instance.body_way_always_show

        // Tapping the background drops focus from both inputs and hides the keyboard, so a field
        // being edited stops receiving keys.
        binding.clRoot.setOnSafeClick {
            // 取消焦点并收起键盘
            binding.etBabyWeight.clearFocus()
            binding.etBabyHeight.clearFocus()
            KeyboardUtils.hideSoftInput(this)
        }

        // 返回按钮，关闭页面
        binding.ivBack.setOnSafeClick {
            KeyboardUtils.hideSoftInput(this)
            finish()
        }

        // 设置按钮文案
        binding.tvConfirm.text = if (fromType == 0) {
            // 显示"更新我的信息"
            "更新我的信息"
        } else {
            // 显示"录入完毕，进入测评"
            "录入完毕，进入测评"
        }

        // 显示当前选中的性别
        setGender(gender)

        // 键盘Enter键监听：身高输入框
        binding.etBabyHeight.setOnKeyListener { _, keyCode, event ->
            // 检测Enter键按下（KEYCODE_ENTER）
            if (event.action == KeyEvent.ACTION_DOWN &&
                (keyCode == KeyEvent.KEYCODE_ENTER)
            ) {
                // 收起键盘
                KeyboardUtils.hideSoftInput(this)
                // 取消焦点
                binding.etBabyHeight.clearFocus()
                // Returning true consumes the Enter key-down so the field does not handle it
                // itself; every other key returns false and is processed normally.
                true
            } else {
                false
            }
        }

        // 键盘Enter键监听：体重输入框
        binding.etBabyWeight.setOnKeyListener { _, keyCode, event ->
            // 检测Enter键按下（KEYCODE_ENTER）
            if (event.action == KeyEvent.ACTION_DOWN &&
                (keyCode == KeyEvent.KEYCODE_ENTER)
            ) {
                // 收起键盘
                KeyboardUtils.hideSoftInput(this)
                // 取消焦点
                binding.etBabyWeight.clearFocus()
                true
            } else {
                false
            }
        }

        binding.flBabyBirthday.setOnSafeClick {
            val dateSelectDialog = ChooseBirthdayLandDialog().withBirthday("", "", "")
            dateSelectDialog.setOnConfirm { date1, date2, date3 ->
                val month = String.format(Locale.getDefault(), "%02d", date2.toInt())
                val day = String.format(Locale.getDefault(), "%02d", date3.toInt())
                birthday = "$date1-$month-$day"
                // The age shown and sent is derived from the picked birthday through ageInYears(),
                // overwriting any age loaded from the server.
                age = viewModel.ageInYears(birthday).toString()
                // The label under the birthday field shows the derived age, not the date itself.
                binding.tvBirthday.text = "${age}岁"
            }
            showDialog(dateSelectDialog)
        }

        binding.llGirl.setOnSafeClick {
            // "1" selects girl and "0" selects boy, matching the codes that setGender checks and
            // that saveStudentInfo sends.
            setGender("1")
        }

        binding.llBoy.setOnSafeClick {
            setGender("0")
        }

        // Only age is validated. Height and weight are read fresh from the inputs on each tap, and
        // an empty value after trimming is still sent.
        binding.tvConfirm.setOnSafeClick {
            // 验证年龄是否已输入
            if (age.isEmpty()) {
                "请输入宝贝年龄".showDefaultToast()
                return@setOnSafeClick
            }

            // 获取身高和体重
            stature = binding.etBabyHeight.text.toString().trim()
            weight = binding.etBabyWeight.text.toString().trim()

            // 调用更新接口
            viewModel.saveStudentInfo(
                age = age.toString(),
                stature = stature,
                weight = weight,
                gender = gender,
                birthday = birthday
            )
        }

        // 设置复选框状态
        binding.ivCheck.setImageResource(
            if (alwaysShow) R.drawable.ic_rect_check_box_select
            else R.drawable.ic_rect_check_box_default
        )

        // The new state is saved to UserSession at once rather than on confirm, so leaving with
        // the back button keeps the change.
        binding.llAlwaysShow.setOnSafeClick {
            alwaysShow = !alwaysShow
            UserSession.instance.body_way_always_show = alwaysShow
            binding.ivCheck.setImageResource(
                if (alwaysShow) R.drawable.ic_rect_check_box_select
                else R.drawable.ic_rect_check_box_default
            )
            // 上报复选框状态变化事件
            EventTracker.track(
                pageId = "test_center_information",
                eventName = "test_center_information_yesorno_click",
                status = if (alwaysShow) "1" else "0"
            )
        }
    }

    /**
     * Suppresses the lint warning for the age-plus-unit string set on the birthday label inside
     * the studentInfoData observer.
     */
    @SuppressLint("SetTextI18n")
    override fun initListener() {
        // 收到通知后关闭页面
        viewModel.closePageData().observe(this) {
            // Any emission from closePageData() closes the page whatever its value, including after a type 1
            // or 2 save that does not finish itself.
            finish()
        }

        // 监听获取学生信息成功事件
        viewModel.studentInfoData().observe(this) { data: TestStudentInfo? ->
            data?.let {
                // 填充年龄（从 age 字段获取）
                age = it.age?.toString() ?: ""
                // A null age becomes an empty string, so the label shows only the unit and confirm
                // stays blocked until a birthday is picked.
                binding.tvBirthday.text = "${age}岁"

                // 填充性别（从 gender 字段获取，null 默认为女孩）
                gender = it.gender ?: "1"
                // birthday is reassigned before setGender runs, so both loaded values are in place
                // before any later confirm tap.
                birthday = it.birthday ?: ""
                setGender(gender)

                // 填充身高（可选）
                if (!it.stature.isNullOrEmpty()) {
                    // Inputs are overwritten only when the server value is non-empty; otherwise
                    // they keep whatever the user has already typed.
                    binding.etBabyHeight.setText(it.stature)
                }

                // 填充体重（可选）
                if (!it.weight.isNullOrEmpty()) {
                    binding.etBabyWeight.setText(it.weight)
                }
            }
        }

        // 监听更新结果事件
        viewModel.updateResultData().observe(this) { data: TestStudentInfo? ->
            if (data != null) {
                // A fromType other than 0, 1 or 2 does nothing on a successful save, with no
                // toast, tracking or navigation.
                when (fromType) {
                    0 -> {
                        // 更新我的信息
                        "更新我的信息成功！".showDefaultToast()
                        // 上报"更新"按钮点击事件
                        EventTracker.track(
                            pageId = "test_center_information",
                            eventName = "test_center_information_update_click"
                        )
                        // Only type 0 finishes from here; for the other types the page stays open
                        // unless closePageData emits.
                        finish()
                    }

                    // Types 1 and 2 differ only in calling startPhotoTest() versus startDanceTest() after keepReportId(). The page is
                    // not finished here, and the go event is tracked even when reportId is empty.
                    1 -> {
                        // 录入完毕，进入测评
                        if (!data.reportId.isNullOrEmpty()) {
                            // The report id is stored before the test starts, so startPhotoTest
                            // can rely on it.
                            viewModel.keepReportId(data.reportId)
                            viewModel.startPhotoTest()
                        } else {
                            // reportId 为空，显示错误提示
                            "启动测评失败：reportId为空".showDefaultToast()
                        }
                        // 上报"开始"按钮点击事件
                        EventTracker.track(
                            pageId = "test_center_information",
                            eventName = "test_center_information_go_click"
                        )
                    }

                    2 -> {
                        // 录入完毕，进入测评
                        if (!data.reportId.isNullOrEmpty()) {
                            viewModel.keepReportId(data.reportId)
                            viewModel.startDanceTest()
                        } else {
                            // reportId 为空，显示错误提示
                            "启动测评失败：reportId为空".showDefaultToast()
                        }
                        // 上报"开始"按钮点击事件
                        EventTracker.track(
                            pageId = "test_center_information",
                            eventName = "test_center_information_go_click"
                        )
                    }
                }
            } else {
                // 更新失败
                "更新失败".showDefaultToast()
            }
        }
    }

    // 设置性别
    fun setGender(gender: String) {
        // The value is stored before the views are updated. A code other than "0" or "1" is stored
        // and sent on confirm, but it leaves both options drawn as they were.
        this.gender = gender
        if (gender == "0") {
            binding.llGirl.setBackgroundResource(R.drawable.profile_gender_unselect_bg)
            binding.llBoy.setBackgroundResource(R.drawable.profile_gender_select_bg)
            // The unselected option uses the accent colour for its label text and the selected one
            // uses white, and each branch swaps the two.
            binding.tvGenderNameGirl.setTextColor(getColorCompat(R.color.color_ff6162))
            binding.tvGenderNameBoy.setTextColor(Color.WHITE)
            binding.ivBoy.setImageResource(R.drawable.ic_personal_boy_select)
            binding.ivGirl.setImageResource(R.drawable.ic_personal_girl_unselect)
        } else if (gender == "1") {
            binding.llGirl.setBackgroundResource(R.drawable.profile_gender_select_bg)
            binding.llBoy.setBackgroundResource(R.drawable.profile_gender_unselect_bg)
            binding.tvGenderNameBoy.setTextColor(getColorCompat(R.color.color_ff6162))
            binding.tvGenderNameGirl.setTextColor(Color.WHITE)
            binding.ivBoy.setImageResource(R.drawable.ic_personal_boy_unselect)
            binding.ivGirl.setImageResource(R.drawable.ic_personal_girl_select)
        }
    }
}
