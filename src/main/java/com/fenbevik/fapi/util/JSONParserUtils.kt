/*
 * Converts any value into Related by serializing it with Gson and parsing it back, which tolerates
 * both object and array shapes.
 */
package com.fenbevik.fapi.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenbevik.fapi.model.video.Related
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

fun Any?.toRelated(): Related {
    val element = Gson().toJson(this)
    // JSONTokener peeks at the top-level JSON kind. An object maps directly, and an array gives
    // its first element or an empty Related(). Anything else, such as a null receiver serialized
    // as "null", gives Related().
    return when (JSONTokener(element).nextValue()) {
        is JSONObject -> {
            Gson().fromJson(element,
                object : TypeToken<Related>() {}.type)
        }
        is JSONArray -> {
            val relatedList: List<Related> =
                Gson().fromJson(element,
                    object : TypeToken<List<Related>>() {}.type)
            if (relatedList.isNotEmpty()) {
                relatedList[0]
            } else {
                Related()
            }
        }
        else -> {
            Related()
        }
    }
}
