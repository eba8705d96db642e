/*
 * Exposes stored preference values as cold Flows, one extension per value type. Each flow first
 * emits the value currently stored under the key, or the default when it is absent. It then emits
 * again whenever a change listener reports that same key. The listener is registered when
 * collection starts and unregistered when the collector cancels, so each collector gets its own
 * listener.
 */
package com.news.screens.util.extensions

import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onStart

@OptIn(ExperimentalCoroutinesApi::class)
fun SharedPreferences.getStringFlow(key: String, defaultValue: String = ""): Flow<String> =
    callbackFlow {
        // The listener ignores changes to other keys; changedKey is nullable, and a null never
        // equals key, so nothing is sent for it.
        val listener = OnSharedPreferenceChangeListener { preferences, changedKey ->
            if (changedKey == key) {
                // The elvis covers a null returned from the store, so collectors always receive a
                // non-null String; trySend is used because the callback cannot suspend.
                trySend(preferences.getString(changedKey, defaultValue) ?: defaultValue)
            }
        }
        registerOnSharedPreferenceChangeListener(listener)
        // awaitClose keeps the producer running until cancellation, and its lambda keeps a
        // reference to the listener, which the preferences object holds only weakly.
        awaitClose { unregisterOnSharedPreferenceChangeListener(listener) }
    }.onStart { emit(getString(key, defaultValue) ?: defaultValue) }

@OptIn(ExperimentalCoroutinesApi::class)
fun SharedPreferences.getStringSetFlow(key: String, defaultValue: Set<String> = emptySet()): Flow<Set<String>> =
    callbackFlow {
        val listener = OnSharedPreferenceChangeListener { preferences, changedKey ->
            if (changedKey == key) {
                trySend(preferences.getStringSet(changedKey, defaultValue) ?: defaultValue)
            }
        }
        registerOnSharedPreferenceChangeListener(listener)
        awaitClose { unregisterOnSharedPreferenceChangeListener(listener) }
    }.onStart { emit(getStringSet(key, defaultValue) ?: defaultValue) }

@OptIn(ExperimentalCoroutinesApi::class)
fun SharedPreferences.getIntFlow(key: String, defaultValue: Int = 0): Flow<Int> =
    callbackFlow {
        val listener = OnSharedPreferenceChangeListener { preferences, changedKey ->
            if (changedKey == key) {
                // With key count and default 0, an absent key first yields 0 from onStart; a later
                // write of 5 under count sends 5 here.
                trySend(preferences.getInt(changedKey, defaultValue))
            }
        }
        registerOnSharedPreferenceChangeListener(listener)
        awaitClose { unregisterOnSharedPreferenceChangeListener(listener) }
    }.onStart { emit(getInt(key, defaultValue)) }

@OptIn(ExperimentalCoroutinesApi::class)
fun SharedPreferences.getLongFlow(key: String, defaultValue: Long = 0L): Flow<Long> =
    callbackFlow {
        val listener = OnSharedPreferenceChangeListener { preferences, changedKey ->
            if (changedKey == key) {
                trySend(preferences.getLong(changedKey, defaultValue))
            }
        }
        registerOnSharedPreferenceChangeListener(listener)
        awaitClose { unregisterOnSharedPreferenceChangeListener(listener) }
    }.onStart { emit(getLong(key, defaultValue)) }

@OptIn(ExperimentalCoroutinesApi::class)
fun SharedPreferences.getFloatFlow(key: String, defaultValue: Float = 0f): Flow<Float> =
    callbackFlow {
        val listener = OnSharedPreferenceChangeListener { preferences, changedKey ->
            if (changedKey == key) {
                trySend(preferences.getFloat(changedKey, defaultValue))
            }
        }
        registerOnSharedPreferenceChangeListener(listener)
        awaitClose { unregisterOnSharedPreferenceChangeListener(listener) }
    }.onStart { emit(getFloat(key, defaultValue)) }

@OptIn(ExperimentalCoroutinesApi::class)
fun SharedPreferences.getBooleanFlow(key: String, defaultValue: Boolean = false): Flow<Boolean> =
    callbackFlow {
        val listener = OnSharedPreferenceChangeListener { preferences, changedKey ->
            if (changedKey == key) {
                trySend(preferences.getBoolean(changedKey, defaultValue))
            }
        }
        registerOnSharedPreferenceChangeListener(listener)
        // onStart runs before the callbackFlow body, so the current value is emitted before any
        // change, and only then is the listener registered.
        awaitClose { unregisterOnSharedPreferenceChangeListener(listener) }
    }.onStart { emit(getBoolean(key, defaultValue)) }
