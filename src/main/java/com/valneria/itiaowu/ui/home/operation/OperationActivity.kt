/*
 * Switches between two lazily created fragments in one container through two tab labels. initView
 * picks the first tab from the start extra. showTab keeps the labels' selected state and the
 * fragments' visibility in step. The chosen fragment is added on first use and shown, and the
 * other is hidden rather than removed, so each keeps its state across switches.
 */
package com.valneria.itiaowu.ui.home.operation

import androidx.fragment.app.Fragment
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.getStartIntExtra
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.databinding.ActivityOperationBinding

/** The operation contest: a 1v1 PK tab and a homework check-in tab (key_operation_type 1 or 2 picks the first). */
class OperationActivity : BaseActivity<ActivityOperationBinding>() {
    private val binding by lazy { ActivityOperationBinding.inflate(layoutInflater) }
    private val dance by lazy { OperationDanceFragment() }
    private val homework by lazy { OperationHomeworkFragment() }

    override fun createBinding() = binding

    override fun isFullScreen() = true

    override fun initView() {
        setFullScreen()
        binding.statusBarSpace.layoutParams.width = getStatusBarHeight()
        binding.backIcon.setDebouncedClickListener { finish() }
        binding.danceText.setDebouncedClickListener { showTab(dance) }
        binding.homeworkText.setDebouncedClickListener { showTab(homework) }
        // Only 2 opens homework. 1, a missing extra or any other value opens the dance tab.
        showTab(if (getStartIntExtra("key_operation_type", 1) == 2) homework else dance)
    }

    private fun showTab(tab: Fragment) {
        binding.danceText.isSelected = tab === dance
        binding.homeworkText.isSelected = tab === homework
        val other = if (tab === dance) homework else dance
        supportFragmentManager.beginTransaction().apply {
            // isAdded stops the same fragment from being added to the container twice.
            if (!tab.isAdded) add(binding.containerLayout.id, tab)
            show(tab)
            // The other fragment is hidden only if it was ever added. On the first showTab it has
            // not been added yet.
            if (other.isAdded) hide(other)
        }.commit()
    }
}
