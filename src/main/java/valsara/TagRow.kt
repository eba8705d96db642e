@file:JvmName("TagRowKt")

package valsara

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** A story block's tags (its bullet points), one line each with a bullet. */
@Composable
fun TagRow(modifier: Modifier = Modifier, tags: List<*>, style: TextStyle) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        tags.forEach { Text("\u2022 $it", style = style) }
    }
}
