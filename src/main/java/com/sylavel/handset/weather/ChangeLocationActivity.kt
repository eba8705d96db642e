/*
 * Shows the location names in a plain list. Tapping one saves that location in the weather
 * preferences and returns RESULT_OK to the caller.
 */
package com.sylavel.handset.weather

import android.app.Activity
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.sylavel.couriermail.R
import weather.WeatherSharedPreferences

/** Lists the weather locations; the one tapped is kept as the selected location. */
class ChangeLocationActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val codes = resources.getStringArray(R.array.weather_location_codes)
        val names = resources.getStringArray(R.array.weather_location_names)
        val list = ListView(this)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, names)
        // The code and name arrays are paired by index, so both must have the same length and
        // order, because the tapped position reads from both.
        list.setOnItemClickListener { _, _, position, _ ->
            WeatherSharedPreferences(this).setSelectedLocation(WeatherSharedPreferences.Location(codes[position], names[position]))
            setResult(Activity.RESULT_OK)
            finish()
        }
        setContentView(list)
    }
}
