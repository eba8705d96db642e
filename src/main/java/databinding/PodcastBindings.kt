package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.ViewCompat.requireViewById
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sylavel.couriermail.R
import com.sylavel.handset.podcast.ui.view.DownloadButton
import com.sylavel.handset.podcast.ui.view.MiniPlayerView

/** The views of activity_podcast.xml: the podcast screens' frame and the mini player. */
class ActivityPodcastBinding private constructor(val root: View) {
    val activityPodcastMiniPlayerView: MiniPlayerView = requireViewById(root, R.id.activity_podcast_mini_player_view)

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityPodcastBinding(inflater.inflate(R.layout.activity_podcast, null, false))
    }
}

/** The views of error_layout.xml: a loading spinner and an error message. */
class ErrorLayoutBinding(val root: View) {
    val loading: ProgressBar = requireViewById(root, R.id.error_layout_loading)
    val errorMessage: TextView = requireViewById(root, R.id.error_layout_message)
}

/** The views of fragment_channel.xml: the channel's episodes, pulled down to refresh. */
class FragmentChannelBinding private constructor(val root: View) {
    val errorLayout = ErrorLayoutBinding(requireViewById(root, R.id.error_layout))
    val recyclerView: RecyclerView = requireViewById(root, R.id.recycler_view)
    val swipeRefresh: SwipeRefreshLayout = requireViewById(root, R.id.swipe_refresh)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentChannelBinding(inflater.inflate(R.layout.fragment_channel, parent, attach))
    }
}

/** The views of episode_controls.xml: play, pause, download and the episode's length. */
class EpisodeControlsBinding(val root: View) {
    val exoPlay: View = requireViewById(root, R.id.exo_play)
    val exoPause: View = requireViewById(root, R.id.exo_pause)
    val downloadButton: DownloadButton = requireViewById(root, R.id.download_button)
    val episodeDuration: TextView = requireViewById(root, R.id.episode_duration)
}

/** The views of episode_content.xml: the episode's picture, title, date, description and controls. */
class EpisodeContentBinding(val root: View) {
    val episodeInfoContent: View = requireViewById(root, R.id.episode_info_content)
    val episodeInfoImage: ImageView = requireViewById(root, R.id.episode_info_image)
    val episodeInfoTitle: TextView = requireViewById(root, R.id.episode_info_title)
    val episodeInfoPublishDate: TextView = requireViewById(root, R.id.episode_info_publish_date)
    val viewEpisodeInfoIsExplicit: View = requireViewById(root, R.id.view_episode_info_is_explicit)
    val episodeInfoDescription: TextView = requireViewById(root, R.id.episode_info_description)
    val episodeControls = EpisodeControlsBinding(requireViewById(root, R.id.episode_controls))
}

/** The views of fragment_episode.xml: the episode's page and its loading/error state. */
class FragmentEpisodeBinding private constructor(val root: View) {
    val episodeInfo = EpisodeContentBinding(requireViewById(root, R.id.episode_info))
    val errorLayout = ErrorLayoutBinding(requireViewById(root, R.id.error_layout))

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentEpisodeBinding(inflater.inflate(R.layout.fragment_episode, parent, attach))
    }
}
