package android.support.design;

/**
 * Holds string resource ids as compile-time int constants, so Java copies each value into any
 * class that reads it; changing a value here only reaches those classes when they are recompiled.
 */
public final class R$string {
    public static final int abc_action_bar_home_description = 2131034112;
    public static final int abc_action_bar_home_description_format = 2131034113;
    public static final int abc_action_bar_home_subtitle_description_format = 2131034114;
    public static final int abc_action_bar_up_description = 2131034115;
    public static final int abc_action_menu_overflow_description = 2131034116;
    public static final int abc_action_mode_done = 2131034117;
    public static final int abc_activity_chooser_view_see_all = 2131034118;
    public static final int abc_activitychooserview_choose_application = 2131034119;
    public static final int abc_capital_off = 2131034120;
    public static final int abc_capital_on = 2131034121;
    /**
     * Fields are listed by name, not by value: this group jumps ahead numerically and the next
     * group drops back. The order of declarations carries no meaning, and every value in the class
     * is distinct.
     */
    public static final int abc_font_family_body_1_material = 2131034155;
    public static final int abc_font_family_body_2_material = 2131034156;
    public static final int abc_font_family_button_material = 2131034157;
    public static final int abc_font_family_caption_material = 2131034158;
    public static final int abc_font_family_display_1_material = 2131034159;
    public static final int abc_font_family_display_2_material = 2131034160;
    public static final int abc_font_family_display_3_material = 2131034161;
    public static final int abc_font_family_display_4_material = 2131034162;
    public static final int abc_font_family_headline_material = 2131034163;
    public static final int abc_font_family_menu_material = 2131034164;
    public static final int abc_font_family_subhead_material = 2131034165;
    public static final int abc_font_family_title_material = 2131034166;
    public static final int abc_search_hint = 2131034122;
    public static final int abc_searchview_description_clear = 2131034123;
    public static final int abc_searchview_description_query = 2131034124;
    public static final int abc_searchview_description_search = 2131034125;
    public static final int abc_searchview_description_submit = 2131034126;
    public static final int abc_searchview_description_voice = 2131034127;
    public static final int abc_shareactionprovider_share_with = 2131034128;
    public static final int abc_shareactionprovider_share_with_application = 2131034129;
    public static final int abc_toolbar_collapse_description = 2131034130;
    public static final int appbar_scrolling_view_behavior = 2131034169;
    public static final int bottom_sheet_behavior = 2131034170;
    public static final int character_counter_pattern = 2131034174;
    public static final int status_bar_notification_info_overflow = 2131034154;
}
