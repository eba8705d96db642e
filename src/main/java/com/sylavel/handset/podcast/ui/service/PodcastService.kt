package com.sylavel.handset.podcast.ui.service

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.media3.ui.PlayerNotificationManager
import app.podcast.bind.PodcastServiceBinding
import app.podcast2.PodcastNotificationProvider
import audio.AudioAnalyticsTracker
import com.sylavel.couriermail.R
import com.sylavel.handset.AppComponent
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The podcast player's service, started when an episode plays (PlaybackController.play): it keeps the app's one
 * player in the foreground with its media notification (Media3's PlayerNotificationManager, the playing episode's
 * title, picture and tap action from PodcastNotificationProvider), and stops once the player's notification goes.
 * Its audio analytics tracker is bound when it is created (PodcastServiceBinding).
 */
class PodcastService : Service() {
    @JvmField
    var audioAnalyticsTracker: AudioAnalyticsTracker? = null
    private var notifications: PlayerNotificationManager? = null

    override fun onCreate() {
        super.onCreate()
        val component = (application as GeneratedComponentManagerHolder).generatedComponent() as AppComponent
        PodcastServiceBinding.bindListener(this, component.audioAnalyticsTracker())
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val controller = PlaybackController(this, null)
        // A new channel plays: the notification describes its episodes.
        val channel = controller.channelInfo ?: return START_NOT_STICKY.also { stopSelf() }
        notifications?.setPlayer(null)
        notifications = PlayerNotificationManager.Builder(this, NOTIFICATION_ID, CHANNEL_ID)
            .setChannelNameResourceId(R.string.podcast)
            .setMediaDescriptionAdapter(PodcastNotificationProvider(this, channel))
            .setNotificationListener(object : PlayerNotificationManager.NotificationListener {
                override fun onNotificationPosted(notificationId: Int, notification: Notification, ongoing: Boolean) {
                    if (ongoing) startForeground(notificationId, notification) else stopForeground(STOP_FOREGROUND_DETACH)
                }

                override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) = stopSelf(startId)
            })
            .build()
            .apply { setPlayer(controller.player) }
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        notifications?.setPlayer(null)
        super.onDestroy()
    }

    private companion object {
        const val NOTIFICATION_ID = 7001
        const val CHANNEL_ID = "podcast_playback"
    }
}
