/*
 * Shows today's weather in a tappable strap: an icon, the current temperature, the high and low,
 * and a date. The whole layout is hidden when no weather is set. The date string is formatted in
 * the constructor and again only when updateDate is called, and setWeather only stores data, so
 * both changes appear on the next bind. Light-theme text colours and arrow icons are applied when
 * a holder is created, based on a static dark-mode flag that every strap shares.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.news.weather.model.WeatherToday;
import com.sylavel.api.article.R;

import news.article.ItemClickListener;
import utils.AppUtils;
import utils.DateFormatter;
import weather.WeatherIconMapper;

public class WeatherStrap extends ArticleRow {
    private WeatherToday weather;
    private ItemClickListener clickListener;
    private String dateString;
	/**
	 * Static, so the most recently constructed strap decides the theme for every holder created
	 * afterwards, including holders that belong to other straps.
	 */
	private static Boolean darkMode;

	public WeatherStrap(Context context, WeatherToday weather , ItemClickListener clickListener, Boolean isDarkMode, TextStyle callbacks) {
        super(context, RowType.WEATHER, R.layout.layout_defcon_weather_strap, callbacks);
        this.weather = weather;
        this.clickListener = clickListener;
		this.context = context;
		// Writes the shared static flag through the instance. A null value makes holder creation
		// throw when the flag is unboxed.
		this.darkMode = isDarkMode;
        updateDate();
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder) {
        WeatherViewHolder holder = (WeatherViewHolder) viewHolder;
        if (weather != null) {
            holder.iconView.setImageResource(WeatherIconMapper.getIconResource(weather.getWeatherStatus(), 0));
            holder.currentView.setText(context.getString(R.string.weather_degree_format_f, weather.getCurrentTemperature()));
            // The high and low are shown as plain numbers, while the current temperature goes
            // through a format resource.
            holder.maxView.setText(String.valueOf(weather.getMaxTemperature()));
            holder.minView.setText(String.valueOf(weather.getMinTemperature()));
            holder.dateView.setText(dateString);
            // The listener is reattached on each bind and checks clickListener at tap time, so a
            // null listener simply makes taps do nothing.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onClick();
                    }
                }
            });
            holder.layout.setVisibility(View.VISIBLE);
        } else {
            holder.layout.setVisibility(View.GONE);
        }
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(View itemView) {
        return new WeatherViewHolder(itemView);
    }

    @Override
    public boolean isFullWidth() {
        return false;
    }

    public void updateDate() {
        dateString = DateFormatter.formatCurrentDate();
    }

    public void setWeather(WeatherToday weather) {
        this.weather = weather;
    }

    public static class WeatherViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout layout;
        public TextView dateView;
        public TextView maxView;
        public TextView minView;
        public TextView currentView;
        public ImageView iconView;

        public WeatherViewHolder(View itemView) {

            super(itemView);
            layout = (ConstraintLayout) itemView.findViewById(R.id.weather_layout);
            dateView = (TextView) itemView.findViewById(R.id.date_text_view);
            maxView = (TextView) itemView.findViewById(R.id.weather_up_text_view);
            minView = (TextView) itemView.findViewById(R.id.weather_down_text_view);
            currentView = (TextView) itemView.findViewById(R.id.weather_current_text_view);
            iconView = (ImageView) itemView.findViewById(R.id.weather_image_view);

			Context context = itemView.getContext();
			// Light theme: switch to dark text and arrow icons
			if(!WeatherStrap.isDarkMode()){
				dateView.setTextColor(context.getResources().getColor(R.color.natural_black_7000));
				maxView.setTextColor(context.getResources().getColor(R.color.weather_strap_text_color));
				minView.setTextColor(context.getResources().getColor(R.color.weather_strap_text_color));
				currentView.setTextColor(context.getResources().getColor(R.color.weather_strap_text_color));
				AppUtils.applyDrawable(maxView, context.getResources().getDrawable(R.drawable.ic_weather_arrow_up_black));
				AppUtils.applyDrawable(minView, context.getResources().getDrawable(R.drawable.ic_weather_arrow_down_black));
			}
			
        }
    }

	private static Boolean isDarkMode () {
		return darkMode;
	}
}
