/*
 * Zero-argument factory passed with key to b_2.c. Each invoke creates a new mutable int state
 * starting at 0, which the view treats as no saved height.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

import t60.a_2;

import u60.v_2;

final class IntStateFactory extends v_2 implements a_2 {
   public static final IntStateFactory INSTANCE = new IntStateFactory();

   IntStateFactory() {
      super(0);
   }

   @Override
   public final MutableIntState invoke() {
      return SnapshotIntStateKt.mutableIntStateOf(0);
   }
}
