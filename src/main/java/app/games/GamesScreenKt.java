/*
 * Builds the games screen as Compose content. GamesActivityV2Screen lays out a padded box and
 * either shows one given section directly, or hosts a games navigation graph with back handling
 * and an optional section drawn over it. The title and selectedSection states are shared: the
 * card-selection callback writes both, the back action resets the title and clears the selection,
 * and the screen reads selectedSection to decide whether to host a section fragment.
 * IndexOrSectionFragmentScreen puts a fragment into a FragmentContainerView through AndroidView
 * and removes it when it leaves the composition. createSectionFragment picks the fragment class
 * from the index flag.
 */
package app.games;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import mappers.ShellMappersKt;
import app.fragments.IndexFragment;
import app.fragments.SectionRouteHolder;
import app.gameshome.GamesHomeScreenV2Kt;
import breach.BreachNavigationKt;
import games.GamesNavigation;
import model.SectionRoute;

import com.sylavel.api.config.model.Section;
import com.sylavel.couriermail.R;
import com.sylavel.handset.BaseApplication;
import com.sylavel.handset.fragment.SectionFragment;

import gamecards.GamesCardUIModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

/**
 * Abstract and holding only static members, so its composables and helpers are called without an
 * instance.
 */
public abstract class GamesScreenKt {

