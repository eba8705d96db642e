/*
 * Appends one webview entry to resultList, pairing the story link plus a fixed query suffix with
 * the result of subscriptionRepository.save(), or an empty string when that is null.
 */
package com.sylavel.taldatia.article.viewmodels

import app.article.model.LongFormOrRealEstateArticleUIModel
import bridge.save
import com.sylavel.api.content.model.NewsStory

internal suspend fun ArticleViewModel.addWebviewStory(resultList: MutableList<LongFormOrRealEstateArticleUIModel>,
                                          story: NewsStory) {
    val url = story.link + "?news_dna_app_webview"
    val userIdToken = subscriptionRepository.save()
    resultList.add(LongFormOrRealEstateArticleUIModel(url, userIdToken ?: ""))
}
