/*
 * Single-method callback that receives a PodcastService instance to act upon.
 */
package app.podcast.bind;

import com.sylavel.handset.podcast.ui.service.PodcastService;

public interface PodcastServiceConsumer {
    void accept(PodcastService podcastService);
}
