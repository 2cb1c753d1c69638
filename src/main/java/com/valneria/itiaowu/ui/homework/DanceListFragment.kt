/*
 * Shows a horizontal, scale-animated list of dances for one dance level, and lets the user switch
 * levels, unlock dances and start practice. User actions call ChooseDanceViewModel; its LiveData
 * results (dance list, levels, unlock result, bean count, picture book) come back through
 * observers, which update the list or open dialogs, H5 pages or DancePartActivity. LiveEventBus
 * messages from other screens trigger reloads, level changes and dance taps. currentLevel,
 * selectedDance and showLevel are shared between these callbacks, so a dance must be tapped before
 * unlock or picture-book results can refer to it.
 */
package com.valneria.itiaowu.ui.homework

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import app.tracker.EventTracker
import app.user.UserSession
import app.helpers.showDefaultToast
import com.chad.library.adapter4.animation.ScaleInAnimation
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.H5Constants
import com.valneria.itiaowu.common.functions.getBooleanArgument
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.openH5Page
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setOnClickCallback
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity as showDialog
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.FragmentDanceListBinding
import com.valneria.itiaowu.entity.DanceInfo
import com.valneria.itiaowu.entity.DanceLevelInfo
import com.valneria.itiaowu.entity.DanceList
import com.valneria.itiaowu.entity.PictureBookInfo
import com.valneria.itiaowu.entity.UnlockDanceInfo
import com.valneria.itiaowu.entity.page.DancePageParam
import com.valneria.itiaowu.ui.adapter.DanceAdapter
import com.valneria.itiaowu.ui.dance.DancePartActivity
import com.valneria.itiaowu.ui.dialog.BeanUnlockDialog
import com.valneria.itiaowu.ui.dialog.NotEnoughBeansDialog
import com.valneria.itiaowu.ui.dialog.SelectDanceLevelDialog
import com.valneria.itiaowu.ui.viewmodel.ChooseDanceViewModel
import com.valneria.itiaowu.utils.ILogHelper
import com.valneria.itiaowu.widget.decoration.HorizontalDecoration

class DanceListFragment : Fragment(R.layout.fragment_dance_list) {

    /**
     * Binds against requireView(), so it is only usable between onViewCreated and the view's
     * destruction.
     */
    private val binding: FragmentDanceListBinding by viewBinding { fragment: Fragment ->
        FragmentDanceListBinding.bind(fragment.requireView())
    }
    private val viewModel: ChooseDanceViewModel by viewModels()
    private val adapter: DanceAdapter by lazy {
        createAdapter()
    }
    /**
     * Starts at the session default and is later replaced by the level the server returns in
     * showDanceList.
     */
    private var currentLevel: String = UserSession.default_dance_level
    /**
     * The dance last tapped; unlock confirmation and picture-book loading read its id and isFirst
     * flag.
     */
    private var selectedDance: DanceInfo? = null
    private var levelList: ArrayList<DanceLevelInfo>? = null

    /**
     * Cleared on the first delivered list, so onResume loads at most until one list arrives.
     */
    private var needsRefresh: Boolean = true
    private var firstResume = true
    private val TAG = "DanceListFragment"
    private var showLevel: Boolean = true


    override fun onResume() {
        super.onResume()
        // No load while the level selector is hidden; that state shows the empty view instead.
        if (needsRefresh && showLevel) {
            binding.loadingView.showLoading()
            viewModel.loadDanceList(currentLevel)
        }

        // isFirst is "1" only on this fragment instance's first resume.
        EventTracker.track(page = "school_grade_list_show", from = "school", isFirst = if (firstResume) "1" else "0")
        firstResume = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Defaults to true when the argument is absent.
        showLevel = getBooleanArgument(key = "show_level", defaultValue = true)
        if (showLevel) {
            binding.llSelectLevel.visibility = View.VISIBLE
        } else {
            binding.llSelectLevel.visibility = View.GONE
            binding.loadingView.showEmpty()
        }

        // Uses currentLevel before any list arrives, so it shows the session default's name, or an
        // empty string for values outside "1".."16".
        binding.tvDanceLevelName.text = getLevelName()

        binding.llSelectLevel.setOnClickCallback { onSwitchLevelClick() }

        // 初始化 Adapter

        adapter.animationEnable = true
        adapter.itemAnimation = ScaleInAnimation()

        // 初始化 RecyclerView
        binding.rvDance.run {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            // 20dp 转换为像素
            val pad = (20 * getCurrentResources().displayMetrics.density + 0.5f).toInt()
            addItemDecoration(HorizontalDecoration(pad, pad))
            adapter = this@DanceListFragment.adapter
        }

        // 空状态点击事件
        binding.loadingView.setOnRetryListener { onRetryClick() }
        // 观察 ViewModel 数据变化
        observeData()
    }

    private fun createAdapter(): DanceAdapter {
        return DanceAdapter()
    }

