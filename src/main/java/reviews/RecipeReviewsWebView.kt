/*
 * Shows a recipe's reviews screen: a header row, a row of legal links, then the view model's web
 * view filling the remaining height. Clicks go straight to the caller's callbacks, and the
 * composable keeps no state of its own.
 */
package reviews

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import android.view.ViewGroup
import com.sylavel.torvitec.viewmodel.RecipeReviewsWebViewModel
import theme.accentColor

/**
 * A recipe's reviews: a header with the recipe's title and a close button, the reviews page (one
 * web view per recipe, kept by the view model) and the links to the commenting guidelines and terms.
 */
@Composable
fun RecipeReviewsWebView(
    recipeId: String,
    recipeTitle: String,
    viewModel: RecipeReviewsWebViewModel,
    onClose: () -> Unit,
    onGuidelinesClick: () -> Unit,
    onTermsClick: () -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) lets the title take the width the Close button leaves, pushing the button
            // to the row's end.
            Text("Reviews: $recipeTitle", Modifier.weight(1f))
            TextButton(onClick = onClose) { Text("Close", color = accentColor) }
        }
        Row {
            TextButton(onClick = onGuidelinesClick) { Text("Commenting guidelines", color = accentColor) }
            TextButton(onClick = onTermsClick) { Text("Terms", color = accentColor) }
        }
        // The view model keeps the web view, so it may still sit in an earlier parent. A View has
        // one parent and adding it while attached throws, hence the removeView before AndroidView
        // attaches it.
        AndroidView(
            factory = { context ->
                viewModel.getWebView(context, recipeId, recipeTitle, accentColor.toArgb())!!
                    .also { (it.parent as? ViewGroup)?.removeView(it) }
            },
            modifier = Modifier.fillMaxSize(),
        )
    }
}
