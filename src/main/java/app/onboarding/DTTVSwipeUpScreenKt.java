/*
 * Renders an onboarding screen: an outer column holds a bordered card that plays an animated swipe
 * drawable, then a title, body text and a dismiss button, all written directly against the Compose
 * runtime API. swipeUpScreen first folds its three arguments into a dirty bitmask and skips the
 * whole body when none changed and nothing forces a rerun. Otherwise it builds an image loader,
 * emits the outer node, nests the card node inside it, and adds the texts and button as later
 * children of the outer node. The dismiss callback is cached in the composition, and a restart
 * lambda is registered at the end so the runtime can rerun the function with the same arguments.
 */
package app.onboarding;

import android.content.Context;
import android.os.Build;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.t_2;
import androidx.compose.foundation.layout.q_2;
import androidx.compose.foundation.Borders;
import androidx.compose.runtime.e4_2;
import coil.compose.AsyncImagePainters;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;

import coil.ComponentRegistry;
import coil.ImageLoader;
import coil.compose.AsyncImagePainter;
import coil.compose.AsyncImagePainterKt;
import coil.decode.GifDecoder;
import coil.decode.ImageDecoderDecoder;
import coil.request.ImageRequest;

import com.sylavel.taldatia.dttv.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import ui.theme.color.ColorPalette;

import layout.IconTokenProvider;
import layout.Space2;

public abstract class DTTVSwipeUpScreenKt {
   /**
    * Must run inside a composition because it consumes composition locals. onBoardingDismissed
    * must be non-null and is called with -1 when the button is clicked. bottomPadding is spacing
    * under the card, and textBottomPadding is spacing under the body text.
    */
   public static final void swipeUpScreen(final float textBottomPadding, final float bottomPadding, final Function1 onBoardingDismissed, Composer $composer, final int $changed) {
      int dirty = $changed;
      Intrinsics.checkNotNullParameter(onBoardingDismissed, "onBoardingDismissed");
      // This restart group must pair with endRestartGroup at the end; both the skip path and the
      // full path reach it.
      Composer composer = $composer.startRestartGroup(-1559044976);
      // Each parameter owns a three-bit slot in $changed. When the caller left the slot zero, the
      // composer compares the new value with the stored one and records 4 for changed or 2 for
      // same in the first slot.
      if (($changed & 14) == 0) {
         dirty = (composer.changed(textBottomPadding) ? 4 : 2) | $changed;
      }

      // Same check for the second slot: 32 means changed and 16 means same.
      if (($changed & 112) == 0) {
         dirty |= composer.changed(bottomPadding) ? 32 : 16;
      }

      // The callback is compared by instance identity: 256 means a different object and 128 means
      // the same one.
      if (($changed & 896) == 0) {
         dirty |= composer.changedInstance(onBoardingDismissed) ? 256 : 128;
      }

      // Example: with $changed 0 and all three arguments equal to last time, dirty is 2|16|128 =
      // 146. Mask 731 also keeps bit 0, the force bit, so a match means nothing changed and no
      // rerun was forced. Even then the body is skipped only when the composer allows skipping.
      if ((dirty & 731) == 146 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1559044976, dirty, -1, "com.sylavel.taldatia.dttv.screen.onboarding.DTTVSwipeUpScreen (DTTVSwipeUpScreen.kt:47)");
         }

         // This context from the composition local seeds both the image loader and the image
         // request below.
         Context current = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
         // A loader with its own component registry, so the painter below can decode the animated
         // drawable.
         ImageLoader.Builder builder = new ImageLoader.Builder(current);
         ComponentRegistry.Builder registryBuilder = new ComponentRegistry.Builder();
         // Android P and newer decode animated images natively; older versions fall back to the GIF decoder.
         if (Build.VERSION.SDK_INT >= 28) {
            registryBuilder.add(new ImageDecoderDecoder.Factory());
         } else {
            registryBuilder.add(new GifDecoder.Factory());
         }

