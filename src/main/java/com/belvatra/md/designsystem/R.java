package com.belvatra.md.designsystem;

/** Application-specific resources. */
public final class R {
  private R() {
  }

  public static final class color {
    // aapt resource value: 0x7f0603d8
    public static final int vector_tint_color = 0x7f0603d8;

    // aapt resource value: 0x7f0603d9
    public static final int vector_tint_theme_color = 0x7f0603d9;

    private color() {
    }
  }

  public static final class drawable {
    // aapt resource value: 0x7f0800bc
    public static final int bg_credit_card = 0x7f0800bc;

    // aapt resource value: 0x7f080109
    public static final int ic_credit_chip = 0x7f080109;

    // aapt resource value: 0x7f080125
    public static final int ic_menu_item_check = 0x7f080125;

    // aapt resource value: 0x7f080126
    public static final int ic_menu_item_delete = 0x7f080126;

    private drawable() {
    }
  }

  public static final class id {
    // aapt resource value: 0x7f0a0018
    public static final int accessibility_custom_action_0 = 0x7f0a0018;

    // aapt resource value: 0x7f0a0019
    public static final int accessibility_custom_action_1 = 0x7f0a0019;

    // aapt resource value: 0x7f0a001a
    public static final int accessibility_custom_action_10 = 0x7f0a001a;

    // aapt resource value: 0x7f0a001b
    public static final int accessibility_custom_action_11 = 0x7f0a001b;

    // aapt resource value: 0x7f0a001c
    public static final int accessibility_custom_action_12 = 0x7f0a001c;

    // aapt resource value: 0x7f0a001d
    public static final int accessibility_custom_action_13 = 0x7f0a001d;

    // aapt resource value: 0x7f0a001e
    public static final int accessibility_custom_action_14 = 0x7f0a001e;

    // aapt resource value: 0x7f0a001f
    public static final int accessibility_custom_action_15 = 0x7f0a001f;

    // aapt resource value: 0x7f0a0020
    public static final int accessibility_custom_action_16 = 0x7f0a0020;

    // aapt resource value: 0x7f0a0021
    public static final int accessibility_custom_action_17 = 0x7f0a0021;

    // aapt resource value: 0x7f0a0022
    public static final int accessibility_custom_action_18 = 0x7f0a0022;

    // aapt resource value: 0x7f0a0023
    public static final int accessibility_custom_action_19 = 0x7f0a0023;

    // aapt resource value: 0x7f0a0024
    public static final int accessibility_custom_action_2 = 0x7f0a0024;

    // aapt resource value: 0x7f0a0025
    public static final int accessibility_custom_action_20 = 0x7f0a0025;

    // aapt resource value: 0x7f0a0026
    public static final int accessibility_custom_action_21 = 0x7f0a0026;

    // aapt resource value: 0x7f0a0027
    public static final int accessibility_custom_action_22 = 0x7f0a0027;

    // aapt resource value: 0x7f0a0028
    public static final int accessibility_custom_action_23 = 0x7f0a0028;

    // aapt resource value: 0x7f0a0029
    public static final int accessibility_custom_action_24 = 0x7f0a0029;

    // aapt resource value: 0x7f0a002a
    public static final int accessibility_custom_action_25 = 0x7f0a002a;

    // aapt resource value: 0x7f0a002b
    public static final int accessibility_custom_action_26 = 0x7f0a002b;

    // aapt resource value: 0x7f0a002c
    public static final int accessibility_custom_action_27 = 0x7f0a002c;

    // aapt resource value: 0x7f0a002d
    public static final int accessibility_custom_action_28 = 0x7f0a002d;

    // aapt resource value: 0x7f0a002e
    public static final int accessibility_custom_action_29 = 0x7f0a002e;

    // aapt resource value: 0x7f0a002f
    public static final int accessibility_custom_action_3 = 0x7f0a002f;

    // aapt resource value: 0x7f0a0030
    public static final int accessibility_custom_action_30 = 0x7f0a0030;

