/*
 * Shows one game's leaderboard. Three string codes on GameRankViewModel drive it: rankType picks
 * national or organization, areaType picks score or play count, and periodType picks the time
 * range. Every user choice updates one code and calls loadRanking with the game id read from the
 * launch intent. The view model's LiveData (loading flag, the user's own ranking, top records,
 * remaining records) is observed in initListener and drawn into a podium, a list adapter and a "my
 * rank" card. Two EasyWindow drop-down popups are toggled by tag, and only one is shown at a time.
 */
package com.valneria.itiaowu.game

import com.gyf.immersionbar.ktx.statusBarHeight
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.gyf.immersionbar.ktx.statusBarHeight
import com.hjq.window.EasyWindow
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.CommonHolder
import com.valneria.itiaowu.common.functions.currentResources
import com.valneria.itiaowu.common.functions.dip2pxInt
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebounceClick
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.databinding.ActivityGameRankBinding
import com.valneria.itiaowu.databinding.ItemGameRankItemBinding
import com.valneria.itiaowu.entity.FunGameInfo
import com.valneria.itiaowu.entity.RankingRecord
import com.valneria.itiaowu.entity.UserRankingInfo
import com.valneria.itiaowu.game.viewmodel.GameRankViewModel
import com.valneria.itiaowu.ui.common.VideoPlayActivity
import com.valneria.itiaowu.widget.GameRankPopView
import com.valneria.itiaowu.widget.decoration.LinearItemDecoration
import app.helpers.buildOssResizeUrl
import app.helpers.loadImage
import app.helpers.loadImageWithFlag
import app.helpers.showDefaultToast
import app.user.UserSession

/**
 * The binding is created here and passed to the base class through createBinding, so both sides
 * use the same inflated instance.
 */
