package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sylavel.handset.SplashScreenActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer
import java.io.File
import java.nio.file.Paths

/**
 * The start command (see README): launches the manifest's launcher activity with the stand-in
 * server running, follows the app to the screen it settles on, prints that screen's texts and
 * saves a screenshot. Left out of the test run; run it by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class StartApp {
    @Test
    fun start() {
        val server = StandInServer.start(8089, Paths.get("../stubs/standin/data"))
        try {
            var activity: Activity = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().visible().get()
            val end = System.currentTimeMillis() + 5_000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                shadowOf(activity).nextStartedActivity?.let { next ->
                    activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next)
                        .setup().visible().get()
                }
                Thread.sleep(50)
            }
            val root = activity.window.decorView
            println("Screen: " + activity.javaClass.name)
            texts(root).forEach { println("  " + it) }
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File(System.getProperty("screenshot", "target/screenshot.png")).absoluteFile
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: $file")
        } finally {
            server.stop()
        }
    }

    private fun texts(view: View): List<String> = when {
        view is TextView && view.isShown && view.text.isNotEmpty() -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
