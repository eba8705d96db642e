/*
 * Hosts the search screen as Compose content and turns its callbacks into navigation. Text
 * searches open the recipe search results and recipe taps open recipe details. Both go through the
 * activity-result launcher the container supplies when there is one. Item clicks in the search bar
 * open the article pager as an article or gallery deep link, or show an error toast for other
 * types. Closing finishes the activity. The three injected style objects are exposed to the
 * composed tree through composition locals.
 */
package com.sylavel.handset

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.CompositionLocalProvider
import com.sylavel.couriermail.R
import com.sylavel.handset.v2.ArticlePagerActivityV2
import com.sylavel.torvitec.RecipeSearchResultActivity
import com.sylavel.torvitec.RecipesActivity
import javax.inject.Inject
import model.SearchResult
import newssearch.SearchBar
import app.palette.LocalDesignToken as LocalTasteUiDesignToken
import app.palette.LocalFontSizes as LocalTasteUiFontSizes
import app.palette.LocalPadding as LocalTasteUiPadding
import app.palette.TorviTecDesignToken as TasteUiDesignToken
import app.palette.TorviTecFontSizes as TasteUiFontSizes
import app.palette.TorviTecPadding as TasteUiPadding
import search.SearchScreenContainer
import app.ui.ComposableSurface

class SearchActivity : SearchActivityBase() {

    /**
     * Read inside setContent in onCreate, so it must be injected before that composition runs;
     * reading an unset lateinit property throws.
     */
    @Inject
    lateinit var torviTecPadding: TasteUiPadding

    @Inject
    lateinit var torviTecDesignToken: TasteUiDesignToken

    @Inject
    lateinit var torviTecFontSizes: TasteUiFontSizes

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The providers make the injected design token, font sizes and padding readable through
        // the local accessors by SearchScreenContainer and every composable beneath it.
        setContent {
            CompositionLocalProvider(
                LocalTasteUiDesignToken provides torviTecDesignToken,
                LocalTasteUiFontSizes provides torviTecFontSizes,
                LocalTasteUiPadding provides torviTecPadding,
                LocalTasteUiPadding provides torviTecPadding
            ) {
                ComposableSurface {
                    // The recipe callbacks forward whatever launcher the container passes,
                    // possibly null. Search bar item clicks and its close button route to the same
                    // handlers as the rest of the screen.
                    SearchScreenContainer(
                        onSearch = { searchText, launcher ->
                            navigateToRecipeSearchResultActivity(searchText, launcher)
                        },
                        onRecipeClick = { recipeId, launcher ->
                            navigateToRecipeDetailActivity(recipeId, launcher)
                        },
                        onClose = {
                            onCloseButtonPressed()
                        },
                        placeHolderContent = {
                            SearchBar(
                                null,
                                onItemClick = { contentType, contentId, target ->
                                    onResultItemClick(contentType, contentId, target)
                                },
                                onCloseButtonPressed = {
                                    onCloseButtonPressed()
                                }
                            )
                        })
                }
            }
        }
    }

    /**
     * Builds a deep-link URI from the app_scheme string, for example contentId "123" with
     * isGallery true gives "<scheme>://gallery/123". The canonical link travels as the
     * "canonical_link" extra and may be null.
     */
    private fun navigateToArticlePager(contentId: String, isGallery: Boolean, canonicalLink: String?) {
        val intent = Intent(this, ArticlePagerActivityV2::class.java)
        if (isGallery) {
            intent.data = Uri.parse(
                "${getString(R.string.app_scheme)}://gallery/${contentId}"
            )
        } else {
            intent.data = Uri.parse(
                "${getString(R.string.app_scheme)}://article/${contentId}"
            )
        }
        intent.putExtra("canonical_link", canonicalLink)
        startActivity(intent)
    }

    // Launches through the result launcher when one is given, otherwise starts the activity directly.
    private fun navigateToRecipeDetailActivity(recipeId: String, launcher: ManagedActivityResultLauncher<Intent, ActivityResult>?) {
        val intent = Intent(this, RecipesActivity::class.java)
        intent.putExtra("recipe_id_key", recipeId)
        // launch returns Unit, which is non-null, so the elvis branch runs startActivity only when
        // launcher is null.
        launcher?.launch(intent) ?: startActivity(intent)
    }

    private fun navigateToRecipeSearchResultActivity(searchText: String, launcher: ManagedActivityResultLauncher<Intent, ActivityResult>?) {
        val intent = Intent(this, RecipeSearchResultActivity::class.java)
        // The result screen receives the query under "search_text_key"; the launch rule is the
        // same as for recipe details.
        intent.putExtra("search_text_key", searchText)
        launcher?.launch(intent) ?: startActivity(intent)
    }

    private fun onCloseButtonPressed() {
        // Ends this activity; no result is set here.
        finish()
    }

    /**
     * Articles, videos and audio share the non-gallery pager path, and galleries use the gallery
     * path. Any other value, including null, shows a long toast and navigates nowhere.
     */
    private fun onResultItemClick(
        contentType: String?,
        contentId: String,
        canonicalLink: String?
    ) {
        // Compares against each enum's string value, so a null contentType never matches and falls
        // through to the toast.
        if (contentType == SearchResult.ContentType.ARTICLE.value ||
            contentType == SearchResult.ContentType.VIDEO.value ||
            contentType == SearchResult.ContentType.AUDIO.value
        ) {
            navigateToArticlePager(contentId, false, canonicalLink)
        } else if(contentType == SearchResult.ContentType.GALLERY.value) {
            navigateToArticlePager(contentId, true, canonicalLink)
        }
        else {
            Toast.makeText(
                this,
                getString(R.string.search_result_invalid_type_navigation_error_msg),
                Toast.LENGTH_LONG
            ).show()
        }
    }

}
