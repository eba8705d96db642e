/*
 * Supplies the composable content for the my-news navigation route, which hosts a MyNewsFragment
 * inside a Compose layout. The route lambda remembers one generated view id, then nests a
 * scaffold, a surface padded by the scaffold, and an AndroidView that holds a
 * FragmentContainerView with that id. The container factory and the attach callback share this id,
 * so the fragment manager looks up the same container on each update. When the AndroidView is
 * released, MyNewsFragment instances are removed if the activity has not yet saved its state.
 */
package app.taldatia.navigation;

import android.content.Context;
import android.view.View;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.layout.q_2;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.Scaffolds;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.navigation.NavBackStackEntry;

import com.sylavel.handset.fragment.MyNewsFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class MyNewsNavigationComposables {
    public static final MyNewsNavigationComposables INSTANCE = new MyNewsNavigationComposables();
    /**
     * Created once as a static instance, so navigation reuses the same lambda object, and its key
     * matches the one used for tracing in myNewsRoute.
     */
    public static Function4 myNewsRouteContent = ComposableLambdaKt.composableLambdaInstance(-1184827089, false,
            (Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit>) (scope, entry, composer, changed) -> {
                myNewsRoute(scope, entry, composer, changed);
                return Unit.INSTANCE;
            });

    public final Function4 getMyNewsRouteContent() {
        return myNewsRouteContent;
    }

    private static void myNewsRoute(AnimatedContentScope $this$composable, NavBackStackEntry it, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1184827089, $changed, -1, "com.sylavel.handset.v2.navigation.ComposableSingletons$MyNewsNavigationKt.lambda-1.<anonymous> (MyNewsNavigation.kt:32)");
        }
        // The container view id is generated once and kept across recompositions
        $composer.startReplaceableGroup(212574966);
        Object remembered = $composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        // Empty means this slot is being composed for the first time, so an id is generated only
        // then, and later recompositions read the stored Integer back.
        if (remembered == companion.getEmpty()) {
            remembered = View.generateViewId();
            $composer.updateRememberedValue(remembered);
        }
        final int viewId = ((Number) remembered).intValue();
        $composer.endReplaceableGroup();
        // The inner lambda captures viewId, so the scaffold content and everything nested below it
        // use the same container id.
        Scaffolds.scaffold(
                (Function3) ComposableLambdaKt.rememberComposableLambda(1843835072, true,
                        (Function3<PaddingValues, Composer, Integer, Unit>) (innerPadding, composer, changed) -> {
                            myNewsScaffoldContent(viewId, innerPadding, composer, changed);
                            return Unit.INSTANCE;
                        }, $composer, 54),
                $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    private static void myNewsScaffoldContent(final int viewId, PaddingValues innerPadding, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(innerPadding, "innerPadding");
        // If the caller did not report whether innerPadding changed (the bits under mask 14 are
        // zero), the composer compares it and records 4 for changed or 2 for unchanged.
        if (($changed & 14) == 0) {
            $changed |= $composer.changed(innerPadding) ? 4 : 2;
        }
        // The body is skipped only when the combined change bits show nothing to redraw and the
        // composer is in skipping mode; otherwise the surface is emitted again.
        if (($changed & 91) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1843835072, $changed, -1, "com.sylavel.handset.v2.navigation.ComposableSingletons$MyNewsNavigationKt.lambda-1.<anonymous>.<anonymous> (MyNewsNavigation.kt:34)");
            }
            // The surface's modifier is built from innerPadding, so its layout follows the
            // scaffold padding passed in on each call.
            Scaffolds.surface(q_2.m(Modifier.Companion, 0.0F, w.h1_2.d(innerPadding), 0.0F, 0.0F, 13, null),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(830747547, true,
                            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                                myNewsFragmentContent(viewId, composer, changed);
                                return Unit.INSTANCE;
                            }, $composer, 54),
                    $composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    private static void myNewsFragmentContent(final int viewId, Composer $composer, int $changed) {
        // This lambda has no parameters of its own, so it skips when the masked value is 2 and the
        // composer is in skipping mode.
        if (($changed & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(830747547, $changed, -1, "com.sylavel.handset.v2.navigation.ComposableSingletons$MyNewsNavigationKt.lambda-1.<anonymous>.<anonymous>.<anonymous> (MyNewsNavigation.kt:35)");
            }
            Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            $composer.startReplaceableGroup(1997603002);
            Object factory = $composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // The factory is remembered so AndroidView gets the same function across
            // recompositions, and it captures viewId, which is also remembered.
            if (factory == companion.getEmpty()) {
                factory = (Function1<Context, FragmentContainerView>) context -> createFragmentContainer(viewId, context);
                $composer.updateRememberedValue(factory);
            }
            Function1 factoryFunction = (Function1) factory;
            $composer.endReplaceableGroup();
            // Built anew on each run of this body; AndroidView calls it when the container leaves
            // composition so the fragments are removed.
            Function1 onRelease = (Function1<FragmentContainerView, Unit>) view -> {
                removeMyNewsFragments(view);
                return Unit.INSTANCE;
            };
            $composer.startReplaceableGroup(1997609678);
            Object update = $composer.rememberedValue();
            if (update == companion.getEmpty()) {
                // Remembered like the factory; AndroidView calls it after it creates the view and
                // on updates, and the existence check in attach keeps repeated calls from adding
                // more fragments.
                update = (Function1<FragmentContainerView, Unit>) view -> {
                    attachMyNewsFragment(viewId, view);
                    return Unit.INSTANCE;
                };
                $composer.updateRememberedValue(update);
            }
            Function1 updateFunction = (Function1) update;
            $composer.endReplaceableGroup();
            // Null fills the slot before onRelease, so only the creation, release and update
            // callbacks are supplied.
            AndroidView_androidKt.AndroidView(factoryFunction, modifier, null, onRelease, updateFunction, $composer, 27702, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * Gives the new container the remembered id, which attachMyNewsFragment targets in its
     * fragment transaction.
     */
    private static FragmentContainerView createFragmentContainer(int viewId, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        FragmentContainerView view = new FragmentContainerView(context);
        view.setId(viewId);
        return view;
    }

    // Removes every MyNewsFragment when the container view is released
    private static void removeMyNewsFragments(FragmentContainerView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = view.getContext();
        // Works only when the view's context is itself a FragmentActivity; with any other context,
        // nothing is removed.
        FragmentActivity activity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
        final FragmentManager manager = activity != null ? activity.getSupportFragmentManager() : null;
        // Fragment transactions throw once the state is saved, so cleanup is skipped after the
        // activity has saved its state.
        if (manager != null && !manager.isStateSaved()) {
            List<Fragment> fragments = manager.getFragments();
            Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
            // Each MyNewsFragment found is removed in its own transaction with commitNow, so it is
            // gone before this callback returns, and the true predicate result also drops it from
            // the fetched list.
            CollectionsKt.removeAll(fragments, (Function1<Fragment, Boolean>) fragment -> {
                boolean isMyNews = fragment instanceof MyNewsFragment;
                if (isMyNews) {
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.remove(fragment);
                    transaction.commitNow();
                }
                return isMyNews;
            });
        }
    }

    // Adds a MyNewsFragment to the container unless one is already there
    private static void attachMyNewsFragment(int viewId, FragmentContainerView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = view.getContext();
        // As with removal, nothing happens unless the view's context is a FragmentActivity.
        FragmentActivity activity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
        FragmentManager manager = activity != null ? activity.getSupportFragmentManager() : null;
        // Looking up by viewId finds a fragment already placed in this container, which keeps
        // repeated update calls from adding a second one.
        if (manager != null && manager.findFragmentById(viewId) == null) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(viewId, new MyNewsFragment());
            // commit schedules the transaction rather than running it immediately, so the fragment
            // is added after this call returns.
            transaction.commit();
        }
    }
}
