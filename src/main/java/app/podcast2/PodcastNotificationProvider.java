/*
 * Supplies the media notification's content for one channel's playback to media3's
 * PlayerNotificationManager. The title is the HTML-stripped title of the playlist entry at the
 * current media item index, and content text is left empty. The tap intent opens the episode named
 * by the current media item's tag, with its parent stack, and the large icon is loaded through
 * AudioUtils.
 */
package app.podcast2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.media.MediaDescriptionCompat;
import android.util.Log;

import androidx.core.app.TaskStackBuilder;
import androidx.core.text.HtmlCompat;

import app.podcast2.ArtworkLoadCallback;
import util.AudioUtils;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerNotificationManager;
import com.sylavel.handset.podcast.model.ChannelInfo;
import com.sylavel.handset.podcast.model.EpisodeKey;

import g60.s_2;

import kotlin.jvm.internal.Ref;

public final class PodcastNotificationProvider implements PlayerNotificationManager.MediaDescriptionAdapter {

    private final Context context;

    private final ChannelInfo channelInfo;

    private final String logTag = "javaClass";

    public PodcastNotificationProvider(Context context, ChannelInfo channelInfo) {
        this.context = context;
        this.channelInfo = channelInfo;
    }

    @Override
    public String getCurrentContentText(Player player) {
        return null;
    }

    @Override
    public String getCurrentContentTitle(Player player) {
        // s_2.p0 picks the entry from the channel's playlist using the player's current media item
        // index; a null entry or title gives an empty title.
        MediaDescriptionCompat currentPodcast = (MediaDescriptionCompat) s_2.p0(channelInfo.getPlayList(), player.getCurrentMediaItemIndex());

        // fromHtml with flag 0 turns markup in the title into plain text, e.g. "A &amp; B" becomes
        // "A & B".
        return HtmlCompat.fromHtml(currentPodcast != null && currentPodcast.getTitle() != null ? currentPodcast.getTitle().toString() : "", 0).toString();
    }

    @Override
    public PendingIntent createCurrentContentIntent(Player player) {
        MediaItem currentMediaItem = player.getCurrentMediaItem();
        Object tag = currentMediaItem != null && currentMediaItem.localConfiguration != null ? currentMediaItem.localConfiguration.tag : null;
        EpisodeKey playerKey = EpisodeKey.Companion.fromTag(tag);

        // When no episode key comes from the tag, both channel and episode ids are passed as null.
        Intent intent = AudioUtils.INSTANCE.buildContentIntent(context, playerKey != null ? playerKey.getChannelId() : null, playerKey != null ? playerKey.getEpisodeId() : null);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntentWithParentStack(intent);

        // Request code 0 and FLAG_IMMUTABLE; the built stack makes back from the opened screen go
        // through its parent activities.
        return stackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
        // The holder returns the bitmap only if the loader sets it before this method returns;
        // otherwise null is returned and the image reaches the notification later through
        // callback.onBitmap.
        Ref.ObjectRef<Bitmap> bitmapRef = new Ref.ObjectRef<>();

        MediaDescriptionCompat currentPodcast = (MediaDescriptionCompat) s_2.p0(channelInfo.getPlayList(), player.getCurrentMediaItemIndex());

        Uri uri = currentPodcast != null ? currentPodcast.getIconUri() : null;
        // String.valueOf turns a missing icon URI into the text "null".
        AudioUtils.INSTANCE.loadArtwork(context, String.valueOf(uri), new ArtworkLoadCallback() {
            @Override
            public void onLoaded(Bitmap result) {
                if (result != null) {
                    bitmapRef.element = result;
                    callback.onBitmap(result);
                }
            }

            @Override
            public void onLoadFailed() {
                // A failed load is only logged, and no bitmap is handed to the callback.
                Log.e(logTag, "Could not load artwork using url " + uri);
            }
        });

        return bitmapRef.element;
    }
}
