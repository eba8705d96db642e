package taldatia.theme

import androidx.compose.runtime.Composable
import basecompose.BaseComposeActivity

/** The app's theme around [content], for Kotlin callers: the Java composable with its defaults. */
@Composable
fun TaldaTiaTheme(content: @Composable () -> Unit) = BaseComposeActivity(content)
