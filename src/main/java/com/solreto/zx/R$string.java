package com.solreto.zx;

/**
 * Holds the int IDs of the app's string resources, one public static field per string, for calls
 * such as Context.getString(int) or Resources.getString(int). The fields are not final, so javac
 * does not inline their values into callers; each use reads the field at run time, and none of
 * them can be used as a switch case label. None of the values is 0, the value
 * Resources.getIdentifier returns when no resource matches, so 0 can stand for "no string" in code
 * that stores these IDs.
 */
public final class R$string {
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

  /**
   * Private so the class cannot be instantiated. Every member is static, and callers use the
   * fields through the class name.
   */
  private R$string() {}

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
}
