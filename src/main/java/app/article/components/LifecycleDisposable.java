/*
 * Cleans up a video effect driven by the lifecycle. It keeps the handler, key, owner and observer
 * captured when the effect started. On dispose it sends ReleaseBodyPlayer for that key and then
 * removes the observer, so later lifecycle events no longer reach the handler.
 */
package app.article.components;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import state.VideoPlayerEvent;

public final class LifecycleDisposable implements DisposableEffectResult {
    final kotlin.jvm.functions.Function1 handleEvent;
    final String key;
    final LifecycleOwner owner;
    final LifecycleEventObserver observer;

    public LifecycleDisposable(kotlin.jvm.functions.Function1 handleEvent, String key, LifecycleOwner owner, LifecycleEventObserver observer) {
        this.handleEvent = handleEvent;
        this.key = key;
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public void dispose() {
        handleEvent.invoke(new VideoPlayerEvent.ReleaseBodyPlayer(key));
        owner.getLifecycle().removeObserver(observer);
    }
}
