package wb

import com.algolia.instantsearch.core.subscription.SubscriptionValue
import com.algolia.search.model.IndexName
import com.algolia.search.model.response.ResponseSearch
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import kotlin.coroutines.cancellation.CancellationException

/**
 * Minified name of InstantSearch's HitsSearcher (stand-in): searches one index through the client
 * for the query it was given (e), when the query is long enough (else the response is none), and
 * tells the response (h) or the error to its subscribers on the main thread. A new search cancels
 * the one still running.
 */
class a_2(private val client: ec.a_2, private val indexName: IndexName, private val triggerSearchFor: e_2) {
    val error = SubscriptionValue<Throwable?>(null)
    private val response = SubscriptionValue<ResponseSearch?>(null)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var query: String? = null
    private var running: Job? = null

    fun h(): SubscriptionValue<ResponseSearch?> = response

    fun e(query: String?) {
        this.query = query
    }

    fun g() {
        val asked = query
        running?.cancel()
        // A query too short to search answers no response, as the library's searcher does.
        if (!triggerSearchFor.accepts(asked)) {
            response.value = null
            return
        }
        running = scope.launch {
            try {
                response.value = withContext(Dispatchers.IO) { search(asked.orEmpty()) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                error.value = e
            }
        }
    }

    fun cancel() {
        running?.cancel()
    }

    private fun search(query: String): ResponseSearch {
        val url = "${client.host}1/indexes/${indexName.raw}/query".toHttpUrl().newBuilder()
            .addQueryParameter("query", query)
            .build()
        val request = Request.Builder().url(url)
            .header("X-Algolia-Application-Id", client.applicationID.raw)
            .header("X-Algolia-API-Key", client.apiKey.raw)
            .build()
        OkHttpClient().newCall(request).execute().use { answer ->
            check(answer.isSuccessful) { "search failed: ${answer.code}" }
            val json = JsonParser.parseString(answer.body!!.string()).asJsonObject
            return ResponseSearch(
                json.getAsJsonArray("hits").map { ResponseSearch.Hit(it as JsonObject) },
                json.get("nbHits").asInt,
                json.get("query").asString,
            )
        }
    }
}
