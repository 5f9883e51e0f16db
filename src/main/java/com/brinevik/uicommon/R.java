package com.brinevik.uicommon;

public final class R {
  private R() {}

  public static final class attr {
    public static int bsb_always_show_bubble = 0x7f0400b0;

    public static int bsb_always_show_bubble_delay = 0x7f0400b1;

    public static int bsb_anim_duration = 0x7f0400b2;

    public static int bsb_auto_adjust_section_mark = 0x7f0400b3;

    public static int bsb_bubble_color = 0x7f0400b4;

    public static int bsb_bubble_text_color = 0x7f0400b5;

    public static int bsb_bubble_text_size = 0x7f0400b6;

    public static int bsb_hide_bubble = 0x7f0400b7;

    public static int bsb_is_float_type = 0x7f0400b8;

    public static int bsb_max = 0x7f0400b9;

    public static int bsb_min = 0x7f0400ba;

    public static int bsb_progress = 0x7f0400bb;

    public static int bsb_rtl = 0x7f0400bc;

    public static int bsb_second_track_color = 0x7f0400bd;

    public static int bsb_second_track_size = 0x7f0400be;

    public static int bsb_section_count = 0x7f0400bf;

    public static int bsb_section_text_color = 0x7f0400c0;

    public static int bsb_section_text_interval = 0x7f0400c1;

    public static int bsb_section_text_position = 0x7f0400c2;

    public static int bsb_section_text_size = 0x7f0400c3;

    public static int bsb_seek_by_section = 0x7f0400c4;

    public static int bsb_seek_step_section = 0x7f0400c5;

    public static int bsb_show_progress_in_float = 0x7f0400c6;

    public static int bsb_show_section_mark = 0x7f0400c7;

    public static int bsb_show_section_text = 0x7f0400c8;

    public static int bsb_show_thumb_text = 0x7f0400c9;

    public static int bsb_thumb_color = 0x7f0400ca;

    public static int bsb_thumb_radius = 0x7f0400cb;

    public static int bsb_thumb_radius_on_dragging = 0x7f0400cc;

    public static int bsb_thumb_text_color = 0x7f0400cd;

    public static int bsb_thumb_text_size = 0x7f0400ce;

    public static int bsb_touch_to_seek = 0x7f0400cf;

    public static int bsb_track_color = 0x7f0400d0;

    public static int bsb_track_size = 0x7f0400d1;

    public static int isSticky = 0x7f0402fe;

    public static int sb_background = 0x7f04050e;

    public static int sb_border_width = 0x7f04050f;

    public static int sb_button_color = 0x7f040510;

    public static int sb_checked = 0x7f040511;

    public static int sb_checked_color = 0x7f040512;

    public static int sb_checkedbutton_color = 0x7f040513;

    public static int sb_checkline_color = 0x7f040514;

    public static int sb_checkline_width = 0x7f040515;

    public static int sb_effect_duration = 0x7f040516;

    public static int sb_enable_effect = 0x7f040517;

    public static int sb_shadow_color = 0x7f040518;

    public static int sb_shadow_effect = 0x7f040519;

    public static int sb_shadow_offset = 0x7f04051a;

    public static int sb_shadow_radius = 0x7f04051b;

    public static int sb_show_indicator = 0x7f04051c;

    public static int sb_uncheck_color = 0x7f04051d;

    public static int sb_uncheckbutton_color = 0x7f04051e;

    public static int sb_uncheckcircle_color = 0x7f04051f;

    public static int sb_uncheckcircle_radius = 0x7f040520;

    public static int sb_uncheckcircle_width = 0x7f040521;

    public static int stuckShadowDrawable = 0x7f0405d3;

    public static int stuckShadowHeight = 0x7f0405d4;

    private attr() {}
  }

  public static final class color {
    public static int F5F5F5 = 0x7f060000;

    public static int FF999999 = 0x7f060002;

    public static int black = 0x7f060024;

    public static int bottom_navigation_active_color = 0x7f060026;

