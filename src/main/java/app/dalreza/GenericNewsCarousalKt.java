/*
 * Renders a news carousel from a CarouselData: one CarousalNewsItem for each entry of getItems(),
 * then a single CarousalSectionHeader built from the data's title, subtitle and section, all
 * inside one layout node whose measure policy takes kickerTOImageSpacing. GenericNewsCarousal
 * first folds three changed words and a defaults mask into dirty words. It then either skips, or
 * resolves defaults and composes the children, handing each child a re-packed slice of those
 * words. Story and section clicks reach the caller through remembered wrapper objects that filter
 * the clicked value by type. Before it returns, it registers a Recompose object with the current
 * scope, and that object calls the function again with the resolved values.
 */
package app.dalreza;

import android.content.Context;

import androidx.compose.foundation.layout.q_2;
import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.i2_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.u2_2;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.home.CarouselClickData;

import model.CarouselData;
import model.CarouselItem;

import theme.ThemeColors;

import com.sylavel.taldatia.repo.model.config.Section;

import e2.f0_2;

import java.util.Iterator;

import ext.ModifierExt;

import m90.o_2;

import androidx.compose.ui.text.TextStyle;

import q2.r0_2;

import r0.c1_2;

import t60.l_2;
import t60.p_2;

import typography.StoryTextStyles;

import u60.t_2;
import u60.v_2;

import ui.theme.color.ColorPalette;

import video.VideoPlayerHelper;

import w.j0_2;
import w.o0_2;
import w.w0_2;
import w.z0_2;

import carousel.AppColors;
import carousel.CarousalNewsItemKt;
import widgets.CarousalSectionHeaderKt;

/**
 * Holds the one static composable entry point; the class is abstract and declares no instance
 * members.
 */
public abstract class GenericNewsCarousalKt {

