package app.article.ui

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView

@Composable
fun MatchGalleryArticleFragmentHost(
    tag: String,
    fragment: Fragment,
    modifier: Modifier = Modifier,
    isReusable: Boolean,
) {
    // Throws ClassCastException if the composition's context is not a FragmentActivity.
    val activity = LocalContext.current as FragmentActivity
    val fragmentManager = activity.supportFragmentManager
    // The id stays the same across recompositions, so a new tag replaces the fragment in the same
    // container view.
    val containerId = remember { View.generateViewId() }

    AndroidView(
        factory = { context ->
            // Returns a FragmentContainerView as the host for Fragment injection
            FragmentContainerView(context).apply { id = containerId }
        },
        modifier = modifier
    )

    // Runs again whenever tag, containerId or isReusable changes. replace removes any fragment
    // already in the container, and commit is applied asynchronously.
    LaunchedEffect(tag, containerId, isReusable) {
        // Replace or add the Fragment into the container
        fragmentManager
            .beginTransaction()
            .setReorderingAllowed(true)
            .replace(containerId, fragment, tag)
            .commit()
    }
}
