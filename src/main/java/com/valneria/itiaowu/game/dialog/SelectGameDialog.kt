/*
 * Shows the games passed in the arguments as a list, highlights one, and on confirm posts the
 * highlighted game on the game-select event before dismissing. The list is read lazily from the
 * "game_list" parcelable argument, using the typed lookup on Android 13 and later. Before the list
 * is submitted, onViewReady finds the row whose id matches the "select_game_id" argument and
 * stores that index in the adapter; if nothing matches, row 0 stays selected. Tapping a row moves
 * the adapter's selectedPosition and rebinds every row, so only that row draws a border.
 */
package com.valneria.itiaowu.game.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.CommonHolder
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.getStringArgument
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.ItemSelectGameBinding
import com.valneria.itiaowu.entity.FunGameInfo
import com.valneria.itiaowu.widget.decoration.LinearItemDecoration
import app.helpers.buildOssImageUrl
import app.helpers.loadImage

/**
 * 功能描述：选择游戏
 */
class SelectGameDialog : BaseDialogFragment(
    layoutRes = R.layout.dialog_select_game,
    themeRes = R.style.common_dialog_style_no_dim_full,
    fullWidth = true
) {
    private val binding by viewBinding(SelectGameBindingFactory())
    private val adapter by lazy { GameAdapter() }
    private val gameList by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList("game_list", FunGameInfo::class.java)
        } else {
            arguments?.getParcelableArrayList<FunGameInfo>("game_list")
        }
    }
    private val selectedGameId by lazy {
        getStringArgument("select_game_id")
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.ivClose.setSafeClickListener { dismiss() }
        binding.rvGame.adapter = adapter
        binding.rvGame.layoutManager = LinearLayoutManager(activity)
        // Gap of 6dp converted to pixels with rounding; for example, density 2.75 gives 6 * 2.75 +
        // 0.5 = 17 px.
        binding.rvGame.addItemDecoration(
            LinearItemDecoration(
                spaceWidth = (6 * getCurrentResources().displayMetrics.density + 0.5f).toInt()
            )
        )

        binding.btnConfirm.setSafeClickListener {
            val game = adapter.selectedGame
            // Posts the item at selectedPosition, which is row 0 unless the argument or a tap
            // changed it.
            LiveEventBus.get<Any>("event_on_game_select").post(game)
            dismiss()
        }

        if (!gameList.isNullOrEmpty()) {
            val size = gameList?.size ?: 0
            // The loop does not stop at the first match, so if ids repeat, the last matching row
            // is selected.
            for (position in 0 until size) {
                val game = gameList!![position]
                if (!selectedGameId.isNullOrEmpty() && selectedGameId == game.id) {
                    adapter.selectedPosition = position
                }
            }
        }
        adapter.submitList(gameList)
    }

    inner class GameAdapter : BaseQuickAdapter<FunGameInfo, CommonHolder<ItemSelectGameBinding>>() {
        /**
         * Set before submitList from the argument and later by taps; onBindViewHolder compares
         * every row against it.
         */
        var selectedPosition = 0
        /**
         * Read at each access, so it follows the current list and position rather than a stored
         * item.
         */
        val selectedGame get() = getItem(selectedPosition)

        @SuppressLint("NotifyDataSetChanged")
        override fun onBindViewHolder(
            holder: CommonHolder<ItemSelectGameBinding>,
            position: Int,
            item: FunGameInfo?
        ) {
            val binding = holder.binding
            binding.ivCover.loadImage(item?.cover.buildOssImageUrl(80))
            binding.tvName.text = item?.gameName
            // The selected row gets a 2dp pink border, and every other row is reset to a
            // transparent zero-width border so that recycled holders lose an old highlight.
            if (position == selectedPosition) {
                binding.clContent.setBorderColor(Color.parseColor("#FFA0A1"))
                binding.clContent.setBorderWidth((2 * getCurrentResources().displayMetrics.density + 0.5f).toInt())
            } else {
                binding.clContent.setBorderColor(Color.TRANSPARENT)
                binding.clContent.setBorderWidth(0)
            }

            // The listener is set again on each bind; absoluteAdapterPosition reads the holder's
            // position at tap time, and notifyDataSetChanged rebinds all rows so the old selection
            // loses its border.
            holder.itemView.setSafeClickListener {
                selectedPosition = holder.absoluteAdapterPosition
                notifyDataSetChanged()
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): CommonHolder<ItemSelectGameBinding> {
            // The parent is passed only for layout parameters; the view is not attached, because
            // RecyclerView adds it itself.
            return CommonHolder(ItemSelectGameBinding.inflate(LayoutInflater.from(context), parent, false))
        }
    }
}
