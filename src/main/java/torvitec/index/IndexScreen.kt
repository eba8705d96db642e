package torvitec.index

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import app.palette.LocalDesignToken
import app.palette.LocalFontSizes
import app.palette.LocalPadding
import coil.compose.AsyncImage
import com.sylavel.torvitec.R
import com.sylavel.torvitec.viewmodel.RecipeIndexViewModel
import recipeitems.RecipeItem
import recipes.RecipeSection
import state.LoadState
import state.ViewEvent
import theme.LocalTasteColors

/**
 * The recipe index: the site map's galleries as a row of lozenges above the chosen gallery's
 * recipe cards, two a row. Reaching the end of the cards asks for the gallery's next page.
 */
@Composable
internal fun IndexScreen(
    viewModel: RecipeIndexViewModel,
    onRecipeItemClicked: (String) -> Unit,
) {
    val sections by viewModel.recipesFlow.collectAsState()
    val listState by viewModel.listFlow.collectAsState()
    var selected by remember(sections) { mutableIntStateOf(viewModel.selectedIndex) }
    Column(Modifier.fillMaxSize()) {
        LazyRow(contentPadding = PaddingValues(LocalPadding.current.small)) {
            itemsIndexed(sections.filterIsInstance<RecipeSection>()) { position, section ->
                Lozenge(section.title.orEmpty(), position == selected) {
                    selected = position
                    viewModel.selectedIndex = position
                    val collection = section.content?.value.orEmpty()
                    viewModel.onEvent(
                        if (section.content?.type == "trending_recipes") {
                            ViewEvent.TrendingClick(collection, section.title.orEmpty(), section.id.orEmpty())
                        } else {
                            ViewEvent.GalleryClick(position, section.title.orEmpty(), collection)
                        }
                    )
                }
            }
        }
        val recipes = listState.recipes.filterIsInstance<RecipeItem.Card>()
        when {
            listState.loading -> Box(Modifier.fillMaxSize(), Alignment.Center) { CircularProgressIndicator() }
            listState.isEmpty -> Box(Modifier.fillMaxSize(), Alignment.Center) {
                Text(stringResource(R.string.recipes_empty), color = LocalDesignToken.current.secondaryText)
            }
            else -> LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                contentPadding = PaddingValues(LocalPadding.current.small),
            ) {
                itemsIndexed(recipes, key = { _, recipe -> recipe.id }) { position, recipe ->
                    RecipeCard(recipe) {
                        viewModel.onEvent(ViewEvent.RecipeClick(position, recipe.title, recipe.id))
                        onRecipeItemClicked(recipe.id)
                    }
                    if (position == recipes.lastIndex && viewModel.hasMore && viewModel.loadState == LoadState.IDLE) {
                        LaunchedEffect(recipes.size) {
                            val trending = sections.filterIsInstance<RecipeSection>().getOrNull(selected)?.content?.type == "trending_recipes"
                            if (trending) viewModel.loadGalleryPage() else viewModel.retryLoad()
                        }
                    }
                }
            }
        }
    }
}

@Composable
internal fun Lozenge(title: String, selected: Boolean, onClick: () -> Unit) {
    val colors = LocalTasteColors.current
    Text(
        text = title,
        color = if (selected) colors.lozengeSelectedText else colors.lozengeText,
        fontSize = LocalFontSizes.current.body,
        modifier = Modifier
            .padding(end = LocalPadding.current.small)
            .clip(RoundedCornerShape(50))
            .background(if (selected) colors.lozengeSelected else colors.lozenge)
            .clickable(onClick = onClick)
            .padding(horizontal = LocalPadding.current.medium, vertical = LocalPadding.current.small),
    )
}

@Composable
internal fun RecipeCard(recipe: RecipeItem.Card, onClick: () -> Unit) {
    Column(
        Modifier
            .padding(LocalPadding.current.small)
            .clickable(onClick = onClick)
    ) {
        AsyncImage(
            model = recipe.image,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(4f / 3f)
                .background(LocalTasteColors.current.lozenge),
        )
        Text(recipe.title, fontSize = LocalFontSizes.current.title, color = LocalDesignToken.current.onBackground)
        recipe.totalTime?.let {
            Text("$it min", fontSize = LocalFontSizes.current.caption, color = LocalDesignToken.current.secondaryText)
        }
    }
}
