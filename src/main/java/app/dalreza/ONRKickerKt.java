/*
 * Draws a story's kicker label in Compose, with colours chosen by the kicker text, and offers it
 * as an optional composable slot. ONRKicker upper-cases the kicker with Locale.ROOT and matches it
 * against fixed content-type labels. It then calls KickerText.Kicker, or LiveKickerText.LiveKicker
 * for "LIVE", with colour arguments that depend on the branch. A null kicker draws nothing.
 * toONRKickerOrNull derives the kicker from a NewsStory, using "live" for live articles, and wraps
 * an ONRKicker call in a remembered lambda or returns null. OpinionBlockPinkKicker draws a story's
 * kicker with one fixed pair of palette colours, and each composable here registers a restart
 * lambda that replays its own call.
 */
package app.dalreza;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.i2_2;
import androidx.compose.runtime.n_2;

import ui.theme.color.ColorPalette;
import ui.theme.color.ThemeColorsKt;

import com.sylavel.api.content.model.NewsStory;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.foundation.DarkThemeKt;

import kotlin.jvm.functions.Function2;

import brand.BrandColors;

import kotlin.jvm.internal.Lambda;

import java.util.Locale;

import carousel.KickerText;
import carousel.LiveKickerText;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import typography.StoryTextStyles;

