/*
 * Shows one dance practice record, read from the fragment arguments, as a side dialog. onViewReady
 * fills the video cover, practice time and star row from the lazily loaded record and sets the
 * click handlers. The two share handlers build the same link and text from the record and differ
 * only in share type. Each share handler dismisses the dialog afterwards, even when no activity is
 * attached. Tapping the video area passes every clip URL to VideoPlayActivity.
 */
package com.valneria.itiaowu.ui.dialog

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.H5Constants
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as onClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogMyDanceRecordBinding
import com.valneria.itiaowu.entity.DancePasNorm
import com.valneria.itiaowu.entity.MyDanceRecord
import com.valneria.itiaowu.ui.common.VideoPlayActivity
import com.valneria.itiaowu.utils.ShareUtil
import app.helpers.loadImage
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 我的练习成绩单对话框
 */
class MyDanceRecordDialog : BaseDialogFragment(
    R.layout.dialog_my_dance_record,
    0,
    false,
    true,
    false,
    true,
    false,
    Gravity.END,
    R.style.RightDialogAnim,
) {

    companion object {
        /**
         * loadRecord reads the MyDanceRecord Parcelable stored under this key in the arguments.
         */
        private const val ARG_KEY_MY_DANCE_RECORD = "key_my_dance_record_info"
    }

    /**
     * Read from the arguments only once, on first access. It is null when there are no arguments
     * or no record under the key.
     */
    val record: MyDanceRecord? by lazy { loadRecord() }

    val binding: DialogMyDanceRecordBinding by viewBinding(DialogBindingFactory())

    /**
     * Binds to the fragment's root view through requireView, so binding may only be used while the
     * view exists.
     */
    class DialogBindingFactory : Function1<Fragment, DialogMyDanceRecordBinding> {
        override fun invoke(fragment: Fragment): DialogMyDanceRecordBinding {
            return DialogMyDanceRecordBinding.bind(fragment.requireView())
        }
    }

    /**
     * The untyped getParcelable overload used below API 33 is deprecated, so its warning is
     * suppressed here.
     */
    @Suppress("DEPRECATION")
    private fun loadRecord(): MyDanceRecord? {
        // From API 33 the class-checked overload is used. Older releases fall back to the untyped
        // call.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(ARG_KEY_MY_DANCE_RECORD, MyDanceRecord::class.java)
        } else {
            arguments?.getParcelable(ARG_KEY_MY_DANCE_RECORD)
        }
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.ivClose.onClick { dismiss() }
        binding.llShareWechat.onClick { shareToWechat() }
        binding.llShareWechatCircle.onClick { shareToWechatCircle() }

        val dlData = record
        val danceRecordVideos = dlData?.danceThroughSubItemVOS
        // Only the first clip's cover is shown. When the list is null or empty, no cover is loaded
        // and the video area gets no click listener.
        if (!danceRecordVideos.isNullOrEmpty()) {
            val coverUrl = danceRecordVideos[0].cover
            binding.ivVideoCover.loadImage(coverUrl)
            binding.clVideo.onClick {
                danceRecordVideos.openVideoPlayer()
            }
        }

        val format = SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.CHINA)
        // SimpleDateFormat.format accepts a Date or a Number and throws for other types; the catch
        // then shows the raw createTime string. If createTimeTemp is null, the elvis branch shows
        // createTime instead.
        dlData?.createTimeTemp?.let {
            try {
                binding.tvDate.text = "练习时间：${format.format(it)}"
            } catch (e: Throwable) {
                binding.tvDate.text = "练习时间：${dlData?.createTime}"
            }
        } ?: binding.tvDate.let { tvDate ->
            tvDate.text = "练习时间：${dlData?.createTime}"
        }

        // A missing record or star count counts as 0. All three stars are cleared first, so a
        // count outside 0..3 leaves them all unselected. For example, 2 selects the first two
        // stars.
        val star = dlData?.starCount ?: 0
        binding.tvStar1.isSelected = false
        binding.tvStar2.isSelected = false
        binding.tvStar3.isSelected = false
        when (star) {
            0 -> {
                binding.tvStar1.isSelected = false
                binding.tvStar2.isSelected = false
                binding.tvStar3.isSelected = false
            }

            1 -> {
                binding.tvStar1.isSelected = true
                binding.tvStar2.isSelected = false
                binding.tvStar3.isSelected = false
            }

            2 -> {
                binding.tvStar1.isSelected = true
                binding.tvStar2.isSelected = true
                binding.tvStar3.isSelected = false
            }

            3 -> {
                binding.tvStar1.isSelected = true
                binding.tvStar2.isSelected = true
                binding.tvStar3.isSelected = true
            }

            else -> {}
        }
    }

    private fun shareToWechat() {
        activity?.let { act ->
            val danceId = record?.danceId ?: ""
            val batchId = record?.batchId ?: ""
            val constructDanceUrl = H5Constants.getShareVideoUrl(danceId, batchId)
            val title = record?.shareTitle ?: "我的舞蹈练习"
            val description = record?.shareContent ?: "我用AI眺舞完成了一次舞蹈练习，快来看看吧~"
            val imageUrl = record?.shareImg ?: ""
            ShareUtil.shareUrl(
                act, constructDanceUrl,
                title, description, imageUrl, type = ShareUtil.SHARE_TYPE_FRIEND
            )
        }
        // Runs whether or not the share was started.
        dismiss()
    }

    private fun shareToWechatCircle() {
        activity?.let { act ->
            val danceId = record?.danceId ?: ""
            val batchId = record?.batchId ?: ""
            val constructDanceUrl = H5Constants.getShareVideoUrl(danceId, batchId)
            val title = record?.shareTitle ?: "我的舞蹈练习"
            val description = record?.shareContent ?: "我用AI眺舞完成了一次舞蹈练习，快来看看吧~"
            val imageUrl = record?.shareImg ?: ""
            ShareUtil.shareUrl(
                act, constructDanceUrl,
                title, description, imageUrl, type = ShareUtil.SHARE_TYPE_CIRCLE
            )
        }
        dismiss()
    }

    private fun List<DancePasNorm>.openVideoPlayer() {
        val danceRecordVideos = this
        val urlList = arrayListOf<String>()
        // A null fileUrl is stored as an empty string, so each clip keeps its position in the URL
        // list.
        danceRecordVideos.forEach { item ->
            val item = item.fileUrl ?: ""
            urlList.add(item)
        }
        val data = Bundle()
        data.putStringArrayList("key_video_url_list", urlList)
        // Starts the player from the current top activity, not from this dialog's host. If there
        // is no top activity, nothing is launched.
        ActivityUtils.getTopActivity()?.let { activity ->
            val intent = Intent(activity, VideoPlayActivity::class.java)
            // The URL list travels inside a nested Bundle under this extra, not as a direct extra.
            intent.putExtra("bundle_key_start_activity", data)
            activity.startActivity(intent)
        }
    }
}
