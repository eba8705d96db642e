/*
 * Exposes weather data to observers as LiveData of Any and holds one RxJava subscription, disposed
 * on demand through disposeRequests or when the ViewModel is cleared.
 */
package com.sylavel.handset.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.Disposable
import weather.WeatherSharedPreferences
import repository.WeatherRepository

class WeatherViewModel(
    private val weatherRepo: WeatherRepository,
    private val weatherSharedPreferences: WeatherSharedPreferences
) : ViewModel() {

    private val mutableWeather = MutableLiveData<Any>()
    val weather: LiveData<Any> = mutableWeather
    private var requestDisposable: Disposable? = null


    fun disposeRequests() {
        requestDisposable?.dispose()
    }

    override fun onCleared() {
        super.onCleared()
        requestDisposable?.dispose()
    }
}
