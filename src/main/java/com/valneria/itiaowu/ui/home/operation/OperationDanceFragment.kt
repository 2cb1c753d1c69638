/*
 * Drives a ranking-based activity screen. It refreshes the user's ranking text whenever the
 * fragment resumes or is shown again, and wires taps to an intro dialog, a ranking screen and
 * status requests. The two box buttons and the start button pass codes 1, 2 and 3 to the view
 * model. Results return through LiveData observed in observeData, which updates the ranking label
 * or opens the box dialog.
 */
package com.valneria.itiaowu.ui.home.operation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as click
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity as showDialog
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.FragmentOperationDanceBinding
import com.valneria.itiaowu.entity.TreasureBoxInfo
import com.valneria.itiaowu.ui.dialog.OperationBoxDialog
import com.valneria.itiaowu.ui.dialog.OperationIntroDialog
import com.valneria.itiaowu.ui.viewmodel.OperationViewModel
import com.valneria.itiaowu.utils.ILog

class OperationDanceFragment : Fragment(R.layout.fragment_operation_dance) {
    /**
     * Binds through requireView(), so it works only while the fragment's view exists.
     */
    val binding: FragmentOperationDanceBinding by viewBinding { fragment -> FragmentOperationDanceBinding.bind(fragment.requireView()) }
    private val viewModel: OperationViewModel by viewModels()
    /**
     * Show and hide transactions change visibility without calling onResume, so the ranking is
     * reloaded here when the fragment becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        ILog.i("OperationDanceFragment", "hidden: $hidden")
        if (!hidden){
            viewModel.loadRanking()
        }
    }
    override fun onResume() {
        super.onResume()
        viewModel.loadRanking()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivHelp.click { showIntroDialog() }
        binding.ivRanking.click { openRanking() }

        binding.ivWeeklyBox.click { viewModel.loadOperationStatus(1) }
        binding.ivTotalBox.click { viewModel.loadOperationStatus(2) }
        binding.btnStartPk.click { viewModel.loadOperationStatus(3) }

        observeData()
    }

    /**
     * Observers use viewLifecycleOwner, so this must run after the view is created, and the
     * observers stop when the view is destroyed.
     */
    fun observeData() {
        viewModel.rankingTextLiveData.observe(viewLifecycleOwner){
            binding.tvMyRanking.text = it
        }
        viewModel.treasureBoxLiveData.observe(viewLifecycleOwner){
            showBoxDialog(it)
        }
    }


    /**
     * Each emitted box info opens a new dialog carrying it under "box_data".
     */
    private fun showBoxDialog(info: TreasureBoxInfo) {
        OperationBoxDialog().apply {
            arguments = Bundle().apply {
                putParcelable("box_data", info)
            }
        }.let { showDialog(it) }
    }
    private fun showIntroDialog() {
        OperationIntroDialog().apply {
            arguments = Bundle().apply {
                putInt("operation_intro", OperationIntroDialog.TYPE_PK)
            }
        }.let { showDialog(it) }
    }
    private fun openRanking() {
        // If there is no top activity, no ranking screen is opened.
        ActivityUtils.getTopActivity()?.apply {
            startActivity(Intent(this, OperationRankingActivity::class.java))
        }
    }
}
