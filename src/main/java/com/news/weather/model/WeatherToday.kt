/*
 * Holds a location's current weather as a Parcelable with hand-written parcel code, so it can
 * travel in intents and bundles. writeToParcel and createFromParcel must handle all thirteen
 * fields in the same order and with the same types; adding or moving a field means changing both.
 */
package com.news.weather.model

import android.os.Parcel
import android.os.Parcelable

/** The current conditions and today's range at a location, as the weather service gives them. */
data class WeatherToday(
    val locationName: String,
    val localTime: String,
    val weatherStatus: String,
    val weatherDescription: String,
    val currentTemperature: Float,
    val feelsLikeTemperature: Float,
    val minTemperature: Int,
    val maxTemperature: Int,
    val rainProbability: Int,
    val rainfall: Float,
    val humidity: Int,
    val windDirectionCompass: String,
    val windSpeed: Int
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(locationName)
        dest.writeString(localTime)
        dest.writeString(weatherStatus)
        dest.writeString(weatherDescription)
        dest.writeFloat(currentTemperature)
        dest.writeFloat(feelsLikeTemperature)
        dest.writeInt(minTemperature)
        dest.writeInt(maxTemperature)
        dest.writeInt(rainProbability)
        dest.writeFloat(rainfall)
        dest.writeInt(humidity)
        dest.writeString(windDirectionCompass)
        dest.writeInt(windSpeed)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WeatherToday> {
        /**
         * Reads mirror the writes: four strings, two floats, three ints, a float, an int, a
         * string, an int. readString()!! throws on a null, which the non-null string properties
         * keep from being written.
         */
        override fun createFromParcel(source: Parcel) = WeatherToday(
            source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!,
            source.readFloat(), source.readFloat(), source.readInt(), source.readInt(), source.readInt(),
            source.readFloat(), source.readInt(), source.readString()!!, source.readInt()
        )

        override fun newArray(size: Int): Array<WeatherToday?> = arrayOfNulls(size)
    }
}
