/*
 * Every controller in the process shares one player and one playing channel, held in static
 * fields, so all of them play, pause and read the same playback. play turns a channel's episodes
 * into media items, records the channel, starts playback and then starts PodcastService, which
 * reads that channel back through a controller of its own. From onStart to onStop the controller's
 * player listener is registered, and it turns each player event into PlaybackListener calls for
 * the screen and for the listener set later.
 */
package com.sylavel.handset.podcast.ui.service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import com.sylavel.handset.podcast.model.ChannelInfo;
import com.sylavel.handset.podcast.model.EpisodeKey;
import com.sylavel.handset.podcast.model.PodcastEpisodeInfo;

import java.util.ArrayList;
import java.util.List;

import audioplayer.StandInAudioPlayer;
import util.PlayerState;

/**
 * A screen's handle on the app's one podcast player: plays a channel's episodes, pauses, tells which
 * episode plays, and, while its lifecycle owner is started, hands the player's changes on to its
 * listener.
 */
public final class PlaybackController implements DefaultLifecycleObserver {

    /** What a screen hears of the player; each callback does nothing unless overridden. */
    public interface PlaybackListener {
        default void onPlayerStateChanged(PlayerState playerState) {
        }

        default void onProgressUpdated(Integer listeningDurationMilliseconds, int resumePositionMilliseconds) {
        }

        default void onPlaybackEnded() {
        }

        default void onDownloadProgress(Integer downloadState, int progressPct) {
        }

        default void onPlaybackChanged() {
        }

        default void onPlaybackChanged(Integer value, int index) {
        }

        default void onPlaybackRefreshed() {
        }

        default void onMediaItemTransition(Integer index, int reason) {
        }

        default void onPlaybackUpdated() {
        }
    }

    /**
     * Shared by every controller; getPlayer makes it and replaces it when a controller of another
     * application asks for it.
     */
    private static Player player;
    private static Context playerApplication;
    /**
     * play sets this when it loads a channel's items, and it is cleared whenever getPlayer makes a
     * new player.
     */
    private static ChannelInfo playingChannel;

    private final Context context;
    private final PlaybackListener screen;
    /**
     * An optional second listener from setListener; it may be null or the same object as screen.
     */
    private PlaybackListener listener;

