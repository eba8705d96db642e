/*
 * Hosts web content in a Compose screen. WebViewScreen passes g2_2.a two lambdas: a top bar that
 * shows the metadata title, and a content area that receives PaddingValues and hands the
 * WebViewMetaData to NativeWebViewContent. NativeWebViewContent remembers two holders, the load
 * state and the created WebView, and builds the WebView with settings taken from the metadata and
 * a ContentWebViewClient. That client writes Loading, Loaded or Error into the shared load state,
 * which decides whether LoadingScreen or ErrorScreen is drawn and whether the WebView is visible.
 * Link requests pass through openPdfOrLoadUrl, which sends .pdf links to another app and loads
 * every other URL in the same view.
 */
package webviewscreen;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.compose.foundation.layout.f_2;
import androidx.compose.runtime.d_2;
import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.h_2;
import androidx.compose.runtime.i2_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.p1_2;
import androidx.compose.runtime.p3_2;
import androidx.compose.runtime.u2_2;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.c_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.e_2;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import com.sylavel.designtoken.R;

import colorscheme.ColorSchemeColors;

import e2.f0_2;

import links.ExternalLinkHelper;

import kotlin.Unit;

import g2.g_2;

import r0.c1_2;
import r0.g2_2;
import r0.i3_2;
import r0.o_2;
import r0.x1_2;
import r0.y2_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.cricket.TopAppBarKt;

import u2.b0_2;

import u60.Intrinsics;

import webviewmodel.WebViewMetaData;
import webviewstate.WebViewLoadState;
import webviewstate.WebViewUiState;
import webviewtracking.PageEventHandler;
import webviewtracking.UrlLoadListener;

import androidx.compose.foundation.layout.PaddingValues;

/**
 * Holds the composable functions as static methods. Each one ends by asking restartComposer.n()
 * for a scope and, when that is not null, registering a lambda that calls the same method again
 * with its resolved arguments.
 */
