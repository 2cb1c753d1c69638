package com.valneria.itiaowu;

public final class R {

  public static final class drawable {
    public static int ic_main_fish4 = 0x7f0803a6;

    public static int ic_main_fish5 = 0x7f0803a7;

    public static int ic_main_fun_circle1 = 0x7f0803a8;

    public static int ic_main_fun_circle2 = 0x7f0803a9;

    public static int ic_main_fun_close_bg = 0x7f0803aa;

    public static int ic_main_fun_tip = 0x7f0803ab;

    public static int ic_main_fun_tip_bg = 0x7f0803ac;

    public static int ic_main_fun_tip_close = 0x7f0803ad;

    public static int ic_main_fun_tip_tag_bg = 0x7f0803ae;

    public static int ic_main_help = 0x7f0803af;

    public static int ic_main_medal = 0x7f0803b0;

    public static int ic_main_not_vip = 0x7f0803b1;

    public static int ic_main_org_text = 0x7f0803b2;

    public static int ic_main_page_bg = 0x7f0803b3;

    public static int ic_main_pk = 0x7f0803b4;

    public static int ic_main_princess_activity = 0x7f0803b5;

    public static int ic_main_setting = 0x7f0803b6;

    public static int ic_main_task = 0x7f0803b7;

    public static int ic_main_task_arrow = 0x7f0803b8;

    public static int ic_main_task_complete = 0x7f0803b9;

    public static int ic_main_task_detail = 0x7f0803ba;

    public static int ic_main_task_incomplete = 0x7f0803bb;

    public static int ic_main_theater_text = 0x7f0803bc;

    public static int ic_main_vip = 0x7f0803bd;

    public static int ic_make_plan_age_box = 0x7f0803be;

    public static int ic_make_plan_back = 0x7f0803bf;

    public static int ic_make_plan_box = 0x7f0803c0;

    public static int ic_make_plan_btn = 0x7f0803c1;

    public static int ic_make_plan_btn_gray = 0x7f0803c2;

    public static int ic_make_plan_cancel_btn2 = 0x7f0803c3;

    public static int ic_make_plan_confirm_btn2 = 0x7f0803c4;

    public static int ic_make_plan_date_default = 0x7f0803c5;

    public static int ic_make_plan_date_select = 0x7f0803c6;

    public static int ic_make_plan_date_start = 0x7f0803c7;

    public static int ic_make_plan_et_box = 0x7f0803c8;

    public static int ic_make_plan_item_default_bg = 0x7f0803c9;

    public static int ic_make_plan_item_default_bg2 = 0x7f0803ca;

    public static int ic_make_plan_item_select_bg = 0x7f0803cb;

    public static int ic_make_plan_item_select_bg2 = 0x7f0803cc;

    public static int ic_make_plan_page = 0x7f0803cd;

    public static int ic_make_plan_target_default = 0x7f0803ce;

    public static int ic_make_plan_target_select = 0x7f0803cf;

    public static int ic_make_plan_test_title = 0x7f0803d0;

    public static int ic_make_plan_title = 0x7f0803d1;

    public static int ic_make_plan_type_bg = 0x7f0803d2;

    public static int ic_message_bg = 0x7f0803d3;

    public static int ic_mid_bg = 0x7f0803d4;

    public static int ic_mid_point_complete = 0x7f0803d5;

    public static int ic_mid_point_current = 0x7f0803d6;

    public static int ic_mid_point_normal = 0x7f0803d7;

    public static int ic_mid_star = 0x7f0803d8;

    public static int ic_mid_time_bg = 0x7f0803d9;

    public static int ic_mid_video_bg = 0x7f0803da;

    public static int ic_mirror = 0x7f0803db;

    public static int ic_mirror_switch_off = 0x7f0803dc;

    public static int ic_mirror_switch_on = 0x7f0803dd;

    public static int ic_month_box = 0x7f0803de;

    public static int ic_month_day_white = 0x7f0803df;

    public static int ic_month_day_yellow = 0x7f0803e0;

    public static int ic_month_my_exercise = 0x7f0803e1;

    public static int ic_month_next = 0x7f0803e2;

    public static int ic_month_other_exercise = 0x7f0803e3;

    public static int ic_month_pre = 0x7f0803e4;

    public static int ic_month_progress_finish = 0x7f0803e5;

