package com.solreto.zx;

public final class R {

    public static final class anim {
        public static int balloonscale = 2130771968;
        public static int fade_out = 2130771969;

        private anim() {
        }
    }

    public static final class array {
        public static int countryList = 2130903040;
        public static int dialog_countries = 2130903041;
        public static int register_phone_country_codes = 2130903042;
        public static int register_phone_country_names = 2130903043;

        private array() {
        }
    }

    public static final class attr {
        public static int activeColor = 2130968617;
        public static int activeRadius = 2130968618;
        public static int activeType = 2130968619;
        public static int aspectRatioX = 2130968641;
        public static int aspectRatioY = 2130968642;
        public static int banner_auto_loop = 2130968667;
        public static int banner_indicator_gravity = 2130968668;
        public static int banner_indicator_height = 2130968669;
        public static int banner_indicator_margin = 2130968670;
        public static int banner_indicator_marginBottom = 2130968671;
        public static int banner_indicator_marginLeft = 2130968672;
        public static int banner_indicator_marginRight = 2130968673;
        public static int banner_indicator_marginTop = 2130968674;
        public static int banner_indicator_normal_color = 2130968675;
        public static int banner_indicator_normal_width = 2130968676;
        public static int banner_indicator_radius = 2130968677;
        public static int banner_indicator_selected_color = 2130968678;
        public static int banner_indicator_selected_width = 2130968679;
        public static int banner_indicator_space = 2130968680;
        public static int banner_infinite_loop = 2130968681;
        public static int banner_loop_time = 2130968682;
        public static int banner_orientation = 2130968683;
        public static int banner_radius = 2130968684;
        public static int banner_round_bottom_left = 2130968685;
        public static int banner_round_bottom_right = 2130968686;
        public static int banner_round_top_left = 2130968687;
        public static int banner_round_top_right = 2130968688;
        public static int bigEmojiconRows = 2130968704;
        public static int box = 2130968714;
        public static int box_bg_focus = 2130968726;
        public static int box_bg_normal = 2130968727;
        public static int canLoop = 2130968743;
        public static int centerTextColor = 2130968762;
        public static int centered = 2130968763;
        public static int child_h_padding = 2130968778;
        public static int child_height = 2130968779;
        public static int child_v_padding = 2130968780;
        public static int child_width = 2130968781;
        public static int ci_animator = 2130968802;
        public static int ci_animator_reverse = 2130968803;
        public static int ci_drawable = 2130968804;
        public static int ci_drawable_unselected = 2130968805;
        public static int ci_gravity = 2130968806;
        public static int ci_height = 2130968807;
        public static int ci_margin = 2130968808;
        public static int ci_orientation = 2130968809;
        public static int ci_width = 2130968810;
        public static int circleSeparation = 2130968813;
        public static int contactItemImage = 2130968872;
        public static int contactItemName = 2130968873;
        public static int contentViewId = 2130968890;
        public static int ctsListInitialLetterBg = 2130968912;
        public static int ctsListInitialLetterColor = 2130968913;
        public static int ctsListPrimaryTextColor = 2130968914;
        public static int ctsListPrimaryTextSize = 2130968915;
        public static int ctsListShowSiderBar = 2130968916;
        public static int cvsListPrimaryTextColor = 2130968929;
        public static int cvsListPrimaryTextSize = 2130968930;
        public static int cvsListSecondaryTextColor = 2130968931;
        public static int cvsListSecondaryTextSize = 2130968932;
        public static int cvsListTimeTextColor = 2130968933;
        public static int cvsListTimeTextSize = 2130968934;
        public static int drag_edge = 2130968960;
        public static int drawBackgroundOutsideProgress = 2130968961;
        public static int drawItemCount = 2130968962;
        public static int ease_border_color = 2130968978;
        public static int ease_border_width = 2130968979;
        public static int ease_press_alpha = 2130968980;
        public static int ease_press_color = 2130968981;
        public static int ease_radius = 2130968982;
        public static int ease_shape_type = 2130968983;
        public static int emojiconColumns = 2130968991;
        public static int fadeOut = 2130969030;
        public static int fixAspectRatio = 2130969039;
        public static int foldNumber = 2130969060;
        public static int guidelines = 2130969080;
        public static int imageResource = 2130969117;
        public static int inactiveColor = 2130969120;
        public static int inactiveType = 2130969121;
        public static int initPosition = 2130969129;
        public static int inner_corner_color = 2130969131;
        public static int inner_corner_length = 2130969132;
        public static int inner_corner_width = 2130969133;
        public static int inner_height = 2130969134;
        public static int inner_margintop = 2130969135;
        public static int inner_scan_bitmap = 2130969136;
        public static int inner_scan_iscircle = 2130969137;
        public static int inner_scan_speed = 2130969138;
        public static int inner_width = 2130969139;
        public static int inputType = 2130969140;
        public static int leftViewId = 2130969259;
        public static int lineColor = 2130969263;
        public static int lineSpacingMultiplier = 2130969266;
        public static int line_count = 2130969267;
        public static int line_width = 2130969268;
        public static int lv_textSize = 2130969305;
        public static int msgListMyBubbleBackground = 2130969430;
        public static int msgListOtherBubbleBackground = 2130969431;
        public static int msgListShowUserAvatar = 2130969432;
        public static int msgListShowUserNick = 2130969433;
        public static int mv_backgroundColor = 2130969435;
        public static int mv_cornerRadius = 2130969436;
        public static int mv_isRadiusHalfHeight = 2130969437;
        public static int mv_isWidthHeightEqual = 2130969438;
        public static int mv_strokeColor = 2130969439;
        public static int mv_strokeWidth = 2130969440;
        public static int normal_drawable = 2130969451;
        public static int npv_AlternativeHint = 2130969452;
        public static int npv_AlternativeTextArrayWithMeasureHint = 2130969453;
        public static int npv_AlternativeTextArrayWithoutMeasureHint = 2130969454;
        public static int npv_DividerColor = 2130969455;
        public static int npv_DividerHeight = 2130969456;
        public static int npv_DividerMarginLeft = 2130969457;
        public static int npv_DividerMarginRight = 2130969458;
        public static int npv_EmptyItemHint = 2130969459;
        public static int npv_HintText = 2130969460;
        public static int npv_ItemPaddingHorizontal = 2130969461;
        public static int npv_ItemPaddingVertical = 2130969462;
        public static int npv_MarginEndOfHint = 2130969463;
        public static int npv_MarginStartOfHint = 2130969464;
        public static int npv_MaxValue = 2130969465;
        public static int npv_MinValue = 2130969466;
        public static int npv_RespondChangeInMainThread = 2130969467;
        public static int npv_RespondChangeOnDetached = 2130969468;
        public static int npv_ShowCount = 2130969469;
        public static int npv_ShowDivider = 2130969470;
        public static int npv_TextArray = 2130969471;
        public static int npv_TextColorHint = 2130969472;
        public static int npv_TextColorNormal = 2130969473;
        public static int npv_TextColorSelected = 2130969474;
        public static int npv_TextEllipsize = 2130969475;
        public static int npv_TextSizeHint = 2130969476;
        public static int npv_TextSizeNormal = 2130969477;
        public static int npv_TextSizeSelected = 2130969478;
        public static int npv_WrapSelectorWheel = 2130969479;
        public static int numColumns = 2130969481;
        public static int padding = 2130969493;
        public static int progressBarStyleHorizontal = 2130968576;
        public static int progress_background_color = 2130969543;
        public static int progress_end_color = 2130969544;
        public static int progress_shader = 2130969545;
        public static int progress_start_color = 2130969546;
        public static int progress_start_degree = 2130969547;
        public static int progress_stroke_cap = 2130969548;
        public static int progress_stroke_width = 2130969549;
        public static int progress_text_color = 2130969550;
        public static int progress_text_size = 2130969551;
        public static int radius = 2130969563;
        public static int rightViewId = 2130969579;
        public static int riv_border_color = 2130969581;
        public static int riv_border_width = 2130969582;
        public static int riv_corner_radius = 2130969583;
        public static int riv_corner_radius_bottom_left = 2130969584;
        public static int riv_corner_radius_bottom_right = 2130969585;
        public static int riv_corner_radius_top_left = 2130969586;
        public static int riv_corner_radius_top_right = 2130969587;
        public static int riv_mutate_background = 2130969588;
        public static int riv_oval = 2130969589;
        public static int riv_tile_mode = 2130969590;
        public static int riv_tile_mode_x = 2130969591;
        public static int riv_tile_mode_y = 2130969592;
        public static int selected_drawable = 2130969611;
        public static int shape = 2130969615;
        public static int show_mode = 2130969630;
        public static int sidebuffer = 2130969632;
        public static int style = 2130969678;
        public static int svg_raw_resource = 2130969690;
        public static int switchCloseImage = 2130969692;
        public static int switchOpenImage = 2130969694;
        public static int switchStatus = 2130969696;
        public static int textColor = 2130969759;
        public static int textSize = 2130969771;
        public static int titleBarBackground = 2130969799;
        public static int titleBarLeftImage = 2130969800;
        public static int titleBarRightImage = 2130969801;
        public static int titleBarTitle = 2130969802;
        public static int tl_bar_color = 2130969815;
        public static int tl_bar_stroke_color = 2130969816;
        public static int tl_bar_stroke_width = 2130969817;
        public static int tl_divider_color = 2130969818;
        public static int tl_divider_padding = 2130969819;
        public static int tl_divider_width = 2130969820;
        public static int tl_iconGravity = 2130969821;
        public static int tl_iconHeight = 2130969822;
        public static int tl_iconMargin = 2130969823;
        public static int tl_iconVisible = 2130969824;
        public static int tl_iconWidth = 2130969825;
        public static int tl_indicator_anim_duration = 2130969826;
        public static int tl_indicator_anim_enable = 2130969827;
        public static int tl_indicator_bounce_enable = 2130969828;
        public static int tl_indicator_color = 2130969829;
        public static int tl_indicator_corner_radius = 2130969830;
        public static int tl_indicator_gravity = 2130969831;
        public static int tl_indicator_height = 2130969832;
        public static int tl_indicator_margin_bottom = 2130969833;
        public static int tl_indicator_margin_left = 2130969834;
        public static int tl_indicator_margin_right = 2130969835;
        public static int tl_indicator_margin_top = 2130969836;
        public static int tl_indicator_style = 2130969837;
        public static int tl_indicator_width = 2130969838;
        public static int tl_indicator_width_equal_title = 2130969839;
        public static int tl_tab_padding = 2130969840;
        public static int tl_tab_space_equal = 2130969841;
        public static int tl_tab_width = 2130969842;
        public static int tl_textAllCaps = 2130969843;
        public static int tl_textBold = 2130969844;
        public static int tl_textSelectColor = 2130969845;
        public static int tl_textUnselectColor = 2130969846;
        public static int tl_textsize = 2130969847;
        public static int tl_underline_color = 2130969848;
        public static int tl_underline_gravity = 2130969849;
        public static int tl_underline_height = 2130969850;
        public static int topBottomTextColor = 2130969858;
        public static int view_gravity = 2130969892;

        private attr() {
        }
    }

    public static final class color {
        public static int color_recharge_offline_bg = 2131099754;
        public static int bg_purple = 2131099648;
        public static int black = 2131099649;
        public static int black_1 = 2131099650;
        public static int color1 = 2131099651;
        public static int colorPrimary = 2131099652;
        public static int colorRegister = 2131099653;
        public static int color_222222 = 2131099654;
        public static int color_246397 = 2131099655;
        public static int color_3333333 = 2131099656;
        public static int color_666666 = 2131099657;
        public static int color_908f9c = 2131099658;
        public static int color_999999 = 2131099659;
        public static int color_c3c9d3 = 2131099660;
        public static int color_cccccc = 2131099661;
        public static int color_f2f2f2 = 2131099662;
        public static int color_f6fcff = 2131099663;
        public static int color_gray_background = 2131099664;
        public static int color_login_unClick = 2131099665;
        public static int color_login_unClick_new = 2131099666;
        public static int color_main = 2131099667;
        public static int color_online_recharge = 2131099668;
        public static int color_purchase_history_symbol_plus = 2131099669;
        public static int color_purchase_history_symbol_reduce = 2131099670;
        public static int color_record_is = 2131099671;
        public static int color_record_is_offline = 2131099672;
        public static int color_record_main = 2131099673;
        public static int color_record_stop = 2131099674;
        public static int color_swipe_edit = 2131099675;
        public static int color_transfer_0083b0 = 2131099676;
        public static int color_transfer_00b4db = 2131099677;
        public static int color_unselected = 2131099678;
        public static int d2d2d2 = 2131099679;
        public static int e85452 = 2131099680;
        public static int f2914a = 2131099681;
        public static int holo_blue_bright = 2131099682;
        public static int holo_green_light = 2131099683;
        public static int holo_orange_light = 2131099684;
        public static int holo_red_light = 2131099685;
        public static int red = 2131099686;
        public static int t4f69a4 = 2131099687;
        public static int t808080 = 2131099688;
        public static int t959595 = 2131099689;
        public static int tbfbfbf = 2131099690;
        public static int translucent = 2131099691;
        public static int translucent00 = 2131099692;
        public static int translucent20 = 2131099693;
        public static int transparent = 2131099694;
        public static int white = 2131099695;

        private color() {
        }
    }

    public static final class dimen {
        public static int dp_70 = 2131165184;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int bg_round_r4_solid_bac_two = 2131230720;
        public static int bg_round_r4_solid_blue = 2131230721;
        public static int btn_record_timer_normal = 2131230722;
        public static int ease_default_image = 2131230723;
        public static int gif_recording = 2131230724;
        public static int ic_add_pic = 2131230725;
        public static int ic_ai_chat = 2131230726;
        public static int ic_ai_chat_loading = 2131230727;
        public static int ic_bluebooth_connection = 2131230728;
        public static int ic_bluetooth_connect_help = 2131230729;
        public static int ic_bluetooth_connect_help_en = 2131230730;
        public static int ic_del_blue = 2131230731;
        public static int ic_earth_guide = 2131230732;
        public static int ic_home_banner_1 = 2131230733;
        public static int ic_normal_guide = 2131230734;
        public static int ic_normal_record_left = 2131230735;
        public static int ic_normal_record_right = 2131230736;
        public static int ic_offline_version_guide = 2131230737;
        public static int ic_play_glasses_guide = 2131230738;
        public static int ic_play_guide = 2131230739;
        public static int ic_pubulish_add = 2131230740;
        public static int ic_record_voice_offline_si = 2131230741;
        public static int ic_record_voice_online_si = 2131230742;
        public static int ic_record_voice_only_record = 2131230743;
        public static int ic_solreto_introduce_ar = 2131230744;
        public static int ic_solreto_introduce_cs = 2131230745;
        public static int ic_solreto_introduce_de = 2131230746;
        public static int ic_solreto_introduce_el = 2131230747;
        public static int ic_solreto_introduce_en = 2131230748;
        public static int ic_solreto_introduce_es = 2131230749;
        public static int ic_solreto_introduce_fr = 2131230750;
        public static int ic_solreto_introduce_hi = 2131230751;
        public static int ic_solreto_introduce_id = 2131230752;
        public static int ic_solreto_introduce_it = 2131230753;
        public static int ic_solreto_introduce_iw = 2131230754;
        public static int ic_solreto_introduce_ja = 2131230755;
        public static int ic_solreto_introduce_ko = 2131230756;
        public static int ic_solreto_introduce_nl = 2131230757;
        public static int ic_solreto_introduce_pt = 2131230758;
        public static int ic_solreto_introduce_ru = 2131230759;
        public static int ic_solreto_introduce_th = 2131230760;
        public static int ic_solreto_introduce_tr = 2131230761;
        public static int ic_solreto_introduce_vi = 2131230762;
        public static int ic_solreto_introduce_zh = 2131230763;
        public static int ic_solreto_introduce_zh_tw = 2131230764;
        public static int icon_record_timer_mark = 2131230765;
        public static int icon_select = 2131230766;
        public static int icon_select_no = 2131230767;
        public static int loading = 2131230768;
        public static int noimage = 2131230769;
        public static int progress_bar_states = 2131230770;
        public static int shape_home_select_front_page_bg = 2131230771;
        public static int shape_home_select_front_page_selected_bg = 2131230772;
        public static int shape_normal_translate_top_select_lang_left_bg = 2131230773;
        public static int shape_normal_translate_top_select_lang_right__offline_bg = 2131230774;
        public static int shape_normal_translate_top_select_lang_right_bg = 2131230775;
        public static int shape_offline_switch_selected_bg = 2131230776;
        public static int shape_online_switch_selected_bg = 2131230777;
        public static int shape_play_mode_circle = 2131230778;
        public static int shape_play_mode_circle_black = 2131230779;
        public static int shape_purchase_item_blue_bg = 2131230780;
        public static int shape_purchase_item_green_bg = 2131230781;
        public static int shape_purchase_item_grey_bg = 2131230782;
        public static int shape_purchase_item_time_blue_bg = 2131230783;
        public static int shape_purchase_item_time_green_bg = 2131230784;
        public static int shape_purchase_item_time_grey_bg = 2131230785;
        public static int shape_recharge_item_bg = 2131230786;
        public static int shape_recharge_item_selected_bg = 2131230787;
        public static int shape_square_cor5_color31 = 2131230788;
        public static int shape_square_cor5_color36 = 2131230789;
        public static int te_guide_01 = 2131230790;
        public static int te_guide_02 = 2131230791;
        public static int te_guide_03 = 2131230792;
        public static int te_guide_04 = 2131230793;
        public static int te_guide_05 = 2131230794;
        public static int te_guide_en_01 = 2131230795;
        public static int te_guide_en_02 = 2131230796;
        public static int te_guide_en_03 = 2131230797;
        public static int te_guide_en_04 = 2131230798;
        public static int te_guide_en_05 = 2131230799;

        private drawable() {
        }
    }

