package com.sylavel.torvitec;

/** Implemented by the activity component: fills the recipe search results's injected fields. */
public interface RecipeSearchResultActivityInjector {
    void injectRecipeSearchResultActivity(RecipeSearchResultActivity activity);
}
