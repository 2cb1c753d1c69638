/*
 * Shows a bottom sheet with one wheel of dance levels taken from the fragment arguments,
 * preselects the level whose state matches the passed current level, and on confirm hands the
 * chosen DanceLevelInfo to a listener before dismissing. The level list and current level are read
 * lazily from arguments, so withDanceLevel must fill them before the view is built. selectedIndex
 * is the shared state that the wheel writes and the confirm button reads.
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
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as onSingleClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogChooseDanceLevelLandBinding
import com.valneria.itiaowu.entity.DanceLevelInfo

class ChooseDanceLevelLandDialog : BaseDialogFragment(
    layoutRes = R.layout.dialog_choose_dance_level_land,
    themeRes = R.style.common_dialog_style,
    gravity = Gravity.BOTTOM,
    animationRes = R.style.BottomDialogAnim
) {

    private val binding by viewBinding { fragment: Fragment ->
        DialogChooseDanceLevelLandBinding.bind(fragment.requireView())
    }

    /**
     * On API 33 and above the typed getParcelableArrayList overload is used; a missing key yields
     * an empty list rather than null.
     */
    private val levelList: ArrayList<DanceLevelInfo> by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList("level_list", DanceLevelInfo::class.java) ?: arrayListOf()
        } else {
            arguments?.getParcelableArrayList<DanceLevelInfo>("level_list") ?: arrayListOf()
        }
    }

    private val currentLevel by lazy {
        getStringArgument("cur_level")
    }

    private var levelSelectedListener: ((DanceLevelInfo) -> Unit)? = null

    /**
     * Index into levelList; it stays 0 when no level matches the current one, so the first entry
     * is preselected.
     */
    private var selectedIndex = 0

    fun setLevelSelectedListener(listener: (DanceLevelInfo) -> Unit) {
        levelSelectedListener = listener
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.tvCancel.onSingleClick {
            dismiss()
        }

        binding.tvConfirm.onSingleClick {
            // Guards an empty list: with no levels, confirm only dismisses and the listener is not
            // called.
            if (selectedIndex < levelList.size) {
                levelSelectedListener?.invoke((levelList[selectedIndex]))
            }
            dismiss()
        }

        populateLevelWheel()
    }

    /**
     * 将level数据填充到wheel_list
     */
    private fun populateLevelWheel() {
        // Every element is checked, so if several levels share the current state the last one
        // wins; a null value shows as an empty row.
        val levelDescList: List<String> = levelList.mapIndexed { index: Int, d: DanceLevelInfo ->
            if (currentLevel == d.state) {
                selectedIndex = index
            }
            d.value ?: ""
        }

        binding.wdLevel.apply {
            setEntries(levelDescList)
            currentIndex = selectedIndex
            setOnWheelChangedListener { _, _, index ->
                VibrateUtils.vibrate(20)
                selectedIndex = index
            }
        }
    }
}

/** Sets the current level ("cur_level") and the levels the wheel lists ("level_list"). */
fun ChooseDanceLevelLandDialog.withDanceLevel(level: String, levels: ArrayList<DanceLevelInfo>) = apply {
    // Merges into any existing bundle instead of replacing it, so arguments set earlier survive.
    arguments = (arguments ?: Bundle()).apply { putString("cur_level", level); putParcelableArrayList("level_list", levels) }
}
