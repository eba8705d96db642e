/*
 * CarousalCardContent passes this to n0_2.c; each createEffect call wraps the same player in a new
 * PlayerDisposableHandle, whose dispose releases it. The untyped invoke casts the scope and
 * returns that handle.
 */
package carousel;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.media3.exoplayer.ExoPlayer;

final class PlayerEffect extends u60.v_2 implements t60.l_2 {
    final ExoPlayer player;

    PlayerEffect(ExoPlayer $player) {
        super(1);
        this.player = $player;
    }

    public final DisposableEffectResult createEffect(DisposableEffectScope $this$DisposableEffect) {
        u60.t_2.h($this$DisposableEffect, "$this$DisposableEffect");
        ExoPlayer player = this.player;
        return new PlayerDisposableHandle(player);
    }

    @Override
    public Object invoke(Object o) {
        return createEffect((DisposableEffectScope) o);
    }
}
