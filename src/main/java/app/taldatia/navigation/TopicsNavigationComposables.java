/*
 * Supplies the composable content for the topics navigation route, which hosts a TopicsFragment in
 * a Compose layout. Three static lambdas nest. The route lambda draws a scaffold with the scaffold
 * lambda, the scaffold lambda draws a padded surface with the fragment lambda, and the fragment
 * lambda draws an AndroidView that wraps a FragmentContainerView. Each container gets a freshly
 * generated id, so a tag, not the id, links a new container to an older TopicsFragment.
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

import com.sylavel.handset.fragment.TopicsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class TopicsNavigationComposables {
    public static final TopicsNavigationComposables INSTANCE = new TopicsNavigationComposables();
    /**
     * The fragment is added under this tag, which is also used to find and remove a fragment left
     * from an earlier container.
     */
    private static final String TOPICS_FRAGMENT_TAG = "topics_fragment";
    /**
     * These static lambda instances are created once, and their integer keys match those used for
     * trace events in the bodies they call.
     */
    public static Function2 topicsFragmentContent = ComposableLambdaKt.composableLambdaInstance(-2144998341, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                topicsFragment(composer, changed);
                return Unit.INSTANCE;
            });
    public static Function4 topicsRouteContent = ComposableLambdaKt.composableLambdaInstance(134394319, false,
            (Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit>) (scope, entry, composer, changed) -> {
                topicsRoute(scope, entry, composer, changed);
                return Unit.INSTANCE;
            });
    public static Function3 topicsScaffoldContent = ComposableLambdaKt.composableLambdaInstance(-1131910816, false,
            (Function3<PaddingValues, Composer, Integer, Unit>) (innerPadding, composer, changed) -> {
                topicsScaffold(innerPadding, composer, changed);
                return Unit.INSTANCE;
            });

    public final Function2 getTopicsFragmentContent() {
        return topicsFragmentContent;
    }

    public final Function3 getTopicsScaffoldContent() {
        return topicsScaffoldContent;
    }

    public final Function4 getTopicsRouteContent() {
        return topicsRouteContent;
    }

    private static void topicsFragment(Composer $composer, int $changed) {
        // The body is skipped when the masked change bits equal 2, meaning no input changed, and
        // the composer is in skipping mode.
        if (($changed & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2144998341, $changed, -1, "com.sylavel.handset.v2.navigation.ComposableSingletons$TopicsNavigationKt.lambda-1.<anonymous> (TopicsNavigation.kt:28)");
            }
            Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            // The method reference is the container factory, and the third argument is the update
            // callback, which runs after creation and on later updates.
            AndroidView_androidKt.AndroidView(
                    (Function1<Context, FragmentContainerView>) TopicsNavigationComposables::createTopicsContainer,
                    modifier,
                    (Function1<FragmentContainerView, Unit>) view -> {
                        attachTopicsFragment(view);
                        return Unit.INSTANCE;
                    },
                    $composer, 438, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    private static void topicsScaffold(PaddingValues innerPadding, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(innerPadding, "innerPadding");
        // If the caller left innerPadding's change state unknown (mask 14 gives 0), the composer
        // compares it and records 4 for changed or 2 for unchanged.
        if (($changed & 14) == 0) {
            $changed |= $composer.changed(innerPadding) ? 4 : 2;
        }
        if (($changed & 91) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1131910816, $changed, -1, "com.sylavel.handset.v2.navigation.ComposableSingletons$TopicsNavigationKt.lambda-2.<anonymous> (TopicsNavigation.kt:27)");
            }
            // The modifier is built from innerPadding, and the content is the shared static
            // fragment lambda rather than a new one per call.
            Scaffolds.surface(q_2.m(Modifier.Companion, 0.0F, w.h1_2.d(innerPadding), 0.0F, 0.0F, 13, null),
                    INSTANCE.getTopicsFragmentContent(), $composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    private static void topicsRoute(AnimatedContentScope $this$composable, NavBackStackEntry it, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(134394319, $changed, -1, "com.sylavel.handset.v2.navigation.ComposableSingletons$TopicsNavigationKt.lambda-3.<anonymous> (TopicsNavigation.kt:26)");
        }
        // Passes the static scaffold lambda, so the scaffold receives the stored content instance
        // instead of a newly built one.
        Scaffolds.scaffold( INSTANCE.getTopicsScaffoldContent(), $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    private static FragmentContainerView createTopicsContainer(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        FragmentContainerView view = new FragmentContainerView(context);
        // A new id is generated each time the factory runs, so a recreated container does not
        // share an id with an earlier one.
        view.setId(View.generateViewId());
        return view;
    }

    // Adds a TopicsFragment to the container unless one is already there
    private static void attachTopicsFragment(FragmentContainerView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = view.getContext();
        // Does nothing unless the view's context is a FragmentActivity.
        FragmentActivity activity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
        FragmentManager manager = activity != null ? activity.getSupportFragmentManager() : null;
        // A fragment already in this container means an earlier update has run, so nothing more is
        // done and repeated updates add no fragments.
        if (manager != null && manager.findFragmentById(view.getId()) == null) {
            FragmentTransaction transaction = manager.beginTransaction();
            // Because each container has a new id, a TopicsFragment from a previous container can
            // be found only by tag, and it is removed in the same transaction before the new one
            // is added.
            Fragment previous = manager.findFragmentByTag(TOPICS_FRAGMENT_TAG);
            if (previous != null) {
                transaction.remove(previous);
            }
            // replace uses the same tag so the next container can find this fragment, and commit
            // runs the transaction later rather than immediately.
            transaction.replace(view.getId(), new TopicsFragment(), TOPICS_FRAGMENT_TAG);
            transaction.commit();
        }
    }
}
