package base;

import com.sylavel.handset.SportsActivity;

/** Implemented by the activity component: fills the scores screen's injected fields (it has none). */
public interface SportsActivityInjector {
    void injectSportsActivity(SportsActivity activity);
}
