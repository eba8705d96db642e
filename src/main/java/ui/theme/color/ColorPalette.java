/*
 * Holds the app's colour table as a singleton: sixty-two private static long constants, all built
 * once at class load. Each goes through q1_2.d from a long or q1_2.b from an int, except
 * paletteColor24, which copies paletteColor09. Numbered getters return the constant of that
 * number, while named getters return an existing constant under another name, so two getters can
 * share one field. BasicValsaRaColor takes its defaults from here, and ThemeColorsKt builds its
 * schemes and per-composer choices from these values.
 */
package ui.theme.color;

import o1.q1_2;

public final class ColorPalette {

    /**
     * Created before the long constants; this order works because the constructor is empty and
     * getters read the static fields only when called.
     */
    public static final ColorPalette INSTANCE = new ColorPalette();

    /** The same instance, under the name the onboarding screens read it by. */
    public static final ColorPalette shared = INSTANCE;

    /** The same instance, under the name the carousels read it by. */
    public static final ColorPalette Companion = INSTANCE;

    /**
     * Equal arguments still make separate fields: 01, 04, 05, 08, 14, 28, 33 and 35 all start from
     * this argument, and editing one entry changes only that entry.
     */
    private static final long paletteColor01 = q1_2.d(4294967295L);

    /**
     * 02, 03, 06, 19, 37 and 38 share this argument.
     */
    private static final long paletteColor02 = q1_2.d(4278190080L);

    private static final long paletteColor03 = q1_2.d(4278190080L);

    private static final long paletteColor04 = q1_2.d(4294967295L);

    private static final long paletteColor05 = q1_2.d(4294967295L);

    private static final long paletteColor06 = q1_2.d(4278190080L);

    /**
     * 07, 32 and 62 share this argument.
     */
    private static final long paletteColor07 = q1_2.d(4280492835L);

    private static final long paletteColor08 = q1_2.d(4294967295L);

    private static final long paletteColor09 = q1_2.d(4279784095L);

    /**
     * 10, 20 and 39 share this argument; darkScheme uses 10 and 20 where lightScheme uses 09 and
     * 19.
     */
    private static final long paletteColor10 = q1_2.d(4287345633L);

    private static final long paletteColor11 = q1_2.d(4294901850L);

    private static final long paletteColor12 = q1_2.d(4289996590L);

    /**
     * 13, 27, 34 and 57 share this argument; 13 is a BasicValsaRaColor default whenever the dark
     * flag is false.
     */
    private static final long paletteColor13 = q1_2.d(4280295971L);

    private static final long paletteColor14 = q1_2.d(4294967295L);

    /**
     * 15 and 17 share this argument, and 16, 18 and 31 share the next one.
     */
    private static final long paletteColor15 = q1_2.d(4286151033L);

    private static final long paletteColor16 = q1_2.d(4288784041L);

    private static final long paletteColor17 = q1_2.d(4286151033L);

    private static final long paletteColor18 = q1_2.d(4288784041L);

    private static final long paletteColor19 = q1_2.d(4278190080L);

    private static final long paletteColor20 = q1_2.d(4287345633L);

    private static final long paletteColor21 = q1_2.d(4294217994L);

    private static final long paletteColor22 = q1_2.d(4292811290L);

    private static final long paletteColor23 = q1_2.d(4284526085L);

    /**
     * Reuses paletteColor09's value instead of calling q1_2.d again. It must stay declared below
     * paletteColor09, since Java rejects reading a static field by simple name in an initializer
     * before that field's declaration.
     */
    private static final long paletteColor24 = paletteColor09;

    private static final long paletteColor25 = q1_2.d(4292927970L);

    /**
     * Built by q1_2.b from an int, unlike the q1_2.d entries; paletteColor46 is built the same
     * way.
     */
    private static final long paletteColor26 = q1_2.b(1392508928);

    private static final long paletteColor27 = q1_2.d(4280295971L);

