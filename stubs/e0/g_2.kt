@file:JvmName("g_2")

package e0

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/**
 * Minified name of Compose's ClickableTextKt: a is ClickableText (its compiled name is mangled for TextOverflow, so
 * Java can't call it), the overflow passed as its Int value.
 */
@Suppress("DEPRECATION")
@Composable
@JvmName("a")
fun a(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onClick: (Int) -> Unit,
) = ClickableText(
    text, modifier, style, softWrap, if (overflow == 2) TextOverflow.Ellipsis else if (overflow == 3) TextOverflow.Visible else TextOverflow.Clip,
    maxLines, onTextLayout, onClick
)
