/*
 * A full-screen dialog collects a child's name, birthday, gender and, only when no targetId
 * argument is given, a dance level, then sends them through updateUser. onViewReady prefills the
 * form from the name, birthday and gender arguments and wires the clicks. The birthday is kept
 * both whole and as year, month and day parts, which seed the birthday picker and are rewritten by
 * its callback. Confirm checks name and birthday, then submits. The same targetId check picks the
 * request fields and the refresh event posted on success, after which the dialog dismisses itself.
 */
package com.valneria.itiaowu.ui.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.getStringArgument
import com.valneria.itiaowu.common.functions.logError as logThrowable
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setOnSafeClick
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity as showBaseDialog
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogAddChildBinding
import com.valneria.itiaowu.entity.param.UpdateUserParam
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest
import app.helpers.showDefaultToast
import app.tracker.EventTracker
import app.user.UserSession
import com.valneria.itiaowu.ui.dialog.withBirthday
import com.valneria.itiaowu.ui.dialog.withDanceLevel

class AddChildDialog : BaseDialogFragment(R.layout.dialog_add_child, fullScreen = true) {

    private val binding by viewBinding { fragment -> DialogAddChildBinding.bind(fragment.requireView()) }

    /**
     * The parts hold unpadded numbers such as "3", while birthday holds the padded "yyyy-MM-dd"
     * text. An empty birthday means none was chosen, and confirm refuses to submit.
     */
    var birthYear = ""
    var birthMonth = ""
    var birthDay = ""
    var birthday = ""

    /**
     * Both defaults are sent if the user never changes them. Gender "1" is girl and "0" is boy, as
     * set in updateGenderSelection.
     */
    var danceLevel = "0"
    var gender = "1"
    private val danceLevels by lazy { UserSession.instance.dance_level_list }
    /**
     * Empty targetId means a new child is being added. A value means an existing record is edited:
     * the level row is hidden, the id is sent, and a different refresh event is posted.
     */
    private val targetId by lazy { getStringArgument("targetId") }

    @SuppressLint("SetTextI18n")
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        val name = getStringArgument("name")
        val birthday = getStringArgument("birthday")
        val gender = getStringArgument("gender")
        if (name.isNotEmpty()) {
            binding.etBabyName.setText(name)
        }
        if (birthday.isNotEmpty()) {
            this.birthday = birthday
            try {
                val parts = birthday.split("-")
                this.birthYear = parts[0]
                // toInt().toString() drops leading zeros, so "2018-03-07" yields month "3" and day
                // "7". With fewer than three parts or a non-number, the error is logged. Parts
                // already assigned stay set, and the raw text is still shown.
                this.birthMonth = parts[1].toInt().toString()
                this.birthDay = parts[2].toInt().toString()
            } catch (e: Throwable) {
                e.logThrowable("生日信息错误")
            }
            binding.tvBirthday.text = this.birthday
            binding.tvBirthday.setTextColor(Color.parseColor("#3d4a5c"))
        }
        if (gender.isNotEmpty()) {
            this.gender = gender
        }
        // Runs even without a gender argument, so the default "1" shows girl as selected on first
        // display.
        updateGenderSelection("1" == this.gender)

        // 拦截回车键
        binding.etBabyName.setOnKeyListener { v, keyCode, event ->
            event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER
        }

