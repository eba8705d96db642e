package calvinex

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import javax.inject.Inject

/** The live coverage's look in the section lists: the colour of the LIVE label and of its text. */
class CalviNexDesignToken @Inject constructor() {
    val liveColor = Color(0xFFD0021B)
    val liveTextColor = Color.White
}

/** The live coverage token the section list's host provides to the stories it shows. */
val LocalCalviNexDesignToken = staticCompositionLocalOf { CalviNexDesignToken() }
