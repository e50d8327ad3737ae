package com.quanora.iloanlib;

public final class R {

    public static final class xml {
        public static final int config_sdk = 0x7f070000;
        public static final int kepler_config = 0x7f070001;
    }

    public static final class style {
        public static final int activityTitlebarNoSearch = 0x7f0b0189;
        public static final int iloan_AppBaseTheme = 0x7f0b018e;
        public static final int iloan_AppTheme = 0x7f0b018f;
        public static final int iloan_activityTitlebarNoSearch = 0x7f0b0190;
        public static final int iloan_dialogOptions = 0x7f0b0191;
        public static final int iloanhome_AppBaseTheme = 0x7f0b0192;
        public static final int inOutAnim = 0x7f0b0193;
    }

    public static final class string {
        public static final int app_name = 0x7f0a0031;

        public static final int iloan_action_settings = 0x7f0a0074;
        public static final int iloan_loading_data = 0x7f0a0075;
        public static final int loading_data = 0x7f0a0083;
        public static final int uploading = 0x7f0a0141;
    }

    public static final class raw {
        public static final int demo_banner_log = 0x7f080000;

        public static final int nowifi = 0x7f080002;
        public static final int pahome_center_logo = 0x7f080003;
        public static final int wifi = 0x7f080004;

    }

    public static final class menu {
        public static final int main = 0x7f100000;
    }

    public static final class layout {
        public static final int activity_add_identity = 0x7f040058;
        public static final int activity_env_config = 0x7f040065;
        public static final int activity_env_config_item = 0x7f040066;
        public static final int activity_pre_creditmsg = 0x7f04007e;
        public static final int frequent_question = 0x7f0400c8;


        public static final int iloan_head_view = 0x7f0400cb;
        public static final int iloan_head_view_base_header_activity = 0x7f0400cc;

        public static final int iloan_home_activity = 0x7f0400cd;
        public static final int iloan_notice_dialog = 0x7f0400ce;
        public static final int iloan_safe_exit_dialog = 0x7f0400cf;
        public static final int iloan_webview = 0x7f0400d0;
        public static final int login_for_um = 0x7f04011d;
        public static final int my_toast = 0x7f04011e;

        public static final int notice_dialog = 0x7f04011f;

        public static final int register_dialog = 0x7f04013d;
        public static final int v2_activity_otp_check = 0x7f040156;
    }

    public static final class id {
        public static final int TextView = 0x7f0f042a;
        public static final int action_settings = 0x7f0f04c6;
        public static final int back_btn = 0x7f0f038a;
        public static final int bt_normal_dialog_cancle = 0x7f0f0396;
        public static final int bt_normal_dialog_ok = 0x7f0f0394;
        public static final int cancel_verificationCode_Btn = 0x7f0f04bf;
        public static final int center_title_loan_imageview = 0x7f0f038d;
        public static final int center_title_loan_textview = 0x7f0f038c;
        public static final int confirm_btn = 0x7f0f0156;
        public static final int container = 0x7f0f017e;
        public static final int dialog_text = 0x7f0f0393;
        public static final int dialog_title = 0x7f0f0395;
        public static final int freeGetVerificationCodeBtn = 0x7f0f04c0;
        public static final int headView = 0x7f0f0152;
        public static final int headView_background = 0x7f0f0391;
        public static final int identity_et = 0x7f0f0155;
        public static final int iloan_home_web_content = 0x7f0f0392;
        public static final int left_header_textview = 0x7f0f038b;
        public static final int lin = 0x7f0f04bd;
        public static final int ll_attributes = 0x7f0f0268;
        public static final int loginBtn = 0x7f0f0429;
        public static final int loginPhoEdt = 0x7f0f0427;
        public static final int loginPwdEdt = 0x7f0f0428;
        public static final int lv = 0x7f0f01eb;
        public static final int mainLayout = 0x7f0f0397;
        public static final int myWebView1 = 0x7f0f0353;
        public static final int name_et = 0x7f0f0154;
        public static final int name_tv = 0x7f0f01ec;
        public static final int phone_et = 0x7f0f0153;
        public static final int registerBtn = 0x7f0f04c1;
        public static final int right_header_btn = 0x7f0f0390;
        public static final int right_header_notification = 0x7f0f038f;
        public static final int right_header_textview = 0x7f0f038e;
        public static final int second_mapping = 0x7f0f0269;
        public static final int success_image = 0x7f0f047b;
        public static final int success_text = 0x7f0f047c;
        public static final int text = 0x7f0f0440;
        public static final int value_tv = 0x7f0f01ed;
        public static final int verificationCodeEdt = 0x7f0f04be;

    }

