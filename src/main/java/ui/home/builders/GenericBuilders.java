/*
 * Renders single home-feed blocks and stories with Compose. Each static method opens a restart
 * group, fills in omitted arguments from its $default bitmask, emits its content and closes the
 * group. All methods except toTeamsCarousal put their content inside
 * ContainerBuilders.defaultStoryWidthWrapper with a width ratio; toWebViewWidget and toAuthorBlock
 * do so only when their data is present. Taps go through the package's small Lambda classes, which
 * null-check the caller's callbacks before forwarding story, weather, link or fixture data. The
 * two scorecard methods can obtain a Hilt-built TopStoriesHomeViewModel from the current
 * ViewModelStoreOwner and send round changes to it as events.
 */
package ui.home.builders;

import news.article.ArticleActions;

import android.view.MotionEvent;
import android.view.View;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.BorderStrokeKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import app.article.components.AuthorBlockKt;
import app.cricket.CricketScoreCardWithHeaderKt;
import app.cricket.ScoreCardWithHeaderKt;
import app.cricket.ScoreResult;
import app.cricket.SectionHeaderKt;
import app.feed.blocks.FeedBlock;

import com.sylavel.api.content.model.NewsStory;
import com.sylavel.api.sports.v2.models.common.Round;
import com.sylavel.taldatia.topstories.R;
import com.sylavel.taldatia.topstories.viewmodel.TopStoriesHomeViewModel;

import formatting.DateFormatter;
import formatting.FormatterOptions;
import formatting.StoryFormatter;

import weather.WeatherIconMapper;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import selritia.ContextExtensionsKt;

import theme.ThemeColors;
import theme.ViewStyles;

import topics.RoundOption;

import ui.components.WeatherBlockItemKt;

import web.WebViewKt;

import widgets.TeamsCarousalKt;
import widgets.VideoHeroData;
import widgets.VideoHeroKt;

/**
 * Abstract and holding only static methods, so callers use every builder without an instance.
 */
