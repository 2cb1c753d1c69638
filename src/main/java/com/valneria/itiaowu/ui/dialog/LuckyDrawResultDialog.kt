/*
 * Shows a lucky draw result dialog built from an ActivityConfigOrg passed under the
 * "key_draw_config" argument. The config is parsed lazily once and is shared by onViewReady, the
 * share button and onResume. onViewReady uses it to pick the backgrounds, title and prize view,
 * and wires the confirm, use and share buttons. onResume and onPause play, resume or pause the
 * Lottie animation for levels 1 to 3. consumeSticker posts a sticker-use request; on success it
 * closes the dialog, asks for camera permission and, if granted, opens StarTheaterActivity.
 */
package com.valneria.itiaowu.ui.dialog

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.helpers.loadImage
import app.helpers.showDefaultToast
import com.blankj.utilcode.util.ActivityUtils
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebouncedClick
import com.valneria.itiaowu.common.functions.showDialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogLuckyDrawResultBinding
import com.valneria.itiaowu.entity.ActivityConfigOrg
import com.valneria.itiaowu.entity.page.TheaterPageParam
import com.valneria.itiaowu.entity.param.StickerParam
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.ui.home.activities.LuckyDrawActivity
import com.valneria.itiaowu.ui.home.theater.StarTheaterActivity
import com.valneria.itiaowu.utils.PermissionXUtil

class LuckyDrawResultDialog : BaseDialogFragment(R.layout.dialog_lucky_draw_result) {

    val binding by viewBinding { fragment: Fragment ->
        DialogLuckyDrawResultBinding.bind(fragment.requireView())
    }

    // 解析配置
    private val drawConfig by lazy { parseDrawConfig() }

    /**
     * Stays true until the first onResume ends, so that call plays the animation from the start
     * and later calls resume it.
     */
    private var isFirstResume = true

    @SuppressLint("SetTextI18n")
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // Without a config argument nothing is bound, so the layout keeps its defaults and no
        // button has a listener.
        val config = drawConfig ?: return
        // 1. 处理背景与称号
        // 获取等级数字 (例如 "1")
        val levelNum = config.rewardLevel?.toIntOrNull() ?: 0
        // 控制一等奖到三等奖的背景显示
        if (levelNum in 1..3) {
            binding.ivBg.visibility = View.VISIBLE
            binding.ivTitleBg.visibility = View.VISIBLE
        } else {
            binding.ivBg.visibility = View.GONE
            // INVISIBLE keeps the title background's space in the layout, unlike GONE.
            binding.ivTitleBg.visibility = View.INVISIBLE // 空位置
        }

        // 生成 "喜获XXX"
        val titleText = when (levelNum) {
            1 -> "喜获一等奖"
            2 -> "喜获二等奖"
            3 -> "喜获三等奖"
            4 -> "喜获四等奖"
            5 -> "喜获五等奖"
            else -> ""
        }
        // A non-empty rewardLevelName wins over the fixed title. For example, level "2" with no
        // name gives 喜获二等奖, and level "7" with no name gives an empty title.
        binding.tvLevel.text = if (config.rewardLevelName.isNullOrEmpty()) {
            titleText
        } else {
            "喜获${config.rewardLevelName}"
        }

        // 名称
        binding.tvName.text = config.rewardName

        // 3. 显示不同类型的奖品
        when (config.rewardType) {
            "1" -> { // 金豆
                // Only types "1", "2" and "5" change a prize view's visibility; any other type
                // leaves all of them as the layout sets them.
                binding.groupBean.visibility = View.VISIBLE
                binding.ivBean.loadImage(config.rewardUrl)
                binding.tvBeanCount.text = "x${config.rewardCount}"
            }
            "2" -> { // 贴纸
                binding.flSticker.visibility = View.VISIBLE
                binding.ivSticker.loadImage(config.rewardUrl)

                // 显示使用按钮
                binding.groupUse.visibility = View.VISIBLE
            }
            "5" -> { // 礼品
                binding.ivGift.visibility = View.VISIBLE
                binding.ivGift.loadImage(config.rewardUrl)
            }
        }

