/*
 * Shows one news article inside a pager, either as a native RecyclerView of rows or as a full web
 * page in a WebView. onCreateView reads the fragment arguments and the pager's item state. It then
 * opens a long-form URL, fetches the story with ContentFetcher, or renders a story the pager
 * already holds. renderStory chooses the web page when the long-form keywords or a real-estate
 * route apply; otherwise buildRows turns the story into row objects for ArticleAdapter. The rows
 * list, the adapter and a connectivity receiver are shared state that the lifecycle callbacks
 * pause, refresh and tear down, and the nested Builder packs settings into the argument Bundle
 * that retrieveSavedSettings later reads back.
 */
package news.article;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.calvinex.CalviNexController;

import com.sylavel.commonui.viewmodels.CustomWebViewViewModel;
import com.sylavel.android_analytics.InteractionTracker;
import com.sylavel.android_analytics.model.AnalyticsArticle;
import com.sylavel.api.article.R;
import com.sylavel.api.article.component.SectionRow;
import com.sylavel.api.article.component.MoreCoverageRow;
import com.sylavel.api.article.component.PromoRow;
import com.sylavel.api.article.component.QuoteRow;
import com.sylavel.api.article.component.CommentsButtonRow;
import com.sylavel.api.article.component.EmptyRow;
import com.sylavel.api.article.component.EmptyToolbarRow;
import com.sylavel.api.article.component.TextRow;
import com.sylavel.api.article.component.RowTiktokWebView;
import com.sylavel.api.article.component.TimePostedRow;
import com.sylavel.api.article.component.TitleRow;
import com.sylavel.api.article.component.RowTwitterWebView;
import com.sylavel.api.article.component.ArticleHeroMediaRow;
import com.sylavel.api.article.component.InlineVideoRow;
import com.sylavel.api.article.component.ArticleRow;
import com.sylavel.api.article.component.ImageRow;
import com.sylavel.api.article.component.AdRow;
import com.sylavel.api.article.component.WebViewRow;
import com.sylavel.api.article.component.AnimationRow;
import com.sylavel.api.article.component.RowYoutubeWebView;
import com.sylavel.api.article.component.BylineRow;
import com.sylavel.api.article.component.ArticleHeaderComponent;
import com.sylavel.api.article.component.RowOrder;
import com.sylavel.api.article.component.ArticleRowLayout;
import com.sylavel.api.article.component.ArticleComponentSet;
import com.sylavel.api.article.component.ConnectivityAware;
import com.sylavel.api.article.component.ArticleEmbedHtml;
import com.sylavel.api.article.component.ComponentListener;
import com.sylavel.api.article.fragment.PreFetchLinearLayoutManager;
import com.sylavel.api.article.views.PremiumBlockerConfig;
import com.sylavel.api.config.model.Section;
import com.sylavel.api.content.json.Animation;
import com.sylavel.api.content.model.AbstractContent;
import com.sylavel.api.content.model.CollectionType;
import com.sylavel.api.content.model.Content;
import com.sylavel.api.content.model.ContentType;
import com.sylavel.api.content.model.Custom;
import com.sylavel.api.content.model.HTMLText;
import com.sylavel.api.content.model.Image;
import com.sylavel.api.content.model.ImageGallery;
import com.sylavel.api.content.model.NewsStory;
import com.sylavel.api.content.model.PaidStatus;
import com.sylavel.api.content.model.Video;
import com.sylavel.videos.ui.models.CommentsMetaData;
import com.sylavel.videos.viewmodels.SingleVideoPlayerConfigViewModel;

import network.NetworkUtils;

import contentapi.ContentFetcher;

import databinding.FragmentArticleBinding;

import formatting.DurationFormatter;

import kotlin.jvm.functions.Function1;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import logging.Logger;

import longform.BulletListStyler;
import longform.KeywordMatcher;

import articlepager.ArticleItemState;
import articlepager.ArticlePagerHost;

import preferences.UserPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.Unit;

import streams.IterableStream;

import text.HtmlTextProcessor;

import common.DateFormatter;
import util.GalleryPrefs;
import util.HtmlUtils;
import utils.InterceptCallback;

/**
 * The main article fragment.
 */
@SuppressWarnings("unchecked")
public class ArticleFragment extends Fragment implements ArticleTextListener, ArticleActionListener {
    /**
     * Section fields come from the arguments; sectionSlug goes to embed, video and CalviNex rows,
     * and the two names go to the title and hero rows.
     */
    private String sectionSlug;
    private String sectionName;
    private String sectionNameParent;
    private boolean tabletLayout;
    /**
     * Login token taken from the pager item, not the arguments; loadWebPage sets it as the
     * rampart_token cookie and buildRows passes it to comment button rows.
     */
    private String rampartToken;
    private boolean deepLinked;
    /**
     * At most one receiver is held at a time, because registerConnectivityReceiver unregisters the
     * old one before making a new one.
     */
    private BroadcastReceiver connectivityReceiver;

    // Comments
    private String commentsProvider;
    private String commentsEndpoint;
    private String commentsMetadata;
    /**
     * The comment button rows made by buildRows, kept apart from the other rows so that onResume
     * can resume just these.
     */
    private List commentsRows;

    /**
     * Layout manager state passed in the arguments; renderStory restores it only after the adapter
     * is attached.
     */
    private Parcelable recyclerState;
    private boolean useScrollableWebview;
    private String appScheme;
    public String contentDomain;
    public String pathToAppend;
    private String longFormUrl;
    /**
     * Becomes true after the first onPageFinished; from then on a tapped link may be sent to
     * another app instead of loading in the WebView.
     */
    private boolean pageLoaded;
    /**
     * Position of this article in the pager, used to fetch its ArticleItemState from the host
     * activity.
     */
    private int newsIndex;
    FragmentArticleBinding binding;
    private UserPreferences userPreferences;
    private CustomWebViewViewModel customWebViewViewModel;
    private boolean hasEmbeds;
    private SingleVideoPlayerConfigViewModel videoPlayerConfigViewModel;
    /**
     * Per-row style settings from the pager item; buildRows calls its getters for each row kind,
     * so it must be set before rows are built.
     */
    private ArticleComponentSet componentConfig;
    public PageListener pageListener;
    /**
     * Set in the HERO case of buildRows and stays null when the story has no hero content.
     */
    ArticleHeroMediaRow heroRow;
    private String adUnitId;
    private String youtubeApiKey;
    public String articleId;
    private String prerollAdUrl;
    private String productKey;
    private ArticleHost articleHost;
    /**
     * Row count at the moment CalviNex content starts loading, which is handed to
     * CalviNexController as its position.
     */
    private int calviNexIndex;
    private ArticleAdapter adapter;
    /**
     * The row list from the last buildRows call, used by onConnectivityChanged, refreshRows and
     * onPause.
     */
    private List rows;
    private NavigationHost navigationHost;
    /**
     * Read from the arguments, where the Builder default is -1; passed to hero and video rows and
     * to HtmlUtils.prepareHtml.
     */
    private int testingMode;
    public NewsStory story;
    private String searchEndpoint;
    private String apiKey;
    private RowOrder articleOrderer;
    /**
     * True only when an ad unit id arrived in the arguments.
     */
    private boolean hasAdUnit = false;

    /**
     * A padding-bottom of 56.25% equals 9 divided by 16, so the box keeps a 16:9 shape at any
     * width while the absolutely placed iframe fills it.
     */
    private String youtubeEmbedTemplate = "<style>.youtube-iframe {"
            + "display: block;"
            + "height: 0;"
            + "overflow: hidden;"
            + "padding: 0;"
            + "padding-bottom: 56.25%;"
            + "position: relative;"
            + "margin-bottom: 20px;"
            + "}"
            + ".youtube-iframe iframe {"
            + "border: 0;"
            + "bottom: 0;"
            + "height: 100%;"
            + "left: 0;"
            + "position: absolute;"
            + "top: 0;"
            + "width: 100%;"
            + "}</style>"