    public static final class id {
        public static int tv_share_first = 2131319296;
        public static int tv_share_second = 2131319297;
        public static int btnRecordAudio = 0x7f095c00;
        public static int mIvRotateCamera = 0x7f093e00;
        public static int onlineExpireView = 0x7f093e01;
        public static int offlineExpireView = 0x7f093e02;
        public static int tvOnlineExpireDate = 0x7f093e03;
        public static int tvOfflineExpireDate = 0x7f093e04;
        public static int mChronometer = 0x7f093e05;
        public static int mIvAccept = 0x7f093e06;
        public static int mIvHungup = 0x7f093e07;
        public static int mIvMicOpen = 0x7f093e08;
        public static int mIvRefuse = 0x7f093e09;
        public static int mIvRotate = 0x7f093e0a;
        public static int mIvSpeakOn = 0x7f093e0b;
        public static int mIvVoice = 0x7f093e0c;
        public static int dialogue_translation_fragment = 0x7f093b00;
        public static int aboutTop = 2131296256;
        public static int aboutTopLine = 2131296257;
        public static int aboutView = 2131296258;
        public static int about_gv = 2131296259;
        public static int accountLine = 2131296326;
        public static int action_all_translate_headset_home_fragment_to_translate_headset_earth_fragment = 2131296260;
        public static int action_all_translate_headset_home_fragment_to_translate_headset_play_fragment = 2131296261;
        public static int action_all_translate_headset_home_fragment_to_translate_headset_touch_fragment = 2131296262;
        public static int address = 2131296356;
        public static int all_translate_headset_home_fragment = 2131296263;
        public static int angel_investor = 2131296264;
        public static int at_tv_offline_download = 2131296265;
        public static int audioUseView = 2131296266;
        public static int authentication_info_container = 2131296267;
        public static int back = 2131296268;
        public static int backBtn = 2131296269;
        public static int banner = 2131296270;
        public static int base_info_container = 2131296271;
        public static int bbc = 2131296272;
        public static int bg_view = 2131296273;
        public static int bgview = 2131296274;
        public static int bindWeChat = 2131296275;
        public static int bottomLine = 2131296276;
        public static int btAddressList = 2131296277;
        public static int btAttention = 2131296278;
        public static int btCancel = 2131296279;
        public static int btCancellation = 2131296280;
        public static int btChangePassword = 2131296281;
        public static int btChangePw = 2131296282;
        public static int btCollectedInfoList = 2131296283;
        public static int btDel = 2131296284;
        public static int btDelVideo = 2131296285;
        public static int btDialogue = 2131296450;
        public static int btGroupChat = 2131296286;
        public static int btLanguage = 2131296287;
        public static int btLogout = 2131296288;
        public static int btNext = 2131296289;
        public static int btPublish = 2131296431;
        public static int btSave = 2131296290;
        public static int btSdkShareList = 2131296291;
        public static int btServices = 2131296292;
        public static int btShare = 2131296293;
        public static int btTrans = 2131296294;
        public static int btUserAgreement = 2131296295;
        public static int btUserPolicy = 2131296296;
        public static int btVerCode = 2131296297;
        public static int btVideoDel = 2131296298;
        public static int btVip = 2131296299;
        public static int btWallet = 2131296300;
        public static int bt_all = 2131296301;
        public static int bt_blick = 2131296302;
        public static int bt_cancel = 2131296303;
        public static int bt_conversation = 2131296304;
        public static int bt_conversation_messages = 2131296305;
        public static int bt_custom = 2131296306;
        public static int bt_del_video = 2131296307;
        public static int bt_delete = 2131296308;
        public static int bt_dialogue = 2131296309;
        public static int bt_dynamic = 2131296310;
        public static int bt_favorite = 2131296311;
        public static int bt_near_people = 2131296312;
        public static int bt_next = 2131296313;
        public static int bt_ok = 2131296314;
        public static int bt_photo = 2131296315;
        public static int bt_publish = 2131296316;
        public static int bt_report = 2131296317;
        public static int bt_save = 2131296318;
        public static int bt_see_chinese = 2131296319;
        public static int bt_see_foreigners = 2131296320;
        public static int bt_service_more = 2131296321;
        public static int bt_share = 2131296322;
        public static int bt_submit_code = 2131296323;
        public static int bt_text = 2131296324;
        public static int bt_ver_code = 2131296325;
        public static int bt_video = 2131296327;
        public static int bt_video_del = 2131296328;
        public static int btnAI = 2131296329;
        public static int btnAdd = 2131296330;
        public static int btnAddVideo = 2131296331;
        public static int btnAudience = 2131296332;
        public static int btnBroadcaster = 2131296333;
        public static int btnCall = 2131296334;
        public static int btnCanel = 2131296335;
        public static int btnCarema = 2131296336;
        public static int btnChatTranslation = 2131296337;
        public static int btnConnect = 2131296338;
        public static int btnDialogueTranslation = 2131296339;
        public static int btnEnter = 2131296340;
        public static int btnGlasses = 2131296341;
        public static int btnHangUp = 2131296342;
        public static int btnInvite = 2131296343;
        public static int btnMini = 2131296344;
        public static int btnOfflineDialogueTranslation = 2131296345;
        public static int btnOneToOne = 2131296346;
        public static int btnQuitChannel = 2131296347;
        public static int btnSave = 2131296348;
        public static int btnScan = 2131296349;
        public static int btnScanBle = 2131296350;
        public static int btnScanBt = 2131296351;
        public static int btnSend = 2131296352;
        public static int btnSend2 = 2131296353;
        public static int btnSend3 = 2131296354;
        public static int btnSend4 = 2131296355;
        public static int btnSend5 = 2131296357;
        public static int btnSend6 = 2131296358;
        public static int btnSetting = 2131296359;
        public static int btnShare = 2131296360;
        public static int btnShow = 2131296361;
        public static int btnStart = 2131296362;
        public static int btnSubmit = 2131296363;
        public static int btnSureInvite = 2131296364;
        public static int btnTranslationHeadset = 2131296365;
        public static int btnTranslationMini = 2131296366;
        public static int btnTranslationStick = 2131296367;
        public static int btnVideoTranslation = 2131296368;
        public static int btnVideoTranslation2 = 2131296369;
        public static int btnWifi = 2131296370;
        public static int btn_commit = 2131296371;
        public static int btn_ok = 2131296372;
        public static int btn_submit = 2131296373;
        public static int cancellationLine = 2131296374;
        public static int cardLine = 2131296375;
        public static int cardPurchaseView = 2131296376;
        public static int cbAutoAccept = 2131296377;
        public static int cbJoinRTC = 2131296378;
        public static int changePasswordLine = 2131296379;
        public static int chatLine = 2131296380;
        public static int chat_content = 2131296381;
        public static int checkbox = 2131296382;
        public static int chinaContainer = 2131296383;
        public static int cl = 2131296384;
        public static int cl1 = 2131296385;
        public static int clBottom = 2131296386;
        public static int clChangeName = 2131296387;
        public static int clChatMode = 2131296388;
        public static int clClickType = 2131296389;
        public static int clEarthMode = 2131296390;
        public static int clGif = 2131296391;
        public static int clGift = 2131296392;
        public static int clInput = 2131296393;
        public static int clInputVoice = 2131296394;
        public static int clLog = 2131296395;
        public static int clLogDesc = 2131296396;
        public static int clMe = 2131296397;
        public static int clOffline = 2131296398;
        public static int clOffline1 = 2131296399;
        public static int clOffline2 = 2131296400;
        public static int clOfflineMode = 2131296401;
        public static int clOnline = 2131296402;
        public static int clOnline1 = 2131296403;
        public static int clOnline2 = 2131296404;
        public static int clOnlyRecorderBottom = 2131296405;
        public static int clPhotoMode = 2131296406;
        public static int clPlayMode = 2131296407;
        public static int clPurchase = 2131296408;
        public static int clRecorderBottom = 2131296409;
        public static int clSelect = 2131296410;
        public static int clSelectHomeBg = 2131296411;
        public static int clSetting = 2131296412;
        public static int clStop = 2131296413;
        public static int clTitleTransFrom = 2131296414;
        public static int clTitleTransTo = 2131296415;
        public static int clTop = 2131296416;
        public static int clTouchMode = 2131296417;
        public static int clTranscriptionMode = 2131296418;
        public static int clVadSetting = 2131296419;
        public static int clVideoMode = 2131296420;
        public static int clVoice = 2131296421;
        public static int clWhir = 2131296422;
        public static int cl_clear = 2131296423;
        public static int cl_setting = 2131296424;
        public static int cl_vad_setting = 2131296425;
        public static int cl_whir = 2131296426;
        public static int clearView = 2131296427;
        public static int click_view = 2131296428;
        public static int close = 2131296429;
        public static int coinsRecyclerView = 2131296430;
        public static int collectedInfoListLine = 2131296432;
        public static int comment = 2131296433;
        public static int commentCount = 2131296434;
        public static int commonRv = 2131296435;
        public static int companyInfoView = 2131296436;
        public static int company_ll = 2131296437;
        public static int complete = 2131296438;
        public static int contact_avatar = 2131296439;
        public static int container = 2131296440;
        public static int content = 2131296441;
        public static int contentScrollView = 2131296442;
        public static int content_hint = 2131296443;
        public static int countries = 2131296444;
        public static int debug = 2131296445;
        public static int debugsl = 2131296446;
        public static int delete_line = 2131296447;
        public static int design_bottom_sheet = 2131296448;
        public static int device = 2131296449;
        public static int dongtai = 2131296451;
        public static int downScroll = 2131296452;
        public static int downloadProgress = 2131296453;
        public static int drop_down_head = 2131296454;
        public static int editview = 2131296455;
        public static int emptyView = 2131296745;
        public static int empty_view = 2131296456;
        public static int etAccount = 2131296752;
        public static int etAddress = 2131296457;
        public static int etAlibaba = 2131296458;
        public static int etAnonymousNickname = 2131296756;
        public static int etBusinessAddress = 2131296459;
        public static int etChoosePost = 2131296460;
        public static int etCode = 2131296461;
        public static int etCommand = 2131296462;
        public static int etCommand2 = 2131296463;
        public static int etCommand3 = 2131296464;
        public static int etCommand4 = 2131296465;
        public static int etCommand5 = 2131296466;
        public static int etCommand6 = 2131296467;
        public static int etCompany = 2131296468;
        public static int etCompanyName = 2131296469;
        public static int etConfirmPassword = 2131296470;
        public static int etContent = 2131296768;
        public static int etContentTrans = 2131296471;
        public static int etEmail = 2131296771;
        public static int etFeed = 2131296472;
        public static int etFour = 2131296473;
        public static int etFps = 2131296474;
        public static int etGlobalSources = 2131296475;
        public static int etIntro = 2131296476;
        public static int etIntroduceCompany = 2131296477;
        public static int etIntroduceProducts = 2131296478;
        public static int etIntroduction = 2131296780;
        public static int etInvitationCode = 2131296781;
        public static int etLang = 2131296479;
        public static int etLanguage = 2131296480;
        public static int etLastName = 2131296784;
        public static int etLegalPerson = 2131296481;
        public static int etLocalUid = 2131296482;
        public static int etMadeInChina = 2131296483;
        public static int etManagementModel = 2131296484;
        public static int etName = 2131296485;
        public static int etNationality = 2131296486;
        public static int etNewPassword = 2131296487;
        public static int etOne = 2131296488;
        public static int etOperatingPeriod = 2131296489;
        public static int etOwnerUid = 2131296490;
        public static int etPassword = 2131296794;
        public static int etPassword2 = 2131296491;
        public static int etPasswordAgain = 2131296492;
        public static int etPhone = 2131296797;
        public static int etPhoneOrEmail = 2131296493;
        public static int etPosition = 2131296494;
        public static int etRegion = 2131296495;
        public static int etRegisterNumber = 2131296496;
        public static int etResolutionHeight = 2131296497;
        public static int etResolutionWidth = 2131296498;
        public static int etRoomId = 2131296499;
        public static int etSearch = 2131296500;
        public static int etSelfInfo = 2131296501;
        public static int etTargetUid = 2131296502;
        public static int etThree = 2131296503;
        public static int etTip = 2131296504;
        public static int etTitle = 2131296809;
        public static int etTrans = 2131296505;
        public static int etTwo = 2131296506;
        public static int etUsername = 2131296813;
        public static int etVenueDetails = 2131296814;
        public static int etVerCode = 2131296507;
        public static int et_EnName = 2131296508;
        public static int et_InvitationCode = 2131296509;
        public static int et_alibaba = 2131296510;
        public static int et_business_address = 2131296511;
        public static int et_choose_post = 2131296512;
        public static int et_company = 2131296513;
        public static int et_companyEnName = 2131296514;
        public static int et_company_name = 2131296515;
        public static int et_content = 2131296819;
        public static int et_email = 2131296516;
        public static int et_feed = 2131296517;
        public static int et_global_sources = 2131296518;
        public static int et_intro = 2131296519;
        public static int et_introduce_company = 2131296520;
        public static int et_introduce_products = 2131296521;
        public static int et_last_name = 2131296522;
        public static int et_legal_person = 2131296523;
        public static int et_made_in_china = 2131296524;
        public static int et_management_model = 2131296525;
        public static int et_name = 2131296526;
        public static int et_operating_period = 2131296527;
        public static int et_password = 2131296528;
        public static int et_password_again = 2131296529;
        public static int et_phone = 2131296530;
        public static int et_register_number = 2131296531;
        public static int et_search = 2131296532;
        public static int et_username = 2131296533;
        public static int et_ver_code = 2131296534;
        public static int et_website = 2131296535;
        public static int fake_status_bar = 2131296536;
        public static int feedView = 2131296537;
        public static int fenxiang = 2131296538;
        public static int flChinaRecorder = 2131296539;
        public static int flContentView = 2131296540;
        public static int flRecorder = 2131296541;
        public static int fl_content = 2131296542;
        public static int fllChatTranslation = 2131296543;
        public static int focus_or_screen = 2131296544;
        public static int framelayout = 2131296545;
        public static int fuwu = 2131296546;
        public static int gifView = 2131296547;
        public static int gl1 = 2131296548;
        public static int gl2 = 2131296549;
        public static int gl3 = 2131296550;
        public static int gl3AI = 2131296551;
        public static int gl4 = 2131296552;
        public static int gl4Chat = 2131296553;
        public static int gl5 = 2131296554;
        public static int gl55 = 2131296555;
        public static int gl6 = 2131296556;
        public static int gl62 = 2131296557;
        public static int glTranscription = 2131296558;
        public static int glVideo = 2131296559;
        public static int googleContainer = 2131296560;
        public static int googleLine = 2131296561;
        public static int guanyuta = 2131296562;
        public static int guideline1 = 2131296563;
        public static int guideline2 = 2131296564;
        public static int guidelineHalf = 2131296565;
        public static int gvImg = 2131296566;
        public static int gvImgBusiness = 2131296567;
        public static int gvImgOther = 2131296568;
        public static int gv_about_photo = 2131296569;
        public static int gv_heads = 2131296570;
        public static int gv_img = 2131296571;
        public static int gv_img_business = 2131296572;
        public static int gv_img_other = 2131296573;
        public static int gv_license_photo = 2131296574;
        public static int gv_other_photo = 2131296575;
        public static int gv_photo = 2131296904;
        public static int handsetRecyclerView = 2131296576;
        public static int header = 2131296577;
        public static int healthcare = 2131296578;
        public static int historyRecyclerView = 2131296579;
        public static int historyRv = 2131296580;
        public static int home = 2131296581;
        public static int home2 = 2131296582;
        public static int horizontal20 = 2131296583;
        public static int ib_back = 2131296584;
        public static int ic_scan = 2131296585;
        public static int image = 2131296586;
        public static int imageView4 = 2131296587;
        public static int image_ = 2131296588;
        public static int imgAvatar = 2131296589;
        public static int imgChange = 2131296590;
        public static int imgFriend = 2131296942;
        public static int imgKeyboardFrom = 2131296591;
        public static int imgKeyboardTo = 2131296592;
        public static int imgMsg = 2131296947;
        public static int imgPic = 2131296593;
        public static int imgQRCode = 2131296594;
        public static int imgScan = 2131296595;
        public static int imgView = 2131296596;
        public static int img_avatar = 2131296597;
        public static int img_back = 2131296598;
        public static int img_right = 2131296599;
        public static int indicator = 2131296600;
        public static int instructionsView = 2131296601;
        public static int item_doSee = 2131296602;
        public static int item_header = 2131296603;
        public static int iv = 2131296604;
        public static int iv1 = 2131296605;
        public static int iv2 = 2131296606;
        public static int iv22 = 2131296607;
        public static int iv3 = 2131296608;
        public static int iv33 = 2131296609;
        public static int iv4 = 2131296610;
        public static int iv44 = 2131296611;
        public static int iv44Chat = 2131296612;
        public static int iv5 = 2131296613;
        public static int iv55 = 2131296614;
        public static int iv66 = 2131296615;
        public static int iv7 = 2131296616;
        public static int iv8 = 2131296617;
        public static int ivAI = 2131296618;
        public static int ivAbout = 2131296619;
        public static int ivAccountClose = 2131296994;
        public static int ivAction = 2131296620;
        public static int ivAddPhoto = 2131296621;
        public static int ivAddVideo = 2131296622;
        public static int ivArrow = 2131296623;
        public static int ivAudio = 2131296624;
        public static int ivAudioGif = 2131296625;
        public static int ivAudioGifTop = 2131296626;
        public static int ivAudioTop = 2131296627;
        public static int ivAvatar = 2131297006;
        public static int ivBack = 2131296628;
        public static int ivCalendar = 2131296629;
        public static int ivCard = 2131296630;
        public static int ivChange = 2131296631;
        public static int ivChat = 2131296632;
        public static int ivClearCache = 2131296633;
        public static int ivClose = 2131296634;
        public static int ivCloseCamera = 2131296635;
        public static int ivCollection = 2131297020;
        public static int ivCompanyLogo = 2131296636;
        public static int ivCompanyVideo = 2131296637;
        public static int ivConfirmPwdEye = 2131296638;
        public static int ivConnectGif = 2131296639;
        public static int ivDelete = 2131296640;
        public static int ivDeletePhone = 2131296641;
        public static int ivDevice = 2131296642;
        public static int ivDownload = 2131296643;
        public static int ivEdit = 2131297172;
        public static int ivEditPhoto = 2131297034;
        public static int ivEmailClose = 2131297037;
        public static int ivFeed = 2131296644;
        public static int ivFemaleVoiceSwitch = 2131296645;
        public static int ivFontAdd = 2131296646;
        public static int ivFontLess = 2131296647;
        public static int ivFontNormal = 2131296648;
        public static int ivFontPlus = 2131296649;
        public static int ivFullText = 2131296650;
        public static int ivGift = 2131296651;
        public static int ivGlasses = 2131296652;
        public static int ivGuide = 2131296653;
        public static int ivGuideSwitch = 2131296654;
        public static int ivHandset = 2131296655;
        public static int ivHandsetLoading = 2131296656;
        public static int ivHeadset = 2131296657;
        public static int ivHeadsetLeft = 2131296658;
        public static int ivHelp = 2131296659;
        public static int ivHelpGif = 2131296660;
        public static int ivHighSwitch = 2131296661;
        public static int ivHistory = 2131296662;
        public static int ivHome = 2131296663;
        public static int ivHome2 = 2131296664;
        public static int ivIcon = 2131296665;
        public static int ivInput = 2131296666;
        public static int ivLang = 2131296667;
        public static int ivLastNameClose = 2131297071;
        public static int ivLeft = 2131296668;
        public static int ivLeftArrow = 2131296669;
        public static int ivLoading = 2131296670;
        public static int ivLog = 2131296671;
        public static int ivLowSwitch = 2131296672;
        public static int ivMainGif = 2131296673;
        public static int ivMaleVoiceSwitch = 2131296674;
        public static int ivManual = 2131296675;
        public static int ivMe = 2131296676;
        public static int ivMenu = 2131296677;
        public static int ivMiddleSwitch = 2131296678;
        public static int ivMini = 2131296679;
        public static int ivMuteSwitch = 2131296680;
        public static int ivNationalFlag = 2131297185;
        public static int ivNotPlaySwitch = 2131296681;
        public static int ivOffline = 2131296682;
        public static int ivOffline2 = 2131296683;
        public static int ivOfflineHint = 2131296684;
        public static int ivOfflineSwitch = 2131296685;
        public static int ivOnline = 2131296686;
        public static int ivOnline2 = 2131296687;
        public static int ivOnlyRecord = 2131296688;
        public static int ivPasswordClose = 2131297100;
        public static int ivPasswordClose2 = 2131296689;
        public static int ivPayHelp = 2131296690;
        public static int ivPhone = 2131296691;
        public static int ivPhoneClear = 2131296692;
        public static int ivPhoneClose = 2131297104;
        public static int ivPhoneLoading = 2131296693;
        public static int ivPhoto = 2131296694;
        public static int ivPicture = 2131296695;
        public static int ivPlay = 2131296696;
        public static int ivPlayIcon = 2131296697;
        public static int ivPwdClose = 2131296698;
        public static int ivPwdEye = 2131296699;
        public static int ivR1 = 2131296700;
        public static int ivR2 = 2131296701;
        public static int ivR3 = 2131296702;
        public static int ivR4 = 2131296703;
        public static int ivR4Chat = 2131296704;
        public static int ivR5 = 2131296705;
        public static int ivR55 = 2131296706;
        public static int ivR66 = 2131296707;
        public static int ivRemember = 2131296708;
        public static int ivRight = 2131296709;
        public static int ivRightArrow = 2131296710;
        public static int ivSearchCircle = 2131296711;
        public static int ivSelected = 2131296712;
        public static int ivSend = 2131296713;
        public static int ivSetting = 2131296714;
        public static int ivShare = 2131296715;
        public static int ivShrink = 2131297135;
        public static int ivSurnameClose = 2131297139;
        public static int ivTranscription = 2131296716;
        public static int ivTranslationMini = 2131296717;
        public static int ivTranslationStick = 2131296718;
        public static int ivTreaty = 2131296719;
        public static int ivTurnHighSwitch = 2131296720;
        public static int ivTurnLowSwitch = 2131296721;
        public static int ivTurnMiddleSwitch = 2131296722;
        public static int ivUserPhoto = 2131296723;
        public static int ivVadHint = 2131296724;
        public static int ivVadSwitch = 2131296725;
        public static int ivVideo = 2131296726;
        public static int ivVideo2 = 2131296727;
        public static int ivVideoImage = 2131296728;
        public static int ivVoice = 2131296729;
        public static int ivVolumeAdd = 2131296730;
        public static int ivVolumeReduce = 2131296731;
        public static int ivWhir = 2131296732;
        public static int iv_Google_check = 2131296733;
        public static int iv_Video = 2131296734;
        public static int iv_add = 2131296735;
        public static int iv_add_meet = 2131296736;
        public static int iv_alipay_check = 2131296737;
        public static int iv_back = 2131296738;
        public static int iv_cancel = 2131296739;
        public static int iv_card_pay_check = 2131296740;
        public static int iv_close = 2131296741;
        public static int iv_collection = 2131296742;
        public static int iv_company_logo = 2131296743;
        public static int iv_company_video = 2131296744;
        public static int iv_delete = 2131296746;
        public static int iv_delete_phone = 2131296747;
        public static int iv_edit = 2131296748;
        public static int iv_female_voice_switch = 2131296749;
        public static int iv_flag = 2131296750;
        public static int iv_font_less = 2131296751;
        public static int iv_font_plus = 2131296753;
        public static int iv_guide_switch = 2131296754;
        public static int iv_head_pic = 2131296755;
        public static int iv_high_switch = 2131296757;
        public static int iv_image = 2131296758;
        public static int iv_last_name_close = 2131296759;
        public static int iv_left = 2131296760;
        public static int iv_left_arrow = 2131296761;
        public static int iv_low_switch = 2131296762;
        public static int iv_male_voice_switch = 2131296763;
        public static int iv_menu = 2131296764;
        public static int iv_middle_switch = 2131296765;
        public static int iv_mine = 2131297182;
        public static int iv_more = 2131297183;
        public static int iv_mute_switch = 2131296766;
        public static int iv_national_flag = 2131298577;
        public static int iv_not_play_switch = 2131296767;
        public static int iv_password_close = 2131296769;
        public static int iv_photo = 2131296770;
        public static int iv_play_icon = 2131296772;
        public static int iv_praise = 2131296773;
        public static int iv_pwd_close = 2131296774;
        public static int iv_pwd_eye = 2131296775;
        public static int iv_right = 2131296776;
        public static int iv_right_arrow = 2131296777;
        public static int iv_scan = 2131296778;
        public static int iv_search = 2131296779;
        public static int iv_search_circle = 2131296782;
        public static int iv_surname_close = 2131296783;
        public static int iv_switch_open = 2131297196;
        public static int iv_translation = 2131297197;
        public static int iv_treaty = 2131296785;
        public static int iv_turn_high_switch = 2131296786;
        public static int iv_turn_low_switch = 2131296787;
        public static int iv_turn_middle_switch = 2131296788;
        public static int iv_user_photo = 2131297200;
        public static int iv_userhead = 2131296789;
        public static int iv_vad_hint = 2131296790;
        public static int iv_vad_switch = 2131296791;
        public static int iv_video = 2131296792;
        public static int iv_video_image = 2131296793;
        public static int iv_volume_down = 2131296795;
        public static int iv_volume_up = 2131296796;
        public static int iv_wechat_pay_check = 2131296798;
        public static int iv_whir = 2131296799;
        public static int iv_zan = 2131296800;
        public static int keyword = 2131296801;
        public static int langView = 2131296802;
        public static int lastNameLine = 2131297212;
        public static int last_name_line = 2131296803;
        public static int layAnonymousNickname = 2131297214;
        public static int layBottom = 2131296804;
        public static int layChooseAnonymous = 2131297217;
        public static int layChooseCity = 2131296805;
        public static int layChooseCountry = 2131296806;
        public static int layChooseDate = 2131297220;
        public static int layChooseDateType = 2131297221;
        public static int layChooseDuration = 2131297222;
        public static int layChooseIndustry = 2131297223;
        public static int layChooseLanguage = 2131297224;
        public static int layChooseVenueRegion = 2131297225;
        public static int layCollection = 2131296807;
        public static int layCompany = 2131296808;
        public static int layDiscover = 2131296810;
        public static int layEmail = 2131296811;
        public static int layFackbook = 2131296812;
        public static int layFriend = 2131297234;
        public static int layInput = 2131296815;
        public static int layLeft = 2131296816;
        public static int layMeet = 2131296817;
        public static int layMessage = 2131297243;
        public static int layMyDynamicState = 2131296818;
        public static int layPhone = 2131296820;
        public static int layPhoneNum = 2131296821;
        public static int layPic = 2131296822;
        public static int layPost = 2131296823;
        public static int layPraise = 2131296824;
        public static int layRediscover = 2131296825;
        public static int layRefresh = 2131296826;
        public static int layRight = 2131296827;
        public static int layRoot = 2131296828;
        public static int layShrink = 2131297261;
        public static int layTitleTransFrom = 2131296829;
        public static int layTitleTransTo = 2131296830;
        public static int layTool = 2131296831;
        public static int layTranFrom = 2131296832;
        public static int layTranTo = 2131296833;
        public static int layTransResult = 2131296834;
        public static int layUserInfo = 2131296835;
        public static int layVisitors = 2131296836;
        public static int layWeChat = 2131296837;
        public static int lay_WeChat = 2131296838;
        public static int lay_choose_city = 2131296839;
        public static int lay_choose_country = 2131296840;
        public static int lay_choose_language = 2131296841;
        public static int lay_company = 2131296842;
        public static int lay_edit = 2131297275;
        public static int lay_email = 2131296843;
        public static int lay_fackbook = 2131296844;
        public static int lay_gallery = 2131296845;
        public static int lay_join = 2131296846;
        public static int lay_meet = 2131296847;
        public static int lay_mine = 2131296848;
        public static int lay_more = 2131296849;
        public static int lay_phone = 2131296850;
        public static int lay_phone_num = 2131296851;
        public static int lay_pic = 2131296852;
        public static int lay_post = 2131296853;
        public static int lay_praise = 2131296854;
        public static int lay_screening = 2131296855;
        public static int lay_search = 2131296856;
        public static int lay_translation = 2131296857;
        public static int lay_weChat = 2131296858;
        public static int layoutFrameRate = 2131296859;
        public static int layoutInvolved = 2131297284;
        public static int layoutNeterror = 2131296860;
        public static int layoutResolution = 2131296861;
        public static int layout_pay_alipay = 2131296862;
        public static int layout_pay_card = 2131296863;
        public static int layout_pay_google = 2131296864;
        public static int layout_pay_visa = 2131296865;
        public static int layout_pay_wechat = 2131296866;
        public static int license_gv = 2131296867;
        public static int line = 2131297300;
        public static int line1 = 2131296868;
        public static int ll = 2131296869;
        public static int ll1 = 2131296870;
        public static int ll2 = 2131296871;
        public static int llAddPhoto = 2131296872;
        public static int llAddress = 2131296873;
        public static int llAuthentication = 2131296874;
        public static int llAvatarTime = 2131296875;
        public static int llBluetoothNoConnect = 2131296876;
        public static int llBluetoothNoOpen = 2131296877;
        public static int llBottomView = 2131296878;
        public static int llCallOtherHint = 2131296879;
        public static int llCodeInput = 2131296880;
        public static int llConnected = 2131296881;
        public static int llConnecting = 2131296882;
        public static int llCopy = 2131296883;
        public static int llCountryCode = 2131297336;
        public static int llDevice = 2131296884;
        public static int llDeviceInfo = 2131296885;
        public static int llDeviceListContainer = 2131296886;
        public static int llDownload = 2131296887;
        public static int llExport = 2131296888;
        public static int llHandsetHint = 2131296889;
        public static int llHighSwitch = 2131296890;
        public static int llHint = 2131296891;
        public static int llKeyTone = 2131296892;
        public static int llLeft = 2131296893;
        public static int llLowSwitch = 2131296894;
        public static int llMergeShowView = 2131296895;
        public static int llMiddleSwitch = 2131296896;
        public static int llMuteSwitch = 2131296897;
        public static int llNormalContent = 2131296898;
        public static int llOffline = 2131296899;
        public static int llOnline = 2131296900;
        public static int llOnlyRecordAudio = 2131296901;
        public static int llPasswordInput = 2131296902;
        public static int llPlatform = 2131296903;
        public static int llPrivacyPolicy = 2131296905;
        public static int llRecharge = 2131296906;
        public static int llRechargeDetail = 2131296907;
        public static int llRedeem = 2131296908;
        public static int llRelease = 2131297374;
        public static int llRemember = 2131296909;
        public static int llRight = 2131296910;
        public static int llSearchView = 2131296911;
        public static int llSelectFromLang = 2131296912;
        public static int llSelectToLang = 2131296913;
        public static int llTreaty = 2131297387;
        public static int llTurnHighSwitch = 2131296914;
        public static int llTurnLowSwitch = 2131296915;
        public static int llTurnMiddleSwitch = 2131296916;
        public static int llUpHint = 2131296917;
        public static int llUpSparkHint = 2131296918;
        public static int llView = 2131296919;
        public static int ll_add_photo = 2131296920;
        public static int ll_authentication = 2131296921;
        public static int ll_back = 2131296922;
        public static int ll_certification = 2131296923;
        public static int ll_city = 2131296924;
        public static int ll_detail = 2131296925;
        public static int ll_device_list_container = 2131296926;
        public static int ll_exhibition = 2131296927;
        public static int ll_high = 2131296928;
        public static int ll_key_tone = 2131296929;
        public static int ll_low = 2131296930;
        public static int ll_middle = 2131296931;
        public static int ll_mute = 2131296932;
        public static int ll_nearby = 2131296933;
        public static int ll_offline_desc = 2131296934;
        public static int ll_online_desc = 2131296935;
        public static int ll_other = 2131297423;
        public static int ll_other2 = 2131297424;
        public static int ll_phone_certification = 2131296936;
        public static int ll_search = 2131296937;
        public static int ll_share = 2131296938;
        public static int ll_share2 = 2131296939;
        public static int ll_switch = 2131296940;
        public static int ll_tab = 2131296941;
        public static int ll_treaty = 2131296943;
        public static int ll_turn_high = 2131296944;
        public static int ll_turn_low = 2131296945;
        public static int ll_turn_medium = 2131296946;
        public static int loadProgressBar = 2131296948;
        public static int load_more_load_complete_view = 2131296949;
        public static int load_more_load_end_view = 2131296950;
        public static int load_more_load_fail_view = 2131296951;
        public static int load_more_loading_view = 2131296952;
        public static int load_progress_bar = 2131296953;
        public static int loading = 2131296954;
        public static int lunbo = 2131296955;
        public static int lvCountry = 2131296956;
        public static int lv_country = 2131296957;
        public static int lv_reply = 2131296958;
        public static int lv_serviceta = 2131296959;
        public static int lv_tadynamic = 2131296960;
        public static int macView = 2131296961;
        public static int mainGifView = 2131296962;
        public static int mainIc = 2131296963;
        public static int manualView = 2131296964;
        public static int me = 2131296965;
        public static int middleGuideline = 2131296966;
        public static int offlineLine = 2131296967;
        public static int offlineManagerView = 2131296968;
        public static int offlineRecyclerView = 2131296969;
        public static int offlineSi = 2131296970;
        public static int offlineTranscription = 2131296971;
        public static int onOfflineSwitchView = 2131296972;
        public static int onlineSi = 2131296973;
        public static int onlineTranscription = 2131296974;
        public static int other_gv = 2131296975;
        public static int packageRecyclerView = 2131296976;
        public static int packageTime = 2131296977;
        public static int pager = 2131296978;
        public static int parentView = 2131296979;
        public static int pbConnecting = 2131296980;
        public static int pbScanning = 2131296981;
        public static int pb_load_more = 2131296982;
        public static int phoneLine = 2131297604;
        public static int phoneRecyclerView = 2131296983;
        public static int photoLine = 2131296984;
        public static int photoTop = 2131296985;
        public static int photoTranslationView = 2131296986;
        public static int pl_top = 2131296987;
        public static int purchaseView = 2131296988;
        public static int radioGroup = 2131296989;
        public static int radio_video = 2131296990;
        public static int radio_voice = 2131296991;
        public static int rbAlone = 2131297657;
        public static int rbAuthentication = 2131297658;
        public static int rbCircle = 2131297661;
        public static int rbEmail = 2131296992;
        public static int rbGirl = 2131296993;
        public static int rbInfo = 2131297666;
        public static int rbMan = 2131296995;
        public static int rbMany = 2131297668;
        public static int rbPhone = 2131296996;
        public static int rb_base_info = 2131296997;
        public static int rb_china = 2131297674;
        public static int rb_company_info = 2131296998;
        public static int rb_dynamic = 2131297676;
        public static int rb_email = 2131296999;
        public static int rb_foreign = 2131297678;
        public static int rb_girl = 2131297000;
        public static int rb_join_all = 2131297001;
        public static int rb_join_meeted = 2131297002;
        public static int rb_man = 2131297003;
        public static int rb_manager_join = 2131297004;
        public static int rb_manager_meet = 2131297005;
        public static int rb_meet_all = 2131297007;
        public static int rb_meet_no = 2131297008;
        public static int rb_oac = 2131297685;
        public static int rb_phone = 2131297009;
        public static int rb_product_need = 2131297688;
        public static int rb_product_show = 2131297689;
        public static int rdDateMode = 2131297692;
        public static int rdSix = 2131297010;
        public static int rd_six = 2131297011;
        public static int recentlyOne = 2131297012;
        public static int rechargeView = 2131297013;
        public static int recordingOnly = 2131297014;
        public static int recyclerView = 2131297015;
        public static int recycler_view = 2131297016;
        public static int release = 2131297017;
        public static int remark = 2131297018;
        public static int rgMode = 2131297019;
        public static int rgRole = 2131297021;
        public static int rgType = 2131297022;
        public static int rg_manager_menu = 2131297023;
        public static int rg_menu = 2131297727;
        public static int rg_menu_join = 2131297024;
        public static int rg_type = 2131297025;
        public static int right_text = 2131297026;
        public static int rl = 2131297027;
        public static int rl1 = 2131297028;
        public static int rl2 = 2131297029;
        public static int rl3 = 2131297030;
        public static int rl4 = 2131297031;
        public static int rl44 = 2131297032;
        public static int rl44Chat = 2131297033;
        public static int rl4Chat = 2131297035;
        public static int rl5 = 2131297036;
        public static int rl55 = 2131297038;
        public static int rl66 = 2131297039;
        public static int rlAdd = 2131297040;
        public static int rlAddVideo = 2131297041;
        public static int rlAiWarn = 2131297042;
        public static int rlAllRecorder = 2131297043;
        public static int rlAlreadyInvited = 2131297044;
        public static int rlBluetoothConnect = 2131297045;
        public static int rlBottom = 2131297046;
        public static int rlCancel = 2131297047;
        public static int rlCancelDownload = 2131297048;
        public static int rlChatAiRedeem = 2131297049;
        public static int rlChoose = 2131297050;
        public static int rlComplete = 2131297051;
        public static int rlConfirm = 2131297052;
        public static int rlContentHalf = 2131297053;
        public static int rlCreate = 2131297765;
        public static int rlCreateByMobile = 2131297766;
        public static int rlData = 2131297675;
        public static int rlDelete = 2131297054;
        public static int rlDialogueRedeem = 2131297055;
        public static int rlDisConnect = 2131297056;
        public static int rlDone = 2131297774;
        public static int rlDownload = 2131297057;
        public static int rlEmail = 2131297777;
        public static int rlFunction = 2131297058;
        public static int rlHalfBg = 2131297059;
        public static int rlHandset = 2131297060;
        public static int rlHasVideo = 2131297061;
        public static int rlHeadset = 2131297062;
        public static int rlIcon = 2131297063;
        public static int rlInvitationCode = 2131297064;
        public static int rlLogin = 2131297065;
        public static int rlNewUser = 2131297066;
        public static int rlNext = 2131297787;
        public static int rlNoSelectedOffline = 2131297067;
        public static int rlNoSelectedOnline = 2131297068;
        public static int rlNormalStop = 2131297069;
        public static int rlNotInvited = 2131297070;
        public static int rlOfflineRedeem = 2131297072;
        public static int rlOk = 2131297073;
        public static int rlOpenBluetooth = 2131297074;
        public static int rlPhone = 2131297075;
        public static int rlPhoneView = 2131297076;
        public static int rlPicture = 2131297798;
        public static int rlProgress = 2131297077;
        public static int rlPurchase = 2131297078;
        public static int rlRecharge = 2131297079;
        public static int rlRedeem = 2131297080;
        public static int rlRediscover = 2131297081;
        public static int rlRegister = 2131297082;
        public static int rlReport = 2131297083;
        public static int rlReset = 2131297807;
        public static int rlSearchData = 2131297084;
        public static int rlStartConversion = 2131297085;
        public static int rlStatus = 2131297086;
        public static int rlSureRedeem = 2131297087;
        public static int rlTop = 2131297088;
        public static int rlTranscribeRedeem = 2131297089;
        public static int rlTranscription = 2131297090;
        public static int rlTransport = 2131297091;
        public static int rlVIP = 2131297092;
        public static int rlVerifyAccount = 2131297820;
        public static int rlVideo = 2131297093;
        public static int rlVideoCallRedeem = 2131297094;
        public static int rl_add_video = 2131297095;
        public static int rl_already_invited = 2131297096;
        public static int rl_authentication_info = 2131297097;
        public static int rl_base_info = 2131297098;
        public static int rl_data = 2131297099;
        public static int rl_has_video = 2131297101;
        public static int rl_invitation_code = 2131297102;
        public static int rl_login = 2131297103;
        public static int rl_next = 2131297105;
        public static int rl_not_invited = 2131297106;
        public static int rl_recharge = 2131297107;
        public static int rl_register = 2131297108;
        public static int rl_register_with_phone = 2131297109;
        public static int rl_search_data = 2131297110;
        public static int rlbtAttention = 2131297111;
        public static int rlbtGroupChat = 2131297112;
        public static int root = 2131297113;
        public static int rootView = 2131297114;
        public static int root_layout = 2131297115;
        public static int root_view = 2131297116;
        public static int rvData = 2131297117;
        public static int rvFree = 2131297118;
        public static int rv_all_language = 2131297119;
        public static int rv_chat = 2131297120;
        public static int rv_offline = 2131297121;
        public static int rv_online = 2131297122;
        public static int rv_used_language = 2131297123;
        public static int ryHistoryData = 2131297124;
        public static int sbVolume = 2131297125;
        public static int sb_volume = 2131297126;
        public static int screening = 2131297880;
        public static int scroll = 2131297127;
        public static int scrollView = 2131297128;
        public static int sdkShareListLine = 2131297129;
        public static int select = 2131297130;
        public static int selectSure = 2131297131;
        public static int self_media = 2131297132;
        public static int send = 2131297133;
        public static int settingView = 2131297134;
        public static int shareView = 2131297136;
        public static int siOnOfflineSwitchView = 2131297137;
        public static int sidebar = 2131297138;
        public static int sl = 2131297140;
        public static int slidingTab = 2131297928;
        public static int social_elite = 2131297141;
        public static int splitScreen = 2131297142;
        public static int statisticLayout = 2131297143;
        public static int status_bar_height = 2131297144;
        public static int statusbar_stub_view = 2131297145;
        public static int sure = 2131297146;
        public static int surnameLine = 2131297974;
        public static int surname_line = 2131297147;
        public static int tabLayout = 2131297989;
        public static int technology = 2131297148;
        public static int text_result_layout = 2131297149;
        public static int time = 2131297150;
        public static int title = 2131297151;
        public static int toast_tv = 2131297152;
        public static int toolbar = 2131297153;
        public static int toolbar_tv_right = 2131297154;
        public static int top = 2131297155;
        public static int topLine = 2131298053;
        public static int topView = 2131297156;
        public static int touch_outside = 2131297157;
        public static int transScrollView = 2131297158;
        public static int translation = 2131298077;
        public static int tv1 = 2131297159;
        public static int tv2 = 2131297160;
        public static int tv22 = 2131297161;
        public static int tv3 = 2131297162;
        public static int tv33 = 2131297163;
        public static int tv4 = 2131297164;
        public static int tv5 = 2131297165;
        public static int tv6 = 2131297166;
        public static int tv7 = 2131297167;
        public static int tv8 = 2131297168;
        public static int tvAI = 2131297169;
        public static int tvAbout = 2131297170;
        public static int tvAccept = 2131297171;
        public static int tvAddress = 2131298101;
        public static int tvAliMoney = 2131297173;
        public static int tvAliSymbol = 2131297174;
        public static int tvAliUnit = 2131297175;
        public static int tvAlibaba = 2131297176;
        public static int tvAlterTime = 2131297177;
        public static int tvAutoFixClickType = 2131297178;
        public static int tvBluetoothNoConnect = 2131297179;
        public static int tvBluetoothNoOpen = 2131297180;
        public static int tvBottomLang = 2131297181;
        public static int tvBusinessTerm = 2131297184;
        public static int tvCallWaitingReminder = 2131297186;
        public static int tvCallWaitingReminderOne = 2131297187;
        public static int tvCancel = 2131297188;
        public static int tvCard = 2131297189;
        public static int tvCardMoney = 2131297190;
        public static int tvCardSymbol = 2131297191;
        public static int tvCardUnit = 2131297192;
        public static int tvChat = 2131297193;
        public static int tvChatDesc = 2131297194;
        public static int tvChoiceCountry = 2131297195;
        public static int tvChooseCountry = 2131297198;
        public static int tvChooseLanguage = 2131298131;
        public static int tvClickType = 2131297199;
        public static int tvCoin = 2131297201;
        public static int tvCoinUnit = 2131297202;
        public static int tvCoins = 2131297203;
        public static int tvCollection = 2131298137;
        public static int tvCompany = 2131298426;
        public static int tvCompanyType = 2131297204;
        public static int tvConfirm = 2131297205;
        public static int tvConnect = 2131297206;
        public static int tvConnectStatus = 2131297207;
        public static int tvConnecting = 2131297208;
        public static int tvContact = 2131297209;
        public static int tvContent = 2131298145;
        public static int tvCountry = 2131297210;
        public static int tvCountryAndLan = 2131297211;
        public static int tvCountryCode = 2131298151;
        public static int tvCountryName = 2131297213;
        public static int tvCreate = 2131298152;
        public static int tvCreateTime = 2131297215;
        public static int tvCurrentCurrency = 2131297216;
        public static int tvCurrentId = 2131297218;
        public static int tvDate = 2131297219;
        public static int tvDateMode = 2131298158;
        public static int tvDateType = 2131298159;
        public static int tvDes = 2131297226;
        public static int tvDesc = 2131297227;
        public static int tvDevice = 2131297228;
        public static int tvDisconnect = 2131297229;
        public static int tvDiscountInformation = 2131297230;
        public static int tvDiscoverAgain = 2131297231;
        public static int tvDone = 2131298172;
        public static int tvDown = 2131297232;
        public static int tvDownHint = 2131297233;
        public static int tvDownload = 2131297235;
        public static int tvDuration = 2131298176;
        public static int tvEarth = 2131297236;
        public static int tvEarthDesc = 2131297237;
        public static int tvEffectiveDate = 2131297238;
        public static int tvEmailLogin = 2131297239;
        public static int tvEmpty = 2131297240;
        public static int tvEmptyTwo = 2131297241;
        public static int tvEndDate = 2131298185;
        public static int tvEnterpriseName = 2131297242;
        public static int tvEnterpriseWebsite = 2131297244;
        public static int tvEnterprisesType = 2131297245;
        public static int tvEstablishDate = 2131297246;
        public static int tvExhibition = 2131298191;
        public static int tvExhibitionModify = 2131297247;
        public static int tvFileSize = 2131297248;
        public static int tvFollow = 2131298443;
        public static int tvFontNumber = 2131297249;
        public static int tvFontSize = 2131297250;
        public static int tvForget = 2131297251;
        public static int tvForgetPassword = 2131297252;
        public static int tvFps = 2131297253;
        public static int tvGetCode = 2131297254;
        public static int tvGit = 2131297255;
        public static int tvGlobalSources = 2131297256;
        public static int tvGoRecharge = 2131297257;
        public static int tvGoRedeem = 2131297258;
        public static int tvGoogleMoney = 2131297259;
        public static int tvGoogleUnit = 2131297260;
        public static int tvGs = 2131298211;
        public static int tvHandsetHint = 2131297262;
        public static int tvHandsetHintOr = 2131297263;
        public static int tvHandsetHintTwo = 2131297264;
        public static int tvHasDownload = 2131297265;
        public static int tvHeadsetTitleOne = 2131297266;
        public static int tvHeadsetTitleTwo = 2131297267;
        public static int tvHelp = 2131298219;
        public static int tvHome = 2131297268;
        public static int tvHome2 = 2131297269;
        public static int tvHot1 = 2131297270;
        public static int tvHot2 = 2131297271;
        public static int tvHot3 = 2131297272;
        public static int tvHot4 = 2131297273;
        public static int tvHot5 = 2131297274;
        public static int tvHot6 = 2131297276;
        public static int tvID = 2131297277;
        public static int tvIndustry = 2131298231;
        public static int tvInfo = 2131298232;
        public static int tvInvitationCode = 2131297278;
        public static int tvInvitedCode = 2131297279;
        public static int tvJoinCancel = 2131297280;
        public static int tvLanguage = 2131297281;
        public static int tvLeft = 2131297282;
        public static int tvLegalPerson = 2131297283;
        public static int tvLocalUid = 2131297285;
        public static int tvLocation = 2131298246;
        public static int tvLog = 2131297286;
        public static int tvLogDesc = 2131297287;
        public static int tvLogin = 2131297288;
        public static int tvMacAddress = 2131297289;
        public static int tvMadeInChain = 2131297290;
        public static int tvMain = 2131297291;
        public static int tvMainCamp = 2131297292;
        public static int tvManage = 2131297293;
        public static int tvManagementModel = 2131297294;
        public static int tvManual = 2131297295;
        public static int tvMe = 2131297296;
        public static int tvMinute = 2131297297;
        public static int tvMoney = 2131297298;
        public static int tvMoneySymbol = 2131297299;
        public static int tvMoneyUnit = 2131297301;
        public static int tvName = 2131298472;
        public static int tvNationality = 2131298264;
        public static int tvNext = 2131298266;
        public static int tvNoFound = 2131297302;
        public static int tvNumber = 2131298269;
        public static int tvOffline = 2131297303;
        public static int tvOfflineDesc = 2131297304;
        public static int tvOfflineMaturity = 2131297305;
        public static int tvOfflineTime = 2131297306;
        public static int tvOk = 2131297307;
        public static int tvOldPrice = 2131297308;
        public static int tvOnline = 2131297309;
        public static int tvOnlineMaturity = 2131297310;
        public static int tvOnlineTime = 2131297311;
        public static int tvOnlyRecord = 2131297312;
        public static int tvOriginalMoney = 2131297313;
        public static int tvOwnerUid = 2131297314;
        public static int tvPackName = 2131297315;
        public static int tvPackageCoins = 2131297316;
        public static int tvPackageInfo = 2131297317;
        public static int tvPair = 2131297318;
        public static int tvPhone = 2131297319;
        public static int tvPhoneHint = 2131297320;
        public static int tvPhoto = 2131297321;
        public static int tvPhotoDesc = 2131297322;
        public static int tvPlay = 2131297323;
        public static int tvPlayDesc = 2131297324;
        public static int tvPosition = 2131298482;
        public static int tvPrice = 2131297325;
        public static int tvPriceTag = 2131297326;
        public static int tvPrivacy = 2131297327;
        public static int tvPrivacyPolicy = 2131297328;
        public static int tvProfile = 2131297329;
        public static int tvProgress = 2131297330;
        public static int tvPullBlack = 2131298314;
        public static int tvPurchase = 2131297331;
        public static int tvRecharge = 2131297332;
        public static int tvRecordHint = 2131297333;
        public static int tvRediscover = 2131297334;
        public static int tvRefresh = 2131297335;
        public static int tvRegion = 2131298485;
        public static int tvRegister = 2131297337;
        public static int tvRegistrationCode = 2131297338;
        public static int tvRemainingCoins = 2131297339;
        public static int tvRemind = 2131297340;
        public static int tvResend = 2131298326;
        public static int tvReset = 2131298327;
        public static int tvResolutionX = 2131297341;
        public static int tvRight = 2131297342;
        public static int tvRoom = 2131297343;
        public static int tvSave = 2131297344;
        public static int tvSavePhoto = 2131297345;
        public static int tvSaveVideo = 2131297346;
        public static int tvSearch = 2131297347;
        public static int tvSearch1 = 2131297348;
        public static int tvSearchCancel = 2131297349;
        public static int tvSelectDeviceOne = 2131297350;
        public static int tvSelectDeviceThree = 2131297351;
        public static int tvSelectDeviceTwo = 2131297352;
        public static int tvSelectPlatform = 2131297353;
        public static int tvSelectTransFrom = 2131297354;
        public static int tvSelectTransTo = 2131297355;
        public static int tvSetting = 2131297356;
        public static int tvSex = 2131297357;
        public static int tvShrink = 2131297358;
        public static int tvSignUp = 2131298348;
        public static int tvSkip = 2131298349;
        public static int tvSq = 2131298350;
        public static int tvSr = 2131298351;
        public static int tvStartDate = 2131298352;
        public static int tvStatus = 2131297359;
        public static int tvTabCode = 2131297360;
        public static int tvTabPassword = 2131297361;
        public static int tvTag = 2131297362;
        public static int tvTargetUid = 2131297363;
        public static int tvText = 2131297364;
        public static int tvTime = 2131297365;
        public static int tvTimeTop = 2131297366;
        public static int tvTitle = 2131297367;
        public static int tvTitle2 = 2131298363;
        public static int tvTopTime = 2131297368;
        public static int tvTouch = 2131297369;
        public static int tvTouchDesc = 2131297370;
        public static int tvTransFrom = 2131297371;
        public static int tvTransTo = 2131297372;
        public static int tvTranscription = 2131297373;
        public static int tvTranscriptionDesc = 2131297375;
        public static int tvTranslate = 2131297376;
        public static int tvTransport = 2131297377;
        public static int tvTreaty = 2131298373;
        public static int tvUid = 2131297378;
        public static int tvUnableOpen = 2131297379;
        public static int tvUnit = 2131297380;
        public static int tvUp = 2131297381;
        public static int tvUpHint = 2131297382;
        public static int tvUpMinute = 2131297383;
        public static int tvUptime = 2131297384;
        public static int tvUser = 2131297385;
        public static int tvUserAgreement = 2131297386;
        public static int tvUsername = 2131297388;
        public static int tvVIP = 2131297389;
        public static int tvValidityPeriod = 2131297390;
        public static int tvVenueDetails = 2131298388;
        public static int tvVenueRegion = 2131298389;
        public static int tvVerifyAccount = 2131298390;
        public static int tvVideo = 2131297391;
        public static int tvVideo2 = 2131297392;
        public static int tvVideoDesc = 2131297393;
        public static int tvVoice = 2131297394;
        public static int tvWechatMoney = 2131297395;
        public static int tvWechatSymbol = 2131297396;
        public static int tvWechatUnit = 2131297397;
        public static int tvYs = 2131298400;
        public static int tv_about = 2131297398;
        public static int tv_address = 2131298407;
        public static int tv_alibaba = 2131297399;
        public static int tv_browsecount = 2131297400;
        public static int tv_business_elite = 2131297401;
        public static int tv_business_term = 2131297402;
        public static int tv_centent = 2131297403;
        public static int tv_chatTrans = 2131297404;
        public static int tv_chatTransRight = 2131297405;
        public static int tv_chatcontent = 2131297406;
        public static int tv_chatcontentRight = 2131297407;
        public static int tv_choice_country = 2131297408;
        public static int tv_choose_country = 2131297409;
        public static int tv_choose_language = 2131297410;
        public static int tv_clear_history = 2131297411;
        public static int tv_collection = 2131297412;
        public static int tv_company = 2131297413;
        public static int tv_company_type = 2131297414;
        public static int tv_connect_status = 2131297415;
        public static int tv_content = 2131297416;
        public static int tv_country = 2131297417;
        public static int tv_country_code = 2131297418;
        public static int tv_date = 2131298435;
        public static int tv_date_mode = 2131297419;
        public static int tv_date_type = 2131297420;
        public static int tv_discount_information = 2131297421;
        public static int tv_duration = 2131297422;
        public static int tv_end_date = 2131297425;
        public static int tv_enterprise_name = 2131297426;
        public static int tv_enterprise_website = 2131297427;
        public static int tv_enterprises_type = 2131297428;
        public static int tv_establish_date = 2131297429;
        public static int tv_follow = 2131297430;
        public static int tv_font_size = 2131297431;
        public static int tv_forgetPassword = 2131297432;
        public static int tv_global_sources = 2131297433;
        public static int tv_hot1 = 2131297434;
        public static int tv_hot2 = 2131297435;
        public static int tv_hot3 = 2131297436;
        public static int tv_hot4 = 2131297437;
        public static int tv_hot5 = 2131297438;
        public static int tv_hot6 = 2131297439;
        public static int tv_identifier = 2131297440;
        public static int tv_industry = 2131297441;
        public static int tv_info = 2131297442;
        public static int tv_introduce = 2131297443;
        public static int tv_invitation_code = 2131297444;
        public static int tv_invited_code = 2131297445;
        public static int tv_join = 2131297446;
        public static int tv_lang = 2131297447;
        public static int tv_language = 2131297448;
        public static int tv_left_text = 2131297449;
        public static int tv_legal_person = 2131297450;
        public static int tv_localtion = 2131297451;
        public static int tv_location = 2131297452;
        public static int tv_login = 2131297453;
        public static int tv_made_in_chain = 2131297454;
        public static int tv_main_camp = 2131297455;
        public static int tv_management_model = 2131297456;
        public static int tv_meet_date = 2131297457;
        public static int tv_meet_language = 2131297458;
        public static int tv_meet_location = 2131297459;
        public static int tv_name = 2131298578;
        public static int tv_nationality = 2131298473;
        public static int tv_next = 2131297460;
        public static int tv_not_play = 2131297461;
        public static int tv_offline = 2131297462;
        public static int tv_offline_download = 2131297463;
        public static int tv_online = 2131297464;
        public static int tv_optincount = 2131297465;
        public static int tv_other_side = 2131297466;
        public static int tv_owner_side = 2131297467;
        public static int tv_pay_price = 2131297468;
        public static int tv_phone = 2131297469;
        public static int tv_photo = 2131297470;
        public static int tv_position = 2131297471;
        public static int tv_prompt = 2131298483;
        public static int tv_receive_content = 2131297472;
        public static int tv_region = 2131297473;
        public static int tv_registration_code = 2131297474;
        public static int tv_resend = 2131297475;
        public static int tv_right = 2131297476;
        public static int tv_right_text = 2131297477;
        public static int tv_save = 2131297478;
        public static int tv_save_photo = 2131297479;
        public static int tv_save_video = 2131297480;
        public static int tv_search_cancel = 2131297481;
        public static int tv_send_content = 2131297482;
        public static int tv_send_new = 2131297483;
        public static int tv_sex = 2131297484;
        public static int tv_share = 2131297485;
        public static int tv_shrink = 2131297486;
        public static int tv_sign_up = 2131297487;
        public static int tv_start_date = 2131297488;
        public static int tv_state = 2131297489;
        public static int tv_sure = 2131297490;
        public static int tv_system_content = 2131297491;
        public static int tv_time = 2131297492;
        public static int tv_time_span = 2131297493;
        public static int tv_title = 2131297494;
        public static int tv_title2 = 2131297495;
        public static int tv_trans_from = 2131297496;
        public static int tv_trans_to = 2131297497;
        public static int tv_treaty = 2131297498;
        public static int tv_username = 2131297499;
        public static int tv_validity_period = 2131297500;
        public static int tv_venue_details = 2131297501;
        public static int tv_venue_region = 2131297502;
        public static int tv_version = 2131297503;
        public static int tv_video = 2131297504;
        public static int uncertifiedCompanyTips = 2131297505;
        public static int uncertified_company_tips = 2131297506;
        public static int unreadMsgNumber = 2131298516;
        public static int unread_msg_number = 2131297507;
        public static int upScroll = 2131297508;
        public static int useHistoryView = 2131297509;
        public static int useView = 2131297510;
        public static int user = 2131297511;
        public static int userinfo = 2131297512;
        public static int vCenter = 2131297513;
        public static int vGuideline = 2131297514;
        public static int vLeft = 2131297515;
        public static int vLeftBlack = 2131297516;
        public static int vPager = 2131297517;
        public static int vRight = 2131297518;
        public static int vb = 2131297519;
        public static int venture_point = 2131297520;
        public static int verificationCodeInput = 2131298538;
        public static int vertical40 = 2131297521;
        public static int vertical50 = 2131297522;
        public static int vi_view = 2131297523;
        public static int videoContent = 2131297524;
        public static int videoLine = 2131297525;
        public static int videoTop = 2131297526;
        public static int viewLineCode = 2131297527;
        public static int viewLinePassword = 2131297528;
        public static int viewPager = 2131298576;
        public static int view_pager = 2131297529;
        public static int viewflow = 2131297530;
        public static int viewflowindic = 2131297531;
        public static int viewpager = 2131298579;
        public static int viewpager_join = 2131297532;
        public static int vipView = 2131297533;
        public static int webView = 2131297534;
        public static int allFunctionHomeFragment = 2131310592;
        public static int refreshLayout = 2131311104;
        public static int recyclerData = 2131311105;
        public static int dialogueView = 2131311106;
        public static int tvInstructionsTitle = 2131311107;
        public static int tvTranslationEngine = 2131311108;
        public static int tvRedeemTitle = 2131311109;
        public static int tvRedeemTime = 2131311110;
        public static int deviceLayout = 2131311111;
        public static int deviceInfoLayout = 2131311112;
        public static int tvDeviceType = 2131311113;
        public static int tvDeviceName = 2131311114;
        public static int expirationLayout = 2131311115;
        public static int deviceNameLayout = 2131311116;
        public static int tvTranslationTime = 2131311117;
        public static int tvExpirationDate = 2131311118;
        public static int expirationHintView = 2131311119;
        public static int tvRecordTime = 2131311120;
        public static int translate_headset_touch_fragment = 2131311616;
        public static int translate_headset_play_fragment = 2131311617;
        public static int translate_headset_earth_fragment = 2131311618;
        public static int mini_translator_touch_fragment = 2131311619;
        public static int ivActivated = 2131311620;
        public static int llBundleSales = 2131311621;
        public static int ivPlayModeBg = 2131311622;
        public static int ivRefresh = 2131311623;
        public static int llRetry = 2131311624;
        public static int llSettings = 2131311625;

