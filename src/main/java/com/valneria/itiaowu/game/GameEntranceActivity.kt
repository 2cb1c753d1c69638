/*
 * Shows one FunGameInfo taken from the start intent and wires its buttons. Solo play goes straight
 * to GameUnityActivity. Multiplayer first passes checkLoginAndRun and then opens CreateRoomDialog.
 * Rules and ranking pass the same info on as arguments or extras. Every read here works even when
 * no game arrived.
 */
package com.valneria.itiaowu.game

import android.content.Intent
import android.os.Bundle
import app.helpers.loadImage
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.checkLoginAndRun
import com.valneria.itiaowu.common.functions.getStartParcelableExtra
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.common.functions.showDialogFragment
import com.valneria.itiaowu.databinding.ActivityGameEntranceBinding
import com.valneria.itiaowu.entity.FunGameInfo
import com.valneria.itiaowu.game.dialog.CreateRoomDialog
import com.valneria.itiaowu.ui.dialog.GameRuleDialog

/**
 * A game's page: cover, targets, ages and difficulty; play alone, open a room, read the rules or see the ranking.
 */
class GameEntranceActivity : BaseActivity<ActivityGameEntranceBinding>() {

    /**
     * createBinding and initView share this one lazy instance, so the views set up here are the
     * ones that createBinding returns.
     */
    private val binding by lazy { ActivityGameEntranceBinding.inflate(layoutInflater) }
    private val game by lazy { getStartParcelableExtra<FunGameInfo>("key_game_info") }

    override fun createBinding() = binding

    override fun initView() {
        val info = game
        binding.ivBack.setDebouncedClickListener { finish() }
        binding.tvTitle.text = info?.gameName
        // The list is joined with a middle dot, e.g. ["A","B"] gives "A·B"; the single gameTarget
        // is used only when the list itself is null.
        binding.tvTarget.text = info?.gameTargetList?.joinToString("·") ?: info?.gameTarget
        // Missing bounds print as 0, e.g. ageStart 3 with no ageEnd gives "3-0" followed by the
        // age suffix.
        binding.tvActionAge.text = "${info?.ageStart ?: "0"}-${info?.ageEnd ?: "0"}岁"
        binding.tvDifficult.text = info?.gameDifficulty ?: "1"
        binding.ivVideoCover.loadImage(info?.gameVideoUrlCover ?: info?.cover)
        binding.btnStart.setDebouncedClickListener { GameUnityActivity.start(this, info?.id ?: "", planId = info?.planId) }
        binding.btnMultiPlayer.setDebouncedClickListener { checkLoginAndRun { showDialogFragment(CreateRoomDialog()) } }
        binding.btnRule.setDebouncedClickListener {
            showDialogFragment(GameRuleDialog().apply { arguments = Bundle().apply { putString("rule", info?.gameRules) } })
        }
        binding.ivRank.setDebouncedClickListener {
            startActivity(Intent(this, GameRankActivity::class.java)
                .putExtra("bundle_key_start_activity", Bundle().apply { putParcelable("game_info", info) }))
        }
    }
}
