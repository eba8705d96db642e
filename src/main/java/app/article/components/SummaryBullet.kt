package app.article.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.list.ListItemData

/** One point of the article's summary: its bullet icon beside its text. */
@Composable
fun SummaryBulletItem(item: ListItemData) {
    // The icons have no content description, so screen readers skip them.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // A 6dp leading icon, pushed down 6dp so that it sits level with the text's first line.
        item.leadingIcon?.let { Icon(it.filled.painter, null, Modifier.padding(top = 6.dp).size(6.dp)) }
        // The text takes the width left over, so a trailing icon stays at the row's end.
        Text(item.text, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
        item.trailingIcon?.let { Icon(it.filled.painter, null, Modifier.size(16.dp)) }
    }
}
