/*
 * Lays out a horizontal lazy row with one video card per story followed by a single header tile,
 * sized and spaced by the app's dark-mode flag. VideoCarousel resolves defaulted parameters, reads
 * the space tokens and theme flag, then hands RowContent to LazyRow. RowContent adds
 * VideoCarouselCard items and then one VideoCarouselItem, sharing sizes and callbacks captured as
 * final locals. After the row, CarouselUpdate is registered with the restart scope so the composer
 * can call VideoCarousel again with the same arguments.
 */
package app.dalreza;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import ext.ModifierExt;

import java.util.List;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import layout.IconTokenProvider;
import layout.Space2;

import theme.AppThemeKt;

public abstract class VideoCarouselKt {
  public static final void VideoCarousel(
      Modifier modifier,
      List carousalNews,
      String moreItemTitle,
      String moreItemMessage,
      int spacing,
      Function1 onStoryClick,
      Function0 onItemClick,
      Function1 rowModifier,
      Composer composer,
      final int changed,
      final int defaults) {
    int spacing2;
    Function1 rowModifier2;
    // The list and both strings must be non-null; a null one throws before the restart group
    // opens.
    Intrinsics.checkNotNullParameter(carousalNews, "carousalNews");
    Intrinsics.checkNotNullParameter(moreItemTitle, "moreItemTitle");
    Intrinsics.checkNotNullParameter(moreItemMessage, "moreItemMessage");
    // The group opened here is closed by endRestartGroup below; everything drawn between them
    // belongs to this call's restartable scope.
    Composer restartComposer = composer.startRestartGroup(-608366287);
    // Each set bit of defaults marks a parameter left at its default value.
    Modifier modifier2 = (defaults & 1) != 0 ? Modifier.Companion : modifier;
    // A defaulted spacing becomes 0, and defaulted callbacks and row modifier become null.
    if ((defaults & 16) != 0) {
      spacing2 = 0;
    } else {
      spacing2 = spacing;
    }
    Function1 onStoryClick2 = (defaults & 32) != 0 ? null : onStoryClick;
    Function0 onItemClick2 = (defaults & 64) != 0 ? null : onItemClick;
    if ((defaults & 128) != 0) {
      rowModifier2 = null;
    } else {
      rowModifier2 = rowModifier;
    }

    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(-608366287, changed, -1, "com.sylavel.taldatia.topstories.ui.composables.dalreza.VideoCarousel (VideoCarousel.kt:39)");
    }
    // Space tokens come from the composition local, so the cards' S00, S04 and S08 follow whatever
    // provider is in scope.
    final Space2 dimensions = (Space2) restartComposer.consume(IconTokenProvider.getLocalSpace());
    final boolean isDark = AppThemeKt.isDarkMode(restartComposer, 0);
    // The triple holds first size, second size and the gap between items: dark mode gives 210, 376
    // and 18, and light mode gives 160, 240 and 0.
    Triple sizes = isDark ? new Triple(d3.h_2.i(210), d3.h_2.i(376), d3.h_2.i(18)) : new Triple(d3.h_2.i(160), d3.h_2.i(240), d3.h_2.i(0));
    final float firstSize = (Float) sizes.component1();
    final float secondSize = (Float) sizes.component2();
    final float itemSpacing = (Float) sizes.component3();
    // Final copies let RowContent and CarouselUpdate capture the resolved values.
    final int cardSpacing = spacing2;
    final Function1 storyClick = onStoryClick2;
    final Function0 itemClick = onItemClick2;

    final class RowContent extends Lambda implements Function1 {
      RowContent() {
        super(1);
      }

      public final void content(LazyListScope lazyRow) {
        Intrinsics.checkNotNullParameter(lazyRow, "$this$LazyRow");
        final List list = carousalNews;
        NoKey contentType = NoKey.INSTANCE;

        // Adds one item per story with no keys and a content type from ItemLookup, which with
        // NoKey is null for every index.
        lazyRow.items(list.size(), null, new ItemLookup(contentType, list), (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, new VideoCarouselCard(list, firstSize, isDark, dimensions, secondSize, cardSpacing, storyClick)));

        // Added after the story items, so the header tile always comes last in the row.
        lazyRow.item(
            null,
            null,
            (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambdaInstance(
                75282286,
                true,
                new VideoCarouselItem(
                    isDark,
                    moreItemTitle,
                    moreItemMessage,
                    firstSize,
                    secondSize,
                    itemClick)));
      }

      @Override
      public Object invoke(Object o1) {
        content((LazyListScope) o1);
        return Unit.INSTANCE;
      }
    }

    // The resolved modifier is combined with the optional row modifier, and itemSpacing goes in
    // the horizontal arrangement position.
    LazyDslKt.LazyRow(
            ModifierExt.applyOptional(modifier2, rowModifier2),
            null,
            null,
            false,
            w.c_2.a.o(itemSpacing),
            null,
            null,
            false,
            new RowContent(),
            restartComposer,
            0,
            494);

    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
    // With a null scope, no update lambda is registered.
    if (updateScope != null) {
      final Modifier modifier3 = modifier2;
      final Function1 rowModifier3 = rowModifier2;

      final class CarouselUpdate extends Lambda implements Function2 {
        CarouselUpdate() {
          super(2);
        }

        @Override
        public Object invoke(Object o1, Object o2) {
          this.invoke((Composer) o1, ((Number) o2).intValue());
          return Unit.INSTANCE;
        }

        /**
         * Re-runs VideoCarousel with the resolved arguments, changed ORed with 1 and passed
         * through updateChangedFlags, and the original defaults, which resolve to the same values
         * again.
         */
        public final void invoke(Composer nextComposer, int force) {
          VideoCarouselKt.VideoCarousel(
              modifier3,
              carousalNews,
              moreItemTitle,
              moreItemMessage,
              cardSpacing,
              storyClick,
              itemClick,
              rowModifier3,
              nextComposer,
              RecomposeScopeImplKt.updateChangedFlags(changed | 1),
              defaults);
        }
      }

      updateScope.updateScope(new CarouselUpdate());
    }
  }
}
