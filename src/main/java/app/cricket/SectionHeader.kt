@file:JvmName("SectionHeaderKt")

package app.cricket

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A section heading with a highlight bar before it, on the background colour, with a divider under
 * it when showDivider. Colours come as their packed Long and sizes as a Dp's Float (as the Java
 * builders pass them); 0 leaves a colour at its default.
 */
@Composable
fun SectionHeader(
    title: String?,
    modifier: Modifier? = null,
    style: TextStyle,
    highlightColor: Long = 0L,
    backgroundColor: Long,
    highlightWidth: Float = 4f,
    dividerColor: Long = 0L,
    dividerHeight: Float = 1f,
    showDivider: Boolean,
    icon: Int? = null,
    onClick: (() -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
) {
    fun color(value: Long, default: Color) = if (value == 0L) default else Color(value.toULong())
    val base = (modifier ?: Modifier).fillMaxWidth().background(color(backgroundColor, Color.Transparent))
    Column(if (onClick != null) base.clickable(onClick = onClick) else base) {
        Row(Modifier.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Spacer(Modifier.width(Dp(highlightWidth)).height(24.dp).background(color(highlightColor, Color(0xFFC8102E))))
            Spacer(Modifier.width(8.dp))
            Text(title.orEmpty(), Modifier.weight(1f), style = style)
            icon?.let { Icon(painterResource(it), null) }
            trailing?.invoke()
        }
        if (showDivider) Spacer(Modifier.fillMaxWidth().height(Dp(dividerHeight)).background(color(dividerColor, Color(0xFFDDDDDD))))
    }
}
