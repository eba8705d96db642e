/*
 * Builds the main screen in Compose. It uses an app state, remembering one when the caller leaves
 * it defaulted, collects the view model's UI-state and snackbar flows, and hands a semantics
 * modifier plus three remembered composable lambdas to ScaffoldKt.a. Those lambdas draw the bottom
 * navigation bar, host the view model's snackbar with no-op callbacks, and emit a column holding
 * TaldaTiaNavHost. The lambdas capture the app state, SystemUiController and dark-theme flag, the
 * same values NavigateToDestinationAction forwards. A restart scope re-invokes the function with
 * the same arguments.
 */
package app.navigation;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavDestination;

import app.cricket.BottomNavigationBarKt;
import app.priteren.state.DttvAction;
import app.priteren.state.UiState;
import app.taldatia.navigation.BottomNavItem;
import app.taldatia.navigation.TaldaTiaNavHostKt;
import app.snackbar.SnackbarHostKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.sylavel.handset.v2.viewmodels.MainActivityViewModelV2;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.compose.foundation.layout.t_2;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.Alignment;

import java.util.List;

import androidx.compose.ui.semantics.SemanticsModifierKt;

import androidx.compose.foundation.DarkThemeKt;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import r0.ScaffoldKt;
import r0.r1_2;

import snackbarstate.SnackbarStateManager;

import androidx.lifecycle.compose.FlowExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import topics.BadgedDestination;

import com.google.accompanist.systemuicontroller.SystemUiController;
import com.google.accompanist.systemuicontroller.SystemUiControllerKt;

import androidx.compose.material3.windowsizeclass.WindowSizeClass;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.q_2;
import androidx.compose.runtime.e4_2;

import colorscheme.ColorSchemeColors;