    public static final class drawable {
        public static final int add = 0x7f020057;
        public static final int blue_long_btn = 0x7f020086;

        public static final int gray_big_ring_strok_bg = 0x7f0200ec;
        public static final int grey_btn = 0x7f0200ed;

        public static final int iloan_bg = 0x7f020105;
        public static final int iloan_btn_addyinhangka_selector = 0x7f020106;
        public static final int iloan_btn_bg_selector = 0x7f020107;
        public static final int iloan_cancel_edit_text_icon = 0x7f020108;
        public static final int iloan_check_button_bg = 0x7f020109;
        public static final int iloan_global_back = 0x7f02010a;
        public static final int iloan_global_button_gray_selector = 0x7f02010b;
        public static final int iloan_global_button_orange_selector = 0x7f02010c;
        public static final int iloan_global_button_red_selector = 0x7f02010d;
        public static final int iloan_global_dialog_selector = 0x7f02010e;
        public static final int iloan_global_face = 0x7f02010f;
        public static final int iloan_gray_big_ring_strok_bg = 0x7f020110;
        public static final int iloan_ico_success_133x133 = 0x7f020111;
        public static final int iloan_left_menu_setting = 0x7f020112;
        public static final int iloan_lmpp = 0x7f020113;
        public static final int iloan_new_long_button = 0x7f020114;
        public static final int iloan_pahome_center_logo = 0x7f020115;
        public static final int iloan_robot_entrance = 0x7f020116;
        public static final int iloan_text_color_selector = 0x7f020117;
        public static final int iloan_text_red_selector = 0x7f020118;
        public static final int new_round_corner_enabled_drawable = 0x7f020146;

        public static final int new_round_corner_unabled_drawable = 0x7f020147;

        public static final int repeat_bg = 0x7f020163;

        public static final int white_bg_no_stroke_icon = 0x7f020248;
    }

    public static final class dimen {
        public static final int global_title_height = 0x7f0901ad;
        public static final int iloan_activity_horizontal_margin = 0x7f0901b5;
        public static final int iloan_activity_vertical_margin = 0x7f0901b6;
    }

    public static final class color {
        public static final int iloan_global_bg_color_1 = 0x7f0e0090;
        public static final int iloan_global_bg_color_2 = 0x7f0e0091;
        public static final int iloan_global_bg_color_3 = 0x7f0e0092;
        public static final int iloan_global_bg_color_4 = 0x7f0e0093;
        public static final int iloan_global_bg_color_5 = 0x7f0e0094;
        public static final int iloan_global_bg_color_6 = 0x7f0e0095;
        public static final int iloan_global_bg_color_7 = 0x7f0e0096;
        public static final int iloan_global_bg_color_8 = 0x7f0e0097;
        public static final int iloan_global_bg_color_9 = 0x7f0e0098;
        public static final int iloan_global_color_transparent = 0x7f0e0099;
        public static final int iloan_global_input_box_text_color = 0x7f0e009a;
        public static final int iloan_global_stroke_color_1 = 0x7f0e009b;
        public static final int iloan_global_text_color_1 = 0x7f0e009c;
        public static final int iloan_global_text_color_2 = 0x7f0e009d;

        public static final int iloan_global_text_color_3 = 0x7f0e009e;
        public static final int iloan_global_text_color_4 = 0x7f0e009f;
        public static final int iloan_global_text_color_5 = 0x7f0e00a0;
        public static final int iloan_global_text_color_6 = 0x7f0e00a1;
        public static final int iloan_global_text_color_7 = 0x7f0e00a2;
        public static final int iloan_global_text_color_8 = 0x7f0e00a3;
        public static final int iloan_global_text_color_9 = 0x7f0e00a4;
        public static final int iloan_grey_frame_white_box = 0x7f0e00a5;
        public static final int new_main_color=0x7f0e00b4;
    }

    public static final class anim {
        public static final int dialog_enter = 0x7f050014;


        public static final int dialog_out = 0x7f050017;
        public static final int new_push_left_in = 0x7f05001e;

        public static final int new_push_right_out = 0x7f05001f;

        public static final int old_push_left_out = 0x7f050020;

        public static final int old_push_right_in = 0x7f050021;
    }
}
