/*
 * Shows a gallery of images that the user pages through horizontally, with a close button above
 * and page dots below. imageGalleryPagerScreen records which arguments changed, skips when
 * allowed, fills in defaults, finds the page whose image link matches selectedImageLink and
 * remembers a pager state starting there. ScaffoldContent then builds a column holding the close
 * button, the pager and, for more than one image, the dots. PageContent renders one image per
 * page, and the pager and dots share the same pagerState and size. Before returning, the function
 * registers RestartScope so the runtime can call it again with the resolved arguments.
 */
package app.article.ui;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.foundation.pager.Pagers;
import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerStateKt;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.ScaffoldKt;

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

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.unit.Dp;

import ui.theme.color.ColorPalette;

import com.sylavel.api.content.model.Image;

import app.article.components.ImageGalleryItemKt;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.ranges.RangesKt;

import layout.IconTokenProvider;
import layout.Space2;

import app.pager.ScrollablePagerIndicatorKt;

public abstract class ImageGalleryPagerScreenKt {
    /**
     * changed packs three bits per parameter from bit 1 upward (modifier under mask 14, onClose
     * 112, selectedImageLink 896, images from bit 10). defaults has one bit per parameter (1, 2,
     * 4, 8) marking the ones the caller left out, and those get replacement values below.
     */
    public static final void imageGalleryPagerScreen(Modifier modifier, Function0 onClose, String selectedImageLink, List images, Composer composer, final int changed, final int defaults) {
        Modifier modifier2;
        Function0 closeAction = onClose;
        List imageList;
        int dirty = changed;
        // Opens a restart group keyed -1320707889; both the compose path and the skip path must
        // reach endRestartGroup at the end.
        Composer restartComposer = composer.startRestartGroup(-1320707889);
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            // A defaulted modifier is marked 6, and the skip mask below reads that the same as the
            // unchanged code 2.
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 14) == 0) {
            modifier2 = modifier;
            // The value is compared only when the caller sent 0 in this slot; 4 records a changed
            // value, 2 an equal one.
            dirty = changed | (restartComposer.changed(modifier2) ? 4 : 2);
        } else {
            modifier2 = modifier;
        }
        int onCloseDefault = defaults & 2;
        if (onCloseDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.changedInstance(onClose) ? 32 : 16;
        }
        int linkDefault = defaults & 4;
        if (linkDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= restartComposer.changed(selectedImageLink) ? 256 : 128;
        }
        int imagesDefault = defaults & 8;
        if (imagesDefault != 0) {
            // 1024 is the unchanged code in the images slot; a passed-in list gets no code at all.
            dirty |= 1024;
        }
        // A passed-in image list is never treated as unchanged, so only a defaulted list can skip
        if (imagesDefault != 8 || (dirty & 5851) != 1170 || !restartComposer.getSkipping()) {
            if (modifierDefault != 0) {
                // Defaults are a plain Modifier, no close action and an empty list.
                modifier2 = Modifier.Companion;
            }
            if (onCloseDefault != 0) {
                closeAction = null;
            }
            imageList = imagesDefault != 0 ? CollectionsKt.emptyList() : images;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1320707889, dirty, -1, "com.example.taldatia.article.ui.screens.ImageGalleryPagerScreen (ImageGalleryPagerScreen.kt:35)");
            }
            // Reads the spacing tokens from the composition local; s08 is passed to both the close
            // button's and the dots' modifiers.
            Space2 space2 = (Space2) restartComposer.consume(IconTokenProvider.getLocalSpace());
            final int size = imageList.size();
            // Linear search for the first entry whose link equals selectedImageLink. A null entry
            // is compared as a null link, so a null selectedImageLink matches the first null entry
            // or the first entry with a null link.
            Iterator it = imageList.iterator();
            int index = 0;
            int selectedIndex;
            while (true) {
                if (!it.hasNext()) {
                    selectedIndex = -1;
                    break;
                }
                Image image = (Image) it.next();
                if (Intrinsics.areEqual(image != null ? image.getLink() : null, selectedImageLink)) {
                    selectedIndex = index;
                    break;
                }
                index++;
            }
            // Clamps the found index into the page range. With 5 images and no match, -1 becomes
            // 0; with an empty list the range is 0..0, so the start page is still 0.
            int initialPage = RangesKt.coerceIn(selectedIndex, 0, Math.max(0, size - 1));
            // Remembers the page-count function keyed on size. A new function is built only when
            // the number of images changes; otherwise the pager state gets the same instance.
            restartComposer.startReplaceableGroup(1630648374);
            boolean sizeChanged = restartComposer.changed(size);
            Object remembered = restartComposer.rememberedValue();
            if (sizeChanged || remembered == Composer.Companion.getEmpty()) {
                final class PageCount extends Lambda implements Function0 {
                    PageCount() {
                        super(0);
                    }

                    @Override
                    public final Integer invoke() {
                        return size;
                    }
                }
                remembered = new PageCount();
                restartComposer.updateRememberedValue(remembered);
            }
            Function0 pageCount = (Function0) remembered;
            restartComposer.endReplaceableGroup();
            // The pager and the dots both read this one remembered state, so they follow the same
            // current page; initialPage seeds it.
            final PagerState pagerState = PagerStateKt.rememberPagerState(initialPage, 0.0f, pageCount, restartComposer, 0, 2);
            // Final copies let the nested classes capture the resolved arguments rather than the
            // raw parameters.
            final Function0 capturedCloseAction = closeAction;
            final Space2 space = space2;
            final List pageImages = imageList;
            final Modifier contentModifier = modifier2;
            final class ScaffoldContent extends Lambda implements Function3 {
                ScaffoldContent() {
                    super(3);
                }

                /**
                 * Builds the column inside the scaffold body; paddingValues is the only argument
                 * compared for skipping.
                 */
                public final void invoke(PaddingValues paddingValues, Composer innerComposer, int innerChanged) {
                    Intrinsics.checkNotNullParameter(paddingValues, "innerPadding");
                    int innerDirty = (innerChanged & 14) == 0 ? innerChanged | (innerComposer.changed(paddingValues) ? 4 : 2) : innerChanged;
                    // Mask 91 with value 18 means the padding slot and the following slot read
                    // unchanged and bit 0 is clear. Only then, and only if the composer allows it,
                    // is the whole body skipped.
                    if ((innerDirty & 91) == 18 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1860579746, innerDirty, -1, "com.example.taldatia.article.ui.screens.ImageGalleryPagerScreen.<anonymous> (ImageGalleryPagerScreen.kt:44)");
                    }
                    Modifier.Companion companion = Modifier.Companion;
                    // Starts from the caller's modifier and takes only the bottom value from the
                    // scaffold padding; the other three padding arguments are 0.
                    Modifier backgroundModifier = androidx.compose.foundation.b_2.d(androidx.compose.foundation.layout.q_2.m(androidx.compose.foundation.layout.t_2.f(contentModifier, 0.0f, 1, null), 0.0f, 0.0f, 0.0f, androidx.compose.foundation.layout.q_2.bottom(paddingValues), 7, null), o1.o1_2.b.a(), null, 2, null);
                    Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
                    Alignment.Companion alignment = Alignment.Companion;
                    // Children are stacked top to bottom and start-aligned by default; the button
                    // and the dots override this through columnScope.align.
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getStart(), innerComposer, 0);
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(innerComposer, 0);
                    CompositionLocalMap currentCompositionLocalMap = innerComposer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = androidx.compose.ui.c_2.e(innerComposer, backgroundModifier);
                    ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
                    Function0 constructor = uiNode.getConstructor();
                    if (!(innerComposer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    // A new layout node is created on first composition and the existing one is
                    // reused afterwards.
                    innerComposer.startReusableNode();
                    if (innerComposer.getInserting()) {
                        innerComposer.createNode(constructor);
                    } else {
                        innerComposer.useNode();
                    }
                    Composer updaterComposer = androidx.compose.runtime.e4_2.a(innerComposer);
                    androidx.compose.runtime.e4_2.c(updaterComposer, measurePolicy, uiNode.getSetMeasurePolicy());
                    androidx.compose.runtime.e4_2.c(updaterComposer, currentCompositionLocalMap, uiNode.getSetResolvedCompositionLocals());
                    Function2 setCompositeKeyHash = uiNode.getSetCompositeKeyHash();
                    // The composite key hash is written only on insertion or when it differs from
                    // the remembered one, so an unchanged hash causes no node update.
                    if (updaterComposer.getInserting() || !Intrinsics.areEqual(updaterComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                        updaterComposer.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
                        updaterComposer.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
                    }
                    androidx.compose.runtime.e4_2.c(updaterComposer, materializedModifier, uiNode.getSetModifier());
                    ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
                    // Remembers the click handler keyed on the close action, so a new handler is
                    // built only when a different action arrives.
                    innerComposer.startReplaceableGroup(1440223370);
                    boolean closeActionChanged = innerComposer.changed(capturedCloseAction);
                    Object rememberedClick = innerComposer.rememberedValue();
                    if (closeActionChanged || rememberedClick == Composer.Companion.getEmpty()) {
                        final class CloseClick extends Lambda implements Function0 {
                            CloseClick() {
                                super(0);
                            }

                            @Override
                            public Object invoke() {
                                invokeOnClose();
                                return Unit.INSTANCE;
                            }

                            /**
                             * A null close action, as with the default, makes the button do
                             * nothing.
                             */
                            public final void invokeOnClose() {
                                Function0 action = capturedCloseAction;
                                if (action != null) {
                                    action.invoke();
                                }
                            }
                        }
                        rememberedClick = new CloseClick();
                        innerComposer.updateRememberedValue(rememberedClick);
                    }
                    Function0 onCloseClick = (Function0) rememberedClick;
                    innerComposer.endReplaceableGroup();
                    // The button is aligned to the column's end, with s08 passed to its modifier,
                    // and draws the shared close content from CloseIconSingletons.
                    IconButtonKt.IconButton(onCloseClick, androidx.compose.foundation.layout.q_2.i(columnScope.align(companion, alignment.getEnd()), space.getS08()), false, null, null, CloseIconSingletons.INSTANCE.getCloseIconLambda(), innerComposer, 196608, 28);
                    final class PageContent extends Lambda implements Function4 {
                        PageContent() {
                            super(4);
                        }

                        /**
                         * Renders the image at the pager's page index. The pager's count is size,
                         * so page indexes pageImages within range, and a null entry leaves that
                         * page empty.
                         */
                        public final void renderPage(PagerScope pagerScope, int page, Composer pageComposer, int pageChanged) {
                            Intrinsics.checkNotNullParameter(pagerScope, "$this$HorizontalPager");
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(1326600199, pageChanged, -1, "com.example.taldatia.article.ui.screens.ImageGalleryPagerScreen.<anonymous>.<anonymous>.<anonymous> (ImageGalleryPagerScreen.kt:68)");
                            }
                            Image pageImage = (Image) pageImages.get(page);
                            if (pageImage != null) {
                                ImageGalleryItemKt.ImageGalleryItem(pageImage, pageComposer, 8);
                            }
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        }

                        @Override
                        public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                            renderPage((PagerScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
                            return Unit.INSTANCE;
                        }
                    }
                    // weight 1 with fill true gives the pager all the height left after the button
                    // and, when shown, the dots. The page lambda is wrapped under key 1326600199,
                    // matching its trace key.
                    Pagers.horizontalPager(pagerState, columnScope.weight(companion, 1.0f, true), 5, c1.d_2.e(1326600199, true, new PageContent(), innerComposer, 54), innerComposer, 0);
                    // The replaceable group keeps the slot layout consistent whether or not the
                    // dots are emitted.
                    innerComposer.startReplaceableGroup(1440251934);
                    // Dots appear only for two or more images; with one image or none there is
                    // nothing to page between.
                    if (size > 1) {
                        Modifier indicatorModifier = androidx.compose.foundation.layout.q_2.k(columnScope.align(companion, alignment.getCenterHorizontally()), 0.0f, space.getS08(), 1, null);
                        float fDp = d3.h_2.i(5);
                        float fDp2 = d3.h_2.i(7);
                        float fDp3 = d3.h_2.i(8);
                        ColorPalette colorPalette = ColorPalette.shared;
                        // Passes the pager state and size so the dots track the current page; the
                        // other numbers and the two palette colours are fixed values.
                        ScrollablePagerIndicatorKt.ScrollablePagerDots(indicatorModifier, pagerState, size, 5, fDp, fDp2, fDp3, colorPalette.getPaletteColor01(), colorPalette.getPaletteColor54(), false, innerComposer, 807103488, 0);
                    }
                    innerComposer.endReplaceableGroup();
                    // Closes the node opened by startReusableNode above; the two must stay paired.
                    innerComposer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    invoke((PaddingValues) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }
            }
            ScaffoldContent scaffoldContent = new ScaffoldContent();
            // Passes ScaffoldContent wrapped under key -1860579746, the same key it traces with,
            // as the content argument.
            r0.g2_2.a(null, null, null, null, null, 0, 0L, 0L, null, c1.d_2.e(-1860579746, true, scaffoldContent, restartComposer, 54), restartComposer, 805306368, 511);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On the skip path nothing is emitted, and the original list is kept for the restart
            // lambda.
            restartComposer.skipToGroupEnd();
            imageList = images;
        }
        // If endRestartGroup returns null, no restart lambda is registered.
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            final Modifier restartModifier = modifier2;
            final Function0 restartCloseAction = closeAction;
            final List restartImages = imageList;
            final class RestartScope extends Lambda implements Function2 {
                RestartScope() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartedComposer, int restartChanged) {
                    // Calls the function again with the resolved arguments and the original
                    // defaults, so defaulted parameters are replaced again. changed | 1 sets bit 0
                    // before updateChangedFlags adjusts the flags.
                    ImageGalleryPagerScreenKt.imageGalleryPagerScreen(restartModifier, restartCloseAction, selectedImageLink, restartImages, restartedComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }
            }
            scopeUpdateScope.updateScope(new RestartScope());
        }
    }
}