public abstract class TaldaTiaMainScreenKt {
    /**
     * changed carries Compose's per-parameter change bits, three per parameter starting at bit 1.
     * defaults has bit i set when parameter i was omitted, and only bit 4 (taldaTiaAppState) is
     * tested here.
     */
    public static final void TaldaTiaMainScreen(WindowSizeClass windowSizeClass, Function0<Unit> displayDTTVOnboarding, Function2 onTopStoryLongPress, MainActivityViewModelV2 mainActivityViewModelV2, TaldaTiaAppState taldaTiaAppState, Composer composer, final int changed, final int defaults) {
        TaldaTiaAppState appState;
        int dirty;
        Intrinsics.checkNotNullParameter(windowSizeClass, "windowSizeClass");
        Intrinsics.checkNotNullParameter(displayDTTVOnboarding, "displayDTTVOnboarding");
        Intrinsics.checkNotNullParameter(onTopStoryLongPress, "onTopStoryLongPress");
        Intrinsics.checkNotNullParameter(mainActivityViewModelV2, "mainActivityViewModelV2");
        Composer startRestartGroup = composer.startRestartGroup(630844374);
        if ((defaults & 16) != 0) {
            // (changed << 3) & 112 moves the windowSizeClass bits from slot 0 (mask 14) to slot 1,
            // matching its second position in this call. The trailing 1 marks the leading null as
            // defaulted.
            appState = TaldaTiaAppStateKt.rememberTaldaTiaAppState(null, windowSizeClass, mainActivityViewModelV2, startRestartGroup, ((changed << 3) & 112) | 512, 1);
            // -57345 is ~57344, and 57344 = 7 << 13 covers slot 4's three bits. This drops the
            // caller's change bits for taldaTiaAppState, because the value came from here instead.
            dirty = changed & -57345;
        } else {
            appState = taldaTiaAppState;
            dirty = changed;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(630844374, dirty, -1, "com.sylavel.handset.v2.ui.TaldaTiaMainScreen (TaldaTiaMainScreen.kt:37)");
        }
        // Reading this State during composition makes a new UI state recompose the screen. The
        // trailing 7 marks the three null arguments as defaulted.
        State uiState = FlowExtKt.collectAsStateWithLifecycle(mainActivityViewModelV2.getUiStateFlow(), (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, startRestartGroup, 8, 7);
        // The snackbar message flow is read back as a BadgedDestination through getTopStories and feeds the
        // bottom bar.
        final State topStoriesState = FlowExtKt.collectAsStateWithLifecycle(mainActivityViewModelV2.getSnackbarMessageFlow(), (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, startRestartGroup, 8, 7);
        final SystemUiController trackingContext = SystemUiControllerKt.rememberSystemUiController(null, startRestartGroup, 0, 1);
        final boolean isDarkTheme = DarkThemeKt.isSystemInDarkTheme(startRestartGroup, 0);
        // navigateBackToTopStory works as a one-shot request. Navigation happens during
        // composition, and the reset event sent right after clears the flag so later
        // recompositions with the same state don't navigate again.
        if (unwrapUiState$lambda$0(uiState).getNavigateBackToTopStory()) {
            appState.navigateToDestination(trackingContext, isDarkTheme, BottomNavItem.TopStories.INSTANCE);
            mainActivityViewModelV2.onUiEvent(DttvAction.ResetNavigateBackToTopStoryUiState.INSTANCE);
        }
        final TaldaTiaAppState rememberedAppState = appState;

        // Bottom navigation bar, shown only while a top-level destination is selected.
        final class BottomBarContent extends Lambda implements Function2 {
            BottomBarContent() {
                super(2);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer innerComposer, int flags) {
                // The body runs unless flags & 11 equals 2 (nothing changed) while the composer
                // can skip. In that case skipToGroupEnd keeps the previous output.
                if ((flags & 11) != 2 || !innerComposer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-156987237, flags, -1, "com.sylavel.handset.v2.ui.TaldaTiaMainScreen.<anonymous> (TaldaTiaMainScreen.kt:73)");
                    }
                    if (rememberedAppState.getCurrentTopLevelDestination(innerComposer, 0) != null) {
                        List topLevelDestinations = rememberedAppState.getTopLevelDestinations();
                        innerComposer.startReplaceGroup(-973472222);
                        // The changed calls are joined with |, not ||, so every one runs and
                        // records its value. The callback is rebuilt only when one of the three
                        // values differs or the slot is still empty. Otherwise the cached instance
                        // keeps its identity for NCBottomNavigationBar.
                        boolean changed = innerComposer.changed(rememberedAppState) | innerComposer.changed(trackingContext) | innerComposer.changed(isDarkTheme);
                        Object rememberedValue = innerComposer.rememberedValue();
                        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new NavigateToDestinationAction(rememberedAppState, trackingContext, isDarkTheme);
                            innerComposer.updateRememberedValue(rememberedValue);
                        }
                        Function1 function1 = (Function1) rememberedValue;
                        innerComposer.endReplaceGroup();
                        NavDestination currentDestination = rememberedAppState.getCurrentDestination(innerComposer, 0);
                        Modifier.Companion companion = Modifier.Companion;
                        MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                        int themeStable = MaterialTheme.$stable;
                        ColorScheme colorScheme = materialTheme.getColorScheme(innerComposer, themeStable);
                        long primaryColor = ColorSchemeColors.surface(colorScheme);
                        // Reading the State inside this lambda lets new snackbar-flow values
                        // recompose the bar.
                        BadgedDestination topStories = TaldaTiaMainScreenKt.getTopStories(topStoriesState);
                        r1_2 navigationBarItemDefaults = r1_2.a;
                        // primary fills the first two color positions of b, and onSurfaceVariant
                        // fills the fourth and fifth.
                        long selectedColor = ColorSchemeColors.primary(colorScheme);
                        long unselectedColor = ColorSchemeColors.onSurfaceVariant(colorScheme);
                        // 32 = 1 << 5 marks the sixth argument, the 0L, as defaulted. In b's call,
                        // 100 sets bits 2, 5 and 6, the positions of its three 0L arguments.
                        BottomNavigationBarKt.NCBottomNavigationBar(topLevelDestinations, function1, currentDestination, companion, primaryColor, 0L, topStories, navigationBarItemDefaults.b(selectedColor, selectedColor, 0L, unselectedColor, unselectedColor, 0L, 0L, innerComposer, r1_2.b << 21, 100), innerComposer, (BadgedDestination.$stable << 18) | 3592, 32);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        return;
                    }
                    return;
                }
                innerComposer.skipToGroupEnd();
            }
        }

