package topstories.home.screens;

import android.content.res.Configuration;

import androidx.compose.foundation.layout.f_2;
import androidx.compose.foundation.layout.q_2;
import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.f2_2;
import androidx.compose.runtime.i2_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.p3_2;
import androidx.compose.runtime.u2_2;
import androidx.compose.runtime.w_2;
import androidx.compose.runtime.x_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.sylavel.api.content.model.NewsStory;
import com.sylavel.taldatia.topstories.R$string;

import d3.h_2;

import e2.f0_2;

import f60.j0_2;

import g2.g_2;

import kotlin.NoWhenBranchMatchedException;

import q.o_2;

import r0.c1_2;
import r0.x1_2;

import s90.o0_2;
import s90.q0_2;

import t60.l_2;
import t60.p_2;
import t60.s_2;

import u60.t_2;
import u60.v_2;

import w.a1_2;

import alerts.AlertBannerKt;
import ui.home.builders.CarousalBuilders;
import ui.home.builders.ContainerBuilders;
import ui.home.builders.CoreValsaRaBuildersKt;
import ui.home.builders.GenericBuilders;
import ui.theme.color.BasicValsaRaColor;
import ui.theme.color.BasicValsaRaColorLocal;
import selritia.topstories.ErrorScreenKt;
import app.feed.blocks.FeedBlock;
import app.feed.blocks.SectionContentUiModel;
import promo.PromoBannerKt;

/**
 * Screens for the top stories feed: a loading, error or content body with an optional promo banner
 * on top. Block builders take their callbacks from the shared TrackingContext, not from
 * parameters, so TopStoriesHomeScreen must register them before any block is drawn.
 */
public abstract class TopStoriesHomeScreenKt {

    /**
     * Draws every block of uiState in a full-size list. It writes orientation-dependent sizes into
     * the shared LayoutConfig while its body runs, and ToUiBlock and ItemContentLambda read them
     * back, so the writes must come before the list.
     */
    public static final void ContentScreen(final SectionContentUiModel uiState, k_2 composer, final int changed) {
        k_2 compilerData = composer.k(-139772893);
        if (n_2.H()) {
            n_2.P(-139772893, changed, -1, "com.sylavel.taldatia.topstories.ui.home.screens.ContentScreen (TopStoriesHomeScreen.kt:214)");
        }
        boolean darkTheme = o_2.a(compilerData, 0);
        final class ContentScreenBody extends v_2 implements p_2 {
            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                invoke((k_2) composerArg, ((Number) changedArg).intValue());
                return j0_2.a;
            }

            public final void invoke(k_2 bodyComposer, int bodyChanged) {
                // When the masked bits equal 2 and the check passes, the whole body is skipped.
                // LayoutConfig then keeps the values from the last run that was not skipped.
                if ((bodyChanged & 11) == 2 && bodyComposer.l()) {
                    bodyComposer.N();
                } else {
                    if (n_2.H()) {
                        n_2.P(-20889373, bodyChanged, -1, "com.sylavel.taldatia.topstories.ui.home.screens.ContentScreen.<anonymous> (TopStoriesHomeScreen.kt:219)");
                    }
                    // The orientation is read on every run of the body, so after a rotation the
                    // next run writes new fractions.
                    boolean isLandscape = ((Configuration) bodyComposer.p(AndroidCompositionLocals_androidKt.f())).orientation == Configuration.ORIENTATION_LANDSCAPE;
                    LayoutConfig layoutConfig = LayoutConfig.INSTANCE;
                    // Example: a block built with the plain width fraction takes 80% of the width
                    // in landscape and 90% in portrait.
                    layoutConfig.setWidthFraction(isLandscape ? 0.8F : 0.9F);
                    // Only the BigHeroValsaRa branch of ToUiBlock reads this value, and it
                    // ignores its own fraction argument.
                    layoutConfig.setBigHeroWidthFraction(isLandscape ? 0.75F : 0.85F);
                    // Landscape gets wider padding (62 against 32), matching its narrower
                    // fractions.
                    layoutConfig.setContentPadding(q_2.a(h_2.i(isLandscape ? 62 : 32)));
                    y.b_2.a(androidx.compose.foundation.b_2.d(androidx.compose.foundation.layout.t_2.h(androidx.compose.ui.e_2.a_5, 0.0F, 1, null), c1_2.a.a(bodyComposer, c1_2.b).P(), null, 2, null), null, null, false, null, null, null, false, null, new LazyColumnContentLambda(uiState), bodyComposer, 0, 510);
                    if (n_2.H()) {
                        n_2.O();
                    }
                }
            }

            ContentScreenBody() {
                super(2);
            }
        }
        // 126 marks the six long arguments after darkTheme as defaulted. Only darkTheme comes from
        // this call; it is worked out once per ContentScreen call, outside the body.
        w_2.a(BasicValsaRaColorLocal.getLocalBasicValsaRaColor().d(new BasicValsaRaColor(darkTheme, 0L, 0L, 0L, 0L, 0L, 0L, 126, null)), c1.d_2.e(-20889373, true, new ContentScreenBody(), compilerData, 54), compilerData, f2_2.i | 48);
        if (n_2.H()) {
            n_2.O();
        }
        // No restart block is registered when n() returns null.
        u2_2 compilerData1 = compilerData.n();
        if (compilerData1 != null) {
            final class ContentScreenRetry extends v_2 implements p_2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((k_2) composerArg, ((Number) changedArg).intValue());
                    return j0_2.a;
                }

                public final void invoke(k_2 restartComposer, int force) {
                    // Restarts with the same uiState. Only changed is altered, with its lowest bit
                    // set.
                    ContentScreen(uiState, restartComposer, i2_2.a(changed | 1));
                }

