package com.valneria.itiaowu;

/** Application resources. */
public final class R {
  public static final class id {
    public static int view_pager2 = 2131364048;

    public static int view_pink_line = 2131364049;

    public static int view_point = 2131364050;

    public static int view_privacy_bg = 2131364051;

    public static int view_profile_bg = 2131364052;

    public static int view_progress = 2131364053;

    public static int view_progress1 = 2131364054;

    public static int view_progress2 = 2131364055;

    public static int view_progress3 = 2131364056;

    public static int view_progress_bg = 2131364057;

    public static int view_quick_start = 2131364058;

    public static int view_rank_bg = 2131364059;

    public static int view_red_line = 2131364060;

    public static int view_reward = 2131364061;

    public static int view_rewards_bg = 2131364062;

    public static int view_right = 2131364063;

    public static int view_s = 2131364064;

    public static int view_select_bg = 2131364065;

    public static int view_select_box = 2131364066;

    public static int view_settings_bg = 2131364067;

    public static int view_single_train = 2131364068;

    public static int view_small_bg = 2131364069;

    public static int view_stage_bg = 2131364070;

    public static int view_star = 2131364071;

    public static int view_start_line = 2131364072;

    public static int view_start_point = 2131364073;

    public static int view_state_bg = 2131364074;

    public static int view_sticker_bg = 2131364075;

    public static int view_sticker_box = 2131364076;

    public static int view_story_bg = 2131364077;

    public static int view_story_bottom = 2131364078;

    public static int view_tab1 = 2131364079;

    public static int view_tab2 = 2131364080;

    public static int view_tag_bean = 2131364081;

    public static int view_tag_bg = 2131364082;

    public static int view_tag_diamond = 2131364083;

    public static int view_tag_free = 2131364084;

    public static int view_tag_vip = 2131364085;

    public static int view_temp = 2131364086;

    public static int view_temp1 = 2131364087;

    public static int view_temp2 = 2131364088;

    public static int view_temp_bottom = 2131364089;

    public static int view_temp_line = 2131364090;

    public static int view_temp_top = 2131364091;

    public static int view_temp_view = 2131364092;

    public static int view_test_back = 2131364093;

    public static int view_tip_bg = 2131364094;

    public static int view_title = 2131364095;

    public static int view_top_bg = 2131364096;

    public static int view_type_bg = 2131364103;

    public static int view_type_title = 2131364104;

    public static int view_v = 2131364105;

    public static int view_video_bg = 2131364106;

    public static int view_video_foreground = 2131364107;

    public static int view_video_mask = 2131364108;

    public static int view_vip = 2131364109;

    public static int viewfinderView = 2131364110;

    public static int viewpager2 = 2131364111;

    public static int wd_city = 2131364114;

    public static int wd_county = 2131364115;

    public static int wd_day = 2131364116;

    public static int wd_gender = 2131364117;

    public static int wd_level = 2131364118;

    public static int wd_month = 2131364119;

    public static int wd_province = 2131364120;

    public static int wd_year = 2131364121;

    public static int web_view = 2131364123;

    public static int week_progress = 2131364124;

    public static int wheel = 2131364126;

    public static int white_dot = 2131364128;

    public static int wrappedText = 2131364136;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_activity_center = 2131558428;

    public static int activity_ai_body_test = 2131558429;

    public static int activity_app_start = 2131558430;

    public static int activity_army_day = 2131558431;

    public static int activity_army_day_entrance = 2131558432;

    public static int activity_army_video_record = 2131558433;

    public static int activity_body_report = 2131558434;

    public static int activity_body_test = 2131558435;

    public static int activity_body_test_camera_adjust = 2131558436;

    public static int activity_body_test_select_camera = 2131558437;

    public static int activity_change_to_portrait_screen = 2131558438;

    public static int activity_children_day = 2131558439;

    public static int activity_children_day_entrance = 2131558440;

    public static int activity_choose_dance = 2131558441;

    public static int activity_choose_position = 2131558442;

    public static int activity_class_show = 2131558443;

    public static int activity_contact_service = 2131558444;

    public static int activity_course_center = 2131558445;

    public static int activity_course_center_new = 2131558446;

    public static int activity_course_center_sub = 2131558447;

    public static int activity_dance_exam = 2131558448;

    public static int activity_dance_exam_entrance = 2131558449;

    public static int activity_dance_exam_finish = 2131558450;

    public static int activity_dance_exam_mid = 2131558451;

    public static int activity_dance_exercise = 2131558452;

