/*
 * Shows a full-screen dialog for an activity. It reads an ActivityConfigOrg from the
 * "activity_config" argument and fills up to three game slots from its material list, with each
 * slot's video area opening a player for that game. It shows a reward preview chosen by the
 * config's reward type, and its start button sends the collected game ids, session data and reward
 * to the Unity game activity. Everything is wired once in onViewReady, and the click lambdas
 * capture the material list read there.
 */
package com.valneria.itiaowu.ui.dialog

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import app.cache.AppEnvironment
import app.helpers.buildOssImageUrl as buildImageUrl
import app.helpers.loadImage
import app.user.UserSession
import com.blankj.utilcode.util.ActivityUtils
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as onSingleClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogPrincessTaskBinding
import com.valneria.itiaowu.entity.ActivityConfigOrg
import com.valneria.itiaowu.entity.MaterialConfig
import com.valneria.itiaowu.game.GameUnityActivity
import com.valneria.itiaowu.game.entity.RewardInfo
import com.valneria.itiaowu.game.entity.UnityParam
import com.valneria.itiaowu.ui.common.VideoPlayActivity

class PrincessTaskDialog : BaseDialogFragment(R.layout.dialog_princess_task, fullScreen = true) {

    /**
     * Binds the fragment's root view, so it can only be used once the view exists, as it is in
     * onViewReady.
     */
    val binding by viewBinding { fragment -> DialogPrincessTaskBinding.bind(fragment.requireView()) }

    /**
     * Read lazily on first use. API 33 and later use the type-safe getParcelable overload; older
     * versions use the deprecated one. The value is null when there are no arguments or the key is
     * missing.
     */
    private val activityConfig: ActivityConfigOrg? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("activity_config", ActivityConfigOrg::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("activity_config")
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // Wired before the early return so the close button works even when the config has no
        // materials.
        binding.ivClose.onSingleClick { dismiss() }

        val materialList = activityConfig?.materialConfigVO
        // With no config or no materials, slot visibility stays as the layout sets it, no reward
        // is shown and the start button does nothing.
        if (materialList.isNullOrEmpty()) return

        // Extract game IDs for launching
        val gameIds = arrayListOf<String>()
        // Collects the non-empty game ids in list order and skips entries without one. For
        // example, ids "a", null and "b" give ["a", "b"].
        materialList.forEach { materialConfig ->
            materialConfig.gameVO?.id?.takeIf { it.isNotEmpty() }?.let { gameIds.add(it) }
        }

        val size = materialList.size
        // Slot count follows list size. Entries past the third get no slot, but their ids are
        // still in gameIds. For example, five materials show three slots and pass up to five ids.
        when {
            size >= 3 -> {
                binding.group1.visibility = View.VISIBLE
                binding.group2.visibility = View.VISIBLE
                binding.group3.visibility = View.VISIBLE

                binding.tvTaskName1.text = materialList[0].gameVO?.gameName
                binding.ivGameCover1.loadImage(materialList[0].gameVO?.cover.buildImageUrl(80))
                // Each slot's video click reads its own fixed index of the captured list.
                binding.flVideo1.onSingleClick { playFirstVideo(materialList) }

                binding.tvTaskName2.text = materialList[1].gameVO?.gameName
                binding.ivGameCover2.loadImage(materialList[1].gameVO?.cover.buildImageUrl(80))
                binding.flVideo2.onSingleClick { playSecondVideo(materialList) }

                binding.tvTaskName3.text = materialList[2].gameVO?.gameName
                binding.ivGameCover3.loadImage(materialList[2].gameVO?.cover.buildImageUrl(80))
                binding.flVideo3.onSingleClick { playThirdVideo(materialList) }
            }
            size == 2 -> {
                binding.group1.visibility = View.VISIBLE
                binding.group2.visibility = View.VISIBLE
                binding.group3.visibility = View.GONE

                binding.tvTaskName1.text = materialList[0].gameVO?.gameName
                binding.ivGameCover1.loadImage(materialList[0].gameVO?.cover.buildImageUrl(80))
                // playOnlyVideo reads index 0, the same entry this slot displays.
                binding.flVideo1.onSingleClick { playOnlyVideo(materialList) }

                binding.tvTaskName2.text = materialList[1].gameVO?.gameName
                binding.ivGameCover2.loadImage(materialList[1].gameVO?.cover.buildImageUrl(80))
                binding.flVideo2.onSingleClick { playSecondVideo(materialList) }
            }
            size == 1 -> {
                binding.group1.visibility = View.VISIBLE
                binding.group2.visibility = View.GONE
                binding.group3.visibility = View.GONE

                binding.tvTaskName1.text = materialList[0].gameVO?.gameName
                binding.ivGameCover1.loadImage(materialList[0].gameVO?.cover.buildImageUrl(80))
                // playFirstVideoOfPair also reads index 0, which is the only entry in this case.
                binding.flVideo1.onSingleClick { playFirstVideoOfPair(materialList) }
            }
        }

        // Cleared first so that only reward type "1" shows a count.
        binding.tvAwardCount.text = ""
        // Reward type is compared as a string. Null or unknown types leave the three reward views
        // as the layout sets them and load no image.
        when (activityConfig?.rewardType) {
            "1" -> {
                binding.flSticker.visibility = View.GONE
                binding.ivStageCover.visibility = View.GONE
                binding.ivOtherCover.visibility = View.VISIBLE
                binding.ivOtherCover.loadImage(activityConfig?.rewardUrl)
                // A count of 3 displays "X3".
                binding.tvAwardCount.text = "X" + activityConfig?.rewardCount
            }
            "2" -> {
                binding.flSticker.visibility = View.VISIBLE
                binding.ivStageCover.visibility = View.GONE
                binding.ivOtherCover.visibility = View.GONE
                binding.ivStickerCover.loadImage(activityConfig?.rewardUrl)
            }
            "3" -> {
                binding.flSticker.visibility = View.GONE
                binding.ivStageCover.visibility = View.VISIBLE
                binding.ivOtherCover.visibility = View.GONE
                binding.ivStageCover.loadImage(activityConfig?.rewardUrl)
            }
            "4" -> {
                binding.flSticker.visibility = View.GONE
                binding.ivStageCover.visibility = View.GONE
                binding.ivOtherCover.visibility = View.VISIBLE
                binding.ivOtherCover.loadImage(activityConfig?.rewardUrl)
            }
        }

        binding.ivStart.onSingleClick {
            dismiss()
            // requireActivity throws when the fragment is detached, so this check must come before
            // the launch below.
            if (activity == null) return@onSingleClick
            val param = UnityParam().apply {
                // Passes the whole id list in material order, not only the ids of the visible
                // slots.
                gameID = gameIds
                token = UserSession.userToken
                cdn = AppEnvironment.getApiBaseUrl()
                studentId = UserSession.accountStudentId
                courseType = "4"
                activityId = activityConfig?.activityId
                posterUrl = activityConfig?.checkPoster
                orgId = activityConfig?.id
                shareContent = activityConfig?.shareContent
                shareTitle = activityConfig?.shareTitle
                // Sends the same URL and count that the reward preview above displays.
                rewards = RewardInfo(
                    activityConfig?.rewardUrl,
                    activityConfig?.rewardCount
                )
            }
            GameUnityActivity.launch(requireActivity(), param)
        }
    }

