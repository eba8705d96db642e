package com.algolia.search.model.response

import com.google.gson.JsonObject

/** Stands in for the Algolia client's search response: the hits of the asked page and their count. */
class ResponseSearch(val hits: List<Hit>, val nbHits: Int, val query: String) {

    /** One hit, as the index holds it. */
    class Hit(val json: JsonObject) {
        fun <T> deserialize(deserializer: HitDeserializer<T>): T = deserializer.deserialize(json)
    }
}

/** Stands in for the serialization strategy that turns a hit into the app's model. */
fun interface HitDeserializer<T> {
    fun deserialize(json: JsonObject): T
}