         ImageLoader imageLoader = builder.components(registryBuilder.build()).build();
         Modifier.Companion modifierCompanion = Modifier.Companion;
         Modifier fullSize = t_2.d(t_2.h(modifierCompanion, 0.0F, 1, null), 0.0F, 1, null);
         // ColorPalette.shared supplies every color used on this screen.
         ColorPalette palette = ColorPalette.shared;
         Modifier columnModifier = androidx.compose.foundation.b_2.d(fullSize, palette.getPaletteColor02(), null, 2, null);
         Alignment.Companion alignment = Alignment.Companion;
         Alignment.Horizontal outerAlignment = alignment.getCenterHorizontally();
         Arrangement arrangement = Arrangement.INSTANCE;
         MeasurePolicy outerPolicy = w.h_2.a(w.c_2.a.b(), outerAlignment, composer, 54);
         // The key hash, locals map and materialized modifier are read before the node starts,
         // then written onto it below.
         int outerKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
         CompositionLocalMap outerLocalMap = composer.getCurrentCompositionLocalMap();
         Modifier outerModifier = ComposedModifierKt.materializeModifier(composer, columnModifier);
         ComposeUiNode.Companion node = ComposeUiNode.Companion;
         Function0 outerFactory = node.getConstructor();
         // The node can only be attached through an Applier; otherwise invalidApplier reports the
         // mismatch.
         if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
         }

         // The outer node stays open until the last endNode, so the card, both texts and the
         // button all become its children.
         composer.startReusableNode();
         // On first composition a node is built from the constructor factory; on recomposition the
         // existing node is reused.
         if (composer.getInserting()) {
            composer.createNode(outerFactory);
         } else {
            composer.useNode();
         }

         Composer outerUpdater = e4_2.a(composer);
         e4_2.c(outerUpdater, outerPolicy, node.getSetMeasurePolicy());
         e4_2.c(outerUpdater, outerLocalMap, node.getSetResolvedCompositionLocals());
         Function2 outerSetKeyHash = node.getSetCompositeKeyHash();
         // The key hash is written only on insert or when it differs from the remembered value,
         // which avoids a redundant set on every recomposition.
         if (outerUpdater.getInserting() || !Intrinsics.areEqual(outerUpdater.rememberedValue(), outerKeyHash)) {
            outerUpdater.updateRememberedValue(outerKeyHash);
            outerUpdater.apply(outerKeyHash, outerSetKeyHash);
         }

         e4_2.c(outerUpdater, outerModifier, node.getSetModifier());
         ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
         // Card size values 240 and 425, bottomPadding below it, card background color, a 2-unit
         // border in the card border color, and corners rounded by the S20 token from the local
         // Space2.
         Modifier cardModifier = Borders.border(androidx.compose.foundation.b_2.d(q_2.m(t_2.i(t_2.v(modifierCompanion, d3.h_2.i(240)), d3.h_2.i(425)), 0.0F, 0.0F, 0.0F, bottomPadding, 7, null), palette.getCardBackgroundColor(), null, 2, null), d3.h_2.i(2), palette.getCardBorderColor(), RoundedCornerShapeKt.RoundedCornerShape(Borders.cornerSize(((Space2) composer.consume(IconTokenProvider.getLocalSpace())).getS20())));
         Alignment.Horizontal innerAlignment = alignment.getCenterHorizontally();
         MeasurePolicy innerPolicy = w.h_2.a(w.c_2.a.h(), innerAlignment, composer, 48);
         int innerKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
         CompositionLocalMap innerLocalMap = composer.getCurrentCompositionLocalMap();
         Modifier innerModifier = ComposedModifierKt.materializeModifier(composer, cardModifier);
         Function0 innerFactory = node.getConstructor();
         if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
         }

         // This inner node is the card, and its only child is the image.
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(innerFactory);
         } else {
            composer.useNode();
         }

         Composer innerUpdater = e4_2.a(composer);
         e4_2.c(innerUpdater, innerPolicy, node.getSetMeasurePolicy());
         e4_2.c(innerUpdater, innerLocalMap, node.getSetResolvedCompositionLocals());
         Function2 innerSetKeyHash = node.getSetCompositeKeyHash();
         if (innerUpdater.getInserting() || !Intrinsics.areEqual(innerUpdater.rememberedValue(), innerKeyHash)) {
            innerUpdater.updateRememberedValue(innerKeyHash);
            innerUpdater.apply(innerKeyHash, innerSetKeyHash);
         }

         e4_2.c(innerUpdater, innerModifier, node.getSetModifier());
         // The request data is a drawable resource id. Size.ORIGINAL loads the image at its
         // intrinsic size instead of resizing it to the layout bounds.
         ImageRequest.Builder requestBuilder = new ImageRequest.Builder(current).data(R.drawable.swipe_animation);
         requestBuilder.size(coil.size.Size.ORIGINAL);
         // Passing the custom imageLoader is what makes the registry's animated decoder apply to
         // this request.
         AsyncImagePainter painter = AsyncImagePainters.rememberAsyncImagePainter(requestBuilder.build(), imageLoader, composer, 72);
         ContentScale contentScale = ContentScale.Companion.getFillWidth();
         // With a null content description, accessibility services skip the image. FillWidth
         // scales it to the full width and keeps its aspect ratio.
         ImageKt.Image(painter, null, t_2.d(t_2.h(modifierCompanion, 0.0F, 1, null), 0.0F, 1, null), null, contentScale, 0.0F, null, composer, 25008, 104);
         // Closes the card node, so the title, body and button that follow are siblings of the
         // card inside the outer node.
         composer.endNode();
         Modifier titleModifier = q_2.m(modifierCompanion, 0.0F, 0.0F, 0.0F, d3.h_2.i(16), 7, null);
         MaterialTheme theme = MaterialTheme.INSTANCE;
         int themeStable = MaterialTheme.$stable;
         TextStyle titleStyle = theme.getTypography(composer, themeStable).getHeadlineLarge();
         // Title uses headlineLarge in palette color 58, with 16 as its bottom spacing.
         r0.i3_2.b("Swipe up", titleModifier, palette.getPaletteColor58(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 54, 0, 65528);
         float horizontalPadding = 24;
         // The body gets 24 on each side and textBottomPadding below, so callers can tune the gap
         // above the button.
         Modifier bodyModifier = q_2.m(modifierCompanion, d3.h_2.i(horizontalPadding), 0.0F, d3.h_2.i(horizontalPadding), textBottomPadding, 2, null);
         TextStyle bodyStyle = theme.getTypography(composer, themeStable).getBodyMedium();
         r0.i3_2.b("You can watch the next video lined up by swiping up on your device.", bodyModifier, palette.getPaletteColor58(), 0L, null, null, null, 0L, null, b3.j_2.h(b3.j_2.b.a()), 0L, 0, false, 0, 0, null, bodyStyle, composer, 6, 0, 65016);
         composer.startReplaceGroup(1961574985);
         // True only when dirty recorded 256 (a new callback instance) for onBoardingDismissed; in
         // any other case the cached lambda is kept.
         boolean invalid = (dirty & 896) == 256;
         Object remembered = composer.rememberedValue();
         // Example: on first composition the slot holds Empty, so a lambda is created and stored.
         // Later passes with the same callback return the stored one, so the Button sees an
         // unchanged onClick.
         if (invalid || remembered == Composer.Companion.getEmpty()) {
            // Captures onBoardingDismissed, which is why it is rebuilt whenever that callback's
            // instance changes.
            final class DismissLambda extends Lambda implements Function0 {
               DismissLambda() {
                  super(0);
               }

               public final void dismiss() {
                  onBoardingDismissed.invoke(-1);
               }

               @Override
               public Object invoke() {
                  this.dismiss();
                  return Unit.INSTANCE;
               }
            }
            remembered = new DismissLambda();
            composer.updateRememberedValue(remembered);
         }

         Function0 onDismissClick = (Function0) remembered;
         composer.endReplaceGroup();
         Modifier buttonModifier = t_2.z(t_2.h(modifierCompanion, 0.0F, 1, null), null, false, 3, null);
         float buttonHorizontalPadding = 36;
         // Uses the cached click lambda, 36 on each side and 10 below, palette color 58 as the
         // first button color, and button content taken from SwipeUpSingletons.
         ButtonKt.Button(onDismissClick, q_2.m(buttonModifier, d3.h_2.i(buttonHorizontalPadding), 0.0F, d3.h_2.i(buttonHorizontalPadding), d3.h_2.i(10), 2, null), false, d0.g_2.c(d3.h_2.i(5)), r0.m_2.a.b(palette.getPaletteColor58(), 0L, 0L, 0L, composer, r0.m_2.o << 12, 14), null, null, null, null, SwipeUpSingletons.INSTANCE.getButtonLambda(), composer, 805306416, 484);
         // Closes the outer node opened first and must stay paired with its startReusableNode.
         composer.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      // Returns null when nothing read in this scope can invalidate it; in that case no restart
      // lambda is registered.
      ScopeUpdateScope endScope = composer.endRestartGroup();
      if (endScope != null) {
         final class RestartLambda extends Lambda implements Function2 {
            RestartLambda() {
               super(2);
            }

            @Override
            public Object invoke(Object composerArg, Object force) {
               // Bridges the generic Function2 call to the typed overload by casting both
               // arguments.
               this.invoke((Composer) composerArg, ((Number) force).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(Composer nextComposer, int force) {
               // Reruns with the captured arguments, and $changed | 1 sets the force bit. Because
               // 731 includes bit 0 and 146 does not, the skip check fails and the body runs
               // again.
               DTTVSwipeUpScreenKt.swipeUpScreen(textBottomPadding, bottomPadding, onBoardingDismissed, nextComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
            }
         }
         endScope.updateScope(new RestartLambda());
      }
   }
}
