/*
 * Gathers what the host app supplies to this module: API key, base URL, app name and version,
 * locale, timezone, theme, accent colour and logo, paging limits, tags and sections. It also
 * provides factories that build story and gallery fragments and article routes. Implementations
 * decide how dates are formatted, keys localized and URLs resolved.
 */
package app.resources;

import androidx.fragment.app.Fragment;

import article.ArticleSourceResult;

import com.sylavel.api.content.model.ImageGallery;
import com.sylavel.api.content.model.NewsStory;

import java.util.List;

public interface SelriTiaConfig {
    String getApiKey();

    String getAppName();

    String getBaseUrl();

    String getCategory();

    ArticleSourceResult createRoute(NewsStory newsStory, List stories);

    Fragment createGalleryFragment(ImageGallery imageGallery);

    Fragment createStoryFragment(NewsStory newsStory, String label, String source, boolean embedded, String extra, Fragment parent);

    int getAccentColor();

    boolean isDebug();

    String formatDate(String publishedDate);

    String getLocale();

    String getLocalized(String key);

    String getTimezone();

    int getLogoRes();

    int getMaxItems();

    int getPageSize();

    List getSections();

    String[] getTags();

    String getTheme();

    String getVersion();

    String resolveUrl(String url);
}