    // aapt resource value: 0x7f0a0031
    public static final int accessibility_custom_action_31 = 0x7f0a0031;

    // aapt resource value: 0x7f0a0032
    public static final int accessibility_custom_action_4 = 0x7f0a0032;

    // aapt resource value: 0x7f0a0033
    public static final int accessibility_custom_action_5 = 0x7f0a0033;

    // aapt resource value: 0x7f0a0034
    public static final int accessibility_custom_action_6 = 0x7f0a0034;

    // aapt resource value: 0x7f0a0035
    public static final int accessibility_custom_action_7 = 0x7f0a0035;

    // aapt resource value: 0x7f0a0036
    public static final int accessibility_custom_action_8 = 0x7f0a0036;

    // aapt resource value: 0x7f0a0037
    public static final int accessibility_custom_action_9 = 0x7f0a0037;

    // aapt resource value: 0x7f0a006e
    public static final int androidx_compose_ui_view_composition_context = 0x7f0a006e;

    // aapt resource value: 0x7f0a00d4
    public static final int compose_prefetch_scheduler = 0x7f0a00d4;

    // aapt resource value: 0x7f0a00d5
    public static final int compose_view_saveable_id_tag = 0x7f0a00d5;

    // aapt resource value: 0x7f0a00db
    public static final int consume_window_insets_tag = 0x7f0a00db;

    // aapt resource value: 0x7f0a0147
    public static final int hide_graphics_layer_in_inspector_tag = 0x7f0a0147;

    // aapt resource value: 0x7f0a0149
    public static final int hide_in_inspector_tag = 0x7f0a0149;

    // aapt resource value: 0x7f0a0175
    public static final int inspection_slot_table_set = 0x7f0a0175;

    // aapt resource value: 0x7f0a035c
    public static final int view_tree_lifecycle_owner = 0x7f0a035c;

    // aapt resource value: 0x7f0a035e
    public static final int view_tree_saved_state_registry_owner = 0x7f0a035e;

    // aapt resource value: 0x7f0a0373
    public static final int wrapped_composition_tag = 0x7f0a0373;

    private id() {
    }
  }

  public static final class integer {
    // aapt resource value: 0x7f0b002b
    public static final int m3c_window_layout_in_display_cutout_mode = 0x7f0b002b;

    private integer() {
    }
  }

  public static final class string {
    // aapt resource value: 0x7f140025
    public static final int autofill = 0x7f140025;

    // aapt resource value: 0x7f140033
    public static final int button_text_choose_another_credit_card = 0x7f140033;

    // aapt resource value: 0x7f140034
    public static final int button_text_next = 0x7f140034;

    // aapt resource value: 0x7f140035
    public static final int button_text_refill_account = 0x7f140035;

    // aapt resource value: 0x7f140044
    public static final int choose_method_pay_credit_card_title = 0x7f140044;

    // aapt resource value: 0x7f140045
    public static final int choose_method_pay_mia_title = 0x7f140045;

    // aapt resource value: 0x7f140049
    public static final int close_drawer = 0x7f140049;

    // aapt resource value: 0x7f14004a
    public static final int close_sheet = 0x7f14004a;

    // aapt resource value: 0x7f140064
    public static final int default_error_message = 0x7f140064;

    // aapt resource value: 0x7f140066
    public static final int default_popup_window_title = 0x7f140066;

    // aapt resource value: 0x7f14006b
    public static final int dialog_added_card_with_success = 0x7f14006b;

    // aapt resource value: 0x7f14006c
    public static final int dialog_confirmation_delete_credit_card = 0x7f14006c;

    // aapt resource value: 0x7f14006d
    public static final int dialog_confirmation_make_primary_card = 0x7f14006d;

    // aapt resource value: 0x7f14006e
    public static final int dialog_confirming_save_credit_card = 0x7f14006e;

    // aapt resource value: 0x7f14006f
    public static final int dialog_delete_credit_card_success = 0x7f14006f;

    // aapt resource value: 0x7f140070
    public static final int dialog_error_choose_credit_card = 0x7f140070;

