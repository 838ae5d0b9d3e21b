package com.solreto.zx;

/**
 * Each int[] below lists the attribute IDs of one styleable group, and each Group_attr int is a
 * position in that group's array. A view passes the array to obtainStyledAttributes and reads the
 * returned TypedArray at those positions, so an index is meaningful only for its own array.
 */
public final class R$styleable {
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
    private R$styleable() {
    }
}
