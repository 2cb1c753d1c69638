/*
 * Shows and edits the user's profile: name, birthday, gender and dance grade. Each edit sends one
 * field through the activity-scoped PersonalCenterViewModel's updateUserInfo. The view model's
 * user-info LiveData drives bindUserInfo, which redraws the screen and refreshes the three cached
 * birth fields. Those fields carry state between the last bound profile and the birthday dialog.
 * The first fetch runs in onViewCreated only while a session is logged in, and another runs after
 * each login-success event.
 */
package com.valneria.itiaowu.ui.account

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.functions.checkLoginAndRun
import com.valneria.itiaowu.common.functions.getColorCompat
import com.valneria.itiaowu.common.functions.observeEvent
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebouncedClick
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.FragmentProfileBinding
import com.valneria.itiaowu.entity.DanceLevelInfo
import com.valneria.itiaowu.entity.UserInfo
import com.valneria.itiaowu.ui.dialog.ChooseBirthdayLandDialog
import com.valneria.itiaowu.ui.viewmodel.PersonalCenterViewModel
import app.user.UserSession
import app.helpers.showDefaultToast
import com.valneria.itiaowu.ui.dialog.withBirthday as withBirthdayArgs
import java.util.Calendar

class ProfileFragment : Fragment(R.layout.fragment_profile) {

    private val binding by viewBinding(FragmentProfileBinding::bind)
    /**
     * activityViewModels shares one instance with every fragment of the same activity, so updates
     * and the observed user info go through one shared view model.
     */
    private val viewModel by activityViewModels<PersonalCenterViewModel>()

