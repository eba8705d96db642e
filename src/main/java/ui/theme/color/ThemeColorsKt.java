/*
 * Builds a light and a dark ColorScheme once at class load from ColorPalette values, and offers
 * composable getters that each pick one of two palette colours. Each getter opens a replace group,
 * optionally reports a trace event, chooses by o_2.a(composer, 0), and closes the group before
 * returning. The changed argument only feeds the trace event. The two schemes are plain static
 * fields and need no composer.
 */
package ui.theme.color;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import o1.o1_2;

import q.o_2;

import r0.a0_2;
import androidx.compose.material3.ColorScheme;

public abstract class ThemeColorsKt {
    /**
     * Arguments are positional: palette colours sit in twelve of the thirty-six long places,
     * o1_2.b.h() in the eighth, and 0L everywhere else, followed by two ints and null. darkScheme
     * fills the same places, so a colour moved here should be matched there.
     */
    private static final ColorScheme lightScheme = a0_2.j(ColorPalette.INSTANCE.getPaletteColor09(), 0L, ColorPalette.INSTANCE.getPaletteColor09(), ColorPalette.INSTANCE.getPaletteColor01(),
            0L, ColorPalette.INSTANCE.getPaletteColor11(), 0L, o1_2.b.h(), 0L, ColorPalette.INSTANCE.getPaletteColor17(), 0L, 0L, 0L, ColorPalette.INSTANCE.getPaletteColor01(),
            ColorPalette.INSTANCE.getPaletteColor03(), ColorPalette.INSTANCE.getPaletteColor05(), ColorPalette.INSTANCE.getPaletteColor07(), 0L, 0L, ColorPalette.INSTANCE.getPaletteColor19(), 0L, 0L,
            0L, 0L, 0L, 0L, ColorPalette.INSTANCE.getPaletteColor15(), 0L, 0L, 0L,
            0L, 0L, 0L, 0L, 0L, ColorPalette.INSTANCE.getPaletteColor29(), -67756718, 7, null);

    /**
     * Mirrors lightScheme with the next palette entry in most places: 10 for 09, 12 for 11, 18 for
     * 17, 02 for 01 in the fourteenth, and 04, 06, 08, 20 and 16 for 03, 05, 07, 19 and 15. The
     * fourth place stays paletteColor01, the eighth is 0L, the last long is paletteColor02 instead
     * of 29, and the next-to-last int differs.
     */
    private static final ColorScheme darkScheme = a0_2.e(ColorPalette.INSTANCE.getPaletteColor10(), 0L, ColorPalette.INSTANCE.getPaletteColor10(), ColorPalette.INSTANCE.getPaletteColor01(),
            0L, ColorPalette.INSTANCE.getPaletteColor12(), 0L, 0L, 0L, ColorPalette.INSTANCE.getPaletteColor18(), 0L, 0L, 0L, ColorPalette.INSTANCE.getPaletteColor02(),
            ColorPalette.INSTANCE.getPaletteColor04(), ColorPalette.INSTANCE.getPaletteColor06(), ColorPalette.INSTANCE.getPaletteColor08(), 0L, 0L, ColorPalette.INSTANCE.getPaletteColor20(), 0L, 0L,
            0L, 0L, 0L, 0L, ColorPalette.INSTANCE.getPaletteColor16(), 0L, 0L, 0L,
            0L, 0L, 0L, 0L, 0L, ColorPalette.INSTANCE.getPaletteColor02(), -67756590, 7, null);


