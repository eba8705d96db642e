/*
 * Inflates the video load failure dialog detached from any parent and resolves its close and retry
 * views once; if either id is missing, construction throws IllegalArgumentException.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import com.sylavel.couriermail.R

/** The views of dialog_video_load_failure.xml. */
class DialogVideoLoadFailureBinding private constructor(val root: View) {
    val closeButton: View = ViewCompat.requireViewById(root, R.id.close_button)
    val retryButton: View = ViewCompat.requireViewById(root, R.id.retry_button)

    companion object {
        fun inflate(inflater: LayoutInflater) =
            DialogVideoLoadFailureBinding(inflater.inflate(R.layout.dialog_video_load_failure, null))
    }
}
