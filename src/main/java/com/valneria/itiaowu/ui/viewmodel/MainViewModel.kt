/*
 * Holds the home screen's data as LiveData fields and fills them from server calls made through
 * apiService. Each public loader checks the login where needed, hands one private request helper
 * to launchRequest, and routes the success value or error message to a matching private handler,
 * which mostly posts to LiveData or shows a toast. Two CompletableDeferred fields let other code
 * await the user-info and fun-exercise results, and the user-info handler decides whether the
 * fun-exercise request is made at all. A deep-link path runs Base64 decoding, a server decode, an
 * exam check and then an event post, and another path uploads a recorded game video and reports
 * its address.
 */
package com.valneria.itiaowu.ui.viewmodel

import android.content.Intent
import android.os.Bundle
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.helpers.showDefaultToast
import app.user.UserSession
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.FileUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.common.functions.getDeviceBrand
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.entity.ActivityInfo
import com.valneria.itiaowu.entity.AdMessage
import com.valneria.itiaowu.entity.DancePartInfo
import com.valneria.itiaowu.entity.DictType
import com.valneria.itiaowu.entity.DisplayDanceInfo
import com.valneria.itiaowu.entity.ExamDetail
import com.valneria.itiaowu.entity.FunExerciseInfo
import com.valneria.itiaowu.entity.HomeMessageInfo
import com.valneria.itiaowu.entity.HomeTaskInfo
import com.valneria.itiaowu.entity.MessageCount
import com.valneria.itiaowu.entity.Organization
import com.valneria.itiaowu.entity.PictureBookInfo
import com.valneria.itiaowu.entity.UpdateInfo
import com.valneria.itiaowu.entity.UserInfo
import com.valneria.itiaowu.entity.param.AppUpdateParam
import com.valneria.itiaowu.entity.param.ChildExamParam
import com.valneria.itiaowu.entity.param.DeepLinkParam
import com.valneria.itiaowu.entity.param.PictureBookParam
import com.valneria.itiaowu.entity.param.TodayTaskParam
import com.valneria.itiaowu.game.entity.UnityParam
import com.valneria.itiaowu.net.NetException
import com.valneria.itiaowu.net.apiService
import com.valneria.itiaowu.net.createExceptionHandler
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.ui.dance.DanceIntroduceActivity
import com.valneria.itiaowu.utils.HomePopupQueue
import com.valneria.itiaowu.utils.ILogHelper
import com.valneria.itiaowu.utils.OSSUtil
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModel : ViewModel() {
    val userInfoLiveData by lazy { MutableLiveData<UserInfo>() }
    val taskListLiveData by lazy { MutableLiveData<ArrayList<HomeTaskInfo>>() }
    val pictureBookLiveData by lazy { MutableLiveData<PictureBookInfo>() }
    val homeTaskLiveData by lazy { MutableLiveData<HomeTaskInfo>() }
    val funExerciseLiveData by lazy { MutableLiveData<FunExerciseInfo>() }
    val organizationsLiveData by lazy { MutableLiveData<ArrayList<Organization>>() }
    val messageCountLiveData by lazy { MutableLiveData<Int>() }
    val adMessagesLiveData by lazy { MutableLiveData<ArrayList<AdMessage>>() }
    val checkResultLiveData by lazy { MutableLiveData<Boolean>() }
    val loadingLiveData by lazy { MutableLiveData<Boolean>() }
    val dictStateLiveData by lazy { MutableLiveData<Int>() }
    val redDotLiveData by lazy { MutableLiveData<Boolean>() }
    /**
     * Completed with true once the user-info request ends, whether it succeeded or failed, so code
     * awaiting it is not left waiting after a failed load; a CompletableDeferred keeps only its
     * first completion, so later loadUserInfo calls cannot change it.
     */
    val userInfoLoaded = CompletableDeferred<Boolean>()
    /**
     * Completed with the first fun exercise, or with null when the user-info result rules the
     * request out, when the request fails or when it returns no items; later complete calls are
     * ignored, so a refresh updates funExerciseLiveData but not this value.
     */
    val funExerciseState = CompletableDeferred<FunExerciseInfo?>()
    val displayDanceLiveData by lazy { MutableLiveData<Boolean>() }
    val childExamLiveData by lazy { MutableLiveData<ChildExamParam>() }

    /**
     * The sync coroutine started by restartSyncJob, kept so the next call can cancel it before
     * starting another.
     */
    private var job: Job? = null
    /**
     * Id of the child flagged by onChildListLoaded; keeps its previous value when no child in the
     * list matches the session's student id.
     */
    var selectedChildId: String = ""

    private fun onUserInfoLoaded(result: UserInfo?) {
        userInfoLoaded.complete(true)

        if (result == null) {
            funExerciseState.complete(null)
            showDefaultToast("获取用户信息失败")
        } else {

            // The fun-exercise request is made only when the organization id is non-empty and not
            // "1" and the session flag is exactly false. For example, organizationId "1" or an
            // empty id skips the request and completes funExerciseState with null at once.
            val isNewData = !result.organizationId.isNullOrEmpty()
                    && result.organizationId != "1"
                    && UserSession.instance.should_show_new_main_guide == false
            if (isNewData) {
                loadFunExercise()
            } else {
                funExerciseState.complete(null)
            }

            // saveUserInfo runs before observers of userInfoLiveData are notified, so the session
            // is updated first.
            UserSession.instance.saveUserInfo(result)
            userInfoLiveData.value = result
        }
    }

    private fun onUserInfoFailed(error: String?) {
        // Both deferreds are completed here too, so anything awaiting user info or fun exercise
        // resumes after a failed request; a null error shows no toast.
        userInfoLoaded.complete(true)
        funExerciseState.complete(null)

        if (error != null) {
            showDefaultToast(error)
        }
    }

    private fun onMessageCountLoaded(result: MessageCount?) {
        // A missing result is posted as 0, the same value posted on failure, so observers always
        // receive a number.
        messageCountLiveData.value = result?.allCount ?: 0
    }

    private fun onMessageCountFailed(error: String?) {
        showDefaultToast(error ?: "获取消息提醒错误")
        messageCountLiveData.value = 0
    }

    private fun onTaskListLoaded(list: ArrayList<HomeTaskInfo>?) {
        // An empty list is posted as null, like a failure, so observers handle a single no-tasks
        // case.
        if (list.isNullOrEmpty()) {
            taskListLiveData.value = null
        } else {
            taskListLiveData.value = list
        }
    }

    private fun onTaskListFailed(error: String?) {
        taskListLiveData.value = null
        showDefaultToast(error ?: "网络错误")
    }

    private fun onPictureBookLoaded(bookInfo: PictureBookInfo?) {
        if (bookInfo == null) {
            showDefaultToast("绘本信息为空")
        } else {
            pictureBookLiveData.value = bookInfo
        }
    }

    private fun onPictureBookFailed(error: String?) {
        showDefaultToast(error ?: "获取绘本信息失败")
    }

    private fun onHomeTaskLoaded(info: HomeTaskInfo?) {

        // The claim response is posted and the task list is then reloaded so it reflects the
        // claim; loadTaskList does nothing when the user is logged out.
        homeTaskLiveData.value = info

        loadTaskList()
    }

    private fun onClaimFailed(error: String?) {
        showDefaultToast(error ?: "领取失败")
    }

    private fun onFunExerciseLoaded(list: ArrayList<FunExerciseInfo>?) {
        // Only the first item is used; an empty or null list and a failure both post null and
        // complete funExerciseState with null.
        if (list.isNullOrEmpty()) {
            funExerciseLiveData.value = null
            funExerciseState.complete(null)
        } else {
            list.first().apply {
                funExerciseLiveData.value = this
                funExerciseState.complete(this)
            }
        }
    }

    private fun onFunExerciseFailed(error: String?) {
        funExerciseLiveData.value = null
        funExerciseState.complete(null)
    }

    /**
     * The returned list is not read; any successful response posts true to loadingLiveData.
     */
    private fun onListStateLoaded(list: ArrayList<*>?) {
        loadingLiveData.value = true
    }

    private fun onListStateFailed(error: String?) {
        showDefaultToast(error)
    }

    private fun onOrganizationsReceived(list: ArrayList<Organization>?) {
        organizationsLiveData.value = list
    }

    private fun onOrganizationsReceiveFailed(error: String?) {
        showDefaultToast(error)
    }

    private fun onDancePartLoaded(info: DancePartInfo?) {

        // Only the first student dance entry is passed on, as a Parcelable inside a Bundle that
        // travels as the bundle_key_start_activity extra, so DanceIntroduceActivity has to read it
        // under those two keys.
        if (info == null || info.studentDancePasVOS.isNullOrEmpty()) {
            showDefaultToast("任务数据为空")
        } else {
            val bundle = Bundle().apply {
                putParcelable("key_dance_part_info", info.studentDancePasVOS[0])
            }

            // The intent is started from whatever activity is on top; when there is none, nothing
            // is started and no message is shown.
            ActivityUtils.getTopActivity()?.apply {
                val intent = Intent(this, DanceIntroduceActivity::class.java)
                intent.putExtra("bundle_key_start_activity", bundle)

                startActivity(intent)
            }

        }
    }

    private fun onDancePartFailed(error: String?) {
        showDefaultToast(error ?: "网络错误")
    }

    private fun onExamDetailLoaded(exam: ExamDetail?, openDeepLinkExam: () -> Unit) {
        // A status that is not an integer becomes null and is rejected. For example, status "7"
        // with no deleted_time runs the callback, while "8", "abc" or any set deleted_time shows a
        // toast instead.
        val status = exam?.status?.toIntOrNull()
        val deletedTime = exam?.deleted_time
        // Only an exam with a status up to 7 that has not been deleted can be opened
        if (status == null
            || status > 7
            || deletedTime != null
        ) {
            showDefaultToast("查询不到此考试或考试已结束")
        } else {

            openDeepLinkExam.invoke()
        }
    }

    private fun onExamDetailFailed(error: String?) {
        showDefaultToast(error)
    }

    private fun onCheckResult(result: Boolean?) {
        // A null result is posted as false, so observers see true only for an explicit true.
        checkResultLiveData.value = result == true
    }

    private fun showCheckError(error: String?) {
        showDefaultToast(error)
    }

    private fun onHomeMessageLoaded(info: HomeMessageInfo?, updateInfo: UpdateInfo?, activity: FragmentActivity) {
        // A null message info still posts an empty list, clearing earlier ads, and HomePopupQueue
        // receives the info and update result even when either is null.
        val adMessageList = info?.studentMessageAdvertList ?: ArrayList()

        adMessagesLiveData.value = adMessageList

        HomePopupQueue.start(info, updateInfo, activity)
    }

    private fun onRedDotLoaded(list: ArrayList<ActivityInfo>?) {

        var haveRedDot = false
        // True only if some activity has isRedDot exactly "1"; the scan stops at the first match,
        // and a null or empty list posts false.
        if (!list.isNullOrEmpty()) {
            for (item in list) {
                if (item.isRedDot == "1") {
                    haveRedDot = true
                    break
                }
            }
        }
        redDotLiveData.value = haveRedDot
    }

    private fun onRedDotFailed(error: String?) {
        showDefaultToast(error ?: "网络请求错误")
    }

    private fun onDictTypesLoaded(list: ArrayList<DictType>?) {
        // The state of the first entry is parsed as an integer, and 2 is posted whenever there is
        // no entry, the state is null or not a number, or the request fails. For example, state
        // "0" posts 0 and state "on" posts 2.
        if (list.isNullOrEmpty()) {

            dictStateLiveData.value = 2
        } else {
            dictStateLiveData.value = list[0].state?.toIntOrNull() ?: 2
        }
    }

    private fun onDictTypesFailed(error: String?) {
        dictStateLiveData.value = 2
    }

    private fun onDisplayDanceLoaded(info: DisplayDanceInfo?) {
        val state = info?.state
        // Only a state equal to 1 posts true; a null info, a null state, any other value or a
        // failure posts false.
        displayDanceLiveData.value = state == 1
    }

    private fun onDisplayDanceFailed(error: String?) {
        displayDanceLiveData.value = false
    }

    private fun onChildListLoaded(param: DeepLinkParam, list: ArrayList<UserInfo>?) {

        // Each child is flagged by comparing its id with the session's student id; if several
        // match, the last one sets selectedChildId, and a matching child with a null id sets it to
        // an empty string.
        if (!list.isNullOrEmpty()) {
            for (item in list) {
                item.isItemSelect = item.id == UserSession.instance.accountStudentId
                if (item.isItemSelect) {
                    selectedChildId = item.id ?: ""
                }
            }
        }

        // A null list is sent as an empty one, so ChildExamParam always carries the deep-link
        // param and a non-null list, as in the failure handler.
        childExamLiveData.value = ChildExamParam(param, list ?: ArrayList())
    }

    private fun onChildListFailed(param: DeepLinkParam, error: String?) {

        childExamLiveData.value = ChildExamParam(param, ArrayList())
        showDefaultToast(error)
    }

    private fun onHomeMessageError(e: Throwable) {
        // NetException turns the throwable into a message, with a fixed fallback text when it
        // gives none, and the error is also logged with a label naming the home message and update
        // calls.
        val errorMsg = NetException.handleException(e)
        showDefaultToast(errorMsg ?: "未知错误")
        e.logError("首页消息接口，更新App接口")
    }

    private fun onUnityUploadResult(videoParam: UnityParam, code: Int, msg: String) {
        // Only result code 1 from the upload callback goes on to report the video; any other code
        // ends here without logging.
        if (code != 1) {
            return
        }

        launchRequest(
            request = {
                unityUploadRequest(videoParam, msg)
            },
            onSuccess = {
                onUnityUploadSuccess()
            },
            onError = { errorMsg ->
                onUnityUploadFailed(errorMsg)
            }
        )
    }

    private fun onUnityUploadSuccess() {
        ILogHelper.info("UnityUpload", "上传游戏视频成功")
    }

    private fun onUnityUploadFailed(error: String?) {
        ILogHelper.error("UnityUpload", "上传游戏视频失败," + error)
    }

    fun restartSyncJob() {
        if (UserSession.instance.is_login == false) {
            return
        }

        // Cancelling the previous job first keeps this method to one sync coroutine at a time; the
        // checkSync result is dropped and errors go to the handler from createExceptionHandler.
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.Main + createExceptionHandler()) {
            checkSyncRequest()
        }
    }

    private fun onDeepLinkDecode(paramString: String) {

        launchRequest(
            request = {
                decodeDeepLinkRequest(paramString)
            },
            onSuccess = success@ { result ->
                val param = result ?: return@success
                // A null decode result ends the flow silently; otherwise the param goes through
                // openDeepLinkExam's checks.
                openDeepLinkExam(param)
            },
            onError = { msg ->

                ignoreDeepLinkError(msg)
            }
        )
    }

    private fun ignoreDeepLinkError(msg: String?) { }

    private fun openDeepLinkExam(param: DeepLinkParam) {

        // Both organizationId and examId must be non-empty, otherwise the link is dropped before
        // any exam request is made.
        val existentId = param.organizationId.orEmpty()
        val existentExamId = param.examId.orEmpty()
        if (existentId.isEmpty() || existentExamId.isEmpty()) {
            return
        }

        val examId = param.examId.orEmpty()
        // The event is posted and the clipboard cleared only after onExamDetailLoaded accepts the
        // exam, so a rejected or failed link leaves the clipboard as it was.
        loadExamDetail(examId) {
            LiveEventBus.get<DeepLinkParam>("event_clipboard_deep_link_param").post(param)


            ClipboardUtils.clear()
        }
    }

    fun decodeDeepLink(paramString: String) {
        // Any decoding error, such as text that is not valid Base64, yields an empty string, which
        // the check below returns on; otherwise the decoded UTF-8 text is sent to the server's
        // decodeDeepLink call.
        val decodedParam = try {
            String(
                bytes = Base64.decode(paramString, Base64.DEFAULT),
                charset = Charsets.UTF_8
            )
        } catch (e: Throwable) {
            ""
        }

        if (decodedParam.isEmpty()) {
            return
        }

        onDeepLinkDecode(decodedParam)
    }

    fun loadDictTypes() {
        launchRequest(
            showLoading = true,
            request = {
                loadDictTypesRequest()
            },
            onSuccess = { result ->
                onDictTypesLoaded(result)
            },
            onError = { msg ->
                onDictTypesFailed(msg)
            }
        )
    }

    var pageIndex: Int = 0

    var refreshFlag: Boolean = false

    fun loadChildList(param: DeepLinkParam) {

        launchRequest(
            showLoading = true,
            request = {
                childListRequest()
            },
            onSuccess = { result ->
                onChildListLoaded(param, result)
            },
            onError = { msg ->
                onChildListFailed(param, msg)
            }
        )
    }

    fun loadUserInfo() {
        // Returns without a request, and without completing userInfoLoaded or funExerciseState,
        // when the session is logged out.
        if (UserSession.instance.is_login == false) {
            return
        }

        launchRequest(
            request = {
                userInfoRequest()
            },
            onSuccess = { result ->
                onUserInfoLoaded(result)
            },
            onError = { msg ->
                onUserInfoFailed(msg)
            }
        )
    }

    fun loadPictureBook(danceId: String) {

        launchRequest(
            showLoading = true,
            request = {
                pictureBookRequest(danceId)
            },
            onSuccess = { result ->
                onPictureBookLoaded(result)
            },
            onError = { msg ->
                onPictureBookFailed(msg)
            }
        )
    }

    fun loadMessageCount() {
        if (UserSession.instance.is_login == false) {
            return
        }

        launchRequest(
            request = {

                messageCountRequest()
            },
            onSuccess = { result ->
                onMessageCountLoaded(result)
            },
            onError = { msg ->
                onMessageCountFailed(msg)
            }
        )
    }

    fun loadTaskList() {
        if (UserSession.instance.is_login == false) {
            return
        }

        launchRequest(
            request = {

                taskListRequest()
            },
            onSuccess = { result ->
                onTaskListLoaded(result)
            },
            onError = { msg ->
                onTaskListFailed(msg)
            }
        )
    }

    fun loadDancePart(param: TodayTaskParam) {

        launchRequest(
            showLoading = true,
            request = {
                dancePartRequest(param)
            },
            onSuccess = { result ->

                onDancePartLoaded(result)
            },
            onError = { msg ->
                onDancePartFailed(msg)
            }
        )
    }

    /**
     * On success the returned HomeTaskInfo flows into onHomeTaskLoaded, which in turn reloads the
     * task list.
     */
    fun claimTask(taskId: String) {
        if (UserSession.instance.is_login == false) {
            return
        }

        launchRequest(
            showLoading = true,
            request = {
                claimRequest(taskId)
            },
            onSuccess = { result ->
                onHomeTaskLoaded(result)
            },
            onError = { msg ->
                onClaimFailed(msg)
            }
        )
    }

    fun runOnIo(doOnIo: () -> Unit) {
        // The caller returns at once; the block runs on the IO dispatcher inside a coroutine
        // started on Main in its own scope, not in viewModelScope.
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                doOnIo()
            }
        }
    }

    fun loadFunExercise() {
        if (UserSession.instance.is_login == false) {
            return
        }

        launchRequest(
            request = {
                funExerciseRequest()
            },
            onSuccess = { result ->
                onFunExerciseLoaded(result)
            },
            onError = { msg ->
                onFunExerciseFailed(msg)
            }
        )
    }

    fun loadListState() {

        launchRequest(
            showLoading = true,
            request = {
                listStateRequest()
            },
            onSuccess = { result ->
                onListStateLoaded(result)
            },
            onError = { msg ->
                onListStateFailed(msg)
            }
        )
    }

    fun loadOrganizationList() {

        launchRequest(
            showLoading = true,
            request = {

                organizationsRequest()
            },
            onSuccess = { result ->
                onOrganizationsReceived(result)
            },
            onError = { msg ->
                onOrganizationsReceiveFailed(msg)
            }
        )
    }

    fun loadHomeMessage(activity: FragmentActivity) {
        viewModelScope.launch(createExceptionHandler { e -> onHomeMessageError(e) }) {
            // Both requests are started before either is awaited, so they run concurrently; an
            // exception from either fails this coroutine, reaches onHomeMessageError through its
            // handler, and skips onHomeMessageLoaded.
            val messageDeferred = async {
                homeMessageRequest()
            }
            val updateDeferred = async {
                updateInfoRequest(false)
            }

            // Only the data fields of the two responses are kept; either may be null and is passed
            // on as is.
            val messageInfo = messageDeferred.await().data
            val updateInfo = updateDeferred.await().data

            onHomeMessageLoaded(messageInfo, updateInfo, activity)
        }
    }

    fun uploadUnityVideo(videoParam: UnityParam) {
        // A missing path or a file that does not exist ends here silently; otherwise the resumable
        // upload runs asynchronously and reports back through onUnityUploadResult.
        val videoPath = videoParam.videoPath
        if (videoPath.isNullOrEmpty()) {
            return
        }

        val videoFile = File(videoPath)
        if (!FileUtils.isFileExists(videoFile)) {
            return
        }

        OSSUtil.instance.uploadResumableAsync(videoFile) { code, msg ->

            onUnityUploadResult(videoParam, code, msg)
        }
    }

    fun syncSilently() {
        if (UserSession.instance.is_login == false) {
            return
        }

        // Unlike restartSyncJob, this neither cancels nor replaces job; it passes no error
        // callback and ignores the result.
        launchRequest(
            request = {
                checkSyncRequest()
            },
            onSuccess = { }
        )
    }

    fun loadRedDot() {
        if (UserSession.instance.is_login == false) {
            return
        }

        launchRequest(
            request = {
                redDotRequest()
            },
            onSuccess = { result ->

                onRedDotLoaded(result)
            },
            onError = { error ->
                onRedDotFailed(error)
            }
        )
    }

    fun loadCheckResult() {
        if (UserSession.instance.is_login == false) {
            return
        }

        launchRequest(
            request = {
                checkResultRequest()
            },
            onSuccess = { result ->
                onCheckResult(result)
            },
            onError = { error ->
                showCheckError(error)
            }
        )
    }

    fun loadDisplayDance() {

        launchRequest(
            request = {
                displayDanceRequest()
            },
            onSuccess = { result ->
                onDisplayDanceLoaded(result)
            },
            onError = { msg ->
                onDisplayDanceFailed(msg)
            }
        )
    }

    fun loadExamDetail(examId: String, openDeepLinkExam: () -> Unit) {

        // The callback runs only when the exam passes onExamDetailLoaded's checks; a request error
        // shows the error text and never runs it.
        launchRequest(
            request = {
                examDetailRequest(examId)
            },
            onSuccess = { result ->
                onExamDetailLoaded(result, openDeepLinkExam)
            },
            onError = { msg ->
                onExamDetailFailed(msg)
            }
        )
    }

    /**
     * Each helper below wraps one apiService call so the loaders can pass it to launchRequest; the
     * msg from the upload callback arrives here as url.
     */
    private suspend fun unityUploadRequest(videoParam: UnityParam, url: String) = apiService.uploadGameVideo(videoParam, url)
    private suspend fun checkSyncRequest() = apiService.checkSync()
    private suspend fun decodeDeepLinkRequest(param: String) = apiService.decodeDeepLink(param)
    /**
     * Asks for the single dict type named TheaterState; onDictTypesLoaded reads only the first
     * entry returned.
     */
    private suspend fun loadDictTypesRequest() = apiService.getDictTypes(arrayListOf("TheaterState"))
    private suspend fun childListRequest() = apiService.getChildList()
    private suspend fun userInfoRequest() = apiService.getUserInfo()
    private suspend fun pictureBookRequest(danceId: String) = apiService.getPictureBook(PictureBookParam(danceId = danceId))
    private suspend fun messageCountRequest() = apiService.getMessageCount()
    private suspend fun taskListRequest() = apiService.getTaskList()
    private suspend fun dancePartRequest(param: TodayTaskParam) = apiService.getTodayTask(param)
    private suspend fun claimRequest(taskId: String) = apiService.claimTask(taskId)
    private suspend fun funExerciseRequest() = apiService.getFunExercise()
    private suspend fun listStateRequest() = apiService.getExamListState()
    private suspend fun organizationsRequest() = apiService.getStudentOrganizations()
    private suspend fun homeMessageRequest() = apiService.getHomeMessage()
    /**
     * The update check sends the installed app version name and the device brand.
     */
    private suspend fun updateInfoRequest(manual: Boolean) = apiService.checkUpdate(AppUpdateParam(AppUtils.getAppVersionName(), brand = getDeviceBrand()))
    private suspend fun redDotRequest() = apiService.getActivityCenterList()
    private suspend fun checkResultRequest() = apiService.checkResult()
    private suspend fun displayDanceRequest() = apiService.fetchDisplayInfo()
    private suspend fun examDetailRequest(examId: String) = apiService.getExamDetail(examId)
}
