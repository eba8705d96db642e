/*
 * Maps font resource names to fixed int ids: nine public static final fields in name order with
 * rising values, not contiguous, as icomoon at 2131296264 is followed by source_sans_pro_regular
 * at 2131296290.
 */
package com.sylavel.torvitec;

public final class R$font {

    public static final int charter_bold = 2131296260;

    public static final int charter_roman = 2131296261;

    public static final int helvetica_neue_bold = 2131296262;

    public static final int helvetica_neue_regular = 2131296263;

    public static final int icomoon = 2131296264;

    public static final int source_sans_pro_regular = 2131296290;

    public static final int source_sans_pro_semi_bold = 2131296291;

    public static final int times_classic_text_bold = 2131296302;

    public static final int times_classic_text_regular = 2131296306;
}