        public static int tvFile = 2131311872;
        public static int tvFunction = 2131311873;
        public static int ivFile = 2131311874;
        public static int ivFunction = 2131311875;
        public static int seekBar = 2131311876;
        public static int ivMore = 2131311877;
        public static int tvCurrentTime = 2131311878;
        public static int tvTotalTime = 2131311879;
        public static int recorder_home_fragment = 2131311880;
        public static int recorder_nav_host = 2131311881;

        public static int loginLayout = 2131310852;
        public static int llExpire = 2131310853;
        private id() {
        }
    }

    public static final class integer {
        public static int config_shortAnimTime = 2131361792;

        private integer() {
        }
    }

    public static final class layout {
        public static int ac_dialoguetranslation = 2131515904;
        public static int activity_ac__web_view = 0x7f0c5c00;
        public static int ac_sysmessage = 0x7f0c5c01;
        public static int item_change_trans_lan = 0x7f0c5c02;
        public static int item_service = 2131515136;
        public static int ac_about_us = 2131492892;
        public static int ac_add_business_friends = 2131492893;
        public static int ac_all_lang = 2131492894;
        public static int ac_attention = 2131492895;
        public static int ac_black_list = 2131492896;
        public static int ac_bluetooth_connect = 2131492897;
        public static int ac_card_exchange = 2131492898;
        public static int ac_change_name = 2131492899;
        public static int ac_change_password = 2131492900;
        public static int ac_change_trans_lan = 2131492901;
        public static int ac_chat_ai = 2131492902;
        public static int ac_choice_exhibition = 2131492903;
        public static int ac_choose_lang = 2131492904;
        public static int ac_company_authentication = 2131492905;
        public static int ac_consume_record = 2131492906;
        public static int ac_country_code_select = 2131492907;
        public static int ac_country_list = 2131492908;
        public static int ac_custom_screening = 2131492909;
        public static int ac_dialog_webview = 2131492910;
        public static int ac_dialogue_translation = 2131492911;
        public static int ac_dynamic_detail = 2131492912;
        public static int ac_dynamic_screening = 2131492913;
        public static int ac_edit_avatar = 2131492914;
        public static int ac_edit_introduction = 2131492915;
        public static int ac_edit_language = 2131492916;
        public static int ac_edit_location = 2131492917;
        public static int ac_edit_name = 2131492918;
        public static int ac_edit_nationality = 2131492919;
        public static int ac_edit_user = 2131492920;
        public static int ac_feedback = 2131492921;
        public static int ac_find_password = 2131492922;
        public static int ac_forget_password = 2131492923;
        public static int ac_forgot_email = 2131492924;
        public static int ac_forgot_phone = 2131492925;
        public static int ac_forgot_three = 2131492926;
        public static int ac_forgot_two = 2131492927;
        public static int ac_function_home = 2131492928;
        public static int ac_group_contact = 2131492929;
        public static int ac_headset_membership = 2131492930;
        public static int ac_home = 2131492931;
        public static int ac_instruction = 2131492932;
        public static int ac_login_or_register = 2131492933;
        public static int ac_mac_address_look = 2131492934;
        public static int ac_me_info = 2131492935;
        public static int ac_meet_details = 2131492936;
        public static int ac_meet_join = 2131492937;
        public static int ac_meet_manager = 2131492938;
        public static int ac_menu = 2131492939;
        public static int ac_menu_record = 2131492940;
        public static int ac_mine_information = 2131492941;
        public static int ac_mine_information_new2 = 2131492942;
        public static int ac_mini_discover = 2131492943;
        public static int ac_mini_translator = 2131492944;
        public static int ac_mini_translator2 = 2131492945;
        public static int ac_my_dynamic = 2131492946;
        public static int ac_my_meet_collection = 2131492947;
        public static int ac_my_meet_details = 2131492948;
        public static int ac_my_profile = 2131492949;
        public static int ac_my_profile2 = 2131492950;
        public static int ac_my_recharge_card = 2131492951;
        public static int ac_my_visitor = 2131492952;
        public static int ac_new2_register = 2131492953;
        public static int ac_new2_register_four = 2131492954;
        public static int ac_new2_register_one = 2131492955;
        public static int ac_new2_register_phone = 2131492956;
        public static int ac_new2_register_three = 2131492957;
        public static int ac_new2_register_two = 2131492958;
        public static int ac_new_login = 2131492959;
        public static int ac_offline_detailed_instruction = 2131492960;
        public static int ac_offline_guide = 2131492961;
        public static int ac_offline_guide33 = 2131492962;
        public static int ac_offline_instruction = 2131492963;
        public static int ac_offline_manager = 2131492964;
        public static int ac_offline_purchase = 2131492965;
        public static int ac_offline_purchase_download = 2131492966;
        public static int ac_offline_recharge = 2131492967;
        public static int ac_peopl_search = 2131492968;
        public static int ac_perfect_information = 2131492969;
        public static int ac_phone_login = 2131492970;
        public static int ac_phone_register = 2131492971;
        public static int ac_previewpic = 2131492972;
        public static int ac_publish_meet = 2131492973;
        public static int ac_purchase_coin_history = 2131492974;
        public static int ac_push_msg = 2131492975;
        public static int ac_qr = 2131492976;
        public static int ac_recharge = 2131492977;
        public static int ac_recharge_coin = 2131492978;
        public static int ac_record_home = 2131492979;
        public static int ac_record_interpretation_recording = 2131492980;
        public static int ac_record_pen_edit = 2131492981;
        public static int ac_record_recharge = 2131492982;
        public static int ac_record_recording = 2131492983;
        public static int ac_record_recording_play = 2131492984;
        public static int ac_record_recover = 2131492985;
        public static int ac_redeem = 2131492986;
        public static int ac_redeem_ai_chat = 2131492987;
        public static int ac_redeem_offline = 2131492988;
        public static int ac_redeem_online = 2131492989;
        public static int ac_redeem_recorder = 2131492990;
        public static int ac_redeem_video_call = 2131492991;
        public static int ac_register = 2131492992;
        public static int ac_register_complete_info = 2131492993;
        public static int ac_register_next = 2131492994;
        public static int ac_release_address_list = 2131492995;
        public static int ac_release_dynamic = 2131492996;
        public static int ac_search = 2131492997;
        public static int ac_select_lang = 2131492998;
        public static int ac_select_offline_lang = 2131492999;
        public static int ac_self_introduction = 2131493000;
        public static int ac_service_list = 2131493001;
        public static int ac_setting = 2131493002;
        public static int ac_splash = 2131493003;
        public static int ac_take_photo = 2131493004;
        public static int ac_td_webview = 2131493005;
        public static int ac_test_output_text = 2131493006;
        public static int ac_test_pay = 2131493007;
        public static int ac_trans_setting = 2131493008;
        public static int ac_transfer_record = 2131493009;
        public static int ac_translate_headset = 2131493010;
        public static int ac_translate_helper = 2131493011;
        public static int ac_translator_instructions = 2131493012;
        public static int ac_update_userinfo_country_list = 2131493013;
        public static int ac_usage_records = 2131493014;
        public static int ac_user_centre = 2131493015;
        public static int ac_video_call = 2131493016;
        public static int ac_video_call_home = 2131493017;
        public static int ac_video_call_record = 2131493018;
        public static int ac_video_call_record_details = 2131493019;
        public static int ac_was_choose_lang = 2131493020;
        public static int ac_was_feedback = 2131493021;
        public static int ac_was_setting = 2131493022;
        public static int ac_web = 2131493023;
        public static int ac_webview = 2131493024;
        public static int ac_solreto_introduce = 2131493025;
        public static int activity_advertise = 2131493026;
        public static int activity_chat = 2131493027;
        public static int activity_chat_report = 2131493028;
        public static int activity_main = 2131493029;
        public static int activity_main_call = 2131493030;
        public static int activity_main_test = 2131493031;
        public static int activity_main_test2 = 2131493032;
        public static int activity_main_test3 = 2131493033;
        public static int activity_mini_test = 2131493034;
        public static int activity_pick_at_user = 2131493035;
        public static int activity_preview = 2131493036;
        public static int activity_pure1v1_living = 2131493037;
        public static int activity_record_audio = 2131493038;
        public static int activity_test = 2131493039;
        public static int alert_friends_more = 2131493040;
        public static int call_bottom_menu = 2131493042;
        public static int camera = 2131493043;
        public static int chat_receive = 2131493044;
        public static int chat_send = 2131493045;
        public static int chat_system = 2131493046;
        public static int clear_trans_history = 2131493047;
        public static int common_list = 2131493048;
        public static int common_third_login = 2131493049;
        public static int common_toolbar = 2131493050;
        public static int content_preview = 2131493051;
        public static int crop_image_view = 2131493052;
        public static int dialig_comment = 2131493069;
        public static int dialog_app_update = 2131493070;
        public static int dialog_attention = 2131493071;
        public static int dialog_completion_info = 2131493072;
        public static int dialog_delete_conversation = 2131493073;
        public static int dialog_dyamic_operation = 2131493074;
        public static int dialog_dyamic_operation_me = 2131493075;
        public static int dialog_dynamic_operations = 2131493076;
        public static int dialog_export_word = 2131493077;
        public static int dialog_friends_circle_publish = 2131493078;
        public static int dialog_friends_screening = 2131493079;
        public static int dialog_headset_earth_mode_guide = 2131493080;
        public static int dialog_headset_free_use_hint = 2131493081;
        public static int dialog_headset_normal_guide = 2131493082;
        public static int dialog_headset_play_mode_guide = 2131493083;
        public static int dialog_interpretation_transfer = 2131493084;
        public static int dialog_load = 2131493085;
        public static int dialog_offline_hint_guide = 2131493086;
        public static int dialog_offline_lang_download = 2131493087;
        public static int dialog_offline_pin_hint = 2131493088;
        public static int dialog_pay_channel_choose = 2131493089;
        public static int dialog_permission_desc = 2131493090;
        public static int dialog_record_luyin_transfer = 2131493091;
        public static int dialog_record_transfer = 2131493092;
        public static int dialog_record_transfer2 = 2131493093;
        public static int dialog_record_transfer_choose_lang = 2131493094;
        public static int dialog_record_transfer_recharge_immediately = 2131493095;
        public static int dialog_recording_content_edit = 2131493096;
        public static int dialog_recording_edit = 2131493097;
        public static int dialog_recording_more = 2131493098;
        public static int dialog_redeem_sure = 2131493099;
        public static int dialog_share = 2131493100;
        public static int dialog_share_record = 2131493101;
        public static int dialog_stick_free_use_hint = 2131493102;
        public static int dialog_sure = 2131493103;
        public static int dialog_sure_false = 2131493104;
        public static int dialog_user_agreement = 2131493105;
        public static int dialog_user_privacy = 2131493106;
        public static int dialog_vad_hint_guide = 2131493107;
        public static int dialog_version_offline_hint_guide = 2131493108;
        public static int dialog_video_call_me = 2131493109;
        public static int dialog_video_room_join = 2131493110;
        public static int dropdown_lv_head = 2131493111;
        public static int ease_activity_baidumap = 2131493112;
        public static int ease_activity_show_big_image = 2131493113;
        public static int ease_activity_show_file = 2131493114;
        public static int ease_alert_dialog = 2131493115;
        public static int ease_chat_menu_item = 2131493116;
        public static int ease_chat_message_list = 2131493117;
        public static int ease_commom_back_btn = 2131493118;
        public static int ease_conversation_item = 2131493119;
        public static int ease_emojicon = 2131493120;
        public static int ease_expression_gridview = 2131493121;
        public static int ease_fragment_chat = 2131493122;
        public static int ease_fragment_contact_list = 2131493123;
        public static int ease_fragment_conversation_list = 2131493124;
        public static int ease_layout_chat_primary_menu = 2131493125;
        public static int ease_layout_emojicon_menu = 2131493126;
        public static int ease_row_big_expression = 2131493127;
        public static int ease_row_chat_history = 2131493128;
        public static int ease_row_contact = 2131493129;
        public static int ease_row_expression = 2131493130;
        public static int ease_row_received_bigexpression = 2131493131;
        public static int ease_row_received_file = 2131493132;
        public static int ease_row_received_location = 2131493133;
        public static int ease_row_received_message = 2131493134;
        public static int ease_row_received_picture = 2131493135;
        public static int ease_row_received_video = 2131493136;
        public static int ease_row_received_video_call = 2131493137;
        public static int ease_row_received_voice = 2131493138;
        public static int ease_row_received_voice_call = 2131493139;
        public static int ease_row_sent_bigexpression = 2131493140;
        public static int ease_row_sent_file = 2131493141;
        public static int ease_row_sent_location = 2131493142;
        public static int ease_row_sent_message = 2131493143;
        public static int ease_row_sent_picture = 2131493144;
        public static int ease_row_sent_video = 2131493145;
        public static int ease_row_sent_video_call = 2131493146;
        public static int ease_row_sent_voice = 2131493147;
        public static int ease_row_sent_voice_call = 2131493148;
        public static int ease_scroll_tab_item = 2131493149;
        public static int ease_search_bar = 2131493150;
        public static int ease_search_bar_with_padding = 2131493151;
        public static int ease_showvideo_activity = 2131493152;
        public static int ease_widget_chat_input_menu = 2131493153;
        public static int ease_widget_chat_primary_menu = 2131493154;
        public static int ease_widget_contact_list = 2131493155;
        public static int ease_widget_emojicon = 2131493156;
        public static int ease_widget_emojicon_tab_bar = 2131493157;
        public static int ease_widget_switch_button = 2131493158;
        public static int ease_widget_title_bar = 2131493159;
        public static int ease_widget_voice_recorder = 2131493160;
        public static int em_activity_add_contact = 2131493161;
        public static int em_activity_black_list = 2131493162;
        public static int em_activity_call_option = 2131493163;
        public static int em_activity_chat = 2131493164;
        public static int em_activity_chatroom_details = 2131493165;
        public static int em_activity_diagnose = 2131493166;
        public static int em_activity_edit = 2131493167;
        public static int em_activity_group_blacklist = 2131493168;
        public static int em_activity_group_details = 2131493169;
        public static int em_activity_group_pick_contacts = 2131493170;
        public static int em_activity_group_search_message = 2131493171;
        public static int em_activity_group_simle_details = 2131493172;
        public static int em_activity_new_chat_room = 2131493173;
        public static int em_activity_new_friends_msg = 2131493174;
        public static int em_activity_new_group = 2131493175;
        public static int em_activity_pick_contact_no_checkbox = 2131493176;
        public static int em_activity_public_groups = 2131493177;
        public static int em_activity_public_groups_search = 2131493178;
        public static int em_activity_user_profile = 2131493179;
        public static int em_activity_video_call = 2131493180;
        public static int em_activity_voice_call = 2131493181;
        public static int em_chat_neterror_item = 2131493182;
        public static int em_chatroom_member_menu = 2131493183;
        public static int em_choose_griditem = 2131493184;
        public static int em_contacts_header = 2131493185;
        public static int em_context_menu_for_image = 2131493186;
        public static int em_context_menu_for_location = 2131493187;
        public static int em_context_menu_for_text = 2131493188;
        public static int em_context_menu_for_video = 2131493189;
        public static int em_context_menu_for_voice = 2131493190;
        public static int em_fragment_groups = 2131493191;
        public static int em_fragment_robots = 2131493192;
        public static int em_grid_owner = 2131493193;
        public static int em_image_grid_fragment = 2131493194;
        public static int em_layout_loading_data = 2131493195;
        public static int em_listview_footer_view = 2131493196;
        public static int em_logout_actionsheet = 2131493197;
        public static int em_recorder_activity = 2131493198;
        public static int em_row_add_group = 2131493199;
        public static int em_row_contact_with_checkbox = 2131493200;
        public static int em_row_group = 2131493201;
        public static int em_row_invite_msg = 2131493202;
        public static int em_row_robots = 2131493203;
        public static int em_row_search_message = 2131493204;
        public static int em_search_bar_with_padding = 2131493205;
        public static int em_widget_contact_item = 2131493206;
        public static int empty_view_normal_mode = 2131493207;
        public static int fg_bluetooth_connect = 2131493208;
        public static int fg_normal_translate = 2131493209;
        public static int fg_normal_translate_bg = 2131493210;
        public static int fg_play_translate = 2131493211;
        public static int fg_recorder_all_file = 2131493212;
        public static int fg_recorder_function = 2131493213;
        public static int fg_recorder_home = 2131493214;
        public static int fg_transfer_record = 2131493215;
        public static int fg_user_centre = 2131493216;
        public static int fg_video_call = 2131493217;
        public static int footer_seach_history = 2131493218;
        public static int frag_company_certification = 2131493219;
        public static int frag_friends_circle = 2131493220;
        public static int frag_home = 2131493221;
        public static int frag_information = 2131493222;
        public static int frag_international_friends = 2131493223;
        public static int frag_meet_friends = 2131493224;
        public static int frag_message = 2131493225;
        public static int frag_search_content = 2131493226;
        public static int frag_trading_area = 2131493227;
        public static int frag_translation = 2131493228;
        public static int fragment_all_function_home = 2131493229;
        public static int fragment_all_function_home2 = 2131493230;
        public static int fragment_all_function_home3 = 2131493231;
        public static int fragment_capture = 2131493232;
        public static int fragment_device = 2131493233;
        public static int fragment_dialogue_translation = 2131493234;
        public static int fragment_headset_connect = 2131493235;
        public static int fragment_home = 2131493236;
        public static int fragment_me = 2131493237;
        public static int fragment_mini_translator_home = 2131493238;
        public static int fragment_translate_headset_earth = 2131493239;
        public static int fragment_translate_headset_home = 2131493240;
        public static int fragment_translate_headset_play = 2131493241;
        public static int fragment_translate_headset_touch = 2131493242;
        public static int fragment_translate_mini_touch = 2131493243;
        public static int head_dialogue_translation = 2131493244;
        public static int head_search = 2131493245;
        public static int image_detail_fragment = 2131493246;
        public static int image_item = 2131493247;
        public static int item_attention = 2131493248;
        public static int item_blacklist = 2131493249;
        public static int item_bluetooth_devices = 2131493250;
        public static int item_change_baidu_lan = 2131493251;
        public static int item_child_lang = 2131493252;
        public static int item_choice_city = 2131493253;
        public static int item_choice_exhibition = 2131493254;
        public static int item_choose_lang = 2131493255;
        public static int item_choose_lang_common = 2131493256;
        public static int item_choose_lang_history = 2131493257;
        public static int item_countries = 2131493258;
        public static int item_country_code = 2131493259;
        public static int item_country_list = 2131493260;
        public static int item_dialog_record_transfer_choose_lang = 2131493261;
        public static int item_dialogue_translate = 2131493262;
        public static int item_dynamic = 2131493263;
        public static int item_earth = 2131493264;
        public static int item_group_contact = 2131493265;
        public static int item_guide = 2131493266;
        public static int item_gv_company_img = 2131493267;
        public static int item_gv_img = 2131493268;
        public static int item_manager_join = 2131493269;
        public static int item_manager_meet = 2131493270;
        public static int item_meet = 2131493271;
        public static int item_meet_involved = 2131493272;
        public static int item_meet_involved_unselected = 2131493273;
        public static int item_menu_popup = 2131493274;
        public static int item_my_free_card = 2131493275;
        public static int item_my_recharge_card = 2131493276;
        public static int item_offline_choose_lang = 2131493277;
        public static int item_offline_excharge = 2131493278;
        public static int item_offline_purchase = 2131493279;
        public static int item_offline_purchase_desc = 2131493280;
        public static int item_offline_purchase_download = 2131493281;
        public static int item_offline_purchase_note = 2131493282;
        public static int item_offline_redeem = 2131493283;
        public static int item_parent_lang = 2131493284;
        public static int item_people = 2131493285;
        public static int item_visitor = 2131516672;
        public static int item_photo_trans_result = 2131493286;
        public static int item_play_mode = 2131493287;
        public static int item_purchase = 2131493288;
        public static int item_purchase_coin = 2131493289;
        public static int item_purchase_history = 2131493290;
        public static int item_purchase_record_online = 2131493291;
        public static int item_push_msg = 2131493292;
        public static int item_recharge_record = 2131493293;
        public static int item_record_play = 2131493294;
        public static int item_record_si = 2131493295;
        public static int item_record_transcribe = 2131493296;
        public static int item_recorder_list = 2131493297;
        public static int item_recording_play = 2131493298;
        public static int item_recover_record = 2131493299;
        public static int item_reply = 2131493300;
        public static int item_reply_heads = 2131493301;
        public static int item_search_people = 2131493302;
        public static int item_splash = 2131493303;
        public static int item_taservice = 2131493304;
        public static int item_transfer_record = 2131493305;
        public static int item_translan_popup = 2131493306;
        public static int item_translate = 2131493307;
        public static int item_translate_new = 2131493308;
        public static int item_translator_instructions = 2131493309;
        public static int item_use_records = 2131493310;
        public static int item_user_head_img = 2131493311;
        public static int item_user_image = 2131493312;
        public static int item_video_call_full_text = 2131493313;
        public static int item_video_call_half_text = 2131493314;
        public static int item_video_call_history = 2131493315;
        public static int itme_multiple_pic = 2131493316;
        public static int itme_seach_history = 2131493317;
        public static int lay_hot_label = 2131493318;
        public static int layout_fotter_loadmore = 2131493319;
        public static int layout_statistic = 2131493320;
        public static int layout_tab = 2131493321;
        public static int ocr_translate_layout = 2131493399;
        public static int pop_bl_trans_menu = 2131493400;
        public static int pop_main_menu = 2131493401;
        public static int pop_msg_add = 2131493402;
        public static int quick_view_load_more = 2131493425;
        public static int release_dialog = 2131493426;
        public static int support_recycler_view_item = 2131493431;
        public static int support_recycler_view_load_more = 2131493432;
        public static int take_photo_layout = 2131493434;
        public static int dialog_toast = 2131505920;
        public static int toast = 2131493450;
        public static int top_popup = 2131493451;
        public static int top_popup_item = 2131493452;
        public static int view_empty = 2131493453;
        public static int view_load_more = 2131493454;
        public static int view_on_offline_switch = 2131493455;
        public static int view_on_offline_switch_two = 2131493456;
        public static int view_si_on_offline_switch = 2131493457;

