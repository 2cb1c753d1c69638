/*
 * Renders one reward cell from an ActivityConfigOrg, picking a bean, sticker or gift presentation
 * by rewardType and showing the level name. setOnSelect separately toggles a highlight background,
 * independent of the data.
 */
package com.valneria.itiaowu.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.valneria.itiaowu.R
import com.valneria.itiaowu.databinding.LayoutLuckyDrawItemBinding
import com.valneria.itiaowu.entity.ActivityConfigOrg
import app.helpers.loadImage

class LuckyDrawItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private lateinit var binding: LayoutLuckyDrawItemBinding

    init {
        binding =
            LayoutLuckyDrawItemBinding.inflate(LayoutInflater.from(context), this, false).apply {
                addView(root)
            }
    }

    @SuppressLint("SetTextI18n")
    fun setData( item: ActivityConfigOrg) {
        // All three presentations are hidden first, so a reused view never keeps the one from a
        // previous item.
        binding.ivGift.isVisible = false
        binding.groupBean.isVisible = false
        binding.flSticker.isVisible = false

        // Type "1" shows the bean group with a count, so rewardCount 5 gives "X5". Type "2" shows
        // the sticker. Any other value falls to the gift image, the only one loaded without null
        // placeholder and error arguments.
        when (item.rewardType) {
            "1" -> {
                binding.groupBean.isVisible = true
                binding.ivBean.loadImage(item.rewardUrl, placeholderId = null, errorId = null)
                binding.tvBeanCount.text = "X" + item.rewardCount
            }

            "2" -> {
                binding.flSticker.isVisible = true
                binding.ivSticker.loadImage(item.rewardUrl, placeholderId = null, errorId = null)
            }

            else -> {
                binding.ivGift.isVisible = true
                binding.ivGift.loadImage(item.rewardUrl)
            }
        }
        binding.tvLevel.text = item.rewardLevelName
    }

    fun setOnSelect (isOn: Boolean){
        // Passing 0 as the resource clears the background, so an unselected cell has no highlight.
        binding.clRoot.setBackgroundResource(if(isOn) R.drawable.ic_lucky_draw_starting_bg else 0)
    }


}
