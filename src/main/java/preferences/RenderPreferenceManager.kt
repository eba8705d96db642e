/*
 * Turns the saved font scale into a flow. A collector gets the current value first, then each
 * change written through FontSettings' preferences, with repeated values dropped. All three public
 * functions return this same flow.
 */
package preferences

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import settings.FontSettings

/** The text scale screens render with: the one saved in [FontSettings], then each change to it. */
class RenderPreferenceManager(private val context: Context) {

    /**
     * Each collection registers its own listener, and awaitClose unregisters it when the collector
     * cancels.
     */
    fun preferenceFlow(): Flow<Float> = callbackFlow {
        val preferences = FontSettings.preferences(context)
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == FontSettings.FONT_SCALE) trySend(FontSettings.getFontScale(context))
        }
        // The listener is registered before the first value is sent, so a change made in between
        // is not missed. Any duplicate this produces is dropped by distinctUntilChanged.
        preferences.registerOnSharedPreferenceChangeListener(listener)
        send(FontSettings.getFontScale(context))
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }.distinctUntilChanged()

    fun renderFlow(): Flow<Float> = preferenceFlow()

    fun getFontScale(): Flow<Float> = preferenceFlow()
}
