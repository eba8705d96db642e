/*
 * Themes a block of composable content. It first resolves any omitted arguments, then picks the
 * light or dark Material3 color scheme, and builds an icon token collection whose add and remove
 * actions use the expand and collapse icon singletons for that mode. The spacing is provided
 * through a composition local. Inside it, ThemeContent calls ThemeKt.Theme with the palette, color
 * tokens, typographies and icon tokens. Inside that, SurfaceContentLambda applies MaterialTheme
 * around the caller's content. After the restart group closes, the resolved arguments are captured
 * so that Compose can call this function again on recomposition.
 */
package taldatia.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import com.sylavel.enterprise.core.ui.theme.foundation.Typography;
import com.sylavel.enterprise.core.ui.theme.foundation.color.ColorTokens;
import com.sylavel.enterprise.core.ui.theme.foundation.icon.ActionIcon;
import com.sylavel.enterprise.core.ui.theme.foundation.icon.AddIconType;
import com.sylavel.enterprise.core.ui.theme.foundation.icon.RemoveIconType;
import com.sylavel.enterprise.core.ui.theme.foundation.icon.api.BaseIconStyle;
import com.sylavel.enterprise.core.ui.theme.foundation.icon.api.IconTokenCollection;
import com.sylavel.enterprise.core.ui.theme.primitive.palette.Palette;
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.iconcollection.IconToken;
import com.sylavel.enterprise.core.ui.theme.theme.Theme;
import com.sylavel.enterprise.core.ui.theme.theme.ThemeKt;
import com.sylavel.enterprise.core.ui.theme.theme.ThemeMode;

import f60.j0_2;

import sizing.IconSize2;

import ui.theme.color.ColorTokenSet;
import ui.theme.color.PaletteSource;
import ui.theme.color.ThemeColorsKt;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.material3.ColorScheme;

import app.typography.TypographySource;

import t60.p_2;

import layout.IconTokenProvider;
import layout.Space2;

import u60.t_2;
import u60.v_2;

public abstract class TaldaTiaTheme {
    /**
     * The bits of defaults mark omitted parameters: 1 iconSize, 2 darkTheme, 4 space, 8 content.
     * In changed, each parameter owns a slot of three bits.
     */
    public static final void TaldaTiaTheme(IconSize2 iconSize, boolean darkTheme, Space2 space, p_2 content, Composer composer, int changed, int defaults) {
        int flags = changed;
        // content is checked together with its parameter name before any group is opened.
        t_2.h(content, "content");
        // Opens the restart group that endRestartGroup closes below; the same key tags the trace
        // event.
        Composer restartComposer = composer.startRestartGroup(405957867);
        // Compose change flags: mark which parameters differ from the previous composition
        if ((changed & 112) == 0) {
            // darkTheme's slot is mask 112. It gets 32 when the value changed, and 16 when it is
            // the same or was omitted.
            flags = ((defaults & 2) == 0 && restartComposer.changed(darkTheme) ? 32 : 16) | changed;
        }
        Space2 space2 = space;
        if ((changed & 896) == 0) {
            // space's slot is mask 896. It gets 256 when the value changed, and 128 when it is the
            // same or was omitted.
            flags |= (defaults & 4) == 0 && restartComposer.changed(space) ? 256 : 128;
        }
        // An omitted content gets 3072 outright. Otherwise content uses mask 7168, with 2048 for a
        // new instance and 1024 for the same one.
        if ((defaults & 8) != 0) {
            flags |= 3072;
        } else if ((changed & 7168) == 0) {
            flags |= restartComposer.changedInstance(content) ? 2048 : 1024;
        }
        IconSize2 iconSize2;
        // 5841 picks the low bit and parts of the darkTheme, space and content slots. 1168 is 16 +
        // 128 + 1024, meaning all three are unchanged. Flags 1184 (darkTheme changed) give 1152,
        // so the body runs. iconSize's bits are never examined here.
        if ((flags & 5841) == 1168 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
            // On the skip path, iconSize is kept as passed so that the restart lambda replays it.
            iconSize2 = iconSize;
        } else {
            // startDefaults and endDefaults bracket the evaluation of default values so that
            // Compose can tell whether the earlier results still hold.
            restartComposer.startDefaults();
            // The low bit of changed is set on restarts (see updateChangedFlags below). If stored
            // defaults are still valid, they are kept instead of being recomputed.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    // -113 is ~112, so this clears darkTheme's slot because its value came from a
                    // default.
                    flags &= -113;
                }
                if ((defaults & 4) != 0) {
                    // -897 is ~896, so this clears space's slot for the same reason.
                    flags &= -897;
                }
                iconSize2 = iconSize;
            } else {
                // apply default values for parameters the caller left out
                iconSize2 = (defaults & 1) != 0 ? IconSize2.Compact : iconSize;
                if ((defaults & 2) != 0) {
                    // Follows the system dark setting when darkTheme was omitted.
                    darkTheme = DarkThemeKt.isSystemInDarkTheme(restartComposer, 0);
                    flags &= -113;
                }
                if ((defaults & 4) != 0) {
                    // Builds the default spacing when space was omitted, then clears space's
                    // change bits.
                    space2 = new Space2(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 16777215, null);
                    flags &= -897;
                }
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(405957867, flags, -1, "com.sylavel.taldatia.designtoken.theme.TaldaTiaTheme (TaldaTiaTheme.kt:43)");
            }
            // The light scheme is chosen unless darkTheme is set. ThemeContent captures this value
            // and passes it to MaterialTheme through SurfaceContentLambda.
            final ColorScheme colorScheme = !darkTheme ? ThemeColorsKt.getLightScheme() : ThemeColorsKt.getDarkScheme();
            BaseIconStyle removeStyle;
            // Remove uses the collapse icons, black in light mode and white in dark mode. Each
            // style takes the plain singleton first and its Alt twin second.
            if (!darkTheme) {
                removeStyle = new BaseIconStyle(CollapseBlackIcon.INSTANCE, CollapseBlackIconAlt.INSTANCE);
            } else {
                removeStyle = new BaseIconStyle(CollapseWhiteIcon.INSTANCE, CollapseWhiteIconAlt.INSTANCE);
            }
            BaseIconStyle addStyle;
            // Add uses the expand icons with the same light and dark split.
            if (!darkTheme) {
                addStyle = new BaseIconStyle(ExpandBlackIcon.INSTANCE, ExpandBlackIconAlt.INSTANCE);
            } else {
                addStyle = new BaseIconStyle(ExpandWhiteIcon.INSTANCE, ExpandWhiteIconAlt.INSTANCE);
            }
            // Each token id nests under the id of the level above, as in icon.action.remove.base,
            // icon.action.remove, icon.action, icon.
            IconToken removeToken = new IconToken("icon.action.remove.base", removeStyle);
            // Only the token is supplied; the namespace is the remove type's own.
            RemoveIconType removeIconType = new RemoveIconType("icon.action.remove", removeToken);
            IconToken addToken = new IconToken("icon.action.add.base", addStyle);
            AddIconType addIconType = new AddIconType("icon.action.add", addToken);
            // Only the add and remove entries are supplied; the other actions stay unset.
            ActionIcon actionIcon = new ActionIcon("icon.action", addIconType, removeIconType, null, null, null, null, null, null, null, null, null);
            // actionIcon is the only group supplied; the other groups stay unset.
            final IconTokenCollection iconTokens = new IconTokenCollection("icon", null, actionIcon, null, null, null, null, null);
            // A local composable body that captures colorScheme, iconTokens and content; it is
            // composed inside the composition local below.
            final class ThemeContent extends v_2 implements p_2 {
                ThemeContent() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return j0_2.a;
                }

