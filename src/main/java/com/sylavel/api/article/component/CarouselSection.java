/*
 * Draws a carousel section header and a generic news carousel with androidx.compose, through
 * public static wrappers that call private bodies. The carousel body turns a section id, a title
 * and a story list into CarouselData through CarouselMapper. It then emits one CarousalNewsItem
 * per mapped item inside a row node, followed by a SeeAllItem built from the data's title,
 * subtitle and target. Item and section taps reach the caller's callbacks through cached
 * forwarding handlers, and row visibility reaches ArticleActions. Each body ends by handing its
 * scope a class that calls the public wrapper again with the captured arguments.
 */
package com.sylavel.api.article.component;

import android.content.Context;

import androidx.compose.foundation.layout.t_2;
import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.u2_2;

import com.sylavel.api.article.R;
import com.sylavel.api.config.model.Section;

import java.util.List;

import w.w0_2;

import news.article.ArticleActions;
import carousel.AppColors;
import carousel.CarousalNewsItemKt;
import carousel.SectionHeaderKt;
import carousel.SeeAllItemKt;
import carouseldata.CarouselData;
import carouseldata.CarouselItem;
import carouselmodel.CarouselStory;
import carouselmodel.SectionCarousel;
import mapper.CarouselMapper;
import palette.ColorTokens;
import theme.StoryTextStyles;
import uiutil.VideoPlayerHelper;
import uiutil.VisibilityTracking;

public abstract class CarouselSection {
    /**
     * Public entry for the header. It only forwards to CarousalHeader, and the recompose class
     * below also comes back through this method.
     */
    public static final void showCarousalHeader(String title, androidx.compose.runtime.k_2 composer, int changed) {
        CarousalHeader(title, composer, changed);
    }

    private static final void CarousalHeader(final String title, androidx.compose.runtime.k_2 parentComposer, final int changed) {
        int dirty;
        androidx.compose.runtime.k_2 composer = parentComposer.k(-221793897);
        // When the 14 bits of changed are clear, dirty takes 4 or 2 from composer.W(title) and
        // then ORs in changed; otherwise changed is used as is. Example: changed 0 with W
        // returning true gives dirty 4.
        if ((changed & 14) == 0) {
            if (composer.W(title)) {
                dirty = 4;
            } else {
                dirty = 2;
            }
            dirty |= changed;
        } else {
            dirty = changed;
        }
        // Drawing is skipped only when dirty & 11 equals 2 and composer.l() is true, and then only
        // N runs. Example: dirty 2 gives 2 & 11 = 2, so l() decides; dirty 4 gives 0, so the
        // header is drawn.
        if ((dirty & 11) == 2 && composer.l()) {
            composer.N();
        } else {
            // P and the closing O run only while n_2.H() is true. P uses the same key that was
            // passed to k.
            if (androidx.compose.runtime.n_2.H()) {
                androidx.compose.runtime.n_2.P(-221793897, dirty, -1, "com.sylavel.api.article.component.CarousalHeader (RowGenericNewsCarousal.kt:105)");
            }
            // The modifier chain receives NoOpClick.INSTANCE as its action, so a tap routed there
            // runs the empty onClick. Besides the value 14, 4 is the only non-zero spacing value,
            // and t_2.h is applied last.
            androidx.compose.ui.e_2 modifier = t_2.h(androidx.compose.foundation.layout.q_2.m(androidx.compose.foundation.d_2.f(androidx.compose.ui.e_2.a_5,
                    false, null, null, NoOpClick.INSTANCE, 7, null), d3.h_2.i(4), 0.0F, 0.0F, 0.0F, 14, null), 0.0F, 1, null);
            int icon = R.drawable.ic_chevron_right;
            // The title style comes from q2.r0_2.c, given the heading style and
            // ColorTokens.textColor; every other argument is zero or null. The icon tint below
            // reads the same color token.
            q2.r0_2 titleStyle = q2.r0_2.c(StoryTextStyles.headingStyle(), ColorTokens.textColor(composer, 0), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
            long iconTint = ColorTokens.textColor(composer, 0);
            float iconSize = d3.h_2.i(16);
            // The flag word shifts dirty three bits left, keeps only the 0x70 bits, then ORs in
            // 0x6000. Example: dirty 4 gives 0x20, so the word is 0x6020.
            SectionHeaderKt.SectionHeader(modifier, title, icon, titleStyle, iconSize, iconTint, false, composer, dirty << 3 & 0x70 | 0x6000, 64);
            if (androidx.compose.runtime.n_2.H()) {
                androidx.compose.runtime.n_2.O();
            }
        }
        // composer.n() may return null, and the recompose class is handed to scope.a only when it
        // is not.
        u2_2 scope = composer.n();
        if (scope != null) {
            final class HeaderRecompose extends u60.v_2 implements t60.p_2 {
                HeaderRecompose() {
                    super(2);
                }

                /**
                 * super(2) matches the two arguments here. The boxed int is unwrapped and
                 * f60.j0_2.a is returned.
                 */
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((androidx.compose.runtime.k_2) composerArg, ((Number) changedArg).intValue());
                    return f60.j0_2.a;
                }

                public final void invoke(androidx.compose.runtime.k_2 recomposer, int ignored) {
                    // Re-enters through the public wrapper with the captured title and with
                    // changed | 1 passed through i2_2.a. The int given to this invoke is ignored.
                    CarouselSection.showCarousalHeader(title, recomposer, androidx.compose.runtime.i2_2.a(changed | 1));
                }
            }
            scope.a(new HeaderRecompose());
        }
    }

