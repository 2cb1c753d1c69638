/*
 * Lets the user pick a province, city and county, search the server for organizations by name in
 * that region, and hand the tapped organization to other screens. The region dialog writes the
 * three address fields, which every search request sends along with the keyword. Typing schedules
 * a delayed search through searchJob, while the keyboard search action searches at once. Results
 * replace the adapter's list, and tapping a row posts that item on the "event_select_org" bus,
 * then closes the activity.
 */
package com.valneria.itiaowu.ui.account

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as onSingleClick
import com.valneria.itiaowu.common.functions.setStatusBarStyle as setStatusBar
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity as showDialog
import com.valneria.itiaowu.databinding.ActivitySearchOrgBinding
import com.valneria.itiaowu.databinding.ItemOrgNameBinding
import com.valneria.itiaowu.entity.Organization
import com.valneria.itiaowu.entity.param.OrgParam
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.ui.dialog.ChooseAddressDialog
import app.helpers.showDefaultToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchOrgActivity : BaseActivity<ActivitySearchOrgBinding>(){

    /**
     * createBinding returns this same lazy instance, so the base class and this class share one
     * view hierarchy.
     */
    private val binding by lazy {
        ActivitySearchOrgBinding.inflate(layoutInflater)
    }



    /**
     * Default region, shown and sent until the dialog reports another choice.
     */
    private var province = "北京市"
    private var city = "北京市"
    private var county = "东城区"

    /**
     * Pending typed search. It is cancelled on each new keystroke, on the search action and in
     * onPause, so at most one delayed search waits at a time.
     */
    private var searchJob: Job? = null

    private val adapter by lazy { OrgAdapter() }

    /**
     * On success, submitList swaps in the server's list, including the placeholder row set in
     * initView.
     */
    private fun searchOrg(keyword: String, showLoading: Boolean = false) {
        // Failures go only to showDefaultToast, with a fallback message when none is given.
        launchRequest(showLoading = showLoading, request = {
            getApiService().searchOrganizations(OrgParam(
                city = city,
                county = county,
                province = province,
                name = keyword
            ))
        }, onSuccess = {
            adapter.submitList(it)
        }, onError = {
            showDefaultToast(it ?: "查询失败")
        })
    }

    private fun showAddressDialog(showLoading: Boolean) {
        val dialog = ChooseAddressDialog().apply {
            // Rebuilds the label here because initView sets it only once, before any choice is
            // made.
            setOnAddressSelectedListener { p, c, a ->
                province = p
                city = c
                county = a
                binding.addressText.text = "所在地区：$province $city $county"
            }
        }
        showDialog(dialog)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()

        setStatusBar()

        // Opens the region dialog on start so a region can be chosen before the first search.
        showAddressDialog(false)

        binding.backIcon.onSingleClick {
            finish()
        }

        binding.addressText.text = "所在地区：$province $city $county"

        binding.changeAddressText.onSingleClick {
            showAddressDialog(true)
        }

        binding.orgList.layoutManager = LinearLayoutManager(this)
        binding.orgList.adapter = adapter

        // Placeholder row until a search succeeds. Tapping it also posts it and closes the screen.
        val org = arrayListOf(Organization(name = "暂无机构"))

        adapter.submitList(org)

        binding.orgNameInput.addTextChangedListener(object :TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

                val keyword = s?.toString()?.trim() ?: ""

                // Blank or whitespace-only text schedules nothing and leaves any pending search
                // running. Example: typing "ab" then "abc" within two seconds cancels the first
                // job, so only "abc" is searched, two seconds after the last change.
                if (keyword.isNotEmpty()) {
                    // search after the user stops typing for two seconds
                    searchJob?.cancel()
                    // This scope is not bound to the activity's lifecycle, which is why onPause
                    // cancels the job.
                    searchJob = CoroutineScope(Dispatchers.Main).launch {
                        delay(2000)

                        searchOrg(keyword)

                    }
                }
            }
        })

        binding.orgNameInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchJob?.cancel()
                // Runs at once with a loading indicator, even for an empty keyword, after dropping
                // any delayed search.
                searchOrg(binding.orgNameInput.text.toString().trim(), true)
            }
            // Returns true for every editor action, not only search, so all of them are consumed.
            true
        }
    }

    override fun createBinding(): ActivitySearchOrgBinding {
        return binding
    }

    inner class OrgAdapter : BaseQuickAdapter<Organization, OrgViewHolder>() {
        override fun onBindViewHolder(holder: OrgViewHolder, position: Int, item: Organization?) {

            // A null item or null name shows the fallback label.
            val org = item?.name ?: "未知机构"

            holder.binding.orgNameText.text = org

            holder.binding.orgNameText.onSingleClick {
                // Posts the item as bound, which may be null, before closing.
                LiveEventBus.get<Any>("event_select_org").post(item)
                finish()
            }

        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): OrgViewHolder {
            return OrgViewHolder(
                ItemOrgNameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    inner class OrgViewHolder(val binding: ItemOrgNameBinding) :RecyclerView.ViewHolder(binding.root)

    override fun onPause() {
        super.onPause()
        /**
         * Stops a delayed search from firing while the screen is not in front.
         */
        searchJob?.cancel()
    }

}
