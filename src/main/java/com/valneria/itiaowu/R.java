package com.valneria.itiaowu;

public final class R {
    public static final class anim {
        private anim() {}

        public static int activity_open_out = 2130771980;
        public static int bottom_in = 2130771990;
        public static int bottom_out = 2130771991;
        public static int scale_in = 2130772048;
        public static int scale_out = 2130772050;
        public static int slide_left_in = 2130772058;
        public static int slide_left_out = 2130772059;
        public static int slide_right_in = 2130772060;
        public static int slide_right_out = 2130772061;
        public static int top_in = 2130772062;
        public static int top_out = 2130772063;
    }

    public static final class attr {
        private attr() {}

        public static int atw_corner_all = 2130968657;
        public static int atw_corner_leftBottom = 2130968658;
        public static int atw_corner_leftTop = 2130968659;
        public static int atw_corner_rightBottom = 2130968660;
        public static int atw_corner_rightTop = 2130968661;
        public static int bp_border_color = 2130968743;
        public static int bp_border_width = 2130968744;
        public static int bp_corner_radius = 2130968745;
        public static int bp_duration = 2130968746;
        public static int bp_mask_color = 2130968747;
        public static int bp_max_progress = 2130968748;
        public static int bp_repeat_count = 2130968749;
        public static int fullscreenBackgroundColor = 2130969144;
        public static int fullscreenTextColor = 2130969145;
        public static int gradient_angle = 2130969151;
        public static int gradient_centerColor = 2130969152;
        public static int gradient_endColor = 2130969153;
        public static int gradient_rtl_angle = 2130969154;
        public static int gradient_startColor = 2130969155;
        public static int gradient_stroke_angle = 2130969156;
        public static int gradient_stroke_centerColor = 2130969157;
        public static int gradient_stroke_endColor = 2130969158;
        public static int gradient_stroke_join = 2130969159;
        public static int gradient_stroke_rtl_angle = 2130969160;
        public static int gradient_stroke_startColor = 2130969161;
        public static int gradient_stroke_strokeWidth = 2130969162;
        public static int gradient_stroke_textColor = 2130969163;
        public static int perfect_drawableBottom_height = 2130969577;
        public static int perfect_drawableBottom_padding = 2130969578;
        public static int perfect_drawableBottom_width = 2130969579;
        public static int perfect_drawableEnd_height = 2130969580;
        public static int perfect_drawableEnd_padding = 2130969581;
        public static int perfect_drawableEnd_width = 2130969582;
        public static int perfect_drawableLeft_height = 2130969583;
        public static int perfect_drawableLeft_padding = 2130969584;
        public static int perfect_drawableLeft_width = 2130969585;
        public static int perfect_drawableRight_height = 2130969586;
        public static int perfect_drawableRight_padding = 2130969587;
        public static int perfect_drawableRight_width = 2130969588;
        public static int perfect_drawableStart_height = 2130969589;
        public static int perfect_drawableStart_padding = 2130969590;
        public static int perfect_drawableStart_width = 2130969591;
        public static int perfect_drawableTop_height = 2130969592;
        public static int perfect_drawableTop_padding = 2130969593;
        public static int perfect_drawableTop_width = 2130969594;
        public static int perfect_selected_hint = 2130969595;
        public static int perfect_selected_text = 2130969596;
        public static int perfect_text_background = 2130969597;
        public static int perfect_text_background_scope = 2130969598;
        public static int setBorderColor = 2130970090;
        public static int setBorderCornerRadius = 2130970091;
        public static int setBorderSpacing = 2130970092;
        public static int setBorderStyle = 2130970093;
        public static int setBoxBackgroundColor = 2130970094;
        public static int setCipherMask = 2130970095;
        public static int setFakeBoldText = 2130970096;
        public static int setFocusBorderColor = 2130970097;
        public static int setInputBorderColor = 2130970098;
        public static int setMaxLength = 2130970099;
        public static int setStrokeWidth = 2130970100;
        public static int setTextStyle = 2130970101;
        public static int shiftDuration = 2130970180;
        public static int shiftInterpolator = 2130970181;
        public static int wrapShiftDrawable = 2130970567;
    }

