/*
 * Builds the web addresses of the app's H5 pages, each from a host chosen by the current
 * environment, a hash-route page name and a query string filled from UserSession and the caller's
 * arguments. Every public property is a getter and every function builds its string anew, so each
 * call reads the environment and session as they stand at that moment. A string kept by a caller
 * does not follow a later login, logout or environment switch. Private path getters pair with the
 * public builders, and only the exam share link uses its own share hosts instead of the H5 host.
 */
package com.valneria.itiaowu.common

import android.net.Uri
import app.cache.AppEnvironment
import app.cache.EnvType
import app.user.UserSession

class H5Constants {
    /**
     * Everything lives in the companion object, so callers write H5Constants.X without an
     * instance; the class itself declares nothing else.
     */
    companion object {
        /**
         * Each host ends in "#/", so the page name appended after it becomes a hash route, and the
         * query string the builders add lies inside the URL fragment, which the page reads in the
         * browser and which is not sent to the server.
         */
        const val PROD_HOST = "https://h5.example/#/"

        const val DEV_HOST = "https://h5-dev.example/#/"

        const val LOCAL_HOST = "http://203.0.113.22:5174/#/"

        /**
         * 根据当前环境选择H5域名
         * */
        private val h5Host
            get() = when (AppEnvironment.getH5Env()) {
                // DEV and LOCAL map to their own hosts; every other EnvType value falls to
                // PROD_HOST.
                EnvType.DEV -> DEV_HOST
                EnvType.LOCAL -> LOCAL_HOST
                else -> PROD_HOST
            }

        /**
         * videoShareUrlPath is declared further down, but as a getter it is resolved on each call,
         * so declaration order does not matter. danceId and batchId are inserted as given, so
         * callers pass values that are already safe inside a query string.
         */
        fun getShareVideoUrl(danceId: String, batchId: String): String {
            return "$videoShareUrlPath?studentId=${
                UserSession.accountStudentId
            }&danceId=$danceId&batchId=$batchId"
        }

        /**
         * The agreement, logout, policy and guide pages carry no query parameters, so they depend
         * only on the environment and not on who is logged in.
         */
        val USER_AGREEMENT
            get() = "${h5Host}AIDanceUserAgreement"

        val PRIVACY_AGREEMENT
            get() = "${h5Host}AIDanceUserPrivacyPolicy"

        val LOGOUT
            get() = "${h5Host}userLogout"

        val CHILD_POLICY
            get() = "${h5Host}ChildrenAgreement"

        val SCREEN_PROJECTION
            get() = "${h5Host}screenGuide"

        val MEMBER_AGREEMENT
            get() = "${h5Host}MemberUserAgreement"