    /**
     * Each event goes to listeners() as it fires, so a listener set while the owner is started
     * hears the next event.
     */
    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            for (PlaybackListener each : listeners()) {
                each.onPlayerStateChanged(isPlaying ? PlayerState.PLAYING : PlayerState.PAUSED);
            }
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            if (playbackState == Player.STATE_ENDED) {
                for (PlaybackListener each : listeners()) {
                    each.onPlaybackEnded();
                }
            }
        }

        @Override
        public void onPlayerError(@NonNull PlaybackException error) {
            for (PlaybackListener each : listeners()) {
                each.onPlayerStateChanged(PlayerState.ERROR);
            }
        }

        @Override
        public void onMediaItemTransition(MediaItem mediaItem, int reason) {
            // The index is read back from the player, not taken from the event, and the four
            // callbacks reach each listener in this order.
            int index = getPlayer().getCurrentMediaItemIndex();
            for (PlaybackListener each : listeners()) {
                each.onMediaItemTransition(index, reason);
                each.onPlaybackChanged();
                each.onPlaybackChanged(index, reason);
                each.onPlaybackUpdated();
            }
        }
    };

    /** listener: the screen that shows the player (setListener adds one more, e.g. its activity). */
    public PlaybackController(Context context, PlaybackListener listener) {
        this.context = context;
        this.screen = listener;
    }

    public void setListener(PlaybackListener listener) {
        this.listener = listener;
    }

    /** The screen's listener and the one set, each once. */
    private List<PlaybackListener> listeners() {
        // The list is built anew on each call with screen first; a null screen, as PodcastService
        // passes, is left out.
        List<PlaybackListener> all = new ArrayList<>();
        if (screen != null) {
            all.add(screen);
        }
        // Comparing with screen keeps one object that is both from hearing each event twice.
        if (listener != null && listener != screen) {
            all.add(listener);
        }
        return all;
    }

    /** The app's one player, made on first use (by the application it plays for). */
    public Player getPlayer() {
        // Without a context the stored application is used, so such a controller never replaces an
        // existing player.
        Context application = context != null ? context.getApplicationContext() : playerApplication;
        // A new player also clears playingChannel, because that channel described the old player's
        // items.
        if (player == null || application != playerApplication) {
            player = new StandInAudioPlayer();
            playerApplication = application;
            playingChannel = null;
        }
        return player;
    }

    /** The channel whose episodes the player holds. */
    public ChannelInfo getChannelInfo() {
        return playingChannel;
    }

    public ChannelInfo getCurrentChannel() {
        return getChannelInfo();
    }

    public String getPlayingMediaId() {
        MediaItem item = getPlayer().getCurrentMediaItem();
        return item != null ? item.mediaId : null;
    }

    public EpisodeKey getPlayingEpisodeKey() {
        return EpisodeKey.Companion.fromTag(getPlayingMediaId());
    }

    public String getPlayingEpisodeId() {
        EpisodeKey key = getPlayingEpisodeKey();
        return key != null ? key.getEpisodeId() : null;
    }

    /** Plays the channel from its episode marked playing (or its newest). */
    public void play(ChannelInfo channel) {
        play(channel, null);
    }

    /**
     * Plays the channel's episodes from episodeId (or, without one, from the episode marked playing,
     * else the first); the episode already loaded resumes where it paused.
     */
    public void play(ChannelInfo channel, String episodeId) {
        // A null channel, or one with no episodes, leaves the player untouched.
        if (channel == null || channel.getEpisodes() == null || channel.getEpisodes().isEmpty()) {
            return;
        }
        List<PodcastEpisodeInfo> episodes = channel.getEpisodes();
        int start = 0;
        // The loop has no break, so the last matching episode wins, and with no match start stays
        // 0. For episodes a, b, c and episodeId "b", start is 1.
        for (int i = 0; i < episodes.size(); i++) {
            PodcastEpisodeInfo episode = episodes.get(i);
            if (episodeId != null ? episode.getEpisodeId().equals(episodeId) : episode.isPlaying()) {
                start = i;
            }
        }
        Player shared = getPlayer();
        // If the start episode is already the player's current item, the items are kept and
        // playback resumes at the paused position. Otherwise the whole channel is loaded.
        if (!episodes.get(start).getMediaId().equals(getPlayingMediaId())) {
            List<MediaItem> items = new ArrayList<>();
            for (PodcastEpisodeInfo episode : episodes) {
                // The media id set here is what getPlayingMediaId reads back. The duration is
                // multiplied by 1000 for the metadata's milliseconds, so 90 becomes 90000.
                items.add(new MediaItem.Builder()
                        .setMediaId(episode.getMediaId())
                        .setUri(episode.getAudioUrl())
                        .setTag(episode.getMediaId())
                        .setMediaMetadata(new MediaMetadata.Builder()
                                .setTitle(episode.getTitle())
                                .setArtist(channel.getTitle())
                                .setDurationMs(episode.getDuration() * 1000)
                                .build())
                        .build());
            }
            // This is recorded before startService below, because PodcastService stops itself when
            // it finds no playing channel.
            playingChannel = channel;
            // Playback starts at index start from position 0: with start 1 of a, b, c, b plays and
            // c follows.
            shared.setMediaItems(items, start, 0);
            shared.prepare();
        }
        channel.updateCurrentlyPlayingEpisodeById(episodes.get(start).getEpisodeId());
        shared.play();
        // The player's service shows the episode playing in its notification.
        if (context != null) {
            // The service builds its notification again for the current channel on each start.
            context.startService(new Intent(context, PodcastService.class));
        }
    }

    public void pause() {
        getPlayer().pause();
    }

    /** Marks the channel's episodes with their download states and tells the listener. */
    public void updateDownloadState(ChannelInfo channel, Integer state) {
        if (channel != null && channel.getEpisodes() != null) {
            for (PodcastEpisodeInfo episode : channel.getEpisodes()) {
                // Each episode takes the manager's stored state; with a null context, statusOf
                // gives NOT_DOWNLOADED.
                episode.setDownloadStatus(PodcastDownloadService.statusOf(context, episode.getEpisodeId()));
            }
        }
        for (PlaybackListener each : listeners()) {
            // The progress passed is 100, whatever the state.
            each.onDownloadProgress(state, 100);
        }
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        // Listeners refresh here because they heard no events while the owner was stopped.
        getPlayer().addListener(playerListener);
        for (PlaybackListener each : listeners()) {
            each.onPlaybackRefreshed();
            each.onPlaybackUpdated();
        }
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        // From here until the next onStart, the listeners hear nothing from the player.
        getPlayer().removeListener(playerListener);
    }
}
