package viewmodel

import androidx.lifecycle.ViewModel

/**
 * What the podcast screens of one activity share: the channel last opened, the category it was
 * opened from, and the (channel title, category) pair of the channel shown.
 */
class ChannelSessionViewModel : ViewModel() {
    var channelId: String? = null
    var jsonCategory: String? = null
    var section: Pair<String, String>? = null

    fun setCategory(category: String) {
        jsonCategory = category
    }

    fun getCategory(): String? = jsonCategory

    fun getChannelAndCategory(): Pair<String, String>? = section

    fun setChannelKey(channelKey: String) {
        channelId = channelKey
    }
}
