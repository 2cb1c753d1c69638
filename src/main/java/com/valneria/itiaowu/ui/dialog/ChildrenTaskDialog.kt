/*
 * Shows a children's activity task dialog built from an ActivityConfigOrg passed in the fragment
 * arguments. onViewReady fills up to three task rows (name, cover, clock check icon and a tap that
 * plays the material's video), then shows the reward picture chosen by rewardType. The same pass
 * collects game ids and counts clocked games. The start button's listener uses those values to
 * open the Unity game screen, or falls back to playing the first material's drainage item. The
 * cover, name and video helpers all prefer gameVO over drainageVO, so a row's picture, title and
 * video come from the same source.
 */
package com.valneria.itiaowu.ui.dialog

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.cache.AppEnvironment
import app.dance.playback.DanceController
import app.helpers.buildOssImageUrl
import app.helpers.loadImage
import app.user.UserSession
import com.blankj.utilcode.util.ActivityUtils
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogChildrenTaskBinding
import com.valneria.itiaowu.entity.ActivityConfigOrg
import com.valneria.itiaowu.entity.MaterialConfig
import com.valneria.itiaowu.game.GameUnityActivity
import com.valneria.itiaowu.game.entity.RewardInfo
import com.valneria.itiaowu.game.entity.UnityParam
import com.valneria.itiaowu.ui.common.VideoPlayActivity

class ChildrenTaskDialog : BaseDialogFragment(R.layout.dialog_children_task) {

    /**
     * The binding is built from requireView(), so it can only be read once the view exists, which
     * is why all access happens from onViewReady and its click listeners.
     */
    private val binding by viewBinding { fragment: Fragment -> DialogChildrenTaskBinding.bind(fragment.requireView()) }

    /**
     * Counts materials that have a non-empty game id and isClock equal to "1". It is handed to the
     * game as gameSuccessIndex, so it only makes sense next to the gameIds list built in the same
     * pass.
     */
    private var clockedCount = 0