public abstract class GenericBuilders {
    /**
     * Renders a NewsStory as a VideoHero. $default bits 2, 4 and 8 mark widthRatio, onClick and
     * onImageClick as omitted; bit 1 is not tested because story is required. For example,
     * $default = 6 sets widthRatio to 0.95 and onClick to null and leaves onImageClick as passed.
     * Unlike toAdvertisement, no $dirty value is built here, so this function has no skip check of
     * its own; only its content lambda can skip.
     */
    public static final void toVideoHeroContent(NewsStory story, float widthRatio, Function1 onClick, Function1 onImageClick, Composer $composer, int $changed, int $default) {
        Intrinsics.checkNotNullParameter(story, "story");
        // Every path below reaches endRestartGroup, which closes this group. No return sits
        // between the two calls, because Compose needs each start to be paired with its end.
        Composer $composer2 = $composer.startRestartGroup(1402234721);
        if (($default & 2) != 0) {
            widthRatio = 0.95F;
        }
        if (($default & 4) != 0) {
            onClick = null;
        }
        if (($default & 8) != 0) {
            onImageClick = null;
        }
        // Trace events are recorded only while a composition trace is active. Each traceEventStart
        // in this class is matched by the traceEventEnd that follows the wrapper call.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1402234721, $changed, -1,
                    "com.acme.cityapp.topstories.ui.home.builders.ToVideoHeroContent (GenericBuilders.kt:176)");
        }
        // The width ratio is only applied on tablets; phones use the full width.
        float width = ContextExtensionsKt.isTablet($composer2, 0) ? widthRatio : 1.0F;
        // These copies are taken after defaulting. onClick and onImageClick are reassigned above,
        // so Java's local classes cannot capture them, but these effectively final locals can.
        Function1 storyClick = onClick;
        Function1 imageClick = onImageClick;
        // Content lambda handed to the width wrapper. It formats the story and gives VideoHero
        // three tap actions built over the captured callbacks and story.
        final class VideoHeroContent extends Lambda implements Function2 {
            @Override
            public Object invoke(Object p1, Object p2) {
                // Generic Function2 entry point used by the runtime: it unboxes the int change
                // flags and returns Unit.
                invoke((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer, int changed) {
                // The skip test passes only when the flags read 2 (unchanged) with the low bit
                // clear. For example, 2 & 0xb = 2 keeps the earlier output if the composer is
                // skipping, while a changed value of 4 gives 4 & 0xb = 0 and the body runs.
                if ((changed & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-19475439, changed, -1,
                                "com.acme.cityapp.topstories.ui.home.builders.ToVideoHeroContent.<anonymous> (GenericBuilders.kt:178)");
                    }
                    // The story is formatted with a new StoryFormatter each time this lambda runs.
                    // The body and headline actions both wrap storyClick and the image action
                    // wraps imageClick, so a null callback makes the matching tap do nothing.
                    VideoHeroKt.VideoHero(null, new StoryFormatter(new FormatterOptions()).format(story),
                            new VideoHeroBodyAction(storyClick, story), new VideoHeroHeadlineAction(storyClick, story),
                            new VideoHeroImageAction(imageClick, story), composer, VideoHeroData.$stable << 3, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            VideoHeroContent() {
                // super(2) records the arity of the two-argument function interface.
                super(2);
            }
        }
        // Only 384 is passed as flags. The width is worked out here from isTablet, so none of the
        // caller's change bits describe it. The content lambda is remembered across recompositions
        // under a fixed key.
        ContainerBuilders.defaultStoryWidthWrapper(null, width,
                ComposableLambdaKt.rememberComposableLambda(-19475439, true, new VideoHeroContent(), $composer2, 54),
                $composer2, 384, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup returns null when there is no scope to restart. Otherwise a lambda that
        // repeats this call is registered, and Compose runs it when this group must recompose on
        // its own.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The ratio is copied after defaulting. The replay still receives the original
            // $default, so an omitted ratio is set back to 0.95 on the replay anyway.
            float restartWidthRatio = widthRatio;
            final class RestartVideoHero extends Lambda implements Function2 {
                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer, int changed) {
                    // The replay uses the captured story and callbacks and the original $default,
                    // so omitted arguments are defaulted again exactly as on the first call.
                    GenericBuilders.toVideoHeroContent(story, restartWidthRatio, storyClick, imageClick, composer,
                            RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }

                RestartVideoHero() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new RestartVideoHero());
        }
    }

    /**
     * Renders an advertisement slot at a width ratio. It is the only builder here whose sole
     * parameter is the ratio, so the ratio's change bits sit in the first slot (mask 0xe) and
     * $default bit 1 marks it as omitted.
     */
    public static final void toAdvertisement(float widthRatio, Composer $composer, int $changed, int $default) {
        Composer $composer2 = $composer.startRestartGroup(1842587104);
        int widthRatioDefault = $default & 1;
        int $dirty;
        // When the ratio is omitted, its slot is set to 6 without asking the composer. When the
        // caller sent no bits for it (the slot reads 0), composer.changed decides: 4 if it differs
        // from the last call, 2 if it is equal. Otherwise the caller's bits are used as they are.
        if (widthRatioDefault != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 0xe) == 0) {
            $dirty = ($composer2.changed(widthRatio) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // Skipping needs the ratio to read 2 with the low bit clear. A defaulted ratio also
        // qualifies, because 6 & 0xb = 2. A changed ratio gives 4 & 0xb = 0, so the body runs.
        if (($dirty & 0xb) == 2 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            // The default is applied only on the non-skipping path, because a skipped call never
            // reads the ratio.
            if (widthRatioDefault != 0) {
                widthRatio = 0.95F;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1842587104, $dirty, -1,
                        "com.acme.cityapp.topstories.ui.home.builders.ToAdvertisement (GenericBuilders.kt:154)");
            }
            // $dirty << 3 & 0x70 moves the ratio's bits from this function's first slot into the
            // wrapper's second slot, where its ratio argument sits; for example, 4 becomes 32. The
            // content is a shared lambda from GenericBuilderSingletons, so no closure is built for
            // each call.
            ContainerBuilders.defaultStoryWidthWrapper(null, widthRatio, GenericBuilderSingletons.INSTANCE.getLambda1(),
                    $composer2, $dirty << 3 & 0x70 | 0x180, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // On a skipped call this holds the ratio the caller passed, not 0.95. The replay gets
            // $default again and reapplies the default before using the ratio.
            float restartWidthRatio = widthRatio;
            final class RestartAdvertisement extends Lambda implements Function2 {
                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer, int changed) {
                    // The replay uses the captured ratio and the original $default, with the low
                    // bit added to the flags before updateChangedFlags processes them.
                    GenericBuilders.toAdvertisement(restartWidthRatio, composer,
                            RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }

                RestartAdvertisement() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new RestartAdvertisement());
        }
    }

    /**
     * Renders a web-view widget only when its data has a content URL or a body. With neither,
     * nothing is emitted, but the restart scope is still registered. Taps are handled by
     * WebViewTouchHandler, which forwards the widget's own click URL and openIn target to onClick.
     */
    public static final void toWebViewWidget(FeedBlock.WebViewWidget $this$toWebViewWidget, float widthRatio, Function2 onClick, Composer $composer, int $changed, int $default) {
        Intrinsics.checkNotNullParameter($this$toWebViewWidget, "<this>");
        Composer $composer2 = $composer.startRestartGroup(-724848811);
        if (($default & 1) != 0) {
            widthRatio = 0.95F;
        }
        if (($default & 2) != 0) {
            onClick = null;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-724848811, $changed, -1,
                    "com.acme.cityapp.topstories.ui.home.builders.ToWebViewWidget (GenericBuilders.kt:100)");
        }
        // onClick was reassigned during defaulting, so the touch handler and the restart lambda
        // capture this copy instead.
        Function2 linkClick = onClick;
        // Created once each time toWebViewWidget runs. The WebView reaches it through the
        // OnTouchListener built inside the content lambda.
        final class WebViewTouchHandler extends Lambda implements Function2 {
            WebViewTouchHandler() {
                super(2);
            }

            // Forwards the widget's click target on ACTION_UP and consumes only that event.
            public final Boolean handleTouch(View view, MotionEvent motionEvent) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
                int action = motionEvent.getAction();
                // handled starts true and is cleared for every other action. Down and move events
                // therefore return false and go on to the WebView's own touch handling.
                boolean handled = true;
                if (action == 1) {
                    String clickUrl = $this$toWebViewWidget.getData().getClickUrl();
                    String openIn = $this$toWebViewWidget.getData().getOpenIn();
                    // Both strings must be present. If either is null, no callback runs, but
                    // performClick below still does.
                    if (clickUrl != null && openIn != null) {
                        Function2 callback = linkClick;
                        if (callback != null) {
                            callback.invoke(clickUrl, openIn);
                        }
                    }
                    // Called on every up event, whether or not a link was forwarded, so the view's
                    // click handling still runs. Returning true afterwards consumes the up event.
                    view.performClick();
                } else {
                    handled = false;
                }
                return handled;
            }

            @Override
            public Object invoke(Object p1, Object p2) {
                // Generic entry point. Its Boolean result is unboxed again by dispatchTouch for
                // the Android listener.
                return handleTouch((View) p1, (MotionEvent) p2);
            }
        }
        Function2 touchHandler = new WebViewTouchHandler();
        // Only null is tested. A widget with either a content URL or a body set gets the wrapper
        // and the WebView; a widget with neither emits nothing.
        if ($this$toWebViewWidget.getData().getWebContentUrl() != null || $this$toWebViewWidget.getData().getBody() != null) {
            final class WebViewContent extends Lambda implements Function2 {
                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer, int changed) {
                    if ((changed & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-358433408, changed, -1,
                                    "com.acme.cityapp.topstories.ui.home.builders.ToWebViewWidget.<anonymous> (GenericBuilders.kt:118)");
                        }
                        Modifier modifier = androidx.compose.foundation.layout.t_2.k(androidx.compose.foundation.layout.t_2.h(Modifier.Companion, 0.0F, 1, null), d3.h_2.i(10), 0.0F, 2, null);
                        // The URL and the body are read again here, each time the lambda runs,
                        // rather than reused from the outer null check.
                        String webContentUrl = $this$toWebViewWidget.getData().getWebContentUrl();
                        String body = $this$toWebViewWidget.getData().getBody();
                        // Adapts the Kotlin touch handler to View.OnTouchListener through
                        // dispatchTouch, which turns the boxed result back into a primitive
                        // boolean.
                        View.OnTouchListener listener = (view, event) -> dispatchTouch(touchHandler, view, event);
                        // The flag argument is true only when getOpenInnerLinksInSameWebView() is
                        // exactly Boolean.FALSE. For example, TRUE or null both give false,
                        // because Intrinsics.areEqual compares by value and accepts null.
                        WebViewKt.WebView(modifier, webContentUrl,
                                Intrinsics.areEqual($this$toWebViewWidget.getData().getOpenInnerLinksInSameWebView(), Boolean.FALSE),
                                listener, body, composer, 4102, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                WebViewContent() {
                    super(2);
                }

                /**
                 * Static, so the listener lambda captures only the handler. The cast relies on
                 * handleTouch returning a non-null Boolean, which it does on every path.
                 */
                private static final boolean dispatchTouch(Function2 handler, View view, MotionEvent event) {
                    Intrinsics.checkNotNullParameter(handler, "$tmp0");
                    return (Boolean) handler.invoke(view, event);
                }
            }
            // $changed & 0x70 forwards the caller's bits for widthRatio. The ratio is the second
            // parameter both here and in the wrapper, so no shift is needed.
            ContainerBuilders.defaultStoryWidthWrapper(null, widthRatio,
                    ComposableLambdaKt.rememberComposableLambda(-358433408, true, new WebViewContent(), $composer2, 54),
                    $composer2, $changed & 0x70 | 0x180, 1);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            float restartWidthRatio = widthRatio;
            final class RestartWebViewWidget extends Lambda implements Function2 {
                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer, int changed) {
                    // The replay passes the receiver, the resolved ratio and linkClick. With
                    // $default bit 2 set, the replay resets onClick to null again.
                    GenericBuilders.toWebViewWidget($this$toWebViewWidget, restartWidthRatio, linkClick, composer,
                            RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }

                RestartWebViewWidget() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new RestartWebViewWidget());
        }
    }

    /**
     * Renders a weather block as a full-width row holding one WeatherBlockItem. Tapping the item
     * passes the block's weather data to onClick through WeatherRowClickAction. The row's layout
     * node is built step by step inside the content lambda, so its node calls must stay in the
     * order shown.
     */
    public static final void toWeatherBlock(FeedBlock.WeatherBlock $this$toWeatherBlock, float widthRatio, Function1 onClick, Composer $composer, int $changed, int $default) {
        Intrinsics.checkNotNullParameter($this$toWeatherBlock, "<this>");
        Composer $composer2 = $composer.startRestartGroup(1265338092);
        if (($default & 1) != 0) {
            widthRatio = 0.95F;
        }
        if (($default & 2) != 0) {
            onClick = null;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1265338092, $changed, -1,
                    "com.acme.cityapp.topstories.ui.home.builders.ToWeatherBlock (GenericBuilders.kt:75)");
        }
        Function1 weatherClick = onClick;
        final class WeatherBlockContent extends Lambda implements Function2 {
            @Override
            public Object invoke(Object p1, Object p2) {
                invoke((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer, int changed) {
                if ((changed & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(191768636, changed, -1,
                                "com.acme.cityapp.topstories.ui.home.builders.ToWeatherBlock.<anonymous> (GenericBuilders.kt:77)");
                    }
                    Modifier.Companion companion = Modifier.Companion;
                    Modifier rowModifier = androidx.compose.foundation.layout.t_2.h(companion, 0.0F, 1, null);
                    Arrangement.Horizontal horizontalArrangement = w.c_2.a.b();
                    FeedBlock.WeatherBlock weatherBlock = $this$toWeatherBlock;
                    Function1 rowClick = weatherClick;
                    // Row layout node, emitted inline.
                    MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, Alignment.Companion.getTop(), composer, 6);
                    // The composite key hash identifies this position in the composition. It is
                    // set on the node below only when it differs from the value remembered on the
                    // last pass.
                    int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    // The current composition locals are read here so they can be set on the node
                    // as its resolved locals.
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    // The row modifier is materialized against this composer before it is set on
                    // the node.
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    ComposeUiNode.Companion node = ComposeUiNode.Companion;
                    Function0 constructor = node.getConstructor();
                    // Checks that the composer has an Applier before any node is created or
                    // reused.
                    if (!(composer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    // startReusableNode must come before createNode or useNode, and endNode below
                    // closes it. A new node is built only while inserting; otherwise the existing
                    // node is reused.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composer updater = androidx.compose.runtime.e4_2.a(composer);
                    // The measure policy, composition locals, key hash and modifier are handed to
                    // the node's setters in that order, with the modifier last.
                    androidx.compose.runtime.e4_2.c(updater, measurePolicy, node.getSetMeasurePolicy());
                    androidx.compose.runtime.e4_2.c(updater, localMap, node.getSetResolvedCompositionLocals());
                    Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
                    // The key hash is compared with the value remembered last time. For example,
                    // if the hash is unchanged on recomposition, both the remembered-value write
                    // and the setter call are skipped.
                    if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                        updater.updateRememberedValue(compositeKeyHash);
                        updater.apply(compositeKeyHash, setCompositeKeyHash);
                    }
                    androidx.compose.runtime.e4_2.c(updater, materialized, node.getSetModifier());
                    RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                    // WeatherRowClickAction is passed into this modifier call as its action, built
                    // over rowClick and the same block, so a tap reports the block's weather data.
                    Modifier clickableRow = androidx.compose.foundation.d_2.f(androidx.compose.foundation.layout.t_2.h(companion, 0.0F, 1, null), false, null, null,
                            new WeatherRowClickAction(rowClick, weatherBlock), 7, null);
                    // The current temperature is inserted into the weather_degree_format_f string
                    // resource. The minimum and maximum go through String.valueOf with no other
                    // formatting.
                    String temperature = StringResources_androidKt.stringResource(R.string.weather_degree_format_f,
                            new Object[]{weatherBlock.getWeatherData().getCurrentTemperature()}, composer, 64);
                    String minTemperature = String.valueOf(weatherBlock.getWeatherData().getMinTemperature());
                    String maxTemperature = String.valueOf(weatherBlock.getWeatherData().getMaxTemperature());
                    // checkNotNullExpressionValue throws a NullPointerException if the formatter
                    // returns null, before the item is emitted.
                    String rowDate = DateFormatter.getWeatherRowDate();
                    Intrinsics.checkNotNullExpressionValue(rowDate, "getWeatherRowDate(...)");
                    // The icon resource is chosen from the block's weather status, and isOnDefcon
                    // is forwarded unchanged.
                    WeatherBlockItemKt.WeatherBlockItem(clickableRow, temperature, minTemperature, maxTemperature, rowDate,
                            WeatherIconMapper.getIconResource(weatherBlock.getWeatherData().getWeatherStatus(), 0),
                            weatherBlock.isOnDefcon(), composer, 0, 0);
                    // endNode closes the node opened by startReusableNode. It must come after the
                    // child item, so that the item is emitted inside this row.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            WeatherBlockContent() {
                super(2);
            }
        }
        // Only the ratio's bits (slot 0x70) are forwarded. The block and onClick reach the content
        // through capture, not as arguments.
        ContainerBuilders.defaultStoryWidthWrapper(null, widthRatio,
                ComposableLambdaKt.rememberComposableLambda(191768636, true, new WeatherBlockContent(), $composer2, 54),
                $composer2, $changed & 0x70 | 0x180, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            float restartWidthRatio = widthRatio;
            final class RestartWeatherBlock extends Lambda implements Function2 {
                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer, int changed) {
                    // The replay uses the captured block, ratio and weatherClick with the original
                    // $default, so an omitted onClick is reset to null again.
                    GenericBuilders.toWeatherBlock($this$toWeatherBlock, restartWidthRatio, weatherClick, composer,
                            RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }

                RestartWeatherBlock() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new RestartWeatherBlock());
        }
    }

    /**
     * Renders an image widget's imageUrl with FillWidth scaling inside the width wrapper. A tap is
     * forwarded by ImageClickAction as the widget's click URL and openIn target, and only when
     * both are set.
     */
    public static final void toImageWidget(FeedBlock.ImageWidget $this$toImageWidget, float widthRatio, Function2 onClick, Composer $composer, int $changed, int $default) {
        Intrinsics.checkNotNullParameter($this$toImageWidget, "<this>");
        Composer $composer2 = $composer.startRestartGroup(169018713);
        if (($default & 1) != 0) {
            widthRatio = 0.95F;
        }
        if (($default & 2) != 0) {
            onClick = null;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(169018713, $changed, -1,
                    "com.acme.cityapp.topstories.ui.home.builders.ToImageWidget (GenericBuilders.kt:135)");
        }
        Function2 imageClick = onClick;
        final class ImageWidgetContent extends Lambda implements Function2 {
            @Override
            public Object invoke(Object p1, Object p2) {
                invoke((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer, int changed) {
                if ((changed & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1441643177, changed, -1,
                                "com.acme.cityapp.topstories.ui.home.builders.ToImageWidget.<anonymous> (GenericBuilders.kt:137)");
                    }
                    // The image URL is read each time this lambda runs, not once when the builder
                    // is called.
                    String imageUrl = $this$toImageWidget.getData().getImageUrl();
                    ContentScale contentScale = ContentScale.Companion.getFillWidth();
                    // 32 is passed on tablets and 16 on phones as the bottom value of the
                    // modifier. ImageClickAction receives the widget and imageClick, the defaulted
                    // copy of onClick.
                    l8.t_2.c(imageUrl, null,
                            androidx.compose.foundation.d_2.f(androidx.compose.foundation.layout.q_2.m(Modifier.Companion, 0.0F, 0.0F, 0.0F,
                            d3.h_2.i(ContextExtensionsKt.isTablet(composer, 0) ? 32 : 16), 7, null), false, null, null,
                            new ImageClickAction($this$toImageWidget, imageClick), 7, null),
                            null, null, null, contentScale, 0.0F, null, 0, false, null, composer, 1572912, 0, 4024);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            ImageWidgetContent() {
                super(2);
            }
        }
        ContainerBuilders.defaultStoryWidthWrapper(null, widthRatio,
                ComposableLambdaKt.rememberComposableLambda(1441643177, true, new ImageWidgetContent(), $composer2, 54),
                $composer2, $changed & 0x70 | 0x180, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            float restartWidthRatio = widthRatio;
            final class RestartImageWidget extends Lambda implements Function2 {
                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer, int changed) {
                    // The replay uses the captured widget, ratio and imageClick, and repeats the
                    // defaulting from the original $default.
                    GenericBuilders.toImageWidget($this$toImageWidget, restartWidthRatio, imageClick, composer,
                            RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }

                RestartImageWidget() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new RestartImageWidget());
        }
    }

    /**
     * Renders a block's heading as a SectionHeader in colorPrimaryDark at the block's font size.
     * Unlike most builders here, it computes change bits for both the receiver and the ratio, so
     * the whole call can be skipped when neither has changed.
     */
    public static final void toSectionHeaderWithHighlightBar(FeedBlock.SectionHeaderWithHighlightBar $this$toSectionHeaderWithHighlightBar, float widthRatio, Composer $composer, int $changed, int $default) {
        Intrinsics.checkNotNullParameter($this$toSectionHeaderWithHighlightBar, "<this>");
        Composer $composer2 = $composer.startRestartGroup(-758497221);
        int $dirty;
        // The receiver's slot (mask 0xe) is set to 6 when the top bit of $default is set. When the
        // caller sent no bits for it, the composer is asked: 4 if changed, 2 if not. Otherwise the
        // slot is taken from $changed.
        if ((0x80000000 & $default) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 0xe) == 0) {
            $dirty = ($composer2.changed($this$toSectionHeaderWithHighlightBar) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // The ratio's slot (mask 0x70) follows the same rule one slot up: 0x30 when omitted,
        // otherwise 32 if changed or 16 if not, unless the caller already gave bits for it.
        int widthRatioDefault = $default & 1;
        if (widthRatioDefault != 0) {
            $dirty |= 0x30;
        } else if (($changed & 0x70) == 0) {
            $dirty |= $composer2.changed(widthRatio) ? 32 : 16;
        }
        // 18 is 2 + 16, meaning both values are unchanged and the low bit is clear. For example,
        // an omitted ratio (0x30) with an unchanged receiver (2) gives 0x32 & 0x5b = 18, so the
        // call can skip. A changed receiver (4) with an unchanged ratio (16) gives 20 & 0x5b = 16,
        // so the body runs.
        if (($dirty & 0x5b) == 18 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            // The default is applied only when the body runs; a skipped call never reads the
            // ratio.
            if (widthRatioDefault != 0) {
                widthRatio = 0.95F;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-758497221, $dirty, -1,
                        "com.acme.cityapp.topstories.ui.home.builders.ToSectionHeaderWithHighlightBar (GenericBuilders.kt:190)");
            }
            // Captures only the receiver. The ratio is applied by the wrapper, not inside this
            // lambda.
            final class SectionHeaderContent extends Lambda implements Function2 {
                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer, int changed) {
                    if ((changed & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-598609525, changed, -1,
                                    "com.acme.cityapp.topstories.ui.home.builders.ToSectionHeaderWithHighlightBar.<anonymous> (GenericBuilders.kt:192)");
                        }
                        // The style is built from ViewStyles.sectionHeader() with the
                        // colorPrimaryDark resource color and the block's font size passed in.
                        // ThemeColors.getSurface() is passed as a separate color argument.
                        SectionHeaderKt.SectionHeader($this$toSectionHeaderWithHighlightBar.getHeading(), null,
                                q2.r0_2.c(ViewStyles.sectionHeader(), ColorResources_androidKt.colorResource(R.color.colorPrimaryDark, composer, 0),
                                d3.w_2.g($this$toSectionHeaderWithHighlightBar.getFontSize()), null, null,
                                null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null,
                                null, 0, 0, null, 16777212, null), 0L, ThemeColors.getSurface(), 0.0F, 0L, 0.0F, false, null, null,
                                null, composer, 100663296, 0, 3818);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                SectionHeaderContent() {
                    super(2);
                }
            }
            // $dirty rather than $changed is forwarded, so a ratio the composer judged changed
            // reaches the wrapper as 32.
            ContainerBuilders.defaultStoryWidthWrapper(null, widthRatio,
                    ComposableLambdaKt.rememberComposableLambda(-598609525, true, new SectionHeaderContent(), $composer2, 54),
                    $composer2, $dirty & 0x70 | 0x180, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            float restartWidthRatio = widthRatio;
            final class RestartSectionHeader extends Lambda implements Function2 {
                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer, int changed) {
                    // The replay uses the captured block and ratio. Because the original $default
                    // is reused, an omitted ratio is marked 0x30 again and then reset to 0.95.
                    GenericBuilders.toSectionHeaderWithHighlightBar($this$toSectionHeaderWithHighlightBar, restartWidthRatio, composer,
                            RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }

                RestartSectionHeader() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new RestartSectionHeader());
        }
    }

    /**
     * Renders the block's teams with TeamsCarousal directly, without the width wrapper or any
     * width ratio. Team taps go to onClick unchanged. Toggles are forwarded to
     * articleActions.onTeamsToggled when articleActions is non-null.
     */
    public static final void toTeamsCarousal(FeedBlock.TeamsCarousalUIModel $this$toTeamsCarousal, Function1 onClick, ArticleActions articleActions, Composer $composer, int $changed, int $default) {
        Intrinsics.checkNotNullParameter($this$toTeamsCarousal, "<this>");
        Composer $composer2 = $composer.startRestartGroup(-1179807530);
        if (($default & 1) != 0) {
            onClick = null;
        }
        if (($default & 2) != 0) {
            articleActions = null;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1179807530, $changed, -1,
                    "com.acme.cityapp.topstories.ui.home.builders.ToTeamsCarousal (GenericBuilders.kt:208)");
        }
        ArticleActions actions = articleActions;
        // Unboxes the toggle state and does nothing when articleActions is null, including when it
        // was omitted through $default bit 2.
        final class TeamsToggleHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object p1) {
                invoke(((Boolean) p1).booleanValue());
                return Unit.INSTANCE;
            }

            public final void invoke(boolean toggled) {
                ArticleActions current = actions;
                if (current != null) {
                    current.onTeamsToggled(toggled);
                }
            }

            TeamsToggleHandler() {
                super(1);
            }
        }
        // $changed << 6 & 0x1c00 moves onClick's bits from this function's second slot (0x70) to
        // TeamsCarousal's fourth slot (0x1c00), where onClick is passed. For example, 32 becomes
        // 2048.
        TeamsCarousalKt.TeamsCarousal($this$toTeamsCarousal.getTeams(), null, ViewStyles.teams(), onClick, new TeamsToggleHandler(),
                $composer2, $changed << 6 & 0x1c00 | 8, 2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Copied here because the restart lambda needs onClick, and the parameter was
            // reassigned during defaulting.
            Function1 teamClick = onClick;
            final class RestartTeamsCarousal extends Lambda implements Function2 {
                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer, int changed) {
                    // The replay uses the captured block, click callback and actions, so both
                    // optional arguments keep the values resolved on this pass.
                    GenericBuilders.toTeamsCarousal($this$toTeamsCarousal, teamClick, actions, composer,
                            RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }

                RestartTeamsCarousal() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new RestartTeamsCarousal());
        }
    }

    /**
     * Draws a horizontal divider with the block's thickness and color inside the width wrapper.
     * Its change bits and skip test work as in toSectionHeaderWithHighlightBar: the receiver is in
     * the 0xe slot, the ratio in the 0x70 slot, and the call skips when the masked value is 18.
     */
    public static final void toDivider(FeedBlock.Divider $this$toDivider, float widthRatio, Composer $composer, int $changed, int $default) {
        Intrinsics.checkNotNullParameter($this$toDivider, "<this>");
        Composer $composer2 = $composer.startRestartGroup(372753727);
        int $dirty;
        // The receiver slot is 6 when the top $default bit is set. Otherwise it is 4 or 2 from
        // composer.changed when the caller sent no bits for it.
        if ((0x80000000 & $default) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 0xe) == 0) {
            $dirty = ($composer2.changed($this$toDivider) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        int widthRatioDefault = $default & 1;
        if (widthRatioDefault != 0) {
            $dirty |= 0x30;
        } else if (($changed & 0x70) == 0) {
            $dirty |= $composer2.changed(widthRatio) ? 32 : 16;
        }
        // For example, an omitted ratio (0x30) with an unchanged receiver (2) gives 0x32 & 0x5b =
        // 18, so the divider can be skipped if the composer is skipping.
        if (($dirty & 0x5b) == 18 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            if (widthRatioDefault != 0) {
                widthRatio = 0.95F;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(372753727, $dirty, -1,
                        "com.acme.cityapp.topstories.ui.home.builders.ToDivider (GenericBuilders.kt:164)");
            }
            final class DividerContent extends Lambda implements Function2 {
                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer, int changed) {
                    if ((changed & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(331099791, changed, -1,
                                    "com.acme.cityapp.topstories.ui.home.builders.ToDivider.<anonymous> (GenericBuilders.kt:166)");
                        }
                        androidx.compose.material3.Dividers.horizontalDivider(null, $this$toDivider.getThickness(), $this$toDivider.getColor(), composer, 0, 1);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                DividerContent() {
                    super(2);
                }
            }
            // Only the ratio slot of $dirty is forwarded. The divider's thickness and color reach
            // the content through the captured receiver.
            ContainerBuilders.defaultStoryWidthWrapper(null, widthRatio,
                    ComposableLambdaKt.rememberComposableLambda(331099791, true, new DividerContent(), $composer2, 54),
                    $composer2, $dirty & 0x70 | 0x180, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            float restartWidthRatio = widthRatio;
            final class RestartDivider extends Lambda implements Function2 {
                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer, int changed) {
                    // The replay uses the captured block and ratio with the original $default, so
                    // the same flags are rebuilt on the replay.
                    GenericBuilders.toDivider($this$toDivider, restartWidthRatio, composer,
                            RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }

                RestartDivider() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new RestartDivider());
        }
    }

    /**
     * Renders the block's author data with AuthorBlock, but only when that data is non-null, and
     * passes onClick straight through. The padding of 32 on tablets or 16 on phones is chosen
     * inside the content lambda, so it is checked again each time that lambda runs.
     */
    public static final void toAuthorBlock(FeedBlock.AuthorInfoBlock $this$toAuthorBlock, float widthRatio, Function1 onClick, Composer $composer, int $changed, int $default) {
        Intrinsics.checkNotNullParameter($this$toAuthorBlock, "<this>");
        Composer $composer2 = $composer.startRestartGroup(573380752);
        if (($default & 1) != 0) {
            widthRatio = 0.95F;
        }
        if (($default & 2) != 0) {
            onClick = null;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(573380752, $changed, -1,
                    "com.acme.cityapp.topstories.ui.home.builders.ToAuthorBlock (GenericBuilders.kt:59)");
        }
        // With null data, neither the wrapper nor the content lambda is built, but the trace still
        // ends and the restart scope is still registered.
        if ($this$toAuthorBlock.getData() != null) {
            Function1 authorClick = onClick;
            final class AuthorBlockContent extends Lambda implements Function2 {
                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer, int changed) {
                    if ((changed & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(2040723057, changed, -1,
                                    "com.acme.cityapp.topstories.ui.home.builders.ToAuthorBlock.<anonymous>.<anonymous> (GenericBuilders.kt:62)");
                        }
                        // The isTablet check picks 32 or 16 as the value passed to the modifier
                        // call. The block's data is read again here rather than reused from the
                        // outer check.
                        AuthorBlockKt.AuthorBlock(androidx.compose.foundation.layout.q_2.i(Modifier.Companion, d3.h_2.i(ContextExtensionsKt.isTablet(composer, 0) ? 32 : 16)),
                                $this$toAuthorBlock.getData(), null, authorClick, composer, 64, 4);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                AuthorBlockContent() {
                    super(2);
                }
            }
            ContainerBuilders.defaultStoryWidthWrapper(null, widthRatio,
                    ComposableLambdaKt.rememberComposableLambda(2040723057, true, new AuthorBlockContent(), $composer2, 54),
                    $composer2, $changed & 0x70 | 0x180, 1);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            float restartWidthRatio = widthRatio;
            // Captured separately from authorClick, which exists only inside the non-null data
            // branch.
            Function1 restartClick = onClick;
            final class RestartAuthorBlock extends Lambda implements Function2 {
                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer, int changed) {
                    // The replay uses the captured block, ratio and callback, and repeats the
                    // defaulting from the original $default.
                    GenericBuilders.toAuthorBlock($this$toAuthorBlock, restartWidthRatio, restartClick, composer,
                            RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }

                RestartAuthorBlock() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new RestartAuthorBlock());
        }
    }

    /**
     * Renders a scorecard with a round selector. Picking a round, either as an option or as plain
     * text, sends a FetchScoreCard event for that round number to the view model. Picking a result
     * calls onScoreCardSelected with the card's fixture id and the block's sports type. When
     * viewModel is omitted ($default bit 4), one is obtained from the current ViewModelStoreOwner.
     * widthRatio defaults to 0.9 here, not 0.95.
     */
    public static final void toScorecardWithHeader(FeedBlock.ScoreCardWithHeaderUIModel $this$toScorecardWithHeader, float widthRatio, Function2 onScoreCardSelected, TopStoriesHomeViewModel viewModel, Composer $composer, int $changed, int $default) {
        Intrinsics.checkNotNullParameter($this$toScorecardWithHeader, "<this>");
        Composer $composer2 = $composer.startRestartGroup(2042091879);
        if (($default & 1) != 0) {
            widthRatio = 0.9F;
        }
        if (($default & 2) != 0) {
            onScoreCardSelected = null;
        }
        int $dirty;
        if (($default & 4) != 0) {
            // The lookup sits in its own replaceable groups because it runs only when the view
            // model was omitted, so these groups are present only under that condition.
            $composer2.startReplaceableGroup(1890788296);
            ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer2, LocalViewModelStoreOwner.$stable);
            // Composing this builder with viewModel omitted and no ViewModelStoreOwner in scope
            // throws IllegalStateException.
            if (current == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                        .toString());
            }
            // The factory comes from Hilt for this owner. The creation extras are the owner's
            // defaults when it provides them, and empty otherwise.
            ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(current, $composer2, 0);
            $composer2.startReplaceableGroup(1729797275);
            CreationExtras extras = current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            // ViewModelKt.viewModel returns the TopStoriesHomeViewModel held in this owner's
            // store, or creates one with the factory if there is none. Builders sharing an owner
            // therefore share one instance.
            ViewModel model = ViewModelKt.viewModel(TopStoriesHomeViewModel.class, current, null, factory, extras, $composer2, 36936, 0);
            $composer2.endReplaceableGroup();
            $composer2.endReplaceableGroup();
            viewModel = (TopStoriesHomeViewModel) model;
            // The caller's bits for the fourth slot (0x1c00) describe a value that was not passed,
            // so they are cleared once the view model has been looked up here.
            $dirty = $changed & ~0x1c00;
        } else {
            $dirty = $changed;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2042091879, $dirty, -1,
                    "com.acme.cityapp.topstories.ui.home.builders.ToScorecardWithHeader (GenericBuilders.kt:225)");
        }
        TopStoriesHomeViewModel scoreViewModel = viewModel;
        Function2 scoreCardSelected = onScoreCardSelected;
        // Content lambda: on every run it rebuilds the round options and text styles, then passes
        // them with the four listener objects to ScoreCardWithHeader.
        final class ScorecardContent extends Lambda implements Function2 {
            @Override
            public Object invoke(Object p1, Object p2) {
                invoke((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer, int changed) {
                if ((changed & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-94168553, changed, -1,
                                "com.acme.cityapp.topstories.ui.home.builders.ToScorecardWithHeader.<anonymous> (GenericBuilders.kt:227)");
                    }
                    Modifier modifier = androidx.compose.foundation.layout.q_2.k(Modifier.Companion, 0.0F, d3.h_2.i(16), 1, null);
                    String title = $this$toScorecardWithHeader.getTitle();
                    Iterable<Round> rounds = $this$toScorecardWithHeader.getRounds();
                    // Initial capacity is the collection's size when rounds is a Collection, and
                    // 10 otherwise. Each Round becomes a RoundOption of its name (empty text when
                    // null) and its number as text. For example, number 3 becomes "3", which the
                    // round listeners turn back into 3 with Integer.parseInt.
                    ArrayList roundOptions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rounds, 10));
                    for (Round round : rounds) {
                        String name = round.getName();
                        roundOptions.add(new RoundOption(name == null ? "" : name,
                                String.valueOf(round.getNumber())));
                    }
                    ScoreResult scoreListUiState = $this$toScorecardWithHeader.getScoreListUiState();
                    TextStyle headerBase = ViewStyles.headerStyle();
                    // headerStyle, bodyStyle, teamStyle, roundStyle, titleStyle, detailStyle,
                    // overStyle and dateStyle all use the colorPrimaryDark resource color.
                    // roundLabelStyle, resultStyle, selectorStyle and the round border use
                    // colors.g() instead.
                    int colorPrimaryDark = R.color.colorPrimaryDark;
                    TextStyle headerStyle = q2.r0_2.c(headerBase, ColorResources_androidKt.colorResource(colorPrimaryDark, composer, 0), 0L, null, null, null, null, null, 0L,
                            null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214,
                            null);
                    TextStyle bodyStyle = q2.r0_2.c(ViewStyles.bodyStyle(), ColorResources_androidKt.colorResource(colorPrimaryDark, composer, 0), 0L, null, null, null, null, null,
                            0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null,
                            16777214, null);
                    TextStyle teamStyle = q2.r0_2.c(ViewStyles.teamStyle(), ColorResources_androidKt.colorResource(colorPrimaryDark, composer, 0), 0L, null, null, null, null, null,
                            0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null,
                            16777214, null);
                    TextStyle roundStyle = q2.r0_2.c(ViewStyles.roundStyle(), ColorResources_androidKt.colorResource(colorPrimaryDark, composer, 0), 0L, null, null, null, null, null,
                            0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null,
                            16777214, null);
                    // The current round number is turned into text the same way as the option
                    // values, so it can match one of them; for example, round 3 gives "3".
                    String currentRound = String.valueOf($this$toScorecardWithHeader.getCurrentRound().getNumber());
                    TextStyle titleStyle = q2.r0_2.c(ViewStyles.bodyStyle(), ColorResources_androidKt.colorResource(colorPrimaryDark, composer, 0), 0L, null, null, null, null, null,
                            0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null,
                            16777214, null);
                    TextStyle detailStyle = q2.r0_2.c(ViewStyles.bodyStyle(), ColorResources_androidKt.colorResource(colorPrimaryDark, composer, 0), 0L, null, null, null, null, null,
                            0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null,
                            16777214, null);
                    TextStyle overStyle = q2.r0_2.c(ViewStyles.overStyle(), ColorResources_androidKt.colorResource(colorPrimaryDark, composer, 0), 0L, null, null, null, null, null,
                            0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null,
                            16777214, null);
                    TextStyle labelBase = ViewStyles.labelStyle();
                    o1.o1_2.Values colors = o1.o1_2.b;
                    TextStyle roundLabelStyle = q2.r0_2.c(labelBase, colors.g(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                            null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
                    TextStyle dateStyle = q2.r0_2.c(ViewStyles.labelStyle(), ColorResources_androidKt.colorResource(colorPrimaryDark, composer, 0), 0L, null, null, null, null,
                            null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null,
                            16777214, null);
                    TextStyle resultStyle = q2.r0_2.c(ViewStyles.bodyStyle(), colors.g(), 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                            null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
                    BorderStroke roundBorder = androidx.compose.foundation.Borders.borderStroke(d3.h_2.i(2), colors.g());
                    TextStyle selectorStyle = q2.r0_2.c(ViewStyles.bodyStyle(), colors.g(), 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                            null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
                    // The same colorPrimaryDark lookup is repeated as a plain color value for a
                    // color argument of the card.
                    long primaryColor = ColorResources_androidKt.colorResource(colorPrimaryDark, composer, 0);
                    // Two listeners are passed for round changes. ScorecardHeaderRoundListener
                    // takes a RoundOption and ScorecardHeaderRoundStringListener takes the round
                    // number as text; both send the same FetchScoreCard event.
                    // ScorecardHeaderResultListener forwards a picked result to scoreCardSelected.
                    ScoreCardWithHeaderKt.ScoreCardWithHeader(modifier, title, roundOptions, currentRound, scoreListUiState, 0L, 0.0F, titleStyle, headerStyle, bodyStyle, teamStyle, roundStyle, detailStyle, overStyle, resultStyle,
                            new ScorecardHeaderRoundListener(scoreViewModel, $this$toScorecardWithHeader), 0L, roundLabelStyle, dateStyle, roundBorder, selectorStyle, primaryColor,
                            new ScorecardHeaderRoundStringListener(scoreViewModel, $this$toScorecardWithHeader),
                            new ScorecardHeaderResultListener(scoreCardSelected, $this$toScorecardWithHeader),
                            composer, ScoreResult.$stable << 12 | 0x206, 805306368, 0, 65632);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            ScorecardContent() {
                super(2);
            }
        }
        ContainerBuilders.defaultStoryWidthWrapper(null, widthRatio,
                ComposableLambdaKt.rememberComposableLambda(-94168553, true, new ScorecardContent(), $composer2, 54),
                $composer2, $dirty & 0x70 | 0x180, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            float restartWidthRatio = widthRatio;
            final class RestartScorecard extends Lambda implements Function2 {
                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer, int changed) {
                    // The replay passes scoreViewModel, the instance resolved on this pass. If
                    // $default still has bit 4 set, the replay looks the view model up again and
                    // replaces it.
                    GenericBuilders.toScorecardWithHeader($this$toScorecardWithHeader, restartWidthRatio, scoreCardSelected, scoreViewModel, composer,
                            RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }

                RestartScorecard() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new RestartScorecard());
        }
    }

    /**
     * Same structure as toScorecardWithHeader, for a cricket block. It calls
     * cricketScoreCardWithHeader, sends FetchCricketScoreCard events through
     * ScorecardRoundListener and ScorecardRoundStringListener, and forwards picked results through
     * ScorecardResultListener. It builds no dateStyle, so the card receives one fewer style
     * argument.
     */
    public static final void toCricketScorecardWithHeader(FeedBlock.CricketScoreCardWithHeaderUIModel $this$toCricketScorecardWithHeader, float widthRatio, Function2 onScoreCardSelected, TopStoriesHomeViewModel viewModel, Composer $composer, int $changed, int $default) {
        Intrinsics.checkNotNullParameter($this$toCricketScorecardWithHeader, "<this>");
        Composer $composer2 = $composer.startRestartGroup(294466103);
        if (($default & 1) != 0) {
            widthRatio = 0.9F;
        }
        if (($default & 2) != 0) {
            onScoreCardSelected = null;
        }
        int $dirty;
        if (($default & 4) != 0) {
            // Same view model lookup as in toScorecardWithHeader, with the same group keys. It
            // runs only when viewModel is omitted, and it throws IllegalStateException when no
            // owner is in scope.
            $composer2.startReplaceableGroup(1890788296);
            ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer2, LocalViewModelStoreOwner.$stable);
            if (current == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                        .toString());
            }
            ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(current, $composer2, 0);
            $composer2.startReplaceableGroup(1729797275);
            CreationExtras extras = current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            ViewModel model = ViewModelKt.viewModel(TopStoriesHomeViewModel.class, current, null, factory, extras, $composer2, 36936, 0);
            $composer2.endReplaceableGroup();
            $composer2.endReplaceableGroup();
            viewModel = (TopStoriesHomeViewModel) model;
            // The fourth slot's bits are cleared because the view model came from the lookup, not
            // from the caller.
            $dirty = $changed & ~0x1c00;
        } else {
            $dirty = $changed;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(294466103, $dirty, -1,
                    "com.acme.cityapp.topstories.ui.home.builders.ToCricketScorecardWithHeader (GenericBuilders.kt:286)");
        }
        TopStoriesHomeViewModel scoreViewModel = viewModel;
        Function2 scoreCardSelected = onScoreCardSelected;
        final class CricketScorecardContent extends Lambda implements Function2 {
            @Override
            public Object invoke(Object p1, Object p2) {
                invoke((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer, int changed) {
                if ((changed & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(744586983, changed, -1,
                                "com.acme.cityapp.topstories.ui.home.builders.ToCricketScorecardWithHeader.<anonymous> (GenericBuilders.kt:288)");
                    }
                    Modifier modifier = androidx.compose.foundation.layout.q_2.k(Modifier.Companion, 0.0F, d3.h_2.i(16), 1, null);
                    String title = $this$toCricketScorecardWithHeader.getTitle();
                    Iterable<Round> rounds = $this$toCricketScorecardWithHeader.getRounds();
                    // Same mapping as the non-cricket builder. For example, a round named "Final"
                    // with number 7 becomes RoundOption("Final", "7"), and a round with a null
                    // name gets empty text.
                    ArrayList roundOptions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rounds, 10));
                    for (Round round : rounds) {
                        String name = round.getName();
                        roundOptions.add(new RoundOption(name == null ? "" : name,
                                String.valueOf(round.getNumber())));
                    }
                    ScoreResult scoreListUiState = $this$toCricketScorecardWithHeader.getScoreListUiState();
                    TextStyle headerBase = ViewStyles.headerStyle();
                    int colorPrimaryDark = R.color.colorPrimaryDark;
                    TextStyle headerStyle = q2.r0_2.c(headerBase, ColorResources_androidKt.colorResource(colorPrimaryDark, composer, 0), 0L, null, null, null, null, null, 0L,
                            null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214,
                            null);
                    TextStyle bodyStyle = q2.r0_2.c(ViewStyles.bodyStyle(), ColorResources_androidKt.colorResource(colorPrimaryDark, composer, 0), 0L, null, null, null, null, null,
                            0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null,
                            16777214, null);
                    TextStyle teamStyle = q2.r0_2.c(ViewStyles.teamStyle(), ColorResources_androidKt.colorResource(colorPrimaryDark, composer, 0), 0L, null, null, null, null, null,
                            0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null,
                            16777214, null);
                    TextStyle roundStyle = q2.r0_2.c(ViewStyles.roundStyle(), ColorResources_androidKt.colorResource(colorPrimaryDark, composer, 0), 0L, null, null, null, null, null,
                            0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null,
                            16777214, null);
                    // The current round number becomes text in the same form as the option values,
                    // so the cricket round listeners can parse either one.
                    String currentRound = String.valueOf($this$toCricketScorecardWithHeader.getCurrentRound().getNumber());
                    TextStyle titleStyle = q2.r0_2.c(ViewStyles.bodyStyle(), ColorResources_androidKt.colorResource(colorPrimaryDark, composer, 0), 0L, null, null, null, null, null,
                            0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null,
                            16777214, null);
                    TextStyle detailStyle = q2.r0_2.c(ViewStyles.bodyStyle(), ColorResources_androidKt.colorResource(colorPrimaryDark, composer, 0), 0L, null, null, null, null, null,
                            0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null,
                            16777214, null);
                    TextStyle overStyle = q2.r0_2.c(ViewStyles.overStyle(), ColorResources_androidKt.colorResource(colorPrimaryDark, composer, 0), 0L, null, null, null, null, null,
                            0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null,
                            16777214, null);
                    TextStyle labelBase = ViewStyles.labelStyle();
                    o1.o1_2.Values colors = o1.o1_2.b;
                    TextStyle roundLabelStyle = q2.r0_2.c(labelBase, colors.g(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                            null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
                    TextStyle resultStyle = q2.r0_2.c(ViewStyles.bodyStyle(), colors.g(), 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                            null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
                    BorderStroke roundBorder = androidx.compose.foundation.Borders.borderStroke(d3.h_2.i(2), colors.g());
                    TextStyle selectorStyle = q2.r0_2.c(ViewStyles.bodyStyle(), colors.g(), 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                            null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
                    long primaryColor = ColorResources_androidKt.colorResource(colorPrimaryDark, composer, 0);
                    // The round listeners send FetchCricketScoreCard events built from this
                    // cricket block. ScorecardResultListener reports the picked card's fixture id
                    // with the block's sports type.
                    CricketScoreCardWithHeaderKt.cricketScoreCardWithHeader(modifier, title, roundOptions, currentRound, scoreListUiState, 0L, 0.0F, titleStyle, headerStyle, bodyStyle, teamStyle, roundStyle, detailStyle, overStyle, resultStyle,
                            new ScorecardRoundListener(scoreViewModel, $this$toCricketScorecardWithHeader), 0L, roundLabelStyle, roundBorder, selectorStyle, primaryColor,
                            new ScorecardRoundStringListener(scoreViewModel, $this$toCricketScorecardWithHeader),
                            new ScorecardResultListener(scoreCardSelected, $this$toCricketScorecardWithHeader),
                            composer, ScoreResult.$stable << 12 | 0x206, 100663296, 0, 65632);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            CricketScorecardContent() {
                super(2);
            }
        }
        ContainerBuilders.defaultStoryWidthWrapper(null, widthRatio,
                ComposableLambdaKt.rememberComposableLambda(744586983, true, new CricketScorecardContent(), $composer2, 54),
                $composer2, $dirty & 0x70 | 0x180, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            float restartWidthRatio = widthRatio;
            final class RestartCricketScorecard extends Lambda implements Function2 {
                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer, int changed) {
                    // The replay passes the captured block, ratio, callback and view model. With
                    // $default bit 4 set, the view model is looked up again on the replay.
                    GenericBuilders.toCricketScorecardWithHeader($this$toCricketScorecardWithHeader, restartWidthRatio, scoreCardSelected, scoreViewModel, composer,
                            RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }

                RestartCricketScorecard() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new RestartCricketScorecard());
        }
    }
}
