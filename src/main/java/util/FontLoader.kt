package util

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** Loads the app's fonts by their names (string settings naming a font of res/font). */
object FontLoader {
    @JvmStatic
    fun getTypeface(context: Context, nameRes: Int): Typeface? {
        val id = context.resources.getIdentifier(context.getString(nameRes), "font", context.packageName)
        return ResourcesCompat.getFont(context, id)
    }

    /**
     * The font named by its file name ("icomoon.ttf"), from res/font; the default typeface where
     * the app has no such font.
     */
    @JvmStatic
    fun load(context: Context, fileName: String): Typeface = loadFont(context, fileName)

    @JvmStatic
    fun loadFont(context: Context, fileName: String): Typeface {
        val name = fileName.substringBeforeLast('.').lowercase()
        val id = context.resources.getIdentifier(name, "font", context.packageName)
        return (if (id != 0) ResourcesCompat.getFont(context, id) else null) ?: Typeface.DEFAULT
    }
}
