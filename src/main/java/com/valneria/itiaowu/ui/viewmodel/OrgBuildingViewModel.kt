/*
 * Drives an organization screen: each load or action method sends a network request through
 * launchRequest or viewModelScope, and a companion-object callback turns the result into a value
 * on one of several lazily created MutableLiveData holders, a toast, or a UserSession update. The
 * callbacks live in the companion, so each one takes the view model as a parameter and writes its
 * private holders directly. Some state crosses calls: loadUserInfo chains into loadDisplayInfo,
 * which sets qrCodeUrl, and startDrainageVideoPlay later reads that URL into its launch bundle.
 * When a paged request fails, the error callbacks publish state code 1 for the first page and 2
 * for a later page.
 */
package com.valneria.itiaowu.ui.viewmodel

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cache.AppEnvironment
import app.cache.EnvType
import app.helpers.showDefaultToast
import app.user.UserSession
import com.blankj.utilcode.util.ActivityUtils
import com.valneria.itiaowu.base.BaseViewModel
import com.valneria.itiaowu.entity.DictType
import com.valneria.itiaowu.entity.DisplayDanceInfo
import com.valneria.itiaowu.entity.HomeworkRedPoint
import com.valneria.itiaowu.entity.OrgCourse
import com.valneria.itiaowu.entity.OrgHomeworkList
import com.valneria.itiaowu.entity.Organization
import com.valneria.itiaowu.entity.RewardDetail
import com.valneria.itiaowu.entity.SeasonRewardInfo
import com.valneria.itiaowu.entity.TimetableInfo
import com.valneria.itiaowu.entity.UserInfo
import com.valneria.itiaowu.net.NetException
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.ui.dance.DrainageVideoPlayActivity
import com.valneria.itiaowu.utils.ILog
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class OrgBuildingViewModel : BaseViewModel() {

    // ========== Organization ==========
    private val organizationLiveData: MutableLiveData<Organization> by lazy {
        createOrganizationLiveData()
    }

    // ========== UserInfo ==========
    fun loadUserInfo() {
        // Without a logged-in session nothing is requested, so neither the user info nor the
        // display-info load it triggers will run.
        if (!UserSession.is_login) {
            return
        }
        // Inside these lambdas `this` is passed where the callbacks expect an
        // OrgBuildingViewModel, so the callbacks receive this view model.
        launchRequest(showLoading = true, request = { getApiService().fetchUserInfo() },
            onSuccess = { onUserInfoLoaded(this, it) },
            onError = { onUserInfoError(it) })
    }

    // ========== Organization ==========
    fun getOrganization(): MutableLiveData<Organization> = organizationLiveData

    /**
     * A null organization id is sent as an empty string; the organization is published only when
     * the server answers true.
     */
    fun switchOrg(orgInfo: Organization) {
        launchRequest(
            showLoading = true,
            request = { getApiService().switchOrganization(orgInfo.id ?: "") },
            onSuccess = { onSwitchOrgResult(orgInfo, this, it) },
            onError = { onSwitchOrgError(it) })
    }

    // ========== TabState ==========
    val tabStateLiveData: MutableLiveData<Int> by lazy {
        // Holds a load-state code for the course list that onCourseError sets to 1 or 2.
        createTabStateLiveData()
    }
    fun getTabState(): MutableLiveData<Int> = tabStateLiveData

    fun getHasData(): MutableLiveData<Boolean> = hasDataLiveData

    private val hasDataLiveData:MutableLiveData<Boolean> by lazy {
        createHasDataLiveData()
    }

    /**
     * Ends up setting hasData: true only for a non-empty timetable, false on error.
     */
    fun loadTimetable() {
        launchRequest(request = { getApiService().fetchTimetable() },
            onSuccess = { onTimetableLoaded(this, it) },
            onError = { onTimetableError(this, it) })
    }


    // ========== Course ==========
    val courseLiveData: MutableLiveData<OrgCourse> by lazy {
        createCourseLiveData()
    }

    fun getCourse(): MutableLiveData<OrgCourse> = courseLiveData

    fun loadCourse(categoryId: String,currentPage: Int) {
        // fetchCourse takes the page first and the category second, the reverse of this method's
        // parameter order.
        launchRequest(request = { getApiService().fetchCourse(currentPage, categoryId) },
            onSuccess = { onCourseLoaded(this,it) },
            onError = { onCourseError(currentPage,this,it) })
    }

    // ========== HomeworkList ==========
    fun loadHomeworkList(tabType:String,currentPage: Int,page: Int) {
        // The loading indicator is off for this request; currentPage is also passed to the error
        // callback so it can tell a first-page failure from a later one.
        launchRequest(showLoading = false, request = {
            getApiService().fetchHomeworkListByTab(currentPage, page, tabType)
        },
            onSuccess = { onHomeworkListLoaded(this,currentPage,it) }, onError = {
                onHomeworkListError(currentPage, this, it)
            })
    }

    // ========== HomeworkState ==========
    private val homeworkStateLiveData: MutableLiveData<Int> by lazy {
        createHomeworkStateLiveData()
    }

    fun getHomeworkState(): MutableLiveData<Int> = homeworkStateLiveData

    private val homeworkListLiveData: MutableLiveData<OrgHomeworkList> by lazy {
        createHomeworkListLiveData()
    }

    fun getHomeworkList(): MutableLiveData<OrgHomeworkList> = homeworkListLiveData

    // ========== Reward ==========
    private val rewardListLiveData: MutableLiveData<ArrayList<RewardDetail>> by lazy {
        createRewardListLiveData()
    }

    fun getRewardList(): MutableLiveData<ArrayList<RewardDetail>> = rewardListLiveData

    fun loadRewardList() {
        launchRequest(true, request = { getApiService().fetchRewardList() },
            onSuccess = { onRewardListLoaded(this, it) },
            onError = { onRewardListError(it) })
    }

    // ========== RedPoint ==========
    private val redPointLiveData: MutableLiveData<HomeworkRedPoint> by lazy {
        createRedPointLiveData()
    }

    fun getRedPoint(): MutableLiveData<HomeworkRedPoint> = redPointLiveData

    fun loadRedPoint() {
        // No onError is supplied, so a failure leaves the last red-point value unchanged.
        launchRequest(request = { getApiService().fetchRedPointInfo() },
            onSuccess = { onRedPointLoaded(this, it) })
    }

    // ========== RedDotState ==========
    private val redDotStateLiveData: MutableLiveData<String> by lazy {
        createRedDotLiveData()
    }

    fun getRedDotState(): MutableLiveData<String> = redDotStateLiveData

    /**
     * Publishes "2" only when the homework list request succeeds with a total of 0 and the
     * red-point request then reports isCommentRedDot above 0; every other outcome publishes "0".
     * Each async is awaited at once, so the two requests run one after the other. A total of 5,
     * for example, publishes "0" without sending the second request.
     */
    fun refreshRedDot() {
        viewModelScope.launch {
            try {
                val homeworkList = async { getApiService().fetchHomeworkList() }.await()
                if (homeworkList.isSuccess) {
                    val total = homeworkList.data?.total ?: 0
                    if (total == 0) {
                        val redPointInfo = async { getApiService().fetchRedPoint() }.await()
                        if (redPointInfo.isSuccess) {
                            val isShow = redPointInfo.data?.isCommentRedDot ?: 0
                            if (isShow > 0) {
                                redDotStateLiveData.value = "2"
                            } else {
                                redDotStateLiveData.value = "0"
                            }
                        } else {
                            redDotStateLiveData.value = "0"
                        }
                    } else {
                        redDotStateLiveData.value = "0"
                    }
                } else {
                    redDotStateLiveData.value = "0"
                }
            } catch (e: Throwable) {
                // The dot is cleared before the cancellation check, so a cancelled refresh also
                // leaves it at "0".
                redDotStateLiveData.value = "0"
                if (e is CancellationException) {
                    ILog.i("NetException", "网络请求取消了")
                    return@launch
                }
                // Only errors other than cancellation are turned into a message and shown as a
                // toast.
                val error = NetException.handleException(e)
                showDefaultToast(error)
            }
        }
    }

    // ========== DisplayInfo ==========
    fun loadDisplayInfo() {
        launchRequest(showLoading = true, request = { getApiService().fetchDisplayInfo() },
            onSuccess = { onDisplayInfoLoaded(this,it) }, onError = { onDisplayInfoError(this,it) })
    }

    private val displayInfoLiveData: MutableLiveData<DisplayDanceInfo> by lazy {
        createDisplayInfoLiveData()
    }

    fun getDisplayInfo(): MutableLiveData<DisplayDanceInfo> = displayInfoLiveData



    var qrEnabled: Boolean? = null

    /**
     * Set by onDisplayInfoLoaded and read by startDrainageVideoPlay; it stays null until display
     * info has loaded.
     */
    var qrCodeUrl: String? = null

    // ========== VideoList ==========
    fun loadVideoList() {
        // On success the video URLs go straight into launching the playback activity instead of
        // into a LiveData holder.
        launchRequest(showLoading = true, request = { getApiService().fetchVideoList() },
            onSuccess = { startDrainageVideoPlay(this, it) }, onError = { onVideoListError(it) })
    }

    /**
     * The factories each return a fresh empty holder, so observers get no value until a callback
     * sets one.
     */
    companion object {
        fun createRedPointLiveData(): MutableLiveData<HomeworkRedPoint> {
            return MutableLiveData()
        }

        fun createRewardListLiveData(): MutableLiveData<ArrayList<RewardDetail>> {
            return MutableLiveData()
        }

        fun createHasDataLiveData(): MutableLiveData<Boolean> {
            return MutableLiveData()
        }

        fun createOrganizationLiveData(): MutableLiveData<Organization> {
            return MutableLiveData()
        }

        fun createDisplayInfoLiveData(): MutableLiveData<DisplayDanceInfo> {
            return MutableLiveData()
        }

        fun createTabStateLiveData(): MutableLiveData<Int> {
            return MutableLiveData()
        }

        fun createRedDotLiveData(): MutableLiveData<String> {
            return MutableLiveData()
        }

        fun createCourseLiveData(): MutableLiveData<OrgCourse> {
            return MutableLiveData()
        }

        fun createHomeworkListLiveData(): MutableLiveData<OrgHomeworkList> {
            return MutableLiveData()
        }

        fun createHomeworkStateLiveData(): MutableLiveData<Int> {
            return MutableLiveData()
        }

        fun onSwitchOrgResult(organization: Organization,viewModel: OrgBuildingViewModel,it: Boolean?) {
            // Only an explicit true counts as success; false or null both show the failure toast.
            if (it == true) {
                UserSession.organizationId = organization.id ?: ""
                UserSession.org_name = organization.name ?: ""
                viewModel.organizationLiveData.value=organization
            } else {
                showDefaultToast("切换失败")
            }
        }

        fun onSwitchOrgError(it: String?) {
            showDefaultToast(it ?: "切换失败")
        }

        fun onDisplayInfoLoaded(viewModel: OrgBuildingViewModel,info: DisplayDanceInfo?) {
            // Each flag is true only when the server field is exactly "1"; a null info clears
            // both.
            UserSession.show_processing_qr_code = info?.isOpenQrAssess == "1"
            UserSession.show_processed_qr_code = info?.isOpenQrPublicize == "1"
            // DEV and LOCAL use the test URL; PRODUCTION uses grayVideoUrl when UserSession.gray
            // is "1" and formalQrCodeUrl otherwise; any other environment uses the formal URL.
            viewModel.qrCodeUrl = when (AppEnvironment.getEnv()) {
                EnvType.DEV, EnvType.LOCAL -> info?.testQrCodeUrl

                EnvType.PRODUCTION -> {
                    if (UserSession.gray == "1") {
                        info?.grayVideoUrl
                    } else {
                        info?.formalQrCodeUrl
                    }
                }

                else -> info?.formalQrCodeUrl
            }
            // Published after qrCodeUrl is set, so an observer reacting to this value can already
            // read the chosen URL.
            viewModel.displayInfoLiveData.value=info
        }

        fun onDisplayInfoError(viewModel: OrgBuildingViewModel,it: String?) {
            // On failure observers get null, which they must handle in the same way as an empty
            // result.
            viewModel.displayInfoLiveData.value=null
            showDefaultToast(it)
        }

        fun startDrainageVideoPlay(viewModel: OrgBuildingViewModel,it: ArrayList<DictType>?) {
            // A null or empty list opens nothing and only shows a toast.
            if (!it.isNullOrEmpty()) {
                val videoUrlList = ArrayList<String>()
                for (item in it) {
                    // A null entry value becomes an empty string, so the URL list keeps one item
                    // per entry.
                    videoUrlList.add(item.value ?: "")
                }
                val bundle = Bundle()
                bundle.putStringArrayList(
                    "key_video_url_list",
                    videoUrlList
                )
                bundle.putString(
                    "key_drainage_qr_code_data",
                    viewModel.qrCodeUrl
                )
                // If there is no top activity, nothing starts and no message is shown.
                ActivityUtils.getTopActivity()?.let { context ->
                    val intent = Intent(context, DrainageVideoPlayActivity::class.java)
                    intent.putExtra("bundle_key_start_activity", bundle)
                    context.startActivity(intent)
                }
            } else {
                showDefaultToast("视频列表为空")
            }
        }

        fun onVideoListError(it: String?) {
            showDefaultToast(it)
        }

        fun onCourseLoaded(viewModule: OrgBuildingViewModel,it: OrgCourse?) {
            viewModule.courseLiveData.value = it
        }

        fun onCourseError(currentPage:Int, viewModule: OrgBuildingViewModel,it: String?) {
            // For example, a failure on page 3 sets 2 and a failure on page 1 sets 1.
            if (currentPage>1){
                viewModule.tabStateLiveData.value = 2
            }else {
                viewModule.tabStateLiveData.value = 1
            }
            showDefaultToast(it)
        }

        fun onHomeworkListLoaded(viewModel: OrgBuildingViewModel,currentPage:Int,it: OrgHomeworkList?) {
            // The value is set inside a coroutine on viewModelScope, so observers see it only
            // after the coroutine runs and not during this call.
            viewModel.viewModelScope.launch {
                viewModel.homeworkListLiveData.value = it
            }
        }

        fun onHomeworkListError(currentPage:Int,viewModel: OrgBuildingViewModel,it: String?) {
            // Same rule as onCourseError, applied to the homework state holder.
            if (currentPage>1){
                viewModel.homeworkStateLiveData.value = 2
            }else {
                viewModel.homeworkStateLiveData.value = 1
            }
            showDefaultToast(it ?: "获取作业列表失败")
        }

        fun onRedPointLoaded(viewModel: OrgBuildingViewModel,redPointInfo: HomeworkRedPoint?) {
            // A null result is ignored, so the previous red-point value stays.
            redPointInfo?.let {
                viewModel.redPointLiveData.value = it
            }
        }

        fun onRewardListLoaded(viewModel: OrgBuildingViewModel,it: SeasonRewardInfo?) {
            // A null reward info shows a toast; a non-null info whose homeworkCountList is null
            // publishes nothing.
            if (it == null) {
                showDefaultToast("作业奖励列表数据为空")
            } else {
                val rewardList: ArrayList<RewardDetail> = ArrayList<RewardDetail>()
                val homeworkCountList = it.homeworkCountList
                if (homeworkCountList!=null){
                    val totalCount = homeworkCountList.size
                    // Lists with more than three entries are cut down to a window of three entries
                    // around the current progress point.
                    if (totalCount>3){
                        // Last finished entry followed by an unfinished one (or at the end)
                        var index=0
                        // index becomes the first entry with state "2" or "3" whose next entry has
                        // state "1", or the last entry if it has state "2" or "3" and no earlier
                        // match was found; it stays 0 if neither applies.
                        for ((i,item) in homeworkCountList.withIndex()){
                            if (item.state=="2"||item.state=="3"){
                                if (i<homeworkCountList.size-1){
                                    if (homeworkCountList[i+1].state=="1"){
                                        index=i
                                        break
                                    }
                                }else {
                                    index=i
                                }
                            }
                        }
                        // The window starts at index when two entries follow it and is shifted
                        // back otherwise. With 5 entries: index 1 gives 1,2,3; index 3 gives
                        // 2,3,4; index 4 also gives 2,3,4.
                        if (index+2<=totalCount-1){
                            rewardList.add(homeworkCountList[index])
                            rewardList.add(homeworkCountList[index+1])
                            rewardList.add(homeworkCountList[index+2])
                        }else {
                            if (index+1<=totalCount-1){
                                rewardList.add(homeworkCountList[index-1])
                                rewardList.add(homeworkCountList[index])
                                rewardList.add(homeworkCountList[index+1])
                            }else {
                                rewardList.add(homeworkCountList[index-2])
                                rewardList.add(homeworkCountList[index-1])
                                rewardList.add(homeworkCountList[index])
                            }
                        }
                        viewModel.rewardListLiveData.value = rewardList
                    }else {
                        // Three or fewer entries are published unchanged.
                        viewModel.rewardListLiveData.value=homeworkCountList
                    }
                }
            }
        }

        fun onRewardListError(it: String?) {
            showDefaultToast(it ?: "网络错误")
        }

        fun onTimetableLoaded(viewModel: OrgBuildingViewModel,it: TimetableInfo?) {
            // A null info counts as total 0, so hasData becomes false.
            viewModel.hasDataLiveData.value = (it?.total ?: 0) > 0
        }

        fun onTimetableError(viewModel: OrgBuildingViewModel,it: String?) {
            showDefaultToast(it)
            viewModel.hasDataLiveData.value = false
        }

        fun onUserInfoLoaded(viewModel: OrgBuildingViewModel,it: UserInfo?) {
            // Only non-null user info is saved, and only then is display info requested.
            it?.let {
                UserSession.saveUserInfo(it)
                viewModel.loadDisplayInfo()
            }
        }

        fun onUserInfoError(it: String?) {
            // A null error message shows no toast.
            if (it != null) {
                showDefaultToast(it)
            }
        }
    }
}
