package r0

import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Minified name of Material 3's FilterChipDefaults: a is the object, d its stability flags; each member hands on to it. */
class s0_2 private constructor() {
    /** filterChipColors(...); an unspecified colour takes the default's. */
    @Composable
    @JvmName("c")
    fun c(
        containerColor: Color = Color.Unspecified,
        labelColor: Color = Color.Unspecified,
        iconColor: Color = Color.Unspecified,
        disabledContainerColor: Color = Color.Unspecified,
        disabledLabelColor: Color = Color.Unspecified,
        disabledLeadingIconColor: Color = Color.Unspecified,
        disabledTrailingIconColor: Color = Color.Unspecified,
        selectedContainerColor: Color = Color.Unspecified,
        disabledSelectedContainerColor: Color = Color.Unspecified,
        selectedLabelColor: Color = Color.Unspecified,
        selectedLeadingIconColor: Color = Color.Unspecified,
        selectedTrailingIconColor: Color = Color.Unspecified,
    ): SelectableChipColors = FilterChipDefaults.filterChipColors(
        containerColor, labelColor, iconColor, disabledContainerColor, disabledLabelColor, disabledLeadingIconColor,
        disabledTrailingIconColor, selectedContainerColor, disabledSelectedContainerColor, selectedLabelColor,
        selectedLeadingIconColor, selectedTrailingIconColor,
    )

    companion object {
        @JvmField
        val a = s0_2()

        @JvmField
        val d = 0
    }
}
