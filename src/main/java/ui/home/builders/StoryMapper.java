/*
 * Maps each feed block model to a Compose layout by handing a remembered content lambda to
 * ContainerBuilders.defaultStoryWidthWrapper, whose content then calls a builder from
 * NewsStoryToCommonUIBlockBuilders or a carousel, headline or section header view. The width
 * fraction given to the wrapper follows one of four rules: a tablet check (toValsaRaSimple,
 * toValsaRaCompact), a defcon check (toValsaRaDimmed, toValsaRaCollapsible), a fixed constant
 * (toValsaRaCaptioned, toValsaRaBordered, toValsaRaFlat), or the resolved argument as it is. Click
 * handlers go unchanged to the inner builder or view, except in toValsaRaHeadline and
 * toSectionHeader, which invoke them from a click lambda. The methods share no state, and each
 * call keeps its values only in the two lambdas it creates. A call must run inside a composition,
 * since startRestartGroup and endRestartGroup are paired on the composer passed in.
 */
package ui.home.builders;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import colorscheme.ColorSchemeColors;

import com.sylavel.api.content.model.AbstractContent;
import com.sylavel.taldatia.topstories.R;

import d3.h_2;
import d3.v_2;
import d3.w_2;

import app.feed.blocks.FeedBlock;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Locale;

import androidx.compose.ui.res.ColorResources_androidKt;

import q2.r0_2;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import r0.c1_2;

import u2.b0_2;

import app.cricket.ExploreTopicsCarousel;
import app.cricket.FeaturedCarousel;

import carousel.CarouselSectionHeader;

import selritia.ContextExtensionsKt;

import valsara.ValsaRaHeadlineView;

import dalreza.NewsStoryToCommonUIBlockBuilders;

import typography.StoryTextStyles;
import theme.ThemeColors;

/**
 * Composable renderers that each wrap one FeedBlock kind in ValsaRaContainer at a fraction of
 * the available width. Every method has the same shape: resolve omitted arguments from the
 * $default bits, open a restart group, draw, close the group, then register a lambda that can
 * redraw this call alone with the same arguments.
 */
public abstract class StoryMapper {

