/*
 * Lets the user pick one of four text scales with a seek bar and saves the choice through
 * FontSettings. On view creation it records a page view, sets the action bar, and moves the bar to
 * the index of the stored scale. The bar's progress is an index into fontScales, not a scale. When
 * a drag ends, the chosen scale is stored, a toast is shown and an analytics event labels the
 * scale "one" to "four".
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.sylavel.android_analytics.AnalyticsManager;
import com.sylavel.couriermail.R;
import com.sylavel.handset.utils.AnalyticsHelper;

import java.util.HashMap;
import java.util.Map;

import analytics.AnalyticsMapper;
import settings.FontSettings;
import tracking.TrackingContextV2;

public class CustomFontSettingFragment extends BaseFragment {
    public static CustomFontSettingFragment newInstance() {
        return new CustomFontSettingFragment();
    }

    /**
     * Set by CustomFontSettingMembersInjector; onViewCreated passes it to AnalyticsHelper, so
     * injection has to happen before the view is created.
     */
    TrackingContextV2 analyticsTracker;

    private SeekBar fontSizeSeekBar;

    /**
     * Index order is the seek bar order: progress 0, 1, 2 and 3 map to scales 1.0, 1.1, 1.3 and
     * 1.5.
     */
    public float[] fontScales = new float[]{(float) 1.0, (float) 1.1, (float) 1.3, (float) 1.5};

    private float fontScaleAt(int i) {
        // No bounds check here; i must lie between 0 and fontScales.length - 1, which setMax
        // guarantees for seek bar progress.
        return fontScales[i];
    }

    /**
     * Uses exact float equality; a stored scale missing from the table, such as 1.2, falls back to
     * index 0, the 1.0 scale.
     */
    private int indexOfFontScale(float f) {
        for (int i = 0; i < fontScales.length; i++) {
            if (fontScales[i] == f) {
                return i;
            }
        }

        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_font_setting, container, false);

        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsHelper.setPageNamePrefix(analyticsTracker, getContext().getString(R.string.analytics_page_name_prefix));
        AnalyticsManager.getInstance().trackPageView(getContext(), getContext().getString(R.string.analytics_brand_name), getContext().getString(R.string.analytics_site_name), "custom fonts", null);

        final AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        appCompatActivity.getSupportActionBar().setTitle(getString(R.string.label_font_size));
        appCompatActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        fontSizeSeekBar = view.findViewById(R.id.text_size_seek_bar);

        // Max is the last index, so four scales give progress values 0 to 3.
        fontSizeSeekBar.setMax(fontScales.length - 1);
        fontSizeSeekBar.setProgress(indexOfFontScale(FontSettings.getFontScale(getContext())));

        int padding = getResources().getDimensionPixelSize(R.dimen.fontsize_seekbar_margin);
        fontSizeSeekBar.setPadding(padding, 0, padding, padding);

        fontSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Starts at the current setting so a touch without moving keeps it
            float fontscale = fontScaleAt(fontSizeSeekBar.getProgress());

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                fontscale = fontScaleAt(i);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saves only when the touch ends, so intermediate positions during a drag are not
                // written.
                FontSettings.setFontScale(getContext(), fontscale);

                Toast.makeText(appCompatActivity, R.string.font_settings_restart_app_msg, Toast.LENGTH_SHORT).show();

                Map<String, String> fabricMap = new HashMap<>();

                // Compares with the same float literals fontScales holds, so equality matches
                // exactly; a value outside the table leaves the map empty and the event goes out
                // without a font size entry.
                if (fontscale == (float) 1.0) {
                    fabricMap.put("font size", "one");
                } else if (fontscale == (float) 1.1) {
                    fabricMap.put("font size", "two");
                } else if (fontscale == (float) 1.3) {
                    fabricMap.put("font size", "three");
                } else if (fontscale == (float) 1.5) {
                    fabricMap.put("font size", "four");
                }
                AnalyticsManager.getInstance().trackEvent(getContext(),
                        getContext().getString(R.string.analytics_brand_name),
                        getContext().getString(R.string.analytics_site_name),
                        AnalyticsMapper.SavedArticleEvent.CHANGED_FONT_SIZE.getValue(),
                        null,
                        null,
                        fabricMap);
            }
        });
    }
}