                public final void invoke(Composer themeComposer, int themeChanged) {
                    // Skips only when the flags masked with 11 equal 2 and the composer allows
                    // skipping.
                    if ((themeChanged & 11) == 2 && themeComposer.getSkipping()) {
                        themeComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-567853013, themeChanged, -1, "com.sylavel.taldatia.designtoken.theme.TaldaTiaTheme.<anonymous> (TaldaTiaTheme.kt:94)");
                    }
                    // ThemeMode is read from Theme for this composer, not derived from darkTheme.
                    ThemeMode themeMode = Theme.INSTANCE.getThemeMode(themeComposer, Theme.$stable);
                    Palette palette = PaletteSource.palette();
                    ColorTokens colorTokens = ColorTokenSet.primaryTokens();
                    ColorTokens colorTokens2 = ColorTokenSet.secondaryTokens();
                    // typography() goes into the eleventh argument of ThemeKt.Theme and
                    // baseTypography() into the fifth.
                    Typography alertTypography = TypographySource.typography();
                    // c1.d_2.e wraps SurfaceContentLambda under key -1614298008, the same key that
                    // lambda uses for its trace event. iconTokens fills the ninth argument.
                    ThemeKt.Theme(themeMode, palette, colorTokens, colorTokens2, TypographySource.baseTypography(), null, null, null, iconTokens, null, alertTypography, null, null, null, c1.d_2.e(-1614298008, true, new SurfaceContentLambda(colorScheme, content), themeComposer, 54), themeComposer, 24624, 24576, 15072);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }
            // Provides space2 as LocalSpace to everything below, then composes ThemeContent
            // wrapped under key -567853013, which matches that body's trace key.
            CompositionLocalKt.CompositionLocalProvider(IconTokenProvider.getLocalSpace().provides(space2), c1.d_2.e(-567853013, true, new ThemeContent(), restartComposer, 54), restartComposer, ProvidedValue.$stable | 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // On the skip path these hold the caller's values; otherwise they hold the resolved
        // defaults. They are copied into finals so that RestartContent can capture them.
        final Space2 resolvedSpace = space2;
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        // If endRestartGroup returns null, no restart lambda is registered.
        if (scope == null) {
            return;
        }
        final IconSize2 resolvedIconSize = iconSize2;
        final boolean resolvedDarkTheme = darkTheme;
        // re-invokes this composable with the resolved arguments on recomposition
        final class RestartContent extends v_2 implements p_2 {
            RestartContent() {
                super(2);
            }

            @Override
            public Object invoke(Object o, Object o1) {
                invoke((Composer) o, ((Number) o1).intValue());
                return j0_2.a;
            }

            public final void invoke(Composer restartedComposer, int restartChanged) {
                // Calls again with the resolved values and the same defaults mask. changed | 1
                // sends the restarted call down the path that keeps stored defaults while they
                // stay valid.
                TaldaTiaTheme.TaldaTiaTheme(resolvedIconSize, resolvedDarkTheme, resolvedSpace, content, restartedComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
            }
        }
        // Registers the lambda so that recomposing this scope calls TaldaTiaTheme again.
        scope.updateScope(new RestartContent());
    }
}
