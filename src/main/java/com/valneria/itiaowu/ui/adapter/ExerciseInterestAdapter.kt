/*
 * Binds a mixed feed of recommendations into one shared row layout and sends each tap to the
 * matching screen or action. Each entry is a course exercise, game, drainage entry or dance.
 * onBindViewHolder picks a bind helper from the type code together with the presence of its
 * payload. Each helper sets the name and a resized cover and installs a debounced click. The click
 * targets live in the companion object, so they can be called without an adapter instance. Those
 * that navigate start an activity from the current top activity and pass their arguments in a
 * Bundle under the "bundle_key_start_activity" extra.
 */
package com.valneria.itiaowu.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.helpers.buildOssResizeUrl as buildImageUrlModel
import app.helpers.loadImageWithFlag
import app.helpers.showDefaultToast
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.common.CommonHolder
import com.valneria.itiaowu.common.functions.getCurrentResources as appResources
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClick
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity as showDialog
import com.valneria.itiaowu.databinding.ItemExerciseInterestBinding
import com.valneria.itiaowu.entity.CourseRecommendInfo
import com.valneria.itiaowu.entity.DanceInfo
import com.valneria.itiaowu.entity.DrainageRecord
import com.valneria.itiaowu.entity.FunGameInfo
import com.valneria.itiaowu.entity.OrgCourseRecord
import com.valneria.itiaowu.game.GameEntranceActivity
import com.valneria.itiaowu.ui.dance.DrainageIntroduceActivity
import com.valneria.itiaowu.ui.dance.OrgExerciseDetailActivity
import com.valneria.itiaowu.ui.dialog.BuyGameDialog

