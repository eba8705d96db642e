/*
 * Hosts an Android view inside Compose and steadies its height. An int state tied to key keeps the
 * last positive height the view reported, and a remembered flag records whether the view has
 * reported one in this composition. While the saved height is positive and the flag is false, the
 * view is pinned to that height; otherwise the wrapping modifier is used. A remembered layout
 * callback writes each positive height and sets the flag, which moves the view onto the wrapping
 * modifier. The rest is the Compose calling convention: change bits for skipping, and a restart
 * lambda.
 */
package app.ui.compose;

import androidx.compose.foundation.layout.t_2;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesSize;
import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.c_2;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import d1.b_2;

import d3.d_2;
import d3.r_2;


import f60.j0_2;

import t60.l_2;
import t60.p_2;

import u60.v_2;

public final class AdaptiveStableAndroidViewKt {
   public static final void AdaptiveStableAndroidView(final String key, Modifier modifier, final kotlin.jvm.functions.Function1 factory, final kotlin.jvm.functions.Function1 update, Composer $composer, final int $changed, final int $default) {
      int $dirty = $changed;
      $composer = $composer.startRestartGroup(1462690184);
      // Compose change tracking: one bit group per parameter
      if (($default & 1) != 0) {
         // The key uses bits 1–3 (mask 14). Here changed(key) sets 4 when the key differs and 2
         // when it matches; a defaulted key sets 6.
         $dirty = $changed | 6;
      } else if (($changed & 14) == 0) {
         $dirty = ($composer.changed(key) ? 4 : 2) | $changed;
      }

      int modifierDefault = $default & 2;
      if (modifierDefault != 0) {
         $dirty |= 48;
      } else if (($changed & 112) == 0) {
         $dirty |= $composer.changed(modifier) ? 32 : 16;
      }

      if (($default & 4) != 0) {
         $dirty |= 384;
      } else if (($changed & 896) == 0) {
         $dirty |= $composer.changedInstance(factory) ? 256 : 128;
      }

      if (($default & 8) != 0) {
         $dirty |= 3072;
      } else if (($changed & 7168) == 0) {
         $dirty |= $composer.changedInstance(update) ? 2048 : 1024;
      }

      // 1170 is 2+16+128+1024, the unchanged marks set above for key, modifier, factory and
      // update, so the call skips only when all four match. The mask 5851 includes bit 0, so a
      // call with bit 0 set never skips.
      if (($dirty & 5851) == 1170 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         if (modifierDefault != 0) {
            modifier = Modifier.Companion;
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1462690184, $dirty, -1, "com.sylavel.designsystem.core.components.androidview.AdaptiveStableAndroidView (AdaptiveStableAndroidView.kt:25)");
         }

         Density density = (Density) $composer.consume(CompositionLocalsKt.getLocalDensity());
         // Last measured height, kept per key across recreation
         final MutableIntState measuredHeight = (MutableIntState) b_2.c(new Object[]{key}, null, null, IntStateFactory.INSTANCE, $composer, 3080, 6);
         $composer.startReplaceGroup(922379173);
         Object rememberedLayoutState = $composer.rememberedValue();
         Composer.Companion composerCompanion = Composer.Companion;
         // The first composition finds Empty, so the false flag is created once and then reused.
         // Unlike the height, this flag is not keyed by key.
         if (rememberedLayoutState == composerCompanion.getEmpty()) {
            rememberedLayoutState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            $composer.updateRememberedValue(rememberedLayoutState);
         }

         final MutableState isLayoutComplete = (MutableState) rememberedLayoutState;
         $composer.endReplaceGroup();
         // Hold the saved height until the view has been measured, then wrap its content
         Modifier sizedModifier = t_2.h(modifier, 0.0F, 1, null).then(readIntState(measuredHeight) <= 0 || readBooleanState(isLayoutComplete) ? t_2.z(Modifier.Companion, null, false, 3, null) : t_2.i(Modifier.Companion, d_2.F(density, readIntState(measuredHeight))));
         $composer.startReplaceGroup(922392837);
         // The callback captures measuredHeight, so it is rebuilt when a different state object
         // arrives (for example after key changes). Otherwise it is created only once.
         boolean heightChanged = $composer.changed(measuredHeight);
         Object rememberedCallback = $composer.rememberedValue();
         if (heightChanged || rememberedCallback == composerCompanion.getEmpty()) {
            final class OnLayoutChange extends v_2 implements l_2 {
               OnLayoutChange() {
                  super(1);
               }

               public final void onLayout(LayoutCoordinates coordinates) {
                  int height = r_2.f(LayoutCoordinatesSize.size(coordinates));
                  // Heights of 0 are ignored, so a view that briefly measures empty keeps the
                  // saved height and stays pinned.
                  if (height > 0) {
                     AdaptiveStableAndroidViewKt.updateIntState(measuredHeight, height);
                     AdaptiveStableAndroidViewKt.updateBooleanState(isLayoutComplete, true);
                  }
               }

               @Override
               public Object invoke(Object coordinates) {
                  onLayout((LayoutCoordinates) coordinates);
                  return j0_2.a;
               }
            }
            rememberedCallback = new OnLayoutChange();
            $composer.updateRememberedValue(rememberedCallback);
         }

         l_2 onLayoutChange = (l_2) rememberedCallback;
         $composer.endReplaceGroup();
         // The shifts move the dirty bits into AndroidView's parameter slots. factory's bits (mask
         // 896) move down 6 into slot one (mask 14), and update's bits (mask 7168) move down 3
         // into slot three (mask 896).
         AndroidView_androidKt.AndroidView(factory, c_2.a(sizedModifier, onLayoutChange), update, $composer, $dirty >> 6 & 14 | $dirty >> 3 & 896, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      // When Compose supplies a scope, the lambda registered here re-invokes this function with
      // the same arguments and $changed | 1, so that call is not skipped.
      ScopeUpdateScope scope = $composer.endRestartGroup();
      if (scope != null) {
         // Holds the modifier after defaulting, so a restart passes Modifier.Companion rather than
         // null.
         final Modifier restartModifier = modifier;
         final class Restart extends v_2 implements p_2 {
            Restart() {
               super(2);
            }

            @Override
            public Object invoke(Object composer, Object changed) {
               invoke((Composer) composer, ((Number) changed).intValue());
               return j0_2.a;
            }

            public final void invoke(Composer composer, int changed) {
               AdaptiveStableAndroidViewKt.AdaptiveStableAndroidView(key, restartModifier, factory, update, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
            }
         }
         scope.updateScope(new Restart());
      }
   }

   private static final int readIntState(MutableIntState state) {
      return state.getIntValue();
   }

   private static final void writeIntState(MutableIntState state, int value) {
      state.setIntValue(value);
   }

   private static final boolean readBooleanState(MutableState state) {
      return (Boolean) state.getValue();
   }

   private static final void writeBooleanState(MutableState state, boolean value) {
      state.setValue(value);
   }

   /**
    * Called from the layout callback to store a new height; the write notifies readers of the
    * state, which leads to recomposition.
    */
   public static final void updateIntState(MutableIntState state, int value) {
      writeIntState(state, value);
   }

   public static final void updateBooleanState(MutableState state, boolean value) {
      writeBooleanState(state, value);
   }
}
