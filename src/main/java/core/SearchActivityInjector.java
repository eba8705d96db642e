package core;

import com.sylavel.handset.SearchActivity;

/** Implemented by the activity component: fills the search screen's injected fields. */
public interface SearchActivityInjector {
    void injectSearchActivity(SearchActivity activity);
}
