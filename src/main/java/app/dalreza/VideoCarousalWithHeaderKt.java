/*
 * Lays out a video carousel under an optional section title, inside a padded, coloured container
 * limited to part of the screen width. VideoCarousalWithHeader first resolves defaulted arguments:
 * callbacks become null, the width fraction becomes 0.95 and the background follows the system
 * dark theme. It then picks the vertical padding from the local space tokens and whether the
 * device is a tablet. Finally it passes a column-building content lambda to
 * ContainerBuilders.defaultStoryWidthWrapper. The column shows a styled title and spacer only for
 * a non-blank title, then VideoCarouselKt.VideoCarousel with the news list and callbacks, and a
 * restart lambda replays the call with the resolved values.
 */
package app.dalreza;

import androidx.compose.ui.Alignment;

import androidx.compose.foundation.layout.q_2;
import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.i2_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.u2_2;
import androidx.compose.runtime.CompositionLocalMap;

import ui.home.builders.ContainerBuilders;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import com.sylavel.api.article.R;


import app.cricket.NewsText;

import androidx.compose.foundation.DarkThemeKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.Unit;

import layout.IconTokenProvider;
import layout.Space2;

import selritia.ContextExtensionsKt;


import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;


import kotlin.text.StringsKt;


import typography.StoryTextStyles;
import theme.ThemeColors;