    public static int activity_dance_exercise_finish_activity = 2131558453;

    public static int activity_dance_full_screen = 2131558454;

    public static int activity_dance_introduce = 2131558455;

    public static int activity_dance_music = 2131558456;

    public static int activity_dance_music_finish = 2131558457;

    public static int activity_dance_part = 2131558458;

    public static int activity_detection_video_portrait = 2131558459;

    public static int activity_download_res = 2131558460;

    public static int activity_download_res_new = 2131558461;

    public static int activity_drainage_class = 2131558462;

    public static int activity_drainage_class_finish = 2131558463;

    public static int activity_drainage_exercise = 2131558464;

    public static int activity_drainage_exercise_finish = 2131558465;

    public static int activity_drainage_introduce = 2131558466;

    public static int activity_drainage_list = 2131558467;

    public static int activity_drainage_video_play = 2131558468;

    public static int activity_edit_person_profile = 2131558469;

    public static int activity_energy_bean_detail = 2131558471;

    public static int activity_env_config = 2131558472;

    public static int activity_exam_detail = 2131558473;

    public static int activity_exam_list = 2131558474;

    public static int activity_exam_my_info = 2131558475;

    public static int activity_exam_register = 2131558476;

    public static int activity_exam_share = 2131558477;

    public static int activity_exercise = 2131558478;

    public static int activity_flexible_preview = 2131558479;

    public static int activity_fun_game = 2131558480;

    public static int activity_fun_game_record = 2131558481;

    public static int activity_game_entrance = 2131558482;

    public static int activity_game_pk = 2131558483;

    public static int activity_game_rank = 2131558484;

    public static int activity_homework_base_exercise = 2131558485;

    public static int activity_homework_detail = 2131558486;

    public static int activity_homework_finish = 2131558487;

    public static int activity_homework_finish_portrait = 2131558488;

    public static int activity_homework_video_exercise = 2131558489;

    public static int activity_human_detection = 2131558490;

    public static int activity_human_detection_with_video = 2131558491;

    public static int activity_image_crop = 2131558492;

    public static int activity_login = 2131558493;

    public static int activity_lucky_draw = 2131558494;

    public static int activity_lucky_draw_claim = 2131558495;

    public static int activity_main_new = 2131558496;

    public static int activity_make_plan = 2131558497;

    public static int activity_message_center = 2131558498;

    public static int activity_month_plan = 2131558499;

    public static int activity_my_certificate = 2131558500;

    public static int activity_my_course_schedule = 2131558501;

    public static int activity_my_exercise = 2131558502;

    public static int activity_my_exercise_mid = 2131558503;

    public static int activity_my_info = 2131558504;

    public static int activity_my_mdeal = 2131558505;

    public static int activity_new_detection = 2131558506;

    public static int activity_new_year = 2131558507;

    public static int activity_new_year_compound = 2131558508;

    public static int activity_new_year_video_cover = 2131558509;

    public static int activity_new_year_video_record = 2131558510;

    public static int activity_operation = 2131558511;

    public static int activity_operation_dance_finish = 2131558512;

    public static int activity_operation_matching = 2131558513;

    public static int activity_operation_ranking = 2131558514;

    public static int activity_org_building = 2131558515;

    public static int activity_org_exercise_detail = 2131558516;

    public static int activity_org_exercise_finish_land = 2131558517;

    public static int activity_org_exercise_finish_portrait = 2131558518;

    public static int activity_org_exercise_land = 2131558519;

    public static int activity_org_exercise_portrait = 2131558520;

    public static int activity_photo_preview = 2131558521;

    public static int activity_picture_book_finish = 2131558522;

    public static int activity_plan_result = 2131558523;

    public static int activity_princess_back = 2131558524;

    public static int activity_princess_back_entrance = 2131558525;

    public static int activity_qr_code_scan = 2131558526;

    public static int activity_qr_code_scan2 = 2131558527;

    public static int activity_real_name_auth = 2131558528;

    public static int activity_real_name_auth_result = 2131558529;

    public static int activity_search_join_org = 2131558530;

    public static int activity_search_org = 2131558531;

    public static int activity_season_rewards = 2131558532;

    public static int activity_special_course = 2131558533;

    public static int activity_special_course_exercise = 2131558534;

    public static int activity_special_course_finish = 2131558535;

    public static int activity_special_course_list = 2131558536;

    public static int activity_special_course_record = 2131558537;

    public static int activity_splash = 2131558538;

    public static int activity_star_theater = 2131558539;

    public static int activity_summer_reward = 2131558540;

