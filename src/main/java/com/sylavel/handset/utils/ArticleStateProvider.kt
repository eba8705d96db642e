/*
 * Provides the shared article state and the article scroll state as composition locals to the
 * content below.
 */
package com.sylavel.handset.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import articlescroll.ArticleScrollState
import articlescroll.LocalArticleScrollState
import articlestate.ArticleSharedState
import articlestate.LocalArticleSharedState

/** Hands the activity's article states to the article screen below it. */
@Composable
fun ArticleStateProvider(sharedState: ArticleSharedState, scrollState: ArticleScrollState, content: @Composable () -> Unit) {
    // Both are provided in one call, so the content sees them together.
    CompositionLocalProvider(
        LocalArticleSharedState provides sharedState,
        LocalArticleScrollState provides scrollState,
        content = content
    )
}
