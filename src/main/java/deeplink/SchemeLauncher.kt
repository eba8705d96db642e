package deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a story through the app's own scheme, e.g. "couriermail://article/{id}". */
object SchemeLauncher {
    fun launch(context: Context, path: String, appScheme: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("$appScheme://article/$path")))
    }
}
