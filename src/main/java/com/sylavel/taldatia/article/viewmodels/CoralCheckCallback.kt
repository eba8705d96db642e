/*
 * Retrofit callback for the story check. Any response, including an HTTP error status, triggers
 * fetchComments for the stored story id, while a transport failure is only logged.
 */
package com.sylavel.taldatia.article.viewmodels

import logging.DebugLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CoralCheckCallback internal constructor(
    private val viewModel: ArticleViewModel,
    private val storyId: String
) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        viewModel.fetchComments(storyId)
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        DebugLog.logger.log("checkStoryInCoral story check failed in coral")
    }
}
