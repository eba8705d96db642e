package app.ads

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.viewinterop.AndroidView
import com.sylavel.couriermail.R

/**
 * An MREC ad between an article's paragraphs under its "Advertisement" label; nothing when there
 * is no ad view. [onAdsFirstTimeLoaded] is told, by the placement's key, when it first shows.
 */
@Composable
fun ArticleMrecAd(
    placement: String,
    modifier: Modifier,
    adType: ArticleMrecAd,
    adView: View?,
    labelStyle: TextStyle,
    isFirstTimeLoad: Boolean,
    onAdsFirstTimeLoaded: (String, Boolean) -> Unit,
) {
    if (adView == null) return
    LaunchedEffect(placement, adType) { if (isFirstTimeLoad) onAdsFirstTimeLoaded(placement + adType, false) }
    Column(modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.advertisement), style = labelStyle)
        AndroidView({ (adView.parent as? ViewGroup)?.removeView(adView); adView })
    }
}