    public static final class color {
        private color() {}

        public static int app_theme_color = 2131099677;
        public static int black = 2131099682;
        public static int colorProgressGradientEnd = 2131099708;
        public static int colorProgressGradientStart = 2131099709;
        public static int color_333333 = 2131099710;
        public static int color_444444 = 2131099711;
        public static int color_5c2236 = 2131099712;
        public static int color_666666 = 2131099713;
        public static int color_82b7e9 = 2131099714;
        public static int color_873939 = 2131099715;
        public static int color_888888 = 2131099716;
        public static int color_999999 = 2131099717;
        public static int color_9c7dcd = 2131099718;
        public static int color_b096d9 = 2131099719;
        public static int color_c6c6c6 = 2131099720;
        public static int color_d38e78 = 2131099721;
        public static int color_d9d9d9 = 2131099722;
        public static int color_e3e3e3 = 2131099723;
        public static int color_f195aa = 2131099724;
        public static int color_f5f5f5 = 2131099725;
        public static int color_f6f6f6 = 2131099726;
        public static int color_ff6162 = 2131099727;
        public static int color_ff7575 = 2131099728;
        public static int color_ff7c7d = 2131099729;
        public static int color_ff8383 = 2131099730;
        public static int color_ff8c8d = 2131099731;
        public static int color_ff9494 = 2131099732;
        public static int color_ff9696 = 2131099733;
        public static int color_fff4f4 = 2131099734;
        public static int transparent = 2131100573;
        public static int white = 2131100615;
    }

