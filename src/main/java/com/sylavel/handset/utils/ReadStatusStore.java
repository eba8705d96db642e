package com.sylavel.handset.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.sylavel.android_analytics.AnalyticsManager;
import com.sylavel.api.content.model.NewsStory;
import com.sylavel.couriermail.R;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import analytics.AnalyticsMapper;

/**
 * The stories the reader saved for later, newest first, kept in the app's preferences. The
 * application hands it its context at start ({@link #init}).
 */
public final class ReadStatusStore {
    public static final SavedArticlesStoreCompanion Companion = new SavedArticlesStoreCompanion();

    private static final String PREFERENCES = "read_status";
    private static final String SAVED_IDS = "saved_ids";

    private static Context appContext;

    private ReadStatusStore() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static final class SavedArticlesStoreCompanion {
        private SavedArticlesStoreCompanion() {
        }

        private SharedPreferences preferences() {
            return appContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        }

        public List<String> getSavedIds() {
            List<String> ids = new ArrayList<>();
            try {
                JSONArray saved = new JSONArray(preferences().getString(SAVED_IDS, "[]"));
                for (int i = 0; i < saved.length(); i++) {
                    ids.add(saved.getString(i));
                }
            } catch (JSONException e) {
                return Collections.emptyList();
            }
            return ids;
        }

        private void setSavedIds(List<String> ids) {
            preferences().edit().putString(SAVED_IDS, new JSONArray(ids).toString()).apply();
        }

        public boolean isSaved(String id) {
            return getSavedIds().contains(id);
        }

        public void addSavedArticle(NewsStory story) {
            List<String> ids = getSavedIds();
            ids.remove(story.getId());
            ids.add(0, story.getId());
            setSavedIds(ids);
        }

        public void removeSavedArticle(String id) {
            List<String> ids = getSavedIds();
            ids.remove(id);
            setSavedIds(ids);
        }

        /** Tells analytics that the story was saved or removed, on the page pageSource. */
        public void logSavedArticleEvent(NewsStory story, AnalyticsMapper.SavedArticleEvent event, String pageSource) {
            AnalyticsManager.getInstance().trackEvent(appContext, appContext.getString(R.string.analytics_brand_name),
                    appContext.getString(R.string.analytics_site_name), event.getValue(), null,
                    story != null ? AnalyticsMapper.toAnalyticsArticle(story) : null,
                    Collections.singletonMap("page source", pageSource != null ? pageSource : ""));
        }
    }
}
