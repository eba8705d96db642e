/*
 * Reads the search text from the launch intent, sends it to the view model as a query change, then
 * shows the results screen. The injected token, font sizes, padding and app info are provided as
 * composition locals. The screen's four callbacks lead back here: back finishes, close finishes
 * with a flagged OK result, a recipe tap opens RecipesActivity, and the link tap is handed to the
 * injected communicator.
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
import com.sylavel.torvitec.interfaces.Communicator
import com.sylavel.torvitec.viewmodel.SearchResultViewModel
import javax.inject.Inject
import search.SearchResultScreenContainer
import state.SearchEvent
import torvitec.common.AppInfo
import torvitec.common.LocalAppInfo
import torvitec.common.applyWindowSettings

class RecipeSearchResultActivity : BaseRecipeSearchResultActivity() {

    @Inject
    lateinit var torviTecPadding: TorviTecPadding

    @Inject
    lateinit var torviTecDesignToken: TorviTecDesignToken

    @Inject
    lateinit var torviTecFontSizes: TorviTecFontSizes

    @Inject
    lateinit var localAppInfo: AppInfo

    @Inject
    lateinit var communicator: Communicator

    private val viewModel: SearchResultViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes "", so a QueryChanged event is always sent, even with no text.
        val searchQuery: String = intent.getStringExtra("search_text_key").orEmpty()
        applyWindowSettings(this, false)
        // Dispatched before setContent so the first composition already reflects the query.
        viewModel.onEvent(SearchEvent.QueryChanged(searchQuery))
        setContent {
            CompositionLocalProvider(
                LocalDesignToken provides torviTecDesignToken,
                LocalFontSizes provides torviTecFontSizes,
                LocalPadding provides torviTecPadding,
                LocalAppInfo provides localAppInfo,
            ) {
                TorviTecScaffold {
                    SearchResultScreenContainer(
                        onBackButtonClick = ::onBack,
                        onSearchResultCloseButtonClick = ::onSearchBarCloseButtonClick,
                        handleRecipeItemClick = ::onRecipeItemClicked,
                        onDeliciousLinkClick = ::onClickDeliciousLink,
                    )
                }
            }
        }
    }

    /**
     * Ends without a result, so the caller gets RESULT_CANCELED and can tell it apart from the
     * close button.
     */
    private fun onBack() {
        finish()
    }

    private fun onClickDeliciousLink() {
        // This activity is passed so the communicator can act in its context.
        communicator.onClickDeliciousLink(this)
    }

    private fun onRecipeItemClicked(recipeId: String) {
        Intent(this, RecipesActivity::class.java).apply {
            putExtra("recipe_id_key", recipeId)
            startActivity(this)
        }
    }

    private fun onSearchBarCloseButtonClick() {
        // The boolean extra lets the caller tell a close tap from a back press, since both finish
        // this activity.
        val returnIntent =
            Intent().putExtra("searchResultCrossButtonKey", true)
        setResult(RESULT_OK, returnIntent)
        finish()
    }
}
