/*
 * Maps a lazy-list index to a content type by applying the stored function to the story at that
 * index; VideoCarouselKt pairs it with NoKey.
 */
package app.dalreza;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemLookup extends Lambda implements Function1 {
   final Function1 $contentType;
   final List $stories;

   public ItemLookup(Function1 contentType, List stories) {
      super(1);
      this.$contentType = contentType;
      this.$stories = stories;
   }

   @Override
   public Object invoke(Object index) {
      return this.invoke(((Number)index).intValue());
   }

   public final Object invoke(int index) {
      // An index outside the list makes List.get throw.
      return this.$contentType.invoke(this.$stories.get(index));
   }
}
