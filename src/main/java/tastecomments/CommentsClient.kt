package tastecomments

import android.content.Context
import com.sylavel.torvitec.interfaces.AuthRepository
import common.SharedPreferencesManager

/** The recipe comments' client: the comments server, the recipe server, the stored session and the sign-in. */
class CommentsClient(
    private val context: Context,
    private val commentsBaseUrl: String,
    private val tasteBaseUrl: String,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val authRepository: AuthRepository,
)