        // 4. 事件绑定
        binding.btnConfirm.setDebouncedClick {
            // The animation is cancelled before dismissing. The host is notified only when it is a
            // LuckyDrawActivity; in any other host confirm just closes the dialog.
            binding.lottieAnim.cancelAnimation()
            dismiss()
            (activity as? LuckyDrawActivity)?.onDrawResultConfirmed()
        }

        // 使用按钮 (仅贴纸有)
        binding.btnUse.setDebouncedClick {
            showDefaultToast("剧场装修中...")
        }

        // 分享按钮
        binding.ivShare.setDebouncedClick {
            activity?.let {
                val shareDialog = LuckyDrawShareDialog()
                shareDialog.arguments = Bundle().apply {
                    // Passes on the same config under the same key, so the share dialog parses it
                    // the way this one does.
                    putParcelable("key_draw_config", drawConfig)
                }
                it.showDialogFragment(shareDialog)
            }
        }
    }

    // 使用贴纸，成功后申请相机权限并打开星剧场
    fun consumeSticker(id: String) {
        // A successful response goes to onCameraPermissionResult; an error message is shown as a
        // toast.
        launchRequest(
            true,
            request = {
                getApiService().useSticker(StickerParam(id))
            },
            onSuccess = {
                onCameraPermissionResult(it)
            },
            onError = {
                showToastMessage(it)
            }
        )
    }

    private fun onCameraPermissionResult(granted: Boolean) {
        // The dialog closes before the permission prompt appears, and only a grant leads to
        // openStarTheater.
        dismiss()
        activity?.let { PermissionXUtil.requestExplainBefore(
            it,
            arrayOf(Manifest.permission.CAMERA),
            "该功能需要使用相机权限，用来进行舞台，面具等道具实时预览，是否授权？",
            "该功能需要使用相机权限，用来进行舞台，面具道具实时预览，请到设置界面-权限管理进行授权。",
            grantedBlock = {
                openStarTheater()
            }
        ) }
    }

    private fun openStarTheater() {
        val bundle = Bundle().apply {
            // The page param is nested in a bundle that the intent carries under
            // "bundle_key_start_activity", so the theater page must unwrap that extra.
            putParcelable("key_from_theater", TheaterPageParam(1))
        }
        // The intent is started from the top activity, not this fragment, which is already
        // dismissed by then; with no top activity nothing opens.
        ActivityUtils.getTopActivity()?.let {
            val intent = Intent(it, StarTheaterActivity::class.java)
            intent.putExtra(
                "bundle_key_start_activity",
                bundle,
            )
            it.startActivity(intent)
        }
    }

    private fun showToastMessage(message: String) {
        showDefaultToast(message)
    }

    /**
     * Android 13+ (Tiramisu) 解析方式兼容处理
     */
    private fun parseDrawConfig(): ActivityConfigOrg? {
        // API 33 and up use the typed lookup, older versions the deprecated one; both give null
        // when the argument or key is missing.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("key_draw_config", ActivityConfigOrg::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("key_draw_config")
        }
    }

    override fun onPause() {
        super.onPause()
        binding.lottieAnim.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()
        // This parse matches onViewReady: a missing or non-numeric rewardLevel becomes 0, which
        // hides and cancels the animation.
        val levelNum = drawConfig?.rewardLevel?.toIntOrNull() ?: 0
        // 仅一等奖到三等奖显示 Lottie 动画，首次展示与之后恢复分别处理
        if (levelNum in 1..3) {
            binding.lottieAnim.visibility = View.VISIBLE
            if (isFirstResume) {
                binding.lottieAnim.playAnimation()
            } else {
                binding.lottieAnim.resumeAnimation()
            }
        } else {
            binding.lottieAnim.visibility = View.GONE
            binding.lottieAnim.cancelAnimation()
        }
        // Cleared after either branch, so a level outside 1 to 3 also ends the first-resume state.
        isFirstResume = false
    }
}
