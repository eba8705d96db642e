package core;

import com.sylavel.handset.MatchCenterActivity;

/** Implemented by the activity component: fills the match centre's injected fields. */
public interface MatchCenterActivityInjector {
    void injectMatchCenterActivity(MatchCenterActivity activity);
}
