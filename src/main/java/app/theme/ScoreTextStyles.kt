package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The scorecard's text: scores and names, and its small labels. */
val bodyTextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium)
val labelTextStyle = TextStyle(fontSize = 12.sp)
