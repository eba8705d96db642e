@file:JvmName("e_2")

package l1

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** Minified name of Compose's ClipKt: a is Modifier.clip. */
@JvmName("a")
fun a(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
