/*
 * Integer identifiers for font resources, one public static final constant per font face.
 */
package com.sylavel.comments;

public final class R$font {
    public static final int roboto_medium_numbers = 2131296287;
    /**
     * The times_classic identifiers run consecutively from 2131296300 to 2131296306, while
     * roboto_medium_numbers stands apart at 2131296287.
     */
    public static final int times_classic_display_bold = 2131296300;
    public static final int times_classic_display_regular = 2131296301;
    public static final int times_classic_text_bold = 2131296302;
    public static final int times_classic_text_bold_it = 2131296303;
    public static final int times_classic_text_it = 2131296304;
    public static final int times_classic_text_medium = 2131296305;
    public static final int times_classic_text_regular = 2131296306;
}
