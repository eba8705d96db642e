/*
 * Copies each emitted weather reading into the home data, then calls the optional success
 * callback; when the callback is null, only the data is updated.
 */
package com.sylavel.taldatia.topstories.viewmodel

import app.home.copy
import com.news.weather.model.WeatherToday
import kotlinx.coroutines.flow.FlowCollector

class WeatherCollector(
    private val model: TopStoriesHomeViewModel,
    private val onSuccess: (() -> Unit)?
) : FlowCollector<WeatherToday> {
    override suspend fun emit(value: WeatherToday) {
        model.homeCoreData =
            model.homeCoreData.copy(
                weatherData = value
            )
        onSuccess?.invoke()
    }
}
