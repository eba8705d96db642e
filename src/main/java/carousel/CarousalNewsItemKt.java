/*
 * Resolves a default for each optional card setting, then draws one CarouselItem as a card.
 * CarousalNewsItem reads the defaults and defaults1 bitmasks and substitutes a default for each
 * set bit. It builds CarousalCardContent from the resolved values, passes that as the card
 * content, then registers a RestartBlock that reruns the whole call. defaultItemTextStyle supplies
 * the base of the default labelTextStyle, which the card uses for titles. Other defaults come from
 * resources, c1_2.a.c typography or fixed values.
 */
package carousel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.u2_2;
import androidx.compose.runtime.i2_2;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.media3.exoplayer.ExoPlayer;

import com.sylavel.commonui.R;

import f60.j0_2;

import model.CarouselItem;

import q2.r0_2;

import r0.c1_2;

import w.o0_2;

public abstract class CarousalNewsItemKt {
    /**
     * Bit n of defaults selects the default for the nth parameter, counting modifier as 0;
     * defaults1 continues from contentScale at bit 0. For example, defaults = 0x20 gives
     * titleMaxLines 3, and defaults1 = 2 gives a zero imageSubtitleCornerRadius.
     */
    public static final void CarousalNewsItem(Modifier modifier, CarouselItem data, float itemWidth, float itemHeight,
            boolean fillHeight, int titleMaxLines, int itemDescriptionLines, float imageCornerRadius, float elevation,
            TextStyle labelTextStyle, TextStyle itemSubtitleTextStyle, TextStyle labelStyle, TextStyle metaCountStyle, TextStyle metaStyle,
            TextStyle sourceStyle, int commentIconRes, long iconTint, long textBackground, boolean showSourceAsComposable,
            t60.p_2 sourceComposable, t60.p_2 placeholder, t60.l_2 onItemLongClick, t60.l_2 onItemClick,
            float innerPadding, o0_2 metaPadding, boolean shouldShowMetaRowSpace, ExoPlayer player, String videoUrl,
            boolean showVideo, Float imageAspectRatio, d3.h_2 imagePadding, e2.h_2 contentScale,
            float imageSubtitleCornerRadius, boolean shouldShowLabel, float cardItemPadding, o0_2 sourcePadding,
            o0_2 titlePadding, Composer composer, int changed, int changed1, int changed2, int changed3,
            int defaults, int defaults1) {
        // data has no default: bit 0x2 of defaults is never tested.
        u60.t_2.h(data, "data");
        k_2 $composer = k_2.of(composer).k(-320652751);
        Modifier modifier1 = (defaults & 1) != 0 ? Modifier.Companion : modifier;
        // Defaults read from the composition clear their bits in the changed flags.
        int $dirty = changed;
        float itemWidth1;
        // With bit 0x4 set, the width comes from R.dimen.carousal_width and $dirty loses 0x380;
        // each later resource default clears the next three-bit field, such as 0x1c00 for height.
        if ((defaults & 4) != 0) {
            itemWidth1 = l2.e_2.a(R.dimen.carousal_width, $composer, 0);
            $dirty &= ~0x380;
        } else {
            itemWidth1 = itemWidth;
        }
        float itemHeight1;
        if ((defaults & 8) != 0) {
            itemHeight1 = l2.e_2.a(R.dimen.carousal_height, $composer, 0);
            $dirty &= ~0x1c00;
        } else {
            itemHeight1 = itemHeight;
        }
        boolean fillHeight1 = (defaults & 0x10) != 0 ? false : fillHeight;
        int titleMaxLines1 = (defaults & 0x20) != 0 ? 3 : titleMaxLines;
        int itemDescriptionLines1 = (defaults & 0x40) != 0 ? 4 : itemDescriptionLines;
        float imageCornerRadius1 = (defaults & 0x80) != 0 ? d3.h_2.i(8) : imageCornerRadius;
        float elevation1 = (defaults & 0x100) != 0 ? d3.h_2.i(8) : elevation;
        TextStyle labelTextStyle1;
        if ((defaults & 0x200) != 0) {
            labelTextStyle1 = r0_2.c(defaultItemTextStyle($composer, 0), l2.a_2.a(R.color.onBackground, $composer, 0),
                    0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null,
                    null, 0, 0, null, 16777214, null);
            // 0x8fffffff equals ~0x70000000, the three-bit field cleared for a default
            // labelTextStyle.
            $dirty &= 0x8fffffff;
        } else {
            labelTextStyle1 = labelTextStyle;
        }
        // Defaults from itemSubtitleTextStyle onward clear fields in $dirty1 instead, starting
        // again at 0xe and stepping by three bits.
        int $dirty1 = changed1;
        TextStyle itemSubtitleTextStyle1;
        if ((defaults & 0x400) != 0) {
            itemSubtitleTextStyle1 = c1_2.a.c($composer, c1_2.b).getLabelMedium();
            $dirty1 &= ~0xe;
        } else {
            itemSubtitleTextStyle1 = itemSubtitleTextStyle;
        }
        TextStyle labelStyle1;
        if ((defaults & 0x800) != 0) {
            labelStyle1 = c1_2.a.c($composer, c1_2.b).getLabelMedium();
            $dirty1 &= ~0x70;
        } else {
            labelStyle1 = labelStyle;
        }
        TextStyle metaCountStyle1;
        if ((defaults & 0x1000) != 0) {
            metaCountStyle1 = c1_2.a.c($composer, c1_2.b).getBodySmall();
            $dirty1 &= ~0x380;
        } else {
            metaCountStyle1 = metaCountStyle;
        }
        TextStyle metaStyle1;
        if ((defaults & 0x2000) != 0) {
            metaStyle1 = c1_2.a.c($composer, c1_2.b).getBodySmall();
            $dirty1 &= ~0x1c00;
        } else {
            metaStyle1 = metaStyle;
        }
        TextStyle sourceStyle1;
        if ((defaults & 0x4000) != 0) {
            sourceStyle1 = c1_2.a.c($composer, c1_2.b).getBodySmall();
            $dirty1 &= ~0xe000;
        } else {
            sourceStyle1 = sourceStyle;
        }
        int commentIconRes1;
        if ((defaults & 0x8000) != 0) {
            commentIconRes1 = R.drawable.ic_comments;
            $dirty1 &= ~0x70000;
        } else {
            commentIconRes1 = commentIconRes;
        }
        long iconTint1;
        if ((defaults & 0x10000) != 0) {
            iconTint1 = l2.a_2.a(R.color.iconSecondary, $composer, 0);
            $dirty1 &= ~0x380000;
        } else {
            iconTint1 = iconTint;
        }
        long textBackground1;
        if ((defaults & 0x20000) != 0) {
            textBackground1 = l2.a_2.a(R.color.background, $composer, 0);
            // 0xfe3fffff equals ~0x1c00000, the next three-bit step after 0x380000.
            $dirty1 &= 0xfe3fffff;
        } else {
            textBackground1 = textBackground;
        }
        // With both defaults, the card shows a custom source slot that is null, so no source is
        // drawn unless a caller passes sourceComposable or sets this false.
        boolean showSourceAsComposable1 = (defaults & 0x40000) != 0 ? true : showSourceAsComposable;
        t60.p_2 sourceComposable1 = (defaults & 0x80000) != 0 ? null : sourceComposable;
        t60.p_2 placeholder1 = (defaults & 0x100000) != 0 ? null : placeholder;
        t60.l_2 onItemLongClick1 = (defaults & 0x200000) != 0 ? null : onItemLongClick;
        // Both click callbacks default to null, in which case ItemClick and ItemLongClick do
        // nothing.
        t60.l_2 onItemClick1 = (defaults & 0x400000) != 0 ? null : onItemClick;
        float innerPadding1 = (defaults & 0x800000) != 0 ? d3.h_2.i(16) : innerPadding;
        o0_2 metaPadding1 = (defaults & 0x1000000) != 0
                ? androidx.compose.foundation.layout.q_2.a(d3.h_2.i(16)) : metaPadding;
        boolean shouldShowMetaRowSpace1 = (defaults & 0x2000000) != 0 ? false : shouldShowMetaRowSpace;
        ExoPlayer player1 = (defaults & 0x4000000) != 0 ? null : player;
        String videoUrl1 = (defaults & 0x8000000) != 0 ? null : videoUrl;
        // showVideo defaults to true but videoUrl defaults to null, so ImageContent takes its
        // image branch unless a videoUrl is supplied.
        boolean showVideo1 = (defaults & 0x10000000) != 0 ? true : showVideo;
        Float imageAspectRatio1 = (defaults & 0x20000000) != 0 ? null : imageAspectRatio;
        d3.h_2 imagePadding1 = (defaults & 0x40000000) != 0 ? null : imagePadding;
        e2.h_2 contentScale1 = (defaults1 & 1) != 0 ? e2.h_2.a.d() : contentScale;
        float imageSubtitleCornerRadius1 = (defaults1 & 2) != 0 ? d3.h_2.i(0) : imageSubtitleCornerRadius;
        boolean shouldShowLabel1 = (defaults1 & 4) != 0 ? false : shouldShowLabel;
        float cardItemPadding1 = (defaults1 & 8) != 0 ? d3.h_2.i(0) : cardItemPadding;
        o0_2 sourcePadding1 = (defaults1 & 0x10) != 0
                ? androidx.compose.foundation.layout.q_2.a(d3.h_2.i(0)) : sourcePadding;
        o0_2 titlePadding1 = (defaults1 & 0x20) != 0
                ? androidx.compose.foundation.layout.q_2.a(d3.h_2.i(0)) : titlePadding;
        if (n_2.H()) {
            n_2.P(-320652751, $dirty, $dirty1,
                    "com.sylavel.commonui.composables.CarousalNewsItem (CarousalNewsItem.kt:113)");
        }

        // cardItemPadding1 pads outside the card through q_2.i, while innerPadding1 goes inside as
        // the text group's horizontal padding.
        Modifier modifier2 = androidx.compose.foundation.layout.q_2.i(modifier1, cardItemPadding1);
        androidx.compose.material3.CardElevation cardElevation = r0.q_2.a.c(elevation1, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, $composer,
                $dirty >> 24 & 0xe | r0.q_2.b << 18, 62);
        // The card outline uses imageCornerRadius1 (default 8), while the media inside uses
        // imageSubtitleCornerRadius1 (default 0).
        androidx.compose.foundation.shape.RoundedCornerShape cardShape = d0.g_2.c(imageCornerRadius1);
        CarousalCardContent cardContent = new CarousalCardContent(fillHeight1, itemHeight1, itemWidth1,
                textBackground1, player1, onItemClick1, data, onItemLongClick1, innerPadding1, showVideo1, videoUrl1,
                imageSubtitleCornerRadius1, imageAspectRatio1, imagePadding1, contentScale1, placeholder1,
                titlePadding1, titleMaxLines1, labelTextStyle1, sourcePadding1, showSourceAsComposable1,
                sourceComposable1, sourceStyle1, itemDescriptionLines1, itemSubtitleTextStyle1, shouldShowLabel1,
                metaPadding1, metaStyle1, metaCountStyle1, iconTint1, labelStyle1);
        // cardContent is passed to c1.d_2.e under key -1707668865, the same key
        // CarousalCardContent gives n_2.P.
        r0.s_2.a(modifier2, cardShape, null, cardElevation, null,
                c1.d_2.e(-1707668865, true, cardContent, $composer, 54), $composer, 196608, 20);
        if (n_2.H()) {
            n_2.O();
        }

        // When n() returns null, no restart block is registered.
        u2_2 scopeUpdateScope = $composer.n();
        if (scopeUpdateScope != null) {
            // Re-runs this composable with the same arguments when its scope is recomposed.
            final class RestartBlock extends u60.v_2 implements t60.p_2 {
                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return j0_2.a;
                }

                /**
                 * The resolved locals are passed back, but with the same defaults masks, so every
                 * default is read again on the rerun. changed gets its low bit set through changed
                 * | 1, and all four flag words pass through i2_2.a.
                 */
                public final void invoke(Composer nextComposer, int force) {
                    CarousalNewsItemKt.CarousalNewsItem(modifier1, data, itemWidth1, itemHeight1, fillHeight1,
                            titleMaxLines1, itemDescriptionLines1, imageCornerRadius1, elevation1, labelTextStyle1,
                            itemSubtitleTextStyle1, labelStyle1, metaCountStyle1, metaStyle1, sourceStyle1,
                            commentIconRes1, iconTint1, textBackground1, showSourceAsComposable1, sourceComposable1,
                            placeholder1, onItemLongClick1, onItemClick1, innerPadding1, metaPadding1,
                            shouldShowMetaRowSpace1, player1, videoUrl1, showVideo1, imageAspectRatio1, imagePadding1,
                            contentScale1, imageSubtitleCornerRadius1, shouldShowLabel1, cardItemPadding1,
                            sourcePadding1, titlePadding1, nextComposer, i2_2.a(changed | 1), i2_2.a(changed1),
                            i2_2.a(changed2), i2_2.a(changed3), defaults, defaults1);
                }

                RestartBlock() {
                    super(2);
                }
            }
            scopeUpdateScope.a(new RestartBlock());
        }
    }

    /**
     * Wraps style building in an X/R group: it takes getBodyLarge() from c1_2.a.c and copies it
     * through r0_2.c with u2.b0_2.e.b() as the one supplied value. The default labelTextStyle then
     * copies this result again with R.color.onBackground.
     */
    public static final TextStyle defaultItemTextStyle(k_2 composer, int i) {
        composer.X(232630071);
        if (n_2.H()) {
            n_2.P(232630071, i, -1,
                    "com.sylavel.commonui.composables.DefaultCarousalItemTextStyle (CarousalNewsItem.kt:272)");
        }
        TextStyle style = r0_2.c(c1_2.a.c(composer, c1_2.b).getBodyLarge(),
                0L, 0L, u2.b0_2.e.b(), null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                        0, 0, 0L, null, null, null, 0, 0, null, 16777211, null);
        if (n_2.H()) {
            n_2.O();
        }
        composer.R();
        return style;
    }
}