    public static final class drawable {
        public static int address_confirm_btn_bg = 2131230839;
        public static int alipay_edit_text_bg = 2131230840;
        public static int app_splash = 2131230841;
        public static int app_update_drawable_indicator = 2131230842;
        public static int bg_camera_unselect = 2131230857;
        public static int bg_color_fff0f0_corner_19dp = 2131230858;
        public static int bg_game_difficult = 2131230859;
        public static int bg_message_count = 2131230860;
        public static int bg_rect_color_33000000_radius_8dp = 2131230861;
        public static int bg_rect_color_99000000_radius_21dp = 2131230862;
        public static int bg_rect_color_bda6e0_radius_6dp = 2131230863;
        public static int bg_rect_color_ffe5e5 = 2131230864;
        public static int bg_rect_f5f5f5_radius_10dp = 2131230865;
        public static int bg_rect_f5f5f5_radius_7dp = 2131230866;
        public static int bg_rect_faebeb_radius_7dp = 2131230867;
        public static int bg_rect_fff4f0_radius_4dp = 2131230868;
        public static int bg_rect_white_radius_10dp = 2131230869;
        public static int bg_rect_white_radius_15dp = 2131230870;
        public static int bg_rect_white_radius_18dp = 2131230871;
        public static int bg_rect_white_radius_7dp = 2131230872;
        public static int bg_toast_r8dp = 2131230873;
        public static int bg_white_circle = 2131230874;
        public static int bg_winter_reward_btn_selector = 2131230875;
        public static int btn_compound_selector = 2131230880;
        public static int btn_theater_type_bg2_selector = 2131230885;
        public static int btn_theater_type_bg_selector = 2131230886;
        public static int circle_red = 2131230890;
        public static int coupon_status_bg = 2131230912;
        public static int coupon_status_bg1 = 2131230913;
        public static int coupon_status_bg2 = 2131230914;
        public static int dance_exercise_finish_video_bg = 2131230915;
        public static int dance_exercise_intro_video_bg = 2131230916;
        public static int dance_part_item_star_selector = 2131230917;
        public static int dance_record_star_selector = 2131230918;
        public static int dance_stage_rv_bg = 2131230919;
        public static int dance_stage_select_bg = 2131230920;
        public static int default_drawable_indicator = 2131230921;
        public static int default_drawable_indicator_radius_6dp = 2131230922;
        public static int download_progress_drawable = 2131230928;
        public static int download_progress_indicator_drawable = 2131230929;
        public static int energy_bean_bg = 2131230930;
        public static int feedback_btn_selector = 2131231012;
        public static int game_dash_line = 2131231013;
        public static int gradient_00fe7e89_fe7e89_00fe7e89_bg = 2131231016;
        public static int gradient_00fecb7d_ffbb51_00fed089_bg = 2131231017;
        public static int gradient_fd7682_ffece5_bg = 2131231018;
        public static int gradient_ff5758_fe8e8e_corner_12dp_btn_bg = 2131231019;
        public static int gradient_ff6162_ff9b9c_corner_16dp_btn_bg = 2131231020;
        public static int gradient_ff6162_ff9b9c_corner_20dp_btn_bg = 2131231021;
        public static int gradient_ff758e_ffdde0_bg = 2131231022;
        public static int gradient_ff9393_ff6f6f_corner_13dp_bg = 2131231023;
        public static int gradient_ff9595_ff6162_ff9595_bg = 2131231024;
        public static int gradient_ffd1d1_ffe6db_corner_6dp_bg = 2131231025;
        public static int gradient_ffd2da_ffeedf_bg = 2131231026;
        public static int gradient_ffe3e3_ffffff_bg = 2131231027;
        public static int gradient_ffe4e4_ffcacc_corner_13dp_bg = 2131231028;
        public static int gradient_ffe8be_ff8f91_corner_13dp_bg = 2131231029;
        public static int gradient_fff4f5_ffeeee_bg = 2131231030;
        public static int gradient_fff5f6_ffe9e9_corner_8dp_bg = 2131231031;
        public static int gradient_fff9cd_ffd263_corner_18dp_bg = 2131231032;
        public static int gradient_ffffff_ff8e8e_corner_25dp_bg = 2131231033;
        public static int gradient_ffffff_ffe6d8_corner_16dp_bg = 2131231034;
        public static int gradient_ffffff_ffe6e6_corner_15dp_bg = 2131231035;
        public static int gradient_ffffff_ffeeee_bg = 2131231036;
        public static int home_age_bg = 2131231037;
        public static int homework_audio_bg = 2131231038;
        public static int homework_comment_selector = 2131231039;
        public static int homework_item_comment_count_bg = 2131231040;
        public static int homework_item_count_bg = 2131231041;
        public static int homework_music_mask_bg = 2131231042;
        public static int homework_my_video_comment = 2131231043;
        public static int homework_my_video_no_comment = 2131231044;
        public static int homework_state_btn_selector = 2131231045;
        public static int human_detection_sensor_bg = 2131231046;
        public static int ic_ability_prompt_page_bg = 2131231047;
        public static int ic_account_add = 2131231048;
        public static int ic_account_edit = 2131231049;
        public static int ic_account_select = 2131231050;
        public static int ic_account_title = 2131231051;
        public static int ic_act_exam_page_bg = 2131231052;
        public static int ic_act_exam_title = 2131231053;
        public static int ic_act_get_reward_btn = 2131231054;
        public static int ic_act_gift_bean = 2131231055;
        public static int ic_act_gift_house = 2131231056;
        public static int ic_act_gift_medal = 2131231057;
        public static int ic_act_gift_real = 2131231058;
        public static int ic_act_item_bg = 2131231059;
        public static int ic_act_item_finish = 2131231060;
        public static int ic_act_item_finish_date_bg = 2131231061;
        public static int ic_act_item_index_bg = 2131231062;
        public static int ic_act_item_not_finish_bg = 2131231063;
        public static int ic_act_rank_bg = 2131231064;
        public static int ic_act_reward_bg = 2131231065;
        public static int ic_act_share = 2131231066;
        public static int ic_activity_center_alert = 2131231067;
        public static int ic_activity_center_btn_go = 2131231068;
        public static int ic_activity_center_btn_unable = 2131231069;
        public static int ic_activity_center_select_bg = 2131231070;
        public static int ic_activity_center_title = 2131231071;
        public static int ic_ai_audio = 2131231072;
        public static int ic_ai_back_black = 2131231073;
        public static int ic_ai_back_white = 2131231074;
        public static int ic_ai_body1 = 2131231075;
        public static int ic_ai_body2 = 2131231076;
        public static int ic_ai_flexible_arrow = 2131231077;
        public static int ic_ai_flexible_bg = 2131231078;
        public static int ic_ai_flexible_close = 2131231079;
        public static int ic_ai_state_default = 2131231080;
        public static int ic_ai_state_finish = 2131231081;
        public static int ic_ai_state_next = 2131231082;
        public static int ic_army_certificate_bg = 2131231083;
        public static int ic_army_certificate_title = 2131231084;
        public static int ic_army_day_award_title = 2131231085;
        public static int ic_army_day_bag = 2131231086;
        public static int ic_army_day_certificate = 2131231087;
        public static int ic_army_day_get_chance = 2131231088;
        public static int ic_army_day_page_bg = 2131231089;
        public static int ic_army_day_page_title = 2131231090;
        public static int ic_army_day_subtitle = 2131231091;
        public static int ic_army_day_video_box = 2131231092;
        public static int ic_army_medal_bg = 2131231093;
        public static int ic_army_medal_title = 2131231094;
        public static int ic_auth_arrow_down = 2131231096;
        public static int ic_auth_calendar = 2131231097;
        public static int ic_auth_camera = 2131231098;
        public static int ic_auth_certificate_info = 2131231099;
        public static int ic_auth_close = 2131231100;
        public static int ic_auth_failed = 2131231101;
        public static int ic_auth_help = 2131231102;
        public static int ic_auth_success = 2131231103;
        public static int ic_auth_warn = 2131231104;
        public static int ic_avatar_boy = 2131231105;
        public static int ic_avatar_default = 2131231106;
        public static int ic_avatar_girl = 2131231107;
        public static int ic_back = 2131231108;
        public static int ic_back_black = 2131231109;
        public static int ic_base_btn_cancel_bg_h50dp = 2131231110;
        public static int ic_base_btn_confirm_bg_h50dp = 2131231111;
        public static int ic_black_arrow_back = 2131231112;
        public static int ic_black_arrow_right = 2131231113;
        public static int ic_blessing_text = 2131231114;
        public static int ic_body_test_camera_select_page = 2131231115;
        public static int ic_body_test_dance = 2131231116;
        public static int ic_body_test_enter_btn = 2131231117;
        public static int ic_body_test_my_info = 2131231118;
        public static int ic_body_test_my_info_title = 2131231119;
        public static int ic_body_test_page_bg = 2131231120;
        public static int ic_body_test_picture = 2131231121;
        public static int ic_body_test_report = 2131231122;
        public static int ic_body_test_report_title_bg = 2131231123;
        public static int ic_body_test_start_pic = 2131231124;
        public static int ic_body_test_title = 2131231125;
        public static int ic_btn104x42 = 2131231126;
        public static int ic_btn_172x48 = 2131231127;
        public static int ic_btn_login = 2131231128;
        public static int ic_camera_init_back = 2131231135;
        public static int ic_camera_init_bg = 2131231136;
        public static int ic_camera_init_bg_portrait = 2131231137;
        public static int ic_camera_init_camera = 2131231138;
        public static int ic_camera_select_bg = 2131231139;
        public static int ic_card_minus = 2131231140;
        public static int ic_card_plus = 2131231141;
        public static int ic_cer_activity_default = 2131231142;
        public static int ic_cer_activity_select = 2131231143;
        public static int ic_cer_auth_btn = 2131231144;
        public static int ic_cer_dance_default = 2131231145;
        public static int ic_cer_dance_select = 2131231146;
        public static int ic_cer_empty_bg = 2131231147;
        public static int ic_cer_item_bg1 = 2131231148;
        public static int ic_cer_item_bg2 = 2131231149;
        public static int ic_cer_org_default = 2131231150;
        public static int ic_cer_org_select = 2131231151;
        public static int ic_cer_page_bg = 2131231152;
        public static int ic_cer_page_left = 2131231153;
        public static int ic_cer_page_list_item_bg = 2131231154;
        public static int ic_cer_page_right = 2131231155;
        public static int ic_cer_page_title = 2131231156;
        public static int ic_cer_page_top = 2131231157;
        public static int ic_cer_tab_bg = 2131231158;
        public static int ic_cer_title_bg = 2131231159;
        public static int ic_change_close_screen_type = 2131231160;
        public static int ic_change_game_btn = 2131231161;
        public static int ic_change_screen_bg = 2131231162;
        public static int ic_change_screen_phone = 2131231163;
        public static int ic_change_screen_pic = 2131231164;
        public static int ic_check_selected = 2131231165;
        public static int ic_check_unselect = 2131231166;
        public static int ic_children_day_house = 2131231167;
        public static int ic_children_day_share = 2131231168;
        public static int ic_children_org_btn = 2131231169;
        public static int ic_children_rank_bg = 2131231170;
        public static int ic_children_reward_bg = 2131231171;
        public static int ic_choose_dance_item_bg = 2131231172;
        public static int ic_choose_dance_item_last_pop = 2131231173;
        public static int ic_choose_dance_item_lock = 2131231174;
        public static int ic_choose_dance_level_title = 2131231175;
        public static int ic_choose_dance_page_bg = 2131231176;
        public static int ic_choose_dance_page_title = 2131231177;
        public static int ic_choose_dance_select_level_bg = 2131231178;
        public static int ic_circle_check_default = 2131231179;
        public static int ic_circle_check_select = 2131231180;
        public static int ic_circle_pink_check_select = 2131231181;
        public static int ic_circle_pink_check_unselect = 2131231182;
        public static int ic_class_item_arrow = 2131231183;
        public static int ic_class_item_audio_cover = 2131231184;
        public static int ic_class_item_music_cover = 2131231185;
        public static int ic_class_item_text_cover = 2131231186;
        public static int ic_class_show = 2131231187;
        public static int ic_class_show_arrow_left = 2131231188;
        public static int ic_class_show_arrow_right = 2131231189;
        public static int ic_class_show_bg = 2131231190;
        public static int ic_class_show_download = 2131231191;
        public static int ic_class_show_item_bg = 2131231192;
        public static int ic_class_show_teacher_msg = 2131231193;
        public static int ic_class_show_title = 2131231194;
        public static int ic_class_title_bg = 2131231195;
        public static int ic_clear_search_text = 2131231197;
        public static int ic_close = 2131231199;
        public static int ic_close_camera_preview = 2131231200;
        public static int ic_close_dialog_white_circle = 2131231201;
        public static int ic_close_org_dialog = 2131231202;
        public static int ic_close_white = 2131231203;
        public static int ic_code_join_room = 2131231204;
        public static int ic_code_join_room_bg = 2131231205;
        public static int ic_code_join_room_help = 2131231206;
        public static int ic_code_join_room_loading = 2131231207;
        public static int ic_code_join_room_loading1 = 2131231208;
        public static int ic_common_dialog_bg = 2131231209;
        public static int ic_compound_blessing_default = 2131231210;
        public static int ic_compound_btn_default = 2131231211;
        public static int ic_compound_btn_selected = 2131231212;
        public static int ic_compound_cover_default = 2131231213;
        public static int ic_compound_page_bg = 2131231214;
        public static int ic_compound_page_bg1 = 2131231215;
        public static int ic_compound_page_bg2 = 2131231216;
        public static int ic_compound_page_bg3 = 2131231217;
        public static int ic_compound_page_bg4 = 2131231218;
        public static int ic_compound_title = 2131231219;
        public static int ic_compound_video_default = 2131231220;
        public static int ic_compound_video_play_btn = 2131231221;
        public static int ic_contact_service = 2131231222;
        public static int ic_course_acting_title = 2131231223;
        public static int ic_course_bg = 2131231224;
        public static int ic_course_center_bg = 2131231225;
        public static int ic_course_center_dance_select = 2131231226;
        public static int ic_course_center_game_select = 2131231227;
        public static int ic_course_center_item_bg = 2131231228;
        public static int ic_course_center_item_star = 2131231229;
        public static int ic_course_center_new_title = 2131231230;
        public static int ic_course_center_title = 2131231231;
        public static int ic_course_center_white_arrow = 2131231232;
        public static int ic_course_child_title = 2131231233;
        public static int ic_course_dance_title = 2131231234;
        public static int ic_course_hot = 2131231235;
        public static int ic_course_new = 2131231236;
        public static int ic_course_page_bg = 2131231237;
        public static int ic_course_poems_title = 2131231238;
        public static int ic_course_red_arrow_down = 2131231239;
        public static int ic_course_special_title = 2131231240;
        public static int ic_course_tag_hot = 2131231241;
        public static int ic_course_tag_new = 2131231242;
        public static int ic_course_type_select = 2131231243;
        public static int ic_course_week_bg = 2131231244;
        public static int ic_dance_anim_bean = 2131231245;
        public static int ic_dance_anim_bean_bag = 2131231246;
        public static int ic_dance_anim_bean_bg = 2131231247;
        public static int ic_dance_anim_circle_blue1 = 2131231248;
        public static int ic_dance_anim_circle_blue2 = 2131231249;
        public static int ic_dance_anim_circle_blue3 = 2131231250;
        public static int ic_dance_anim_circle_blue_text = 2131231251;
        public static int ic_dance_anim_circle_purple1 = 2131231252;
        public static int ic_dance_anim_circle_purple2 = 2131231253;
        public static int ic_dance_anim_circle_purple3 = 2131231254;
        public static int ic_dance_anim_circle_purple_text = 2131231255;
        public static int ic_dance_anim_cool1 = 2131231256;
        public static int ic_dance_anim_cool2 = 2131231257;
        public static int ic_dance_anim_cool3 = 2131231258;
        public static int ic_dance_anim_cool4 = 2131231259;
        public static int ic_dance_anim_good1 = 2131231260;
        public static int ic_dance_anim_good2 = 2131231261;
        public static int ic_dance_anim_good3 = 2131231262;
        public static int ic_dance_anim_good4 = 2131231263;
        public static int ic_dance_anim_judgment_bg = 2131231264;
        public static int ic_dance_anim_line = 2131231265;
        public static int ic_dance_anim_miss1 = 2131231266;
        public static int ic_dance_anim_miss2 = 2131231267;
        public static int ic_dance_anim_miss3 = 2131231268;
    }