    public static int ic_month_progress_not_complete = 0x7f0803e6;

    public static int ic_month_progress_not_practiced = 0x7f0803e7;

    public static int ic_month_title = 0x7f0803e8;

    public static int ic_msg_cover = 0x7f0803e9;

    public static int ic_msg_red_arrow = 0x7f0803ea;

    public static int ic_music_switch_off = 0x7f0803ef;

    public static int ic_my_exercise_cancel_btn = 0x7f0803f0;

    public static int ic_my_exercise_confirm_btn = 0x7f0803f1;

    public static int ic_my_exercise_state_bg = 0x7f0803f2;

    public static int ic_my_exercise_title = 0x7f0803f3;

    public static int ic_my_medal_item_title_bg = 0x7f0803f4;

    public static int ic_my_medal_page_bg = 0x7f0803f5;

    public static int ic_my_medal_title = 0x7f0803f6;

    public static int ic_new_dialog_close = 0x7f0803f7;

    public static int ic_new_download_progress = 0x7f0803f8;

    public static int ic_new_download_progress_bg = 0x7f0803f9;

    public static int ic_new_guide_activity = 0x7f0803fa;

    public static int ic_new_guide_activity_line = 0x7f0803fb;

    public static int ic_new_guide_body_test = 0x7f0803fc;

    public static int ic_new_guide_body_test_line = 0x7f0803fd;

    public static int ic_new_guide_course = 0x7f0803fe;

    public static int ic_new_guide_course_line = 0x7f0803ff;

    public static int ic_new_guide_dance_exam = 0x7f080400;

    public static int ic_new_guide_dance_exam_line = 0x7f080401;

    public static int ic_new_guide_game = 0x7f080402;

    public static int ic_new_guide_game_line = 0x7f080403;

    public static int ic_new_guide_house = 0x7f080404;

    public static int ic_new_guide_house_line = 0x7f080405;

    public static int ic_new_guide_org = 0x7f080406;

    public static int ic_new_guide_org_line = 0x7f080407;

    public static int ic_new_year_activity_intro = 0x7f080408;

    public static int ic_new_year_add_video = 0x7f080409;

    public static int ic_new_year_add_video_bg = 0x7f08040a;

    public static int ic_new_year_blessings_bg = 0x7f08040b;

    public static int ic_new_year_blessings_voice = 0x7f08040c;

    public static int ic_new_year_change_pic = 0x7f08040d;

    public static int ic_new_year_compound = 0x7f08040e;

    public static int ic_new_year_coupon_bg = 0x7f08040f;

    public static int ic_new_year_cover_process = 0x7f080410;

    public static int ic_new_year_get_chance_btn = 0x7f080411;

    public static int ic_new_year_home_msg_bg = 0x7f080412;

    public static int ic_new_year_home_msg_btn = 0x7f080413;

    public static int ic_new_year_inactivated = 0x7f080414;

    public static int ic_new_year_lucky_bag = 0x7f080415;

    public static int ic_new_year_make_cover_finish = 0x7f080416;

    public static int ic_new_year_org_name_bg = 0x7f080417;

    public static int ic_new_year_page_bg = 0x7f080418;

    public static int ic_new_year_qr_code_bg = 0x7f080419;

    public static int ic_new_year_share_bag_check_btn = 0x7f08041a;

    public static int ic_new_year_share_bag_open_bg = 0x7f08041b;

    public static int ic_new_year_share_bean = 0x7f08041c;

    public static int ic_new_year_share_diamond = 0x7f08041d;

    public static int ic_new_year_share_open_bg1 = 0x7f08041e;

    public static int ic_new_year_subtitle_bg = 0x7f08041f;

    public static int ic_new_year_title = 0x7f080420;

    public static int ic_new_year_upload_pic = 0x7f080421;

    public static int ic_new_year_video_btn = 0x7f080422;

    public static int ic_next_exercise_tip = 0x7f080423;

    public static int ic_node_placeholder = 0x7f080424;

    public static int ic_not_use_sticker = 0x7f080425;

    public static int ic_operaction_pk_usename_bg = 0x7f080426;

    public static int ic_operation_bean = 0x7f080427;

    public static int ic_operation_bean_bg = 0x7f080428;

    public static int ic_operation_btn_default = 0x7f080429;