    /**
     * With a non-null section, shows that section alone; otherwise builds a NavHost for the games
     * graph, whose card callback fills title and selectedSection, and draws the selected section
     * above it. changed carries the caller's per-parameter change bits, and part of them is
     * forwarded to HandleBackNavigation.
     */
    public static final void GamesActivityV2Screen(Section section, NavHostController navController, PaddingValues paddingValues, MutableState title, MutableState selectedSection, Function0 onNavigateToSubscribe, Function0 onNavigateToLogin, Composer composer, int changed) {
        // Every start call in this method is paired with an end further down (endReplaceGroup,
        // endNode, endRestartGroup), and the composer needs them balanced in this nesting order.
        Composer groupedComposer = composer.startRestartGroup(-1298418209);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1298418209, changed, -1, "com.sylavel.handset.v2.ui.games.GamesActivityV2Screen (GamesActivityV2Screen.kt:51)");
        }
        Object localContext = groupedComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // A context that is not an Activity gives null here; the card callback then uses an empty
        // title instead of the games string for cards without a title.
        Activity activity = localContext instanceof Activity ? (Activity) localContext : null;

        // Emits a box layout node that fills the screen inside the given padding.
        Modifier paddedModifier = PaddingKt.padding(androidx.compose.foundation.layout.t_2.f(Modifier.Companion, 0.0f, 1, null), paddingValues);
        MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        // The key hash, the current locals and the materialized modifier are gathered before the
        // node exists, then written onto it through the updater below.
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(groupedComposer, 0);
        CompositionLocalMap localMap = groupedComposer.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier(groupedComposer, paddedModifier);

        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0 constructor = nodeCompanion.getConstructor();

        if (!(groupedComposer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        // On first composition a new layout node is created from the ComposeUiNode constructor; on
        // later passes the existing node is reused and only changed properties are written.
        groupedComposer.startReusableNode();
        if (groupedComposer.getInserting()) {
            groupedComposer.createNode(constructor);
        } else {
            groupedComposer.useNode();
        }
        Composer updater = androidx.compose.runtime.e4_2.a(groupedComposer);

        androidx.compose.runtime.e4_2.c(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
        androidx.compose.runtime.e4_2.c(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());

        Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
        // The key hash is applied only for a new node or when it differs from the remembered one,
        // e.g. 42 remembered and 42 again means no call to setCompositeKeyHash.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
            updater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
            updater.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
        }
        androidx.compose.runtime.e4_2.c(updater, materializedModifier, nodeCompanion.getSetModifier());

        BoxScopeInstance scope = BoxScopeInstance.INSTANCE;
        // A given section bypasses the navigation graph entirely; title and content both come from
        // it.
        if (section != null) {
            groupedComposer.startReplaceGroup(-1416578316);
            String title2 = section.title;
            groupedComposer.startReplaceGroup(785588507);
            // A section with a null title shows the games string resource; any non-null title,
            // even an empty one, is used as it is.
            String sectionTitle = title2 == null ? l2.h_2.a(R.string.games, groupedComposer, 6) : title2;
            groupedComposer.endReplaceGroup();
            // Written on every composition of this branch, so the shared title keeps following the
            // given section.
            title.setValue(sectionTitle);
            // A null or empty url hosts a section fragment; any other url opens the games home
            // screen with it, e.g. url "" gives the fragment, a non-empty url gives
            // GamesHomeScreenV2.
            if (section.url == null || section.url.length() == 0) {
                groupedComposer.startReplaceGroup(-1416444954);
                // The tag follows the same index flag that chooseSectionFragment uses to pick the
                // fragment class, so the tag matches the kind of fragment hosted.
                IndexOrSectionFragmentScreen(section, BaseApplication.isIndexEnabled() ? "index_fragment_tag" : "section_fragment_tag", groupedComposer, 8);
                groupedComposer.endReplaceGroup();
            } else {
                groupedComposer.startReplaceGroup(-1416197233);
                GamesHomeScreenV2Kt.GamesHomeScreenV2(section.url, groupedComposer, 0);
                groupedComposer.endReplaceGroup();
            }
            groupedComposer.endReplaceGroup();
        } else {
            groupedComposer.startReplaceGroup(-1415945668);

            // Given NavHost's graph builder, it adds the games graph with callbacks that capture
            // the screen's title, selectedSection, activity and controller, so card picks update
            // the same states this screen reads.
            class NavGraphContent extends Lambda implements Function1 {
                NavGraphContent() {
                    super(1);
                }

                @Override
                public Object invoke(Object obj) {
                    build((NavGraphBuilder) obj);
                    return Unit.INSTANCE;
                }

                public final void build(NavGraphBuilder navHost) {
                    GamesNavigation.addGamesGraph(
                            navHost,
                            new GamesSectionSelectAction(title, activity, navController, selectedSection),
                            new GamesScreenBuilder(onNavigateToSubscribe, onNavigateToLogin),
                            new GamesNavigateToHomeAction(navController),
                            false
                    );
                }
            }

            // The start route "games_route_graph" must be a route inside the graph that
            // GamesNavigation.addGamesGraph adds, since NavHost starts there.
            NavHostKt.NavHost(
                    navController,
                    "games_route_graph",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    new NavGraphContent(),
                    groupedComposer,
                    56,
                    0,
                    1020
            );

            // Shifting by six moves the caller's change bits for title and selectedSection into
            // the 0x70 and 0x380 slots that HandleBackNavigation reads for its second and third
            // parameters; its navController slot gets the constant 8.
            int shiftedChanged = changed >> 6;
            HandleBackNavigation(navController, title, selectedSection, groupedComposer, shiftedChanged & 0x380 | (shiftedChanged & 0x70 | 8));

            // Read after NavHost, so a section picked from a card is the later child of the same
            // box and is drawn above the graph; a null value shows only the graph.
            Section value = (Section) selectedSection.getValue();
            if (value != null) {
                IndexOrSectionFragmentScreen(value, BaseApplication.isIndexEnabled() ? "index_fragment_tag" : "section_fragment_tag", groupedComposer, 8);
            }
            groupedComposer.endReplaceGroup();
        }
        // Closes the box node opened by startReusableNode; the section or graph content above
        // becomes its children.
        groupedComposer.endNode();

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        // A non-null scope means the runtime may re-run this function alone later; the registered
        // lambda calls it again with the same captured arguments and the changed flags passed
        // through updateChangedFlags.
        ScopeUpdateScope recomposeScope = groupedComposer.endRestartGroup();
        if (recomposeScope != null) {

            class ScreenContent extends Lambda implements Function2 {

                ScreenContent() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int force) {
                    GamesActivityV2Screen(section, navController, paddingValues, title, selectedSection, onNavigateToSubscribe, onNavigateToLogin, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }
            }

            recomposeScope.updateScope(new ScreenContent());
        }
    }

    /**
     * Builds a back action from the NavController and the shared states and hands it, with false,
     * to b.d_2.a. The action reads the current route and the selection when it runs, not when this
     * function composes.
     */
    public static final void HandleBackNavigation(final NavController navController, final MutableState title, final MutableState selectedSection, Composer composer, int changed) {
        Composer groupedComposer = composer.startRestartGroup(-1916986618);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1916986618, changed, -1, "com.sylavel.handset.v2.ui.games.HandleBackNavigation (GamesActivityV2Screen.kt:127)");
        }
        Object localContext = groupedComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        final Activity activity = localContext instanceof Activity ? (Activity) localContext : null;

        class BackNavigationAction extends Lambda implements Function0 {

            BackNavigationAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                navigateBack();
                return Unit.INSTANCE;
            }

            /**
             * Always resets the title first. Example: on a route matching "breach_page_route" with
             * a section selected, nothing is popped and the selection is cleared; on another route
             * where a pop succeeds, only the title changes.
             */
            public final void navigateBack() {
                MutableState titleState = title;
                // Without an Activity the title falls back to "".
                String string = activity != null ? activity.getString(R.string.games) : null;
                if (string == null) {
                    string = "";
                }
                titleState.setValue(string);
                NavDestination currentDestination = navController.getCurrentDestination();
                String route = currentDestination != null ? currentDestination.getRoute() : null;
                // The || short-circuits, so when the route check passes popBackStack is never
                // called; otherwise the branch runs only when popBackStack reports that nothing
                // was popped.
                if ((route != null && m90.o_2.P(route, "breach_page_route", true)) || (!navController.popBackStack())) {
                    // With no selected section the activity is finished; with one, only the
                    // selection is cleared, which removes the section drawn over the graph and
                    // leaves the back stack as it is.
                    if (selectedSection.getValue() == null) {
                        if (activity != null) {
                            activity.finish();
                        }
                    } else {
                        selectedSection.setValue(null);
                    }
                }
            }
        }

        b.d_2.a(false, new BackNavigationAction(), groupedComposer, 0, 1);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        ScopeUpdateScope recomposeScope = groupedComposer.endRestartGroup();
        if (recomposeScope != null) {

            class BackNavigationContent extends Lambda implements Function2 {
                BackNavigationContent() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int force) {
                    HandleBackNavigation(navController, title, selectedSection, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }
            }

            recomposeScope.updateScope(new BackNavigationContent());
        }
    }

    /**
     * Hosts the fragment for section in a FragmentContainerView embedded through AndroidView,
     * committing it under tag into a container whose id is generated once per composition slot. It
     * needs a FragmentActivity context; with any other context the container stays empty.
     */
    public static final void IndexOrSectionFragmentScreen(final Section section, final String tag, Composer composer, int changed) {
        Composer groupedComposer = composer.startRestartGroup(773588900);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(773588900, changed, -1, "com.sylavel.handset.v2.ui.games.IndexOrSectionFragmentScreen (GamesActivityV2Screen.kt:166)");
        }
        Context context = (Context) groupedComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        FragmentActivity appCompatActivity = context instanceof FragmentActivity ? (FragmentActivity) context : null;

        groupedComposer.startReplaceGroup(-365168926);
        Object rememberedViewId = groupedComposer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        // The id is generated once and remembered, so the factory, the replace call and the
        // DisposableEffect key all point at the same container across recompositions.
        if (rememberedViewId == companion.getEmpty()) {
            rememberedViewId = View.generateViewId();
            groupedComposer.updateRememberedValue(rememberedViewId);
        }
        final int viewId = ((Number) rememberedViewId).intValue();
        groupedComposer.endReplaceGroup();

        class ViewFactory extends Lambda implements Function1 {
            ViewFactory() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                return create((Context) obj);
            }

            /**
             * AndroidView calls this to create the view; the container takes the remembered id so
             * the FragmentManager can find it by id.
             */
            public final FragmentContainerView create(Context ctx) {
                FragmentContainerView fragmentContainerView = new FragmentContainerView(ctx);
                fragmentContainerView.setId(viewId);
                return fragmentContainerView;
            }
        }

        groupedComposer.startReplaceGroup(-365166604);
        Object rememberedFactory = groupedComposer.rememberedValue();
        // Remembered without keys, so AndroidView gets the same factory instance on every pass.
        if (rememberedFactory == companion.getEmpty()) {
            rememberedFactory = new ViewFactory();
            groupedComposer.updateRememberedValue(rememberedFactory);
        }
        Function1 factory = (Function1) rememberedFactory;
        groupedComposer.endReplaceGroup();

        final FragmentActivity capturedActivity = appCompatActivity;

        class FragmentAttachAction extends Lambda implements Function1 {
            FragmentAttachAction() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                attach((FragmentContainerView) obj);
                return Unit.INSTANCE;
            }

            /**
             * Runs as AndroidView's update callback, and builds a new fragment every time it runs:
             * on the first composition and when the section or tag changes.
             */
            public final void attach(FragmentContainerView container) {
                FragmentManager fragmentManager = capturedActivity != null ? capturedActivity.getSupportFragmentManager() : null;
                Fragment fragment = createSectionFragment(section);
                if (fragment == null) {
                    return;
                }
                if (fragmentManager != null) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    if (transaction != null) {
                        // replace swaps out any fragment the container already holds, so a
                        // repeated attach leaves one fragment in it.
                        FragmentTransaction replaced = transaction.replace(viewId, fragment, tag);
                        if (replaced != null) {
                            replaced.commit();
                        }
                    }
                }
            }
        }

        groupedComposer.startReplaceGroup(-365164281);
        Object rememberedAttach = groupedComposer.rememberedValue();
        // Remembered per section and tag, so a recomposition does not run the callback again and
        // replace the shown fragment.
        if (groupedComposer.changed(section) | groupedComposer.changed(tag) || rememberedAttach == companion.getEmpty()) {
            rememberedAttach = new FragmentAttachAction();
            groupedComposer.updateRememberedValue(rememberedAttach);
        }
        groupedComposer.endReplaceGroup();

        AndroidView_androidKt.AndroidView(factory, null, (Function1) rememberedAttach, groupedComposer, 6, 2);

        class FragmentRemoveEffect extends Lambda implements Function1 {
            FragmentRemoveEffect() {
                super(1);
            }

            // The container's fragment is removed when this screen leaves the composition.
            @Override
            public Object invoke(Object scope) {
                // Runs on dispose: the fragment now in the container is found by id and removed.
                return (DisposableEffectResult) () -> {
                    FragmentManager fragmentManager = capturedActivity != null ? capturedActivity.getSupportFragmentManager() : null;
                    Fragment shown = fragmentManager != null ? fragmentManager.findFragmentById(viewId) : null;
                    if (shown != null) {
                        // commitAllowingStateLoss lets the removal go through when the activity's
                        // state has already been saved, where commit would throw.
                        fragmentManager.beginTransaction().remove(shown).commitAllowingStateLoss();
                    }
                };
            }
        }

        // Keyed on the remembered viewId, so the effect is disposed only when this screen leaves
        // the composition, not when section or tag change.
        EffectsKt.DisposableEffect(Integer.valueOf(viewId), new FragmentRemoveEffect(), groupedComposer, 0);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        ScopeUpdateScope recomposeScope = groupedComposer.endRestartGroup();
        if (recomposeScope != null) {

            class FragmentHostContent extends Lambda implements Function2 {
                FragmentHostContent() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int force) {
                    IndexOrSectionFragmentScreen(section, tag, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }
            }

            recomposeScope.updateScope(new FragmentHostContent());
        }
    }

    /**
     * Delegates to chooseSectionFragment, so the fragment kind follows
     * BaseApplication.isIndexEnabled() at the time of the call.
     */
    public static final Fragment createSectionFragment(Section section) {
        return chooseSectionFragment(section);
    }

    private static final Fragment chooseSectionFragment(Section section) {
        Fragment fragment;
        SectionRouteHolder sectionRouteHolder = new SectionRouteHolder(new SectionRoute.GetContentByRoute(section));

        // With the index flag on, an IndexFragment gets a SectionRouteHolder that wraps a
        // GetContentByRoute for the section; otherwise a SectionFragment is made from the section
        // itself.
        if (BaseApplication.isIndexEnabled()) {
            fragment = IndexFragment.Companion.newInstance(sectionRouteHolder);
        } else {
            fragment = SectionFragment.newInstance(section);
        }
        return fragment;
    }

    /**
     * Runs when a games card is picked. It holds the shared title and selectedSection states, the
     * graph's controller, and an optional Activity used only for the fallback title.
     */
    static final class GamesSectionSelectAction extends Lambda implements Function1 {
        final MutableState title;
        final Activity activity;
        final NavHostController navController;
        final MutableState selectedSection;

        GamesSectionSelectAction(MutableState title, Activity activity, NavHostController navController, MutableState selectedSection) {
            super(1);
            this.title = title;
            this.activity = activity;
            this.navController = navController;
            this.selectedSection = selectedSection;
        }

        @Override
        public Object invoke(Object obj) {
            onSectionSelected((GamesCardUIModel) obj);
            return Unit.INSTANCE;
        }

        /**
         * A card without a title gets the games string, or "" without an Activity. A card whose
         * url is null or empty becomes the selected section, which makes GamesActivityV2Screen
         * host its fragment above the graph; a card with a url is opened inside the graph through
         * GamesNavigation.navigateToUrl.
         */
        public final void onSectionSelected(GamesCardUIModel section) {
            MutableState titleState = this.title;
            String title = section.getTitle();
            if (title == null) {
                Activity activity = this.activity;
                String string = activity != null ? activity.getString(R.string.games) : null;
                title = string == null ? "" : string;
            }
            titleState.setValue(title);
            if (section.getUrl() == null || section.getUrl().length() == 0) {
                // What ShellMappersKt.toArgs returns must be a Section, because
                // GamesActivityV2Screen casts selectedSection's value to Section when it reads it.
                this.selectedSection.setValue(ShellMappersKt.toArgs(section));
            } else {
                NavHostController controller = this.navController;
                String url = section.getUrl();
                if (url == null) {
                    url = "";
                }
                GamesNavigation.navigateToUrl(controller, url);
            }
        }
    }

    /**
     * Adds the breach screen to the games graph with true; the callbacks go to breachScreen in
     * login-then-subscribe order, the reverse of this constructor's order.
     */
    static final class GamesScreenBuilder extends Lambda implements Function1 {
        final Function0 onNavigateToSubscribe;
        final Function0 onNavigateToLogin;

        GamesScreenBuilder(Function0 onNavigateToSubscribe, Function0 onNavigateToLogin) {
            super(1);
            this.onNavigateToSubscribe = onNavigateToSubscribe;
            this.onNavigateToLogin = onNavigateToLogin;
        }

        @Override
        public Object invoke(Object obj) {
            buildGamesRoute((NavGraphBuilder) obj);
            return Unit.INSTANCE;
        }

        public final void buildGamesRoute(NavGraphBuilder gamesScreen) {
            BreachNavigationKt.breachScreen(gamesScreen, true, this.onNavigateToLogin, this.onNavigateToSubscribe);
        }
    }

    /**
     * Holds the same NavHostController as the screen, so going home happens inside the graph that
     * the screen shows.
     */
    static final class GamesNavigateToHomeAction extends Lambda implements Function0 {
        final NavHostController navController;

        @Override
        public Object invoke() {
            navigateToHome();
            return Unit.INSTANCE;
        }

        public final void navigateToHome() {
            // Breach page index 1 is the games' one.
            BreachNavigationKt.navigateToBreachPage(this.navController, 1, null);
        }

        GamesNavigateToHomeAction(NavHostController navController) {
            super(0);
            this.navController = navController;
        }
    }
}
