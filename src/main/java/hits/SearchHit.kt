package hits

import com.algolia.search.model.response.HitDeserializer
import com.google.gson.Gson

/** The search indexes' hits: a suggested query, or a story that matches. */
sealed class SearchHit {

    /** A query from the suggestions index. */
    data class Suggestion(val query: String = "") : SearchHit() {
        companion object {
            fun serializer() = HitDeserializer { Gson().fromJson(it, Suggestion::class.java) }
        }
    }

    /** A story from the content index: its id, headline, content type, section and address. */
    data class SuggestNews(
        val objectID: String = "",
        val title: String? = null,
        val contentType: String? = null,
        val section: String? = null,
        val canonicalUrl: String? = null,
    ) : SearchHit() {
        companion object {
            fun serializer() = HitDeserializer { Gson().fromJson(it, SuggestNews::class.java) }
        }
    }
}
