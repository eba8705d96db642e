package app.taldatia.navigation;

import androidx.navigation.n_2;

import r6.o_2;

import s6.k_2;

public abstract class MyNewsNavKt {
  public static final void navigateToMyNews(androidx.navigation.e_2 $this$navigateToMyNews, n_2 navOptions) {
    // Navigates by the literal "my_news", which must match the route registered in addMyNewsRoute.
    // Mask 4 makes the third parameter take its default, so the null passed there is unused.
    androidx.navigation.e_2.a0($this$navigateToMyNews, "my_news", navOptions, null, 4, (Object) null);
  }

  public static final void addMyNewsRoute(o_2 $this$addMyNewsRoute) {
    // Mask 254 (binary 11111110) gives the seven null arguments their defaults. Only the route and
    // the content lambda are passed.
    k_2.c($this$addMyNewsRoute, "my_news", null, null, null, null, null, null, null, MyNewsNavigationComposables.Lambdas.getMyNewsRouteContent(), 254, null);
  }
}
