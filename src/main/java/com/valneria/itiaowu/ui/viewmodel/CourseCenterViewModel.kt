/*
 * Holds one LiveData per list of the tabbed course center and one launchRequest wrapper per load.
 * Each load writes only its own LiveData, but list-load failures all share loadState. Paged loads
 * set loadState to 1 when page 1 fails and to 2 for a later page, while the unpaged loads always
 * set 1. Game and special-course results are wrapped into CourseRecommendInfo, the item type of
 * the recommendations. loadSpecialCourses also records the last unlocked course in
 * currentCourseInfo.
 */
package com.valneria.itiaowu.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.helpers.showDefaultToast
import app.user.UserSession
import com.valneria.itiaowu.base.BaseViewModel
import com.valneria.itiaowu.entity.CourseCenterTab
import com.valneria.itiaowu.entity.CourseRecommendInfo
import com.valneria.itiaowu.entity.DanceLevelInfo
import com.valneria.itiaowu.entity.DanceList
import com.valneria.itiaowu.entity.DrainageList
import com.valneria.itiaowu.entity.OrgCourse
import com.valneria.itiaowu.entity.PictureBookInfo
import com.valneria.itiaowu.entity.SpecialCourseInfo
import com.valneria.itiaowu.entity.param.DanceParam
import com.valneria.itiaowu.entity.param.GameInfoParam
import com.valneria.itiaowu.entity.param.PictureBookParam
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest

/**
 * The old tabbed course center: its tabs, and per tab the recommendations, trial classes ("2"), games ("3"),
 * dances by level ("4"), organization courses ("5") and special courses ("6").
 * loadState: 1 a first page failed, 2 a later page failed.
 */
class CourseCenterViewModel : BaseViewModel() {
    val tabs = MutableLiveData<ArrayList<CourseCenterTab>>()
    /**
     * Shared by every list load below, so the value alone does not say which list failed.
     */
    val loadState = MutableLiveData<Int>()
    val recommendationList = MutableLiveData<ArrayList<CourseRecommendInfo>?>()
    val gameList = MutableLiveData<ArrayList<CourseRecommendInfo>?>()
    val gameSubTypes = MutableLiveData<ArrayList<DanceLevelInfo>>()
    val happySubTypes = MutableLiveData<ArrayList<DanceLevelInfo>>()
    val drainageList = MutableLiveData<DrainageList?>()
    val danceLevels = MutableLiveData<ArrayList<DanceLevelInfo>>()
    val danceList = MutableLiveData<DanceList?>()
    val orgCourse = MutableLiveData<OrgCourse?>()
    val pictureBookInfo = MutableLiveData<PictureBookInfo>()
    val specialCourseList = MutableLiveData<ArrayList<CourseRecommendInfo>>()
    /** The last unlocked special course: where the "not open yet" notice leads. */
    var currentCourseInfo: SpecialCourseInfo? = null

    /**
     * A null body becomes an empty tab list. A failure only shows a toast and leaves tabs
     * unchanged.
     */
    fun loadTabs() = launchRequest(request = { getApiService().getCourseTabs() }, onSuccess = { tabs.value = it ?: arrayListOf() },
        onError = { showDefaultToast(it) })

    fun loadRecommendation() = launchRequest(request = { getApiService().getCourseRecommendation() },
        onSuccess = { recommendationList.value = it }, onError = { loadState.value = 1 })

    /**
     * The game and happy sub-types both come from getCourseLevels, with course types "3" and "2".
     * Failures are not reported.
     */
    fun loadGameSubTypes() = launchRequest(request = { getApiService().getCourseLevels("3") }, onSuccess = { gameSubTypes.value = it ?: arrayListOf() })

    fun loadHappySubTypes() = launchRequest(request = { getApiService().getCourseLevels("2") }, onSuccess = { happySubTypes.value = it ?: arrayListOf() })

    /**
     * Each game becomes a CourseRecommendInfo of type "1" marked as outside the recommendation
     * tab. A null body sets gameList to null rather than to an empty list.
     */
    fun loadGameList(state: String?) = launchRequest(request = { getApiService().getGameList(GameInfoParam(item = state)) },
        onSuccess = { list -> gameList.value = list?.mapTo(arrayListOf()) { CourseRecommendInfo(gameVO = it, type = "1", isRecommendTab = false) } },
        onError = { loadState.value = 1 })

    /**
     * Trial classes are the course records of course type "2". The page decides the failure state:
     * page 1 sets 1, and page 3 failing sets 2.
     */
    fun loadDrainageList(page: Int, state: String?) = launchRequest(request = { getApiService().getCourseRecords(page, "2", state) },
        onSuccess = { drainageList.value = it }, onError = { loadState.value = if (page == 1) 1 else 2 })

    /**
     * Levels are requested for the session's classId. Failures are not reported, and a null body
     * gives an empty list.
     */
    fun loadDanceLevels() = launchRequest(request = { getApiService().getDanceLevels(UserSession.classId) }, onSuccess = { danceLevels.value = it ?: arrayListOf() })

    fun loadDanceList(level: String) = launchRequest(request = { getApiService().getDanceList(DanceParam(danceLevel = level)) },
        onSuccess = { danceList.value = it }, onError = { loadState.value = 1 })

    /**
     * fetchCourse takes the page first and the category second, the reverse of this method's
     * parameters.
     */
    fun loadOrgCourse(categoryId: String, page: Int) = launchRequest(request = { getApiService().fetchCourse(page, categoryId) },
        onSuccess = { orgCourse.value = it }, onError = { loadState.value = if (page == 1) 1 else 2 })

    /**
     * A null picture book only shows a toast, so pictureBookInfo is never set to null.
     */
    fun loadPictureBook(danceId: String) = launchRequest(showLoading = true, request = { getApiService().getPictureBook(PictureBookParam(danceId)) },
        onSuccess = { if (it == null) showDefaultToast("绘本信息为空") else pictureBookInfo.value = it }, onError = { showDefaultToast(it) })

    /**
     * currentCourseInfo is the last course whose isLock is anything but "1". For locks "0", "0",
     * "1" it is the second course, and with every course locked it is null. A null list gives an
     * empty specialCourseList, and each course is wrapped with type "5".
     */
    fun loadSpecialCourses() = launchRequest(request = { getApiService().getSpecialCourses() }, onSuccess = { list ->
        currentCourseInfo = list?.lastOrNull { it.isLock != "1" }
        specialCourseList.value = list.orEmpty().mapTo(arrayListOf()) { CourseRecommendInfo(specialCourseInfo = it, type = "5", isRecommendTab = false) }
    }, onError = { loadState.value = 1 })
}
