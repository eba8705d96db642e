package app.colors

import androidx.compose.ui.graphics.Color

/** The colour of a live match's score. */
val liveScoreColor = Color(0xFFD0021B)
