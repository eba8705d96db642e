package com.google.android.exoplayer2;

/**
 * Stands in for ExoPlayer 2's Player (not served here): hands on to Media3's Player, whose
 * states and calls (STATE_READY, getPlaybackState, stop) ExoPlayer 2 names alike.
 */
public interface Player extends androidx.media3.common.Player {
}