    public static int ic_operation_btn_select = 0x7f08042a;

    public static int ic_operation_candy = 0x7f08042b;

    public static int ic_operation_dance_finish_page_bg = 0x7f08042c;

    public static int ic_operation_dance_page_bg = 0x7f08042d;

    public static int ic_operation_dance_title = 0x7f08042e;

    public static int ic_operation_dialog_bg = 0x7f08042f;

    public static int ic_operation_dialog_btn = 0x7f080430;

    public static int ic_operation_dialog_girl = 0x7f080431;

    public static int ic_operation_home_homework = 0x7f080432;

    public static int ic_operation_home_pk = 0x7f080433;

    public static int ic_operation_homework_default = 0x7f080434;

    public static int ic_operation_homework_page_bg = 0x7f080435;

    public static int ic_operation_homework_select = 0x7f080436;

    public static int ic_operation_homework_title = 0x7f080437;

    public static int ic_operation_left_score = 0x7f080438;

    public static int ic_operation_matching_bg = 0x7f080439;

    public static int ic_operation_matching_heart = 0x7f08043a;

    public static int ic_operation_matching_left_wing = 0x7f08043b;

    public static int ic_operation_matching_right_wing = 0x7f08043c;

    public static int ic_operation_matching_star = 0x7f08043d;

    public static int ic_operation_matching_star_bg = 0x7f08043e;

    public static int ic_operation_pk_bg = 0x7f08043f;

    public static int ic_operation_pk_btn = 0x7f080440;

    public static int ic_operation_pk_candy = 0x7f080441;

    public static int ic_operation_pk_failed_text = 0x7f080442;

    public static int ic_operation_pk_failed_text_bg = 0x7f080443;

    public static int ic_operation_pk_left_bg = 0x7f080444;

    public static int ic_operation_pk_my_name_bg = 0x7f080445;

    public static int ic_operation_pk_right_bg = 0x7f080446;

    public static int ic_operation_pk_s = 0x7f080447;

    public static int ic_operation_pk_text_bg2 = 0x7f080448;

    public static int ic_operation_pk_v = 0x7f080449;

    public static int ic_operation_pk_victory = 0x7f08044a;

    public static int ic_operation_pk_vs = 0x7f08044b;

    public static int ic_operation_question = 0x7f08044c;

    public static int ic_operation_ranking_item_mine_bg = 0x7f08044d;

    public static int ic_operation_ranking_item_one = 0x7f08044e;

    public static int ic_operation_ranking_item_three = 0x7f08044f;

    public static int ic_operation_ranking_item_two = 0x7f080450;

    public static int ic_operation_ranking_page_bg = 0x7f080451;

    public static int ic_operation_ranking_points = 0x7f080452;

    public static int ic_operation_ranking_select = 0x7f080453;

    public static int ic_operation_ranking_title = 0x7f080454;

    public static int ic_operation_ranking_unselsect = 0x7f080455;

    public static int ic_operation_rankings = 0x7f080456;

    public static int ic_operation_reward_acquire = 0x7f080457;

    public static int ic_operation_reward_box = 0x7f080458;

    public static int ic_operation_right_score = 0x7f080459;

    public static int ic_operation_total_box = 0x7f08045a;

    public static int ic_operation_weekly_box = 0x7f08045b;

    public static int ic_org_change = 0x7f08045c;

    public static int ic_org_exercise_all = 0x7f08045d;

    public static int ic_org_exercise_item_bg = 0x7f08045e;

    public static int ic_org_exercise_list_bg = 0x7f08045f;

    public static int ic_org_exercise_next = 0x7f080460;

    public static int ic_org_exercise_portrait_bg = 0x7f080461;

    public static int ic_org_exercise_pre = 0x7f080462;

    public static int ic_org_fun_default = 0x7f080463;

    public static int ic_org_fun_select = 0x7f080464;

    public static int ic_org_homework_help = 0x7f080465;

    public static int ic_org_homework_my_table = 0x7f080466;

    public static int ic_org_homework_triangle = 0x7f080467;

    public static int ic_org_join_failed = 0x7f080468;

    public static int ic_org_page_bg = 0x7f080469;

    public static int ic_org_search_empty = 0x7f08046a;

    public static int ic_org_select_level_bg = 0x7f08046b;

