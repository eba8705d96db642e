package articlestate

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.staticCompositionLocalOf

/** What the article screen keeps for its activity: the page the pager shows (-1 until it opens). */
class ArticleSharedState(val currentPage: MutableIntState = mutableIntStateOf(-1))

val LocalArticleSharedState = staticCompositionLocalOf { ArticleSharedState() }
