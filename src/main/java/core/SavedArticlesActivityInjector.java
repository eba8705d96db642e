package core;

import com.sylavel.handset.SavedArticlesActivity;

/** Fills SavedArticlesActivity's fields (SavedArticlesActivityBase calls it). */
public interface SavedArticlesActivityInjector {
    void injectSavedArticlesActivity(SavedArticlesActivity activity);
}