    /**
     * Year, month and day are kept without zero padding so they can seed ChooseBirthdayLandDialog;
     * bindUserInfo overwrites them from the profile's birthday or from today's date.
     */
    private var birthYear: String = "0"
    private var birthMonth: String = "0" // eg: 1月是"1", 11月是"11"
    private var birthDay: String = "0"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.llNotLogin.isVisible = !UserSession.instance.is_login
        binding.llNotLogin.setOnClickListener {

        }
        // The name is saved only on the IME Done action, and a name that is blank after trimming
        // shows a toast and sends nothing; returning true consumes every editor action, not just
        // Done.
        binding.etStudentName.setOnEditorActionListener { view, actionId, event ->
            // 检查actionId是否为“完成”
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hideSoftInput(binding.etStudentName)
                val inputName = binding.etStudentName.text.toString().trim()
                if (inputName.isEmpty()) {
                    showDefaultToast("姓名不能为空")
                } else {
                        viewModel.updateUserInfo(nickName = inputName)

                }
            }
            // 返回true表示事件已经被处理，不会继续传递给其他监听器
            true
        }
        binding.flBabyBirthday.setDebouncedClick {
            // The dialog opens on the last bound or last confirmed date.
            val dialog = ChooseBirthdayLandDialog().withBirthdayArgs(
                year = birthYear,
                month = birthMonth,
                day = birthDay,
            )
            dialog.setOnConfirm { year, month, day ->
                birthYear = year
                birthMonth = month
                birthDay = day
                // Month and day are padded to two digits, so a dialog result of "2015", "3", "7"
                // is sent as "2015-03-07", the same year-month-day shape that bindUserInfo splits.
                viewModel.updateUserInfo(bornTime = "${birthYear}-${String.format("%02d", birthMonth.toInt())}-${String.format("%02d", birthDay.toInt())}")
            }
            showDialogOnTopActivity(dialog)
        }
        // Girl sends sex "1" and boy sends "0", the same codes that bindUserInfo's when tests on
        // info.gender.
        binding.llGirl.setDebouncedClick {
                viewModel.updateUserInfo(sex = "1")
        }
        binding.llBoy.setDebouncedClick {
            viewModel.updateUserInfo(sex = "0")
        }

        binding.tvLogin.setDebouncedClick {
            checkLoginAndRun()
        }
        observeEvents()
        // Logged-out users see llNotLogin instead, and the fetch then waits for
        // event_login_success.
        if (UserSession.instance.is_login) {
            viewModel.fetchUserInfo()
        }
    }

    private fun observeEvents() {
        activity?.let {
            // For each new profile, this re-checks the not-logged-in banner and rebroadcasts the
            // info on event_update_user_info for other listeners. It then rebinds the views.
            viewModel.getUserInfoLiveData().observe(viewLifecycleOwner) { info2 ->

                binding.llNotLogin.isVisible = !UserSession.instance.is_login
                LiveEventBus.get<UserInfo>("event_update_user_info").post(info2)
                bindUserInfo(info2!!)
            }
        }

        // A dance level chosen on another screen arrives as an event, and its state is sent as the
        // grade.
        viewLifecycleOwner.observeEvent<DanceLevelInfo>("event_select_dance_level_personal_center") {
            viewModel.updateUserInfo(grade = it.state)
        }

        viewLifecycleOwner.observeEvent<Boolean>("event_login_success") {
            viewModel.fetchUserInfo()
        }
    }

    private fun bindUserInfo(info: UserInfo) {
        binding.tvParentMobile.text = info.parentMobile ?: "未知"
        binding.etStudentName.setText(info.studentName ?: "")
        binding.tvBirthday.text = info.birthday



        val segments: List<String>? = info.birthday?.split("-")

        // Only a birthday with exactly three dash-separated parts is parsed, with a leading zero
        // dropped from month and day: "2015-03-07" gives "2015", "3", "7".
        if (!segments.isNullOrEmpty() && segments.size == 3) {
            birthYear = segments.get(0)
            birthMonth = segments.get(1)
            if (birthMonth.startsWith("0")) {
                birthMonth = birthMonth.replace("0", "")
            }
            birthDay = segments.get(2)
            if (birthDay.startsWith("0")) {
                birthDay = birthDay.replace("0", "")
            }
        } else {
            // A null or differently shaped birthday falls back to the first day of the current
            // month; Calendar.MONTH is zero-based, hence the +1.
            birthYear = Calendar.getInstance().get(Calendar.YEAR).toString()
            birthMonth = (Calendar.getInstance().get(Calendar.MONTH) + 1).toString()
            birthDay = "1"
        }
        // Gender "0" highlights the boy option and "1" highlights the girl option. Any other
        // value, including null, leaves both options unselected.
        when(info.gender){
            "0"->{
                binding.llGirl.setBackgroundResource(R.drawable.profile_gender_unselect_bg)
                binding.llBoy.setBackgroundResource(R.drawable.profile_gender_select_bg)
                binding.tvGirl.setTextColor(getColorCompat(R.color.color_ff6162))
                binding.tvBoy.setTextColor(Color.WHITE)
                binding.ivBoy.setImageResource(R.drawable.ic_personal_boy_select)
                binding.ivGirl.setImageResource(R.drawable.ic_personal_girl_unselect)
            }
            "1"->{
                binding.llGirl.setBackgroundResource(R.drawable.profile_gender_select_bg)
                binding.llBoy.setBackgroundResource(R.drawable.profile_gender_unselect_bg)
                binding.tvBoy.setTextColor(getColorCompat(R.color.color_ff6162))
                binding.tvGirl.setTextColor(Color.WHITE)
                binding.ivBoy.setImageResource(R.drawable.ic_personal_boy_unselect)
                binding.ivGirl.setImageResource(R.drawable.ic_personal_girl_select)
            }
            else->{
                binding.llGirl.setBackgroundResource(R.drawable.profile_gender_unselect_bg)
                binding.llBoy.setBackgroundResource(R.drawable.profile_gender_unselect_bg)
                binding.tvGirl.setTextColor(getColorCompat(R.color.color_ff6162))
                binding.tvBoy.setTextColor(getColorCompat(R.color.color_ff6162))
                binding.ivBoy.setImageResource(R.drawable.ic_personal_boy_unselect)
                binding.ivGirl.setImageResource(R.drawable.ic_personal_girl_unselect)
            }
        }
    }
}