    public static int ic_org_submit_success = 0x7f08046c;

    public static int ic_personal_boy_select = 0x7f08046d;

    public static int ic_personal_boy_unselect = 0x7f08046e;

    public static int ic_personal_camera = 0x7f08046f;

    public static int ic_personal_choose_date_arrow = 0x7f080470;

    public static int ic_personal_girl_select = 0x7f080471;

    public static int ic_personal_girl_unselect = 0x7f080472;

    public static int ic_personal_item_bg = 0x7f080473;

    public static int ic_personal_page_bg = 0x7f080474;

    public static int ic_personal_profile = 0x7f080475;

    public static int ic_personal_top_bg = 0x7f080476;

    public static int ic_picture_book_finish_tip = 0x7f080477;

    public static int ic_pink_dialog_bg = 0x7f080478;

    public static int ic_pk_bg = 0x7f080479;

    public static int ic_pk_create_room = 0x7f08047a;

    public static int ic_pk_quick_start = 0x7f08047b;

    public static int ic_pk_single = 0x7f08047c;

    public static int ic_princess_arrow = 0x7f08047d;

    public static int ic_princess_avatar_bg = 0x7f08047e;

    public static int ic_princess_award_box_bg = 0x7f08047f;

    public static int ic_princess_award_title = 0x7f080480;

    public static int ic_princess_bean_gift = 0x7f080481;

    public static int ic_princess_btn_finish = 0x7f080482;

    public static int ic_princess_check_again_btn = 0x7f080483;

    public static int ic_princess_check_end_btn = 0x7f080484;

    public static int ic_princess_corner1 = 0x7f080485;

    public static int ic_princess_corner2 = 0x7f080486;

    public static int ic_princess_corner3 = 0x7f080487;

    public static int ic_princess_corner4 = 0x7f080488;

    public static int ic_princess_current_box = 0x7f080489;

    public static int ic_princess_dash_line = 0x7f08048a;

    public static int ic_princess_finish_gift = 0x7f08048b;

    public static int ic_princess_gift = 0x7f08048c;

    public static int ic_princess_gift_bg = 0x7f08048d;

    public static int ic_princess_gift_bottom = 0x7f08048e;

    public static int ic_princess_help = 0x7f08048f;

    public static int ic_princess_home_msg = 0x7f080490;

    public static int ic_princess_home_msg_btn = 0x7f080491;

    public static int ic_princess_join_dialog_bg = 0x7f080492;

    public static int ic_princess_join_dialog_btn = 0x7f080493;

    public static int ic_princess_medal_gift = 0x7f080494;

    public static int ic_princess_point = 0x7f080495;

    public static int ic_princess_share = 0x7f080496;

    public static int ic_princess_share_circle = 0x7f080497;

    public static int ic_princess_share_wechat = 0x7f080498;

    public static int ic_princess_signed = 0x7f080499;

    public static int ic_princess_stage_gift = 0x7f08049a;

    public static int ic_princess_star = 0x7f08049b;

    public static int ic_princess_start = 0x7f08049c;

    public static int ic_princess_sticker_gift = 0x7f08049d;

    public static int ic_princess_video_btn = 0x7f08049e;

    public static int ic_privacy_title = 0x7f08049f;

    public static int ic_qr_album = 0x7f0804a0;

    public static int ic_qr_scan_box = 0x7f0804a1;

    public static int ic_qr_scan_line = 0x7f0804a2;

    public static int ic_random_join_room = 0x7f0804a3;

    public static int ic_ranking_sugar = 0x7f0804a4;

    public static int ic_rect_check_box_default = 0x7f0804a5;

    public static int ic_rect_check_box_select = 0x7f0804a6;

    public static int ic_right_close_arrow = 0x7f0804a8;

    public static int ic_scan_join_room = 0x7f0804a9;

    public static int ic_search = 0x7f0804aa;

    public static int ic_search_org_address = 0x7f0804ac;

    public static int ic_season_calendar = 0x7f0804ad;

    public static int ic_season_item_calendar_bg = 0x7f0804ae;

    public static int ic_season_item_count_bg = 0x7f0804af;

    public static int ic_season_item_progress_received = 0x7f0804b0;

    public static int ic_season_item_progress_select = 0x7f0804b1;

    public static int ic_season_item_progress_unselect = 0x7f0804b2;

