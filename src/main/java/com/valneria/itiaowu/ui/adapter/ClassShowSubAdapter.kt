/*
 * Shows up to nine media thumbnails for one item in a grid that sizes its cells to the total
 * shown, and opens a dialog over the full list on tap. setOssList must be called first: it stores
 * the whole list in ossList, keeps its first nine entries in visibleList for getItemCount, and
 * records how many were dropped in overflowCount. onBindViewHolder then reads ossList by position,
 * which is within range because visibleList is a prefix of it. A "+N" badge on the ninth cell
 * shows the overflow count, and video files get the play icon and their cover image instead of a
 * resized file thumbnail.
 */
package com.valneria.itiaowu.ui.adapter

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.helpers.buildOssResizeUrl as buildThumbnailUrl
import app.helpers.loadImageWithFlag
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as onSingleClick
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity
import com.valneria.itiaowu.databinding.ItemClassShowSubBinding
import com.valneria.itiaowu.entity.OssInfo
import com.valneria.itiaowu.ui.dialog.ClassShowItemDialog
import java.util.Locale

class ClassShowSubAdapter : RecyclerView.Adapter<ClassShowSubHolder>() {
    /**
     * Width of the grid area in pixels, from 170dp rounded to the nearest pixel; the cell widths
     * below are derived from it.
     */
    private val containerWidth = (170 * getCurrentResources().displayMetrics.density + 0.5f).toInt()
    /**
     * Square pixel size (166dp) requested from buildThumbnailUrl for image thumbnails, independent
     * of the cell size actually laid out.
     */
    private val coverSize = (166 * getCurrentResources().displayMetrics.density + 0.5f).toInt()
    /**
     * Lower-case extensions with the leading dot, compared against the result of extractExtension,
     * which also keeps the dot.
     */
    private val videoExtensions = arrayListOf(".mp4", ".m4v", ".avi", ".3gp", ".mov", ".flv", ".mkv")
    private var ossList: ArrayList<OssInfo> = arrayListOf()
    /**
     * Number of entries beyond the first nine, e.g. 12 entries gives 3; zero when nine or fewer.
     */
    private var overflowCount = 0
    private var visibleList: MutableList<OssInfo> = arrayListOf()

    override fun onBindViewHolder(holder: ClassShowSubHolder, position: Int) {
        val ossInfo = ossList[position]
        val image = ossInfo.cover
        val path = ossInfo.filePath
        val totalCount = itemCount
        val density = getCurrentResources().displayMetrics.density

        // Column count follows the visible count: at density 2, containerWidth is 340px and
        // spacing is 16px, so five or more items give (340-16)/3 = 108px, two to four give 162px,
        // and a single item gives 340-8 = 332px.
        val width = when {
            totalCount > 4 -> {
                // 3列：扣除8dp间距
                val spacing = (8 * density + 0.5f).toInt()
                (containerWidth - spacing) / 3f
            }

            totalCount > 1 -> {
                // 2列：扣除8dp间距
                val spacing = (8 * density + 0.5f).toInt()
                (containerWidth - spacing) / 2f
            }

            else -> {
                // 1列：扣除4dp
                containerWidth - (4 * density + 0.5f).toInt()
            }
        }

        // Height is set equal to width so every cell is square.
        holder.itemView.layoutParams.width = width.toInt()
        holder.itemView.layoutParams.height = width.toInt()

        // The badge goes only on the last visible cell (index 8) and only when entries were
        // dropped; e.g. 12 entries shows "+3" there.
        if (ossList.size > 9 && position == 8) {
            holder.binding.tvNum.visibility = View.VISIBLE
            holder.binding.tvNum.text = "+$overflowCount"
        } else {
            holder.binding.tvNum.visibility = View.GONE
        }

        // A path with no dot makes extractExtension return an empty string, which is never in
        // videoExtensions, so the entry is treated as an image.
        val suffix = extractExtension(path.orEmpty()).lowercase(Locale.getDefault())
        val isVideo = suffix in videoExtensions
        if (isVideo) {
            holder.binding.ivCover.loadImageWithFlag(image)
        } else {
            holder.binding.ivCover.loadImageWithFlag(path?.buildThumbnailUrl(coverSize, coverSize))
        }

        holder.binding.ivVideoPlay.visibility = if (isVideo) View.VISIBLE else View.GONE

        // The dialog gets the full ossList, including entries beyond the ninth, with the tapped
        // index so it opens on that item.
        holder.itemView.onSingleClick {
            val dialog = ClassShowItemDialog()
            val bundle = Bundle()

            bundle.putParcelableArrayList("oss_list", ossList)
            bundle.putInt("cur_position", position)
            dialog.arguments = bundle
            showDialogOnTopActivity(dialog)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassShowSubHolder {
        val binding =
            ItemClassShowSubBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ClassShowSubHolder(binding)
    }

    /**
     * 解析文件后缀
     *
     * @param fileName 文件名称/文件地址
     * @return [String] 文件后缀名
     */
    private fun extractExtension(fileName: String): String =
        runCatching {
            // lastIndexOf returns -1 when there is no dot, and substring(-1) then throws;
            // runCatching logs it and getOrElse yields "".
            fileName.substring(fileName.lastIndexOf("."))
        }.onFailure { e ->
            e.logError("OssUtil", "后缀获取异常")
        }.getOrElse {
            ""
        }

    @SuppressLint("NotifyDataSetChanged")
    fun setOssList(list: ArrayList<OssInfo>) {
        // Clears the old list before ossList is replaced; in the overflow branch visibleList is
        // reassigned to a new copy of the first nine entries.
        visibleList.clear()
        ossList = list
        // 计算溢出数量
        val itemSize = ossList.size
        if (itemSize > 9) {
            overflowCount = itemSize - 9
            visibleList = ossList.subList(0, 9).toMutableList()
        } else {
            overflowCount = 0
            visibleList.addAll(ossList)
        }
        // Rebinds all cells because the column width depends on the total count, which changes
        // every cell.
        notifyDataSetChanged()
    }

    override fun getItemCount() = visibleList.size
}