        final class SnackbarContent extends Lambda implements Function2 {
            SnackbarContent() {
                super(2);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer innerComposer, int flags) {
                if ((flags & 11) != 2 || !innerComposer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1197279076, flags, -1, "com.sylavel.handset.v2.ui.TaldaTiaMainScreen.<anonymous> (TaldaTiaMainScreen.kt:66)");
                    }
                    // Both callbacks are stateless singletons, so the host receives the same
                    // function objects on every recomposition.
                    SnackbarHostKt.SnackbarHost(mainActivityViewModelV2.getSnackbarStateManager(), SnackbarActionReference.INSTANCE, SnackbarDismissReference.INSTANCE, innerComposer, SnackbarStateManager.$stable, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        return;
                    }
                    return;
                }
                innerComposer.skipToGroupEnd();
            }
        }

        final class ScreenContent extends Lambda implements Function3 {
            ScreenContent() {
                super(3);
            }

            @Override
            public Object invoke(Object obj, Object obj2, Object obj3) {
                invoke((PaddingValues) obj, (Composer) obj2, ((Number) obj3).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(PaddingValues paddingValues, Composer innerComposer, int flags) {
                Intrinsics.checkNotNullParameter(paddingValues, "paddingValues");
                // If the caller gave no state for paddingValues (bits in mask 14 clear), it is
                // compared here: 4 means changed, 2 means unchanged.
                if ((flags & 14) == 0) {
                    flags |= innerComposer.changed(paddingValues) ? 4 : 2;
                }
                // The body is skipped only when flags & 91 equals 18 and the composer can skip.
                // That requires the force bit clear and both slots reporting "same": 2 for
                // paddingValues, 16 for the next slot.
                if ((flags & 91) != 18 || !innerComposer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(853157221, flags, -1, "com.sylavel.handset.v2.ui.TaldaTiaMainScreen.<anonymous> (TaldaTiaMainScreen.kt:98)");
                    }
                    Modifier.Companion companion = Modifier.Companion;
                    // Only q_2.bottom(paddingValues) reaches this modifier, next to three zero
                    // floats, before PaddingSemanticsSetter is attached.
                    Modifier modifier = SemanticsModifierKt.semantics(q_2.m(t_2.f(companion, 0.0f, 1, null), 0.0f, 0.0f, 0.0f, q_2.bottom(paddingValues), 7, null), false, PaddingSemanticsSetter.INSTANCE);
                    // Column layout hosting the navigation graph.
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), innerComposer, 0);
                    // The key hash, composition locals and materialized modifier are collected
                    // before the node starts, because they are written into it below.
                    int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(innerComposer, 0);
                    CompositionLocalMap localMap = innerComposer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(innerComposer, modifier);
                    ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
                    Function0 constructor = nodeFactory.getConstructor();
                    if (!(innerComposer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    // Order matters here. The node is started, created on first insertion or
                    // reused otherwise, configured, given TaldaTiaNavHost as its child, and only
                    // then closed by endNode.
                    innerComposer.startReusableNode();
                    if (innerComposer.getInserting()) {
                        innerComposer.createNode(constructor);
                    } else {
                        innerComposer.useNode();
                    }
                    Composer updater = e4_2.a(innerComposer);
                    e4_2.c(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
                    e4_2.c(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
                    Function2 setCompositeKeyHash = nodeFactory.getSetCompositeKeyHash();
                    // The hash is written only on insertion or when it differs from the remembered
                    // value, so an unchanged node isn't updated again.
                    if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                        updater.updateRememberedValue(compositeKeyHash);
                        updater.apply(compositeKeyHash, setCompositeKeyHash);
                    }
                    e4_2.c(updater, materializedModifier, nodeFactory.getSetModifier());
                    ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                    // 6 sets bits 1 and 2, marking the two null arguments as defaulted.
                    // navController comes from the same app state that handles bottom-bar
                    // navigation.
                    TaldaTiaNavHostKt.TaldaTiaNavHost(rememberedAppState.getNavController(), null, null, windowSizeClass, displayDTTVOnboarding, onTopStoryLongPress, innerComposer, 8, 6);
                    innerComposer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        return;
                    }
                    return;
                }
                innerComposer.skipToGroupEnd();
            }
        }

        // Each lambda is remembered under the same key its trace uses, so it stays in the slot
        // table across recompositions instead of being rebuilt.
        ScaffoldKt.a(SemanticsModifierKt.semantics(Modifier.Companion, false, ScreenSemanticsSetter.INSTANCE), (Function2) ComposableLambdaKt.rememberComposableLambda(-156987237, true, new BottomBarContent(), startRestartGroup, 54), (Function2) ComposableLambdaKt.rememberComposableLambda(-1197279076, true, new SnackbarContent(), startRestartGroup, 54), (Function3) ComposableLambdaKt.rememberComposableLambda(853157221, true, new ScreenContent(), startRestartGroup, 54), startRestartGroup, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup returns null when there is no scope to restart, and then no restart
        // lambda is registered.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final class RestartContent extends Lambda implements Function2 {
                RestartContent() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer innerComposer, int flags) {
                    // changed | 1 sets bit 0 to force execution, and defaults passes through
                    // unchanged. So when bit 16 was set, the app state again comes from
                    // rememberTaldaTiaAppState, not from rememberedAppState.
                    TaldaTiaMainScreenKt.TaldaTiaMainScreen(windowSizeClass, displayDTTVOnboarding, onTopStoryLongPress, mainActivityViewModelV2, rememberedAppState, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }
            }
            endRestartGroup.updateScope(new RestartContent());
        }
    }

    /**
     * The cast throws ClassCastException if the flow emits anything but a UiState. It is called
     * during composition, so the read subscribes this restart scope.
     */
    private static final UiState unwrapUiState$lambda$0(State state) {
        return (UiState) state.getValue();
    }

    private static final BadgedDestination unwrapTopStories$lambda$1(State state) {
        return (BadgedDestination) state.getValue();
    }

    // Clicking the snackbar action button has no effect here.
    private static final void handleSnackbarAction() {
    }

    // Dismissing the snackbar has no effect here.
    private static final void handleSnackbarDismiss() {
    }

    /**
     * Hands the snackbar State's value, cast to BadgedDestination, to BottomBarContent. Any other
     * value type throws on the cast.
     */
    public static final BadgedDestination getTopStories(State state) {
        return unwrapTopStories$lambda$1(state);
    }

    public static final void onSnackbarActionClick() {
        handleSnackbarAction();
    }

    public static final void onSnackbarDismissClick() {
        handleSnackbarDismiss();
    }

    /**
     * Zero-argument function-reference singleton passed to SnackbarHost. The owner, name and
     * signature strings describe the reference, while invoke calls onSnackbarDismissClick
     * directly.
     */
    private static final class SnackbarDismissReference extends FunctionReferenceImpl implements Function0 {
        public static final SnackbarDismissReference INSTANCE = new SnackbarDismissReference();

        SnackbarDismissReference() {
            super(0, Intrinsics.Kotlin.class, "onSnackbarDismissClick", "TaldaTiaMainScreen$onSnackbarDismissClick()V", 0);
        }

        @Override
        public Object invoke() {
            dismiss();
            return Unit.INSTANCE;
        }

        public final void dismiss() {
            TaldaTiaMainScreenKt.onSnackbarDismissClick();
        }
    }

    /**
     * Same pattern for the action callback: invoke goes through performAction to
     * onSnackbarActionClick.
     */
    private static final class SnackbarActionReference extends FunctionReferenceImpl implements Function0 {
        public static final SnackbarActionReference INSTANCE = new SnackbarActionReference();

        SnackbarActionReference() {
            super(0, Intrinsics.Kotlin.class, "onSnackbarActionButtonClick", "TaldaTiaMainScreen$onSnackbarActionButtonClick()V", 0);
        }

        @Override
        public Object invoke() {
            performAction();
            return Unit.INSTANCE;
        }

        public final void performAction() {
            TaldaTiaMainScreenKt.onSnackbarActionClick();
        }
    }
}