        //业务逻辑
        binding.groupLevel.visibility = if (targetId.isEmpty()) View.VISIBLE else View.GONE
        // Tapping the background only drops focus and the keyboard. The close and cancel buttons
        // do the same, then dismiss without saving.
        binding.clContent.setOnSafeClick {
            binding.etBabyName.clearFocus()
            KeyboardUtils.hideSoftInput(binding.etBabyName)
        }
        binding.ivClose.setOnSafeClick {
            binding.etBabyName.clearFocus()
            KeyboardUtils.hideSoftInput(binding.etBabyName)
            dismiss()
        }
        binding.btnCancel.setOnSafeClick {
            binding.etBabyName.clearFocus()
            KeyboardUtils.hideSoftInput(binding.etBabyName)
            dismiss()
        }
        binding.flBirthday.setOnSafeClick { showBirthdayPicker() }
        binding.flDanceLevel.setOnSafeClick { showDanceLevelPicker() }
        binding.llGenderGirl.setOnSafeClick { updateGenderSelection(true) }
        binding.llGenderBoy.setOnSafeClick { updateGenderSelection(false) }
        binding.btnConfirm.setOnSafeClick { onConfirmClick() }
    }

    /**
     * The chosen pill gets a solid fill and no stroke. The other pill gets a white fill and a 1dp
     * outline, so both states are fully redrawn on every call.
     */
    private fun updateGenderSelection(isGirlSelected: Boolean) {
        if (isGirlSelected) {
            this.gender = "1"
            binding.ivGirl.setImageResource(R.drawable.ic_personal_girl_select)
            binding.ivBoy.setImageResource(R.drawable.ic_personal_boy_unselect)

            binding.tvGenderNameGirl.setTextColor(Color.WHITE)
            binding.tvGenderNameBoy.setTextColor(Color.parseColor("#FF6162"))

            binding.llGenderGirl.getShapeDrawableBuilder().apply {
                setSolidColor(Color.parseColor("#FF6464"))
                setStrokeSize(0)
            }.intoBackground()

            // The 1dp stroke is rounded to pixels by adding 0.5 before truncation. For example,
            // density 2.75 gives 3.25, which becomes 3px.
            binding.llGenderBoy.getShapeDrawableBuilder().apply {
                setSolidColor(Color.WHITE)
                // 1dp 转换为像素
                setStrokeSize((1 * getCurrentResources().displayMetrics.density + 0.5f).toInt())
                setStrokeColor(Color.parseColor("#FF6464"))
            }.intoBackground()
        } else {
            this.gender = "0"
            binding.ivGirl.setImageResource(R.drawable.ic_personal_girl_unselect)
            binding.ivBoy.setImageResource(R.drawable.ic_personal_boy_select)

            binding.tvGenderNameGirl.setTextColor(Color.parseColor("#FF6162"))
            binding.tvGenderNameBoy.setTextColor(Color.WHITE)

            binding.llGenderBoy.getShapeDrawableBuilder().apply {
                setSolidColor(Color.parseColor("#FF6464"))
                setStrokeSize(0)
            }.intoBackground()

            binding.llGenderGirl.getShapeDrawableBuilder().apply {
                setSolidColor(Color.WHITE)
                // 1dp 转换为像素
                setStrokeSize((1 * getCurrentResources().displayMetrics.density + 0.5f).toInt())
                setStrokeColor(Color.parseColor("#FF6464"))
            }.intoBackground()
        }
    }

    private fun showBirthdayPicker() {
        // The current parts are passed in, so reopening the picker starts at the last chosen or
        // prefilled date.
        showBaseDialog(ChooseBirthdayLandDialog().withBirthday(birthYear, birthMonth, birthDay).apply {
            setOnConfirm { year, month, day ->
                if (year.isNotEmpty() && month.isNotEmpty() && day.isNotEmpty()) {
                    // The result is applied only when all three parts are non-empty; otherwise the
                    // previous values stay.
                    birthYear = year
                    birthMonth = month
                    birthDay = day
                    // Month and day are padded to two digits. For example, year "2018", month "3",
                    // day "7" becomes "2018-03-07". birthDay was just set to day, so both pad the
                    // picker's values.
                    birthday = "$year-${String.format("%02d", month.toInt())}-${String.format("%02d", birthDay.toInt())}"
                    binding.tvBirthday.text = birthday
                    binding.tvBirthday.setTextColor(Color.parseColor("#3d4a5c"))
                }
            }
        })
    }

    private fun showDanceLevelPicker() {
        // The level list comes from the session on first use. The current danceLevel marks the
        // preselected entry.
        showBaseDialog(ChooseDanceLevelLandDialog().withDanceLevel(danceLevel, danceLevels).apply {
            setLevelSelectedListener {
                binding.tvLevelName.text = it.value
                // A level without a state falls back to "0", the same as the default.
                danceLevel = it.state ?: "0"
            }
        })
    }

    private fun onConfirmClick() {
        // A name of only spaces is rejected because it is trimmed first; the same trimmed text is
        // what gets sent.
        if (binding.etBabyName.text.trim().isEmpty()) {
            showDefaultToast("请输入宝贝姓名")
            return
        }
        if (birthday.isEmpty()) {
            showDefaultToast("请选择宝贝生日")
            return
        }
        submitAddChild()
    }

    /**
     * The name is read from the field when the request runs. Loading is shown during the call.
     */
    private fun submitAddChild() {
        launchRequest(
            showLoading = true,
            request = {
                val service = getApiService()
                val param = UpdateUserParam(
                    birthday = birthday,
                    name = binding.etBabyName.text.toString().trim(),
                    gender = gender
                ).apply {
                    // The id is set only when editing, and danceLevel only when adding, matching
                    // the hidden level row in edit mode.
                    if (targetId.isNotEmpty()) {
                        id = targetId
                    } else {
                        danceLevel = this@AddChildDialog.danceLevel
                    }
                }
                service.updateUser(param)
            },
            onSuccess = {
                if (targetId.isEmpty()) {
                    // Adding posts a child-list refresh and records a tracking event; editing
                    // posts a student-info refresh. On error a toast is shown and the dialog stays
                    // open for retry.
                    LiveEventBus.get<Boolean>("event_refresh_account_child_list").post(true)
                    EventTracker.track(category = "settings", action = "settings_account_add_children_success")
                } else {
                    LiveEventBus.get<Boolean>("event_refresh_account_student_info").post(true)
                }
                dismiss()
            },
            onError = { showDefaultToast(it) }
        )
    }
}
