/*
 * Keeps the saved-story ids as one JSON array string under "saved_ids" in the "read_status"
 * preferences, and mirrors the list's size and contents in a LiveData and a StateFlow that screens
 * observe. All saved-list work goes through the companion: each change rereads the whole stored
 * list, edits it, writes it back and updates the observers. init must run before anything reaches
 * the preferences, and on the main thread, since it sets the LiveData directly. Read ids come from
 * AppPreferences instead.
 */
package com.sylavel.handset.utils;

import tracking.TrackingContextV2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sylavel.android_analytics.AnalyticsManager;
import com.sylavel.api.content.model.NewsStory;
import com.sylavel.couriermail.R;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import analytics.AnalyticsMapper;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The stories the reader saved for later, newest first, kept in the app's preferences. The
 * application hands it its context at start ({@link #init}).
 */
public final class ReadStatusStore {
    /**
     * Created before INSTANCE and shared by the static and instance paths; its observers hold 0
     * and an empty list until init loads the stored ids.
     */
    public static final SavedArticlesStoreCompanion Companion = new SavedArticlesStoreCompanion();
    public static final ReadStatusStore INSTANCE = new ReadStatusStore();

    private static final String PREFERENCES = "read_status";
    private static final String SAVED_IDS = "saved_ids";

    private static Context appContext;

    private ReadStatusStore() {
    }

    public static void init(Context context) {
        // The application context is kept so the static field holds no screen alive.
        appContext = context.getApplicationContext();
        Companion.savedCount.setValue(Companion.getSavedIds().size());
        Companion.savedFlow.setValue(Companion.getSavedIds());
    }

    /**
     * Makes the button the story's save toggle: selected while the story is saved; a tap saves it
     * (or takes it off the saved list) and tells analytics, as from the page pageSource.
     */
    public static void bindSaveButton(TrackingContextV2 trackingContext, NewsStory story, android.widget.ImageView button, String pageSource) {
        button.setSelected(Companion.isSaved(story.getId()));
        button.setOnClickListener(v -> {
            // Decided from the stored list at tap time, not from the button's state, so a change
            // made elsewhere since binding is honoured.
            boolean save = !Companion.isSaved(story.getId());
            if (save) {
                Companion.addSavedArticle(story);
            } else {
                Companion.removeSavedArticle(story.getId());
            }
            button.setSelected(save);
            Companion.logSavedArticleEvent(story, save ? AnalyticsMapper.SavedArticleEvent.SAVED_ARTICLE_ADDED
                    : AnalyticsMapper.SavedArticleEvent.SAVED_ARTICLE_DELETED, pageSource);
            AnalyticsHelper.trackArticleSave(trackingContext, "", story, pageSource, save);
        });
    }

    public List<String> getSavedIds() {
        return Companion.getSavedIds();
    }

    public void removeSavedId(String id) {
        Companion.removeSavedArticle(id);
    }

    /** The ids of the stories the reader has read. */
    public List<String> getReadIds() {
        // A new list with null ids dropped, so editing it leaves the collection AppPreferences
        // returned untouched.
        List<String> ids = new ArrayList<>();
        for (String id : AppPreferences.getReadArticleIds(appContext)) {
            if (id != null) ids.add(id);
        }
        return ids;
    }

    public static final class SavedArticlesStoreCompanion {
        /** How many stories are saved, and the saved ids, as they change. */
        private final MutableLiveData<Integer> savedCount = new MutableLiveData<>(0);
        private final MutableStateFlow<List<String>> savedFlow = StateFlowKt.MutableStateFlow(Collections.<String>emptyList());

        private SavedArticlesStoreCompanion() {
        }

        public LiveData<Integer> getSavedCount() {
            return savedCount;
        }

        public Flow<List<String>> getSavedFlow() {
            return savedFlow;
        }

        private SharedPreferences preferences() {
            return appContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        }

        public List<String> getSavedIds() {
            List<String> ids = new ArrayList<>();
            try {
                // A missing key reads as "[]", giving an empty list; stored text that is not a
                // JSON array also gives an empty list.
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
            // apply updates the in-memory preferences at once, so the next getSavedIds already
            // sees this list though the disk write comes later.
            preferences().edit().putString(SAVED_IDS, new JSONArray(ids).toString()).apply();
            // postValue delivers the count on the main thread later, while the flow is set at once
            // with a copy that later edits to ids cannot change.
            savedCount.postValue(ids.size());
            savedFlow.setValue(new ArrayList<>(ids));
        }

        public boolean isSaved(String id) {
            return getSavedIds().contains(id);
        }

        public void addSavedArticle(NewsStory story) {
            List<String> ids = getSavedIds();
            // Removing before inserting at the front keeps each id once and moves a re-saved story
            // first: [b, a] saving a gives [a, b].
            ids.remove(story.getId());
            ids.add(0, story.getId());
            setSavedIds(ids);
        }

        public void removeSavedArticle(String id) {
            List<String> ids = getSavedIds();
            // Only the first match goes; an unknown id leaves the list as it was, yet it is still
            // rewritten and the count re-posted.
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
