/*
 * Shows five evaluation tips as a swipeable ViewPager2 of images, with a matching text line and a
 * dot indicator that follow the selected page. On a user's first showing, the start button walks
 * through the pages one at a time. Otherwise a coroutine advances the pages every five seconds,
 * and dragging pauses it. The page callback, the button handlers and the rotation coroutine share
 * `currentPage`, `job` and `noMoreNotice`. Pressing start on the last step saves the flags,
 * dismisses the dialog and then runs the finish listener.
 */
package com.valneria.itiaowu.ui.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.hjq.shape.builder.ShapeDrawableBuilder
import com.hjq.shape.view.ShapeTextView
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.CommonHolder
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebouncedClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogEvaluationTipBinding
import com.valneria.itiaowu.databinding.ItemEvaluationTipBinding
import com.valneria.itiaowu.utils.ILogHelper
import app.user.UserSession
import app.tracker.EventTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EvaluationTipDialog :
    BaseDialogFragment(
        R.layout.dialog_evaluation_tip) {

    /**
     * Index of the selected page. It is written by onPageSelected and pre-incremented in
     * onStartClicked, and the rotation coroutine reads it to choose the next page.
     */
    private var currentPage = 0
    /**
     * Toggled by the checkbox row. It is persisted only when start completes, so closing the
     * dialog discards it.
     */
    private var noMoreNotice = false

    /**
     * The running rotation coroutine. Null or cancelled means no rotation is active.
     */
    private var job: Job? = null
    private var onFinishListener: (() -> Unit)? = null

    /**
     * Bound from requireView(), so it is usable only once the view exists.
     */
    private val binding: DialogEvaluationTipBinding by viewBinding(ViewBindingFactory())

    /**
     * The order must match the adapter's images: a tip's index is the page position it is shown
     * for.
     */
    private val tips = arrayListOf(
        "为保证测评结果准确，请穿着能看见身体线条的舞蹈服装，不穿裙子和肥大的外套",
        "请将手机设备平稳地放在有支撑的地方或支架上，请勿人工托举拍摄设备",
        "测评过程中请一定将全身置于屏幕中间，不要离开画面",
        "保证场地干净，灯光明亮，测评时，勿多人走动，并与电视画面保持一定距离",
        "测评时请让手机前置摄像头对准肚脐的位置"
    )

    private val tipAdapter = EvaTipAdapter()

    private class ViewBindingFactory: (Fragment) -> DialogEvaluationTipBinding {
        override fun invoke(fragment: Fragment): DialogEvaluationTipBinding {
            return DialogEvaluationTipBinding.bind(fragment.requireView())
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {

       EventTracker.track(it_name = "test_center_notice_show", pg_name = "test_center" )

        binding.ivClose.setDebouncedClick {
            onCloseClicked()
        }

        binding.viewPager2.apply {
            // With five items, this keeps every page built, so swiping never inflates a page
            // again.
            offscreenPageLimit = 5
            orientation = ViewPager2.ORIENTATION_HORIZONTAL

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    // On first showing, rotation was never started, so scroll states must not
                    // start it either.
                    if (UserSession.is_first_show_eva_tip) {
                        return
                    }
                    // Dragging pauses the auto rotation; any other state restarts it if it is not running
                    if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                        job?.cancel()
                        job = null
                        ILogHelper.info("TipTest", "job cancel")
                    } else {
                        // True both when job is null (null != false) and when it was cancelled by
                        // a drag. A running job reports false, so the settling and idle states
                        // raised by its own page changes do not restart it.
                        if (job?.isCancelled != false) {
                            ILogHelper.info("TipTest", "start job")
                            startPageRotation()
                        }
                    }
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentPage = position
                    // Index 4 is the last of the five tips. Only during first showing do earlier
                    // pages show the "next page" label.
                    binding.btnStart.text =
                        if (UserSession.is_first_show_eva_tip && currentPage != 4) "下一页" else "开始测评"
                    binding.tvTip.text = tips[position]
                    updateIndicator(currentPage)
                }
            })

            adapter = tipAdapter
            // Page 0's text and label are set by hand below, rather than relying on a selection
            // callback.
            binding.viewPager2.setCurrentItem(0, false)
            binding.tvTip.text = tips[0]
            binding.btnStart.text =
                if (UserSession.is_first_show_eva_tip) "下一页" else "开始测评"

            binding.btnStart.setDebouncedClick {
                onStartClicked()
            }

            binding.llNoMoreNotice.setDebouncedClick {
                onNoMoreNoticeClicked()
            }
        }

        // Rotation starts only for users past their first showing.
        if (!UserSession.is_first_show_eva_tip) {
            startPageRotation()
        }
    }

    private fun onCloseClicked() {
        dismiss()
    }

    private fun onStartClicked() {
        // On first showing, each press moves one page forward, for example 2 to 3. Only on page 4
        // does the press fall through to finish.
        if (UserSession.is_first_show_eva_tip && currentPage != 4) {
            binding.viewPager2.setCurrentItem(++currentPage)
            return
        }

        EventTracker.track(
            it_name = "test_center_notice_go_click",
            pg_name = "test_center")

        // Clearing the flag means later showings auto-rotate. The "no more" choice is saved only
        // on this path.
        UserSession.is_first_show_eva_tip = false
        if (noMoreNotice) {
            UserSession.setNoMoreRemindEvaTip(true)
        }
        dismiss()
        // Invoked after dismiss. Closing via ivClose never calls it.
        onFinishListener?.invoke()
    }

    private fun onNoMoreNoticeClicked() {
        if (noMoreNotice) {
            noMoreNotice = false
            binding.ivCheck.setImageResource(R.drawable.ic_circle_check_default)
        } else {
            noMoreNotice = true
            binding.ivCheck.setImageResource(R.drawable.ic_circle_check_select)
        }

        // tag2 reports the new state: "1" when checked.
        EventTracker.track(
            it_name = "test_center_notice_yesorno_click",
            pg_name = "test_center",
            tag2 = if (noMoreNotice) "1" else "0")
    }

    /**
     * Assumes every child of the container is a ShapeTextView, in page order. Sizes convert dp to
     * px as density*dp+0.5 truncated: at density 3, the selected dot is 78px wide (26dp), the
     * others 24px (8dp), and the corner radius is 12.5px.
     */
    private fun updateIndicator(index: Int) {
        val colorSelected = Color.parseColor("#ff7676")
        val colorNormal = Color.parseColor("#E9EAEE")
        for (i in 0 until binding.llIndicatorContainer.childCount) {
            val stv = binding.llIndicatorContainer.getChildAt(i) as ShapeTextView
            val drawableBuilder: ShapeDrawableBuilder = stv.shapeDrawableBuilder
            if (index == i) {
                drawableBuilder.setSolidColor(colorSelected)
                    .setRadius(getCurrentResources().displayMetrics.density * 4 + 0.5f)
                    .intoBackground()
                var params = stv.layoutParams as LinearLayout.LayoutParams
                params.width = (getCurrentResources().displayMetrics.density * 26 + 0.5f).toInt()
                stv.layoutParams = params
            } else {
                drawableBuilder.setSolidColor(colorNormal)
                    .setRadius(getCurrentResources().displayMetrics.density * 4 + 0.5f)
                    .intoBackground()
                var params = stv.layoutParams as LinearLayout.LayoutParams
                params.width = (getCurrentResources().displayMetrics.density * 8 + 0.5f).toInt()
                stv.layoutParams = params
            }
        }
    }

    /**
     * Serves a fixed image per page, in the same order as tips.
     */
    class EvaTipAdapter : RecyclerView.Adapter<CommonHolder<ItemEvaluationTipBinding>>() {

        private val imageResIds = arrayListOf(
            R.drawable.ic_eva_tip1,
            R.drawable.ic_eva_tip2,
            R.drawable.ic_eva_tip3,
            R.drawable.ic_eva_tip4,
            R.drawable.ic_eva_tip5
        )

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): CommonHolder<ItemEvaluationTipBinding> {
            val binding = ItemEvaluationTipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CommonHolder(binding)
        }

        /**
         * Fixed at five, matching the size of imageResIds and tips.
         */
        override fun getItemCount(): Int = 5

        override fun onBindViewHolder(
            holder: CommonHolder<ItemEvaluationTipBinding>,
            position: Int
        ) {
            holder.binding.tip.setImageResource(imageResIds[position])
        }
    }

    /**
     * Must be set before the user presses start on the final step, since it is read only then.
     */
    fun setOnFinishListener(listener: () -> Unit) {
        onFinishListener = listener
    }

    // Advances to the next tip page every five seconds, wrapping back to the first page
    private fun startPageRotation() {
        // Cancelling first keeps at most one rotation running.
        job?.cancel()

        // Tied to the fragment's lifecycleScope, so the coroutine is cancelled when the fragment
        // is destroyed. Waiting runs off the main thread, and each page change hops to Main.
        job = lifecycleScope.launch(Dispatchers.Default) {
            if (!isActive) return@launch
            delay(5000)
            while (true) {

                // Wraps after the last page: 4 goes to 0, 2 goes to 3.
                val nextPage = if (currentPage + 1 >= 5) 0 else currentPage + 1
                withContext(Dispatchers.Main) {
                    // The animated change fires onPageSelected, which updates currentPage for the
                    // next loop.
                    binding.viewPager2.setCurrentItem(nextPage)
                }
                // Stops if a drag cancelled the job during the main-thread hop.
                if (!isActive) return@launch
                delay(5000)
            }
        }
    }
}
