/*
 * Maps each of the app's raw resources to its integer ID, which Android APIs such as
 * Resources.openRawResource take to read the bundled file.
 */
package com.sylavel.taldatia.ralretor;

public final class R$raw {
    /**
     * IDs follow Android's 0xPPTTEEEE layout: package 0x7f, type 0x13 for every constant here,
     * then the entry index.
     */
    public static final int com_android_billingclient_heterodyne_info = 0x7f130000;
    public static final int com_android_billingclient_registration_info = 0x7f130001;
    /**
     * Entry indexes jump from 0x0001 to 0x0003, so an ID cannot be derived from a constant's
     * position.
     */
    public static final int firebase_common_keep = 0x7f130003;
    public static final int live_blog_mocks = 0x7f130005;
    public static final int omsdk_v1 = 0x7f130007;
    public static final int pdfnet = 0x7f130008;
    public static final int pdftron_layout_resources = 0x7f130009;
    public static final int pdftron_smart_substitution = 0x7f13000a;
    public static final int pulsating_white_icon = 0x7f13000c;
    public static final int sepia_mode_filter = 0x7f13000d;
    public static final int stamps_icons = 0x7f13000e;
    public static final int stickynote_icons = 0x7f13000f;
    public static final int video_fragment_shader = 0x7f130010;
    public static final int video_vertex_shader = 0x7f130011;
}