    private static final long paletteColor28 = q1_2.d(4294967295L);

    private static final long paletteColor29 = q1_2.d(4293454056L);

    /**
     * 30 and 40 share this argument; 30 and 31 are the caption and date-time defaults in
     * BasicValsaRaColor.
     */
    private static final long paletteColor30 = q1_2.d(4284507753L);

    private static final long paletteColor31 = q1_2.d(4288784041L);

    private static final long paletteColor32 = q1_2.d(4280492835L);

    private static final long paletteColor33 = q1_2.d(4294967295L);

    private static final long paletteColor34 = q1_2.d(4280295971L);

    private static final long paletteColor35 = q1_2.d(4294967295L);

    private static final long paletteColor36 = q1_2.d(4293651435L);

    private static final long paletteColor37 = q1_2.d(4278190080L);

    private static final long paletteColor38 = q1_2.d(4278190080L);

    private static final long paletteColor39 = q1_2.d(4287345633L);

    private static final long paletteColor40 = q1_2.d(4284507753L);

    private static final long paletteColor41 = q1_2.d(4292532954L);

    private static final long paletteColor42 = q1_2.d(4291430912L);

    private static final long paletteColor43 = q1_2.d(4292979115L);

    private static final long paletteColor44 = q1_2.d(4286646016L);

    private static final long paletteColor45 = q1_2.d(4287692878L);

    private static final long paletteColor46 = q1_2.b(1728053247);

    /**
     * 47 and 59 share this argument.
     */
    private static final long paletteColor47 = q1_2.d(4278213055L);

    private static final long paletteColor48 = q1_2.d(4280716750L);

    private static final long paletteColor49 = q1_2.d(4283147006L);

    private static final long paletteColor50 = q1_2.d(4294418639L);

    private static final long paletteColor51 = q1_2.d(4292335575L);

    private static final long paletteColor52 = q1_2.d(4287795858L);

    private static final long paletteColor53 = q1_2.d(4289309097L);

    private static final long paletteColor54 = q1_2.d(4286611584L);

    private static final long paletteColor55 = q1_2.d(4293585900L);

    /**
     * BasicValsaRaColor.applyDarkMode writes this value into three of its colours.
     */
    private static final long paletteColor56 = q1_2.d(4291611852L);

    private static final long paletteColor57 = q1_2.d(4280295971L);

    private static final long paletteColor58 = q1_2.d(4294309365L);

    private static final long paletteColor59 = q1_2.d(4278213055L);

    private static final long paletteColor60 = q1_2.d(4286679180L);

    private static final long paletteColor61 = q1_2.d(4282401862L);

    private static final long paletteColor62 = q1_2.d(4280492835L);

    /**
     * Private, so no other class can create a second instance beside INSTANCE, which shared and
     * Companion also name.
     */
    private ColorPalette() {}

    /** The accent: a locked video's label and its subscribe button. */
    public final long getAccent() {
        // Same field as getPaletteColor47, which is also the false branch of
        // getPinkWhenDarkElseBlue and getPrimaryDarkWhenDarkElseBlue500.
        return paletteColor47;
    }

    /** Text on a dark picture or scrim. */
    public final long getTextOnDark() {
        // Same field as getTextColor and getPaletteColor01.
        return paletteColor01;
    }

    /** Secondary text on a dark picture or scrim. */
    public final long getTextOnDarkSecondary() {
        // Same field as getPaletteColor41, which is the false branch of
        // getBackgroundDarkWhenDarkElseNeutral.
        return paletteColor41;
    }

    public final long getPaletteColor09() {
        return paletteColor09;
    }

    public final long getPaletteColor45() {
        return paletteColor45;
    }

    public final long getPaletteColor43() {
        return paletteColor43;
    }

    public final long getPaletteColor44() {
        return paletteColor44;
    }

    public final long getPaletteColor42() {
        return paletteColor42;
    }

    public final long getPaletteColor12() {
        return paletteColor12;
    }

