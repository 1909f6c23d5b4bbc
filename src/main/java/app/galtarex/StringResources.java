/*
 * Mirrors the string identifiers of R.string as public static final int fields, each named after
 * the R.string member it copies, so code can refer to them through this class. Each initializer
 * reads a single R.string member and nothing from this class, so reordering lines changes no
 * value. Unlike LayoutResources, the fields are not sorted: after a first entry they run in loose
 * themed runs, such as color names, purchase messages and folder messages, and a blank line splits
 * off a final run.
 */
package app.galtarex;

/**
 * The class is final and declares no constructor, so Java supplies an implicit public no-argument
 * one; every field is static, so an instance would hold no state of its own.
 */
public final class StringResources {
    /**
     * Written as static final while every other field uses final static; Java treats the two
     * modifier orders the same, so this line declares exactly the same kind of constant as the
     * rest.
     */
    public static final int select_directory = R.string.select_directory;
    /**
     * Because the list is unsorted, check the whole class before adding a name: a second field
     * with the same name is a compile error, and every new field must also match an existing
     * R.string member exactly or it will not compile.
     */
    public final static int about = R.string.about;
    public final static int access_photos_media_files = R.string.access_photos_media_files;
    public final static int ab_voice_recorder = R.string.ab_voice_recorder;
    public final static int app_doodle = R.string.app_doodle;
    /**
     * These are bare ints of the same type as the fields of LayoutResources and
     * ColorArrayResources, so the compiler accepts any of them where a string identifier is
     * expected; only the field name shows which list an int came from.
     */
    public final static int app_name = R.string.app_name;
    public final static int app_needs_permission = R.string.app_needs_permission;
    /**
     * The common_google_play_services_ run keeps one field per R.string member of that name; if a
     * member is renamed or removed, the matching line here stops compiling, which is the only
     * check that keeps this list in step with R.string.
     */
    public final static int common_google_play_services_api_unavailable_text = R.string.common_google_play_services_api_unavailable_text;
    public final static int common_google_play_services_enable_button = R.string.common_google_play_services_enable_button;
    public final static int common_google_play_services_enable_text = R.string.common_google_play_services_enable_text;
    public final static int common_google_play_services_enable_title = R.string.common_google_play_services_enable_title;
    public final static int common_google_play_services_install_button = R.string.common_google_play_services_install_button;
    public final static int common_google_play_services_install_text_phone = R.string.common_google_play_services_install_text_phone;
    public final static int common_google_play_services_install_text_tablet = R.string.common_google_play_services_install_text_tablet;
    public final static int common_google_play_services_install_title = R.string.common_google_play_services_install_title;
    public final static int common_google_play_services_invalid_account_text = R.string.common_google_play_services_invalid_account_text;
    public final static int common_google_play_services_invalid_account_title = R.string.common_google_play_services_invalid_account_title;
    public final static int common_google_play_services_network_error_text = R.string.common_google_play_services_network_error_text;
    public final static int common_google_play_services_network_error_title = R.string.common_google_play_services_network_error_title;
    public final static int common_google_play_services_notification_ticker = R.string.common_google_play_services_notification_ticker;
    public final static int common_google_play_services_resolution_required_text = R.string.common_google_play_services_resolution_required_text;
    public final static int common_google_play_services_resolution_required_title = R.string.common_google_play_services_resolution_required_title;
    public final static int common_google_play_services_restricted_profile_text = R.string.common_google_play_services_restricted_profile_text;
    public final static int common_google_play_services_restricted_profile_title = R.string.common_google_play_services_restricted_profile_title;
    public final static int common_google_play_services_sign_in_failed_text = R.string.common_google_play_services_sign_in_failed_text;
    public final static int common_google_play_services_sign_in_failed_title = R.string.common_google_play_services_sign_in_failed_title;
    public final static int common_google_play_services_unknown_issue = R.string.common_google_play_services_unknown_issue;
    public final static int common_google_play_services_unsupported_text = R.string.common_google_play_services_unsupported_text;
    public final static int common_google_play_services_unsupported_title = R.string.common_google_play_services_unsupported_title;
    public final static int common_google_play_services_update_button = R.string.common_google_play_services_update_button;
    public final static int common_google_play_services_update_text = R.string.common_google_play_services_update_text;
    public final static int common_google_play_services_update_title = R.string.common_google_play_services_update_title;
    public final static int common_google_play_services_updating_text = R.string.common_google_play_services_updating_text;
    public final static int common_google_play_services_updating_title = R.string.common_google_play_services_updating_title;
    public final static int common_google_play_services_wear_update_text = R.string.common_google_play_services_wear_update_text;
    public final static int common_open_on_phone = R.string.common_open_on_phone;
    public final static int common_signin_button_text = R.string.common_signin_button_text;
    public final static int common_signin_button_text_long = R.string.common_signin_button_text_long;
    /**
     * The abc_ entries are in no particular order, even among themselves, as abc_action_mode_done
     * comes after two abc_activity names; order carries no meaning here, so a new abc_ name can go
     * anywhere in the run.
     */
    public final static int abc_activity_chooser_view_see_all = R.string.abc_activity_chooser_view_see_all;
    public final static int abc_activitychooserview_choose_application = R.string.abc_activitychooserview_choose_application;
    public final static int abc_action_mode_done = R.string.abc_action_mode_done;
    public final static int abc_action_bar_home_description = R.string.abc_action_bar_home_description;
    public final static int abc_action_bar_up_description = R.string.abc_action_bar_up_description;
    public final static int abc_action_menu_overflow_description = R.string.abc_action_menu_overflow_description;
    public final static int abc_toolbar_collapse_description = R.string.abc_toolbar_collapse_description;
    public final static int abc_searchview_description_search = R.string.abc_searchview_description_search;
    public final static int abc_searchview_description_query = R.string.abc_searchview_description_query;
    public final static int abc_searchview_description_clear = R.string.abc_searchview_description_clear;
    public final static int abc_searchview_description_submit = R.string.abc_searchview_description_submit;
    public final static int abc_searchview_description_voice = R.string.abc_searchview_description_voice;
    public final static int abc_shareactionprovider_share_with = R.string.abc_shareactionprovider_share_with;
    public final static int abc_shareactionprovider_share_with_application = R.string.abc_shareactionprovider_share_with_application;
    public final static int abc_capital_on = R.string.abc_capital_on;
    public final static int abc_capital_off = R.string.abc_capital_off;
    public final static int abc_search_hint = R.string.abc_search_hint;
    /**
     * This field and the next are plain ints like the rest; nothing in this class records whether
     * the text behind them takes format arguments, so a caller that formats them must match
     * whatever the text itself requires.
     */
    public final static int abc_action_bar_home_description_format = R.string.abc_action_bar_home_description_format;
    public final static int abc_action_bar_home_subtitle_description_format = R.string.abc_action_bar_home_subtitle_description_format;
    public final static int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;
    /**
     * The color names start here and run through the list alongside other app texts; these fields
     * are separate ints, and nothing in this class links any of them to the single colors value in
     * ColorArrayResources.
     */
    public final static int blue = R.string.blue;
    public final static int blue_grey = R.string.blue_grey;
    public final static int brown = R.string.brown;
    public final static int cyan = R.string.cyan;
    public final static int deep_orange = R.string.deep_orange;
    public final static int deep_purple = R.string.deep_purple;
    public final static int follow_us = R.string.follow_us;
    public final static int give_permission = R.string.give_permission;
    public final static int go_back = R.string.go_back;
    public final static int green = R.string.green;
    public final static int happy_new_year = R.string.happy_new_year;
    public final static int indigo = R.string.indigo;
    public final static int light_blue = R.string.light_blue;
    public final static int like_our_page = R.string.like_our_page;
    public final static int need_it_for = R.string.need_it_for;
    public final static int need_permission = R.string.need_permission;
    public final static int permission = R.string.permission;
    public final static int pink = R.string.pink;
    public final static int purple = R.string.purple;
    public final static int rate = R.string.rate;
    public final static int rate_this_app = R.string.rate_this_app;
    public final static int red = R.string.red;
    public final static int restarted_app = R.string.restarted_app;
    public final static int setting_ringtone = R.string.setting_ringtone;
    public final static int sort = R.string.sort;
    public final static int teal = R.string.teal;
    public final static int tell_us = R.string.tell_us;
    public final static int version = R.string.version;
    /**
     * From here the purchase-related names, billing_unavailable through
     * unknown_error_occurred_while_purchasing, are mixed with unrelated ones such as select and
     * share; the grouping is only by position and the compiler does not enforce it.
     */
    public final static int can_modify_system_settings = R.string.can_modify_system_settings;
    public final static int billing_unavailable = R.string.billing_unavailable;
    public final static int buy_pro = R.string.buy_pro;
    public final static int could_not_connect_billing_service = R.string.could_not_connect_billing_service;
    public final static int device_does_not_support_billing = R.string.device_does_not_support_billing;
    public final static int failed_loading_image = R.string.failed_loading_image;
    public final static int item_has_been_purchased = R.string.item_has_been_purchased;
    public final static int select = R.string.select;
    public final static int share = R.string.share;
    public final static int unknown_error_occurred_while_purchasing = R.string.unknown_error_occurred_while_purchasing;
    public final static int thank_you = R.string.thank_you;
    public final static int wish_to_provide_feedback = R.string.wish_to_provide_feedback;
    public final static int install = R.string.install;
    public final static int accept = R.string.accept;
    public final static int decline = R.string.decline;
    public final static int later = R.string.later;
    /**
     * The folder and save messages run down to failed_to_create_folder, mixed with create and
     * not_rated; as elsewhere, each field stands alone and depends only on its own R.string
     * member.
     */
    public final static int create_new_folder = R.string.create_new_folder;
    public final static int error = R.string.error;
    public final static int folder_created_successfully = R.string.folder_created_successfully;
    public final static int saved_successfully = R.string.saved_successfully;
    public final static int create = R.string.create;
    public final static int enter_folder_name = R.string.enter_folder_name;
    public final static int no_write_access = R.string.no_write_access;
    public final static int not_rated = R.string.not_rated;
    public final static int failed_to_create_folder = R.string.failed_to_create_folder;
    public final static int failed_to_change_language = R.string.failed_to_change_language;
    public final static int no_folders_found = R.string.no_folders_found;
    public final static int high_quality_recorder = R.string.high_quality_recorder;
    public final static int invite_friends = R.string.invite_friends;
    public final static int ignore = R.string.ignore;
    public final static int send_feedback = R.string.send_feedback;

