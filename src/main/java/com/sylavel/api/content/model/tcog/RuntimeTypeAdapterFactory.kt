/*
 * Lets Gson read and write a base type whose JSON objects name their concrete subtype by a label;
 * registerSubtype fills two matching maps, and create builds an adapter that picks a subtype's
 * delegate by label when reading and by runtime class when writing. Subtypes must be registered
 * before Gson first asks for the base type, because create copies the maps into its adapter at
 * that point.
 */
package com.sylavel.api.content.model.tcog

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Reads and writes a base type whose JSON objects name their subtype in a field. The name is looked
 * for under each of the given keys in turn and stays in the object, so the subtype can read it too.
 */
class RuntimeTypeAdapterFactory<T : Any> private constructor(
    private val baseType: Class<T>,
    private val typeFieldNames: Array<out String>
) : TypeAdapterFactory {
    private val labelToSubtype = LinkedHashMap<String, Class<out T>>()
    private val subtypeToLabel = LinkedHashMap<Class<*>, String>()

    fun registerSubtype(type: Class<out T>, label: String): RuntimeTypeAdapterFactory<T> {
        // A label or class already registered throws IllegalArgumentException, keeping the two
        // maps one-to-one.
        require(!labelToSubtype.containsKey(label) && !subtypeToLabel.containsKey(type)) { "types and labels must be unique" }
        labelToSubtype[label] = type
        subtypeToLabel[type] = label
        return this
    }

    override fun <R> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        // Returning null for any other type, subtypes included, lets Gson fall back to its other
        // factories.
        if (type.rawType != baseType) return null
        val jsonAdapter = gson.getAdapter(JsonElement::class.java)
        // getDelegateAdapter skips this factory, so each subtype gets Gson's next adapter for it
        // instead of recursing here.
        val byLabel = labelToSubtype.mapValues { gson.getDelegateAdapter(this, TypeToken.get(it.value)) }
        val bySubtype = subtypeToLabel.keys.associateWith { gson.getDelegateAdapter(this, TypeToken.get(it)) }
        return object : TypeAdapter<R>() {
            override fun read(reader: JsonReader): R? {
                val element = jsonAdapter.read(reader)
                if (element == null || element.isJsonNull) return null
                val json = element.asJsonObject
                // The first key holding a primitive wins; e.g. with keys type and contentType, an
                // object carrying both uses type.
                val label = typeFieldNames.firstNotNullOfOrNull { key -> json.get(key)?.takeIf { it.isJsonPrimitive }?.asString }
                    ?: throw JsonParseException("cannot deserialize $baseType: no field named one of ${typeFieldNames.toList()}")
                val delegate = byLabel[label]
                    ?: throw JsonParseException("cannot deserialize $baseType subtype named $label; did you forget to register a subtype?")
                @Suppress("UNCHECKED_CAST")
                return delegate.fromJsonTree(json) as R
            }

            override fun write(out: JsonWriter, value: R?) {
                if (value == null) {
                    out.nullValue()
                    return
                }
                val srcType = (value as Any).javaClass
                val label = subtypeToLabel[srcType]
                @Suppress("UNCHECKED_CAST")
                val delegate = bySubtype[srcType] as TypeAdapter<Any>?
                    ?: throw JsonParseException("cannot serialize ${srcType.name}; did you forget to register a subtype?")
                val json = delegate.toJsonTree(value).asJsonObject
                // The label goes under the first key only when the delegate's output has none of
                // the keys, so a subtype that writes its own type field keeps it.
                if (typeFieldNames.none { json.has(it) }) json.addProperty(typeFieldNames[0], label)
                jsonAdapter.write(out, json)
            }
        }.nullSafe()
    }

    companion object {
        @JvmStatic
        fun <T : Any> of(baseType: Class<T>, vararg typeFieldNames: String): RuntimeTypeAdapterFactory<T> =
            RuntimeTypeAdapterFactory(baseType, typeFieldNames)
    }
}