            + "<div class=\"youtube-iframe\">"
            + "<iframe src=\"YOUTUBE_URL\" frameborder=\"0\" allowfullscreen=\"\">"
            + "</iframe>"
            + "</div>";

    public int pendingLoads = 0;
    /**
     * Updated from the story both in renderStory and after a fetch; a false value after a fetch
     * turns comments off in the navigation host.
     */
    public boolean commentsAllowed = false;

    // Number of article requests still in flight; the story is rendered when it drops to zero.
    private int retryCount = 0;

    /**
     * Long-form, vertical video, gifted and real-estate settings all come from the arguments;
     * renderStory uses the long-form and real-estate ones to choose a web page over native rows.
     */
    public boolean longFormEnabled = false;
    public boolean verticalVideoEnabled = false;
    public boolean gifted = false;
    /**
     * These initial empty lists are replaced in retrieveSavedSettings by the argument lists, which
     * are null when the Builder never set them.
     */
    public ArrayList longFormKeywords = new ArrayList<>();
    public ArrayList extraLinksToAvoid = new ArrayList<>();
    public boolean realEstateEnabled = false;
    public ArrayList excludedKeywords = new ArrayList<>();
    /**
     * Optional host handed to the hero row; stays null unless the activity implements
     * ArticleActionListener2.
     */
    private ArticleActionListener2 sectionHost = null;

    // Opens the link in another app if one can handle it.
    private boolean handleUrlOverride(WebView view, Uri uri) {
        // An ACTION_VIEW intent carrying only the URI; queryIntentActivities with flags 0 lists
        // every activity able to show it. Returning true tells the WebView not to load the URL
        // itself, while false keeps the load in the WebView.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        PackageManager packageManager = view.getContext().getPackageManager();
        if (packageManager != null && packageManager.queryIntentActivities(intent, 0).size() > 0) {
            view.getContext().startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * Passes each touch on the web page to the page listener's touch listener and returns false,
     * so the WebView still scrolls and zooms.
     */
    private boolean onWebTouch(View view, MotionEvent m) {
        if (pageListener != null)
            pageListener.getTouchListener().onTouch(view, m);
        return false;
    }

    /**
     * Switches the fragment to web mode: it hides the row list, shows the progress bar until the
     * first page finishes, and loads the URL with the token cookie. Used for long-form URLs,
     * long-form stories and real-estate stories.
     */
    private void loadWebPage(String articleUrl) {

        binding.recyclerView.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);

        WebView webView = binding.webView;

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setWebChromeClient(new WebChromeClient());
        // Link handling depends on pageLoaded: until the first page finishes, redirects and loads
        // stay in the WebView; after that, a link goes to another app whenever one resolves it and
        // otherwise stays.
        webView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (pageLoaded) {
                    return handleUrlOverride(view, request.getUrl());
                }
                return false; // Allow WebView to handle the request normally before page load
            }

            // The older string overload of the same check, which WebView calls on older platform
            // versions; before the first finish it defers to the default behaviour.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (pageLoaded) {
                    Uri uri = Uri.parse(url);
                    return handleUrlOverride(view, uri);

                }
                return super.shouldOverrideUrlLoading(view, url);// Allow WebView to handle the URL normally before page load
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Set when the first page ends, so the redirects of that first load are never
                // handed to other apps.
                pageLoaded = true;
                view.clearCache(true);