                ContentScreenRetry() {
                    super(2);
                }
            }
            compilerData1.a(new ContentScreenRetry());
        }
    }

    /**
     * Shown while uiState reports loading. It takes no inputs besides changed.
     */
    public static final void LoadingScreen(k_2 composer, final int changed) {
        k_2 compilerData = composer.k(-1381109439);
        // The body is skipped only when changed is 0 and the check passes. Any nonzero changed
        // forces it to run.
        if (changed != 0 || !compilerData.l()) {
            if (n_2.H()) {
                n_2.P(-1381109439, changed, -1, "com.sylavel.taldatia.topstories.ui.home.screens.LoadingScreen (TopStoriesHomeScreen.kt:205)");
            }
            androidx.compose.ui.e_2 fillMaxSize$default = androidx.compose.foundation.layout.t_2.f(androidx.compose.ui.e_2.a_5, 0.0f, 1, null);
            final f0_2 measurePolicy = f_2.g(h1.e_2.a.e(), false);
            int compositeKeyHash = androidx.compose.runtime.h_2.a(compilerData, 0);
            x_2 localMap = compilerData.u();
            androidx.compose.ui.e_2 materialized = androidx.compose.ui.c_2.e(compilerData, fillMaxSize$default);
            g_2.a_2 nodeCompanion = g_2.i3;
            final t60.a_2 nodeFactory = nodeCompanion.a();
            if (!(compilerData.m() instanceof androidx.compose.runtime.d_2)) {
                androidx.compose.runtime.h_2.c();
            }
            // Node setup order: J, then s with the factory when i() is true or v otherwise, then
            // measure policy, locals, key hash and modifier. The same sequence repeats for every
            // node in this file.
            compilerData.J();
            if (compilerData.i()) {
                compilerData.s(nodeFactory);
            } else {
                compilerData.v();
            }
            k_2 nodeComposer = e4_2.a(compilerData);
            e4_2.c(nodeComposer, measurePolicy, nodeCompanion.e());
            e4_2.c(nodeComposer, localMap, nodeCompanion.g());
            final p_2 setCompositeKeyHash = nodeCompanion.b();
            // The key hash is written only when the node is new or the stored hash differs, so an
            // unchanged node is not rewritten.
            if (nodeComposer.i() || !t_2.c(nodeComposer.E(), Integer.valueOf(compositeKeyHash))) {
                nodeComposer.w(Integer.valueOf(compositeKeyHash));
                nodeComposer.t(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            e4_2.c(nodeComposer, materialized, nodeCompanion.f());
            final androidx.compose.foundation.layout.h_2 boxScope = androidx.compose.foundation.layout.h_2.a;
            x1_2.a((androidx.compose.ui.e_2) null, c1_2.a.a(compilerData, c1_2.b).L(), 0.0f, 0L, 0, compilerData, 0, 29);
            // Closes the node opened by J. Every J in this file has exactly one matching y.
            compilerData.y();
            if (n_2.H()) {
                n_2.O();
            }
        } else {
            compilerData.N();
        }
        u2_2 compilerData1 = compilerData.n();
        if (compilerData1 != null) {
            final class LoadingScreenRetry extends v_2 implements p_2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((k_2) composerArg, ((Number) changedArg).intValue());
                    return j0_2.a;
                }

                public final void invoke(k_2 restartComposer, int force) {
                    // Restarts with changed's lowest bit set; LoadingScreen has no other arguments
                    // to carry.
                    LoadingScreen(restartComposer, i2_2.a(changed | 1));
                }

                LoadingScreenRetry() {
                    super(2);
                }
            }
            compilerData1.a(new LoadingScreenRetry());
        }
    }

    /**
     * Draws one FeedBlock by dispatching on its concrete type. Callbacks are read from
     * TrackingContext at the moment each branch runs. A null callback is passed on as null, and
     * the builders receive it unchanged.
     */
    public static final void ToUiBlock(final FeedBlock contentBlock, float fraction, k_2 composer, final int changed, final int defaults) {
        t_2.h(contentBlock, "<this>");
        k_2 compilerData = composer.k(-702346494);
        int dirty;
        // The bits masked by 14 describe contentBlock and those masked by 112 describe fraction. A
        // caller that already knows their state sets them; otherwise they are filled in here. The
        // top bit of defaults marks contentBlock as fixed (6), so it is not compared.
        if ((0x80000000 & defaults) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (compilerData.W(contentBlock) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bit 0 of defaults means fraction was omitted. Its bits in dirty are then set to 48, and
        // no comparison is made.
        int fractionDefault = defaults & 1;
        if (fractionDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= compilerData.b(fraction) ? 32 : 16;
        }
        // 91 keeps the low bit and both argument fields. The result is 18 only when contentBlock
        // is marked 2, fraction is marked 16 and the low bit is clear. The default fraction is
        // applied after this test, so a skipped call does not touch it.
        if ((dirty & 91) == 18 && compilerData.l()) {
            compilerData.N();
        } else {
            if (fractionDefault != 0) {
                // Callers that omit fraction get 0.95, meaning 95% of the width for builders that
                // use it.
                fraction = 0.95F;
            }
            if (n_2.H()) {
                n_2.P(-702346494, dirty, -1, "com.sylavel.taldatia.topstories.ui.home.screens.ToUiBlock (TopStoriesHomeScreen.kt:240)");
            }
            // Each branch below wraps its work in X with its own key and closes it with R before
            // leaving, including the branch that throws. Keep that pairing when adding a branch.
            if (contentBlock instanceof FeedBlock.OverlayBlock) {
                compilerData.X(-1410972939);
                androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_5;
                h1.e_2.a_2 alignmentCompanion = h1.e_2.a;
                final f0_2 measurePolicy = f_2.g(alignmentCompanion.o(), false);
                int compositeKeyHash = androidx.compose.runtime.h_2.a(compilerData, 0);
                x_2 localMap = compilerData.u();
                androidx.compose.ui.e_2 materialized = androidx.compose.ui.c_2.e(compilerData, modifierCompanion);
                g_2.a_2 nodeCompanion = g_2.i3;
                final t60.a_2 nodeFactory = nodeCompanion.a();
                if (!(compilerData.m() instanceof androidx.compose.runtime.d_2)) {
                    androidx.compose.runtime.h_2.c();
                }
                compilerData.J();
                if (compilerData.i()) {
                    compilerData.s(nodeFactory);
                } else {
                    compilerData.v();
                }
                k_2 nodeComposer = e4_2.a(compilerData);
                e4_2.c(nodeComposer, measurePolicy, nodeCompanion.e());
                e4_2.c(nodeComposer, localMap, nodeCompanion.g());
                final p_2 setCompositeKeyHash = nodeCompanion.b();
                if (nodeComposer.i() || !t_2.c(nodeComposer.E(), Integer.valueOf(compositeKeyHash))) {
                    nodeComposer.w(Integer.valueOf(compositeKeyHash));
                    nodeComposer.t(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
                }
                e4_2.c(nodeComposer, materialized, nodeCompanion.f());
                final w.d_2 boxScope = androidx.compose.foundation.layout.h_2.a;
                // The base story is drawn first and the overlay second, inside a child box aligned
                // by n(). Both get the same fraction. Nesting depth follows the data, since either
                // part can itself be an OverlayBlock.
                final FeedBlock.OverlayBlock overlayBlock = (FeedBlock.OverlayBlock) contentBlock;
                // Only fraction's bits are forwarded, so each nested call compares its own
                // contentBlock.
                int fractionChanged = dirty & 112;
                ToUiBlock(overlayBlock.getBaseStory(), fraction, compilerData, fractionChanged, 0);
                androidx.compose.ui.e_2 modifier = boxScope.a(modifierCompanion, alignmentCompanion.n());
                final f0_2 measurePolicy2 = f_2.g(alignmentCompanion.o(), false);
                int compositeKeyHash2 = androidx.compose.runtime.h_2.a(compilerData, 0);
                x_2 localMap2 = compilerData.u();
                androidx.compose.ui.e_2 materialized2 = androidx.compose.ui.c_2.e(compilerData, modifier);
                final t60.a_2 nodeFactory2 = nodeCompanion.a();
                if (!(compilerData.m() instanceof androidx.compose.runtime.d_2)) {
                    androidx.compose.runtime.h_2.c();
                }
                compilerData.J();
                if (compilerData.i()) {
                    compilerData.s(nodeFactory2);
                } else {
                    compilerData.v();
                }
                k_2 nodeComposer2 = e4_2.a(compilerData);
                e4_2.c(nodeComposer2, measurePolicy2, nodeCompanion.e());
                e4_2.c(nodeComposer2, localMap2, nodeCompanion.g());
                final p_2 setCompositeKeyHash2 = nodeCompanion.b();
                if (nodeComposer2.i() || !t_2.c(nodeComposer2.E(), Integer.valueOf(compositeKeyHash2))) {
                    nodeComposer2.w(Integer.valueOf(compositeKeyHash2));
                    nodeComposer2.t(Integer.valueOf(compositeKeyHash2), setCompositeKeyHash2);
                }
                e4_2.c(nodeComposer2, materialized2, nodeCompanion.f());
                ToUiBlock(overlayBlock.getOverlayBlock(), fraction, compilerData, fractionChanged | 8, 0);
                // Two y calls close the inner box and then the outer one; dropping either leaves a
                // node open.
                compilerData.y();
                compilerData.y();
                compilerData.R();
            } else if (contentBlock instanceof FeedBlock.BreakingNewsBlock) {
                compilerData.X(-1410965851);
                final FeedBlock.BreakingNewsBlock breakingNewsBlock = (FeedBlock.BreakingNewsBlock) contentBlock;
                // BreakingNews and most builders below get fraction plus its bits from dirty
                // (112), so a fraction marked unchanged here stays marked that way in the builder.
                CoreValsaRaBuildersKt.toBreakingNews(breakingNewsBlock, fraction, TrackingContext.INSTANCE.getStoryClickAction(), TrackingContext.INSTANCE.getSecondaryStoryAction(), compilerData, (dirty & 112) | 8, 0);
                compilerData.R();
            } else if (contentBlock instanceof FeedBlock.VideoHeroSection) {
                compilerData.X(-790131523);
                final NewsStory news = ((FeedBlock.VideoHeroSection) contentBlock).getNews();
                GenericBuilders.toVideoHero(news, fraction, TrackingContext.INSTANCE.getVideoHeroAction(), TrackingContext.INSTANCE.getVideoHeroSecondaryAction(), compilerData, (dirty & 112) | 8, 0);
                compilerData.R();
            } else if (contentBlock instanceof FeedBlock.ThumbnailValsaRa) {
                compilerData.X(-1410953790);
                final FeedBlock.ThumbnailValsaRa thumbnailValsaRa = (FeedBlock.ThumbnailValsaRa) contentBlock;
                // Thumbnail, Hero and FullScreenDefcon blocks are given no fraction; the incoming
                // value has no effect on them.
                CoreValsaRaBuildersKt.toThumbnailStory(thumbnailValsaRa, TrackingContext.INSTANCE.getStoryClickAction(), TrackingContext.INSTANCE.getSecondaryStoryAction(), compilerData, 8, 0);
                compilerData.R();
            } else if (contentBlock instanceof FeedBlock.BigHeroValsaRa) {
                compilerData.X(-1410949261);
                final FeedBlock.BigHeroValsaRa bigHeroValsaRa = (FeedBlock.BigHeroValsaRa) contentBlock;
                // BigHero ignores the fraction argument and uses LayoutConfig's value instead,
                // which is 0.85 in portrait and 0.75 in landscape once ContentScreen has run.
                float bigHeroFraction = LayoutConfig.INSTANCE.getBigHeroWidthFraction();
                CoreValsaRaBuildersKt.toBigHeroStory(bigHeroValsaRa, bigHeroFraction, TrackingContext.INSTANCE.getStoryClickAction(), TrackingContext.INSTANCE.getSecondaryStoryAction(), compilerData, 8, 0);
                compilerData.R();
            } else if (contentBlock instanceof FeedBlock.HeroValsaRa) {
                compilerData.X(-1410944318);
                final FeedBlock.HeroValsaRa heroValsaRa = (FeedBlock.HeroValsaRa) contentBlock;
                CoreValsaRaBuildersKt.toHeroStory(heroValsaRa, TrackingContext.INSTANCE.getStoryClickAction(), TrackingContext.INSTANCE.getSecondaryStoryAction(), compilerData, 8, 0);
                compilerData.R();
            } else if (contentBlock instanceof FeedBlock.MediumHorizontalThumbnailValsaRa) {
                compilerData.X(-1410939217);
                final FeedBlock.MediumHorizontalThumbnailValsaRa mediumHorizontalThumbnailValsaRa = (FeedBlock.MediumHorizontalThumbnailValsaRa) contentBlock;
                CoreValsaRaBuildersKt.toMediumHorizontalThumbnailStory(mediumHorizontalThumbnailValsaRa, fraction, TrackingContext.INSTANCE.getStoryClickAction(), TrackingContext.INSTANCE.getSecondaryStoryAction(), compilerData, (dirty & 112) | 8, 0);
                compilerData.R();
            } else if (contentBlock instanceof FeedBlock.OpinionNewsValsaRa) {
                compilerData.X(-1410934161);
                final FeedBlock.OpinionNewsValsaRa opinionNewsValsaRa = (FeedBlock.OpinionNewsValsaRa) contentBlock;
                CoreValsaRaBuildersKt.toOpinionNewsStory(opinionNewsValsaRa, fraction, TrackingContext.INSTANCE.getStoryClickAction(), TrackingContext.INSTANCE.getSecondaryStoryAction(), compilerData, (dirty & 112) | 8, 0);
                compilerData.R();
            } else if (contentBlock instanceof FeedBlock.SemiMediumHorizontalThumbnailValsaRa) {
                compilerData.X(-1410928529);
                final FeedBlock.SemiMediumHorizontalThumbnailValsaRa semiMediumHorizontalThumbnailValsaRa = (FeedBlock.SemiMediumHorizontalThumbnailValsaRa) contentBlock;
                CoreValsaRaBuildersKt.toSemiMediumHorizontalThumbnailStory(semiMediumHorizontalThumbnailValsaRa, fraction, TrackingContext.INSTANCE.getStoryClickAction(), TrackingContext.INSTANCE.getSecondaryStoryAction(), compilerData, (dirty & 112) | 8, 0);
                compilerData.R();
            } else if (contentBlock instanceof FeedBlock.SmallHorizontalThumbnailValsaRa) {
                compilerData.X(-1410923057);
                final FeedBlock.SmallHorizontalThumbnailValsaRa smallHorizontalThumbnailValsaRa = (FeedBlock.SmallHorizontalThumbnailValsaRa) contentBlock;
                CoreValsaRaBuildersKt.toSmallHorizontalThumbnailStory(smallHorizontalThumbnailValsaRa, fraction, TrackingContext.INSTANCE.getStoryClickAction(), TrackingContext.INSTANCE.getSecondaryStoryAction(), compilerData, (dirty & 112) | 8, 0);
                compilerData.R();
            } else if (contentBlock instanceof FeedBlock.TwoThumbnailRowValsaRa) {
                compilerData.X(-1410917859);
                final FeedBlock.TwoThumbnailRowValsaRa twoThumbnailRowValsaRa = (FeedBlock.TwoThumbnailRowValsaRa) contentBlock;
                CoreValsaRaBuildersKt.toTwoThumbnailRowStory(twoThumbnailRowValsaRa, fraction, TrackingContext.INSTANCE.getStoryClickAction(), TrackingContext.INSTANCE.getSecondaryStoryAction(), compilerData, (dirty & 112) | 8, 0);
                compilerData.R();
            } else if (contentBlock instanceof FeedBlock.SectionHeader) {
                compilerData.X(-1410912936);
                final FeedBlock.SectionHeader sectionHeader = (FeedBlock.SectionHeader) contentBlock;
                CoreValsaRaBuildersKt.toSectionHeader(sectionHeader, fraction, TrackingContext.INSTANCE.getSectionAction(), compilerData, (dirty & 112) | 8, 0);
                compilerData.R();
            } else if (contentBlock instanceof FeedBlock.CalviNexValsaRa) {
                compilerData.X(-1410909539);
                final FeedBlock.CalviNexValsaRa calviNexValsaRa = (FeedBlock.CalviNexValsaRa) contentBlock;
                CoreValsaRaBuildersKt.toCalviNexStory(calviNexValsaRa, fraction, TrackingContext.INSTANCE.getStoryClickAction(), TrackingContext.INSTANCE.getSecondaryStoryAction(), compilerData, (dirty & 112) | 8, 0);
                compilerData.R();
            } else if (contentBlock instanceof FeedBlock.FullScreenDefconBlock) {
                compilerData.X(-1410904062);
                final FeedBlock.FullScreenDefconBlock fullScreenDefconBlock = (FeedBlock.FullScreenDefconBlock) contentBlock;
                CoreValsaRaBuildersKt.toFullScreenDefcon(fullScreenDefconBlock, TrackingContext.INSTANCE.getStoryClickAction(), TrackingContext.INSTANCE.getSecondaryStoryAction(), compilerData, 8, 0);
                compilerData.R();
            } else if (contentBlock instanceof FeedBlock.HorizontalCalviNexValsaRa) {
                compilerData.X(-1410899043);
                final FeedBlock.HorizontalCalviNexValsaRa horizontalCalviNexValsaRa = (FeedBlock.HorizontalCalviNexValsaRa) contentBlock;
                CoreValsaRaBuildersKt.toHorizontalCalviNexStory(horizontalCalviNexValsaRa, fraction, TrackingContext.INSTANCE.getStoryClickAction(), TrackingContext.INSTANCE.getSecondaryStoryAction(), compilerData, (dirty & 112) | 8, 0);
                compilerData.R();
            } else if (contentBlock instanceof FeedBlock.CommentaryBlock) {
                compilerData.X(-1410893782);
                final FeedBlock.CommentaryBlock commentaryBlock = (FeedBlock.CommentaryBlock) contentBlock;
                CoreValsaRaBuildersKt.toCommentary(commentaryBlock, fraction, TrackingContext.INSTANCE.getStoryClickAction(), compilerData, (dirty & 112) | 8, 0);
                compilerData.R();
            } else if (contentBlock instanceof FeedBlock.GenericCarousalNews) {
                compilerData.X(-1410889392);
                final FeedBlock.GenericCarousalNews genericCarousalNews = (FeedBlock.GenericCarousalNews) contentBlock;
                CarousalBuilders.toCarousal(genericCarousalNews, fraction, TrackingContext.INSTANCE.getCarousalItemAction(), TrackingContext.INSTANCE.getSectionAction(), TrackingContext.INSTANCE.getCarousalInteraction(), compilerData, (dirty & 112) | 8, 0);
                compilerData.R();
            } else if (contentBlock instanceof FeedBlock.TrendingTopicsCarousal) {
                compilerData.X(-1410884198);
                final FeedBlock.TrendingTopicsCarousal trendingTopicsCarousal = (FeedBlock.TrendingTopicsCarousal) contentBlock;
                CarousalBuilders.toTrendingTopicsCarousal(trendingTopicsCarousal, fraction, TrackingContext.INSTANCE.getSectionAction(), TrackingContext.INSTANCE.getCarousalInteraction(), compilerData, (dirty & 112) | 8, 0);
                compilerData.R();
            } else if (contentBlock instanceof FeedBlock.DTTVCarousal) {
                compilerData.X(-1410876973);
                final FeedBlock.DTTVCarousal dTTVCarousal = (FeedBlock.DTTVCarousal) contentBlock;
                // The DTTV carousel gets DismissAction as an extra callback. That callback routes
                // through the section action with SectionTarget.DTTV.
                CarousalBuilders.toDttvCarousal(dTTVCarousal, fraction, TrackingContext.INSTANCE.getDttvCarousalAction(), DismissAction.INSTANCE, TrackingContext.INSTANCE.getCarousalInteraction(), compilerData, (dirty & 112) | 3080, 0);
                compilerData.R();
            } else if (contentBlock instanceof FeedBlock.RecipeFeaturedCarousal) {
                compilerData.X(-1410867991);
                final FeedBlock.RecipeFeaturedCarousal recipeFeaturedCarousal = (FeedBlock.RecipeFeaturedCarousal) contentBlock;
                CarousalBuilders.toRecipeFeaturedCarousal(recipeFeaturedCarousal, fraction, TrackingContext.INSTANCE.getRecipeFeaturedAction(), TrackingContext.INSTANCE.getRecipeFeaturedItemAction(), TrackingContext.INSTANCE.getCarousalInteraction(), compilerData, (dirty & 112) | 8, 0);
                compilerData.R();
            } else if (contentBlock instanceof FeedBlock.RecipeTrendingCarousal) {
                compilerData.X(-1410861023);
                final FeedBlock.RecipeTrendingCarousal recipeTrendingCarousal = (FeedBlock.RecipeTrendingCarousal) contentBlock;
                CarousalBuilders.toRecipeTrendingCarousal(recipeTrendingCarousal, fraction, TrackingContext.INSTANCE.getRecipeTrendingAction(), TrackingContext.INSTANCE.getRecipeTrendingItemAction(), TrackingContext.INSTANCE.getCarousalInteraction(), compilerData, (dirty & 112) | 8, 0);
                compilerData.R();
            } else if (contentBlock instanceof FeedBlock.UtilityCarousal) {
                compilerData.X(-1410853633);
                final FeedBlock.UtilityCarousal utilityCarousal = (FeedBlock.UtilityCarousal) contentBlock;
                CarousalBuilders.toUtilityCarousal(utilityCarousal, fraction, TrackingContext.INSTANCE.getUtilityCarousalAction(), TrackingContext.INSTANCE.getCarousalInteraction(), compilerData, (dirty & 112) | 8, 0);
                compilerData.R();
            } else if (contentBlock instanceof FeedBlock.CompartmentBlock) {
                compilerData.X(-1410848981);
                final FeedBlock.CompartmentBlock compartmentBlock = (FeedBlock.CompartmentBlock) contentBlock;
                ContainerBuilders.toCompartment(compartmentBlock, fraction, compilerData, (dirty & 112) | 8, 0);
                compilerData.R();
            } else if (contentBlock instanceof FeedBlock.ElementsBlock) {
                compilerData.X(-1410846553);
                final FeedBlock.ElementsBlock elementsBlock = (FeedBlock.ElementsBlock) contentBlock;
                ContainerBuilders.toElements(elementsBlock, fraction, compilerData, (dirty & 112) | 8, 0);
                compilerData.R();
            } else if (contentBlock instanceof FeedBlock.AuthorInfoBlock) {
                compilerData.X(-1410843770);
                final FeedBlock.AuthorInfoBlock authorInfoBlock = (FeedBlock.AuthorInfoBlock) contentBlock;
                // AuthorInfo, Weather and ExploreTopics pass 0.0F with defaults 1, so the incoming
                // fraction is not forwarded to them.
                GenericBuilders.toAuthorInfo(authorInfoBlock, 0.0F, TrackingContext.INSTANCE.getAuthorInfoAction(), compilerData, 8, 1);
                compilerData.R();
            } else if (contentBlock instanceof FeedBlock.WeatherBlock) {
                compilerData.X(-1410840620);
                final FeedBlock.WeatherBlock weatherBlock = (FeedBlock.WeatherBlock) contentBlock;
                GenericBuilders.toWeather(weatherBlock, 0.0F, TrackingContext.INSTANCE.getWeatherAction(), compilerData, 8, 1);
                compilerData.R();
            } else if (contentBlock instanceof FeedBlock.WebViewWidget) {
                compilerData.X(-1410837977);
                final FeedBlock.WebViewWidget webViewWidget = (FeedBlock.WebViewWidget) contentBlock;
                GenericBuilders.toWebViewWidget(webViewWidget, fraction, TrackingContext.INSTANCE.getWidgetAction(), compilerData, (dirty & 112) | 8, 0);
                compilerData.R();
            } else if (contentBlock instanceof FeedBlock.ImageWidget) {
                compilerData.X(-1410834811);
                final FeedBlock.ImageWidget imageWidget = (FeedBlock.ImageWidget) contentBlock;
                GenericBuilders.toImageWidget(imageWidget, fraction, TrackingContext.INSTANCE.getWidgetAction(), compilerData, (dirty & 112) | 8, 0);
                compilerData.R();
            } else if (contentBlock instanceof FeedBlock.Divider) {
                compilerData.X(-1410831846);
                final FeedBlock.Divider divider = (FeedBlock.Divider) contentBlock;
                // A divider on a defcon block always spans the full width (1.0), whatever fraction
                // was given.
                GenericBuilders.toDivider(divider, divider.isOnDefcon() ? 1.0f : fraction, compilerData, 0, 0);
                compilerData.R();
            } else if (contentBlock instanceof FeedBlock.VerticalSpacer) {
                compilerData.X(-1410829002);
                // The spacer takes its height from the block and ignores fraction.
                a1_2.a(androidx.compose.foundation.layout.t_2.i(androidx.compose.ui.e_2.a_5, ((FeedBlock.VerticalSpacer) contentBlock).getHeight()), compilerData, 0);
                compilerData.R();
            } else if (contentBlock instanceof FeedBlock.VideoShortsCarousal) {
                compilerData.X(-1410825861);
                final FeedBlock.VideoShortsCarousal videoShortsCarousal = (FeedBlock.VideoShortsCarousal) contentBlock;
                compilerData.X(-1410823790);
                // The click handler is stored and built again only when contentBlock is marked
                // changed (4) or nothing has been stored yet. Otherwise the stored handler, with
                // its captured block, is reused.
                boolean blockChanged = (dirty & 14) == 4;
                Object rememberedHandler = compilerData.E();
                if (blockChanged || rememberedHandler == k_2.a.a()) {
                    final class VideoShortsClickHandler extends v_2 implements l_2 {
                        VideoShortsClickHandler() {
                            super(1);
                        }

                        /**
                         * Reads the click action from TrackingContext at click time, so a handler
                         * stored before re-registration still reaches the current action. The
                         * action gets the tapped story plus the carousel's full news list. With no
                         * action registered, the tap is ignored.
                         */
                        public final void onClick(NewsStory clickedNews) {
                            t_2.h(clickedNews, "clickedNews");
                            p_2 videoShortsClick = TrackingContext.INSTANCE.getVideoShortsClickAction();
                            if (videoShortsClick != null) {
                                videoShortsClick.invoke(clickedNews, ((FeedBlock.VideoShortsCarousal) contentBlock).getNews());
                            }
                        }

                        @Override
                        public Object invoke(Object story) {
                            onClick((NewsStory) story);
                            return j0_2.a;
                        }
                    }
                    rememberedHandler = new VideoShortsClickHandler();
                    compilerData.w(rememberedHandler);
                }
                l_2 clickHandler = (l_2) rememberedHandler;
                compilerData.R();
                CarousalBuilders.toVideoShortsCarousal(videoShortsCarousal, fraction, clickHandler, TrackingContext.INSTANCE.getVideoShortsAction(), TrackingContext.INSTANCE.getCarousalInteraction(), compilerData, (dirty & 112) | 8, 0);
                compilerData.R();
            } else if (t_2.c(contentBlock, FeedBlock.EmptyBlock.INSTANCE)) {
                compilerData.X(-1410816152);
                // Shifts fraction's bits down into the slot of toEmptyBlock's first argument.
                // Example: dirty 48 gives (48 >> 3) & 14 = 6.
                GenericBuilders.toEmptyBlock(fraction, compilerData, (dirty >> 3) & 14, 0);
                compilerData.R();
            } else if (contentBlock instanceof FeedBlock.FeaturedCarousalUIModel) {
                compilerData.X(-785542717);
                final FeedBlock.FeaturedCarousalUIModel featuredCarousalUIModel = (FeedBlock.FeaturedCarousalUIModel) contentBlock;
                // The featured carousel gets StoryClickHandler in place of a getter. That handler
                // forwards only NewsStory items to the featured story action.
                CoreValsaRaBuildersKt.toFeaturedCarousal(featuredCarousalUIModel, fraction, StoryClickHandler.INSTANCE, TrackingContext.INSTANCE.getCarousalInteraction(), compilerData, (dirty & 112) | 392, 0);
                compilerData.R();
            } else if (contentBlock instanceof FeedBlock.ExploreTopicsCarousalUIModel) {
                compilerData.X(-785279651);
                final FeedBlock.ExploreTopicsCarousalUIModel exploreTopicsCarousalUIModel = (FeedBlock.ExploreTopicsCarousalUIModel) contentBlock;
                CoreValsaRaBuildersKt.toExploreTopicsCarousal(exploreTopicsCarousalUIModel, 0.0F, TrackingContext.INSTANCE.getExploreTopicsAction(), TrackingContext.INSTANCE.getCarousalInteraction(), compilerData, 8, 1);
                compilerData.R();
            } else if (contentBlock instanceof FeedBlock.SectionHeaderWithHighlightBar) {
                compilerData.X(-1410799240);
                final FeedBlock.SectionHeaderWithHighlightBar sectionHeaderWithHighlightBar = (FeedBlock.SectionHeaderWithHighlightBar) contentBlock;
                GenericBuilders.toSectionHeaderWithHighlightBar(sectionHeaderWithHighlightBar, fraction, compilerData, (dirty & 112) | 0, 0);
                compilerData.R();
            } else if (contentBlock instanceof FeedBlock.TeamsCarousalUIModel) {
                compilerData.X(-1410796149);
                final FeedBlock.TeamsCarousalUIModel teamsCarousalUIModel = (FeedBlock.TeamsCarousalUIModel) contentBlock;
                final l_2 onFirst = TrackingContext.INSTANCE.getTeamsAction();
                final l_2 onSecond = TrackingContext.INSTANCE.getCarousalInteraction();
                // The interaction callback is wrapped to take a Boolean, and a null callback stays
                // null. A null Boolean would throw on unboxing in invokeWithFlag.
                GenericBuilders.toTeamsCarousal(teamsCarousalUIModel, onFirst, onSecond != null ? (l_2) (value -> {
                    invokeWithFlag(onSecond, (Boolean) value);
                    return j0_2.a;
                }) : null, compilerData, 520, 0);
                compilerData.R();
            } else if (contentBlock instanceof FeedBlock.ScoreCardWithHeaderUIModel) {
                compilerData.X(-784798190);
                final FeedBlock.ScoreCardWithHeaderUIModel scoreCardWithHeaderUIModel = (FeedBlock.ScoreCardWithHeaderUIModel) contentBlock;
                // Score cards get null for the fourth argument, and the defaults mask 4 leaves
                // part of their setup to the builder.
                GenericBuilders.toScoreCardWithHeader(scoreCardWithHeaderUIModel, fraction, TrackingContext.INSTANCE.getScoreCardAction(), null, compilerData, (dirty & 112) | 8, 4);
                compilerData.R();
            } else if (contentBlock instanceof FeedBlock.HealthContentCarousal) {
                compilerData.X(-784678530);
                final FeedBlock.HealthContentCarousal healthContentCarousal = (FeedBlock.HealthContentCarousal) contentBlock;
                CarousalBuilders.toHealthContentCarousal(healthContentCarousal, fraction, TrackingContext.INSTANCE.getCarousalItemAction(), TrackingContext.INSTANCE.getSectionAction(), TrackingContext.INSTANCE.getCarousalInteraction(), compilerData, (dirty & 112) | 8, 0);
                compilerData.R();
            } else if (contentBlock instanceof FeedBlock.EOLBannerBlock) {
                compilerData.X(-1410779337);
                // The alert banner gets only the block's message and a theme value; everything
                // else uses the banner's own defaults.
                AlertBannerKt.AlertBanner(0L, null, ((FeedBlock.EOLBannerBlock) contentBlock).getAlertMessage(), 0L, c1_2.a.c(compilerData, c1_2.b).b(), compilerData, 0, 11);
                compilerData.R();
            } else if (!(contentBlock instanceof FeedBlock.CricketScoreCardWithHeaderUIModel)) {
                compilerData.X(-1411426100);
                compilerData.R();
                throw new NoWhenBranchMatchedException();
            } else {
                compilerData.X(-784349372);
                final FeedBlock.CricketScoreCardWithHeaderUIModel cricketScoreCardWithHeaderUIModel = (FeedBlock.CricketScoreCardWithHeaderUIModel) contentBlock;
                GenericBuilders.toCricketScoreCardWithHeader(cricketScoreCardWithHeaderUIModel, fraction, TrackingContext.INSTANCE.getCricketScoreCardAction(), null, compilerData, (dirty & 112) | 8, 4);
                compilerData.R();
            }
            if (n_2.H()) {
                n_2.O();
            }
        }
        u2_2 compilerData1 = compilerData.n();
        if (compilerData1 != null) {
            // Captures fraction after the default was applied. defaults is passed on unchanged, so
            // on restart the default replaces the captured value again.
            final float restartFraction = fraction;
            final class ToUiBlockRetry extends v_2 implements p_2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((k_2) composerArg, ((Number) changedArg).intValue());
                    return j0_2.a;
                }

                public final void invoke(k_2 restartComposer, int force) {
                    ToUiBlock(contentBlock, restartFraction, restartComposer, i2_2.a(changed | 1), defaults);
                }

                ToUiBlockRetry() {
                    super(2);
                }
            }
            compilerData1.a(new ToUiBlockRetry());
        }
    }

    /**
     * Passes the flag as a primitive; a null Boolean fails at the call site before this method
     * runs.
     */
    private static final void invokeWithFlag(l_2 action, boolean value) {
        action.invoke(value);
    }

    /**
     * Root of the top stories feed. Each parameter from showBanner on can be omitted through a bit
     * in defaults: bit 1 gives a banner flow starting at false, and bits 2 to 27 give null
     * callbacks. Example: defaults 12 leaves storyClick and featuredStoryClick null. All callbacks
     * go into the single TrackingContext, so two of these screens composed together share
     * whichever set was stored last.
     */
    public static final void TopStoriesHomeScreen(final SectionContentUiModel uiState, o0_2 showBanner, l_2 onStoryClick,
            l_2 onFeaturedStoryClick, l_2 onSecondaryStoryAction, p_2 onCarousalItemClick, l_2 onUtilityCarousalAction,
            l_2 onCarousalInteraction, l_2 onSectionAction, l_2 onDttvCarousalAction, l_2 onAuthorInfoAction,
            l_2 onWeatherAction, p_2 onWidgetAction, t60.a_2 onRetry, t60.a_2 onRecipeFeaturedAction,
            s_2 onRecipeFeaturedItemAction, t60.a_2 onRecipeTrendingAction, p_2 onVideoShortsClick,
            t60.q_2 onRecipeTrendingItemAction, t60.a_2 onBannerPrimaryClick, t60.a_2 onBannerSecondaryClick,
            l_2 onExploreTopicsAction, l_2 onVideoShortsAction, l_2 onVideoHeroAction, l_2 onVideoHeroSecondaryAction,
            l_2 onTeamsAction, p_2 onScoreCardAction, p_2 onCricketScoreCardAction, k_2 composer, final int changed,
            final int changed1, final int changed2, final int defaults) {
        t_2.h(uiState, "uiState");
        k_2 compilerData = composer.k(-1277476114);
        o0_2 showBannerFlow;
        int dirty;
        if ((defaults & 2) != 0) {
            // When showBanner is omitted, a new flow is made on every run, including restarts. Its
            // bits (112) are cleared from dirty so it is not treated as known to the caller.
            showBannerFlow = q0_2.a(Boolean.FALSE);
            dirty = changed & ~112;
        } else {
            showBannerFlow = showBanner;
            dirty = changed;
        }
        l_2 storyClick = (defaults & 4) != 0 ? null : onStoryClick;
        l_2 featuredStoryClick = (defaults & 8) != 0 ? null : onFeaturedStoryClick;
        l_2 secondaryStoryAction = (defaults & 16) != 0 ? null : onSecondaryStoryAction;
        p_2 carousalItemClick = (defaults & 32) != 0 ? null : onCarousalItemClick;
        l_2 utilityCarousalAction = (defaults & 64) != 0 ? null : onUtilityCarousalAction;
        l_2 carousalInteraction = (defaults & 128) != 0 ? null : onCarousalInteraction;
        l_2 sectionAction = (defaults & 256) != 0 ? null : onSectionAction;
        l_2 dttvCarousalAction = (defaults & 512) != 0 ? null : onDttvCarousalAction;
        l_2 authorInfoAction = (defaults & 1024) != 0 ? null : onAuthorInfoAction;
        l_2 weatherAction = (defaults & 2048) != 0 ? null : onWeatherAction;
        p_2 widgetAction = (defaults & 4096) != 0 ? null : onWidgetAction;
        t60.a_2 retry = (defaults & 8192) != 0 ? null : onRetry;
        t60.a_2 recipeFeaturedAction = (defaults & 16384) != 0 ? null : onRecipeFeaturedAction;
        s_2 recipeFeaturedItemAction = (defaults & 32768) != 0 ? null : onRecipeFeaturedItemAction;
        t60.a_2 recipeTrendingAction = (defaults & 65536) != 0 ? null : onRecipeTrendingAction;
        p_2 videoShortsClick = (defaults & 131072) != 0 ? null : onVideoShortsClick;
        t60.q_2 recipeTrendingItemAction = (defaults & 262144) != 0 ? null : onRecipeTrendingItemAction;
        t60.a_2 bannerPrimaryClick = (defaults & 524288) != 0 ? null : onBannerPrimaryClick;
        t60.a_2 bannerSecondaryClick = (defaults & 1048576) != 0 ? null : onBannerSecondaryClick;
        l_2 exploreTopicsAction = (defaults & 2097152) != 0 ? null : onExploreTopicsAction;
        l_2 videoShortsAction = (defaults & 4194304) != 0 ? null : onVideoShortsAction;
        l_2 videoHeroAction = (defaults & 8388608) != 0 ? null : onVideoHeroAction;
        l_2 videoHeroSecondaryAction = (defaults & 16777216) != 0 ? null : onVideoHeroSecondaryAction;
        l_2 teamsAction = (defaults & 33554432) != 0 ? null : onTeamsAction;
        p_2 scoreCardAction = (defaults & 67108864) != 0 ? null : onScoreCardAction;
        p_2 cricketScoreCardAction = (defaults & 134217728) != 0 ? null : onCricketScoreCardAction;
        if (n_2.H()) {
            n_2.P(-1277476114, dirty, changed1, "com.sylavel.taldatia.topstories.ui.home.screens.TopStoriesHomeScreen (TopStoriesHomeScreen.kt:138)");
        }
        Configuration configuration = (Configuration) compilerData.p(AndroidCompositionLocals_androidKt.f());
        boolean isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
        // The banner is composed only while this value is true.
        boolean bannerVisible = (Boolean) p3_2.b(showBannerFlow, null, compilerData, 8, 1).getValue();
        // Register the callbacks read by the block builders.
        TrackingContext tracking = TrackingContext.INSTANCE;
        // Null callbacks are stored as well. They replace any earlier registration rather than
        // keeping it.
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
        tracking.setFeaturedStoryAction(featuredStoryClick);
        tracking.setExploreTopicsAction(exploreTopicsAction);
        tracking.setVideoShortsAction(videoShortsAction);
        tracking.setVideoHeroAction(videoHeroAction);
        tracking.setVideoHeroSecondaryAction(videoHeroSecondaryAction);
        tracking.setTeamsAction(teamsAction);
        tracking.setScoreCardAction(scoreCardAction);
        tracking.setCricketScoreCardAction(cricketScoreCardAction);
        androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_5;
        androidx.compose.ui.e_2 rootModifier = androidx.compose.foundation.b_2.d(androidx.compose.foundation.layout.t_2.f(modifierCompanion, 0.0f, 1, null), c1_2.a.a(compilerData, c1_2.b).P(), null, 2, null);
        h1.e_2.a_2 alignmentCompanion = h1.e_2.a;
        final f0_2 measurePolicy = f_2.g(alignmentCompanion.o(), false);
        int compositeKeyHash = androidx.compose.runtime.h_2.a(compilerData, 0);
        final x_2 localMap = compilerData.u();
        androidx.compose.ui.e_2 materialized = androidx.compose.ui.c_2.e(compilerData, rootModifier);
        g_2.a_2 nodeCompanion = g_2.i3;
        final t60.a_2 nodeFactory = nodeCompanion.a();
        if (!(compilerData.m() instanceof androidx.compose.runtime.d_2)) {
            androidx.compose.runtime.h_2.c();
        }
        compilerData.J();
        if (compilerData.i()) {
            compilerData.s(nodeFactory);
        } else {
            compilerData.v();
        }
        k_2 nodeComposer = e4_2.a(compilerData);
        e4_2.c(nodeComposer, measurePolicy, nodeCompanion.e());
        e4_2.c(nodeComposer, localMap, nodeCompanion.g());
        final p_2 setCompositeKeyHash = nodeCompanion.b();
        if (nodeComposer.i() || !t_2.c(nodeComposer.E(), Integer.valueOf(compositeKeyHash))) {
            nodeComposer.w(Integer.valueOf(compositeKeyHash));
            nodeComposer.t(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
        }
        e4_2.c(nodeComposer, materialized, nodeCompanion.f());
        final w.d_2 boxScope = androidx.compose.foundation.layout.h_2.a;
        // Exactly one body is drawn. Loading takes precedence over an error, and content is shown
        // only when neither applies.
        if (uiState.isLoading()) {
            compilerData.X(1037425545);
            LoadingScreen(compilerData, 0);
            compilerData.R();
        } else {
            if (uiState.hasError()) {
                compilerData.X(1037427218);
                // retry sits in bits 1024 to 4096 of changed1. Shifting right by 3 and masking
                // with 896 moves them to 128 to 512, the slot of ErrorScreen's third argument.
                ErrorScreenKt.ErrorScreen(uiState.getErrorTitle(), uiState.getErrorMessage(), retry, compilerData, (changed1 >> 3) & 896, 0);
                compilerData.R();
            } else {
                compilerData.X(1037432666);
                ContentScreen(uiState, compilerData, 8);
                compilerData.R();
            }
        }
        // This group is opened even when the banner is hidden and is closed after the if, so both
        // paths stay balanced.
        compilerData.X(1037435057);
        if (bannerVisible) {
            // Drawn after the body inside the same root box. The first inset value is wider in
            // landscape (128 against 42).
            androidx.compose.ui.e_2 bannerModifier = androidx.compose.foundation.layout.t_2.h(boxScope.a(q_2.j(modifierCompanion, h_2.i(isLandscape ? 128 : 42), h_2.i(8)), alignmentCompanion.b()), 0.0f, 1, null);
            final f0_2 bannerMeasurePolicy = f_2.g(alignmentCompanion.o(), false);
            int bannerKeyHash = androidx.compose.runtime.h_2.a(compilerData, 0);
            x_2 bannerLocalMap = compilerData.u();
            androidx.compose.ui.e_2 bannerMaterialized = androidx.compose.ui.c_2.e(compilerData, bannerModifier);
            final t60.a_2 bannerFactory = nodeCompanion.a();
            if (!(compilerData.m() instanceof androidx.compose.runtime.d_2)) {
                androidx.compose.runtime.h_2.c();
            }
            compilerData.J();
            if (compilerData.i()) {
                compilerData.s(bannerFactory);
            } else {
                compilerData.v();
            }
            k_2 bannerComposer = e4_2.a(compilerData);
            e4_2.c(bannerComposer, bannerMeasurePolicy, nodeCompanion.e());
            e4_2.c(bannerComposer, bannerLocalMap, nodeCompanion.g());
            final p_2 setBannerKeyHash = nodeCompanion.b();
            if (bannerComposer.i() || !t_2.c(bannerComposer.E(), Integer.valueOf(bannerKeyHash))) {
                bannerComposer.w(Integer.valueOf(bannerKeyHash));
                bannerComposer.t(Integer.valueOf(bannerKeyHash), setBannerKeyHash);
            }
            e4_2.c(bannerComposer, bannerMaterialized, nodeCompanion.f());
            String hubMessage = l2.h_2.a(R$string.discover_our_new_recipes, compilerData, 0);
            String actionText = l2.h_2.a(R$string.view_now, compilerData, 0);
            compilerData.X(813442581);
            // bannerPrimaryClick's bits live in 0x70000000 of changed1. The stored wrapper keeps
            // the callback captured when it was built, so it must be rebuilt whenever that
            // callback is marked or found changed.
            boolean primaryChanged = ((0x70000000 & changed1 ^ 0x30000000) > 536870912 && compilerData.W(bannerPrimaryClick)) || (0x30000000 & changed1) == 536870912;
            Object primaryBlock = compilerData.E();
            if (primaryChanged || primaryBlock == k_2.a.a()) {
                final class PrimaryClick extends v_2 implements t60.a_2 {
                    @Override
                    public Object invoke() {
                        click();
                        return j0_2.a;
                    }

                    public final void click() {
                        // A null primary callback turns the click into a no-op.
                        t60.a_2 action = bannerPrimaryClick;
                        if (action != null) {
                            action.invoke();
                        }
                    }

                    PrimaryClick() {
                        super(0);
                    }
                }
                primaryBlock = new PrimaryClick();
                compilerData.w(primaryBlock);
            }
            t60.a_2 primaryClick = (t60.a_2) primaryBlock;
            compilerData.R();
            compilerData.X(813445428);
            // Same rule as the primary click, with bannerSecondaryClick's bits in the lowest field
            // (14) of changed2.
            boolean secondaryChanged = ((changed2 & 14 ^ 6) > 4 && compilerData.W(bannerSecondaryClick)) || (changed2 & 6) == 4;
            Object secondaryBlock = compilerData.E();
            if (secondaryChanged || secondaryBlock == k_2.a.a()) {
                final class SecondaryClick extends v_2 implements t60.a_2 {
                    @Override
                    public Object invoke() {
                        click();
                        return j0_2.a;
                    }

                    public final void click() {
                        // A null secondary callback turns the click into a no-op.
                        t60.a_2 action = bannerSecondaryClick;
                        if (action != null) {
                            action.invoke();
                        }
                    }

                    SecondaryClick() {
                        super(0);
                    }
                }
                secondaryBlock = new SecondaryClick();
                compilerData.w(secondaryBlock);
            }
            t60.a_2 secondaryClick = (t60.a_2) secondaryBlock;
            compilerData.R();
            // Both texts come from string resources, and the banner gets the plain modifier; its
            // placement comes from the enclosing box.
            PromoBannerKt.PromoBanner(modifierCompanion, hubMessage, actionText, primaryClick, secondaryClick, compilerData, 6, 0);
            compilerData.y();
        }
        // R closes the banner group opened before the if. The y after it closes the root node.
        compilerData.R();
        compilerData.y();
        if (n_2.H()) {
            n_2.O();
        }
        u2_2 compilerData1 = compilerData.n();
        if (compilerData1 != null) {
            final class TopStoriesHomeScreenRetry extends v_2 implements p_2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((k_2) composerArg, ((Number) changedArg).intValue());
                    return j0_2.a;
                }

                public final void invoke(k_2 restartComposer, int force) {
                    // Restarts with the resolved callbacks and the original defaults. When
                    // showBanner was omitted, the passed flow is discarded and a new one starting
                    // at false is made.
                    TopStoriesHomeScreen(uiState, showBannerFlow, storyClick, featuredStoryClick, secondaryStoryAction,
                            carousalItemClick, utilityCarousalAction, carousalInteraction, sectionAction,
                            dttvCarousalAction, authorInfoAction, weatherAction, widgetAction, retry,
                            recipeFeaturedAction, recipeFeaturedItemAction, recipeTrendingAction, videoShortsClick,
                            recipeTrendingItemAction, bannerPrimaryClick, bannerSecondaryClick, exploreTopicsAction,
                            videoShortsAction, videoHeroAction, videoHeroSecondaryAction, teamsAction, scoreCardAction,
                            cricketScoreCardAction, restartComposer, i2_2.a(changed | 1), i2_2.a(changed1),
                            i2_2.a(changed2), defaults);
                }

                TopStoriesHomeScreenRetry() {
                    super(2);
                }
            }
            compilerData1.a(new TopStoriesHomeScreenRetry());
        }
    }
}
