/*
 * Shows customer service contact details that are fetched once during initData: the phone number,
 * the working hours and a QR code image. The binding is inflated lazily and createBinding returns
 * that same instance, so the companion helpers can reach the views through the activity they are
 * given. The back button finishes the page. The copy button puts the phone text currently on
 * screen onto the clipboard.
 */
package com.valneria.itiaowu.ui.account

import app.helpers.loadImage
import app.helpers.showDefaultToast
import com.blankj.utilcode.util.ClipboardUtils
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClickListener
import com.valneria.itiaowu.common.functions.setStatusBarTransparent
import com.valneria.itiaowu.databinding.ActivityContactServiceBinding
import com.valneria.itiaowu.entity.CustomerServiceInfo
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest

class ContactServiceActivity : BaseActivity<ActivityContactServiceBinding>() {

    private val binding by lazy { ActivityContactServiceBinding.inflate(layoutInflater) }

    override fun createBinding(): ActivityContactServiceBinding {
        return binding
    }

    override fun initData() {
        // A successful call can still deliver a null payload; bindServiceInfo shows a toast for
        // that case instead of filling the views.
        launchRequest(true, request = { getApiService().getCustomerService() }, onSuccess = {
            bindServiceInfo(this@ContactServiceActivity, it)
        }, onError = {
            showLoadError(it)
        })
    }

    override fun initView() {
        super.initView()
        setStatusBarTransparent()
        binding.spaceStatusBar.layoutParams.width = getStatusBarHeight()
        binding.apply {
            ivTitleBack.setSafeClickListener {
                closePage(this@ContactServiceActivity)
            }
            btnCopyPhone.setSafeClickListener { copyPhoneNumber(this@ContactServiceActivity) }
        }

    }

    override fun isFullScreen(): Boolean {
        return true
    }


    companion object{
        private fun bindServiceInfo(activity: ContactServiceActivity,info: CustomerServiceInfo?){
            // On null the fields are left as they are and only a toast is shown.
            if (info==null){
                "获取信息失败".showDefaultToast()
            }else{
                activity.binding.apply {
                    tvPhone.text = info.mobile
                    // workTime is appended to a fixed label, so a null value shows up as the
                    // literal text "null".
                    tvWorkDay.text = "工作时间：工作日${info.workTime}"
                    ivQrcode.loadImage(info.qrcode)
                }
            }
        }

        /**
         * A null error message falls back to the same default text used for a null payload.
         */
        private fun showLoadError(message: String?){
            (message ?: "获取信息失败").showDefaultToast()
        }

        private fun closePage(activity: ContactServiceActivity){
            activity.finish()
        }

        private fun copyPhoneNumber(activity: ContactServiceActivity){
            // This copies whatever tvPhone shows at that moment, so a tap before the data loads
            // copies the layout's initial text.
            ClipboardUtils.copyText(activity.binding.tvPhone.text)
            "复制成功".showDefaultToast()
        }
    }
}
