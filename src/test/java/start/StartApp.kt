package start

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AbsListView
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.sylavel.handset.SplashScreenActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.io.File
import java.nio.file.Paths

/**
 * The start command (see README): launches the manifest's launcher activity with the stand-in
 * server running, follows the app to the screen it settles on and prints that screen's texts
 * (Views and Compose semantics). Then it takes the steps of -Dsteps, separated by ';':
 * `tap:TEXT` taps the View or Compose node that shows TEXT or is described so (a list row's item click; `press:TEXT` long-presses it),
 * `tap:#N` taps the screen's Nth clickable node, `type:TEXT` types into the focused field, `back` presses back,
 * `launch:CLASS` starts that activity by its explicit intent, `seek:N` moves the slider to N, `swipe` turns the pager (Compose or ViewPager2) to its next page, `enter` presses the keyboard's action key, `open:URL` opens a link as a tapped link would; after each it prints
 * the screen again (and the notifications shown). At the end it saves a screenshot. Left out of the test run; run it by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class StartApp {
    private val stack = ArrayDeque<ActivityController<out Activity>>()
    private val activity get() = stack.last().get()
    private val services = mutableMapOf<String, ServiceController<out Service>>()
    /** The screens started for a result, with the screen and the intent that started them. */
    private val callers = mutableMapOf<ActivityController<out Activity>, Pair<Activity, Intent>>()

    @Test
    fun start() {
        val server = StandInServer.start(8089, Paths.get("../stubs/standin/data"))
        try {
            // The device is online (its network reaches the stand-in server).
            val connectivity = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>().getSystemService(android.net.ConnectivityManager::class.java)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
                shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            })
            launch(Robolectric.buildActivity(SplashScreenActivity::class.java))
            settle()
            print("start")
            System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }.forEach { step ->
                val (verb, arg) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                when (verb) {
                    "tap" -> if (arg.startsWith("#") && arg.drop(1).toIntOrNull() != null) tapNth(arg.drop(1).toInt())
                        else if (!tap(arg) && !scrollTo(arg)) println("! nothing shows \"$arg\"")
                    "press" -> if (!tap(arg, SemanticsActions.OnLongClick) && !scrollTo(arg, SemanticsActions.OnLongClick)) println("! nothing shows \"$arg\"")
                    "type" -> type(arg)
                    "back" -> back()
                    "enter" -> enter()
                    "open" -> open(arg)
                    "seek" -> seek(arg.toInt())
                    "swipe" -> swipe()
                    "launch" -> launch(arg)
                    else -> println("! unknown step \"$step\"")
                }
                settle()
                print(step)
            }
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File(System.getProperty("screenshot", "target/screenshot.png")).absoluteFile
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: $file")
        } finally {
            server.stop()
        }
    }

    private fun launch(controller: ActivityController<out Activity>) {
        // Only the first screen is its task's root; the others open above it, as on a device.
        if (stack.isNotEmpty()) shadowOf(controller.get()).setIsTaskRoot(false)
        stack.addLast(controller.setup().visible())
    }

    /** Lets the app run for a while, following each activity it starts and dropping each that finishes. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun settle() {
        // -Dsubscriber=true: a signed-in account holds a subscription (only here: the billing stand-in answers unpaid).
        val access = com.sylavel.handset.utils.AccessHolder.accessState
        if (System.getProperty("subscriber") == "true" && access.value == entitlements.LoggedInNonSubscriber) access.value = entitlements.Subscriber
        val end = System.currentTimeMillis() + System.getProperty("settle", "5000").toLong()
        while (System.currentTimeMillis() < end) {
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idle()
            // Compose lays out here as a device's frame would (its parts composed on layout, such as a Scaffold's, come in).
            views(activity.window.decorView).filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }
            shadowOf(activity).nextStartedActivity?.let { next ->
                // Started for a result: the result goes back to this screen when the started one finishes.
                val caller = activity.takeIf { shadowOf(it).peekNextStartedActivityForResult()?.intent?.filterEquals(next) == true }
                caller?.let { shadowOf(it).nextStartedActivityForResult }
                // A link the app opens by its scheme goes to the screen that takes it.
                val name = next.component?.className ?: activity.packageManager.resolveActivity(next, 0)?.activityInfo?.name
                @Suppress("UNCHECKED_CAST")
                val screen = name?.let { runCatching { Class.forName(it) as Class<Activity> }.getOrNull() }
                if (screen != null) launch(Robolectric.buildActivity(screen, next).also { if (caller != null) callers[it] = caller to next })
                else println("! no screen opens " + (name ?: next.data) + " (not in the build)")
            }
            // A service the app starts runs as on a device: one instance, each start one more command.
            shadowOf(activity.application).nextStartedService?.let { next ->
                val name = next.component!!.className
                @Suppress("UNCHECKED_CAST")
                services.getOrPut(name) { Robolectric.buildService(Class.forName(name) as Class<Service>, next).create() }.withIntent(next).startCommand(0, services.size)
            }
            while (stack.size > 1 && activity.isFinishing) {
                val done = stack.removeLast()
                callers.remove(done)?.let { (caller, intent) -> shadowOf(caller).receiveResult(intent, shadowOf(done.get()).resultCode, shadowOf(done.get()).resultIntent) }
                done.pause().stop().destroy()
            }
            Thread.sleep(50)
        }
    }

    private var toasts = 0

    /** The dialog the screen shows, if one is open. */
    private val dialog get() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** What the user sees on top: the open dialog, else the activity's window. */
    private fun root(): View = dialog?.window?.decorView ?: activity.window.decorView

    private fun print(step: String) {
        println("[$step] Screen: " + activity.javaClass.name + (dialog?.let { " (dialog)" } ?: ""))
        if (ShadowToast.shownToastCount() > toasts) println("  Toast: " + ShadowToast.getTextOfLatestToast())
        toasts = ShadowToast.shownToastCount()
        activity.getSystemService(NotificationManager::class.java).activeNotifications.forEach {
            println("  Notification: " + it.notification.extras.getCharSequence(Notification.EXTRA_TITLE))
        }
        views(root()).forEach { view ->
            when (view) {
                is ViewRootForTest -> composeTexts(view.semanticsOwner.rootSemanticsNode).forEach { println("  $it") }
                is TextView -> if (view.text.isNotEmpty()) println("  " + view.text)
                is SeekBar -> println("  SeekBar ${view.progress} of 0..${view.max}")
            }
        }
    }

    private fun views(view: View): List<View> = when {
        !view.isShown -> emptyList()
        // A Compose screen's own views (a fragment's in an AndroidView) are on it too.
        view is ViewRootForTest -> listOf(view) + (0 until (view as ViewGroup).childCount).flatMap { views(view.getChildAt(it)) }
        view is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it)) }
        else -> listOf(view)
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun nodeText(node: SemanticsNode): String =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty() +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)))
            .joinToString(" ") { it.text }
            .ifEmpty { node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().joinToString(" ") }

    private fun composeTexts(root: SemanticsNode) = nodes(root).map { nodeText(it) }.filter { it.isNotEmpty() }

    /** Taps (or long-presses, with OnLongClick) the node that shows TEXT; `TEXT#N` takes the Nth such node on the screen. */
    private fun tap(step: String, action: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>> = SemanticsActions.OnClick): Boolean {
        val text = step.substringBeforeLast('#')
        val nth = step.substringAfterLast('#', "").toIntOrNull() ?: 1
        // What is on the screen first: a hidden sheet's controls (the podcasts' mini player's Play) are off it.
        val shown = views(root()).asReversed()
        for (view in shown.filter { it.getGlobalVisibleRect(android.graphics.Rect()) } + shown) {
            if (view is ViewRootForTest) {
                val roots = listOf(view.semanticsOwner.rootSemanticsNode, view.semanticsOwner.unmergedRootSemanticsNode)
                val seen = mutableSetOf<Int>()
                for (node in roots.flatMap { nodes(it) }) {
                    if (nodeText(node) != text) continue
                    var target: SemanticsNode? = node
                    while (target != null && target.config.getOrNull(action) == null) target = target.parent
                    // A disabled control takes no tap.
                    if (target == null || SemanticsProperties.Disabled in target.config || !seen.add(target.id) || seen.size < nth) continue
                    target.config.getOrNull(action)?.action?.let { it(); return true }
                }
            } else if ((view as? TextView)?.text?.toString() == text || view.contentDescription?.toString() == text) {
                val long = action == SemanticsActions.OnLongClick
                var target: View? = view
                while (target != null && !(if (long) target.isLongClickable else target.isClickable) && target.parent !is AbsListView) target = target.parent as? View
                // A list's row takes the tap as the list's item click.
                val list = target?.parent as? AbsListView
                if (list != null && !long && !target.isClickable) {
                    val position = list.getPositionForView(target)
                    list.performItemClick(target, position, list.getItemIdAtPosition(position))
                } else if (long) (target ?: view).performLongClick() else (target ?: view).performClick()
                return true
            }
        }
        return false
    }

    /** Taps the screen's Nth clickable View or Compose node, in the order they stand (a card that shows only a picture). */
    private fun tapNth(nth: Int) {
        clickables(root()).getOrNull(nth - 1)?.invoke() ?: println("! no clickable #$nth")
    }

    private fun clickables(view: View): List<() -> Unit> = when {
        !view.isShown -> emptyList()
        view is ViewRootForTest -> nodes(view.semanticsOwner.rootSemanticsNode)
            .filter { SemanticsProperties.Disabled !in it.config }
            .mapNotNull { node -> node.config.getOrNull(SemanticsActions.OnClick)?.action?.let { { it(); Unit } } } +
            (0 until (view as ViewGroup).childCount).flatMap { clickables(view.getChildAt(it)) }
        else -> listOfNotNull(view.takeIf { it.isClickable && it.isEnabled }?.let { { it.performClick(); Unit } }) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { clickables(group.getChildAt(it)) } } ?: emptyList())
    }

    /** A list shows what fits on the screen: scrolls the screen's lists down, then up, a screen at a time, and taps TEXT once it shows. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun scrollTo(text: String, action: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>> = SemanticsActions.OnClick): Boolean = listOf(1f, -1f).any { direction ->
        (1..10).any {
            val roots = views(root()).filterIsInstance<ViewRootForTest>()
            val scrolls = roots.flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
                .mapNotNull { it.config.getOrNull(SemanticsActions.ScrollBy)?.action }
            if (scrolls.isEmpty()) return false
            scrolls.forEach { it(0f, direction * root().height) }
            // The list scrolls as an animation: its frames run.
            repeat(40) {
                androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
                roots.forEach { it.measureAndLayoutForTest() }
            }
            tap(text, action)
        }
    }

    private fun type(text: String) {
        // The focused field while it is empty, else the first empty one (a form's next field).
        val fields = views(root()).filterIsInstance<EditText>()
        val field = fields.firstOrNull { it.isFocused && it.text.isEmpty() } ?: fields.firstOrNull { it.text.isEmpty() }
            ?: fields.firstOrNull { it.isFocused }
        if (field != null) {
            field.requestFocus()
            field.setText(text)
            return
        }
        for (view in views(root())) {
            if (view !is ViewRootForTest) continue
            val field = nodes(view.semanticsOwner.unmergedRootSemanticsNode)
                .firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true }
                ?: nodes(view.semanticsOwner.unmergedRootSemanticsNode)
                    .firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
            field?.config?.getOrNull(SemanticsActions.SetText)?.action?.let { it(AnnotatedString(text)); return }
        }
        println("! no field to type into")
    }

    /** Presses the keyboard's action key (search, done) on the field that has one. */
    private fun enter() {
        views(root()).filterIsInstance<EditText>().firstOrNull { it.isFocused }?.let { it.onEditorAction(it.imeOptions and EditorInfo.IME_MASK_ACTION); return }
        views(root()).filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnImeAction)?.action }?.let { it(); return }
        println("! no field to enter")
    }

    /** Drags the screen's slider to [position] and lets go, as a finger would. */
    private fun seek(position: Int) {
        val bar = views(root()).filterIsInstance<SeekBar>().firstOrNull() ?: return println("! no slider")
        bar.progress = position
        shadowOf(bar).onSeekBarChangeListener?.onStopTrackingTouch(bar)
    }

    /** Swipes the screen's pager on to its next page. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun swipe() {
        val roots = views(root()).filterIsInstance<ViewRootForTest>()
        val pager = roots.flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.PageRight)?.action }
            ?: viewPager(root())?.let { { it.currentItem += 1; true } }
            ?: return println("! no pager")
        pager()
        // The page turns as an animation: its frames run.
        repeat(40) {
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            roots.forEach { it.measureAndLayoutForTest() }
        }
    }

    private fun viewPager(view: View): androidx.viewpager2.widget.ViewPager2? = view as? androidx.viewpager2.widget.ViewPager2
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { viewPager(group.getChildAt(it)) } }

    private fun back() {
        dialog?.let { it.onBackPressed(); return }
        val current = activity
        if (current is ComponentActivity) current.onBackPressedDispatcher.onBackPressed() else @Suppress("DEPRECATION") current.onBackPressed()
    }

    /** Starts the activity named CLASS by its explicit intent, as Android does (it must be in the manifest). */
    private fun launch(name: String) {
        val intent = Intent().setClassName(activity.packageName, name)
        if (activity.packageManager.resolveActivity(intent, 0) == null) return println("! $name is not in the manifest")
        @Suppress("UNCHECKED_CAST")
        val screen = runCatching { Class.forName(name) as Class<Activity> }.getOrNull() ?: return println("! $name is not in the build")
        launch(Robolectric.buildActivity(screen, intent))
    }

    private fun open(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = activity.packageManager.resolveActivity(intent, 0)?.activityInfo
        if (target == null) {
            println("! no screen opens $url")
            return
        }
        intent.setClassName(target.packageName, target.name)
        @Suppress("UNCHECKED_CAST")
        launch(Robolectric.buildActivity(Class.forName(target.name) as Class<Activity>, intent))
    }
}
