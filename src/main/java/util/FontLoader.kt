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
}