    /**
     * Generated resource identifiers for mipmap, raw, string, style, styleable and xml resources.
     */
    public static final class mipmap {

        private mipmap() {
        }

        public static int ic_launcher = 2131755008;
    }

    public static final class raw {

        private raw() {
        }

        public static int activity_sign_success = 2131886080;
        public static int audio_play = 2131886081;
        public static int background_music = 2131886082;
        public static int choose_position = 2131886084;
        public static int click_btn = 2131886085;
        public static int count_down_321 = 2131886086;
        public static int dance_cool = 2131886087;
        public static int dance_great = 2131886088;
        public static int dance_miss = 2131886089;
        public static int dance_much_bad = 2131886090;
        public static int dance_prefect = 2131886091;
        public static int dance_very_perfect = 2131886092;
        public static int drainage_detection = 2131886093;
        public static int exercise_count_down = 2131886094;
        public static int exercise_finish_upload_video = 2131886095;
        public static int guide_activity_center = 2131886096;
        public static int guide_body_test = 2131886097;
        public static int guide_course_center = 2131886098;
        public static int guide_dance_exam = 2131886099;
        public static int guide_fun_game = 2131886100;
        public static int guide_my_house = 2131886101;
        public static int guide_org = 2131886102;
        public static int homework_history = 2131886103;
        public static int loading = 2131886104;
        public static int lucky_draw = 2131886105;
        public static int music_dance_ready = 2131886106;
        public static int music_play_anim = 2131886107;
        public static int new_detection = 2131886108;
        public static int one_star = 2131886109;
        public static int photo = 2131886110;
        public static int place_mobile_phone = 2131886111;
        public static int play_next_exercise_notice = 2131886112;
        public static int special_course_finish = 2131886114;
        public static int stage_start_dance = 2131886115;
        public static int story_finish = 2131886116;
        public static int three_stars = 2131886117;
        public static int two_star = 2131886118;
        public static int whole_body_in_box = 2131886119;
    }

