package com.tonyodev.fetch2;

public final class R {

  private R() {
  }

  public static final class attr {
    public static final int font = 0x7f04023d;
    public static final int fontProviderAuthority = 0x7f04023f;
    public static final int fontProviderCerts = 0x7f040240;
    public static final int fontProviderFetchStrategy = 0x7f040241;
    public static final int fontProviderFetchTimeout = 0x7f040242;
    public static final int fontProviderPackage = 0x7f040243;
    public static final int fontProviderQuery = 0x7f040244;
    public static final int fontStyle = 0x7f040246;
    public static final int fontWeight = 0x7f040248;

    private attr() {
    }
  }

  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 0x7f050000;

    private bool() {
    }
  }

  public static final class color {
    public static final int notification_action_color_filter = 0x7f0602d9;
    public static final int notification_icon_bg_color = 0x7f0602da;
    public static final int ripple_material_light = 0x7f0602f4;
    public static final int secondary_text_default_material_light = 0x7f0602f9;

    private color() {
    }
  }

  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 0x7f0702f3;
    public static final int compat_button_inset_vertical_material = 0x7f0702f4;
    public static final int compat_button_padding_horizontal_material = 0x7f0702f5;
    public static final int compat_button_padding_vertical_material = 0x7f0702f6;
    public static final int compat_control_corner_material = 0x7f0702f7;
    public static final int notification_action_icon_size = 0x7f070536;
    public static final int notification_action_text_size = 0x7f070537;
    public static final int notification_big_circle_margin = 0x7f070538;
    public static final int notification_content_margin_start = 0x7f070539;
    public static final int notification_large_icon_height = 0x7f07053a;
    public static final int notification_large_icon_width = 0x7f07053b;
    public static final int notification_main_column_padding_top = 0x7f07053c;
    public static final int notification_media_narrow_margin = 0x7f07053d;
    public static final int notification_right_icon_size = 0x7f07053e;
    public static final int notification_right_side_padding_top = 0x7f07053f;
    public static final int notification_small_icon_background_padding = 0x7f070540;
    public static final int notification_small_icon_size_as_large = 0x7f070541;
    public static final int notification_subtext_size = 0x7f070542;
    public static final int notification_top_pad = 0x7f070543;
    public static final int notification_top_pad_large_text = 0x7f070544;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int notification_action_background = 0x7f080263;
    public static final int notification_bg = 0x7f080264;
    public static final int notification_bg_low = 0x7f080265;
    public static final int notification_bg_low_normal = 0x7f080266;
    public static final int notification_bg_low_pressed = 0x7f080267;
    public static final int notification_bg_normal = 0x7f080268;
    public static final int notification_bg_normal_pressed = 0x7f080269;
    public static final int notification_icon_background = 0x7f08026a;
    public static final int notification_template_icon_bg = 0x7f08026b;
    public static final int notification_template_icon_low_bg = 0x7f08026c;
    public static final int notification_tile_bg = 0x7f08026d;
    public static final int notify_panel_notification_icon_bg = 0x7f08026e;

    private drawable() {
    }
  }

  public static final class id {
    public static final int action_container = 0x7f0a0045;
    public static final int action_divider = 0x7f0a0047;
    public static final int action_image = 0x7f0a004d;
    public static final int action_text = 0x7f0a005d;
    public static final int actions = 0x7f0a0061;
    public static final int async = 0x7f0a0097;
    public static final int blocking = 0x7f0a00aa;
    public static final int chronometer = 0x7f0a00dc;
    public static final int forever = 0x7f0a01aa;
    public static final int icon = 0x7f0a01f4;
    public static final int icon_group = 0x7f0a01f7;
    public static final int info = 0x7f0a0236;
    public static final int italic = 0x7f0a023c;
    public static final int line1 = 0x7f0a0264;
    public static final int line3 = 0x7f0a0265;
    public static final int normal = 0x7f0a0304;
    public static final int notification_background = 0x7f0a0306;
    public static final int notification_main_column = 0x7f0a0307;
    public static final int notification_main_column_container = 0x7f0a0308;
    public static final int right_icon = 0x7f0a0377;
    public static final int right_side = 0x7f0a0378;
    public static final int text = 0x7f0a0415;
    public static final int text2 = 0x7f0a0416;
    public static final int time = 0x7f0a044c;
    public static final int title = 0x7f0a044e;

    private id() {
    }
  }

  public static final class integer {
    public static final int status_bar_notification_info_maxnum = 0x7f0b0051;

    private integer() {
    }
  }

  public static final class layout {
    public static final int notification_action = 0x7f0d00f3;
    public static final int notification_action_tombstone = 0x7f0d00f4;
    public static final int notification_template_custom_big = 0x7f0d00fb;
    public static final int notification_template_icon_group = 0x7f0d00fc;
    public static final int notification_template_part_chronometer = 0x7f0d0100;
    public static final int notification_template_part_time = 0x7f0d0101;

    private layout() {
    }
  }

  public static final class string {
    public static final int app_name = 0x7f130049;
    public static final int status_bar_notification_info_overflow = 0x7f1302a3;

    private string() {
    }
  }

  public static final class style {
    public static final int TextAppearance_Compat_Notification = 0x7f1401f9;
    public static final int TextAppearance_Compat_Notification_Info = 0x7f1401fa;
    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f1401fc;
    public static final int TextAppearance_Compat_Notification_Time = 0x7f1401ff;
    public static final int TextAppearance_Compat_Notification_Title = 0x7f140201;
    public static final int Widget_Compat_NotificationActionContainer = 0x7f140362;
    public static final int Widget_Compat_NotificationActionText = 0x7f140363;

    private style() {
    }
  }

  public static final class styleable {
    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_fontVariationSettings = 4;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_android_ttcIndex = 3;
    public static final int FontFamilyFont_font = 5;
    public static final int FontFamilyFont_fontStyle = 6;
    public static final int FontFamilyFont_fontVariationSettings = 7;
    public static final int FontFamilyFont_fontWeight = 8;
    public static final int FontFamilyFont_ttcIndex = 9;
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;
    public static final int FontFamily_fontProviderSystemFontFamily = 6;
    public static final int[] FontFamily = { 0x7f04023f, 0x7f040240, 0x7f040241, 0x7f040242, 0x7f040243, 0x7f040244, 0x7f040245 };
    public static final int[] FontFamilyFont = { 0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f04023d, 0x7f040246, 0x7f040247, 0x7f040248, 0x7f0405b5 };

    private styleable() {
    }
  }
}
