package app.fonts

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.StringRes

object FontLoader {
    /** The typeface of the font family the string resource names. */
    fun load(context: Context?, @StringRes font: Int): Typeface =
        Typeface.create(context?.getString(font), Typeface.NORMAL)

    /** The typeface of the font family named. */
    fun load(context: Context?, font: String?): Typeface = Typeface.create(font, Typeface.NORMAL)
}
