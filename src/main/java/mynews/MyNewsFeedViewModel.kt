package mynews

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylavel.api.content.model.NewsStory
import content.ContentRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import network.ApiResult

/** The personalised feed of My News: each followed section's stories, by route, as the content API lists them. */
class MyNewsFeedViewModel(
    private val contentRepository: ContentRepository,
    private val apiKey: String,
) : ViewModel() {
    private val storiesByRoute = MutableStateFlow<Map<String, List<NewsStory>>>(emptyMap())
    val stories: StateFlow<Map<String, List<NewsStory>>> = storiesByRoute.asStateFlow()

    /** Loads the stories of each route not loaded yet; a route whose load fails shows none. */
    fun load(routes: List<String>) {
        routes.filter { it.isNotBlank() && it !in storiesByRoute.value }.forEach { route ->
            viewModelScope.launch {
                contentRepository.fetchContent(route, apiKey).collect { result ->
                    val stories = (result as? ApiResult.Success)?.data?.results.orEmpty().filterIsInstance<NewsStory>()
                    storiesByRoute.update { it + (route to stories) }
                }
            }
        }
    }
}