        private layout() {
        }
    }

    public static final class menu {
        public static int em_context_contact_list = 2131558400;
        public static int em_delete_message = 2131558401;
        public static int em_remove_from_blacklist = 2131558402;

        private menu() {
        }
    }

    public static final class navigation {
        public static int nav_ai_recorder = 2131689472;
        public static int nav_all_function = 2131689473;
        public static int nav_dialogue_translation = 2131689474;
        public static int nav_mini_translator = 2131689475;
        public static int nav_translate_headset = 2131689476;

        private navigation() {
        }
    }

    public static final class raw {
        public static int all_recog = 2131820544;
        public static int beep = 2131820545;
        public static int connect = 2131820548;
        public static int connected_en = 2131820549;
        public static int em_outgoing = 2131820550;
        public static int error = 2131820551;
        public static int key = 2131820552;
        public static int nlu_recog = 2131820553;
        public static int normal_wakeup = 2131820554;
        public static int offline_recog = 2131820555;
        public static int online_recog = 2131820556;
        public static int play_completed = 2131820557;
        public static int recog_wakeup = 2131820559;
        public static int start = 2131820560;
        public static int stop = 2131820561;
        public static int uidialog_recog = 2131820562;

        private raw() {
        }
    }

    /**
     * Holds the int IDs of the app's string resources, one public static field per string, for calls
     * such as Context.getString(int) or Resources.getString(int). The fields are not final, so javac
     * does not inline their values into callers; each use reads the field at run time, and none of
     * them can be used as a switch case label. None of the values is 0, the value
     * Resources.getIdentifier returns when no resource matches, so 0 can stand for "no string" in code
     * that stores these IDs.
     */
    public static final class string {
      public static int record_audio_false_text = 0x7f125c00;
      public static int system_message = 0x7f125c01;
        public static int Custom_screening = 2131909120;
        public static int home = 2131909121;
        public static int clear_search_history = 2131909122;
        public static int share_website = 2131909124;
        public static int share_app_store = 2131909125;
        public static int share_chinese = 2131909126;
        public static int share_english = 2131909127;
        public static int submit_feedback = 2131908352;
      /**
       * Each value follows the Android resource ID layout 0xPPTTEEEE (package byte, type byte, 16-bit
       * entry index). Worked example: 2131886080 is 0x7F120000, so package 0x7F, type 0x12, entry 0.
       * Every field in this class shares the 0x7F12 prefix, so the IDs fall between 0x7F120000 and
       * 0x7F12FFFF.
       */
      public static int AboutCompany = 2131886080;

      public static int Add_a_button_was_clicked = 2131886081;

      public static int Add_a_friend = 2131886082;

      public static int Add_group_members_fail = 2131886083;

      public static int Agree_with_failure = 2131886084;

      public static int Agreed_to_your_group_chat_application = 2131886085;

      public static int Application_and_notify = 2131886086;

      public static int Apply_to_the_group_of = 2131886087;

      public static int Are_agree_with = 2131886088;

      public static int Are_connected_to_each_other = 2131886089;

      public static int Are_logged_out = 2131886090;

      public static int Are_moving_to_blacklist = 2131886091;

      public static int Are_removed = 2131886092;

      public static int Cant_chat_with_yourself = 2131886093;

      public static int Change_the_group_name = 2131886094;

      public static int CityOfResidence = 2131886095;

      public static int CompanyAuthentication = 2131886096;

      public static int Company_Video = 2131886097;

      public static int Confirm_password_cannot_be_empty = 2131886098;

      public static int Connection_failure = 2131886099;

      public static int Current_version = 2131886100;

      public static int Delete_failed = 2131886101;

      public static int Delete_the_contact = 2131886102;

      public static int Did_not_download = 2131886103;

      public static int Dissolve_group_chat_tofail = 2131886104;

      public static int Download_the_pictures = 2131886105;

      public static int Download_the_pictures_new = 2131886106;

      public static int Empty_the_chat_record = 2131886107;

      public static int Exit_the_group_chat = 2131886108;

      public static int Exit_the_group_chat_failure = 2131886109;

      public static int Failed_to_create_groups = 2131886110;

      public static int Failed_to_download_file = 2131886111;

      public static int Failed_to_get_group_chat_information = 2131886112;

      public static int Failed_to_join_the_group_chat = 2131886113;

      public static int File_does_not_exist = 2131886114;

      /**
       * Group_chat and group_chat further down are separate fields with separate IDs. Java names are
       * case-sensitive, so changing the case of a reference points it at a different string.
       */
      public static int Group_chat = 2131886115;

      public static int Group_chat_information = 2131886116;

      public static int Group_chat_profile = 2131886117;

      public static int Group_name_cannot_be_empty = 2131886118;

      public static int Group_of_Lord = 2131886119;

      public static int Hands_free = 2131886120;

      public static int Has_agreed_to = 2131886121;

      public static int Has_agreed_to_your_friend_request = 2131886122;

      public static int Has_been_cancelled = 2131886123;

      public static int Has_refused_to = 2131886124;

      public static int Have_downloaded = 2131886125;

      public static int In_the_call = 2131886126;

      public static int Into_the_blacklist = 2131886127;

      public static int IntroduceOneself = 2131886128;

      public static int Introduction = 2131886129;

      public static int Invite_you_to_join_a_group_chat = 2131886130;

      public static int Is_download_voice_click_later = 2131886131;

      public static int Is_landing = 2131886132;

      public static int Is_moved_into_blacklist = 2131886133;

      public static int Is_not_yet_connected_to_the_server = 2131886134;

      public static int Is_sending_a_request = 2131886135;

      public static int Is_the_registered = 2131886136;

      public static int Is_to_create_a_group_chat = 2131886137;

      public static int Is_unblock = 2131886138;

      public static int Ita = 2131886139;

      public static int Join_the_group_chat = 2131886140;

      public static int Log_Upload_failed = 2131886141;

      public static int Log_uploaded_successfully = 2131886142;

      public static int Login_failed = 2131886143;

      public static int Logoff_notification = 2131886144;

      public static int Making_sure_your_location = 2131886145;

      public static int Modify_the_group_name_successful = 2131886146;

      public static int Move_into_blacklist_failure = 2131886147;

      public static int Move_into_blacklist_success = 2131886148;

      public static int Move_into_the_blacklist_new = 2131886149;

      public static int Network_error = 2131886150;

      public static int NoBusinessCircle = 2131886151;

      public static int Not_Set = 2131886152;

      public static int Open_group_chat = 2131886153;

      public static int Open_group_members_invited = 2131886154;

      public static int Open_the_equipment_failure = 2131886155;

      public static int Other_Authentication = 2131886156;

      public static int Password_cannot_be_empty = 2131886157;

      public static int PerfectInformation = 2131886158;

      public static int Please_enter_a_username = 2131886159;

      public static int Recording_without_permission = 2131886160;

      public static int Refused = 2131886161;

      public static int Registered_successfully = 2131886162;

      public static int Remove_the_notification = 2131886163;

      public static int Removed_from_the_failure = 2131886164;

      public static int Request_add_buddy_failure = 2131886165;

      public static int Request_to_add_you_as_a_friend = 2131886166;

      public static int Request_to_join = 2131886167;

      public static int Select_the_contact = 2131886168;

      public static int Send_the_following_pictures = 2131886169;

      public static int Send_voice_need_sdcard_support = 2131886170;

      public static int Shielding_of_the_message = 2131886171;

      public static int Sync_Groups_From_Server = 2131886172;

      public static int TAPhoto = 2131886173;

      public static int TATradingArea = 2131886174;

      public static int TAVideo = 2131886175;

      public static int The_delete_button_is_clicked = 2131886176;

      public static int The_file_is_not_greater_than_10_m = 2131886177;

      public static int The_new_group_chat = 2131886178;

      public static int The_other_is_hang_up = 2131886179;

      public static int The_other_is_not_online = 2131886180;

      public static int The_other_is_on_the_phone = 2131886181;

      public static int The_other_is_on_the_phone_please = 2131886182;

      public static int The_other_party_did_not_answer = 2131886183;

      public static int The_other_party_did_not_answer_new = 2131886184;

      public static int The_other_party_has_refused_to = 2131886185;

      public static int The_other_party_is_not_online = 2131886186;

      public static int The_other_party_refused_to_accept = 2131886187;

      public static int The_recording_time_is_too_short = 2131886188;

      public static int The_video_to_start = 2131886189;

      public static int This_user_is_already_your_friend = 2131886190;

      public static int To_join_the_chat = 2131886191;

      public static int Two_input_password = 2131886192;

      public static int Uncertified = 2131886193;

      public static int UploadFailure = 2131886194;

      public static int Upload_the_log = 2131886195;

      public static int UserName = 2131886196;

      public static int User_already_exists = 2131886197;

      public static int User_name_cannot_be_empty = 2131886198;

      public static int Version_number_is_wrong = 2131886199;

      public static int Video_footage = 2131886200;

      public static int Whether_the_public = 2131886201;

      public static int Whether_to_empty_all_chats = 2131886202;

      public static int Whether_to_send = 2131886203;

      /**
       * The fields run in name order with every uppercase-initial name before every lowercase-initial
       * one, and the IDs rise along that order. The step from Whether_to_send (2131886203) to aboutTA
       * (2131886231) is 28, not 1. IDs are not contiguous, so never compute one ID by adding an offset
       * to another.
       */
      public static int aboutTA = 2131886231;

      public static int aboutUs = 2131886232;

      public static int according_to_the_language = 2131886233;

      public static int according_to_the_locality = 2131886234;

      public static int according_to_the_nationality = 2131886235;

      public static int accountPasswordLogin = 2131886236;

      public static int addAvatar = 2131886237;

      public static int addBusinessFriends = 2131886238;

      public static int addCompanyLogo = 2131886239;

      public static int addPicMax8 = 2131886240;

      public static int add_friend = 2131886241;

      public static int add_friend_success = 2131886242;

      public static int add_public_chat_room = 2131886243;

      public static int add_public_group_chat = 2131886244;

      public static int addfocuson = 2131886245;

      public static int addfocusonBusinessFriend = 2131886246;

      public static int addfocuson_sel = 2131886247;

      public static int address_book = 2131886248;

      public static int adertise_button = 2131886249;

      public static int adertise_title = 2131886250;

      public static int afZA = 2131886251;

      public static int agree = 2131886252;

      public static int ai_trans_help_hint = 2131886253;

      public static int ais = 2131886254;

      public static int all = 2131886255;

      public static int all_members = 2131886256;

      public static int alreadyRegistered = 2131886257;

      public static int amET = 2131886258;

      public static int answer = 2131886260;

      public static int app_name = 2131886261;

      /**
       * Names such as arAE come in several families that share a suffix: arAE, lang_ar_AE and r_arAE
       * are three distinct resources with three distinct IDs. A lookup keyed on the suffix alone is
       * ambiguous and has to name the family as well.
       */
      public static int arAE = 2131886263;

      public static int arAR = 2131886264;

      public static int arBH = 2131886265;

      public static int arDZ = 2131886266;

      public static int arEG = 2131886267;

      public static int arIL = 2131886268;

      public static int arIQ = 2131886269;

      public static int arJO = 2131886270;

      public static int arKW = 2131886271;

      public static int arLB = 2131886272;

      public static int arLY = 2131886273;

      public static int arMA = 2131886274;

      public static int arOM = 2131886275;

      public static int arPS = 2131886276;

      public static int arQA = 2131886277;

      public static int arSA = 2131886278;

      public static int arSY = 2131886279;

      public static int arTN = 2131886280;

      public static int arYE = 2131886281;

      public static int are_empty_group_of_news = 2131886282;

      public static int attach_file = 2131886283;

      public static int attach_location = 2131886284;

      public static int attach_picture = 2131886285;

      public static int attach_smile = 2131886286;

      public static int attach_take_pic = 2131886287;

      public static int attach_video = 2131886288;

      public static int attach_video_call = 2131886289;

      public static int attach_voice_call = 2131886290;

      public static int attentionPerson = 2131886291;

      public static int audio_permission = 2131886292;

      public static int audio_permission_hint = 2131886293;

      public static int authentication = 2131886294;

      public static int authenticationInfo = 2131886295;

      public static int azAZ = 2131886296;

      public static int back = 2131886297;

      public static int bao = 2131886298;

      public static int baseInfo = 2131886299;

      public static int be_removing = 2131886300;

      public static int being_added = 2131886301;

      public static int bgBG = 2131886302;

      public static int bindWechat = 2131886303;

      public static int black_item = 2131886304;

      public static int blacklist = 2131886305;

      public static int bluetooth_permission = 2131886306;

      public static int bluetooth_permission_hint = 2131886307;

      public static int bluetooth_switch = 2131886308;

      public static int bnBD = 2131886309;

      public static int bnIN = 2131886310;

      public static int bol = 2131886311;

      public static int book_black = 2131886312;

      public static int common_message_loading = 2131901696;

      public static int invitation_code_empty = 2131901697;

      public static int invitation_code_invalidt = 2131901698;

      public static int no_recharge_pack_retry = 2131901699;

      public static int wechat_pay_wx_uninstall = 2131901700;
      public static int text_login_facebook = 2131900672;

      /**
       * Private so the class cannot be instantiated. Every member is static, and callers use the
       * fields through the class name.
       */
      private string() {}

      public static int browse = 2131886315;

      public static int bsBA = 2131886320;

      public static int btTapTips = 2131886321;

      public static int btrelease = 2131886322;

      public static int businessAddress = 2131886323;

      public static int businessAddressInput = 2131886324;

      public static int businessTerm = 2131886325;

      public static int businessTermInput = 2131886326;

      public static int business_license = 2131886327;

      public static int button_add = 2131886328;

      public static int button_cancel = 2131886329;

      public static int button_logout = 2131886330;

      public static int button_pushtotalk = 2131886331;

      public static int button_save = 2131886332;

      public static int button_search = 2131886333;

      public static int button_send = 2131886334;

      public static int button_uploadlog = 2131886335;

      public static int caES = 2131886336;

      public static int call_duration = 2131886337;

      public static int camera_translate_permission = 2131886338;

      public static int camera_translate_permission_hint = 2131886339;

      public static int can_not_connect_chat_server_connection = 2131886340;

      public static int cancel = 2131886341;

      public static int cant_find_pictures = 2131886342;

      public static int catESP = 2131886343;

      public static int changKeyBoard = 2131886344;

      public static int change = 2131886345;

      public static int changeFriendIntro = 2131886346;

      public static int changePw = 2131886347;

      public static int change_the_group_name_failed_please = 2131886348;

      public static int chat_room = 2131886352;

      public static int chatroom_allow_owner_leave = 2131886353;

      public static int chatset = 2131886354;

      public static int chatting_is_dissolution = 2131886355;

      public static int chinese = 2131886356;

      public static int chooseLanguage = 2131886358;

      public static int chooseNationality = 2131886359;

      public static int chooseYourOftenCity = 2131886360;

      public static int cityAppointment = 2131886361;

      public static int clearCache = 2131886362;

      public static int clearHistorySearch = 2131886363;

      public static int clear_all_records = 2131886364;

      public static int clear_records = 2131886365;

      public static int clickChoose = 2131886367;

      public static int clickToLook = 2131886368;

      public static int comments = 2131886369;

      public static int company = 2131886388;

      public static int companyBusinessAddressFillInTips = 2131886389;

      public static int companyBusinessLicenseFillInTips = 2131886390;

      public static int companyCertificationing = 2131886391;

      public static int companyChoose = 2131886392;

      public static int companyDateOfEstablishmenFillInTips = 2131886393;

      public static int companyEnName = 2131886394;

      public static int companyIntroduceFillInTips = 2131886395;

      public static int companyIntroduction = 2131886396;

      public static int companyLegalPersonFillInTips = 2131886397;

      public static int companyLogoFillInTips = 2131886398;

      public static int companyMainProductsFillInTips = 2131886399;

      public static int companyManagementModelFillInTips = 2131886400;

      public static int companyName = 2131886401;

      public static int companyNameFillInTips = 2131886402;

      public static int companyOperatingPeriodFillInTips = 2131886403;

      public static int companyRegionFillInTips = 2131886404;

      public static int companyRegisterSnFillInTips = 2131886405;

      public static int companyTypesOfEnterprisesFillInTips = 2131886406;

      public static int companyWebsite = 2131886407;

      public static int companyWebsiteInput = 2131886408;

      public static int complete = 2131886409;

      public static int conditions_screening = 2131886410;

      public static int confirm = 2131886411;

      public static int confirmPassword = 2131886412;

      public static int confirmPasswordAgain = 2131886413;

      public static int confirm_forward_to = 2131886414;

      public static int confirm_resend = 2131886415;

      public static int confirm_the_members = 2131886416;

      /**
       * confirmpassword, confirmPassword and confirmPasswordAgain are three separate fields. They
       * differ only in case or suffix, so check the exact spelling before reusing one.
       */
      public static int confirmpassword = 2131886417;

      public static int connect_conflict = 2131886418;

      public static int connect_failuer_toast = 2131886419;

      public static int copy = 2131886420;

      public static int copy_message = 2131886421;

      public static int corporateRepresentative = 2131886422;

      public static int corporateRepresentativeInput = 2131886423;

      public static int country = 2131886424;

      public static int countryAndDistrict = 2131886425;

      public static int csCZ = 2131886426;

      public static int custom = 2131886427;

      public static int daDK = 2131886428;

      public static int dam = 2131886429;