    /**
     * Read once, on first access. On API 33 and above it uses the typed getParcelable overload,
     * and on older versions the deprecated one. It is null when there are no arguments or no
     * "activity_config" entry.
     */
    private val activityConfig by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("activity_config", ActivityConfigOrg::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<ActivityConfigOrg>("activity_config")
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // 绑定关闭按钮
        binding.closeButton.setClickListener { dismiss() }
        // On a missing config or list, only the close button is wired, and the start button gets
        // no listener.
        val materialList = activityConfig?.materialConfigVO ?: return
        // The elvis above already handles null, so in practice this return only catches an empty
        // list.
        if (materialList.isNullOrEmpty()) return
        // Only materials with a game id are collected; clock state is counted for those alone
        val gameIds = ArrayList<String>()
        // Example: materials [game "a" clocked, drainage only, game "b" not clocked] give gameIds
        // ["a", "b"] and clockedCount 1. The drainage-only entry adds neither, even if it is
        // marked clocked.
        materialList.forEach {
            val id = it.gameVO?.id
            if (!id.isNullOrEmpty()) {
                gameIds.add(id)
                if (it.isClock == "1") {
                    clockedCount++
                }
            }
        }
        when {
            // With more than three materials only the first three get rows, but gameIds and
            // clockedCount above still include every material with a game id.
            materialList.size >= 3 -> {
                binding.taskGroup1.visibility = View.VISIBLE
                binding.taskGroup2.visibility = View.VISIBLE
                binding.taskGroup3.visibility = View.VISIBLE
                // 第一组
                val config1 = materialList[0]
                // The check icon follows isClock alone, so a drainage-only material marked "1"
                // shows as checked even though it is not counted in clockedCount.
                binding.arrow1View.setBackgroundResource(
                    if (config1.isClock == "1") R.drawable.ic_circle_pink_check_select
                    else R.drawable.ic_circle_pink_check_unselect
                )
                binding.taskName1Text.text = getDisplayName(config1)
                binding.gameCover1.loadImage(getCoverUrl(config1))
                // Each branch wires a play helper whose fixed index is within the list size that
                // branch checked, so the lookup cannot go out of range here.
                binding.video1Frame.setClickListener { playFirstOfThree(materialList) }

                // 第二组
                val config2 = materialList[1]
                binding.arrow2View.setBackgroundResource(
                    if (config2.isClock == "1") R.drawable.ic_circle_pink_check_select
                    else R.drawable.ic_circle_pink_check_unselect
                )
                binding.taskName2Text.text = getDisplayName(config2)
                binding.gameCover2.loadImage(getCoverUrl(config2))
                binding.video2Frame.setClickListener { playSecondOfThree(materialList) }

                // 第三组
                val config3 = materialList[2]
                binding.arrow3View.setBackgroundResource(
                    if (config3.isClock == "1") R.drawable.ic_circle_pink_check_select
                    else R.drawable.ic_circle_pink_check_unselect
                )
                binding.taskName3Text.text = getDisplayName(config3)
                binding.gameCover3.loadImage(getCoverUrl(config3))
                binding.video3Frame.setClickListener { playThirdOfThree(materialList) }
            }

            // Hides the third row so a two-item list leaves no stale third slot visible.
            materialList.size == 2 -> {
                binding.taskGroup1.visibility = View.VISIBLE
                binding.taskGroup2.visibility = View.VISIBLE
                binding.taskGroup3.visibility = View.GONE
                // 第一组
                val config1 = materialList[0]
                binding.arrow1View.setBackgroundResource(
                    if (config1.isClock == "1") R.drawable.ic_circle_pink_check_select
                    else R.drawable.ic_circle_pink_check_unselect
                )
                binding.taskName1Text.text = getDisplayName(config1)
                binding.gameCover1.loadImage(getCoverUrl(config1))
                binding.video1Frame.setClickListener { playFirstOfTwo(materialList) }
                // 第二组
                val config2 = materialList[1]
                binding.arrow2View.setBackgroundResource(
                    if (config2.isClock == "1") R.drawable.ic_circle_pink_check_select
                    else R.drawable.ic_circle_pink_check_unselect
                )
                binding.taskName2Text.text = getDisplayName(config2)
                binding.gameCover2.loadImage(getCoverUrl(config2))
                binding.video2Frame.setClickListener { playSecondOfTwo(materialList) }
            }

            // Only the first row is shown, and its tap plays the single material's video.
            materialList.size == 1 -> {
                binding.taskGroup1.visibility = View.VISIBLE
                binding.taskGroup2.visibility = View.GONE
                binding.taskGroup3.visibility = View.GONE
                // 第一组
                val config1 = materialList[0]
                binding.arrow1View.setBackgroundResource(
                    if (config1.isClock == "1") R.drawable.ic_circle_pink_check_select
                    else R.drawable.ic_circle_pink_check_unselect
                )
                binding.taskName1Text.text = getDisplayName(config1)
                binding.gameCover1.loadImage(getCoverUrl(config1))
                binding.video1Frame.setClickListener { playOnlyVideo(materialList) }
            }
        }

        // Cleared up front so that only rewardType "1" ends up showing a count.
        binding.awardCountText.text = ""
        // Types "1", "4" and any other value all use otherCover, and only "1" adds a count. "2"
        // shows the sticker frame and "3" shows the stage cover, and in every case exactly one of
        // the three reward views is visible.
        when (activityConfig?.rewardType) {
            "1" -> {
                binding.stickerFrame.visibility = View.GONE
                binding.stageCover.visibility = View.GONE
                binding.otherCover.visibility = View.VISIBLE
                binding.otherCover.loadImage(activityConfig?.rewardUrl)
                // The count is prefixed with "X", so rewardCount 5 is shown as "X5".
                binding.awardCountText.text = "X${activityConfig?.rewardCount}"
            }
            "2" -> {
                binding.stickerFrame.visibility = View.VISIBLE
                binding.stageCover.visibility = View.GONE
                binding.otherCover.visibility = View.GONE
                binding.stickerCover.loadImage(activityConfig?.rewardUrl)
            }
            "3" -> {
                binding.stickerFrame.visibility = View.GONE
                binding.stageCover.visibility = View.VISIBLE
                binding.otherCover.visibility = View.GONE
                binding.stageCover.loadImage(activityConfig?.rewardUrl)
            }
            "4" -> {
                binding.stickerFrame.visibility = View.GONE
                binding.stageCover.visibility = View.GONE
                binding.otherCover.visibility = View.VISIBLE
                binding.otherCover.loadImage(activityConfig?.rewardUrl)
            }
            else -> {
                binding.stickerFrame.visibility = View.GONE
                binding.stageCover.visibility = View.GONE
                binding.otherCover.visibility = View.VISIBLE
                binding.otherCover.loadImage(activityConfig?.rewardUrl)
            }
        }

        // The dialog is dismissed before launching, and the activity check guards the later
        // requireActivity() call, which would throw if the fragment were already detached.
        binding.startButton.setClickListener {
            dismiss()
            if (activity == null) return@setClickListener
            // Without any game ids only the first material's drainage item is used. If it has no
            // drainageVO, tapping start just closes the dialog.
            if (gameIds.isEmpty()) {
                val dj = materialList[0].drainageVO
                if (dj != null) {
                    // The drainage object is tagged with the activity and org ids before it is
                    // handed to DanceController.playDrainage.
                    dj.isChildrenActivity = true
                    dj.childrenActivityId = activityConfig?.activityId
                    dj.childrenOrgId = activityConfig?.id
                    DanceController.playDrainage(dj)
                }
            } else {
                // Despite the variable name, this is a UnityParam rather than an Android Intent.
                // gameID carries every collected id in list order, and gameSuccessIndex carries
                // clockedCount as text, for example "1".
                val intent = UnityParam().apply {
                    gameID = gameIds
                    gameSuccessIndex = clockedCount.toString()
                    token = UserSession.userToken
                    cdn = AppEnvironment.getApiBaseUrl()
                    studentId = UserSession.accountStudentId
                    courseType = "4"
                    activityId = activityConfig?.activityId
                    posterUrl = activityConfig?.checkPoster
                    orgId = activityConfig?.id
                    shareContent = activityConfig?.shareContent
                    shareTitle = activityConfig?.shareTitle
                    // The reward passed to the game uses the same url and count the dialog
                    // displayed.
                    rewards = RewardInfo(activityConfig?.rewardUrl, activityConfig?.rewardCount)
                }
                GameUnityActivity.launch(requireActivity(), intent)
            }
        }
    }