public abstract class WebViewScreenKt {
   /**
    * Draws the unable_to_load_web_content message and a retry button inside a full-size box, and
    * wires onRetryClicked to the button. Bit 1 of defaults swaps modifier for e_2.a_5. Bit 2 only
    * marks onRetryClicked as defaulted; no replacement value is substituted for it.
    */
   public static final void ErrorScreen(Modifier modifier, final Function0 onRetryClicked, k_2 composer, final int changed, final int defaults) {
      int dirty = changed;
      Intrinsics.h(onRetryClicked, "onRetryClicked");
      k_2 restartComposer = composer.k(-146078034);
      // Each parameter owns a slot in dirty: modifier sits under mask 14 and onRetryClicked under
      // mask 112. A defaulted modifier writes 6. Otherwise, unless the caller already filled the
      // slot, W picks between 4 and 2.
      int modifierDefault = defaults & 1;
      Modifier currentModifier = modifier;
      if(modifierDefault != 0) {
         dirty = changed | 6;
      } else if((changed & 14) == 0) {
         dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
      }

      // onRetryClicked uses the same scheme three bits higher: 48 when defaulted, otherwise 32 or
      // 16 depending on G.
      if((defaults & 2) != 0) {
         dirty |= 48;
      } else if((changed & 112) == 0) {
         dirty |= restartComposer.G(onRetryClicked) ? 32 : 16;
      }

      // Mask 91 keeps the low bit and both slots, and 18 means both slots hold their lowest value
      // (2 and 16). Example: the modifier check gives 2 and the callback check gives 16, so dirty
      // & 91 = 18. If l() also holds, N() is called, the body is skipped, and currentModifier
      // keeps the caller's value.
      if((dirty & 91) == 18 && restartComposer.l()) {
         restartComposer.N();
      } else {
         if(modifierDefault != 0) {
            currentModifier = e_2.a_5;
         }

         // The n_2.H() check guards a start call here and a matching n_2.O() after the children,
         // so both must stay under the same condition.
         if(n_2.H()) {
            n_2.P(-146078034, dirty, -1, "com.sylavel.designsystem.core.commonui.webview.ui.ErrorScreen (NCAWebViewScreen.kt:98)");
         }

         // Outer box filling the available space
         Modifier boxModifier = androidx.compose.foundation.layout.t_2.f(currentModifier, 0.0F, 1, null);
         h1.e_2.a_2 alignments = h1.e_2.a;
         f0_2 boxPolicy = f_2.g(alignments.o(), false);
         // The key hash, the local map and the materialized modifier are all captured before the
         // node is opened, because the updater below writes each of them into the node.
         int boxKeyHash = h_2.a(restartComposer, 0);
         CompositionLocalMap boxLocals = restartComposer.u();
         Modifier boxMaterialized = c_2.e(restartComposer, boxModifier);
         g_2.a_2 nodeFactory = g_2.i3;
         Function0 boxConstructor = nodeFactory.a();
         // If the applier returned by m() is not a d_2, h_2.c() runs before any node is emitted.
         if(!(restartComposer.m() instanceof d_2)) {
            h_2.c();
         }

         // When i() is true the constructor from nodeFactory.a() goes to s(); otherwise v() is
         // called, so the constructor is used only on that branch.
         restartComposer.J();
         if(restartComposer.i()) {
            restartComposer.s(boxConstructor);
         } else {
            restartComposer.v();
         }

         k_2 boxUpdater = e4_2.a(restartComposer);
         e4_2.c(boxUpdater, boxPolicy, nodeFactory.e());
         e4_2.c(boxUpdater, boxLocals, nodeFactory.g());
         Function2 boxSetHash = nodeFactory.b();
         // The key hash is written only when i() is true or the stored value E() differs from
         // boxKeyHash. An unchanged hash therefore does not run boxSetHash again.
         if(boxUpdater.i() || !Intrinsics.c(boxUpdater.E(), Integer.valueOf(boxKeyHash))) {
            boxUpdater.w(Integer.valueOf(boxKeyHash));
            boxUpdater.t(Integer.valueOf(boxKeyHash), boxSetHash);
         }

         e4_2.c(boxUpdater, boxMaterialized, nodeFactory.f());

         // Centered column holding the message and the retry button
         Modifier columnModifier = androidx.compose.foundation.layout.h_2.a.a(currentModifier, alignments.e());
         f0_2 columnPolicy = w.h_2.a(w.c_2.a.h(), alignments.k(), restartComposer, 0);
         int columnKeyHash = h_2.a(restartComposer, 0);
         CompositionLocalMap columnLocals = restartComposer.u();
         Modifier columnMaterialized = c_2.e(restartComposer, columnModifier);
         Function0 columnConstructor = nodeFactory.a();
         if(!(restartComposer.m() instanceof d_2)) {
            h_2.c();
         }

         restartComposer.J();
         if(restartComposer.i()) {
            restartComposer.s(columnConstructor);
         } else {
            restartComposer.v();
         }

         k_2 columnUpdater = e4_2.a(restartComposer);
         e4_2.c(columnUpdater, columnPolicy, nodeFactory.e());
         e4_2.c(columnUpdater, columnLocals, nodeFactory.g());
         Function2 columnSetHash = nodeFactory.b();
         if(columnUpdater.i() || !Intrinsics.c(columnUpdater.E(), Integer.valueOf(columnKeyHash))) {
            columnUpdater.w(Integer.valueOf(columnKeyHash));
            columnUpdater.t(Integer.valueOf(columnKeyHash), columnSetHash);
         }

         e4_2.c(columnUpdater, columnMaterialized, nodeFactory.f());
         w.k_2 columnScope = w.k_2.a;
         // The text and the button each get alignments.g() inside the column scope, and both start
         // from currentModifier.
         Modifier textModifier = columnScope.b(androidx.compose.foundation.layout.t_2.D(currentModifier, null, false, 3, null), alignments.g());
         i3_2.b(l2.h_2.a(R.string.unable_to_load_web_content, restartComposer, 0), textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, c1_2.a.c(restartComposer, c1_2.b).getBodyMedium(), restartComposer, 0, 0, 65532);
         // dirty >> 3 & 14 moves onRetryClicked's slot down into the first slot of o_2.d. For
         // example, dirty 48 gives 48 >> 3 = 6, and 6 & 14 = 6. The button content is the shared
         // lambda held by WebViewScreenSingletons.
         o_2.d(onRetryClicked, columnScope.b(androidx.compose.foundation.layout.t_2.D(currentModifier, null, false, 3, null), alignments.g()), false, null, null, null, null, null, null, WebViewScreenSingletons.INSTANCE.getRetryButtonContent(), restartComposer, dirty >> 3 & 14 | 805306368, 508);
         // Two y() calls close the column and then the box, mirroring the two J() openings in
         // reverse order. Dropping one would leave a node open.
         restartComposer.y();
         restartComposer.y();
         if(n_2.H()) {
            n_2.O();
         }
      }

      // The registered lambda captures resolvedModifier, the value after defaulting. It passes
      // changed | 1, which sets the low bit, together with the original defaults.
      u2_2 scope = restartComposer.n();
      if(scope != null) {
         final Modifier resolvedModifier = currentModifier;
         scope.a(new Function2() {
            public Object invoke(Object composerArg, Object changedArg) {
               this.invoke((k_2)composerArg, ((Number)changedArg).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(k_2 innerComposer, int innerChanged) {
               WebViewScreenKt.ErrorScreen(resolvedModifier, onRetryClicked, innerComposer, i2_2.a(changed | 1), defaults);
            }
         });
      }

   }

   /**
    * Fills the available space with a box and centers an x1_2 element sized 100, tinted with the
    * theme's onSurface color, with d3.h_2.i(5) as a further argument. Only the modifier has a
    * slot, so the skip test below uses a smaller mask.
    */
   public static final void LoadingScreen(Modifier modifier, k_2 composer, final int changed, final int defaults) {
      k_2 restartComposer = composer.k(-56177362);
      int modifierDefault = defaults & 1;
      int dirty;
      if(modifierDefault != 0) {
         dirty = changed | 6;
      } else if((changed & 14) == 0) {
         dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      // Mask 11 covers the low bit and the modifier slot, so dirty & 11 == 2 means that slot holds
      // 2. For example, changed 0 with W false gives dirty 2.
      if((dirty & 11) == 2 && restartComposer.l()) {
         restartComposer.N();
      } else {
         if(modifierDefault != 0) {
            modifier = e_2.a_5;
         }

         if(n_2.H()) {
            n_2.P(-56177362, dirty, -1, "com.sylavel.designsystem.core.commonui.webview.ui.LoadingScreen (NCAWebViewScreen.kt:134)");
         }

         Modifier boxModifier = androidx.compose.foundation.layout.t_2.f(modifier, 0.0F, 1, null);
         h1.e_2.a_2 alignments = h1.e_2.a;
         f0_2 boxPolicy = f_2.g(alignments.o(), false);
         int boxKeyHash = h_2.a(restartComposer, 0);
         CompositionLocalMap boxLocals = restartComposer.u();
         Modifier boxMaterialized = c_2.e(restartComposer, boxModifier);
         g_2.a_2 nodeFactory = g_2.i3;
         Function0 boxConstructor = nodeFactory.a();
         if(!(restartComposer.m() instanceof d_2)) {
            h_2.c();
         }

         restartComposer.J();
         if(restartComposer.i()) {
            restartComposer.s(boxConstructor);
         } else {
            restartComposer.v();
         }

         k_2 boxUpdater = e4_2.a(restartComposer);
         e4_2.c(boxUpdater, boxPolicy, nodeFactory.e());
         e4_2.c(boxUpdater, boxLocals, nodeFactory.g());
         Function2 boxSetHash = nodeFactory.b();
         if(boxUpdater.i() || !Intrinsics.c(boxUpdater.E(), Integer.valueOf(boxKeyHash))) {
            boxUpdater.w(Integer.valueOf(boxKeyHash));
            boxUpdater.t(Integer.valueOf(boxKeyHash), boxSetHash);
         }

         e4_2.c(boxUpdater, boxMaterialized, nodeFactory.f());
         x1_2.a(androidx.compose.foundation.layout.h_2.a.a(androidx.compose.foundation.layout.t_2.q(modifier, d3.h_2.i(100)), alignments.e()), ColorSchemeColors.onSurface(c1_2.a.a(restartComposer, c1_2.b)), d3.h_2.i(5), 0L, 0, restartComposer, 384, 24);
         // A single y() closes the one box opened at the J() call above.
         restartComposer.y();
         if(n_2.H()) {
            n_2.O();
         }
      }

      u2_2 scope = restartComposer.n();
      if(scope != null) {
         final Modifier resolvedModifier = modifier;
         scope.a(new Function2() {
            public Object invoke(Object composerArg, Object changedArg) {
               this.invoke((k_2)composerArg, ((Number)changedArg).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(k_2 innerComposer, int innerChanged) {
               WebViewScreenKt.LoadingScreen(resolvedModifier, innerComposer, i2_2.a(changed | 1), defaults);
            }
         });
      }

   }

   /**
    * Unlike the two screens above, it computes no dirty bits and never takes a skip path, so it
    * draws on every call. Bit 1 of defaults selects e_2.a_5 as the modifier. navigationIcon and
    * onNavigationUpClicked are passed on to the top bar.
    */
   public static final void WebViewScreen(Modifier modifier, final int navigationIcon, final Function0 onNavigationUpClicked, final WebViewUiState webViewUiState, k_2 composer, final int changed, final int defaults) {
      Intrinsics.h(onNavigationUpClicked, "onNavigationUpClicked");
      Intrinsics.h(webViewUiState, "webViewUiState");
      k_2 restartComposer = composer.k(-2034839460);
      final Modifier resolvedModifier = (defaults & 1) != 0 ? e_2.a_5 : modifier;
      if(n_2.H()) {
         n_2.P(-2034839460, changed, -1, "com.sylavel.designsystem.core.commonui.webview.ui.NCAWebViewScreen (NCAWebViewScreen.kt:63)");
      }

      // changed >> 3 & 112 moves onNavigationUpClicked's slot (mask 896) down by one slot. For
      // example, 256 becomes 32.
      b.d_2.a(false, onNavigationUpClicked, restartComposer, changed >> 3 & 112, 1);
      g2_2.a(null, c1.d_2.e(-558883816, true, new Function2() {
         public Object invoke(Object composerArg, Object changedArg) {
            this.invoke((k_2)composerArg, ((Number)changedArg).intValue());
            return Unit.INSTANCE;
         }

         public final void invoke(k_2 topBarComposer, int topBarChanged) {
            if((topBarChanged & 11) == 2 && topBarComposer.l()) {
               topBarComposer.N();
            } else {
               if(n_2.H()) {
                  n_2.P(-558883816, topBarChanged, -1, "com.sylavel.designsystem.core.commonui.webview.ui.NCAWebViewScreen.<anonymous> (NCAWebViewScreen.kt:69)");
               }

               // A missing metadata object and a missing title both fall back to an empty title,
               // so the bar still draws before metadata is available.
               WebViewMetaData metaData = webViewUiState.getWebViewMetaData();
               String title;
               if(metaData == null || (title = metaData.getTitle()) == null) {
                  title = "";
               }

               c1_2 theme = c1_2.a;
               int themeKey = c1_2.b;
               TextStyle titleStyle = theme.c(topBarComposer, themeKey).getTitleLarge();
               FontWeight fontWeight = b0_2.e.b();
               long containerColor = ColorSchemeColors.surface(theme.a(topBarComposer, themeKey));
               long contentColor = ColorSchemeColors.onSurface(theme.a(topBarComposer, themeKey));
               // The title uses titleLarge with weight b0_2.e.b(), surface as the container color
               // and onSurface as the content color, under the fixed description "Navigation
               // icon".
               TopAppBarKt.centralAlignTopAppBarWithText(null, title, titleStyle, fontWeight, null, 0L, navigationIcon, "Navigation icon", containerColor, contentColor, null, false, null, onNavigationUpClicked, 0, 0, topBarComposer, 12585984, 0, 56369);
               if(n_2.H()) {
                  n_2.O();
               }
            }
         }
      }, restartComposer, 54), null, null, null, 0, 0L, 0L, null, c1.d_2.e(-1590997843, true, new Function3() {
         public Object invoke(Object paddingsArg, Object composerArg, Object changedArg) {
            this.invoke((PaddingValues)paddingsArg, (k_2)composerArg, ((Number)changedArg).intValue());
            return Unit.INSTANCE;
         }

         public final void invoke(PaddingValues paddings, k_2 contentComposer, int contentChanged) {
            Intrinsics.h(paddings, "paddings");
            // The paddings slot is filled only when the caller left it empty. The lambda then
            // skips through N() under the same 91/18 test that ErrorScreen uses.
            if((contentChanged & 14) == 0) {
               contentChanged |= contentComposer.W(paddings) ? 4 : 2;
            }

            if((contentChanged & 91) == 18 && contentComposer.l()) {
               contentComposer.N();
            } else {
               if(n_2.H()) {
                  n_2.P(-1590997843, contentChanged, -1, "com.sylavel.designsystem.core.commonui.webview.ui.NCAWebViewScreen.<anonymous> (NCAWebViewScreen.kt:81)");
               }

               // The surface fills the available space and is inset by the paddings that g2_2.a
               // hands in.
               y2_2.a(androidx.compose.foundation.layout.q_2.h(androidx.compose.foundation.layout.t_2.f(resolvedModifier, 0.0F, 1, null), paddings), null, 0L, 0L, 0.0F, 0.0F, null, c1.d_2.e(-148243512, true, new Function2() {
                  public Object invoke(Object composerArg, Object changedArg) {
                     this.invoke((k_2)composerArg, ((Number)changedArg).intValue());
                     return Unit.INSTANCE;
                  }

                  public final void invoke(k_2 surfaceComposer, int surfaceChanged) {
                     if((surfaceChanged & 11) == 2 && surfaceComposer.l()) {
                        surfaceComposer.N();
                     } else {
                        if(n_2.H()) {
                           n_2.P(-148243512, surfaceChanged, -1, "com.sylavel.designsystem.core.commonui.webview.ui.NCAWebViewScreen.<anonymous>.<anonymous> (NCAWebViewScreen.kt:86)");
                        }

                        // Unlike the top bar, this path has no fallback for missing metadata. It
                        // is passed to Intrinsics.e and then on to NativeWebViewContent, so
                        // webViewUiState is expected to carry metadata by the time the content
                        // draws.
                        WebViewMetaData metaData = webViewUiState.getWebViewMetaData();
                        Intrinsics.e(metaData);
                        // defaults 2 leaves touchListener at null.
                        WebViewScreenKt.NativeWebViewContent(metaData, null, surfaceComposer, 8, 2);
                        if(n_2.H()) {
                           n_2.O();
                        }
                     }
                  }
               }, contentComposer, 54), contentComposer, 12582912, 126);
               if(n_2.H()) {
                  n_2.O();
               }
            }
         }
      }, restartComposer, 54), restartComposer, 805306416, 509);
      if(n_2.H()) {
         n_2.O();
      }

      u2_2 scope = restartComposer.n();
      if(scope != null) {
         scope.a(new Function2() {
            public Object invoke(Object composerArg, Object changedArg) {
               this.invoke((k_2)composerArg, ((Number)changedArg).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(k_2 innerComposer, int innerChanged) {
               WebViewScreenKt.WebViewScreen(resolvedModifier, navigationIcon, onNavigationUpClicked, webViewUiState, innerComposer, i2_2.a(changed | 1), defaults);
            }
         });
      }

   }

   /**
    * Remembers two holders for this call site: loadState, which starts at
    * WebViewLoadState.Initial, and webViewState, which starts at null and is filled by the
    * factory. The current load state picks an overlay screen, and the WebView host is emitted in
    * every state.
    */
   public static final void NativeWebViewContent(final WebViewMetaData metaData, View.OnTouchListener touchListener, k_2 composer, final int changed, final int defaults) {
      Intrinsics.h(metaData, "webViewMetaData");
      k_2 restartComposer = composer.k(181232761);
      // Bit 2 of defaults discards whatever touchListener was passed and uses null instead.
      if((defaults & 2) != 0) {
         touchListener = null;
      }

      if(n_2.H()) {
         n_2.P(181232761, changed, -1, "com.sylavel.designsystem.core.commonui.webview.ui.NativeWebViewContent (NCAWebViewScreen.kt:151)");
      }

      // Each remembered value lives in its own X/R group. It is created only when E() returns the
      // k_2.Empty marker and is then stored with w(), so later recompositions read back the same
      // holder rather than resetting to Initial.
      restartComposer.X(1479019625);
      Object rememberedLoadState = restartComposer.E();
      k_2.Empty composerCompanion = k_2.a;
      if(rememberedLoadState == composerCompanion.a()) {
         rememberedLoadState = p3_2.j(WebViewLoadState.Initial.INSTANCE, null, 2, null);
         restartComposer.w(rememberedLoadState);
      }

      final p1_2 loadState = (p1_2)rememberedLoadState;
      restartComposer.R();
      // The WebView holder stays null until the factory below runs, so a retry before then does
      // nothing.
      restartComposer.X(1479022890);
      Object rememberedWebView = restartComposer.E();
      if(rememberedWebView == composerCompanion.a()) {
         rememberedWebView = p3_2.j(null, null, 2, null);
         restartComposer.w(rememberedWebView);
      }

      final p1_2 webViewState = (p1_2)rememberedWebView;
      restartComposer.R();
      // Loading shows LoadingScreen and Error shows ErrorScreen with a retry; Initial and Loaded
      // add nothing. Each branch has its own group key, so a change of state swaps the group.
      WebViewLoadState currentState = (WebViewLoadState)loadState.getValue();
      if(Intrinsics.c(currentState, WebViewLoadState.Loading.INSTANCE)) {
         restartComposer.X(1479026542);
         LoadingScreen(null, restartComposer, 0, 1);
         restartComposer.R();
      } else if(Intrinsics.c(currentState, WebViewLoadState.Error.INSTANCE)) {
         restartComposer.X(1479028359);
         // Retry reloads the metadata URL into the stored WebView; if the URL or the view is null,
         // the click has no effect. The reload passes through the same client, so onPageStarted
         // moves the state back to Loading.
         ErrorScreen(null, new Function0() {
            public Object invoke() {
               this.loadUrlIntoWebView();
               return Unit.INSTANCE;
            }

            public final void loadUrlIntoWebView() {
               String url = metaData.getUrl();
               if(url != null) {
                  WebView webView = (WebView)webViewState.getValue();
                  if(webView != null) {
                     webView.loadUrl(url);
                  }
               }
            }
         }, restartComposer, 0, 1);
         restartComposer.R();
      } else {
         restartComposer.X(-1394613503);
         restartComposer.R();
      }

      // The host always fills its parent and starts from e_2.a_5, because this function takes no
      // modifier.
      Modifier viewModifier = androidx.compose.foundation.layout.t_2.f(e_2.a_5, 0.0F, 1, null);
      final View.OnTouchListener listener = touchListener;
      // The factory configures a new WebView from the metadata. JavaScript, DOM storage and
      // multiple-window support follow the metadata flags, built-in zoom is on with its on-screen
      // controls hidden, and both scroll bars are enabled.
      Function1 createWebView = new Function1() {
         public final WebView invoke(Context it) {
            Intrinsics.h(it, "it");
            WebView view = new WebView(it);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setWebChromeClient(new ContentChromeClient());
            view.getSettings().setJavaScriptEnabled(metaData.isJavaScriptEnabled());
            view.getSettings().setDomStorageEnabled(metaData.isDomStorageEnabled());
            view.getSettings().setSupportMultipleWindows(metaData.isSupportMultipleWindows());
            view.getSettings().setBuiltInZoomControls(true);
            view.getSettings().setDisplayZoomControls(false);
            view.setHorizontalScrollBarEnabled(true);
            view.setVerticalScrollBarEnabled(true);
            // The client receives loadState and this view, so its page callbacks write the state
            // read above. It is set before loadUrl so that the first page's start and finish reach
            // it.
            view.setWebViewClient(new ContentWebViewClient(metaData, loadState, view));
            // The initial URL is reported to UrlLoadListener with the metadata extras before it is
            // loaded. A null URL skips both the report and the load, which leaves the state at
            // Initial and the view hidden.
            String trackedUrl = metaData.getUrl();
            if(trackedUrl != null) {
               UrlLoadListener.INSTANCE.onUrlLoad(trackedUrl, metaData.getExtras());
            }

            String initialUrl = metaData.getUrl();
            if(initialUrl != null) {
               view.loadUrl(initialUrl);
            }

            // Publishing the view lets the retry handler reach it. The touch listener, if one was
            // given, is attached only after loading has started.
            webViewState.setValue(view);
            if(listener != null) {
               view.setOnTouchListener(listener);
            }

            return view;
         }

         public Object invoke(Object context) {
            return this.invoke((Context)context);
         }
      };
      // The update function is remembered once. It reads loadState on every call instead of
      // capturing a value, so it always works from the current state.
      restartComposer.X(1479158539);
      Object rememberedUpdate = restartComposer.E();
      if(rememberedUpdate == composerCompanion.a()) {
         rememberedUpdate = new Function1() {
            // The page stays hidden until it has finished loading
            public final void invoke(WebView it) {
               Intrinsics.h(it, "it");
               ac0.a_2.a.a("Native WebView, webview visible " + loadState.getValue());
               // Only Loaded gives VISIBLE; Initial, Loading and Error all give INVISIBLE, and the
               // view keeps its layout space in those states.
               it.setVisibility(!Intrinsics.c(loadState.getValue(), WebViewLoadState.Loaded.INSTANCE) ? View.INVISIBLE : View.VISIBLE);
            }

            public Object invoke(Object webView) {
               this.invoke((WebView)webView);
               return Unit.INSTANCE;
            }
         };
         restartComposer.w(rememberedUpdate);
      }

      Function1 updateWebView = (Function1)rememberedUpdate;
      restartComposer.R();
      androidx.compose.ui.viewinterop.f_2.a(createWebView, viewModifier, updateWebView, restartComposer, 432, 0);
      if(n_2.H()) {
         n_2.O();
      }

      u2_2 scope = restartComposer.n();
      if(scope != null) {
         scope.a(new Function2() {
            public Object invoke(Object composerArg, Object changedArg) {
               this.invoke((k_2)composerArg, ((Number)changedArg).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(k_2 innerComposer, int innerChanged) {
               WebViewScreenKt.NativeWebViewContent(metaData, listener, innerComposer, i2_2.a(changed | 1), defaults);
            }
         });
      }

   }

   /**
    * Public bridge that lets ContentWebViewClient reach the private openPdfOrLoadUrl. It returns
    * that method's result, which is true on every path.
    */
   public static final boolean access$shouldOverrideUrl(WebView view, String url) {
      return openPdfOrLoadUrl(view, url);
   }

   /**
    * URLs matched by the .pdf test go to an android.intent.action.VIEW intent typed
    * application/pdf, and all other URLs are loaded into view. With a null view, nothing happens
    * for either kind.
    */
   private static final boolean openPdfOrLoadUrl(WebView view, String url) {
      if(m90.o_2.R(url, ".pdf", false, 2, null)) {
         Intent intent = new Intent("android.intent.action.VIEW");
         intent.setDataAndType(Uri.parse(url), "application/pdf");
         if(view != null) {
            try {
               Context context = view.getContext();
               // A null context skips starting the activity, and no fallback runs in that case.
               if(context != null) {
                  context.startActivity(intent);
               }
            } catch (ActivityNotFoundException exception) {
               // No PDF viewer installed, hand the link to another app instead
               ExternalLinkHelper opener = ExternalLinkHelper.INSTANCE;
               Context context = view.getContext();
               Intrinsics.g(context, "getContext(...)");
               opener.open(context, Uri.parse(url));
               // The failure is logged with its exception after the link has already been handed
               // to ExternalLinkHelper.
               ac0.a_2.a.k("webview: Pdf viewer is not installed").e(exception);
            }
         }
      } else if(view != null) {
         view.loadUrl(url);
      }

      return true;
   }

   /**
    * Its progress callback only checks the view parameter and does not call the superclass.
    */
   public static final class ContentChromeClient extends WebChromeClient {
      ContentChromeClient() {
      }

      @Override
      public void onProgressChanged(WebView view, int newProgress) {
         Intrinsics.h(view, "view");
      }
   }

   /**
    * Shares loadState with NativeWebViewContent and turns page callbacks into state changes:
    * onPageStarted writes Loading, onPageFinished writes Loaded, and onReceivedError writes Error
    * when the main URL fails. webView is the view this client was built for and is used only in
    * the error log.
    */
   public static final class ContentWebViewClient extends WebViewClient {
      final WebViewMetaData metaData;
      final p1_2 loadState;
      final WebView webView;
      /**
       * These two fixed scheme URLs are the ones the string-based override refuses to load.
       */
      private final String nielsenSdkUrl1 = "nielsenappsdk://1";
      private final String nielsenSdkUrl0 = "nielsenappsdk://0";
      private final String label = "mind games";

      ContentWebViewClient(WebViewMetaData metaData, p1_2 loadState, WebView webView) {
         this.metaData = metaData;
         this.loadState = loadState;
         this.webView = webView;
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
         Intrinsics.h(url, "url");
         return Intrinsics.c(nielsenSdkUrl1, url) || Intrinsics.c(nielsenSdkUrl0, url);
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
         if(request != null) {
            Uri url = request.getUrl();
            if(url != null) {
               UrlLoadListener urlListener = UrlLoadListener.INSTANCE;
               String trackedUrl = url.toString();
               Intrinsics.g(trackedUrl, "toString(...)");
               urlListener.onUrlLoad(trackedUrl, metaData.getExtras());
               String targetUrl = url.toString();
               Intrinsics.g(targetUrl, "toString(...)");
               WebViewScreenKt.access$shouldOverrideUrl(view, targetUrl);
            }
         }

         return true;
      }

      @Override
      public void onPageFinished(WebView view, String url) {
         super.onPageFinished(view, url);
         loadState.setValue(WebViewLoadState.Loaded.INSTANCE);
         PageEventHandler.INSTANCE.onPageFinished(view);
         ac0.a_2.a.a("Native WebView, Page Loaded for " + url);
      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
         super.onPageStarted(view, url, favicon);
         PageEventHandler.INSTANCE.onPageStarted(view, null);
         loadState.setValue(WebViewLoadState.Loading.INSTANCE);
         ac0.a_2.a.a("Native WebView, Page Loading for " + url);
      }

      @Override
      public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
         Intrinsics.h(view, "view");
         // Only a failure of the main page switches to the error screen
         if(Intrinsics.c(String.valueOf(request != null ? request.getUrl() : null), metaData.getUrl())) {
            loadState.setValue(WebViewLoadState.Error.INSTANCE);
            ac0.a_2.a.a("Native WebView, Page Error for " + webView.getUrl());
         }

         // super runs for every error, whether or not it matched the main URL.
         super.onReceivedError(view, request, error);
      }
   }
}
