package com.sylavel.torvitec;

/** Implemented by the activity component: fills the recipe index screen's injected fields. */
public interface RecipeIndexActivityInjector {
    void injectRecipeIndexActivity(RecipeIndexActivity activity);
}