    /**
     * Renders a BigHeroValsaRa through ToCenteredHeroBlock. In $default, bit value 1 marks the
     * width as omitted, and it becomes 0.9. Bit value 2 marks the item handler as omitted and bit
     * value 4 the heading handler; an omitted handler becomes null. Example: $default = 6 with a
     * width of 0.8 keeps 0.8 and passes null for both handlers.
     */
    public static final void toValsaRaSimple(FeedBlock.BigHeroValsaRa $this$toValsaRaSimple, float defaultMaxWidth, Function1<Object, Unit> onItemClick, Function1<Object, Unit> onHeadingClick, Composer $composer, int $changed, int $default) {
        float defaultMaxWidth2;
        float defaultMaxWidth3 = defaultMaxWidth;
        // The key is fixed for this method, so the composer can match this group across
        // recompositions. Every path below reaches endRestartGroup, which keeps the composer's
        // group stack balanced.
        Composer $composer3 = $composer.startRestartGroup(610449269);
        if (($default & 1) != 0) {
            defaultMaxWidth3 = 0.9f;
        }
        Function1<Object, Unit> onHeadingClick2 = null;
        Function1<Object, Unit> onItemClick2 = ($default & 2) != 0 ? null : onItemClick;
        // This has the same effect as the ternary above, written the other way round:
        // onHeadingClick2 starts as null and takes the caller's value only while bit value 4 is
        // clear.
        if (($default & 4) == 0) {
            onHeadingClick2 = onHeadingClick;
        }
        // Tracing runs only while a trace is active. The matching traceEventEnd after the wrapper
        // call uses the same check, so start and end stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(610449269, $changed, -1, "com.sylavel.taldatia.topstories.ui.home.builders.ToValsaRa (CoreValsaRaBuilders.kt:68)");
        }
        // Tablets use the given width fraction, phones the full width
        if (ContextExtensionsKt.isTablet($composer3, 0)) {
            defaultMaxWidth2 = defaultMaxWidth3;
        } else {
            defaultMaxWidth2 = 1.0f;
        }
        // Worked example: the caller passes 0.7 with $default = 0, so a tablet gives the wrapper
        // 0.7 and a phone gives it 1.0. With $default = 1 the tablet value is 0.9 instead. On
        // phones the argument has no effect.
        float maxWidth2 = defaultMaxWidth2;
        // The content lambda and the restart lambda capture these copies, because Java lets
        // lambdas capture only effectively final locals.
        Function1<Object, Unit> function12 = onItemClick2;
        float f = maxWidth2;
        Function1<Object, Unit> function1 = onHeadingClick2;
        // The wrapper gets no modifier and the computed width. Its content is a lambda remembered
        // under its own key, so later runs reuse the same instance, updated with the newly
        // captured block and handlers.
        ContainerBuilders.defaultStoryWidthWrapper((Modifier) null, f, ComposableLambdaKt.rememberComposableLambda(-241725243, true, new Function2<Composer, Integer, Unit>() {
            public final void invoke(Composer $composer4, int s) {
                int i = s;
                // The body is skipped only when the changed bits masked with 11 equal 2 and the
                // composer reports that it is skipping. Otherwise the builder runs again.
                if ((i & 11) == 2 && $composer4.getSkipping()) {
                    $composer4.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-241725243, i, -1, "com.sylavel.taldatia.topstories.ui.home.builders.ToValsaRa.<anonymous> (CoreValsaRaBuilders.kt:70)");
                }
                // The story is read through getNewsStory() on each run of the content. The
                // handlers pass through unchanged, with null in the slot after them.
                NewsStoryToCommonUIBlockBuilders.ToCenteredHeroBlock($this$toValsaRaSimple.getNewsStory(), function12, function1, null, $composer4, 8, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            // This boxed overload of Function2 unboxes the Integer and delegates to the int form
            // above.
            @Override
            public Unit invoke(Composer composer, Integer num) {
                invoke(composer, num.intValue());
                return Unit.INSTANCE;
            }
        }, $composer3, 54), $composer3, 384, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup returns null when no restart scope is needed for this call, and in that
        // case no restart lambda is registered.
        ScopeUpdateScope endRestartGroup = $composer3.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart captures defaultMaxWidth3, which is the width after defaulting but
            // before the tablet override. The tablet check therefore runs again when the call is
            // replayed.
            final float f2 = defaultMaxWidth3;
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                public final void invoke(Composer composer, int i2) {
                    // The replay uses the same block, width and resolved handlers and the original
                    // $default. It also passes the caller's $changed with its lowest bit set, sent
                    // through updateChangedFlags.
                    StoryMapper.toValsaRaSimple($this$toValsaRaSimple, f2, function12, function1, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }

                @Override
                public Unit invoke(Composer composer, Integer num) {
                    invoke(composer, num.intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Draws a breaking news block. It uses the same argument bits as toValsaRaSimple, but an
     * omitted width becomes 0.95. Phones still draw at full width.
     */
    public static final void toValsaRaCompact(FeedBlock.BreakingNewsBlock $this$toValsaRaCompact, float defaultMaxWidth, Function1<Object, Unit> onItemClick, Function1<Object, Unit> onHeadingClick, Composer $composer, int $changed, int $default) {
        float defaultMaxWidth2;
        float defaultMaxWidth3 = defaultMaxWidth;
        Composer $composer3 = $composer.startRestartGroup(2067621018);
        if (($default & 1) != 0) {
            // Example: on a tablet, $default = 1 gives the wrapper 0.95. If 0.6 is passed and bit
            // value 1 is clear, the wrapper gets 0.6.
            defaultMaxWidth3 = 0.95f;
        }
        Function1<Object, Unit> onHeadingClick2 = null;
        Function1<Object, Unit> onItemClick2 = ($default & 2) != 0 ? null : onItemClick;
        if (($default & 4) == 0) {
            onHeadingClick2 = onHeadingClick;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2067621018, $changed, -1, "com.sylavel.taldatia.topstories.ui.home.builders.ToValsaRa (CoreValsaRaBuilders.kt:44)");
        }
        // Tablets use the given width fraction, phones the full width
        if (ContextExtensionsKt.isTablet($composer3, 0)) {
            defaultMaxWidth2 = defaultMaxWidth3;
        } else {
            defaultMaxWidth2 = 1.0f;
        }
        float maxWidth2 = defaultMaxWidth2;
        Function1<Object, Unit> function12 = onItemClick2;
        float f = maxWidth2;
        Function1<Object, Unit> function1 = onHeadingClick2;
        ContainerBuilders.defaultStoryWidthWrapper((Modifier) null, f, ComposableLambdaKt.rememberComposableLambda(1215446506, true, new Function2<Composer, Integer, Unit>() {
            public final void invoke(Composer $composer4, int s) {
                int i = s;
                if ((i & 11) == 2 && $composer4.getSkipping()) {
                    $composer4.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1215446506, i, -1, "com.sylavel.taldatia.topstories.ui.home.builders.ToValsaRa.<anonymous> (CoreValsaRaBuilders.kt:46)");
                }
                // ToBreakingNewsBlock gets the story and the two handlers, with no extra slot
                // after them, unlike ToCenteredHeroBlock.
                NewsStoryToCommonUIBlockBuilders.ToBreakingNewsBlock($this$toValsaRaCompact.getNewsStory(), function12, function1, $composer4, 8, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Unit invoke(Composer composer, Integer num) {
                invoke(composer, num.intValue());
                return Unit.INSTANCE;
            }
        }, $composer3, 54), $composer3, 384, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer3.endRestartGroup();
        if (endRestartGroup != null) {
            // As in toValsaRaSimple, the restart gets the width before the tablet override.
            final float f2 = defaultMaxWidth3;
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                public final void invoke(Composer composer, int i2) {
                    // The replay goes back through this method, keeping the original $default so
                    // that omitted arguments resolve the same way as on the first call.
                    StoryMapper.toValsaRaCompact($this$toValsaRaCompact, f2, function12, function1, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }

                @Override
                public Unit invoke(Composer composer, Integer num) {
                    invoke(composer, num.intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Renders a ThumbnailValsaRa through ToThumbnailValsaRa. There is no width parameter, so the
     * $default bits shift down: bit value 1 marks the item handler as omitted and bit value 2 the
     * heading handler, and each omitted handler becomes null. Example: $default = 2 keeps
     * onItemClick and drops onHeadingClick.
     */
    public static final void toValsaRaCaptioned(FeedBlock.ThumbnailValsaRa $this$toValsaRaCaptioned, Function1<Object, Unit> onItemClick, Function1<Object, Unit> onHeadingClick, Composer $composer, int $changed, int $default) {
        Function1<Object, Unit> onHeadingClick2 = null;
        Composer $composer3 = $composer.startRestartGroup(1649524503);
        // The item handler parameter is overwritten in place, and the restart lambda later
        // captures this resolved value.
        if (($default & 1) != 0) {
            onItemClick = null;
        }
        if (($default & 2) == 0) {
            onHeadingClick2 = onHeadingClick;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1649524503, $changed, -1, "com.sylavel.taldatia.topstories.ui.home.builders.ToValsaRa (CoreValsaRaBuilders.kt:57)");
        }
        Function1<Object, Unit> function1 = onItemClick;
        Function1<Object, Unit> function12 = onHeadingClick2;
        // A fixed 0.0f goes to the wrapper as the width, so neither the tablet rule nor the defcon
        // rule applies to this block.
        ContainerBuilders.defaultStoryWidthWrapper((Modifier) null, 0.0f, ComposableLambdaKt.rememberComposableLambda(-402145177, true, new Function2<Composer, Integer, Unit>() {
            public final void invoke(Composer $composer4, int s) {
                int i = s;
                if ((i & 11) == 2 && $composer4.getSkipping()) {
                    $composer4.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-402145177, i, -1, "com.sylavel.taldatia.topstories.ui.home.builders.ToValsaRa.<anonymous> (CoreValsaRaBuilders.kt:59)");
                }
                // isOnDefcon() is read on each run of the content and passed to the builder. The
                // defcon state reaches the thumbnail here instead of changing the width.
                NewsStoryToCommonUIBlockBuilders.ToThumbnailValsaRa($this$toValsaRaCaptioned.getNewsStory(), function1, function12, $this$toValsaRaCaptioned.isOnDefcon(), $composer4, 8, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Unit invoke(Composer composer, Integer num) {
                invoke(composer, num.intValue());
                return Unit.INSTANCE;
            }
        }, $composer3, 54), $composer3, 384, 3);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer3.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                public final void invoke(Composer composer, int i2) {
                    // The replay passes the resolved handlers with the original $default, so an
                    // omitted handler is nulled again and the replay matches the first call.
                    StoryMapper.toValsaRaCaptioned($this$toValsaRaCaptioned, function1, function12, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }

                @Override
                public Unit invoke(Composer composer, Integer num) {
                    invoke(composer, num.intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Draws a hero story. The parameter rules are the same as toValsaRaCaptioned, and it has no
     * width parameter either.
     */
    public static final void toValsaRaBordered(FeedBlock.HeroValsaRa $this$toValsaRaBordered, Function1<Object, Unit> onItemClick, Function1<Object, Unit> onHeadingClick, Composer $composer, int $changed, int $default) {
        Function1<Object, Unit> onHeadingClick2 = null;
        Composer $composer3 = $composer.startRestartGroup(-1368542143);
        if (($default & 1) != 0) {
            onItemClick = null;
        }
        if (($default & 2) == 0) {
            onHeadingClick2 = onHeadingClick;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1368542143, $changed, -1, "com.sylavel.taldatia.topstories.ui.home.builders.ToValsaRa (CoreValsaRaBuilders.kt:81)");
        }
        Function1<Object, Unit> function1 = onItemClick;
        Function1<Object, Unit> function12 = onHeadingClick2;
        // As in toValsaRaCaptioned, the wrapper's width argument is the fixed 0.0f.
        ContainerBuilders.defaultStoryWidthWrapper((Modifier) null, 0.0f, ComposableLambdaKt.rememberComposableLambda(1504714993, true, new Function2<Composer, Integer, Unit>() {
            public final void invoke(Composer $composer4, int s) {
                int i = s;
                if ((i & 11) == 2 && $composer4.getSkipping()) {
                    $composer4.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1504714993, i, -1, "com.sylavel.taldatia.topstories.ui.home.builders.ToValsaRa.<anonymous> (CoreValsaRaBuilders.kt:83)");
                }
                // ToHeroValsaRa gets null in the slot after the handlers, as ToCenteredHeroBlock
                // does in toValsaRaSimple.
                NewsStoryToCommonUIBlockBuilders.ToHeroValsaRa($this$toValsaRaBordered.getNewsStory(), function1, function12, null, $composer4, 8, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Unit invoke(Composer composer, Integer num) {
                invoke(composer, num.intValue());
                return Unit.INSTANCE;
            }
        }, $composer3, 54), $composer3, 384, 3);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer3.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                public final void invoke(Composer composer, int i2) {
                    // The replay carries no width, since this method has none to resolve.
                    StoryMapper.toValsaRaBordered($this$toValsaRaBordered, function1, function12, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }

                @Override
                public Unit invoke(Composer composer, Integer num) {
                    invoke(composer, num.intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Renders a MediumHorizontalThumbnailValsaRa as a horizontal item with the image on the right.
     * The bits follow toValsaRaSimple (width, item handler, heading handler), but an omitted width
     * becomes 0.95. The override depends on the block's defcon flag, not on the device.
     */
    public static final void toValsaRaDimmed(FeedBlock.MediumHorizontalThumbnailValsaRa $this$toValsaRaDimmed, float defaultMaxWidth, Function1<Object, Unit> onItemClick, Function1<Object, Unit> onHeadingClick, Composer $composer, int $changed, int $default) {
        float defaultMaxWidth2;
        float defaultMaxWidth3 = defaultMaxWidth;
        Composer $composer3 = $composer.startRestartGroup(-2091797682);
        if (($default & 1) != 0) {
            defaultMaxWidth3 = 0.95f;
        }
        Function1<Object, Unit> onHeadingClick2 = null;
        Function1<Object, Unit> onItemClick2 = ($default & 2) != 0 ? null : onItemClick;
        if (($default & 4) == 0) {
            onHeadingClick2 = onHeadingClick;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2091797682, $changed, -1, "com.sylavel.taldatia.topstories.ui.home.builders.ToValsaRa (CoreValsaRaBuilders.kt:95)");
        }
        // Worked example: with defcon on and 0.8 passed, the wrapper gets 1.0. With defcon off and
        // $default = 1, it gets 0.95. Tablets and phones are treated alike.
        if ($this$toValsaRaDimmed.isOnDefcon()) {
            defaultMaxWidth2 = 1.0f;
        } else {
            defaultMaxWidth2 = defaultMaxWidth3;
        }
        Function1<Object, Unit> function12 = onItemClick2;
        float f = defaultMaxWidth2;
        Function1<Object, Unit> function1 = onHeadingClick2;
        ContainerBuilders.defaultStoryWidthWrapper((Modifier) null, f, ComposableLambdaKt.rememberComposableLambda(-1650403170, true, new Function2<Composer, Integer, Unit>() {
            public final void invoke(Composer $composer4, int s) {
                int i = s;
                if ((i & 11) == 2 && $composer4.getSkipping()) {
                    $composer4.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1650403170, i, -1, "com.sylavel.taldatia.topstories.ui.home.builders.ToValsaRa.<anonymous> (CoreValsaRaBuilders.kt:97)");
                }
                // toValsaRaDimmed, toValsaRaTinted and toValsaRaFaded call the same
                // builder. They differ only in this float (0.6, 0.5 and 0.3) and in Dimmed's
                // defcon widening.
                NewsStoryToCommonUIBlockBuilders.ToHorizontalValsaRaItemImageToRight($this$toValsaRaDimmed.getNewsStory(), function12, function1, null, 0.6f, $composer4, 24584, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Unit invoke(Composer composer, Integer num) {
                invoke(composer, num.intValue());
                return Unit.INSTANCE;
            }
        }, $composer3, 54), $composer3, 384, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer3.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart captures defaultMaxWidth3, the value before the defcon override, so a
            // replay checks isOnDefcon() on the block again.
            final float f2 = defaultMaxWidth3;
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                public final void invoke(Composer composer, int i2) {
                    StoryMapper.toValsaRaDimmed($this$toValsaRaDimmed, f2, function12, function1, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }

                @Override
                public Unit invoke(Composer composer, Integer num) {
                    invoke(composer, num.intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Renders a SemiMediumHorizontalThumbnailValsaRa with the same right-side image builder as
     * toValsaRaDimmed. The resolved width goes to the wrapper unchanged, with no tablet or defcon
     * override. Example: $default = 1 gives 0.95 on any device, and 0.8 passed with bit value 1
     * clear gives 0.8.
     */
    public static final void toValsaRaTinted(FeedBlock.SemiMediumHorizontalThumbnailValsaRa $this$toValsaRaTinted, float defaultMaxWidth, Function1<Object, Unit> onItemClick, Function1<Object, Unit> onHeadingClick, Composer $composer, int $changed, int $default) {
        float defaultMaxWidth3 = defaultMaxWidth;
        Composer $composer3 = $composer.startRestartGroup(-174178688);
        if (($default & 1) != 0) {
            defaultMaxWidth3 = 0.95f;
        }
        Function1<Object, Unit> onHeadingClick2 = null;
        Function1<Object, Unit> onItemClick2 = ($default & 2) != 0 ? null : onItemClick;
        if (($default & 4) == 0) {
            onHeadingClick2 = onHeadingClick;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-174178688, $changed, -1, "com.sylavel.taldatia.topstories.ui.home.builders.ToValsaRa (CoreValsaRaBuilders.kt:110)");
        }
        Function1<Object, Unit> function12 = onItemClick2;
        Function1<Object, Unit> function1 = onHeadingClick2;
        // The wrapper gets the same width that the restart lambda replays. Its changed argument
        // keeps the caller's $changed bits under mask 112 and adds 384. By contrast, Simple,
        // Compact, Dimmed, Collapsible, Captioned and Bordered pass 384 alone, and toValsaRaFlat
        // passes 432.
        ContainerBuilders.defaultStoryWidthWrapper((Modifier) null, defaultMaxWidth3, ComposableLambdaKt.rememberComposableLambda(1580874704, true, new Function2<Composer, Integer, Unit>() {
            public final void invoke(Composer $composer4, int s) {
                int i = s;
                if ((i & 11) == 2 && $composer4.getSkipping()) {
                    $composer4.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1580874704, i, -1, "com.sylavel.taldatia.topstories.ui.home.builders.ToValsaRa.<anonymous> (CoreValsaRaBuilders.kt:112)");
                }
                NewsStoryToCommonUIBlockBuilders.ToHorizontalValsaRaItemImageToRight($this$toValsaRaTinted.getNewsStory(), function12, function1, null, 0.5f, $composer4, 24584, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Unit invoke(Composer composer, Integer num) {
                invoke(composer, num.intValue());
                return Unit.INSTANCE;
            }
        }, $composer3, 54), $composer3, ($changed & 112) | 384, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer3.endRestartGroup();
        if (endRestartGroup != null) {
            final float f = defaultMaxWidth3;
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                public final void invoke(Composer composer, int i2) {
                    StoryMapper.toValsaRaTinted($this$toValsaRaTinted, f, function12, function1, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }

                @Override
                public Unit invoke(Composer composer, Integer num) {
                    invoke(composer, num.intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Draws a small horizontal thumbnail. The width and handler rules are the same as
     * toValsaRaTinted.
     */
    public static final void toValsaRaFaded(FeedBlock.SmallHorizontalThumbnailValsaRa $this$toValsaRaFaded, float defaultMaxWidth, Function1<Object, Unit> onItemClick, Function1<Object, Unit> onHeadingClick, Composer $composer, int $changed, int $default) {
        float defaultMaxWidth2 = defaultMaxWidth;
        Composer $composer3 = $composer.startRestartGroup(-1409433576);
        if (($default & 1) != 0) {
            // Example: $default = 1 gives the wrapper 0.95 on every device, because this method
            // applies no override afterwards.
            defaultMaxWidth2 = 0.95f;
        }
        Function1<Object, Unit> onHeadingClick2 = null;
        Function1<Object, Unit> onItemClick2 = ($default & 2) != 0 ? null : onItemClick;
        if (($default & 4) == 0) {
            onHeadingClick2 = onHeadingClick;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1409433576, $changed, -1, "com.sylavel.taldatia.topstories.ui.home.builders.ToValsaRa (CoreValsaRaBuilders.kt:125)");
        }
        Function1<Object, Unit> function12 = onItemClick2;
        Function1<Object, Unit> function1 = onHeadingClick2;
        ContainerBuilders.defaultStoryWidthWrapper((Modifier) null, defaultMaxWidth2, ComposableLambdaKt.rememberComposableLambda(-2087931704, true, new Function2<Composer, Integer, Unit>() {
            public final void invoke(Composer $composer4, int s) {
                int i = s;
                if ((i & 11) == 2 && $composer4.getSkipping()) {
                    $composer4.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-2087931704, i, -1, "com.sylavel.taldatia.topstories.ui.home.builders.ToValsaRa.<anonymous> (CoreValsaRaBuilders.kt:127)");
                }
                NewsStoryToCommonUIBlockBuilders.ToHorizontalValsaRaItemImageToRight($this$toValsaRaFaded.getNewsStory(), function12, function1, null, 0.3f, $composer4, 24584, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Unit invoke(Composer composer, Integer num) {
                invoke(composer, num.intValue());
                return Unit.INSTANCE;
            }
        }, $composer3, 54), $composer3, ($changed & 112) | 384, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer3.endRestartGroup();
        if (endRestartGroup != null) {
            // The replay width equals the drawn width, since nothing overrides it between
            // defaulting and drawing.
            final float f = defaultMaxWidth2;
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                public final void invoke(Composer composer, int i2) {
                    StoryMapper.toValsaRaFaded($this$toValsaRaFaded, f, function12, function1, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }

                @Override
                public Unit invoke(Composer composer, Integer num) {
                    invoke(composer, num.intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Renders an OpinionNewsValsaRa through ToOpinionValsaRaItem. The width and handlers follow
     * the rules of toValsaRaTinted: an omitted width becomes 0.95, omitted handlers become null,
     * and there is no device or defcon override.
     */
    public static final void toValsaRaInset(FeedBlock.OpinionNewsValsaRa $this$toValsaRaInset, float defaultMaxWidth, Function1<Object, Unit> onItemClick, Function1<Object, Unit> onHeadingClick, Composer $composer, int $changed, int $default) {
        float defaultMaxWidth3 = defaultMaxWidth;
        Composer $composer3 = $composer.startRestartGroup(570865872);
        if (($default & 1) != 0) {
            defaultMaxWidth3 = 0.95f;
        }
        Function1<Object, Unit> onHeadingClick2 = null;
        Function1<Object, Unit> onItemClick2 = ($default & 2) != 0 ? null : onItemClick;
        if (($default & 4) == 0) {
            onHeadingClick2 = onHeadingClick;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(570865872, $changed, -1, "com.sylavel.taldatia.topstories.ui.home.builders.ToValsaRa (CoreValsaRaBuilders.kt:140)");
        }
        float f = defaultMaxWidth3;
        Function1<Object, Unit> function12 = onItemClick2;
        Function1<Object, Unit> function1 = onHeadingClick2;
        // As in toValsaRaTinted, the wrapper call forwards the caller's $changed bits under mask
        // 112, combined with 384.
        ContainerBuilders.defaultStoryWidthWrapper((Modifier) null, f, ComposableLambdaKt.rememberComposableLambda(730753568, true, new Function2<Composer, Integer, Unit>() {
            public final void invoke(Composer $composer4, int s) {
                int i = s;
                if ((i & 11) == 2 && $composer4.getSkipping()) {
                    $composer4.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(730753568, i, -1, "com.sylavel.taldatia.topstories.ui.home.builders.ToValsaRa.<anonymous> (CoreValsaRaBuilders.kt:142)");
                }
                // null fills the slot after the two handlers, the same call shape as the hero
                // builders.
                NewsStoryToCommonUIBlockBuilders.ToOpinionValsaRaItem($this$toValsaRaInset.getNewsStory(), function12, function1, null, $composer4, 8, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Unit invoke(Composer composer, Integer num) {
                invoke(composer, num.intValue());
                return Unit.INSTANCE;
            }
        }, $composer3, 54), $composer3, ($changed & 112) | 384, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer3.endRestartGroup();
        if (endRestartGroup != null) {
            final float f2 = defaultMaxWidth3;
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                public final void invoke(Composer composer, int i2) {
                    StoryMapper.toValsaRaInset($this$toValsaRaInset, f2, function12, function1, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }

                @Override
                public Unit invoke(Composer composer, Integer num) {
                    invoke(composer, num.intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Renders a CalviNexValsaRa through the CalviNexValsaRa builder, which also receives the
     * block's isAdVisible() flag. The width and handler rules are the same as in toValsaRaTinted.
     */
    public static final void toValsaRaWithAuthor(FeedBlock.CalviNexValsaRa $this$toValsaRaWithAuthor, float defaultMaxWidth, Function1<Object, Unit> onItemClick, Function1<Object, Unit> onHeadingClick, Composer $composer, int $changed, int $default) {
        float defaultMaxWidth3 = defaultMaxWidth;
        Composer $composer3 = $composer.startRestartGroup(1253982571);
        if (($default & 1) != 0) {
            defaultMaxWidth3 = 0.95f;
        }
        Function1<Object, Unit> onHeadingClick2 = null;
        Function1<Object, Unit> onItemClick2 = ($default & 2) != 0 ? null : onItemClick;
        if (($default & 4) == 0) {
            onHeadingClick2 = onHeadingClick;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1253982571, $changed, -1, "com.sylavel.taldatia.topstories.ui.home.builders.ToValsaRa (CoreValsaRaBuilders.kt:202)");
        }
        float f = defaultMaxWidth3;
        Function1<Object, Unit> function12 = onItemClick2;
        Function1<Object, Unit> function1 = onHeadingClick2;
        ContainerBuilders.defaultStoryWidthWrapper((Modifier) null, f, ComposableLambdaKt.rememberComposableLambda(1915533851, true, new Function2<Composer, Integer, Unit>() {
            public final void invoke(Composer $composer4, int s) {
                int i = s;
                if ((i & 11) == 2 && $composer4.getSkipping()) {
                    $composer4.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1915533851, i, -1, "com.sylavel.taldatia.topstories.ui.home.builders.ToValsaRa.<anonymous> (CoreValsaRaBuilders.kt:204)");
                }
                // isAdVisible() is read when the content runs, so a later replay or recomposition
                // picks up the block's value at that time.
                NewsStoryToCommonUIBlockBuilders.CalviNexValsaRa($this$toValsaRaWithAuthor.getNewsStory(), function12, function1, $this$toValsaRaWithAuthor.isAdVisible(), $composer4, 8, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Unit invoke(Composer composer, Integer num) {
                invoke(composer, num.intValue());
                return Unit.INSTANCE;
            }
        }, $composer3, 54), $composer3, ($changed & 112) | 384, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer3.endRestartGroup();
        if (endRestartGroup != null) {
            final float f2 = defaultMaxWidth3;
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                public final void invoke(Composer composer, int i2) {
                    StoryMapper.toValsaRaWithAuthor($this$toValsaRaWithAuthor, f2, function12, function1, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }

                @Override
                public Unit invoke(Composer composer, Integer num) {
                    invoke(composer, num.intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Draws a horizontal live coverage story. The width and handler rules are the same as
     * toValsaRaWithAuthor.
     */
    public static final void toValsaRaOutlined(FeedBlock.HorizontalCalviNexValsaRa $this$toValsaRaOutlined, float defaultMaxWidth, Function1<Object, Unit> onItemClick, Function1<Object, Unit> onHeadingClick, Composer $composer, int $changed, int $default) {
        float defaultMaxWidth3 = defaultMaxWidth;
        Composer $composer3 = $composer.startRestartGroup(-591920593);
        if (($default & 1) != 0) {
            defaultMaxWidth3 = 0.95f;
        }
        Function1<Object, Unit> onHeadingClick2 = null;
        Function1<Object, Unit> onItemClick2 = ($default & 2) != 0 ? null : onItemClick;
        if (($default & 4) == 0) {
            onHeadingClick2 = onHeadingClick;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-591920593, $changed, -1, "com.sylavel.taldatia.topstories.ui.home.builders.ToValsaRa (CoreValsaRaBuilders.kt:188)");
        }
        float f = defaultMaxWidth3;
        Function1<Object, Unit> function12 = onItemClick2;
        Function1<Object, Unit> function1 = onHeadingClick2;
        ContainerBuilders.defaultStoryWidthWrapper((Modifier) null, f, ComposableLambdaKt.rememberComposableLambda(-1549050145, true, new Function2<Composer, Integer, Unit>() {
            public final void invoke(Composer $composer4, int s) {
                int i = s;
                if ((i & 11) == 2 && $composer4.getSkipping()) {
                    $composer4.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1549050145, i, -1, "com.sylavel.taldatia.topstories.ui.home.builders.ToValsaRa.<anonymous> (CoreValsaRaBuilders.kt:190)");
                }
                // HorizontalCalviNexValsaRa gets null after the handlers and no ad flag, unlike
                // the builder used by toValsaRaWithAuthor.
                NewsStoryToCommonUIBlockBuilders.HorizontalCalviNexValsaRa($this$toValsaRaOutlined.getNewsStory(), function12, function1, null, $composer4, 8, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Unit invoke(Composer composer, Integer num) {
                invoke(composer, num.intValue());
                return Unit.INSTANCE;
            }
        }, $composer3, 54), $composer3, ($changed & 112) | 384, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer3.endRestartGroup();
        if (endRestartGroup != null) {
            final float f2 = defaultMaxWidth3;
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                public final void invoke(Composer composer, int i2) {
                    StoryMapper.toValsaRaOutlined($this$toValsaRaOutlined, f2, function12, function1, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }

                @Override
                public Unit invoke(Composer composer, Integer num) {
                    invoke(composer, num.intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Renders a FullScreenDefconBlock at a fixed width fraction of 1.0. Since there is no width
     * parameter, bit value 1 of $default nulls the item handler and bit value 2 the heading
     * handler.
     */
    public static final void toValsaRaFlat(FeedBlock.FullScreenDefconBlock $this$toValsaRaFlat, Function1<Object, Unit> onItemClick, Function1<Object, Unit> onHeadingClick, Composer $composer, int $changed, int $default) {
        Function1<Object, Unit> onHeadingClick2 = null;
        Composer $composer3 = $composer.startRestartGroup(-1247269816);
        if (($default & 1) != 0) {
            onItemClick = null;
        }
        if (($default & 2) == 0) {
            onHeadingClick2 = onHeadingClick;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1247269816, $changed, -1, "com.sylavel.taldatia.topstories.ui.home.builders.ToValsaRa (CoreValsaRaBuilders.kt:216)");
        }
        Function1<Object, Unit> function1 = onItemClick;
        Function1<Object, Unit> function12 = onHeadingClick2;
        // The width is the constant 1.0f, so no tablet or defcon check is made. The wrapper's
        // changed argument is 432 here, not 384.
        ContainerBuilders.defaultStoryWidthWrapper((Modifier) null, 1.0f, ComposableLambdaKt.rememberComposableLambda(-1511843432, true, new Function2<Composer, Integer, Unit>() {
            public final void invoke(Composer $composer4, int s) {
                int i = s;
                if ((i & 11) == 2 && $composer4.getSkipping()) {
                    $composer4.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1511843432, i, -1, "com.sylavel.taldatia.topstories.ui.home.builders.ToValsaRa.<anonymous> (CoreValsaRaBuilders.kt:218)");
                }
                NewsStoryToCommonUIBlockBuilders.FullScreenDefconBlock($this$toValsaRaFlat.getNewsStory(), function1, function12, null, $composer4, 8, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Unit invoke(Composer composer, Integer num) {
                invoke(composer, num.intValue());
                return Unit.INSTANCE;
            }
        }, $composer3, 54), $composer3, 432, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer3.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                public final void invoke(Composer composer, int i2) {
                    // The replay passes the resolved handlers and the original $default. No width
                    // is captured because the width is constant.
                    StoryMapper.toValsaRaFlat($this$toValsaRaFlat, function1, function12, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }

                @Override
                public Unit invoke(Composer composer, Integer num) {
                    invoke(composer, num.intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Renders the carousels of a FeaturedCarousalUIModel through FeaturedCarousel.show. An omitted
     * width becomes 1.0, the only method here with that default, and bit values 2 and 4 null the
     * handlers as in toValsaRaSimple.
     */
    public static final void toFeaturedCarousel(FeedBlock.FeaturedCarousalUIModel $this$toFeaturedCarousel, float defaultMaxWidth, Function1<Object, Unit> onItemClick, Function1<Object, Unit> onHeadingClick, Composer $composer, int $changed, int $default) {
        float defaultMaxWidth3 = defaultMaxWidth;
        Composer $composer3 = $composer.startRestartGroup(1759149836);
        if (($default & 1) != 0) {
            defaultMaxWidth3 = 1.0f;
        }
        Function1<Object, Unit> onHeadingClick2 = null;
        Function1<Object, Unit> onItemClick2 = ($default & 2) != 0 ? null : onItemClick;
        if (($default & 4) == 0) {
            onHeadingClick2 = onHeadingClick;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1759149836, $changed, -1, "com.sylavel.taldatia.topstories.ui.home.builders.ToFeaturedCarousal (CoreValsaRaBuilders.kt:229)");
        }
        float f = defaultMaxWidth3;
        Function1<Object, Unit> function12 = onItemClick2;
        Function1<Object, Unit> function1 = onHeadingClick2;
        ContainerBuilders.defaultStoryWidthWrapper((Modifier) null, f, ComposableLambdaKt.rememberComposableLambda(-1585192868, true, new Function2<Composer, Integer, Unit>() {
            public final void invoke(Composer $composer4, int s) {
                int i = s;
                if ((i & 11) == 2 && $composer4.getSkipping()) {
                    $composer4.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1585192868, i, -1, "com.sylavel.taldatia.topstories.ui.home.builders.ToFeaturedCarousal.<anonymous> (CoreValsaRaBuilders.kt:231)");
                }
                // The list is read from the model on each run of the content, so the carousel gets
                // the model's current list.
                List featuredCarousels = $this$toFeaturedCarousel.getFeaturedCarousels();
                // The background colour comes from ThemeColors. The title style copies
                // StoryTextStyles.featuredCarouselTitle() through r0_2.c, with featuredTextColor
                // as the second argument.
                long backgroundColor = ThemeColors.featuredCarouselColor();
                TextStyle titleStyle = r0_2.c(StoryTextStyles.featuredCarouselTitle(), ThemeColors.featuredTextColor(), 0L, null, null, null, null, null, 0L, null, null, null,
                        0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
                // The body style starts from getBodyMedium() on the value c1_2.a.c returns for
                // this composer. It is then passed through r0_2.c with featuredBodyTextColor,
                // w_2.g(12), bodyWeight and bodyExtra.
                TextStyle bodyStyle = c1_2.a.c($composer4, c1_2.b).getBodyMedium();
                long bodyExtra = v_2.b.a();
                FontWeight bodyWeight = b0_2.e.g();
                TextStyle textStyle = r0_2.c(bodyStyle, ThemeColors.featuredBodyTextColor(), w_2.g(12), bodyWeight, null, null, null, null, 0L, null, null, null,
                        0L, null, null, null, 0, 0, bodyExtra, null, null, null, 0, 0, null, 16646136, null);
                // The carousel gets the item handler, 0.0f, null, the heading handler, the
                // background colour and both styles. The styles are rebuilt on each run of the
                // content and are not remembered.
                FeaturedCarousel.show(featuredCarousels, function12, 0.0f, null, function1, backgroundColor, titleStyle, textStyle, $composer4, 8, 12);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Unit invoke(Composer composer, Integer num) {
                invoke(composer, num.intValue());
                return Unit.INSTANCE;
            }
        }, $composer3, 54), $composer3, ($changed & 112) | 384, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer3.endRestartGroup();
        if (endRestartGroup != null) {
            final float f2 = defaultMaxWidth3;
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                public final void invoke(Composer composer, int i2) {
                    StoryMapper.toFeaturedCarousel($this$toFeaturedCarousel, f2, function12, function1, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }

                @Override
                public Unit invoke(Composer composer, Integer num) {
                    invoke(composer, num.intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Renders an ExploreTopicsCarousalUIModel through ExploreTopicsCarousel.show. An omitted width
     * becomes 0.95 and omitted handlers become null, with no device or defcon override.
     */
    public static final void toExploreTopicsCarousel(FeedBlock.ExploreTopicsCarousalUIModel $this$toExploreTopicsCarousel, float defaultMaxWidth, Function1<Object, Unit> onItemClick, Function1<Object, Unit> onHeadingClick, Composer $composer, int $changed, int $default) {
        float defaultMaxWidth3 = defaultMaxWidth;
        Composer $composer3 = $composer.startRestartGroup(-1884850568);
        if (($default & 1) != 0) {
            defaultMaxWidth3 = 0.95f;
        }
        Function1<Object, Unit> onHeadingClick2 = null;
        Function1<Object, Unit> onItemClick2 = ($default & 2) != 0 ? null : onItemClick;
        if (($default & 4) == 0) {
            onHeadingClick2 = onHeadingClick;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1884850568, $changed, -1, "com.sylavel.taldatia.topstories.ui.home.builders.ToExploreTopicsCarousal (CoreValsaRaBuilders.kt:252)");
        }
        Function1<Object, Unit> function12 = onItemClick2;
        Function1<Object, Unit> function1 = onHeadingClick2;
        // Nothing is shown when there are no topics
        if (!$this$toExploreTopicsCarousel.getTopicsList().isEmpty()) {
            float f = defaultMaxWidth3;
            ContainerBuilders.defaultStoryWidthWrapper((Modifier) null, f, ComposableLambdaKt.rememberComposableLambda(599768483, true, new Function2<Composer, Integer, Unit>() {
                public final void invoke(Composer $composer4, int s) {
                    int i = s;
                    if ((i & 11) == 2 && $composer4.getSkipping()) {
                        $composer4.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(599768483, i, -1, "com.sylavel.taldatia.topstories.ui.home.builders.ToExploreTopicsCarousal.<anonymous> (CoreValsaRaBuilders.kt:255)");
                    }
                    List topicsList = $this$toExploreTopicsCarousel.getTopicsList();
                    String title = $this$toExploreTopicsCarousel.getTitle();
                    // A null title becomes an empty string before it is passed on. The topics and
                    // handlers are passed as they are.
                    ExploreTopicsCarousel.show(topicsList, function12, 0.0f, title == null ? "" : title, function1, null, $composer4, 8, 36);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Unit invoke(Composer composer, Integer num) {
                    invoke(composer, num.intValue());
                    return Unit.INSTANCE;
                }
            }, $composer3, 54), $composer3, ($changed & 112) | 384, 1);
        }
        // This runs whether or not the wrapper was called. With an empty topic list, the trace
        // end, group end and restart registration still happen, so the composer's groups stay
        // balanced.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer3.endRestartGroup();
        if (endRestartGroup != null) {
            final float f2 = defaultMaxWidth3;
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                public final void invoke(Composer composer, int i2) {
                    StoryMapper.toExploreTopicsCarousel($this$toExploreTopicsCarousel, f2, function12, function1, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }

                @Override
                public Unit invoke(Composer composer, Integer num) {
                    invoke(composer, num.intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Renders a CommentaryBlock as a headline with a byline and author headshot through
     * ValsaRaHeadlineView.show. It takes a single onClick: bit value 1 of $default marks the width
     * as omitted (0.95) and bit value 2 the handler (null). The width is used as given on all
     * devices.
     */
    public static final void toValsaRaHeadline(FeedBlock.CommentaryBlock $this$toValsaRaHeadline, float defaultMaxWidth, Function1<Object, Unit> onClick, Composer $composer, int $changed, int $default) {
        float defaultMaxWidth3 = defaultMaxWidth;
        Composer $composer3 = $composer.startRestartGroup(1072849588);
        if (($default & 1) != 0) {
            defaultMaxWidth3 = 0.95f;
        }
        // onClick2 is final because both the click lambda and the restart lambda capture it
        // directly.
        final Function1<Object, Unit> onClick2 = ($default & 2) != 0 ? null : onClick;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1072849588, $changed, -1, "com.sylavel.taldatia.topstories.ui.home.builders.ToValsaRa (CoreValsaRaBuilders.kt:269)");
        }
        ContainerBuilders.defaultStoryWidthWrapper((Modifier) null, defaultMaxWidth3, ComposableLambdaKt.rememberComposableLambda(1025946628, true, new Function2<Composer, Integer, Unit>() {
            public final void invoke(Composer $composer4, int s) {
                int i = s;
                if ((i & 11) == 2 && $composer4.getSkipping()) {
                    $composer4.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1025946628, i, -1, "com.sylavel.taldatia.topstories.ui.home.builders.ToValsaRa.<anonymous> (CoreValsaRaBuilders.kt:271)");
                }
                // The Function0 given to d_2.f calls onClick2 with the block's story. When
                // onClick2 is null, nothing is invoked and the lambda just returns Unit.
                Modifier modifier = androidx.compose.foundation.d_2.f(Modifier.Companion, false, null, null, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        Function1<Object, Unit> function1 = onClick2;
                        if (function1 != null) {
                            function1.invoke($this$toValsaRaHeadline.getNewsStory());
                        }
                        return Unit.INSTANCE;
                    }
                }, 7, null);
                String headline = $this$toValsaRaHeadline.getNewsStory().getHeadline();
                String byline = $this$toValsaRaHeadline.getNewsStory().getByline();
                Locale locale = Locale.ROOT;
                // Locale.ROOT makes the upper-casing independent of the device locale, so the same
                // byline gives the same text on every device.
                String upperCase = byline.toUpperCase(locale);
                List<AbstractContent.AuthorProfile> authorsProfiles = $this$toValsaRaHeadline.getNewsStory().getAuthorsProfiles();
                AbstractContent.AuthorProfile authorProfile;
                // The first author's dinkus image is shown as the headshot
                String imageUrl = (authorsProfiles == null || (authorProfile = (AbstractContent.AuthorProfile) CollectionsKt.getOrNull(authorsProfiles, 0)) == null) ? null : authorProfile.getDinkusUrl();
                // Worked cases: a null profile list, an empty list (where getOrNull returns null)
                // or a first profile with no dinkus URL all give an empty headshotUrl. Profiles
                // [A, B] give A's dinkus URL, and B is not used.
                String headshotUrl = imageUrl == null ? "" : imageUrl;
                // The headline and byline styles copy StoryTextStyles.headlineTitle and
                // StoryTextStyles.bylineTitle through r0_2.c, with colours read through
                // colorResource: colorPrimaryDark for the headline and button_background for the
                // byline.
                TextStyle headlineTitle = r0_2.c(StoryTextStyles.headlineTitle(), ColorResources_androidKt.colorResource(R.color.colorPrimaryDark, $composer4, 0), 0L, null, null, null,
                        null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0,
                        null, 16777214, null);
                TextStyle authorTitle = r0_2.c(StoryTextStyles.bylineTitle(), ColorResources_androidKt.colorResource(R.color.button_background, $composer4, 0), 0L, null, null, null,
                        null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0,
                        null, 16777214, null);
                // The view gets the upper-cased byline, not the original text from getByline().
                ValsaRaHeadlineView.show(modifier, headline, headlineTitle, upperCase, authorTitle, headshotUrl, 0, 0.0f, $composer4, 0, 192);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Unit invoke(Composer composer, Integer num) {
                invoke(composer, num.intValue());
                return Unit.INSTANCE;
            }
        }, $composer3, 54), $composer3, ($changed & 112) | 384, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer3.endRestartGroup();
        if (endRestartGroup != null) {
            final float f2 = defaultMaxWidth3;
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                public final void invoke(Composer composer, int i2) {
                    // The replay gets the resolved handler and the original $default, so an
                    // omitted handler is nulled again.
                    StoryMapper.toValsaRaHeadline($this$toValsaRaHeadline, f2, onClick2, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }

                @Override
                public Unit invoke(Composer composer, Integer num) {
                    invoke(composer, num.intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Renders a SectionHeader block through CarouselSectionHeader.show. Bit value 1 of $default
     * marks the width as omitted (0.95) and bit value 2 the click handler (null). Unlike the story
     * methods, a click hands the handler the block's section, not a story.
     */
    public static final void toSectionHeader(FeedBlock.SectionHeader $this$toSectionHeader, float defaultMaxWidth, Function1<Object, Unit> onClick, Composer $composer, int $changed, int $default) {
        float defaultMaxWidth3 = defaultMaxWidth;
        Composer $composer3 = $composer.startRestartGroup(-58207726);
        if (($default & 1) != 0) {
            defaultMaxWidth3 = 0.95f;
        }
        final Function1<Object, Unit> onClick2 = ($default & 2) != 0 ? null : onClick;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-58207726, $changed, -1, "com.sylavel.taldatia.topstories.ui.home.builders.ToSectionHeader (CoreValsaRaBuilders.kt:164)");
        }
        ContainerBuilders.defaultStoryWidthWrapper((Modifier) null, defaultMaxWidth3, ComposableLambdaKt.rememberComposableLambda(-1512199486, true, new Function2<Composer, Integer, Unit>() {
            public final void invoke(Composer $composer4, int s) {
                int i = s;
                if ((i & 11) == 2 && $composer4.getSkipping()) {
                    $composer4.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1512199486, i, -1, "com.sylavel.taldatia.topstories.ui.home.builders.ToSectionHeader.<anonymous> (CoreValsaRaBuilders.kt:166)");
                }
                // The header is only clickable when index navigation is enabled and a section is set
                Modifier modifier = ($this$toSectionHeader.isIndexNavigationEnabled() && $this$toSectionHeader.getSection() != null) ? androidx.compose.foundation.d_2.f(androidx.compose.foundation.layout.t_2.h(Modifier.Companion, 0.0f, 1, null), false, null, null, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        Function1<Object, Unit> function1 = onClick2;
                        if (function1 != null) {
                            function1.invoke($this$toSectionHeader.getSection());
                        }
                        return Unit.INSTANCE;
                    }
                }, 7, null) : androidx.compose.foundation.layout.t_2.h(Modifier.Companion, 0.0f, 1, null);
                // Phones get a top margin and tablets do not. isTablet is queried three times in
                // this content, once for each value that depends on it.
                boolean addTopMargin = true ^ ContextExtensionsKt.isTablet($composer4, 0);
                String heading = $this$toSectionHeader.getHeading();
                // navigationIcon is null whenever index navigation is disabled, whatever
                // getIndexNavigationIcon() would return. The click modifier above additionally
                // needs a non-null section.
                Integer navigationIcon = $this$toSectionHeader.isIndexNavigationEnabled() ? Integer.valueOf($this$toSectionHeader.getIndexNavigationIcon()) : null;
                TextStyle titleStyle = StoryTextStyles.headlineTitle();
                // Tablets pass the block's getFontSize() through w_2.g, while phones use w_2.g(24)
                // and ignore the block's size. Example: getFontSize() = 30 gives 30 on a tablet
                // and 24 on a phone.
                long sp = ContextExtensionsKt.isTablet($composer4, 0) ? w_2.g($this$toSectionHeader.getFontSize()) : w_2.g(24);
                // The header style copies headlineTitle with the onSurface colour from
                // ColorSchemeColors and the sp value above. The argument after the style passes
                // 24.0f on tablets and 16.0f on phones through h_2.i.
                CarouselSectionHeader.show(modifier, heading, navigationIcon,
                        r0_2.c(titleStyle, ColorSchemeColors.onSurface(c1_2.a.a($composer4, c1_2.b)), sp, null, null, null, null, null, 0L, null, null,
                        null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777212, null),
                        h_2.i(ContextExtensionsKt.isTablet($composer4, 0) ? 24.0f : 16.0f), 0L, addTopMargin, $composer4, 0, 32);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Unit invoke(Composer composer, Integer num) {
                invoke(composer, num.intValue());
                return Unit.INSTANCE;
            }
        }, $composer3, 54), $composer3, ($changed & 112) | 384, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer3.endRestartGroup();
        if (endRestartGroup != null) {
            final float f2 = defaultMaxWidth3;
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                public final void invoke(Composer composer, int i2) {
                    // The replay passes the resolved handler and the original $default, so bit
                    // value 2 still nulls an omitted handler.
                    StoryMapper.toSectionHeader($this$toSectionHeader, f2, onClick2, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }

                @Override
                public Unit invoke(Composer composer, Integer num) {
                    invoke(composer, num.intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Renders a TwoThumbnailRowValsaRa through ToTwoThumbnailRowValsaRa. The width and handlers
     * follow toValsaRaDimmed: an omitted width becomes 0.95, defcon forces 1.0, and the device
     * type is ignored.
     */
    public static final void toValsaRaCollapsible(FeedBlock.TwoThumbnailRowValsaRa $this$toValsaRaCollapsible, float defaultMaxWidth, Function1<Object, Unit> onItemClick, Function1<Object, Unit> onHeadingClick, Composer $composer, int $changed, int $default) {
        float defaultMaxWidth2;
        float defaultMaxWidth3 = defaultMaxWidth;
        Composer $composer3 = $composer.startRestartGroup(836117);
        if (($default & 1) != 0) {
            defaultMaxWidth3 = 0.95f;
        }
        Function1<Object, Unit> onHeadingClick2 = null;
        Function1<Object, Unit> onItemClick2 = ($default & 2) != 0 ? null : onItemClick;
        if (($default & 4) == 0) {
            onHeadingClick2 = onHeadingClick;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(836117, $changed, -1, "com.sylavel.taldatia.topstories.ui.home.builders.ToValsaRa (CoreValsaRaBuilders.kt:151)");
        }
        // Example: with defcon on, the wrapper gets 1.0 whatever was passed. With defcon off, 0.7
        // passed and bit value 1 clear, it gets 0.7.
        if ($this$toValsaRaCollapsible.isOnDefcon()) {
            defaultMaxWidth2 = 1.0f;
        } else {
            defaultMaxWidth2 = defaultMaxWidth3;
        }
        Function1<Object, Unit> function12 = onItemClick2;
        float f = defaultMaxWidth2;
        Function1<Object, Unit> function1 = onHeadingClick2;
        ContainerBuilders.defaultStoryWidthWrapper((Modifier) null, f, ComposableLambdaKt.rememberComposableLambda(-1329902747, true, new Function2<Composer, Integer, Unit>() {
            public final void invoke(Composer $composer4, int s) {
                int i = s;
                if ((i & 11) == 2 && $composer4.getSkipping()) {
                    $composer4.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1329902747, i, -1, "com.sylavel.taldatia.topstories.ui.home.builders.ToValsaRa.<anonymous> (CoreValsaRaBuilders.kt:153)");
                }
                // This builder receives getNews() from the block, not a single getNewsStory(); it
                // is the only method here that reads getNews().
                NewsStoryToCommonUIBlockBuilders.ToTwoThumbnailRowValsaRa($this$toValsaRaCollapsible.getNews(), function12, function1, $composer4, 8, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Unit invoke(Composer composer, Integer num) {
                invoke(composer, num.intValue());
                return Unit.INSTANCE;
            }
        }, $composer3, 54), $composer3, 384, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer3.endRestartGroup();
        if (endRestartGroup != null) {
            // As in toValsaRaDimmed, the restart receives the width before the defcon override.
            final float f2 = defaultMaxWidth3;
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                public final void invoke(Composer composer, int i2) {
                    StoryMapper.toValsaRaCollapsible($this$toValsaRaCollapsible, f2, function12, function1, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }

                @Override
                public Unit invoke(Composer composer, Integer num) {
                    invoke(composer, num.intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