    /**
     * Bus observers and ViewModel observers are tied to the view's lifecycle, so they detach
     * when the view is destroyed.
     */
    private fun observeData() {
        // 监听舞者数据变化
        LiveEventBus.get("event_refresh_dance_list", Boolean::class.javaObjectType)
            .observe(viewLifecycleOwner, Observer { toggleLevelSelect(it) })

        //监听舞者做完练习
        LiveEventBus.get("event_dance_level_exercise_finish", Boolean::class.javaObjectType)
            .observe(viewLifecycleOwner, Observer { onH5PaySuccess(it) })
        // The pay-success event resets levelList before reloading.
        LiveEventBus.get("event_h5_pay_success", Boolean::class.javaObjectType)
            .observe(viewLifecycleOwner, Observer { onLevelReset(it) })
        viewModel.danceList.observe(viewLifecycleOwner, showDanceList())
        // Every emission, whatever its value, clears the list and shows the error state.
        viewModel.loading.observe(viewLifecycleOwner, onDanceListFailed())
        // Fires after onSwitchLevelClick requests levels; the chosen level comes back through the
        // event_select_dance_level bus message.
        viewModel.danceLevels.observe(viewLifecycleOwner, showLevelDialog())
        viewModel.unlockResult.observe(viewLifecycleOwner, handleUnlockResult())

        viewModel.energyBeans.observe(viewLifecycleOwner, showNotEnoughBeans())
        LiveEventBus.get("event_select_dance_level", DanceLevelInfo::class.java)
            .observe(viewLifecycleOwner, Observer { onLevelSelected(it) })

        LiveEventBus.get("event_unlock_or_go_exercise", DanceInfo::class.java)
            .observe(viewLifecycleOwner, Observer { onDanceSelected(it) })


        LiveEventBus.get("event_picture_book_finish", Boolean::class.javaObjectType)
            .observe(viewLifecycleOwner, Observer { onDanceLevelExerciseFinish(it) })

        viewModel.pictureBook.observe(viewLifecycleOwner, playPictureBook())
    }

    /**
     * Caches the levels and opens the level picker with them and the current level preselected.
     */
    private fun showLevelDialog() = Observer<ArrayList<DanceLevelInfo>> {
        levelList = it
        showDialog(SelectDanceLevelDialog().apply {
            arguments = bundleOf(
                "key_dance_level_list" to levelList,
                "key_cur_select_dance_level" to currentLevel
            )
        })
    }

    /**
     * A successful unlock reloads the list and requests the picture book for the tapped dance,
     * which playPictureBook then opens. A failed unlock shows BeanUnlockDialog when unLock is
     * true, asks for user info when type is "0", and otherwise shows the server message or a
     * fallback toast.
     */
    private fun handleUnlockResult() = Observer<UnlockDanceInfo> {
        if (it.status == true) {
            binding.loadingView.showLoading()
            viewModel.loadDanceList(currentLevel)
            viewModel.loadPictureBook(selectedDance?.id ?: "")
        } else {
            if (it.unLock == true) {
                showDialog(BeanUnlockDialog(
                    submitCallback = { onUnlockConfirmed() })
                    .apply { arguments = bundleOf("key_unlock_dance" to it) })
            } else {
                if (it.type == "0") {
                    viewModel.loadUserInfo()
                } else {
                    showDefaultToast(it.msg ?: "解锁失败")
                }
            }
        }
    }

    /**
     * Repeats the unlock for selectedDance with the third argument true, unlike the false passed
     * from startDance.
     */
    private fun onUnlockConfirmed() {
        viewModel.unlockDance(
            selectedDance?.isFirst ?: false,
            selectedDance?.id ?: "",
            true
        )
    }

    /**
     * Passes the bean count to the dialog as a string.
     */
    private fun showNotEnoughBeans() = Observer<Int> {
        showDialog(NotEnoughBeansDialog()
            .apply { arguments = bundleOf("bean_count" to it.toString()) })

    }

    private fun onDanceSelected(danceInfo: DanceInfo) {
        startDance(danceInfo)
        EventTracker.track(
            ss_record = danceInfo.id,
            page = "school_grade_dance_click",
            from = "school"
        )
    }

    /**
     * Loads the chosen level's state, or "1" if absent; currentLevel changes only when that list
     * arrives.
     */
    private fun onLevelSelected(levelInfo: DanceLevelInfo) {
        binding.loadingView.showLoading()
        viewModel.loadDanceList(levelInfo.state ?: "1")
        EventTracker.track(page = "school_grade_select", from = "school")
    }

    private fun onDanceLevelExerciseFinish(t: Boolean) {
        binding.loadingView.showLoading()
        viewModel.loadDanceList(currentLevel)
    }