class GameRankActivity : BaseActivity<ActivityGameRankBinding>() {
    /**
     * Inflated on first access and cached, so every later read, including createBinding, gets the
     * same object.
     */
    private val binding: ActivityGameRankBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityGameRankBinding.inflate(layoutInflater)
    }

    private val viewModel: GameRankViewModel by viewModels<GameRankViewModel>()
    /**
     * Created lazily on first use. It is an inner class because it reads viewModel.areaType at
     * bind time.
     */
    private val adapter: GameRankAdapter by lazy {
        createAdapter()
    }
    /**
     * May be null if the intent lacks the bundle or the parcelable. Every loadRanking call then
     * falls back to an empty id.
     */
    private val gameInfo by lazy {
        readGameInfo()
    }

    /**
     * These tags are how existShowingByTag and cancelByTag find each popup. The two must differ so
     * each toggle closes only its own window.
     */
    private val typeFilterTag = "rank_pop_view1"
    private val dateFilterTag = "rank_pop_view2"
    /**
     * Each popup view is built on first open and reused afterwards, with its listener attached
     * once at creation.
     */
    private var typeFilterPopView: GameRankPopView? = null
    private var dateFilterPopView: GameRankPopView? = null

    /**
     * On API 33 and up, the typed getParcelable overload is used; older versions use the untyped
     * one. Both read "game_info" from the bundle stored under "bundle_key_start_activity".
     */
    private fun readGameInfo(): FunGameInfo? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getBundleExtra("bundle_key_start_activity")
                ?.getParcelable("game_info", FunGameInfo::class.java)
        } else {
            intent?.getBundleExtra("bundle_key_start_activity")?.getParcelable("game_info")
        }
    }

    /**
     * Returns early when national is already selected, so tapping the active tab does not reload.
     * Otherwise it switches, reloads, enlarges and fills tvCountry, and resets tvOrg to a flat
     * 16sp label.
     */
    private fun selectNationalRank() {
        if (viewModel.rankType == "1") {
            return
        }
        viewModel.rankType = "1"
        viewModel.loadRanking(gameInfo?.id ?: "")
        binding.tvCountry.setTextSize(18f)
        binding.tvCountry.shapeDrawableBuilder.apply {
            setSolidColor(Color.parseColor("#B58BE6"))
            // Converts 13dp to px with +0.5 rounding; at density 3.0 the radius is 39.5f.
            setRadius(13 * currentResources.displayMetrics.density + 0.5f)
        }.intoBackground()
        binding.tvOrg.setTextSize(16f)
        binding.tvOrg.shapeDrawableBuilder.apply {
            setSolidColor(Color.TRANSPARENT)
            setRadius(0f)
        }.intoBackground()
    }

    /**
     * Popups are closed even when the switch is refused. An empty organization id or "1" counts as
     * having no organization, so a toast is shown and rankType stays unchanged.
     */
    private fun selectOrgRank() {
        dismissPops()
        if (UserSession.organizationId.isEmpty() || UserSession.organizationId == "1") {
            "您还没有加入任何机构".showDefaultToast()
            return
        }
        // As in selectNationalRank, re-selecting the active tab makes no request.
        if (viewModel.rankType == "2") {
            return
        }
        viewModel.rankType = "2"
        viewModel.loadRanking(gameInfo?.id ?: "")
        binding.tvOrg.setTextSize(18f)
        binding.tvOrg.shapeDrawableBuilder.apply {
            setSolidColor(Color.parseColor("#B58BE6"))
            setRadius(13 * currentResources.displayMetrics.density + 0.5f)
        }.intoBackground()
        binding.tvCountry.setTextSize(16f)
        binding.tvCountry.shapeDrawableBuilder.apply {
            setSolidColor(Color.TRANSPARENT)
            setRadius(0f)
        }.intoBackground()
    }

    /**
     * Acts as a toggle: a second tap closes the open type popup. Opening it first closes the date
     * popup, so the two never overlap.
     */
    private fun showTypeFilterPop() {
        if (EasyWindow.existShowingByTag(typeFilterTag)) {
            EasyWindow.cancelByTag(typeFilterTag)
            return
        }
        if (EasyWindow.existShowingByTag(dateFilterTag)) {
            EasyWindow.cancelByTag(dateFilterTag)
        }
        if (typeFilterPopView == null) {
            typeFilterPopView = GameRankPopView(
                context = this@GameRankActivity,
                extended = false,
                windowTag = typeFilterTag,
            ).apply {
                setListener {
                    onTypeFilterSelected(it)
                }
            }
        }
        // The reused view may still be attached to the parent from its last showing, and a view
        // can have only one parent. It is detached before setContentView, and any failure is
        // ignored.
        try {
            (typeFilterPopView!!.parent as? ViewGroup)?.run {
                this.removeView(typeFilterPopView)
            }
        } catch (_: Throwable) {
        }
        // Anchored below tvTypeFilter, offset 14dp left and 3dp down.
        EasyWindow.with(this)
            .setTag(typeFilterTag)
            .setAnimStyle(R.style.ScaleDialogAnim)
            .setContentView(typeFilterPopView)
            .showAsDropDown(
                binding.tvTypeFilter,
                Gravity.BOTTOM,
                (-14).dip2pxInt(),
                3.dip2pxInt(),
            )
    }

    /**
     * "1" labels the filter as score and "2" as count. Any other value also shows the score label,
     * but it is still stored as areaType. Everywhere in this class, only areaType "1" shows
     * scores; any other value shows counts.
     */
    private fun onTypeFilterSelected(value: String) {
        binding.tvTypeFilter.text = when (value) {
            "1" -> "得分"
            "2" -> "次数"
            else -> "得分"
        }
        viewModel.areaType = value
        viewModel.loadRanking(gameInfo?.id ?: "")
    }

    /**
     * Mirrors showTypeFilterPop for the period popup. It builds the view with extended = true and
     * anchors it below tvDateFilter.
     */
    private fun showDateFilterPop() {
        if (EasyWindow.existShowingByTag(dateFilterTag)) {
            EasyWindow.cancelByTag(dateFilterTag)
            return
        }
        if (EasyWindow.existShowingByTag(typeFilterTag)) {
            EasyWindow.cancelByTag(typeFilterTag)
        }
        if (dateFilterPopView == null) {
            dateFilterPopView = GameRankPopView(
                context = this@GameRankActivity,
                extended = true,
                windowTag = dateFilterTag,
            ).apply {
                setListener {
                    onDateFilterSelected(it)
                }
            }
        }
        try {
            dateFilterPopView!!.parent?.let {
                (it as? ViewGroup)?.removeView(dateFilterPopView)
            }
        } catch (_: Throwable) {
        }
        EasyWindow.with(this)
            .setContentView(dateFilterPopView)
            .setAnimStyle(R.style.ScaleDialogAnim)
            .setTag(dateFilterTag)
            .showAsDropDown(
                binding.tvDateFilter,
                Gravity.BOTTOM,
                (-14).dip2pxInt(),
                3.dip2pxInt(),
            )
    }

    /**
     * Maps "" to all time, "2" to this week and "3" to this month. Any other value, including the
     * default "1", shows today.
     */
    private fun onDateFilterSelected(value: String) {
        binding.tvDateFilter.text = when (value) {
            "" -> "全部"
            "2" -> "本周"
            "3" -> "本月"
            else -> "今日"
        }
        // periodType must be set before getDateLabel, so tvDate describes the newly chosen period
        // rather than the old one.
        viewModel.periodType = value
        binding.tvDate.text = viewModel.getDateLabel()
        viewModel.loadRanking(gameInfo?.id ?: "")
    }

    // Swallows clicks on the loading overlay.
    private fun ignoreClick(it: View) {
    }

    /**
     * Passes a one-element URL list under "key_video_url_list"; a missing URL becomes an empty
     * string. The player is started from ActivityUtils' top activity, so nothing opens if there is
     * none.
     */
    private fun playGameVideo() {
        dismissPops()
        val bundle = Bundle()
        bundle.putStringArrayList(
            "key_video_url_list",
            arrayListOf(gameInfo?.gameVideoUrl ?: ""),
        )
        ActivityUtils.getTopActivity()?.let {
            val intent = Intent(it, VideoPlayActivity::class.java)
            intent.putExtra("bundle_key_start_activity", bundle)
            it.startActivity(intent)
        }
    }

    /**
     * The View parameter is unused. It exists only so this method fits setOnClickListener as a
     * function reference.
     */
    private fun dismissPopViews(it: View) {
        dismissPops()
    }

    /**
     * While visible, the overlay also takes taps through ignoreClick, so controls underneath
     * cannot be used during a load.
     */
    private fun updateLoading(loading: Boolean) {
        binding.flLoading.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * The value is scores when areaType is "1", otherwise counts, with a placeholder when null.
     * The rank string is parsed to an int: null, non-numeric, 0 or above 200 all count as not
     * ranked.
     */
    private fun showMyRank(item: UserRankingInfo) {
        binding.tvMyName.text = item.studentName
        binding.ivMyAvatar.loadImage(
            item.avatar.buildOssResizeUrl(34.dip2pxInt(), 34.dip2pxInt())
        )
        binding.tvMyRankValue.text = (if (viewModel.areaType == "1") item.scores else item.counts)
            ?: "还没有数据"
        val rank = item.ranking?.toIntOrNull()
        item.run {
            // National scope always says "全国"; organization scope uses the organization name from
            // UserSession.
            val orgName = if (viewModel.rankType == "1") "全国" else UserSession.org_name
            if (rank == null || rank == 0 || rank > 200) {
                binding.tvMyRank.text = "未上榜"
                binding.tvMyRank.setTextSize(14f)
                binding.ivLeftRankBg.setImageResource(R.drawable.ic_game_rank_normal)
                binding.ivRankText.setImageResource(R.drawable.ic_game_rank_text4)
                binding.tvRankDes.text = "你在${orgName}还未上榜哦！"
                // run is inline, so this return leaves showMyRank itself and skips the ranked
                // layout below.
                return
            }
            // Shows the server's ranking string as received, while the parsed int is used only for
            // banding and the message.
            binding.tvMyRank.text = ranking
            binding.tvMyRank.setTextSize(18f)
            binding.ivLeftRankBg.setImageResource(R.drawable.ic_game_rank_good)
            // Builds the message with the rank number in red, bold, 20dp. For example, national
            // rank 5 gives "恭喜你在全国排行第5名".
            SpanUtils.with(binding.tvRankDes)
                .append("恭喜你在${orgName}排行第")
                .append(rank.toString())
                .setForegroundColor(Color.parseColor("#FF7576"))
                .setBold()
                .setFontSize(20, true)
                .append("名")
                .create()
            // National scope has two badge bands (1–100, 101–200), organization scope has four. A
            // negative rank passes the check above but matches no band here, so ivRankText keeps
            // whatever image it had before.
            if (viewModel.rankType == "1") {
                when (rank) {
                    in 1..100 -> binding.ivRankText.setImageResource(R.drawable.ic_game_rank_text2)
                    in 101..200 -> binding.ivRankText.setImageResource(R.drawable.ic_game_rank_text5)
                }
            } else {
                when (rank) {
                    in 1..3 -> binding.ivRankText.setImageResource(R.drawable.ic_game_rank_text1)
                    in 4..10 -> binding.ivRankText.setImageResource(R.drawable.ic_game_rank_text7)
                    in 11..30 -> binding.ivRankText.setImageResource(R.drawable.ic_game_rank_text6)
                    in 31..200 -> binding.ivRankText.setImageResource(R.drawable.ic_game_rank_text3)
                }
            }
        }
    }

    /**
     * Fills the podium by list size: 1 to 3 records fill that many slots, with first place at 50dp
     * and the others at 44dp. Unused slots get empty text and a null image, and their avatar and
     * value views are hidden. Any other size, including 0 or more than 3, clears and hides the
     * whole podium.
     */
    private fun showTopRanks(items: ArrayList<RankingRecord>) {
        when (items.size) {
            1 -> {
                val first = items[0]
                binding.ivAvatarRank1.visibility = View.VISIBLE
                binding.ivAvatarRank2.visibility = View.GONE
                binding.ivAvatarRank3.visibility = View.GONE
                binding.tvValueRank1.visibility = View.VISIBLE
                binding.tvValueRank2.visibility = View.GONE
                binding.tvValueRank3.visibility = View.GONE
                binding.tvNameRank1.text = first.studentName
                binding.ivAvatarRank1.loadImageWithFlag(
                    first.avatar.buildOssResizeUrl(50.dip2pxInt(), 50.dip2pxInt())
                )
                // Unlike the list rows and the "my rank" card, a null value here shows empty text
                // rather than a placeholder.
                binding.tvValueRank1.text =
                    if (viewModel.areaType == "1") first.scores else first.counts

                binding.tvNameRank2.text = ""
                binding.ivAvatarRank2.loadImageWithFlag(null)
                binding.tvValueRank2.text = ""

                binding.tvNameRank3.text = ""
                binding.ivAvatarRank3.loadImageWithFlag(null)
                binding.tvValueRank3.text = ""
            }

            2 -> {
                val first = items[0]
                val second = items[1]
                binding.ivAvatarRank1.visibility = View.VISIBLE
                binding.ivAvatarRank2.visibility = View.VISIBLE
                binding.ivAvatarRank3.visibility = View.GONE
                binding.tvValueRank1.visibility = View.VISIBLE
                binding.tvValueRank2.visibility = View.VISIBLE
                binding.tvValueRank3.visibility = View.GONE
                binding.tvNameRank1.text = first.studentName
                binding.ivAvatarRank1.loadImageWithFlag(
                    first.avatar.buildOssResizeUrl(50.dip2pxInt(), 50.dip2pxInt())
                )
                binding.tvValueRank1.text =
                    if (viewModel.areaType == "1") first.scores else first.counts

                binding.tvNameRank2.text = second.studentName
                binding.ivAvatarRank2.loadImageWithFlag(
                    second.avatar.buildOssResizeUrl(44.dip2pxInt(), 44.dip2pxInt())
                )
                binding.tvValueRank2.text =
                    if (viewModel.areaType == "1") second.scores else second.counts

                binding.tvNameRank3.text = ""
                binding.ivAvatarRank3.loadImageWithFlag(null)
                binding.tvValueRank3.text = ""
            }

            3 -> {
                val first = items[0]
                val second = items[1]
                val third = items[2]
                binding.ivAvatarRank1.visibility = View.VISIBLE
                binding.ivAvatarRank2.visibility = View.VISIBLE
                binding.ivAvatarRank3.visibility = View.VISIBLE
                binding.tvValueRank1.visibility = View.VISIBLE
                binding.tvValueRank2.visibility = View.VISIBLE
                binding.tvValueRank3.visibility = View.VISIBLE
                binding.tvNameRank1.text = first.studentName
                binding.ivAvatarRank1.loadImageWithFlag(
                    first.avatar.buildOssResizeUrl(50.dip2pxInt(), 50.dip2pxInt())
                )
                binding.tvValueRank1.text =
                    if (viewModel.areaType == "1") first.scores else first.counts

                binding.tvNameRank2.text = second.studentName
                binding.ivAvatarRank2.loadImageWithFlag(
                    second.avatar.buildOssResizeUrl(44.dip2pxInt(), 44.dip2pxInt())
                )
                binding.tvValueRank2.text =
                    if (viewModel.areaType == "1") second.scores else second.counts

                binding.tvNameRank3.text = third.studentName
                binding.ivAvatarRank3.loadImageWithFlag(
                    third.avatar.buildOssResizeUrl(44.dip2pxInt(), 44.dip2pxInt())
                )
                binding.tvValueRank3.text =
                    if (viewModel.areaType == "1") third.scores else third.counts
            }

            else -> {
                // Name text views are only blanked, never hidden. Only the avatars and values
                // change visibility.
                binding.ivAvatarRank1.visibility = View.GONE
                binding.ivAvatarRank2.visibility = View.GONE
                binding.ivAvatarRank3.visibility = View.GONE
                binding.tvValueRank1.visibility = View.GONE
                binding.tvValueRank2.visibility = View.GONE
                binding.tvValueRank3.visibility = View.GONE
                binding.tvNameRank1.text = ""
                binding.ivAvatarRank1.loadImageWithFlag(null)
                binding.tvValueRank1.text = ""

                binding.tvNameRank2.text = ""
                binding.ivAvatarRank2.loadImageWithFlag(null)
                binding.tvValueRank2.text = ""

                binding.tvNameRank3.text = ""
                binding.ivAvatarRank3.loadImageWithFlag(null)
                binding.tvValueRank3.text = ""
            }
        }
    }

    /**
     * The empty state depends only on the remaining records. With one to three top records and no
     * others, the empty view still shows beside a filled podium.
     */
    private fun updateEmptyView(items: ArrayList<RankingRecord>) {
        binding.llEmpty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        // Replaces the adapter's data with this list.
        adapter.submitList(items)
    }

    private fun createAdapter(): GameRankAdapter {
        return GameRankAdapter()
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        setFullScreen()
        binding.spaceStatusBar.layoutParams.width = statusBarHeight
        binding.ivBack.setDebounceClick {
            exitPage()
        }
        binding.flLoading.setOnClickListener(::ignoreClick)

        binding.ivVideoCover.loadImage(gameInfo?.gameVideoUrlCover)
        binding.ivVideoCover.setDebounceClick {
            playGameVideo()
        }
        // Joins the item name and game name with a middle dot.
        binding.tvGameName.text = "${gameInfo?.itemName}·${gameInfo?.gameName}"
        binding.rvList.run {
            layoutManager = LinearLayoutManager(this@GameRankActivity)
            addItemDecoration(LinearItemDecoration(4.dip2pxInt()))
            adapter = this@GameRankActivity.adapter
        }
        // A tap on empty background closes any open filter popup.
        binding.clRoot.setOnClickListener(::dismissPopViews)
        binding.tvCountry.setDebounceClick {
            selectNationalRank()
        }
        binding.tvOrg.setDebounceClick {
            selectOrgRank()
        }
        binding.tvTypeFilter.setDebounceClick {
            showTypeFilterPop()
        }
        binding.tvDateFilter.setDebounceClick {
            showDateFilterPop()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initListener() {
        // Each LiveData maps to one render method. All are bound to this activity's lifecycle, so
        // no updates arrive after it is destroyed.
        viewModel.getLoading().observe(this) {
            updateLoading(it)
        }
        viewModel.userRanking.observe(this) {
            showMyRank(it)
        }
        viewModel.topRecords.observe(this) {
            showTopRanks(it)
        }
        viewModel.otherRecords.observe(this) {
            updateEmptyView(it)
        }
    }

    /**
     * Sets national scope, today's period ("1") and score mode before the first load, so the first
     * request and the date label match the tab and filter defaults shown on screen.
     */
    override fun initData() {
        viewModel.rankType = "1"
        viewModel.periodType = "1"
        viewModel.areaType = "1"
        binding.tvDate.text = viewModel.getDateLabel()

        viewModel.loadRanking(gameInfo?.id ?: "")
    }

    /**
     * Closes whichever popup is showing and does nothing when neither is.
     */
    private fun dismissPops() {
        if (EasyWindow.existShowingByTag(typeFilterTag)) {
            EasyWindow.cancelByTag(typeFilterTag)
        }
        if (EasyWindow.existShowingByTag(dateFilterTag)) {
            EasyWindow.cancelByTag(dateFilterTag)
        }
    }

    /**
     * Popups are closed before finish, so no drop-down window is left open once the page goes
     * away.
     */
    private fun exitPage() {
        dismissPops()
        finish()
    }

    /**
     * Returns the lazily inflated binding, so the base class uses the same instance this class
     * reads.
     */
    override fun createBinding(): ActivityGameRankBinding {
        return binding
    }

    /**
     * Reports full-screen mode to BaseActivity, matching the setFullScreen call in initView.
     */
    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * Rows are laid out with ItemGameRankItemBinding and held in CommonHolder.
     */
    inner class GameRankAdapter :
        BaseQuickAdapter<RankingRecord, CommonHolder<ItemGameRankItemBinding>>() {
        override fun onBindViewHolder(
            holder: CommonHolder<ItemGameRankItemBinding>,
            position: Int,
            item: RankingRecord?
        ) {
            // A null item binds nothing, so the row keeps whatever it last displayed.
            if (item == null) {
                return
            }
            holder.binding.run {
                // Shows the server's ranking string as received; list rows are not re-numbered by
                // position.
                tvRank.text = item.ranking
                ivAvatar.loadImageWithFlag(
                    item.avatar.buildOssResizeUrl(34.dip2pxInt(), 34.dip2pxInt())
                )
                tvName.text = item.studentName
                tvRankValue.text =
                    (if (viewModel.areaType == "1") item.scores else item.counts)
                        ?: "还没有数据"
            }
        }

        /**
         * Inflates with the parent for layout params but attachToRoot false, since RecyclerView
         * attaches the row itself.
         */
        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): CommonHolder<ItemGameRankItemBinding> {
            return CommonHolder(
                ItemGameRankItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
