/*
 * Shows a bottom dialog with a 4-column grid of dance levels taken from the fragment arguments and
 * highlights the level whose state equals the current selection. The adapter and the confirm
 * button share two fields: selectedLevel decides which row is highlighted, and selectedInfo holds
 * the item that confirm posts. Binding a matching row or tapping a row sets selectedInfo. On
 * confirm, the dialog closes and posts selectedInfo on a LiveEventBus key chosen by the "from"
 * argument, so each caller listens on its own channel.
 */
package com.valneria.itiaowu.ui.dialog

import android.view.Gravity
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getCurrentResources as getAppResources
import com.valneria.itiaowu.common.functions.getColorCompat
import com.valneria.itiaowu.common.functions.getIntArgument
import com.valneria.itiaowu.common.functions.getStringArgument
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as onSingleClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogSelectDanceLevelBinding
import com.valneria.itiaowu.databinding.ItemDanceLevelNameBinding
import com.valneria.itiaowu.entity.DanceLevelInfo
import com.valneria.itiaowu.widget.decoration.GridItemDecoration

class SelectDanceLevelDialog : BaseDialogFragment(R.layout.dialog_select_dance_level, gravity = Gravity.BOTTOM) {

    private val binding by viewBinding { DialogSelectDanceLevelBinding.bind(requireView()) }

    /**
     * Compared against each item's state during binding. This default is overwritten from the
     * arguments in onViewReady before the list is submitted.
     */
    private var selectedLevel = "1"

    /**
     * Stays null until a matching row is bound or a row is tapped, and confirm posts whatever it
     * holds at that moment.
     */
    private var selectedInfo: DanceLevelInfo? = null

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // -1 when the argument is absent, which selects the generic event key below.
        val from = getIntArgument("key_select_dance_level_from", -1)

        binding.tvCancel.onSingleClick {
            dismiss()
        }

        binding.tvConfirm.onSingleClick {
            // Dismissing first does not lose the result, because selectedInfo is a fragment field.
            dismiss()
            // 0 maps to the stage key and 1 to the personal-center key. Any other value, including
            // the -1 default, uses the generic key.
            val key = when (from) {
                0 -> {
                    "event_select_dance_level_stage"
                }
                1 -> {
                    "event_select_dance_level_personal_center"
                }
                else -> {
                    "event_select_dance_level"
                }
            }
            LiveEventBus.get<DanceLevelInfo>(key).post(selectedInfo)
        }

        val adapter = DanceLevelAdapter()
        binding.rvLevel.run {
            layoutManager = GridLayoutManager(activity, 4)

            addItemDecoration(
                GridItemDecoration(
                    rowSpacing = 20.dpToPx(),
                    columnSpacing = 22.dpToPx()
                )
            )

            this.adapter = adapter
        }

        // API 33+ uses the typed getter and older versions use the untyped one. Either returns
        // null if the argument is missing.
        val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList(
                "key_dance_level_list",
                DanceLevelInfo::class.java
            )
        } else {
            arguments?.getParcelableArrayList<DanceLevelInfo>("key_dance_level_list")
        }

        // Must run before submitList so the first binding pass already highlights the passed-in
        // level.
        selectedLevel = getStringArgument("key_cur_select_dance_level")

        adapter.submitList(list)
    }

    inner class DanceLevelAdapter : BaseQuickAdapter<DanceLevelInfo, DanceLevelViewHolder>() {
        @SuppressLint("NotifyDataSetChanged")
        override fun onBindViewHolder(holder: DanceLevelViewHolder, position: Int, item: DanceLevelInfo?) {
            // Highlighting has a side effect: the preselected item becomes the confirm result once
            // its row is bound.
            if (item?.state == selectedLevel) {
                selectedInfo = item
                holder.binding.container.setBorderColor(Color.parseColor("#ff7475"))
                holder.binding.container.setBackgroundColor(Color.parseColor("#ff7475"))
                holder.binding.levelName.setTextColor(Color.WHITE)
            } else {
                holder.binding.container.setBorderColor(Color.parseColor("#E9D7BE"))
                holder.binding.container.setBackgroundColor(Color.WHITE)
                holder.binding.levelName.setTextColor(getColorCompat(R.color.color_666666))
            }
            // Removes a fixed substring from the shown name. A null value leaves null text.
            holder.binding.levelName.text = item?.value?.replace("民间舞", "")

            holder.itemView.onSingleClick {
                // A null item falls back to level "1".
                selectedLevel = item?.state ?: "1"
                selectedInfo = item
                // A full refresh rebinds every visible row, which clears the old highlight and
                // draws the new one.
                notifyDataSetChanged()
            }
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DanceLevelViewHolder {
            return DanceLevelViewHolder(
                ItemDanceLevelNameBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

    }

    /**
     * Keeps the item binding so onBindViewHolder can reach the container and levelName views.
     */
    inner class DanceLevelViewHolder(val binding: ItemDanceLevelNameBinding) :
        RecyclerView.ViewHolder(binding.root)
}

/** dp 转 px，只支持 Int 和 Float */
private inline fun <reified T : Number> T.dpToPx(): Int {
    val density = getAppResources().displayMetrics.density
    // T is reified, so its class is checked at runtime. Int and Float pass, and any other Number,
    // such as Double, throws.
    val value = when (T::class) {
        Float::class -> this as Float
        Int::class -> (this as Int).toFloat()
        else -> throw IllegalArgumentException("参数类型错误，只允许传Float和Int两种类型")
    }
    // Adding 0.5 before truncation rounds non-negative values to the nearest pixel. For example,
    // 22 dp at density 2.75 gives 60.5 + 0.5 = 61.
    return (value * density + 0.5f).toInt()
}
