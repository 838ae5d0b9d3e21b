package com.solreto.zx;

/**
 * Style resource IDs, passed wherever the platform takes a theme or style ID, such as dialog
 * constructors or window animation settings. The fields are not final, so each read fetches the
 * current value instead of a copy fixed into the caller at build time.
 */
public final class R$style {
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
    private R$style() {
    }
}