    /**
     * Each parameter owns a three-bit slot in one of three int words, and slot n covers bits 3n+1
     * to 3n+3. Slots 0–9 of changed/dirty hold modifier through verticalSpacing, slots 0–9 of
     * changed1/dirty1 hold primaryTextStyle through listPadding, and slots 0–1 of changed2/dirty2
     * hold footerPadding and cardClick. The defaults mask gives one bit per parameter in
     * declaration order, from 1 for modifier up to 0x200000 for cardClick.
     */
    public static final void GenericNewsCarousal(final androidx.compose.ui.Modifier modifier, final CarouselData carouselData,
                                                 l_2 onStoryClick, l_2 sectionClick,
                                                 TextStyle titleStyle,
                                                 TextStyle subTitleStyle,
                                                 TextStyle kickerTextStyle,
                                                 float horizontalSpacing,
                                                 float kickerTOImageSpacing,
                                                 float verticalSpacing,
                                                 TextStyle primaryTextStyle,
                                                 TextStyle secondaryTextStyle,
                                                 long kickerColor,
                                                 float cardWidth,
                                                 float cardHeight,
                                                 boolean showLightText,
                                                 float horizontalPadding,
                                                 float verticalPadding,
                                                 o0_2 headerPadding,
                                                 o0_2 listPadding,
                                                 o0_2 footerPadding,
                                                 l_2 cardClick,
                                                 k_2 parentComposer,
                                                 final int changed,
                                                 final int changed1,
                                                 final int changed2,
                                                 final int defaults) {
        // dirty and dirty1Start begin as the caller's words, and a slot is probed only when the
        // caller left it at 0. A defaulted parameter instead has its two low slot bits ORed in,
        // whatever the caller passed.
        int dirty = changed;
        int dirty1Start = changed1;
        t_2.h(carouselData, "carousalData");
        // The key 1799209834 handed to k here is the same key passed to n_2.P further down.
        k_2 composer = parentComposer.k(1799209834);
        // Compose change-tracking bits for each parameter
        int modifierDefaulted = defaults & 1;
        // Worked example: with bit 0 of defaults set, the modifier slot becomes 6 (binary 110 in
        // bits 1–3). Otherwise, if the caller left bits 1–3 empty, the W call puts 4 there on true
        // or 2 on false.
        if (modifierDefaulted != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composer.W(modifier) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composer.W(carouselData) ? 32 : 16;
        }
        int onStoryClickDefaulted = defaults & 4;
        // storyClick is a separate mutable local because the defaulting branch below may replace
        // it with null, while every other path keeps onStoryClick.
        l_2 storyClick;
        if (onStoryClickDefaulted != 0) {
            dirty |= 0x180;
            storyClick = onStoryClick;
        } else if ((changed & 0x380) == 0) {
            storyClick = onStoryClick;
            dirty |= composer.G(onStoryClick) ? 256 : 128;
        } else {
            storyClick = onStoryClick;
        }
        int sectionClickDefaulted = defaults & 8;
        // 1024 is the value 2 placed in slot 3 (bits 10–12). It is reused for cardWidth further
        // down because cardWidth also sits in slot 3, in dirty1.
        int notChangedSlot3 = 1024;
        if (sectionClickDefaulted != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composer.G(sectionClick) ? 2048 : 1024;
        }
        // 8192 is the value 2 in slot 4 (bits 13–15), reused the same way for cardHeight in
        // dirty1.
        int notChangedSlot4 = 8192;
        if ((changed & 0xe000) == 0) {
            // For the three style parameters, a set defaults bit forces the low value (8192 here)
            // without calling W. The defaulting branch later clears the slot to 0.
            dirty |= (defaults & 0x10) == 0 && composer.W(titleStyle) ? 16384 : 8192;
        }
        if ((changed & 0x70000) == 0) {
            dirty |= (defaults & 0x20) == 0 && composer.W(subTitleStyle) ? 131072 : 65536;
        }
        if ((changed & 0x380000) == 0) {
            dirty |= (defaults & 0x40) == 0 && composer.W(kickerTextStyle) ? 1048576 : 524288;
        }
        int horizontalSpacingDefaulted = defaults & 0x80;
        if (horizontalSpacingDefaulted != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0x1c00000) == 0) {
            // Float parameters are probed with composer.b, and each probe picks the larger slot
            // value on true; the boolean, long, object and lambda slots use a, e, W and G in the
            // same way.
            dirty |= composer.b(horizontalSpacing) ? 8388608 : 4194304;
        }
        int kickerToImageSpacingDefaulted = defaults & 0x100;
        if (kickerToImageSpacingDefaulted != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0xe000000) == 0) {
            dirty |= composer.b(kickerTOImageSpacing) ? 67108864 : 33554432;
        }
        int verticalSpacingDefaulted = defaults & 0x200;
        if (verticalSpacingDefaulted != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x70000000) == 0) {
            dirty |= composer.b(verticalSpacing) ? 536870912 : 268435456;
        }
        // From here the slots fill dirty1Start, which restarts at slot 0 for primaryTextStyle.
        if ((changed1 & 0xe) == 0) {
            dirty1Start = changed1 | ((defaults & 0x400) == 0 && composer.W(primaryTextStyle) ? 4 : 2);
        }
        if ((changed1 & 0x70) == 0) {
            dirty1Start |= (defaults & 0x800) == 0 && composer.W(secondaryTextStyle) ? 32 : 16;
        }
        int dirty1 = (changed1 & 0x380) == 0
                ? dirty1Start | ((defaults & 0x1000) == 0 && composer.e(kickerColor) ? 256 : 128)
                : dirty1Start;
        int cardWidthDefaulted = defaults & 0x2000;
        if (cardWidthDefaulted != 0) {
            dirty1 |= 0xc00;
        } else if ((changed1 & 0x1c00) == 0) {
            dirty1 |= composer.b(cardWidth) ? 2048 : notChangedSlot3;
        }
        int cardHeightDefaulted = defaults & 0x4000;
        if (cardHeightDefaulted != 0) {
            dirty1 |= 0x6000;
        } else if ((changed1 & 0xe000) == 0) {
            dirty1 |= composer.b(cardHeight) ? 16384 : notChangedSlot4;
        }
        int showLightTextDefaulted = defaults & 0x8000;
        if (showLightTextDefaulted != 0) {
            dirty1 |= 0x30000;
        } else if ((changed1 & 0x70000) == 0) {
            dirty1 |= composer.a(showLightText) ? 131072 : 65536;
        }
        int horizontalPaddingDefaulted = defaults & 0x10000;
        if (horizontalPaddingDefaulted != 0) {
            dirty1 |= 0x180000;
        } else if ((changed1 & 0x380000) == 0) {
            dirty1 |= composer.b(horizontalPadding) ? 1048576 : 524288;
        }
        int verticalPaddingDefaulted = defaults & 0x20000;
        if (verticalPaddingDefaulted != 0) {
            dirty1 |= 0xc00000;
        } else if ((changed1 & 0x1c00000) == 0) {
            dirty1 |= composer.b(verticalPadding) ? 8388608 : 4194304;
        }
        int headerPaddingDefaulted = defaults & 0x40000;
        if (headerPaddingDefaulted != 0) {
            dirty1 |= 0x6000000;
        } else if ((changed1 & 0xe000000) == 0) {
            dirty1 |= composer.W(headerPadding) ? 67108864 : 33554432;
        }
        int listPaddingDefaulted = defaults & 0x80000;
        if (listPaddingDefaulted != 0) {
            dirty1 |= 0x30000000;
        } else if ((changed1 & 0x70000000) == 0) {
            dirty1 |= composer.W(listPadding) ? 536870912 : 268435456;
        }
        int footerPaddingDefaulted = defaults & 0x100000;
        int dirty2;
        // footerPadding opens the third word: 6 when defaulted, otherwise 4 or 2 from W, or
        // changed2 as given if its slot was already set.
        if (footerPaddingDefaulted != 0) {
            dirty2 = changed2 | 6;
        } else if ((changed2 & 0xe) == 0) {
            dirty2 = changed2 | (composer.W(footerPadding) ? 4 : 2);
        } else {
            dirty2 = changed2;
        }
        int cardClickDefaulted = defaults & 0x200000;
        if (cardClickDefaulted != 0) {
            dirty2 |= 0x30;
        } else if ((changed2 & 0x70) == 0) {
            dirty2 |= composer.G(cardClick) ? 32 : 16;
        }
        androidx.compose.ui.Modifier resolvedModifier;
        l_2 resolvedSectionClick;
        TextStyle resolvedTitleStyle;
        TextStyle resolvedSubTitleStyle;
        TextStyle resolvedKickerTextStyle;
        TextStyle resolvedPrimaryTextStyle;
        o0_2 resolvedHeaderPadding;
        o0_2 resolvedListPadding;
        o0_2 resolvedFooterPadding;
        l_2 resolvedCardClick;
        TextStyle resolvedSecondaryTextStyle;
        // The body runs unless every slot passes the mask test and composer.l() returns true. The
        // mask keeps bit 0 plus the outer two bits of each slot and expects 010 per slot. Example:
        // slot value 6 masked with binary 1010 gives 2, which passes; value 4 gives 0, which
        // fails. Any set bit 0 also fails.
        if ((dirty & 0x5b6db6db) != 306783378 || (0x5b6db6db & dirty1) != 306783378 || (dirty2 & 0x5b) != 18
                || !composer.l()) {
            composer.H();
            // When bit 0 of changed is set (the Recompose restart ORs 1 in) and P() returns false,
            // the incoming values are kept rather than rebuilt, and only the defaulted style and
            // color slots are cleared.
            if ((changed & 1) != 0 && !composer.P()) {
                composer.N();
                if ((defaults & 0x10) != 0) {
                    dirty &= ~0xe000;
                }
                if ((defaults & 0x20) != 0) {
                    dirty &= ~0x70000;
                }
                if ((defaults & 0x40) != 0) {
                    dirty &= ~0x380000;
                }
                if ((defaults & 0x400) != 0) {
                    dirty1 &= ~0xe;
                }
                if ((defaults & 0x800) != 0) {
                    dirty1 &= ~0x70;
                }
                // kickerColor is handled the same way as the styles: its slot is dropped to 0 when
                // defaulted.
                dirty1 = (defaults & 0x1000) != 0 ? dirty1 & ~0x380 : dirty1;
                resolvedModifier = modifier;
                resolvedSectionClick = sectionClick;
                resolvedSubTitleStyle = subTitleStyle;
                resolvedKickerTextStyle = kickerTextStyle;
                resolvedPrimaryTextStyle = primaryTextStyle;
                resolvedHeaderPadding = headerPadding;
                resolvedListPadding = listPadding;
                resolvedFooterPadding = footerPadding;
                resolvedCardClick = cardClick;
                resolvedTitleStyle = titleStyle;
                resolvedSecondaryTextStyle = secondaryTextStyle;
            } else {
                // Resolve default parameter values
                resolvedModifier = modifierDefaulted != 0 ? androidx.compose.ui.e_2.a_5 : modifier;
                // A defaulted onStoryClick becomes null, so the remembered story handler below
                // forwards nothing.
                if (onStoryClickDefaulted != 0) {
                    storyClick = null;
                }
                resolvedSectionClick = sectionClickDefaulted != 0 ? null : sectionClick;
                if ((defaults & 0x10) != 0) {
                    // The default title style is built by r0_2.c from
                    // StoryTextStyles.getHeadline() and ThemeColors.textColor. The primary and
                    // secondary defaults further down take their color from
                    // AppColors.getTextColor() instead.
                    resolvedTitleStyle = r0_2.c(StoryTextStyles.getHeadline(), ThemeColors.textColor(composer, 0), 0L,
                            null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null,
                            null, null, 0, 0, null, 16777214, null);
                    // Clearing the slot means the bits forwarded to CarousalSectionHeader carry 0
                    // for titleStyle, not the 8192 set during probing.
                    dirty &= ~0xe000;
                } else {
                    resolvedTitleStyle = titleStyle;
                }
                if ((defaults & 0x20) != 0) {
                    resolvedSubTitleStyle = r0_2.c(StoryTextStyles.getBody(), ThemeColors.textColor(composer, 0), 0L,
                            null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null,
                            null, null, 0, 0, null, 16777214, null);
                    // The same clearing applies to subTitleStyle, whose slot is later shifted into
                    // CarousalSectionHeader's first flag word.
                    dirty &= ~0x70000;
                } else {
                    resolvedSubTitleStyle = subTitleStyle;
                }
                if ((defaults & 0x40) != 0) {
                    resolvedKickerTextStyle = r0_2.c(StoryTextStyles.getBody(), ThemeColors.textColor(composer, 0),
                            0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L,
                            null, null, null, 0, 0, null, 16777214, null);
                    // The kicker style slot is cleared likewise before it is shifted into
                    // CarousalNewsItem's first flag word.
                    dirty &= ~0x380000;
                } else {
                    resolvedKickerTextStyle = kickerTextStyle;
                }
                if (horizontalSpacingDefaulted != 0) {
                    horizontalSpacing = d3.h_2.i(0);
                }
                // kickerTOImageSpacing defaults to d3.h_2.i(16). It is consumed only by the
                // measure policy built after defaults resolve, and by the restart.
                kickerTOImageSpacing = kickerToImageSpacingDefaulted != 0 ? d3.h_2.i(16) : kickerTOImageSpacing;
                verticalSpacing = verticalSpacingDefaulted != 0 ? d3.h_2.i(0) : verticalSpacing;
                if ((defaults & 0x400) != 0) {
                    resolvedPrimaryTextStyle = r0_2.c(StoryTextStyles.getHeadline(), AppColors.getTextColor(), 0L,
                            null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null,
                            null, null, 0, 0, null, 16777214, null);
                    dirty1 &= ~0xe;
                } else {
                    resolvedPrimaryTextStyle = primaryTextStyle;
                }
                if ((defaults & 0x800) != 0) {
                    resolvedSecondaryTextStyle = r0_2.c(StoryTextStyles.getCaption(), AppColors.getTextColor(), 0L,
                            null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null,
                            null, null, 0, 0, null, 16777214, null);
                    dirty1 &= ~0x70;
                } else {
                    resolvedSecondaryTextStyle = secondaryTextStyle;
                }
                if ((defaults & 0x1000) != 0) {
                    // The default kicker color comes from ThemeColors.accentColor, the same call
                    // used for the per-item caption styles.
                    kickerColor = ThemeColors.accentColor(composer, 0);
                    dirty1 &= ~0x380;
                }
                // cardWidth (230) and cardHeight (360) go unchanged to every card and to the
                // header.
                cardWidth = cardWidthDefaulted != 0 ? d3.h_2.i(230) : cardWidth;
                cardHeight = cardHeightDefaulted != 0 ? d3.h_2.i(360) : cardHeight;
                showLightText = showLightTextDefaulted != 0 ? false : showLightText;
                horizontalPadding = horizontalPaddingDefaulted != 0 ? d3.h_2.i(0) : horizontalPadding;
                verticalPadding = verticalPaddingDefaulted != 0 ? d3.h_2.i(0) : verticalPadding;
                resolvedHeaderPadding = headerPaddingDefaulted != 0 ? q_2.a(d3.h_2.i(0)) : headerPadding;
                resolvedListPadding = listPaddingDefaulted != 0 ? q_2.a(d3.h_2.i(0)) : listPadding;
                if (footerPaddingDefaulted != 0) {
                    resolvedFooterPadding = q_2.a(d3.h_2.i(0));
                } else {
                    resolvedFooterPadding = footerPadding;
                }
                // A defaulted cardClick stays null and is still passed through
                // ModifierExt.applyOptional when the row modifier is built.
                if (cardClickDefaulted != 0) {
                    resolvedCardClick = null;
                } else {
                    resolvedCardClick = cardClick;
                }
            }
            // H() and z() bracket the whole default-resolution step; any new defaulted parameter
            // must be resolved between them.
            composer.z();
            if (n_2.H()) {
                // n_2.P is called only when n_2.H() is true, and the matching n_2.O near the end
                // is guarded by the same check.
                n_2.P(1799209834, dirty, dirty1,
                        "com.example.taldatia.topstories.ui.composables.dalreza.GenericNewsCarousal (GenericNewsCarousal.kt:61)");
            }
            // The context is read once and then used to fetch a player for each item.
            Context context = (Context) composer.p(AndroidCompositionLocals_androidKt.getLocalContext());
            // The caller's modifier is first passed to ModifierExt.applyOptional with
            // resolvedCardClick, then wrapped by the layout k_2.a with j0_2.Max, then by q.r0_2.b
            // with the value from q.r0_2.c.
            androidx.compose.ui.Modifier rowModifier = q.r0_2.b(
                    androidx.compose.foundation.layout.k_2.a(ModifierExt.applyOptional(resolvedModifier, resolvedCardClick), j0_2.Max),
                    q.r0_2.c(0, composer, 0, 1), false, null, false, 14, null);
            // This is the only use of kickerTOImageSpacing: it goes through w.c_2.a.o into the
            // node's measure policy, together with the alignment from h1.e_2.a.l().
            f0_2 measurePolicy = w0_2.b(w.c_2.a.o(kickerTOImageSpacing), h1.e_2.a.l(), composer, 0);
            // The key hash, the local map and the materialized modifier are all read before J()
            // and then written onto the node through the updater.
            int compositeKeyHash = androidx.compose.runtime.h_2.a(composer, 0);
            CompositionLocalMap localMap = composer.u();
            androidx.compose.ui.Modifier materializedModifier = androidx.compose.ui.c_2.e(composer, rowModifier);
            g2.g_2.a_2 nodeCompanion = g2.g_2.i3;
            t60.a_2 nodeFactory = nodeCompanion.a();
            if (!(composer.m() instanceof androidx.compose.runtime.d_2)) {
                androidx.compose.runtime.h_2.c();
            }
            // J() is paired with y() after the header; every card and the header are emitted
            // between the two.
            composer.J();
            // i() selects between s(nodeFactory), which is given the factory, and v(), which is
            // not.
            if (composer.i()) {
                composer.s(nodeFactory);
            } else {
                composer.v();
            }
            k_2 updater = e4_2.a(composer);
            // The updater writes happen in a fixed order: measure policy, local map, key hash
            // (conditionally), then modifier.
            e4_2.c(updater, measurePolicy, nodeCompanion.e());
            e4_2.c(updater, localMap, nodeCompanion.g());
            p_2 setCompositeKeyHash = nodeCompanion.b();
            // The key hash is written only when updater.i() is true or the value read back from
            // E() differs from the current hash.
            if (updater.i() || !t_2.c(updater.E(), compositeKeyHash)) {
                updater.w(compositeKeyHash);
                updater.t(compositeKeyHash, setCompositeKeyHash);
            }
            e4_2.c(updater, materializedModifier, nodeCompanion.f());
            z0_2 rowScope = z0_2.a;
            // One card per carousel item, then the section header
            composer.X(115716201);
            // Cards follow the iteration order of getItems(). An empty collection skips straight
            // to the header.
            Iterator iterator = ((Iterable) carouselData.getItems()).iterator();
            // Each card ends in continue, and the only exit is the break after the header, so the
            // header is emitted exactly once, after all cards.
            while (true) {
                if (iterator.hasNext()) {
                    final CarouselItem item = (CarouselItem) iterator.next();
                    // The theme color and both caption styles are rebuilt on every pass;
                    // listTextStyle and listAltTextStyle come from identical arguments.
                    long themeColor = c1_2.P(composer, 0);
                    TextStyle listTextStyle = r0_2.c(StoryTextStyles.getCaption(), ThemeColors.accentColor(composer, 0), 0L,
                            null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null,
                            null, null, 0, 0, null, 16777214, null);
                    TextStyle listAltTextStyle = r0_2.c(StoryTextStyles.getCaption(), ThemeColors.accentColor(composer, 0),
                            0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L,
                            null, null, null, 0, 0, null, 16777214, null);
                    float itemPadding = d3.h_2.i(0);
                    String kicker = item.getKicker();
                    // showKicker is false when the kicker is null or when o_2.h0 returns true for
                    // it.
                    boolean showKicker = !(kicker == null || o_2.h0(kicker));
                    // Each card receives the player that VideoPlayerHelper.getPlayer returns for
                    // this context, together with its own video URL.
                    androidx.media3.exoplayer.ExoPlayer player = VideoPlayerHelper.getPlayer(context);
                    String videoUrl = item.getVideoUrl();
                    // Handed to CarousalNewsItem as kickerContent. It captures this pass's item
                    // and reads getKicker() again when invoked, so each card draws its own kicker
                    // through ONRKicker.
                    final class KickerContent extends v_2 implements p_2 {
                        @Override
                        public Object invoke(Object composerArg, Object changedArg) {
                            invoke((k_2) composerArg, ((Number) changedArg).intValue());
                            return f60.j0_2.a;
                        }

                        public final void invoke(k_2 innerComposer, int innerChanged) {
                            // When the 0xb bits of innerChanged equal 2 and l() is true, it calls
                            // N() and draws nothing.
                            if ((innerChanged & 0xb) == 2 && innerComposer.l()) {
                                innerComposer.N();
                            } else {
                                if (n_2.H()) {
                                    n_2.P(926580938, innerChanged, -1,
                                            "com.example.taldatia.topstories.ui.composables.dalreza.GenericNewsCarousal.<anonymous>.<anonymous>.<anonymous> (GenericNewsCarousal.kt:84)");
                                }
                                ONRKickerKt.ONRKicker(item.getKicker(), null, 0.0F, innerComposer, 0, 6);
                                if (n_2.H()) {
                                    n_2.O();
                                }
                            }
                        }

                        KickerContent() {
                            super(2);
                        }
                    }
                    // The key 926580938 matches the one KickerContent passes to n_2.P.
                    c1.b_2 kickerContent = c1.d_2.e(926580938, true, new KickerContent(), composer, 54);
                    // X/R bracket the remembered story handler; both must stay balanced across
                    // every branch.
                    composer.X(409439402);
                    // This flag is 1 only when the story slot holds 256, the value set when G
                    // returned true. A defaulted slot (384) or a 128 slot reuses whatever E()
                    // returns, so that handler keeps the target it captured when it was created.
                    int storyClickChanged = (dirty & 0x380) == 256 ? 1 : 0;
                    Object storyClickHandler = composer.E();
                    // A new handler is built and stored with w() when the flag is set or when E()
                    // returns the k_2.a.a() value.
                    if (storyClickChanged != 0 || storyClickHandler == k_2.a.a()) {
                        final l_2 storyClickTarget = storyClick;
                        final class StoryClickHandler extends v_2 implements l_2 {
                            StoryClickHandler() {
                                super(1);
                            }

                            public final void onClick(Object clicked) {
                                // Only CarouselClickData values are forwarded, as the original
                                // object, and only if a target was captured; anything else is
                                // dropped.
                                if ((clicked instanceof CarouselClickData ? (CarouselClickData) clicked : null) != null) {
                                    l_2 target = storyClickTarget;
                                    if (target != null) {
                                        target.invoke(clicked);
                                    }
                                }
                            }

                            @Override
                            public Object invoke(Object clicked) {
                                onClick(clicked);
                                return f60.j0_2.a;
                            }
                        }
                        storyClickHandler = new StoryClickHandler();
                        composer.w(storyClickHandler);
                    }
                    l_2 onItemClick = (l_2) storyClickHandler;
                    composer.R();
                    // Worked example of the first flag word: CarouselItem.$stable shifted into
                    // slot 1 for item, and 0x6000 (6 in slot 4) for the literal true.
                    int itemChanged = CarouselItem.$stable << 3 | 0x6000;
                    int dirty1Shr3 = dirty1 >> 3;
                    int dirty1Shl12 = dirty1 << 12;
                    int dirty1Shr12 = dirty1 >> 12;
                    int dirtyShr15 = dirty >> 15;
                    // Slots are re-packed to match this callee's order. dirty1>>3 moves cardWidth
                    // from slot 3 (0x1c00) to slot 2 (0x380). dirty<<9 moves the kicker style from
                    // slot 6 to slot 9. dirty2<<18 moves footerPadding from 0xe to 0x380000.
                    // Reordering arguments requires updating these shifts.
                    CarousalNewsItemKt.CarousalNewsItem(null, item, cardWidth, cardHeight, true, 0, 0,
                            verticalPadding, horizontalPadding, resolvedKickerTextStyle, null,
                            resolvedSecondaryTextStyle, listAltTextStyle, listTextStyle, resolvedPrimaryTextStyle, 0,
                            kickerColor, themeColor, showKicker, kickerContent, null, onItemClick, null, itemPadding,
                            resolvedHeaderPadding, false, player, videoUrl, false, null, null, null, horizontalSpacing,
                            showLightText, verticalSpacing, resolvedListPadding, resolvedFooterPadding, composer,
                            itemChanged | dirty1Shr3 & 0x380 | dirty1Shr3 & 0x1c00 | dirty1 & 0x1c00000
                            | dirty1 << 6 & 0xe000000 | dirty << 9 & 0x70000000,
                            0x30000000 | dirty1 & 0x70 | dirty1Shl12 & 0xe000 | dirty1Shl12 & 0x380000,
                            dirty1Shr12 & 0xe000 | 0x200c00,
                            dirty1Shr12 & 0x70000 | (dirtyShr15 & 0xe000 | (dirtyShr15 & 0x380 | dirty1 >> 6 & 0x1c00))
                            | dirty2 << 18 & 0x380000,
                            1917879393, 1);
                    continue;
                }
                // Closes the group opened by X(115716201) before the header is composed.
                composer.R();
                String title = carouselData.getTitle();
                String subTitle = carouselData.getSubtitle();
                Object section = carouselData.getSection();
                long headerThemeColor = c1_2.P(composer, 0);
                long headerAccentColor = ThemeColors.accentColor(composer, 0);
                // q.o_2.a(composer, 0) selects the header background: palette color 10 on true, 09
                // on false.
                long headerBackground = q.o_2.a(composer, 0)
                        ? ColorPalette.Companion.getPaletteColor10()
                        : ColorPalette.Companion.getPaletteColor09();
                composer.X(115776047);
                // This mirrors the story handler: it is rebuilt only when the sectionClick slot is
                // 2048 or nothing is stored yet.
                int sectionClickChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
                Object sectionClickHandler = composer.E();
                if (sectionClickChanged != 0 || sectionClickHandler == k_2.a.a()) {
                    final l_2 sectionClickTarget = resolvedSectionClick;
                    final class SectionClickHandler extends v_2 implements l_2 {
                        SectionClickHandler() {
                            super(1);
                        }

                        public final void onClick(Object clicked) {
                            Section clickedSection;
                            // Only Section values reach the target; other types, and a null
                            // target, do nothing.
                            if (clicked instanceof Section) {
                                clickedSection = (Section) clicked;
                            } else {
                                clickedSection = null;
                            }
                            if (clickedSection != null) {
                                l_2 target = sectionClickTarget;
                                if (target != null) {
                                    target.invoke(clickedSection);
                                }
                            }
                        }

                        @Override
                        public Object invoke(Object clicked) {
                            onClick(clicked);
                            return f60.j0_2.a;
                        }
                    }
                    sectionClickHandler = new SectionClickHandler();
                    composer.w(sectionClickHandler);
                }
                l_2 onSectionClick = (l_2) sectionClickHandler;
                composer.R();
                // In the header flags, dirty>>6 moves subTitleStyle from slot 5 into slot 3 and
                // dirty1<<6 moves cardWidth from slot 3 to slot 5. The 0x6000 part of 0x6007000
                // gives the literal true a 6 in slot 4.
                int dirtyShr6 = dirty >> 6;
                int dirty1Shl6 = dirty1 << 6;
                CarousalSectionHeaderKt.CarousalSectionHeader(null, title, subTitle, resolvedSubTitleStyle,
                        resolvedTitleStyle, cardWidth, cardHeight, 0.0F, 0.0F, headerThemeColor, null,
                        headerBackground, null, section, true, headerAccentColor, onSectionClick, verticalSpacing,
                        null, composer,
                        dirtyShr6 & 0x1c00 | dirty & 0xe000 | dirty1Shl6 & 0x70000 | dirty1Shl6 & 0x380000,
                        dirtyShr6 & 0x1c00000 | 0x6007000,
                        5505);
                // Closes the node opened by J(), after the header.
                composer.y();
                if (n_2.H()) {
                    n_2.O();
                }
                break;
            }
        } else {
            // On the skip path, N() is called and every parameter keeps the value it was passed,
            // including storyClick. Those values still feed the restart below.
            composer.N();
            resolvedModifier = modifier;
            resolvedSectionClick = sectionClick;
            resolvedTitleStyle = titleStyle;
            resolvedSubTitleStyle = subTitleStyle;
            resolvedKickerTextStyle = kickerTextStyle;
            resolvedPrimaryTextStyle = primaryTextStyle;
            resolvedHeaderPadding = headerPadding;
            resolvedListPadding = listPadding;
            resolvedFooterPadding = footerPadding;
            resolvedCardClick = cardClick;
            resolvedSecondaryTextStyle = secondaryTextStyle;
        }
        // If n() returns null, no restart is registered.
        u2_2 scope = composer.n();
        if (scope != null) {
            // These copies are final so that the local Recompose class can capture the values
            // resolved in this call.
            final androidx.compose.ui.Modifier currentModifier = resolvedModifier;
            final l_2 currentStoryClick = storyClick;
            final l_2 currentSectionClick = resolvedSectionClick;
            final TextStyle currentTitleStyle = resolvedTitleStyle;
            final TextStyle currentSubTitleStyle = resolvedSubTitleStyle;
            final TextStyle currentKickerTextStyle = resolvedKickerTextStyle;
            final float currentHorizontalSpacing = horizontalSpacing;
            final float currentKickerToImageSpacing = kickerTOImageSpacing;
            final float currentVerticalSpacing = verticalSpacing;
            final TextStyle currentPrimaryTextStyle = resolvedPrimaryTextStyle;
            final TextStyle currentSecondaryTextStyle = resolvedSecondaryTextStyle;
            final long currentKickerColor = kickerColor;
            final float currentCardWidth = cardWidth;
            final float currentCardHeight = cardHeight;
            final boolean currentShowLightText = showLightText;
            final float currentHorizontalPadding = horizontalPadding;
            final float currentVerticalPadding = verticalPadding;
            final o0_2 currentHeaderPadding = resolvedHeaderPadding;
            final o0_2 currentListPadding = resolvedListPadding;
            final o0_2 currentFooterPadding = resolvedFooterPadding;
            final l_2 currentCardClick = resolvedCardClick;
            // Re-invokes this composable on recomposition
            final class Recompose extends v_2 implements p_2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((k_2) composerArg, ((Number) changedArg).intValue());
                    return f60.j0_2.a;
                }

                public final void invoke(k_2 recomposer, int recomposeChanged) {
                    // It calls the function again with the captured resolved values, the original
                    // carouselData and the unchanged defaults mask. Bit 0 is ORed into changed so
                    // that the defaulting step keeps these values rather than rebuilding them.
                    GenericNewsCarousalKt.GenericNewsCarousal(currentModifier, carouselData, currentStoryClick,
                            currentSectionClick, currentTitleStyle, currentSubTitleStyle, currentKickerTextStyle,
                            currentHorizontalSpacing, currentKickerToImageSpacing, currentVerticalSpacing,
                            currentPrimaryTextStyle, currentSecondaryTextStyle, currentKickerColor, currentCardWidth,
                            currentCardHeight, currentShowLightText, currentHorizontalPadding, currentVerticalPadding,
                            currentHeaderPadding, currentListPadding, currentFooterPadding, currentCardClick,
                            recomposer, i2_2.a(changed | 1), i2_2.a(changed1), i2_2.a(changed2), defaults);
                }

                Recompose() {
                    super(2);
                }
            }
            scope.a(new Recompose());
        }
    }
}
