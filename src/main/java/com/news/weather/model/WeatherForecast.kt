package com.news.weather.model

/** One hour of a location's forecast. */
data class WeatherForecast(val localTime: String, val state: String, val temperature: Int)
