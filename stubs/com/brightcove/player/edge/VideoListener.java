package com.brightcove.player.edge;

import com.brightcove.player.model.Video;

/** Stands in for the Brightcove player SDK's catalogue callback (the SDK is not served here): told the video a lookup found. */
public abstract class VideoListener {
    public abstract void onVideo(Video video);

    /** Told why a lookup found no video. */
    public void onError(String error) {
    }
}
