package carousel;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Stand-in for the ad SDK's banner composable (BannerAd): no ads are served here, so every banner
 * place stays empty, as an ad request that finds no fill.
 */
public final class BannerAdKt {
    private BannerAdKt() {
    }

    public static void BannerAd(Modifier modifier, Object adSize, String adUnitId, Object adListener, long backgroundColor,
            long placeholderColor, boolean showPlaceholder, Object targeting, boolean collapsible, Composer composer,
            int changed, int defaults) {
    }
}
