package webviewscreen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.sylavel.designtoken.R

/** The web view screen's composable lambdas, made once. */
object WebViewScreenSingletons {
    /** The error screen's retry button's label. */
    val retryButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.retry)) }
}
