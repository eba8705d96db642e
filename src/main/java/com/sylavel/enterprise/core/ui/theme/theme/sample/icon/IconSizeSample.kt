package com.sylavel.enterprise.core.ui.theme.theme.sample.icon

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sylavel.enterprise.core.ui.theme.R
import com.sylavel.enterprise.core.ui.theme.foundation.icon.size.IconSize
import com.sylavel.enterprise.core.ui.theme.primitive.size.Sizing
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.icon.size.IconSizeToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.size.SizingToken
import com.sylavel.enterprise.core.ui.theme.restriction.extension.padding
import com.sylavel.enterprise.core.ui.theme.restriction.extension.size
import com.sylavel.enterprise.core.ui.theme.theme.Theme

@Preview(showBackground = true)
@Composable
fun IconSize_Remap_IconSize_Token_Preview() {
    /*
     * You can chose to fully customise all the properties of the theme object the same value
     * or you can decide to use default value by not assigning the property follow by your
     * custom value. In the case of this sample we decided to customize [iconSize].
     *
     * Remap [md] IconSize to reference [sizing50].
     */
    val iconSize = IconSize(md = Sizing().sizing50)
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // Only md is remapped here, to sizing50. Every other IconSize property keeps its default.
        Theme(
            iconSize = iconSize,
        ) {
            Box(
                modifier = Modifier.fillMaxSize().background(Color.Transparent),
                contentAlignment = Alignment.Center
            ) {
                Text("Remap IconSize Token to Reference Token")
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun IconSize_CustomToken_Resolution_and_Fallback_Preview() {
    // 1) Define custom token names
    val validIconSizeTokenName = "custom.icon.size"
    val missingTokenName = "custom.icon.size2"   // intentionally not registered

    // 2) Build an IconSize token for ONLY the valid custom token
    val customIconSize = IconSizeToken(
        validIconSizeTokenName,
        SizingToken("custom.SizeToken", 32.dp)
    )

    // 3) Create an IconSize that registers the custom token in its token map
    //    so resolve(...) can find it.
    val sampleIconSize = IconSize(
        tokens = mapOf(validIconSizeTokenName to customIconSize)
    )

    Theme(
        iconSize = sampleIconSize
    ) {
        // Read inside the Theme block so theme.iconSize is the sampleIconSize passed above, whose
        // token map holds the custom entry.
        val theme = Theme

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(theme.space.space20)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // ---- A) Valid token resolves ----
                val validSize = theme.iconSize.resolve(
                    validIconSizeTokenName,
                    theme.iconSize.md // fallback only used if missing
                )
                // Expected to render at 32.dp, the value given to custom.SizeToken, because
                // resolve finds validIconSizeTokenName and ignores the md fallback.
                Icon(
                    painter = painterResource(id = R.drawable.ic_action_add_filled),
                    contentDescription = "custom icon size (valid)",
                    modifier = Modifier.size(validSize.dp),
                    tint = theme.colorTokens.primary.resting.color
                )
                Spacer(modifier = Modifier.size(theme.sizing.sizing20))
                Text("Valid: ${validSize.dp}")
            }

            Spacer(modifier = Modifier.size(theme.sizing.sizing20))

            // The missing and valid cases share one Theme, so any difference in icon size between
            // the two rows comes from the resolve lookup alone.
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // ---- B) Missing token falls back ----
                val fallbackUsed = theme.iconSize.resolve(
                    missingTokenName,
                    theme.iconSize.md // used because the token is missing
                )
                // This icon takes md's size. sampleIconSize sets only tokens, so md keeps its
                // default value.
                Icon(
                    painter = painterResource(id = R.drawable.ic_action_add_filled),
                    contentDescription = "custom icon size (fallback)",
                    modifier = Modifier.size(fallbackUsed.dp),
                    tint = theme.colorTokens.primary.resting.color
                )
                Spacer(modifier = Modifier.size(theme.sizing.sizing20))
                Text("Fallback: ${fallbackUsed.dp}")
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun IconSize_Custom_Sizing_Affects_Icon_Size_Preview() {
    /*
    Modify Sizing value so affects Icon_Size sizes
     */
    val sizing = Sizing(
        sizing60Value = 28.dp // modifying our Sizing token
    )
    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        Text("Custom Sizing affects Icon Size")
        // Only sizing24 differs from the default Sizing, at 28.dp. The icon inside changes size
        // only if theme.iconSize.md is built from that sizing token rather than a fixed dp.
        Theme(
            sizing = sizing
        ) {
            // IconSizeDemoContent reads Theme itself, so it must be called inside this Theme block
            // to see the custom sizing.
            IconSizeDemoContent()
        }
    }
}

@Composable
internal fun IconSizeDemoContent() {
    val theme = Theme
    Row(
        modifier = Modifier
            .padding(theme.space.space20),
        verticalAlignment = Alignment.CenterVertically
    ) {
        /*
         * NOTE: Your icon is never directly using Sizing so when your replace it with
         * definite value. Your component won't update. If your component do not use underlying
         * token directly.
         */
        Icon(
            painterResource(R.drawable.ic_action_add_filled),
            contentDescription = "icon",
            modifier = Modifier.size(theme.iconSize.md.dp),
            tint = theme.colorTokens.primary.resting.color
        )
        Spacer(modifier = Modifier.size(theme.sizing.sizing20))
        Text("iconSize40")
    }
}