      public static int dateOfEstablishment = 2131886430;

      public static int dateOfEstablishmentInput = 2131886431;

      public static int deAT = 2131886432;

      public static int deCH = 2131886433;

      public static int deDE = 2131886434;

      public static int delete = 2131886435;

      public static int delete_conversation = 2131886436;

      public static int delete_conversation_messages = 2131886437;

      public static int delete_message = 2131886438;

      public static int delete_video = 2131886439;

      public static int delete_voice = 2131886440;

      public static int deleting = 2131886441;

      public static int detail = 2131886442;

      public static int diagnose = 2131886443;

      public static int dialogue_translation = 2131886444;

      public static int dialogue_translation_hint = 2131886445;

      public static int did_not_answer = 2131886446;

      public static int direct_call = 2131886447;

      public static int dismiss_group = 2131886448;

      public static int dissolution_group_hint = 2131886449;

      public static int dl_cancel = 2131886450;

      public static int dl_msg_local_upload = 2131886451;

      public static int dl_msg_take_photo = 2131886452;

      public static int dl_ok = 2131886453;

      public static int dl_title_upload_photo = 2131886454;

      public static int dl_update_nick = 2131886455;

      public static int dl_update_photo = 2131886456;

      public static int dl_waiting = 2131886457;

      public static int downwaiting = 2131886458;

      public static int dynamic = 2131886459;

      public static int dynamic_expression = 2131886460;

      public static int editUserInfo = 2131886461;

      public static int elGR = 2131886462;

      public static int email = 2131886463;

      public static int enAU = 2131886464;

      public static int enCA = 2131886465;

      public static int enGB = 2131886466;

      public static int enGH = 2131886467;

      public static int enHK = 2131886468;

      public static int enIE = 2131886469;

      public static int enIN = 2131886470;

      public static int enIND = 2131886471;

      public static int enKE = 2131886472;

      public static int enNG = 2131886473;

      public static int enNZ = 2131886474;

      public static int enNameChoose = 2131886475;

      public static int enPH = 2131886476;

      public static int enPK = 2131886477;

      public static int enSG = 2131886478;

      public static int enTZ = 2131886479;

      public static int enUS = 2131886480;

      /**
       * enUS (2131886480) and enUs (2131886481) are two fields that differ only in the case of the
       * last letter. They hold adjacent but different IDs, and neither is an alias of the other.
       */
      public static int enUs = 2131886481;

      public static int enZA = 2131886482;

      public static int english = 2131886483;

      public static int error_bluetooth_cannot_start = 2131886484;

      public static int error_bluetooth_disabled = 2131886485;

      public static int error_bluetooth_not_available = 2131886486;

      public static int error_location_permission_missing = 2131886488;

      public static int error_location_services_disabled = 2131886489;

      public static int error_scan_failed_already_started = 2131886490;

      public static int error_scan_failed_application_registration_failed = 2131886491;

      public static int error_scan_failed_feature_unsupported = 2131886492;

      public static int error_scan_failed_internal_error = 2131886493;

      public static int error_scan_failed_out_of_hardware_resources = 2131886494;

      public static int error_send_invalid_content = 2131886495;

      public static int error_send_not_in_the_group = 2131886496;

      public static int error_undocumented_scan_throttle = 2131886497;

      public static int error_undocumented_scan_throttle_retry = 2131886498;

      public static int error_unknown_error = 2131886499;

      public static int esAR = 2131886500;

      public static int esBO = 2131886501;

      public static int esCL = 2131886502;

      public static int esCO = 2131886503;

      public static int esCR = 2131886504;

      public static int esCU = 2131886505;

      public static int esDO = 2131886506;

      public static int esEC = 2131886507;

      public static int esES = 2131886508;

      public static int esGQ = 2131886509;

      public static int esGT = 2131886510;

      public static int esHN = 2131886511;

      public static int esMX = 2131886512;

      public static int esNI = 2131886513;

      public static int esPA = 2131886514;

      public static int esPE = 2131886515;

      public static int esPR = 2131886516;

      public static int esPY = 2131886517;

      public static int esSV = 2131886518;

      public static int esUS = 2131886519;

      public static int esUY = 2131886520;

      public static int esVE = 2131886521;

      public static int etEE = 2131886522;

      public static int euES = 2131886523;

      public static int exhibitionAppointment = 2131886524;

      public static int exit_group = 2131886525;

      public static int exit_group_hint = 2131886526;

      public static int exiting = 2131886527;

      public static int expand = 2131886528;

      public static int expression = 2131886530;

      public static int faIR = 2131886531;

      public static int failed_to_load_data = 2131886534;

      public static int failed_to_move_into = 2131886535;

      public static int fan = 2131886536;

      public static int feedBackSuccess = 2131886537;

      public static int feedback = 2131886538;

      public static int feedback_hint = 2131886539;

      public static int feedback_submit = 2131886540;

      public static int feedback_title_hint = 2131886541;

      public static int fen = 2131886542;

      public static int fiFI = 2131886543;

      public static int filPH = 2131886544;

      public static int file = 2131886545;

      public static int fileSizeTips = 2131886546;

      public static int file_feed_permission = 2131886547;

      public static int file_feed_permission_hint = 2131886548;

      public static int find = 2131886549;

      public static int findAddressList = 2131886550;

      public static int focus_on = 2131886551;

      public static int foreigners = 2131886552;

      public static int forgetPassword = 2131886553;

      public static int forward = 2131886554;

      public static int frBE = 2131886555;

      public static int frCA = 2131886556;

      public static int frCH = 2131886557;

      public static int frFR = 2131886558;

      public static int frFR_canadian = 2131886559;

      public static int gaIE = 2131886560;

      public static int getVerCode = 2131886561;

      public static int get_failed_please_check = 2131886562;

      public static int glES = 2131886563;

      public static int globalSources = 2131886564;

      public static int globalSourcesInput = 2131886565;

      public static int gorup_not_found = 2131886566;

      public static int grant = 2131886567;

      public static int groupMembers = 2131886568;

      public static int groupOwner = 2131886569;

      public static int groupTip = 2131886570;

      public static int group_chat = 2131886571;

      public static int group_id = 2131886572;

      public static int group_is_blocked = 2131886573;

      public static int group_name = 2131886574;

      public static int group_not_existed = 2131886575;

      public static int group_of_shielding = 2131886576;

      public static int group_search_failed = 2131886577;

      public static int guIN = 2131886578;

      public static int guiDes = 2131886579;

      public static int hang_up = 2131886580;

      public static int hanging_up = 2131886581;

      public static int have_you_removed = 2131886582;

      public static int hebISR = 2131886583;

      public static int hel = 2131886584;

      public static int hiIN = 2131886585;

      public static int hindi = 2131886587;

      public static int historySearch = 2131886588;

      public static int home_input = 2131886589;

      public static int hotSearch = 2131886590;

      public static int hrHR = 2131886591;

      public static int huHU = 2131886592;

      public static int hyAM = 2131886593;

      public static int idID = 2131886595;

      public static int illegal_user_name = 2131886596;

      public static int immediateAuthentication = 2131886597;

      public static int immediateComplete = 2131886598;

      public static int immediateRelease = 2131886599;

      public static int indonesia = 2131886600;

      public static int inputEmail = 2131886601;

      public static int inputEmailError = 2131886602;

      public static int inputPassword = 2131886603;

      public static int inputPhoneNum = 2131886604;

      public static int inputUsername = 2131886605;

      public static int inputVerCode = 2131886606;

      public static int input_new_nick_hint = 2131886607;

      public static int introduceYourself = 2131886608;

      public static int isIS = 2131886609;

      public static int is_down_please_wait = 2131886610;

      public static int is_modify_the_group_name = 2131886611;

      public static int is_quit_the_group_chat = 2131886612;

      public static int itCH = 2131886613;

      public static int itIT = 2131886614;

      public static int iwIL = 2131886616;

      public static int jaJP = 2131886617;

      public static int jie = 2131886618;

      public static int join_public_group = 2131886619;

      public static int jpJP = 2131886620;

      public static int jvID = 2131886621;

      public static int kaGE = 2131886622;

      public static int keyword = 2131886623;

      public static int keyword_hint = 2131886624;

      public static int kkKZ = 2131886625;

      public static int kmKH = 2131886626;

      public static int knIN = 2131886627;

      public static int koKO = 2131886628;

      public static int koKR = 2131886629;

      /**
       * The lang_ family separates its parts with underscores (lang_ar_AE), while the r_ family joins
       * them (r_arAE). Code that builds a field or resource name from parts, for example for
       * Resources.getIdentifier, must follow each family's own spelling or it will get 0 back.
       */
      public static int lang_af_ZA = 2131886630;

      public static int lang_am_ET = 2131886631;

      public static int lang_ar_AE = 2131886632;

      public static int lang_ar_BH = 2131886633;

      public static int lang_ar_DZ = 2131886634;

      public static int lang_ar_EG = 2131886635;

      public static int lang_ar_IL = 2131886636;

      public static int lang_ar_IQ = 2131886637;

      public static int lang_ar_JO = 2131886638;

      public static int lang_ar_KW = 2131886639;

      public static int lang_ar_LB = 2131886640;

      public static int lang_ar_MA = 2131886641;

      public static int lang_ar_OM = 2131886642;

      public static int lang_ar_PS = 2131886643;

      public static int lang_ar_QA = 2131886644;

      public static int lang_ar_SA = 2131886645;

      public static int lang_ar_TN = 2131886646;

      public static int lang_az_AZ = 2131886647;

      public static int lang_bg_BG = 2131886648;

      public static int lang_bn_BD = 2131886649;

      public static int lang_bn_IN = 2131886650;

      public static int lang_ca_ES = 2131886651;

      public static int lang_cs_CZ = 2131886652;

      public static int lang_da_DK = 2131886653;

      public static int lang_de_DE = 2131886654;

      public static int lang_el_GR = 2131886655;

      public static int lang_en_AU = 2131886656;

      public static int lang_en_CA = 2131886657;

      public static int lang_en_GB = 2131886658;

      public static int lang_en_GH = 2131886659;

      public static int lang_en_IE = 2131886660;

      public static int lang_en_IN = 2131886661;

      public static int lang_en_KE = 2131886662;

      public static int lang_en_NG = 2131886663;

      public static int lang_en_NZ = 2131886664;

      public static int lang_en_PH = 2131886665;

      public static int lang_en_SG = 2131886666;

      public static int lang_en_TZ = 2131886667;

      public static int lang_en_US = 2131886668;

      public static int lang_en_ZA = 2131886669;

      public static int lang_es_AR = 2131886670;

      public static int lang_es_BO = 2131886671;

      public static int lang_es_CL = 2131886672;

      public static int lang_es_CO = 2131886673;

      public static int lang_es_CR = 2131886674;

      public static int lang_es_DO = 2131886675;

      public static int lang_es_EC = 2131886676;

      public static int lang_es_ES = 2131886677;

      public static int lang_es_GT = 2131886678;

      public static int lang_es_HN = 2131886679;

      public static int lang_es_MX = 2131886680;

      public static int lang_es_NI = 2131886681;

      public static int lang_es_PA = 2131886682;

      public static int lang_es_PE = 2131886683;

      public static int lang_es_PR = 2131886684;

      public static int lang_es_PY = 2131886685;

      public static int lang_es_SV = 2131886686;

      public static int lang_es_US = 2131886687;

      public static int lang_es_UY = 2131886688;

      public static int lang_es_VE = 2131886689;

      public static int lang_eu_ES = 2131886690;

      public static int lang_fa_IR = 2131886691;

      public static int lang_fi_FI = 2131886692;

      public static int lang_fil_PH = 2131886693;

      public static int lang_fr_CA = 2131886694;

      public static int lang_fr_FR = 2131886695;

      public static int lang_gl_ES = 2131886696;

      public static int lang_gu_IN = 2131886697;

      public static int lang_he_IL = 2131886698;

      public static int lang_hi_IN = 2131886699;

      public static int lang_hr_HR = 2131886700;

      public static int lang_hu_HU = 2131886701;

      public static int lang_hy_AM = 2131886702;

      public static int lang_id_ID = 2131886703;

      public static int lang_is_IS = 2131886704;

      public static int lang_it_IT = 2131886705;

      public static int lang_ja_JP = 2131886706;

      public static int lang_jv_ID = 2131886707;

      public static int lang_ka_GE = 2131886708;

      public static int lang_km_KH = 2131886709;

      public static int lang_kn_IN = 2131886710;

      public static int lang_ko_KR = 2131886711;

      public static int lang_lo_LA = 2131886712;

      public static int lang_lt_LT = 2131886713;

      public static int lang_lv_LV = 2131886714;

      public static int lang_ml_IN = 2131886715;

      public static int lang_mr_IN = 2131886716;

      public static int lang_ms_MY = 2131886717;

      public static int lang_nb_NO = 2131886718;

      public static int lang_ne_NP = 2131886719;

      public static int lang_nl_NL = 2131886720;

      public static int lang_pl_PL = 2131886721;

      public static int lang_pt_BR = 2131886722;

      public static int lang_pt_PT = 2131886723;

      public static int lang_ro_RO = 2131886724;

      public static int lang_ru_RU = 2131886725;

      public static int lang_si_LK = 2131886726;

      public static int lang_sk_SK = 2131886727;

      public static int lang_sl_SI = 2131886728;

      public static int lang_sr_RS = 2131886729;

      public static int lang_su_ID = 2131886730;

      public static int lang_sv_SE = 2131886731;

      public static int lang_sw_KE = 2131886732;

      public static int lang_sw_TZ = 2131886733;

      public static int lang_ta_IN = 2131886734;

      public static int lang_ta_LK = 2131886735;

      public static int lang_ta_MY = 2131886736;

      public static int lang_ta_SG = 2131886737;

      public static int lang_te_IN = 2131886738;

      public static int lang_th_TH = 2131886739;

      public static int lang_tr_TR = 2131886740;

      public static int lang_uk_UA = 2131886741;

      public static int lang_ur_IN = 2131886742;

      public static int lang_ur_PK = 2131886743;

      public static int lang_vi_VN = 2131886744;

      public static int lang_yue_Hant_HK = 2131886745;

      public static int lang_zh = 2131886746;

      public static int lang_zh_HK = 2131886747;

      public static int lang_zh_TW = 2131886748;

      public static int lang_zu_ZA = 2131886749;

      public static int language = 2131886750;

      public static int language_input = 2131886751;

      public static int list_is_for = 2131886752;

      public static int listener = 2131886753;

      public static int listenerDes = 2131886754;

      public static int loLA = 2131886755;

      public static int load_end = 2131886756;

      public static int load_failed = 2131886757;

      public static int loading = 2131886758;

      public static int location = 2131886759;

      public static int locationInput = 2131886760;

      public static int locationRegister = 2131886761;

      public static int location_message = 2131886762;

      public static int location_prefix = 2131886763;

      public static int location_recv = 2131886764;

      public static int login = 2131886765;

      public static int login_email = 2131886766;

      public static int login_failure_failed = 2131886767;

      public static int logout = 2131886768;

      public static int logout_hint = 2131886769;

      public static int lookDetail = 2131886770;

      public static int ltLT = 2131886771;

      public static int luo = 2131886772;

      public static int lvLV = 2131886773;

      public static int mailboxRegistration = 2131886774;

      public static int mainProducts = 2131886775;

      public static int mainProductsInput = 2131886776;

      public static int makeFriend = 2131886777;

      public static int malay = 2131886778;

      public static int man = 2131886779;

      public static int managementModel = 2131886780;

      public static int managementModelInput = 2131886781;

      public static int me = 2131886802;

      public static int meet_manager = 2131886803;

      public static int message = 2131886804;

      public static int mkMK = 2131886805;

      public static int mlIN = 2131886806;

      public static int mnMN = 2131886807;

      public static int mobileNumberRegistration = 2131886808;

      public static int more = 2131886809;

      public static int move_out_backlist = 2131886810;

      public static int move_up_to_cancel = 2131886811;

      public static int mrIN = 2131886812;

      public static int msMY = 2131886813;

      public static int msg = 2131886814;

      public static int mtMT = 2131886815;

      public static int mute = 2131886851;

      public static int myDynamicState = 2131886852;

      public static int myMM = 2131886853;

      public static int myServices = 2131886854;

      public static int myVisitors = 2131886855;

      public static int myWallet = 2131886856;

      public static int my_id = 2131886857;

      public static int my_qr = 2131886858;

      public static int name = 2131886859;

      public static int nationality = 2131886860;

      public static int nationalityError = 2131886861;

      public static int nationality_input = 2131886862;

      public static int nationality_simple = 2131886863;

      public static int neNP = 2131886866;

      public static int near_100km = 2131886867;

      public static int near_10km = 2131886868;

      public static int near_people = 2131886869;

      public static int nearbyAppointment = 2131886870;

      public static int network_anomalies = 2131886871;

      public static int network_isnot_available = 2131886872;

      public static int network_unavailable = 2131886873;

      public static int newchat = 2131886874;

      public static int newnotify = 2131886875;

      public static int nickname = 2131886876;

      public static int nickname_description = 2131886877;

      public static int nlBE = 2131886878;

      public static int nlNL = 2131886879;

      public static int noNO = 2131886880;

      public static int no_more_messages = 2131886881;

      public static int norNOR = 2131886882;

      public static int not_add_myself = 2131886883;

      public static int not_connect_to_server = 2131886884;

      public static int not_delete_myself = 2131886885;

      public static int not_download = 2131886886;

      public static int not_recorded = 2131886887;

      public static int notify = 2131886888;

      public static int now_refresh_list = 2131886889;

      /**
       * offline_ and offline_downloading_ fields share suffixes with each other and with the plain,
       * lang_ and r_ families (offline_arSA, offline_downloading_arSA, arSA). Each is still its own
       * resource with its own ID.
       */
      public static int offline_arSA = 2131886890;

      public static int offline_deDE = 2131886891;

      public static int offline_downloading_arSA = 2131886892;

      public static int offline_downloading_deDE = 2131886893;

      public static int offline_downloading_enUS = 2131886894;

      public static int offline_downloading_esES = 2131886895;

      public static int offline_downloading_frFR = 2131886896;

      public static int offline_downloading_jaJP = 2131886897;

      public static int offline_downloading_koKR = 2131886898;

      public static int offline_downloading_ruRU = 2131886899;

      public static int offline_downloading_thTH = 2131886900;

      public static int offline_downloading_viVN = 2131886901;

      public static int offline_downloading_zh = 2131886902;

      public static int offline_enUS = 2131886903;

      public static int offline_esES = 2131886904;

      public static int offline_frFR = 2131886905;

      public static int offline_jaJP = 2131886906;

      public static int offline_koKR = 2131886907;

      public static int offline_ruRU = 2131886908;

      public static int offline_thTH = 2131886909;

      public static int offline_viVN = 2131886910;

      public static int offline_zh = 2131886911;

      public static int ok = 2131886912;

      public static int paGuruIN = 2131886913;

      public static int packUp = 2131886914;

      public static int pair_bluetooth = 2131886915;

      public static int password = 2131886916;

      public static int people_home = 2131886922;

      public static int people_who_are_interested_in = 2131886923;

      public static int perfectCompanyInformationHint = 2131886924;

      public static int perfectInformationHint = 2131886925;

      public static int permission_denied_forever_message = 2131886926;

      public static int permission_rationale_message = 2131886927;

      public static int personal_information = 2131886928;

      public static int phoneNum = 2131886929;

      public static int photoattestation = 2131886930;

      public static int picture = 2131886931;

      public static int plPL = 2131886932;

      public static int place = 2131886933;

      public static int pleaseBrieflyIntroduceYourCompany = 2131886934;

      public static int pleaseChooseCountry = 2131886935;

      public static int pleaseComplete = 2131886936;

      public static int pleaseEnterYourUsername = 2131886937;

      public static int pleaseFillIn = 2131886938;

      public static int pleaseInputCompany = 2131886939;

      public static int pleaseInputCompanyEnName = 2131886940;

      public static int pleaseInputEmail = 2131886941;

      public static int pleaseInputEnName = 2131886942;

      public static int pleaseInputName = 2131886943;

      public static int pleaseInputassword = 2131886944;

      public static int pleaseIntroduceTheMainProductsOfYourCompany = 2131886945;

      public static int pleasePostChoose = 2131886946;

      public static int pleaseReSelect = 2131886947;

      public static int pleaseSelfIntroduction = 2131886948;

      public static int pleaseSetUpYourHead = 2131886949;

      public static int pleaseUploadBusinessLicensePhotos = 2131886950;

      public static int pleaseUploadOtherCertifications = 2131886951;

      public static int pleaseUploadPhoto = 2131886952;

      public static int pleaseUploadVideo = 2131886953;

      public static int please_check = 2131886954;

      public static int please_set_the_current = 2131886955;

      public static int position = 2131886956;

      public static int post = 2131886957;

      public static int postChoose = 2131886958;

      public static int prompt = 2131886959;

      public static int psAF = 2131886960;

      /**
       * The step from psAF (2131886960) to ptBR (2131887037) is 77. This is another place where
       * neighbouring fields are not one apart, so position in this list says nothing exact about the
       * numeric distance between two IDs.
       */
      public static int ptBR = 2131887037;

      public static int ptPT = 2131887038;

      public static int pty = 2131887039;

      public static int pty_brazilian = 2131887040;

      public static int pullBlackList = 2131887041;

      public static int push_nick = 2131887042;

      public static int pwdHint = 2131887043;

      public static int quiting_the_chat_room = 2131887044;

      /**
       * The r_ family starts here and runs in the same name order. Its IDs climb one at a time from
       * 2131887045 to r_zuZA at 2131887188, which is 143 entries. That run is contiguous, but nothing
       * in the type makes it so, and it is still no basis for offset arithmetic.
       */
      public static int r_afZA = 2131887045;

      public static int r_amET = 2131887046;

      public static int r_arAE = 2131887047;

      public static int r_arBH = 2131887048;

      public static int r_arDZ = 2131887049;

      public static int r_arEG = 2131887050;

      public static int r_arIL = 2131887051;

      public static int r_arIQ = 2131887052;

      public static int r_arJO = 2131887053;

      public static int r_arKW = 2131887054;

      public static int r_arLB = 2131887055;

      public static int r_arLY = 2131887056;

      public static int r_arMA = 2131887057;

      public static int r_arOM = 2131887058;

      public static int r_arPS = 2131887059;

      public static int r_arQA = 2131887060;

      public static int r_arSA = 2131887061;

      public static int r_arSY = 2131887062;

      public static int r_arTN = 2131887063;

      public static int r_arYE = 2131887064;

      public static int r_azAZ = 2131887065;

      public static int r_bgBG = 2131887066;

      public static int r_bnBD = 2131887067;

      public static int r_bnIN = 2131887068;

      public static int r_bsBA = 2131887069;

      public static int r_caES = 2131887070;

      public static int r_csCZ = 2131887071;

      public static int r_daDK = 2131887072;

      public static int r_deAT = 2131887073;

      public static int r_deCH = 2131887074;

      public static int r_deDE = 2131887075;

      public static int r_elGR = 2131887076;

      public static int r_enAU = 2131887077;

      public static int r_enCA = 2131887078;

      public static int r_enGB = 2131887079;

      public static int r_enGH = 2131887080;

      public static int r_enHK = 2131887081;

      public static int r_enIE = 2131887082;

      public static int r_enIN = 2131887083;

      public static int r_enKE = 2131887084;

      public static int r_enNG = 2131887085;

      public static int r_enNZ = 2131887086;

      public static int r_enPH = 2131887087;

      public static int r_enPK = 2131887088;

      public static int r_enSG = 2131887089;

      public static int r_enTZ = 2131887090;

      public static int r_enUS = 2131887091;

      public static int r_enZA = 2131887092;

      public static int r_esAR = 2131887093;

      public static int r_esBO = 2131887094;

      public static int r_esCL = 2131887095;

      public static int r_esCO = 2131887096;

      public static int r_esCR = 2131887097;

      public static int r_esCU = 2131887098;

      public static int r_esDO = 2131887099;

      public static int r_esEC = 2131887100;

      public static int r_esES = 2131887101;

      public static int r_esGQ = 2131887102;

      public static int r_esGT = 2131887103;

      public static int r_esHN = 2131887104;

      public static int r_esMX = 2131887105;

      public static int r_esNI = 2131887106;

      public static int r_esPA = 2131887107;

      public static int r_esPE = 2131887108;

      public static int r_esPR = 2131887109;

      public static int r_esPY = 2131887110;

      public static int r_esSV = 2131887111;

      public static int r_esUS = 2131887112;

      public static int r_esUY = 2131887113;

      public static int r_esVE = 2131887114;

      public static int r_etEE = 2131887115;

      public static int r_euES = 2131887116;

      public static int r_faIR = 2131887117;

      public static int r_fiFI = 2131887118;

      public static int r_filPH = 2131887119;

      public static int r_frBE = 2131887120;

      public static int r_frCA = 2131887121;

      public static int r_frCH = 2131887122;

      public static int r_frFR = 2131887123;

      public static int r_gaIE = 2131887124;

      public static int r_glES = 2131887125;

      public static int r_guIN = 2131887126;

      public static int r_hiIN = 2131887127;

      public static int r_hrHR = 2131887128;

      public static int r_huHU = 2131887129;

      public static int r_hyAM = 2131887130;

      public static int r_idID = 2131887131;

      public static int r_isIS = 2131887132;

      public static int r_itCH = 2131887133;

      public static int r_itIT = 2131887134;

      public static int r_iwIL = 2131887135;

      public static int r_jaJP = 2131887136;

      public static int r_jvID = 2131887137;

      public static int r_kaGE = 2131887138;

      public static int r_kkKZ = 2131887139;

      public static int r_kmKH = 2131887140;

      public static int r_knIN = 2131887141;

      public static int r_koKR = 2131887142;

      public static int r_loLA = 2131887143;

      public static int r_ltLT = 2131887144;

      public static int r_lvLV = 2131887145;

      public static int r_mkMK = 2131887146;

      public static int r_mlIN = 2131887147;

      public static int r_mnMN = 2131887148;

      public static int r_mrIN = 2131887149;

      public static int r_msMY = 2131887150;

      public static int r_mtMT = 2131887151;

      public static int r_myMM = 2131887152;

      public static int r_neNP = 2131887153;

      public static int r_nlBE = 2131887154;

      public static int r_nlNL = 2131887155;

      public static int r_noNO = 2131887156;

      public static int r_paGuruIN = 2131887157;

      public static int r_plPL = 2131887158;

      public static int r_psAF = 2131887159;

      public static int r_ptBR = 2131887160;

      public static int r_ptPT = 2131887161;

      public static int r_roRO = 2131887162;

      public static int r_ruRU = 2131887163;

      public static int r_siLK = 2131887164;

      public static int r_skSK = 2131887165;

      public static int r_slSI = 2131887166;

      public static int r_sqAL = 2131887167;

      public static int r_srRS = 2131887168;

      public static int r_suID = 2131887169;

      public static int r_svSE = 2131887170;

      public static int r_swKE = 2131887171;

      public static int r_swTZ = 2131887172;

      public static int r_taIN = 2131887173;

      public static int r_taLK = 2131887174;

      public static int r_taMY = 2131887175;

      public static int r_taSG = 2131887176;

      public static int r_teIN = 2131887177;

      public static int r_thTH = 2131887178;

      public static int r_trTR = 2131887179;

      public static int r_ukUA = 2131887180;

      public static int r_urIN = 2131887181;

      public static int r_urPK = 2131887182;

      public static int r_uzUZ = 2131887183;

      public static int r_viVN = 2131887184;

      public static int r_yueHantHK = 2131887185;

      public static int r_zh = 2131887186;

      public static int r_zhTW = 2131887187;

      public static int r_zuZA = 2131887188;

      public static int reVerificationHint = 2131887189;

      public static int receive_the_passthrough = 2131887190;

      public static int recoding_fail = 2131887191;

      public static int record_timeout_hint = 2131887192;

      public static int recorded_submitted = 2131887193;

      public static int recording_video = 2131887194;

      public static int recording_voice = 2131887195;

      public static int refreshing_group_list = 2131887196;

      public static int register = 2131887197;

      public static int registerNext = 2131887198;

      public static int register_email = 2131887199;

      public static int register_numInput = 2131887200;

      public static int register_phone = 2131887201;

      public static int register_phone_captcha_login = 2131887202;

      public static int register_phone_captcha_login_todo = 2131887203;

      public static int register_phone_captcha_sent = 2131887204;

      public static int register_phone_confirm = 2131887205;

      public static int register_phone_default_country = 2131887206;

      public static int register_phone_email_recover = 2131887207;

      public static int register_phone_forget_password_content = 2131887208;

      public static int register_phone_forget_password_title = 2131887209;

      public static int register_phone_get_captcha = 2131887210;

      public static int register_phone_hint_captcha = 2131887211;

      public static int register_phone_hint_captcha_short = 2131887212;

      public static int register_phone_hint_confirm_password = 2131887213;

      public static int register_phone_hint_password = 2131887214;

      public static int register_phone_hint_phone = 2131887215;

      public static int register_phone_hint_phone_or_email = 2131887216;

      public static int register_phone_hint_phone_short = 2131887217;

      public static int register_phone_hint_reset_password = 2131887218;

      public static int register_phone_login = 2131887219;

      public static int register_phone_password_login = 2131887220;

      public static int register_phone_password_min_length = 2131887221;

      public static int register_phone_password_not_match = 2131887222;

      public static int register_phone_phone_invalid = 2131887223;

      public static int register_phone_phone_recover = 2131887224;

      public static int register_phone_please_input_captcha = 2131887225;

      public static int register_phone_please_input_captcha_login = 2131887226;