    /**
     * Wraps one URL in a list under "key_video_url_list" and nests that bundle in the intent extra
     * "bundle_key_start_activity". A missing URL becomes an empty string, so the list always has
     * one element. The player starts from ActivityUtils' top activity, and nothing happens if
     * there is none.
     */
    private fun playFirstVideo(list: ArrayList<MaterialConfig>) {
        val bundle = Bundle()
        val videoUrl = list[0].gameVO?.gameVideoUrl ?: ""
        bundle.putStringArrayList("key_video_url_list", arrayListOf(videoUrl))
        ActivityUtils.getTopActivity()?.let {
            val intent = Intent(it, VideoPlayActivity::class.java)
            intent.putExtra("bundle_key_start_activity", bundle)
            it.startActivity(intent)
        }
    }

    /**
     * Same flow for index 1, reached from slot two in the two- and three-item cases.
     */
    private fun playSecondVideo(list: ArrayList<MaterialConfig>) {
        val bundle = Bundle()
        val videoUrl = list[1].gameVO?.gameVideoUrl ?: ""
        bundle.putStringArrayList("key_video_url_list", arrayListOf(videoUrl))
        ActivityUtils.getTopActivity()?.let {
            val intent = Intent(it, VideoPlayActivity::class.java)
            intent.putExtra("bundle_key_start_activity", bundle)
            it.startActivity(intent)
        }
    }

    /**
     * Same flow for index 2, only wired when the list has at least three items, so the index
     * exists.
     */
    private fun playThirdVideo(list: ArrayList<MaterialConfig>) {
        val bundle = Bundle()
        val videoUrl = list[2].gameVO?.gameVideoUrl ?: ""
        bundle.putStringArrayList("key_video_url_list", arrayListOf(videoUrl))
        ActivityUtils.getTopActivity()?.let {
            val intent = Intent(it, VideoPlayActivity::class.java)
            intent.putExtra("bundle_key_start_activity", bundle)
            it.startActivity(intent)
        }
    }

    /**
     * Same flow for index 0, used by slot one when the list has exactly two items.
     */
    private fun playOnlyVideo(list: ArrayList<MaterialConfig>) {
        val bundle = Bundle()
        val videoUrl = list[0].gameVO?.gameVideoUrl ?: ""
        bundle.putStringArrayList("key_video_url_list", arrayListOf(videoUrl))
        ActivityUtils.getTopActivity()?.let {
            val intent = Intent(it, VideoPlayActivity::class.java)
            intent.putExtra("bundle_key_start_activity", bundle)
            it.startActivity(intent)
        }
    }

    /**
     * Same flow for index 0, used by slot one when the list has exactly one item.
     */
    private fun playFirstVideoOfPair(list: ArrayList<MaterialConfig>) {
        val bundle = Bundle()
        val videoUrl = list[0].gameVO?.gameVideoUrl ?: ""
        bundle.putStringArrayList("key_video_url_list", arrayListOf(videoUrl))
        ActivityUtils.getTopActivity()?.let {
            val intent = Intent(it, VideoPlayActivity::class.java)
            intent.putExtra("bundle_key_start_activity", bundle)
            it.startActivity(intent)
        }
    }
}