    public static int bottom_navigation_color = 0x7f060027;

    public static int f111111 = 0x7f060105;

    public static int f1F85E8 = 0x7f060106;

    public static int f999999 = 0x7f060107;

    public static int ff732F06 = 0x7f060108;

    public static int message_item_small_text_color = 0x7f06036b;

    public static int message_list_search_bg_color = 0x7f06036c;

    public static int online_item_text_color = 0x7f0603ab;

    public static int person_fragment_background_color = 0x7f0603ad;

    public static int primary = 0x7f0603ae;

    public static int purple_200 = 0x7f0603e2;

    public static int purple_500 = 0x7f0603e3;

    public static int purple_700 = 0x7f0603e4;

    public static int teal_200 = 0x7f0603fe;

    public static int teal_700 = 0x7f0603ff;

    public static int transparent = 0x7f06040a;

    public static int white = 0x7f06042b;

    private color() {}
  }

  public static final class drawable {
    public static int anim_run_load = 0x7f08007e;

    public static int baseline_add_24 = 0x7f080086;

    public static int baseline_close_24 = 0x7f080089;

    public static int bottom_sheet_top_radius_bg = 0x7f080099;

    public static int button = 0x7f0800a3;

    public static int close = 0x7f08014c;

    public static int dialog_screen_shot = 0x7f080181;

    public static int edit = 0x7f080184;

    public static int edit1 = 0x7f080185;

    public static int edit2 = 0x7f080186;

    public static int ic_ios_loading = 0x7f0801ae;

    public static int ic_launcher_background = 0x7f0801b0;

    public static int ic_launcher_foreground = 0x7f0801b1;

    public static int login_dialog_bg = 0x7f0801f6;

    public static int perrmission_dialog_bg = 0x7f08025b;

    public static int perrmission_dialog_bg_stork = 0x7f08025c;

    public static int shape_ios_bg = 0x7f0802be;

    public static int transparent = 0x7f0802d0;

    private drawable() {}
  }

  public static final class id {
    public static int avLoading = 0x7f0a0082;

    public static int backImage = 0x7f0a0084;

    public static int below_section_mark = 0x7f0a0097;

    public static int blackSwitchButton = 0x7f0a009c;

    public static int bottom_sides = 0x7f0a00a7;

    public static int button = 0x7f0a00b5;

    public static int cancel_button = 0x7f0a00c8;

    public static int content = 0x7f0a010a;

    public static int editPhone = 0x7f0a0163;

    public static int editRepostReason = 0x7f0a0165;

    public static int header = 0x7f0a01f4;

    public static int headerTitle = 0x7f0a01f8;

    public static int imageLength = 0x7f0a021f;

    public static int m1 = 0x7f0a029f;

    public static int m2 = 0x7f0a02a1;

    public static int m3 = 0x7f0a02a3;

    public static int messageButton = 0x7f0a02d2;

    public static int name = 0x7f0a0331;

    public static int ok = 0x7f0a035a;

    public static int pinnedSwitchButton = 0x7f0a03aa;

    public static int progressBar = 0x7f0a03c1;

    public static int pv = 0x7f0a03d9;

    public static int remark = 0x7f0a03fc;

    public static int reportButton = 0x7f0a040e;

    public static int reportTitle = 0x7f0a040f;

    public static int sides = 0x7f0a0469;

    public static int sm1 = 0x7f0a0474;

    public static int sm2 = 0x7f0a0475;

    public static int sm3 = 0x7f0a0476;

    public static int ssImage = 0x7f0a0497;

    public static int text = 0x7f0a04d6;

    public static int tv_ios_loading_dialog_hint = 0x7f0a052b;

    public static int userNameRemark = 0x7f0a0559;

    private id() {}
  }

  public static final class layout {
    public static int activity_chat_set = 0x7f0d0022;

    public static int activity_header_layout = 0x7f0d0028;

    public static int activity_report_info = 0x7f0d0032;

