package com.solreto.zx;

/**
 * Holds the integer IDs of the app's mipmap resources, one public static int per resource name.
 * The private constructor below means it is only used through these static fields. The fields are
 * not final, so they are not compile-time constants. They cannot appear as switch case labels, and
 * each reference reads the field at run time instead of being inlined into the caller.
 */
public final class R$mipmap {
    /**
     * Each ID follows the Android resource layout 0xPPTTEEEE. The top byte is the package (0x7f
     * here), the next byte is the resource type (0x0e for every entry in this class), and the low
     * 16 bits are the entry index. Indices start at 0x0000 here and run without gaps in the order
     * the names appear.
     */
    public static int arrows = 0x7f0e0000;
    public static int clear_normal_list = 0x7f0e0001;
    /**
     * Names are ordered by their character codes, not alphabetically as a person would read them.
     * The '2' in down2_ (0x32) sorts before '_' (0x5F), so down2_ gets index 0x0002 and down_ gets
     * 0x0003. Because indices follow name order with no gaps, adding or removing a name shifts the
     * index of every entry after it. Store or send resource names across builds, not these
     * numbers.
     */
    public static int down2_ = 0x7f0e0002;
    public static int down_ = 0x7f0e0003;
    public static int ic_add_image = 0x7f0e0004;
    public static int ic_add_pic = 0x7f0e0005;
    public static int ic_address = 0x7f0e0006;
    public static int ic_ai_chat_arrow_down = 0x7f0e0007;
    public static int ic_ai_chat_input = 0x7f0e0008;
    public static int ic_ai_chat_send = 0x7f0e0009;
    public static int ic_ai_chat_voice = 0x7f0e000a;
    public static int ic_arrow_blue_down = 0x7f0e000b;
    public static int ic_arrow_double_down = 0x7f0e000c;
    public static int ic_arrow_double_up = 0x7f0e000d;
    public static int ic_arrow_right = 0x7f0e000e;
    public static int ic_arrow_white_down = 0x7f0e000f;
    public static int ic_attention = 0x7f0e0010;
    public static int ic_attentioned = 0x7f0e0011;
    public static int ic_attentioned_zh = 0x7f0e0012;
    public static int ic_back = 0x7f0e0013;
    public static int ic_blue_right_arrow = 0x7f0e0014;
    public static int ic_bluetooth_connect_go_setting_bg = 0x7f0e0015;
    public static int ic_bluetooth_connect_help = 0x7f0e0016;
    public static int ic_border_login = 0x7f0e0017;
    public static int ic_bubble_top = 0x7f0e0018;
    public static int ic_business_card_bg = 0x7f0e0019;
    public static int ic_chat_a = 0x7f0e001a;
    public static int ic_chat_b = 0x7f0e001b;
    public static int ic_chat_left = 0x7f0e001c;
    public static int ic_chat_right = 0x7f0e001d;
    public static int ic_cloud_download_bg = 0x7f0e001e;
    public static int ic_coin_purchase = 0x7f0e001f;
    public static int ic_coin_recharge = 0x7f0e0020;
    public static int ic_coin_recharge_detial = 0x7f0e0021;
    public static int ic_collection_blue = 0x7f0e0022;
    public static int ic_collection_nol = 0x7f0e0023;
    public static int ic_collection_sel = 0x7f0e0024;
    public static int ic_comment_noraml = 0x7f0e0025;
    public static int ic_comment_noraml_sel = 0x7f0e0026;
    public static int ic_comoplete_info_top_bg = 0x7f0e0027;
    public static int ic_complete_info_btn = 0x7f0e0028;
    public static int ic_complete_info_circle = 0x7f0e0029;
    public static int ic_complete_info_close = 0x7f0e002a;
    public static int ic_complete_info_line = 0x7f0e002b;
    public static int ic_complete_info_photograph = 0x7f0e002c;
    public static int ic_convention_exhibition = 0x7f0e002d;
    public static int ic_copy_content = 0x7f0e002e;
    public static int ic_crown_down = 0x7f0e002f;
    public static int ic_crown_up = 0x7f0e0030;
    public static int ic_cty_treaty = 0x7f0e0031;
    public static int ic_device_fyb = 0x7f0e0032;
    public static int ic_device_glasses = 0x7f0e0033;
    public static int ic_device_headset = 0x7f0e0034;
    public static int ic_dialog_transfer_close = 0x7f0e0035;
    public static int ic_dialog_transfer_ok = 0x7f0e0036;
    public static int ic_dynamic_local = 0x7f0e0037;
    public static int ic_earth = 0x7f0e0038;
    public static int ic_edit_info_choose_down = 0x7f0e0039;
    public static int ic_edit_pen_blue = 0x7f0e003a;
    public static int ic_edittext_delete = 0x7f0e003b;
    public static int ic_email_hide = 0x7f0e003c;
    public static int ic_export = 0x7f0e003d;
    /**
     * The flag icons occupy a contiguous block from index 0x3e to 0x48, which is 11 entries. That
     * block is contiguous only because the names share the ic_flag_ prefix. A new name sorting
     * between two flags would split or shift it, so look up each flag by its field rather than by
     * an offset from ic_flag_arsa.
     */
    public static int ic_flag_arsa = 0x7f0e003e;
    public static int ic_flag_dede = 0x7f0e003f;
    public static int ic_flag_enus = 0x7f0e0040;
    public static int ic_flag_eses = 0x7f0e0041;
    public static int ic_flag_frfr = 0x7f0e0042;
    public static int ic_flag_jajp = 0x7f0e0043;
    public static int ic_flag_kokr = 0x7f0e0044;
    public static int ic_flag_ruru = 0x7f0e0045;
    public static int ic_flag_thth = 0x7f0e0046;
    public static int ic_flag_vivn = 0x7f0e0047;
    public static int ic_flag_zh = 0x7f0e0048;
    public static int ic_free_card_bg = 0x7f0e0049;
    public static int ic_friend_circle_nol = 0x7f0e004a;
    public static int ic_friend_circle_sel = 0x7f0e004b;
    public static int ic_friend_cloud = 0x7f0e004c;
    public static int ic_friend_nol = 0x7f0e004d;
    public static int ic_friend_sel = 0x7f0e004e;
    public static int ic_friend_translate = 0x7f0e004f;
    public static int ic_fyb_volume_mute = 0x7f0e0050;
    public static int ic_fyb_volume_selected = 0x7f0e0051;
    public static int ic_fyb_volume_unselecte = 0x7f0e0052;
    public static int ic_go_recharge_coin_right_arrow = 0x7f0e0053;
    public static int ic_gold_coins = 0x7f0e0054;
    public static int ic_gold_coins_big = 0x7f0e0055;
    public static int ic_google_login = 0x7f0e0056;
    public static int ic_grey_horn = 0x7f0e0057;
    public static int ic_group_chat = 0x7f0e0058;
    public static int ic_guide_no_select = 0x7f0e0059;
    public static int ic_guide_no_selected = 0x7f0e005a;
    public static int ic_headset_mac_copy = 0x7f0e005b;
    public static int ic_help_h = 0x7f0e005c;
    public static int ic_hiden_pwd = 0x7f0e005d;
    public static int ic_hint = 0x7f0e005e;
    public static int ic_home_bottom_msg = 0x7f0e005f;
    public static int ic_home_bottom_msg_selected = 0x7f0e0060;
    public static int ic_home_chat = 0x7f0e0061;
    public static int ic_home_chat_bg = 0x7f0e0062;
    public static int ic_home_device = 0x7f0e0063;
    public static int ic_home_device_selected = 0x7f0e0064;
    public static int ic_home_dialogue = 0x7f0e0065;
    public static int ic_home_dialogue_bg = 0x7f0e0066;
    public static int ic_home_function_ai = 0x7f0e0067;
    public static int ic_home_function_chat = 0x7f0e0068;
    public static int ic_home_function_chat_color = 0x7f0e0069;
    public static int ic_home_function_dialogue = 0x7f0e006a;
    public static int ic_home_function_dialogue_offline = 0x7f0e006b;
    public static int ic_home_function_dialogue_offline_color = 0x7f0e006c;
    public static int ic_home_function_fyb = 0x7f0e006d;
    public static int ic_home_function_headset = 0x7f0e006e;
    public static int ic_home_function_headset_left = 0x7f0e006f;
    public static int ic_home_function_menu = 0x7f0e0070;
    public static int ic_home_function_next = 0x7f0e0071;
    public static int ic_home_function_record = 0x7f0e0072;
    public static int ic_home_function_record_color = 0x7f0e0073;
    public static int ic_home_function_take = 0x7f0e0074;
    public static int ic_home_function_take_color = 0x7f0e0075;
    public static int ic_home_function_video = 0x7f0e0076;
    public static int ic_home_function_video_color = 0x7f0e0077;
    public static int ic_home_fyb = 0x7f0e0078;
    public static int ic_home_fyb_bg = 0x7f0e0079;
    public static int ic_home_headset = 0x7f0e007a;
    public static int ic_home_headset_bg = 0x7f0e007b;
    public static int ic_home_home = 0x7f0e007c;
    public static int ic_home_home_selected = 0x7f0e007d;
    public static int ic_home_me = 0x7f0e007e;
    public static int ic_home_me_n = 0x7f0e007f;
    public static int ic_home_me_selected = 0x7f0e0080;
    public static int ic_home_mini = 0x7f0e0081;
    public static int ic_home_new_me = 0x7f0e0082;
    public static int ic_home_new_me_bg = 0x7f0e0083;
    public static int ic_home_offline = 0x7f0e0084;
    public static int ic_home_offline_bg = 0x7f0e0085;
    public static int ic_home_praise_nol = 0x7f0e0086;
    public static int ic_home_praise_sel = 0x7f0e0087;
    public static int ic_home_publish_nol = 0x7f0e0088;
    public static int ic_home_publish_sel = 0x7f0e0089;
    public static int ic_home_question = 0x7f0e008a;
    public static int ic_home_right_arrow = 0x7f0e008b;
    public static int ic_home_top_bg = 0x7f0e008c;
    public static int ic_home_top_bg2 = 0x7f0e008d;
    public static int ic_home_top_third_bg = 0x7f0e008e;
    public static int ic_home_translate = 0x7f0e008f;
    public static int ic_input_delete = 0x7f0e0090;
    public static int ic_interpret_down_arrow = 0x7f0e0091;
    public static int ic_interpret_lang_switch = 0x7f0e0092;
    public static int ic_interpret_record = 0x7f0e0093;
    public static int ic_interpretation_use_offline = 0x7f0e0094;
    public static int ic_interpretation_use_online = 0x7f0e0095;
    public static int ic_item_meet_friend_bg2 = 0x7f0e0096;
    public static int ic_item_transfer_record_bg = 0x7f0e0097;
    public static int ic_keyboard = 0x7f0e0098;
    public static int ic_keyboard_left = 0x7f0e0099;
    public static int ic_keyboard_right = 0x7f0e009a;
    /**
     * Worked example of the layout: 0x7f0e009b has entry index 0x9b, which is 155. It is therefore
     * the 156th entry in this class, counting from arrows at index 0.
     */
    public static int ic_launcher = 0x7f0e009b;
    public static int ic_login_or_register_editext_colse = 0x7f0e009c;
    public static int ic_login_or_register_login = 0x7f0e009d;
    public static int ic_login_or_register_register = 0x7f0e009e;
    public static int ic_login_register_back = 0x7f0e009f;
    public static int ic_login_register_close = 0x7f0e00a0;
    public static int ic_login_register_forget = 0x7f0e00a1;
    public static int ic_login_register_help = 0x7f0e00a2;
    public static int ic_login_register_login_1 = 0x7f0e00a3;
    public static int ic_login_register_login_2 = 0x7f0e00a4;
    public static int ic_login_register_login_biyan = 0x7f0e00a5;
    public static int ic_login_register_login_new_user = 0x7f0e00a6;
    public static int ic_login_register_login_zhengyan = 0x7f0e00a7;
    public static int ic_login_register_register_email = 0x7f0e00a8;
    public static int ic_login_register_register_email_gray = 0x7f0e00a9;
    public static int ic_login_register_register_phone = 0x7f0e00aa;
    public static int ic_login_register_register_phone_arrow = 0x7f0e00ab;
    public static int ic_login_register_register_phone_gray = 0x7f0e00ac;
    public static int ic_login_register_register_phone_line = 0x7f0e00ad;
    public static int ic_login_register_register_photo = 0x7f0e00ae;
    public static int ic_login_register_register_picture = 0x7f0e00af;
    public static int ic_look_pwd = 0x7f0e00b0;
    public static int ic_me_eidte_arrow_right = 0x7f0e00b1;
    public static int ic_meet_manager = 0x7f0e00b2;
    public static int ic_menu_about = 0x7f0e00b3;
    public static int ic_menu_desc = 0x7f0e00b4;
    public static int ic_menu_feed = 0x7f0e00b5;
    public static int ic_menu_lang = 0x7f0e00b6;
    public static int ic_menu_lang_grey = 0x7f0e00b7;
    public static int ic_menu_me = 0x7f0e00b8;
    public static int ic_menu_offline = 0x7f0e00b9;
    public static int ic_menu_offline_manger_grey = 0x7f0e00ba;
    public static int ic_menu_play_mode = 0x7f0e00bb;
    public static int ic_menu_purchase_record_grey = 0x7f0e00bc;
    public static int ic_menu_selected = 0x7f0e00bd;
    public static int ic_menu_setting = 0x7f0e00be;
    public static int ic_menu_setting_grey = 0x7f0e00bf;
    public static int ic_menu_touch = 0x7f0e00c0;
    public static int ic_menu_use_grey = 0x7f0e00c1;
    public static int ic_microphone_left = 0x7f0e00c2;
    public static int ic_microphone_right = 0x7f0e00c3;
    public static int ic_mine = 0x7f0e00c4;
    public static int ic_mine_add_frame = 0x7f0e00c5;
    public static int ic_mine_video_add = 0x7f0e00c6;
    public static int ic_mini_translator_search_btn_bg = 0x7f0e00c7;
    public static int ic_msg_add = 0x7f0e00c8;
    public static int ic_my_about = 0x7f0e00c9;
    public static int ic_my_card_bg = 0x7f0e00ca;
    public static int ic_my_desc = 0x7f0e00cb;
    public static int ic_my_feed = 0x7f0e00cc;
    public static int ic_my_info_right_arrow = 0x7f0e00cd;
    public static int ic_my_info_right_triangle = 0x7f0e00ce;
    public static int ic_my_lang = 0x7f0e00cf;
    public static int ic_my_new_picture = 0x7f0e00d0;
    public static int ic_my_profit = 0x7f0e00d1;
    public static int ic_my_right_arrow = 0x7f0e00d2;
    public static int ic_my_setting = 0x7f0e00d3;
    public static int ic_my_share = 0x7f0e00d4;
    public static int ic_my_take_photo = 0x7f0e00d5;
    public static int ic_nearby = 0x7f0e00d6;
    public static int ic_new_back = 0x7f0e00d7;
    public static int ic_normal_bottom_a = 0x7f0e00d8;
    public static int ic_normal_bottom_b = 0x7f0e00d9;
    public static int ic_normal_bottom_left = 0x7f0e00da;
    public static int ic_normal_bottom_right = 0x7f0e00db;
    public static int ic_normal_top_a = 0x7f0e00dc;
    public static int ic_normal_top_b = 0x7f0e00dd;
    public static int ic_normal_top_left = 0x7f0e00de;
    public static int ic_normal_top_right = 0x7f0e00df;
    public static int ic_not_transcribed = 0x7f0e00e0;
    public static int ic_offline_lang_download = 0x7f0e00e1;
    public static int ic_offline_lang_download_grey = 0x7f0e00e2;
    public static int ic_offline_manager_card = 0x7f0e00e3;
    public static int ic_offline_manager_offline = 0x7f0e00e4;
    public static int ic_offline_manager_purchase = 0x7f0e00e5;
    public static int ic_offline_manager_recharge = 0x7f0e00e6;
    public static int ic_offline_select_lang_selected = 0x7f0e00e7;
    public static int ic_offline_time = 0x7f0e00e8;
    public static int ic_online_time = 0x7f0e00e9;
    public static int ic_perfect_information_item_bg = 0x7f0e00ea;
    public static int ic_perfect_sefl_bg = 0x7f0e00eb;
    public static int ic_phone_login = 0x7f0e00ec;
    public static int ic_phone_login_hide = 0x7f0e00ed;
    public static int ic_play_mode_glasses_bg = 0x7f0e00ee;
    public static int ic_play_mode_glasses_big = 0x7f0e00ef;
    public static int ic_play_mode_glasses_black_big = 0x7f0e00f0;
    public static int ic_play_mode_handset_bg = 0x7f0e00f1;
    public static int ic_play_mode_handset_big = 0x7f0e00f2;
    public static int ic_play_mode_handset_black_big = 0x7f0e00f3;
    public static int ic_play_mode_phone_bg = 0x7f0e00f4;
    public static int ic_play_mode_phone_big = 0x7f0e00f5;
    public static int ic_play_mode_phone_white_big = 0x7f0e00f6;
    public static int ic_play_mode_play_right = 0x7f0e00f7;
    public static int ic_play_mode_play_right_white = 0x7f0e00f8;
    public static int ic_play_receiver = 0x7f0e00f9;
    public static int ic_play_speaker = 0x7f0e00fa;
    public static int ic_praise_normal = 0x7f0e00fb;
    public static int ic_praise_pressed = 0x7f0e00fc;
    public static int ic_publish_meet_arrow = 0x7f0e00fd;
    public static int ic_publish_meet_ok = 0x7f0e00fe;
    public static int ic_purchase_treaty_select = 0x7f0e00ff;
    public static int ic_purchase_treaty_selected = 0x7f0e0100;
    public static int ic_recharge_calendar_blue = 0x7f0e0101;
    public static int ic_recharge_calendar_green = 0x7f0e0102;
    public static int ic_recharge_calendar_grey = 0x7f0e0103;
    public static int ic_recharge_package_select_left = 0x7f0e0104;
    public static int ic_recharge_package_select_right = 0x7f0e0105;
    public static int ic_recharge_top_bg = 0x7f0e0106;
    public static int ic_recharge_wallet = 0x7f0e0107;
    public static int ic_record = 0x7f0e0108;
    public static int ic_record_arrow_right = 0x7f0e0109;
    public static int ic_record_arrow_right_blue = 0x7f0e010a;
    public static int ic_record_bottom_complete = 0x7f0e010b;
    public static int ic_record_bottom_function_bg = 0x7f0e010c;
    public static int ic_record_bottom_play = 0x7f0e010d;
    public static int ic_record_bottom_start = 0x7f0e010e;
    public static int ic_record_bottom_stop = 0x7f0e010f;
    public static int ic_record_circle_blue = 0x7f0e0110;
    public static int ic_record_circle_green = 0x7f0e0111;
    public static int ic_record_circle_yellow = 0x7f0e0112;
    public static int ic_record_common_play = 0x7f0e0113;
    public static int ic_record_common_stop = 0x7f0e0114;
    public static int ic_record_home_bottom_bg = 0x7f0e0115;
    public static int ic_record_home_bottom_file_selected = 0x7f0e0116;
    public static int ic_record_home_bottom_file_unselect = 0x7f0e0117;
    public static int ic_record_home_bottom_record_selected = 0x7f0e0118;
    public static int ic_record_home_bottom_record_unselect = 0x7f0e0119;
    public static int ic_record_home_item_right_arrow = 0x7f0e011a;
    public static int ic_record_home_menu = 0x7f0e011b;
    public static int ic_record_home_record = 0x7f0e011c;
    public static int ic_record_home_si = 0x7f0e011d;
    public static int ic_record_home_si_offline = 0x7f0e011e;
    public static int ic_record_home_top_bg = 0x7f0e011f;
    public static int ic_record_home_transcribe = 0x7f0e0120;
    public static int ic_record_home_transcribe_offline = 0x7f0e0121;
    public static int ic_record_infor_address = 0x7f0e0122;
    public static int ic_record_infor_title = 0x7f0e0123;
    public static int ic_record_interpreting_start = 0x7f0e0124;
    public static int ic_record_interpreting_stop = 0x7f0e0125;
    public static int ic_record_new_complete = 0x7f0e0126;
    public static int ic_record_new_start = 0x7f0e0127;
    public static int ic_record_new_stop = 0x7f0e0128;
    public static int ic_record_offline = 0x7f0e0129;
    public static int ic_record_online = 0x7f0e012a;
    public static int ic_record_pen_home_empty = 0x7f0e012b;
    public static int ic_record_pen_user_center_bg = 0x7f0e012c;
    public static int ic_record_pen_user_center_consume = 0x7f0e012d;
    public static int ic_record_pen_user_center_consume_blue = 0x7f0e012e;
    public static int ic_record_pen_user_center_feed = 0x7f0e012f;
    public static int ic_record_pen_user_center_feed_blue = 0x7f0e0130;
    public static int ic_record_pen_user_center_help = 0x7f0e0131;
    public static int ic_record_pen_user_center_help_blue = 0x7f0e0132;
    public static int ic_record_pen_user_center_lang_press = 0x7f0e0133;
    public static int ic_record_pen_user_center_lang_press_blue = 0x7f0e0134;
    public static int ic_record_pen_user_center_offline_manager_blue = 0x7f0e0135;
    public static int ic_record_pen_user_center_offline_manager_grey = 0x7f0e0136;
    public static int ic_record_pen_user_center_record_setting = 0x7f0e0137;
    public static int ic_record_pen_user_center_record_setting_blue = 0x7f0e0138;
    public static int ic_record_pen_user_center_recover = 0x7f0e0139;
    public static int ic_record_pen_user_center_recover_blue = 0x7f0e013a;
    public static int ic_record_pen_user_center_setting = 0x7f0e013b;
    public static int ic_record_pen_user_center_setting_blue = 0x7f0e013c;
    public static int ic_record_pen_user_center_transfer = 0x7f0e013d;
    public static int ic_record_pen_user_center_transfer_blue = 0x7f0e013e;
    public static int ic_record_recover_delete = 0x7f0e013f;
    public static int ic_record_search_device_item_bg = 0x7f0e0140;
    public static int ic_record_search_device_item_icon = 0x7f0e0141;
    public static int ic_record_search_device_item_right_arrow = 0x7f0e0142;
    public static int ic_record_select_lang_down_arrow = 0x7f0e0143;
    public static int ic_record_show_mode_one = 0x7f0e0144;
    public static int ic_record_show_mode_two = 0x7f0e0145;
    public static int ic_record_transfer = 0x7f0e0146;
    public static int ic_record_vip = 0x7f0e0147;
    public static int ic_recording_address = 0x7f0e0148;
    public static int ic_recording_all_item_clear = 0x7f0e0149;
    public static int ic_recording_all_item_edit = 0x7f0e014a;
    public static int ic_recording_big_edit = 0x7f0e014b;
    public static int ic_recording_close = 0x7f0e014c;
    public static int ic_recording_edit = 0x7f0e014d;
    public static int ic_recording_manager_right_arrow = 0x7f0e014e;
    public static int ic_recording_more_address = 0x7f0e014f;
    public static int ic_recording_more_delete = 0x7f0e0150;
    public static int ic_recording_more_font = 0x7f0e0151;
    public static int ic_recording_more_font_add = 0x7f0e0152;
    public static int ic_recording_more_font_add_sel = 0x7f0e0153;
    public static int ic_recording_more_font_less = 0x7f0e0154;
    public static int ic_recording_more_font_less_sel = 0x7f0e0155;
    public static int ic_recording_more_font_normal = 0x7f0e0156;
    public static int ic_recording_more_font_normal_sel = 0x7f0e0157;
    public static int ic_recording_more_info = 0x7f0e0158;
    public static int ic_recording_play_more = 0x7f0e0159;
    public static int ic_recording_play_share = 0x7f0e015a;
    public static int ic_redeem_online_arrow_right = 0x7f0e015b;
    public static int ic_register_mail = 0x7f0e015c;
    public static int ic_register_select_phone_num = 0x7f0e015d;
    public static int ic_right_arrow = 0x7f0e015e;
    public static int ic_scan = 0x7f0e015f;
    public static int ic_screen = 0x7f0e0160;
    public static int ic_search = 0x7f0e0161;
    public static int ic_search_close = 0x7f0e0162;
    public static int ic_search_x = 0x7f0e0163;
    public static int ic_select_drop_down_grey = 0x7f0e0164;
    public static int ic_select_drop_down_white = 0x7f0e0165;
    public static int ic_select_lang_down_arrow = 0x7f0e0166;
    public static int ic_select_lang_right_arrow = 0x7f0e0167;
    public static int ic_select_lang_selected = 0x7f0e0168;
    public static int ic_setting_clear = 0x7f0e0169;
    public static int ic_setting_female_sound = 0x7f0e016a;
    public static int ic_setting_font_siz = 0x7f0e016b;
    public static int ic_setting_hint_blue = 0x7f0e016c;
    public static int ic_setting_less = 0x7f0e016d;
    public static int ic_setting_male_sound = 0x7f0e016e;
    public static int ic_setting_not_play = 0x7f0e016f;
    public static int ic_setting_plus = 0x7f0e0170;
    public static int ic_setting_vad = 0x7f0e0171;
    public static int ic_setting_volume = 0x7f0e0172;
    public static int ic_setting_volume_add = 0x7f0e0173;
    public static int ic_setting_volume_reduce = 0x7f0e0174;
    public static int ic_setting_whir_down = 0x7f0e0175;
    public static int ic_setting_whir_up = 0x7f0e0176;
    public static int ic_share = 0x7f0e0177;
    public static int ic_share_audio = 0x7f0e0178;
    public static int ic_share_facebook = 0x7f0e0179;
    public static int ic_share_more = 0x7f0e017a;
    public static int ic_share_txt_wrod = 0x7f0e017b;
    public static int ic_share_wechat = 0x7f0e017c;
    public static int ic_shrink_down = 0x7f0e017d;
    public static int ic_shrink_up = 0x7f0e017e;
    public static int ic_stop_record = 0x7f0e017f;
    public static int ic_stop_record_bg = 0x7f0e0180;
    public static int ic_switch_close = 0x7f0e0181;
    public static int ic_switch_open = 0x7f0e0182;
    public static int ic_tab_left_nol = 0x7f0e0183;
    public static int ic_tab_left_sel = 0x7f0e0184;
    public static int ic_tab_right_nol = 0x7f0e0185;
    public static int ic_tab_right_sel = 0x7f0e0186;
    public static int ic_takephoto = 0x7f0e0187;
    public static int ic_talent = 0x7f0e0188;
    public static int ic_temp_user = 0x7f0e0189;
    public static int ic_top_angle = 0x7f0e018a;
    public static int ic_top_menu = 0x7f0e018b;
    public static int ic_top_switch_arrow = 0x7f0e018c;
    public static int ic_top_switch_arrow_white = 0x7f0e018d;
    public static int ic_translate = 0x7f0e018e;
    public static int ic_translate_glasses = 0x7f0e018f;
    public static int ic_translate_glasses_online = 0x7f0e0190;
    public static int ic_translate_headset = 0x7f0e0191;
    public static int ic_translate_headset_ai = 0x7f0e0192;
    public static int ic_translate_headset_bg = 0x7f0e0193;
    public static int ic_translate_headset_earth = 0x7f0e0194;
    public static int ic_translate_headset_earth_bg = 0x7f0e0195;
    public static int ic_translate_headset_offline = 0x7f0e0196;
    public static int ic_translate_headset_offline_bg = 0x7f0e0197;
    public static int ic_translate_headset_offline_new_bg = 0x7f0e0198;
    public static int ic_translate_headset_photo = 0x7f0e0199;
    public static int ic_translate_headset_photo_bg = 0x7f0e019a;
    public static int ic_translate_headset_play = 0x7f0e019b;
    public static int ic_translate_headset_play_bg = 0x7f0e019c;
    public static int ic_translate_headset_touch = 0x7f0e019d;
    public static int ic_translate_headset_touch_bg = 0x7f0e019e;
    public static int ic_translate_headset_transcription = 0x7f0e019f;
    public static int ic_translate_headset_transcription_bg = 0x7f0e01a0;
    public static int ic_translate_headset_video = 0x7f0e01a1;
    public static int ic_translate_headset_video_bg = 0x7f0e01a2;
    public static int ic_translate_voice = 0x7f0e01a3;
    public static int ic_translate_voice_blue = 0x7f0e01a4;
    public static int ic_txt = 0x7f0e01a5;
    public static int ic_use_feed_checked = 0x7f0e01a6;
    public static int ic_use_feed_uncheck = 0x7f0e01a7;
    public static int ic_user_visitors = 0x7f0e01a8;
    public static int ic_video_call_clear = 0x7f0e01a9;
    public static int ic_video_call_close_camera = 0x7f0e01aa;
    public static int ic_video_call_close_microphone = 0x7f0e01ab;
    public static int ic_video_call_close_speak = 0x7f0e01ac;
    public static int ic_video_call_history = 0x7f0e01ad;
    public static int ic_video_call_history_item = 0x7f0e01ae;
    public static int ic_video_call_history_share = 0x7f0e01af;
    public static int ic_video_call_input_back = 0x7f0e01b0;
    public static int ic_video_call_key_input = 0x7f0e01b1;
    public static int ic_video_call_open_camera = 0x7f0e01b2;
    public static int ic_video_call_open_microphone = 0x7f0e01b3;
    public static int ic_video_call_open_speak = 0x7f0e01b4;
    public static int ic_video_call_rotation_camera = 0x7f0e01b5;
    public static int ic_video_call_split_screen = 0x7f0e01b6;
    public static int ic_video_play = 0x7f0e01b7;
    public static int ic_voice_left = 0x7f0e01b8;
    public static int ic_voice_right = 0x7f0e01b9;
    public static int ic_welcome = 0x7f0e01ba;
    public static int ic_white_horn = 0x7f0e01bb;
    public static int ic_word = 0x7f0e01bc;
    /**
     * icon comes after ic_word because the '_' after "ic" (0x5F) sorts before 'o' (0x6F). The img_
     * entries follow for the same reason. Entries with a shared visual purpose can therefore end
     * up far apart in the numbering.
     */
    public static int icon = 0x7f0e01bd;
    public static int icon_call_connect = 0x7f0e01be;
    public static int icon_call_disconnect = 0x7f0e01bf;
    public static int icon_microphone_close = 0x7f0e01c0;
    public static int icon_microphone_open = 0x7f0e01c1;
    public static int icon_pay_price_clicked_bg = 0x7f0e01c2;
    public static int icon_pay_price_unclicked_bg = 0x7f0e01c3;
    public static int icon_speaker_close = 0x7f0e01c4;
    public static int icon_speaker_open = 0x7f0e01c5;
    public static int img = 0x7f0e01c6;
    public static int img_1 = 0x7f0e01c7;
    public static int img_a = 0x7f0e01c8;
    public static int img_b = 0x7f0e01c9;
    /**
     * The battery IDs follow string order, not numeric order: 0, 00, 1, 10, 2, 3 and so on. Adding
     * a level to img_battery_0 does not give that level's icon. For example, img_battery_0 + 2 is
     * 0x7f0e01cc, which is img_battery_1 rather than img_battery_2, and img_battery_10
     * (0x7f0e01cd) sits between 1 and 2. Map a level to its field explicitly, for example with an
     * array listing the fields in numeric order.
     */
    public static int img_battery_0 = 0x7f0e01ca;
    public static int img_battery_00 = 0x7f0e01cb;
    public static int img_battery_1 = 0x7f0e01cc;
    public static int img_battery_10 = 0x7f0e01cd;
    public static int img_battery_2 = 0x7f0e01ce;
    public static int img_battery_3 = 0x7f0e01cf;
    public static int img_battery_4 = 0x7f0e01d0;
    public static int img_battery_5 = 0x7f0e01d1;
    public static int img_battery_6 = 0x7f0e01d2;
    public static int img_battery_7 = 0x7f0e01d3;
    public static int img_battery_8 = 0x7f0e01d4;
    public static int img_battery_9 = 0x7f0e01d5;
    public static int img_bluetoot_logo = 0x7f0e01d6;
    public static int img_bluetoot_logo1 = 0x7f0e01d7;
    public static int img_btn_recoard = 0x7f0e01d8;
    public static int img_btn_recoard_china = 0x7f0e01d9;
    public static int img_close = 0x7f0e01da;
    /**
     * img_device_1 through img_device_6 happen to be consecutive: img_device_1 + 5 is 0x7f0e01e0,
     * which is img_device_6. This holds only while every suffix is a single digit and no other
     * name sorts between them. An img_device_10 would land right after img_device_1 and shift the
     * rest, as the battery entries show.
     */
    public static int img_device_1 = 0x7f0e01db;
    public static int img_device_2 = 0x7f0e01dc;
    public static int img_device_3 = 0x7f0e01dd;
    public static int img_device_4 = 0x7f0e01de;
    public static int img_device_5 = 0x7f0e01df;
    public static int img_device_6 = 0x7f0e01e0;
    public static int img_keyboard_checked = 0x7f0e01e1;
    /**
     * img_recoard_1 through img_recoard_5 are consecutive for the same single-digit reason as the
     * device images. Any arithmetic on them breaks once a two-digit suffix or an in-between name
     * is added.
     */
    public static int img_recoard_1 = 0x7f0e01e2;
    public static int img_recoard_2 = 0x7f0e01e3;
    public static int img_recoard_3 = 0x7f0e01e4;
    public static int img_recoard_4 = 0x7f0e01e5;
    public static int img_recoard_5 = 0x7f0e01e6;
    public static int img_switch_off = 0x7f0e01e7;
    public static int img_trans_ab = 0x7f0e01e8;
    public static int light = 0x7f0e01e9;
    public static int lightdown = 0x7f0e01ea;
    /**
     * The three payment logos are adjacent only because their names share the pay_logo_ prefix.
     * Their relative order comes from the suffix spelling, so code choosing among them should pick
     * the field by payment type, not by index.
     */
    public static int pay_logo_alipay = 0x7f0e01eb;
    public static int pay_logo_google = 0x7f0e01ec;
    public static int pay_logo_wechat = 0x7f0e01ed;
    public static int switch__text_icon1 = 0x7f0e01ee;
    public static int takedown = 0x7f0e01ef;
    public static int takephoto = 0x7f0e01f0;
    public static int te_use_pic_delete = 0x7f0e01f1;
    public static int teptwocode = 0x7f0e01f2;
    public static int to_left = 0x7f0e01f3;
    public static int to_right = 0x7f0e01f4;
    public static int to_top = 0x7f0e01f5;
    public static int transfer_choose_lang_checkbox_bg_off = 0x7f0e01f6;
    public static int transfer_choose_lang_checkbox_bg_on = 0x7f0e01f7;
    public static int wx_chat_icon1 = 0x7f0e01f8;
    public static int wx_chat_icon2 = 0x7f0e01f9;
    public static int wx_chat_icon3 = 0x7f0e01fa;
    /**
     * This is the last entry, at index 0x01fb, which is 507. The class therefore holds 508 IDs,
     * from 0x7f0e0000 to 0x7f0e01fb inclusive. A new mipmap would take an index inside this range
     * if its name sorts before wx_chat_icon4, and would move the entries after it up by one.
     */
    public static int wx_chat_icon4 = 0x7f0e01fb;

    /**
     * Private, so the class cannot be instantiated from outside. It exists only as a namespace for
     * the static IDs above.
     */
    private R$mipmap() {
    }
}
