/*
 * Builds the top stories home screen in Jetpack Compose. TopStoriesHomeScreen stores most of its
 * callbacks in the shared TrackingContext singleton, then shows LoadingScreen, an error view or
 * ContentScreen, with an optional promo banner aligned to the bottom. ContentScreen writes
 * orientation-based widths and padding into the shared LayoutConfig and hands the block list to
 * the list content in LazyColumnContentLambda, whose rows call ToUiBlock. ToUiBlock picks a
 * builder per FeedBlock subtype using callbacks from TrackingContext, which is why the screen
 * stores them before composing the list. Each composable registers a restart lambda that reruns it
 * with the same arguments.
 */
package topstories.home.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import news.article.ArticleActions;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.res.Configuration;

import androidx.compose.foundation.layout.f_2;
import androidx.compose.foundation.layout.q_2;
import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.i2_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import colorscheme.ColorSchemeColors;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.sylavel.api.content.model.NewsStory;
import com.sylavel.taldatia.topstories.R;

import d3.h_2;

import kotlin.NoWhenBranchMatchedException;

import q.o_2;

import r0.c1_2;
import r0.x1_2;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

import w.a1_2;

import alerts.AlertBannerKt;
import ui.home.builders.CarousalBuilders;
import ui.home.builders.ContainerBuilders;
import ui.home.builders.StoryMapper;
import ui.home.builders.GenericBuilders;
import ui.theme.color.BasicValsaRaColor;
import ui.theme.color.BasicValsaRaColorLocal;
import selritia.topstories.ErrorScreenKt;
import app.feed.blocks.FeedBlock;
import app.feed.blocks.SectionContentUiModel;
import promo.PromoBannerKt;

public abstract class TopStoriesHomeScreenKt {