    public static int activity_summer_vacation = 2131558541;

    public static int activity_summer_vacation_entrance = 2131558542;

    public static int activity_upload_avatar = 2131558544;

    public static int activity_video_play = 2131558545;

    public static int activity_video_play_portrait = 2131558546;

    public static int activity_webview = 2131558547;

    public static int activity_webview_land = 2131558548;

    public static int activity_webview_pay = 2131558549;

    public static int activity_winter_reward = 2131558550;

    public static int activity_winter_vacation = 2131558551;

    public static int activity_winter_vacation_choose_class = 2131558552;

    public static int activity_winter_vacation_entrance = 2131558553;

    public static int activiy_personal_center = 2131558554;

    public static int dialog_activity_ad = 2131558576;

    public static int dialog_add_child = 2131558577;

    public static int dialog_ai_test_preview = 2131558578;

    public static int dialog_announcement = 2131558579;

    public static int dialog_app_upgrade = 2131558580;

    public static int dialog_army_award = 2131558581;

    public static int dialog_army_day_msg = 2131558582;

    public static int dialog_army_get_chance = 2131558583;

    public static int dialog_army_share = 2131558584;

    public static int dialog_auth_select_child = 2131558585;

    public static int dialog_bean_unlock = 2131558586;

    public static int dialog_big_reward = 2131558587;

    public static int dialog_blessing_example = 2131558588;

    public static int dialog_body_test_guide = 2131558589;

    public static int dialog_bottom_share = 2131558590;

    public static int dialog_buy_game = 2131558591;

    public static int dialog_certificate_type = 2131558592;

    public static int dialog_change_org = 2131558593;

    public static int dialog_change_screen_portrait = 2131558594;

    public static int dialog_children_task = 2131558595;

    public static int dialog_children_task_finish = 2131558596;

    public static int dialog_choose_address = 2131558597;

    public static int dialog_choose_birthday_land = 2131558598;

    public static int dialog_choose_birthday_portait = 2131558599;

    public static int dialog_choose_class = 2131558600;

    public static int dialog_choose_dance_level_land = 2131558601;

    public static int dialog_choose_dance_level_wheel = 2131558602;

    public static int dialog_choose_year_month = 2131558603;

    public static int dialog_class_show = 2131558604;

    public static int dialog_code_join_room = 2131558605;

    public static int dialog_compress_video_progress = 2131558606;

    public static int dialog_confirm_layout = 2131558607;

    public static int dialog_coupon_detail = 2131558608;

    public static int dialog_course_balance_detail = 2131558609;

    public static int dialog_course_select = 2131558610;

    public static int dialog_create_room = 2131558611;

    public static int dialog_dance_task = 2131558612;

    public static int dialog_dance_task_finish = 2131558613;

    public static int dialog_drainage_mask = 2131558614;

    public static int dialog_drainage_vote = 2131558615;

    public static int dialog_energy_guide = 2131558616;

    public static int dialog_ethnic_group_select = 2131558617;

    public static int dialog_evaluation_tip = 2131558618;

    public static int dialog_exam_pic_info = 2131558619;

    public static int dialog_exam_status = 2131558620;

    public static int dialog_exercise_progress_tip = 2131558621;

    public static int dialog_file_download = 2131558622;

    public static int dialog_game_rule = 2131558623;

    public static int dialog_gender_select = 2131558624;

    public static int dialog_get_cash = 2131558625;

    public static int dialog_get_reward = 2131558626;

    public static int dialog_home_ad = 2131558627;

    public static int dialog_home_msg = 2131558628;

    public static int dialog_home_ranking = 2131558629;

    public static int dialog_homework_comment = 2131558630;

    public static int dialog_homework_guide = 2131558631;

    public static int dialog_homework_history = 2131558632;

    public static int dialog_homework_upload = 2131558633;

    public static int dialog_improve_profile = 2131558634;

    public static int dialog_invite = 2131558635;

    public static int dialog_join_org = 2131558636;

    public static int dialog_join_org_failed = 2131558637;

    public static int dialog_join_org_same_name = 2131558638;

    public static int dialog_join_org_tip = 2131558639;

    public static int dialog_join_room = 2131558640;

    public static int dialog_join_room_scan_result = 2131558641;

    public static int dialog_leave_application = 2131558642;

    public static int dialog_loading = 2131558643;

    public static int dialog_login_privacy = 2131558644;

    public static int dialog_lucky_draw_chance = 2131558645;

    public static int dialog_lucky_draw_help = 2131558646;

