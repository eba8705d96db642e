package articlescroll

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.staticCompositionLocalOf

/** What the article pages render with as the reader reads: [textScale] is the text scale the reader picked (1 until the setting is read). */
class ArticleScrollState(val textScale: MutableState<Float> = mutableFloatStateOf(1f))

val LocalArticleScrollState = staticCompositionLocalOf { ArticleScrollState() }
