/*
 * Holds one podcast channel for a screen. Creating the model starts a load that runs the
 * repository on the IO dispatcher and sets the result into channelData, which channel exposes
 * read-only. The current episode and the playing media id are plain fields that callers set. The
 * factory is how the channelId reaches the constructor.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.sylavel.handset.podcast.model.ChannelInfo
import com.sylavel.handset.podcast.model.PodcastEpisodeInfo
import com.sylavel.handset.podcast.repository.ChannelRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** One channel with its episodes, loaded from the feed (null when it can't be had), and the episode shown. */
class ChannelStateViewModel(application: Application, private val channelId: String) : AndroidViewModel(application) {
    /**
     * Has no value until the first load finishes, so observers hear nothing before then.
     */
    private val channelData = MutableLiveData<ChannelInfo?>()
    val channel: LiveData<ChannelInfo?> = channelData
    private var currentEpisode: PodcastEpisodeInfo? = null
    private var playingMediaId: String? = null

    /**
     * Loading in init starts the fetch as soon as the factory builds the model, before any
     * observer attaches.
     */
    init {
        refresh()
    }

    fun getChannelInfo(): LiveData<ChannelInfo?> = channel

    fun refresh() {
        // Runs in viewModelScope, so a load still running is cancelled when the model is cleared;
        // each call starts another load, and whichever finishes last sets the value.
        viewModelScope.launch {
            // A new repository is made for each load, and the value is set back on the main thread
            // once withContext returns.
            channelData.value = withContext(Dispatchers.IO) { ChannelRepository(getApplication()).getChannel(channelId) }
        }
    }

    fun setCurrentEpisode(episode: PodcastEpisodeInfo) {
        currentEpisode = episode
    }

    fun getCurrentEpisode(): PodcastEpisodeInfo? = currentEpisode

    fun setPlayingMediaId(mediaId: String?) {
        playingMediaId = mediaId
    }
}

/**
 * Carries the channelId into the constructor, which a no-argument factory could not supply.
 */
class ChannelStateViewModelFactory(private val application: Application, private val channelId: String) :
    ViewModelProvider.Factory {
    /**
     * Ignores modelClass and builds a ChannelStateViewModel for any request, with an unchecked
     * cast to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ChannelStateViewModel(application, channelId) as T
}