                // The page replaces the progress bar only once loading has finished.
                binding.webView.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.GONE);


            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.e("WebViewError", "Error loading page " + failingUrl + ": " + description + " (Error code: " + errorCode + ")");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                Log.e("WebViewError", "SSL Error received: " + error.toString());
                // Cancelling refuses the load on any certificate error instead of proceeding.
                handler.cancel();
            }
        });

        // All stored cookies are dropped and flushed first, so cookies from earlier pages do not
        // carry over; the token cookie is set after that.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();

        // Handle login cookies
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.acceptCookie();
        // The cookie is set against the article URL, so it is sent with requests to that URL's
        // host.
        cookieManager.setCookie(articleUrl, "rampart_token=" + rampartToken);
        // Third-party cookies let frames embedded in the page keep their own cookies.
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true);

        // Setup for JS and DOM Storage
        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage let page scripts run and keep local storage.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true); // Enable DOM storage
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true); // Enable built-in zoom controls
        webSettings.setDisplayZoomControls(false); // Hide zoom buttons on the screen
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); // Allow passive mixed content such as images
        // A fixed user agent string replaces the WebView default for every request of this page.
        String desktopUserAgent = "Mozilla/5.0 (Linux; Android 10; YourDeviceModel) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/90.0.0.0 Mobile Safari/537.36";
        webSettings.setUserAgentString(desktopUserAgent);

        binding.webView.loadUrl(articleUrl);
    }

    /**
     * Builds a new controller on each call and hands it the adapter and binding, so the adapter
     * must already exist; renderStory creates it before calling buildRows, which calls this.
     */
    private void loadCalviNex(NewsStory story) {
        new CalviNexController(this, adapter, binding).loadCalviNex(story.getCalviNex(), sectionSlug, articleId, story, calviNexIndex);
    }

    /**
     * Requests the story by articleId and does nothing when no product key was given. retryCount
     * counts requests in flight: each call adds one, each failure or success takes one off, and
     * only a success that brings it to zero renders. Example: a retry tap while the first request
     * still runs makes the count 2; the first success drops it to 1 and only stores the story, and
     * the second renders it.
     */
    private void fetchArticle() {

        if (productKey == null)
            return;

        retryCount++;
        // getActivity() must be non-null here, since its application context is taken directly.
        ContentFetcher.fetchArticle(getActivity().getApplicationContext(), articleId, false, contentDomain, new Callback() {

            // Retry button handler: starts a fresh request, which adds one to retryCount again.
            private void retry(View view) {
                fetchArticle();
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                retryCount--;

                try {
                    // The whole body sits in a try that swallows NullPointerException, which
                    // covers a binding already cleared by onDestroyView.
                    binding.progressBar.setVisibility(View.GONE);

                    // Offline, only a toast is shown; otherwise, while the fragment is still
                    // attached, the error view and its retry button appear.
                    if (getContext() != null && !NetworkUtils.isConnected(getContext())) {

                        Toast.makeText(getContext(), "Please check your network connection and try again.", Toast.LENGTH_SHORT).show();

                    } else if (isAdded()) {
                        binding.errorView.setVisibility(View.VISIBLE);
                        binding.retryButton.setOnClickListener(this::retry);
                    }
                }catch (NullPointerException e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onResponse(Call call, final Response r) {

                // An unsuccessful HTTP status, or a body that is not a NewsStory, is routed to
                // onFailure, which does the decrement, so the count drops once per request.
                if (!r.isSuccessful()) {
                    onFailure(call, new Exception(r.errorBody().toString()));
                    return;
                }
                if (!(r.body() instanceof NewsStory)) {
                    onFailure(call, new ClassCastException());
                    return;
                }


                retryCount--;
                NewsStory story = (NewsStory) r.body();

                // The activity hears about every story that arrives, even one that is not rendered
                // because other requests are still pending.
                if (getActivity() instanceof StoryListener) {
                    ((StoryListener) getActivity()).onStoryLoaded(story);
                }


                ArticleFragment.this.story = story;

                // Rendering needs the fragment attached and no other request in flight.
                if (isAdded() && retryCount == 0){
                    renderStory(story);
                }


                // Refreshed after rendering; the navigation host is only ever told to disable
                // comments here, never to enable them.
                commentsAllowed = story.isCommentsAllowed();

                if (navigationHost != null) {
                    if (!commentsAllowed) {
                        navigationHost.setCommentsEnabled(false);
                    }
                }
            }
        });
    }

    /**
     * Receives the boolean from each generic embed row's intercept callback and does nothing with
     * it.
     */
    private void onBooleanEvent(Boolean value) {
    }

    /**
     * The Unit return type lets these methods be wrapped as Kotlin function values for the
     * more-coverage row and the premium overlay; each one forwards to articleHost, which onAttach
     * must have set.
     */
    private Unit onMoreCoverageClicked(String slug) {
        articleHost.openExternalLink(slug);

        return null;
    }

    private Unit onSubscribeClicked() {
        articleHost.openSubscribe();
        return null;
    }

    private Unit onLoginClicked() {
        articleHost.onLoginClick();
        return null;
    }

    /**
     * Called from renderStory and onResume; unregistering first keeps only one receiver registered
     * when both run. getContext must be non-null.
     */
    private void registerConnectivityReceiver() {
        unregisterConnectivityReceiver();
        connectivityReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                // CONNECTIVITY_ACTION broadcasts carry EXTRA_NO_CONNECTIVITY as true when all
                // networks are lost; a missing extra counts as connected.
                boolean isConnected = !i.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
                onConnectivityChanged(isConnected);
            }
        };
        getContext().registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private void unregisterConnectivityReceiver() {
        if (connectivityReceiver != null) {
            getContext().unregisterReceiver(connectivityReceiver);
            connectivityReceiver = null;
        }
    }

    /**
     * Wraps each item in li tags inside one ul and inserts the text as it is, with no escaping.
     * Example: ["A", "B"] gives <ul><li>A</li><li>B</li></ul>; an empty list gives <ul></ul>,
     * though buildRows only calls this with at least one item.
     */
    private String buildBulletListHtml(List items) {
        StringBuilder builder = new StringBuilder();
        builder.append("<ul>");
        for (String item : (List<String>) items) {
            builder.append("<li>");
            builder.append(item);
            builder.append("</li>");
        }
        return builder.append("</ul>").toString();
    }

    /**
     * Chooses between web mode and native rows and registers the connectivity receiver on every
     * path. The long-form test needs longFormEnabled and then either a keyword match with no
     * excluded keyword, or KeywordMatcher.isLongForm; because && binds tighter than ||, isLongForm
     * alone is enough when the switch is on.
     */
    private void renderStory(NewsStory story) {
        commentsAllowed = story.isCommentsAllowed();
        if (longFormEnabled && (KeywordMatcher.matches(story, longFormKeywords) && !KeywordMatcher.matches(story, excludedKeywords)
                || KeywordMatcher.isLongForm(story))) {
            loadWebPage(story.getLink() + "?news_dna_app_webview");
        } else {
            // Real-estate stories are rewritten to a property site URL. Example: a link ending
            // /homes/my-slug/news-story/123 gives a prefix ending /homes/my-slug and the slug
            // my-slug. A route containing real-estate/commercial picks the first host, any other
            // real-estate route picks the second, and pathToAppend follows the slug.
            if (realEstateEnabled && story.getPrimarySection() != null) {
                String route = story.getPrimarySection().getRoute();
                // Throws NullPointerException when the primary section has no route.
                Objects.requireNonNull(route);
                if (route.contains("real-estate")) {
                    if (story.getLink().contains("/news-story")) {
                        String linkPrefix = story.getLink().substring(0, story.getLink().indexOf("/news-story"));
                        // When the link has no /news-story part, or nothing comes before it, no
                        // page is loaded and no rows are built, yet the method still returns early
                        // here.
                        if (!linkPrefix.isEmpty()) {
                            String articleSlug = linkPrefix.substring(linkPrefix.lastIndexOf("/") + 1);
                            if (story.getPrimarySection().getRoute().contains("real-estate/commercial")) {
                                loadWebPage("https://commercial-property.example/news/" + articleSlug + pathToAppend);
                            } else {
                                loadWebPage("https://property-news.example/news/" + articleSlug + pathToAppend);
                            }
                        }
                    }
                    registerConnectivityReceiver();
                    return;
                }
            }
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.webView.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);
            // A new adapter is made on every render; it must exist before buildRows runs, because
            // the CalviNex controller receives it during that call.
            adapter = new ArticleAdapter();
            List rowList = buildRows(story);
            adapter.setRows(rowList);
            // Ad rows report their load failures to the adapter.
            for (ArticleRow row : (List<ArticleRow>) rowList) {
                if (row instanceof AdRow) {
                    ((AdRow) row).setFailureListener(adapter);
                }
            }
            // Stories with no embeds and no CalviNex get the smaller prefetch value. The others
            // get the larger value plus an item view cache that keeps off-screen views without
            // rebinding: 100 views when CalviNex is present, otherwise one per row. hasEmbeds is
            // set inside buildRows, so this check must come after it.
            if (!hasEmbeds && !story.hasCalviNex()) {
                binding.recyclerView.setLayoutManager(new PreFetchLinearLayoutManager(getContext(), 500));
            } else {
                PreFetchLinearLayoutManager layoutManager = new PreFetchLinearLayoutManager(getContext(), 5000);
                binding.recyclerView.setLayoutManager(layoutManager);
                binding.recyclerView.setItemViewCacheSize(story.hasCalviNex() ? 100 : rowList.size());
            }
            binding.recyclerView.setAdapter(adapter);
            if (recyclerState != null && binding.recyclerView.getLayoutManager() != null) {
                binding.recyclerView.getLayoutManager().onRestoreInstanceState(recyclerState);
            }
        }
        registerConnectivityReceiver();
    }

    /**
     * Reads every setting from the arguments Bundle, which must be present, and the pager item
     * from the activity, which must implement ArticlePagerHost. The article id comes from the
     * pager's story when it has one, else the Article_ID argument, else the saved state, else an
     * empty string. Keys must match those written by Builder.build.
     */
    private void retrieveSavedSettings(Bundle saved) {
        Bundle arguments = getArguments();
        newsIndex = arguments.getInt("news_index");
        ArticleItemState page = ((ArticlePagerHost) requireActivity()).getArticleItem(newsIndex);
        componentConfig = page.getComponentSet();
        userPreferences = UserPreferences.Companion.getInstance(getContext());
        NewsStory pageStory = page.getStory();
        story = pageStory;
        if (pageStory != null) {
            articleId = pageStory.getId();
        } else {
            articleId = arguments.getString("Article_ID") != null ? arguments.getString("Article_ID")
                    : saved != null && saved.getString("Article_ID") != null ? saved.getString("Article_ID") : "";
        }
        contentDomain = arguments.getString("CONTENT_DOMAIN");
        // Without this key adUnitId stays null, so buildRows adds no advert row.
        if (arguments.getString("ad_unit_id") != null) {
            adUnitId = arguments.getString("ad_unit_id");
            hasAdUnit = true;
        }
        searchEndpoint = arguments.getString("SEARCH_ENDPOINT");
        apiKey = arguments.getString("API_KEY");
        if (arguments.getString("youtube_api_key") != null) {
            youtubeApiKey = arguments.getString("youtube_api_key");
        }
        articleOrderer = (RowOrder) arguments.getSerializable("article_orderer");
        prerollAdUrl = arguments.getString("preroll_ad_url");
        productKey = arguments.getString("product_key");
        sectionSlug = arguments.getString("section_slug");
        sectionName = arguments.getString("section_name");
        sectionNameParent = arguments.getString("section_name_parent");
        tabletLayout = arguments.getBoolean("tablet_layout", false);
        testingMode = arguments.getInt("testing_mode");
        rampartToken = page.getRampartToken();
        commentsProvider = arguments.getString("comments_provider");
        commentsMetadata = arguments.getString("comments_metadata");
        commentsEndpoint = arguments.getString("comments_endpoint");
        commentsRows = new ArrayList<>();
        deepLinked = arguments.getBoolean("is_deep_linked_article", false);
        recyclerState = arguments.getParcelable("recycler_view_state");
        useScrollableWebview = arguments.getBoolean("use_scrollable_webview");
        verticalVideoEnabled = arguments.getBoolean("is_vertical_video_enabled");
        gifted = arguments.getBoolean("is_gifted");
        appScheme = arguments.getString("app_scheme");
        longFormEnabled = arguments.getBoolean("is_long_form_enabled");
        // These lists are null when the Builder never set them.
        longFormKeywords = arguments.getStringArrayList("long_form_keywords");
        extraLinksToAvoid = arguments.getStringArrayList("extraLinksToAvoidInArticlePage");
        realEstateEnabled = arguments.getBoolean("is_real_estate_enabled");
        pathToAppend = arguments.getString("path_to_append");
        excludedKeywords = arguments.getStringArrayList("excluded_keywords");
        longFormUrl = arguments.getString("long_form_url");
    }

    /**
     * Hero priority: animation, then the video from getHeroVideo, then the primary image, then a
     * substitute image marked PRIMARY. For an ImageGallery story the gallery content from
     * SectionRow replaces whatever was picked. A null result makes buildRows skip the hero row.
     */
    private Content getHeroContent(NewsStory story, Set excludedVideoIds) {
        if (story.getAnimation() != null) {
            return story.getAnimation();
        }
        Content content = getHeroVideo(story, excludedVideoIds);
        if (content == null) {
            if (story.images.getPrimary() != null) {
                content = story.images.getPrimary();
            } else {
                content = getSubstituteImage(story);
            }
        }
        return story instanceof ImageGallery ? SectionRow.getGalleryContent(story) : content;
    }

    // Returns the primary video, or else the first related video whose id is not excluded.
    private Content getHeroVideo(NewsStory story, Set excludedVideoIds) {
        // With a null exclusion set, the primary video wins; with any set, even an empty one, the
        // primary video is passed over and only related videos are checked, in list order.
        if (excludedVideoIds == null && story.getPrimaryVideo() != null) {
            return story.getPrimaryVideo();
        }
        if (story.getRelatedContent() == null) {
            return null;
        }
        for (Content content : story.getRelatedContent()) {
            if (content.getContentType() == ContentType.VIDEO
                    && (excludedVideoIds == null || !excludedVideoIds.contains(content.getId()))) {
                return content;
            }
        }
        return null;
    }

    /**
     * Adds rows in the order given by articleOrderer, or in the default ArticleRowLayout order,
     * with one case per row type. It also fills galleryImages so that all image rows share one
     * gallery, sets hasEmbeds, may start CalviNex loading, and stores the result in rows.
     */
    private List buildRows(NewsStory story) {
        List rowList = new ArrayList<>();
        List galleryImages = new ArrayList<>();
        // Takes the custom date if non-empty, else the updated date if non-empty, else the live
        // date with no check. Example: an empty custom date and a set updated date give the
        // updated date.
        String publishedDate = story.getDateCustom() != null && !story.getDateCustom().isEmpty() ? story.getDateCustom()
                : story.getDateUpdated() != null && !story.getDateUpdated().isEmpty() ? story.getDateUpdated()
                : story.getDateLive();
        RowOrder orderer = articleOrderer;
        for (ArticleRow.RowType rowType : (orderer == null ? new ArticleRowLayout() : orderer).getOrder()) {
            // Reset for each row type; only the comments case fills it.
            String originalSource = "";
            switch (rowType) {
                case TITLE:
                    rowList.add(new TitleRow(getContext(), story, sectionNameParent, sectionName, componentConfig.getHeadlineItem()));
                    break;
                case HERO: {
                    // A null exclusion set means a primary video is always chosen over related
                    // videos here.
                    Content heroContent = getHeroContent(story, null);
                    if (heroContent == null) {
                        Logger.INSTANCE.log(String.format("RowHero creation skipped: heroContent is null for story id=%s", story.getId()));
                        break;
                    }
                    // A hero image takes gallery position 0 when this case runs before any body
                    // images.
                    if (heroContent instanceof Image) {
                        galleryImages.add((Image) heroContent);
                    }
                    // The CommentsMetaData arguments read getPaidStatus, getPrimarySection and
                    // getContentType without null checks, so every story that reaches a hero row
                    // must have them.
                    heroRow = new ArticleHeroMediaRow(getContext(), story.getTitle(), story.getStandFirst(),
                            story.getCredited_source(), story.getLink(), story.getSubTitle(), sectionName, sectionSlug,
                            heroContent, componentConfig.getGalleryItem(), prerollAdUrl, articleHost,
                            getPremiumOverlay(heroContent, story), sectionHost, story.getKeywords(), verticalVideoEnabled,
                            videoPlayerConfigViewModel.getPlayerConfig(), videoPlayerConfigViewModel.getAdConfig(),
                            videoPlayerConfigViewModel.getTrackingConfig(), videoPlayerConfigViewModel.getSessionConfig(),
                            LifecycleOwnerKt.getLifecycleScope(this),
                            new CommentsMetaData(story.getByline(), publishedDate, story.getId(),
                                    story.getPaidStatus().name(), story.getHeadline(), story.getOriginalSource(),
                                    story.getPrimarySection().getRoute(), story.getContentType().name(),
                                    story.isCommentsAllowed(), story.isCommentsShown(), story.getCanonicalUrl(),
                                    story.getCommentsCount()),
                            story.getPrimarySection().getRoute());
                    heroRow.setTestingMode(testingMode);
                    rowList.add(heroRow);
                    break;
                }
                case TIME_POSTED:
                    rowList.add(new TimePostedRow(getContext(), DateFormatter.formatTimePosted(publishedDate, false),
                            componentConfig.getSecondaryItem()));
                    break;
                case LOGO_BYLINE_TIME_POSTED:
                    rowList.add(new ArticleHeaderComponent(getContext(), story.getByline(),
                            DateFormatter.formatShort(publishedDate), story.getOriginalSource(), story.getReadingTime(),
                            story.getAuthorsProfiles(), componentConfig.getGroupItem(),
                            story.getPaidStatus() == PaidStatus.PREMIUM, this));
                    break;
                case BYLINE:
                    // A null or empty byline produces no row.
                    if (story.getByline() != null && !story.getByline().equals("")) {
                        rowList.add(new BylineRow(getContext(), story.getByline(), componentConfig.getSecondaryItem()));
                    }
                    break;
                case DESCRIPTION: {
                    List<Content> body = story.getBody();
                    Map relatedById = new HashMap<>();
                    if (story.getRelated() != null) {
                        for (Content content : story.getRelated()) {
                            relatedById.put(content.getId(), content);
                        }
                    }
                    if (body != null) {
                        // The index counts every body item, including items that add no row, so
                        // the advert goes before the fourth item whatever it is; a body of three
                        // items or fewer gets no advert.
                        int index = 0;
                        for (Content content : body) {
                            // An advert goes before the fourth body item.
                            if (index == 3 && adUnitId != null) {
                                rowList.add(new AdRow(getContext(), ArticleRow.RowType.ADVERTISEMENT, adUnitId));
                            }
                            if (content instanceof HTMLText) {
                                // splitBody must return at least one part. The first part becomes
                                // the body text row after HTML preparation and link processing,
                                // and each later part becomes a quote row, in order.
                                List parts = HtmlUtils.splitBody(((HTMLText) content).getHtml());
                                String html = HtmlTextProcessor.processBody(
                                        HtmlUtils.prepareHtml((String) parts.remove(0), getContext(), testingMode),
                                        requireContext(), extraLinksToAvoid);
                                rowList.add(new TextRow(getContext(), html, componentConfig.getBodyItem(),
                                        ArticleRow.RowType.DESCRIPTION));
                                for (String part : (List<String>) parts) {
                                    rowList.add(new QuoteRow(getContext(), part, null));
                                }
                            } else if (content instanceof Video) {
                                Video video = (Video) content;
                                if (video != null) {
                                    InlineVideoRow videoRow = new InlineVideoRow(getContext(), story, video, sectionSlug,
                                            componentConfig.getSideList(), articleHost, verticalVideoEnabled,
                                            videoPlayerConfigViewModel.getPlayerConfig(),
                                            videoPlayerConfigViewModel.getAdConfig(),
                                            videoPlayerConfigViewModel.getTrackingConfig(),
                                            videoPlayerConfigViewModel.getSessionConfig(),
                                            LifecycleOwnerKt.getLifecycleScope(this),
                                            new CommentsMetaData(story.getByline(), publishedDate, story.getId(),
                                                    story.getPaidStatus().name(), story.getHeadline(),
                                                    story.getOriginalSource(), story.getPrimarySection().getRoute(),
                                                    story.getContentType().name(), story.isCommentsAllowed(),
                                                    story.isCommentsShown(), story.getCanonicalUrl(),
                                                    story.getCommentsCount()));
                                    videoRow.setTestingMode(testingMode);
                                    rowList.add(videoRow);
                                }
                            } else if (content instanceof Image) {
                                Image image = (Image) content;
                                if (image != null) {
                                    // The image takes its gallery index before it is appended, so
                                    // the number matches its place. Example: a hero image at 0
                                    // means the first body image gets 1 and the second gets 2.
                                    rowList.add(new ImageRow(getContext(), galleryImages.size(), image,
                                            componentConfig.getSideList(), articleHost));
                                    galleryImages.add(image);
                                }
                            } else if (content instanceof Animation) {
                                Animation animation = (Animation) content;
                                if (animation != null) {
                                    rowList.add(new AnimationRow(getContext(), animation));
                                }
                            } else if (content instanceof CollectionType) {
                                CollectionType collection = (CollectionType) content;
                                // Image galleries get an ImageRow that opens the gallery, named by
                                // the last segment of a URL path: the gallery link when non-empty,
                                // else the cover image link. Example: the path
                                // /galleries/city/abc123 gives abc123. A malformed URL skips the
                                // row.
                                if ("image_gallery".equalsIgnoreCase(collection.getSubtype())) {
                                    try {
                                        CollectionType gallery = (CollectionType) content;
                                        Image collectionImage = gallery.getCollectionImage();
                                        String path;
                                        if (!TextUtils.isEmpty(gallery.getLink())) {
                                            path = new URI(gallery.getLink()).getPath();
                                            // Which of the two sources was used is recorded
                                            // through GalleryPrefs.
                                            GalleryPrefs.setOpenedFromLink(getContext(), Boolean.TRUE);
                                        } else {
                                            path = new URI(gallery.getCollectionImage().getLink()).getPath();
                                            GalleryPrefs.setOpenedFromLink(getContext(), Boolean.FALSE);
                                        }
                                        rowList.add(new ImageRow(getContext(), galleryImages.size(), collectionImage,
                                                componentConfig.getSideList(), articleHost, story.getTitle(), true,
                                                appScheme, path.substring(path.lastIndexOf('/') + 1)));
                                        galleryImages.add(collectionImage);
                                    } catch (URISyntaxException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // Other collections become a plain gallery image taken from
                                    // their cover image.
                                    Image collectionImage = collection.getCollectionImage();
                                    rowList.add(new ImageRow(getContext(), galleryImages.size(), collectionImage,
                                            componentConfig.getSideList(), articleHost));
                                    galleryImages.add(collectionImage);
                                }
                            } else if (content instanceof Custom && NetworkUtils.isConnected(getContext())) {
                                Custom custom = (Custom) content;
                                // isIframe is worked out before the branches; only the generic
                                // branch uses it, and the Facebook and map paths turn it off.
                                boolean isIframe = custom.getIframeUrl() != null
                                        && !"youtube".equalsIgnoreCase(custom.getModel());
                                // Branches are tried in order and the first match wins: YouTube
                                // src, Twitter tweet, cricket widget body, Infogram id, promo
                                // subtype, basic TikTok body, then the generic embed.
                                if ("youtube".equalsIgnoreCase(custom.getModel())) {
                                    String src = custom.getSrc();
                                    if (src != null && !TextUtils.isEmpty(src)) {
                                        rowList.add(new RowYoutubeWebView(requireContext(), src));
                                    }
                                } else if ("twitter".equalsIgnoreCase(custom.getModel())
                                        && !custom.getTweet_id().isEmpty()) {
                                    if (custom.getBody() != null && (custom.getBody().contains(ArticleEmbedHtml.TWITTER_TWEET)
                                            || custom.getBody().contains(ArticleEmbedHtml.TWITTER_VIDEO))) {
                                        rowList.add(new RowTwitterWebView(getContext(), custom.getBody(),
                                                custom.getTweet_id(), customWebViewViewModel));
                                    }
                                } else if (custom.getBody() != null
                                        && custom.getBody().contains("ellipse-data-cricket")) {
                                    // The widget body is wrapped in a head with viewport settings,
                                    // a stylesheet and module scripts, then shown in a WebViewRow
                                    // against the story base URL.
                                    String html = HtmlUtils.wrapWithHead("<meta charset=\"UTF-8\">\n<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\">\n<link rel=\"stylesheet\" type=\"text/css\" href=\"https://static.publisher.example/cdn/cricviz/style.css\">\n<script type=\"module\" src=\"https://widgets.cricviz.com/lib/ellipse-data-cricket.js\"></script>\n<script type=\"module\" src=\"https://static.publisher.example/cdn/cricviz/index.js\"></script>\n",
                                            custom.getBody());
                                    WebViewRow webViewRow = new WebViewRow(getContext(), html, false, story.getBaseUrl(),
                                            null, story.getId(), articleHost, useScrollableWebview, false, false, "",
                                            null, null);
                                    webViewRow.setPageInfo(sectionSlug, story);
                                    webViewRow.setScrollListener(this);
                                    rowList.add(webViewRow);
                                    // hasEmbeds makes renderStory use the larger prefetch value
                                    // and a full view cache.
                                    hasEmbeds = true;
                                } else if ("infogram".equalsIgnoreCase(custom.getModel())
                                        && !custom.getInfogram_id().isEmpty()) {
                                    // Infogram charts load from a URL built from the id rather
                                    // than from HTML.
                                    String infogramUrl = "https://e.infogram.com/" + custom.getInfogram_id();
                                    rowList.add(new WebViewRow(getContext(), null, false, infogramUrl, null, null, null,
                                            useScrollableWebview, true, false, "", null, null));
                                    hasEmbeds = true;
                                } else if ("promo".equalsIgnoreCase(custom.getSubtype())) {
                                    // A promo needs an image with a link; otherwise it is dropped.
                                    if (custom.getPromoImage() != null && custom.getPromoImage().getLink() != null) {
                                        Image promoImage = custom.getPromoImage();
                                        if (promoImage != null) {
                                            rowList.add(new PromoRow(getContext(), promoImage, custom.getPromoLink(),
                                                    null));
                                        }
                                    }
                                } else if ("basic".equalsIgnoreCase(custom.getModel()) && custom.getBody() != null
                                        && custom.getBody().contains("tiktok-embed")) {
                                    rowList.add(new RowTiktokWebView(getContext(), custom.getBody()));
                                } else {
                                    String embedHtml;
                                    // Facebook bodies become body HTML rather than an iframe;
                                    // other models use ArticleEmbedHtml.getEmbedContent, and a
                                    // null result adds no row.
                                    if ("facebook".equalsIgnoreCase(custom.getModel()) && custom.getBody() != null) {
                                        embedHtml = ArticleEmbedHtml.buildBodyHtml(custom);
                                        isIframe = false;
                                    } else {
                                        embedHtml = ArticleEmbedHtml.getEmbedContent(custom);
                                    }
                                    // Embeds of model basic whose body contains quasarel are
                                    // skipped.
                                    if (embedHtml != null && (!"basic".equals(custom.getModel())
                                            || custom.getBody() == null || !custom.getBody().contains("quasarel"))) {
                                        // Vine embeds get autoplay turned off; Google Maps embeds
                                        // are rebuilt from the body as non-iframe HTML.
                                        if (embedHtml.contains("vine.co")) {
                                            embedHtml = ArticleEmbedHtml.disableAutoplay(embedHtml);
                                        }
                                        if (embedHtml.contains("www.google.com/maps")) {
                                            embedHtml = ArticleEmbedHtml.buildBodyHtml(custom);
                                            isIframe = false;
                                        }
                                        // Intercept events from this row go to onBooleanEvent.
                                        InterceptCallback callback = value -> onBooleanEvent((Boolean) value);
                                        WebViewRow webViewRow = new WebViewRow(getContext(), embedHtml, isIframe,
                                                story.getBaseUrl(), null, story.getId(), articleHost,
                                                useScrollableWebview, false, false, "", null, null, callback);
                                        webViewRow.setPageInfo(sectionSlug, story);
                                        webViewRow.setScrollListener(this);
                                        rowList.add(webViewRow);
                                        hasEmbeds = true;
                                    }
                                }
                            }
                            index++;
                        }
                    }
                    // Runs after all body rows, so calviNexIndex is the position just after them.
                    // Example: 2 rows before DESCRIPTION plus 10 body rows gives 12. Skipped when
                    // the story has CalviNex disabled.
                    if (story.hasCalviNex() && !story.isCalviNexDisabled()) {
                        calviNexIndex = rowList.size();
                        loadCalviNex(story);
                    }
                    break;
                }
                case STANDFIRST: {
                    String description = story.getDescription();
                    if (description != null) {
                        // Line breaks are removed from the description and one newline is added at
                        // the end before formatting.
                        String html = HtmlTextProcessor.processStandfirst(description.replaceAll("\n", "") + "\n",
                                requireContext());
                        rowList.add(new TextRow(getContext(), html, componentConfig.getLeadItem(),
                                ArticleRow.RowType.STANDFIRST));
                    }
                    break;
                }
                case MORE_COVERAGE:
                    if (story.getRelated() != null && story.getRelated().size() > 0) {
                        // A tap on a related item opens its slug as an external link through the
                        // host.
                        Function1 onCoverageClicked = slug -> onMoreCoverageClicked((String) slug);
                        rowList.add(new MoreCoverageRow(getActivity(), story.getRelated(), onCoverageClicked));
                    }
                    break;
                case COMMENTS_BUTTON:
                    // Rows are added only when the story allows comments; each one is also kept in
                    // commentsRows for onResume.
                    if (story.isCommentsAllowed()) {
                        String byline = story.getByline() == null ? "" : story.getByline();
                        if (story.getOriginalSource() != null) {
                            originalSource = story.getOriginalSource();
                        }
                        // The analytics data uses empty text for a missing byline or source and
                        // flags premium stories.
                        AnalyticsArticle article = new AnalyticsArticle(story.getTitle(), story.getId(), byline,
                                originalSource, story.getDateLive(), story.getPaidStatus() == PaidStatus.PREMIUM);
                        // The activity is passed as the comments listener only if it implements
                        // the interface; otherwise null is passed.
                        CommentsButtonRow commentsRow = new CommentsButtonRow(getActivity(), article,
                                componentConfig.getFooterItem(), rampartToken, commentsEndpoint, commentsMetadata,
                                getActivity() instanceof CommentsButtonRow.CommentsRowListener
                                        ? (CommentsButtonRow.CommentsRowListener) getActivity() : null);
                        commentsRow.setTabletLayout(tabletLayout);
                        commentsRows.add(commentsRow);
                        rowList.add(commentsRow);
                    }
                    break;
                case BULLET_LIST:
                    if (story.getKeySummary() != null && story.getKeySummary().size() > 0) {
                        // The style is chosen from the story link and applied to the generated
                        // list HTML.
                        String style = BulletListStyler.styleForLink(story.getLink());
                        String html = BulletListStyler.apply(buildBulletListHtml(story.getKeySummary()), style);
                        rowList.add(new TextRow(getContext(), html, componentConfig.getBodyItem(),
                                ArticleRow.RowType.BULLET_LIST));
                    }
                    break;
                case EMPTY:
                    rowList.add(new EmptyRow(getContext()));
                    break;
                case EMPTY_TOOLBAR:
                    rowList.add(new EmptyToolbarRow(getContext()));
                    break;
                default:
                    break;
            }
        }
        // Once all rows exist, every hero and image row gets the same galleryImages list, so a
        // gallery opened from any of them covers every image in the article.
        for (ArticleRow row : (List<ArticleRow>) rowList) {
            if (row instanceof ArticleHeroMediaRow) {
                ((ArticleHeroMediaRow) row).setGalleryImages(galleryImages);
                continue;
            }
            if (row instanceof ImageRow) {
                ((ImageRow) row).setImages(galleryImages);
            }
        }
        rows = rowList;
        return rowList;
    }

    /**
     * Returns the substitute image only when its container types include PRIMARY; otherwise null.
     */
    private Content getSubstituteImage(NewsStory story) {
        Image substituteImage = story.substituteImage;
        if (substituteImage != null && substituteImage.getContainerTypes() != null
                && story.substituteImage.getContainerTypes().contains(Image.ContainerType.PRIMARY)) {
            return story.substituteImage;
        }
        return null;
    }

    // Premium videos get a login/subscribe overlay for users without a subscription.
    private PremiumBlockerConfig getPremiumOverlay(Content content, NewsStory story) {
        // Only videos can get an overlay. A video counts as premium when its access type equals
        // the premium string resource, ignoring case; subscribers and non-premium videos get null.
        // The overlay buttons call onLoginClicked and onSubscribeClicked.
        if (content instanceof Video) {
            Video video = (Video) content;
            boolean isPremium = video.getVideoAccessType()
                    .equalsIgnoreCase(getContext().getString(R.string.premium));
            String duration = DurationFormatter.INSTANCE.format(video.getDuration());
            if (isPremium && !articleHost.isSubscriber()) {
                return new PremiumBlockerConfig(video.getVideoTitle(), duration, () -> onLoginClicked(),
                        () -> onSubscribeClicked());
            }
        }
        return null;
    }

    @Override
    public void onAuthorClicked(String authorName) {
        // The clicked name is trimmed and compared without case. Each matching profile opens a
        // section built from its name, id and the content domain, so two matching profiles open
        // two sections. story must already be loaded.
        if (story.getAuthorsProfiles() != null && story.getAuthorsProfiles().size() > 0) {
            for (AbstractContent.AuthorProfile profile : story.getAuthorsProfiles()) {
                if (profile != null && profile.getName() != null && authorName != null
                        && authorName.trim().equalsIgnoreCase(profile.getName())) {
                    articleHost.openSection(new Section(profile.getName(), profile.getId(), contentDomain));
                }
            }
        }
    }

    /**
     * Called by the connectivity receiver. Only rows implementing ConnectivityAware are told of
     * the change, and the adapter refreshes each of their positions in rows.
     */
    public void onConnectivityChanged(boolean connected) {
        List currentRows = rows;
        if (currentRows != null && currentRows.size() > 0) {
            for (int i = 0; i < rows.size(); i++) {
                ArticleRow row = (ArticleRow) rows.get(i);
                if (row instanceof ConnectivityAware) {
                    ((ConnectivityAware) row).onConnectivityChanged(connected);
                    RecyclerView.Adapter rowAdapter = adapter;
                    if (rowAdapter != null) {
                        rowAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * Rebinds every row position one by one when rows and adapter both exist; does nothing before
     * the first render or after onDestroyView clears the adapter.
     */
    public void refreshRows() {
        List currentRows = rows;
        if (currentRows != null && currentRows.size() > 0 && adapter != null) {
            for (int i = 0; i < rows.size(); i++) {
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void scrollToEmbed(String anchor) {
        for (ArticleRow row : (List<ArticleRow>) adapter.getRows()) {
            if (row.getRowType() == ArticleRow.RowType.WEBVIEW && ((WebViewRow) row).getContent().contains(anchor)) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.recyclerView.scrollToPosition(row.getPosition());
                    }
                });
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            articleHost = (ArticleHost) activity;
            if (activity instanceof ArticleActionListener2) {
                sectionHost = (ArticleActionListener2) activity;
            }
            if (activity instanceof NavigationHost) {
                navigationHost = (NavigationHost) activity;
            }
            if (activity instanceof PageListener) {
                pageListener = (PageListener) activity;
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both view models are scoped to the activity, so every fragment in that activity shares
        // the same instances.
        customWebViewViewModel = new ViewModelProvider(requireActivity()).get(CustomWebViewViewModel.class);
        videoPlayerConfigViewModel = new ViewModelProvider(requireActivity())
                .get(SingleVideoPlayerConfigViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentArticleBinding.inflate(inflater, container, false);
        retrieveSavedSettings(savedInstanceState);
        if (tabletLayout) {
            // Centre the article column on wide screens.
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // On tablets the spare width is split evenly into side padding. Example: a
            // 1600-pixel-wide screen and an article width of 1000 give 600 spare, so 300 on each
            // side; a narrower screen gets 0.
            int spare = metrics.widthPixels - (int) getResources().getDimension(R.dimen.articleWidth);
            int sidePadding;
            if (spare > 0) {
                sidePadding = spare / 2;
            } else {
                sidePadding = 0;
            }
            binding.recyclerView.setPadding(sidePadding, 0, sidePadding, 0);
            // With clipping off, rows still draw and scroll under the padding.
            binding.recyclerView.setClipToPadding(false);
        }
        binding.recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public void onTouchEvent(RecyclerView view, MotionEvent event) {
            }

            @Override
            public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
                // A finger lift anywhere in the list records user activity; returning false means
                // the touch is never taken from the rows.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    InteractionTracker.onUserInteraction();
                }
                return false;
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
        if (longFormUrl != null && !longFormUrl.isEmpty()) {
            openLongForm(longFormUrl);
        } else if (story == null) {
            fetchArticle();
        } else {
            renderStory(story);
        }
        // onWebTouch passes touches on the web page to the page listener.
        binding.webView.setOnTouchListener(this::onWebTouch);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The WebView is detached from its parent, stopped, cleared, pointed at about:blank and
        // paused before destroy is called. The adapter then releases its rows and is cleared, and
        // binding becomes null, so any later code that touches binding must expect that.
        View webView = binding.webView;
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(binding.webView);
            }
            binding.webView.stopLoading();
            binding.webView.setWebViewClient(null);
            binding.webView.clearHistory();
            binding.webView.clearCache(true);
            binding.webView.loadUrl("about:blank");
            binding.webView.onPause();
            binding.webView.removeAllViews();
            binding.webView.destroyDrawingCache();
            binding.webView.destroy();
        }
        if (binding.recyclerView != null) {
            ArticleAdapter currentAdapter = adapter;
            if (currentAdapter != null) {
                currentAdapter.release();
                binding.recyclerView.setAdapter(null);
                adapter = null;
            }
        }
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        List currentRows = rows;
        // Every row built is paused, then connectivity updates stop until onResume.
        if (currentRows != null) {
            for (ArticleRow row : (List<ArticleRow>) currentRows) {
                row.onPause();
            }
        }
        unregisterConnectivityReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the comment button rows are resumed here.
        registerConnectivityReceiver();
        List rowsToResume = commentsRows;
        if (rowsToResume != null) {
            IterableStream.of(rowsToResume).forEach(row -> ((ArticleRow) row).onResume());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so retrieveSavedSettings can fall back to it when neither the pager item nor the
        // arguments give an id.
        outState.putString("Article_ID", articleId);
    }

    /**
     * Loads any URL in web mode, the same way as the long-form path in onCreateView.
     */
    public void openLongForm(String url) {
        loadWebPage(url);
    }

    /** The story's comment count as the host last loaded it. */
    public int commentsCount;

    /** Whether the host's comments bar shows for this story: its comments are allowed. */
    public boolean getCommentsVisible() {
        // False until a story is present.
        return story != null && story.isCommentsAllowed();
    }

    /**
     * Implemented by the host activity; fetchArticle calls it for each story it receives.
     */
    public interface StoryListener {
        void onStoryLoaded(NewsStory story);
    }

    /**
     * Collects settings through chained setters, then build writes them into a new fragment's
     * argument Bundle under the keys retrieveSavedSettings reads. Unset strings and lists go in as
     * null, booleans as false, and testingMode as -1.
     */
    public static class Builder {
        private ArrayList longFormKeywords;
        private ArrayList extraLinksToAvoid;
        private boolean realEstateEnabled;
        private String pathToAppend;
        private ArrayList excludedKeywords;
        private String longFormUrl;
        private int newsIndex;
        private String commentsMetadata;
        private boolean verticalVideoEnabled;
        private boolean gifted;
        private String articleId;
        private String searchEndpoint;
        private String apiKey;
        private String youtubeApiKey;
        private RowOrder articleOrderer;
        private ArticleComponentSet componentSet;
        private String sectionName;
        private String sectionNameParent;
        private String adUnitId;
        private String prerollAdUrl;
        private ComponentListener componentListener;
        private CommentsButtonRow.CommentsRowListener commentsListener;
        private String productKey;
        private String sectionSlug;
        private StoryListener storyListener;
        private boolean tabletLayout;
        private boolean deepLinked;
        private String commentsProvider;
        private String commentsEndpoint;
        private boolean useScrollableWebview;
        private String appScheme;
        private String contentDomain;
        private boolean longFormEnabled;
        private String contentFields = "body,full";
        /**
         * Set only when adUnitId receives a non-null value.
         */
        private boolean hasAdUnit = false;
        private int testingMode = -1;

        public Builder sectionNameParent(String sectionNameParent) {
            this.sectionNameParent = sectionNameParent;
            return this;
        }

        public Builder sectionName(String sectionName) {
            this.sectionName = sectionName;
            return this;
        }

        public Builder sectionSlug(String sectionSlug) {
            this.sectionSlug = sectionSlug;
            return this;
        }

        public Builder testingMode(int testingMode) {
            this.testingMode = testingMode;
            return this;
        }

        public Builder useScrollableWebview(boolean useScrollableWebview) {
            this.useScrollableWebview = useScrollableWebview;
            return this;
        }

        public Builder tabletLayout(boolean tabletLayout) {
            this.tabletLayout = tabletLayout;
            return this;
        }

        public Builder verticalVideoEnabled(boolean verticalVideoEnabled) {
            this.verticalVideoEnabled = verticalVideoEnabled;
            return this;
        }

        public Builder youtubeApiKey(String youtubeApiKey) {
            this.youtubeApiKey = youtubeApiKey;
            return this;
        }

        /**
         * Makes a fresh fragment on each call; the Bundle is the only channel to it, so a field
         * not written here never reaches the fragment.
         */
        public ArticleFragment build() {
            ArticleFragment fragment = new ArticleFragment();
            Bundle bundle = new Bundle();
            bundle.putString("Article_ID", articleId);
            bundle.putString("SEARCH_ENDPOINT", searchEndpoint);
            bundle.putString("API_KEY", apiKey);
            // The ad key is written only after adUnitId received a non-null value, which is what
            // lets the fragment set its own hasAdUnit.
            if (hasAdUnit) {
                bundle.putString("ad_unit_id", adUnitId);
            }
            bundle.putSerializable("article_orderer", articleOrderer);
            bundle.putString("youtube_api_key", youtubeApiKey);
            bundle.putString("product_key", productKey);
            bundle.putString("section_name", sectionName);
            bundle.putString("section_name_parent", sectionNameParent);
            bundle.putString("section_slug", sectionSlug);
            bundle.putString("preroll_ad_url", prerollAdUrl);
            bundle.putBoolean("tablet_layout", tabletLayout);
            bundle.putInt("testing_mode", testingMode);
            bundle.putBoolean("is_deep_linked_article", deepLinked);
            bundle.putString("comments_provider", commentsProvider);
            bundle.putString("comments_endpoint", commentsEndpoint);
            bundle.putString("comments_metadata", commentsMetadata);
            bundle.putBoolean("use_scrollable_webview", useScrollableWebview);
            bundle.putString("app_scheme", appScheme);
            bundle.putString("CONTENT_DOMAIN", contentDomain);
            bundle.putBoolean("is_long_form_enabled", longFormEnabled);
            bundle.putStringArrayList("long_form_keywords", longFormKeywords);
            bundle.putStringArrayList("extraLinksToAvoidInArticlePage", extraLinksToAvoid);
            bundle.putBoolean("is_real_estate_enabled", realEstateEnabled);
            bundle.putString("path_to_append", pathToAppend);
            bundle.putStringArrayList("excluded_keywords", excludedKeywords);
            bundle.putString("long_form_url", longFormUrl);
            bundle.putInt("news_index", newsIndex);
            bundle.putBoolean("is_vertical_video_enabled", verticalVideoEnabled);
            bundle.putBoolean("is_gifted", gifted);
            bundle.putString("source", source);
            bundle.putInt("app_mode", appMode);
            bundle.putInt("comment_endpoint_index", commentEndpointIndex);
            bundle.putBoolean("comments_enabled", commentsEnabled);
            bundle.putBoolean("tv_carousel_enabled", tvCarouselEnabled);
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * Null is ignored, which leaves any earlier value and hasAdUnit unchanged.
         */
        public Builder adUnitId(String adUnitId) {
            if (adUnitId != null) {
                this.adUnitId = adUnitId;
                hasAdUnit = true;
            }
            return this;
        }

        public Builder apiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder appScheme(String appScheme) {
            this.appScheme = appScheme;
            return this;
        }

        public Builder articleId(String articleId) {
            this.articleId = articleId;
            return this;
        }

        public Builder articleOrderer(RowOrder articleOrderer) {
            this.articleOrderer = articleOrderer;
            return this;
        }

        public Builder componentSet(ArticleComponentSet componentSet) {
            this.componentSet = componentSet;
            return this;
        }

        public Builder commentsMetadata(String commentsMetadata) {
            this.commentsMetadata = commentsMetadata;
            return this;
        }

        public Builder commentsEndpoint(String commentsEndpoint) {
            this.commentsEndpoint = commentsEndpoint;
            return this;
        }

        public Builder commentsListener(CommentsButtonRow.CommentsRowListener commentsListener) {
            // Only an Activity is accepted; null fails the instanceof test too and throws
            // IllegalArgumentException.
            if (!(commentsListener instanceof Activity)) {
                throw new IllegalArgumentException("This listener should be the host activity");
            }
            this.commentsListener = commentsListener;
            return this;
        }

        public Builder commentsProvider(String commentsProvider) {
            this.commentsProvider = commentsProvider;
            return this;
        }

        public Builder contentDomain(String contentDomain) {
            this.contentDomain = contentDomain;
            return this;
        }

        public Builder deepLinked(boolean deepLinked) {
            this.deepLinked = deepLinked;
            return this;
        }

        public Builder excludedKeywords(ArrayList excludedKeywords) {
            this.excludedKeywords = excludedKeywords;
            return this;
        }

        public Builder extraLinksToAvoid(ArrayList extraLinksToAvoid) {
            this.extraLinksToAvoid = extraLinksToAvoid;
            return this;
        }

        public Builder gifted(boolean gifted) {
            this.gifted = gifted;
            return this;
        }

        public Builder longFormEnabled(boolean longFormEnabled) {
            this.longFormEnabled = longFormEnabled;
            return this;
        }

        public Builder longFormKeywords(ArrayList longFormKeywords) {
            this.longFormKeywords = longFormKeywords;
            return this;
        }

        public Builder longFormUrl(String longFormUrl) {
            this.longFormUrl = longFormUrl;
            return this;
        }

        public Builder newsIndex(int newsIndex) {
            this.newsIndex = newsIndex;
            return this;
        }

        public Builder storyListener(StoryListener storyListener) {
            // Same rule: only an Activity passes, so null also throws.
            if (!(storyListener instanceof Activity)) {
                throw new IllegalArgumentException("This listener should be the host activity");
            }
            this.storyListener = storyListener;
            return this;
        }

        public Builder prerollAdUrl(String prerollAdUrl) {
            this.prerollAdUrl = prerollAdUrl;
            return this;
        }

        public Builder productKey(String productKey) {
            this.productKey = productKey;
            return this;
        }

        public Builder realEstateEnabled(boolean realEstateEnabled) {
            this.realEstateEnabled = realEstateEnabled;
            return this;
        }

        public Builder pathToAppend(String pathToAppend) {
            this.pathToAppend = pathToAppend;
            return this;
        }

        /**
         * Declared after build but still usable inside it as fields; build writes all of them into
         * the Bundle.
         */
        private String source;
        private int appMode;
        private int commentEndpointIndex;
        private boolean commentsEnabled;
        private boolean tvCarouselEnabled;

        /** Where the story was opened from (push_notification, in_article_link, deep_linked...). */
        public Builder source(String source) {
            this.source = source;
            return this;
        }

        /** The host the video rows report their plays to (ArticleHost.onVideoPlayed). */
        public Builder videoListener(ArticleHost videoListener) {
            // Throws IllegalArgumentException unless the argument is an Activity, null included;
            // otherwise it just returns the builder.
            if (!(videoListener instanceof Activity)) {
                throw new IllegalArgumentException("This listener should be the host activity");
            }
            return this;
        }

        /** The app's mode: the content environment chosen in the settings (0 for production). */
        public Builder appMode(int appMode) {
            this.appMode = appMode;
            return this;
        }

        /** The index of the comments endpoint chosen in the settings. */
        public Builder commentEndpointIndex(int commentEndpointIndex) {
            this.commentEndpointIndex = commentEndpointIndex;
            return this;
        }

        public Builder commentsEnabled(boolean commentsEnabled) {
            this.commentsEnabled = commentsEnabled;
            return this;
        }

        public Builder tvCarouselEnabled(boolean tvCarouselEnabled) {
            this.tvCarouselEnabled = tvCarouselEnabled;
            return this;
        }

        public Builder componentListener(ComponentListener componentListener) {
            // Same Activity-only rule as the other listener setters, so null also throws.
            if (!(componentListener instanceof Activity)) {
                throw new IllegalArgumentException("This listener should be the host activity");
            }
            this.componentListener = componentListener;
            return this;
        }
    }
}
