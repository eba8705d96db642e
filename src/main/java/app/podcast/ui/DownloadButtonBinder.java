/*
 * Static helper that assigns an AudioAnalyticsTracker straight to a DownloadButton's
 * audioAnalyticsTracker field, replacing any earlier value.
 */
package app.podcast.ui;

import com.sylavel.handset.podcast.ui.view.DownloadButton;

import audio.AudioAnalyticsTracker;

import u20.a_2;

public abstract class DownloadButtonBinder implements a_2 {
    public static void setButtonModel(DownloadButton button, AudioAnalyticsTracker audioAnalyticsTracker) {
        button.audioAnalyticsTracker = audioAnalyticsTracker;
    }
}