    public static int dialog_lucky_draw_result = 2131558647;

    public static int dialog_main_guide = 2131558648;

    public static int dialog_modify_phone = 2131558649;

    public static int dialog_my_card = 2131558650;

    public static int dialog_my_course_schedule_guide = 2131558651;

    public static int dialog_my_dance_record = 2131558652;

    public static int dialog_my_homework_submit = 2131558653;

    public static int dialog_my_lucky_bag = 2131558654;

    public static int dialog_new_year_home_msg = 2131558655;

    public static int dialog_new_year_invite_friends = 2131558656;

    public static int dialog_new_year_lucky_bag_open = 2131558657;

    public static int dialog_new_year_share = 2131558658;

    public static int dialog_new_year_small_bag = 2131558659;

    public static int dialog_next_exercise_tip = 2131558660;

    public static int dialog_not_enough_beans = 2131558661;

    public static int dialog_obtain_bean = 2131558662;

    public static int dialog_operation_box = 2131558663;

    public static int dialog_operation_homework = 2131558664;

    public static int dialog_operation_intro = 2131558665;

    public static int dialog_org_exercise_list = 2131558666;

    public static int dialog_org_status = 2131558667;

    public static int dialog_princess_finish = 2131558668;

    public static int dialog_princess_help = 2131558669;

    public static int dialog_princess_home = 2131558670;

    public static int dialog_princess_join_success = 2131558671;

    public static int dialog_princess_task = 2131558672;

    public static int dialog_privacy = 2131558673;

    public static int dialog_receive_reward = 2131558674;

    public static int dialog_receive_task_award = 2131558675;

    public static int dialog_renewal_fee = 2131558676;

    public static int dialog_right_more = 2131558677;

    public static int dialog_rule = 2131558678;

    public static int dialog_select_child = 2131558679;

    public static int dialog_select_dance_level = 2131558680;

    public static int dialog_select_game = 2131558681;

    public static int dialog_share_medal = 2131558682;

    public static int dialog_share_video = 2131558683;

    public static int dialog_special_lock = 2131558684;

    public static int dialog_special_tip = 2131558685;

    public static int dialog_stage_unlock = 2131558686;

    public static int dialog_summer_award = 2131558687;

    public static int dialog_teacher_msg = 2131558688;

    public static int dialog_theater_buy = 2131558689;

    public static int dialog_unlock_dance_tip = 2131558690;

    public static int dialog_upload_file = 2131558691;

    public static int dialog_verify_code = 2131558692;

    public static int fragment_account_center = 2131558703;

    public static int fragment_activity_center = 2131558704;

    public static int fragment_blessings = 2131558705;

    public static int fragment_certificate = 2131558706;

    public static int fragment_class_show_pager = 2131558707;

    public static int fragment_course_center = 2131558708;

    public static int fragment_dance_list = 2131558709;

    public static int fragment_feedback = 2131558710;

    public static int fragment_fun_game = 2131558711;

    public static int fragment_homework_list = 2131558712;

    public static int fragment_homework_pager = 2131558713;

    public static int fragment_message = 2131558714;

    public static int fragment_new_year_dance = 2131558715;

    public static int fragment_operation_dance = 2131558716;

    public static int fragment_operation_home = 2131558717;

    public static int fragment_operation_homework = 2131558718;

    public static int fragment_operation_ranking = 2131558719;

    public static int fragment_org_exercise = 2131558720;

    public static int fragment_privacy = 2131558721;

    public static int fragment_profile = 2131558722;

    public static int fragment_ranking = 2131558723;

    public static int fragment_settings = 2131558724;

    public static int fragment_sticker = 2131558725;

    public static int fragment_theater_item = 2131558726;

    public static int fragment_theater_music = 2131558727;

    public static int fragment_theater_stage = 2131558728;

    public static int fragment_theater_sticker = 2131558729;

    public static int item_account_child = 2131558733;

    public static int item_activity_center_tab = 2131558734;

    public static int item_army_day = 2131558735;

    public static int item_balance_detail = 2131558736;

    public static int item_class_show = 2131558737;

    public static int item_class_show_sub = 2131558738;

    public static int item_course = 2131558739;

    public static int item_course_center = 2131558740;

    public static int item_course_center_sub_type = 2131558741;

    public static int item_course_center_type = 2131558742;

    public static int item_course_new = 2131558743;

    public static int item_course_schedule = 2131558744;

    public static int item_course_select = 2131558745;

    public static int item_dance_certificate = 2131558746;

    public static int item_dance_exam_reward = 2131558747;

