/*
 * A shared function that returns null for any item, used as the content type of every story card.
 */
package app.dalreza;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoKey extends Lambda implements Function1 {
   public static final NoKey INSTANCE = new NoKey();

   public NoKey() {
      super(1);
   }

   @Override
   public final Void invoke(Object item) {
      return null;
   }
}
