/*
 * Two-column grid of certificates of the tab's "type", loaded from getCertificates with an
 * optional "examId". For dance certificates without a saved identity number, an authentication
 * prompt opening RealNameAuthActivity replaces the grid, and no request is made. Each card opens a
 * preview of the certificate with its share image, title and text. The list reloads whenever
 * "event_refresh_certificate_list" is posted while the view exists.
 */
package com.valneria.itiaowu.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.helpers.loadImage
import app.user.UserSession
import by.kirich1409.viewbindingdelegate.viewBinding
import com.chad.library.adapter4.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.CommonHolder
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.databinding.FragmentCertificateBinding
import com.valneria.itiaowu.databinding.ItemMyCertificateBinding
import com.valneria.itiaowu.entity.CertificateInfo
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.ui.common.PhotoPreviewActivity
import com.valneria.itiaowu.ui.exam.RealNameAuthActivity

/**
 * One certificate tab of MyCertificateActivity: "type" 0 dance (needs real-name authentication), 1 organization, 2 activity.
 */
class CertificateFragment : Fragment(R.layout.fragment_certificate) {
    /**
     * Bound lazily from the fragment's view, so it is usable only after onCreateView.
     */
    private val binding by viewBinding { FragmentCertificateBinding.bind(requireView()) }
    private val adapter = object : BaseQuickAdapter<CertificateInfo, CommonHolder<ItemMyCertificateBinding>>() {
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
            CommonHolder(ItemMyCertificateBinding.inflate(LayoutInflater.from(context), parent, false))

        override fun onBindViewHolder(holder: CommonHolder<ItemMyCertificateBinding>, position: Int, item: CertificateInfo?) {
            holder.binding.certificate.loadImage(item?.certificateUrl)
            holder.binding.certName.text = item?.certificateName
            // Null fields reach the preview as empty strings.
            holder.itemView.setDebouncedClickListener {
                PhotoPreviewActivity.start(item?.certificateUrl.orEmpty(), true, item?.shareImg.orEmpty(), item?.shareTitle.orEmpty(), item?.shareContent.orEmpty())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvCer.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvCer.adapter = adapter
        binding.tvAuth.setDebouncedClickListener {
            startActivity(Intent(requireContext(), RealNameAuthActivity::class.java)
                .putExtra("bundle_key_start_activity", Bundle().apply { putInt("from_type", 1) }))
        }
        // Observed with the view lifecycle, so the observer ends with the view. Because load
        // checks authentication again each time, a refresh after the identity number is set shows
        // the list.
        LiveEventBus.get("event_refresh_certificate_list", Boolean::class.javaObjectType).observe(viewLifecycleOwner) { load() }
        load()
    }

    private fun load() {
        // No arguments and no "type" key both mean dance (0).
        val type = arguments?.getInt("type") ?: 0
        // Dance certificates belong to the authenticated candidate.
        binding.groupAuth.isVisible = type == 0 && UserSession.identity_no.isEmpty()
        if (binding.groupAuth.isVisible) return
        // Only the progress bar and the empty view mark the state; an error shows the empty view,
        // and there is no retry here.
        binding.progressBar.isVisible = true
        launchRequest(request = { getApiService().getCertificates(type, arguments?.getString("examId")) }, onSuccess = {
            binding.progressBar.isVisible = false
            binding.emptyView.isVisible = it.isNullOrEmpty()
            adapter.submitList(it)
        }, onError = {
            binding.progressBar.isVisible = false
            binding.emptyView.isVisible = true
        })
    }
}
