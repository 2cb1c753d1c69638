/*
 * Shows a sticker category as an image-only tab title for a MagicIndicator navigator. setData
 * picks a remote thumbnail or a local drawable based on the category's state.
 */
package com.valneria.itiaowu.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.databinding.ViewStickerIndicatorTitleBinding
import com.valneria.itiaowu.entity.StickerType
import app.helpers.loadImage
import app.helpers.buildOssResizeUrl as toThumbnailUrl
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * The four IPagerTitleView callbacks are left empty, so this view reacts only to setData.
 */
class StickerIndicatorTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), IPagerTitleView {


    private var binding: ViewStickerIndicatorTitleBinding? = null
    private var stickerType: StickerType? = null

    /**
     * Thumbnail edge in pixels, 32 dp rounded, for example 96 px at density 3.0.
     */
    private val iconSize =
        (32 * getCurrentResources().displayMetrics.density + 0.5f).toInt()


    init {
        binding = ViewStickerIndicatorTitleBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding!!.root)
    }

    fun setData(stickerType: StickerType) {
        this.stickerType = stickerType

        // Any state other than these four leaves the previously shown image in place.
        when(stickerType.state) {
            "1", "2" -> {
                // Requests an iconSize × iconSize thumbnail with a rectangle placeholder for
                // loading and errors; a null content passes null to loadImage.
                binding!!.ivStickerTypeTitle.loadImage(stickerType.content?.toThumbnailUrl(iconSize, iconSize),
                    placeholderId = R.drawable.ic_img_placeholder_rect,
                    errorId = R.drawable.ic_img_placeholder_rect)
            }
            "8888" -> {
                binding!!.ivStickerTypeTitle.setImageResource(R.drawable.ic_sticker_mine)
            }
            "9999" -> {
                binding!!.ivStickerTypeTitle.setImageResource(R.drawable.ic_sticker_recent_use)
            }
        }
    }

    override fun onSelected(position: Int, total: Int) {

    }

    override fun onLeave(position: Int, total: Int, percent: Float, forward: Boolean) {

    }

    override fun onDeselected(position: Int, total: Int) {
    }

    override fun onEnter(position: Int, total: Int, percent: Float, forward: Boolean) {

    }
}
