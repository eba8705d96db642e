/*
 * Holds integer identifiers for quantity-dependent string resources. Every constant shares the
 * upper half 0x7f12, so only the low 16 bits tell entries apart, and each identifier is passed
 * with a count to a plural-aware string lookup.
 */
package com.sylavel.taldatia.article;

public final class R$plurals {
  public static final int accessibility_hours = 0x7f120000;

  public static final int accessibility_minutes = 0x7f120001;

  public static final int accessibility_seconds = 0x7f120002;

  public static final int date_time_minutes = 0x7f120003;

  /**
   * The value is only an identifier, and the wording that changes with the count lives in the
   * resource it names.
   */
  public static final int exo_controls_fastforward_by_amount_description = 0x7f12000a;

  public static final int exo_controls_rewind_by_amount_description = 0x7f12000b;

  public static final int live_coverage_last_update_time = 0x7f12000c;

  public static final int live_coverage_last_update_time_hour = 0x7f12000d;

  public static final int live_coverage_new_update = 0x7f12000e;

  public static final int mtrl_badge_content_description = 0x7f12000f;

  public static final int ssai_message_ad_break_duration_countdown = 0x7f120011;

  public static final int you_can_skip_text = 0x7f120012;
}