    public static final class string {

        private string() {
        }

        public static int app_name = 2131951646;
        public static int privacy_click_child_service = 2131951871;
        public static int privacy_click_privacy = 2131951872;
        public static int privacy_click_user_service = 2131951873;
        public static int privacy_text1 = 2131951874;
        public static int privacy_text2 = 2131951875;
    }

    public static final class style {

        private style() {
        }

        public static int ActivityNoAnimation = 2132017152;
        public static int ActivityScaleInOutStyle = 2132017153;
        public static int AppStartTheme = 2132017169;
        public static int BaseDialogStyle = 2132017456;
        public static int BottomDialogAnim = 2132017459;
        public static int FullTheme = 2132017502;
        public static int LandFullTheme = 2132017507;
        public static int LandFullThemeScaleAnim = 2132017508;
        public static int LeftDialogAnim = 2132017509;
        public static int PortraitFullTheme = 2132017554;
        public static int RightDialogAnim = 2132017613;
        public static int RightInRightOutAnim = 2132017614;
        public static int ScaleDialogAnim = 2132017632;
        public static int SplashTheme = 2132017697;
        public static int Theme_App_Starting = 2132017820;
        public static int Theme_ITiaoWu = 2132017849;
        public static int TopInAnim = 2132018045;
        public static int common_dialog_style = 2132018437;
        public static int common_dialog_style_full = 2132018438;
        public static int common_dialog_style_no_dim = 2132018439;
        public static int common_dialog_style_no_dim_full = 2132018440;
    }

