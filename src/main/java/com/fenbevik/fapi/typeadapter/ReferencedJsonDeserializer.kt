/*
 * Lets a Referenced field accept two JSON shapes, parsed with its own Gson rather than the
 * context. When n() holds, the element is read as a list and its first entry is used. When q()
 * holds, it is read as one object. An empty list, null input or any other element yields null.
 */
package com.fenbevik.fapi.typeadapter

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.fenbevik.fapi.model.video.Referenced
import java.lang.reflect.Type

class ReferencedJsonDeserializer: JsonDeserializer<Referenced> {
    private val gson = GsonBuilder().o().b()

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Referenced? {
        var referenceData: Referenced? = null
        if (json!= null && json.n()) {
            val type = object : TypeToken<List<Referenced?>>() {}.type
            val list = gson.fromJson<List<Referenced>>(json, type)
            if (list.isNotEmpty()) {
                referenceData = list[0]
            }
        } else if (json != null && json.q()) {
            referenceData = gson.fromJson<Referenced>(json, typeOfT)
        }
        return referenceData
    }
}
