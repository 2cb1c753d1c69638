/*
 * Collects a feedback message and attached files, then hands them to an activity-scoped
 * PersonalCenterViewModel for submission. Text edits update a character counter, and a horizontal
 * list shows the adapter's files. Submitting passes a login check before reading the form, and the
 * outcome comes back through observed LiveData, which then clears the form.
 */
package com.valneria.itiaowu.ui.account

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.functions.checkLoginAndRun
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setThrottledClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.FragmentFeedbackBinding
import com.valneria.itiaowu.ui.adapter.FeedbackAdapter
import com.valneria.itiaowu.ui.viewmodel.PersonalCenterViewModel
import app.helpers.showDefaultToast

class FeedbackFragment : Fragment(R.layout.fragment_feedback) {

    private val binding by viewBinding { fragment: Fragment ->
        FragmentFeedbackBinding.bind(fragment.requireView())
    }

    private val viewModel: PersonalCenterViewModel by activityViewModels()

    private var feedbackId: String = "0"

    private val adapter by lazy { FeedbackAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.etFeedback.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as 0, so typing twelve characters shows "12/300"; the
                // counter only displays and does not cap input.
                val len = s?.toString()?.length ?: 0
                binding.tvTextCount.text = "$len/300"
            }
        })

        binding.tvContact.setThrottledClick {
            // Launches from the topmost activity rather than this fragment's host; if none exists,
            // nothing opens.
            val activity = ActivityUtils.getTopActivity()
            activity?.let {
                it.startActivity(Intent(it, ContactServiceActivity::class.java))
            }
        }
        // Throttling limits repeated taps, and doSubmit runs only once checkLoginAndRun allows it.
        binding.tvSubmitFeedback.setThrottledClick { checkLoginAndRun { doSubmit() } }
        binding.rvSelectFile.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.rvSelectFile.adapter = adapter
        // The list starts with one "btn_add" entry.
        adapter.replaceFiles(arrayListOf("btn_add"))
        observeFeedbackResult()
    }

    private fun observeFeedbackResult() {
        // Without an attached activity the observer is not registered, so results would go
        // unnoticed.
        activity?.let {
            // Observed with the view's lifecycle owner, so the observer is removed when this
            // view is destroyed. Any emitted value, whatever `success` holds,
            // shows the toast and clears the form.
            viewModel.getFeedbackSubmitted().observe(viewLifecycleOwner) { success ->
                showDefaultToast("提交反馈成功")
                // Clearing the text fires the watcher, resetting the counter to "0/300".
                binding.etFeedback.setText("")
                // This empties every entry, including "btn_add".
                adapter.replaceFiles(arrayListOf())
            }
        }
    }

    private fun doSubmit() {
        // Trimming makes whitespace-only input count as empty, so "  " shows the toast and sends
        // nothing.
        val content = binding.etFeedback.text.toString().trim()
        if (content.isEmpty()) {
            showDefaultToast("请输入要反馈的内容")
            return
        }
        // Adapter files are sent as they stand; the result arrives through the observer registered
        // above.
        viewModel.submitFeedbackWithImages(content, feedbackId, adapter.files)
    }
}
