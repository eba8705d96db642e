/*
 * Gson adapter that turns ContentType to and from a JSON string. Reading passes the element's
 * string to ContentType.getInstance, and writing emits toString() as a primitive, so the adapter
 * must be registered with Gson for ContentType fields.
 */
package com.sylavel.api.content.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.sylavel.api.content.model.ContentType
import java.lang.reflect.Type

class ContentTypeAdapter : JsonSerializer<ContentType>, JsonDeserializer<ContentType> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ContentType {
        // Throws on a JSON object or null, since asString needs a primitive value.
        return ContentType.getInstance(json.asString)
    }

    override fun serialize(src: ContentType, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return JsonPrimitive(src.toString())
    }
}
