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
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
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

import app.feed.SectionMappers;
import app.fragments.IndexFragment;
import app.fragments.SectionRouteHolder;
import app.gameshome.GamesHomeScreenV2Kt;
import app.gamesscreen.GamesScreenRoutes;
import app.navigation.GamesNavigation;
import app.routes.SectionRoute;

import com.sylavel.api.config.model.Section;
import com.sylavel.couriermail.R;
import com.sylavel.handset.BaseApplication;
import com.sylavel.handset.fragment.SectionFragment;

import e2.f0_2;

import g2.g_2;

import gamecards.GamesCardUIModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import r6.o_2;
import r6.p_2;

import s6.m_2;

import w.o0_2;

public abstract class GamesScreenKt {

    /**
     * With a section given, the screen shows that section directly. Without one, it hosts the
     * games navigation graph plus back handling, and draws any selected section above the graph.
     */
    public static final void GamesActivityV2Screen(Section section, p_2 navController, o0_2 paddingValues, MutableState title, MutableState selectedSection, Function0 onNavigateToSubscribe, Function0 onNavigateToLogin, Composer composer, int changed) {
        Composer groupedComposer = composer.k(-1298418209);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1298418209, changed, -1, "com.sylavel.handset.v2.ui.games.GamesActivityV2Screen (GamesActivityV2Screen.kt:51)");
        }
        Object localContext = groupedComposer.p(AndroidCompositionLocals_androidKt.g());
        // activity is null when the local context is not an Activity. Every lambda that uses it
        // checks for null.
        Activity activity = localContext instanceof Activity ? (Activity) localContext : null;

        // Emits a box layout node that fills the screen inside the given padding.
        Modifier paddedModifier = PaddingKt.padding(SizeKt.f(Modifier.Companion, 0.0f, 1, null), paddingValues);
        f0_2 measurePolicy = BoxKt.g(h1.e_2.a.o(), false);
        int compositeKeyHash = ComposablesKt.a(groupedComposer, 0);
        CompositionLocalMap localMap = groupedComposer.u();
        Modifier materializedModifier = ComposedModifierKt.e(groupedComposer, paddedModifier);

        g_2.a_2 nodeCompanion = g_2.i3;
        Function0 constructor = nodeCompanion.a();

        if (!(groupedComposer.m() instanceof Applier)) {
            ComposablesKt.c();
        }
        groupedComposer.J();
        if (groupedComposer.i()) {
            groupedComposer.s(constructor);
        } else {
            groupedComposer.v();
        }
        Composer updater = Updater.a(groupedComposer);

        Updater.c(updater, measurePolicy, nodeCompanion.e());
        Updater.c(updater, localMap, nodeCompanion.g());

        Function2 setCompositeKeyHash = nodeCompanion.b();
        if (updater.i() || !Intrinsics.areEqual(updater.E(), Integer.valueOf(compositeKeyHash))) {
            updater.w(Integer.valueOf(compositeKeyHash));
            updater.t(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
        }
        Updater.c(updater, materializedModifier, nodeCompanion.f());

        BoxScopeInstance scope = BoxScopeInstance.INSTANCE;
        if (section != null) {
            groupedComposer.X(-1416578316);
            String title2 = section.title;
            groupedComposer.X(785588507);
            // A section without a title falls back to the games string resource.
            String sectionTitle = title2 == null ? l2.h_2.a(R.string.games, groupedComposer, 6) : title2;
            groupedComposer.R();
            // The shared title state is written on every composition of this branch.
            title.setValue(sectionTitle);
            // A null or empty url means a native section fragment. Any other url goes to the
            // url-driven games home screen.
            if (section.url == null || section.url.length() == 0) {
                groupedComposer.X(-1416444954);
                // The tag must match the fragment type that createSectionFragment builds. Both
                // choices depend on isIndexFragmentEnabled.
                IndexOrSectionFragmentScreen(section, BaseApplication.isIndexFragmentEnabled() ? "index_fragment_tag" : "section_fragment_tag", groupedComposer, 8);
                groupedComposer.R();
            } else {
                groupedComposer.X(-1416197233);
                GamesHomeScreenV2Kt.GamesHomeScreenV2(section.url, groupedComposer, 0);
                groupedComposer.R();
            }
            groupedComposer.R();
        } else {
            groupedComposer.X(-1415945668);

            class NavGraphContent extends Lambda implements Function1 {
                NavGraphContent() {
                    super(1);
                }

                @Override
                public Object invoke(Object obj) {
                    build((o_2) obj);
                    return Unit.INSTANCE;
                }

                public final void build(o_2 navHost) {
                    GamesNavigation.addGamesGraph(
                            navHost,
                            new GamesSectionSelectAction(title, activity, navController, selectedSection),
                            new GamesScreenBuilder(onNavigateToSubscribe, onNavigateToLogin),
                            new GamesNavigateToHomeAction(navController),
                            false
                    );
                }
            }

            // The final 1020 sets bits 2 through 9 (4+8+…+512), one for each null argument, so
            // those eight parameters keep their defaults. The route and the builder are explicit.
            m_2.b(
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

            // Each parameter has a 3-bit flag group above bit 0. Shifting by 6 moves the title and
            // selectedSection groups into HandleBackNavigation's second and third slots, which are
            // masked by 0x70 and 0x380. The constant 8 fills the first slot, for navController.
            int shiftedChanged = changed >> 6;
            HandleBackNavigation(navController, title, selectedSection, groupedComposer, shiftedChanged & 0x380 | (shiftedChanged & 0x70 | 8));

            // This is drawn after the nav host inside the Box, so a selected section fragment
            // appears above the games graph. Null shows the graph alone.
            Section value = (Section) selectedSection.getValue();
            if (value != null) {
                IndexOrSectionFragmentScreen(value, BaseApplication.isIndexFragmentEnabled() ? "index_fragment_tag" : "section_fragment_tag", groupedComposer, 8);
            }
            groupedComposer.R();
        }
        groupedComposer.y();

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        // Registers how to run this screen again with the same arguments. The lowest bit of
        // changed is set before the flags are passed on.
        ScopeUpdateScope recomposeScope = groupedComposer.n();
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
     * Handles back presses inside the games screen. The title is reset first, then the route check
     * decides whether to clear a selected section or finish the activity.
     */
    public static final void HandleBackNavigation(final NavController navController, final MutableState title, final MutableState selectedSection, Composer composer, int changed) {
        Composer groupedComposer = composer.k(-1916986618);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1916986618, changed, -1, "com.sylavel.handset.v2.ui.games.HandleBackNavigation (GamesActivityV2Screen.kt:127)");
        }
        Object localContext = groupedComposer.p(AndroidCompositionLocals_androidKt.g());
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

            public final void navigateBack() {
                MutableState titleState = title;
                // Without an activity the title becomes an empty string.
                String string = activity != null ? activity.getString(R.string.games) : null;
                if (string == null) {
                    string = "";
                }
                titleState.setValue(string);
                NavDestination currentDestination = navController.F();
                String route = currentDestination != null ? currentDestination.y() : null;
                if ((route != null && m90.o_2.P(route, "breach_page_route", true)) || (!navController.e0())) {
                    // A selected section is dismissed first. The activity finishes only when no
                    // section is selected.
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

        ScopeUpdateScope recomposeScope = groupedComposer.n();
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
     * Hosts a section fragment inside a FragmentContainerView that lives in the compose tree. The
     * fragment is tagged with tag.
     */
    public static final void IndexOrSectionFragmentScreen(final Section section, final String tag, Composer composer, int changed) {
        Composer groupedComposer = composer.k(773588900);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(773588900, changed, -1, "com.sylavel.handset.v2.ui.games.IndexOrSectionFragmentScreen (GamesActivityV2Screen.kt:166)");
        }
        Context context = (Context) groupedComposer.p(AndroidCompositionLocals_androidKt.g());
        FragmentActivity appCompatActivity = context instanceof FragmentActivity ? (FragmentActivity) context : null;

        groupedComposer.X(-365168926);
        Object rememberedViewId = groupedComposer.E();
        Composer.Companion companion = Composer.Companion;
        // Empty means this is the first composition. The generated id is remembered so that every
        // later transaction targets the same container.
        if (rememberedViewId == companion.getEmpty()) {
            rememberedViewId = View.generateViewId();
            groupedComposer.w(rememberedViewId);
        }
        final int viewId = ((Number) rememberedViewId).intValue();
        groupedComposer.R();

        class ViewFactory extends Lambda implements Function1 {
            ViewFactory() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                return create((Context) obj);
            }

            public final FragmentContainerView create(Context ctx) {
                FragmentContainerView fragmentContainerView = new FragmentContainerView(ctx);
                fragmentContainerView.setId(viewId);
                return fragmentContainerView;
            }
        }

        groupedComposer.X(-365166604);
        Object rememberedFactory = groupedComposer.E();
        // The factory is remembered so that AndroidView receives the same instance on every
        // recomposition.
        if (rememberedFactory == companion.getEmpty()) {
            rememberedFactory = new ViewFactory();
            groupedComposer.w(rememberedFactory);
        }
        Function1 factory = (Function1) rememberedFactory;
        groupedComposer.R();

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
             * Runs as AndroidView's update callback, and builds a new fragment every time it runs.
             */
            public final void attach(FragmentContainerView container) {
                FragmentManager fragmentManager = capturedActivity != null ? capturedActivity.getSupportFragmentManager() : null;
                Fragment fragment = createSectionFragment(section);
                // Nothing happens when no fragment is built or when the context is not a
                // FragmentActivity.
                if (fragment == null) {
                    return;
                }
                if (fragmentManager != null) {
                    FragmentTransaction transaction = fragmentManager.q();
                    if (transaction != null) {
                        FragmentTransaction replaced = transaction.t(viewId, fragment, tag);
                        if (replaced != null) {
                            replaced.i();
                        }
                    }
                }
            }
        }

        AndroidView_androidKt.AndroidView(factory, null, new FragmentAttachAction(), groupedComposer, 6, 2);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        ScopeUpdateScope recomposeScope = groupedComposer.n();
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

    public static final Fragment createSectionFragment(Section section) {
        return chooseSectionFragment(section);
    }

    /**
     * Must stay in step with the tag choice in the callers. Both are keyed on
     * isIndexFragmentEnabled.
     */
    private static final Fragment chooseSectionFragment(Section section) {
        Fragment fragment;
        SectionRouteHolder sectionRouteHolder = new SectionRouteHolder(new SectionRoute.FromSection(section));

        if (BaseApplication.isIndexFragmentEnabled()) {
            fragment = IndexFragment.Companion.newInstance(sectionRouteHolder);
        } else {
            fragment = SectionFragment.newInstance(section);
        }
        return fragment;
    }

    static final class GamesSectionSelectAction extends Lambda implements Function1 {
        final MutableState title;
        final Activity activity;
        final p_2 navController;
        final MutableState selectedSection;

        GamesSectionSelectAction(MutableState title, Activity activity, p_2 navController, MutableState selectedSection) {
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
         * A card's title, or else the games string ("" without an activity), becomes the screen
         * title. A card without a url becomes the selected section and is shown as a fragment. A
         * card with a url navigates within the graph.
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
                this.selectedSection.setValue(SectionMappers.toSection(section));
            } else {
                p_2 controller = this.navController;
                String url = section.getUrl();
                if (url == null) {
                    url = "";
                }
                GamesNavigation.navigateToUrl(controller, url);
            }
        }
    }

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
            buildGamesRoute((o_2) obj);
            return Unit.INSTANCE;
        }

        public final void buildGamesRoute(o_2 gamesScreen) {
            GamesScreenRoutes.gamesScreen$default(gamesScreen, false, this.onNavigateToSubscribe, this.onNavigateToLogin, 1, null);
        }
    }

    static final class GamesNavigateToHomeAction extends Lambda implements Function0 {
        final p_2 navController;

        @Override
        public Object invoke() {
            navigateToHome();
            return Unit.INSTANCE;
        }

        public final void navigateToHome() {
            GamesScreenRoutes.navigateToGamesHome$default(this.navController, null, 1, null, null, 13, null);
        }

        GamesNavigateToHomeAction(p_2 navController) {
            super(0);
            this.navController = navController;
        }
    }
}