      public static int register_phone_please_input_confirm_password = 2131887227;

      public static int register_phone_please_input_new_password = 2131887228;

      public static int register_phone_please_input_password = 2131887229;

      public static int register_phone_please_input_password_login = 2131887230;

      public static int register_phone_please_input_phone = 2131887231;

      public static int register_phone_please_input_phone_or_email = 2131887232;

      public static int register_phone_register = 2131887233;

      public static int register_phone_reset_success = 2131887234;

      public static int register_phone_search_hint = 2131887235;

      public static int register_phone_wait_for_retry = 2131887236;

      public static int register_type = 2131887237;

      public static int registrationNumber = 2131887238;

      public static int relay_call = 2131887239;

      public static int release = 2131887240;

      public static int release_to_cancel = 2131887241;

      public static int removeAttention = 2131887242;

      public static int remove_group_of = 2131887243;

      public static int report = 2131887244;

      public static int requestVip = 2131887245;

      public static int resend = 2131887246;

      public static int roRO = 2131887247;

      public static int robot_chat = 2131887248;

      public static int ruRU = 2131887249;

      /**
       * ruRU (2131887249) and ruRu (2131887250) differ only in case, like enUS and enUs. They are
       * separate resources.
       */
      public static int ruRu = 2131887250;

      public static int rui = 2131887251;

      public static int save = 2131887252;

      public static int save_new_nickname = 2131887253;

      public static int say_your_idea = 2131887254;

      public static int scan = 2131887255;

      public static int scanQRcode = 2131887256;

      public static int screening = 2131887257;

      public static int sd_card_does_not_exist = 2131887258;

      public static int search = 2131887259;

      public static int searchCountry = 2131887260;

      public static int search_friend = 2131887261;

      public static int search_header = 2131887262;

      public static int search_id = 2131887263;

      public static int search_new = 2131887265;

      public static int search_pubic_group = 2131887266;

      public static int searching = 2131887267;

      public static int see_chinese = 2131887268;

      public static int see_foreigners = 2131887269;

      public static int seemore = 2131887270;

      public static int selectEnterpriseType = 2131887271;

      public static int selectShare = 2131887272;

      public static int select_contacts = 2131887273;

      public static int select_friend_language = 2131887274;

      public static int select_language_text = 2131887275;

      public static int select_language_voice = 2131887276;

      public static int select_sys_language = 2131887277;

      public static int select_translate_language = 2131887278;

      public static int selfIntroduction = 2131887279;

      public static int sendAuthentication = 2131887280;

      public static int sendComment = 2131887281;

      public static int send_fail = 2131887282;

      public static int send_failure_please = 2131887283;

      public static int send_successful = 2131887284;

      public static int send_the_request_is = 2131887285;

      public static int serverMsg = 2131887286;

      public static int service = 2131887287;

      public static int serviceDes = 2131887288;

      public static int serviceta = 2131887289;

      public static int session = 2131887290;

      public static int set = 2131887291;

      public static int setting = 2131887292;

      public static int setting_nickname = 2131887293;

      public static int sex = 2131887294;

      public static int shake = 2131887295;

      public static int shapeBusinessCard = 2131887296;

      public static int share = 2131887297;

      public static int shareToChinese = 2131887298;

      public static int shareToEnglish = 2131887299;

      public static int shareToFriend = 2131887300;

      public static int shielding = 2131887301;

      public static int shielding_sel = 2131887302;

      public static int siLK = 2131887303;

      public static int skSK = 2131887304;

      public static int slSI = 2131887305;

      public static int slkSVK = 2131887306;

      public static int slw = 2131887307;

      public static int smssdk_network_error = 2131887308;

      /**
       * spSP and spSP_latin are separate fields. A name that extends another name with a suffix is a
       * different resource, not a variant that a lookup falls back to.
       */
      public static int spSP = 2131887309;

      public static int spSP_latin = 2131887310;

      public static int sqAL = 2131887311;

      public static int srRS = 2131887312;

      public static int startTranslate = 2131887313;

      public static int str_Search = 2131887315;

      public static int str_abount_us_contact_us = 2131887316;

      public static int str_abount_us_email = 2131887317;

      public static int str_abount_us_version_code = 2131887318;

      public static int str_businessman = 2131887319;

      public static int str_exit_email_verify_code_dialog_content = 2131887320;

      public static int str_exit_phone_verify_code_dialog_content = 2131887321;

      public static int str_exit_verify_code_dialog_left = 2131887322;

      public static int str_exit_verify_code_dialog_right = 2131887323;

      public static int str_exit_verify_code_dialog_title = 2131887324;

      public static int str_login_input_empty_dialog_content = 2131887325;

      public static int str_login_input_empty_dialog_ok = 2131887326;

      public static int str_login_input_empty_dialog_title = 2131887327;

      public static int suID = 2131887328;

      public static int sure_to_empty_this = 2131887329;

      public static int svSE = 2131887330;

      public static int swKE = 2131887331;

      public static int swTZ = 2131887332;

      public static int sysMessage = 2131887333;

      public static int taCountryLang = 2131887334;

      public static int taIN = 2131887335;

      public static int taLK = 2131887336;

      public static int taMY = 2131887337;

      public static int taSG = 2131887338;

      public static int tadynamic = 2131887339;

      public static int tapTips = 2131887340;

      public static int tapToInput = 2131887341;

      public static int teIN = 2131887342;

      public static int temporary_does_not = 2131887343;

      public static int textMode = 2131887344;

      public static int textTrans = 2131887345;

      public static int text_The_recording_file_does_not_exist = 2131887346;

      public static int text_about_us = 2131887347;

      public static int text_about_us_company_website = 2131887348;

      public static int text_account_already_dialog_emial_content = 2131887349;

      public static int text_account_already_dialog_emial_left = 2131887350;

      public static int text_account_already_dialog_emial_right = 2131887351;

      public static int text_account_already_dialog_phone_content = 2131887352;

      public static int text_account_already_dialog_title = 2131887353;

      public static int text_account_not_registered = 2131887354;

      public static int text_ack_msg = 2131887355;

      public static int text_again_watch_privacy = 2131887356;

      public static int text_agree_pay_treaty = 2131887357;

      public static int text_ai_chat_click_hint = 2131887358;

      public static int text_ai_chat_click_send_hint = 2131887359;

      public static int text_ai_chat_desc = 2131887360;

      public static int text_ai_chat_desc_one = 2131887361;

      public static int text_ai_chat_desc_three = 2131887362;

      public static int text_ai_chat_desc_two = 2131887363;

      public static int text_ai_chat_error = 2131887364;

      public static int text_ai_chat_free = 2131887365;

      public static int text_ai_chat_free_run_out_hint = 2131887366;

      public static int text_ai_chat_not_play = 2131887367;

      public static int text_ai_chat_privilege = 2131887368;

      public static int text_ai_chat_privilege_four = 2131887369;

      public static int text_ai_chat_privilege_one = 2131887370;

      public static int text_ai_chat_privilege_three = 2131887371;

      public static int text_ai_chat_privilege_two = 2131887372;

      public static int text_ai_chat_redeem_desc = 2131887373;

      public static int text_ai_chat_redeem_run_out_hint = 2131887374;

      public static int text_ai_chat_redeem_title = 2131887375;

      public static int text_ai_chat_remaining_duration = 2131887376;

      public static int text_ai_chat_report = 2131887377;

      public static int text_ai_chat_report_content_hint = 2131887378;

      public static int text_ai_chat_report_successfully = 2131887379;

      public static int text_ai_chat_times = 2131887380;

      public static int text_ai_chat_warn = 2131887381;

      public static int text_all_function_video_translation = 2131887382;

      public static int text_app_update_immediately = 2131887383;

      public static int text_app_update_later = 2131887384;

      public static int text_app_update_title = 2131887385;

      public static int text_asring_cannot_switch_languages = 2131887386;

      public static int text_attach_picture = 2131887387;

      public static int text_authority_location = 2131887388;

      public static int text_authority_location_reason = 2131887389;

      public static int text_authority_open_all = 2131887390;

      public static int text_authority_phone_status = 2131887391;

      public static int text_authority_phone_status_reason = 2131887392;

      public static int text_authority_save_audio = 2131887393;

      public static int text_authority_save_audio_reason = 2131887394;

      public static int text_authorized_glasses_title_one = 2131887395;

      public static int text_authorized_glasses_title_two = 2131887396;

      public static int text_authorized_headphones_title_one = 2131887397;

      public static int text_authorized_headphones_title_two = 2131887398;

      public static int text_automatic_language_recognition_not_supported = 2131887399;

      public static int text_bluetooth_connect_go_setting = 2131887400;

      public static int text_bluetooth_connect_no_open = 2131887401;

      public static int text_bluetooth_connect_not_connect = 2131887402;

      public static int text_bluetooth_connect_setting_connect = 2131887403;

      public static int text_bluetooth_connect_title = 2131887404;

      public static int text_bluetooth_connecting = 2131887405;

      public static int text_bluetooth_device_unavailable = 2131887406;

      public static int text_cancellation_of_account = 2131887407;

      public static int text_cancellation_of_account_content = 2131887408;

      public static int text_cancellation_of_account_success = 2131887409;

      public static int text_change_avatar = 2131887410;

      public static int text_change_name = 2131887411;

      public static int text_change_password_one = 2131887412;

      public static int text_change_password_two = 2131887413;

      public static int text_chat = 2131887414;

      public static int text_choose_payment_method = 2131887415;

      public static int text_clear_ai_chat_dialog_content = 2131887416;

      public static int text_clear_ai_chat_history = 2131887417;

      public static int text_clear_translate = 2131887418;

      public static int text_clear_translate_dialog_content = 2131887419;

      public static int text_clear_translate_title = 2131887420;

      public static int text_click_to_load_more = 2131887421;

      public static int text_cloud_help = 2131887422;

      public static int text_cloud_space = 2131887423;

      public static int text_cloud_storage_space = 2131887424;

      public static int text_cloud_uploading = 2131887425;

      public static int text_coin_recharge = 2131887426;

      public static int text_coin_recharge_desc = 2131887427;

      public static int text_coin_recharge_desc_one = 2131887428;

      public static int text_coin_recharge_desc_three = 2131887429;

      public static int text_coin_recharge_desc_two = 2131887430;

      public static int text_collected_personal_info_list = 2131887431;

      public static int text_complete_personal_hint = 2131887432;

      public static int text_confirm_cancel_registration = 2131887433;

      public static int text_confirm_del = 2131887434;

      public static int text_confirm_exit_edit = 2131887435;

      public static int text_confirm_payment = 2131887436;

      public static int text_connect_headset_fail = 2131887437;

      public static int text_consume_recharge = 2131887438;

      public static int text_consume_vip = 2131887439;

      public static int text_copy_all = 2131887440;

      public static int text_create_dialog_type_content = 2131887441;

      public static int text_create_dialog_type_email = 2131887442;

      public static int text_create_dialog_type_mobile = 2131887443;

      public static int text_create_dialog_type_title = 2131887444;

      public static int text_create_email_user_dialog_content = 2131887445;

      public static int text_create_email_user_dialog_title = 2131887446;

      public static int text_create_phone_user_agree_treaty_dialog_content = 2131887447;

      public static int text_create_phone_user_dialog_content = 2131887448;

      public static int text_create_phone_user_dialog_ok = 2131887449;

      public static int text_create_phone_user_dialog_title = 2131887450;

      public static int text_create_user_privacy_policy = 2131887451;

      public static int text_create_user_user_agreement = 2131887452;

      public static int text_decode_operation = 2131887453;

      public static int text_deduction_duration_prompt = 2131887454;

      public static int text_delete_record_hint = 2131887455;

      public static int text_delete_simultaneous_interpreting = 2131887456;

      public static int text_delivered_msg = 2131887457;

      public static int text_device = 2131887458;

      public static int text_device_desc = 2131887459;

      public static int text_device_disabled = 2131887460;

      public static int text_device_expiration_date = 2131887461;

      public static int text_device_expiration_date_no = 2131887462;

      public static int text_device_expiration_date_no_recharge = 2131887463;

      public static int text_device_glasses = 2131887464;

      public static int text_device_glasses_online_mode = 2131887465;

      public static int text_device_glasses_online_mode_desc = 2131887466;

      public static int text_device_has_been_activated = 2131887467;

      public static int text_device_mac = 2131887468;

      public static int text_device_offline_pay = 2131887469;

      public static int text_dialog_again_cancel = 2131887470;

      public static int text_dialog_again_stop = 2131887471;

      public static int text_dialog_cancel_transcribing = 2131887472;

      public static int text_dialog_cancel_transcribing_cancel = 2131887473;

      public static int text_dialog_cancel_transcribing_confirm = 2131887474;

      public static int text_dialog_delete_cancel = 2131887475;

      public static int text_dialog_delete_dynamic_content = 2131887476;

      public static int text_dialog_delete_sure = 2131887477;

      public static int text_dialog_hint = 2131887478;

      public static int text_dialog_no = 2131887479;

      public static int text_dialog_ok = 2131887480;

      public static int text_dialog_record_back_left = 2131887481;

      public static int text_dialog_record_back_right = 2131887482;

      public static int text_dialog_share_cancel = 2131887483;

      public static int text_dialog_share_delete = 2131887484;

      public static int text_dialog_share_share = 2131887485;

      public static int text_dialogue_click_hint = 2131887486;

      public static int text_dialogue_empty_hint = 2131887487;

      public static int text_dialogue_long_click_hint = 2131887488;

      public static int text_dialogue_translation = 2131887489;

      public static int text_dialogue_translation_offline = 2131887490;

      public static int text_do_not_agree_privacy = 2131887491;

      public static int text_do_not_agree_privacy_content = 2131887492;

      public static int text_download_success = 2131887493;

      public static int text_duration_of_other_languages = 2131887494;

      public static int text_email_code_hint = 2131887495;

      public static int text_empty = 2131887496;

      public static int text_enter_text_prompt = 2131887497;

      public static int text_exchange_succeeded = 2131887498;

      public static int text_exit_app = 2131887499;

      public static int text_exit_cancel = 2131887500;

      public static int text_exit_content = 2131887501;

      public static int text_exit_sure = 2131887502;

      public static int text_exit_title = 2131887503;

      public static int text_export_text = 2131887504;

      public static int text_export_text_format = 2131887505;

      public static int text_feed_upload_picture_hint = 2131887506;

      public static int text_forget_email_password_title = 2131887507;

      public static int text_forget_password_success = 2131887508;

      public static int text_forget_password_success_btn = 2131887509;

      public static int text_forget_phone_password_title = 2131887510;

      public static int text_forget_resend = 2131887511;

      public static int text_forgot_btn_reset_password = 2131887512;

      public static int text_forgot_dialog_cancel = 2131887513;

      public static int text_forgot_dialog_content = 2131887514;

      public static int text_forgot_dialog_reset = 2131887515;

      public static int text_forgot_dialog_title = 2131887516;

      public static int text_forgot_enter_new_password = 2131887517;

      public static int text_forgot_new_password = 2131887518;

      public static int text_forgot_password = 2131887519;

      public static int text_forgot_password_email = 2131887520;

      public static int text_forgot_reset_password = 2131887521;

      public static int text_forgot_verify_account = 2131887522;

      public static int text_free_gift_duration = 2131887523;

      public static int text_fyb_video_demonstration = 2131887524;

      public static int text_fyb_volume_high = 2131887525;

      public static int text_fyb_volume_key = 2131887526;

      public static int text_fyb_volume_low = 2131887527;

      public static int text_fyb_volume_middle = 2131887528;

      public static int text_fyb_volume_turn = 2131887529;

      public static int text_get_code_success = 2131887530;

      public static int text_glasses_connect_hint = 2131887531;

      public static int text_glasses_guide_one = 2131887532;

      public static int text_glasses_guide_two = 2131887533;

      public static int text_glasses_mode_click_headset = 2131887534;

      public static int text_glasses_offline_mode = 2131887535;

      public static int text_google_in_app_purchase = 2131887536;

      public static int text_google_in_app_purchase_error = 2131887537;

      public static int text_headphone_chat_mode = 2131887538;

      public static int text_headphone_chat_mode_desc = 2131887539;

      public static int text_headphone_chat_mode_hint = 2131887540;

      public static int text_headphone_earth_mode = 2131887541;

      public static int text_headphone_earth_mode_desc = 2131887542;

      public static int text_headphone_offline_mode = 2131887543;

      public static int text_headphone_offline_mode_desc = 2131887544;

      public static int text_headphone_offline_mode_desc_2 = 2131887545;

      public static int text_headphone_output_mode_desc = 2131887546;

      public static int text_headphone_touch_mode_desc = 2131887547;

      public static int text_headphone_transcription_mode_desc = 2131887548;

      public static int text_headphone_vido_mode_desc = 2131887549;

      public static int text_headset_connect_hint = 2131887550;

      public static int text_headset_earth_empty_hint = 2131887551;

      public static int text_headset_earth_not_support = 2131887552;

      public static int text_headset_free_use_hint = 2131887553;

      public static int text_headset_home_top_hint_content = 2131887554;

      public static int text_headset_home_top_hint_title = 2131887555;

      public static int text_headset_mac_look = 2131887556;

      public static int text_headset_mac_look_title = 2131887557;

      public static int text_headset_not_connect_go = 2131887558;

      public static int text_headset_start = 2131887559;

      public static int text_headset_touch_click_hint = 2131887560;

      public static int text_headset_touch_empty_hint = 2131887561;

      public static int text_headset_touch_empty_two_hint = 2131887562;

      public static int text_headset_vip_exchange = 2131887563;

      public static int text_headset_vip_exchange_activation = 2131887564;

      public static int text_headset_vip_exchange_activation_error_four = 2131887565;

      public static int text_headset_vip_exchange_activation_error_one = 2131887566;

      public static int text_headset_vip_exchange_activation_error_three = 2131887567;

      public static int text_headset_vip_exchange_activation_error_two = 2131887568;

      public static int text_headset_vip_exchange_hint = 2131887569;

      public static int text_headset_vip_exchange_input_hint = 2131887570;

      public static int text_headset_vip_exchange_input_notice = 2131887571;

      public static int text_headset_vip_exchange_success = 2131887572;

      public static int text_home = 2131887573;

      public static int text_home_select = 2131887574;

      public static int text_home_select_devices = 2131887575;

      public static int text_home_select_devices_desc_one = 2131887576;

      public static int text_home_select_devices_desc_two = 2131887577;

      public static int text_home_select_platform = 2131887578;

      public static int text_home_select_sure = 2131887579;

      public static int text_instruction = 2131887580;

      public static int text_instructions = 2131887581;

      public static int text_instructions_dialogue_title = 2131887582;

      public static int text_instructions_glasses_title = 2131887583;

      public static int text_instructions_headset_title = 2131887584;

      public static int text_instructions_offline_title = 2131887585;

      public static int text_instructions_record_title = 2131887586;

      public static int text_insufficient_storage = 2131887587;

      public static int text_interpret_start_down_hint = 2131887588;

      public static int text_interpret_start_up_hint = 2131887589;

      public static int text_invitation_code = 2131887590;

      public static int text_load_failed = 2131887591;

      public static int text_loading_please_wait = 2131887592;

      public static int text_login = 2131887593;

      public static int text_login_content_hint = 2131887594;

      public static int text_login_frist_name_length = 2131887595;

      public static int text_login_hint = 2131887596;

      public static int text_login_last_name_length = 2131887597;

      public static int text_login_new_user = 2131887598;

      public static int text_login_password_send_code_content = 2131887599;

      public static int text_login_pwd = 2131887600;

      public static int text_login_register_not_wechat_client = 2131887601;

      public static int text_login_user_agree_treaty_dialog_content = 2131887602;

      public static int text_me = 2131887603;

      public static int text_me_info_account = 2131887604;

      public static int text_me_info_name = 2131887605;

      public static int text_me_info_uid = 2131887606;

      public static int text_menu = 2131887607;

      public static int text_menu_about = 2131887608;

      public static int text_menu_connected = 2131887609;

      public static int text_menu_desc = 2131887610;

      public static int text_menu_feed = 2131887611;

      public static int text_menu_lang = 2131887612;

      public static int text_menu_me = 2131887613;

      public static int text_menu_normal = 2131887614;

      public static int text_menu_not_connected = 2131887615;

      public static int text_menu_offline = 2131887616;

      public static int text_menu_offline_manager = 2131887617;

      public static int text_menu_online = 2131887618;

      public static int text_menu_play = 2131887619;

      public static int text_menu_purchase_history = 2131887620;

      public static int text_menu_setting = 2131887621;

      public static int text_mini_translator_connect_hint = 2131887622;

      public static int text_mini_translator_connected = 2131887623;

      public static int text_my_free_card_item_name = 2131887624;

      public static int text_my_free_card_item_today_surplus = 2131887625;

      public static int text_my_recharge_card = 2131887626;

      public static int text_my_recharge_card_date_already_overdue = 2131887627;

      public static int text_my_recharge_card_date_soon_overdue = 2131887628;

      public static int text_my_time_card = 2131887629;

      public static int text_my_title = 2131887630;

      public static int text_my_transfer_card = 2131887631;

      public static int text_need_login_dialog_content = 2131887632;

      public static int text_need_purchase_dialog_content = 2131887633;

      public static int text_need_purchase_time_dialog_content = 2131887634;

      public static int text_new_offline_update_dialog_hint_content = 2131887635;

      public static int text_new_offline_update_dialog_hint_upgrade = 2131887636;

      public static int text_no_bluetooth_scan_permission = 2131887637;

      public static int text_no_camera_permission = 2131887638;

      public static int text_no_nearby_devices_permission = 2131887639;

      public static int text_no_record_permission = 2131887640;

      public static int text_normal_empty_hint = 2131887641;

      public static int text_normal_empty_mode_hint = 2131887642;

      public static int text_normal_guide_not_show = 2131887643;

      public static int text_normal_guide_one = 2131887644;

      public static int text_normal_guide_two = 2131887645;

      public static int text_normal_record_hint_one = 2131887646;

      public static int text_normal_record_hint_two = 2131887647;

      public static int text_normal_record_select_lang_remember_my_choose = 2131887648;

      public static int text_not_redeem_package = 2131887649;

      public static int text_not_support_tts = 2131887650;

      public static int text_not_transferred = 2131887651;

      public static int text_offline = 2131887652;

      public static int text_offline_desc = 2131887653;

      public static int text_offline_detail_hint_one_content = 2131887654;

      public static int text_offline_detail_hint_one_title = 2131887655;

      public static int text_offline_detail_hint_two_content = 2131887656;

      public static int text_offline_detail_hint_two_title = 2131887657;

      public static int text_offline_detail_use_one_content_one = 2131887658;

      public static int text_offline_detail_use_one_content_three = 2131887659;

      public static int text_offline_detail_use_one_content_two = 2131887660;

      public static int text_offline_detail_use_one_content_two_2 = 2131887661;

      public static int text_offline_detail_use_one_title = 2131887662;

      public static int text_offline_detail_use_two_content = 2131887663;

      public static int text_offline_detail_use_two_content_a = 2131887664;

      public static int text_offline_detail_use_two_content_b = 2131887665;

      public static int text_offline_detail_use_two_content_c = 2131887666;

      public static int text_offline_detail_use_two_content_d = 2131887667;

      public static int text_offline_detail_use_two_content_e = 2131887668;

      public static int text_offline_detail_use_two_title = 2131887669;

      public static int text_offline_download = 2131887670;

      public static int text_offline_download_count_failed = 2131887671;

      public static int text_offline_download_download = 2131887672;

      public static int text_offline_download_downloaded = 2131887673;

      public static int text_offline_download_failed = 2131887674;

      public static int text_offline_download_file_size = 2131887675;

      public static int text_offline_download_go_redeem = 2131887676;

      public static int text_offline_download_page_hint = 2131887677;

      public static int text_offline_download_page_hint_note = 2131887678;

      public static int text_offline_download_success = 2131887679;

      public static int text_offline_downloading = 2131887680;

      public static int text_offline_go_recharge = 2131887681;

      public static int text_offline_gold_coins = 2131887682;

      public static int text_offline_golden_coin_redeem_be_careful = 2131887683;

      public static int text_offline_golden_coin_redeem_care = 2131887684;

      public static int text_offline_golden_coin_redeem_care_know = 2131887685;

      public static int text_offline_golden_coin_redeem_care_one = 2131887686;

      public static int text_offline_golden_coin_redeem_care_three = 2131887687;

      public static int text_offline_golden_coin_redeem_care_two = 2131887688;

      public static int text_offline_golden_coin_redeem_hint = 2131887689;

      public static int text_offline_golden_coin_redeem_please = 2131887690;

      public static int text_offline_guide_four = 2131887691;

      public static int text_offline_guide_hint = 2131887692;

      public static int text_offline_guide_one = 2131887693;

      public static int text_offline_guide_three = 2131887694;

      public static int text_offline_guide_title = 2131887695;

      public static int text_offline_guide_two = 2131887696;

      public static int text_offline_hint_guide_offline_mode = 2131887697;

      public static int text_offline_hint_guide_offline_mode_desc = 2131887698;

      public static int text_offline_hint_guide_one = 2131887699;

      public static int text_offline_hint_guide_online = 2131887700;

      public static int text_offline_hint_guide_online_desc = 2131887701;

      public static int text_offline_immediately_redeem = 2131887702;

      public static int text_offline_less_money_dialog_content = 2131887703;

      public static int text_offline_less_money_dialog_go_recharge = 2131887704;

      public static int text_offline_manager_Recharge = 2131887705;

      public static int text_offline_manager_gold_coin_exchange = 2131887706;

      public static int text_offline_manager_open_mode = 2131887707;

      public static int text_offline_offline_detailed_use_instructions = 2131887708;

      public static int text_offline_offline_detailed_use_instructions_gif = 2131887709;

      public static int text_offline_offline_use_instructions = 2131887710;

      public static int text_offline_open_hint_download = 2131887711;

      public static int text_offline_pin_enter_complete_code = 2131887712;

      public static int text_offline_pin_input_hint = 2131906816;

      public static int text_offline_pin_exchange_exceed = 2131887713;

      public static int text_offline_pin_exchange_fail = 2131887714;

      public static int text_offline_pin_exchange_non_existent = 2131887715;

      public static int text_offline_pin_exchange_redeemed = 2131887716;

      public static int text_offline_pin_exchange_success = 2131887717;

      public static int text_offline_purchase_dialog_content = 2131887718;

      public static int text_offline_purchase_lang_no_select = 2131887719;

      public static int text_offline_recharge_account_balance = 2131887720;

      public static int text_offline_recharge_coin_contact = 2131887721;

      public static int text_offline_recharge_coin_desc = 2131887722;

      public static int text_offline_recharge_coin_desc_five = 2131887723;

      public static int text_offline_recharge_coin_desc_four = 2131887724;

      public static int text_offline_recharge_coin_desc_one = 2131887725;

      public static int text_offline_recharge_coin_desc_three = 2131887726;

      public static int text_offline_recharge_coin_desc_two = 2131887727;

      public static int text_offline_recharge_my_account = 2131887728;

      public static int text_offline_recharge_recharge_now = 2131887729;

      public static int text_offline_recharge_set_meal = 2131887730;

      public static int text_offline_recording_transcription = 2131887731;

      public static int text_offline_recording_transcription_desc = 2131887732;

      public static int text_offline_redeem_confirm = 2131887733;

      public static int text_offline_redeem_confirm_info = 2131887734;

      public static int text_offline_redeem_confirm_real_cash = 2131887735;

      public static int text_offline_redeem_confirm_total = 2131887736;

      public static int text_offline_redeem_download = 2131887737;

      public static int text_offline_redeem_download_fist_redeem = 2131887738;

      public static int text_offline_redeem_download_redeem = 2131887739;

      public static int text_offline_redeem_download_selected = 2131887740;

      public static int text_offline_redeem_title = 2131887741;

      public static int text_offline_remaining_currency = 2131887742;

      public static int text_offline_select_lang = 2131887743;

      public static int text_offline_select_lang_all_lang = 2131887744;

      public static int text_offline_select_lang_current_lang = 2131887745;

      public static int text_offline_si_missing_language_hint = 2131887746;

      public static int text_offline_simultaneous_interpretation = 2131887747;

      public static int text_offline_simultaneous_interpretation_desc = 2131887748;

      public static int text_offline_translation_language_pack = 2131887749;

      public static int text_offline_translation_time = 2131887750;

      public static int text_offline_version_dialog_cancel = 2131887751;

      public static int text_offline_version_dialog_content_one = 2131887752;

      public static int text_offline_version_dialog_content_two = 2131887753;

      public static int text_offline_version_dialog_ok = 2131887754;

      public static int text_online = 2131887755;

      public static int text_online_recording_transcription = 2131887756;

      public static int text_online_recording_transcription_desc = 2131887757;

      public static int text_online_redeem_title = 2131887758;

      public static int text_online_simultaneous_interpretation = 2131887759;

      public static int text_online_simultaneous_interpretation_desc = 2131887760;

      public static int text_online_translation_time = 2131887761;

      public static int text_only_record_start_hint = 2131887762;

      public static int text_p2_empty_hint = 2131887763;

      public static int text_package_not_loaded_successfully = 2131887764;

      public static int text_pay_desc = 2131887765;

      public static int text_pay_desc_title = 2131887766;

      public static int text_payment_alipay = 2131887767;

      public static int text_payment_amount = 2131887768;

      public static int text_payment_card = 2131887769;

      public static int text_payment_paying = 2131887770;

      public static int text_payment_results = 2131887771;

      public static int text_payment_results_fail = 2131887772;

      public static int text_payment_results_success = 2131887773;

