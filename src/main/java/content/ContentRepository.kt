package content

import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.tcog.TcogResponse
import com.sylavel.api.content.service.tcog.TcogAPI
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.ApiResult
import retrofit2.HttpException
import java.io.IOException
import javax.inject.Inject

/**
 * Reads stories from the content API: a section's stories by route, an author's stories, one
 * article by id. Each flow emits one result: the answer, the server's error, or a network error.
 */
class ContentRepository @Inject constructor(private val tcogApi: TcogAPI) {

    fun fetchContent(route: String, apiKey: String): Flow<ApiResult<TcogResponse>> =
        request { tcogApi.getContentsByRoute(route, apiKey) }

    /** The stories of the route from another domain's content API (url), with that domain's key. */
    fun fetchContent(url: String, route: String, apiKey: String?): Flow<ApiResult<TcogResponse>> =
        request { tcogApi.getContentsByRoute(url, route, apiKey) }

    fun fetchContentByAuthorId(url: String, apiKey: String): Flow<ApiResult<TcogResponse>> =
        request { tcogApi.getContentsByAuthorId(url, apiKey) }

    /** Content that is not a story is answered as the server's not-found. */
    fun fetchArticle(id: String, apiKey: String): Flow<ApiResult<NewsStory>> = flow {
        emit(
            when (val result = call { tcogApi.loadArticleContentById(id, apiKey) }) {
                is ApiResult.Success -> (result.data as? NewsStory)?.let { ApiResult.Success(it) }
                    ?: ApiResult.Failure(404, "No story with id $id")
                is ApiResult.Failure -> ApiResult.Failure(result.code, result.message)
                ApiResult.NetworkError -> ApiResult.NetworkError
            }
        )
    }

    private fun <T> request(block: suspend () -> T): Flow<ApiResult<T>> = flow { emit(call(block)) }

    private suspend fun <T> call(block: suspend () -> T): ApiResult<T> =
        try {
            ApiResult.Success(block())
        } catch (e: HttpException) {
            ApiResult.Failure(e.code(), e.message())
        } catch (e: IOException) {
            ApiResult.NetworkError
        }
}
