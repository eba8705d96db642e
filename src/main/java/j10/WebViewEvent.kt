package j10

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

/** What the recipe reviews ask of their view model. */
sealed class WebViewEvent {
    object FetchCoralToken : WebViewEvent()

    data class LaunchLogin(val activity: AppCompatActivity) : WebViewEvent()

    data class OpenWebView(val context: Context, val recipeId: String, val recipeSlug: String, val progressBarColor: Int?) : WebViewEvent()
}
