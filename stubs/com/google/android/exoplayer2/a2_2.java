package com.google.android.exoplayer2;

/**
 * Stands in for ExoPlayer 2's ExoPlayer under its minified name (not served here): a Player,
 * handing on to Media3.
 */
public interface a2_2 extends Player {
}