    public static int ic_season_item_sugar_bg = 0x7f0804b3;

    public static int ic_season_item_sugar_test = 0x7f0804b4;

    public static int ic_season_item_unaccalimed_box = 0x7f0804b5;

    public static int ic_season_page_bg = 0x7f0804b6;

    public static int ic_season_page_title = 0x7f0804b7;

    public static int ic_season_shadow = 0x7f0804b8;

    public static int ic_season_sugar = 0x7f0804b9;

    public static int ic_settings_arrow_right = 0x7f0804ba;

    public static int ic_settings_check_update = 0x7f0804bb;

    public static int ic_settings_clear_cache = 0x7f0804bc;

    public static int ic_settings_music = 0x7f0804bd;

    public static int ic_settings_sign_out = 0x7f0804be;

    public static int ic_settings_title = 0x7f0804bf;

    public static int ic_share_logo = 0x7f0804c0;

    public static int ic_share_wechat = 0x7f0804c1;

    public static int ic_share_wechat_circle = 0x7f0804c2;

    public static int ic_special_course_bean = 0x7f0804c3;

    public static int ic_special_course_bg = 0x7f0804c4;

    public static int ic_special_course_big_title = 0x7f0804c5;

    public static int ic_special_course_finish_title = 0x7f0804c6;

    public static int ic_special_course_light = 0x7f0804c7;

    public static int ic_special_course_next = 0x7f0804c8;

    public static int ic_special_course_one = 0x7f0804c9;

    public static int ic_special_course_page_bg = 0x7f0804ca;

    public static int ic_special_course_play_again = 0x7f0804cb;

    public static int ic_special_course_third = 0x7f0804cc;

    public static int ic_special_course_third_lock = 0x7f0804cd;

    public static int ic_special_course_title = 0x7f0804ce;

    public static int ic_special_course_two = 0x7f0804cf;

    public static int ic_special_course_two_lock = 0x7f0804d0;

    public static int ic_special_course_video_record = 0x7f0804d1;

    public static int ic_special_download = 0x7f0804d2;

    public static int ic_special_share = 0x7f0804d3;

    public static int ic_special_video_play = 0x7f0804d4;

    public static int ic_splash_icon = 0x7f0804d5;

    public static int ic_start_music = 0x7f0804d6;

    public static int ic_sticker_mine = 0x7f0804d7;

    public static int ic_sticker_new_flag = 0x7f0804d8;

    public static int ic_sticker_recent_use = 0x7f0804d9;

    public static int ic_stop_music = 0x7f0804da;

    public static int ic_summer_avatar_box = 0x7f0804db;

    public static int ic_summer_award_get = 0x7f0804dc;

    public static int ic_summer_award_item_bg = 0x7f0804dd;

    public static int ic_summer_award_item_box = 0x7f0804de;

    public static int ic_summer_award_item_count_bg = 0x7f0804df;

    public static int ic_summer_btn_check_gift = 0x7f0804e0;

    public static int ic_summer_btn_go = 0x7f0804e1;

    public static int ic_summer_duration_bg = 0x7f0804e2;

    public static int ic_summer_first = 0x7f0804e3;

    public static int ic_summer_help = 0x7f0804e4;

    public static int ic_summer_item_ranking_one = 0x7f0804e5;

    public static int ic_summer_item_ranking_one_bg = 0x7f0804e6;

    public static int ic_summer_item_ranking_other_bg = 0x7f0804e7;

    public static int ic_summer_item_ranking_three = 0x7f0804e8;

    public static int ic_summer_item_ranking_three_bg = 0x7f0804e9;

    public static int ic_summer_item_ranking_two = 0x7f0804ea;

    public static int ic_summer_item_ranking_two_bg = 0x7f0804eb;

    public static int ic_summer_my_ranking = 0x7f0804ec;

    public static int ic_summer_point = 0x7f0804ed;

    public static int ic_summer_real_reward = 0x7f0804ee;

    public static int ic_summer_reward_bg = 0x7f0804ef;

    public static int ic_summer_second = 0x7f0804f0;

    public static int ic_summer_share_time = 0x7f0804f1;

    public static int ic_summer_third = 0x7f0804f2;

    public static int ic_summer_top1 = 0x7f0804f3;

    public static int ic_summer_top2 = 0x7f0804f4;

