package app.taldatia.navigation;

import androidx.navigation.NavController;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavOptions;
import androidx.navigation.compose.NavGraphBuilderKt;

import kotlin.collections.CollectionsKt;

public abstract class MyNewsNavKt {
  public static final void navigateToMyNews(NavController $this$navigateToMyNews, NavOptions navOptions) {
    // Navigates by the literal "my_news", which must match the route registered in addMyNewsRoute.
    $this$navigateToMyNews.navigate("my_news", navOptions);
  }

  public static final void addMyNewsRoute(NavGraphBuilder $this$addMyNewsRoute) {
    // The arguments, deep links, transitions and size transform take their defaults: only the
    // route and the content lambda are given.
    NavGraphBuilderKt.composable($this$addMyNewsRoute, "my_news", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, MyNewsNavigationComposables.INSTANCE.getMyNewsRouteContent());
  }
}
