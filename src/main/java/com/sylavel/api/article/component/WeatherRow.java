/*
 * Shows a full-width, clickable weather panel with the location, current temperature, the first
 * forecast's icon, description and high/low, plus six daily slots. All filling happens when the
 * holder is built: newViewHolder passes the row's WeatherData into WeatherViewHolder, whose
 * constructor finds and styles the views and then calls bindWeather, while bind does nothing.
 * Icons are resolved by resource name. A static condition-to-icon map, built once at class load
 * from two parallel arrays, is the second choice, and weather_cloudy is the last.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavel.api.article.R;
import com.sylavel.api.content.model.weather.Forecast;
import com.sylavel.api.content.model.weather.LocalForecast;
import com.sylavel.api.content.model.weather.Location;
import com.sylavel.api.content.model.weather.WeatherData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dq.FontLoader;

public class WeatherRow extends ArticleRow {

    /**
     * Read only by newViewHolder, which hands it to each new holder.
     */
    private WeatherData weatherData;

    public WeatherRow(Context context, WeatherData weatherData, TextStyle textStyle) {
        super(context, RowType.SECTION_WEATHER, R.layout.view_weather, textStyle);
        this.weatherData = weatherData;
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder) {
        // no op
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(View view) {
        return new WeatherViewHolder(view, weatherData, context);
    }

    @Override
    public boolean isFullWidth() {
        return true;
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    /**
     * Each inner array lists condition names that share one icon, the one at the same index in
     * groupIcons. Both arrays have 22 entries and must stay aligned; for example, group 6
     * (frost_then) maps to groupIcons[6], "snow", and group 5 (fog_then_sunny) maps to "sunny".
     */
    static String[][] conditionGroups =
            {
                    {
                            "clearing_shower",
                            "clearing_showers",
                            "drizzle_clearing",
                            "late_shower",
                            "possible_shower",
                            "showers_easing",
                    },
                    {
                            "cloud_and_wind_increasing",
                    },
                    {
                            "cloud_increasing",
                    },
                    {
                            "cloudy",
                            "overcast",
                    },
                    {
                            "drizzle",
                    },
                    {
                            "fog_then_sunny",
                    },
                    {
                            "frost_then",
                    },
                    {
                            "hazy",
                    },
                    {
                            "heavy_rain",
                            "heavy_showers",
                            "rain",
                            "rain_developing",
                            "showers",
                            "showers_increasing",
                    },
                    {
                            "increasing_sunshine",
                            "mostly_sunny",
                    },
                    {
                            "late_thunder",
                            "possible_thunderstorm",
                    },
                    {
                            "mostly_cloudy",
                    },
                    {
                            "rain_and_snow",
                            "rain_tending_to_snow",
                            "snow_tending_to_rain",
                    },
                    {
                            "rain_clearing",
                    },
                    {
                            "snow",
                            "snow_developing",
                            "snow_showers",
                    },
                    {
                            "snowfalls_clearing",
                    },
                    {
                            "sunny",
                    },
                    {
                            "thunderstorms",
                    },
                    {
                            "thunderstorms_clearing",
                    },
                    {
                            "windy_with_rain",
                            "windy_with_showers",
                            "wind_and_rain_increasing",
                            "wind_and_showers_easing",
                    },
                    {
                            "windy",
                    },
                    {
                            "windy_with_snow",
                    },
            };

    /**
     * Must be at least as long as conditionGroups, or the static initializer throws
     * ArrayIndexOutOfBoundsException when the class loads.
     */
    static String[] groupIcons = {
            "shower",
            "windy",
            "windy",
            "cloudy",
            "drizzle",
            "sunny",
            "snow",
            "hazy",
            "heavy_rain",
            "sunny",
            "thunderstorms",
            "cloudy",
            "rain_and_snow",
            "rain_clearing",
            "snow",
            "snowfalls_clearing",
            "sunny",
            "thunderstorms",
            "thunderstorms_clearing",
            "windy_with_rain",
            "windy",
            "windy_with_snow",
    };

    /**
     * Maps a condition name to a groupIcons entry. It is filled once in the static block below,
     * where a name listed in two groups would end up with the later group's icon.
     */
    static Map iconByCondition = new HashMap();

    static {
        // Walks every group i and every name j in it; for example, "late_thunder" in group 10 is
        // stored as "thunderstorms".
        int i = 0;
        while (i < conditionGroups.length) {
            String[] group = conditionGroups[i];
            int j = 0;
            while (j < group.length) {
                iconByCondition.put(group[j], groupIcons[i]);
                ++j;
            }
            ++i;
        }
    }

    static void bindWeather(WeatherViewHolder viewHolder, WeatherData weatherData, Context context) {

        fillViews(viewHolder, weatherData, context);

    }

    private static void fillViews(WeatherViewHolder viewHolder, WeatherData weatherData, Context context) {


        // Only the first country and its first location are shown, and at least seven forecasts
        // are read: forecasts.get(0) fills the main panel and entries 1 to 6 fill the day slots,
        // so a shorter list throws IndexOutOfBoundsException.
        final Location location = weatherData.countries.get(0).locations.get(0);
        final LocalForecast localForecast = location.localForecast;
        final List<Forecast> forecasts = localForecast.forecasts;

        viewHolder.locationView.setText(String.valueOf(localForecast.relatedLocation.name));

        // The first condition's temperature is rounded half up by Math.round, so 21.5 shows 22 and
        // -0.5 shows 0; with no conditions the field shows "--".
        if (location.conditions != null && location.conditions.size() > 0) {
            viewHolder.temperatureView.setText(String.valueOf(
                    Math.round(location.conditions.get(0).temperature)));
        } else {
            viewHolder.temperatureView.setText("--");
        }

        viewHolder.weatherIcon.setImageResource(
                getIconResId(context, forecasts.get(0).iconFilename));

        viewHolder.descView.setText(String.valueOf(forecasts.get(0).iconPhrase));
        // High and low are printed as stored, followed by the degree_sign string; for example, max
        // 25 gives "25" plus that sign.
        viewHolder.highTempView.setText(forecasts.get(0).max + context.getString(R.string.degree_sign));
        viewHolder.lowTempView.setText(forecasts.get(0).min + context.getString(R.string.degree_sign));

        // Day slot i shows forecast i + 1: its min and max separated by a space, each with the
        // degree sign, and the first three characters of dayName ("Tuesday" becomes "Tue"), so
        // dayName needs at least three characters.
        for (int i = 0; i < 6; i++) {
            viewHolder.dayDescriptions[i].setText(forecasts.get(i + 1).min + context.getString(
                    R.string.degree_sign) + " " + forecasts.get(i + 1).max + context.getString(
                    R.string.degree_sign));
            viewHolder.dayLabels[i].setText(forecasts.get(i + 1).dayName.substring(0, 3));
            int iconResourceId = getIconResId(context, forecasts.get(i + 1).iconFilename);
            viewHolder.dayIcons[i].setImageResource(iconResourceId);

            // The check uses the resolved resource ID, so it applies whether the icon was found
            // directly or through the condition map; it touches only day icons, not the main
            // weatherIcon.
            if (needsMarginFix(iconResourceId)) {
                // These icons get half the left and right margins
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.dayIcons[i].getLayoutParams();
                // Halves the left and right margins and keeps top and bottom; for example, margins
                // of 8 become 4 on each side.
                params.setMargins(params.leftMargin / 2, params.topMargin, params.rightMargin/2, params.bottomMargin);
                viewHolder.dayIcons[i].setLayoutParams(params);
            }
        }
    }

    /**
     * Takes the name before the first dot ("frost_then.png" gives "frost_then") and looks up
     * drawable weather_frost_then. If that ID is 0, the name goes through iconByCondition, here to
     * "snow", and weather_snow is tried. A second 0, or an empty or null filename, yields
     * weather_cloudy. A non-empty filename must contain a dot, since indexOf returns -1 otherwise
     * and substring throws.
     */
    private static int getIconResId(Context context, String iconFilename) {
        if (!TextUtils.isEmpty(iconFilename)) {
            String filename = iconFilename.substring(0, iconFilename.indexOf("."));
            int result = context.getResources().getIdentifier("weather_" + filename, "drawable", context.getPackageName());
            if (result == 0) {
                String icon = (String) iconByCondition.get(filename);
                result = context.getResources().getIdentifier("weather_" + icon, "drawable", context.getPackageName());
            }
            return result != 0 ? result : R.drawable.weather_cloudy;
        }
        return R.drawable.weather_cloudy;
    }

    private static boolean needsMarginFix(int resId) {
        return resId == R.drawable.weather_clearing_shower
                || resId == R.drawable.weather_clearing_showers
                || resId == R.drawable.weather_drizzle_clearing
                || resId == R.drawable.weather_overcast
                || resId == R.drawable.weather_possible_thunderstorm
                || resId == R.drawable.weather_rain_clearing
                || resId == R.drawable.weather_snowfalls_clearing
                || resId == R.drawable.weather_thunderstorms_clearing;
    }

    /**
     * Holds the views of the panel and the six day slots; the three day arrays are indexed 0 to 5
     * to match next_day_1 to next_day_6.
     */
    public static class WeatherViewHolder extends RecyclerView.ViewHolder {

        TextView locationView;
        TextView temperatureView;
        ImageView weatherIcon;
        TextView descView;
        TextView highTempView;
        TextView lowTempView;
        View contentRoot;
        TextView dayLabels[] = new TextView[6];
        ImageView dayIcons[] = new ImageView[6];
        TextView dayDescriptions[] = new TextView[6];

        public WeatherViewHolder(View itemView, WeatherData weatherData, Context context) {
            super(itemView);
            locationView = (TextView) itemView.findViewById(R.id.location);
            temperatureView = (TextView) itemView.findViewById(R.id.temperature);
            weatherIcon = (ImageView) itemView.findViewById(R.id.weather_icon_img);
            // SRC_IN keeps the icon's shape from its alpha and paints it white; the day icons get
            // the same filter below.
            weatherIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            descView = (TextView) itemView.findViewById(R.id.weather_desc);

            highTempView = (TextView) itemView.findViewById(R.id.high_temp);
            lowTempView = (TextView) itemView.findViewById(R.id.low_temp);

            View day1Container = itemView.findViewById(R.id.next_day_1);
            View day2Container = itemView.findViewById(R.id.next_day_2);
            View day3Container = itemView.findViewById(R.id.next_day_3);
            View day4Container = itemView.findViewById(R.id.next_day_4);
            View day5Container = itemView.findViewById(R.id.next_day_5);
            View day6Container = itemView.findViewById(R.id.next_day_6);

            // Every day container reuses the ids day, weather_icon_img and weather_desc, so each
            // lookup is scoped to its container to get that slot's own view.
            dayLabels[0] = day1Container.findViewById(R.id.day);
            dayLabels[1] = day2Container.findViewById(R.id.day);
            dayLabels[2] = day3Container.findViewById(R.id.day);
            dayLabels[3] = day4Container.findViewById(R.id.day);
            dayLabels[4] = day5Container.findViewById(R.id.day);
            dayLabels[5] = day6Container.findViewById(R.id.day);

            dayIcons[0] = day1Container.findViewById(R.id.weather_icon_img);
            dayIcons[1] = day2Container.findViewById(R.id.weather_icon_img);
            dayIcons[2] = day3Container.findViewById(R.id.weather_icon_img);
            dayIcons[3] = day4Container.findViewById(R.id.weather_icon_img);
            dayIcons[4] = day5Container.findViewById(R.id.weather_icon_img);
            dayIcons[5] = day6Container.findViewById(R.id.weather_icon_img);
            for (int i = 0; i < dayIcons.length; i++) {
                dayIcons[i].setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }

            dayDescriptions[0] = day1Container.findViewById(R.id.weather_desc);
            dayDescriptions[1] = day2Container.findViewById(R.id.weather_desc);
            dayDescriptions[2] = day3Container.findViewById(R.id.weather_desc);
            dayDescriptions[3] = day4Container.findViewById(R.id.weather_desc);
            dayDescriptions[4] = day5Container.findViewById(R.id.weather_desc);
            dayDescriptions[5] = day6Container.findViewById(R.id.weather_desc);

            // The temperature uses the condensed light font, and the other text views, including
            // the day descriptions, use the regular one. Day labels keep the layout's font.
            locationView.setTypeface(FontLoader.getTypeface(context, context.getString(R.string.font_roboto_regular)));
            highTempView.setTypeface(FontLoader.getTypeface(context, context.getString(R.string.font_roboto_regular)));
            lowTempView.setTypeface(FontLoader.getTypeface(context, context.getString(R.string.font_roboto_regular)));
            descView.setTypeface(FontLoader.getTypeface(context, context.getString(R.string.font_roboto_regular)));
            temperatureView.setTypeface(FontLoader.getTypeface(context, context.getString(R.string.font_roboto_condensed_light)));

            contentRoot = itemView.findViewById(R.id.weather_view_content_root);
            String regular = context.getString(R.string.font_roboto_regular);
            for (int i = 0; i < dayDescriptions.length; i++) {
                dayDescriptions[i].setTypeface(FontLoader.getTypeface(context, regular));
            }
            // Runs last, so every view has been found, tinted and given its font before text and
            // icons are filled in.
            WeatherRow.bindWeather(this, weatherData, context);
        }
    }
}
