/*
 * Adapts an optional no-argument action into a one-argument function that ignores its argument;
 * VideoCarouselItem remembers one as the header's click handler.
 */
package app.dalreza;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class InvokeAction extends Lambda implements Function1 {
   final Function0 $onClick;

   InvokeAction(Function0 onClick) {
      super(1);
      this.$onClick = onClick;
   }

   public final void dispatch(Object value) {
      Function0 action = this.$onClick;
      // With a null action, calls do nothing.
      if(action != null) {
         action.invoke();
      }

   }

   @Override
   public Object invoke(Object value) {
      this.dispatch(value);
      return Unit.INSTANCE;
   }
}
