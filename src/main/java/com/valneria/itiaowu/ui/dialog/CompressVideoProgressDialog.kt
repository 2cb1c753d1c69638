/*
 * Shows a progress dialog for video compression that the user cannot cancel, driven by integer
 * values posted on the LiveEventBus key "event_compress_video_progress". onViewReady sets the
 * label to 0% and sets the bar's maximum from maxProgress. It then observes the bus for as long as
 * the fragment's lifecycle allows, passing each value to updateProgress.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogCompressVideoProgressBinding

class CompressVideoProgressDialog : BaseDialogFragment(
	R.layout.dialog_compress_video_progress,
	R.style.common_dialog_style_no_dim_full){
	
	private val binding by viewBinding(CompressVideoProgressBindingFactory())

	/**
	 * This is read only in onViewReady, so it must be set before the view is ready; later changes
	 * still cap updateProgress but not the bar's maximum.
	 */
	var maxProgress: Int = 100

	class CompressVideoProgressBindingFactory : (Fragment) -> DialogCompressVideoProgressBinding {
		override fun invoke(fragment: Fragment): DialogCompressVideoProgressBinding {
			return DialogCompressVideoProgressBinding.bind(fragment.requireView())
		}
	}


	override fun onViewReady(view: View, savedInstanceState: Bundle?) {
		isCancelable = false
		binding.tvProgress.visibility = View.VISIBLE
		binding.tvProgress.text = "0%"
		binding.uploadProgressBar.setMaxValue(maxProgress)

		LiveEventBus.get("event_compress_video_progress", Int::class.javaObjectType)
			.observe(this, {
				updateProgress(it)
			})
	}

	private fun updateProgress(progress: Int) {
		// For example, with a maximum of 100, a value of 150 skips this branch and leaves the bar
		// where it was, and the next check sets the label to 100%.
		if(progress <= maxProgress){
			binding.uploadProgressBar.setProgress(progress, true)
			binding.tvProgress.text = "${progress}%"
		}
		if(progress >= maxProgress){
			binding.tvProgress.text = "100%"
		}
	}
	
}
