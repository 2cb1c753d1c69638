/*
 * Shows one coupon's details in a dialog, using the reward id, army flag and type read lazily from
 * the arguments. Once the view is ready it sets the type-dependent labels and starts a single
 * request. A non-null result fills every field through bindCoupon. A null result or a request
 * error shows a toast and closes the dialog. Type "5" selects trial-lesson wording and the lesson
 * unit; any other type selects voucher wording and the yuan unit.
 */
package com.valneria.itiaowu.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SpanUtils
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getBooleanArgument
import com.valneria.itiaowu.common.functions.getStringArgument
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setOnSingleClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogCouponDetailBinding
import com.valneria.itiaowu.entity.CouponInfo
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest
import app.helpers.showDefaultToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CouponDetailDialog : BaseDialogFragment(
    R.layout.dialog_coupon_detail, animationRes = R.style.ScaleDialogAnim
) {
    /**
     * The binding is built from requireView(), so it is valid only between view creation and view
     * destruction.
     */
    private val binding: DialogCouponDetailBinding by viewBinding(CouponDetailBindingFactory())

    private val rewardId: String by lazy { getStringArgument("reward_id", "") }
    private val armyType: Boolean by lazy { getBooleanArgument("army_type", false) }
    /**
     * The default "5" means a missing argument yields the trial-lesson labels.
     */
    private val type: String by lazy { getStringArgument("type", "5") }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.closeIcon.setOnSingleClick {
            dismiss()
        }
        binding.tempText.text = if (type == "5") "试听课" else "代金券"
        binding.couponNameText.text = if (type == "5") "试听券" else "代金券"
        binding.codeTempText.text = if (type == "5") "试听券编号：" else "代金券编号："
        loadCoupon()
    }

    private fun loadCoupon() {
        // armyType chooses between getArmyCouponDetail and getCouponDetail; both requests send
        // their result to the same two callbacks.
        launchRequest(showLoading = true, request = {
            if (armyType) getApiService().getArmyCouponDetail(rewardId) else getApiService().getCouponDetail(rewardId)
        }, onSuccess = ::onCouponLoaded, onError = ::onCouponError)
    }

    private fun onCouponLoaded(info: CouponInfo?) {
        // A successful request with no payload is handled like a failure, so the dialog never
        // stays open with blank fields.
        if (info == null) {
            showDefaultToast("查询失败")
            dismiss()
            return
        }
        bindCoupon(info)
    }

    private fun onCouponError(message: String) {
        showDefaultToast(message)
        dismiss()
    }

    @SuppressLint("SetTextI18n")
    private fun bindCoupon(info: CouponInfo) {
        // The value is drawn at 32 and the unit at 12. A null value shows "0".
        SpanUtils.with(binding.amountText)
            .append(info.rewardValueStr ?: "0").setFontSize(32, true)
            .append(if (type == "5") "节" else "元").setFontSize(12, true)
            .create()
        val sb = StringBuilder(info.id ?: "")
        // Group the code with spaces; short codes are left as far as the inserts got
        runCatching {
            // Inserting at 7 before 3 keeps index 7 relative to the raw id, e.g. "ABCDEFGHIJ"
            // becomes "ABCDEFG HIJ" and then "ABC DEFG HIJ"; an id shorter than 7 throws at the
            // first insert and stays ungrouped.
            sb.insert(7, " ")
            sb.insert(3, " ")
        }
        binding.codeText.text = sb.toString()
        // Only "1" counts as unredeemed; null or any other value shows the redeemed state.
        val status = info.status == "1"
        if (status) {
            binding.statusText.text = "未核销"
            binding.statusText.isSelected = true
        } else {
            binding.statusText.text = "已核销"
            binding.statusText.isSelected = false
        }
        // The expired mark appears only when isExpire is exactly "2".
        binding.expiredIcon.visibility = if (info.isExpire == "2") View.VISIBLE else View.GONE
        binding.orgText.text = info.organizationIdName
        runCatching {
            // A null or unparsable createTime throws inside runCatching, which leaves dateText
            // unchanged; on success only the yyyy-MM-dd part is kept as the start date.
            val s = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.CHINA)
                .parse(info.createTime ?: "")
            val f = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(s ?: Date())
            binding.dateText.text = "从${f}到${info.expireDate}"
        }
        binding.addressText.text = info.organizationAddress
    }

    private class CouponDetailBindingFactory : (Fragment) -> DialogCouponDetailBinding {
        override fun invoke(fragment: Fragment): DialogCouponDetailBinding =
            DialogCouponDetailBinding.bind(fragment.requireView())
    }
}
