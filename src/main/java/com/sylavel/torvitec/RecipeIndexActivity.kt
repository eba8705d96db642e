/*
 * Builds an optional section from two launch extras, sends it to the view model as a site-map
 * event, then shows the index screen. The injected design token, font sizes and padding are
 * provided as composition locals around the scaffold. The screen calls back into the activity:
 * back finishes it, and a recipe tap starts RecipesActivity with that recipe's id.
 */
package com.sylavel.torvitec

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import app.palette.LocalDesignToken
import app.palette.LocalFontSizes
import app.palette.LocalPadding
import app.palette.TorviTecDesignToken
import app.palette.TorviTecFontSizes
import app.palette.TorviTecPadding
import app.palette.TorviTecScaffold
import com.sylavel.torvitec.models.Content
import com.sylavel.torvitec.viewmodel.RecipeIndexViewModel
import javax.inject.Inject
import state.ViewEvent
import torvitec.common.applyWindowSettings
import torvitec.index.IndexScreenContainer

class RecipeIndexActivity: BaseRecipeIndexActivity() {

    /**
     * These lateinit fields are read only inside setContent; reading one before it is set throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var torviTecPadding: TorviTecPadding

    @Inject
    lateinit var torviTecDesignToken: TorviTecDesignToken

    @Inject
    lateinit var torviTecFontSizes: TorviTecFontSizes

    private val viewModel: RecipeIndexViewModel by viewModels()

    /**
     * Stays null unless both section extras are present, and the null is still sent to the view
     * model.
     */
    private var content: Content? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyWindowSettings(this, false)
        // Both extras must be non-null and non-empty; if either is missing or "", no Content is
        // built.
        if (intent.getStringExtra("section_type_key")
                .isNullOrEmpty().not() && intent.getStringExtra("section_value_key")
                .isNullOrEmpty().not()
        ) {
            content = Content(
                intent.getStringExtra("section_type_key"),
                intent.getStringExtra("section_value_key")
            )
        }
        // Sent before setContent, and again on every onCreate, including after recreation, so the
        // view model gets the section before the screen first composes.
        viewModel.onEvent(ViewEvent.SiteMap(content = content))
        setContent {
            // The injected tokens, font sizes and padding are provided above TorviTecScaffold so
            // the scaffold and the screen read them.
            CompositionLocalProvider(
                LocalDesignToken provides torviTecDesignToken,
                LocalFontSizes provides torviTecFontSizes,
                LocalPadding provides torviTecPadding,
            ) {
                TorviTecScaffold {
                    IndexScreenContainer(
                        showTitle = true,
                        onBack = ::onBack,
                        onRecipeItemClicked = ::onRecipeItemClicked,
                    )
                }
            }
        }
    }

    /**
     * Finishes without setting a result, so the caller sees the default RESULT_CANCELED.
     */
    private fun onBack() {
        finish()
    }

    /**
     * The id is passed under "recipe_id_key", and this activity stays on the back stack beneath
     * the new one.
     */
    private fun onRecipeItemClicked(recipeId: String) {
        Intent(this, RecipesActivity::class.java).apply {
            putExtra("recipe_id_key", recipeId)
            startActivity(this)
        }
    }
}
