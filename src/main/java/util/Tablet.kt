package util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.sylavel.couriermail.R

/** Whether the screen is a tablet's, as the resources tell it. */
@Composable
fun isTablet(): Boolean = LocalContext.current.resources.getBoolean(R.bool.is_tablet)
