/*
 * Deserializes Related from either of two JSON shapes, using a private Gson instead of the
 * context. When n() is true, the element is parsed as a list and the first item is kept. When q()
 * is true, it is parsed as one object. An empty list, null input or anything else returns null.
 */
package com.fenbevik.fapi.typeadapter

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.fenbevik.fapi.model.video.Related
import java.lang.reflect.Type

class RelatedJsonDeserializer: JsonDeserializer<Related> {
    private val gson = GsonBuilder().o().b()

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Related? {
        var relatedData: Related? = null
        if (json!= null && json.n()) {
            val type = object : TypeToken<List<Related?>>() {}.type
            val list = gson.fromJson<List<Related>>(json, type)
            if (list.isNotEmpty()) {
                relatedData = list[0]
            }
        } else if (json != null && json.q()) {
            relatedData = gson.fromJson<Related>(json, typeOfT)
        }
        return relatedData
    }
}