    // aapt resource value: 0x7f140071
    public static final int dialog_error_input_amount = 0x7f140071;

    // aapt resource value: 0x7f140072
    public static final int dialog_error_input_min_amount = 0x7f140072;

    // aapt resource value: 0x7f140073
    public static final int dialog_error_title = 0x7f140073;

    // aapt resource value: 0x7f140075
    public static final int dialog_msg_adding_card_with_succesifull = 0x7f140075;

    // aapt resource value: 0x7f140078
    public static final int dialog_payment_succesed = 0x7f140078;

    // aapt resource value: 0x7f140079
    public static final int dialog_positive_button_ok = 0x7f140079;

    // aapt resource value: 0x7f14007a
    public static final int dialog_positive_button_txt_confirm = 0x7f14007a;

    // aapt resource value: 0x7f14007b
    public static final int dialog_success_charged_with_amount = 0x7f14007b;

    // aapt resource value: 0x7f14007d
    public static final int dialog_suscessfull_payment = 0x7f14007d;

    // aapt resource value: 0x7f14007e
    public static final int dialog_suscessfull_payment_1 = 0x7f14007e;

    // aapt resource value: 0x7f14007f
    public static final int dialog_txt_negative_button = 0x7f14007f;

    // aapt resource value: 0x7f140080
    public static final int dialog_txt_negative_button_no = 0x7f140080;

    // aapt resource value: 0x7f140081
    public static final int dialog_txt_positive_button_yes = 0x7f140081;

    // aapt resource value: 0x7f140082
    public static final int dropdown_menu = 0x7f140082;

    // aapt resource value: 0x7f1400b1
    public static final int in_progress = 0x7f1400b1;

    // aapt resource value: 0x7f1400b2
    public static final int indeterminate = 0x7f1400b2;

    // aapt resource value: 0x7f1400b7
    public static final int label_input_different_amount = 0x7f1400b7;

    // aapt resource value: 0x7f1400d6
    public static final int m3c_bottom_sheet_collapse_description = 0x7f1400d6;

    // aapt resource value: 0x7f1400d7
    public static final int m3c_bottom_sheet_dismiss_description = 0x7f1400d7;

    // aapt resource value: 0x7f1400d8
    public static final int m3c_bottom_sheet_drag_handle_description = 0x7f1400d8;

    // aapt resource value: 0x7f1400d9
    public static final int m3c_bottom_sheet_expand_description = 0x7f1400d9;

    // aapt resource value: 0x7f1400da
    public static final int m3c_bottom_sheet_pane_title = 0x7f1400da;

    // aapt resource value: 0x7f1400db
    public static final int m3c_date_input_headline = 0x7f1400db;

    // aapt resource value: 0x7f1400dc
    public static final int m3c_date_input_headline_description = 0x7f1400dc;

    // aapt resource value: 0x7f1400dd
    public static final int m3c_date_input_invalid_for_pattern = 0x7f1400dd;

    // aapt resource value: 0x7f1400de
    public static final int m3c_date_input_invalid_not_allowed = 0x7f1400de;

    // aapt resource value: 0x7f1400df
    public static final int m3c_date_input_invalid_year_range = 0x7f1400df;

    // aapt resource value: 0x7f1400e0
    public static final int m3c_date_input_label = 0x7f1400e0;

    // aapt resource value: 0x7f1400e1
    public static final int m3c_date_input_no_input_description = 0x7f1400e1;

    // aapt resource value: 0x7f1400e2
    public static final int m3c_date_input_title = 0x7f1400e2;

    // aapt resource value: 0x7f1400e3
    public static final int m3c_date_picker_headline = 0x7f1400e3;

    // aapt resource value: 0x7f1400e4
    public static final int m3c_date_picker_headline_description = 0x7f1400e4;

    // aapt resource value: 0x7f1400e5
    public static final int m3c_date_picker_navigate_to_year_description = 0x7f1400e5;

    // aapt resource value: 0x7f1400e6
    public static final int m3c_date_picker_no_selection_description = 0x7f1400e6;

