package com.valneria.itiaowu;

/**
 * Generated resource identifiers for mipmap, raw, string, style, styleable and xml resources.
 */
public final class R {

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
