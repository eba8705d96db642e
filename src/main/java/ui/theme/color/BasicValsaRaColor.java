/*
 * Holds an immutable set of six colours (heading, stand-first, caption, date-time, bullet list,
 * opinion caption), stored as longs, plus a dark-mode flag. Instances come from the mask
 * constructor, which fills masked properties with ColorPalette defaults, or from copy and
 * copy$default, which go through the public marker constructor to the private one that assigns the
 * fields. applyDarkMode derives a variant by copying. equals and hashCode cover every field, which
 * lets the composition local's structural policy tell values apart.
 */
package ui.theme.color;

import o1.o1_2;

import u60.k_2;

public final class BasicValsaRaColor {
    private final boolean isDarkMode;
    /**
     * Colours are compared through o1_2.r in equals rather than with ==, and formatted through
     * o1_2.y in toString.
     */
    private final long headingColor;
    private final long standFirstColor;
    private final long captionColor;
    private final long dateTimeColor;
    private final long bulletListColor;
    private final long opinionCaptionColor;

    /**
     * Forwards the seven values unchanged to the private constructor; copy reaches this
     * constructor with a null marker.
     */
    public BasicValsaRaColor(boolean isDarkMode, long headingColor, long standFirstColor, long captionColor,
                                long dateTimeColor, long bulletListColor, long opinionCaptionColor, k_2 marker) {
        this(isDarkMode, headingColor, standFirstColor, captionColor, dateTimeColor, bulletListColor, opinionCaptionColor);
    }

    /**
     * Every public constructor ends here, so a new property must be assigned here and also added
     * to equals, hashCode and toString.
     */
    private BasicValsaRaColor(boolean isDarkMode, long headingColor, long standFirstColor,
                                 long captionColor, long dateTimeColor, long bulletListColor, long opinionCaptionColor) {
        this.isDarkMode = isDarkMode;
        this.headingColor = headingColor;
        this.standFirstColor = standFirstColor;
        this.captionColor = captionColor;
        this.dateTimeColor = dateTimeColor;
        this.bulletListColor = bulletListColor;
        this.opinionCaptionColor = opinionCaptionColor;
    }

    // Each set bit of mask replaces the matching argument with its default; defaults depend on the resolved dark mode flag.
    public BasicValsaRaColor(boolean isDarkMode, long headingColor, long standFirstColor, long captionColor, long dateTimeColor, long bulletListColor, long opinionCaptionColor, int mask, k_2 marker) {
        // Each default tests (mask & 1) == 0 && isDarkMode, so a set bit 1 forces the non-dark
        // branch even when isDarkMode is true. Example: mask 126 with isDarkMode true gives
        // heading and stand-first paletteColor14, and caption, date-time and bullets
        // paletteColor31. Mask 127 instead gives paletteColor13, 13, 30, 30 and 13. Opinion
        // captions take paletteColor45 either way.
        this((mask & 1) != 0 ? false : isDarkMode, (mask & 2) != 0 ? ((mask & 1) == 0 && isDarkMode) ? ColorPalette.INSTANCE.getPaletteColor14() : ColorPalette.INSTANCE.getPaletteColor13() : headingColor, (mask & 4) != 0 ? ((mask & 1) == 0 && isDarkMode) ? ColorPalette.INSTANCE.getPaletteColor14() : ColorPalette.INSTANCE.getPaletteColor13() : standFirstColor, (mask & 8) != 0 ? ((mask & 1) == 0 && isDarkMode) ? ColorPalette.INSTANCE.getPaletteColor31() : ColorPalette.INSTANCE.getPaletteColor30() : captionColor, (mask & 16) != 0 ? ((mask & 1) == 0 && isDarkMode) ? ColorPalette.INSTANCE.getPaletteColor31() : ColorPalette.INSTANCE.getPaletteColor30() : dateTimeColor, (mask & 32) != 0 ? ((mask & 1) == 0 && isDarkMode) ? ColorPalette.INSTANCE.getPaletteColor31() : ColorPalette.INSTANCE.getPaletteColor13() : bulletListColor, (mask & 64) != 0 ? ColorPalette.INSTANCE.getPaletteColor45() : opinionCaptionColor);
    }

