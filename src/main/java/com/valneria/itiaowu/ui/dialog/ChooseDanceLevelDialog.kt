/*
 * Shows a bottom wheel of dance levels passed as parcelables in "level_list". Each row shows a
 * level's value text, and the level whose state equals the "cur_level" argument is preselected.
 * populateWheel fills the wheel and sets selectedIndex, the wheel listener updates it, and confirm
 * hands the matching DanceLevelInfo to the listener.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.VibrateUtils
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getStringArgument
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setThrottledClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogChooseDanceLevelWheelBinding
import com.valneria.itiaowu.entity.DanceLevelInfo

class ChooseDanceLevelDialog : BaseDialogFragment(
    R.layout.dialog_choose_dance_level_wheel,
    R.style.common_dialog_style,
    gravity = Gravity.BOTTOM,
    animationRes = R.style.BottomDialogAnim
) {

    private val binding by viewBinding(BindingFactory())

    private val currentLevel by lazy { getStringArgument("cur_level") }

    private val levels by lazy {
        // API 33 added the class-typed getter, and older versions use the untyped one; a missing
        // list becomes empty, so the wheel shows nothing and confirm only dismisses.
        val levels = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelableArrayList("level_list", DanceLevelInfo::class.java)
        } else {
            arguments?.getParcelableArrayList<DanceLevelInfo>("level_list")
        }
        levels ?: arrayListOf()
    }

    private var levelListener: ((DanceLevelInfo) -> Unit)? = null

    private var selectedIndex = 0

    fun setOnLevelSelectedListener(listener: (DanceLevelInfo) -> Unit) {
        this.levelListener = listener
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {


        binding.tvCancel.setThrottledClickListener { dismiss() }
        binding.tvConfirm.setThrottledClickListener {
            // Guards against an empty list, where selectedIndex 0 has no entry.
            if (selectedIndex < levels.size) {
                levelListener?.invoke(levels[selectedIndex])
            }
            dismiss()
        }

        populateWheel()
        binding.wdLevel.setOnWheelChangedListener { parent, oldValue, newValue ->
            VibrateUtils.vibrate(20)
            selectedIndex = newValue
        }

    }

    /**
     * 将等级列表填入选择器，并根据当前等级定位默认选中项。
     */
    private fun populateWheel() {
        val displayList = arrayListOf<String>()
        levels.forEachIndexed { index, levelInfo ->
            val stateValue = levelInfo.value.orEmpty()
            displayList.add(stateValue)
            // Without a break, duplicate states preselect the last one; no match leaves index 0.
            if (currentLevel == levelInfo.state) {
                selectedIndex = index
            }
        }
        binding.wdLevel.setEntries(displayList)
        binding.wdLevel.setCurrentIndex(selectedIndex)
    }


    class BindingFactory : (Fragment) -> DialogChooseDanceLevelWheelBinding {
        override fun invoke(fragment: Fragment): DialogChooseDanceLevelWheelBinding {
            return DialogChooseDanceLevelWheelBinding.bind(fragment.requireView())
        }

    }

}
