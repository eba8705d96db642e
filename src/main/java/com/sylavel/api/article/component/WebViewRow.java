/*
 * Shows HTML or a web page inside an article list through a WebView, and links that page back to
 * the app. The row keeps the content and its options, and its WebViewHolder sets up the WebView
 * once when the holder is created. bind then wires the tracker, listeners, clients and JavaScript
 * bridges, and loads a URL, the base URL, or keyword-processed HTML. After the first page
 * finishes, link taps off the allow list go to an external app. Blob downloads are read back
 * through JavaScript into a PDF in app storage, PDF URLs go to a viewer, and touches feed
 * analytics and scroll interception.
 */
package com.sylavel.api.article.component;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavel.api.article.R;
import com.sylavel.api.content.model.NewsStory;

import article.ArticleAnalytics;
import news.article.ArticleHost;
import news.article.ArticleTextListener;
import config.MainDependenciesFactory;
import darkmode.DarkModeCompat;
import darkmode.FeatureFlags;
import keywords.KeywordUtils;
import util.WebViewTracker;
import utils.InterceptCallback;
import web.UrlAllowList;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class WebViewRow extends ArticleRow {
    /**
     * Handed to the holder on each bind; when it is also an ArticleAnalytics, it is used as the
     * touch-analytics sink as well.
     */
    public final ArticleHost tracker;
    private final String sourceId;
    /**
     * Holds a URL when loadAsUrl is set and HTML otherwise. In HTML mode bind replaces it with the
     * keyword-applied HTML, so getContent returns the processed text afterwards.
     */
    private String content;
    private String pageName;
    private NewsStory story;
    /**
     * Takes priority over loadPageUrl when both are set.
     */
    private boolean loadAsUrl;
    private boolean scrollable;
    private String analyticsKey;
    private String analyticsValue;
    private String sectionName;
    private ArticleTextListener scrollListener;
    private boolean loadPageUrl;
    private String baseUrl;
    private boolean hasMargins;
    private InterceptCallback interceptCallback;

    public WebViewRow(Context ctx, String content, boolean loadAsUrl, String baseUrl, TextStyle style,
                      String sourceId, ArticleHost tracker, boolean scrollable,
                      boolean loadPageUrl, boolean hasMargins, String sectionName, String analyticsKey, String analyticsValue) {
        super(ctx, RowType.WEBVIEW, R.layout.row_web, style);
        this.loadAsUrl = loadAsUrl;
        this.content = content;
        this.sourceId = sourceId;
        this.tracker = tracker;
        this.scrollable = scrollable;
        this.loadPageUrl = loadPageUrl;
        this.hasMargins = hasMargins;
        this.sectionName = sectionName;
        // A null base URL is replaced with a fixed default, so the HTML and page-URL load paths
        // always have a base.
        if (baseUrl == null) {
            baseUrl = "http://www.google.com/";
        }
        this.baseUrl = baseUrl;
        this.analyticsKey = analyticsKey;
        this.analyticsValue = analyticsValue;
    }


    /**
     * Adds an InterceptCallback, which bind passes to the holder so touch handling can tell the
     * parent whether to intercept gestures.
     */
    public WebViewRow(Context ctx, String content, boolean loadAsUrl, String baseUrl, TextStyle style,
                      String sourceId, ArticleHost tracker, boolean scrollable,
                      boolean loadPageUrl, boolean hasMargins, String sectionName, String analyticsKey, String analyticsValue,
                      InterceptCallback callback) {
        this(ctx, content, loadAsUrl, baseUrl, style, sourceId, tracker, scrollable, loadPageUrl, hasMargins, sectionName, analyticsKey, analyticsValue);
        interceptCallback = callback;
    }

    public String getContent() {
        return content;
    }

    /**
     * Must be called before bind to take effect: page tracking uses both values, and keywords are
     * only applied when a story is set.
     */
    public void setPageInfo(String pageName, NewsStory story) {
        this.pageName = pageName;
        this.story = story;
    }

    /**
     * Takes effect at the next bind, which passes it on to the holder.
     */
    public void setScrollListener(ArticleTextListener scrollListener) {
        this.scrollListener = scrollListener;

    }

    @Override
    public void bind(RecyclerView.ViewHolder holder) {
        // Safe because newViewHolder always creates a WebViewHolder.
        WebViewHolder webViewHolder = (WebViewHolder) holder;
        // Also resets the holder's first-touch flag, so a recycled holder reports the first touch
        // again for this row's source.
        webViewHolder.bindTracker(tracker, sourceId);
        if (tracker instanceof ArticleAnalytics) {
            webViewHolder.setAnalytics((ArticleAnalytics) tracker, analyticsKey, analyticsValue);
        }
        webViewHolder.setScrollListener(scrollListener);
        webViewHolder.interceptCallback = interceptCallback;
        // Forwards console messages to the default handling only.
        webViewHolder.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }
        });

        webViewHolder.webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> onDownloadStart(webViewHolder, url, userAgent, contentDisposition, mimetype, contentLength));

        // Exposed to the page as window.android, the name the blob-reading script in
        // onDownloadStart calls. WebView runs bridge methods on a background thread, not the UI
        // thread.
        webViewHolder.webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void saveBlobToFile(String base64Data) {
                writeBase64Pdf(base64Data, webViewHolder.webView.getContext());
            }
        }, "android");


        webViewHolder.webView.setWebViewClient(new WebViewClient() {
            // Starts false for each client, and bind installs a new client every time. Until the
            // first page finishes, every navigation, including redirects during the first load,
            // stays inside the WebView.
            private boolean pageFinished;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (pageFinished) {
                    Uri uri = request.getUrl();
                    // Once loaded, a tapped link goes through the allow-list check, which may open
                    // it outside the WebView.
                    return handleUrlOverride(view, uri);
                }
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (pageFinished) {
                    Uri uri = Uri.parse(url);
                    return handleUrlOverride(view, uri);
                }
                // The older String overload behaves the same way, and before the first finish it
                // defers to the default behaviour.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pageFinished = true;
                webViewHolder.progressBar.setVisibility(View.GONE);
                // clearCache(true) also deletes the disk cache, after every finished page.
                view.clearCache(true);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Tracking is attached and the page is recorded on each page start, using the
                // prefix string, pageName and story set through setPageInfo.
                WebViewTracker.attach(view, MainDependenciesFactory.getInstance(view.getContext()).trackingConfig());
                WebViewTracker.trackPage(
                        view,
                        view.getResources().getString(R.string.analytics_page_name_prefix),
                        pageName,
                        story,
                        MainDependenciesFactory.getInstance(view.getContext()).trackingConfig());
                webViewHolder.progressBar.setVisibility(View.VISIBLE);
            }
        });

        // Picks the load mode: loadAsUrl loads content as a URL; otherwise loadPageUrl loads
        // baseUrl; otherwise content is loaded as HTML. With both flags false and a story with
        // keywords, the HTML is first run through applyKeywords.
        if (loadAsUrl) {
            webViewHolder.webView.loadUrl(content);
        } else if (loadPageUrl) {
            webViewHolder.webView.loadUrl(baseUrl);
        } else {
            // Keywords are applied only when a story was set and has a non-empty keyword list.
            if (story != null && story.getKeywords() != null && !story.getKeywords().isEmpty()) {
                content = KeywordUtils.applyKeywords(content, story.getKeywords());
            }
            // Relative links in the HTML resolve against baseUrl. The history URL is null.
            webViewHolder.webView.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);
        }

    }

    /**
     * Returns false, so the WebView loads the URL itself, when the URL string contains any
     * allow-list entry. Otherwise, if some app can handle ACTION_VIEW for it, that app is started
     * and true stops the WebView. If no app can, false lets the WebView load it anyway.
     */
    private boolean handleUrlOverride(WebView view, Uri uri) {
        List<String> allowedUrls = UrlAllowList.getAllowedHosts(view.getContext());
        for (String allowedUrl : allowedUrls) {
            if (uri.toString().contains(allowedUrl)) {
                return false;
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        PackageManager packageManager = view.getContext().getPackageManager();
        // An empty result from queryIntentActivities means no installed app can open the link.
        if (packageManager != null && packageManager.queryIntentActivities(intent, 0).size() > 0) {
            view.getContext().startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * Only blob URLs and PDF MIME types are handled; other downloads are ignored.
     */
    private void onDownloadStart(WebViewHolder holder, String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // A blob URL can only be read inside the page that made it. The script therefore fetches
        // it in the page, reads it as a data URL, keeps the part after the first comma (the base64
        // payload) and passes that to saveBlobToFile.
        if (url.startsWith("blob:")) {
            // Handle blob URL via JavaScript
            String js =
                    "(async function() {" +
                            "  const response = await fetch('" + url + "');" +
                            "  const blob = await response.blob();" +
                            "  const reader = new FileReader();" +
                            "  reader.onload = function() {" +
                            "    window.android.saveBlobToFile(reader.result.split(',')[1]);" +
                            "  };" +
                            "  reader.readAsDataURL(blob);" +
                            "})()";

            // The script's return value is not needed, so the callback is null.
            holder.webView.evaluateJavascript(js, null);
        }else if(mimetype.equals("application/pdf")){
            openPdfUrl(url,holder.webView.getContext(),holder.webView);
        }
    }

    private void openPdfFile(Context context, File file) {
        // The authority is the package name plus ".fileprovider" and must match the app's declared
        // FileProvider, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        openPdfUri(uri, context);
    }

    private void openPdfUri(Uri uri, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        // Lets the viewer app read the content URI without broader file access.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Posted to the main looper because this path is reached from the JavaScript bridge
            // thread, which has no looper for showing a Toast.
            new Handler(Looper.getMainLooper()).post(() ->
                    Toast.makeText(context, "No PDF viewer installed", Toast.LENGTH_SHORT).show());
        }
    }


    private void writeBase64Pdf(String base64, Context context) {
        try {
            byte[] pdfBytes = Base64.decode(base64, Base64.DEFAULT);
            // A fixed name in the app files directory, so each saved blob overwrites the previous
            // one.
            File pdfFile = new File(context.getFilesDir(), "blob_generated.pdf");
            // try-with-resources closes the stream before the file is handed to a viewer.
            try (FileOutputStream fos = new FileOutputStream(pdfFile)) {
                fos.write(pdfBytes);
            }
            openPdfFile(context, pdfFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openPdfUrl(String url, Context context,View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "application/pdf");
        // setFlags replaces any flags set earlier. NO_HISTORY keeps the viewer out of the back
        // stack once the user leaves it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        try {
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No PDF viewer installed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(View inflate) {
        return new WebViewHolder(inflate, scrollable, hasMargins, sectionName);
    }

    @Override
    public boolean isFullWidth() {
        return false;
    }

    /**
     * Applies forced dark option to WebView if night mode is on.
     * */
    public static void applyForceDark(@NonNull WebView webView) {
        // Masks uiMode down to its night-mode bits before comparing them.
        int nightMode = webView.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        if (nightMode == Configuration.UI_MODE_NIGHT_YES) {
            // Algorithmic darkening is tried first; the force-dark setting is used only when that
            // flag is off and the second flag is on. In day mode neither is set.
            if (FeatureFlags.isEnabled("ALGORITHMIC_DARKENING")) {
                DarkModeCompat.setAlgorithmicDarkening(webView.getSettings(), true);
            } else if (FeatureFlags.isEnabled("FORCE_DARK")) {
                DarkModeCompat.setForceDark(webView.getSettings(), 2);
            }
        }
    }

    /**
     * Holds the WebView set up once at creation, plus per-bind state (tracker, analytics,
     * listeners) that the bridges and touch handler read when they are called.
     */
    public static class WebViewHolder extends RecyclerView.ViewHolder {
        public WebView webView;
        public ProgressBar progressBar;
        public android.widget.FrameLayout frameLayout;
        private ArticleHost tracker;
        private ArticleAnalytics analytics;
        private String sourceId;
        private String analyticsKey;
        private String analyticsValue;
        private ArticleTextListener scrollListener;
        /**
         * Becomes true after the first ACTION_DOWN has been reported to a tracker; bindTracker
         * clears it.
         */
        private boolean touchActive = false;
        private InterceptCallback interceptCallback;

        public WebViewHolder(@NonNull View itemView, boolean scrollable, boolean hasMargins, String sectionName) {
            super(itemView);
            webView = itemView.findViewById(R.id.webviewrow);
            // JavaScript is needed for the bridges below and for the blob-reading script.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setFocusable(true);
            webView.setFocusableInTouchMode(true);

            // Runs once per holder, so a night-mode change only shows in holders created
            // afterwards.
            applyForceDark(webView);

            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); //TODO: how should this be set?
            // The handler returns false, so the WebView still receives every touch.
            webView.setOnTouchListener((view, motionEvent) -> onTouch(sectionName, view, motionEvent));

            // Only a ScrollableWebview gets the scrollable flag; a plain WebView from the layout
            // skips this.
            if (webView instanceof ScrollableWebview) {
                ((ScrollableWebview) webView).setScrollable(scrollable);
            }
            // The bridges read tracker and scrollListener when called, so they use whatever the
            // latest bind set. The null checks cover calls that arrive before any bind.
            webView.addJavascriptInterface(new Object() {
                @JavascriptInterface
                public void sendNativeLoginAction(String data) {
                    if (tracker != null) {
                        tracker.onLoginRequested(data);
                    }
                }
            }, "login");

            webView.addJavascriptInterface(new Object() {
                @JavascriptInterface
                public void sendNativeRegisterAction(String data) {
                    if (tracker != null) {
                        tracker.onSignUpClick(data);
                    }
                }
            }, "register");

            webView.addJavascriptInterface(new Object() {
                @JavascriptInterface
                public void scrollToTop(String data) {
                    if (scrollListener != null) {
                        scrollListener.scrollToEmbed(data);
                    }
                }
            }, "Embeds");

            progressBar = itemView.findViewById(R.id.progressBarWebviewRow);

            // The margins are 16 raw pixels, not dp, because setMargins takes pixels. The new
            // params wrap the content in both directions and replace the layout's params.
            if (hasMargins) {
                frameLayout = itemView.findViewById(R.id.frameLayout);

                FrameLayout.LayoutParams layoutParams =
                        new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 16, 0, 16);

                frameLayout.setLayoutParams(layoutParams);
            }
        }

        private boolean onTouch(String sectionName, View view, MotionEvent motionEvent) {
            // Reports only the first ACTION_DOWN per bind. With no tracker the flag stays false,
            // so a later touch can still be reported once a tracker is bound.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && !touchActive) {
                // Report the first touch only once
                if (tracker != null) {
                    tracker.onCommentCountForCapi(
                            sourceId,
                            "iframe"
                    );
                    touchActive = true;
                }
            }
            // During a drag, parents are told not to intercept, so the web content keeps the
            // gesture. ACTION_UP and ACTION_CANCEL undo this, and ACTION_UP also records the touch
            // for analytics.
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                if (interceptCallback != null) {
                    interceptCallback.apply(true);
                }
                webView.requestDisallowInterceptTouchEvent(true);
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (analytics != null) {
                    analytics.trackTouch(analyticsKey, analyticsValue, sectionName);
                }
                webView.requestDisallowInterceptTouchEvent(false);
                if (interceptCallback != null) {
                    interceptCallback.apply(false);
                }
            } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                webView.requestDisallowInterceptTouchEvent(false);
                if (interceptCallback != null) {
                    interceptCallback.apply(false);
                }
            }
            return false;
        }

        public void bindTracker(ArticleHost tracker, String sourceId) {
            this.tracker = tracker;
            this.sourceId = sourceId;
            // Cleared here so each newly bound source gets its own first-touch report.
            this.touchActive = false;
        }

        public void setScrollListener(ArticleTextListener scrollListener) {
            this.scrollListener = scrollListener;
        }

        public void setAnalytics(ArticleAnalytics articleAnalytics, String analyticsKey, String analyticsValue) {
            this.analytics = articleAnalytics;
            this.analyticsKey = analyticsKey;
            this.analyticsValue = analyticsValue;
        }
    }
}
