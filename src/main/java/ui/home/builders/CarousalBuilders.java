/*
 * Renders the feed's carousel blocks as composable functions, one static builder per block type.
 * Each builder resolves its optional arguments from the `$default` bitmask: a set bit replaces
 * `widthFactor` with 0.95 or the callback with null. Every builder except
 * `toVideoCarousalWithHeader` then builds a content object that
 * `ContainerBuilders.defaultStoryWidthWrapper` invokes with a composer. That object reads the
 * block's data, picks tablet or phone styles where needed, and hands the result to the widget.
 * Nullable callbacks are either passed through or wrapped in small adapter objects that call them
 * only when non-null. At the end, each builder registers a restart object with `$composer.n()`
 * that calls the same builder again with the same receiver, callbacks and `$default`.
 */
package ui.home.builders;

import android.content.Context;

import androidx.compose.foundation.layout.q_2;
import androidx.compose.runtime.i2_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.u2_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.e_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.carousels.TrendingTopicsKt;
import app.carousels.UtilitiesCarousalKt;
import app.feed.blocks.FeedBlock;
import app.home.CarouselClickData;
import app.home.CarouselNews;
import app.dalreza.GenericNewsCarousalKt;
import app.dalreza.VideoCarousalWithHeaderKt;
import app.dalreza.VideoCarouselKt;

import carousel.AppColors;

import theme.ThemeColors;

import com.sylavel.commonapi.model.TrendingTopic;
import com.sylavel.commonapi.model.TrendingTopicResponseKt;
import com.sylavel.taldatia.repo.model.config.Section;
import com.sylavel.taldatia.topstories.R;

import d3.h_2;

import f60.j0_2;

import helpers.CarouselMappers;
import media.StoryMediaHelpers;

import java.util.List;

import layout.IconTokenProvider;
import layout.Space2;

import selritia.ContextExtensionsKt;

import model.CarouselData;

import androidx.compose.ui.text.TextStyle;

import q2.r0_2;

import typography.StoryTextStyles;

import t60.l_2;
import t60.p_2;
import t60.s_2;

import taste.ui.gallery.FeaturedGalleryCarousel;
import taste.ui.gallery.TrendingRecipeCarousel;

import u60.t_2;
import u60.v_2;

import w.o0_2;

/**
 * Holds only static builders and is abstract, so nothing here creates an instance of it.
 */