class ExerciseInterestAdapter :
    BaseQuickAdapter<CourseRecommendInfo, CommonHolder<ItemExerciseInterestBinding>>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): CommonHolder<ItemExerciseInterestBinding> {
        val itemLayoutBinding = ItemExerciseInterestBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return CommonHolder(itemLayoutBinding)
    }

    override fun onBindViewHolder(
        holder: CommonHolder<ItemExerciseInterestBinding>,
        position: Int,
        item: CourseRecommendInfo?
    ) {
        // A null item returns before anything is set, so a recycled row keeps whatever it showed
        // before.
        if (item == null) return
        holder.binding.typeName.text = item.typeName
        // The type code and its matching payload must both be present. Otherwise the type name
        // is rebound and the cover, name and click are cleared.
        if (item.courseExercise != null && item.type == "4") {
            bindCourseItem(holder, item.courseExercise!!)
        } else if (item.gameVO != null && item.type == "1") {
            bindGameItem(holder, item.gameVO!!)
        } else if (item.drainageVO != null && item.type == "2") {
            bindDrainageItem(holder, item.drainageVO!!)
        } else if (item.studentDanceDetailVO != null && item.type == "3") {
            bindDanceItem(holder, item.studentDanceDetailVO!!)
        } else {
            holder.binding.name.text = ""
            holder.binding.cover.setImageDrawable(null)
            holder.itemView.setOnClickListener(null)
        }
    }

    //绑定游戏item
    @SuppressLint("SetTextI18n")
    private fun bindGameItem(
        holder: CommonHolder<ItemExerciseInterestBinding>,
        game: FunGameInfo
    ) {
        val showVip = game.isShowVip == "1" //是否为vip游戏
        val source = game.source == "1"
        val isHave = game.isHave == "1"     //是否拥有
        // A purchase is needed only when the game is not VIP, its source is not "1" and it is not
        // owned. For example, isShowVip "0", source "0" and isHave "1" give false, so a tap opens
        // the game directly.
        val needBuy = !showVip && !source && !isHave
        // The name reads as a bold itemName, a middle dot, then gameName in normal style. A null
        // gameName leaves only the prefix and the dot.
        SpanUtils.with(holder.binding.name)
            .append(game.itemName + "·")
            .setBold()
            .append(game.gameName ?: "")
            .setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            .create()
        //宽高dp转px
        holder.binding.cover.loadImageWithFlag(
            game.cover.buildImageUrlModel(
                (144 * appResources().displayMetrics.density + 0.5f).toInt(),
                (98 * appResources().displayMetrics.density + 0.5f).toInt()
            )
        )
        // needBuy is fixed when the row is bound, so a later ownership change only alters the tap
        // result after the row is bound again.
        holder.itemView.setSafeClick { openGameOrBuy(needBuy, game) }
    }

    //绑定课程item
    private fun bindCourseItem(
        holder: CommonHolder<ItemExerciseInterestBinding>,
        courseExercise: OrgCourseRecord
    ) {
        // Like the other helpers, this requests the cover at 144×98 dp converted to pixels with
        // rounding. At density 3 that is 144*3+0.5 = 432.5, giving 432, by 98*3+0.5 = 294.5,
        // giving 294.
        val binding = holder.binding
        //宽高dp转px
        binding.cover.loadImageWithFlag(
            courseExercise.courseCoverUrl.buildImageUrlModel(
                (144 * appResources().displayMetrics.density + 0.5f).toInt(),
                (98 * appResources().displayMetrics.density + 0.5f).toInt()
            )
        )
        binding.name.text = courseExercise.courseName
        holder.itemView.setSafeClick { openCourseExercise(courseExercise) }
    }

    //绑定引流item
    private fun bindDrainageItem(
        holder: CommonHolder<ItemExerciseInterestBinding>,
        drainage: DrainageRecord
    ) {
        holder.binding.name.text = drainage.drainageName
        //宽高dp转px
        holder.binding.cover.loadImageWithFlag(
            drainage.cover.buildImageUrlModel(
                (144 * appResources().displayMetrics.density + 0.5f).toInt(),
                (98 * appResources().displayMetrics.density + 0.5f).toInt()
            )
        )
        holder.itemView.setSafeClick { openDrainageIntroduce(drainage) }
    }

    //绑定舞蹈item
    @SuppressLint("SetTextI18n")
    private fun bindDanceItem(
        holder: CommonHolder<ItemExerciseInterestBinding>,
        danceInfo: DanceInfo
    ) {
        val binding = holder.binding
        //宽高dp转px
        binding.cover.loadImageWithFlag(
            danceInfo.cover.buildImageUrlModel(
                (144 * appResources().displayMetrics.density + 0.5f).toInt(),
                (98 * appResources().displayMetrics.density + 0.5f).toInt()
            )
        )
        binding.name.text = danceInfo.danceName
        holder.itemView.setSafeClick { postDanceEvent(danceInfo) }
    }

    companion object {

        //去游戏或购买
        fun openGameOrBuy(needBuy: Boolean, info: FunGameInfo) {
            // When a purchase is needed, only the buy dialog is shown and no screen starts.
            // Otherwise the game screen receives the game info and entry type "7".
            if (needBuy) showDialog(BuyGameDialog.newInstance(info))
            else {
                val bundle = Bundle()
                bundle.putParcelable("key_game_info", info)
                bundle.putString("key_enter_type", "7")
                val activity = ActivityUtils.getTopActivity()
                // If no activity is on top, the tap does nothing.
                if (activity != null) {
                    val intent = Intent(activity, GameEntranceActivity::class.java)
                    intent.putExtra("bundle_key_start_activity", bundle)
                    activity.startActivity(intent)
                }
            }
        }

        //去课程练习
        fun openCourseExercise(courseExercise: OrgCourseRecord) {
            // A null exerciseCount counts as zero, so the detail screen opens only when the course
            // has at least one exercise. Otherwise the user only sees a toast.
            if ((courseExercise.exerciseCount ?: 0) > 0) {
                val bundle = Bundle()
                bundle.putString("course_id", courseExercise.courseId)
                bundle.putString("course_name", courseExercise.courseName)
                val activity = ActivityUtils.getTopActivity()
                if (activity != null) {
                    val intent = Intent(activity, OrgExerciseDetailActivity::class.java)
                    intent.putExtra("bundle_key_start_activity", bundle)
                    activity.startActivity(intent)
                }
            } else {
                showDefaultToast("课程内还没有练习哦～")
            }
        }

        //去引流介绍
        fun openDrainageIntroduce(drainage: DrainageRecord) {
            val bundle = Bundle()
            bundle.putParcelable("drainage_record", drainage)
            // The drainage record travels as a Parcelable with the same entry type "7" that the
            // game path uses.
            bundle.putString("key_enter_type", "7")
            val activity = ActivityUtils.getTopActivity()
            if (activity != null) {
                val intent = Intent(activity, DrainageIntroduceActivity::class.java)
                intent.putExtra("bundle_key_start_activity", bundle)
                activity.startActivity(intent)
            }
        }

        //去舞蹈
        fun postDanceEvent(info: DanceInfo) {
            // No screen starts here; navigation is left to whatever observes the
            // "event_go_dance_exercise" key.
            LiveEventBus.get<DanceInfo>("event_go_dance_exercise").post(info)
        }
    }
}
