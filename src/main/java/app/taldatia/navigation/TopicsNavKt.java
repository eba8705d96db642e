package app.taldatia.navigation;

import androidx.navigation.NavController;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavOptions;
import androidx.navigation.compose.NavGraphBuilderKt;

import kotlin.collections.CollectionsKt;

public abstract class TopicsNavKt {
  public static final void navigateToTopics(NavController $this$navigateToTopics, NavOptions navOptions) {
    // Navigates by the literal "topics", which must match the route registered in addTopicsRoute.
    $this$navigateToTopics.navigate("topics", navOptions);
  }

  public static final void addTopicsRoute(NavGraphBuilder $this$addTopicsRoute) {
    // The arguments, deep links, transitions and size transform take their defaults: only "topics"
    // and the content lambda are given.
    NavGraphBuilderKt.composable($this$addTopicsRoute, "topics", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, TopicsNavigationComposables.INSTANCE.getTopicsRouteContent());
  }
}
