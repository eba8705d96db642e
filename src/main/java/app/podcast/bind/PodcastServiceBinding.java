/*
 * Offers one static helper that stores an AudioAnalyticsTracker directly in a PodcastService's
 * audioAnalyticsTracker field.
 */
package app.podcast.bind;

import com.sylavel.handset.podcast.ui.service.PodcastService;

import audio.AudioAnalyticsTracker;

public abstract class PodcastServiceBinding implements u20.a_2 {

    public static void bindListener(PodcastService podcastService, AudioAnalyticsTracker listener) {
        podcastService.audioAnalyticsTracker = listener;
    }

}
