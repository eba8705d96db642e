package contract

import com.sylavel.coraltalk.model.Comment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** What the comments screen shows. */
data class CommentsState(
    val title: String,
    val userId: String? = null,
    val isLoading: Boolean = false,
    val showSheet: Boolean = false,
    val showEmpty: Boolean = false,
    val isLoggedIn: Boolean = false,
    val commentEnabled: Boolean = false,
    val errorMessage: String? = null,
    val comments: StateFlow<List<Comment>> = MutableStateFlow(emptyList()),
)