    public static int activity_report_user = 0x7f0d0033;

    public static int activity_unseal_info = 0x7f0d0038;

    public static int dialog_history = 0x7f0d0090;

    public static int ios_dialog_loading = 0x7f0d00c7;

    public static int loading_dialog = 0x7f0d00cf;

    public static int permission_dialog = 0x7f0d013d;

    private layout() {}
  }

  public static final class mipmap {
    public static int de_header = 0x7f100003;

    public static int ic_launcher = 0x7f100016;

    public static int ic_launcher_round = 0x7f100017;

    public static int icon_arrow_right = 0x7f100021;

    public static int toolbar_back_icon = 0x7f100069;

    private mipmap() {}
  }

  public static final class raw {
    public static int loading = 0x7f130001;

    private raw() {}
  }

  public static final class string {
    public static int app_name = 0x7f140191;

    public static int p_s_repose_r = 0x7f14036a;

    private string() {}
  }

  public static final class style {
    public static int AppBottomSheetDialogTheme = 0x7f15000e;

    public static int AppModalStyle = 0x7f15000f;

    public static int CustomBottomSheetDialogTheme = 0x7f150133;

    public static int CustomBottomSheetStyle = 0x7f150134;

    public static int RoundedDialogFragmentStyle = 0x7f150167;

    public static int Theme_ActivityDialogStyle1 = 0x7f150241;

    public static int Theme_Brinevik = 0x7f1502ac;

    public static int TranslucentTheme = 0x7f150323;

    public static int bottom_tab_title_active = 0x7f1504a5;

    public static int bottom_tab_title_inactive = 0x7f1504a6;

    private style() {}
  }

  public static final class styleable {
    public static int BubbleSeekBar_android_enabled = 0x00000000;

    public static int BubbleSeekBar_bsb_always_show_bubble = 0x00000001;

    public static int BubbleSeekBar_bsb_always_show_bubble_delay = 0x00000002;

    public static int BubbleSeekBar_bsb_anim_duration = 0x00000003;

    public static int BubbleSeekBar_bsb_auto_adjust_section_mark = 0x00000004;

    public static int BubbleSeekBar_bsb_bubble_color = 0x00000005;

    public static int BubbleSeekBar_bsb_bubble_text_color = 0x00000006;

    public static int BubbleSeekBar_bsb_bubble_text_size = 0x00000007;

    public static int BubbleSeekBar_bsb_hide_bubble = 0x00000008;

    public static int BubbleSeekBar_bsb_is_float_type = 0x00000009;

    public static int BubbleSeekBar_bsb_max = 0x0000000a;

    public static int BubbleSeekBar_bsb_min = 0x0000000b;

    public static int BubbleSeekBar_bsb_progress = 0x0000000c;

    public static int BubbleSeekBar_bsb_rtl = 0x0000000d;

    public static int BubbleSeekBar_bsb_second_track_color = 0x0000000e;

    public static int BubbleSeekBar_bsb_second_track_size = 0x0000000f;

    public static int BubbleSeekBar_bsb_section_count = 0x00000010;

    public static int BubbleSeekBar_bsb_section_text_color = 0x00000011;

    public static int BubbleSeekBar_bsb_section_text_interval = 0x00000012;

    public static int BubbleSeekBar_bsb_section_text_position = 0x00000013;

    public static int BubbleSeekBar_bsb_section_text_size = 0x00000014;

    public static int BubbleSeekBar_bsb_seek_by_section = 0x00000015;

    public static int BubbleSeekBar_bsb_seek_step_section = 0x00000016;

    public static int BubbleSeekBar_bsb_show_progress_in_float = 0x00000017;

    public static int BubbleSeekBar_bsb_show_section_mark = 0x00000018;

    public static int BubbleSeekBar_bsb_show_section_text = 0x00000019;

    public static int BubbleSeekBar_bsb_show_thumb_text = 0x0000001a;

    public static int BubbleSeekBar_bsb_thumb_color = 0x0000001b;

