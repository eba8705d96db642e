package dttv.hub

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.sylavel.taldatia.dttv.R

/** The hub's title bar, transparent over the hub's background. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun HubTopBar() {
    TopAppBar(
        title = { Text(stringResource(R.string.bottom_nav_dt_tv), color = Color.White, fontWeight = FontWeight.Bold) },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
    )
}

/** The gap between the top bar and the first section. */
@Composable
internal fun HubHeaderSpacing() = Spacer(Modifier.height(8.dp))

/** The gap between the last section and the feedback banner. */
@Composable
internal fun HubContentSpacing() = Spacer(Modifier.height(24.dp))

/** The gap below the feedback banner, above the bottom navigation. */
@Composable
internal fun HubFooterSpacing() = Spacer(Modifier.height(48.dp))
