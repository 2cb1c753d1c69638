package pager

import android.os.Bundle
import com.valneria.itiaowu.ui.home.RankingPagerFragment

/** Gives a ranking page its index as the "position" argument (0: country ranking, otherwise organization ranking). */
fun RankingPagerFragment.withPosition(position: Int) = apply { arguments = Bundle().apply { putInt("position", position) } }