        /**
         * studentId and token are read at the moment this property is read, so a caller that needs
         * a fresh token should read it again rather than keep an earlier string.
         */
        val buyVipUrl
            get() = "$buyVipPath?studentId=${
                UserSession.accountStudentId
            }&token=${UserSession.userToken}"

        private val buyVipPath
            get() = "${h5Host}memberPurchase"

        /**
         * Sends organizationId, studentId, mobile, token and isGray; getSoutheastActivity sends
         * the same five before its own two arguments, so keeping the two in step means editing
         * both.
         */
        val buySpecialCourseUrl
            get() = "$buySpecialCoursePath?organizationId=${
                UserSession.organizationId
            }&studentId=${
                UserSession.accountStudentId
            }&mobile=${
                UserSession.phoneNum
            }&token=${
                UserSession.userToken
            }&isGray=${
                UserSession.gray
            }"

        private val buySpecialCoursePath
            get() = "${h5Host}horizontalEvaluationPay"

        /**
         * The query key is dancelevelId, with a lower-case l, not the parameter's spelling.
         */
        fun getBuyDanceUrl(danceLevelId: String): String {
            return "$buyDancePath?studentId=${
                UserSession.accountStudentId
            }&token=${UserSession.userToken}&dancelevelId=$danceLevelId"
        }

        private val buyDancePath
            get() = "${h5Host}h5pay"

        fun getBuyAbilityUrl(moduleId: String): String {
            return "$buyAbilityCoursePath?studentId=${
                UserSession.accountStudentId
            }&token=${UserSession.userToken}&moduleId=$moduleId"
        }

        private val buyAbilityCoursePath
            get() = "${h5Host}packagePay"

        /**
         * Chooses a share host by environment and gray flag: DEV or LOCAL give the test host;
         * otherwise gray equal to "1" or forceGray set gives the gray host, and anything else
         * gives the production share host. For example, in production with gray "0" and forceGray
         * true, the gray host is used.
         */
        fun getDanceExamShareUrl(videoUrl: String, videoCover: String): String {
            var shareHost = when (AppEnvironment.getH5Env()) {
                EnvType.DEV, EnvType.LOCAL -> "https://share-test.example/#/shareExamActivity"
                else -> {
                    if (UserSession.gray == "1" || UserSession.forceGray) {
                        "https://share-gray.example/#/shareExamActivity"
                    } else {
                        "https://share.example/#/shareExamActivity"
                    }
                }
            }
            // Only the username passes through Uri.encode; avatar, videoUrl and videoCover are
            // inserted as given, so callers must encode them first if they can hold & or #.
            return "$shareHost?studentName=${
                Uri.encode(
                    UserSession.username
                )
            }&avatar=${
                UserSession.avatar
            }&fileUrl=$videoUrl&fileUrlCover=$videoCover"
        }

        fun getSoutheastActivity(activityId: String, isActivityOpen: String): String {
            return "$southeastAsiaActivityPath?organizationId=${
                UserSession.organizationId
            }&studentId=${
                UserSession.accountStudentId
            }&mobile=${
                UserSession.phoneNum
            }&token=${
                UserSession.userToken
            }&isGray=${
                UserSession.gray
            }&activityId=$activityId&isActivityOpen=$isActivityOpen"
        }

        private val southeastAsiaActivityPath
            get() = "${h5Host}southeastAsiaStudyActivities"

        private val picturePath
            get() = "${h5Host}enterPicture"

        fun getPictureBookUrl(
            mediaUrl: String,
            storyName: String,
            type: String,
            danceId: String,
            storyId: String,
            fromTask: String
        ): String {
            // None of the six arguments is encoded, so a storyName with spaces or & must be
            // encoded by the caller; the type argument travels under the key mediaType.
            return "$picturePath?mediaUrl=$mediaUrl&storyName=$storyName&mediaType=$type&danceId=$danceId&storyId=$storyId&fromTask=$fromTask&token=${
                UserSession.userToken
            }"
        }

        private val videoShareUrlPath
            get() = "${h5Host}sharingGuide"


        /**
         *获取分享勋章链接
         * */
        fun getShareMedalUrl(medalUrl: String): String {
            // studentName is encoded here, as in getDanceExamShareUrl.
            return "$medalShareUrlPath?studentName=${Uri.encode(UserSession.username)}&studentAvatar=${
                UserSession.avatar
            }&medalUrl=$medalUrl"
        }

        /**
         *获取分享勋章链接
         * */
        private val medalShareUrlPath
            get() = "${h5Host}shareMedal"


        /**
         * purchaseStatus is "1" when buy_special_course is true and "2" otherwise; unlike
         * buySpecialCourseUrl, no mobile is sent.
         */
        fun getBodyTestReport(reportDetailId: String, reportId: String): String {
            return "$bodyTestReportPath?reportDetailId=$reportDetailId&reportId=$reportId&organizationId=${
                UserSession.organizationId
            }&studentId=${
                UserSession.accountStudentId
            }&token=${
                UserSession.userToken
            }&isGray=${
                UserSession.gray
            }&purchaseStatus=${
                if (UserSession.buy_special_course) "1" else "2"
            }"
        }

        private val bodyTestReportPath
            get() = "${h5Host}bodyReport"


        /**
         * Builds exactly the query of getBodyTestReport; only the page, comprehensiveReport,
         * differs.
         */
        fun getDanceTestReport(reportDetailId: String, reportId: String): String {
            return "$danceTestReportPath?reportDetailId=$reportDetailId&reportId=$reportId&organizationId=${
                UserSession.organizationId
            }&studentId=${
                UserSession.accountStudentId
            }&token=${
                UserSession.userToken
            }&isGray=${
                UserSession.gray
            }&purchaseStatus=${
                if (UserSession.buy_special_course) "1" else "2"
            }"
        }

        private val danceTestReportPath
            get() = "${h5Host}comprehensiveReport"

        /**
         * Sends only reportDetailId and organizationId, with no studentId, token or gray flag.
         */
        fun getAiTestReport(reportDetailId: String): String {
            return "$aiTestReportPath?reportDetailId=$reportDetailId&organizationId=${
                UserSession.organizationId
            }"
        }

        private val aiTestReportPath
            get() = "${h5Host}integratedReport"


        /**
         * Encodes both organizationName and studentName, and sends the current student's id as
         * inviterId.
         */
        val newYearInviteFriendsUrl
            get() = "${newYearInviteFriendsPath}?organizationId=${
                UserSession.organizationId
            }&organizationName=${
                Uri.encode(UserSession.org_name)
            }&studentName=${
                Uri.encode(UserSession.username)
            }&inviterId=${
                UserSession.accountStudentId
            }&token=${UserSession.userToken}"

        /**
         * studentName is encoded, while videoUrl and videoCover go in as given under the keys
         * videoUrl and videoPoster.
         */
        fun getNewYearShareVideo(videoUrl: String, videoCover: String): String {
            return "$newYearShareVideoPath?studentName=${
                Uri.encode(UserSession.username)
            }&studentAvatar=${
                UserSession.avatar
            }&videoUrl=${videoUrl}&videoPoster=${videoCover}&organizationId=${
                UserSession.organizationId
            }"
        }

        private val newYearShareVideoPath
            get() = "${h5Host}videoSharing"

        /**
         * Sends the keys of getNewYearShareVideo plus organizationName, to the august1stSharing
         * page.
         */
        fun getArmyShareVideo(videoUrl: String, videoCover: String): String {
            return "$armyShareVideoPath?studentName=${
                UserSession.username
            }&studentAvatar=${
                UserSession.avatar
            }&videoUrl=${videoUrl}&videoPoster=${videoCover}&organizationId=${
                UserSession.organizationId
            }&organizationName=${
                UserSession.org_name
            }"
        }

        private val armyShareVideoPath
            get() = "${h5Host}august1stSharing"

        private val newYearInviteFriendsPath
            get() = "${h5Host}newYearActivities"
    }
}