    /**
     * The blank line above has no effect on compilation; this last run belongs to the same class
     * and follows the same rule of one field for each R.string member, named identically.
     */
    public final static int notices_close = R.string.notices_close;
    public final static int notices_title = R.string.notices_title;
    public final static int appbar_scrolling_view_behavior = R.string.appbar_scrolling_view_behavior;
    public final static int bottom_sheet_behavior = R.string.bottom_sheet_behavior;
    public final static int character_counter_pattern = R.string.character_counter_pattern;
    public final static int call_recordings = R.string.call_recordings;
    public final static int create_calendar_message = R.string.create_calendar_message;
    public final static int create_calendar_title = R.string.create_calendar_title;
    public final static int default_progressbar = R.string.default_progressbar;
    public final static int do_not_rec_empty = R.string.do_not_rec_empty;
    public final static int notices_default_style = R.string.notices_default_style;
    public final static int open_source = R.string.open_source;
    /**
     * The two permission_ names here are separate from permission, give_permission and
     * need_permission higher up; a search by prefix alone would miss those, so look for the full
     * name before adding one.
     */
    public final static int permission_record_audio = R.string.permission_record_audio;
    public final static int permission_write_external_storage = R.string.permission_write_external_storage;
    public final static int store_picture_message = R.string.store_picture_message;
    public final static int store_picture_title = R.string.store_picture_title;
    /**
     * Last field; a new name can be added after it without touching any other line, since no field
     * refers to another.
     */
    public final static int record_outgoing_calls = R.string.record_outgoing_calls;
}