public abstract class VideoCarousalWithHeaderKt {
    public static final void VideoCarousalWithHeader(final String carousalTitle, final List carousalNews, Function1 onItemClick, Function0 onMoreClick, float widthFraction, long backgroundColor, Function1 onItemAction, k_2 composer, final int changed, final int defaults) {
        int dirty;
        k_2 restartComposer = composer.k(-394532101);
        // Defaults bits 4, 8 and 64 set the item click, more click and item action callbacks to
        // null, whatever the caller passed.
        final Function1 itemClick = (defaults & 4) != 0 ? null : onItemClick;
        final Function0 moreClick = (defaults & 8) != 0 ? null : onMoreClick;
        if ((defaults & 16) != 0) {
            widthFraction = 0.95f;
        }
        if ((defaults & 32) != 0) {
            // Only a defaulted background follows the system dark theme. In that case -458753
            // clears the flag bits 458752 that the caller set for this argument.
            backgroundColor = DarkThemeKt.isSystemInDarkTheme(restartComposer, 0) ? ThemeColors.getDarkBackground() : ThemeColors.getLightBackground();
            dirty = changed & -458753;
        } else {
            dirty = changed;
        }
        final Function1 itemAction = (defaults & 64) != 0 ? null : onItemAction;
        if (n_2.H()) {
            n_2.P(-394532101, dirty, -1, "com.sylavel.taldatia.topstories.ui.composables.dalreza.VideoCarousalWithHeader (VideoCarousalWithHeader.kt:51)");
        }
        Space2 space = (Space2) restartComposer.p(IconTokenProvider.getLocalSpace());
        androidx.compose.ui.Modifier background = androidx.compose.foundation.b_2.d(androidx.compose.ui.e_2.a_5, backgroundColor, null, 2, null);
        // Tablets get the s32 space token and phones s16. The value is passed with the background
        // modifier to q_2.k.
        float verticalPadding = ContextExtensionsKt.isTablet(restartComposer, 0) ? space.getS32() : space.getS16();
        final class CarousalContent extends Lambda implements Function2 {
            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                invoke((k_2) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(k_2 innerComposer, int innerChanged) {
                if ((innerChanged & 11) == 2 && innerComposer.l()) {
                    innerComposer.N();
                    return;
                }
                if (n_2.H()) {
                    n_2.P(393708619, innerChanged, -1, "com.sylavel.taldatia.topstories.ui.composables.dalreza.VideoCarousalWithHeader.<anonymous> (VideoCarousalWithHeader.kt:58)");
                }
                // Column layout: measure policy, node creation and updates.
                androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.e_2.a_5;
                // The column stacks its children from the top, each aligned to the start edge.
                MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), innerComposer, 0);
                int keyHash = androidx.compose.runtime.h_2.a(innerComposer, 0);
                CompositionLocalMap localMap = innerComposer.u();
                androidx.compose.ui.Modifier materialized = androidx.compose.ui.c_2.e(innerComposer, modifier);
                ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
                Function0 factory = uiNode.getConstructor();
                if (!(innerComposer.m() instanceof androidx.compose.runtime.d_2)) {
                    androidx.compose.runtime.h_2.c();
                }
                innerComposer.J();
                if (innerComposer.i()) {
                    innerComposer.s(factory);
                } else {
                    innerComposer.v();
                }
                k_2 updater = e4_2.a(innerComposer);
                // The measure policy, the resolved composition locals and the modifier are written
                // through ComposeUiNode's setters. The composite key hash is written only when the
                // node is new or its stored hash differs from keyHash.
                e4_2.c(updater, measurePolicy, uiNode.getSetMeasurePolicy());
                e4_2.c(updater, localMap, uiNode.getSetResolvedCompositionLocals());
                Function2 setKeyHash = uiNode.getSetCompositeKeyHash();
                if (updater.i() || !Intrinsics.areEqual(updater.E(), Integer.valueOf(keyHash))) {
                    updater.w(Integer.valueOf(keyHash));
                    updater.t(Integer.valueOf(keyHash), setKeyHash);
                }
                e4_2.c(updater, materialized, uiNode.getSetModifier());
                ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                innerComposer.X(1229068558);
                // StringsKt.isBlank is true for an empty or whitespace-only title such as "  ". In
                // that case neither the title text nor its spacer is emitted, and the carousel
                // sits at the top of the column.
                if (!StringsKt.isBlank(carousalTitle)) {
                    // The header style switches to the tablet variant on tablets, and its colour
                    // comes from ThemeColors.textColor.
                    NewsText.Text(carousalTitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, q2.r0_2.c(ContextExtensionsKt.isTablet(innerComposer, 0) ? StoryTextStyles.getTabletHeaderStyle() : StoryTextStyles.getHeaderStyle(), ThemeColors.textColor(innerComposer, 0), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null), innerComposer, 0, 0, 65534);
                    // The gap below the title is 24 on tablets and 16 otherwise.
                    SpacerKt.Spacer(androidx.compose.foundation.layout.t_2.i(modifier, d3.h_2.i(ContextExtensionsKt.isTablet(innerComposer, 0) ? 24 : 16)), innerComposer, 0);
                }
                innerComposer.R();
                // The carousel receives the full news list, the title, the more-item message from
                // string resources and 8. The item, more and action callbacks may be null when
                // defaulted.
                VideoCarouselKt.VideoCarousel(null, carousalNews, carousalTitle, l2.h_2.a(R.string.carousal_more_item_message, innerComposer, 0), 8, itemClick, moreClick, itemAction, innerComposer, 24640, 1);
                innerComposer.y();
                if (n_2.H()) {
                    n_2.O();
                }
            }

            CarousalContent() {
                super(2);
            }
        }
        // The content lambda is remembered under key 393708619, the same key its trace uses. The
        // wrapper receives the padded background modifier and the resolved width fraction.
        ContainerBuilders.defaultStoryWidthWrapper(q_2.k(background, 0.0f, verticalPadding, 1, null), widthFraction, c1.d_2.e(393708619, true, new CarousalContent(), restartComposer, 54), restartComposer, ((dirty >> 9) & 112) | 384, 0);
        if (n_2.H()) {
            n_2.O();
        }
        u2_2 scope = restartComposer.n();
        if (scope != null) {
            // The restart captures the resolved width and colour but passes the same defaults
            // again. A restart therefore re-derives the 0.95 width, and recomputes a defaulted
            // background from the current dark theme.
            final float restartWidthFraction = widthFraction;
            final long restartBackgroundColor = backgroundColor;
            final class CarousalRestart extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((k_2) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(k_2 innerComposer, int innerChanged) {
                    VideoCarousalWithHeaderKt.VideoCarousalWithHeader(carousalTitle, carousalNews, itemClick, moreClick, restartWidthFraction, restartBackgroundColor, itemAction, innerComposer, i2_2.a(changed | 1), defaults);
                }

                CarousalRestart() {
                    super(2);
                }
            }
            scope.a(new CarousalRestart());
        }
    }
}
