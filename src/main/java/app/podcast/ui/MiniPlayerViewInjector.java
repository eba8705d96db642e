/*
 * Entry point through which a MiniPlayerView receives its dependencies.
 */
package app.podcast.ui;

import com.sylavel.handset.podcast.ui.view.MiniPlayerView;

public interface MiniPlayerViewInjector {
    void injectMiniPlayerView(MiniPlayerView miniPlayerView);
}
