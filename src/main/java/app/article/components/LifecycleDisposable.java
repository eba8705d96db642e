package app.article.components;

import androidx.compose.runtime.j0_2;
import androidx.lifecycle.w_2;
import androidx.lifecycle.z_2;

import video.VideoEvent;

/**
 * Cleanup for the lifecycle effect in BodyVideoSnippetBlock.
 */
public final class LifecycleDisposable implements j0_2 {
    final t60.l_2 handleEvent;
    final String key;
    final z_2 owner;
    final w_2 observer;

    public LifecycleDisposable(t60.l_2 handleEvent, String key, z_2 owner, w_2 observer) {
        this.handleEvent = handleEvent;
        this.key = key;
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public void dispose() {
        handleEvent.invoke(new VideoEvent.Release(key));
        owner.getLifecycle().d(observer);
    }
}
