/*
 * Holds integer identifiers for raw resource files, all sharing the upper half 0x7f13. Each
 * identifies a file read back as unprocessed bytes, not parsed into a typed value.
 */
package com.sylavel.taldatia.article;

public final class R$raw {
  public static final int com_android_billingclient_heterodyne_info = 0x7f130000;

  public static final int com_android_billingclient_registration_info = 0x7f130001;

  public static final int firebase_common_keep = 0x7f130003;

  public static final int live_blog_mocks = 0x7f130005;

  public static final int omsdk_v1 = 0x7f130007;

  public static final int player = 0x7f13000b;

  public static final int pulsating_white_icon = 0x7f13000c;

  public static final int video_fragment_shader = 0x7f130010;

  public static final int video_vertex_shader = 0x7f130011;
}
