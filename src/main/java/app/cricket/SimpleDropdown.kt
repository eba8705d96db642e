/*
 * Renders a read-only field showing one option's label next to an icon, plus a menu that lists
 * every option. Picking an option updates the shown label and reports that option to onSelected.
 * The shown option is tracked as an index into options: it is seeded from selectedText through
 * indexOfOption and later reset from the clicked item's value. One expanded flag drives both the
 * menu's visibility and, through a keyed effect, the icon's rotation between 0 and 180 degrees.
 */
package app.cricket

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import model.DropdownOption

@OptIn(ExperimentalMaterialApi::class)
@Composable
@JvmName("SimpleDropdown")
fun SimpleDropdown(
    modifier: Modifier = Modifier,
    options: List<DropdownOption>,
    icon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.ArrowDropDown, contentDescription = null)
    },
    textStyle: TextStyle = LocalTextStyle.current,
    itemTextStyle: TextStyle = LocalTextStyle.current,
    selectedText: String? = null,
    backgroundColor: Color = MaterialTheme.colorScheme.background,
    onSelected: ((DropdownOption) -> Unit)? = null
) {
    // Held across recompositions without keys, so the index is computed from selectedText only on
    // first composition; a later selectedText or options list does not move it.
    var selectedItemIndex by remember {
        mutableStateOf(indexOfOption(options, selectedText))
    }
    // Expanded flag shared by the anchor box, the menu and the rotation effect.
    var isExpanded by remember { mutableStateOf(false) }
    val rotationAnimatable = remember { Animatable(0f) }
    val scope = rememberCoroutineScope()
    // Restarts whenever isExpanded changes, animating the icon to 180 degrees when open and back
    // to 0 when closed, over 300 ms.
    LaunchedEffect(key1 = isExpanded) {
        scope.launch {
            rotationAnimatable.animateTo(
                targetValue = if (isExpanded) 180f else 0f,
                animationSpec = tween(durationMillis = 300)
            )
        }
    }

    // Toggles the flag itself on each expand request rather than using the value the box passes
    // in.
    ExposedDropdownMenuBox(
        expanded = isExpanded,
        onExpandedChange = { isExpanded = !isExpanded },
        modifier = modifier
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Read-only with a no-op change handler, so it only displays the selected option's
            // label.
            BasicTextField(
                value = options[selectedItemIndex].label,
                onValueChange = { },
                readOnly = true,
                textStyle = textStyle
            )
            Spacer(modifier = Modifier.width(4.dp))
            // Applies the animated angle to whatever icon the caller supplies.
            Box(
                modifier = Modifier.rotate(rotationAnimatable.value),
                contentAlignment = Alignment.CenterEnd
            ) {
                icon()
            }
        }

        // Dismissing by tapping outside only closes the menu and leaves the selection unchanged.
        ExposedDropdownMenu(
            expanded = isExpanded,
            onDismissRequest = { isExpanded = false },
            modifier = Modifier.background(color = backgroundColor)
        ) {
            // Selection is looked up by value, not by position: with values a, b, a, tapping the
            // third item sets the index to 0, while onSelected still receives the third item.
            options.forEach { item ->
                DropdownMenuItem(
                    onClick = {
                        selectedItemIndex = indexOfOption(options, item.value)
                        isExpanded = false
                        onSelected?.invoke(item)
                    }
                ) {
                    Text(
                        text = item.label,
                        style = itemTextStyle
                    )
                }
            }
        }
    }
}

// Index of the first option whose value matches, or 0 when none does.
private fun indexOfOption(options: List<DropdownOption>, value: String?): Int {
    // Finds the first value match, and indexOf then gives its position: for values x, y, y and
    // value y the result is 1.
    val option = options.find { it.value == value }
    return if (option != null) options.indexOf(option) else 0
}
