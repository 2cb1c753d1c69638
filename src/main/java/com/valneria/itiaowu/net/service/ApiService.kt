/*
 * Declares the Retrofit suspend calls the app makes; each answer comes wrapped in an HttpResult
 * around its payload type. Callers such as FunGameViewModel, InviteDialog and JoinRoomDialog run
 * these calls inside launchRequest's request lambda and read the payload in its success callback.
 * A method whose payload is Any carries no typed result. A null query argument is left out of the
 * URL, following Retrofit's rule.
 */
package com.valneria.itiaowu.net.service

import com.valneria.itiaowu.tracker.data.TrackEvent
import com.valneria.itiaowu.entity.*
import com.valneria.itiaowu.entity.param.*
import com.valneria.itiaowu.game.entity.GameRoomInfo
import com.valneria.itiaowu.net.HttpResult
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The app's backend. Every call is a POST; a param object travels as the JSON body, single values
 * as query parameters.
 */
interface ApiService {
    @POST("game/buy") suspend fun buyGame(@Body param: GameInfoParam): HttpResult<Boolean>
    /**
     * The child's id goes as the id query parameter, not in a body.
     */
    @POST("child/change") suspend fun changeChild(@Query("id") id: String): HttpResult<Boolean>
    @POST("org/changeMobileAndJoin") suspend fun changeMobileAndJoin(@Body param: CommonParam): HttpResult<Boolean>
    @POST("app/checkUpdate") suspend fun checkUpdate(@Body param: AppUpdateParam): HttpResult<UpdateInfo>
    @POST("season/claimReward") suspend fun claimSeasonReward(@Body param: SeasonRewardParam): HttpResult<Boolean>
    /**
     * UserInfo comes from three paths: user/current here, org/userInfo and user/info.
     * FunGameViewModel uses user/info.
     */
    @POST("user/current") suspend fun currentUser(): HttpResult<UserInfo>
    /**
     * A null submitId drops the parameter, so the request is then sent without it.
     */
    @POST("video/deleteSubmit") suspend fun deleteSubmit(@Query("submitId") submitId: String?): HttpResult<Any>
    /**
     * The payload is Any, so callers get no typed result from the exchange.
     */
    @POST("game/exchangeRoomCard") suspend fun exchangeRoomCard(@Body param: CommonParam): HttpResult<Any>
    /**
     * current and categoryId are both required, and there is no size here, unlike
     * fetchHomeworkListByTab.
     */
    @POST("org/course") suspend fun fetchCourse(@Query("current") current: Int, @Query("categoryId") categoryId: String): HttpResult<OrgCourse>
    @POST("org/displayInfo") suspend fun fetchDisplayInfo(): HttpResult<DisplayDanceInfo>
    @POST("org/homeworkList") suspend fun fetchHomeworkList(): HttpResult<OrgHomeworkList>
    /**
     * Paged by current and size and filtered by tabType; all three are non-null, so each always
     * appears in the URL.
     */
    @POST("org/homeworkListByTab") suspend fun fetchHomeworkListByTab(@Query("current") current: Int, @Query("size") size: Int, @Query("tabType") tabType: String): HttpResult<OrgHomeworkList>
    /**
     * fetchRedPoint and fetchRedPointInfo return the same HomeworkRedPoint shape from two paths.
     */
    @POST("org/redPoint") suspend fun fetchRedPoint(): HttpResult<HomeworkRedPoint>
    @POST("org/redPointInfo") suspend fun fetchRedPointInfo(): HttpResult<HomeworkRedPoint>
    @POST("org/rewardList") suspend fun fetchRewardList(): HttpResult<SeasonRewardInfo>
    @POST("activity/summerRanking") suspend fun fetchSummerRanking(@Body param: CommonParam): HttpResult<SummerRankingInfo>
    @POST("org/timetable") suspend fun fetchTimetable(): HttpResult<TimetableInfo>
    @POST("student/config") suspend fun getStudentConfig(): HttpResult<StudentConfig>
    @POST("course/balance") suspend fun getCourseBalance(): HttpResult<ArrayList<CourseBalanceInfo>>
    /**
     * getTimetable and getPreviousTimetable take the same CourseParam body and return the same
     * TimetableInfo shape; only the path differs.
     */
    @POST("course/timetable") suspend fun getTimetable(@Body param: CourseParam): HttpResult<TimetableInfo>
    @POST("course/previousTimetable") suspend fun getPreviousTimetable(@Body param: CourseParam): HttpResult<TimetableInfo>
    /**
     * The leave call returns a String payload, while cancelLeave below returns Any. A null id
     * leaves out the parameter in both.
     */
    @POST("course/leave") suspend fun applyLeave(@Query("tableId") tableId: String?): HttpResult<String>
    @POST("course/cancelLeave") suspend fun cancelLeave(@Query("eventId") eventId: String?): HttpResult<Any>
    @POST("org/userInfo") suspend fun fetchUserInfo(): HttpResult<UserInfo>
    @POST("org/videoList") suspend fun fetchVideoList(): HttpResult<ArrayList<DictType>>
    @POST("stage/1v1Info") suspend fun get1v1StageInfo(@Body param: StageParam): HttpResult<NewStageInfo>
    @POST("activity/detail") suspend fun getActivityDetail(@Body param: CommonParam): HttpResult<ActivityDetailInfo>
    @POST("activity/clearRedDot") suspend fun clearActivityRedDot(@Body param: CommonParam): HttpResult<Any>
    @POST("activity/join") suspend fun joinActivity(@Body param: CommonParam): HttpResult<Any>
    @POST("activity/continue") suspend fun continueActivity(@Body param: CommonParam): HttpResult<Any>
    /**
     * Coupon details come from two paths, army/couponDetail here and coupon/detail further down.
     * Both are keyed by rewardId and return CouponInfo.
     */
    @POST("army/couponDetail") suspend fun getArmyCouponDetail(@Query("rewardId") rewardId: String): HttpResult<CouponInfo>
    @POST("army/list") suspend fun getArmyList(@Query("activityId") activityId: String): HttpResult<ArrayList<ArmyInfo>>
    /**
     * The homework id is required, and the count comes back as a bare Int.
     */
    @POST("homework/beanCount") suspend fun getBeanCount(@Query("homeworkId") homeworkId: String): HttpResult<Int>
    @POST("sticker/catStars") suspend fun getCatStarsInfo(@Body param: StickerParam): HttpResult<NewSticker>
    /**
     * Two child lists share the UserInfo shape: child/authList here and child/list on the next
     * line.
     */
    @POST("child/authList") suspend fun getChildList(): HttpResult<ArrayList<UserInfo>>
    @POST("child/list") suspend fun getChildren(): HttpResult<ArrayList<UserInfo>>
    @POST("class/show") suspend fun getClassShow(@Body param: ClassShowParam): HttpResult<ClassShowInfo>
    @POST("blessing/compoundInfo") suspend fun getCompoundInfo(): HttpResult<CompoundInfo>
    @POST("blessing/templates") suspend fun getCompredTemplate(): HttpResult<ArrayList<CompoundInfo>>
    @POST("coupon/detail") suspend fun getCouponDetail(@Query("rewardId") rewardId: String): HttpResult<CouponInfo>
    @POST("course/tabs") suspend fun getCourseTabs(): HttpResult<ArrayList<CourseCenterTab>>
    @POST("course/recommend") suspend fun getCourseRecommendation(): HttpResult<ArrayList<CourseRecommendInfo>>
    /**
     * courseType is required here and on getCourseRecords, where state may be null and is then
     * left out.
     */
    @POST("course/levels") suspend fun getCourseLevels(@Query("courseType") courseType: String): HttpResult<ArrayList<DanceLevelInfo>>
    @POST("course/records") suspend fun getCourseRecords(@Query("current") current: Int, @Query("courseType") courseType: String, @Query("state") state: String?): HttpResult<DrainageList>
    @POST("special/list") suspend fun getSpecialCourses(): HttpResult<ArrayList<SpecialCourseInfo>>
    @POST("special/items") suspend fun getSpecialCourseItems(@Query("specialId") specialId: String): HttpResult<ArrayList<SpecialCourseItem>>
    @POST("special/submit") suspend fun submitSpecialCourse(@Query("specialId") specialId: String?, @Query("specialIdItem") specialIdItem: String?): HttpResult<SpecialSubmitInfo>
    /**
     * The three exercise calls send date as the same plain query string; its format is set by the
     * callers.
     */
    @POST("exercise/day") suspend fun getDayExercises(@Query("date") date: String): HttpResult<ArrayList<TodayExercise>>
    @POST("exercise/statistics") suspend fun getDayStatistics(@Query("date") date: String): HttpResult<TodayStatistics>
    @POST("exercise/sevenDays") suspend fun getSevenDays(@Query("date") date: String): HttpResult<ArrayList<SevenDayInfo>>
    @POST("exercise/interests") suspend fun getExerciseInterests(): HttpResult<ArrayList<CourseRecommendInfo>>
    /**
     * Both planId and date are required here, whereas getPlanDetail accepts a null planId.
     */
    @POST("plan/dayPlan") suspend fun getDayPlan(@Query("planId") planId: String, @Query("date") date: String): HttpResult<PlanResult>
    @POST("special/records") suspend fun getSpecialCourseRecords(@Query("specialIdItem") specialIdItem: String): HttpResult<ArrayList<SpecialSubmitInfo>>
    @POST("plan/reports") suspend fun getTestReports(@Query("reportType") reportType: String): HttpResult<ArrayList<TestReport>>
    @POST("course/menus") suspend fun getCourseMenus(): HttpResult<ArrayList<CourseCenterItemInfo>>
    @POST("app/customerService") suspend fun getCustomerService(): HttpResult<CustomerServiceInfo>
    /**
     * FunGameViewModel.loadDanceLevels passes UserSession.classId; when that is null, the classId
     * parameter is omitted.
     */
    @POST("dance/levels") suspend fun getDanceLevels(@Query("classId") classId: String?): HttpResult<ArrayList<DanceLevelInfo>>
    /**
     * getDanceList and getDancePart share DanceParam with unlockDance further down.
     */
    @POST("dance/list") suspend fun getDanceList(@Body param: DanceParam): HttpResult<DanceList>
    @POST("dance/part") suspend fun getDancePart(@Body param: DanceParam): HttpResult<DancePartInfo>
    @POST("operation/dancePartInfo") suspend fun getDancePartInfo(): HttpResult<DancePartInfo>
    /**
     * The list itself is the body, so the request sends an array of strings rather than an object.
     */
    @POST("dict/types") suspend fun getDictTypes(@Body types: ArrayList<String>): HttpResult<ArrayList<DictType>>
    @POST("bean/bill") suspend fun getEnergyBeanBill(@Body param: EnergyBeanParam): HttpResult<EnergyBeanBillInfo>
    @POST("exam/shareInfo") suspend fun getExamShareInfo(@Body param: CommonExamParam): HttpResult<ExamShareInfo>
    @POST("plan/firstCase") suspend fun getFirstCaseDetail(): HttpResult<TestCaseDetail>
    /**
     * FunGameViewModel.loadGames sends GameInfoParam(item = state) and stores the list in games,
     * or null on failure.
     */
    @POST("game/list") suspend fun getGameList(@Body param: GameInfoParam): HttpResult<ArrayList<FunGameInfo>>
    /**
     * loadGameHistory reads this into gameHistory.
     */
    @POST("game/history") suspend fun getGameHistory(): HttpResult<GameHistoryInfo>
    /**
     * loadRecords sends CommonParam(page = page) to fetch one page of records.
     */
    @POST("game/records") suspend fun getGameRecords(@Body param: CommonParam): HttpResult<GameRecordInfo>
    /**
     * RefuseParam is written with its full package because game.entity is not among the wildcard
     * imports. InviteDialog sends the message id in it.
     */
    @POST("game/refuseInvite") suspend fun refuseInvite(@Body param: com.valneria.itiaowu.game.entity.RefuseParam): HttpResult<Any>
    /**
     * loadRoomList stores this list in roomList, or null on failure.
     */
    @POST("game/rooms") suspend fun getRoomList(): HttpResult<ArrayList<GameRoomInfo>>
    @POST("class/homework") suspend fun getHomework(@Body param: HomeworkParam): HttpResult<ClassDataInfo>
    @POST("homework/paperList") suspend fun getHomeworkPaperList(@Body param: CommonParam): HttpResult<HomeworkSubmitPage>
    @POST("homework/subList") suspend fun getSubHomeworks(@Body param: CommonParam): HttpResult<ArrayList<SubHomework>>
    @POST("homework/detail") suspend fun getHomeworkDetail(@Body param: CommonParam): HttpResult<HomeworkDetail>
    @POST("homework/records") suspend fun getHomeworkRecords(@Body param: CommonParam): HttpResult<MyVideoList>
    @POST("homework/readComment") suspend fun readHomeworkComment(@Body param: CommonParam): HttpResult<Boolean>
    @POST("operation/matching") suspend fun getMatchingInfo(): HttpResult<MatchingInfo>
    @POST("medal/list") suspend fun getMedal(@Body param: MedalParam): HttpResult<MyMedalInfo>
    @POST("message/list") suspend fun getMessageList(@Body param: CommonParam): HttpResult<MessageList>
    /**
     * month and year go as separate Strings, not as one combined date.
     */
    @POST("plan/month") suspend fun getMonthPlans(@Query("month") month: String, @Query("year") year: String): HttpResult<ArrayList<MonthPlan>>
    @POST("music/page") suspend fun getMusicPage(@Body param: MusicParam): HttpResult<TheaterMusicPage>
    @POST("music/records") suspend fun getMusicRecords(): HttpResult<ArrayList<TheaterMusicInfo>>
    @POST("music/types") suspend fun getMusicTypes(): HttpResult<ArrayList<TheaterMusicType>>
    @POST("dance/myRecord") suspend fun getMyDanceRecord(@Body param: DanceRecordParam): HttpResult<MyDanceRecord>
    @POST("stage/new") suspend fun getNewStage(@Body param: StageParam): HttpResult<NewStageInfo>
    @POST("sticker/new") suspend fun getNewSticker(@Body param: StickerParam): HttpResult<NewSticker>
    @POST("activity/newYear") suspend fun getNewYearActivityInfo(@Query("activityId") activityId: String): HttpResult<ActivityInfo>
    @POST("activity/newYearDances") suspend fun getNewYearDanceList(): HttpResult<ArrayList<CompoundInfo>>
    @POST("operation/status") suspend fun getOperationStatus(): HttpResult<OperationStatusInfo>
    /**
     * The two picture-book paths take the same PictureBookParam and return PictureBookInfo.
     */
    @POST("pictureBook/get") suspend fun getPictureBook(@Body param: PictureBookParam): HttpResult<PictureBookInfo>
    @POST("pictureBook/info") suspend fun getPictureBookInfo(@Body param: PictureBookParam): HttpResult<PictureBookInfo>
    @POST("plan/detail") suspend fun getPlanDetail(@Query("planId") planId: String?): HttpResult<PlanResult>
    @POST("homework/presetHistory") suspend fun getPresetHistory(@Body param: CommonParam): HttpResult<ArrayList<PresetData>>
    /**
     * The three ranking calls share RankingParam and RankingInfo and differ only by path.
     */
    @POST("operation/ranking") suspend fun getRanking(@Body param: RankingParam): HttpResult<RankingInfo>
    @POST("ranking/info") suspend fun getRankingInfo(@Body param: RankingParam): HttpResult<RankingInfo>
    @POST("ranking/list") suspend fun getRankingList(@Body param: RankingParam): HttpResult<RankingInfo>
    @POST("class/rewards") suspend fun getRewards(): HttpResult<SeasonRewardInfo>
    /**
     * JoinRoomDialog calls this with CommonParam(roomCode = the six typed characters); a failure
     * there is shown as no room.
     */
    @POST("game/roomInfo") suspend fun getRoomInfo(@Body param: CommonParam): HttpResult<GameRoomInfo>
    @POST("operation/seasonReward") suspend fun getSeasonReward(): HttpResult<SeasonRewardInfo>
    @POST("season/rewardInfo") suspend fun getSeasonRewardInfo(): HttpResult<SeasonRewardInfo>
    @POST("plan/secondCase") suspend fun getSecondCaseDetail(): HttpResult<TestCaseDetail>
    @POST("stage/list") suspend fun getStageList(): HttpResult<ArrayList<TheaterStageInfo>>
    @POST("stage/featured") suspend fun getFeaturedStages(): HttpResult<ArrayList<TheaterStageInfo>>
    @POST("stage/byType") suspend fun getStagesByType(@Body param: StageParam): HttpResult<ArrayList<TheaterStageInfo>>
    /**
     * exchangeStage and exchangeSticker further down return Any, so only success or failure
     * reaches the caller.
     */
    @POST("stage/exchange") suspend fun exchangeStage(@Body param: StageParam): HttpResult<Any>
    @POST("student/list") suspend fun getStudentList(): HttpResult<ArrayList<UserInfo>>
    /**
     * getStickers, getFeaturedStickers and getStickersByType share one StickerParam body and
     * return StickerInfo lists.
     */
    @POST("sticker/list") suspend fun getStickers(@Body stickerParam: StickerParam): HttpResult<ArrayList<StickerInfo>>
    @POST("sticker/featured") suspend fun getFeaturedStickers(@Body stickerParam: StickerParam): HttpResult<ArrayList<StickerInfo>>
    @POST("sticker/byType") suspend fun getStickersByType(@Body stickerParam: StickerParam): HttpResult<ArrayList<StickerInfo>>
    @POST("sticker/types") suspend fun getStickerTypes(): HttpResult<ArrayList<StickerType>>
    /**
     * This call mixes both styles: the time bounds are Long query values, and items, typed Any, is
     * serialized as the body.
     */
    @POST("plan/testResult") suspend fun getTestResult(@Query("startTime") startTime: Long, @Query("endTime") endTime: Long, @Body items: Any): HttpResult<TestResultInfo>
    @POST("plan/lastTestDate") suspend fun getLastTestDate(): HttpResult<LastTestDate>
    /**
     * All five values are required Strings, so the caller must turn numbers such as age or weight
     * into text.
     */
    @POST("plan/updateTestStudent") suspend fun updateTestStudentInfo(@Query("age") age: String, @Query("stature") stature: String, @Query("weight") weight: String, @Query("gender") gender: String, @Query("birthday") birthday: String): HttpResult<TestStudentInfo>
    /**
     * Every argument defaults to null, so a call with no arguments sends no query parameters at
     * all.
     */
    @POST("plan/testStudent") suspend fun getTestStudentInfo(@Query("realName") realName: String? = null, @Query("cardNo") cardNo: String? = null, @Query("height") height: String? = null): HttpResult<TestStudentInfo>
    /**
     * A TodayTaskParam built with no arguments carries two null ids.
     */
    @POST("dance/todayTask") suspend fun getTodayTask(@Body param: TodayTaskParam): HttpResult<DancePartInfo>
    @POST("blessing/ttsToken") suspend fun getTtsToken(): HttpResult<TtsToken>
    /**
     * loadRoomCardCount reads only roomCard from this UserInfo, defaulting to 0.
     */
    @POST("user/info") suspend fun getUserInfo(): HttpResult<UserInfo>
    /**
     * FunGameViewModel.joinRoom sends roomCode and id together. There, a returned GameRoomInfo
     * with a non-empty type is shown as a warning text instead of being entered.
     */
    @POST("game/joinRoom") suspend fun joinGameRoom(@Body param: CommonParam): HttpResult<GameRoomInfo>
    @POST("org/join") suspend fun joinOrganization(@Body param: CommonParam): HttpResult<Int>
    /**
     * login, oneKeyLogin and visitorLogin all return LoginInfo; oneKeyLogin's token is omitted
     * when null.
     */
    @POST("user/login") suspend fun login(@Body param: LoginParam): HttpResult<LoginInfo>
    @POST("user/logout") suspend fun logout(): HttpResult<Any>
    @POST("user/logoutAccount") suspend fun logoutAccount(): HttpResult<Any>
    @POST("sticker/exchange") suspend fun exchangeSticker(@Body param: StickerParam): HttpResult<Any>
    @POST("user/oneKeyLogin") suspend fun oneKeyLogin(@Query("token") token: String?): HttpResult<LoginInfo>
    @POST("operation/treasureBox") suspend fun openTreasureBox(@Query("type") type: String?): HttpResult<TreasureBoxInfo>
    /**
     * readMessage and reportPopShown send the same CommonParam body to different paths.
     */
    @POST("message/read") suspend fun readMessage(@Body param: CommonParam): HttpResult<Any>
    @POST("operation/receiveSeasonReward") suspend fun receiveSeasonReward(@Body param: SeasonRewardParam): HttpResult<Boolean>
    /**
     * The TrackEvent object is sent whole as the body.
     */
    @POST("track/events") suspend fun reportEvents(@Body trackEvent: TrackEvent): HttpResult<Any>
    @POST("message/popShown") suspend fun reportPopShown(@Body param: CommonParam): HttpResult<Any>
    @POST("stage/action") suspend fun reportStageAction(@Body param: StageParam): HttpResult<Boolean>
    @POST("plan/requestDetail") suspend fun requestPlanDetail(@Query("planId") planId: String?): HttpResult<Any>
    @POST("share/success") suspend fun reportShare(): HttpResult<Any>
    /**
     * Only planType is a non-null Int, so it is always sent; each of the ten nullable values is
     * left out when null.
     */
    @POST("plan/save") suspend fun savePlan(@Query("planId") planId: String?, @Query("name") name: String?, @Query("gender") gender: String?, @Query("birthday") birthday: String?, @Query("height") height: String?, @Query("weight") weight: String?, @Query("planType") planType: Int, @Query("level") level: String?, @Query("target") target: String?, @Query("coachType") coachType: String?, @Query("note") note: String?): HttpResult<PlanResult>
    @POST("org/searchByCode") suspend fun searchOrg(@Body param: CommonParam): HttpResult<SearchOrgInfo>
    @POST("org/search") suspend fun searchOrganizations(@Body param: OrgParam): HttpResult<ArrayList<Organization>>
    /**
     * There are two SMS paths: org/smsCode here and user/verifyCode/send next. Both require a
     * phone.
     */
    @POST("org/smsCode") suspend fun sendSmsCode(@Query("phone") phone: String): HttpResult<Any>
    @POST("user/verifyCode/send") suspend fun sendVerifyCode(@Query("phone") phone: String): HttpResult<Any>
    @POST("drainage/submitScore") suspend fun submitDrainageScore(@Body scoreInfo: DrainageScoreInfo): HttpResult<DrainageScoreInfo>
    @POST("user/feedback") suspend fun submitFeedback(@Body feedbackParam: FeedbackParam): HttpResult<Any>
    @POST("homework/submit") suspend fun submitHomework(@Body param: SubmitHomeworkParam): HttpResult<SubmitHomeworkInfo>
    @POST("music/submitDance") suspend fun submitMusicDance(@Body param: MusicDanceParam): HttpResult<MusicDanceInfo>
    @POST("operation/submitVideo") suspend fun submitPracticeVideo(@Body videoParam: SubmitVideoParam): HttpResult<DanceScoreInfo>
    @POST("dance/submitVideo") suspend fun submitVideo(@Body submitVideoParam: SubmitVideoParam): HttpResult<DanceScoreInfo>
    @POST("org/switch") suspend fun switchOrganization(@Query("id") id: String): HttpResult<Boolean>
    @POST("student/switch") suspend fun switchStudent(@Query("id") id: String): HttpResult<Boolean>
    @POST("dance/unlock") suspend fun unlockDance(@Body param: DanceParam): HttpResult<UnlockDanceInfo>
    /**
     * updateUser posts to child/update and updateUserInfo posts to user/update, with the same
     * UpdateUserParam body and UserInfo payload.
     */
    @POST("child/update") suspend fun updateUser(@Body param: UpdateUserParam): HttpResult<UserInfo>
    @POST("user/update") suspend fun updateUserInfo(@Body param: UpdateUserParam): HttpResult<UserInfo>
    /**
     * A null url omits the parameter; the payload is a String.
     */
    @POST("blessing/uploadCover") suspend fun uploadCover(@Query("url") url: String?): HttpResult<String>
    @POST("sticker/use") suspend fun useSticker(@Body stickerParam: StickerParam): HttpResult<Boolean>
    /**
     * Unlike the two send calls, the check posts a CommonParam body.
     */
    @POST("user/verifyCode/check") suspend fun verifyCode(@Body param: CommonParam): HttpResult<Any>
    /**
     * modify is a Boolean query value, sent as the text true or false. The String payload itself
     * may be null.
     */
    @POST("user/realNameAuth") suspend fun realNameAuth(@Query("identityNo") identityNo: String, @Query("realName") realName: String, @Query("identityType") identityType: String, @Query("modify") modify: Boolean): HttpResult<String?>
    /**
     * type is a required Int, while examId is omitted when null.
     */
    @POST("certificate/list") suspend fun getCertificates(@Query("type") type: Int, @Query("examId") examId: String?): HttpResult<ArrayList<CertificateInfo>>
    @POST("user/visitorLogin") suspend fun visitorLogin(): HttpResult<LoginInfo>
    @POST("user/sync") suspend fun checkSync(): HttpResult<Any>
    @POST("user/checkResult") suspend fun checkResult(): HttpResult<Boolean>
    @POST("task/claim") suspend fun claimTask(@Query("taskId") taskId: String): HttpResult<HomeTaskInfo>
    /**
     * The raw param string goes in the query and comes back parsed as a DeepLinkParam.
     */
    @POST("exam/decodeDeepLink") suspend fun decodeDeepLink(@Query("param") param: String): HttpResult<DeepLinkParam>
    @POST("activity/centerList") suspend fun getActivityCenterList(): HttpResult<ArrayList<ActivityInfo>>
    @POST("exam/detail") suspend fun getExamDetail(@Query("examId") examId: String): HttpResult<ExamDetail>
    /**
     * The elements are typed Any, so callers must inspect each one themselves.
     */
    @POST("exam/listState") suspend fun getExamListState(): HttpResult<ArrayList<Any>>
    @POST("exercise/funList") suspend fun getFunExercise(): HttpResult<ArrayList<FunExerciseInfo>>
    @POST("message/home") suspend fun getHomeMessage(): HttpResult<HomeMessageInfo>
    /**
     * refreshInviteCount reads inviteCount from this result, using 0 when it is missing.
     */
    @POST("message/count") suspend fun getMessageCount(): HttpResult<MessageCount>
    @POST("org/studentOrgs") suspend fun getStudentOrganizations(): HttpResult<ArrayList<Organization>>
    @POST("task/list") suspend fun getTaskList(): HttpResult<ArrayList<HomeTaskInfo>>
    /**
     * Mixes an untyped body with a required url query value.
     */
    @POST("game/uploadVideo") suspend fun uploadGameVideo(@Body param: Any, @Query("url") url: String): HttpResult<Any>
    /**
     * Both paging values are required Ints, e.g. current 1 and size 10 are sent as
     * current=1&size=10.
     */
    @POST("drainage/list") suspend fun getDrainageList(@Query("current") current: Int, @Query("size") size: Int): HttpResult<DrainageList>
    /**
     * Takes six nullable query values, e.g. a call with only drainageId and filePath set sends
     * just those two.
     */
    @POST("drainage/submit") suspend fun submitDrainage(@Query("drainageId") drainageId: String?, @Query("filePath") filePath: String?, @Query("duration") duration: Int?, @Query("stickerId") stickerId: String?, @Query("activityId") activityId: String?, @Query("orgId") orgId: String?): HttpResult<DrainageSubmitInfo>
    @POST("drainage/vote") suspend fun voteDrainage(@Query("submitId") submitId: String?, @Query("voteId") voteId: String?): HttpResult<Any>
    @POST("drainage/courseDetail") suspend fun fetchCourseDetail(@Query("promotionRecordId") promotionRecordId: String?): HttpResult<DrainageCourseDetail>
    @POST("org/courseExercise") suspend fun getCourseExercise(@Query("courseId") courseId: String): HttpResult<OrgCourseExercise>
    /**
     * duration is an Int?, so an unknown length can be passed as null and is then omitted.
     */
    @POST("org/submitExercise") suspend fun submitOrgExercise(@Query("exerciseId") exerciseId: String?, @Query("filePath") filePath: String?, @Query("duration") duration: Int?): HttpResult<OrgExerciseSubmit>
    @POST("army/chanceInfo") suspend fun getArmyChanceInfo(@Query("activityId") activityId: String): HttpResult<ActivityVideo>
    /**
     * beans is a required Int query value, e.g. 20 is sent as beans=20.
     */
    @POST("army/buyChance") suspend fun buyArmyChance(@Query("activityId") activityId: String, @Query("beans") beans: Int): HttpResult<Any>
    /**
     * cover may be null here and is then left out, whereas compoundNewYearVideo requires it.
     */
    @POST("army/submitVideo") suspend fun submitArmyVideo(@Query("activityId") activityId: String, @Query("videoUrl") videoUrl: String, @Query("cover") cover: String?): HttpResult<SubmitVideoResult>
    @POST("activity/luckyBags") suspend fun getLuckyBags(@Query("activityId") activityId: String): HttpResult<ArrayList<LuckyBagInfo>>
    @POST("activity/newYearChances") suspend fun getNewYearChanceInfo(): HttpResult<ChanceInfo>
    /**
     * position is a required Int, sent with the required activityId, videoUrl and cover.
     */
    @POST("activity/newYearCompound") suspend fun compoundNewYearVideo(@Query("activityId") activityId: String, @Query("position") position: Int, @Query("videoUrl") videoUrl: String, @Query("cover") cover: String): HttpResult<Any>
    @POST("activity/luckyDraw") suspend fun luckyDraw(@Body param: CommonParam): HttpResult<ActivityConfigOrg>
    /**
     * The body and three nullable address values travel together; any of province, city or county
     * that is null is left out.
     */
    @POST("activity/claimPrize") suspend fun claimActivityPrize(@Body param: CommonParam, @Query("province") province: String?, @Query("city") city: String?, @Query("county") county: String?): HttpResult<Any>
    /**
     * Takes the same activityId and position pair as compoundNewYearVideo.
     */
    @POST("activity/newYearShare") suspend fun shareNewYearVideo(@Query("activityId") activityId: String, @Query("position") position: Int): HttpResult<Any>
}
