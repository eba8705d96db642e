package core;

import com.sylavel.handset.PodcastBaseActivity;

/** Implemented by the activity component: fills the podcast activities' injected fields. */
public interface PodcastBaseActivityInjector {
    void injectPodcastBaseActivity(PodcastBaseActivity activity);
}