public abstract class CarousalBuilders {
   /**
    * In `$default`, bit 1 selects the 0.95 `widthFactor`, bit 2 nulls `onItemSelected`, bit 4
    * nulls `onSectionClick` and bit 8 nulls `onMoreClick`. For example, `$default` = 10 (8 | 2)
    * keeps the passed `widthFactor` and `onSectionClick` but sets `itemSelected` and `moreClick`
    * to null.
    */
   public static final void toCarousal(final FeedBlock.GenericCarousalNews $this$toCarousal, float widthFactor, p_2 onItemSelected, l_2 onSectionClick, l_2 onMoreClick, k_2 $composer, final int $changed, final int $default) {
      t_2.h($this$toCarousal, "<this>");
      $composer = $composer.k(1846447073);
      if (($default & 1) != 0) {
         widthFactor = 0.95F;
      }
      // Callbacks can be null either from the caller or from a default bit, so every later use
      // either checks for null or passes the value on unchanged.
      final p_2 itemSelected = ($default & 2) != 0 ? null : onItemSelected;
      final l_2 sectionClick = ($default & 4) != 0 ? null : onSectionClick;
      final l_2 moreClick = ($default & 8) != 0 ? null : onMoreClick;
      if (n_2.H()) {
         n_2.P(1846447073, $changed, -1, "com.sylavel.taldatia.topstories.ui.home.builders.ToCarousal (CarousalsBuilders.kt:45)");
      }

      // Read once per call of this builder and captured by the content object below, where it
      // decides each tablet-versus-phone choice of style, color, size and padding.
      final boolean isTablet1 = ContextExtensionsKt.isTablet($composer, 0);
      // Spacing tokens from `IconTokenProvider.getLocalSpace()`; their S00 to S16 getters supply
      // every padding and spacing value in the content object.
      final Space2 space = (Space2)$composer.p(IconTokenProvider.getLocalSpace());
      // Builds the carousel's data and styles each time it is invoked, so a change in `isTablet1`,
      // the theme colors or the context takes effect on the next invocation rather than being
      // cached here.
      final class CarousalContent extends v_2 implements p_2 {
         CarousalContent() {
            super(2);
         }

         @Override
         public Object invoke(Object o1, Object o2) {
            invoke((k_2) o1, ((Number) o2).intValue());
            return j0_2.a;
         }

         public final void invoke(k_2 composer, int changed) {
            // Skip when nothing changed since the last composition
            if ((changed & 11) == 2 && composer.l()) {
               composer.N();
            } else {
               if (n_2.H()) {
                  n_2.P(-1786968943, changed, -1, "com.sylavel.taldatia.topstories.ui.home.builders.ToCarousal.<anonymous> (CarousalsBuilders.kt:49)");
               }

               Modifier modifier = androidx.compose.foundation.layout.t_2.h(e_2.a_5, 0.0F, 1, null);
               // `isTablet1 ^ true` is simply the negation, so `toCarouselData` receives true on
               // phones and false on tablets, together with the block's carousel and the current
               // Android `Context`.
               CarouselData newsList = CarouselMappers.toCarouselData($this$toCarousal.getCarousal(), (Context)composer.p(AndroidCompositionLocals_androidKt.getLocalContext()), isTablet1 ^ true);
               // Tablet gets S16 and phone gets S04; this becomes the ninth argument to
               // `GenericNewsCarousal`.
               float sectionVpdding = isTablet1 ? space.getS16() : space.getS04();
               // On phones, `ThemeColors.primaryTextColor` is called with the composer, and that
               // call sits between this `X(-753160901)` and the matching `R()`.
               composer.X(-753160901);
               // Tablet: `headerLarge` in the carousel text color. Phone: `headerMedium` in the
               // theme's primary text color. `r0_2.c` receives the base style first and the chosen
               // color second.
               TextStyle newsHeader = isTablet1 ? StoryTextStyles.headerLarge() : StoryTextStyles.headerMedium();
               long j = isTablet1 ? AppColors.getCarouselTextColor() : ThemeColors.primaryTextColor(composer, 0);
               TextStyle newsHeaderStyle = r0_2.c(newsHeader, j, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
               composer.R();
               composer.X(-753157029);
               // The subtitle keeps `bodyMedium` on both devices; only its color follows the same
               // tablet/phone split as the header.
               TextStyle newsSubtitle = r0_2.c(StoryTextStyles.bodyMedium(), isTablet1 ? AppColors.getCarouselTextColor() : ThemeColors.primaryTextColor(composer, 0), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
               composer.R();
               // Tablet S00, phone S04; passed as the tenth argument next to `sectionVpdding`.
               float l = isTablet1 ? space.getS00() : space.getS04();
               TextStyle newsDescription;
               // The two branches open different keys (-753150709 for tablet, -753149237 for
               // phone) but close through the single `R()` after the description style is built.
               if (isTablet1) {
                  composer.X(-753150709);
                  newsDescription = StoryTextStyles.bodyMedium();
               } else {
                  composer.X(-753149237);
                  newsDescription = StoryTextStyles.bodySmall();
               }
               // Unlike the header, the description color is the theme's primary text color on
               // both devices; only the base style differs (`bodyMedium` versus `bodySmall`).
               TextStyle newsDescriptionStyle = r0_2.c(newsDescription, ThemeColors.primaryTextColor(composer, 0), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
               composer.R();
               // Title and byline always use the carousel text color. On tablet the bases are
               // `headerMedium` and `labelMedium`; on phone both fall back to `labelSmall`.
               TextStyle newsTitleStyle = r0_2.c(isTablet1 ? StoryTextStyles.headerMedium() : StoryTextStyles.labelSmall(), AppColors.getCarouselTextColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
               TextStyle newsBylineStyle = r0_2.c(isTablet1 ? StoryTextStyles.labelMedium() : StoryTextStyles.labelSmall(), AppColors.getCarouselTextColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
               composer.X(-753140855);
               // This split is the reverse of the header's: the theme byline color on tablet, the
               // fixed carousel text color on phone.
               long newsByLineColor = isTablet1 ? ThemeColors.bylineTextColor(composer, 0) : AppColors.getCarouselTextColor();
               composer.R();
               // Large items are 230 by 360 on tablet and 175 by 264 on phone, each passed through
               // `h_2.i` before reaching `GenericNewsCarousal` as the fourteenth and fifteenth
               // arguments.
               float largeItemWidth = isTablet1 ? h_2.i((float)230) : h_2.i((float)175);
               float largeItemHeight = isTablet1 ? h_2.i((float)360) : h_2.i((float)264);
               // Both values collapse to S00 on tablet and use S08 on phone, so tablet cards carry
               // no extra inner spacing from these two.
               float spacingBetweenTextContent = isTablet1 ? space.getS00() : space.getS08();
               float defaultPadding = isTablet1 ? space.getS00() : space.getS08();
               // Tablet uses S00 on every side through `q_2.a`. Phone uses `q_2.e` with S12 and
               // S08 as its first two values, zeros for the rest, and mask 12.
               o0_2 cardPadding = isTablet1 ? q_2.a(space.getS00()) : q_2.e(space.getS12(), space.getS08(), 0.0F, 0.0F, 12, null);
               // `sectionLabelPadding` gives tablet only S08 in its second position (mask 13).
               // Phone gets four explicit values: S12, S08, S12, S00. `paddingValues` gives tablet
               // S00 and S16 and phone S12.
               o0_2 sectionLabelPadding = isTablet1 ? q_2.e(0.0F, space.getS08(), 0.0F, 0.0F, 13, null) : q_2.d(space.getS12(), space.getS08(), space.getS12(), space.getS00());
               o0_2 paddingValues = isTablet1 ? q_2.b(space.getS00(), space.getS16()) : q_2.a(space.getS12());

               // Adapts the widget's one-argument click, which carries a `CarouselClickData`, to
               // the caller's two-argument `itemSelected` by splitting it into story and section.
               final class CarousalItemSelected extends v_2 implements l_2 {
                  CarousalItemSelected() {
                     super(1);
                  }

                  public final void onItemSelected(CarouselClickData it) {
                     t_2.h(it, "it");
                     // A null `itemSelected`, whether passed or defaulted through bit 2, makes
                     // taps a no-op instead of a failure.
                     if (itemSelected != null) {
                        itemSelected.invoke(it.getStory(), it.getSection());
                     }

                  }

                  @Override
                  public Object invoke(Object o) {
                     onItemSelected((CarouselClickData) o);
                     return j0_2.a;
                  }
               }

               // Reuse the cached callback unless the wrapped one changed
               composer.X(-753166958);
               // The stored listener captures `itemSelected`, so the check uses exactly that
               // value; a different callback on a later pass yields a fresh `CarousalItemSelected`
               // holding the new one.
               boolean invalid = composer.W(itemSelected);
               Object itemSelectedListener = composer.E();
               if (invalid || itemSelectedListener == k_2.a.a()) {
                  itemSelectedListener = new CarousalItemSelected();
                  composer.w(itemSelectedListener);
               }

               composer.R();
               // `sectionClick` and `moreClick` go through unwrapped and possibly null, while item
               // taps go through the stored listener. The eighth argument (corner radius) is 0
               // here and the sixteenth flag is false, whereas the health builder passes 8 and
               // true.
               GenericNewsCarousalKt.GenericNewsCarousal(modifier, newsList, (l_2)itemSelectedListener, sectionClick, newsHeaderStyle, newsSubtitle, newsDescriptionStyle, 0.0F, sectionVpdding, l, newsTitleStyle, newsBylineStyle, newsByLineColor, largeItemWidth, largeItemHeight, false, spacingBetweenTextContent, defaultPadding, paddingValues, cardPadding, sectionLabelPadding, moreClick, composer, (CarouselData.$stable << 3) | 6, 0, 0, 32896);
               if (n_2.H()) {
                  n_2.O();
               }

            }
         }
      }
      // The key -1786968943 given to `c1.d_2.e` is the same key used in the content object's own
      // `n_2.P` call. `widthFactor`, after its default is applied, goes to the wrapper as the
      // second argument.
      ContainerBuilders.defaultStoryWidthWrapper(null, widthFactor, c1.d_2.e(-1786968943, true, new CarousalContent(), $composer, 54), $composer, ($changed & 112) | 384, 1);
      if (n_2.H()) {
         n_2.O();
      }

      // A restart object is registered only when `$composer.n()` returns a non-null scope;
      // otherwise nothing is set up to call this builder again.
      u2_2 scope = $composer.n();
      if (scope != null) {
         // `widthFactor` is a reassigned parameter, so it cannot be captured by the local class.
         // This effectively final copy carries the resolved width into the restart object.
         final float width = widthFactor;
         final class CarousalRestart extends v_2 implements p_2 {
            CarousalRestart() {
               super(2);
            }

            @Override
            public Object invoke(Object o1, Object o2) {
               invoke((k_2) o1, ((Number) o2).intValue());
               return j0_2.a;
            }

            public final void invoke(k_2 composer, int changed) {
               // The restart passes the already resolved callbacks together with the unchanged
               // `$default`, so the same bits null the same callbacks again. For example, with
               // `$default` = 2, `itemSelected` is null on every rerun.
               toCarousal($this$toCarousal, width, itemSelected, sectionClick, moreClick, composer, i2_2.a($changed | 1), $default);
            }
         }
         scope.a(new CarousalRestart());
      }

   }

   /**
    * In `$default`, bit 1 selects the 0.95 width, bit 2 nulls `onSectionClick`, bit 4 nulls the
    * zero-argument `onMoreClick` and bit 8 nulls `onItemClick`.
    */
   public static final void toDttvCarousal(final FeedBlock.DTTVCarousal $this$toDttvCarousal, float widthFactor, l_2 onSectionClick, t60.a_2 onMoreClick, l_2 onItemClick, k_2 $composer, final int $changed, final int $default) {
      t_2.h($this$toDttvCarousal, "<this>");
      $composer = $composer.k(1893764589);
      if (($default & 1) != 0) {
         widthFactor = 0.95F;
      }
      final l_2 sectionClick = ($default & 2) != 0 ? null : onSectionClick;
      final t60.a_2 moreClick = ($default & 4) != 0 ? null : onMoreClick;
      final l_2 itemClick = ($default & 8) != 0 ? null : onItemClick;
      if (n_2.H()) {
         n_2.P(1893764589, $changed, -1, "com.sylavel.taldatia.topstories.ui.home.builders.ToDTTVCarousal (CarousalsBuilders.kt:119)");
      }

      // Has no tablet/phone split and no adapters. It forwards the block's news, its title and the
      // resolved callbacks, nulls included, straight to `VideoCarousel`.
      final class DttvContent extends v_2 implements p_2 {
         DttvContent() {
            super(2);
         }

         @Override
         public Object invoke(Object o1, Object o2) {
            invoke((k_2) o1, ((Number) o2).intValue());
            return j0_2.a;
         }

         public final void invoke(k_2 composer, int changed) {
            // Same skip check as the generic carousel's content object.
            if ((changed & 11) == 2 && composer.l()) {
               composer.N();
            } else {
               if (n_2.H()) {
                  n_2.P(-1002155203, changed, -1, "com.sylavel.taldatia.topstories.ui.home.builders.ToDTTVCarousal.<anonymous> (CarousalsBuilders.kt:121)");
               }

               // The fourth argument is the text of `R.string.carousal_more_item_message`,
               // resolved through `l2.h_2.a` with the current composer on each invocation.
               VideoCarouselKt.VideoCarousel(null, $this$toDttvCarousal.getNews(), $this$toDttvCarousal.getCarousalTitle(), l2.h_2.a(R.string.carousal_more_item_message, composer, 0), 0, sectionClick, moreClick, itemClick, composer, 64, 17);
               if (n_2.H()) {
                  n_2.O();
               }

            }
         }
      }
      // The key -1002155203 matches the one in `DttvContent`'s `n_2.P` call.
      ContainerBuilders.defaultStoryWidthWrapper(null, widthFactor, c1.d_2.e(-1002155203, true, new DttvContent(), $composer, 54), $composer, ($changed & 112) | 384, 1);
      if (n_2.H()) {
         n_2.O();
      }

      u2_2 scope = $composer.n();
      if (scope != null) {
         // Effectively final copy of the possibly defaulted width, captured by `DttvRestart`.
         final float width = widthFactor;
         final class DttvRestart extends v_2 implements p_2 {
            DttvRestart() {
               super(2);
            }

            @Override
            public Object invoke(Object o1, Object o2) {
               invoke((k_2) o1, ((Number) o2).intValue());
               return j0_2.a;
            }

            public final void invoke(k_2 composer, int changed) {
               // Reruns with the same receiver, width, callbacks and `$default`.
               toDttvCarousal($this$toDttvCarousal, width, sectionClick, moreClick, itemClick, composer, i2_2.a($changed | 1), $default);
            }
         }
         scope.a(new DttvRestart());
      }

   }

   /**
    * Bits 2, 4 and 8 null `onItemClick`, `onMoreClick` and `onPlayClick`. Unlike the other
    * builders, this one uses no width wrapper and no content object: `widthFactor` goes straight
    * to `VideoCarousalWithHeader` as its fifth argument.
    */
   public static final void toVideoCarousalWithHeader(final FeedBlock.VideoShortsCarousal $this$toVideoCarousalWithHeader, float widthFactor, l_2 onItemClick, l_2 onMoreClick, l_2 onPlayClick, k_2 $composer, final int $changed, final int $default) {
      t_2.h($this$toVideoCarousalWithHeader, "<this>");
      $composer = $composer.k(1735222244);
      if (($default & 1) != 0) {
         widthFactor = 0.95F;
      }
      final l_2 itemClick = ($default & 2) != 0 ? null : onItemClick;
      final l_2 moreClick = ($default & 4) != 0 ? null : onMoreClick;
      final l_2 playClick = ($default & 8) != 0 ? null : onPlayClick;
      if (n_2.H()) {
         n_2.P(1735222244, $changed, -1, "com.sylavel.taldatia.topstories.ui.home.builders.ToVideoCarousalWithHeader (CarousalsBuilders.kt:204)");
      }

      // The title and the shortened list are computed on each call of this builder, directly on
      // `$composer`.
      String carousalTitle = $this$toVideoCarousalWithHeader.getCarousalTitle();
      // Only the first five videos are shown; "more" receives the full list
      List shownNews = g60.s_2.U0((Iterable)$this$toVideoCarousalWithHeader.getNews(), 5);
      // Bridges the widget's zero-argument "more" action to the caller's one-argument `moreClick`.
      final class VideoMoreClick extends v_2 implements t60.a_2 {
         VideoMoreClick() {
            super(0);
         }

         @Override
         public Object invoke() {
            this.notifyMoreClick();
            return j0_2.a;
         }

         public final void notifyMoreClick() {
            if (moreClick != null) {
               // The mapping reads the block's news again at click time instead of using
               // `shownNews`. For example, with eight stories the carousel holds five, while
               // `moreClick` receives the mapping of all eight.
               moreClick.invoke(StoryMediaHelpers.mapNews($this$toVideoCarousalWithHeader.getNews()));
            }

         }
      }
      // A new `VideoMoreClick` is built on every call of this builder rather than being kept
      // between calls, as the listeners in the other builders are.
      VideoCarousalWithHeaderKt.VideoCarousalWithHeader(carousalTitle, shownNews, itemClick, new VideoMoreClick(), widthFactor, 0L, playClick, $composer, $changed & 896 | 64 | $changed << 9 & 57344 | $changed << 6 & 3670016, 32);
      if (n_2.H()) {
         n_2.O();
      }

      u2_2 scope = $composer.n();
      if (scope != null) {
         // Copy of the resolved width for `VideoRestart`; the parameter itself is reassigned and
         // so cannot be captured.
         final float width = widthFactor;
         final class VideoRestart extends v_2 implements p_2 {
            VideoRestart() {
               super(2);
            }

            @Override
            public Object invoke(Object o1, Object o2) {
               invoke((k_2) o1, ((Number) o2).intValue());
               return j0_2.a;
            }

            public final void invoke(k_2 composer, int changed) {
               toVideoCarousalWithHeader($this$toVideoCarousalWithHeader, width, itemClick, moreClick, playClick, composer, i2_2.a($changed | 1), $default);
            }
         }
         scope.a(new VideoRestart());
      }

   }

   /**
    * Uses the same parameter layout and `$default` bits as `toCarousal`: 1 for width, 2 for
    * `onItemSelected`, 4 for `onSectionClick` and 8 for `onMoreClick`.
    */
   public static final void toHealthContentsCarousal(final FeedBlock.HealthContentCarousal $this$toHealthContentsCarousal, float widthFactor, p_2 onItemSelected, l_2 onSectionClick, l_2 onMoreClick, k_2 $composer, final int $changed, final int $default) {
      t_2.h($this$toHealthContentsCarousal, "<this>");
      $composer = $composer.k(-471264444);
      if (($default & 1) != 0) {
         widthFactor = 0.95F;
      }
      final p_2 itemSelected = ($default & 2) != 0 ? null : onItemSelected;
      final l_2 sectionClick = ($default & 4) != 0 ? null : onSectionClick;
      final l_2 moreClick = ($default & 8) != 0 ? null : onMoreClick;
      if (n_2.H()) {
         n_2.P(-471264444, $changed, -1, "com.sylavel.taldatia.topstories.ui.home.builders.ToHealthContentsCarousal (CarousalsBuilders.kt:224)");
      }

      // The block has no carousel of its own, so one is assembled here. A new `Section` takes the
      // block's title and its route as the slug, and is paired with the block's news in a
      // `CarouselNews`.
      final Section section = new Section();
      section.setTitle($this$toHealthContentsCarousal.getCarousalTitle());
      section.setSlug($this$toHealthContentsCarousal.getRoute());
      List news = $this$toHealthContentsCarousal.getNews();
      // Built once per call of this builder, outside the content object, and captured by it; the
      // content object reuses this same instance on each invocation.
      final CarouselNews carouselNews = new CarouselNews(section, news);
      final boolean isTablet1 = ContextExtensionsKt.isTablet($composer, 0);
      final Space2 space = (Space2)$composer.p(IconTokenProvider.getLocalSpace());
      final class HealthContent extends v_2 implements p_2 {
         HealthContent() {
            super(2);
         }

         @Override
         public Object invoke(Object o1, Object o2) {
            invoke((k_2) o1, ((Number) o2).intValue());
            return j0_2.a;
         }

         public final void invoke(k_2 composer, int changed) {
            if ((changed & 11) == 2 && composer.l()) {
               composer.N();
            } else {
               if (n_2.H()) {
                  n_2.P(-2077217804, changed, -1, "com.sylavel.taldatia.topstories.ui.home.builders.ToHealthContentsCarousal.<anonymous> (CarousalsBuilders.kt:232)");
               }

               Modifier modifier = androidx.compose.foundation.layout.t_2.h(e_2.a_5, 0.0F, 1, null);
               // Converted the same way as in `toCarousal`, including `!isTablet1` as the third
               // argument, but from the assembled `carouselNews`.
               CarouselData newsList = CarouselMappers.toCarouselData(carouselNews, (Context)composer.p(AndroidCompositionLocals_androidKt.getLocalContext()), isTablet1 ^ true);
               composer.X(353601201);
               // Header, subtitle, description, title and byline styles follow exactly the same
               // tablet/phone rules as in `toCarousal`.
               TextStyle newsHeader = isTablet1 ? StoryTextStyles.headerLarge() : StoryTextStyles.headerMedium();
               long j = isTablet1 ? AppColors.getCarouselTextColor() : ThemeColors.primaryTextColor(composer, 0);
               TextStyle newsHeaderStyle = r0_2.c(newsHeader, j, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
               composer.R();
               composer.X(353605073);
               TextStyle newsSubtitle = r0_2.c(StoryTextStyles.bodyMedium(), isTablet1 ? AppColors.getCarouselTextColor() : ThemeColors.primaryTextColor(composer, 0), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
               composer.R();
               TextStyle newsDescription;
               if (isTablet1) {
                  composer.X(353609281);
                  newsDescription = StoryTextStyles.bodyMedium();
               } else {
                  composer.X(353610753);
                  newsDescription = StoryTextStyles.bodySmall();
               }
               TextStyle newsDescriptionStyle = r0_2.c(newsDescription, ThemeColors.primaryTextColor(composer, 0), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
               composer.R();
               TextStyle newsTitleStyle = r0_2.c(isTablet1 ? StoryTextStyles.headerMedium() : StoryTextStyles.labelSmall(), AppColors.getCarouselTextColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
               TextStyle newsBylineStyle = r0_2.c(isTablet1 ? StoryTextStyles.labelMedium() : StoryTextStyles.labelSmall(), AppColors.getCarouselTextColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
               // A fixed corner radius of 8, the same on tablet and phone, passed as the eighth
               // argument.
               float cardCornerRadius = h_2.i((float)8);
               composer.X(353621471);
               long newsByLineColor = isTablet1 ? ThemeColors.bylineTextColor(composer, 0) : AppColors.getCarouselTextColor();
               composer.R();
               // Both variants put S08 in the second position. The phone variant also supplies S00
               // in the fourth position, with mask 5 instead of tablet's 13.
               o0_2 cardPaddingValues = isTablet1 ? q_2.e(0.0F, space.getS08(), 0.0F, 0.0F, 13, null) : q_2.e(0.0F, space.getS08(), 0.0F, space.getS00(), 5, null);

               // Same adapter as `CarousalItemSelected`: it splits the click data into story and
               // section, and does nothing when `itemSelected` is null.
               final class HealthItemSelected extends v_2 implements l_2 {
                  HealthItemSelected() {
                     super(1);
                  }

                  public final void onItemSelected(CarouselClickData it) {
                     t_2.h(it, "it");
                     if (itemSelected != null) {
                        itemSelected.invoke(it.getStory(), it.getSection());
                     }

                  }

                  @Override
                  public Object invoke(Object o) {
                     onItemSelected((CarouselClickData) o);
                     return j0_2.a;
                  }
               }

               composer.X(353597544);
               // The check is on `itemSelected`, the only outer value `HealthItemSelected`
               // captures besides the class's own fields.
               boolean invalid = composer.W(itemSelected);
               Object itemSelectedListener = composer.E();
               if (invalid || itemSelectedListener == k_2.a.a()) {
                  itemSelectedListener = new HealthItemSelected();
                  composer.w(itemSelectedListener);
               }

               composer.R();
               // Compared with `toCarousal`, this call zeros the vertical paddings, item sizes and
               // spacings, passes null for the nineteenth and twentieth padding arguments, sets
               // the sixteenth flag to true, and uses `cardPaddingValues` as the twenty-first
               // argument.
               GenericNewsCarousalKt.GenericNewsCarousal(modifier, newsList, (l_2)itemSelectedListener, sectionClick, newsHeaderStyle, newsSubtitle, newsDescriptionStyle, cardCornerRadius, 0.0F, 0.0F, newsTitleStyle, newsBylineStyle, newsByLineColor, 0.0F, 0.0F, true, 0.0F, 0.0F, null, null, cardPaddingValues, moreClick, composer, (CarouselData.$stable << 3) | 12582918, 196608, 0, 1008384);
               if (n_2.H()) {
                  n_2.O();
               }

            }
         }
      }
      ContainerBuilders.defaultStoryWidthWrapper(null, widthFactor, c1.d_2.e(-2077217804, true, new HealthContent(), $composer, 54), $composer, ($changed & 112) | 384, 1);
      if (n_2.H()) {
         n_2.O();
      }

      u2_2 scope = $composer.n();
      if (scope != null) {
         // Effectively final copy of the resolved width for `HealthRestart`.
         final float width = widthFactor;
         final class HealthRestart extends v_2 implements p_2 {
            HealthRestart() {
               super(2);
            }

            @Override
            public Object invoke(Object o1, Object o2) {
               invoke((k_2) o1, ((Number) o2).intValue());
               return j0_2.a;
            }

            public final void invoke(k_2 composer, int changed) {
               // Reruns with the same receiver, width, callbacks and `$default`. The `Section` and
               // `CarouselNews` are then rebuilt from the block during that rerun.
               toHealthContentsCarousal($this$toHealthContentsCarousal, width, itemSelected, sectionClick, moreClick, composer, i2_2.a($changed | 1), $default);
            }
         }
         scope.a(new HealthRestart());
      }

   }

   /**
    * In `$default`, bit 1 selects the 0.95 width, bit 2 nulls `onSectionClick` and bit 4 nulls
    * `onMoreClick`; this builder takes no item callback.
    */
   public static final void toUtilityCarousal(final FeedBlock.UtilityCarousal $this$toUtilityCarousal, float widthFactor, l_2 onSectionClick, l_2 onMoreClick, k_2 $composer, final int $changed, final int $default) {
      t_2.h($this$toUtilityCarousal, "<this>");
      $composer = $composer.k(882143503);
      if (($default & 1) != 0) {
         widthFactor = 0.95F;
      }
      final l_2 sectionClick = ($default & 2) != 0 ? null : onSectionClick;
      final l_2 moreClick = ($default & 4) != 0 ? null : onMoreClick;
      if (n_2.H()) {
         n_2.P(882143503, $changed, -1, "com.sylavel.taldatia.topstories.ui.home.builders.ToUtilityCarousal (CarousalsBuilders.kt:137)");
      }

      // Forwards the block's utilities and both callbacks unchanged to `UtilitiesCarousal`. The
      // only layout choice made here is the 32 passed through `h_2.i` into `w.c_2.a.o` as the
      // third argument.
      final class UtilityContent extends v_2 implements p_2 {
         UtilityContent() {
            super(2);
         }

         @Override
         public Object invoke(Object o1, Object o2) {
            invoke((k_2) o1, ((Number) o2).intValue());
            return j0_2.a;
         }

         public final void invoke(k_2 composer, int changed) {
            // Same skip check as in the other content objects.
            if ((changed & 11) == 2 && composer.l()) {
               composer.N();
            } else {
               if (n_2.H()) {
                  n_2.P(617569887, changed, -1, "com.sylavel.taldatia.topstories.ui.home.builders.ToUtilityCarousal.<anonymous> (CarousalsBuilders.kt:139)");
               }

               UtilitiesCarousalKt.UtilitiesCarousal(androidx.compose.foundation.layout.t_2.h(e_2.a_5, 0.0F, 1, null), $this$toUtilityCarousal.getUtilities(), w.c_2.a.o(h_2.i((float)32)), sectionClick, moreClick, composer, 454, 0);
               if (n_2.H()) {
                  n_2.O();
               }

            }
         }
      }
      ContainerBuilders.defaultStoryWidthWrapper(null, widthFactor, c1.d_2.e(617569887, true, new UtilityContent(), $composer, 54), $composer, ($changed & 112) | 384, 1);
      if (n_2.H()) {
         n_2.O();
      }

      u2_2 scope = $composer.n();
      if (scope != null) {
         // Copy of the resolved width for `UtilityRestart`.
         final float width = widthFactor;
         final class UtilityRestart extends v_2 implements p_2 {
            UtilityRestart() {
               super(2);
            }

            @Override
            public Object invoke(Object o1, Object o2) {
               invoke((k_2) o1, ((Number) o2).intValue());
               return j0_2.a;
            }

            public final void invoke(k_2 composer, int changed) {
               toUtilityCarousal($this$toUtilityCarousal, width, sectionClick, moreClick, composer, i2_2.a($changed | 1), $default);
            }
         }
         scope.a(new UtilityRestart());
      }

   }

   /**
    * Uses the same `$default` bits as `toUtilityCarousal`: 1 for width, 2 for `onSectionClick` and
    * 4 for `onMoreClick`.
    */
   public static final void toTrendingTopicsCarousal(final FeedBlock.TrendingTopicsCarousal $this$toTrendingTopicsCarousal, float widthFactor, l_2 onSectionClick, l_2 onMoreClick, k_2 $composer, final int $changed, final int $default) {
      t_2.h($this$toTrendingTopicsCarousal, "<this>");
      $composer = $composer.k(-1195480703);
      if (($default & 1) != 0) {
         widthFactor = 0.95F;
      }
      final l_2 sectionClick = ($default & 2) != 0 ? null : onSectionClick;
      final l_2 moreClick = ($default & 4) != 0 ? null : onMoreClick;
      if (n_2.H()) {
         n_2.P(-1195480703, $changed, -1, "com.sylavel.taldatia.topstories.ui.home.builders.ToTrendingTopicsCarousal (CarousalsBuilders.kt:92)");
      }

      final class TrendingTopicsContent extends v_2 implements p_2 {
         TrendingTopicsContent() {
            super(2);
         }

         @Override
         public Object invoke(Object o1, Object o2) {
            invoke((k_2) o1, ((Number) o2).intValue());
            return j0_2.a;
         }

         public final void invoke(k_2 composer, int changed) {
            if ((changed & 11) == 2 && composer.l()) {
               composer.N();
            } else {
               if (n_2.H()) {
                  n_2.P(-244856111, changed, -1, "com.sylavel.taldatia.topstories.ui.home.builders.ToTrendingTopicsCarousal.<anonymous> (CarousalsBuilders.kt:94)");
               }

               // Fixed paddings with no tablet/phone split: 0 around the content, 8 for the title
               // and 8 for the topics.
               float carouselContentPadding = h_2.i((float)0);
               float titlePadding = h_2.i((float)8);
               float topicsPadding = h_2.i((float)8);
               // All four block values are read on each invocation of the content object, so a
               // changed block shows up on its next pass.
               String carousalTitle = $this$toTrendingTopicsCarousal.getTitle();
               String imagesEndpoint = $this$toTrendingTopicsCarousal.getImagesEndpoint();
               boolean lozengesEnabled = $this$toTrendingTopicsCarousal.isLozengesEnabled();
               List topics = $this$toTrendingTopicsCarousal.getTopics();

               // Opens the topic as a section built from its route and title
               final class TopicSelected extends v_2 implements l_2 {
                  TopicSelected() {
                     super(1);
                  }

                  public final void onTopicSelected(TrendingTopic topic) {
                     // With a null `sectionClick`, a tapped topic is ignored and no `Section` is
                     // built.
                     if (sectionClick != null) {
                        Section section = new Section();
                        // A null topic gives a null slug. A topic whose `getTitle()` returns null
                        // still yields a `Section` with its route as the slug and "" as the title,
                        // so `sectionClick` never receives a null title.
                        section.setSlug(topic != null ? TrendingTopicResponseKt.getRoute(topic) : null);
                        String topicTitle;
                        if (topic == null || (topicTitle = topic.getTitle()) == null) {
                           topicTitle = "";
                        }
                        section.setTitle(topicTitle);
                        sectionClick.invoke(section);
                     }

                  }

                  @Override
                  public Object invoke(Object o) {
                     onTopicSelected((TrendingTopic) o);
                     return j0_2.a;
                  }
               }

               composer.X(1159267516);
               // The listener captures only `sectionClick`, so that callback is the value checked
               // before the stored listener is reused.
               boolean invalid = composer.W(sectionClick);
               Object topicListener = composer.E();
               if (invalid || topicListener == k_2.a.a()) {
                  topicListener = new TopicSelected();
                  composer.w(topicListener);
               }

               composer.R();
               // The topic listener wraps `sectionClick`, while `moreClick` goes through unwrapped
               // and possibly null. The sixth argument is fixed at true.
               TrendingTopicsKt.TrendingTopics(carousalTitle, imagesEndpoint, lozengesEnabled, topics, (l_2)topicListener, true, moreClick, carouselContentPadding, titlePadding, topicsPadding, composer, 918753280, 0);
               if (n_2.H()) {
                  n_2.O();
               }

            }
         }
      }
      ContainerBuilders.defaultStoryWidthWrapper(null, widthFactor, c1.d_2.e(-244856111, true, new TrendingTopicsContent(), $composer, 54), $composer, ($changed & 112) | 384, 1);
      if (n_2.H()) {
         n_2.O();
      }

      u2_2 scope = $composer.n();
      if (scope != null) {
         // Copy of the resolved width for `TrendingTopicsRestart`.
         final float width = widthFactor;
         final class TrendingTopicsRestart extends v_2 implements p_2 {
            TrendingTopicsRestart() {
               super(2);
            }

            @Override
            public Object invoke(Object o1, Object o2) {
               invoke((k_2) o1, ((Number) o2).intValue());
               return j0_2.a;
            }

            public final void invoke(k_2 composer, int changed) {
               toTrendingTopicsCarousal($this$toTrendingTopicsCarousal, width, sectionClick, moreClick, composer, i2_2.a($changed | 1), $default);
            }
         }
         scope.a(new TrendingTopicsRestart());
      }

   }

   /**
    * In `$default`, bit 1 selects the 0.95 width, bit 2 nulls the zero-argument `onMoreClick`, bit
    * 4 nulls the five-argument `onSectionSelected` and bit 8 nulls `onItemClick`.
    */
   public static final void toRecipeFeaturedCarousal(final FeedBlock.RecipeFeaturedCarousal $this$toRecipeFeaturedCarousal, float widthFactor, t60.a_2 onMoreClick, s_2 onSectionSelected, l_2 onItemClick, k_2 $composer, final int $changed, final int $default) {
      t_2.h($this$toRecipeFeaturedCarousal, "<this>");
      $composer = $composer.k(-316103759);
      if (($default & 1) != 0) {
         widthFactor = 0.95F;
      }
      final t60.a_2 moreClick = ($default & 2) != 0 ? null : onMoreClick;
      final s_2 sectionSelected = ($default & 4) != 0 ? null : onSectionSelected;
      final l_2 itemClick = ($default & 8) != 0 ? null : onItemClick;
      if (n_2.H()) {
         n_2.P(-316103759, $changed, -1, "com.sylavel.taldatia.topstories.ui.home.builders.ToRecipeFeaturedCarousal (CarousalsBuilders.kt:156)");
      }

      final class RecipeFeaturedContent extends v_2 implements p_2 {
         RecipeFeaturedContent() {
            super(2);
         }

         @Override
         public Object invoke(Object o1, Object o2) {
            invoke((k_2) o1, ((Number) o2).intValue());
            return j0_2.a;
         }

         public final void invoke(k_2 composer, int changed) {
            if ((changed & 11) == 2 && composer.l()) {
               composer.N();
            } else {
               if (n_2.H()) {
                  n_2.P(1438949633, changed, -1, "com.sylavel.taldatia.topstories.ui.home.builders.ToRecipeFeaturedCarousal.<anonymous> (CarousalsBuilders.kt:158)");
               }

               // The logo is a fixed drawable resource, whatever the block's contents.
               Integer feedLogo = R.drawable.delicious_full_text_logo;
               List sections = $this$toRecipeFeaturedCarousal.getSections();

               // Forwards the gallery's five values (type, value, id, gallery title, index)
               // unchanged to `sectionSelected`, or does nothing when it is null.
               final class RecipeSectionSelected extends v_2 implements s_2 {
                  RecipeSectionSelected() {
                     super(5);
                  }

                  public final void onSectionSelected(String sectionType, String sectionValue, String id, String featureGalleryTitle, int index) {
                     t_2.h(sectionType, "sectionType");
                     t_2.h(sectionValue, "sectionValue");
                     t_2.h(id, "id");
                     t_2.h(featureGalleryTitle, "featureGalleryTitle");
                     if (sectionSelected != null) {
                        sectionSelected.k(sectionType, sectionValue, id, featureGalleryTitle, index);
                     }

                  }

                  @Override
                  public Object k(Object o, Object o1, Object o2, Object o3, Object o4) {
                     onSectionSelected((String) o, (String) o1, (String) o2, (String) o3, ((Number) o4).intValue());
                     return j0_2.a;
                  }
               }

               // Calls `moreClick` only when it is non-null, so the gallery always receives a
               // non-null zero-argument action.
               final class RecipeMoreClick extends v_2 implements t60.a_2 {
                  RecipeMoreClick() {
                     super(0);
                  }

                  @Override
                  public Object invoke() {
                     this.invokeCallback();
                     return j0_2.a;
                  }

                  public final void invokeCallback() {
                     if (moreClick != null) {
                        moreClick.invoke();
                     }

                  }
               }

               composer.X(2087198687);
               // Each of the two stored listeners sits in its own `X`/`R` pair and is checked
               // against the one callback it captures: `sectionSelected` here and `moreClick` in
               // the next pair.
               boolean invalid = composer.W(sectionSelected);
               Object sectionSelectedListener = composer.E();
               if (invalid || sectionSelectedListener == k_2.a.a()) {
                  sectionSelectedListener = new RecipeSectionSelected();
                  composer.w(sectionSelectedListener);
               }

               s_2 sectionSelection = (s_2)sectionSelectedListener;
               composer.R();
               composer.X(2087195437);
               invalid = composer.W(moreClick);
               Object moreClickListener = composer.E();
               if (invalid || moreClickListener == k_2.a.a()) {
                  moreClickListener = new RecipeMoreClick();
                  composer.w(moreClickListener);
               }

               composer.R();
               // The wrapped section and "more" listeners go to the gallery, while `itemClick` is
               // passed through unwrapped and possibly null. The sixth argument is fixed at true.
               FeaturedGalleryCarousel.Carousel(null, feedLogo, sections, sectionSelection, (t60.a_2)moreClickListener, true, itemClick, composer, 197120, 1);
               if (n_2.H()) {
                  n_2.O();
               }

            }
         }
      }
      ContainerBuilders.defaultStoryWidthWrapper(null, widthFactor, c1.d_2.e(1438949633, true, new RecipeFeaturedContent(), $composer, 54), $composer, ($changed & 112) | 384, 1);
      if (n_2.H()) {
         n_2.O();
      }

      u2_2 scope = $composer.n();
      if (scope != null) {
         // Copy of the resolved width for `RecipeFeaturedRestart`.
         final float width = widthFactor;
         final class RecipeFeaturedRestart extends v_2 implements p_2 {
            RecipeFeaturedRestart() {
               super(2);
            }

            @Override
            public Object invoke(Object o1, Object o2) {
               invoke((k_2) o1, ((Number) o2).intValue());
               return j0_2.a;
            }

            public final void invoke(k_2 composer, int changed) {
               // Reruns with the same receiver, width, callbacks and `$default`.
               toRecipeFeaturedCarousal($this$toRecipeFeaturedCarousal, width, moreClick, sectionSelected, itemClick, composer, i2_2.a($changed | 1), $default);
            }
         }
         scope.a(new RecipeFeaturedRestart());
      }

   }

   /**
    * In `$default`, bit 1 selects the 0.95 width, bit 2 nulls the zero-argument `onMoreClick`, bit
    * 4 nulls the three-argument `onItemSelected` and bit 8 nulls `onItemClick`.
    */
   public static final void toRecipeTrendingCarousal(final FeedBlock.RecipeTrendingCarousal $this$toRecipeTrendingCarousal, float widthFactor, t60.a_2 onMoreClick, t60.q_2 onItemSelected, l_2 onItemClick, k_2 $composer, final int $changed, final int $default) {
      t_2.h($this$toRecipeTrendingCarousal, "<this>");
      $composer = $composer.k(-2013079409);
      if (($default & 1) != 0) {
         widthFactor = 0.95F;
      }
      final t60.a_2 moreClick = ($default & 2) != 0 ? null : onMoreClick;
      final t60.q_2 itemSelected = ($default & 4) != 0 ? null : onItemSelected;
      final l_2 itemClick = ($default & 8) != 0 ? null : onItemClick;
      if (n_2.H()) {
         n_2.P(-2013079409, $changed, -1, "com.sylavel.taldatia.topstories.ui.home.builders.ToRecipeTrendingCarousal (CarousalsBuilders.kt:183)");
      }

      final class RecipeTrendingContent extends v_2 implements p_2 {
         RecipeTrendingContent() {
            super(2);
         }

         @Override
         public Object invoke(Object o1, Object o2) {
            invoke((k_2) o1, ((Number) o2).intValue());
            return j0_2.a;
         }

         public final void invoke(k_2 composer, int changed) {
            if ((changed & 11) == 2 && composer.l()) {
               composer.N();
            } else {
               if (n_2.H()) {
                  n_2.P(-258026017, changed, -1, "com.sylavel.taldatia.topstories.ui.home.builders.ToRecipeTrendingCarousal.<anonymous> (CarousalsBuilders.kt:185)");
               }

               List recipes = $this$toRecipeTrendingCarousal.getRecipes();

               // Forwards id, value and index to `itemSelected` unchanged, or does nothing when it
               // is null.
               final class TrendingRecipeSelected extends v_2 implements t60.q_2 {
                  TrendingRecipeSelected() {
                     super(3);
                  }

                  public final void onSectionSelected(String id, String sectionValue, int index) {
                     t_2.h(id, "id");
                     if (itemSelected != null) {
                        itemSelected.invoke(id, sectionValue, index);
                     }

                  }

                  @Override
                  public Object invoke(Object o, Object o1, Object o2) {
                     onSectionSelected((String) o, (String) o1, ((Number) o2).intValue());
                     return j0_2.a;
                  }
               }

               // Calls `moreClick` only when it is non-null, giving the carousel a non-null action
               // either way.
               final class TrendingRecipeMoreClick extends v_2 implements t60.a_2 {
                  TrendingRecipeMoreClick() {
                     super(0);
                  }

                  @Override
                  public Object invoke() {
                     this.invokeCallback();
                     return j0_2.a;
                  }

                  public final void invokeCallback() {
                     if (moreClick != null) {
                        moreClick.invoke();
                     }

                  }
               }

               composer.X(-3678583);
               // As in the featured builder, each stored listener is checked against the single
               // callback it captures: `itemSelected` first, then `moreClick`.
               boolean invalid = composer.W(itemSelected);
               Object selectionListener = composer.E();
               if (invalid || selectionListener == k_2.a.a()) {
                  selectionListener = new TrendingRecipeSelected();
                  composer.w(selectionListener);
               }

               t60.q_2 selection = (t60.q_2)selectionListener;
               composer.R();
               composer.X(-3673092);
               invalid = composer.W(moreClick);
               Object moreClickListener = composer.E();
               if (invalid || moreClickListener == k_2.a.a()) {
                  moreClickListener = new TrendingRecipeMoreClick();
                  composer.w(moreClickListener);
               }

               composer.R();
               // The first two arguments are null, and the recipes, the two listeners and the
               // unwrapped `itemClick` follow.
               TrendingRecipeCarousel.Carousel(null, null, recipes, selection, (t60.a_2)moreClickListener, itemClick, composer, 512, 3);
               if (n_2.H()) {
                  n_2.O();
               }

            }
         }
      }
      ContainerBuilders.defaultStoryWidthWrapper(null, widthFactor, c1.d_2.e(-258026017, true, new RecipeTrendingContent(), $composer, 54), $composer, ($changed & 112) | 384, 1);
      if (n_2.H()) {
         n_2.O();
      }

      u2_2 scope = $composer.n();
      if (scope != null) {
         // Copy of the resolved width for `RecipeTrendingRestart`.
         final float width = widthFactor;
         final class RecipeTrendingRestart extends v_2 implements p_2 {
            RecipeTrendingRestart() {
               super(2);
            }

            @Override
            public Object invoke(Object o1, Object o2) {
               invoke((k_2) o1, ((Number) o2).intValue());
               return j0_2.a;
            }

            public final void invoke(k_2 composer, int changed) {
               // Reruns with the same receiver, width, callbacks and `$default`, so the default
               // bits resolve the same way on each rerun.
               toRecipeTrendingCarousal($this$toRecipeTrendingCarousal, width, moreClick, itemSelected, itemClick, composer, i2_2.a($changed | 1), $default);
            }
         }
         scope.a(new RecipeTrendingRestart());
      }

   }
}
