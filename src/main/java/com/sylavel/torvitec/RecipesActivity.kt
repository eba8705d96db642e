/*
 * Shows a recipe page in Compose, using three style objects that Hilt injects through
 * BaseRecipesActivity. super.onCreate must run first, because it fires the context-available
 * callback that performs the injection; the lateinit fields are unset until then. The style
 * objects reach RecipeScreenContainer and its children as composition locals. Each screen callback
 * becomes one of three things: finishing this activity, starting RecipeIndexActivity, or sending a
 * view intent for an address.
 */
package com.sylavel.torvitec

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import app.palette.LocalDesignToken
import app.palette.LocalFontSizes
import app.palette.LocalPadding
import app.palette.TorviTecDesignToken
import app.palette.TorviTecFontSizes
import app.palette.TorviTecPadding
import app.palette.TorviTecScaffold
import javax.inject.Inject
import recipe.container.RecipeScreenContainer
import torvitec.common.applyWindowSettings

/**
 * A recipe's page, for the recipe id under "recipe_id_key". Its pictures and videos open in the
 * app that shows their address; the saved-recipes link goes to the recipe index.
 */
class RecipesActivity : BaseRecipesActivity() {

    /**
     * Reading any of these fields before the base class has injected throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var torviTecPadding: TorviTecPadding

    @Inject
    lateinit var torviTecDesignToken: TorviTecDesignToken

    @Inject
    lateinit var torviTecFontSizes: TorviTecFontSizes

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyWindowSettings(this, false)
        // A missing extra gives an empty id rather than null.
        val recipeId = intent.getStringExtra("recipe_id_key").orEmpty()
        setContent {
            CompositionLocalProvider(
                LocalDesignToken provides torviTecDesignToken,
                LocalFontSizes provides torviTecFontSizes,
                LocalPadding provides torviTecPadding,
            ) {
                TorviTecScaffold {
                    // A video click uses only its third argument, the address. An image click
                    // opens the entry at the given index of the list it receives.
                    RecipeScreenContainer(
                        recipeId = recipeId,
                        navigateToVideo = { _, _, url -> open(url) },
                        onBack = ::finish,
                        onSnackBarActionClickToNavigateSavedRecipe = {
                            startActivity(Intent(this, RecipeIndexActivity::class.java))
                        },
                        onImageClick = { images, index -> open(images[index]) },
                    )
                }
            }
        }
    }

    private fun open(url: String) {
        // startActivity throws ActivityNotFoundException when no app on the device handles the
        // address.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
