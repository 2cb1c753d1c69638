package practice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.valneria.itiaowu.entity.FunGameInfo
import com.valneria.itiaowu.entity.PlanInfo
import com.valneria.itiaowu.ui.dance.DownloadResActivity

/**
 * The personal plan being run: its exercises one after another (a done one has state 2), then its game.
 */
object ExerciseType {
    var plans = arrayListOf<PlanInfo>()
    private var game: PlanInfo? = null
    private var index = 0

    fun planList() = plans

    fun currentPlan() = plans.getOrNull(index)

    fun markCurrentDone() {
        currentPlan()?.state = 2
    }

    fun isAllDone() = plans.all { it.state == 2 }

    /** Moves to the next exercise not yet done. */
    fun advance() {
        index = plans.indexOfFirst { it.state != 2 }.coerceAtLeast(0)
    }

    fun isGameDone() = game?.let { it.state == 2 } ?: true

    /** The plan's game, carrying the plan id so the game's result counts for the plan. */
    fun currentGame(): FunGameInfo? = game?.gameVO?.apply { if (planId == null) planId = game?.planId }

    /** Takes the day's plan list and downloads the exercises' videos and sounds; the exercises start when they are in. */
    fun startExercise(list: ArrayList<PlanInfo>, activity: Activity) {
        plans = list.filterTo(arrayListOf()) { it.gameVO == null }
        plans.forEachIndexed { i, plan -> plan.curExerciseIndex = i }
        game = list.firstOrNull { it.gameVO != null }
        advance()
        activity.startActivity(Intent(activity, DownloadResActivity::class.java)
            .putExtra("bundle_key_start_activity", Bundle().apply { putBoolean("key_my_exercise", true) }))
    }

    fun release() {
        plans = arrayListOf()
        game = null
        index = 0
    }
}
