/*
 * Shows a guide overlay with a Lottie animation, offset by pixel distances passed through
 * newInstance arguments. Tapping the photo-test image posts true on the "event_go_body_test" bus
 * channel and dismisses the dialog, and any dismissal cancels the animation.
 */
package com.valneria.itiaowu.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getIntArgument as intArgument
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as singleClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogBodyTestGuideBinding
import com.valneria.itiaowu.utils.ILogHelper

class BodyTestGuideDialog : BaseDialogFragment(
    layoutRes = R.layout.dialog_body_test_guide) {

    private val binding by viewBinding { fragment -> DialogBodyTestGuideBinding.bind(fragment.requireView()) }
    /**
     * The arguments are read lazily on first use in onViewReady, after newInstance has attached
     * the Bundle.
     */
    private val locationX by lazy { intArgument("locationX") }
    private val locationY by lazy { intArgument("locationY") }

    companion object {
        /**
         * Both offsets go into the arguments Bundle rather than fields, so they are still
         * available after recreation; the defaults of 0 give a zero-size spacer.
         */
        fun newInstance(locationX: Int = 0, locationY: Int = 0): BodyTestGuideDialog {
            val dialog = BodyTestGuideDialog()
            val arguments = Bundle()
            arguments.putInt("locationX", locationX)
            arguments.putInt("locationY", locationY)
            dialog.arguments = arguments
            return dialog
        }
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.lottieView.playAnimation()
        ILogHelper.info("MyTest", "$locationX,$locationY")

        // The spacer's size acts as the offset: locationX 120 and locationY 300 make it 120 px
        // wide and 300 px tall, pushing the guide content by that much.
        binding.spacer.layoutParams.width = locationX
        binding.spacer.layoutParams.height = locationY

        binding.photoTestImage.singleClick {
            // The event is posted before dismiss so that observers are notified even though the
            // dialog then closes.
            LiveEventBus.get<Any>("event_go_body_test").post(true)
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        binding.lottieView.cancelAnimation()
    }

}
