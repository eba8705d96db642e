/*
 * Four constant int identifiers sharing the 0x7f05 prefix, inlined into any code compiled against
 * them.
 */
package com.sylavel.taldatia.repo;

public final class R$bool {
  public static final int abc_action_bar_embed_tabs = 0x7f050000;

  public static final int abc_config_actionMenuItemAllCaps = 0x7f050001;

  public static final int mtrl_btn_textappearance_all_caps = 0x7f050016;

  public static final int require_subscribe = 0x7f05001b;
}