    public static int BubbleSeekBar_bsb_thumb_radius = 0x0000001c;

    public static int BubbleSeekBar_bsb_thumb_radius_on_dragging = 0x0000001d;

    public static int BubbleSeekBar_bsb_thumb_text_color = 0x0000001e;

    public static int BubbleSeekBar_bsb_thumb_text_size = 0x0000001f;

    public static int BubbleSeekBar_bsb_touch_to_seek = 0x00000020;

    public static int BubbleSeekBar_bsb_track_color = 0x00000021;

    public static int BubbleSeekBar_bsb_track_size = 0x00000022;

    public static int StickyLinearLayout_Layout_isSticky = 0x00000000;

    public static int StickyScrollView_stuckShadowDrawable = 0x00000000;

    public static int StickyScrollView_stuckShadowHeight = 0x00000001;

    public static int SwitchButton_sb_background = 0x00000000;

    public static int SwitchButton_sb_border_width = 0x00000001;

    public static int SwitchButton_sb_button_color = 0x00000002;

    public static int SwitchButton_sb_checked = 0x00000003;

    public static int SwitchButton_sb_checked_color = 0x00000004;

    public static int SwitchButton_sb_checkedbutton_color = 0x00000005;

    public static int SwitchButton_sb_checkline_color = 0x00000006;

    public static int SwitchButton_sb_checkline_width = 0x00000007;

    public static int SwitchButton_sb_effect_duration = 0x00000008;

    public static int SwitchButton_sb_enable_effect = 0x00000009;

    public static int SwitchButton_sb_shadow_color = 0x0000000a;

    public static int SwitchButton_sb_shadow_effect = 0x0000000b;

    public static int SwitchButton_sb_shadow_offset = 0x0000000c;

    public static int SwitchButton_sb_shadow_radius = 0x0000000d;

    public static int SwitchButton_sb_show_indicator = 0x0000000e;

    public static int SwitchButton_sb_uncheck_color = 0x0000000f;

    public static int SwitchButton_sb_uncheckbutton_color = 0x00000010;

    public static int SwitchButton_sb_uncheckcircle_color = 0x00000011;

    public static int SwitchButton_sb_uncheckcircle_radius = 0x00000012;

    public static int SwitchButton_sb_uncheckcircle_width = 0x00000013;

    public static int[] BubbleSeekBar = {
      0x0101000e, 0x7f0400b0, 0x7f0400b1, 0x7f0400b2, 0x7f0400b3, 0x7f0400b4,
      0x7f0400b5, 0x7f0400b6, 0x7f0400b7, 0x7f0400b8, 0x7f0400b9, 0x7f0400ba,
      0x7f0400bb, 0x7f0400bc, 0x7f0400bd, 0x7f0400be, 0x7f0400bf, 0x7f0400c0,
      0x7f0400c1, 0x7f0400c2, 0x7f0400c3, 0x7f0400c4, 0x7f0400c5, 0x7f0400c6,
      0x7f0400c7, 0x7f0400c8, 0x7f0400c9, 0x7f0400ca, 0x7f0400cb, 0x7f0400cc,
      0x7f0400cd, 0x7f0400ce, 0x7f0400cf, 0x7f0400d0, 0x7f0400d1
    };

    public static int[] StickyLinearLayout_Layout = {
      0x7f0402fe
    };

    public static int[] StickyScrollView = {
      0x7f0405d3, 0x7f0405d4
    };

    public static int[] SwitchButton = {
      0x7f04050e, 0x7f04050f, 0x7f040510, 0x7f040511, 0x7f040512, 0x7f040513,
      0x7f040514, 0x7f040515, 0x7f040516, 0x7f040517, 0x7f040518, 0x7f040519,
      0x7f04051a, 0x7f04051b, 0x7f04051c, 0x7f04051d, 0x7f04051e, 0x7f04051f,
      0x7f040520, 0x7f040521
    };

    private styleable() {}
  }
}
