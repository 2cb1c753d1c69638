/*
 * Shows one activity's cover image and button text inside a pager page, reading back the
 * ActivityInfo that newInstance stored in the fragment arguments under the key info.
 */
package com.valneria.itiaowu.ui.home.activities

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import app.helpers.loadImage
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.R
import com.valneria.itiaowu.databinding.FragmentActivityCenterBinding
import com.valneria.itiaowu.entity.ActivityInfo

/** One activity's page in the activity pager: its cover and its state. */
class ActivityCenterFragment : Fragment(R.layout.fragment_activity_center) {
    private val binding by viewBinding(FragmentActivityCenterBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the parcel newInstance put under the same key; if the arguments lack it, the
        // method returns early and the cover and state views are never filled.
        val info = BundleCompat.getParcelable(requireArguments(), "info", ActivityInfo::class.java) ?: return
        binding.ivCover.loadImage(info.activityCenterCover)
        binding.tvState.text = info.btnText
    }

    companion object {
        fun newInstance(info: ActivityInfo) = ActivityCenterFragment().apply {
            arguments = Bundle().apply { putParcelable("info", info) }
        }
    }
}
