/*
 * Six constant int identifiers with the 0x7f03 prefix; the numbers jump (0x02 to 0x1b), and
 * classes compiled against them keep inlined copies of the values.
 */
package com.sylavel.taldatia.repo;

public final class R$array {
  public static final int assume_strong_biometrics_models = 0x7f030001;

  public static final int auth0_domains = 0x7f030002;

  public static final int crypto_fingerprint_fallback_prefixes = 0x7f03001b;

  public static final int crypto_fingerprint_fallback_vendors = 0x7f03001c;

  public static final int delay_showing_prompt_models = 0x7f03001d;

  public static final int hide_fingerprint_instantly_prefixes = 0x7f030029;
}
