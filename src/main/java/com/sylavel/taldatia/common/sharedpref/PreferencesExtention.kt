/*
 * Turns single SharedPreferences keys into cold Flows: each collection registers a change
 * listener, emits the stored value if the key already exists, then emits again on every later
 * change to that key. Lists are stored as JSON string arrays and parsed with Gson. The listener is
 * registered before the first read, so a write in between is still delivered. On cancellation,
 * awaitClose unregisters it, and the unlimited buffer keeps trySend from dropping values.
 */
package com.sylavel.taldatia.common.sharedpref

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow

@OptIn(ExperimentalCoroutinesApi::class)
fun SharedPreferences.getBooleanFlowForKey(keyForBoolean: String, defaultValue: Boolean): Flow<Boolean> {
    return callbackFlow<Boolean> {
        // Fires for every key in the file, so changes to other keys are filtered out here.
        val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
            if (keyForBoolean == changedKey) {
                trySend(getBoolean(changedKey, defaultValue))
            }
        }
        registerOnSharedPreferenceChangeListener(preferenceListener)
        // If the key is absent, nothing is emitted until it is first written.
        if (contains(keyForBoolean)) {
            send(getBoolean(keyForBoolean, defaultValue))  // this assures that collect will immediately get a value
        }
        awaitClose {
            unregisterOnSharedPreferenceChangeListener(preferenceListener)
        }
    }.buffer(Channel.UNLIMITED)
}

@OptIn(ExperimentalCoroutinesApi::class)
fun SharedPreferences.getListFlowForKey(keyForList: String, defaultValue: List<String>): Flow<List<String>> {
    return callbackFlow {
        val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
            if (keyForList == changedKey) {
                // A null or blank string falls back to defaultValue, so an empty stored value
                // emits defaultValue rather than an empty list.
                getString(changedKey, null)?.let { jsonString ->
                    if (jsonString.isNotBlank()) {
                        // For example, the stored string ["a","b"] becomes listOf("a", "b").
                        val items: List<String> = Gson().fromJson(jsonString, object : TypeToken<List<String>>() {}.type)
                        trySend(items)
                    } else {
                        trySend(defaultValue)
                    }
                } ?: run {
                    trySend(defaultValue)
                }
            }
        }
        registerOnSharedPreferenceChangeListener(preferenceListener)
        if (contains(keyForList)) {
            getString(keyForList, null)?.let { jsonString ->
                if (jsonString.isNotBlank()) {
                    val items = Gson().fromJson<List<String>>(jsonString, object : TypeToken<List<String>>() {}.getType())
                    send(items)
                } else {
                    send(defaultValue)
                }
            } ?: run {
                send(defaultValue)
            }
        }
        // Runs when the collector cancels, so the listener does not outlive collection.
        awaitClose {
            unregisterOnSharedPreferenceChangeListener(preferenceListener)
        }
    }.buffer(Channel.UNLIMITED)
}
