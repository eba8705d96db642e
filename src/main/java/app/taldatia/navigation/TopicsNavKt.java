package app.taldatia.navigation;

import androidx.navigation.n_2;

import r6.o_2;

import s6.k_2;

public abstract class TopicsNavKt {
  public static final void navigateToTopics(androidx.navigation.e_2 $this$navigateToTopics, n_2 navOptions) {
    // Navigates by the literal "topics", which must match the route registered in addTopicsRoute.
    // Mask 4 makes the third parameter take its default.
    androidx.navigation.e_2.a0($this$navigateToTopics, "topics", navOptions, null, 4, (Object) null);
  }

  public static final void addTopicsRoute(o_2 $this$addTopicsRoute) {
    // Mask 254 (binary 11111110) gives the seven null arguments their defaults. Only "topics" and
    // the content lambda are passed.
    k_2.c($this$addTopicsRoute, "topics", null, null, null, null, null, null, null, TopicsNavigationComposables.Lambdas.getTopicsRouteContent(), 254, null);
  }
}