      public static int text_payment_wechat = 2131887774;

      public static int text_phone_code_hint = 2131887775;

      public static int text_photo_transalte_desc = 2131887776;

      public static int text_play_guide_one = 2131887777;

      public static int text_play_guide_two = 2131887778;

      public static int text_play_mode_click_headset = 2131887779;

      public static int text_play_mode_click_here_speak = 2131887780;

      public static int text_play_mode_click_or = 2131887781;

      public static int text_please_enter_the_recording_name = 2131887782;
      public static int text_record_no_audio = 0x7f124600;
      public static int text_record_no_offline_model = 0x7f124601;
      public static int text_record_edit_success = 0x7f124602;

      public static int text_please_enter_your_invitation_code = 2131887783;

      public static int text_please_select_language = 2131887784;

      public static int text_please_select_payment_method = 2131887785;

      public static int text_please_speak_near_the_recorder = 2131887786;

      public static int text_position_not_shown = 2131887787;

      public static int text_prompt_never_offline_recharge = 2131887788;

      public static int text_prompt_offline_auth_need_restart = 2131887789;

      public static int text_prompt_offline_recharge = 2131887790;

      public static int text_purchase_agreement = 2131887791;

      public static int text_purchase_already_watch_treaty = 2131887792;

      public static int text_purchase_records = 2131887793;

      public static int text_quit_simultaneous_interpreting = 2131887794;

      public static int text_recharge_details = 2131887795;

      public static int text_recharge_interpretation_right = 2131887796;

      public static int text_recharge_invitation_code_content = 2131887797;

      public static int text_recharge_invitation_code_exchange_failed = 2131887798;

      public static int text_recharge_invitation_code_info_one = 2131887799;

      public static int text_recharge_invitation_code_info_three = 2131887800;

      public static int text_recharge_invitation_code_info_two = 2131887801;

      public static int text_recharge_invitation_code_title = 2131887802;

      public static int text_recharge_now = 2131887803;

      public static int text_recharge_offline_desc = 2131887804;

      public static int text_recharge_offline_desc_five = 2131887805;

      public static int text_recharge_offline_desc_four = 2131887806;

      public static int text_recharge_offline_desc_one = 2131887807;

      public static int text_recharge_offline_desc_three = 2131887808;

      public static int text_recharge_offline_desc_two = 2131887809;

      public static int text_recharge_offline_privilege = 2131887810;

      public static int text_recharge_offline_privilege_four = 2131887811;

      public static int text_recharge_offline_privilege_new_desc = 2131887812;

      public static int text_recharge_offline_privilege_new_one = 2131887813;

      public static int text_recharge_offline_privilege_new_three = 2131887814;

      public static int text_recharge_offline_privilege_new_three_2 = 2131887815;

      public static int text_recharge_offline_privilege_new_two = 2131887816;

      public static int text_recharge_offline_privilege_one = 2131887817;

      public static int text_recharge_offline_privilege_three = 2131887818;

      public static int text_recharge_offline_privilege_two = 2131887819;

      public static int text_recharge_online_desc = 2131887820;

      public static int text_recharge_online_desc_four = 2131887821;

      public static int text_recharge_online_desc_one = 2131887822;

      public static int text_recharge_online_desc_three = 2131887823;

      public static int text_recharge_online_desc_two = 2131887824;

      public static int text_recharge_online_privilege = 2131887825;

      public static int text_recharge_online_privilege_one = 2131887826;

      public static int text_recharge_online_privilege_three = 2131887827;

      public static int text_recharge_online_privilege_two = 2131887828;

      public static int text_recharge_record_number = 2131887829;

      public static int text_recharge_recorder_desc_one = 2131887830;

      public static int text_recharge_recorder_desc_three = 2131887831;

      public static int text_recharge_recorder_desc_two = 2131887832;

      public static int text_recharge_recorder_privilege = 2131887833;

      public static int text_recharge_recorder_privilege_four = 2131887834;

      public static int text_recharge_recorder_privilege_one = 2131887835;

      public static int text_recharge_recorder_privilege_three = 2131887836;

      public static int text_recharge_recorder_privilege_two = 2131887837;

      public static int text_recharge_required = 2131887838;

      public static int text_recharge_required_hint = 2131887839;

      public static int text_record_all_delete = 2131887840;

      public static int text_record_all_delete_dialog_content = 2131887841;

      public static int text_record_all_delete_dialog_left_btn = 2131887842;

      public static int text_record_all_delete_dialog_right_btn = 2131887843;

      public static int text_record_all_edit = 2131887844;

      public static int text_record_all_list_not_transferred = 2131887845;

      public static int text_record_all_list_recording = 2131887846;

      public static int text_record_all_recording = 2131887847;

      public static int text_record_choose_lang_chinese = 2131887848;

      public static int text_record_complete = 2131887849;

      public static int text_record_connecting_device = 2131887850;

      public static int text_record_convert_fail = 2131887851;

      public static int text_record_convert_finish = 2131887852;

      public static int text_record_converting = 2131887853;

      public static int text_record_current_transfering = 2131887854;

      public static int text_record_decode_btn = 2131887855;

      public static int text_record_decode_hint = 2131887856;

      public static int text_record_decoding = 2131887857;

      public static int text_record_device_search = 2131887858;

      public static int text_record_device_search_instructions = 2131887859;

      public static int text_record_device_searching = 2131887860;

      public static int text_record_dialog_decode_content = 2131887861;

      public static int text_record_download_download = 2131887862;

      public static int text_record_download_downloading = 2131887863;

      public static int text_record_download_hint = 2131887864;

      public static int text_record_edit = 2131887865;

      public static int text_record_empty_dialog_content = 2131887866;

      public static int text_record_empty_dialog_title = 2131887867;

      public static int text_record_immediately = 2131887868;

      public static int text_record_info = 2131887869;

      public static int text_record_info_alter_time = 2131887870;

      public static int text_record_info_cancel = 2131887871;

      public static int text_record_info_create_time = 2131887872;

      public static int text_record_info_dialog_exit_confirm = 2131887873;

      public static int text_record_info_duration = 2131887874;

      public static int text_record_info_file_size = 2131887875;

      public static int text_record_info_font_number = 2131887876;

      public static int text_record_info_font_size = 2131887877;

      public static int text_record_info_ok = 2131887878;

      public static int text_record_info_record_address = 2131887879;

      public static int text_record_info_record_delete = 2131887880;

      public static int text_record_info_tip = 2131887881;

      public static int text_record_info_title = 2131887882;

      public static int text_record_manage_conn_no_tips = 2131887883;

      public static int text_record_manage_conn_no_tips_network = 2131887884;

      public static int text_record_mode_time_unit_minute = 2131887885;

      public static int text_record_not_support = 2131887886;

      public static int text_record_only_record = 2131887887;

      public static int text_record_please_choose_language = 2131887888;

      public static int text_record_recording_error = 2131887889;

      public static int text_record_recording_si_hint = 2131887890;

      public static int text_record_recording_transcription = 2131887891;

      public static int text_record_recording_transcription_hint = 2131887892;

      public static int text_record_recycle_dialog_content = 2131887893;

      public static int text_record_recycle_dialog_delete_content = 2131887894;

      public static int text_record_recycle_dialog_delete_title = 2131887895;

      public static int text_record_recycle_dialog_no = 2131887896;

      public static int text_record_recycle_dialog_title = 2131887897;

      public static int text_record_recycle_dialog_ye = 2131887898;

      public static int text_record_save = 2131887899;

      public static int text_record_save_my_cloud_space = 2131887900;

      public static int text_record_search = 2131887901;

      public static int text_record_search_cancel = 2131887902;

      public static int text_record_search_device = 2131887903;

      public static int text_record_search_not_found = 2131887904;

      public static int text_record_search_open = 2131887905;

      public static int text_record_search_open_go_to_set = 2131887906;

      public static int text_record_search_open_go_to_set_dialog_btn = 2131887907;

      public static int text_record_search_open_go_to_set_dialog_btn_open_ble = 2131887908;

      public static int text_record_search_open_go_to_set_dialog_content = 2131887909;

      public static int text_record_search_rediscover = 2131887910;

      public static int text_record_search_rediscover_no_found = 2131887911;

      public static int text_record_search_rediscover_no_found_hint = 2131887912;

      public static int text_record_share_audio = 2131887913;

      public static int text_record_share_emial = 2131887914;

      public static int text_record_share_file = 2131887915;

      public static int text_record_share_text = 2131887916;

      public static int text_record_show_transfering_fail = 2131887917;

      public static int text_record_show_transfering_idle_close = 2131887918;

      public static int text_record_show_transfering_idle_close_continue = 2131887919;

      public static int text_record_show_transfering_idle_close_record = 2131887920;

      public static int text_record_show_transfering_result = 2131887921;

      public static int text_record_start = 2131887922;

      public static int text_record_start_and_recharge = 2131887923;

      public static int text_record_start_and_recharge_content = 2131887924;

      public static int text_record_start_ready = 2131887925;

      public static int text_record_start_transfer = 2131887926;

      public static int text_record_start_transfer_start_success = 2131887927;

      public static int text_record_stop = 2131887928;

      public static int text_record_stop_record = 2131887929;

      public static int text_record_submitting_transcribed_content = 2131887930;

      public static int text_record_transcription_lack_of_time = 2131887931;

      public static int text_record_transfer_btn = 2131887932;

      public static int text_record_transfer_content_copy_success = 2131887933;

      public static int text_record_transfer_dialog_details = 2131887934;

      public static int text_record_transfer_dialog_immediately_recharge = 2131887935;

      public static int text_record_transfer_dialog_total_ok = 2131887936;

      public static int text_record_transfer_dialog_total_recording_time = 2131887937;

      public static int text_record_transfer_dialog_usable_time = 2131887938;

      public static int text_record_transfer_headphone = 2131887939;

      public static int text_record_transfer_receiver = 2131887940;

      public static int text_record_transfer_success_i_know = 2131887941;

      public static int text_record_transfer_volume = 2131887942;

      public static int text_record_type_recording = 2131887943;

      public static int text_record_upload_content = 2131887944;

      public static int text_record_upload_title = 2131887945;

      public static int text_record_user_agreement = 2131887946;

      public static int text_record_user_center_title = 2131887947;

      public static int text_record_user_privacy = 2131887948;

      public static int text_record_user_privacy_agree = 2131887949;

      public static int text_record_user_privacy_agreement_hint = 2131887950;

      public static int text_record_user_privacy_agreement_hint_new = 2131887951;

      public static int text_record_user_privacy_agreement_hint_three_new = 2131887952;

      public static int text_record_user_privacy_agreement_hint_two = 2131887953;

      public static int text_record_user_privacy_agreement_hint_two_new = 2131887954;

      public static int text_record_user_privacy_no_agree = 2131887955;

      public static int text_record_user_privacy_title = 2131887956;

      public static int text_record_wx_pay_not_install = 2131887957;

      public static int text_recorder_redeem_title = 2131887958;

      public static int text_recording = 2131887959;

      public static int text_recording_all_file = 2131887960;

      public static int text_recording_main_hint = 2131887961;

      public static int text_recording_only = 2131887962;

      public static int text_recording_only_desc = 2131887963;

      public static int text_recording_transcription = 2131887964;

      public static int text_recording_transcription_desc_one = 2131887965;

      public static int text_recording_transcription_desc_three = 2131887966;

      public static int text_recording_transcription_desc_two = 2131887967;

      public static int text_recycle_bin = 2131887968;

      public static int text_recycle_bin_empty = 2131887969;

      public static int text_redeem_ai_chat_loading = 2131887970;

      public static int text_redeem_ai_chat_time = 2131887971;

      public static int text_redeem_coin_inadequate_hint_content = 2131887972;

      public static int text_redeem_combo = 2131887973;

      public static int text_redeem_dialogue_desc = 2131887974;

      public static int text_redeem_dialogue_time = 2131887975;

      public static int text_redeem_offline_desc = 2131887976;

      public static int text_redeem_offline_time = 2131887977;

      public static int text_redeem_package_information = 2131887978;

      public static int text_redeem_record_desc = 2131887979;

      public static int text_redeem_record_time = 2131887980;

      public static int text_redeem_remaining_coins = 2131887981;

      public static int text_register = 2131887982;

      public static int text_register_content = 2131887983;

      public static int text_register_create_email = 2131887984;

      public static int text_register_create_password = 2131887985;

      public static int text_register_create_phone = 2131887986;

      public static int text_register_error_email_dialog_btn = 2131887987;

      public static int text_register_error_email_dialog_content = 2131887988;

      public static int text_register_error_email_dialog_title = 2131887989;

      public static int text_register_error_phone_dialog_btn = 2131887990;

      public static int text_register_error_phone_dialog_content = 2131887991;

      public static int text_register_error_phone_dialog_title = 2131887992;

      public static int text_register_exit_dialog_content = 2131887993;

      public static int text_register_exit_dialog_left = 2131887994;

      public static int text_register_exit_dialog_right = 2131887995;

      public static int text_register_exit_dialog_title = 2131887996;

      public static int text_register_help = 2131887997;

      public static int text_register_input_email = 2131887998;

      public static int text_register_input_phone = 2131887999;

      public static int text_register_invitation_code = 2131888000;

      public static int text_register_invitation_code_hint = 2131888001;

      public static int text_register_last_name = 2131888002;

      public static int text_register_new_account = 2131888003;

      public static int text_register_next = 2131888004;

      public static int text_register_select_picture = 2131888005;

      public static int text_register_select_picture_done = 2131888006;

      public static int text_register_set_password = 2131888007;

      public static int text_register_success = 2131888008;

      public static int text_register_success_btn = 2131888009;

      public static int text_register_surname = 2131888010;

      public static int text_register_title = 2131888011;

      public static int text_register_title_phone = 2131888012;

      public static int text_register_verify = 2131888013;

      public static int text_register_your_introduction = 2131888014;

      public static int text_register_your_introduction_input = 2131888015;

      public static int text_register_your_introduction_length = 2131888016;

      public static int text_register_your_language = 2131888017;

      public static int text_register_your_language_input = 2131888018;

      public static int text_register_your_location = 2131888019;

      public static int text_register_your_location_hint = 2131888020;

      public static int text_register_your_location_input = 2131888021;

      public static int text_register_your_name = 2131888022;

      public static int text_register_your_nationality = 2131888023;

      public static int text_register_your_nationality_input = 2131888024;

      public static int text_register_your_picture = 2131888025;

      public static int text_register_your_picture_hint = 2131888026;

      public static int text_register_your_skip = 2131888027;

      public static int text_release_audit_failed = 2131888028;

      public static int text_release_failed = 2131888029;

      public static int text_release_success = 2131888030;

      public static int text_release_under_review = 2131888031;

      public static int text_remaining_transfer_time = 2131888032;

      public static int text_retry = 2131888033;

      public static int text_search_ble_open_location_server_cancel = 2131888034;

      public static int text_search_ble_open_location_server_content = 2131888035;

      public static int text_search_ble_open_location_server_sure = 2131888036;

      public static int text_search_ble_open_location_server_title = 2131888037;

      public static int text_select_instruction_language = 2131888038;

      public static int text_select_lang_title_all_lang = 2131888039;

      public static int text_select_lang_title_common_lang = 2131888040;

      public static int text_select_lang_title_recent_use = 2131888041;

      public static int text_setting_base_setting = 2131888042;

      public static int text_setting_conversation_settings = 2131888043;

      public static int text_setting_font_size = 2131888044;

      public static int text_setting_my_profit = 2131888045;

      public static int text_setting_not_play = 2131888046;

      public static int text_setting_open_guide = 2131888047;

      public static int text_setting_unbind_error = 2131888048;

      public static int text_setting_unbinding = 2131888049;

      public static int text_setting_unbinding_equipment = 2131888050;

      public static int text_setting_unbinding_equipment_content = 2131888051;

      public static int text_setting_vad = 2131888052;

      public static int text_setting_version_update = 2131888053;

      public static int text_setting_volume = 2131888054;

      public static int text_setting_whir = 2131888055;

      public static int text_share_convert_file_name = 2131888056;

      public static int text_share_local_audio_files = 2131888057;

      public static int text_share_not_convert_hint = 2131888058;

      public static int text_share_txt_word_files = 2131888059;

      public static int text_sign_out = 2131888060;

      public static int text_simultaneous_interpretation = 2131888061;

      public static int text_simultaneous_recording = 2131888062;

      public static int text_start_conversion = 2131888063;

      public static int text_start_earth_conversion_hint = 2131888064;

      public static int text_stick_free_use_hint = 2131888065;

      public static int text_still_disagree = 2131888066;

      public static int text_stop_earth_conversion = 2131888067;

      public static int text_switch_offline_mode = 2131888068;

      public static int text_switch_online_mode = 2131888069;

      public static int text_the_current_language_is_not_supported = 2131888070;

      public static int text_there_is_no_more_data = 2131888071;

      public static int text_third_Login = 2131888072;

      public static int text_third_party_sdk_share_list = 2131888073;

      public static int text_time_card_valid_Start_date = 2131888074;

      public static int text_time_card_valid_deadline = 2131888075;

      public static int text_time_length_validity_period_forever = 2131888076;

      public static int text_total_remaining_transfer_time = 2131888077;

      public static int text_total_time = 2131888078;

      public static int text_transfer_deduction_tips_content = 2131888079;

      public static int text_transfer_record = 2131888080;

      public static int text_transfer_record_all = 2131888081;

      public static int text_transfer_record_fail = 2131888082;

      public static int text_transfer_record_finish = 2131888083;

      public static int text_transfer_record_item_number = 2131888084;

      public static int text_transfer_record_item_time_length = 2131888085;

      public static int text_transfer_record_item_title = 2131888086;

      public static int text_transfer_record_running = 2131888087;

      public static int text_translate_headset = 2131888088;

      public static int text_translate_headset_hint = 2131888089;

      public static int text_translate_record_is_empty = 2131888090;

      public static int text_translate_stick = 2131888091;

      public static int text_translate_stick_mini = 2131888092;

      public static int text_translation_platform = 2131888093;

      public static int text_translation_time_maturity = 2131888094;

      public static int text_upload_oss_fail = 2131888095;

      public static int text_upload_oss_lack_of_space = 2131888096;

      public static int text_upload_oss_success = 2131888097;

      public static int text_upload_oss_temporary_storage = 2131888098;

      public static int text_uploading = 2131888099;

      public static int text_usage_records = 2131888100;

      public static int text_use_offline_download_hint_one = 2131888101;

      public static int text_use_offline_download_hint_two = 2131888102;

      public static int text_used_to_save_recording_files = 2131888103;

      public static int text_user_center_watch_detail_card = 2131888104;

      public static int text_user_feedback = 2131888105;

      public static int text_user_feedback_lack_content = 2131888106;

      public static int text_user_feedback_lack_phone = 2131888107;

      public static int text_user_feedback_lack_type = 2131888108;

      public static int text_user_feedback_phone = 2131888109;

      public static int text_user_feedback_question_desc = 2131888110;

      public static int text_user_feedback_question_opinion = 2131888111;

      public static int text_user_feedback_submit = 2131888112;

      public static int text_user_feedback_submit_success = 2131888113;

      public static int text_user_feedback_type = 2131888114;

      public static int text_user_feedback_type_hardware_failure = 2131888115;

      public static int text_user_feedback_type_not_connect_ble = 2131888116;

      public static int text_user_feedback_type_other = 2131888117;

      public static int text_user_feedback_type_speaker_mode = 2131888118;

      public static int text_user_feedback_type_touch_mode = 2131888119;

      public static int text_user_feedback_you_phone = 2131888120;

      public static int text_user_info_save = 2131888121;

      public static int text_user_space_unit_minute = 2131888122;

      public static int text_vad_hint_dialog_content = 2131888123;

      public static int text_vad_hint_dialog_content_one = 2131888124;

      public static int text_vad_hint_dialog_content_two = 2131888125;

      public static int text_vad_hint_dialog_title_one = 2131888126;

      public static int text_vad_hint_dialog_title_two = 2131888127;

      public static int text_valid_until = 2131888128;

      public static int text_verify_error = 2131888129;

      public static int text_verify_timeout = 2131888130;

      public static int text_version_number = 2131888131;

      public static int text_video_call = 2131888132;

      public static int text_video_call_audio = 2131888133;

      public static int text_video_call_call_waiting_reminder = 2131888134;

      public static int text_video_call_call_waiting_reminder_one = 2131888135;

      public static int text_video_call_desc_one = 2131888136;

      public static int text_video_call_desc_three = 2131888137;

      public static int text_video_call_desc_two = 2131888138;

      public static int text_video_call_end = 2131888139;

      public static int text_video_call_invite = 2131888140;

      public static int text_video_call_invite_answer = 2131888141;

      public static int text_video_call_invite_audio_hint = 2131888142;

      public static int text_video_call_invite_hang_up = 2131888143;

      public static int text_video_call_invite_to_join_the_call_url = 2131888144;

      public static int text_video_call_invite_to_join_the_call_url_audio = 2131888145;

      public static int text_video_call_invite_to_join_the_call_url_two = 2131888146;

      public static int text_video_call_invite_video_hint = 2131888147;

      public static int text_video_call_my_lang = 2131888148;

      public static int text_video_call_no_answer = 2131888149;

      public static int text_video_call_no_time_recharge_hint = 2131888150;

      public static int text_video_call_other_lang = 2131888151;

      public static int text_video_call_privilege = 2131888152;

      public static int text_video_call_privilege_desc = 2131888153;

      public static int text_video_call_privilege_one = 2131888154;

      public static int text_video_call_privilege_three = 2131888155;

      public static int text_video_call_privilege_two = 2131888156;

      public static int text_video_call_redeem_desc = 2131888157;

      public static int text_video_call_redeem_title = 2131888158;

      public static int text_video_call_rejected = 2131888159;

      public static int text_video_call_remaining_duration = 2131888160;

      public static int text_video_call_remaining_free_usage_time = 2131888161;

      public static int text_video_call_room_join = 2131888162;

      public static int text_video_call_use_introduce_four = 2131888163;

      public static int text_video_call_use_introduce_hint = 2131888164;

      public static int text_video_call_use_introduce_more = 2131888165;

      public static int text_video_call_use_introduce_one = 2131888166;

      public static int text_video_call_use_introduce_three = 2131888167;

      public static int text_video_call_use_introduce_title = 2131888168;

      public static int text_video_call_use_introduce_two = 2131888169;

      public static int text_video_call_video = 2131888170;

      public static int text_voice_sound_setting_female_voice = 2131888171;

      public static int text_voice_sound_setting_female_voice_notice = 2131888172;

      public static int text_voice_sound_setting_male_voice = 2131888173;

      public static int text_voice_sound_settings = 2131888174;

      public static int text_wait_upload = 2131888175;

      public static int text_watch_privacy = 2131888176;

      public static int text_watch_privacy_again = 2131888177;

      public static int text_word = 2131888178;

      public static int text_written_language = 2131888179;

      public static int text_your_current_privilege_of_ai_recorder = 2131888180;

      public static int text_your_mobile_phone_does_not_support_ble = 2131888181;

      public static int thTH = 2131888182;

      /**
       * thTH (2131888182) and thTh (2131888183) again differ only in case and map to different IDs.
       */
      public static int thTh = 2131888183;

      public static int the_current_chat_room_destroyed = 2131888184;

      public static int the_current_group_destroyed = 2131888185;

      public static int the_current_network = 2131888186;

      public static int tip_meet_details_collection = 2131888187;

      public static int tip_meet_details_collectioned = 2131888188;

      public static int tip_meet_details_sign_up = 2131888189;

      public static int tip_meet_details_sign_up_cancel = 2131888190;

      public static int tip_meet_details_sign_up_ed = 2131888191;

      public static int tip_meet_details_sign_up_ed_tag = 2131888192;

      public static int tip_meet_details_sign_up_over = 2131888193;

      public static int tip_meet_join_btn = 2131888194;

      public static int tip_meet_join_descs = 2131888195;

      public static int tip_meet_join_text_descs = 2131888196;

      public static int tip_meet_publish_input_anonymous = 2131888197;

      public static int tip_meet_publish_input_anonymousnickname = 2131888198;

      public static int tip_meet_publish_input_anonymousnickname_hint = 2131888199;

      public static int tip_meet_publish_input_content = 2131888200;

      public static int tip_meet_publish_input_content_tips = 2131888201;

      public static int tip_meet_publish_input_date = 2131888202;

      public static int tip_meet_publish_input_date_start_hint = 2131888203;

      public static int tip_meet_publish_input_datemode = 2131888204;

      public static int tip_meet_publish_input_datemode_alone = 2131888205;

      public static int tip_meet_publish_input_datemode_many = 2131888206;

      public static int tip_meet_publish_input_datetype = 2131888207;

      public static int tip_meet_publish_input_datetype_hint = 2131888208;

      public static int tip_meet_publish_input_duration = 2131888209;

      public static int tip_meet_publish_input_exhibition_hint = 2131888210;

      public static int tip_meet_publish_input_industry = 2131888211;

      public static int tip_meet_publish_input_industry_hint = 2131888212;

      public static int tip_meet_publish_input_language = 2131888213;

      public static int tip_meet_publish_input_language_hint = 2131888214;

      public static int tip_meet_publish_input_title = 2131888215;

      public static int tip_meet_publish_input_venuedetails = 2131888216;

      public static int tip_meet_publish_input_venuedetails_hint = 2131888217;

      public static int tip_meet_publish_input_venuedetails_tips = 2131888218;

      public static int tip_meet_publish_input_venueregion = 2131888219;

      public static int tip_meet_publish_input_venueregion_hint = 2131888220;

      public static int tip_meet_publish_select_date_hint = 2131888221;

      public static int tip_meet_publish_select_date_start_hint = 2131888222;

      public static int tip_meet_publish_select_duration_hint = 2131888223;

      public static int tip_translator_not_connected = 2131888224;

      public static int title_home_friends = 2131888225;

      public static int title_home_friends_china = 2131888226;

      public static int title_home_friends_circle = 2131888227;

      public static int title_home_friends_circle_dynamic = 2131888228;

      public static int title_home_friends_circle_product_need = 2131888229;

      public static int title_home_friends_circle_product_show = 2131888230;

      public static int title_home_friends_circle_publish_dynamic = 2131888231;

      public static int title_home_friends_circle_publish_product_need = 2131888232;

      public static int title_home_friends_circle_publish_product_show = 2131888233;

      public static int title_home_friends_circle_publish_type = 2131888234;

      public static int title_home_friends_circle_search_all = 2131888235;

      public static int title_home_friends_circle_search_attention = 2131888236;

      public static int title_home_friends_foreign = 2131888237;

      public static int title_home_friends_manage = 2131888238;

      public static int title_home_friends_oac = 2131888239;

      public static int title_home_page = 2131888240;

      public static int title_home_page1 = 2131888241;

      public static int title_meet_details = 2131888242;

      public static int title_meet_details_my_collectioned = 2131888243;

      public static int title_meet_join = 2131888244;

      public static int title_meet_manager_join_all = 2131888245;

      public static int title_meet_manager_join_contact = 2131888246;

      public static int title_meet_manager_join_meeted = 2131888247;

      public static int title_meet_manager_join_no_over = 2131888248;

      public static int title_meet_manager_join_remind = 2131888249;

      public static int title_meet_manager_meet = 2131888250;

      public static int title_meet_manager_meet_accept = 2131888251;

      public static int title_meet_manager_meet_all = 2131888252;

      public static int title_meet_manager_meet_meeted = 2131888253;

      public static int title_meet_manager_meet_meeted_success = 2131888254;

      public static int title_meet_manager_meet_no = 2131888255;

      public static int title_meet_manager_sign_up = 2131888256;

      public static int title_meet_publish_meet = 2131888257;

      public static int title_meet_publish_meet_exhibition_update = 2131888258;

      public static int title_user_profile = 2131888259;

      public static int toast_nick_not_isnull = 2131888260;

      public static int toast_no_support = 2131888261;

      public static int toast_updatenick_fail = 2131888262;

      public static int toast_updatenick_success = 2131888263;

      public static int toast_updatephoto_fail = 2131888264;

      public static int toast_updatephoto_success = 2131888265;

      public static int trTR = 2131888266;

      public static int tr_a_text = 2131888267;

      public static int tr_auto_text = 2131888268;

      public static int tr_b_text = 2131888269;

      public static int tr_bluetooth_style = 2131888270;

      public static int tr_bluetooth_style_set = 2131888271;

      public static int tr_clear_text = 2131888272;

      public static int tr_connect_text = 2131888273;

      public static int tr_device_text = 2131888274;

      public static int tr_empty_trans_history = 2131888275;

      public static int tr_fast_text = 2131888276;

      public static int tr_lanague_text = 2131888277;

      public static int tr_man_text = 2131888278;

      public static int tr_normal_text = 2131888279;

      public static int tr_off_text = 2131888280;

      public static int tr_on_text = 2131888281;

      public static int tr_phone_brand = 2131888282;

      public static int tr_phone_info = 2131888283;

      public static int tr_phone_model = 2131888284;

      public static int tr_photo_trans = 2131888285;

      public static int tr_photo_trans_diglossia = 2131888286;

      public static int tr_photo_trans_parallel = 2131888287;

      public static int tr_photo_trans_text_cannot_recognized = 2131888288;

      public static int tr_photo_trans_translating = 2131888289;

      public static int tr_recommand_text = 2131888290;

      public static int tr_setting_text = 2131888291;

      public static int tr_sex_text = 2131888292;

      public static int tr_slow_text = 2131888293;

      public static int tr_speed_text = 2131888294;

      public static int tr_trans_set = 2131888295;

      public static int tr_unconnect_text = 2131888296;

