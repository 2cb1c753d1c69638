/*
 * Runs the personal center screen. Each public action starts a request through launchRequest, an
 * OSS upload, or both. A private callback then turns the outcome into a toast, a UserSession
 * update, an event bus post, or a new value on one of the LiveData holders that the screen reads
 * through the getter functions. Several flows chain together: switching a baby stores the new
 * student id and then reloads user info, and an avatar upload feeds its URL into a silent
 * updateUserInfo, whose success silently refetches user info. When a method opens the loading
 * dialog itself, the callbacks of its flow are the ones that call hideLoadingDialog.
 */
package com.valneria.itiaowu.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.helpers.showDefaultToast
import app.user.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.common.functions.hideLoadingDialog
import com.valneria.itiaowu.common.functions.getDeviceBrand
import com.valneria.itiaowu.common.functions.showLoadingDialog as showLoading
import com.valneria.itiaowu.entity.UpdateInfo
import com.valneria.itiaowu.entity.UserInfo
import com.valneria.itiaowu.entity.param.AppUpdateParam
import com.valneria.itiaowu.entity.param.FeedbackParam
import com.valneria.itiaowu.entity.param.UpdateUserParam
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.utils.OSSUtil
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PersonalCenterViewModel : ViewModel() {

    /**
     * Each holder is created on first access and is only written by the private callbacks below;
     * the screen observes it through the matching getter.
     */
    private val babyListLiveData by lazy { MutableLiveData<ArrayList<UserInfo>>() }
    private val userInfoLiveData by lazy { MutableLiveData<UserInfo>() }
    private val babySwitched by lazy { MutableLiveData<Boolean>() }
    private val logoutState by lazy { MutableLiveData<Boolean>() }
    private val feedbackSubmitted by lazy { MutableLiveData<Boolean>() }
    private val updateInfoLiveData by lazy { MutableLiveData<UpdateInfo>() }

    /**
     * 检查应用更新
     */
    fun checkAppUpdate() {
        // The request sends the fixed parameters and the device brand. A null result only shows
        // the up-to-date toast, and only a non-null UpdateInfo reaches updateInfoLiveData.
        launchRequest(
            showLoading = true,
            request = {
                getApiService().checkUpdate(
                    AppUpdateParam(
                        "2.5.9",
                        "2",
                        "2",
                        getDeviceBrand()
                    )
                )
            },
            onSuccess = { updateInfo ->
                onUpdateCheckResult(viewModel = this, updateInfo)
            },
            onError = { errorMessage ->
                onUpdateCheckFailed(errorMessage)
            }
        )
    }

    /**
     * 获取宝宝切换结果
     */
    @JvmName("getBabySwitchedFn")
    fun getBabySwitched(): MutableLiveData<Boolean> {
        return babySwitched
    }

    /**
     * 获取更新信息
     */
    @JvmName("getUpdateInfoLiveDataFn")
    fun getUpdateInfoLiveData(): MutableLiveData<UpdateInfo> {
        return updateInfoLiveData
    }

    /**
     * 加载宝宝列表
     * @param isLoading 是否显示加载框
     */
    fun loadBabyList(isLoading: Boolean = false) {
        // On success the list is padded before it is published, so even a null or empty result
        // shows three add-button slots. On failure only a toast is shown, and babyListLiveData
        // keeps its previous value.
        launchRequest(
            isLoading,
            request = { getApiService().getStudentList() },
            onSuccess = { babyList ->
                onBabyListLoaded(viewModel = this, babyList)
            },
            onError = { errorMessage ->
                onBabyListFailed(errorMessage)
            }
        )
    }

    /**
     * 获取宝宝列表结果
     */
    @JvmName("getBabyListLiveDataFn")
    fun getBabyListLiveData(): MutableLiveData<ArrayList<UserInfo>> {
        return babyListLiveData
    }

    /**
     * 获取反馈提交结果
     */
    @JvmName("getFeedbackSubmittedFn")
    fun getFeedbackSubmitted(): MutableLiveData<Boolean> {
        return feedbackSubmitted
    }

    /**
     * 获取登出结果
     */
    @JvmName("getLogoutStateFn")
    fun getLogoutState(): MutableLiveData<Boolean> {
        return logoutState
    }

    /**
     * 获取当前用户信息
     * @param skipLoading 是否跳过加载显示（静默获取）
     */
    fun fetchUserInfo(skipLoading: Boolean = false) {
        // The loading state is shown here rather than by the request, so both callbacks call
        // hideLoadingDialog on every outcome.
        if (!skipLoading)
            showLoading()
        launchRequest(
            showLoading = false,
            request = { getApiService().getUserInfo() },
            onSuccess = { userInfo ->
                    onFetchUserInfoSuccess(this, userInfo)
            },
            onError = { errorMessage ->
                onFetchUserInfoFailed(errorMessage)
            }
        )
    }

    /**
     * 切换宝宝后重新获取用户信息
     */
    fun reloadUserInfo() {
        // Called from onSwitchBabyResult after the server accepts a switch. Its callbacks close
        // the dialog that switchBaby opened, and the success path posts the switch events.
        launchRequest(
            request = { getApiService().getUserInfo() },
            onSuccess = { userInfo ->
                onBabySwitched(viewModel = this, userInfo)
            },
            onError = { errorMessage ->
                onReloadUserInfoFailed(errorMessage)
            }
        )
    }

    /**
     * 获取用户信息结果
     */
    @JvmName("getUserInfoLiveDataFn")
    fun getUserInfoLiveData(): MutableLiveData<UserInfo> {
        return userInfoLiveData
    }

    /**
     * 登出
     */
    fun logout() {
        // Both outcomes set logoutState: true on success, and false after the failure toast.
        // Observers therefore get a value either way and must check which one it is.
        launchRequest(
            showLoading = true,
            request = { getApiService().logout() },
            onSuccess = {
                onLogoutSuccess(viewModel = this)
            },
            onError = { errorMessage ->
                onLogoutFailed(viewModel = this, errorMessage)
            }
        )
    }

    /**
     * 提交反馈
     * @param isSilent 是否静默提交（false则显示loading）
     */
    fun submitFeedback(
        content: String,
        type: String,
        imgUrls: ArrayList<String>?,
        isSilent: Boolean = false
    ) {
        // The request is made with isLoading = false, so the callbacks dismiss this loading state
        // through hideLoadingDialog.
        if (!isSilent)
            showLoading()
        // The default separator is a comma and a space, so ["a.jpg", "b.jpg"] becomes "a.jpg,
        // b.jpg". A null list becomes an empty string, and so does an empty list.
        val imgUrlsStr = imgUrls?.joinToString() ?: ""
        val feedbackParam = FeedbackParam(content, type, imgUrlsStr)
        launchRequest(
            showLoading = false,
            request = { getApiService().submitFeedback(feedbackParam) },
            onSuccess = {
                onFeedbackSubmitted(viewModel = this)
            },
            onError = { errorMessage ->
                onFeedbackFailed(errorMessage)
            }
        )
    }

    /**
     * 更新用户信息
     * @param isSilent 是否静默更新（false则显示loading）
     */
    fun updateUserInfo(
        isSilent: Boolean = false,
        nickName: String? = null,
        email: String? = null,
        profileImgUrl: String? = null,
        sex: String? = null,
        bornTime: String? = null,
        grade: String? = null
    ) {
        // Arguments left null go into UpdateUserParam as null, and the first constructor field is
        // always null. The student id is read from UserSession when the request block runs, not
        // when this method is called.
        if (!isSilent)
            showLoading()
        launchRequest(
            showLoading = false,
            request = {
                val id = UserSession.accountStudentId
                val param = UpdateUserParam(
                    null,
                    nickName,
                    profileImgUrl,
                    bornTime,
                    grade,
                    email,
                    id,
                    sex
                )
                getApiService().updateUserInfo(param)
            },
            onSuccess = { userInfo ->
                onUpdateUserInfoSuccess(viewModel = this, userInfo)
            },
            onError = { errorMessage ->
                onUpdateUserInfoFailed(errorMessage)
            }
        )
    }

    /**
     * 上传头像
     * @param path 头像文件本地路径
     */
    fun uploadAvatar(path: String) {
        // On upload success this dialog stays open through the silent updateUserInfo, whose
        // callbacks close it. onAvatarUploaded hides it directly only when the upload fails.
        showLoading()
        OSSUtil.instance.uploadAsync(File(path)) { errCode, mess ->
            onAvatarUploaded(viewModel = this, errCode, mess)
        }
    }

    /**
     * 切换宝宝
     * @param id 学员id
     */
    fun switchBaby(id: String) {
        // The dialog opened here is closed by onSwitchBabyResult or onSwitchBabyFailed. On a
        // successful switch it is closed by the callbacks of reloadUserInfo instead.
        showLoading()
        launchRequest(
            request = { getApiService().switchStudent(id) },
            onSuccess = { isSuccess ->
                onSwitchBabyResult(id = id, viewModel = this, isSuccess)
            },
            onError = { errorMessage ->
                onSwitchBabyFailed(errorMessage)
            }
        )
    }

    /**
     * 上传图片后提交反馈（协程方式）
     */
    fun submitFeedbackWithImages(
        content: String,
        type: String,
        list: ArrayList<String>
    ) {
        if (!list.isEmpty()){
            // remove drops only the first "btn_add" entry. The emptiness check runs before
            // removal, so a list holding only "btn_add" still takes this branch: it uploads
            // nothing and submits the feedback with an empty image string.
            if (list.contains("btn_add")) list.remove("btn_add")
            showLoading()
            // Uploads run one after another on the IO dispatcher. A path with no file is skipped,
            // and so is an upload that returns null, so the feedback can carry fewer URLs than
            // were selected.
            CoroutineScope(Dispatchers.IO).launch {
                runCatching {
                    val uploadedUrls = ArrayList<String>()
                    list.forEach {
                        val file = File(it)
                        if(file.exists()){
                            OSSUtil.instance.uploadSync(file)?.let { url -> uploadedUrls.add(url)}
                        }
                    }
                    // The call switches back to Main before submitting, and it passes isSilent
                    // because the dialog was already opened above.
                    withContext(Dispatchers.Main) {
                        submitFeedback(content, type, uploadedUrls, isSilent = true)
                    }
                }.onFailure {
                    // Any exception during upload dismisses the loading state and shows the
                    // submit failure toast; no feedback is submitted.
                    withContext(Dispatchers.Main) {
                        onFeedbackFailed(it.message)
                    }
                }
            }
        }else{
            // With no images the call is not silent, so submitFeedback opens the loading dialog
            // itself.
            submitFeedback(content, type, null)
        }
    }

    /* * 下面是回调函数 * * * * * * * * * * * * * * * * * */

    private fun onUpdateCheckResult(viewModel: PersonalCenterViewModel, updateInfo: UpdateInfo?) {
        // A null body is treated as already being on the latest version rather than as an error.
        if (updateInfo == null) {
            showDefaultToast("已经是最新版啦")
        } else {
            viewModel.getUpdateInfoLiveData().setValue(updateInfo)
        }
    }

    private fun onUpdateCheckFailed(errorMessage: String?) {
        showDefaultToast(errorMessage ?: "检查更新失败")
    }

    /**
     * Padding example: one baby plus two placeholders gives three items, while four babies are
     * kept as four with none added. Only real entries get isItemSelect, which is true when the
     * entry's id equals UserSession.accountStudentId.
     */
    private fun onBabyListLoaded(viewModel: PersonalCenterViewModel, babyList: ArrayList<UserInfo>?) {
        val processedList = ArrayList<UserInfo>()

        // 添加原始数据
        if (!babyList.isNullOrEmpty()) {
            processedList.addAll(babyList)
        }

        // 补足到3个
        val currentSize = processedList.size
        val addCount = if (currentSize < 3) 3 - currentSize else 0
        repeat(addCount) {
            processedList.add(UserInfo(isAddBtn = true))
        }

        // 设置选中状态
        processedList.forEach { baby ->
            if (!baby.isAddBtn) {
                baby.isItemSelect = baby.id == UserSession.accountStudentId
            }
        }

        viewModel.getBabyListLiveData().setValue(processedList)
    }


    private fun onBabyListFailed(errorMessage: String?) {
        showDefaultToast(errorMessage)
    }


    /**
     * A null user only triggers a toast. UserSession is updated before the LiveData, so observers
     * that read the session see the new data.
     */
    private fun onFetchUserInfoSuccess(viewModel: PersonalCenterViewModel, userInfo: UserInfo?) {
        hideLoadingDialog()
        if (userInfo == null) {
            showDefaultToast("获取用户信息失败")
        } else {
            UserSession.saveUserInfo(userInfo)
            viewModel.getUserInfoLiveData().setValue(userInfo)
        }
    }


    private fun onFetchUserInfoFailed(errorMessage: String?) {
        hideLoadingDialog()
        showDefaultToast(errorMessage ?: "获取学员信息出错")
    }


    private fun onLogoutSuccess(viewModel: PersonalCenterViewModel) {
        viewModel.getLogoutState().setValue(true)
    }


    private fun onLogoutFailed(viewModel: PersonalCenterViewModel, errorMessage: String?) {
        showDefaultToast(errorMessage ?: "退出登录失败")
        viewModel.getLogoutState().setValue(false)
    }


    private fun onFeedbackSubmitted(viewModel: PersonalCenterViewModel) {
        hideLoadingDialog()
        viewModel.getFeedbackSubmitted().setValue(true)
    }


    /**
     * The error message is not shown; the toast text is always the same.
     */
    private fun onFeedbackFailed(errorMessage: String?) {
        hideLoadingDialog()
        showDefaultToast("提交失败")
    }


    /**
     * The returned userInfo is not used. The silent fetchUserInfo refreshes UserSession and
     * userInfoLiveData from getUserInfo instead.
     */
    private fun onUpdateUserInfoSuccess(viewModel: PersonalCenterViewModel, userInfo: UserInfo?) {
        hideLoadingDialog()
        viewModel.fetchUserInfo(skipLoading = true)
        showDefaultToast("更新成功")
    }


    private fun onUpdateUserInfoFailed(errorMessage: String?) {
        hideLoadingDialog()
        showDefaultToast(errorMessage ?: "更新失败")
    }


    /**
     * An error code of 1 counts as success, and mess is then used as the profile image URL. Any
     * other code ends the flow with a toast.
     */
    private fun onAvatarUploaded(viewModel: PersonalCenterViewModel, error: Int, mess: String) {
        if (error == 1) {
            viewModel.updateUserInfo(isSilent = true, profileImgUrl = mess)
        } else {
            showDefaultToast("更新头像失败")
            hideLoadingDialog()
        }
    }

    /**
     * A null result counts as failure. The id is saved before reloadUserInfo, so later list
     * selection and updateUserInfo use the new student.
     */
    private fun onSwitchBabyResult(id:String, viewModel: PersonalCenterViewModel, isSuccess: Boolean?) {
        if (isSuccess == true) {
            UserSession.accountStudentId = id
            viewModel.reloadUserInfo()
        } else {
            hideLoadingDialog()
            showDefaultToast("切换失败")
        }
    }

    private fun onSwitchBabyFailed(errorMessage: String?) {
        hideLoadingDialog()
        showDefaultToast(errorMessage)
    }


    /**
     * The change-success event and babySwitched are posted even when no user info came back. Only
     * the update-user-info event and the UserSession save depend on a non-null user.
     */
    private fun onBabySwitched(viewModel: PersonalCenterViewModel, userInfo: UserInfo?) {
        hideLoadingDialog()
        if (userInfo == null) {
            showDefaultToast("获取用户信息失败")
        } else {
            UserSession.saveUserInfo(userInfo)
            LiveEventBus.get<UserInfo>("event_update_user_info").post(userInfo)
        }
        val eventValue = true
        LiveEventBus.get<Boolean>("event_change_baby_success").post(eventValue)
        viewModel.getBabySwitched().setValue(eventValue)
        showDefaultToast("已切换到 ${userInfo?.studentName}")
    }


    private fun onReloadUserInfoFailed(errorMessage: String?) {
        hideLoadingDialog()
        showDefaultToast(errorMessage)
    }

}
