/*
 * Lays out a header row and then a LazyRow of recipe cards, each a fixed 160.dp wide. The recipes
 * arrive untyped and are narrowed to Recipe, so other entries are dropped and positions count only
 * the recipes kept. Colours come from ThemeColors as packed Longs and are turned back into Color
 * before use.
 */
package taste.ui.gallery

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.sylavel.taldatia.topstories.R
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import ext.ModifierExt
import recipes.Recipe
import theme.ThemeColors
import typography.StoryTextStyles

/**
 * The trending recipes carousel: an optional logo and "See more", then one card per recipe (its
 * picture and title) in a row. A tap hands on the recipe's id, title and position; rowModifier is
 * the feed's extra modifier for the row.
 */
object TrendingRecipeCarousel {
    /**
     * A null modifier is allowed; the Column then starts from a plain Modifier.
     */
    @JvmStatic
    @Composable
    fun Carousel(
        modifier: Modifier? = null,
        logoResId: Int? = null,
        recipes: List<*>,
        onRecipeSelected: (String, String?, Int) -> Unit,
        onMoreClick: () -> Unit,
        rowModifier: ((Modifier) -> Modifier)? = null,
    ) {
        // Color(ULong) reads the packed bits back, so the value ThemeColors packed round-trips
        // unchanged; textColor follows the system dark theme.
        val textColor = Color(ThemeColors.textColor().toULong())
        Column(modifier ?: Modifier) {
            // Its 12.dp side padding equals the row's contentPadding, so the header lines up with
            // the first card.
            Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp)) {
                // Without a logo the row holds only the spacer and the link, which stays at the
                // end.
                if (logoResId != null) {
                    androidx.compose.foundation.Image(painterResource(logoResId), null, Modifier.height(24.dp))
                }
                // weight(1f) takes all the free width and pushes the link to the end.
                Spacer(Modifier.weight(1f))
                Text(stringResource(R.string.carousal_more_item_message), Modifier.clickable { onMoreClick() }, color = Color(ThemeColors.accentColor().toULong()), style = StoryTextStyles.labelMedium())
            }
            // The row starts from a fresh Modifier, not from the one the Column took.
            LazyRow(
                ModifierExt.applyOptional(Modifier, rowModifier),
                contentPadding = PaddingValues(horizontal = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Indexing follows the filtering, so for [Recipe A, null, Recipe B] a tap on B
                // reports 1. A null id is handed on as an empty string; the title may stay null.
                itemsIndexed(recipes.filterIsInstance<Recipe>()) { index, recipe ->
                    Column(Modifier.width(160.dp).clickable { onRecipeSelected(recipe.id.orEmpty(), recipe.title, index) }) {
                        // Crop fills the 160 by 120 frame and cuts the overflow; the title doubles
                        // as the picture's description.
                        AsyncImage(recipe.image, recipe.title, Modifier.size(160.dp, 120.dp), contentScale = ContentScale.Crop)
                        // The title is cut after two lines so cards keep a bounded height.
                        Text(recipe.title.orEmpty(), Modifier.padding(top = 6.dp), color = textColor, style = StoryTextStyles.labelMedium(), maxLines = 2, overflow = TextOverflow.Ellipsis)
                    }
                }
            }
        }
    }
}
