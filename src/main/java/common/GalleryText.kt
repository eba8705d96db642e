/*
 * Builds the recipe gallery's title with its first word in bold, and shows a subtitle in the small
 * body style.
 */
package common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.sylavel.taldatia.topstories.R
import typography.StoryTextStyles

/** The recipe gallery's title: its name, the first word in bold. */
@Composable
fun galleryTitle(): AnnotatedString {
    val title = stringResource(R.string.recipe_gallery_title)
    // For "Recipe Gallery" this is "Recipe" and the appended rest is " Gallery", with the space
    // kept; a title without a space is bold as a whole and nothing follows it.
    val first = title.substringBefore(' ')
    return buildAnnotatedString {
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(first) }
        append(title.removePrefix(first))
    }
}

/** The line under the recipe gallery's title. */
@Composable
fun GallerySubtitle(text: String, modifier: Modifier = Modifier) {
    Text(text, modifier, style = StoryTextStyles.bodySmall())
}