    public final long getPaletteColor11() {
        return paletteColor11;
    }

    public final long getPaletteColor49() {
        return paletteColor49;
    }

    public final long getPaletteColor29() {
        return paletteColor29;
    }

    public final long getPaletteColor36() {
        return paletteColor36;
    }

    public final long getPaletteColor06() {
        return paletteColor06;
    }

    public final long getPaletteColor05() {
        return paletteColor05;
    }

    public final long getPaletteColor20() {
        return paletteColor20;
    }

    public final long getPaletteColor19() {
        return paletteColor19;
    }

    public final long getPaletteColor31() {
        return paletteColor31;
    }

    public final long getPaletteColor30() {
        return paletteColor30;
    }

    public final long getPaletteColor33() {
        return paletteColor33;
    }

    public final long getPaletteColor32() {
        return paletteColor32;
    }

    public final long getPaletteColor14() {
        return paletteColor14;
    }

    public final long getPaletteColor13() {
        return paletteColor13;
    }

    public final long getPaletteColor16() {
        return paletteColor16;
    }

    public final long getPaletteColor15() {
        return paletteColor15;
    }

    public final long getPaletteColor28() {
        return paletteColor28;
    }

    public final long getPaletteColor46() {
        return paletteColor46;
    }

    public final long getPaletteColor02() {
        return paletteColor02;
    }

    public final long getPaletteColor01() {
        return paletteColor01;
    }

    public final long getPaletteColor48() {
        return paletteColor48;
    }

    public final long getPaletteColor47() {
        return paletteColor47;
    }

    public final long getPaletteColor57() {
        return paletteColor57;
    }

    /** Text on the dark onboarding pages. */
    public final long getTextColor() {
        return paletteColor01;
    }

    /** The swipe-up page's card, a step lighter than its black page. */
    public final long getCardBackgroundColor() {
        // Same field as getPaletteColor57; its argument matches paletteColor13's, but the two are
        // separate constants.
        return paletteColor57;
    }

    public final long getCardBorderColor() {
        // Same field as getPaletteColor60.
        return paletteColor60;
    }

    public final long getPaletteColor58() {
        return paletteColor58;
    }

    public final long getPaletteColor60() {
        return paletteColor60;
    }

    public final long getPaletteColor59() {
        return paletteColor59;
    }

    public final long getPaletteColor61() {
        return paletteColor61;
    }

    public final long getPaletteColor51() {
        return paletteColor51;
    }

    public final long getPaletteColor52() {
        return paletteColor52;
    }

    public final long getPaletteColor53() {
        return paletteColor53;
    }

    public final long getPaletteColor54() {
        return paletteColor54;
    }

    public final long getPaletteColor18() {
        return paletteColor18;
    }

    public final long getPaletteColor17() {
        return paletteColor17;
    }

    public final long getPaletteColor56() {
        return paletteColor56;
    }

    public final long getPaletteColor24() {
        // Returns paletteColor24, which holds paletteColor09's value.
        return paletteColor24;
    }

    public final long getPaletteColor40() {
        return paletteColor40;
    }

    public final long getPaletteColor41() {
        return paletteColor41;
    }

    public final long getPaletteColor04() {
        return paletteColor04;
    }

    public final long getPaletteColor03() {
        return paletteColor03;
    }

    public final long getPaletteColor08() {
        return paletteColor08;
    }

    public final long getPaletteColor07() {
        return paletteColor07;
    }

    public final long getPaletteColor25() {
        return paletteColor25;
    }

    public final long getPaletteColor50() {
        return paletteColor50;
    }

    /** A carousel's "more" card in the dark theme: palette colour 10, as the news carousels' section card. */
    public final long getDarkThemeColor() {
        // Same field as getPaletteColor10, which is also the true branch of both getPrimaryDark
        // getters in ThemeColorsKt.
        return paletteColor10;
    }

    public final long getPaletteColor10() {
        return paletteColor10;
    }
}
