/*
 * Collects the names of in-app events as string constants in one companion object, with no logic
 * or payload types; what data travels with an event is set by whoever posts and receives it.
 * Related steps get their own names: an app download has separate start, success, error and
 * progress events, and cancelling leave has EVENT_CANCEL_LEAVE, EVENT_CANCEL_LEAVE_SUCCESS and
 * EVENT_CANCEL_LEAVE_FAILED. Whole strings must match, so a receiver of EVENT_SELECT_DANCE_LEVEL
 * gets nothing posted on EVENT_SELECT_DANCE_LEVEL_STAGE or
 * EVENT_SELECT_DANCE_LEVEL_PERSONAL_CENTER. The event_ prefix keeps these values apart from
 * AppConstants keys, as with "event_user_ranking_info" against "key_user_ranking_info".
 */
package com.valneria.itiaowu.common

/**
 * 文件：事件常量
 */
class EventConstants {
    /**
     * Event names are matched by their string value. A sender and a receiver connect only when
     * they use the same value, whatever the constant is called. Every value here is "event_"
     * followed by the lower-cased rest of the name. For example, EVENT_LOGIN_SUCCESS is
     * "event_login_success". Two constants can therefore collide only if their values match.
     * EVENT_LUCKY_BAG_DIALOG_CLOSE ("event_lucky_bag_dialog_close") and
     * EVENT_LUCKY_BAG_DIALOG_CLOSE_ALT ("event_lucky_bag_dialog_close_alt") are separate events:
     * neither receives posts made through the other. When adding an event, choose a value no other
     * constant here uses, unless the intent is to share a channel. Changing an existing value
     * disconnects every sender and receiver still compiled against the old literal, because const
     * vals are inlined at their use sites.
     */
    companion object {
        /**
         * 刷新舞曲系列
         */
        const val EVENT_REFRESH_DANCE_LIST = "event_refresh_dance_list"

        /**
         * 开始下载
         */
        const val EVENT_UPDATE_APP_DOWNLOAD = "event_update_app_download"

        /**
         * 下载成功
         */
        const val EVENT_UPDATE_APP_DOWNLOAD_SUCCESS = "event_update_app_download_success"

        /**
         * 下载失败
         */
        const val EVENT_UPDATE_APP_DOWNLOAD_ERROR = "event_update_app_download_error"

        /**
         * 下载进度
         */
        const val EVENT_APP_UPDATE_DOWNLOAD_PROGRESS = "event_app_update_download_progress"

        /**
         * 作业的新贴纸消息
         */
        const val EVENT_HOMEWORK_NEW_STICKER_MSG = "event_homework_new_sticker_msg"

        /**
         * 隐藏作业的贴纸提示
         */
        const val EVENT_HOMEWORK_HIDE_STICKER_NOTICE = "event_homework_hide_sticker_notice"

        /**
         * 关闭邀请弹窗
         */
        const val EVENT_INVITE_POP_CLOSE = "event_invite_pop_close"

        /**
         * 自定义推送消息（游戏进度）
         */
        const val EVENT_PUSH_CUSTOM_MSG_GAME_PROCESS = "event_push_custom_msg_game_process"

        /**
         * 下载选中的舞台并显示
         */
        const val EVENT_DOWNLOAD_SELECT_STAGE_AND_SHOW = "event_download_select_stage_and_show"

        /**
         * 下载选中的贴纸并显示
         */
        const val EVENT_DOWNLOAD_SELECT_STICKER_AND_SHOW = "event_download_select_sticker_and_show"


        /**
         * 不使用舞台
         */
        const val EVENT_NOT_USE_STAGE = "event_not_use_stage"


        /**
         * 自定义推送消息
         */
        const val EVENT_PUSH_CUSTOM_MSG = "event_push_custom_msg"

        /**
         * 取消请假成功
         */
        const val EVENT_CANCEL_LEAVE_SUCCESS = "event_cancel_leave_success"

        /**
         * 请假申请
         */
        const val EVENT_LEAVE_APPLICATION = "event_leave_application"

        /**
         * 取消请假
         */
        const val EVENT_CANCEL_LEAVE = "event_cancel_leave"

        /**
         * 取消请假失败
         */
        const val EVENT_CANCEL_LEAVE_FAILED = "event_cancel_leave_failed"

        /**
         * 刷新机构练舞
         */
        const val EVENT_REFRESH_ORG_EXERCISE = "event_refresh_org_exercise"

        /**
         * 同意隐私协议并登录
         */
        const val EVENT_AGREE_PRIVACY_AND_LOGIN = "event_agree_privacy_and_login"

        /**
         * 刷新二维码显示或隐藏
         */
        const val EVENT_REFRESH_QR_CODE_SHOW_HIDE = "event_refresh_qr_code_show_hide"

        /**
         * 切换学员成功
         */
        const val EVENT_CHANGE_BABY_SUCCESS = "event_change_baby_success"

        /**
         * 切换学员并去考试
         */
        const val EVENT_CHANGE_BABY_AND_GO_EXAM = "event_change_baby_and_go_exam"
        /**
         * 课程表选择
         */
        const val EVENT_COURSE_SCHEDULE_SELECT = "event_course_schedule_select"

        /**
         * 刷新账号的学员列表
         */
        const val EVENT_REFRESH_ACCOUNT_CHILD_LIST = "event_refresh_account_child_list"

        /**
         * 刷新账号信息的学生List
         */
        const val EVENT_REFRESH_ACCOUNT_STUDENT_INFO = "event_refresh_account_student_info"

        /**
         * 去练舞
         */
        const val EVENT_GO_DANCE_EXERCISE = "event_go_dance_exercise"

        /**
         * 新年活动刷新数据
         */
        const val EVENT_NEW_YEAR_REFRESH_DATA = "event_new_year_refresh_data"

        /**
         * 选择机构加入
         */
        const val EVENT_SELECT_ORG_JOIN = "event_select_org_join"

        /**
         * 网页保存海报
         */
        const val EVENT_WEB_SAVE_POSTER = "event_web_save_poster"


        /**
         * 购买贴纸
         */
        const val EVENT_BUY_STICKER = "event_buy_sticker"


        /**
         * 购买贴纸成功
         */
        const val EVENT_BUY_STICKER_SUCCESS = "event_buy_sticker_success"

        /**
         * 完善资料成功
         */
        const val EVENT_IMPROVE_PROFILE_SUCCESS = "event_improve_profile_success"

        /**
         * 作业刷新
         */
        const val EVENT_REFRESH_ORG_HOMEWORK_LIST = "event_refresh_org_homework_list"

        /**
         * 专项课程点击
         */
        const val EVENT_ON_SPECIAL_COURSE_CLICK = "event_on_special_course_click"



        /**
         * 当前选择的作业ID
         */
        const val EVENT_CUR_SELECT_HOMEWORK_SUB_ID = "event_cur_select_homework_sub_id"

        /**
         * 滚动专项课程列表
         */
        const val EVENT_SCROLL_SPECIAL_COURSE_LIST = "event_scroll_special_course_list"


        /**
         * 去体测
         */
        const val EVENT_GO_BODY_TEST = "event_go_body_test"

        /**
         * Unity视频上传
         */
        const val EVENT_UNITY_VIDEO_UPLOAD = "event_unity_video_upload"


        /**
         * 启动完成
         */
        const val EVENT_START_UP_FINISH = "event_start_up_finish"


        /**
         * 结束启动页
         */
        const val EVENT_FINISH_APP_START_ACTIVITY = "event_finish_app_start_activity"


        /**
         * 兑换房卡成功
         */
        const val EVENT_EXCHANGE_ROOM_CARD_SUCCESS = "event_exchange_room_card_success"


        /**
         * 选择游戏
         */
        const val EVENT_ON_GAME_SELECT = "event_on_game_select"


        /**
         * 是否同意隐私协议
         */
        const val EVENT_AGREE_PRIVACY_OR_NOT = "event_agree_privacy_or_not"


        /**
         * H5支付成功
         */
        const val EVENT_H5_PAY_SUCCESS = "event_h5_pay_success"

        /**
         * 关闭网页页面
         */
        const val EVENT_FINISH_WEB_ACTIVITY = "event_finish_web_activity"


        /**
         * 勋章详情
         */
        const val EVENT_MEDAL_DETAIL = "event_medal_detail"


        /**
         * 趣味练习能力
         */
        const val EVENT_FUN_EXERCISE_ABILITY = "event_fun_exercise_ability"


        /**
         * 用户排名信息
         */
        const val EVENT_USER_RANKING_INFO = "event_user_ranking_info"


        /**
         * 显示儿童提示
         */
        const val EVENT_SHOW_CHILDREN_TOAST = "event_show_children_toast"

        /**
         * H5获取活动详情
         */
        const val EVENT_H5_GET_ACTIVITY_DETAIL = "event_h5_get_activity_detail"


        /**
         * 游戏埋点事件
         */
        const val EVENT_GAME_TRACK_EVENT = "event_game_track_event"


        /**
         * 选择机构练舞
         */
        const val EVENT_ON_ORG_EXERCISE_SELECT = "event_on_org_exercise_select"


        /**
         * 能量豆引导
         */
        const val EVENT_ENERGY_BEAN_GUIDE = "event_energy_bean_guide"


        /**
         * 点击星期
         */
        const val EVENT_WEEK_DAY_CLICK = "event_week_day_click"


        /**
         * 改变日历时间
         */
        const val EVENT_CHANGE_EXERCISE_DATE = "event_change_exercise_date"

        /**
         * 专项课程完成
         */
        const val EVENT_SPECIAL_COURSE_FINISH = "event_special_course_finish"


        /**
         * 主页引导弹窗计数
         */
        const val EVENT_MAIN_GUIDE_DIALOG_COUNT = "event_main_guide_dialog_count"



        /**
         * 登录成功
         */
        const val EVENT_LOGIN_SUCCESS = "event_login_success"

        /**
         * 开始我的练舞
         */
        const val EVENT_START_MY_EXERCISE = "event_start_my_exercise"


        /**
         * 课程中心子项
         */
        const val EVENT_COURSE_CENTER_SUB_ITEM = "event_course_center_sub_item"

        /**
         * 选择机构
         */
        const val EVENT_SELECT_ORG = "event_select_org"
        /**
         * 刷新作业预设
         */
        const val EVENT_REFRESH_HOMEWORK_PRESET = "event_refresh_homework_preset"
        /**
         * 购买游戏成功
         */
        const val EVENT_BUY_GAME_SUCCESS = "event_buy_game_success"

        /**
         * 获得机会
         */
        const val EVENT_ARMY_GET_CHANCE = "event_army_get_chance"

        /**
         * 切换机构
         */
        const val EVENT_CHANGE_ORG = "event_change_org"


        /**
         * 录制视频成功
         */
        const val EVENT_ARMY_RECORD_VIDEO_SUCCESS = "event_army_record_video_success"

        /**
         * 发送福袋消息的关闭
         */
        const val EVENT_LUCKY_BAG_DIALOG_CLOSE = "event_lucky_bag_dialog_close"


        /**
         * 发送福袋消息的关闭
         */
        const val EVENT_LUCKY_BAG_DIALOG_CLOSE_ALT = "event_lucky_bag_dialog_close_alt"

        /**
         * 提交作业成功
         */
        const val EVENT_SUBMIT_HOMEWORK_SUCCESS = "event_submit_homework_success"

        /**
         * 练舞去活动
         */
        const val EVENT_EXERCISE_GO_ACTIVITY = "event_exercise_go_activity"

        /**
         * 作业的item点击
         */
        const val EVENT_HOMEWORK_ITEM_CLICK = "event_homework_item_click"

        /**
         * 作业提交按钮点击
         */
        const val EVENT_ON_HOMEWORK_COMMIT_BTN_CLICK = "event_on_homework_commit_btn_click"

        /**
         * 网络更新贴纸和舞台完成
         */
        const val EVENT_UPDATE_NET_FINISH_STICKER_STAGE = "event_update_net_finish_sticker_stage"
        /**
         * 选择舞蹈级别
         */
        const val EVENT_SELECT_DANCE_LEVEL = "event_select_dance_level"

        /**
         * 舞台选择舞蹈级别
         */
        const val EVENT_SELECT_DANCE_LEVEL_STAGE = "event_select_dance_level_stage"

        /**
         * 个人中心选择舞蹈级别
         */
        const val EVENT_SELECT_DANCE_LEVEL_PERSONAL_CENTER = "event_select_dance_level_personal_center"


        /**
         * 购买舞台
         */
        const val EVENT_BUY_STAGE = "event_buy_stage"


        /**
         * 显示作业操作弹窗
         */
        const val EVENT_SHOW_OPERATION_HOMEWORK_DIALOG = "event_show_operation_homework_dialog"


        /**
         * 新年活动封面选中
         */
        const val EVENT_NEW_YEAR_COVER_SELECTED = "event_new_year_cover_selected"


        /**
         * 选择舞台
         */
        const val EVENT_SELECT_STAGE = "event_select_stage"

        /**
         * 选择贴纸
         */
        const val EVENT_SELECT_STICKER = "event_select_sticker"

        /**
         * 购买舞台成功
         */
        const val EVENT_BUY_STAGE_SUCCESS = "event_buy_stage_success"


        /**
         * 新年活动显示福袋列表
         */
        const val EVENT_NEW_YEAR_SHOW_BAG_LIST = "event_new_year_show_bag_list"

        /**
         * 新年活动合成成功
         */
        const val EVENT_NEW_YEAR_COMPOUND_SUCCESS = "event_new_year_compound_success"

        /**
         * 新年活动领取小福袋
         */
        const val EVENT_NEW_YEAR_RECEIVE_SMALL_BAG = "event_new_year_receive_small_bag"

        /**
         * 新年活动提交支付宝成功
         */
        const val EVENT_NEW_YEAR_SUBMIT_ALIPAY_SUCCESS = "event_new_year_submit_alipay_success"

        /**
         * 得到分享证书或者主动打开证书列表，刷新列表数据
         */
        const val EVENT_REFRESH_CERTIFICATE_LIST = "event_refresh_certificate_list"

        /**
         * 刷新作业我的记录
         */
        const val EVENT_REFRESH_HOMEWORK_MY_RECORD = "event_refresh_homework_my_record"

        /**
         * 考试报名需要刷新数据
         */
        const val EVENT_REFRESH_EXAM_REGISTER = "event_refresh_exam_register"

        /**
         * Unity打开专项记录
         */
        const val EVENT_UNITY_OPEN_SPECIAL_RECORD = "event_unity_open_special_record"

        /**
         * Unity打开舞蹈报告
         */
        const val EVENT_UNITY_OPEN_DANCE_REPORT = "event_unity_open_dance_report"


        /**
         * 选择剧场音乐
         */
        const val EVENT_SELECT_THEATER_MUSIC = "event_select_theater_music"

        /**
         * 舞蹈级别练舞完成
         */
        const val EVENT_DANCE_LEVEL_EXERCISE_FINISH = "event_dance_level_exercise_finish"

        /**
         * 刷新抽奖页面
         */
        const val EVENT_REFRESH_LUCKY_DRAW_PAGE = "event_refresh_lucky_draw_page"

        /**
         * 抽奖任务分享
         */
        const val EVENT_LUCKY_DRAW_TASK_SHARE = "event_lucky_draw_task_share"

        /**
         * 刷新消息数量
         */
        const val EVENT_REFRESH_MESSAGE_COUNT = "event_refresh_message_count"

        /**
         * 新年活动分享大福袋
         */
        const val EVENT_NEW_YEAR_SHARE_BIG_BAG = "event_new_year_share_big_bag"

        /**
         * 新年活动取消分享大福袋
         */
        const val EVENT_NEW_YEAR_SHARE_BIG_BAG_CANCEL = "event_new_year_share_big_bag_cancel"

        /**
         * 主页显示新手引导
         */
        const val EVENT_SHOW_MAIN_GUIDE = "event_show_main_guide"

        /**
         * 引导加入机构
         */
        const val EVENT_GUIDE_JOIN_ORG = "event_guide_join_org"

        /**
         * 固定舞台点击
         */
        const val EVENT_FIX_STAGE_CLICK = "event_fix_stage_click"

        /**
         * 绘本完成
         */
        const val EVENT_PICTURE_BOOK_FINISH = "event_picture_book_finish"


        /**
         * 报名成功，返回刷新数据
         */
        const val EVENT_DANCE_EXAM_REGISTER_SUCCESS = "event_dance_exam_register_success"

        /**
         * 解锁或去练舞
         */
        const val EVENT_UNLOCK_OR_GO_EXERCISE = "event_unlock_or_go_exercise"

        /**
         * 再次检查
         */
        const val EVENT_PRINCESS_CHECK_AGAIN = "event_princess_check_again"

        /**
         * 接受游戏
         */
        const val EVENT_AGREE_GAME_INVITE = "event_agree_game_invite"

        /**
         * 拒绝游戏
         */
        const val EVENT_REFUSE_GAME_INVITE = "event_refuse_game_invite"

        /**
         * AI测试结束
         */
        const val EVENT_AI_TEST_FINISH = "event_ai_test_finish"

        /**
         * 活动中心有红点
         */
        const val EVENT_ACTIVITY_CENTER_HAS_RED_DOT = "event_activity_center_has_red_dot"

        /**
         * Has no description here; its value is "event_close_my_exercise_page". It shares no
         * string with EVENT_START_MY_EXERCISE ("event_start_my_exercise") or with the AppConstants
         * key KEY_MY_EXERCISE ("key_my_exercise"), so a post on one reaches no receiver registered
         * for the others. As with every event name here, the string carries no data. Any value
         * sent with it, and whether one is sent at all, must match between the code that posts it
         * and the code that listens.
         */
        const val EVENT_CLOSE_MY_EXERCISE_PAGE = "event_close_my_exercise_page"

        /**
         * 阅读作业点评
         */
        const val EVENT_READ_HOMEWORK_COMMENT = "event_read_homework_comment"

        /**
         * 阅读作业点评成功
         */
        const val EVENT_READ_HOMEWORK_COMMENT_SUCCESS = "event_read_homework_comment_success"


        /**
         * 开始引流课程测试
         */
        const val EVENT_START_DRAINAGE_COURSE_TEST = "event_start_drainage_course_test"


        /**
         * 更新用户信息
         */
        const val EVENT_UPDATE_USER_INFO = "event_update_user_info"

        /**
         * 加入机构后更新用户信息
         */
        const val EVENT_JOIN_ORG_UPDATE_USER_INFO = "event_join_org_update_user_info"

        /**
         * 压缩视频进度
         */
        const val EVENT_COMPRESS_VIDEO_PROGRESS = "event_compress_video_progress"

        /**
         * 视频跳转到某个点
         */
        const val EVENT_VIDEO_SEEK_TO_POSITION = "event_video_seek_to_position"

        /**
         * 刷新详情页Fragment
         */
        const val EVENT_REFRESH_DETAIL_PAGER_FRAGMENT = "event_refresh_detail_pager_fragment"


        /**
         * 这是音乐播放的状态
         */
        const val EVENT_THEATER_MUSIC_PLAY_STATUS = "event_theater_music_play_status"

        /**
         * 有新的引流测试
         */
        const val EVENT_HAS_NEW_DRAINAGE_TEST_IN = "event_has_new_drainage_test_in"


        /**
         * 剪贴板深度链接参数
         */
        const val EVENT_CLIPBOARD_DEEP_LINK_PARAM = "event_clipboard_deep_link_param"

    }
}
