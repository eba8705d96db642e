/*
 * Logs the message of a weather fetch error and takes no other action on it.
 */
package com.sylavel.taldatia.topstories.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import logging.DebugLog

class WeatherErrorHandler() {
    suspend operator fun invoke(collector: FlowCollector<*>, e: Throwable) {
        DebugLog.log("Weather fetch w: ${e.message}")
    }
}