    /**
     * A game cover takes precedence over a drainage cover, and both go through
     * buildOssImageUrl(80). With neither present the row gets an empty url.
     */
    private fun getCoverUrl(materialConfig: MaterialConfig): String {
        val games = materialConfig.gameVO
        val dj = materialConfig.drainageVO
        return when {
            games != null -> games.cover.buildOssImageUrl(80)
            dj != null -> dj.cover.buildOssImageUrl(80)
            else -> ""
        }
    }

    /**
     * Uses the same source order as getCoverUrl, so a row's name and picture always come from the
     * same object. A null name becomes an empty string.
     */
    private fun getDisplayName(materialConfig: MaterialConfig): String {
        val games = materialConfig.gameVO
        val dj = materialConfig.drainageVO
        return when {
            games != null -> games.gameName ?: ""
            dj != null -> dj.drainageName ?: ""
            else -> ""
        }
    }

    /**
     * Uses gameVideoUrl for games and filePath for drainage items. An empty string is returned,
     * not null, when there is nothing to play.
     */
    private fun getVideoUrl(materialConfig: MaterialConfig): String {
        val games = materialConfig.gameVO
        val dj = materialConfig.drainageVO
        return when {
            games != null -> games.gameVideoUrl ?: ""
            dj != null -> dj.filePath ?: ""
            else -> ""
        }
    }

    /**
     * Starts VideoPlayActivity from the current top activity rather than this fragment's host. The
     * one-item url list sits inside a nested Bundle under "bundle_key_start_activity". If there is
     * no top activity, nothing happens, and an empty url is still passed as is.
     */
    private fun playFirstOfTwo(materialList: ArrayList<MaterialConfig>) {
        val bundle = Bundle().apply {
            putStringArrayList("key_video_url_list", arrayListOf(getVideoUrl(materialList[0])))
        }
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity != null) {
            val intent = Intent(topActivity, VideoPlayActivity::class.java)
            intent.putExtra("bundle_key_start_activity", bundle)
            topActivity.startActivity(intent)
        }
    }

    /**
     * Same flow as playFirstOfTwo but for index 1, and is only wired when the list holds exactly
     * two items.
     */
    private fun playSecondOfTwo(materialList: ArrayList<MaterialConfig>) {
        val bundle = Bundle().apply {
            putStringArrayList("key_video_url_list", arrayListOf(getVideoUrl(materialList[1])))
        }
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity != null) {
            val intent = Intent(topActivity, VideoPlayActivity::class.java)
            intent.putExtra("bundle_key_start_activity", bundle)
            topActivity.startActivity(intent)
        }
    }

    /**
     * Plays index 0 and is only wired when the list holds three or more items.
     */
    private fun playFirstOfThree(materialList: ArrayList<MaterialConfig>) {
        val bundle = Bundle().apply {
            putStringArrayList("key_video_url_list", arrayListOf(getVideoUrl(materialList[0])))
        }
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity != null) {
            val intent = Intent(topActivity, VideoPlayActivity::class.java)
            intent.putExtra("bundle_key_start_activity", bundle)
            topActivity.startActivity(intent)
        }
    }

    /**
     * Plays index 1 for the three-or-more layout.
     */
    private fun playSecondOfThree(materialList: ArrayList<MaterialConfig>) {
        val bundle = Bundle().apply {
            putStringArrayList("key_video_url_list", arrayListOf(getVideoUrl(materialList[1])))
        }
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity != null) {
            val intent = Intent(topActivity, VideoPlayActivity::class.java)
            intent.putExtra("bundle_key_start_activity", bundle)
            topActivity.startActivity(intent)
        }
    }

    /**
     * Plays index 2, which is only safe because its listener is set in the branch that checks size
     * >= 3.
     */
    private fun playThirdOfThree(materialList: ArrayList<MaterialConfig>) {
        val bundle = Bundle().apply {
            putStringArrayList("key_video_url_list", arrayListOf(getVideoUrl(materialList[2])))
        }
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity != null) {
            val intent = Intent(topActivity, VideoPlayActivity::class.java)
            intent.putExtra("bundle_key_start_activity", bundle)
            topActivity.startActivity(intent)
        }
    }

    /**
     * Used for the single-material layout and plays index 0 the same way as the other helpers.
     */
    private fun playOnlyVideo(materialList: ArrayList<MaterialConfig>) {
        val bundle = Bundle().apply {
            putStringArrayList("key_video_url_list", arrayListOf(getVideoUrl(materialList[0])))
        }
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity != null) {
            val intent = Intent(topActivity, VideoPlayActivity::class.java)
            intent.putExtra("bundle_key_start_activity", bundle)
            topActivity.startActivity(intent)
        }
    }
}
