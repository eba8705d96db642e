package abtesting

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sylavel.couriermail.R

/**
 * The A/B tests this device takes part in, with the variant of each. No test service is in the app,
 * so it says that none runs. onBack closes the screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AbTestingVariantScreen(modifier: Modifier = Modifier, onBack: () -> Unit) {
    Column(modifier) {
        TopAppBar(
            title = { Text(stringResource(R.string.label_ab_testing_variants)) },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.label_back))
                }
            }
        )
        Text(stringResource(R.string.ab_testing_none), modifier = Modifier.padding(16.dp))
    }
}
