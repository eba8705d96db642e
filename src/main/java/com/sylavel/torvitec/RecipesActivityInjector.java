package com.sylavel.torvitec;

/** Implemented by the activity component: fills the recipe page's injected fields. */
public interface RecipesActivityInjector {
    void injectRecipesActivity(RecipesActivity activity);
}