    /**
     * Public entry for the carousel. Bits 16 and 32 of defaults choose whether onItemClick and
     * onSectionClick are replaced by null.
     */
    public static final void showGenericNewsCarousal(List list, String sectionId, String sectionTitle, Context context, t60.l_2 onItemClick, t60.l_2 onSectionClick, ArticleActions articleActions, androidx.compose.runtime.k_2 composer, int changed, int defaults) {
        GenericNewsCarousal(list, sectionId, sectionTitle, context, onItemClick, onSectionClick, articleActions, composer, changed, defaults);
    }

    private static final void GenericNewsCarousal(final List list, final String sectionId, final String sectionTitle, final Context context, t60.l_2 onItemClick, t60.l_2 onSectionClick, final ArticleActions articleActions, androidx.compose.runtime.k_2 parentComposer, final int changed, final int defaults) {
        androidx.compose.runtime.k_2 composer = parentComposer.k(235500003);
        final t60.l_2 itemClickHandler;
        // Example: defaults 16 sets itemClickHandler to null, so ItemClick still runs but forwards
        // nothing. Defaults 48 does the same to both handlers.
        if ((defaults & 16) != 0) {
            itemClickHandler = null;
        } else {
            itemClickHandler = onItemClick;
        }
        final t60.l_2 sectionClickHandler;
        if ((defaults & 32) != 0) {
            sectionClickHandler = null;
        } else {
            sectionClickHandler = onSectionClick;
        }
        if (androidx.compose.runtime.n_2.H()) {
            androidx.compose.runtime.n_2.P(235500003, changed, -1, "com.sylavel.api.article.component.GenericNewsCarousal (RowGenericNewsCarousal.kt:128)");
        }
        // A Section is built from sectionId and given sectionTitle, then wrapped with list in a
        // SectionCarousel. The mapper also receives context and false.
        Section section = new Section(sectionId);
        section.title = sectionTitle;
        CarouselData data = CarouselMapper.toCarouselData(new SectionCarousel(section, list), context, false);
        final class RowVisibilityChange extends u60.v_2 implements t60.l_2 {
            RowVisibilityChange() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                invoke(((Boolean) value).booleanValue());
                return f60.j0_2.a;
            }

            /**
             * Forwards the visibility flag to articleActions.onVisibilityChanged, and does nothing
             * when articleActions is null.
             */
            public final void invoke(boolean visible) {
                ArticleActions actions = articleActions;
                if (actions != null) {
                    actions.onVisibilityChanged(visible);
                }
            }
        }
        // VisibilityTracking.onVisibleChange attaches RowVisibilityChange to a modifier built with
        // w.j0_2.Max. q.r0_2.b then wraps that result with q.r0_2.c(0, composer, 0, 1).
        androidx.compose.ui.e_2 rowModifier = q.r0_2.b(VisibilityTracking.onVisibleChange(androidx.compose.foundation.layout.k_2.a(androidx.compose.ui.e_2.a_5,
                w.j0_2.Max), new RowVisibilityChange()), q.r0_2.c(0, composer, 0, 1), false, null, false, 14, null);
        // Row policy from w0_2.b, with a spacing argument of 18 and h1.e_2.a.l().
        e2.f0_2 rowPolicy = w0_2.b(w.c_2.a.o(d3.h_2.i(18)), h1.e_2.a.l(), composer, 6);
        int compositeKeyHash = androidx.compose.runtime.h_2.a(composer, 0);
        androidx.compose.runtime.x_2 localMap = composer.u();
        androidx.compose.ui.e_2 materializedModifier = androidx.compose.ui.c_2.e(composer, rowModifier);
        g2.g_2.a_2 nodeFactory = g2.g_2.i3;
        t60.a_2 constructor = nodeFactory.a();
        // If composer.m() is not a d_2, h_2.c() is called first. The J below is matched by the
        // composer.y() after SeeAllItem, so the items and the see-all card sit between the two
        // calls.
        if (!(composer.m() instanceof androidx.compose.runtime.d_2)) {
            androidx.compose.runtime.h_2.c();
        }
        composer.J();
        // composer.i() picks between s(constructor), which receives the node factory's
        // constructor, and v().
        if (composer.i()) {
            composer.s(constructor);
        } else {
            composer.v();
        }
        // The policy, local map, composite key hash and materialized modifier are written through
        // the updater in this order, each with the factory's matching setter.
        androidx.compose.runtime.k_2 updater = e4_2.a(composer);
        e4_2.c(updater, rowPolicy, nodeFactory.e());
        e4_2.c(updater, localMap, nodeFactory.g());
        t60.p_2 setCompositeKeyHash = nodeFactory.b();
        // The hash is written only when updater.i() is true, or when u60.t_2.c returns false for
        // the stored E() value and compositeKeyHash.
        if (updater.i() || !u60.t_2.c(updater.E(), compositeKeyHash)) {
            updater.w(compositeKeyHash);
            updater.t(compositeKeyHash, setCompositeKeyHash);
        }
        e4_2.c(updater, materializedModifier, nodeFactory.f());
        w.z0_2 rowScope = w.z0_2.a;
        // X(1479942153) is matched by the R() right after the loop.
        composer.X(1479942153);
        // Emits one CarousalNewsItem per mapped item, in the order getItems returns them. An empty
        // item list still emits the see-all card below.
        for (Object element : (Iterable) data.getItems()) {
            CarouselItem carouselItem = (CarouselItem) element;
            // The surface color is read per item from r0.c1_2.a.a(composer, r0.c1_2.b).P().
            long surfaceColor = r0.c1_2.a.a(composer, r0.c1_2.b).P();
            q2.r0_2 titleStyle = q2.r0_2.c(StoryTextStyles.storyTitleStyle(), ColorTokens.textColor(composer, 0), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
            q2.r0_2 metaStyle = q2.r0_2.c(StoryTextStyles.metaStyle(), AppColors.primaryText(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
            q2.r0_2 secondMetaStyle = q2.r0_2.c(StoryTextStyles.metaStyle(), AppColors.primaryText(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
            long textColor = AppColors.primaryText();
            float zero = 0;
            float firstSpacing = d3.h_2.i(zero);
            float secondSpacing = d3.h_2.i(zero);
            // The width of 230 matches the see-all card below; the other spacing values here are
            // zero.
            float itemWidth = d3.h_2.i(230);
            float itemSpacing = d3.h_2.i(zero);
            String tag = carouselItem.getTag();
            // hasTag is false for a null tag; for a non-null tag it is the negation of
            // m90.o_2.h0(tag).
            boolean hasTag = !(tag == null || m90.o_2.h0(tag));
            q2.r0_2 captionStyle = q2.r0_2.c(StoryTextStyles.captionStyle(), AppColors.primaryText(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
            w.o0_2 contentPadding = androidx.compose.foundation.layout.q_2.b(d3.h_2.i(zero), d3.h_2.i(16));
            float contentSpacing = d3.h_2.i(8);
            // VideoPlayerHelper.getPlayer(context) is called once per item, and each item receives
            // that player with its own mediaUrl.
            androidx.media3.exoplayer.f_2 player = VideoPlayerHelper.getPlayer(context);
            String mediaUrl = carouselItem.getMediaUrl();
            q2.r0_2 secondCaptionStyle = q2.r0_2.c(StoryTextStyles.captionStyle(), AppColors.primaryText(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
            // X(767668168) and the R() after the cast bracket the cached item handler.
            composer.X(767668168);
            // The remembered click handler is rebuilt only when the item callback changed.
            boolean itemClickChanged = (0xe000 & changed ^ 0x6000) > 16384 && composer.W(itemClickHandler) || (changed & 0x6000) == 16384;
            // itemClickChanged is true when (changed & 0xe000) ^ 0x6000 exceeds 16384 and
            // W(itemClickHandler) is true, or when changed & 0x6000 equals 16384. Example: changed
            // 0x4000 gives 16384, so the handler is rebuilt. Changed 0x2000 gives 0x4000 = 16384,
            // which is not above, and 0x2000 is not 16384, so the cache is kept.
            Object itemClickCache = composer.E();
            // A new ItemClick is built and stored through composer.w when the flag is set or when
            // the cached E() value equals k_2.a.a(). Otherwise the stored instance is reused.
            if (itemClickChanged || itemClickCache == androidx.compose.runtime.k_2.a.a()) {
                final class ItemClick extends u60.v_2 implements t60.l_2 {
                    ItemClick() {
                        super(1);
                    }

                    /**
                     * Forwards value unchanged, but only when it is a CarouselStory and
                     * itemClickHandler is not null. Any other value is dropped.
                     */
                    public final void onClick(Object value) {
                        if ((value instanceof CarouselStory ? (CarouselStory) value : null) != null) {
                            t60.l_2 handler = itemClickHandler;
                            if (handler != null) {
                                handler.invoke(value);
                            }
                        }
                    }

                    @Override
                    public Object invoke(Object value) {
                        onClick(value);
                        return f60.j0_2.a;
                    }
                }
                itemClickCache = new ItemClick();
                composer.w(itemClickCache);
            }
            t60.l_2 itemClick = (t60.l_2) itemClickCache;
            composer.R();
            // Arguments are passed by position; itemClick, player and mediaUrl are the per-item
            // values computed above.
            CarousalNewsItemKt.CarousalNewsItem(null, carouselItem, itemWidth, 0.0F, true, Integer.MAX_VALUE, 0, secondSpacing, firstSpacing, titleStyle, null, secondCaptionStyle, secondMetaStyle, metaStyle, captionStyle, 0,
                    textColor, surfaceColor, hasTag, null, null, itemClick, null, itemSpacing, contentPadding, false, player, mediaUrl, false, null, null, null, contentSpacing, true,
                    0.0F, null, null, composer, CarouselItem.$stable << 3 | 0x6c36180, 0, 2124800, 3456, 1918403657, 57);
        }
        composer.R();
        // The see-all content comes from the mapped CarouselData title, subtitle and target, not
        // directly from sectionTitle.
        String seeAllTitle = data.getTitle();
        String seeAllSubtitle = data.getSubtitle();
        q2.r0_2 subtitleStyle = q2.r0_2.c(StoryTextStyles.subheadingStyle(), AppColors.primaryText(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
        q2.r0_2 headingStyle = q2.r0_2.c(StoryTextStyles.headingStyle(), AppColors.primaryText(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
        Object seeAllTarget = data.getTarget();
        float seeAllZero = 0;
        float seeAllFirstSpacing = d3.h_2.i(seeAllZero);
        float seeAllSecondSpacing = d3.h_2.i(seeAllZero);
        // Same 230 width as each news item.
        float seeAllWidth = d3.h_2.i(230);
        long seeAllSurfaceColor = r0.c1_2.a.a(composer, r0.c1_2.b).P();
        long accentColor = ColorTokens.accentColor(composer, 0);
        composer.X(1480001041);
        // The remembered click handler is rebuilt only when the section callback changed.
        boolean sectionClickChanged = !(((0x70000 & changed ^ 0x30000) <= 131072 || !composer.W(sectionClickHandler)) && (changed & 0x30000) != 131072);
        // sectionClickChanged comes down to two cases. It is true when (changed & 0x70000) ^
        // 0x30000 is above 131072 and W(sectionClickHandler) is true, or when changed & 0x30000
        // equals 131072. Example: changed 0x20000 rebuilds the handler. Changed 0x10000 gives
        // 0x20000 = 131072, which is not above, so the cache is kept.
        Object sectionClickCache = composer.E();
        if (sectionClickChanged || sectionClickCache == androidx.compose.runtime.k_2.a.a()) {
            final class SectionClick extends u60.v_2 implements t60.l_2 {
                SectionClick() {
                    super(1);
                }

                /**
                 * Forwards only Section values, and only when sectionClickHandler is not null.
                 */
                public final void onClick(Object value) {
                    Section clickedSection;
                    if (value instanceof Section) {
                        clickedSection = (Section) value;
                    } else {
                        clickedSection = null;
                    }
                    if (clickedSection != null) {
                        t60.l_2 handler = sectionClickHandler;
                        if (handler != null) {
                            handler.invoke(clickedSection);
                        }
                    }
                }

                @Override
                public Object invoke(Object value) {
                    onClick(value);
                    return f60.j0_2.a;
                }
            }
            sectionClickCache = new SectionClick();
            composer.w(sectionClickCache);
        }
        t60.l_2 sectionClick = (t60.l_2) sectionClickCache;
        composer.R();
        // SeeAllItem receives both seeAllTarget and sectionClick. SectionClick passes a value on
        // to the section handler only when that value is a Section.
        SeeAllItemKt.SeeAllItem(null, seeAllTitle, seeAllSubtitle, headingStyle, subtitleStyle, seeAllWidth, 0.0F, seeAllSecondSpacing, seeAllFirstSpacing, seeAllSurfaceColor, null, 0L, null, seeAllTarget, false, accentColor, sectionClick, 0.0F, null, composer,
                113442816, 4096, 416833);
        // Closes the node opened before the loop; the trace end and the scope lookup come after
        // it.
        composer.y();
        if (androidx.compose.runtime.n_2.H()) {
            androidx.compose.runtime.n_2.O();
        }
        u2_2 scope = composer.n();
        if (scope != null) {
            final class CarouselRecompose extends u60.v_2 implements t60.p_2 {
                CarouselRecompose() {
                    super(2);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((androidx.compose.runtime.k_2) composerArg, ((Number) changedArg).intValue());
                    return f60.j0_2.a;
                }

                public final void invoke(androidx.compose.runtime.k_2 recomposer, int ignored) {
                    // Re-entry passes the already resolved handlers together with the same
                    // defaults. Bits 16 and 32 therefore null the same handlers again, exactly as
                    // on the first call.
                    CarouselSection.showGenericNewsCarousal(list, sectionId, sectionTitle, context, itemClickHandler, sectionClickHandler, articleActions, recomposer, androidx.compose.runtime.i2_2.a(changed | 1), defaults);
                }
            }
            scope.a(new CarouselRecompose());
        }
    }

    /**
     * Click handler that does nothing.
     */
    static final class NoOpClick extends u60.v_2 implements t60.a_2 {
        /**
         * One shared instance, which the header modifier receives as its action.
         */
        public static final NoOpClick INSTANCE = new NoOpClick();

        public final void onClick() {}

        @Override
        public Object invoke() {
            onClick();
            return f60.j0_2.a;
        }

        /**
         * super(0) matches an invoke that takes no arguments.
         */
        NoOpClick() {
            super(0);
        }
    }
}
