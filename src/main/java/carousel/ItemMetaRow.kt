package carousel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.sylavel.taldatia.topstories.R

/**
 * A carousel card's bottom row: its meta text and, when the story has comments, the comment icon
 * with their count. Colours are Colors' packed Longs, as the Java card passes them.
 */
@Composable
fun ItemMetaRow(
    modifier: Modifier = Modifier,
    count: Int,
    metaText: String,
    metaStyle: TextStyle,
    countStyle: TextStyle,
    iconTint: Long,
    countColor: Long,
) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(metaText, Modifier.weight(1f), style = metaStyle)
        if (count != 0) {
            Icon(painterResource(R.drawable.ic_comments), null, Modifier.size(16.dp), tint = Color(iconTint.toULong()))
            Text(count.toString(), color = Color(countColor.toULong()), style = countStyle)
        }
    }
}