    /**
     * Chooses audio mode when musicUrl is non-empty: e.g. musicUrl "a.mp3" gives storyUrl "a.mp3"
     * and mode "1"; a null or empty musicUrl uses fileUrl and mode "2".
     */
    private fun playPictureBook() = Observer<PictureBookInfo> {

        val musicUrl = it.musicUrl
        val isTTS: Boolean
        val storyUrl: String?
        if (musicUrl == null || musicUrl.isEmpty()) {
            isTTS = false
            storyUrl = it.fileUrl
        } else {
            isTTS = true
            storyUrl = it.musicUrl
        }
        val url =
            H5Constants.getPictureBookUrl(
                storyUrl ?: "",
                it.storyName ?: "",
                if (isTTS) "1" else "2",
                danceId = it.danceId ?: "",
                storyId = it.id ?: "",
                fromTask = "2"
            )

        openH5Page(url = url, fullScreen = true)
    }

    /**
     * Showing the selector resets to the session's default level and reloads it; hiding it clears
     * the list and shows the empty view, and onResume then skips loading.
     */
    private fun toggleLevelSelect(isVisible: Boolean) {
        showLevel = isVisible
        if (isVisible) {
            binding.llSelectLevel.visibility = View.VISIBLE

            binding.loadingView.showLoading()
            currentLevel = UserSession.default_dance_level
            viewModel.loadDanceList(currentLevel)
        } else {
            binding.llSelectLevel.visibility = View.GONE
            adapter.submitList(null)
            binding.loadingView.showEmpty()

        }
    }

    private fun onH5PaySuccess(isVisible: Boolean) {
        binding.loadingView.showLoading()
        viewModel.loadDanceList(currentLevel)
    }

    /**
     * Dropping levelList does not affect the next picker, which always uses freshly loaded levels.
     */
    private fun onLevelReset(isVisible: Boolean) {
        binding.loadingView.showLoading()
        levelList = null
        viewModel.loadDanceList(currentLevel)
    }

    /**
     * The loading view stays visible for a null or empty list. A non-null list sets currentLevel
     * from danceLevel, defaulting to "1", and shows its name.
     */
    private fun showDanceList(): Observer<DanceList?> {
        return Observer {
            needsRefresh = false
            binding.loadingView.setViewVisible(it?.danceDetails.isNullOrEmpty())
            if (it == null) {
                adapter.submitList(null)
                return@Observer
            }
            currentLevel = it.danceLevel ?: "1"
            binding.tvDanceLevelName.text = it.danceLevelName
            adapter.submitList(it.danceDetails)
        }
    }

    private fun onDanceListFailed(): Observer<Boolean?> {
        return Observer {
            adapter.submitList(null)
            binding.loadingView.showError()
        }
    }

    private fun onSwitchLevelClick() {
        // 切换级别按钮
        ILogHelper.info(TAG, "$currentLevel")
        viewModel.loadDanceLevels()

        EventTracker.track(page = "school_grade_switch_click", from = "school")

    }

    private fun onRetryClick() {
        viewModel.loadDanceList(currentLevel)
    }


    /**
     * Maps level codes "1" to "16" to their display names; any other value yields an empty string.
     */
    private fun getLevelName(): String {
        return when (currentLevel) {
            "1" -> "民间舞一级"
            "2" -> "民间舞二级"
            "3" -> "民间舞三级"
            "4" -> "民间舞四级"
            "5" -> "民间舞五级"
            "6" -> "民间舞六级"
            "7" -> "民间舞七级"
            "8" -> "民间舞八级"
            "9" -> "民间舞九级"
            "10" -> "民间舞十级"
            "11" -> "民间舞十一级"
            "12" -> "民间舞十二级"
            "13" -> "民间舞十三级"
            "14" -> "民间舞十四级"
            "15" -> "民间舞十五级"
            "16" -> "民间舞十六级"
            else -> ""
        }
    }

    /**
     * Status "0" starts an unlock without confirmation, "3" blocks practice with a toast, and any
     * other status either loads the picture book for a first-time dance or opens
     * DancePartActivity.
     */
    private fun startDance(danceInfo: DanceInfo) {
        selectedDance = danceInfo
        when (selectedDance?.status) {
            "0" -> {    // 未解锁
                viewModel.unlockDance(selectedDance?.isFirst ?: false, selectedDance?.id ?: "", false)
            }

            "3" -> {
                showDefaultToast("该舞目暂时不能练习")
            }

            else -> {
                if (selectedDance?.isFirst == true) {
                    viewModel.loadPictureBook(selectedDance?.id ?: "")
                } else {
                    val bundle = bundleOf(
                        "key_dance_info" to DancePageParam(
                            selectedDance?.id ?: "",
                            selectedDance?.isFirst ?: false
                        ),
                        "key_enter_type" to "2"
                    )
                    // Launches from the current top activity; if there is none, nothing starts.
                    val current = ActivityUtils.getTopActivity()
                    current?.run {
                        startActivity(
                            Intent(current, DancePartActivity::class.java).apply {
                                // The page parameters travel as a nested bundle under one extra
                                // key, with entry type "2".
                                putExtra("bundle_key_start_activity", bundle)
                            }
                        )
                    }
                }

            }
        }

    }

}
