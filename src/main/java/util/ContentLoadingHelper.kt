package util

import android.view.View
import databinding.ErrorLayoutBinding

/** Shows a screen's content views, or its loading spinner or error message in their place. */
class ContentLoadingHelper(private val contentViews: List<View>, private val errorLayout: ErrorLayoutBinding) {
    fun attach() = showLoading()

    fun showLoading() = show(content = false, loading = true, error = false)

    fun showContent() = show(content = true, loading = false, error = false)

    fun showError() = show(content = false, loading = false, error = true)

    private fun show(content: Boolean, loading: Boolean, error: Boolean) {
        contentViews.forEach { it.visibility = if (content) View.VISIBLE else View.GONE }
        errorLayout.root.visibility = if (content) View.GONE else View.VISIBLE
        errorLayout.loading.visibility = if (loading) View.VISIBLE else View.GONE
        errorLayout.errorMessage.visibility = if (error) View.VISIBLE else View.GONE
    }
}