    public static final class styleable {

        private styleable() {
        }

        public static int[] BorderProgressTextView = new int[]{2130968743, 2130968744, 2130968745, 2130968746, 2130968747, 2130968748, 2130968749};
        public static int BorderProgressTextView_bp_border_color = 0;
        public static int BorderProgressTextView_bp_border_width = 1;
        public static int BorderProgressTextView_bp_corner_radius = 2;
        public static int BorderProgressTextView_bp_duration = 3;
        public static int BorderProgressTextView_bp_mask_color = 4;
        public static int BorderProgressTextView_bp_max_progress = 5;
        public static int BorderProgressTextView_bp_repeat_count = 6;
        public static int[] CoolIndicator = new int[]{2130970180, 2130970181, 2130970567};
        public static int CoolIndicator_shiftDuration = 0;
        public static int CoolIndicator_shiftInterpolator = 1;
        public static int CoolIndicator_wrapShiftDrawable = 2;
        public static int[] CornerLayout = new int[]{2130968657, 2130968658, 2130968659, 2130968660, 2130968661};
        public static int CornerLayout_atw_corner_all = 0;
        public static int CornerLayout_atw_corner_leftBottom = 1;
        public static int CornerLayout_atw_corner_leftTop = 2;
        public static int CornerLayout_atw_corner_rightBottom = 3;
        public static int CornerLayout_atw_corner_rightTop = 4;
        public static int[] FullscreenAttrs = new int[]{2130969144, 2130969145};
        public static int FullscreenAttrs_fullscreenBackgroundColor = 0;
        public static int FullscreenAttrs_fullscreenTextColor = 1;
        public static int[] GradientTextView = new int[]{2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163};
        public static int GradientTextView_gradient_angle = 0;
        public static int GradientTextView_gradient_centerColor = 1;
        public static int GradientTextView_gradient_endColor = 2;
        public static int GradientTextView_gradient_rtl_angle = 3;
        public static int GradientTextView_gradient_startColor = 4;
        public static int GradientTextView_gradient_stroke_angle = 5;
        public static int GradientTextView_gradient_stroke_centerColor = 6;
        public static int GradientTextView_gradient_stroke_endColor = 7;
        public static int GradientTextView_gradient_stroke_join = 8;
        public static int GradientTextView_gradient_stroke_rtl_angle = 9;
        public static int GradientTextView_gradient_stroke_startColor = 10;
        public static int GradientTextView_gradient_stroke_strokeWidth = 11;
        public static int GradientTextView_gradient_stroke_textColor = 12;
        public static int[] PerfectTextView = new int[]{2130969577, 2130969578, 2130969579, 2130969580, 2130969581, 2130969582, 2130969583, 2130969584, 2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591, 2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598};
        public static int PerfectTextView_perfect_drawableBottom_height = 0;
        public static int PerfectTextView_perfect_drawableBottom_padding = 1;
        public static int PerfectTextView_perfect_drawableBottom_width = 2;
        public static int PerfectTextView_perfect_drawableEnd_height = 3;
        public static int PerfectTextView_perfect_drawableEnd_padding = 4;
        public static int PerfectTextView_perfect_drawableEnd_width = 5;
        public static int PerfectTextView_perfect_drawableLeft_height = 6;
        public static int PerfectTextView_perfect_drawableLeft_padding = 7;
        public static int PerfectTextView_perfect_drawableLeft_width = 8;
        public static int PerfectTextView_perfect_drawableRight_height = 9;
        public static int PerfectTextView_perfect_drawableRight_padding = 10;
        public static int PerfectTextView_perfect_drawableRight_width = 11;
        public static int PerfectTextView_perfect_drawableStart_height = 12;
        public static int PerfectTextView_perfect_drawableStart_padding = 13;
        public static int PerfectTextView_perfect_drawableStart_width = 14;
        public static int PerfectTextView_perfect_drawableTop_height = 15;
        public static int PerfectTextView_perfect_drawableTop_padding = 16;
        public static int PerfectTextView_perfect_drawableTop_width = 17;
        public static int PerfectTextView_perfect_selected_hint = 18;
        public static int PerfectTextView_perfect_selected_text = 19;
        public static int PerfectTextView_perfect_text_background = 20;
        public static int PerfectTextView_perfect_text_background_scope = 21;
        public static int[] SplitEditText = new int[]{2130970090, 2130970091, 2130970092, 2130970093, 2130970094, 2130970095, 2130970096, 2130970097, 2130970098, 2130970099, 2130970100, 2130970101};
        public static int SplitEditText_setBorderColor = 0;
        public static int SplitEditText_setBorderCornerRadius = 1;
        public static int SplitEditText_setBorderSpacing = 2;
        public static int SplitEditText_setBorderStyle = 3;
        public static int SplitEditText_setBoxBackgroundColor = 4;
        public static int SplitEditText_setCipherMask = 5;
        public static int SplitEditText_setFakeBoldText = 6;
        public static int SplitEditText_setFocusBorderColor = 7;
        public static int SplitEditText_setInputBorderColor = 8;
        public static int SplitEditText_setMaxLength = 9;
        public static int SplitEditText_setStrokeWidth = 10;
        public static int SplitEditText_setTextStyle = 11;
    }

    public static final class xml {

        private xml() {
        }

        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148225;
        public static int file_path = 2132148226;
        public static int network_security_config = 2132148227;
    }
}
