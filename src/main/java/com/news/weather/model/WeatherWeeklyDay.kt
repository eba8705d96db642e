package com.news.weather.model

/** One day of a location's week ahead. */
data class WeatherWeeklyDay(val dayName: String, val weatherStatus: String, val minTemperature: Int, val maxTemperature: Int)
