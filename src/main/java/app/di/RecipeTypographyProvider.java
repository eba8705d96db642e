/*
 * Builds RecipeTypography from the application via AppModule.INSTANCE.createRecipeTypography, cast
 * after f30.b_2.c.
 */
package app.di;

import android.app.Application;

import recipetheme.RecipeTypography;

public abstract class RecipeTypographyProvider implements f30.c_2{
    public static RecipeTypography provide(Application application) {
        return (RecipeTypography) f30.b_2.c(AppModule.INSTANCE.createRecipeTypography(application));
    }

}
