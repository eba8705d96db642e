/*
 * Composes the gallery section. A column, with top padding of 16 on tablets and 8 otherwise, holds
 * a header and then a lazy list of carousel cards. The header is a box around a row that holds the
 * gallery title, a tinted 105 by 35 logo and an optional subtitle. The row's modifier carries a
 * remembered lambda that calls onRecipeHeaderTitleClicked. Every card drawn by ItemContentRenderer
 * shares one MutableIntState for the selected index and one LazyListState. After composing,
 * Carousel registers a Restart lambda that calls it again with the same arguments.
 */
package taste.ui.gallery;

import androidx.compose.foundation.layout.q_2;
import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.i2_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.u2_2;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.e_2;

import common.GalleryTextKt;
import ext.ModifierExt;
import selritia.ContextExtensionsKt;

import d3.h_2;

import e2.f0_2;

import kotlin.Unit;

import g2.g_2;

import java.util.List;

import k0.s2_2;

import o1.p1_2;

import q.y_2;

import r0.c1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import t60.s_2;

import theme.AppStrings;
import theme.AppTypography;
import theme.LocalsKt;

import u60.Intrinsics;
import u60.Lambda;

import w.w0_2;
import w.y0_2;
import w.z0_2;

import androidx.compose.foundation.lazy.LazyListState;
import y.b0_2;
import androidx.compose.foundation.lazy.LazyListScope;