    public static int ic_summer_top3 = 0x7f0804f5;

    public static int ic_summer_vacation_page_bg = 0x7f0804f6;

    public static int ic_system_share = 0x7f0804f7;

    public static int ic_task_dialog_bg = 0x7f0804f8;

    public static int ic_teacher_dialog_bg = 0x7f0804f9;

    public static int ic_theater_bean = 0x7f0804fa;

    public static int ic_theater_btn = 0x7f0804fb;

    public static int ic_theater_buy_bean = 0x7f0804fc;

    public static int ic_theater_buy_btn = 0x7f0804fd;

    public static int ic_theater_buy_dialog_bg = 0x7f0804fe;

    public static int ic_theater_buy_dialog_close = 0x7f0804ff;

    public static int ic_theater_buy_diamond = 0x7f080500;

    public static int ic_theater_buy_left = 0x7f080501;

    public static int ic_theater_buy_right = 0x7f080502;

    public static int ic_theater_diamond = 0x7f080503;

    public static int ic_theater_free = 0x7f080504;

    public static int ic_theater_not_use = 0x7f080505;

    public static int ic_theater_sticker_new = 0x7f080506;

    public static int ic_theater_type_bg1_select = 0x7f080507;

    public static int ic_theater_type_bg2_select = 0x7f080508;

    public static int ic_theater_vip = 0x7f080509;

    public static int ic_timetable_green_circle = 0x7f08050a;

    public static int ic_timetable_orange_circle = 0x7f08050b;

    public static int ic_timetable_red_circle = 0x7f08050c;

    public static int ic_toast_success = 0x7f08050d;

    public static int ic_toast_warn = 0x7f08050e;

    public static int ic_upload_btn_bg = 0x7f08050f;

    public static int ic_upload_video_error_btn = 0x7f080510;

    public static int ic_verify_login_btn_bg = 0x7f080511;

    public static int ic_verify_login_checkbox_default = 0x7f080512;

    public static int ic_verify_login_checkbox_selected = 0x7f080513;

    public static int ic_verify_login_dialog_btn_bg = 0x7f080514;

    public static int ic_vertical_dash_line = 0x7f080515;

    public static int ic_video_back = 0x7f080516;

    public static int ic_video_btn = 0x7f080517;

    public static int ic_video_camera_change = 0x7f080518;

    public static int ic_video_continue_play = 0x7f080519;

    public static int ic_video_exit = 0x7f08051a;

    public static int ic_video_mirror_off = 0x7f08051b;

    public static int ic_video_mirror_on = 0x7f08051c;

    public static int ic_video_pause = 0x7f08051d;

    public static int ic_video_play = 0x7f08051e;

    public static int ic_web_download = 0x7f08051f;

    public static int ic_web_right_icon_more = 0x7f080520;

    public static int ic_web_share = 0x7f080521;

    public static int ic_white_circle_close = 0x7f080522;

    public static int ic_white_share = 0x7f080523;

    public static int ic_winter_activity_reward = 0x7f080524;

    public static int ic_winter_arrow_down = 0x7f080525;

    public static int ic_winter_check_in_btn = 0x7f080526;

    public static int ic_winter_check_in_btn_disable = 0x7f080527;

    public static int ic_winter_clock_ten = 0x7f080528;

    public static int ic_winter_help = 0x7f080529;

    public static int ic_winter_item_ranking_one_bg = 0x7f08052a;

    public static int ic_winter_item_ranking_other_bg = 0x7f08052b;

    public static int ic_winter_item_ranking_three_bg = 0x7f08052c;

    public static int ic_winter_item_ranking_two_bg = 0x7f08052d;

    public static int ic_winter_notify_long = 0x7f08052e;

    public static int ic_winter_notify_short = 0x7f08052f;

    public static int ic_winter_page_bg = 0x7f080530;

    public static int ic_winter_ranking_reward_tag = 0x7f080531;

    public static int ic_winter_reward1 = 0x7f080532;

    public static int ic_winter_reward2 = 0x7f080533;

    public static int ic_winter_reward3 = 0x7f080534;

    public static int ic_winter_reward_bg = 0x7f080535;

    public static int ic_winter_reward_btn_default = 0x7f080536;

    public static int ic_winter_reward_btn_select = 0x7f080537;
  }
}
