/*
 * Static helper that assigns an AudioAnalyticsTracker straight to a MiniPlayerView's
 * audioAnalyticsTracker field, replacing any earlier value.
 */
package app.podcast.ui;

import com.sylavel.handset.podcast.ui.view.MiniPlayerView;

import audio.AudioAnalyticsTracker;

import u20.a_2;

public abstract class MiniPlayerViewBinder implements a_2 {
    public static void setPlayerModel(MiniPlayerView view, AudioAnalyticsTracker audioAnalyticsTracker) {
        view.audioAnalyticsTracker = audioAnalyticsTracker;
    }
}