public abstract class FeaturedGalleryCarousel {
    /**
     * Bits of i choose defaults: 0x1 uses e_2.a_5 as the modifier, 0x8 makes onContentClick null,
     * 0x20 makes showHeader FALSE, and 0x40 leaves modifierBlock null. For example, i = 0x29
     * defaults the modifier, the click callback and the header flag, but keeps dsl. carousalData
     * and onRecipeHeaderTitleClicked have no default and are checked first.
     */
    public static final void Carousel(Modifier modifier, Integer logoResId, List carousalData, s_2 onContentClick,
            Function0 onRecipeHeaderTitleClicked, Boolean showHeader, Function1 dsl, k_2 composer, int $changed,
            int i) {
        Intrinsics.h(carousalData, "carousalData");
        Intrinsics.h(onRecipeHeaderTitleClicked, "onRecipeHeaderTitleClicked");
        k_2 activeComposer = composer.k(473390257);
        Modifier rootModifier;
        if ((i & 1) != 0) {
            rootModifier = e_2.a_5;
        } else {
            rootModifier = modifier;
        }
        Function1 modifierBlock = null;
        s_2 contentClick = (i & 8) != 0 ? null : onContentClick;
        Boolean showHeaderValue;
        if ((i & 0x20) != 0) {
            showHeaderValue = Boolean.FALSE;
        } else {
            showHeaderValue = showHeader;
        }
        if ((i & 0x40) == 0) {
            modifierBlock = dsl;
        }
        if (n_2.H()) {
            n_2.P(473390257, $changed, -1,
                    "com.sylavel.torvitec.ui.FeaturedGalleryCarouselV2 (FeaturedGalleryCarouselV2.kt:47)");
        }
        // The selected-index state comes from IntStateFactory, so it starts at 0. The same object
        // reaches every card through CarouselContent and ItemContentRenderer.
        MutableIntState selectedIndex$delegate = (MutableIntState) d1.b_2.c(new Object[0], null, null, IntStateFactory.INSTANCE,
                activeComposer, 3080, 6);
        LazyListState state = b0_2.b(0, 0, activeComposer, 0, 3);
        // Tablets get 16 of top padding and other devices get 8; the value goes through h_2.i
        // before it is used on the column.
        float topPadding = h_2.i(ContextExtensionsKt.isTablet(activeComposer, 0) ? (float) 16 : 8);
        MutableIntState selectedIndex = selectedIndex$delegate;
        Modifier columnModifier = q_2.m(rootModifier, 0.0F, topPadding, 0.0F, 0.0F, 13, null);
        w.c_2 arrangement = w.c_2.a;
        androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement = arrangement.h();
        h1.e_2.a_2 alignment = h1.e_2.a;

        // Outer column: header row followed by the carousel
        f0_2 columnPolicy = w.h_2.a(verticalArrangement, alignment.k(), activeComposer, 0);
        int columnHash = androidx.compose.runtime.h_2.a(activeComposer, 0);
        CompositionLocalMap columnLocals = activeComposer.u();
        Modifier columnMaterialized = androidx.compose.ui.c_2.e(activeComposer, columnModifier);
        g_2.a_2 node = g_2.i3;
        Function0 columnFactory = node.a();
        if (!(activeComposer.m() instanceof androidx.compose.runtime.d_2)) {
            androidx.compose.runtime.h_2.c();
        }
        activeComposer.J();
        if (activeComposer.i()) {
            activeComposer.s(columnFactory);
        } else {
            activeComposer.v();
        }
        k_2 columnUpdater = e4_2.a(activeComposer);
        e4_2.c(columnUpdater, columnPolicy, node.e());
        e4_2.c(columnUpdater, columnLocals, node.g());
        Function2 columnSetHash = node.b();
        if (columnUpdater.i() || !Intrinsics.c(columnUpdater.E(), columnHash)) {
            columnUpdater.w(columnHash);
            columnUpdater.t(columnHash, columnSetHash);
        }
        e4_2.c(columnUpdater, columnMaterialized, node.f());
        w.k_2 columnScope = w.k_2.a;
        Modifier.Companion companion = e_2.a_5;
        float spacing = 8;

        // Header box
        Modifier boxModifier = q_2.m(companion, 0.0F, h_2.i(spacing), 0.0F, 0.0F, 13, null);
        f0_2 boxPolicy = androidx.compose.foundation.layout.f_2.g(alignment.o(), false);
        int boxHash = androidx.compose.runtime.h_2.a(activeComposer, 0);
        CompositionLocalMap boxLocals = activeComposer.u();
        Modifier boxMaterialized = androidx.compose.ui.c_2.e(activeComposer, boxModifier);
        // restartModifier keeps the resolved root modifier for Restart. Because i is passed back
        // unchanged, bit 0x1 resolves it to the same default again.
        Modifier restartModifier = rootModifier;
        Function0 boxFactory = node.a();
        if (!(activeComposer.m() instanceof androidx.compose.runtime.d_2)) {
            androidx.compose.runtime.h_2.c();
        }
        activeComposer.J();
        if (activeComposer.i()) {
            activeComposer.s(boxFactory);
        } else {
            activeComposer.v();
        }
        k_2 boxUpdater = e4_2.a(activeComposer);
        e4_2.c(boxUpdater, boxPolicy, node.e());
        e4_2.c(boxUpdater, boxLocals, node.g());
        Function2 boxSetHash = node.b();
        if (boxUpdater.i() || !Intrinsics.c(boxUpdater.E(), boxHash)) {
            boxUpdater.w(boxHash);
            boxUpdater.t(boxHash, boxSetHash);
        }
        e4_2.c(boxUpdater, boxMaterialized, node.f());
        androidx.compose.foundation.layout.h_2 boxScope = androidx.compose.foundation.layout.h_2.a;

        // Remembered click handler for the header title
        activeComposer.X(64195798);
        // Reads bits 0xe000 of $changed. If they hold 0x4000, then 0x4000 ^ 0x6000 = 0x2000, which
        // is not above 16384, but $changed & 0x6000 equals 16384, so the result is 1. If they hold
        // 0, then 0x6000 = 24576 is above 16384, and the result depends on
        // activeComposer.W(onRecipeHeaderTitleClicked).
        int clickChanged = (0xe000 & $changed ^ 0x6000) > 16384 && activeComposer.W(onRecipeHeaderTitleClicked)
                || ($changed & 0x6000) == 16384 ? 1 : 0;
        Object headerClick = activeComposer.E();
        // A new HeaderClick is built and passed to activeComposer.w only when clickChanged is 1 or
        // the stored object equals k_2.a.a(). Otherwise the object from activeComposer.E() is
        // reused, so the row keeps the same lambda instance.
        if (clickChanged != 0 || headerClick == k_2.a.a()) {
            final class HeaderClick extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    click();
                    return Unit.INSTANCE;
                }

                public final void click() {
                    onRecipeHeaderTitleClicked.invoke();
                }

                HeaderClick() {
                    super(0);
                }
            }
            headerClick = new HeaderClick();
            activeComposer.w(headerClick);
        }
        Function0 onHeaderClick = (Function0) headerClick;
        activeComposer.R();

        // Header row: title, logo and optional subtitle
        Modifier rowModifier = q_2.m(androidx.compose.foundation.d_2.f(companion, false, null, null, onHeaderClick, 7, null),
                0.0F, 0.0F, 0.0F, h_2.i(spacing), 7, null);
        f0_2 rowPolicy = w0_2.b(arrangement.g(), alignment.l(), activeComposer, 0);
        int rowHash = androidx.compose.runtime.h_2.a(activeComposer, 0);
        CompositionLocalMap rowLocals = activeComposer.u();
        Modifier rowMaterialized = androidx.compose.ui.c_2.e(activeComposer, rowModifier);
        Function0 rowFactory = node.a();
        if (!(activeComposer.m() instanceof androidx.compose.runtime.d_2)) {
            androidx.compose.runtime.h_2.c();
        }
        activeComposer.J();
        if (activeComposer.i()) {
            activeComposer.s(rowFactory);
        } else {
            activeComposer.v();
        }
        k_2 rowUpdater = e4_2.a(activeComposer);
        e4_2.c(rowUpdater, rowPolicy, node.e());
        e4_2.c(rowUpdater, rowLocals, node.g());
        Function2 rowSetHash = node.b();
        if (rowUpdater.i() || !Intrinsics.c(rowUpdater.E(), rowHash)) {
            rowUpdater.w(rowHash);
            rowUpdater.t(rowHash, rowSetHash);
        }
        e4_2.c(rowUpdater, rowMaterialized, node.f());
        y0_2 rowScope = z0_2.a;
        c1_2 materialTheme = c1_2.a;
        int themeKey = c1_2.b;
        // Both the title colour and the logo tint come from c1_2.x(activeComposer, 0); the title
        // size comes from the AppTypography read through LocalsKt.getLocalTypography().
        long titleColor = c1_2.x(activeComposer, 0);
        long titleSize = ((AppTypography) activeComposer.p(LocalsKt.getLocalTypography())).getTitleFontSize();
        s2_2.c(GalleryTextKt.galleryTitle(activeComposer, 0), null, titleColor, titleSize, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, null, activeComposer, 0, 0, 262130);
        Modifier logoModifier = rowScope.c(androidx.compose.foundation.layout.t_2.s(companion, h_2.i(105), h_2.i(35)),
                alignment.i());
        // A null logoResId becomes -1 before the painter lookup, so y_2.a is still called without
        // a resource id.
        androidx.compose.ui.graphics.painter.Painter logo = l2.d_2.c(logoResId != null ? logoResId.intValue() : -1, activeComposer, 0);
        androidx.compose.ui.graphics.ColorFilter logoTint = p1_2.a_2.b(p1_2.b, c1_2.x(activeComposer, 0), 0, 2, null);
        y_2.a(logo, "Savorly logo", logoModifier, null, e2.h_2.a.c(), 0.0F, logoTint, activeComposer, 24632, 40);
        activeComposer.X(994064402);
        // The subtitle text comes from AppStrings.getGallerySubtitle. Its branch tests
        // showHeaderValue against Boolean.TRUE, and the 0x20 default sets showHeaderValue to
        // FALSE.
        if (Intrinsics.c(showHeaderValue, Boolean.TRUE)) {
            GalleryTextKt.GallerySubtitle(((AppStrings) activeComposer.p(LocalsKt.getLocalStrings())).getGallerySubtitle(),
                    null, activeComposer, 0, 2);
        }
        activeComposer.R();
        // These two y() calls come after the J() calls made for the row and the box; the column's
        // J() is followed by the y() placed after the item list.
        activeComposer.y();
        activeComposer.y();

        // Carousel of gallery items
        s_2 itemClick = contentClick;
        final class CarouselContent extends Lambda implements Function1 {
            CarouselContent() {
                super(1);
            }

            /**
             * Builds the list content with one entry for each element of carousalData. It passes a
             * null key, ItemKeyProvider for the content type, and an ItemContentRenderer wrapped
             * by c1.d_2.c under key -1091073711 as the item body. The count and the renderer read
             * the same list.
             */
            public final void content(LazyListScope $this$LazyRow) {
                Intrinsics.h($this$LazyRow, "$this$LazyRow");
                List items = carousalData;
                MutableIntState selected = selectedIndex;
                s_2 onClick = itemClick;
                $this$LazyRow.items(items.size(), null, new ItemKeyProvider(items),
                        c1.d_2.c(-1091073711, true, new ItemContentRenderer(items, selected, onClick)));
            }

            @Override
            public Object invoke(Object o) {
                content((LazyListScope) o);
                return Unit.INSTANCE;
            }
        }
        // The list modifier is companion with modifierBlock applied through
        // ModifierExt.applyOptional; modifierBlock is null when bit 0x40 of i is set.
        y.b_2.d(ModifierExt.applyOptional(companion, modifierBlock), state, null, false, arrangement.o(h_2.i(spacing)),
                null, null, false, new CarouselContent(), activeComposer, 24576, 236);
        activeComposer.y();
        if (n_2.H()) {
            n_2.O();
        }
        // When activeComposer.n() returns a scope, a Restart lambda is registered on it. Restart
        // calls Carousel with the resolved values, with $changed | 1 passed through i2_2.a, and
        // with the original mask i. The defaults are therefore resolved the same way again.
        u2_2 scope = activeComposer.n();
        if (scope != null) {
            Boolean header = showHeaderValue;
            Function1 block = modifierBlock;
            final class Restart extends Lambda implements Function2 {
                @Override
                public Object invoke(Object o, Object o2) {
                    invoke((k_2) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(k_2 restartComposer, int changed) {
                    FeaturedGalleryCarousel.Carousel(restartModifier, logoResId, carousalData, itemClick,
                            onRecipeHeaderTitleClicked, header, block, restartComposer, i2_2.a($changed | 1), i);
                }

                Restart() {
                    super(2);
                }
            }
            scope.a(new Restart());
        }
    }
}
