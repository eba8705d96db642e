package com.sylavel.handset.weather;

/** Implemented by the activity component: fills the weather screen's injected fields. */
public interface WeatherActivityInjector {
    void injectWeatherActivity(WeatherActivity activity);
}
