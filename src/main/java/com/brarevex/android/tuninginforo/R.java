package com.brarevex.android.tuninginforo;

public final class R {
    public static final class anim {
        public static final int cycle=0x7f040000;
        public static final int left_out=0x7f040001;
        public static final int shake=0x7f040002;
    }
    public static final class array {
        public static final int update_arrays=0x7f0a0000;
    }
    public static final class attr {
    }
    public static final class bool {
        public static final int ga_autoActivityTracking=0x7f070000;
        public static final int ga_debug=0x7f070001;
        public static final int ga_reportUncaughtExceptions=0x7f070002;
    }
    public static final class color {
        public static final int apptheme_color=0x7f080019;
        public static final int black=0x7f080003;
        public static final int editTextBorder=0x7f080015;
        public static final int editTextBorderHover=0x7f080016;
        public static final int editTextColor=0x7f080014;
        public static final int emptyText=0x7f080006;
        public static final int inputBgColor=0x7f080012;
        public static final int inputFocusedBgColor=0x7f080013;
        public static final int leftMenuText=0x7f080017;
        public static final int listBg=0x7f080000;
        public static final int listBg2=0x7f080001;
        public static final int listRowBgDefault=0x7f08000d;
        public static final int listRowBgDefault2=0x7f080010;
        public static final int listRowBgPressed=0x7f08000c;
        public static final int listRowBgPressed2=0x7f08000f;
        public static final int listRowBgSelected=0x7f08000b;
        public static final int listRowBgSelected2=0x7f08000e;
        public static final int listRowBgTitle2=0x7f080011;
        public static final int listText=0x7f080002;
        public static final int pressed_app=0x7f080018;
        public static final int separator=0x7f080007;
        public static final int separator_yellow=0x7f080008;
        public static final int settingsGroupBg=0x7f080005;
        public static final int settingsGroupTitle=0x7f080004;
        public static final int yellow=0x7f080009;
        public static final int yellowDark=0x7f08000a;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f090000;
        public static final int activity_vertical_margin=0x7f090001;
        public static final int tab_host_default_height=0x7f090002;
    }
    public static final class drawable {
        public static final int ab_background_textured_app=0x7f020000;
        public static final int ab_background_textured_apptheme=0x7f020001;
        public static final int ab_bottom_solid_app=0x7f020002;
        public static final int ab_bottom_solid_apptheme=0x7f020003;
        public static final int ab_solid_app=0x7f020004;
        public static final int ab_solid_apptheme=0x7f020005;
        public static final int ab_stacked_solid_app=0x7f020006;
        public static final int ab_stacked_solid_apptheme=0x7f020007;
        public static final int ab_texture_tile_app=0x7f020008;
        public static final int ab_texture_tile_apptheme=0x7f020009;
        public static final int ab_transparent_app=0x7f02000a;
        public static final int ab_transparent_apptheme=0x7f02000b;
        public static final int action_about=0x7f02000c;
        public static final int action_favs=0x7f02000d;
        public static final int action_favs_add=0x7f02000e;
        public static final int action_favs_del=0x7f02000f;
        public static final int action_favs_not=0x7f020010;
        public static final int action_history=0x7f020011;
        public static final int action_home=0x7f020012;
        public static final int action_search=0x7f020013;
        public static final int action_settings=0x7f020014;
        public static final int action_share=0x7f020015;
        public static final int app_logo=0x7f020016;
        public static final int app_logo_grey=0x7f020017;
        public static final int btn_add_to_fav=0x7f020018;
        public static final int btn_cab_done_app=0x7f020019;
        public static final int btn_cab_done_apptheme=0x7f02001a;
        public static final int btn_cab_done_default_app=0x7f02001b;
        public static final int btn_cab_done_default_apptheme=0x7f02001c;
        public static final int btn_cab_done_focused_app=0x7f02001d;
        public static final int btn_cab_done_focused_apptheme=0x7f02001e;
        public static final int btn_cab_done_pressed_app=0x7f02001f;
        public static final int btn_cab_done_pressed_apptheme=0x7f020020;
        public static final int btn_yellow=0x7f020021;
        public static final int cab_background_bottom_app=0x7f020022;
        public static final int cab_background_bottom_apptheme=0x7f020023;
        public static final int cab_background_top_app=0x7f020024;
        public static final int cab_background_top_apptheme=0x7f020025;
        public static final int divider=0x7f020026;
        public static final int drawer_shadow=0x7f020027;
        public static final int ic_drawer=0x7f020028;
        public static final int ic_launcher=0x7f020029;
        public static final int input_selector=0x7f02002a;
        public static final int list_focused_app=0x7f02002b;
        public static final int list_focused_apptheme=0x7f02002c;
        public static final int list_pressed_apptheme=0x7f02002d;
        public static final int list_selector=0x7f02002e;
        public static final int list_selector_sp=0x7f02002f;
        public static final int list_selector_v2=0x7f020030;
        public static final int list_selector_v2_title=0x7f020031;
        public static final int lm_about=0x7f020032;
        public static final int lm_brands=0x7f020033;
        public static final int lm_favorites=0x7f020034;
        public static final int lm_history=0x7f020035;
        public static final int lm_home=0x7f020036;
        public static final int lm_settings=0x7f020037;
        public static final int lm_tos=0x7f020038;
        public static final int menu_dropdown_panel_app=0x7f020039;
        public static final int menu_dropdown_panel_apptheme=0x7f02003a;
        public static final int pressed_background_app=0x7f02003b;
        public static final int progress_bg_app=0x7f02003c;
        public static final int progress_bg_apptheme=0x7f02003d;
        public static final int progress_horizontal_app=0x7f02003e;
        public static final int progress_horizontal_apptheme=0x7f02003f;
        public static final int progress_primary_app=0x7f020040;
        public static final int progress_primary_apptheme=0x7f020041;
        public static final int progress_secondary_app=0x7f020042;
        public static final int progress_secondary_apptheme=0x7f020043;
        public static final int selectable_background_app=0x7f020044;
        public static final int selectable_background_apptheme=0x7f020045;
        public static final int spinner_ab_default_app=0x7f020046;
        public static final int spinner_ab_default_apptheme=0x7f020047;
        public static final int spinner_ab_disabled_app=0x7f020048;
        public static final int spinner_ab_disabled_apptheme=0x7f020049;
        public static final int spinner_ab_focused_app=0x7f02004a;
        public static final int spinner_ab_focused_apptheme=0x7f02004b;
        public static final int spinner_ab_pressed_app=0x7f02004c;
        public static final int spinner_ab_pressed_apptheme=0x7f02004d;
        public static final int spinner_background_ab_app=0x7f02004e;
        public static final int spinner_background_ab_apptheme=0x7f02004f;
        public static final int tab_indicator_ab_app=0x7f020050;
        public static final int tab_indicator_ab_apptheme=0x7f020051;
        public static final int tab_selected_app=0x7f020052;
        public static final int tab_selected_apptheme=0x7f020053;
        public static final int tab_selected_focused_app=0x7f020054;
        public static final int tab_selected_focused_apptheme=0x7f020055;
        public static final int tab_selected_pressed_app=0x7f020056;
        public static final int tab_selected_pressed_apptheme=0x7f020057;
        public static final int tab_unselected_app=0x7f020058;
        public static final int tab_unselected_apptheme=0x7f020059;
        public static final int tab_unselected_focused_app=0x7f02005a;
        public static final int tab_unselected_focused_apptheme=0x7f02005b;
        public static final int tab_unselected_pressed_app=0x7f02005c;
        public static final int tab_unselected_pressed_apptheme=0x7f02005d;
    }
    public static final class id {
        public static final int ProgressBar=0x7f0e002f;
        public static final int action_addtofav=0x7f0e0037;
        public static final int action_filter=0x7f0e0039;
        public static final int action_home=0x7f0e0036;
        public static final int action_settings=0x7f0e003a;
        public static final int action_share=0x7f0e0038;
        public static final int add_to_fav=0x7f0e0010;
        public static final int app_icon=0x7f0e001c;
        public static final int brands_layout=0x7f0e0021;
        public static final int btn_paginator=0x7f0e0022;
        public static final int click=0x7f0e000a;
        public static final int drawer_layout=0x7f0e0000;
        public static final int empty_info=0x7f0e0020;
        public static final int empty_view=0x7f0e001f;
        public static final int features=0x7f0e0009;
        public static final int feedBrands=0x7f0e0018;
        public static final int group_popupmenu=0x7f0e0031;
        public static final int icon=0x7f0e0006;
        public static final int image=0x7f0e000e;
        public static final int image_container=0x7f0e002c;
        public static final int info=0x7f0e0008;
        public static final int item_date=0x7f0e000c;
        public static final int item_excerpt=0x7f0e000f;
        public static final int item_id=0x7f0e002d;
        public static final int item_source=0x7f0e000d;
        public static final int item_title=0x7f0e000b;
        public static final int left_drawer=0x7f0e0005;
        public static final int lm_about=0x7f0e0035;
        public static final int lm_home=0x7f0e0032;
        public static final int lm_settings=0x7f0e0033;
        public static final int lm_tos=0x7f0e0034;
        public static final int menu_item_1=0x7f0e0024;
        public static final int menu_item_2=0x7f0e0026;
        public static final int menu_item_3=0x7f0e0027;
        public static final int menu_item_4=0x7f0e0029;
        public static final int menu_item_5=0x7f0e002a;
        public static final int menu_item_6=0x7f0e002b;
        public static final int menu_item_7=0x7f0e0028;
        public static final int nav_next=0x7f0e001e;
        public static final int nav_prev=0x7f0e001d;
        public static final int news_list=0x7f0e0023;
        public static final int pager=0x7f0e0001;
        public static final int pager_title_strip=0x7f0e0003;
        public static final int preloader=0x7f0e002e;
        public static final int rateMe=0x7f0e0030;
        public static final int read_article=0x7f0e0011;
        public static final int separator=0x7f0e0025;
        public static final int settings_feed_brands_layout=0x7f0e0019;
        public static final int settings_layout=0x7f0e0017;
        public static final int settings_title=0x7f0e0012;
        public static final int settings_updates_layout=0x7f0e0013;
        public static final int sources=0x7f0e0016;
        public static final int spinner1=0x7f0e0015;
        public static final int text_first=0x7f0e0004;
        public static final int tos=0x7f0e001a;
        public static final int update_time=0x7f0e0014;
        public static final int version_name=0x7f0e0007;
        public static final int webView1=0x7f0e0002;
        public static final int widget_parent=0x7f0e001b;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f0c0000;
    }
    public static final class layout {
        public static final int activity_base=0x7f030000;
        public static final int activity_browser=0x7f030001;
        public static final int activity_collection_demo=0x7f030002;
        public static final int activity_first=0x7f030003;
        public static final int activity_help=0x7f030004;
        public static final int activity_item=0x7f030005;
        public static final int activity_settings=0x7f030006;
        public static final int activity_tos=0x7f030007;
        public static final int app_widget_42=0x7f030008;
        public static final int drawer_list_item=0x7f030009;
        public static final int empty=0x7f03000a;
        public static final int fragment_brands=0x7f03000b;
        public static final int fragment_news_list=0x7f03000c;
        public static final int left_menu=0x7f03000d;
        public static final int list_item=0x7f03000e;
        public static final int list_item_footer=0x7f03000f;
        public static final int list_item_old=0x7f030010;
        public static final int list_item_v2=0x7f030011;
        public static final int preloader=0x7f030012;
        public static final int rate_btns=0x7f030013;
    }
    public static final class menu {
        public static final int actions=0x7f0d0000;
        public static final int base=0x7f0d0001;
    }
    public static final class string {
        public static final int Code=0x7f06000c;
        public static final int action_addtofav=0x7f060010;
        public static final int action_help=0x7f06000f;
        public static final int action_removefromfav=0x7f060011;
        public static final int action_settings=0x7f06000d;
        public static final int action_share=0x7f060012;
        public static final int action_websearch=0x7f06000e;
        public static final int ago_d=0x7f06002f;
        public static final int ago_h=0x7f060030;
        public static final int ago_m=0x7f060031;
        public static final int ago_mo=0x7f06002d;
        public static final int ago_now=0x7f060032;
        public static final int ago_w=0x7f06002e;
        public static final int ago_y=0x7f06002c;
        public static final int app_menu_about=0x7f06001b;
        public static final int app_menu_brands=0x7f060020;
        public static final int app_menu_favorites=0x7f06001d;
        public static final int app_menu_history=0x7f06001e;
        public static final int app_menu_home=0x7f06001a;
        public static final int app_menu_settings=0x7f06001c;
        public static final int app_menu_tos=0x7f06001f;
        public static final int app_menu_trending=0x7f060021;
        public static final int app_name=0x7f060002;
        public static final int app_not_available=0x7f060013;
        public static final int clickText=0x7f060009;
        public static final int featuresText=0x7f060005;
        public static final int ga_trackingId=0x7f060000;
        public static final int help_feedback_title=0x7f06002a;
        public static final int infoText=0x7f060004;
        public static final int logo_string=0x7f060003;
        public static final int loading=0x7f060033;
        public static final int msg_check_car_brands=0x7f06002b;
        public static final int msg_email=0x7f060027;
        public static final int msg_least_one_source=0x7f060022;
        public static final int msg_new_automotive_news=0x7f060008;
        public static final int msg_nothing_here=0x7f060023;
        public static final int msg_rate_android_app=0x7f060007;
        public static final int msg_rater_leave=0x7f060025;
        public static final int msg_rater_not_now=0x7f060024;
        public static final int msg_rater_thanks=0x7f060006;
        public static final int msg_send_form=0x7f060028;
        public static final int msg_thank_you=0x7f060029;
        public static final int msg_unread=0x7f060026;
        public static final int settings_combo_check_for_updates=0x7f060014;
        public static final int settings_title=0x7f060015;
        public static final int settings_title_feed_brands=0x7f060018;
        public static final int settings_title_get_updates=0x7f060016;
        public static final int settings_title_sources=0x7f060017;
        public static final int settings_title_update_interval=0x7f060019;
        public static final int tos=0x7f06000a;
        public static final int user_agent_suffix=0x7f06000b;
        public static final int version_name=0x7f060001;
    }
    public static final class style {
        public static final int ActionBarTabStyle_Apptheme=0x7f0b0010;
        public static final int ActionBar_Solid_Apptheme=0x7f0b000c;
        public static final int ActionBar_Transparent_Apptheme=0x7f0b000d;
        public static final int ActionButton_CloseMode_Apptheme=0x7f0b0013;
        public static final int AppBaseTheme=0x7f0b000a;
        public static final int DropDownListView_Apptheme=0x7f0b000f;
        public static final int DropDownNav_Apptheme=0x7f0b0011;
        public static final int PopupMenu_Apptheme=0x7f0b000e;
        public static final int ProgressBar_Apptheme=0x7f0b0012;
        public static final int Theme_Apptheme=0x7f0b000b;
        public static final int Theme_Apptheme_Widget=0x7f0b0014;
        public static final int brandsRow=0x7f0b0007;
        public static final int brandsRowChk=0x7f0b0006;
        public static final int detailsText=0x7f0b0000;
        public static final int editTextStyle=0x7f0b0009;
        public static final int emptyViewText=0x7f0b0008;
        public static final int settingsGroupTitle=0x7f0b0002;
        public static final int settingsRowChk=0x7f0b0005;
        public static final int settingsRowSpn=0x7f0b0003;
        public static final int settingsTitle=0x7f0b0001;
        public static final int yellowBtn=0x7f0b0004;
    }
    public static final class xml {
        public static final int app_widget_info_42=0x7f050000;
    }
}
