/*
 * Renders the recipe page from RecipeUiState: a centred spinner while loading, otherwise a lazy
 * list where each RecipeItem becomes one padded block. The screen keeps no state of its own.
 * Saving goes through RecipeViewModel, while image and review taps go back to the caller through
 * its lambdas. listState is passed in, so the caller owns and can restore the scroll position.
 */
package recipe.container

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import app.palette.LocalDesignToken
import app.palette.LocalFontSizes
import app.palette.LocalPadding
import coil.compose.AsyncImage
import com.sylavel.torvitec.viewmodel.RecipeViewModel
import recipeitems.RecipeItem
import recipestate.RecipeUiState
import theme.LocalTasteColors
import theme.accentColor

/**
 * A recipe's page: its picture, title, time and serves, a save and a reviews button, the
 * introduction, ingredients, method and notes.
 */
@Composable
fun RecipeScreen(
    navigateToVideo: (String, String, String) -> Unit,
    recipeState: RecipeUiState,
    onReviewsClick: () -> Unit,
    recipeViewModel: RecipeViewModel,
    listState: LazyListState,
    onSnackBarActionClickToNavigateSavedRecipe: () -> Unit,
    onImageClick: (List<String>, Int) -> Unit,
) {
    // The early return shows only the spinner, so no list is built while loading, even if items
    // still hold an earlier recipe.
    if (recipeState.loading) {
        Box(Modifier.fillMaxSize(), Alignment.Center) { CircularProgressIndicator(color = accentColor) }
        return
    }
    val padding = LocalPadding.current
    val sizes = LocalFontSizes.current
    LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
        items(recipeState.items) { item ->
            Column(Modifier.padding(horizontal = padding.medium, vertical = padding.small)) {
                // when covers every RecipeItem subclass; Card belongs to recipe indexes, so here
                // it draws nothing but still gets an empty padded column.
                when (item) {
                    is RecipeItem.Header -> {
                        // The fixed 4:3 box with the lozenge background keeps the space and shows
                        // a plain colour before the image loads or when it is null; a tap opens
                        // the single image at index 0 and does nothing without an image.
                        AsyncImage(
                            model = item.image,
                            contentDescription = item.title,
                            contentScale = ContentScale.Crop,
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(4f / 3f)
                                .background(LocalTasteColors.current.lozenge)
                                .clickable { item.image?.let { onImageClick(listOf(it), 0) } },
                        )
                        Text(item.title, fontSize = sizes.title, fontWeight = FontWeight.Bold)
                        // Joins only the parts present: totalTime 45 and serves 4 give "45 min  ·
                        // Serves 4", serves alone gives "Serves 4", and neither gives an empty
                        // line.
                        Text(
                            listOfNotNull(item.totalTime?.let { "$it min" }, item.serves?.let { "Serves $it" }).joinToString("  ·  "),
                            fontSize = sizes.caption,
                            color = LocalDesignToken.current.secondaryText,
                        )
                        Row {
                            // orEmpty turns a missing detail or id into an empty string, so both
                            // view model calls always get a non-null id.
                            val recipeId = recipeState.detail?.id.orEmpty()
                            // searchMatch decides both label and action: a saved recipe shows
                            // "Saved" and calls onRecipeSelected, an unsaved one shows "Save" and
                            // calls showLoadingBriefly.
                            TextButton(onClick = {
                                if (recipeState.searchMatch) recipeViewModel.onRecipeSelected(recipeId)
                                else recipeViewModel.showLoadingBriefly(recipeId)
                            }) { Text(if (recipeState.searchMatch) "Saved" else "Save", color = accentColor) }
                            TextButton(onClick = onReviewsClick) { Text("Reviews", color = accentColor) }
                        }
                    }
                    is RecipeItem.IntroText -> Text(item.text, fontSize = sizes.body)
                    is RecipeItem.Ingredients -> {
                        Text("Ingredients", fontSize = sizes.title, fontWeight = FontWeight.Bold)
                        item.ingredients.forEach { Text("• $it", fontSize = sizes.body) }
                    }
                    is RecipeItem.Methods -> {
                        Text("Method", fontSize = sizes.title, fontWeight = FontWeight.Bold)
                        // Steps are numbered from 1 by adding one to the zero-based index.
                        item.steps.forEachIndexed { index, step -> Text("${index + 1}. $step", fontSize = sizes.body) }
                    }
                    is RecipeItem.Notes -> if (item.text.isNotEmpty()) {
                        // Reached only when the notes text is not empty, so a recipe without notes
                        // shows no heading either.
                        Text("Notes", fontSize = sizes.title, fontWeight = FontWeight.Bold)
                        Text(item.text, fontSize = sizes.body)
                    }
                    is RecipeItem.Card -> {}
                }
            }
        }
    }
}
