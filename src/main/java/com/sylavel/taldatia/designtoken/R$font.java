/*
 * Named int constants for font names, rising strictly in name order from 2131296260 to 2131296299
 * with gaps. Every value lies above the highest value in R$drawable, so the two sets never
 * overlap.
 */
package com.sylavel.taldatia.designtoken;

public final class R$font {
    public static final int charter_bold=2131296260;
    public static final int charter_roman=2131296261;
    public static final int icomoon=2131296264;
    public static final int inter_variable_font_bold=2131296265;
    public static final int inter_variable_font_regular=2131296266;
    public static final int roboto_regular=2131296288;
    public static final int source_sans_pro_bold=2131296289;
    public static final int source_sans_pro_regular=2131296290;
    public static final int source_sans_pro_semi_bold=2131296291;
    /**
     * The eight the_sun_ constants run consecutively from 2131296292 to 2131296299 with no gap.
     */
    public static final int the_sun_bold=2131296292;
    public static final int the_sun_bold_italic=2131296293;
    public static final int the_sun_heavy_condensed=2131296294;
    public static final int the_sun_heavy_narrow=2131296295;
    public static final int the_sun_italic=2131296296;
    public static final int the_sun_medium=2131296297;
    public static final int the_sun_medium_italic=2131296298;
    public static final int the_sun_regular=2131296299;
}
