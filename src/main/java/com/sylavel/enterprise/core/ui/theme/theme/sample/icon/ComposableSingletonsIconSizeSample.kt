/*
 * Holds composable lambdas for the icon size samples. The first sizes an add icon with the
 * extra-small icon size token from Theme and prints the token's resolved Dp beside it. The second
 * delegates entirely to IconSizeDemoContent.
 */
package com.sylavel.enterprise.core.ui.theme.theme.sample.icon

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.sylavel.enterprise.core.ui.theme.R
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.icon.size.IconSizeToken
import com.sylavel.enterprise.core.ui.theme.restriction.extension.size
import com.sylavel.enterprise.core.ui.theme.theme.Theme

/**
 * Shared composable content used by the icon size samples.
 */
object `ComposableSingletons$IconSizeSampleKt` {

    internal val `lambda-1`: @Composable () -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            val xxs: IconSizeToken = Theme.iconSize.xxs
            val painterResourceReified = painterResource(R.drawable.ic_action_add_filled)
            val color = Theme.colorTokens.primary.resting.color
            // The positional arguments are painter, content description, modifier and tint, so
            // color tints the icon and xxs.dp sets both its width and its height.
            Icon(
                painterResourceReified,
                "Icon using provided sizing token",
                Modifier.size(xxs.dp),
                color
            )
            Spacer(Modifier.size(Theme.sizing.sizing20))
            // The label is built from the same xxs.dp value passed to the icon's modifier, so the
            // printed size always matches the size applied above.
            Text("Provided SizingToken resolves to: " + xxs.dp)
        }
    }

    internal val `lambda-2`: @Composable () -> Unit = {
        IconSizeDemoContent()
    }
}
