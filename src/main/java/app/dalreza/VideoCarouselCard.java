/*
 * Draws the story card at a given index as the per-item content of the lazy row built in
 * VideoCarouselKt. It reads the story at that index, builds a modifier from firstSize, a
 * theme-chosen space token, secondSize and a StoryClick for that story, then passes title,
 * thumbnail link and formatted duration to CarouselComposables.VideoCard. Sizes, spacing, theme
 * flag, space tokens and the story callback are fixed at construction and shared by every card.
 */
package app.dalreza;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import cards.CarouselComposables;
import app.video.NewsStoryKt;

import com.sylavel.api.content.model.NewsStory;
import com.sylavel.api.content.model.Video;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import layout.Space2;

public final class VideoCarouselCard extends Lambda implements Function4 {
   final List $stories;
   final float firstSize;
   final boolean isDark;
   final Space2 space;
   final float secondSize;
   final int spacing;
   final Function1 storyClick;

   public VideoCarouselCard(List stories, float firstSize, boolean isDark, Space2 space, float secondSize, int spacing, Function1 storyClick) {
      super(4);
      this.$stories = stories;
      this.firstSize = firstSize;
      this.isDark = isDark;
      this.space = space;
      this.secondSize = secondSize;
      this.spacing = spacing;
      this.storyClick = storyClick;
   }

   /**
    * When the caller's flags carry no bits for itemScope or for index, the composer is asked
    * whether each changed and the matching bit is set, so the skip test below sees a known state
    * for both.
    */
   public final void drawCard(LazyItemScope itemScope, int index, Composer composer, int changed) {
      byte flag;
      if((changed & 6) == 0) {
         if(composer.changed(itemScope)) {
            flag = 4;
         } else {
            flag = 2;
         }

         changed |= flag;
      }

      if((changed & 48) == 0) {
         if(composer.changed(index)) {
            flag = 32;
         } else {
            flag = 16;
         }

         changed |= flag;
      }

      // The body is skipped only when the merged flags match this pattern and the composer allows
      // skipping.
      if((changed & 147) == 146 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-632812321, changed, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
         }

         // The index comes from the lazy row, which was given list.size() items, so it stays
         // within the list.
         final NewsStory story = (NewsStory)this.$stories.get(index);
         composer.startReplaceGroup(1024082160);
         // Dark mode uses space token S00 and light mode S04; the StoryClick captures this story,
         // so a tap reports it to storyClick.
         Modifier modifier = androidx.compose.foundation.d_2.f(androidx.compose.foundation.layout.t_2.i(androidx.compose.foundation.layout.q_2.i(androidx.compose.foundation.layout.t_2.v(Modifier.Companion, this.firstSize), this.isDark?this.space.getS00():this.space.getS04()), this.secondSize), false, null, null, new StoryClick(this.storyClick, story), 7, null);
         boolean isDark = this.isDark;
         String title = story.getTitle();
         Intrinsics.checkNotNullExpressionValue(title, "getTitle(...)");
         Video primaryVideo = story.getPrimaryVideo();
         String thumbnailLink;
         if(primaryVideo != null) {
            thumbnailLink = primaryVideo.getThumbnailLink();
         } else {
            thumbnailLink = null;
         }

         // A story without a primary video, or a video without a thumbnail link, gets an empty
         // string, so VideoCard never receives null.
         if(thumbnailLink == null) {
            thumbnailLink = "";
         } else {
            Intrinsics.checkNotNull(thumbnailLink);
         }

         // The spacing argument is the caller's integer spacing in dark mode and space token S08
         // in light mode.
         CarouselComposables.VideoCard(modifier, isDark, title, thumbnailLink, NewsStoryKt.formatVideoDuration(story), false, this.isDark?d3.h_2.i((float)this.spacing):this.space.getS08(), composer, 196608, 0);
         composer.endReplaceGroup();
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

   }

   @Override
   public Object invoke(Object itemScope, Object index, Object composer, Object changed) {
      this.drawCard((LazyItemScope)itemScope, ((Number)index).intValue(), (Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