public abstract class ONRKickerKt {
    /**
     * Draws the kicker inside a restart group. Bit 2 of defaults replaces textStyle with
     * StoryTextStyles.getKickerStyle(), and bit 4 replaces padding with d3.h_2.i(4). A caller that
     * sets bit 4 gets the default padding whatever value it passes.
     */
    public static final void ONRKicker(final String kicker, TextStyle textStyle, float padding, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(2137974372);
        // Record which arguments changed since the last composition.
        if ((defaults & 1) != 0) {
            // With bit 1 of defaults set, the kicker field is forced to 6 and the composer is not
            // asked about kicker.
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            // Unless the caller already filled the kicker field, the composer compares kicker with
            // the last composition: 4 if it differs, 2 if it is the same.
            dirty = (restartComposer.changed(kicker) ? 4 : 2) | changed;
        }
        if ((changed & 112) == 0) {
            // The textStyle field becomes 32 when it is compared and has changed, otherwise 16. A
            // defaulted textStyle is never compared, so it always reads 16.
            dirty |= ((defaults & 2) == 0 && restartComposer.changed(textStyle)) ? 32 : 16;
        }
        int paddingDefault = defaults & 4;
        if (paddingDefault != 0) {
            // A defaulted padding marks its field with 384; otherwise the composer comparison
            // gives 256 for changed and 128 for the same.
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= restartComposer.changed(padding) ? 256 : 128;
        }
        // The body is skipped only when the masked flags equal 146, the sum of the "same" values 2
        // + 16 + 128, and the composer is skipping. For example, a new kicker puts 4 in the lowest
        // field, so the body runs.
        if ((dirty & 731) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            restartComposer.startDefaults();
            // On a restart, bit 1 of changed is set, as the restart lambdas below pass it. If the
            // defaults are still valid, the defaults section is skipped and the captured textStyle
            // and padding are reused. -113 clears the textStyle field bits 16 + 32 + 64.
            if ((changed & 1) != 0 && restartComposer.getDefaultsInvalid() == false) {
                restartComposer.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    dirty &= -113;
                }
            } else {
                // On a first composition, or when the defaults are invalid, defaulted arguments
                // are resolved fresh.
                if ((defaults & 2) != 0) {
                    textStyle = StoryTextStyles.getKickerStyle();
                    dirty &= -113;
                }
                if (paddingDefault != 0) {
                    padding = d3.h_2.i(4);
                }
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2137974372, dirty, -1, "com.sylavel.taldatia.topstories.ui.composables.dalreza.ONRKicker (ONRKicker.kt:31)");
            }
            // isDark is used later by the EXCLUSIVE, UPDATED and default branches.
            boolean isDark = DarkThemeKt.isSystemInDarkTheme(restartComposer, 0);
            // A null kicker ends the trace and the restart group early and returns without
            // emitting any text. The restart lambda registered here replays the same arguments.
            if (kicker == null) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope scope = restartComposer.endRestartGroup();
                if (scope != null) {
                    // The resolved defaults are copied into finals so that the restart lambda
                    // replays exactly the values used in this pass.
                    final TextStyle restartStyle = textStyle;
                    final float restartPadding = padding;
                    final class NullKickerRestart extends Lambda implements Function2 {
                        @Override
                        public Object invoke(Object composerArg, Object changedArg) {
                            invoke((Composer) composerArg, ((Number) changedArg).intValue());
                            return Unit.INSTANCE;
                        }

                        public final void invoke(Composer innerComposer, int innerChanged) {
                            // changed | 1 marks the call as a restart, so the defaults block is
                            // skipped; defaults is passed through unchanged.
                            ONRKickerKt.ONRKicker(kicker, restartStyle, restartPadding, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                        }

                        NullKickerRestart() {
                            super(2);
                        }
                    }
                    scope.updateScope(new NullKickerRestart());
                }
                return;
            }
            // Locale.ROOT makes upper-casing independent of the device locale, so "live" and
            // "Live" both match "LIVE" under any default locale.
            Locale locale = Locale.ROOT;
            String upperKicker = kicker.toUpperCase(locale);
            // Kicker colours depend on the content type.
            switch (upperKicker) {
                // These nine content-type labels share one look: BrandColors' kicker label colour
                // as the third argument and ThemeColorsKt.getPrimaryDarkWhenDarkElseBlue500 as the
                // fourth.
                case "BLOG POST":
                case "INTERACTIVE":
                case "POLL":
                case "VIDEO":
                case "YOUR SAY":
                case "PODCAST":
                case "GALLERY":
                case "FULL LIST":
                case "COMMENT": {
                    // Each branch opens its own replace group key, so switching from one kicker
                    // type to another replaces the emitted content instead of reusing it.
                    restartComposer.startReplaceGroup(1555858087);
                    String label = kicker.toUpperCase(locale);
                    // The flags pass the textStyle field through as dirty & 112 and move the
                    // padding field up six bits, since 896 << 6 = 57344.
                    KickerText.Kicker(label, textStyle, BrandColors.Companion.getKickerLabelColor(), ThemeColorsKt.getPrimaryDarkWhenDarkElseBlue500(restartComposer, 0), padding, restartComposer, (dirty & 112) | 384 | ((dirty << 6) & 57344), 0);
                    restartComposer.endReplaceGroup();
                    break;
                }
                case "OPINION": {
                    restartComposer.startReplaceGroup(1555817798);
                    String label = kicker.toUpperCase(locale);
                    KickerText.Kicker(label, textStyle, BrandColors.Companion.getKickerLabelColor(), ThemeColorsKt.getPinkWhenDarkElseBlue(restartComposer, 0), padding, restartComposer, (dirty & 112) | 384 | ((dirty << 6) & 57344), 0);
                    restartComposer.endReplaceGroup();
                    break;
                }
                case "LIVE": {
                    restartComposer.startReplaceGroup(986591202);
                    String label = kicker.toUpperCase(locale);
                    ColorPalette palette = ColorPalette.shared;
                    long liveColor = palette.getPaletteColor42();
                    // liveStyle is built from textStyle and palette colour 01 through q2.r0_2.c.
                    // LiveKicker also receives palette colours 42 and 01, with defaults mask 2.
                    TextStyle liveStyle = q2.r0_2.c(textStyle, palette.getPaletteColor01(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
                    // Only the padding field is forwarded here, shifted nine bits: 896 << 9 =
                    // 458752.
                    LiveKickerText.LiveKicker(label, null, liveColor, palette.getPaletteColor01(), liveStyle, padding, restartComposer, (dirty << 9) & 458752, 2);
                    restartComposer.endReplaceGroup();
                    break;
                }
                case "EXCLUSIVE": {
                    restartComposer.startReplaceGroup(1555826782);
                    String label = kicker.toUpperCase(locale);
                    // EXCLUSIVE and UPDATED choose the third colour by isDark, and their flags
                    // leave out the 384 bits that the other Kicker branches add.
                    KickerText.Kicker(label, textStyle, isDark ? ColorPalette.shared.getPaletteColor14() : ColorPalette.shared.getPaletteColor13(), ThemeColorsKt.getPrimaryDarkWhenDarkElseBlue400(restartComposer, 0), padding, restartComposer, (dirty & 112) | ((dirty << 6) & 57344), 0);
                    restartComposer.endReplaceGroup();
                    break;
                }
                case "UPDATED": {
                    restartComposer.startReplaceGroup(1555836452);
                    String label = kicker.toUpperCase(locale);
                    KickerText.Kicker(label, textStyle, isDark ? ColorPalette.shared.getPaletteColor10() : ColorPalette.shared.getPaletteColor09(), ThemeColorsKt.getPrimaryDarkWhenDarkElseBlue400(restartComposer, 0), padding, restartComposer, (dirty & 112) | ((dirty << 6) & 57344), 0);
                    restartComposer.endReplaceGroup();
                    break;
                }
                // BREAKING pairs the kicker label colour with a theme red from
                // ThemeColorsKt.getRed200WhenDarkElseRedA00.
                case "BREAKING": {
                    restartComposer.startReplaceGroup(1555809088);
                    String label = kicker.toUpperCase(locale);
                    KickerText.Kicker(label, textStyle, BrandColors.Companion.getKickerLabelColor(), ThemeColorsKt.getRed200WhenDarkElseRedA00(restartComposer, 0), padding, restartComposer, (dirty & 112) | 384 | ((dirty << 6) & 57344), 0);
                    restartComposer.endReplaceGroup();
                    break;
                }
                // Any label not listed above, such as "ANALYSIS", lands here, where the fourth
                // colour is palette 31 in dark theme and palette 30 otherwise.
                default: {
                    restartComposer.startReplaceGroup(1555866869);
                    String label = kicker.toUpperCase(locale);
                    KickerText.Kicker(label, textStyle, BrandColors.Companion.getKickerLabelColor(), isDark ? ColorPalette.shared.getPaletteColor31() : ColorPalette.shared.getPaletteColor30(), padding, restartComposer, (dirty & 112) | 384 | ((dirty << 6) & 57344), 0);
                    restartComposer.endReplaceGroup();
                    break;
                }
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final TextStyle restartStyle = textStyle;
            final float restartPadding = padding;
            final class KickerRestart extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer innerComposer, int innerChanged) {
                    ONRKickerKt.ONRKicker(kicker, restartStyle, restartPadding, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                KickerRestart() {
                    super(2);
                }
            }
            scope.updateScope(new KickerRestart());
        }
    }

    /**
     * Always draws the upper-cased story.getKicker() with the kicker text style, palette colours
     * 01 and 45 and zero padding. It has no skip check, so its body runs every time its group
     * recomposes.
     */
    public static final void OpinionBlockPinkKicker(final NewsStory story, Composer composer, final int changed) {
        Composer restartComposer = composer.startRestartGroup(-259676129);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-259676129, changed, -1, "com.sylavel.taldatia.topstories.ui.composables.dalreza.OpinionBlockPinkKicker (ONRKicker.kt:110)");
        }
        String kicker = story.getKicker();
        String upperCase = kicker.toUpperCase(Locale.ROOT);
        KickerText.Kicker(upperCase, StoryTextStyles.getKickerStyle(), ColorPalette.shared.getPaletteColor01(), ColorPalette.shared.getPaletteColor45(), 0.0f, restartComposer, 0, 16);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final class PinkKickerRestart extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer innerComposer, int innerChanged) {
                    // The restart replays the same story with the restart bit set in changed.
                    ONRKickerKt.OpinionBlockPinkKicker(story, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                PinkKickerRestart() {
                    super(2);
                }
            }
            scope.updateScope(new PinkKickerRestart());
        }
    }

    /**
     * Runs in a replace group rather than a restart group, so it recomposes together with its
     * caller. Bit 1 of defaults substitutes StoryTextStyles.getKickerStyle() for textStyle.
     */
    public static final Function2 toONRKickerOrNull(final NewsStory story, TextStyle textStyle, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(798953196);
        TextStyle style = (defaults & 1) != 0 ? StoryTextStyles.getKickerStyle() : textStyle;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(798953196, changed, -1, "com.sylavel.taldatia.topstories.ui.composables.dalreza.toONRKickerOrNull (ONRKicker.kt:97)");
        }
        // Live articles always use the "live" kicker.
        final String kicker = (story == null || !story.isLiveArticle()) ? story != null ? story.getKicker() : null : "live";
        final TextStyle kickerStyle = style;
        final class KickerContent extends Lambda implements Function2 {
            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                invoke((Composer) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer innerComposer, int innerChanged) {
                // The lambda skips its body when its own flags report no change and the composer
                // is skipping.
                if ((innerChanged & 11) == 2 && innerComposer.getSkipping()) {
                    innerComposer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1972760014, innerChanged, -1, "com.sylavel.taldatia.topstories.ui.composables.dalreza.toONRKickerOrNull.<anonymous> (ONRKicker.kt:101)");
                }
                // Defaults 4 makes ONRKicker replace the passed 0.0f with its default padding. Bit
                // 2 is clear, so kickerStyle is used as given.
                ONRKickerKt.ONRKicker(kicker, kickerStyle, 0.0f, innerComposer, 0, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            KickerContent() {
                super(2);
            }
        }
        // The lambda is remembered under key 1972760014, the same key its trace uses. When kicker
        // is null, null is returned instead of a composable that would draw nothing.
        ComposableLambda content = kicker != null ? ComposableLambdaKt.rememberComposableLambda(1972760014, true, new KickerContent(), composer, 54) : null;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return content;
    }
}