    // aapt resource value: 0x7f1400e7
    public static final int m3c_date_picker_scroll_to_earlier_years = 0x7f1400e7;

    // aapt resource value: 0x7f1400e8
    public static final int m3c_date_picker_scroll_to_later_years = 0x7f1400e8;

    // aapt resource value: 0x7f1400e9
    public static final int m3c_date_picker_switch_to_calendar_mode = 0x7f1400e9;

    // aapt resource value: 0x7f1400ea
    public static final int m3c_date_picker_switch_to_day_selection = 0x7f1400ea;

    // aapt resource value: 0x7f1400eb
    public static final int m3c_date_picker_switch_to_input_mode = 0x7f1400eb;

    // aapt resource value: 0x7f1400ec
    public static final int m3c_date_picker_switch_to_next_month = 0x7f1400ec;

    // aapt resource value: 0x7f1400ed
    public static final int m3c_date_picker_switch_to_previous_month = 0x7f1400ed;

    // aapt resource value: 0x7f1400ee
    public static final int m3c_date_picker_switch_to_year_selection = 0x7f1400ee;

    // aapt resource value: 0x7f1400ef
    public static final int m3c_date_picker_title = 0x7f1400ef;

    // aapt resource value: 0x7f1400f0
    public static final int m3c_date_picker_today_description = 0x7f1400f0;

    // aapt resource value: 0x7f1400f1
    public static final int m3c_date_picker_year_picker_pane_title = 0x7f1400f1;

    // aapt resource value: 0x7f1400f2
    public static final int m3c_date_range_input_invalid_range_input = 0x7f1400f2;

    // aapt resource value: 0x7f1400f3
    public static final int m3c_date_range_input_title = 0x7f1400f3;

    // aapt resource value: 0x7f1400f4
    public static final int m3c_date_range_picker_day_in_range = 0x7f1400f4;

    // aapt resource value: 0x7f1400f5
    public static final int m3c_date_range_picker_end_headline = 0x7f1400f5;

    // aapt resource value: 0x7f1400f6
    public static final int m3c_date_range_picker_scroll_to_next_month = 0x7f1400f6;

    // aapt resource value: 0x7f1400f7
    public static final int m3c_date_range_picker_scroll_to_previous_month = 0x7f1400f7;

    // aapt resource value: 0x7f1400f8
    public static final int m3c_date_range_picker_start_headline = 0x7f1400f8;

    // aapt resource value: 0x7f1400f9
    public static final int m3c_date_range_picker_title = 0x7f1400f9;

    // aapt resource value: 0x7f1400fa
    public static final int m3c_dialog = 0x7f1400fa;

    // aapt resource value: 0x7f1400fb
    public static final int m3c_dropdown_menu_collapsed = 0x7f1400fb;

    // aapt resource value: 0x7f1400fc
    public static final int m3c_dropdown_menu_expanded = 0x7f1400fc;

    // aapt resource value: 0x7f1400fd
    public static final int m3c_dropdown_menu_toggle = 0x7f1400fd;

    // aapt resource value: 0x7f1400fe
    public static final int m3c_search_bar_search = 0x7f1400fe;

    // aapt resource value: 0x7f1400ff
    public static final int m3c_snackbar_dismiss = 0x7f1400ff;

    // aapt resource value: 0x7f140100
    public static final int m3c_suggestions_available = 0x7f140100;

    // aapt resource value: 0x7f140101
    public static final int m3c_time_picker_am = 0x7f140101;

    // aapt resource value: 0x7f140102
    public static final int m3c_time_picker_hour = 0x7f140102;

    // aapt resource value: 0x7f140103
    public static final int m3c_time_picker_hour_24h_suffix = 0x7f140103;

    // aapt resource value: 0x7f140104
    public static final int m3c_time_picker_hour_selection = 0x7f140104;

    // aapt resource value: 0x7f140105
    public static final int m3c_time_picker_hour_suffix = 0x7f140105;

    // aapt resource value: 0x7f140106
    public static final int m3c_time_picker_hour_text_field = 0x7f140106;

