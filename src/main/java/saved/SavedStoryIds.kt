@file:JvmName("SavedStoryIds")

package saved

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The ids of the stories the reader has saved, for the feed's blocks to mark (none until provided). */
val LocalSavedStoryIds: ProvidableCompositionLocal<Set<String>> = staticCompositionLocalOf { emptySet() }
