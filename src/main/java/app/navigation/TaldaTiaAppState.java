/*
 * Holds navigation state for the app's top-level tabs: the nav controller, the tab list taken from
 * the view model, and the last selected title and route. navigateToDestination first reports the
 * tab click to the view model. navigateToTopLevel then updates currentTitle and currentRoute and
 * calls the per-tab navigation function with shared NavOptions that pop back to the graph's start
 * and save and restore tab state. getCurrentTopLevelDestination maps the live back-stack route to
 * a tab and, when that fails, falls back to currentRoute. The menu tab starts a separate activity
 * instead of navigating, so it never becomes currentRoute.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.NavOptionsBuilderKt;
import androidx.navigation.PopUpToBuilder;
import androidx.navigation.compose.NavHostControllerKt;
import androidx.compose.material3.windowsizeclass.WindowSizeClass;

import com.google.accompanist.systemuicontroller.SystemUiController;

import app.taldatia.navigation.BottomNavItem;
import app.taldatia.navigation.MyNewsNavKt;
import app.taldatia.navigation.TopicsNavKt;

import com.sylavel.couriermail.R;
import com.sylavel.handset.MenuActivity;
import com.sylavel.handset.v2.viewmodels.MainActivityViewModelV2;

import app.cricket.DestinationItem;

import dttv.DttvNavigationKt;

import app.priteren.state.DttvAction;

import f60.j0_2;

import kotlin.collections.CollectionsKt;

import games.GamesNavigation;

import java.util.List;

import t60.l_2;

import ralretor.RalreTorNavigation;

import topstories.TopStoriesNavigation;

import u60.t_2;
import u60.v_2;

import windowsize.WindowSizeChecks;

public final class TaldaTiaAppState {
    private final Context context;
    /**
     * Path of the last tab chosen; sent as the previous title with the next click event before
     * being replaced.
     */
    private String currentTitle;
    /**
     * Route of the last tab chosen other than the menu; used by getCurrentTopLevelDestination when
     * the live route matches no tab.
     */
    private String currentRoute;
    private final MainActivityViewModelV2 mainActivityViewModel;
    private final NavHostController navController;
    private final List topLevelDestinations;
    private final WindowSizeClass windowSizeClass;

    public TaldaTiaAppState(NavHostController navController, WindowSizeClass windowSizeClass, MainActivityViewModelV2 mainActivityViewModelV2) {
        t_2.h(navController, "navController");
        t_2.h(windowSizeClass, "windowSizeClass");
        t_2.h(mainActivityViewModelV2, "mainActivityViewModelV2");
        this.navController = navController;
        this.windowSizeClass = windowSizeClass;
        this.mainActivityViewModel = mainActivityViewModelV2;
        this.context = navController.getContext();
        this.topLevelDestinations = mainActivityViewModelV2.getTabs();
        // The tab list must be non-empty, since first throws NoSuchElementException otherwise, and
        // its first item must be both a BottomNavItem and a DestinationItem for these casts.
        this.currentTitle = ((BottomNavItem) CollectionsKt.first(this.topLevelDestinations)).getPath();
        this.currentRoute = ((DestinationItem) CollectionsKt.first(this.topLevelDestinations)).getRoute();
    }

    private final void navigateToTopLevel(SystemUiController systemUiController, boolean isExpanded, DestinationItem destination) {
        NavDestination currentDestination = this.navController.getCurrentDestination();
        // Selecting the tab already shown changes nothing: no title or route update and no
        // navigation. A null current destination compares unequal to any non-null route.
        if (t_2.c(currentDestination != null ? currentDestination.getRoute() : null, destination.getRoute())) {
            return;
        }
        this.currentTitle = ((BottomNavItem) destination).getPath();
        String route = destination.getRoute();
        // the menu is not kept as the current route
        String newRoute = null;
        // A null route also leaves newRoute null, so currentRoute keeps its previous value in both
        // cases. Example: selecting Menu while currentRoute is games_route leaves it at
        // games_route.
        if (!t_2.c(route, "menu")) {
            newRoute = route;
        }
        this.currentRoute = newRoute == null ? this.currentRoute : newRoute;
        // Builds the options shared by every tab switch: pop to the graph's start destination,
        // keep a single copy of the target on top, and restore any state saved for that tab.
        final class NavOptionsBlock extends v_2 implements l_2 {
            NavOptionsBlock() {
                super(1);
            }

            public final void configure(NavOptionsBuilder builder) {
                t_2.h(builder, "$this$navOptions");
                // The start destination id is read each time navigateToTopLevel builds these
                // options.
                builder.popUpTo(TaldaTiaAppState.this.getNavController().getGraph().getStartDestinationId(), PopUpToBlock.POP_UP_TO_BLOCK);
                builder.setLaunchSingleTop(true);
                builder.setRestoreState(true);
            }

            @Override
            public Object invoke(Object obj) {
                configure((NavOptionsBuilder) obj);
                return j0_2.a;
            }
        }
        NavOptions navOptions = NavOptionsBuilderKt.navOptions(new NavOptionsBlock());
        // In compact layouts this call runs with true before any tab-specific handling; the DtTv
        // branch repeats it with false afterwards.
        if (!isExpanded) {
            zg.b_2.a(systemUiController, o1.o1_2.b.h(), true, null, 4, null);
        }
        if (t_2.c(destination, BottomNavItem.TopStories.INSTANCE)) {
            TopStoriesNavigation.navigateToTopStories(this.navController, navOptions);
            return;
        }
        if (t_2.c(destination, BottomNavItem.MyNews.INSTANCE)) {
            MyNewsNavKt.navigateToMyNews(this.navController, navOptions);
            return;
        }
        if (t_2.c(destination, BottomNavItem.RalreTor.INSTANCE)) {
            RalreTorNavigation.navigateToRalreTor(this.navController, navOptions);
            return;
        }
        if (t_2.c(destination, BottomNavItem.Games.INSTANCE)) {
            GamesNavigation.navigateToGames(this.navController, navOptions);
            return;
        }
        // Menu is the only branch that leaves the nav graph: it starts MenuActivity from the
        // controller's context and does not use navOptions.
        if (t_2.c(destination, BottomNavItem.Menu.INSTANCE)) {
            Intent intent = new Intent(this.context, MenuActivity.class);
            this.context.startActivity(intent);
        } else if (t_2.c(destination, BottomNavItem.DtTv.INSTANCE)) {
            if (!isExpanded) {
                zg.b_2.a(systemUiController, o1.o1_2.b.h(), false, null, 4, null);
            }
            DttvNavigationKt.navigateToDttv(this.navController, navOptions);
        } else if (t_2.c(destination, BottomNavItem.Topics.INSTANCE)) {
            TopicsNavKt.navigateToTopics(this.navController, navOptions);
        }
    }

    /**
     * Shared singleton for the popUpTo block. The start destination stays on the stack because
     * inclusive is false, and popped entries have their state saved, which setRestoreState(true)
     * brings back when the tab is revisited.
     */
    private static final class PopUpToBlock extends v_2 implements l_2 {
        public static final PopUpToBlock POP_UP_TO_BLOCK = new PopUpToBlock();

        PopUpToBlock() {
            super(1);
        }

        public final void configure(PopUpToBuilder builder) {
            t_2.h(builder, "$this$popUpTo");
            builder.setInclusive(false);
            builder.setSaveState(true);
        }

        @Override
        public Object invoke(Object obj) {
            configure((PopUpToBuilder) obj);
            return j0_2.a;
        }
    }

    /**
     * Reads the back stack entry through currentBackStackEntryAsState, so a calling composable
     * recomposes whenever the back stack changes; returns null while there is no entry. Each
     * startReplaceGroup is matched by endReplaceGroup before returning.
     */
    public final NavDestination getCurrentDestination(Composer composer, int i) {
        composer.startReplaceGroup(1025477353);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1025477353, i, -1, "com.sylavel.handset.v2.ui.TaldaTiaAppState.<get-currentDestination> (TaldaTiaAppState.kt:63)");
        }
        NavBackStackEntry backStackEntry = (NavBackStackEntry) NavHostControllerKt.currentBackStackEntryAsState(this.navController, composer, 8).getValue();
        NavDestination currentDestination = backStackEntry != null ? backStackEntry.getDestination() : null;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return currentDestination;
    }

    public final DestinationItem getCurrentTopLevelDestination(Composer composer, int i) {
        composer.startReplaceGroup(-2087532270);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2087532270, i, -1, "com.sylavel.handset.v2.ui.TaldaTiaAppState.<get-currentTopLevelDestination> (TaldaTiaAppState.kt:68)");
        }
        // The live route is tried first; any route outside the seven listed below, such as a
        // detail screen, falls through to the fallback.
        NavDestination currentDestination = getCurrentDestination(composer, i & 14);
        String route = currentDestination != null ? currentDestination.getRoute() : null;
        DestinationItem topLevelDestination = null;
        if (route != null) {
            switch (route) {
                case "top_stories_route":
                    topLevelDestination = BottomNavItem.TopStories.INSTANCE;
                    break;
                case "topics":
                    topLevelDestination = BottomNavItem.Topics.INSTANCE;
                    break;
                case "dttv":
                    topLevelDestination = BottomNavItem.DtTv.INSTANCE;
                    break;
                case "menu":
                    topLevelDestination = BottomNavItem.Menu.INSTANCE;
                    break;
                case "games_route":
                    topLevelDestination = BottomNavItem.Games.INSTANCE;
                    break;
                case "todays_paper":
                    topLevelDestination = BottomNavItem.RalreTor.INSTANCE;
                    break;
                case "my_news":
                    topLevelDestination = BottomNavItem.MyNews.INSTANCE;
                    break;
                default:
                    break;
            }
        }
        // otherwise fall back to the last selected route
        if (topLevelDestination == null) {
            // Only dttv, games_route and todays_paper are recovered this way. For example, an
            // unlisted live route reports Games while currentRoute is games_route, but null while
            // it is top_stories_route.
            switch (this.currentRoute) {
                case "dttv":
                    topLevelDestination = BottomNavItem.DtTv.INSTANCE;
                    break;
                case "games_route":
                    topLevelDestination = BottomNavItem.Games.INSTANCE;
                    break;
                case "todays_paper":
                    topLevelDestination = BottomNavItem.RalreTor.INSTANCE;
                    break;
                default:
                    break;
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return topLevelDestination;
    }

    /**
     * Also read by NavOptionsBlock to find the graph's start destination.
     */
    public final NavHostController getNavController() {
        return this.navController;
    }

    /**
     * The view model's tab list as read at construction; its order gives the index sent with each
     * click event.
     */
    public final List getTopLevelDestinations() {
        return this.topLevelDestinations;
    }

    /**
     * Reports the click before navigating, so the event carries the previous currentTitle as well
     * as the new path. The event is sent even when the tab is already current, in which case
     * navigateToTopLevel then returns without navigating.
     */
    public final void navigateToDestination(SystemUiController systemUiController, boolean isExpanded, DestinationItem destination) {
        t_2.h(systemUiController, "systemUiController");
        t_2.h(destination, "destination");
        MainActivityViewModelV2 mainActivityViewModelV2 = this.mainActivityViewModel;
        String route = destination.getRoute();
        String string = this.context.getString(R.string.analytics_page_name_prefix);
        t_2.g(string, "getString(...)");
        // indexOf gives -1 for a destination not in the tab list; destination must also be a
        // BottomNavItem for the path cast.
        mainActivityViewModelV2.onUiEvent(new DttvAction.OnBottomNavItemClick(route, string, this.currentTitle, ((BottomNavItem) destination).getPath(), this.topLevelDestinations.indexOf(destination), WindowSizeChecks.isLargeScreen(this.windowSizeClass)));
        navigateToTopLevel(systemUiController, isExpanded, destination);
    }
}
