/*
 * Creates the PlayerView for a card's video. invoke builds the view for the given Context and lets
 * VideoPlayerHelper.setUpPlayer prepare it with the player and url, with null becoming an empty
 * string. It then attaches the player, hides the controller and sets MATCH_PARENT width with
 * WRAP_CONTENT height. ImageContent hands this factory to viewinterop f_2.a.
 */
package carousel;

import android.content.Context;
import android.view.ViewGroup;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import video.VideoPlayerHelper;

final class PlayerViewFactory extends u60.v_2 implements t60.l_2 {
    final ExoPlayer player;
    final String videoUrl;

    PlayerViewFactory(ExoPlayer $player, String $videoUrl) {
        super(1);
        this.player = $player;
        this.videoUrl = $videoUrl;
    }

    public final PlayerView invoke(Context context) {
        u60.t_2.h(context, "context");
        PlayerView view = new PlayerView(context);
        ExoPlayer player = this.player;
        String videoUrl = this.videoUrl;
        VideoPlayerHelper.setUpPlayer(view, player, videoUrl == null ? "" : videoUrl);
        view.setPlayer(player);
        view.setUseController(false);
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        view.setResizeMode(1);
        return view;
    }

    @Override
    public Object invoke(Object o) {
        return invoke((Context) o);
    }
}
