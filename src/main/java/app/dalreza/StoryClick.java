/*
 * Binds one story to a story-level click callback so it can serve as a no-argument click action;
 * VideoCarouselCard builds a new one for each card it draws.
 */
package app.dalreza;

import com.sylavel.api.content.model.NewsStory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class StoryClick extends Lambda implements Function0 {
   final Function1 $onClick;
   final NewsStory $story;

   StoryClick(Function1 onClick, NewsStory story) {
      super(0);
      this.$onClick = onClick;
      this.$story = story;
   }

   @Override
   public Object invoke() {
      this.click();
      return Unit.INSTANCE;
   }

   public final void click() {
      Function1 onClick = this.$onClick;
      // With no callback given, a click on the card does nothing.
      if(onClick != null) {
         onClick.invoke(this.$story);
      }

   }
}
