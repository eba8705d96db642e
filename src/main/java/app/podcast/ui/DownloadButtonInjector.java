/*
 * Entry point through which a DownloadButton receives its dependencies.
 */
package app.podcast.ui;

import com.sylavel.handset.podcast.ui.view.DownloadButton;

public interface DownloadButtonInjector {
    void injectDownloadButton(DownloadButton button);
}
