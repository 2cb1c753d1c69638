/*
 * Holds the app's string keys as compile-time constants in one companion object; nothing here
 * reads or writes any store, so what a key addresses is decided wherever it is used. A key links
 * only code that passes the identical string, case included, so every reader and writer of one
 * entry must go through the same constant rather than a retyped literal. Each value is its
 * constant's name in lower case, with one exception: SP_IDENTITY_NO is "sp_identity_NO", so a
 * hand-typed "sp_identity_no" names a different key. Since no two names lower-case to the same
 * text, no two values here are equal.
 */
package com.valneria.itiaowu.common

/**
 * Has no members besides its companion, so callers reach each key as AppConstants.NAME and an
 * instance gives access to nothing more. Values that differ only in their leading part are
 * separate keys: SP_DANCE_LEVEL_LIST ("sp_dance_level_list") and KEY_DANCE_LEVEL_LIST
 * ("key_dance_level_list") never address the same entry, nor do SP_USER_DANCE_LEVEL and
 * KEY_DANCE_LEVEL. The leading sp_, key_ or bundle_key_ is only text in the string, and some
 * entries, such as USE_VISITOR_MODE, have none. Nothing here checks that a key is used with the
 * kind of store its prefix suggests.
 */
class AppConstants {
    /**
     * Every entry is a const val String, so the compiler copies the literal into each place that
     * reads it instead of looking it up here at run time. A changed value takes effect only in
     * code recompiled against it. Anything already written or sent under the old string is then
     * not found through the new key; for example, an entry saved earlier under "sp_user_token"
     * would no longer be reached once SP_USER_TOKEN held another string. A new key must not reuse
     * an existing value, or the two constants will address one entry.
     */
    companion object {
        /**
         * 启动页面的Bundle key
         */
        const val BUNDLE_KEY_START_ACTIVITY = "bundle_key_start_activity"

        /**
         * 存储到SP中的token唯一的key
         */
        const val SP_USER_TOKEN = "sp_user_token"


        /**
         * 存储到SP中的ORGANIZATION_ID唯一的key
         */
        const val SP_ORGANIZATION_ID = "sp_organization_id"


        /**
         * 存储到SP中的ORG_STUDENT_ID唯一的key
         */
        const val SP_ORG_STUDENT_ID = "sp_org_student_id"

        /**
         * 存储到SP中的机构名称唯一的key
         */
        const val SP_ORGANIZATION_NAME = "sp_organization_name"

        /**
         * 存储到SP中的学生ID唯一的key
         */
        const val SP_ACCOUNT_STUDENT_ID = "sp_account_student_id"

        /**
         * 存储到SP中的用户ID的key
         */
        const val SP_ACCOUNT_USER_ID = "sp_account_user_id"

        /**
         * 存储到SP中参加考试的student id唯一的key
         */
        const val SP_STUDENT_EXAM_ID = "sp_student_exam_id"

        /**
         * 存储到SP中的用户头像的key
         */
        const val SP_USER_AVATAR = "sp_user_avatar"

        /**
         * 存储到SP中的测试环境服务器地址的key
         */
        const val SP_ENV_URL_TEST = "sp_env_url_test"

        /**
         *  存储到SP中的真名唯一的key
         */
        const val SP_REAL_NAME = "sp_real_name"

        /**
         * Has no description here; the code fixes only its value, "key_draw_config", which no
         * other constant in this object shares. It carries the key_ prefix rather than sp_, but as
         * with every entry that prefix does not bind it to any store. What is stored or passed
         * under it, and that value's type, are defined only by the code that uses the key. Writer
         * and reader must agree on that type, because the string key says nothing about the kind
         * of value behind it.
         */
        const val KEY_DRAW_CONFIG = "key_draw_config"

        /**
         * 存储到SP中的用户名的key
         */
        const val SP_USERNAME = "sp_username"

        /**
         * 存储到SP中的推送device token
         */
        const val SP_PUSH_DEVICE_TOKEN = "sp_push_device_token"


        /**
         * 存储到SP中的学生的vip
         */
        const val SP_USER_VIP = "sp_user_vip"
        /**
         * 是否使用游客模式
         */
        const val USE_VISITOR_MODE = "use_visitor_mode"
        /**
         * 存储到SP中的学生的手机号的key
         */
        const val SP_PHONE_NUM = "sp_phone_num"
        /**
         * 存储到SP中的学生性别的key
         */
        const val SP_GENDER = "sp_gender"

        /**
         * 存储到SP中的学生年龄的key
         */
        const val SP_USER_AGE = "sp_user_age"

        /**
         * 当前的offset
         */
        const val KEY_VIDEO_SEEK_POSITION = "key_video_seek_position";

        /**
         * 存储到SP中的用户舞蹈级别单选的key
         */
        const val SP_USER_DANCE_LEVEL = "sp_user_dance_level"

        /**
         * 存储到SP中的用户舞蹈级别单选的名称key
         */
        const val SP_USER_DANCE_LEVEL_NAME = "sp_user_dance_level_name"

        /**
         * 用户当前舞蹈级别选择的节点数据
         */
        const val KEY_CUR_SELECT_DANCE_LEVEL = "key_cur_select_dance_level"

        /**
         * 存储到SP中的用户默认舞蹈级别的key
         */
        const val SP_USER_DEFAULT_DANCE_LEVEL = "sp_user_default_dance_level"

        /**
         * 存储到SP中的章节集合的名称key
         */
        const val SP_DANCE_LEVEL_LIST = "sp_dance_level_list"

        /**
         * 存储到SP中的隐私协议状态
         */
        const val PRIVACY_POLICY_STATE = "privacy_policy_state"

        /**
         * 存储到SP中的用户选择级别的统一key
         */
        const val SP_IS_SELECT_LEVEL = "sp_is_select_level"


        /**
         * 存储到SP中的已经修改过用户资料的统一key
         */
        const val HAS_MODIFIED_USER_PROFILE = "has_modified_user_profile"

        /**
         * 存储到SP中的课程表的新手引导的key
         */
        const val SP_COURSE_SCHEDULE_GUIDE = "sp_course_schedule_guide"

        /**
         * 存储到SP中的今日作业的新手引导的key
         */
        const val SP_TODAY_HOMEWORK_GUIDE = "sp_today_homework_guide"


        /**
         * 存储到SP中的提交作业的新手引导的key
         */
        const val SP_COMMIT_HOMEWORK_GUIDE = "sp_commit_homework_guide"


        /**
         * 存储到SP中的切换组织引导的key
         */
        const val SP_MAIN_GUIDE_ORG = "sp_main_guide_org"

        /**
         * 存储到SP中的作业按钮引导的key
         */
        const val SP_MAIN_GUIDE_HOMEWORK = "sp_main_guide_homework"

        /**
         * 存储到SP中的GAME按钮引导的key
         */
        const val SP_MAIN_GUIDE_GAME = "sp_main_guide_game"

        /**
         * 主页是否显示新手引导
         */
        const val SP_MAIN_SHOW_NEW_GUIDE = "sp_main_show_new_guide"

        /**
         * 存储到SP中的用户是否需要重新登入的key
         */
        const val SP_USER_IS_LOGIN = "sp_user_is_login"
        /**
         * 存储到SP中的用户Id唯一的key
         */
        const val USER_LOGIN_ID = "user_login_id"

        /**
         * 存储到SP中的是否灰色样式的key
         */
        const val SP_IS_GRAY = "sp_is_gray"


        /**
         * 存储到SP中的是否强制灰色样式的key
         */
        const val SP_IS_FORCE_GRAY = "sp_is_force_gray"

        /**
         * 存储到SP中的舞蹈部位判断需要显示出来的几个引导图片
         */
        const val SP_IS_FIRST_SHOW_EVA_TIP = "sp_is_first_show_eva_tip"

        /**
         * 存储到SP中的舞蹈部位不再提示点评按钮的引导图片
         */
        const val SP_NO_MORE_REMIND_EVA_TIP = "sp_no_more_remind_eva_tip"

        /**
         * 存储到SP中的舞蹈部位引导是否是开启音乐状态
         */
        const val SP_IS_OPEN_MUSIC = "sp_is_open_music"

        /**
         * 练舞的教学视频的key
         */
        const val KEY_IS_EXERCISE_VIDEO = "key_is_exercise_video"

        /**
         * 是否来自作业的key
         */
        const val KEY_IS_FROM_HOMEWORK = "key_is_from_homework"



        /**
         * 剧场舞蹈贴纸级别章节节点数据
         */
        const val KEY_THEATER_STICKER_PARAM = "key_theater_sticker_param"



        /**
         * 作业类型
         */
        const val KEY_HOMEWORK_TYPE = "key_homework_type"

        /***
         * 作业id
         */
        const val KEY_HOMEWORK_ID="key_homework_id"

        /**
         * 作业的子id
         */

        const val KEY_HOMEWORK_SUB_ID="key_homework_sub_id"

        /***
         * 是否播放本地视频
         */

        const val KEY_IS_PLAY_LOCAL_VIDEO="key_is_play_local_video"

        /**
         * 进入类型
         */
        const val KEY_ENTER_TYPE="key_enter_type"

        /**
         * 作业视频播放的选项位置数据
         */
        const val KEY_CHOOSE_POS_VIDEO = "key_choose_pos_video"

        /**
         * 是否是舞蹈类型视频的key
         */
        const val KEY_IS_DANCE_TYPE_VIDEO = "key_is_dance_type_video"

        /**
         * 作业点评
         */
        const val KEY_HOMEWORK_COMMENT = "key_homework_comment"

        /**
         * 上传作业资源链接地址
         */
        const val KEY_VIDEO_URL_LIST="key_video_url_list"

        /**
         * 视频是否使用缓存
         */
        const val KEY_VIDEO_USE_CACHE = "key_video_use_cache"

        /**
         * 取出上传的头像地址
         */
        const val KEY_PHOTO_PATH = "key_photo_path"

        /**
         * 操作类型
         */
        const val KEY_OPERATION_TYPE = "key_operation_type"

        /**
         * 取出是否需要初始化
         */
        const val KEY_NEED_INIT_ATA = "key_need_init_ata"

        /**
         * 视频是否镜像
         */
        const val KEY_VIDEO_IS_MIRROR = "key_video_is_mirror"
        /**
         * 舞名的id
         */
        const val KEY_DANCE_ID = "key_dance_id"
        /**
         * 舞蹈级别
         */
        const val KEY_DANCE_LEVEL = "key_dance_level"

        /**
         * 作业提交的id
         */
        const val KEY_HOMEWORK_SUBMIT_ID = "key_homework_submit_id"

        /**
         * 存储到SP中的体测提醒状态
         */
        const val SP_IS_BODY_TEST_ALWAYS_SHOW = "sp_is_body_test_always_show"
        /**
         * 作业详情
         */
        const val KEY_HOMEWORK_DETAIL_INFO = "key_homework_detail_info"


        /**
         * 更新App信息
         */
        const val KEY_APP_UPDATE_INFO = "key_app_update_info"

        /**
         * 登录成功后进入主页
         */
        const val KEY_LOGIN_SUCCESS_GO_MAIN = "key_login_success_go_main"


        /**
         * 是否从剧场来的
         */
        const val KEY_FROM_THEATER = "key_from_theater"


        /**
         * 我的舞蹈记录信息
         */
        const val KEY_MY_DANCE_RECORD_INFO="key_my_dance_record_info"


        /**
         * 首页普通消息
         */
        const val KEY_HOME_NORMAL_MESSAGE = "key_home_normal_message"

        /**
         * 用户排名信息
         */
        const val KEY_USER_RANKING_INFO = "key_user_ranking_info"
        /**
         * 首页广告消息
         */
        const val KEY_HOME_AD_MESSAGE = "key_home_ad_message"

        /**
         * 个人中心的位置
         */
        const val KEY_PERSONAL_CENTER_POSITION = "key_personal_center_position"

        /**
         * Has no description here; its value is "key_push_message". It is a different string from
         * EventConstants.EVENT_PUSH_CUSTOM_MSG ("event_push_custom_msg") and
         * EVENT_PUSH_CUSTOM_MSG_GAME_PROCESS, so code using this key and code using either event
         * name never meet through a shared value, even where all three appear together. Like the
         * other entries, the constant fixes only the name; the kind of data held under it is set
         * wherever it is used.
         */
        const val KEY_PUSH_MESSAGE = "key_push_message"

        /**
         * 班级id
         */
        const val KEY_CLASS_ID = "key_class_id"

        /**
         * 十项能力测试选择的视频
         */
        const val KEY_ABILITY_PROMPT_TYPE = "key_ability_prompt_type"

        /**
         * 舞蹈部位的审核级别节点数据
         */
        const val KEY_DANCE_LEVEL_LIST = "key_dance_level_list"

        /**
         * 我的练舞列表
         */
        const val KEY_MY_EXERCISE = "key_my_exercise"

        /**
         * 深度链接参数
         */
        const val KEY_DEEP_LINK_PARAM = "key_deep_link_param"

        /**
         * 解锁舞蹈
         */
        const val KEY_UNLOCK_DANCE = "key_unlock_dance"

        /**
         * 舞蹈信息
         */
        const val KEY_DANCE_INFO = "key_dance_info"

        /**
         * 舞蹈部位标识
         */
        const val KEY_DANCE_PART_INFO = "key_dance_part_info"

        /**
         * 固定舞蹈级别章节用户选择的参数的中转key
         */
        const val KEY_FIX_STAGE_PARAM = "key_fix_stage_param"

        /**
         * 贴纸id
         */
        const val KEY_STICKER_ID = "key_sticker_id"


        /**
         * 新年对象剧场所需要的信息
         */
        const val KEY_NEW_YEAR_ACTIVITY_INFO = "key_new_year_activity_info"

        /**
         * 选择舞蹈级别的来源
         */
        const val KEY_SELECT_DANCE_LEVEL_FROM = "key_select_dance_level_from"



        /**
         * 保存处理中二维码是否显示
         */
        const val SP_SHOW_PROCESSING_QR_CODE = "sp_show_processing_qr_code"

        /**
         * 保存二维码是否显示
         */
        const val SP_SHOW_VIDEO_QR_CODE = "sp_show_video_qr_code"

        /**
         * 是否显示通知
         */
        const val SP_SHOW_NOTIFICATION = "sp_show_notification"

        /**
         * 是否首次显示贴纸
         */
        const val SP_IS_FIRST_SHOW_STICKER = "sp_is_first_show_sticker"

        /**
         *  是否首次进入Unity舞蹈房
         */
        const val SP_IS_FIRST_GO_UNITY_HOUSE = "sp_is_first_go_unity_house"

        /**
         * 分享勋章信息
         */
        const val KEY_SHARE_MEDAL_INFO = "key_share_medal_info"


        /**
         * 活动详情
         */
        const val KEY_ACTIVITY_DETAIL = "key_activity_detail"


        /**
         * 舞蹈房的入口方式
         */
        const val KEY_DANCE_FROM_STAGE = "key_dance_from_stage"

        /**
         * 舞蹈房的舞台参数
         */
        const val KEY_DANCE_STAGE_PARAM = "key_dance_stage_param"

        /**
         * 镜像开关
         */
        const val KEY_MIRROR_SWITCH = "key_mirror_switch"

        /**
         * 是否总是显示专项课程提示
         */
        const val SP_ALWAYS_SHOW_SPECIAL_COURSE_TIP = "sp_always_show_special_course_tip"

        /**
         * 游戏部分
         */
        const val KEY_GAME_INFO = "key_game_info"


        /**
         * 活动类型
         */
        const val KEY_ACTIVITY_TYPE = "key_activity_type"

        /**
         * 游戏部分
         */
        const val KEY_UNITY_PARAM_DATA = "key_unity_param_data"

        /**
         * 游戏部分
         */
        const val KEY_UNITY_GAME_FINISH = "key_unity_game_finish"


        /**
         * 存储到SP中的证件号的key
         */
        const val SP_IDENTITY_NO = "sp_identity_NO"

        /**
         * 存储到SP中的证件类型的key
         */
        const val SP_IDENTITY_TYPE = "sp_identity_type"


        /**
         * 活动id
         */
        const val KEY_ACTIVITY_ID = "key_activity_id"


        /**
         * 存储到SP中的上课报告的学生的Id
         */
        const val SP_REPORT_DETAIL_ID = "sp_report_detail_id"

        /**
         * 预设舞蹈Id
         */
        const val KEY_PRESET_ID = "key_preset_id"


        /**
         * 引流二维码数据
         */
        const val KEY_DRAINAGE_QR_CODE_DATA = "key_drainage_qr_code_data"

        /**
         * 绘本信息
         */
        const val KEY_PICTURE_BOOK_INFO = "key_picture_book_info"

    }
}