    // Each set bit of mask keeps the current value of the matching property.
    public static BasicValsaRaColor copy$default(BasicValsaRaColor basicValsaRaColor, boolean isDarkMode, long headingColor, long standFirstColor, long captionColor, long dateTimeColor, long bulletListColor, long opinionCaptionColor, int mask, Object obj) {
        // Bits match the mask constructor: 1 isDarkMode, 2 heading, 4 stand-first, 8 caption, 16
        // date-time, 32 bullet list and 64 opinion caption. Example: mask 0 takes all seven
        // arguments, and mask 127 yields a new instance equal to the receiver.
        return basicValsaRaColor.copy((mask & 1) != 0 ? basicValsaRaColor.isDarkMode : isDarkMode,
                (mask & 2) != 0 ? basicValsaRaColor.headingColor : headingColor,
                (mask & 4) != 0 ? basicValsaRaColor.standFirstColor : standFirstColor,
                (mask & 8) != 0 ? basicValsaRaColor.captionColor : captionColor,
                (mask & 16) != 0 ? basicValsaRaColor.dateTimeColor : dateTimeColor,
                (mask & 32) != 0 ? basicValsaRaColor.bulletListColor : bulletListColor,
                (mask & 64) != 0 ? basicValsaRaColor.opinionCaptionColor : opinionCaptionColor);
    }

    public final BasicValsaRaColor copy(boolean isDarkMode, long headingColor, long standFirstColor, long captionColor, long dateTimeColor, long bulletListColor, long opinionCaptionColor) {
        // Always allocates a new instance, even when every value equals the receiver's.
        return new BasicValsaRaColor(isDarkMode, headingColor, standFirstColor, captionColor,
                dateTimeColor, bulletListColor, opinionCaptionColor, null);
    }

    public final long getBulletListColor() {
        return this.bulletListColor;
    }

    public final long getCaptionColor() {
        return this.captionColor;
    }

    public final long getDateTimeColor() {
        return this.dateTimeColor;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BasicValsaRaColor)) {
            return false;
        }
        BasicValsaRaColor basicValsaRaColor = (BasicValsaRaColor) obj;
        // Checks the flag first, then each colour in field order; the first mismatch returns
        // false.
        if (this.isDarkMode != basicValsaRaColor.isDarkMode || !o1_2.r(this.headingColor, basicValsaRaColor.headingColor) || !o1_2.r(this.standFirstColor, basicValsaRaColor.standFirstColor) || !o1_2.r(this.captionColor, basicValsaRaColor.captionColor) || !o1_2.r(this.dateTimeColor, basicValsaRaColor.dateTimeColor) || !o1_2.r(this.bulletListColor, basicValsaRaColor.bulletListColor) || !o1_2.r(this.opinionCaptionColor, basicValsaRaColor.opinionCaptionColor)) {
            return false;
        }
        return true;
    }

    public final long getHeadingColor() {
        return this.headingColor;
    }

    public final long getOpinionCaptionColor() {
        return this.opinionCaptionColor;
    }

    public final long getStandFirstColor() {
        return this.standFirstColor;
    }

    @Override
    public int hashCode() {
        // Folds Boolean.hashCode of the flag and then o1_2.x of each colour, in the same order as
        // equals, multiplying by 31 before each addition; int overflow simply wraps.
        return (((((((((((Boolean.hashCode(this.isDarkMode) * 31) + o1_2.x(this.headingColor)) * 31) + o1_2.x(this.standFirstColor)) * 31) + o1_2.x(this.captionColor)) * 31) + o1_2.x(this.dateTimeColor)) * 31) + o1_2.x(this.bulletListColor)) * 31) + o1_2.x(this.opinionCaptionColor);
    }

    // Mask 89 keeps isDarkMode, captionColor, dateTimeColor and opinionCaptionColor.
    public final BasicValsaRaColor applyDarkMode(boolean enabled) {
        // When enabled, headingColor, standFirstColor and bulletListColor all become
        // paletteColor56. Mask 89 discards the false and 0 arguments, so isDarkMode and the other
        // three colours carry over. When not enabled, the receiver itself is returned without a
        // copy.
        if (enabled) {
            return copy$default(this, false,
                    ColorPalette.INSTANCE.getPaletteColor56(),
                    ColorPalette.INSTANCE.getPaletteColor56(), 0, 0,
                    ColorPalette.INSTANCE.getPaletteColor56(), 0, 89, null);
        }
        return this;
    }

    @Override
    public String toString() {
        return "BasicValsaRaColor(isDarkMode=" + this.isDarkMode + ", headingColor=" + o1_2.y(this.headingColor) + ", standFirstColor=" + o1_2.y(this.standFirstColor) + ", captionColor=" + o1_2.y(this.captionColor) + ", dateTimeColor=" + o1_2.y(this.dateTimeColor) + ", bulletListColor=" + o1_2.y(this.bulletListColor) + ", opinionCaptionColor=" + o1_2.y(this.opinionCaptionColor) + ")";
    }
}