      public static int tr_woman_text = 2131888297;

      public static int transHelp = 2131888298;

      public static int trans_connect_fail = 2131888299;

      public static int trans_connect_success = 2131888300;

      public static int translation = 2131888301;

      public static int turkish = 2131888302;

      public static int tv_prompt = 2131888303;

      public static int typesOfEnterprises = 2131888304;

      public static int typesOfEnterprisesInput = 2131888305;

      public static int ukUA = 2131888306;

      public static int unable_to_connect = 2131888307;

      public static int unable_to_get_loaction = 2131888308;

      public static int uncertifiedCompanyTips = 2131888309;

      public static int unfilledCompany = 2131888310;

      public static int unfilledPosition = 2131888311;

      public static int unlimited = 2131888312;

      public static int unpublishedBusinessTips = 2131888313;

      public static int update_black_list = 2131888314;

      public static int update_black_list_failed = 2131888315;

      public static int update_contact_list = 2131888316;

      public static int update_contact_list_failed = 2131888317;

      public static int update_groups = 2131888318;

      public static int update_groups_failed = 2131888319;

      public static int urIN = 2131888320;

      public static int urPK = 2131888321;

      public static int useInfo = 2131888322;

      public static int user_card = 2131888323;

      public static int user_name = 2131888324;

      public static int uygur = 2131888325;

      public static int uzUZ = 2131888326;

      public static int verificationCodeSentTo = 2131888327;

      public static int viVN = 2131888328;

      public static int video = 2131888329;

      public static int video_call = 2131888330;

      public static int vieVNM = 2131888331;

      public static int viewpager_indicator = 2131888332;

      public static int voice = 2131888333;

      public static int voiceMode = 2131888334;

      public static int voiceTrans = 2131888335;

      public static int voice_call = 2131888336;

      public static int voice_prefix = 2131888337;

      public static int want_to_see_dynamic = 2131888338;

      public static int want_to_see_user = 2131888339;

      public static int wechat = 2131888340;

      public static int were_mentioned = 2131888341;

      public static int woman = 2131888342;

      public static int wyw = 2131888343;

      public static int xla = 2131888349;

      public static int xyl = 2131888350;

      public static int yangshengqi = 2131888351;

      public static int you_are_group = 2131888352;

      public static int yue = 2131888353;

      public static int yueHantHK = 2131888354;

      public static int zh = 2131888355;

      public static int zhTW = 2131888356;

      public static int zhZH = 2131888357;

      public static int zuZA = 2131888358;

      public static int zxing_qr_choose = 2131888359;

      public static int zxing_qr_error = 2131888360;

      public static int zxing_qr_scanering = 2131888361;

      public static int zxing_scan_return = 2131888362;

      public static int zxing_scan_text = 2131888363;

      /**
       * This is the highest ID in the class, 2131888364 (0x7F1208EC, entry index 2284 within type
       * 0x12). Any int outside 0x7F120000..0x7F1208EC cannot be one of the string IDs listed here.
       */
      public static int zxing_scaner = 2131888364;
      public static int text_home_ai_recorder = 2131900416;
      public static int text_video_call_room_id_hint = 2131902208;
      public static int text_history = 2131909300;
    }

    /**
     * Holds the integer IDs of the app's mipmap resources, one public static int per resource name.
     * The private constructor below means it is only used through these static fields. The fields are
     * not final, so they are not compile-time constants. They cannot appear as switch case labels, and
     * each reference reads the field at run time instead of being inlined into the caller.
     */
    public static final class mipmap {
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
        private mipmap() {
        }
    }

    /**
     * Style resource IDs, passed wherever the platform takes a theme or style ID, such as dialog
     * constructors or window animation settings. The fields are not final, so each read fetches the
     * current value instead of a copy fixed into the caller at build time.
     */
    public static final class style {
        public static int AnimBottom = 2131951619;
        public static int AnimFade = 2131951620;
        public static int AnimFade2 = 2131951621;
        public static int AnimHead = 2131951622;
        public static int AnimTop = 2131951623;
        public static int AnimTop2 = 2131951624;
        public static int AnimTopLeft = 2131951625;
        public static int AnimTopMiddle = 2131951626;
        public static int AnimTopRight = 2131951627;
        public static int Anim_style = 2131951628;
        public static int Anim_style2 = 2131951629;
        public static int AppTheme = 2131951635;
        public static int AppTheme_AppBarOverlay = 2131951636;
        public static int AppTheme_PopupOverlay = 2131951637;
        public static int CommonDialog = 2131951862;
        public static int HeadScale = 2131951864;
        public static int MyAlertDialog = 2131951881;
        public static int MyDialogStyle = 2131951882;
        public static int MyDialogStyleBottom = 2131951883;
        public static int MyDialogStyleTop = 2131951884;
        public static int MyTabLayoutTextAppearance = 2131951885;
        public static int My_CheckBox = 2131951886;
        public static int RecordTypeDialog = 2131951908;
        public static int SheetDialog = 2131951947;
        public static int SplashTheme = 2131951951;
        public static int TransparentStatusDialog = 2131952178;
        public static int bottom_line_edit_text_style = 2131952393;
        public static int chat_content_date_style = 2131952394;
        public static int chat_room_menu_item_splitter = 2131952395;
        public static int chat_room_menu_item_text_style = 2131952396;
        public static int chat_room_menu_item_wrapper = 2131952397;
        public static int chat_text_date_style = 2131952398;
        public static int chat_text_name_style = 2131952399;
        public static int devide_line_eee = 2131952400;
        public static int horizontal_slide = 2131952401;
        public static int mNarrowProgressBar = 2131952402;
        public static int mProgressBar = 2131952403;
        public static int mRecorderCloudProgressBar = 2131952404;
        public static int my_actionbar_style = 2131952405;
        public static int nornal_style = 2131952406;
        public static int playSeekBar = 2131952407;
        public static int shareDialog = 2131952408;
        public static int urm_tv = 2131952409;

        /**
         * Private constructor: the class only holds static IDs and is never instantiated.
         */
        private style() {
        }
    }

    /**
     * Each int[] below lists the attribute IDs of one styleable group, and each Group_attr int is a
     * position in that group's array. A view passes the array to obtainStyledAttributes and reads the
     * returned TypedArray at those positions, so an index is meaningful only for its own array.
     */
    public static final class styleable {
        /**
         * Banner indexes run 0 to 21, matching the 22 entries of the Banner array. Adding an attribute
         * to the group shifts every later index, so the array and the indexes must change together.
         */
        public static int Banner_banner_auto_loop = 0;
        public static int Banner_banner_indicator_gravity = 1;
        public static int Banner_banner_indicator_height = 2;
        public static int Banner_banner_indicator_margin = 3;
        public static int Banner_banner_indicator_marginBottom = 4;
        public static int Banner_banner_indicator_marginLeft = 5;
        public static int Banner_banner_indicator_marginRight = 6;
        public static int Banner_banner_indicator_marginTop = 7;
        public static int Banner_banner_indicator_normal_color = 8;
        public static int Banner_banner_indicator_normal_width = 9;
        public static int Banner_banner_indicator_radius = 10;
        public static int Banner_banner_indicator_selected_color = 11;
        public static int Banner_banner_indicator_selected_width = 12;
        public static int Banner_banner_indicator_space = 13;
        public static int Banner_banner_infinite_loop = 14;
        public static int Banner_banner_loop_time = 15;
        public static int Banner_banner_orientation = 16;
        public static int Banner_banner_radius = 17;
        public static int Banner_banner_round_bottom_left = 18;
        public static int Banner_banner_round_bottom_right = 19;
        public static int Banner_banner_round_top_left = 20;
        public static int Banner_banner_round_top_right = 21;
        /**
         * CircleFlowIndicator indexes run 0 to 8, matching its nine-entry array.
         */
        public static int CircleFlowIndicator_activeColor = 0;
        public static int CircleFlowIndicator_activeRadius = 1;
        public static int CircleFlowIndicator_activeType = 2;
        public static int CircleFlowIndicator_centered = 3;
        public static int CircleFlowIndicator_circleSeparation = 4;
        public static int CircleFlowIndicator_fadeOut = 5;
        public static int CircleFlowIndicator_inactiveColor = 6;
        public static int CircleFlowIndicator_inactiveType = 7;
        public static int CircleFlowIndicator_radius = 8;
        /**
         * The CircleImageView pair maps to the two entries of its array, in order.
         */
        public static int CircleImageView_shape = 0;
        public static int CircleImageView_svg_raw_resource = 1;
        public static int CircleIndicator_ci_animator = 0;
        public static int CircleIndicator_ci_animator_reverse = 1;
        public static int CircleIndicator_ci_drawable = 2;
        public static int CircleIndicator_ci_drawable_unselected = 3;
        public static int CircleIndicator_ci_gravity = 4;
        public static int CircleIndicator_ci_height = 5;
        public static int CircleIndicator_ci_margin = 6;
        public static int CircleIndicator_ci_orientation = 7;
        public static int CircleIndicator_ci_width = 8;
        /**
         * CircleProgressBar indexes run 0 to 12, matching its 13-entry array. Index 12 is the
         * attribute named style here, read like any other entry.
         */
        public static int CircleProgressBar_drawBackgroundOutsideProgress = 0;
        public static int CircleProgressBar_line_count = 1;
        public static int CircleProgressBar_line_width = 2;
        public static int CircleProgressBar_progress_background_color = 3;
        public static int CircleProgressBar_progress_end_color = 4;
        public static int CircleProgressBar_progress_shader = 5;
        public static int CircleProgressBar_progress_start_color = 6;
        public static int CircleProgressBar_progress_start_degree = 7;
        public static int CircleProgressBar_progress_stroke_cap = 8;
        public static int CircleProgressBar_progress_stroke_width = 9;
        public static int CircleProgressBar_progress_text_color = 10;
        public static int CircleProgressBar_progress_text_size = 11;
        public static int CircleProgressBar_style = 12;
        /**
         * CommonTabLayout indexes run 0 to 31 over a 32-entry array. Several IDs also appear in
         * SegmentTabLayout and SlidingTabLayout at other positions. For example, 2130969818 is
         * tl_divider_color at index 0 here but at index 3 in SegmentTabLayout. A CommonTabLayout index
         * used on another tab layout's TypedArray therefore reads the wrong attribute.
         */
        public static int CommonTabLayout_tl_divider_color = 0;
        public static int CommonTabLayout_tl_divider_padding = 1;
        public static int CommonTabLayout_tl_divider_width = 2;
        public static int CommonTabLayout_tl_iconGravity = 3;
        public static int CommonTabLayout_tl_iconHeight = 4;
        public static int CommonTabLayout_tl_iconMargin = 5;
        public static int CommonTabLayout_tl_iconVisible = 6;
        public static int CommonTabLayout_tl_iconWidth = 7;
        public static int CommonTabLayout_tl_indicator_anim_duration = 8;
        public static int CommonTabLayout_tl_indicator_anim_enable = 9;
        public static int CommonTabLayout_tl_indicator_bounce_enable = 10;
        public static int CommonTabLayout_tl_indicator_color = 11;
        public static int CommonTabLayout_tl_indicator_corner_radius = 12;
        public static int CommonTabLayout_tl_indicator_gravity = 13;
        public static int CommonTabLayout_tl_indicator_height = 14;
        public static int CommonTabLayout_tl_indicator_margin_bottom = 15;
        public static int CommonTabLayout_tl_indicator_margin_left = 16;
        public static int CommonTabLayout_tl_indicator_margin_right = 17;
        public static int CommonTabLayout_tl_indicator_margin_top = 18;
        public static int CommonTabLayout_tl_indicator_style = 19;
        public static int CommonTabLayout_tl_indicator_width = 20;
        public static int CommonTabLayout_tl_tab_padding = 21;
        public static int CommonTabLayout_tl_tab_space_equal = 22;
        public static int CommonTabLayout_tl_tab_width = 23;
        public static int CommonTabLayout_tl_textAllCaps = 24;
        public static int CommonTabLayout_tl_textBold = 25;
        public static int CommonTabLayout_tl_textSelectColor = 26;
        public static int CommonTabLayout_tl_textUnselectColor = 27;
        public static int CommonTabLayout_tl_textsize = 28;
        public static int CommonTabLayout_tl_underline_color = 29;
        public static int CommonTabLayout_tl_underline_gravity = 30;
        public static int CommonTabLayout_tl_underline_height = 31;
        /**
         * In every array the IDs rise in strictly ascending order, and each index constant follows
         * that order. Reordering an array without renumbering its constants would make every read
         * return a neighbouring attribute's value.
         */
        public static int[] Banner = {2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688};
        public static int[] CircleFlowIndicator = {2130968617, 2130968618, 2130968619, 2130968763, 2130968813, 2130969030, 2130969120, 2130969121, 2130969563};
        public static int[] CircleImageView = {2130969615, 2130969690};
        public static int[] CircleIndicator = {2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968810};
        /**
         * Each entry lines up with the CircleProgressBar indexes above, so index 3 reads 2130969543
         * and index 12 reads 2130969678.
         */
        public static int[] CircleProgressBar = {2130968961, 2130969267, 2130969268, 2130969543, 2130969544, 2130969545, 2130969546, 2130969547, 2130969548, 2130969549, 2130969550, 2130969551, 2130969678};
        /**
         * The gap between 2130969838 and 2130969840 is the tl_indicator_width_equal_title attribute.
         * It belongs to SlidingTabLayout (index 13 there) but not to this group, which is why
         * CommonTabLayout's tl_tab_padding sits at index 21.
         */
        public static int[] CommonTabLayout = {2130969818, 2130969819, 2130969820, 2130969821, 2130969822, 2130969823, 2130969824, 2130969825, 2130969826, 2130969827, 2130969828, 2130969829, 2130969830, 2130969831, 2130969832, 2130969833, 2130969834, 2130969835, 2130969836, 2130969837, 2130969838, 2130969840, 2130969841, 2130969842, 2130969843, 2130969844, 2130969845, 2130969846, 2130969847, 2130969848, 2130969849, 2130969850};
        public static int[] ContactItemView = {2130968872, 2130968873};
        public static int[] CropImageView = {2130968641, 2130968642, 2130969039, 2130969080, 2130969117};
        public static int[] DrawableIndicator = {2130969451, 2130969611};
        public static int[] EaseChatExtendMenu = {2130969481};
        public static int[] EaseChatMessageList = {2130969430, 2130969431, 2130969432, 2130969433};
        public static int[] EaseContactList = {2130968912, 2130968913, 2130968914, 2130968915, 2130968916};
        public static int[] EaseConversationList = {2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934};
        public static int[] EaseEmojiconMenu = {2130968704, 2130968991};
        public static int[] EaseImageView = {2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983};
        public static int[] EaseSwitchButton = {2130969692, 2130969694, 2130969696};
        public static int[] EaseTitleBar = {2130969799, 2130969800, 2130969801, 2130969802};
        public static int[] FoldingMenu = {2130969060};
        /**
         * At 37 entries, LoopView is the largest group here, with indexes 0 to 36. A TypedArray
         * obtained with it has 37 slots, and reading past index 36 fails.
         */
        public static int[] LoopView = {2130968743, 2130968762, 2130968962, 2130969129, 2130969263, 2130969266, 2130969305, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969477, 2130969478, 2130969479, 2130969858, 2130969892};
        public static int[] MsgView = {2130969435, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440};
        /**
         * The first entry is a platform attribute, exposed as RoundedImageView_android_scaleType at
         * index 0. Platform IDs are numerically smaller than the app's own, so ascending order puts
         * them first, and the riv_ indexes start at 1.
         */
        public static int[] RoundedImageView = {16843037, 2130969581, 2130969582, 2130969583, 2130969584, 2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591, 2130969592};
        /**
         * SegmentTabLayout opens with three attributes the other tab layouts lack, tl_bar_color,
         * tl_bar_stroke_color and tl_bar_stroke_width. Its shared attributes start at index 3, and it
         * has 24 entries, indexes 0 to 23.
         */
        public static int[] SegmentTabLayout = {2130969815, 2130969816, 2130969817, 2130969818, 2130969819, 2130969820, 2130969826, 2130969827, 2130969828, 2130969829, 2130969830, 2130969832, 2130969833, 2130969834, 2130969835, 2130969836, 2130969840, 2130969841, 2130969842, 2130969843, 2130969844, 2130969845, 2130969846, 2130969847};
        /**
         * SlidingTabLayout has 25 entries, indexes 0 to 24. It shares the first three IDs with
         * CommonTabLayout at the same positions, but the two diverge from index 3 onward.
         */
        public static int[] SlidingTabLayout = {2130969818, 2130969819, 2130969820, 2130969829, 2130969830, 2130969831, 2130969832, 2130969833, 2130969834, 2130969835, 2130969836, 2130969837, 2130969838, 2130969839, 2130969840, 2130969841, 2130969842, 2130969843, 2130969844, 2130969845, 2130969846, 2130969847, 2130969848, 2130969849, 2130969850};
        public static int[] SwipeLayout = {2130968960, 2130969630};
        public static int[] SwipeMenuLayout = {2130968890, 2130969259, 2130969579};
        /**
         * A single-entry array, so ViewFlow_sidebuffer is always index 0.
         */
        public static int[] ViewFlow = {2130969632};
        public static int[] innerrect = {2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139};
        /**
         * The eleven entries map to the vericationCodeInput indexes 0 to 10 defined at the end of the
         * class.
         */
        public static int[] vericationCodeInput = {2130968714, 2130968726, 2130968727, 2130968778, 2130968779, 2130968780, 2130968781, 2130969140, 2130969493, 2130969759, 2130969771};
        /**
         * Index constants for the arrays above continue from here. Each value is a position within its
         * own group's array, not a resource ID.
         */
        public static int ContactItemView_contactItemImage = 0;
        public static int ContactItemView_contactItemName = 1;
        public static int CropImageView_aspectRatioX = 0;
        public static int CropImageView_aspectRatioY = 1;
        public static int CropImageView_fixAspectRatio = 2;
        public static int CropImageView_guidelines = 3;
        public static int CropImageView_imageResource = 4;
        public static int DrawableIndicator_normal_drawable = 0;
        public static int DrawableIndicator_selected_drawable = 1;
        public static int EaseChatExtendMenu_numColumns = 0;
        public static int EaseChatMessageList_msgListMyBubbleBackground = 0;
        public static int EaseChatMessageList_msgListOtherBubbleBackground = 1;
        public static int EaseChatMessageList_msgListShowUserAvatar = 2;
        public static int EaseChatMessageList_msgListShowUserNick = 3;
        public static int EaseContactList_ctsListInitialLetterBg = 0;
        public static int EaseContactList_ctsListInitialLetterColor = 1;
        public static int EaseContactList_ctsListPrimaryTextColor = 2;
        public static int EaseContactList_ctsListPrimaryTextSize = 3;
        public static int EaseContactList_ctsListShowSiderBar = 4;
        public static int EaseConversationList_cvsListPrimaryTextColor = 0;
        public static int EaseConversationList_cvsListPrimaryTextSize = 1;
        public static int EaseConversationList_cvsListSecondaryTextColor = 2;
        public static int EaseConversationList_cvsListSecondaryTextSize = 3;
        public static int EaseConversationList_cvsListTimeTextColor = 4;
        public static int EaseConversationList_cvsListTimeTextSize = 5;
        public static int EaseEmojiconMenu_bigEmojiconRows = 0;
        public static int EaseEmojiconMenu_emojiconColumns = 1;
        public static int EaseImageView_ease_border_color = 0;
        public static int EaseImageView_ease_border_width = 1;
        public static int EaseImageView_ease_press_alpha = 2;
        public static int EaseImageView_ease_press_color = 3;
        public static int EaseImageView_ease_radius = 4;
        public static int EaseImageView_ease_shape_type = 5;
        public static int EaseSwitchButton_switchCloseImage = 0;
        public static int EaseSwitchButton_switchOpenImage = 1;
        public static int EaseSwitchButton_switchStatus = 2;
        public static int EaseTitleBar_titleBarBackground = 0;
        public static int EaseTitleBar_titleBarLeftImage = 1;
        public static int EaseTitleBar_titleBarRightImage = 2;
        public static int EaseTitleBar_titleBarTitle = 3;
        public static int FoldingMenu_foldNumber = 0;
        /**
         * LoopView mixes unprefixed attributes with npv_ ones. The indexes follow the ascending ID
         * order of the array, not the prefix, so lv_textSize sits between lineSpacingMultiplier and
         * the npv_ block.
         */
        public static int LoopView_canLoop = 0;
        public static int LoopView_centerTextColor = 1;
        public static int LoopView_drawItemCount = 2;
        public static int LoopView_initPosition = 3;
        public static int LoopView_lineColor = 4;
        public static int LoopView_lineSpacingMultiplier = 5;
        public static int LoopView_lv_textSize = 6;
        public static int LoopView_npv_AlternativeHint = 7;
        public static int LoopView_npv_AlternativeTextArrayWithMeasureHint = 8;
        public static int LoopView_npv_AlternativeTextArrayWithoutMeasureHint = 9;
        public static int LoopView_npv_DividerColor = 10;
        public static int LoopView_npv_DividerHeight = 11;
        public static int LoopView_npv_DividerMarginLeft = 12;
        public static int LoopView_npv_DividerMarginRight = 13;
        public static int LoopView_npv_EmptyItemHint = 14;
        public static int LoopView_npv_HintText = 15;
        public static int LoopView_npv_ItemPaddingHorizontal = 16;
        public static int LoopView_npv_ItemPaddingVertical = 17;
        public static int LoopView_npv_MarginEndOfHint = 18;
        public static int LoopView_npv_MarginStartOfHint = 19;
        public static int LoopView_npv_MaxValue = 20;
        public static int LoopView_npv_MinValue = 21;
        public static int LoopView_npv_RespondChangeInMainThread = 22;
        public static int LoopView_npv_RespondChangeOnDetached = 23;
        public static int LoopView_npv_ShowCount = 24;
        public static int LoopView_npv_ShowDivider = 25;
        public static int LoopView_npv_TextArray = 26;
        public static int LoopView_npv_TextColorHint = 27;
        public static int LoopView_npv_TextColorNormal = 28;
        public static int LoopView_npv_TextColorSelected = 29;
        public static int LoopView_npv_TextEllipsize = 30;
        public static int LoopView_npv_TextSizeHint = 31;
        public static int LoopView_npv_TextSizeNormal = 32;
        public static int LoopView_npv_TextSizeSelected = 33;
        public static int LoopView_npv_WrapSelectorWheel = 34;
        public static int LoopView_topBottomTextColor = 35;
        public static int LoopView_view_gravity = 36;
        public static int MsgView_mv_backgroundColor = 0;
        public static int MsgView_mv_cornerRadius = 1;
        public static int MsgView_mv_isRadiusHalfHeight = 2;
        public static int MsgView_mv_isWidthHeightEqual = 3;
        public static int MsgView_mv_strokeColor = 4;
        public static int MsgView_mv_strokeWidth = 5;
        /**
         * Index 0 pairs with the platform scaleType entry at the head of the RoundedImageView array.
         */
        public static int RoundedImageView_android_scaleType = 0;
        public static int RoundedImageView_riv_border_color = 1;
        public static int RoundedImageView_riv_border_width = 2;
        public static int RoundedImageView_riv_corner_radius = 3;
        public static int RoundedImageView_riv_corner_radius_bottom_left = 4;
        public static int RoundedImageView_riv_corner_radius_bottom_right = 5;
        public static int RoundedImageView_riv_corner_radius_top_left = 6;
        public static int RoundedImageView_riv_corner_radius_top_right = 7;
        public static int RoundedImageView_riv_mutate_background = 8;
        public static int RoundedImageView_riv_oval = 9;
        public static int RoundedImageView_riv_tile_mode = 10;
        public static int RoundedImageView_riv_tile_mode_x = 11;
        public static int RoundedImageView_riv_tile_mode_y = 12;
        /**
         * Segment indexes differ from the Common and Sliding tab layouts for attributes of the same
         * name. For example, tl_indicator_color is 9 here, 11 in CommonTabLayout and 3 in
         * SlidingTabLayout.
         */
        public static int SegmentTabLayout_tl_bar_color = 0;
        public static int SegmentTabLayout_tl_bar_stroke_color = 1;
        public static int SegmentTabLayout_tl_bar_stroke_width = 2;
        public static int SegmentTabLayout_tl_divider_color = 3;
        public static int SegmentTabLayout_tl_divider_padding = 4;
        public static int SegmentTabLayout_tl_divider_width = 5;
        public static int SegmentTabLayout_tl_indicator_anim_duration = 6;
        public static int SegmentTabLayout_tl_indicator_anim_enable = 7;
        public static int SegmentTabLayout_tl_indicator_bounce_enable = 8;
        public static int SegmentTabLayout_tl_indicator_color = 9;
        public static int SegmentTabLayout_tl_indicator_corner_radius = 10;
        public static int SegmentTabLayout_tl_indicator_height = 11;
        public static int SegmentTabLayout_tl_indicator_margin_bottom = 12;
        public static int SegmentTabLayout_tl_indicator_margin_left = 13;
        public static int SegmentTabLayout_tl_indicator_margin_right = 14;
        public static int SegmentTabLayout_tl_indicator_margin_top = 15;
        public static int SegmentTabLayout_tl_tab_padding = 16;
        public static int SegmentTabLayout_tl_tab_space_equal = 17;
        public static int SegmentTabLayout_tl_tab_width = 18;
        public static int SegmentTabLayout_tl_textAllCaps = 19;
        public static int SegmentTabLayout_tl_textBold = 20;
        public static int SegmentTabLayout_tl_textSelectColor = 21;
        public static int SegmentTabLayout_tl_textUnselectColor = 22;
        public static int SegmentTabLayout_tl_textsize = 23;
        /**
         * tl_indicator_width_equal_title at index 13 has no counterpart in the other tab layouts,
         * which shifts the later Sliding indexes.
         */
        public static int SlidingTabLayout_tl_divider_color = 0;
        public static int SlidingTabLayout_tl_divider_padding = 1;
        public static int SlidingTabLayout_tl_divider_width = 2;
        public static int SlidingTabLayout_tl_indicator_color = 3;
        public static int SlidingTabLayout_tl_indicator_corner_radius = 4;
        public static int SlidingTabLayout_tl_indicator_gravity = 5;
        public static int SlidingTabLayout_tl_indicator_height = 6;
        public static int SlidingTabLayout_tl_indicator_margin_bottom = 7;
        public static int SlidingTabLayout_tl_indicator_margin_left = 8;
        public static int SlidingTabLayout_tl_indicator_margin_right = 9;
        public static int SlidingTabLayout_tl_indicator_margin_top = 10;
        public static int SlidingTabLayout_tl_indicator_style = 11;
        public static int SlidingTabLayout_tl_indicator_width = 12;
        public static int SlidingTabLayout_tl_indicator_width_equal_title = 13;
        public static int SlidingTabLayout_tl_tab_padding = 14;
        public static int SlidingTabLayout_tl_tab_space_equal = 15;
        public static int SlidingTabLayout_tl_tab_width = 16;
        public static int SlidingTabLayout_tl_textAllCaps = 17;
        public static int SlidingTabLayout_tl_textBold = 18;
        public static int SlidingTabLayout_tl_textSelectColor = 19;
        public static int SlidingTabLayout_tl_textUnselectColor = 20;
        public static int SlidingTabLayout_tl_textsize = 21;
        public static int SlidingTabLayout_tl_underline_color = 22;
        public static int SlidingTabLayout_tl_underline_gravity = 23;
        public static int SlidingTabLayout_tl_underline_height = 24;
        public static int SwipeLayout_drag_edge = 0;
        public static int SwipeLayout_show_mode = 1;
        public static int SwipeMenuLayout_contentViewId = 0;
        public static int SwipeMenuLayout_leftViewId = 1;
        public static int SwipeMenuLayout_rightViewId = 2;
        /**
         * The only ViewFlow attribute.
         */
        public static int ViewFlow_sidebuffer = 0;
        public static int innerrect_inner_corner_color = 0;
        public static int innerrect_inner_corner_length = 1;
        public static int innerrect_inner_corner_width = 2;
        public static int innerrect_inner_height = 3;
        public static int innerrect_inner_margintop = 4;
        public static int innerrect_inner_scan_bitmap = 5;
        public static int innerrect_inner_scan_iscircle = 6;
        public static int innerrect_inner_scan_speed = 7;
        public static int innerrect_inner_width = 8;
        /**
         * These indexes pair with the vericationCodeInput array. The group name is used as it stands,
         * since renaming it would change every generated field name.
         */
        public static int vericationCodeInput_box = 0;
        public static int vericationCodeInput_box_bg_focus = 1;
        public static int vericationCodeInput_box_bg_normal = 2;
        public static int vericationCodeInput_child_h_padding = 3;
        public static int vericationCodeInput_child_height = 4;
        public static int vericationCodeInput_child_v_padding = 5;
        public static int vericationCodeInput_child_width = 6;
        public static int vericationCodeInput_inputType = 7;
        public static int vericationCodeInput_padding = 8;
        public static int vericationCodeInput_textColor = 9;
        public static int vericationCodeInput_textSize = 10;

        /**
         * Private constructor: the class holds only static tables and is never instantiated.
         */
        private styleable() {
        }
    }

    /**
     * XML resource IDs.
     */
    public static final class xml {
        public static int nav_dialogue_translation = 0x7f153b00;
        /**
         * Resource ID of the file_paths XML file.
         */
        public static int file_paths = 2132082689;
        public static int nav_all_function = 2132097024;
        public static int nav_translate_headset_graph = 2132098048;
        public static int nav_mini_translator_graph = 2132098049;

        private xml() {
        }
    }
}