    /**
     * Every getter below follows one order: a keyed call on entry, an optional trace start, the
     * colour choice, an optional trace end, then composer.endReplaceGroup() before returning. Keep this order in
     * each getter, and keep each key unique to its getter.
     */
    public static final long getBackgroundDarkWhenDarkElseNeutral(Composer composer, int changed) {
        // This number is repeated as the trace key below, so a change must be made in both calls.
        composer.startReplaceGroup(1698254955);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1698254955, changed,
                    -1, "com.example.app.designtoken.color.<get-backgroundDarkWhenDarkElseNeutral> (Color.kt:135)");
        }
        // Gives paletteColor02 when o_2.a(composer, 0) is true, otherwise paletteColor41 (the
        // value getTextOnDarkSecondary returns); the local's name follows only the true branch.
        long paletteColor02 = o_2.a(composer, 0)
                ? ColorPalette.INSTANCE.getPaletteColor02()
                : ColorPalette.INSTANCE.getPaletteColor41();

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceGroup();
        return paletteColor02;
    }

    public static final ColorScheme getDarkScheme() {
        // Returns the scheme built at class load, so every call gets the same object.
        return darkScheme;
    }

    public static final ColorScheme getLightScheme() {
        // Same single object on every call, like getDarkScheme.
        return lightScheme;
    }

    public static final long getPinkWhenDarkElseBlue(Composer composer, int changed) {
        composer.startReplaceGroup(-235454125);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-235454125, changed,
                    -1, "com.example.app.designtoken.color.<get-pinkWhenDarkElseBlue> (Color.kt:136)");
        }
        // paletteColor50 when true, else paletteColor47, the same field getAccent returns.
        long paletteColor50 = o_2.a(composer, 0)
                ? ColorPalette.INSTANCE.getPaletteColor50()
                : ColorPalette.INSTANCE.getPaletteColor47();

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceGroup();
        return paletteColor50;
    }

    public static final long getPrimaryDarkWhenDarkElseBlue400(Composer composer, int changed) {
        composer.startReplaceGroup(-1309009645);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1309009645, changed,
                    -1, "com.example.app.designtoken.color.<get-primaryDarkWhenDarkElseBlue400> (Color.kt:138)");
        }

        // Both getPrimaryDark getters take paletteColor10 when true; this one falls back to
        // paletteColor48, and the Blue500 one to paletteColor47.
        long paletteColor10 = o_2.a(composer, 0)
                ? ColorPalette.INSTANCE.getPaletteColor10()
                : ColorPalette.INSTANCE.getPaletteColor48();

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceGroup();
        return paletteColor10;
    }

    public static final long getPrimaryDarkWhenDarkElseBlue500(Composer composer, int changed) {
        composer.startReplaceGroup(-811420877);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-811420877, changed,
                    -1, "com.example.app.designtoken.color.<get-primaryDarkWhenDarkElseBlue500> (Color.kt:140)");
        }

        long paletteColor10 = o_2.a(composer, 0)
                ? ColorPalette.INSTANCE.getPaletteColor10()
                : ColorPalette.INSTANCE.getPaletteColor47();

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceGroup();
        return paletteColor10;
    }

    public static final long getRed200WhenDarkElseRedA00(Composer composer, int changed) {
        composer.startReplaceGroup(509734323);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(509734323, changed,
                    -1, "com.example.app.designtoken.color.<get-Red200WhenDarkElseRedA00> (Color.kt:139)");
        }
        // paletteColor43 when true, else paletteColor42.
        long paletteColor43 = o_2.a(composer, 0)
                ? ColorPalette.INSTANCE.getPaletteColor43()
                : ColorPalette.INSTANCE.getPaletteColor42();

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceGroup();
        return paletteColor43;
    }

    public static final long getSubtleDarkWhenDarkElseNeutral400(Composer composer, int changed) {
        composer.startReplaceGroup(-1823490605);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1823490605, changed,
                    -1, "com.example.app.designtoken.color.<get-subtleDarkWhenDarkElseNeutral400> (Color.kt:142)");
        }

        // Shares paletteColor16 for the true branch with getSubtleDarkWhenDarkElseTextLight; the
        // false branch here is paletteColor40, whose argument matches paletteColor30's.
        long paletteColor16 = o_2.a(composer, 0)
                ? ColorPalette.INSTANCE.getPaletteColor16()
                : ColorPalette.INSTANCE.getPaletteColor40();

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceGroup();
        return paletteColor16;
    }

    public static final long getSubtleDarkWhenDarkElseTextLight(Composer composer, int changed) {
        composer.startReplaceGroup(558402981);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(558402981, changed,
                    -1, "com.example.app.designtoken.color.<get-subtleDarkWhenDarkElseTextLight> (Color.kt:141)");
        }

        // The false branch, paletteColor13, is also the headingColor default in BasicValsaRaColor
        // when its dark flag is false.
        long paletteColor16 = o_2.a(composer, 0)
                ? ColorPalette.INSTANCE.getPaletteColor16()
                : ColorPalette.INSTANCE.getPaletteColor13();

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceGroup();
        return paletteColor16;
    }

    public static final long getSurfaceTextDarkWhenDarkElseLight(Composer composer, int changed) {
        composer.startReplaceGroup(-1689950893);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1689950893, changed,
                    -1, "com.example.app.designtoken.color.<get-surfaceTextDarkWhenDarkElseLight> (Color.kt:143)");
        }

        // paletteColor06 when true, else paletteColor05; the local's name matches only the false
        // branch.
        long paletteColor05 = o_2.a(composer, 0)
                ? ColorPalette.INSTANCE.getPaletteColor06()
                : ColorPalette.INSTANCE.getPaletteColor05();

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceGroup();
        return paletteColor05;
    }

    public static final long getTextDarkWhenDarkElseTextLight(Composer composer, int changed) {
        composer.startReplaceGroup(2139247461);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2139247461, changed,
                    -1, "com.example.app.designtoken.color.<get-textDarkWhenDarkElseTextLight> (Color.kt:137)");
        }
        // Same pair as the headingColor default in BasicValsaRaColor: paletteColor14 when true,
        // paletteColor13 otherwise.
        long paletteColor13 = o_2.a(composer, 0)
                ? ColorPalette.INSTANCE.getPaletteColor14()
                : ColorPalette.INSTANCE.getPaletteColor13();

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceGroup();
        return paletteColor13;
    }
}
