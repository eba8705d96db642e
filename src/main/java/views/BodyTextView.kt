package views

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView

/** The text view an article body's paragraph is drawn in (its text, font, colours and links set by BodyText). */
class BodyTextView(context: Context) : AppCompatTextView(context)
