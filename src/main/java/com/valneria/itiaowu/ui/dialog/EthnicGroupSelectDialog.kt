/*
 * Shows a bottom sheet with a wheel of ethnic groups read from the ethnic.json asset and reports
 * the chosen label and numeric value to a caller-supplied callback. onViewReady starts
 * loadEntries, which reads the file on an IO coroutine and hands the text to populateWheel on the
 * main thread. populateWheel parses it into examInfos, copies the labels into a parallel list, and
 * only then wires the wheel and confirm button. Wheel changes update the selected pair that
 * onConfirm sends.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.cncoderx.wheelview.WheelView
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.common.functions.readAssetFile
import com.valneria.itiaowu.common.functions.setFragmentTransparentStatusBar
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setThrottledClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogEthnicGroupSelectBinding
import com.valneria.itiaowu.entity.ExamRegisterInfo
import app.helpers.showDefaultToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.gson.reflect.TypeToken

/**
 * 民族选择对话框
 *
 * 使用滚轮控件从 ethnic.json 加载民族列表并选择。
 *
 * 确认回调 [setListener] 返回 (label, value)，其中 value 为 ethnic.json 中的数字值。
 */
class EthnicGroupSelectDialog : BaseDialogFragment(
    R.layout.dialog_ethnic_group_select,
    R.style.common_dialog_style,
    false,
    true,
    gravity = Gravity.BOTTOM,
    animationRes = R.style.BottomDialogAnim
) {

    /**
     * When null, confirm still dismisses but reports nothing.
     */
    private var listener: ((label: String, value: Int) -> Unit)? = null
    /**
     * These defaults are what confirm reports if the wheel is never moved.
     */
    private var selectedEthnic = "汉族"
    private var selectedValue = 1
    /**
     * Stays null until a successful parse; wheel and confirm handlers are registered only after it
     * is non-empty.
     */
    private var examInfos: ArrayList<ExamRegisterInfo>? = null

    /**
     * Holds labels in the same order as examInfos, so one wheel index addresses both lists.
     */
    private val labels = arrayListOf<String>()

    private val binding: DialogEthnicGroupSelectBinding by viewBinding(BindingFactory())

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        setFragmentTransparentStatusBar(true)
        // Sizes the spacer to the navigation bar height so the sheet content sits above it.
        binding.space.layoutParams.height = ImmersionBar.getNavigationBarHeight(this)
        binding.flRoot.setOnClickListener(::onCancelClick)
        binding.tvCancel.setThrottledClick { dismissSelf() }

        loadEntries()
    }

    /** 加载民族列表（固定从 ethnic.json 读取） */
    private fun loadEntries() {
        // Reads the asset off the main thread; lifecycleScope cancels the job if the fragment is
        // destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            val json = readAssetFile("ethnic.json")
            // Empty content shows a toast and stops, leaving the wheel empty and confirm unwired.
            if (json.isEmpty()) {
                /**
                 * withContext是一个挂起函数，它会确保我们在指定的线程中执行block里面的代码。它是无回调的，所以我们不需要再传回调进去。当withContext块执行完毕的时候，产生的结果便会作为withContext的返回值返回。
                 * withContext在代码里看起来，除了有个好看点的名字之外，与async/await毫无区别；但是实际上两者的功能完全不一样，我们只需要记住下面这点就可以了：
                 * withContext执行的结果是直接返回的，如果指定了其他线程，它会暂时切到其他线程执行，执行完成之后再切回原线程。
                 */
                withContext(Dispatchers.Main) {
                    "数据错误".showDefaultToast()
                }
                return@launch
            }

            // Switches back to the main thread because populateWheel touches views.
            withContext(Dispatchers.Main) {
                populateWheel(json)
            }
        }
    }

    private fun populateWheel(json: String) {
        try {
            // TypeToken keeps the generic element type so Gson builds ExamRegisterInfo objects.
            val listType = object : TypeToken<ArrayList<ExamRegisterInfo>>() {}.type
            examInfos = Gson().fromJson<ArrayList<ExamRegisterInfo>>(json, listType)
            // A null or empty list wires nothing, so confirm does nothing.
            if (!examInfos.isNullOrEmpty()) {
                for (item in examInfos!!) {
                    labels.add(item.label)
                }
                binding.wdGender.setEntries(labels)
                binding.wdGender.setOnWheelChangedListener(::onWheelChanged)
                binding.tvConfirm.setThrottledClick(listener = ::onConfirm)
            }
        } catch (t: Throwable) {
            // A malformed file is logged and shown as a toast instead of crashing.
            logError(t)
            "初始化失败".showDefaultToast()
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun dismissSelf() {
        dismiss()
    }

    private fun onWheelChanged(view: WheelView?, oldIndex: Int, newIndex: Int) {
        selectedEthnic = labels[newIndex]
        // newIndex is valid for both lists because they were filled together in one loop.
        selectedValue = examInfos!![newIndex].value
    }

    private fun onConfirm() {
        listener?.invoke(selectedEthnic, selectedValue)
        dismiss()
    }

    /**
     * 设置确认回调
     * @param listener 返回选中民族的 (label, value)
     */
    fun setListener(listener: (label: String, value: Int) -> Unit) {
        this.listener = listener
    }

    /**
     * requireView throws if binding is read before the view is created or after it is destroyed.
     */
    private class BindingFactory : (Fragment) -> DialogEthnicGroupSelectBinding {
        override fun invoke(fragment: Fragment): DialogEthnicGroupSelectBinding =
            DialogEthnicGroupSelectBinding.bind(fragment.requireView())
    }
}
