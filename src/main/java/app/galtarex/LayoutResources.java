/*
 * Mirrors the layout identifiers of R.layout as public static final int fields, each named exactly
 * after the R.layout member it copies, so callers can reach them through this class. Each field is
 * assigned once when the class is initialized, and no initializer reads another field of this
 * class, so no value depends on where its line sits. The entries are kept in alphabetical order of
 * name, with the shorter name first when one name is the start of another, as with
 * abc_screen_simple before abc_screen_simple_overlay_action_mode.
 */
package app.galtarex;

/**
 * The class is final, so it cannot be subclassed, but it declares no constructor, so Java still
 * gives it an implicit public no-argument one; every field is static, so an instance would carry
 * no state.
 */
public final class LayoutResources {
    /**
     * The initializer copies an int value, so this field and R.layout.abc_action_bar_title_item
     * hold the same number; renaming or removing that R.layout member makes this line fail to
     * compile until it is changed to match, which is what keeps the two lists in step.
     */
    public static final int abc_action_bar_title_item = R.layout.abc_action_bar_title_item;
    public static final int abc_action_bar_up_container = R.layout.abc_action_bar_up_container;
    public static final int abc_action_bar_view_list_nav_layout = R.layout.abc_action_bar_view_list_nav_layout;
    public static final int abc_action_menu_item_layout = R.layout.abc_action_menu_item_layout;
    public static final int abc_action_menu_layout = R.layout.abc_action_menu_layout;
    public static final int abc_action_mode_bar = R.layout.abc_action_mode_bar;
    public static final int abc_action_mode_close_item_material = R.layout.abc_action_mode_close_item_material;
    public static final int abc_activity_chooser_view = R.layout.abc_activity_chooser_view;
    public static final int abc_activity_chooser_view_list_item = R.layout.abc_activity_chooser_view_list_item;
    public static final int abc_alert_dialog_button_bar_material = R.layout.abc_alert_dialog_button_bar_material;
    public static final int abc_alert_dialog_material = R.layout.abc_alert_dialog_material;
    public static final int abc_dialog_title_material = R.layout.abc_dialog_title_material;
    public static final int abc_expanded_menu_layout = R.layout.abc_expanded_menu_layout;
    public static final int abc_list_menu_item_checkbox = R.layout.abc_list_menu_item_checkbox;
    public static final int abc_list_menu_item_icon = R.layout.abc_list_menu_item_icon;
    public static final int abc_list_menu_item_layout = R.layout.abc_list_menu_item_layout;
    public static final int abc_list_menu_item_radio = R.layout.abc_list_menu_item_radio;
    public static final int abc_popup_menu_item_layout = R.layout.abc_popup_menu_item_layout;
    public static final int abc_screen_content_include = R.layout.abc_screen_content_include;
    public static final int abc_screen_simple = R.layout.abc_screen_simple;
    public static final int abc_screen_simple_overlay_action_mode = R.layout.abc_screen_simple_overlay_action_mode;
    public static final int abc_screen_toolbar = R.layout.abc_screen_toolbar;
    public static final int abc_search_dropdown_item_icons_2line = R.layout.abc_search_dropdown_item_icons_2line;
    public static final int abc_search_view = R.layout.abc_search_view;
    public static final int abc_select_dialog_material = R.layout.abc_select_dialog_material;
    /**
     * The abc_ names end above, and activity_ follows because abc sorts before activity; there is
     * one alphabetical sequence for all fields, not a separate block per prefix, so a new name
     * goes wherever it sorts among all of them.
     */
    public static final int activity_fragment = R.layout.activity_fragment;
    public static final int activity_in_house_apps = R.layout.activity_in_house_apps;
    public static final int activity_select_directory = R.layout.activity_select_directory;
    public static final int card_rating = R.layout.card_rating;
    /**
     * Inside a prefix the same rule holds: design_bottom_sheet_dialog comes before
     * design_layout_snackbar because b sorts before l, and design_layout_snackbar comes before
     * design_layout_snackbar_include because it is the shorter of two names that begin alike.
     */
    public static final int design_bottom_sheet_dialog = R.layout.design_bottom_sheet_dialog;
    public static final int design_layout_snackbar = R.layout.design_layout_snackbar;
    public static final int design_layout_snackbar_include = R.layout.design_layout_snackbar_include;
    public static final int design_layout_tab_icon = R.layout.design_layout_tab_icon;
    public static final int design_layout_tab_text = R.layout.design_layout_tab_text;
    public static final int design_menu_item_action_area = R.layout.design_menu_item_action_area;
    public static final int design_navigation_item = R.layout.design_navigation_item;
    public static final int design_navigation_item_header = R.layout.design_navigation_item_header;
    public static final int design_navigation_item_separator = R.layout.design_navigation_item_separator;
    public static final int design_navigation_item_subheader = R.layout.design_navigation_item_subheader;
    public static final int design_navigation_menu = R.layout.design_navigation_menu;
    public static final int design_navigation_menu_item = R.layout.design_navigation_menu_item;
    /**
     * These fields and those of StringResources are all plain ints, so the compiler accepts a
     * layout field where a string identifier is expected; the field name is the only guard against
     * mixing them up.
     */
    public static final int dialog_edit_text = R.layout.dialog_edit_text;
    public static final int dialog_happy_new_year = R.layout.dialog_happy_new_year;
    public static final int dialog_icon_text = R.layout.dialog_icon_text;
    public static final int dialog_need_permission = R.layout.dialog_need_permission;
    public static final int expansion_panel_footer = R.layout.expansion_panel_footer;
    public static final int expansion_panel_header = R.layout.expansion_panel_header;
    public static final int fragment_recycler_view = R.layout.fragment_recycler_view;
    public static final int fragment_select_directory = R.layout.fragment_select_directory;
    public static final int item_app = R.layout.item_app;
    public static final int item_color = R.layout.item_color;
    public static final int item_drawer_list = R.layout.item_drawer_list;
    public static final int item_select_directory = R.layout.item_select_directory;
    /**
     * The notification_ entries follow the same ordering, so notification_template_big_media sits
     * before notification_template_big_media_narrow, and notification_template_part_chronometer
     * sits before notification_template_part_time.
     */
    public static final int notification_media_action = R.layout.notification_media_action;
    public static final int notification_media_cancel_action = R.layout.notification_media_cancel_action;
    public static final int notification_template_big_media = R.layout.notification_template_big_media;
    public static final int notification_template_big_media_narrow = R.layout.notification_template_big_media_narrow;
    public static final int notification_template_lines = R.layout.notification_template_lines;
    public static final int notification_template_media = R.layout.notification_template_media;
    public static final int notification_template_part_chronometer = R.layout.notification_template_part_chronometer;
    public static final int notification_template_part_time = R.layout.notification_template_part_time;
    public static final int select_dialog_item_material = R.layout.select_dialog_item_material;
    public static final int select_dialog_multichoice_material = R.layout.select_dialog_multichoice_material;
    public static final int select_dialog_singlechoice_material = R.layout.select_dialog_singlechoice_material;
    public static final int support_simple_spinner_dropdown_item = R.layout.support_simple_spinner_dropdown_item;
    public static final int toolbar = R.layout.toolbar;
    /**
     * Last entry in the ordering; a name that sorts after view_in_house_apps goes below it, and
     * any other new name goes at its sorted place above.
     */
    public static final int view_in_house_apps = R.layout.view_in_house_apps;
}
