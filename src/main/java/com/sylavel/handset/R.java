package com.sylavel.handset;

public final class R {

  public static final class font {

    public static final int barlow_bold = 0x7f090000;

    public static final int barlow_regular = 0x7f090001;

    public static final int bitter_bold = 0x7f090002;

    public static final int bitter_regular = 0x7f090003;

    public static final int charter_bold = 0x7f090004;

    public static final int charter_roman = 0x7f090005;

    public static final int helvetica_neue_bold = 0x7f090006;

    public static final int helvetica_neue_regular = 0x7f090007;

    public static final int icomoon = 0x7f090008;

    public static final int inter_variable_font_bold = 0x7f090009;

    public static final int inter_variable_font_regular = 0x7f09000a;

    public static final int montserrat_bold = 0x7f09000b;

    public static final int montserrat_italic = 0x7f09000c;

    public static final int montserrat_regular = 0x7f09000d;

    public static final int opensans_bold = 0x7f09000e;

    public static final int opensans_regular = 0x7f09000f;

    public static final int ps_default_bold = 0x7f090010;

    public static final int ps_default_light = 0x7f090011;

    public static final int ps_default_regular = 0x7f090012;

    public static final int ps_fonts_default = 0x7f090013;

    public static final int ps_fonts_default_bold = 0x7f090014;

    public static final int ps_fonts_default_light = 0x7f090015;

    public static final int ps_reader_primary = 0x7f090016;

    public static final int ps_reader_secondary = 0x7f090017;

    public static final int roboto = 0x7f090018;

    public static final int roboto_bold = 0x7f090019;

    public static final int roboto_condensed = 0x7f09001a;

    public static final int roboto_condensed_bold = 0x7f09001b;

    public static final int roboto_condensed_light = 0x7f09001c;

    public static final int roboto_condensed_regular = 0x7f09001d;

    public static final int roboto_medium = 0x7f09001e;

    public static final int roboto_medium_numbers = 0x7f09001f;

    public static final int roboto_regular = 0x7f090020;

    public static final int source_sans_pro_bold = 0x7f090021;

    public static final int source_sans_pro_regular = 0x7f090022;

    public static final int source_sans_pro_semi_bold = 0x7f090023;

    public static final int the_sun_bold = 0x7f090024;

    public static final int the_sun_bold_italic = 0x7f090025;

    public static final int the_sun_heavy_condensed = 0x7f090026;

    public static final int the_sun_heavy_narrow = 0x7f090027;

    public static final int the_sun_italic = 0x7f090028;

    public static final int the_sun_medium = 0x7f090029;

    public static final int the_sun_medium_italic = 0x7f09002a;

    public static final int the_sun_regular = 0x7f09002b;

    public static final int times_classic_display_bold = 0x7f09002c;

    public static final int times_classic_display_regular = 0x7f09002d;

    public static final int times_classic_text_bold = 0x7f09002e;

    public static final int times_classic_text_bold_it = 0x7f09002f;

    public static final int times_classic_text_it = 0x7f090030;

    public static final int times_classic_text_medium = 0x7f090031;

    public static final int times_classic_text_regular = 0x7f090032;
  }

  public static final class raw {

    public static final int com_android_billingclient_heterodyne_info = 0x7f130000;

    public static final int com_android_billingclient_registration_info = 0x7f130001;

    public static final int comics_predefined = 0x7f130002;

    public static final int firebase_common_keep = 0x7f130003;

    public static final int firebase_crashlytics_keep = 0x7f130004;

    public static final int live_blog_mocks = 0x7f130005;

    public static final int notification_items = 0x7f130006;

    public static final int omsdk_v1 = 0x7f130007;

    public static final int pdfnet = 0x7f130008;

    public static final int pdftron_layout_resources = 0x7f130009;

    public static final int pdftron_smart_substitution = 0x7f13000a;

    public static final int player = 0x7f13000b;

    public static final int pulsating_white_icon = 0x7f13000c;

    public static final int sepia_mode_filter = 0x7f13000d;

    public static final int stamps_icons = 0x7f13000e;

    public static final int stickynote_icons = 0x7f13000f;

    public static final int video_fragment_shader = 0x7f130010;

    public static final int video_vertex_shader = 0x7f130011;
  }
}
