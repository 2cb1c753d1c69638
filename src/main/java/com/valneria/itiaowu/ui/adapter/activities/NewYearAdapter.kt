/*
 * Binds each ChanceVideo of a New Year activity into an item card whose panels and tap action
 * depend on the video's state: not activated, activated but not yet compounded, or compounded.
 * onCreateViewHolder inflates ItemNewYearBinding into a NewYearHolder, and onBindViewHolder picks
 * the visible panels and the click action. A tap leads to one of three companion helpers: a toast
 * for inactive items, the share dialog for finished items, or the compound screen. Before opening
 * that screen, DanceController is given a NewYearManager built from the video's position and this
 * adapter's activityInfo.
 */
package com.valneria.itiaowu.ui.adapter.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dance.playback.DanceController
import app.helpers.loadImage
import app.helpers.buildOssImageUrl as resizeUrl
import app.helpers.showDefaultToast
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as clickWithDebounce
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity as showDialog
import com.valneria.itiaowu.databinding.ItemNewYearBinding
import com.valneria.itiaowu.entity.ActivityInfo
import com.valneria.itiaowu.entity.ChanceVideo
import com.valneria.itiaowu.ui.dialog.NewYearShareDialog
import com.valneria.itiaowu.ui.home.activities.NewYearCompoundActivity
import com.valneria.itiaowu.utils.NewYearManager

/**
 * activityInfo may be null; it is only forwarded to NewYearManager.init when the compound screen
 * is opened.
 */
class NewYearAdapter(val activityInfo: ActivityInfo?) :
BaseQuickAdapter<ChanceVideo, NewYearHolder>(){

    companion object{
        /**
         * The manager is set before the activity is started. A null position becomes 0. With no
         * top activity the manager is still set, but no screen opens.
         */
        private fun openCompoundActivity(adapter: NewYearAdapter, video: ChanceVideo) {
            //设置视频所在位置
            DanceController.setNewYearManager(NewYearManager.init(video.position ?: 0,adapter.activityInfo))
            //打开制作界面
            val topActivity = ActivityUtils.getTopActivity()
            topActivity?.startActivity(Intent(topActivity,NewYearCompoundActivity::class.java))
        }

        /**
         * The dialog receives the whole item as a Parcelable under the key chance_video and is
         * shown non-cancelable.
         */
        private fun showShareDialog(item: ChanceVideo) {
            val shareDialog = NewYearShareDialog()
            val bundle = Bundle()
            bundle.putParcelable("chance_video",item)
            shareDialog.arguments = bundle
            showDialog(shareDialog, cancelable = false)
        }

        private fun showGetChanceTip() {
            showDefaultToast("请点击获取制作机会按钮，来获取更多制作机会")
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): NewYearHolder {
        val binding =
            ItemNewYearBinding.inflate(LayoutInflater.from(context), parent, false)
        return NewYearHolder(binding)
    }

    override fun onBindViewHolder(
        holder: NewYearHolder,
        position: Int,
        item: ChanceVideo?
    ) {
        // A null item leaves the holder exactly as its last bind left it.
        if (item != null) {
            if(item.isActivated()){
                // Holders are recycled, so every panel is first reset to GONE and then only the
                // panels for this state are shown.
                holder.binding.inactivated.visibility = View.GONE
                holder.binding.videoInfoLayout.visibility = View.VISIBLE
                holder.binding.addLayout.visibility = View.GONE
                holder.binding.videoPlayLayout.visibility = View.GONE
                holder.binding.notCompoundLayout.visibility = View.GONE
                holder.binding.foreground.visibility = View.GONE
                if(item.isCompound()){
                    //已制作
                    holder.binding.foreground.visibility = View.VISIBLE
                    holder.binding.videoPlayLayout.visibility = View.VISIBLE
                    // The remote cover URL goes through resizeUrl with 80 before it is loaded.
                    holder.binding.videoCover.loadImage(item.cover?.resizeUrl(80))
                    //分享
                    holder.itemView.clickWithDebounce{ showShareDialog(item) }
                }else{
                    //未制作/制作中
                    if(item.isCoverExist()){
                        // The preview source is chosen in order: cover, then dance video, then
                        // blessing. For example, an item with no cover but an existing dance video
                        // shows getDancePath(). With none of the three, the add panel and the
                        // foreground are shown instead.
                        holder.binding.foreground.visibility = View.GONE
                        holder.binding.notCompoundLayout.visibility = View.VISIBLE
                        holder.binding.compoundCover.loadImage(item.getCoverPath(), isFade = false)
                    }else if(item.isDanceVideoExist()){
                        holder.binding.foreground.visibility = View.GONE
                        holder.binding.notCompoundLayout.visibility = View.VISIBLE
                        holder.binding.compoundCover.loadImage(item.getDancePath(), isFade = false)
                    }else if(item.isBlessingExist()){
                        holder.binding.foreground.visibility = View.GONE
                        holder.binding.notCompoundLayout.visibility = View.VISIBLE
                        holder.binding.compoundCover.loadImage(item.getBlessingPath(), isFade = false)
                    }else{
                        holder.binding.foreground.visibility = View.VISIBLE
                        holder.binding.addLayout.visibility = View.VISIBLE
                    }
                    //开始制作
                    holder.itemView.clickWithDebounce{
                        // Both the in-progress case and the empty case open the compound screen.
                        // This adapter is passed so that its activityInfo goes into the manager.
                        openCompoundActivity(this,item)
                    }
                }
            }else{
                // Inactive items show the inactivated view, and a tap only shows a toast.
                holder.binding.inactivated.visibility = View.VISIBLE
                holder.binding.videoInfoLayout.visibility = View.GONE
                //未激活,点击出现提示，需要激活制作机会
                holder.itemView.clickWithDebounce {
                    showGetChanceTip()
                }
            }
        }
    }
}
