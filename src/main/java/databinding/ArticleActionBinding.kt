/*
 * Inflates the article action layout, whose root must be a RelativeLayout, and resolves its header
 * image, title and two action buttons once, at construction.
 */
package databinding

import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import com.sylavel.couriermail.R

/** The views of article_action.xml. */
class ArticleActionBinding private constructor(private val root: RelativeLayout) {
    @JvmField
    val headerImage: AppCompatImageView = ViewCompat.requireViewById(root, R.id.header_image)

    @JvmField
    val title: TextView = ViewCompat.requireViewById(root, R.id.title)

    /**
     * The save and share views are wrapped with ActionButtonBinding.bind, which makes no lookups
     * of its own, so only these two outer ids must exist.
     */
    @JvmField
    val saveButton: ActionButtonBinding = ActionButtonBinding.bind(ViewCompat.requireViewById(root, R.id.save_button))

    @JvmField
    val shareButton: ActionButtonBinding = ActionButtonBinding.bind(ViewCompat.requireViewById(root, R.id.share_button))

    fun getRoot(): RelativeLayout = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ArticleActionBinding(inflater.inflate(R.layout.article_action, null, false) as RelativeLayout)
    }
}
