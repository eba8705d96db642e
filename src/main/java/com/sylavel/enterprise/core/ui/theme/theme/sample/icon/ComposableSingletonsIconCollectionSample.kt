/*
 * Holds ready-made composable lambdas that the icon collection samples render. Each lambda shows
 * icons taken from the Theme icon collection or from LocalCustomIcons. Each lambda is a val of a
 * singleton object, so it is built once and the same instance is reused wherever it is passed.
 * Some lambdas wrap others: lambda-7, lambda-9 and lambda-12 pass lambda-6, lambda-8, lambda-10
 * and lambda-11 as IconButton content, so renaming or removing those inner lambdas breaks their
 * wrappers. The string given to each Icon is its content description for accessibility, not
 * visible text.
 */
package com.sylavel.enterprise.core.ui.theme.theme.sample.icon

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.sylavel.enterprise.core.ui.theme.theme.Theme

/**
 * Shared composable content used by the icon collection samples.
 */
object `ComposableSingletons$IconCollectionSampleKt` {

    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(
            Theme.icon.media.sound.on.value.outline,
            "Default Sound On Icon"
        )
    }

    internal val `lambda-2`: @Composable () -> Unit = {
        Icon(
            Theme.icon.media.sound.on.value.outline,
            "Customized Sound On Icon"
        )
    }

    /**
     * Emits four icons with no layout of its own, so the caller's container decides how they are
     * arranged; the filled and outline icon of each pair share one description, so accessibility
     * services cannot tell them apart.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
        Icon(
            Theme.icon.status.success.value.filled,
            "Override Success Icon"
        )
        Icon(
            Theme.icon.status.success.value.outline,
            "Override Success Icon"
        )
        Icon(
            Theme.icon.status.error.value.filled,
            "Override Error Icon"
        )
        Icon(
            Theme.icon.status.error.value.outline,
            "Override Error Icon"
        )
    }

    internal val `lambda-4`: @Composable () -> Unit = {
        Column(Modifier.fillMaxWidth()) {
            Icon(
                Theme.icon.media.sound.on.value.filled,
                "Override Sound On Icon"
            )
        }
    }

    /**
     * Reads the icon from LocalCustomIcons rather than Theme, so it shows whichever brandLogo the
     * nearest provider of that local supplies at this point in the tree.
     */
    internal val `lambda-5`: @Composable () -> Unit = {
        Icon(
            LocalCustomIcons.current.brandLogo.filled,
            "Custom Brand Logo"
        )
    }

    internal val `lambda-6`: @Composable () -> Unit = {
        Icon(
            Theme.icon.media.sound.on.value.filled,
            "Override Sound On Icon"
        )
    }

    internal val `lambda-7`: @Composable () -> Unit = {
        Column {
            Text("Overriding One Icon:")
            // The click handler is empty, so the button only frames lambda-6.
            IconButton(
                onClick = { },
                content = `lambda-6`
            )
        }
    }

    internal val `lambda-8`: @Composable () -> Unit = {
        Icon(
            Theme.icon.media.sound.on.value.filled,
            "Override Sound On Icon"
        )
    }

    internal val `lambda-9`: @Composable () -> Unit = {
        Column {
            Text("Overriding One Icon:")
            IconButton(
                onClick = { },
                content = `lambda-8`
            )
        }
    }

    internal val `lambda-10`: @Composable () -> Unit = {
        Icon(
            Theme.icon.status.success.value.filled,
            "Custom Success Icon"
        )
    }

    internal val `lambda-11`: @Composable () -> Unit = {
        Icon(
            Theme.icon.status.error.value.filled,
            "Custom Error Icon"
        )
    }

    internal val `lambda-12`: @Composable () -> Unit = {
        Column {
            Text("Using Full Custom Icon Collection:")
            // Each status icon gets its own button, with success first and error second.
            IconButton(
                onClick = { },
                content = `lambda-10`
            )
            IconButton(
                onClick = { },
                content = `lambda-11`
            )
        }
    }
}
