package settings

import android.content.Context
import android.content.SharedPreferences

/** The text scale the reader picked on the font-size screen; 1.0 until one is picked. */
object FontSettings {

    const val FONT_SCALE = "font_scale"

    @JvmStatic
    fun preferences(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences("font_settings", Context.MODE_PRIVATE)

    @JvmStatic
    fun getFontScale(context: Context): Float = preferences(context).getFloat(FONT_SCALE, 1.0f)

    @JvmStatic
    fun setFontScale(context: Context, scale: Float) {
        preferences(context).edit().putFloat(FONT_SCALE, scale).apply()
    }
}
