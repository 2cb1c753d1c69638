/*
 * Month calendar for picking an exercise day. It fetches one month of day entries through
 * MakePlanViewModel and shows them in a seven-column grid, and tapping an in-month day posts that
 * day on the event bus and closes the screen. targetMonth is the month requested and currentMonth
 * is the month last shown; the previous and next buttons step from currentMonth. leftMonths lets
 * the observer drop replies for months the user has already moved away from.
 */
package com.valneria.itiaowu.ui.home.exercise

import com.gyf.immersionbar.ktx.statusBarHeight
import android.annotation.SuppressLint
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ktx.statusBarHeight
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.formatLocalDate
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.getStartStringExtra
import com.valneria.itiaowu.common.functions.setStatusBarStyle as initStatusBar
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setOnSingleClickListener
import com.valneria.itiaowu.databinding.ActivityMonthPlanBinding
import com.valneria.itiaowu.ui.adapter.MonthDayAdapter
import com.valneria.itiaowu.ui.viewmodel.MakePlanViewModel
import com.valneria.itiaowu.widget.decoration.GridItemDecoration
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class MonthPlanActivity : BaseActivity<ActivityMonthPlanBinding>() {

    override fun createBinding() = binding


    private val binding: ActivityMonthPlanBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityMonthPlanBinding.inflate(layoutInflater)
    }

    private val viewModel: MakePlanViewModel by viewModels()
    val adapter: MonthDayAdapter by lazy { MonthDayAdapter() }
    val curDate by lazy {
        // Today's date, formatted, is passed as the default. Whatever value is used must match
        // yyyy-MM-dd, or LocalDate.parse in initData throws DateTimeParseException.
        getStartStringExtra("cur_date", LocalDate.now().formatLocalDate())
    }
    private var currentMonth = LocalDate.now()
    private var targetMonth = LocalDate.now()
    /** "yyyy-MM" of months asked for and left before their reply came; such late replies are dropped. */
    private val leftMonths = mutableSetOf<String>()

    /**
     * On tablets the screen is landscape and not full screen; on other devices it is full screen.
     */
    override fun isFullScreen(): Boolean = !this.isTablet()

    override fun isLandscape(): Boolean = this.isTablet()

    @SuppressLint("SetTextI18n")
    override fun initData() {
        binding.loadingView.showLoading()
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        targetMonth = LocalDate.parse(curDate, formatter)
        viewModel.fetchMonthPlans(
            targetMonth.year.toString(),
            targetMonth.monthValue.toString()
        )
    }

    override fun initView() {
        initStatusBar()

        binding.spaceStatusBar.layoutParams.width = statusBarHeight

        binding.ivBack.setOnSingleClickListener { finish() }

        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let {
                // Days that pad the grid from neighbouring months are ignored.
                if (!it.isOtherMonthDay) {
                    LiveEventBus.get<Any>("event_change_exercise_date").post(it)
                    finish()
                }
            }
        }
        // Spacing is rounded from dp to px. At density 3, 6 dp gives 18.5 and becomes 18 px
        // between columns, and 3 dp gives 9.5 and becomes 9 px between rows.
        binding.rvDay.apply {
            layoutManager = GridLayoutManager(this@MonthPlanActivity, 7)
            adapter = this@MonthPlanActivity.adapter
            // dp 转 px
            addItemDecoration(
                GridItemDecoration(
                    columnSpacing = (6 * getCurrentResources().displayMetrics.density + 0.5f).toInt(),
                    rowSpacing = (3 * getCurrentResources().displayMetrics.density + 0.5f).toInt()
                )
            )
        }
        binding.ivPreMonth.setOnSingleClickListener {
            binding.loadingView.showLoading()
            // The step is taken from the shown month; a late reply for a month left since is
            // dropped.
            leftMonths += targetMonth.toString().take(7)
            // LocalDate.toString is ISO, so take(7) gives the yyyy-MM key. The month being left is
            // marked and the new target unmarked, so returning to a month accepts its reply again.
            // With May shown, tapping previous twice before a reply arrives requests April both
            // times.
            targetMonth = currentMonth.minusMonths(1)
            leftMonths -= targetMonth.toString().take(7)
            viewModel.fetchMonthPlans(
                targetMonth.year.toString(),
                targetMonth.monthValue.toString()
            )
        }
        binding.ivNextMonth.setOnSingleClickListener {
            binding.loadingView.showLoading()
            leftMonths += targetMonth.toString().take(7)
            targetMonth = currentMonth.plusMonths(1)
            leftMonths -= targetMonth.toString().take(7)
            viewModel.fetchMonthPlans(
                targetMonth.year.toString(),
                targetMonth.monthValue.toString()
            )
        }
        // Retry asks again for targetMonth, the month last requested.
        binding.loadingView.setOnRetryListener {
            viewModel.fetchMonthPlans(
                targetMonth.year.toString(),
                targetMonth.monthValue.toString()
            )
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initListener() {
        viewModel.getMonthPlansLiveData().observe(this) { list ->
            val replyMonth = list.firstOrNull { !it.isOtherMonthDay }?.submitDate?.take(7)
            if (replyMonth != null && replyMonth in leftMonths) return@observe
            binding.loadingView.setViewVisible()
            // Only an accepted reply moves currentMonth, so the header and the base for previous
            // and next follow what is on screen.
            currentMonth = targetMonth
            binding.tvYear.text = currentMonth.year.toString()
            binding.tvMonth.text = "${currentMonth.monthValue}月"
            adapter.submitList(list)
        }
        // Any error switches the loading view to its error state, whichever month it belongs to.
        viewModel.getErrorLiveData().observe(this) {
            binding.loadingView.showError()
        }
    }

}
