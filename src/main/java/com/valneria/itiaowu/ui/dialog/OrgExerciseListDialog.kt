/*
 * Shows a full-height dialog that slides in from the start edge and lists the exercises passed in
 * its arguments as a two-column grid of cover cards. The exercise list and the course name for the
 * title are read lazily from the arguments on first use in onViewReady, then handed to the inner
 * adapter. Tapping a card posts that card's list position on the event_on_org_exercise_select bus
 * channel and closes the dialog. A listener must therefore map the index back to the same list
 * order it passed in.
 */
package com.valneria.itiaowu.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.CommonHolder
import com.valneria.itiaowu.common.functions.getCurrentResources as appResources
import com.valneria.itiaowu.common.functions.getStringArgument as getStartStringExtra
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebouncedClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogOrgExerciseListBinding
import com.valneria.itiaowu.databinding.ItemOrgExerciseBinding
import com.valneria.itiaowu.entity.OrgExercise
import com.valneria.itiaowu.widget.decoration.GridItemDecoration
import app.helpers.buildOssResizeUrl
import app.helpers.loadBitmapImage
import app.helpers.setDpPadding

class OrgExerciseListDialog  : BaseDialogFragment(
    layoutRes = R.layout.dialog_org_exercise_list,
    fullHeight = true,
    gravity = Gravity.START,
    animationRes = R.style.LeftDialogAnim,
) {
    /**
     * Bound to the fragment's root view through requireView, so it is only usable while the view
     * exists, from onViewReady on.
     */
    private val binding by viewBinding { DialogOrgExerciseListBinding.bind(it.requireView()) }
    private val adapter by lazy { OrgExerciseAdapter() }
    /**
     * Read once from the exercise_list argument. API 33 and up use the typed overload and older
     * versions use the deprecated untyped one. Both give null when there are no arguments or no
     * such key.
     */
    private val exerciseList: ArrayList<OrgExercise>? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList("exercise_list", OrgExercise::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelableArrayList("exercise_list")
        }
    }
    private val courseName by lazy {
        getStartStringExtra("course_name")
    }

    @SuppressLint("SetTextI18n")
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.closeImage.setDebouncedClick {
            dismiss()
        }
        binding.exerciseList.layoutManager = GridLayoutManager(activity, 2)
        binding.exerciseList.adapter = adapter

        // dp to px, rounded
        val top10 = (10 * appResources().displayMetrics.density + 0.5f).toInt()
        val bottom12 = (12 * appResources().displayMetrics.density + 0.5f).toInt()
        // Example at density 2.75: 18 × 2.75 + 0.5 = 50.0, giving 50 px for each side gap, and 10
        // dp gives 28 px.
        val horizontal18 = (18 * appResources().displayMetrics.density + 0.5f).toInt()
        binding.exerciseList.addItemDecoration(
            GridItemDecoration(
                leftDividerWidth = horizontal18,
                rightDividerWidth = horizontal18,
                topDividerHeight = top10,
                bottomDividerHeight = bottom12
            )
        )

        binding.titleText.text = "${courseName}包含的练习"
        adapter.submitList(exerciseList)
    }

    inner class OrgExerciseAdapter: BaseQuickAdapter<OrgExercise, CommonHolder<ItemOrgExerciseBinding>>() {

        override fun onBindViewHolder(
            holder: CommonHolder<ItemOrgExerciseBinding>,
            position: Int,
            item: OrgExercise?
        ) {
            if (item == null) return
            val binding = holder.binding
            // The cover URL asks for a 448×252 image, a 16:9 frame.
            binding.coverIcon.loadBitmapImage(item.videoCover.buildOssResizeUrl(448, 252))
            binding.content.setDpPadding(8, 3)
            // The marker text and its layout show only when lastSelect is exactly the string "1".
            // Any other value, null included, hides both.
            binding.lastSelectText.isVisible = item.lastSelect == "1"
            binding.selectLayout.isVisible = item.lastSelect == "1"
            binding.dateText.text = item.exerciseTitle
            holder.itemView.setDebouncedClick {
                // position is the one captured when this holder was bound, which is the item's
                // index in the submitted list. The event is posted before the dialog dismisses.
                LiveEventBus.get<Int>("event_on_org_exercise_select").post(position)
                dismiss()
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): CommonHolder<ItemOrgExerciseBinding> {
            val binding = ItemOrgExerciseBinding.inflate(LayoutInflater.from(context), parent, false)
            return CommonHolder(binding)
        }
    }
}
