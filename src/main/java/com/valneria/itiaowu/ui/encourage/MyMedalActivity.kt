/*
 * Shows the student's medals in a list and opens a share dialog for a medal clicked in that list.
 * The recycler view is set up only after it has been laid out, because the adapter needs its
 * width. The medal load starts only after that setup. Clicks arrive as MedalItem events on the
 * LiveEventBus channel "event_medal_detail", not from the adapter directly. Activity results are
 * forwarded to UMShareAPI so the share flow started from the dialog can complete.
 */
package com.valneria.itiaowu.ui.encourage

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.socialize.UMShareAPI
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity as showDialog
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as singleClick
import com.valneria.itiaowu.common.functions.setStatusBarTransparent as transparentStatusBar
import com.valneria.itiaowu.databinding.ActivityMyMdealBinding
import com.valneria.itiaowu.entity.MedalItem
import com.valneria.itiaowu.entity.MyMedalInfo
import com.valneria.itiaowu.ui.adapter.MyMedalAdapter
import com.valneria.itiaowu.ui.dialog.ShareMedalDialog
import com.valneria.itiaowu.ui.viewmodel.MyMedalViewModel

class MyMedalActivity : BaseActivity<ActivityMyMdealBinding>() {
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityMyMdealBinding.inflate(layoutInflater)
    }

    private val viewModel: MyMedalViewModel by viewModels()

    /**
     * Assigned only inside the post callback; loading starts after that, and onMedalsLoaded skips
     * a cached value delivered before it is assigned.
     */
    private lateinit var medalAdapter: MyMedalAdapter

    private var selectedMedal: MedalItem? = null

    override fun createBinding(): ActivityMyMdealBinding = binding

    fun isSwipeBackEnabled(): Boolean = true

    override fun initView() {
        transparentStatusBar()
        binding.spaceStatusBar.layoutParams.width = getStatusBarHeight()
        binding.ivBack.singleClick { finish() }

        // Delay recycler view setup until after layout to get correct dimensions
        binding.rvMedals.post {
            setupRecyclerView()
        }
    }

    private fun setupRecyclerView() {
        // The width is read inside the post callback because it can still be zero before layout.
        medalAdapter = MyMedalAdapter(binding.rvMedals.width)
        binding.rvMedals.layoutManager = LinearLayoutManager(this)
        binding.rvMedals.adapter = medalAdapter

        // Load data after adapter is set up
        viewModel.loadMedal()
    }

    override fun initListener() {
        viewModel.medalLiveData.observe(this) { medalInfo ->
            onMedalsLoaded(medalInfo)
        }
        // Observed with this activity as lifecycle owner, so events are delivered only while the
        // screen is active.
        LiveEventBus.get("event_medal_detail", MedalItem::class.java).observe(this, Observer<MedalItem> {
            onMedalClicked(it)
        })
    }

    private fun onMedalsLoaded(medalInfo: MyMedalInfo) {
        if (!::medalAdapter.isInitialized) return
        // A null medal list becomes empty, which clears any medals shown before.
        val medalList = medalInfo.studentMedals ?: arrayListOf()
        medalAdapter.setMedals(medalList)
    }

    private fun onMedalClicked(medalItem: MedalItem) {
        selectedMedal = medalItem

        val dialog = ShareMedalDialog()
        val bundle = Bundle()
        // The clicked medal is passed as a Parcelable under "key_share_medal_info" for the dialog
        // to read.
        bundle.putParcelable("key_share_medal_info", selectedMedal)
        dialog.arguments = bundle
        showDialog(dialog)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Called after the superclass, so the share SDK receives the results of screens it
        // launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }
}