    /**
     * Provides a BasicValsaRaColor built from darkTheme to everything composed inside, then lays
     * out the block list. Unlike the other composables here it does not test its changed flags for
     * skipping at this level; TopStoriesHomeScreen calls it with 8 whenever uiState is neither
     * loading nor failed.
     */
    public static final void ContentScreen(final SectionContentUiModel uiState, Composer composer, final int changed) {
        Composer compilerData = composer.startRestartGroup(-139772893);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-139772893, changed, -1, "com.sylavel.taldatia.topstories.ui.home.screens.ContentScreen (TopStoriesHomeScreen.kt:214)");
        }
        boolean darkTheme = o_2.a(compilerData, 0);
        // The body runs inside the colour provider, so every builder it reaches reads the provided
        // BasicValsaRaColor; it captures only uiState from the enclosing call.
        final class ContentScreenBody extends Lambda implements Function2 {
            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                invoke((Composer) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer bodyComposer, int bodyChanged) {
                // Skips only when bit 2 is set and bits 1 and 8 are clear ((bodyChanged & 11) ==
                // 2) and the composer allows it; a skipped body leaves LayoutConfig holding the
                // values of its last run.
                if ((bodyChanged & 11) == 2 && bodyComposer.getSkipping()) {
                    bodyComposer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-20889373, bodyChanged, -1, "com.sylavel.taldatia.topstories.ui.home.screens.ContentScreen.<anonymous> (TopStoriesHomeScreen.kt:219)");
                    }
                    // A change to the configuration local reruns this body. Only
                    // ORIENTATION_LANDSCAPE counts as landscape; portrait, square and undefined
                    // orientations all take the second values.
                    boolean isLandscape = ((Configuration) bodyComposer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).orientation == Configuration.ORIENTATION_LANDSCAPE;
                    LayoutConfig layoutConfig = LayoutConfig.INSTANCE;
                    // LayoutConfig is one shared instance written during composition.
                    // ItemContentLambda reads the width fraction when each row composes, inside
                    // the list laid out at the end of this body, so this write comes first;
                    // landscape gives rows 0.8 and portrait 0.9.
                    layoutConfig.setWidthFraction(isLandscape ? 0.8F : 0.9F);
                    // Only the BigHeroValsaRa branch of ToUiBlock reads this value, and it
                    // ignores its own fraction argument.
                    layoutConfig.setBigHeroWidthFraction(isLandscape ? 0.75F : 0.85F);
                    // Content padding is 62 in landscape and 32 otherwise, passed through h_2.i
                    // and q_2.a before it is stored.
                    layoutConfig.setContentPadding(q_2.a(h_2.i(isLandscape ? 62 : 32)));
                    // y.b_2.a gets a modifier carrying the scheme's background colour, eight null
                    // and false arguments, and a LazyColumnContentLambda over uiState as its
                    // content. The trailing 510 sets bits 1 to 8, one per null or false argument,
                    // so only the modifier and the content are given.
                    y.b_2.a(androidx.compose.foundation.b_2.d(androidx.compose.foundation.layout.t_2.h(Modifier.Companion, 0.0F, 1, null), ColorSchemeColors.background(c1_2.a.a(bodyComposer, c1_2.b)), null, 2, null), null, null, false, null, null, null, false, null, new LazyColumnContentLambda(uiState), bodyComposer, 0, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            ContentScreenBody() {
                super(2);
            }
        }
        // BasicValsaRaColor gets darkTheme and six 0L arguments with default mask 126, bits 1 to
        // 6, so only darkTheme is taken as given. A new colour object is provided on each run.
        CompositionLocalKt.CompositionLocalProvider(BasicValsaRaColorLocal.getLocalBasicValsaRaColor().provides(new BasicValsaRaColor(darkTheme, 0L, 0L, 0L, 0L, 0L, 0L, 126, null)), (Function2) ComposableLambdaKt.rememberComposableLambda(-20889373, true, new ContentScreenBody(), compilerData, 54), compilerData, ProvidedValue.$stable | 48);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup returns null when the runtime needs no restart lambda for this group;
        // otherwise the lambda set with updateScope reruns ContentScreen with the same uiState.
        ScopeUpdateScope compilerData1 = compilerData.endRestartGroup();
        if (compilerData1 != null) {
            final class ContentScreenRetry extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int force) {
                    // Adds the force bit 1 to the original flags and passes them through
                    // updateChangedFlags before the rerun.
                    ContentScreen(uiState, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                ContentScreenRetry() {
                    super(2);
                }
            }
            compilerData1.updateScope(new ContentScreenRetry());
        }
    }

    /**
     * Shows x1_2.a, tinted with the scheme's primary colour, as the single child of a node whose
     * measure policy is built with centre alignment. TopStoriesHomeScreen calls it with changed 0
     * while uiState.isLoading() is true.
     */
    public static final void LoadingScreen(Composer composer, final int changed) {
        Composer compilerData = composer.startRestartGroup(-1381109439);
        // With changed 0 the body is skipped whenever the composer allows it; any nonzero changed,
        // such as the force bit on restart, draws it again.
        if (changed != 0 || !compilerData.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1381109439, changed, -1, "com.sylavel.taldatia.topstories.ui.home.screens.LoadingScreen (TopStoriesHomeScreen.kt:205)");
            }
            Modifier fillMaxSize$default = androidx.compose.foundation.layout.t_2.f(Modifier.Companion, 0.0f, 1, null);
            final MeasurePolicy measurePolicy = f_2.g(Alignment.Companion.getCenter(), false);
            // Each node in this file is emitted in the same order: take the composite key hash and
            // current locals, materialise the modifier, start a reusable node, set measure policy,
            // locals, key hash and modifier before the children, then close with endNode. Every
            // startReusableNode must be matched by one endNode on the same path.
            int compositeKeyHash = androidx.compose.runtime.h_2.a(compilerData, 0);
            CompositionLocalMap localMap = compilerData.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.c_2.e(compilerData, fillMaxSize$default);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            final Function0 nodeFactory = nodeCompanion.getConstructor();
            if (!(compilerData.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.h_2.c();
            }
            compilerData.startReusableNode();
            // A node is created from the factory only while inserting, on the first composition at
            // this position; later runs reuse the existing node with useNode.
            if (compilerData.getInserting()) {
                compilerData.createNode(nodeFactory);
            } else {
                compilerData.useNode();
            }
            Composer nodeComposer = e4_2.a(compilerData);
            e4_2.c(nodeComposer, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            e4_2.c(nodeComposer, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            final Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The key hash is written to the node only when inserting or when it differs from the
            // value remembered here, so an unchanged hash costs no node update.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                nodeComposer.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                nodeComposer.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            e4_2.c(nodeComposer, materialized, nodeCompanion.getSetModifier());
            final BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The trailing 29 (1 + 4 + 8 + 16) marks arguments 0, 2, 3 and 4, the null, 0.0f, 0L
            // and 0, as defaulted; only the colour at position 1 is given.
            x1_2.a((Modifier) null, ColorSchemeColors.primary(c1_2.a.a(compilerData, c1_2.b)), 0.0f, 0L, 0, compilerData, 0, 29);
            compilerData.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // The skip path jumps past the whole group, leaving the node emitted by the last run
            // in place.
            compilerData.skipToGroupEnd();
        }
        ScopeUpdateScope compilerData1 = compilerData.endRestartGroup();
        if (compilerData1 != null) {
            final class LoadingScreenRetry extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int force) {
                    // Reruns LoadingScreen with the force bit added to the original flags.
                    LoadingScreen(restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                LoadingScreenRetry() {
                    super(2);
                }
            }
            compilerData1.updateScope(new LoadingScreenRetry());
        }
    }

    /**
     * Draws one FeedBlock by dispatching on its concrete type. Callbacks are read from
     * TrackingContext at the moment each branch runs. A null callback is passed on as null, and
     * the builders receive it unchanged.
     */
    public static final void ToUiBlock(final FeedBlock contentBlock, float fraction, Composer composer, final int changed, final int defaults) {
        // A null block fails here with an exception, before any group is opened.
        Intrinsics.checkNotNullParameter(contentBlock, "<this>");
        // Both the skip path and the drawing path reach endRestartGroup at the end. Each branch
        // opens and closes its own replace group under a distinct key, so a row whose block
        // changes type drops the old branch's groups rather than reusing them.
        Composer compilerData = composer.startRestartGroup(-702346494);
        int dirty;
        // The sign bit of defaults marks the block as defaulted and sets 6 outright. Otherwise,
        // when changed carries no state for the block (mask 14 empty), the composer compares it: 4
        // if it changed, 2 if not.
        if ((0x80000000 & defaults) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (compilerData.changed(contentBlock) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bit 1 of defaults marks fraction as defaulted and sets 48 in its slot; otherwise an
        // empty 112 slot is filled by comparing fraction: 32 if changed, 16 if not.
        int fractionDefault = defaults & 1;
        if (fractionDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= compilerData.changed(fraction) ? 32 : 16;
        }
        // Skips when dirty & 91 is 18, that is bits 2 and 16 set and bits 1, 8 and 64 clear.
        // Example: changed 0 with the same block and fraction gives 2 | 16 = 18 and skips; a
        // changed block gives 4 | 16 = 20, 20 & 91 = 16, and the block is drawn again.
        if ((dirty & 91) == 18 && compilerData.getSkipping()) {
            compilerData.skipToGroupEnd();
        } else {
            // The 0.95 default is applied only on the drawing path, after the skip test, and that
            // is the value the restart lambda captures on this path; defaults is passed unchanged
            // on restart, so the default is applied again there.
            if (fractionDefault != 0) {
                fraction = 0.95F;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-702346494, dirty, -1, "com.sylavel.taldatia.topstories.ui.home.screens.ToUiBlock (TopStoriesHomeScreen.kt:240)");
            }
            // An overlay draws two FeedBlocks in two nested nodes: the base story in the outer
            // node and the overlay block in an inner node aligned to the outer node's top end.
            // Both recurse into ToUiBlock with the same fraction.
            if (contentBlock instanceof FeedBlock.OverlayBlock) {
                compilerData.startReplaceGroup(-1410972939);
                Modifier.Companion modifierCompanion = Modifier.Companion;
                Alignment.Companion alignmentCompanion = Alignment.Companion;
                final MeasurePolicy measurePolicy = f_2.g(alignmentCompanion.getTopStart(), false);
                int compositeKeyHash = androidx.compose.runtime.h_2.a(compilerData, 0);
                CompositionLocalMap localMap = compilerData.getCurrentCompositionLocalMap();
                Modifier materialized = androidx.compose.ui.c_2.e(compilerData, modifierCompanion);
                ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                final Function0 nodeFactory = nodeCompanion.getConstructor();
                if (!(compilerData.getApplier() instanceof androidx.compose.runtime.Applier)) {
                    androidx.compose.runtime.h_2.c();
                }
                compilerData.startReusableNode();
                if (compilerData.getInserting()) {
                    compilerData.createNode(nodeFactory);
                } else {
                    compilerData.useNode();
                }
                Composer nodeComposer = e4_2.a(compilerData);
                e4_2.c(nodeComposer, measurePolicy, nodeCompanion.getSetMeasurePolicy());
                e4_2.c(nodeComposer, localMap, nodeCompanion.getSetResolvedCompositionLocals());
                final Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
                if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                    nodeComposer.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                    nodeComposer.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
                }
                e4_2.c(nodeComposer, materialized, nodeCompanion.getSetModifier());
                final BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                final FeedBlock.OverlayBlock overlayBlock = (FeedBlock.OverlayBlock) contentBlock;
                // Only fraction's bits are forwarded, because the nested calls take this same
                // fraction as their second argument; the base story gets no bits in the block
                // slot, while the overlay call adds 8.
                int fractionChanged = dirty & 112;
                // A base story that is itself an OverlayBlock nests again; recursion stops at the
                // first block of another type.
                ToUiBlock(overlayBlock.getBaseStory(), fraction, compilerData, fractionChanged, 0);
                // align uses the outer node's BoxScopeInstance, so the inner node must be emitted
                // inside the outer one, before the outer endNode.
                Modifier modifier = boxScope.align(modifierCompanion, alignmentCompanion.getTopEnd());
                final MeasurePolicy measurePolicy2 = f_2.g(alignmentCompanion.getTopStart(), false);
                int compositeKeyHash2 = androidx.compose.runtime.h_2.a(compilerData, 0);
                CompositionLocalMap localMap2 = compilerData.getCurrentCompositionLocalMap();
                Modifier materialized2 = androidx.compose.ui.c_2.e(compilerData, modifier);
                final Function0 nodeFactory2 = nodeCompanion.getConstructor();
                if (!(compilerData.getApplier() instanceof androidx.compose.runtime.Applier)) {
                    androidx.compose.runtime.h_2.c();
                }
                compilerData.startReusableNode();
                if (compilerData.getInserting()) {
                    compilerData.createNode(nodeFactory2);
                } else {
                    compilerData.useNode();
                }
                Composer nodeComposer2 = e4_2.a(compilerData);
                e4_2.c(nodeComposer2, measurePolicy2, nodeCompanion.getSetMeasurePolicy());
                e4_2.c(nodeComposer2, localMap2, nodeCompanion.getSetResolvedCompositionLocals());
                final Function2 setCompositeKeyHash2 = nodeCompanion.getSetCompositeKeyHash();
                if (nodeComposer2.getInserting() || !Intrinsics.areEqual(nodeComposer2.rememberedValue(), Integer.valueOf(compositeKeyHash2))) {
                    nodeComposer2.updateRememberedValue(Integer.valueOf(compositeKeyHash2));
                    nodeComposer2.apply(Integer.valueOf(compositeKeyHash2), setCompositeKeyHash2);
                }
                e4_2.c(nodeComposer2, materialized2, nodeCompanion.getSetModifier());
                ToUiBlock(overlayBlock.getOverlayBlock(), fraction, compilerData, fractionChanged | 8, 0);
                // The first endNode closes the inner overlay node and the second the outer one;
                // both come before the replace group ends.
                compilerData.endNode();
                compilerData.endNode();
                compilerData.endReplaceGroup();
            } else if (contentBlock instanceof FeedBlock.BreakingNewsBlock) {
                compilerData.startReplaceGroup(-1410965851);
                final FeedBlock.BreakingNewsBlock breakingNewsBlock = (FeedBlock.BreakingNewsBlock) contentBlock;
                // The flags keep fraction's three bits (112), because fraction is also the
                // builder's second argument, and add 8 in the block's slot; most branches below
                // use the same (dirty & 112) | 8.
                StoryMapper.toValsaRaCompact(breakingNewsBlock, fraction, TrackingContext.INSTANCE.getStoryClickAction(), TrackingContext.INSTANCE.getSecondaryStoryAction(), compilerData, (dirty & 112) | 8, 0);
                compilerData.endReplaceGroup();
            } else if (contentBlock instanceof FeedBlock.VideoHeroSection) {
                compilerData.startReplaceGroup(-790131523);
                final NewsStory news = ((FeedBlock.VideoHeroSection) contentBlock).getNews();
                // Video hero passes the block's NewsStory instead of the block itself, together
                // with the video hero and video hero secondary actions.
                GenericBuilders.toVideoHeroContent(news, fraction, TrackingContext.INSTANCE.getVideoHeroAction(), TrackingContext.INSTANCE.getVideoHeroSecondaryAction(), compilerData, (dirty & 112) | 8, 0);
                compilerData.endReplaceGroup();
            } else if (contentBlock instanceof FeedBlock.ThumbnailValsaRa) {
                compilerData.startReplaceGroup(-1410953790);
                final FeedBlock.ThumbnailValsaRa thumbnailValsaRa = (FeedBlock.ThumbnailValsaRa) contentBlock;
                // This builder takes no fraction, so no fraction bits are forwarded and the flags
                // are 8 alone; the hero and full-screen defcon branches do the same.
                StoryMapper.toValsaRaCaptioned(thumbnailValsaRa, TrackingContext.INSTANCE.getStoryClickAction(), TrackingContext.INSTANCE.getSecondaryStoryAction(), compilerData, 8, 0);
                compilerData.endReplaceGroup();
            } else if (contentBlock instanceof FeedBlock.BigHeroValsaRa) {
                compilerData.startReplaceGroup(-1410949261);
                final FeedBlock.BigHeroValsaRa bigHeroValsaRa = (FeedBlock.BigHeroValsaRa) contentBlock;
                float bigHeroFraction = LayoutConfig.INSTANCE.getBigHeroWidthFraction();
                // Because the width passed here is not fraction, fraction's change bits are not
                // forwarded and the flags are 8 alone.
                StoryMapper.toValsaRaSimple(bigHeroValsaRa, bigHeroFraction, TrackingContext.INSTANCE.getStoryClickAction(), TrackingContext.INSTANCE.getSecondaryStoryAction(), compilerData, 8, 0);
                compilerData.endReplaceGroup();
            } else if (contentBlock instanceof FeedBlock.HeroValsaRa) {
                compilerData.startReplaceGroup(-1410944318);
                final FeedBlock.HeroValsaRa heroValsaRa = (FeedBlock.HeroValsaRa) contentBlock;
                StoryMapper.toValsaRaBordered(heroValsaRa, TrackingContext.INSTANCE.getStoryClickAction(), TrackingContext.INSTANCE.getSecondaryStoryAction(), compilerData, 8, 0);
                compilerData.endReplaceGroup();
            } else if (contentBlock instanceof FeedBlock.MediumHorizontalThumbnailValsaRa) {
                compilerData.startReplaceGroup(-1410939217);
                final FeedBlock.MediumHorizontalThumbnailValsaRa mediumHorizontalThumbnailValsaRa = (FeedBlock.MediumHorizontalThumbnailValsaRa) contentBlock;
                // The medium, opinion, semi-medium, small, two-thumbnail row, CalviNexValsaRa and
                // HorizontalCalviNexValsaRa branches differ only in the StoryMapper method; each
                // gets fraction, the story click and secondary story actions, and fraction's bits
                // plus 8.
                StoryMapper.toValsaRaDimmed(mediumHorizontalThumbnailValsaRa, fraction, TrackingContext.INSTANCE.getStoryClickAction(), TrackingContext.INSTANCE.getSecondaryStoryAction(), compilerData, (dirty & 112) | 8, 0);
                compilerData.endReplaceGroup();
            } else if (contentBlock instanceof FeedBlock.OpinionNewsValsaRa) {
                compilerData.startReplaceGroup(-1410934161);
                final FeedBlock.OpinionNewsValsaRa opinionNewsValsaRa = (FeedBlock.OpinionNewsValsaRa) contentBlock;
                StoryMapper.toValsaRaInset(opinionNewsValsaRa, fraction, TrackingContext.INSTANCE.getStoryClickAction(), TrackingContext.INSTANCE.getSecondaryStoryAction(), compilerData, (dirty & 112) | 8, 0);
                compilerData.endReplaceGroup();
            } else if (contentBlock instanceof FeedBlock.SemiMediumHorizontalThumbnailValsaRa) {
                compilerData.startReplaceGroup(-1410928529);
                final FeedBlock.SemiMediumHorizontalThumbnailValsaRa semiMediumHorizontalThumbnailValsaRa = (FeedBlock.SemiMediumHorizontalThumbnailValsaRa) contentBlock;
                StoryMapper.toValsaRaTinted(semiMediumHorizontalThumbnailValsaRa, fraction, TrackingContext.INSTANCE.getStoryClickAction(), TrackingContext.INSTANCE.getSecondaryStoryAction(), compilerData, (dirty & 112) | 8, 0);
                compilerData.endReplaceGroup();
            } else if (contentBlock instanceof FeedBlock.SmallHorizontalThumbnailValsaRa) {
                compilerData.startReplaceGroup(-1410923057);
                final FeedBlock.SmallHorizontalThumbnailValsaRa smallHorizontalThumbnailValsaRa = (FeedBlock.SmallHorizontalThumbnailValsaRa) contentBlock;
                StoryMapper.toValsaRaFaded(smallHorizontalThumbnailValsaRa, fraction, TrackingContext.INSTANCE.getStoryClickAction(), TrackingContext.INSTANCE.getSecondaryStoryAction(), compilerData, (dirty & 112) | 8, 0);
                compilerData.endReplaceGroup();
            } else if (contentBlock instanceof FeedBlock.TwoThumbnailRowValsaRa) {
                compilerData.startReplaceGroup(-1410917859);
                final FeedBlock.TwoThumbnailRowValsaRa twoThumbnailRowValsaRa = (FeedBlock.TwoThumbnailRowValsaRa) contentBlock;
                StoryMapper.toValsaRaCollapsible(twoThumbnailRowValsaRa, fraction, TrackingContext.INSTANCE.getStoryClickAction(), TrackingContext.INSTANCE.getSecondaryStoryAction(), compilerData, (dirty & 112) | 8, 0);
                compilerData.endReplaceGroup();
            } else if (contentBlock instanceof FeedBlock.SectionHeader) {
                compilerData.startReplaceGroup(-1410912936);
                final FeedBlock.SectionHeader sectionHeader = (FeedBlock.SectionHeader) contentBlock;
                // Section headers get only the section action; that same action is also reached by
                // DismissAction and is passed to the generic news, trending topics and health
                // content carousels.
                StoryMapper.toSectionHeader(sectionHeader, fraction, TrackingContext.INSTANCE.getSectionAction(), compilerData, (dirty & 112) | 8, 0);
                compilerData.endReplaceGroup();
            } else if (contentBlock instanceof FeedBlock.CalviNexValsaRa) {
                compilerData.startReplaceGroup(-1410909539);
                final FeedBlock.CalviNexValsaRa calviNexValsaRa = (FeedBlock.CalviNexValsaRa) contentBlock;
                StoryMapper.toValsaRaWithAuthor(calviNexValsaRa, fraction, TrackingContext.INSTANCE.getStoryClickAction(), TrackingContext.INSTANCE.getSecondaryStoryAction(), compilerData, (dirty & 112) | 8, 0);
                compilerData.endReplaceGroup();
            } else if (contentBlock instanceof FeedBlock.FullScreenDefconBlock) {
                compilerData.startReplaceGroup(-1410904062);
                final FeedBlock.FullScreenDefconBlock fullScreenDefconBlock = (FeedBlock.FullScreenDefconBlock) contentBlock;
                StoryMapper.toValsaRaFlat(fullScreenDefconBlock, TrackingContext.INSTANCE.getStoryClickAction(), TrackingContext.INSTANCE.getSecondaryStoryAction(), compilerData, 8, 0);
                compilerData.endReplaceGroup();
            } else if (contentBlock instanceof FeedBlock.HorizontalCalviNexValsaRa) {
                compilerData.startReplaceGroup(-1410899043);
                final FeedBlock.HorizontalCalviNexValsaRa horizontalCalviNexValsaRa = (FeedBlock.HorizontalCalviNexValsaRa) contentBlock;
                StoryMapper.toValsaRaOutlined(horizontalCalviNexValsaRa, fraction, TrackingContext.INSTANCE.getStoryClickAction(), TrackingContext.INSTANCE.getSecondaryStoryAction(), compilerData, (dirty & 112) | 8, 0);
                compilerData.endReplaceGroup();
            } else if (contentBlock instanceof FeedBlock.CommentaryBlock) {
                compilerData.startReplaceGroup(-1410893782);
                final FeedBlock.CommentaryBlock commentaryBlock = (FeedBlock.CommentaryBlock) contentBlock;
                // Commentary gets only the story click action, with no secondary action.
                StoryMapper.toValsaRaHeadline(commentaryBlock, fraction, TrackingContext.INSTANCE.getStoryClickAction(), compilerData, (dirty & 112) | 8, 0);
                compilerData.endReplaceGroup();
            } else if (contentBlock instanceof FeedBlock.GenericCarousalNews) {
                compilerData.startReplaceGroup(-1410889392);
                final FeedBlock.GenericCarousalNews genericCarousalNews = (FeedBlock.GenericCarousalNews) contentBlock;
                // Carousel builders get each callback through a t60 wrapper that lines up with the
                // callback's function type as passed to TopStoriesHomeScreen: p_2 for the
                // two-argument carousel item action, l_2 for one-argument actions, and a_2, q_2
                // and s_2 below for zero-, three- and five-argument ones. The composer goes
                // through k_2.of.
                CarousalBuilders.toCarousal(genericCarousalNews, fraction, t60.p_2.of(TrackingContext.INSTANCE.getCarousalItemAction()), t60.l_2.of(TrackingContext.INSTANCE.getSectionAction()), t60.l_2.of(TrackingContext.INSTANCE.getCarousalInteraction()), k_2.of(compilerData), (dirty & 112) | 8, 0);
                compilerData.endReplaceGroup();
            } else if (contentBlock instanceof FeedBlock.TrendingTopicsCarousal) {
                compilerData.startReplaceGroup(-1410884198);
                final FeedBlock.TrendingTopicsCarousal trendingTopicsCarousal = (FeedBlock.TrendingTopicsCarousal) contentBlock;
                // Trending topics take no item action, only the section action and carousel
                // interaction.
                CarousalBuilders.toTrendingTopicsCarousal(trendingTopicsCarousal, fraction, t60.l_2.of(TrackingContext.INSTANCE.getSectionAction()), t60.l_2.of(TrackingContext.INSTANCE.getCarousalInteraction()), k_2.of(compilerData), (dirty & 112) | 8, 0);
                compilerData.endReplaceGroup();
            } else if (contentBlock instanceof FeedBlock.DTTVCarousal) {
                compilerData.startReplaceGroup(-1410876973);
                final FeedBlock.DTTVCarousal dTTVCarousal = (FeedBlock.DTTVCarousal) contentBlock;
                // DismissAction.INSTANCE is passed as the fourth argument, so invoking it reports
                // SectionTarget.DTTV through the section action. 3080 is 8 plus 3072, which lies
                // in mask 0x1C00, that fourth argument's slot; the featured carousel branch puts
                // the same bit pattern in the third slot for StoryClickHandler.INSTANCE.
                CarousalBuilders.toDttvCarousal(dTTVCarousal, fraction, t60.l_2.of(TrackingContext.INSTANCE.getDttvCarousalAction()), t60.a_2.of(DismissAction.INSTANCE), t60.l_2.of(TrackingContext.INSTANCE.getCarousalInteraction()), k_2.of(compilerData), (dirty & 112) | 3080, 0);
                compilerData.endReplaceGroup();
            } else if (contentBlock instanceof FeedBlock.RecipeFeaturedCarousal) {
                compilerData.startReplaceGroup(-1410867991);
                final FeedBlock.RecipeFeaturedCarousal recipeFeaturedCarousal = (FeedBlock.RecipeFeaturedCarousal) contentBlock;
                // The featured recipe carousel gets a zero-argument action and a five-argument
                // item action; the trending one below gets a zero- and a three-argument action.
                CarousalBuilders.toRecipeFeaturedCarousal(recipeFeaturedCarousal, fraction, t60.a_2.of(TrackingContext.INSTANCE.getRecipeFeaturedAction()), t60.s_2.of(TrackingContext.INSTANCE.getRecipeFeaturedItemAction()), t60.l_2.of(TrackingContext.INSTANCE.getCarousalInteraction()), k_2.of(compilerData), (dirty & 112) | 8, 0);
                compilerData.endReplaceGroup();
            } else if (contentBlock instanceof FeedBlock.RecipeTrendingCarousal) {
                compilerData.startReplaceGroup(-1410861023);
                final FeedBlock.RecipeTrendingCarousal recipeTrendingCarousal = (FeedBlock.RecipeTrendingCarousal) contentBlock;
                CarousalBuilders.toRecipeTrendingCarousal(recipeTrendingCarousal, fraction, t60.a_2.of(TrackingContext.INSTANCE.getRecipeTrendingAction()), t60.q_2.of(TrackingContext.INSTANCE.getRecipeTrendingItemAction()), t60.l_2.of(TrackingContext.INSTANCE.getCarousalInteraction()), k_2.of(compilerData), (dirty & 112) | 8, 0);
                compilerData.endReplaceGroup();
            } else if (contentBlock instanceof FeedBlock.UtilityCarousal) {
                compilerData.startReplaceGroup(-1410853633);
                final FeedBlock.UtilityCarousal utilityCarousal = (FeedBlock.UtilityCarousal) contentBlock;
                // Utility carousels take the utility action and the carousel interaction only.
                CarousalBuilders.toUtilityCarousal(utilityCarousal, fraction, t60.l_2.of(TrackingContext.INSTANCE.getUtilityCarousalAction()), t60.l_2.of(TrackingContext.INSTANCE.getCarousalInteraction()), k_2.of(compilerData), (dirty & 112) | 8, 0);
                compilerData.endReplaceGroup();
            } else if (contentBlock instanceof FeedBlock.CompartmentBlock) {
                compilerData.startReplaceGroup(-1410848981);
                final FeedBlock.CompartmentBlock compartmentBlock = (FeedBlock.CompartmentBlock) contentBlock;
                // Compartment and elements blocks take no callbacks; elements blocks are drawn
                // with toColoredBlock.
                ContainerBuilders.toCompartmentBlock(compartmentBlock, fraction, compilerData, (dirty & 112) | 8, 0);
                compilerData.endReplaceGroup();
            } else if (contentBlock instanceof FeedBlock.ElementsBlock) {
                compilerData.startReplaceGroup(-1410846553);
                final FeedBlock.ElementsBlock elementsBlock = (FeedBlock.ElementsBlock) contentBlock;
                ContainerBuilders.toColoredBlock(elementsBlock, fraction, compilerData, (dirty & 112) | 8, 0);
                compilerData.endReplaceGroup();
            } else if (contentBlock instanceof FeedBlock.AuthorInfoBlock) {
                compilerData.startReplaceGroup(-1410843770);
                final FeedBlock.AuthorInfoBlock authorInfoBlock = (FeedBlock.AuthorInfoBlock) contentBlock;
                // Author info passes 0.0F with defaults 1, the bit ToUiBlock uses to mark its own
                // fraction as defaulted, so the row's fraction is not used here; weather and
                // explore topics do the same.
                GenericBuilders.toAuthorBlock(authorInfoBlock, 0.0F, TrackingContext.INSTANCE.getAuthorInfoAction(), compilerData, 8, 1);
                compilerData.endReplaceGroup();
            } else if (contentBlock instanceof FeedBlock.WeatherBlock) {
                compilerData.startReplaceGroup(-1410840620);
                final FeedBlock.WeatherBlock weatherBlock = (FeedBlock.WeatherBlock) contentBlock;
                GenericBuilders.toWeatherBlock(weatherBlock, 0.0F, TrackingContext.INSTANCE.getWeatherAction(), compilerData, 8, 1);
                compilerData.endReplaceGroup();
            } else if (contentBlock instanceof FeedBlock.WebViewWidget) {
                compilerData.startReplaceGroup(-1410837977);
                final FeedBlock.WebViewWidget webViewWidget = (FeedBlock.WebViewWidget) contentBlock;
                // Web view and image widgets share the widget action, a two-argument callback as
                // passed to TopStoriesHomeScreen.
                GenericBuilders.toWebViewWidget(webViewWidget, fraction, TrackingContext.INSTANCE.getWidgetAction(), compilerData, (dirty & 112) | 8, 0);
                compilerData.endReplaceGroup();
            } else if (contentBlock instanceof FeedBlock.ImageWidget) {
                compilerData.startReplaceGroup(-1410834811);
                final FeedBlock.ImageWidget imageWidget = (FeedBlock.ImageWidget) contentBlock;
                GenericBuilders.toImageWidget(imageWidget, fraction, TrackingContext.INSTANCE.getWidgetAction(), compilerData, (dirty & 112) | 8, 0);
                compilerData.endReplaceGroup();
            } else if (contentBlock instanceof FeedBlock.Divider) {
                compilerData.startReplaceGroup(-1410831846);
                final FeedBlock.Divider divider = (FeedBlock.Divider) contentBlock;
                // A divider on a defcon page spans 1.0f and otherwise uses fraction, e.g. fraction
                // 0.9 with isOnDefcon true gives 1.0f. Since the value may differ from fraction,
                // the flags are 0 and no bits are forwarded.
                GenericBuilders.toDivider(divider, divider.isOnDefcon() ? 1.0f : fraction, compilerData, 0, 0);
                compilerData.endReplaceGroup();
            } else if (contentBlock instanceof FeedBlock.VerticalSpacer) {
                compilerData.startReplaceGroup(-1410829002);
                // The spacer's height comes from the block; no callbacks or flags are involved.
                a1_2.a(androidx.compose.foundation.layout.t_2.i(Modifier.Companion, ((FeedBlock.VerticalSpacer) contentBlock).getHeight()), compilerData, 0);
                compilerData.endReplaceGroup();
            } else if (contentBlock instanceof FeedBlock.VideoShortsCarousal) {
                compilerData.startReplaceGroup(-1410825861);
                final FeedBlock.VideoShortsCarousal videoShortsCarousal = (FeedBlock.VideoShortsCarousal) contentBlock;
                // The inner replace group holds the remembered handler's slot, so each run of this
                // branch reads back the same slot.
                compilerData.startReplaceGroup(-1410823790);
                // The click handler is stored and built again only when contentBlock is marked
                // changed (4), is marked 8 and compares as changed, or nothing has been stored
                // yet. Otherwise the stored handler, with its captured block, is reused.
                boolean blockChanged = (dirty & 14) == 4 || ((dirty & 8) != 0 && compilerData.changed(contentBlock));
                Object rememberedHandler = compilerData.rememberedValue();
                if (blockChanged || rememberedHandler == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    final class VideoShortsClickHandler extends Lambda implements Function1 {
                        VideoShortsClickHandler() {
                            super(1);
                        }

                        /**
                         * Fetches the video shorts click action at click time, so a callback
                         * stored later is used without rebuilding this handler; with none stored
                         * the click is dropped. The action gets the clicked story and the
                         * carousel's own getNews() value, read from the captured block.
                         */
                        public final void onClick(NewsStory clickedNews) {
                            Intrinsics.checkNotNullParameter(clickedNews, "clickedNews");
                            Function2 videoShortsClick = TrackingContext.INSTANCE.getVideoShortsClickAction();
                            if (videoShortsClick != null) {
                                videoShortsClick.invoke(clickedNews, ((FeedBlock.VideoShortsCarousal) contentBlock).getNews());
                            }
                        }

                        @Override
                        public Object invoke(Object story) {
                            // A null story fails the parameter check in onClick, and a
                            // non-NewsStory fails this cast.
                            onClick((NewsStory) story);
                            return Unit.INSTANCE;
                        }
                    }
                    rememberedHandler = new VideoShortsClickHandler();
                    compilerData.updateRememberedValue(rememberedHandler);
                }
                Function1 clickHandler = (Function1) rememberedHandler;
                compilerData.endReplaceGroup();
                CarousalBuilders.toVideoCarousalWithHeader(videoShortsCarousal, fraction, t60.l_2.of(clickHandler), t60.l_2.of(TrackingContext.INSTANCE.getVideoShortsAction()), t60.l_2.of(TrackingContext.INSTANCE.getCarousalInteraction()), k_2.of(compilerData), (dirty & 112) | 8, 0);
                compilerData.endReplaceGroup();
            } else if (Intrinsics.areEqual(contentBlock, FeedBlock.EmptyBlock.INSTANCE)) {
                compilerData.startReplaceGroup(-1410816152);
                // (dirty >> 3) & 14 moves fraction's bits into the first slot, as fraction is
                // toAdvertisement's first argument: 16 becomes 2, 32 becomes 4 and 64 becomes 8.
                GenericBuilders.toAdvertisement(fraction, compilerData, (dirty >> 3) & 14, 0);
                compilerData.endReplaceGroup();
            } else if (contentBlock instanceof FeedBlock.FeaturedCarousalUIModel) {
                compilerData.startReplaceGroup(-785542717);
                final FeedBlock.FeaturedCarousalUIModel featuredCarousalUIModel = (FeedBlock.FeaturedCarousalUIModel) contentBlock;
                // Featured carousel clicks go through StoryClickHandler.INSTANCE, which forwards
                // only NewsStory items to the featured story action; 392 is 8 plus 384, which lies
                // in the third argument's slot (mask 0x380), where that handler goes.
                StoryMapper.toFeaturedCarousel(featuredCarousalUIModel, fraction, StoryClickHandler.INSTANCE, TrackingContext.INSTANCE.getCarousalInteraction(), compilerData, (dirty & 112) | 392, 0);
                compilerData.endReplaceGroup();
            } else if (contentBlock instanceof FeedBlock.ExploreTopicsCarousalUIModel) {
                compilerData.startReplaceGroup(-785279651);
                final FeedBlock.ExploreTopicsCarousalUIModel exploreTopicsCarousalUIModel = (FeedBlock.ExploreTopicsCarousalUIModel) contentBlock;
                StoryMapper.toExploreTopicsCarousel(exploreTopicsCarousalUIModel, 0.0F, TrackingContext.INSTANCE.getExploreTopicsAction(), TrackingContext.INSTANCE.getCarousalInteraction(), compilerData, 8, 1);
                compilerData.endReplaceGroup();
            } else if (contentBlock instanceof FeedBlock.SectionHeaderWithHighlightBar) {
                compilerData.startReplaceGroup(-1410799240);
                final FeedBlock.SectionHeaderWithHighlightBar sectionHeaderWithHighlightBar = (FeedBlock.SectionHeaderWithHighlightBar) contentBlock;
                // Only fraction's bits are passed; the block slot is left empty.
                GenericBuilders.toSectionHeaderWithHighlightBar(sectionHeaderWithHighlightBar, fraction, compilerData, (dirty & 112) | 0, 0);
                compilerData.endReplaceGroup();
            } else if (contentBlock instanceof FeedBlock.TeamsCarousalUIModel) {
                compilerData.startReplaceGroup(-1410796149);
                final FeedBlock.TeamsCarousalUIModel teamsCarousalUIModel = (FeedBlock.TeamsCarousalUIModel) contentBlock;
                // Unlike the video shorts handler, which looks its action up per click, these two
                // values are fixed into the builder call, so a later change reaches the builder
                // only when this branch runs again.
                final Function1 onFirst = TrackingContext.INSTANCE.getTeamsAction();
                final Function1 onSecond = TrackingContext.INSTANCE.getCarousalInteraction();
                // The interaction callback is adapted to ArticleActions through invokeWithFlag,
                // which unboxes the value, so a null value throws NullPointerException; without an
                // interaction callback the builder gets null. A new adapter is made on each run,
                // and 520 is 8 plus 512, a bit in the third argument's slot where the adapter
                // goes.
                GenericBuilders.toTeamsCarousal(teamsCarousalUIModel, onFirst, onSecond != null ? (ArticleActions) (value -> {
                    invokeWithFlag(onSecond, (Boolean) value);
                    return Unit.INSTANCE;
                }) : null, compilerData, 520, 0);
                compilerData.endReplaceGroup();
            } else if (contentBlock instanceof FeedBlock.ScoreCardWithHeaderUIModel) {
                compilerData.startReplaceGroup(-784798190);
                final FeedBlock.ScoreCardWithHeaderUIModel scoreCardWithHeaderUIModel = (FeedBlock.ScoreCardWithHeaderUIModel) contentBlock;
                // The fourth argument is null with defaults 4; by the numbering ToUiBlock uses for
                // its own defaults (1 for the first argument after the block) that bit falls on
                // the null argument. The cricket branch does the same.
                GenericBuilders.toScorecardWithHeader(scoreCardWithHeaderUIModel, fraction, TrackingContext.INSTANCE.getScoreCardAction(), null, compilerData, (dirty & 112) | 8, 4);
                compilerData.endReplaceGroup();
            } else if (contentBlock instanceof FeedBlock.HealthContentCarousal) {
                compilerData.startReplaceGroup(-784678530);
                final FeedBlock.HealthContentCarousal healthContentCarousal = (FeedBlock.HealthContentCarousal) contentBlock;
                // Health content carousels take the same three callbacks as the generic news
                // carousel.
                CarousalBuilders.toHealthContentsCarousal(healthContentCarousal, fraction, t60.p_2.of(TrackingContext.INSTANCE.getCarousalItemAction()), t60.l_2.of(TrackingContext.INSTANCE.getSectionAction()), t60.l_2.of(TrackingContext.INSTANCE.getCarousalInteraction()), k_2.of(compilerData), (dirty & 112) | 8, 0);
                compilerData.endReplaceGroup();
            } else if (contentBlock instanceof FeedBlock.EOLBannerBlock) {
                compilerData.startReplaceGroup(-1410779337);
                // AlertBanner gets only the message and the bodyMedium style; 11 (1 + 2 + 8) marks
                // arguments 0, 1 and 3, the 0L, null and 0L, as defaulted.
                AlertBannerKt.AlertBanner(0L, null, ((FeedBlock.EOLBannerBlock) contentBlock).getAlertMessage(), 0L, c1_2.a.c(compilerData, c1_2.b).getBodyMedium(), compilerData, 0, 11);
                compilerData.endReplaceGroup();
            } else if (!(contentBlock instanceof FeedBlock.CricketScoreCardWithHeaderUIModel)) {
                compilerData.startReplaceGroup(-1411426100);
                compilerData.endReplaceGroup();
                throw new NoWhenBranchMatchedException();
            } else {
                compilerData.startReplaceGroup(-784349372);
                final FeedBlock.CricketScoreCardWithHeaderUIModel cricketScoreCardWithHeaderUIModel = (FeedBlock.CricketScoreCardWithHeaderUIModel) contentBlock;
                // Cricket scorecards mirror the scorecard branch with their own action.
                GenericBuilders.toCricketScorecardWithHeader(cricketScoreCardWithHeaderUIModel, fraction, TrackingContext.INSTANCE.getCricketScoreCardAction(), null, compilerData, (dirty & 112) | 8, 4);
                compilerData.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A non-null scope means the runtime may restart this call on its own; the lambda
        // registered with updateScope is what it runs.
        ScopeUpdateScope compilerData1 = compilerData.endRestartGroup();
        if (compilerData1 != null) {
            // fraction may be reassigned by the default above, so it is not effectively final;
            // this copy lets the local class capture the value used in this run.
            final float restartFraction = fraction;
            final class ToUiBlockRetry extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int force) {
                    // Reruns with the same block, fraction and defaults, adding the force bit 1 to
                    // the original changed flags.
                    ToUiBlock(contentBlock, restartFraction, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                ToUiBlockRetry() {
                    super(2);
                }
            }
            compilerData1.updateScope(new ToUiBlockRetry());
        }
    }

    /**
     * Boxes value back into a Boolean for the generic Function1; only the teams branch adapter
     * calls it.
     */
    private static final void invokeWithFlag(Function1 action, boolean value) {
        action.invoke(value);
    }

    /**
     * uiState is the only required argument. Every other argument has a defaults bit in
     * declaration order, 2 for showBanner up to 134217728 for onCricketScoreCardAction, and the
     * change flags of all 28 arguments are split over changed, changed1 and changed2, ten per int
     * in 3-bit slots starting at bit 1; bit 0 of changed is the force bit.
     */
    public static final void TopStoriesHomeScreen(final SectionContentUiModel uiState, MutableStateFlow showBanner, Function1 onStoryClick,
            Function1 onFeaturedStoryClick, Function1 onSecondaryStoryAction, Function2 onCarousalItemClick, Function1 onUtilityCarousalAction,
            Function1 onCarousalInteraction, Function1 onSectionAction, Function1 onDttvCarousalAction, Function1 onAuthorInfoAction,
            Function1 onWeatherAction, Function2 onWidgetAction, Function0 onRetry, Function0 onRecipeFeaturedAction,
            Function5 onRecipeFeaturedItemAction, Function0 onRecipeTrendingAction, Function2 onVideoShortsClick,
            Function3 onRecipeTrendingItemAction, Function0 onBannerPrimaryClick, Function0 onBannerSecondaryClick,
            Function1 onExploreTopicsAction, Function1 onVideoShortsAction, Function1 onVideoHeroAction, Function1 onVideoHeroSecondaryAction,
            Function1 onTeamsAction, Function2 onScoreCardAction, Function2 onCricketScoreCardAction, Composer composer, final int changed,
            final int changed1, final int changed2, final int defaults) {
        // A null uiState fails here before any group is opened.
        Intrinsics.checkNotNullParameter(uiState, "uiState");
        Composer compilerData = composer.startRestartGroup(-1277476114);
        MutableStateFlow showBannerFlow;
        int dirty;
        // A defaulted showBanner is replaced by a new flow holding false and its change bits (112)
        // are cleared; the flow is made anew on each run, restarts included, so the banner shows
        // only when the caller supplies a flow.
        if ((defaults & 2) != 0) {
            showBannerFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
            dirty = changed & ~112;
        } else {
            showBannerFlow = showBanner;
            dirty = changed;
        }
        // A set defaults bit turns its callback into null, e.g. bit 8192 makes retry null and
        // ErrorScreen then receives null.
        Function1 storyClick = (defaults & 4) != 0 ? null : onStoryClick;
        Function1 featuredStoryClick = (defaults & 8) != 0 ? null : onFeaturedStoryClick;
        Function1 secondaryStoryAction = (defaults & 16) != 0 ? null : onSecondaryStoryAction;
        Function2 carousalItemClick = (defaults & 32) != 0 ? null : onCarousalItemClick;
        Function1 utilityCarousalAction = (defaults & 64) != 0 ? null : onUtilityCarousalAction;
        Function1 carousalInteraction = (defaults & 128) != 0 ? null : onCarousalInteraction;
        Function1 sectionAction = (defaults & 256) != 0 ? null : onSectionAction;
        Function1 dttvCarousalAction = (defaults & 512) != 0 ? null : onDttvCarousalAction;
        Function1 authorInfoAction = (defaults & 1024) != 0 ? null : onAuthorInfoAction;
        Function1 weatherAction = (defaults & 2048) != 0 ? null : onWeatherAction;
        Function2 widgetAction = (defaults & 4096) != 0 ? null : onWidgetAction;
        Function0 retry = (defaults & 8192) != 0 ? null : onRetry;
        Function0 recipeFeaturedAction = (defaults & 16384) != 0 ? null : onRecipeFeaturedAction;
        Function5 recipeFeaturedItemAction = (defaults & 32768) != 0 ? null : onRecipeFeaturedItemAction;
        Function0 recipeTrendingAction = (defaults & 65536) != 0 ? null : onRecipeTrendingAction;
        Function2 videoShortsClick = (defaults & 131072) != 0 ? null : onVideoShortsClick;
        Function3 recipeTrendingItemAction = (defaults & 262144) != 0 ? null : onRecipeTrendingItemAction;
        Function0 bannerPrimaryClick = (defaults & 524288) != 0 ? null : onBannerPrimaryClick;
        Function0 bannerSecondaryClick = (defaults & 1048576) != 0 ? null : onBannerSecondaryClick;
        Function1 exploreTopicsAction = (defaults & 2097152) != 0 ? null : onExploreTopicsAction;
        Function1 videoShortsAction = (defaults & 4194304) != 0 ? null : onVideoShortsAction;
        Function1 videoHeroAction = (defaults & 8388608) != 0 ? null : onVideoHeroAction;
        Function1 videoHeroSecondaryAction = (defaults & 16777216) != 0 ? null : onVideoHeroSecondaryAction;
        Function1 teamsAction = (defaults & 33554432) != 0 ? null : onTeamsAction;
        Function2 scoreCardAction = (defaults & 67108864) != 0 ? null : onScoreCardAction;
        Function2 cricketScoreCardAction = (defaults & 134217728) != 0 ? null : onCricketScoreCardAction;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1277476114, dirty, changed1, "com.sylavel.taldatia.topstories.ui.home.screens.TopStoriesHomeScreen (TopStoriesHomeScreen.kt:138)");
        }
        // Orientation here only picks the banner's side padding; ContentScreen reads the
        // configuration again for row widths.
        Configuration configuration = (Configuration) compilerData.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
        boolean isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
        // collectAsState subscribes to the flow, so emitting true later recomposes this function
        // and adds the banner.
        boolean bannerVisible = (Boolean) SnapshotStateKt.collectAsState(showBannerFlow, null, compilerData, 8, 1).getValue();
        // Register the callbacks read by the block builders.
        TrackingContext tracking = TrackingContext.INSTANCE;
        // TrackingContext is one shared instance, and each run overwrites all 23 stored callbacks,
        // nulls included, so the screen composed last decides what every block calls. This happens
        // before ContentScreen composes its rows. onRetry and the two banner clicks are not
        // stored; they go straight to ErrorScreen and the banner.
        tracking.setStoryClickAction(storyClick);
        tracking.setSecondaryStoryAction(secondaryStoryAction);
        tracking.setCarousalItemAction(carousalItemClick);
        tracking.setUtilityCarousalAction(utilityCarousalAction);
        tracking.setCarousalInteraction(carousalInteraction);
        tracking.setSectionAction(sectionAction);
        tracking.setDttvCarousalAction(dttvCarousalAction);
        tracking.setAuthorInfoAction(authorInfoAction);
        tracking.setWeatherAction(weatherAction);
        tracking.setWidgetAction(widgetAction);
        tracking.setRecipeFeaturedAction(recipeFeaturedAction);
        tracking.setVideoShortsClickAction(videoShortsClick);
        tracking.setRecipeFeaturedItemAction(recipeFeaturedItemAction);
        tracking.setRecipeTrendingAction(recipeTrendingAction);
        tracking.setRecipeTrendingItemAction(recipeTrendingItemAction);
        // The featured story click is stored here and reached through StoryClickHandler in the
        // featured carousel branch.
        tracking.setFeaturedStoryAction(featuredStoryClick);
        tracking.setExploreTopicsAction(exploreTopicsAction);
        tracking.setVideoShortsAction(videoShortsAction);
        tracking.setVideoHeroAction(videoHeroAction);
        tracking.setVideoHeroSecondaryAction(videoHeroSecondaryAction);
        tracking.setTeamsAction(teamsAction);
        tracking.setScoreCardAction(scoreCardAction);
        tracking.setCricketScoreCardAction(cricketScoreCardAction);
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // The root modifier carries the scheme's background colour. Mask 1 with t_2.f and mask 2
        // with b_2.d each fall on the 0.0f and the null when counted from the first argument after
        // the modifier, as ToUiBlock's own defaults count from the argument after the block.
        Modifier rootModifier = androidx.compose.foundation.b_2.d(androidx.compose.foundation.layout.t_2.f(modifierCompanion, 0.0f, 1, null), ColorSchemeColors.background(c1_2.a.a(compilerData, c1_2.b)), null, 2, null);
        Alignment.Companion alignmentCompanion = Alignment.Companion;
        final MeasurePolicy measurePolicy = f_2.g(alignmentCompanion.getTopStart(), false);
        int compositeKeyHash = androidx.compose.runtime.h_2.a(compilerData, 0);
        final CompositionLocalMap localMap = compilerData.getCurrentCompositionLocalMap();
        Modifier materialized = androidx.compose.ui.c_2.e(compilerData, rootModifier);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        final Function0 nodeFactory = nodeCompanion.getConstructor();
        if (!(compilerData.getApplier() instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.h_2.c();
        }
        compilerData.startReusableNode();
        if (compilerData.getInserting()) {
            compilerData.createNode(nodeFactory);
        } else {
            compilerData.useNode();
        }
        Composer nodeComposer = e4_2.a(compilerData);
        e4_2.c(nodeComposer, measurePolicy, nodeCompanion.getSetMeasurePolicy());
        e4_2.c(nodeComposer, localMap, nodeCompanion.getSetResolvedCompositionLocals());
        final Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
        if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
            nodeComposer.updateRememberedValue(Integer.valueOf(compositeKeyHash));
            nodeComposer.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
        }
        e4_2.c(nodeComposer, materialized, nodeCompanion.getSetModifier());
        // boxScope is used to align the banner node to the root node's bottom centre.
        final BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        // Loading takes precedence: while isLoading is true, hasError is not consulted, so a state
        // that is both loading and failed shows the loading view.
        if (uiState.isLoading()) {
            compilerData.startReplaceGroup(1037425545);
            LoadingScreen(compilerData, 0);
            compilerData.endReplaceGroup();
        } else {
            if (uiState.hasError()) {
                compilerData.startReplaceGroup(1037427218);
                // (changed1 >> 3) & 896 moves retry's flags from mask 0x1C00 of changed1, its slot
                // 3, to mask 0x380, slot 2, matching retry's third position in ErrorScreen's
                // arguments.
                ErrorScreenKt.ErrorScreen(uiState.getPrimaryErrorMessage(), uiState.getSecondaryErrorMessage(), retry, compilerData, (changed1 >> 3) & 896, 0);
                compilerData.endReplaceGroup();
            } else {
                compilerData.startReplaceGroup(1037432666);
                // ContentScreen receives 8 but does not test its flags for skipping.
                ContentScreen(uiState, compilerData, 8);
                compilerData.endReplaceGroup();
            }
        }
        // This replace group exists whether or not the banner is shown, so the groups after it
        // keep their positions when bannerVisible flips.
        compilerData.startReplaceGroup(1037435057);
        if (bannerVisible) {
            // The banner is aligned to the root's bottom centre; q_2.j gets 128 in landscape or 42
            // otherwise, plus 8, and t_2.h gets that aligned modifier with default mask 1.
            Modifier bannerModifier = androidx.compose.foundation.layout.t_2.h(boxScope.align(q_2.j(modifierCompanion, h_2.i(isLandscape ? 128 : 42), h_2.i(8)), alignmentCompanion.getBottomCenter()), 0.0f, 1, null);
            final MeasurePolicy bannerMeasurePolicy = f_2.g(alignmentCompanion.getTopStart(), false);
            int bannerKeyHash = androidx.compose.runtime.h_2.a(compilerData, 0);
            CompositionLocalMap bannerLocalMap = compilerData.getCurrentCompositionLocalMap();
            Modifier bannerMaterialized = androidx.compose.ui.c_2.e(compilerData, bannerModifier);
            final Function0 bannerFactory = nodeCompanion.getConstructor();
            if (!(compilerData.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.h_2.c();
            }
            compilerData.startReusableNode();
            if (compilerData.getInserting()) {
                compilerData.createNode(bannerFactory);
            } else {
                compilerData.useNode();
            }
            Composer bannerComposer = e4_2.a(compilerData);
            e4_2.c(bannerComposer, bannerMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
            e4_2.c(bannerComposer, bannerLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            final Function2 setBannerKeyHash = nodeCompanion.getSetCompositeKeyHash();
            if (bannerComposer.getInserting() || !Intrinsics.areEqual(bannerComposer.rememberedValue(), Integer.valueOf(bannerKeyHash))) {
                bannerComposer.updateRememberedValue(Integer.valueOf(bannerKeyHash));
                bannerComposer.apply(Integer.valueOf(bannerKeyHash), setBannerKeyHash);
            }
            e4_2.c(bannerComposer, bannerMaterialized, nodeCompanion.getSetModifier());
            // Both banner texts come from string resources through l2.h_2.a.
            String hubMessage = l2.h_2.a(R.string.discover_our_new_recipes, compilerData, 0);
            String actionText = l2.h_2.a(R.string.view_now, compilerData, 0);
            compilerData.startReplaceGroup(813442581);
            // bannerPrimaryClick's flags are in mask 0x70000000 of changed1. Example: an empty
            // slot XORs to 0x30000000, above 0x20000000, so the composer compares the callback;
            // 0x10000000 neither compares nor rebuilds; 0x20000000 skips the compare and rebuilds
            // through the second test.
            boolean primaryChanged = ((0x70000000 & changed1 ^ 0x30000000) > 536870912 && compilerData.changed(bannerPrimaryClick)) || (0x30000000 & changed1) == 536870912;
            Object primaryBlock = compilerData.rememberedValue();
            if (primaryChanged || primaryBlock == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                final class PrimaryClick extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        click();
                        return Unit.INSTANCE;
                    }

                    /**
                     * Calls bannerPrimaryClick as captured when this handler was built; a null
                     * callback makes the click do nothing.
                     */
                    public final void click() {
                        Function0 action = bannerPrimaryClick;
                        if (action != null) {
                            action.invoke();
                        }
                    }

                    PrimaryClick() {
                        super(0);
                    }
                }
                primaryBlock = new PrimaryClick();
                compilerData.updateRememberedValue(primaryBlock);
            }
            Function0 primaryClick = (Function0) primaryBlock;
            compilerData.endReplaceGroup();
            compilerData.startReplaceGroup(813445428);
            // Same test for bannerSecondaryClick, whose flags are the first slot of changed2 (mask
            // 14): 0 compares, 2 reuses and 4 rebuilds.
            boolean secondaryChanged = ((changed2 & 14 ^ 6) > 4 && compilerData.changed(bannerSecondaryClick)) || (changed2 & 6) == 4;
            Object secondaryBlock = compilerData.rememberedValue();
            if (secondaryChanged || secondaryBlock == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                final class SecondaryClick extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        click();
                        return Unit.INSTANCE;
                    }

                    public final void click() {
                        Function0 action = bannerSecondaryClick;
                        if (action != null) {
                            action.invoke();
                        }
                    }

                    SecondaryClick() {
                        super(0);
                    }
                }
                secondaryBlock = new SecondaryClick();
                compilerData.updateRememberedValue(secondaryBlock);
            }
            Function0 secondaryClick = (Function0) secondaryBlock;
            compilerData.endReplaceGroup();
            // PromoBanner gets the bare Modifier.Companion, since alignment and padding were
            // applied to its enclosing node, plus the two texts and the remembered handlers.
            PromoBannerKt.PromoBanner(modifierCompanion, hubMessage, actionText, primaryClick, secondaryClick, compilerData, 6, 0);
            // Closes the banner node; the endNode after the replace group closes the root node.
            compilerData.endNode();
        }
        compilerData.endReplaceGroup();
        compilerData.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // As in the other composables, a non-null scope gets a lambda that reruns this function.
        ScopeUpdateScope compilerData1 = compilerData.endRestartGroup();
        if (compilerData1 != null) {
            final class TopStoriesHomeScreenRetry extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int force) {
                    // The rerun passes the resolved locals, nulls included, with the original
                    // defaults, so defaulted arguments are resolved the same way again; only
                    // changed gets the force bit.
                    TopStoriesHomeScreen(uiState, showBannerFlow, storyClick, featuredStoryClick, secondaryStoryAction,
                            carousalItemClick, utilityCarousalAction, carousalInteraction, sectionAction,
                            dttvCarousalAction, authorInfoAction, weatherAction, widgetAction, retry,
                            recipeFeaturedAction, recipeFeaturedItemAction, recipeTrendingAction, videoShortsClick,
                            recipeTrendingItemAction, bannerPrimaryClick, bannerSecondaryClick, exploreTopicsAction,
                            videoShortsAction, videoHeroAction, videoHeroSecondaryAction, teamsAction, scoreCardAction,
                            cricketScoreCardAction, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1),
                            RecomposeScopeImplKt.updateChangedFlags(changed2), defaults);
                }

                TopStoriesHomeScreenRetry() {
                    super(2);
                }
            }
            compilerData1.updateScope(new TopStoriesHomeScreenRetry());
        }
    }
}
