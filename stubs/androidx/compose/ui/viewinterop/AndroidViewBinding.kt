package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding

/**
 * Stands in for Compose's ui-viewbinding (not served here): shows the layout [factory] inflates,
 * through Compose's AndroidView, and runs [update] on its binding. As the library does, a fragment
 * the layout's container holds is removed when the layout leaves the composition.
 */
@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (LayoutInflater, ViewGroup, Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {},
) {
    val context = LocalContext.current
    val holder = remember { arrayOfNulls<ViewBinding>(1) }
    AndroidView(
        factory = { ctx -> factory(LayoutInflater.from(ctx), FrameLayout(ctx), false).also { holder[0] = it }.root },
        modifier = modifier,
        update = {
            @Suppress("UNCHECKED_CAST")
            (holder[0] as T).update()
        },
    )
    DisposableEffect(Unit) {
        onDispose {
            val container = holder[0]?.root as? FragmentContainerView ?: return@onDispose
            val manager = (context as? FragmentActivity)?.supportFragmentManager ?: return@onDispose
            val fragment = manager.findFragmentById(container.id) ?: return@onDispose
            if (!manager.isStateSaved) manager.beginTransaction().remove(fragment).commitNow()
        }
    }
}
