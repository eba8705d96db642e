/*
 * Sends a string query or a GraphQlRequest through C3poApi for one host, picking the call from the
 * request's type and the credentials the host carries; a missing token throws
 * IllegalArgumentException.
 */
package app.c3po

import com.google.gson.JsonObject
import com.news.c3po.api.C3poApi
import com.news.c3po.api.model.C3poHost
import com.news.c3po.api.model.C3poResponseWrap
import com.news.c3po.models.GraphQlRequest

internal suspend fun C3poApi.fetchResponse(
    host: C3poHost,
    request: Any,
    tokenRequest: (suspend (authToken: String, query: String) -> C3poResponseWrap?)? = null,
): C3poResponseWrap = when (request) {
    is String -> {
        val body = JsonObject().apply {
            addProperty("query", request)
        }.toString()

        // An API key takes precedence for string queries: the body goes to originGraphql and the
        // token is never read.
        host.apiKey?.let {
            return originGraphql(it, host.productId, body)
        }

        // A non-null result from tokenRequest is returned as is; a null result, or no
        // tokenRequest, falls through to akamaiPreferences.
        host.token?.let { authToken ->
            tokenRequest?.invoke(authToken, body)?.let { return it }

            akamaiPreferences(
                authToken = authToken,
                productId = host.productId,
                body = body,
            )
        } ?: throw IllegalArgumentException("Have you called updateToken()??")
    }

    is GraphQlRequest -> {
        host.token?.let { authToken ->
            submitGraphQlRequest(
                authToken = authToken,
                productId = host.productId,
                graphQlRequest = request,
            )
        } ?: throw IllegalArgumentException("Have you called updateToken()??")
    }

    else -> throw IllegalArgumentException("Unsupported request type")
}