    // aapt resource value: 0x7f140107
    public static final int m3c_time_picker_minute = 0x7f140107;

    // aapt resource value: 0x7f140108
    public static final int m3c_time_picker_minute_selection = 0x7f140108;

    // aapt resource value: 0x7f140109
    public static final int m3c_time_picker_minute_suffix = 0x7f140109;

    // aapt resource value: 0x7f14010a
    public static final int m3c_time_picker_minute_text_field = 0x7f14010a;

    // aapt resource value: 0x7f14010b
    public static final int m3c_time_picker_period_toggle_description = 0x7f14010b;

    // aapt resource value: 0x7f14010c
    public static final int m3c_time_picker_pm = 0x7f14010c;

    // aapt resource value: 0x7f14010d
    public static final int m3c_tooltip_long_press_label = 0x7f14010d;

    // aapt resource value: 0x7f14010e
    public static final int m3c_tooltip_pane_description = 0x7f14010e;

    // aapt resource value: 0x7f140125
    public static final int mc2_snackbar_pane_title = 0x7f140125;

    // aapt resource value: 0x7f140126
    public static final int menu_item_delete = 0x7f140126;

    // aapt resource value: 0x7f140127
    public static final int menu_item_make_base = 0x7f140127;

    // aapt resource value: 0x7f140177
    public static final int navigation_menu = 0x7f140177;

    // aapt resource value: 0x7f14017a
    public static final int not_selected = 0x7f14017a;

    // aapt resource value: 0x7f14018a
    public static final int range_end = 0x7f14018a;

    // aapt resource value: 0x7f14018b
    public static final int range_start = 0x7f14018b;

    // aapt resource value: 0x7f140195
    public static final int selected = 0x7f140195;

    // aapt resource value: 0x7f140199
    public static final int snackbar_pane_title = 0x7f140199;

    // aapt resource value: 0x7f14019a
    public static final int state_empty = 0x7f14019a;

    // aapt resource value: 0x7f14019b
    public static final int state_off = 0x7f14019b;

    // aapt resource value: 0x7f14019c
    public static final int state_on = 0x7f14019c;

    // aapt resource value: 0x7f14019f
    public static final int switch_role = 0x7f14019f;

    // aapt resource value: 0x7f1401a0
    public static final int tab = 0x7f1401a0;

    // aapt resource value: 0x7f1401a2
    public static final int template_percent = 0x7f1401a2;

    // aapt resource value: 0x7f1401a3
    public static final int text_description_add_credit_cards = 0x7f1401a3;

    // aapt resource value: 0x7f1401aa
    public static final int title_action_bar_add_credit_card = 0x7f1401aa;

    // aapt resource value: 0x7f1401ab
    public static final int title_action_bar_loading = 0x7f1401ab;

    // aapt resource value: 0x7f1401ac
    public static final int title_action_bar_methods_payment = 0x7f1401ac;

    // aapt resource value: 0x7f1401ad
    public static final int title_action_bar_refill_account = 0x7f1401ad;

    // aapt resource value: 0x7f1401af
    public static final int title_button_add_credit_card = 0x7f1401af;

    // aapt resource value: 0x7f1401bd
    public static final int title_primary_credit_card = 0x7f1401bd;

    // aapt resource value: 0x7f1401c0
    public static final int tooltip_description = 0x7f1401c0;

    // aapt resource value: 0x7f1401c1
    public static final int tooltip_label = 0x7f1401c1;

    private string() {
    }
  }

  public static final class style {
    // aapt resource value: 0x7f150130
    public static final int DialogWindowTheme = 0x7f150130;

    // aapt resource value: 0x7f150131
    public static final int EdgeToEdgeFloatingDialogTheme = 0x7f150131;

    // aapt resource value: 0x7f150132
    public static final int EdgeToEdgeFloatingDialogWindowTheme = 0x7f150132;

    // aapt resource value: 0x7f150133
    public static final int FloatingDialogWindowTheme = 0x7f150133;

    private style() {
    }
  }
}
