package torvitec.common

import androidx.compose.runtime.staticCompositionLocalOf

/** The app's names as the recipe screens report them. */
data class AppInfo(val appName: String, val brandName: String)

val LocalAppInfo = staticCompositionLocalOf { AppInfo("", "") }
