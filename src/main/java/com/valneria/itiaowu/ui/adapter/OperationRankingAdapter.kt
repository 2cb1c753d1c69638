/*
 * Binds each RankingRecord to a leaderboard row showing name, rank, score and avatar. The
 * logged-in student's row, matched by comparing UserSession's accountStudentId with the record id,
 * gets white text and its own background. Ranks 1 to 3 also get an avatar frame and a medal that
 * takes the place of the rank number.
 */
package com.valneria.itiaowu.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.chad.library.adapter4.BaseQuickAdapter
import com.valneria.itiaowu.R
import com.valneria.itiaowu.databinding.ItemOperationRankingBinding
import com.valneria.itiaowu.entity.RankingRecord
import app.helpers.loadImage
import app.user.UserSession

class OperationRankingAdapter : BaseQuickAdapter<RankingRecord, OperationRankingHolder>() {

    public override fun onBindViewHolder(
        holder: OperationRankingHolder,
        position: Int,
        item: RankingRecord?
    ) { 
        item?.let {
            holder.binding.run { 
                username.text = it.userName

                // Both branches set the text colors and the background, so a recycled row that
                // last showed the current user's entry is reset.
                if (UserSession.instance.accountStudentId == it.id) {
                    username.setTextColor(Color.WHITE)
                    index.setTextColor(Color.WHITE)
                    contentLayout.setBackgroundResource(R.drawable.ic_operation_ranking_item_mine_bg)
                } else { 
                    // 设置为默认值
                    username.setTextColor(Color.parseColor("#995f5f"))
                    index.setTextColor(Color.parseColor("#874141"))
                    contentLayout.setBackgroundResource(R.drawable.gradient_ffffff_ff8e8e_corner_25dp_bg)
                }

                // ranking is a string used both as the shown text and, compared against "1", "2"
                // and "3", to pick the frame and medal images.
                index.text = it.ranking
                points.text = it.score
                userAvatar.loadImage(it.picture)
                val ranking = it.ranking
                // Ranks other than 1 to 3 pass 0, so no frame resource is set for them.
                avatarBox.setImageResource(
                    when (ranking) {
                        "1" -> R.drawable.ic_dialog_ranking_one
                        "2" -> R.drawable.ic_dialog_ranking_two
                        "3" -> R.drawable.ic_dialog_ranking_three
                        else -> 0
                    }
                )

                // For the top three, the rank text is made invisible while still taking its space,
                // since the medal shows the rank. Every other rank makes it visible again, so
                // recycled rows are restored.
                medal.setImageResource(
                    when (ranking) {
                        "1" -> {
                            index.isInvisible = true
                            R.drawable.ic_operation_ranking_item_one
                        }
                        "2" -> {
                            index.isInvisible = true
                            R.drawable.ic_operation_ranking_item_two
                        }
                        "3" -> {
                            index.isInvisible = true
                            R.drawable.ic_operation_ranking_item_three
                        }
                        else -> {
                            index.isVisible = true
                            0
                        }
                    }
                )
            }
        }
    }

    public override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): OperationRankingHolder { 
        return OperationRankingHolder(
            ItemOperationRankingBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }
}
