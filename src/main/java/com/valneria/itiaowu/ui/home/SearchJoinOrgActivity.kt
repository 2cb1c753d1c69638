/*
 * Lets the user search organizations by name and pick one to join. Text typed into the search
 * field is debounced and sent as a keyword query, 20 results per page, through the activity's
 * shared `keyword` and `page` fields. `loadOrgs` issues each request and `onSearchResult` either
 * replaces or appends the list. The trailing load-more adapter drives later pages. Tapping a row
 * posts that organization on a LiveEventBus channel and closes the screen.
 */
package com.valneria.itiaowu.ui.home

import android.text.Editable
import android.text.TextWatcher
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setOnClickWithDelay
import com.valneria.itiaowu.common.functions.setStatusBarStyle
import com.valneria.itiaowu.databinding.ActivitySearchJoinOrgBinding
import com.valneria.itiaowu.databinding.ItemOrgSearchBinding
import com.valneria.itiaowu.entity.Organization
import com.valneria.itiaowu.entity.SearchOrgInfo
import com.valneria.itiaowu.entity.param.CommonParam
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.ui.adapter.loadmore.DefaultLoadMoreAdapter
import app.helpers.showDefaultToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchJoinOrgActivity : BaseActivity<ActivitySearchJoinOrgBinding>() {

    /**
     * Inflated once and also returned by `createBinding`, so the views wired in `initView` are the
     * ones that binding exposes.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivitySearchJoinOrgBinding.inflate(layoutInflater)
    }
    /**
     * Pending debounced search, cancelled by each new edit, by the keyboard search action and in
     * `onPause`.
     */
    private var searchJob: Job? = null
    /**
     * Only set when a search actually starts, so load-more pages keep using the last searched
     * keyword even if the field has changed since.
     */
    private var keyword = ""
    /**
     * One-based page index: reset to 1 for a fresh search and advanced before each load-more.
     */
    private var page = 1

    private val orgAdapter by lazy { OrgAdapter() }

    private val adapterHelper by lazy {
        val loadMoreAdapter = DefaultLoadMoreAdapter().apply {
            setOnLoadMoreListener(object : TrailingLoadStateAdapter.OnTrailingListener {
                // The page is bumped before the request, so a failed load leaves `page` already
                // pointing at the page that still needs loading.
                override fun onLoad() {
                    page++
                    loadOrgs(true)
                }

                // No increment here, because `onLoad` already advanced `page` to the page that
                // failed.
                override fun onFailRetry() {
                    loadOrgs(true)
                }

            })
        }
        QuickAdapterHelper.Builder(orgAdapter).setTrailingLoadStateAdapter(loadMoreAdapter).build()
    }

    override fun initView() {
        super.initView()
        setStatusBarStyle()


        binding.rvOrg.layoutManager = LinearLayoutManager(this)
        binding.rvOrg.adapter = adapterHelper.adapter


        binding.ivBack.setOnClickWithDelay {
            finish()
        }
        binding.ivClearText.setOnClickWithDelay {
            binding.etOrgName.setText("")
        }
        binding.etOrgName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // For example, typing "a" then "ab" quickly cancels the "a" job, and only "ab" is
            // searched, 500 ms after the last keystroke. Clearing the field sends no request; it
            // empties the list and shows the tip again.
            override fun afterTextChanged(editable: Editable?) {
                searchJob?.cancel()
                val text = editable?.toString()?.trim() ?: ""
                if (text.isEmpty()) {
                    orgAdapter.submitList(null)
                    binding.ivClearText.visibility = View.INVISIBLE
                    binding.clTip.visibility = View.VISIBLE
                } else {
                    binding.ivClearText.visibility = View.VISIBLE
                    // Wait for typing to pause before searching
                    searchJob = CoroutineScope(Dispatchers.Main).launch {
                        delay(500)
                        keyword = text
                        loadOrgs(false)
                    }
                }
            }
        })

        // Returns true for every action, so the IME never handles any action itself. The search
        // key skips the debounce and searches right away.
        binding.etOrgName.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchJob?.cancel()
                keyword = binding.etOrgName.text.toString().trim()
                loadOrgs(false)
            }
            true
        }
    }

    /**
     * Everything except `page` is read from the activity's fields, so `keyword` must be set before
     * calling with `loadMore` false.
     */
    fun loadOrgs(loadMore: Boolean) {
        if (!loadMore) {
            page = 1
        }
        launchRequest(request = {
            getApiService().searchOrg(CommonParam(keyword = keyword, page = page, pageSize = 20))
        }, onSuccess = {
            onSearchResult(loadMore, it)
        }, onError = {
            showDefaultToast(it)
        })
    }

    /**
     * A load-more result is appended; a first-page result replaces the list and toggles the empty
     * view. For example, with `pages` = 3, the trailing state is Incomplete after pages 1 and 2
     * and Complete after page 3. A null result gives `pageCount` 0, which marks loading complete.
     */
    private fun onSearchResult(loadMore: Boolean, info: SearchOrgInfo?) {
        binding.clTip.visibility = View.GONE
        val orgs = info?.records
        val pageCount = info?.pages ?: 0
        if (loadMore) {
            orgAdapter.addAll(orgs ?: arrayListOf())
        } else {
            binding.llEmpty.visibility = if (orgs.isNullOrEmpty()) View.VISIBLE else View.GONE
            orgAdapter.submitList(orgs)
        }
        if (page >= pageCount) {
            adapterHelper.trailingLoadState = LoadState.NotLoading.Complete
        } else {
            adapterHelper.trailingLoadState = LoadState.NotLoading.Incomplete
        }
    }

    /**
     * Cancelling here keeps a debounced search from firing while the screen is not in front.
     */
    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideSoftInput(binding.etOrgName)
        searchJob?.cancel()
    }

    inner class OrgHolder(val binding: ItemOrgSearchBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class OrgAdapter : BaseQuickAdapter<Organization, OrgHolder>() {

        /**
         * A null item shows a toast and leaves the screen open instead of posting.
         */
        private fun selectOrg(organization: Organization?) {
            if (organization != null) {
                LiveEventBus.get<Organization>("event_select_org_join").post(organization)
                this@SearchJoinOrgActivity.finish()
            } else {
                showDefaultToast("选中失败")
            }
        }

        override fun onBindViewHolder(
            holder: OrgHolder,
            position: Int,
            item: Organization?
        ) {
            holder.binding.orgNameText.text = item?.name
            // Province, city and county are joined with no separator.
            holder.binding.addressText.text = "${item?.province}${item?.city}${item?.county}"
            holder.itemView.setOnClickWithDelay {
                selectOrg(item)
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): OrgHolder {
            return OrgHolder(
                ItemOrgSearchBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }

    }

    override fun createBinding(): ActivitySearchJoinOrgBinding {
        return binding
    }

}
