/*
 * Extends FrameActionListener with a constant request code of 1006 and a setter through which an
 * implementer is given a TausAudioFrameListener.
 */
package com.sylavel.newscomau.app.ui.collection;

import com.sylavel.newscomau.app.utils.FrameActionListener;
import com.sylavel.newscomau.app.utils.TausAudioFrameListener;

public interface PodcastCollectionActivity extends FrameActionListener {

    int PODCAST_EPISODE_ACTIVITY_REQUEST_CODE = 1006;

    void setAudioFrameListener(TausAudioFrameListener audioFrameListener);

}