    public static int item_dance_level_name = 2131558748;

    public static int item_dance_level_type = 2131558749;

    public static int item_dance_list = 2131558750;

    public static int item_dance_part = 2131558751;

    public static int item_drainage = 2131558752;

    public static int item_energy_bean_bill = 2131558753;

    public static int item_evaluation_tip = 2131558754;

    public static int item_exam = 2131558755;

    public static int item_exam_act_dance = 2131558756;

    public static int item_exam_dance_level = 2131558757;

    public static int item_exercise_interest = 2131558758;

    public static int item_exercise_week = 2131558759;

    public static int item_fix_stage = 2131558760;

    public static int item_fun_exercise = 2131558761;

    public static int item_fun_game = 2131558762;

    public static int item_game_history = 2131558763;

    public static int item_game_rank_item = 2131558764;

    public static int item_homework = 2131558765;

    public static int item_homework_detail_state = 2131558766;

    public static int item_homework_history = 2131558767;

    public static int item_invite_room = 2131558768;

    public static int item_load_more_view = 2131558769;

    public static int item_lucky_draw_address = 2131558770;

    public static int item_lucky_draw_chance = 2131558771;

    public static int item_message_center = 2131558772;

    public static int item_month_day = 2131558773;

    public static int item_my_balance = 2131558774;

    public static int item_my_certificate = 2131558775;

    public static int item_my_exercise = 2131558776;

    public static int item_my_exercise_line = 2131558777;

    public static int item_my_homework_submit = 2131558778;

    public static int item_my_lucky_bag = 2131558779;

    public static int item_my_medal = 2131558780;

    public static int item_my_medal_item = 2131558781;

    public static int item_my_own_exercise = 2131558782;

    public static int item_my_video = 2131558783;

    public static int item_new_year = 2131558784;

    public static int item_new_year_dance_video = 2131558785;

    public static int item_new_year_video_cover = 2131558786;

    public static int item_operation_homework_rewards = 2131558787;

    public static int item_operation_ranking = 2131558788;

    public static int item_operation_rewards = 2131558789;

    public static int item_org = 2131558790;

    public static int item_org_exercise = 2131558791;

    public static int item_org_fun = 2131558792;

    public static int item_org_name = 2131558793;

    public static int item_org_search = 2131558794;

    public static int item_org_tip = 2131558795;

    public static int item_plan_target = 2131558796;

    public static int item_princess_avatar = 2131558797;

    public static int item_princess_award = 2131558798;

    public static int item_ranking = 2131558799;

    public static int item_recent_stage = 2131558800;

    public static int item_report = 2131558801;

    public static int item_season_rewords = 2131558802;

    public static int item_select_game = 2131558803;

    public static int item_special_course = 2131558804;

    public static int item_special_video_submit = 2131558805;

    public static int item_sticker = 2131558806;

    public static int item_summer_ranking = 2131558807;

    public static int item_summer_reward = 2131558808;

    public static int item_theater_music = 2131558809;

    public static int item_theater_stage = 2131558810;

    public static int item_theater_sticker = 2131558811;

    public static int item_vote = 2131558812;

    public static int item_winter_ranking = 2131558813;

    public static int layout_exercise_activity = 2131558814;

    public static int layout_exercise_homework = 2131558815;

    public static int layout_game_invite = 2131558816;

    public static int layout_game_invite_drag = 2131558817;

    public static int layout_game_rank_pop_view = 2131558818;

    public static int layout_list_empty = 2131558819;

    public static int layout_loading_status = 2131558820;

    public static int layout_lucky_draw_item = 2131558821;

    public static int layout_my_exercise = 2131558822;

    public static int layout_new_guide = 2131558823;

    public static int layout_operation_failed = 2131558824;

    public static int layout_operation_score = 2131558825;

    public static int layout_operation_victory = 2131558826;

    public static int layout_rv_empty = 2131558827;

    public static int layout_timetable_item = 2131558828;

    public static int layout_winter_notify = 2131558829;

    public static int verify_login_custom_layout = 2131558947;

    public static int view_alpha_video_container = 2131558948;

    public static int view_dance = 2131558949;

    public static int view_dance_socre = 2131558950;

    public static int view_drainage_dance = 2131558951;

    public static int view_feedback_file = 2131558952;

    public static int view_sensor_orientation = 2131558955;

    public static int view_sticker_indicator_title = 2131558956;

    public static int view_toast_image = 2131558957;

    public static int view_toast_normal = 2131558958;

    private layout() {
    }
  }

}
