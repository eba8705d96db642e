/*
 * Calls release() on the held ExoPlayer when disposed and skips a null player; the player comes
 * from the caller of CarousalNewsItem and cannot be used again once released.
 */
package carousel;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerDisposableHandle implements DisposableEffectResult {
    final ExoPlayer player;

    public PlayerDisposableHandle(ExoPlayer player) {
        this.player = player;
    }

    @Override
    public void dispose() {
        Player current = this.player;
        if (current != null) {
            current.release();
        }
    }
}
