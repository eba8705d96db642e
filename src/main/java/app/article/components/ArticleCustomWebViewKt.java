/*
 * Hosts an existing WebView inside Compose and sets it up for article embeds.
 * ArticleCustomWebviewWithCallback finds the first WebView child of the given FrameLayout and
 * remembers it per container. It then hands the whole container to AndroidView, whose factory
 * calls updateWebView, and so configureWebView, when the view is created. configureWebView
 * installs settings and dark mode, plus a WebViewClient that routes link loads through
 * handleUrlOverride once the first page has finished. It also adds a touch listener that shares
 * vertical scrolling with the parent and reports one tap, and JavaScript bridges for PDF saving,
 * login, register and scroll events. Blob downloads come back through the "android" bridge as
 * base64, are written to app storage and are opened in a PDF viewer.
 */
package app.article.components;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.core.content.FileProvider;

import analyticsdata.PageData;

import app.config.AppConfig;
import app.resources.AnalyticsTracker;
import app.story.mapper.StoryMappingKt;

import com.sylavel.api.content.model.NewsStory;
import com.sylavel.taldatia.article.R;

import container.FrameLayoutContainerKt;

import f60.j0_2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.List;

import m90.o_2;

import t60.l_2;
import t60.p_2;

import u60.k0_2;
import u60.l0_2;
import u60.t_2;
import u60.v_2;

import urls.BlockedUrlsKt;

import webanalytics.WebViewAnalytics;

/**
 * Holds only static functions; the state kept between calls lives in captured listener holders and
 * in Compose remembered values.
 */
public abstract class ArticleCustomWebViewKt {

    /**
     * Composable that shows the WebView found inside [customWebViewContainer]
     * and configures it with its client, settings and callbacks.
     * Falls back to FrameLayoutContainer when the container holds no WebView.
     */
    public static final void ArticleCustomWebviewWithCallback(
            FrameLayout customWebViewContainer,
            String capiId,
            AnalyticsTracker articleEmbedCallback,
            String shareUrl,
            String shareTitle,
            String analyticsPageName,
            NewsStory story,
            String shareType,
            l_2 onScrollToTop,
            Composer composer,
            int changed,
            int defaults
    ) {
        t_2.h(customWebViewContainer, "customWebViewContainer");
        t_2.h(capiId, "capiId");
        t_2.h(articleEmbedCallback, "articleEmbedCallback");
        // Opens a restart group so Compose can re-run this function by itself. Each return path
        // closes it with endRestartGroup and then registers a restart lambda.
        Composer $composer = composer.startRestartGroup(756907791);
        {
            int $dirty = changed;
            String shareUrl2 = shareUrl;
            String shareTitle2 = shareTitle;
            String analyticsPageName2 = analyticsPageName;
            NewsStory story2 = story;
            String shareType2 = shareType;
            l_2 onScrollToTop2 = onScrollToTop;

            // Bits 8 through 256 of defaults mark optional arguments the caller left out, and each
            // marked one becomes null. For example, defaults = 24 (8 | 16) clears shareUrl and
            // shareTitle and keeps the other four as passed.
            if ((defaults & 8) != 0) {
                shareUrl2 = null;
            }
            if ((defaults & 16) != 0) {
                shareTitle2 = null;
            }
            if ((defaults & 32) != 0) {
                analyticsPageName2 = null;
            }
            if ((defaults & 64) != 0) {
                story2 = null;
            }
            if ((defaults & 128) != 0) {
                shareType2 = null;
            }
            if ((defaults & 256) != 0) {
                onScrollToTop2 = null;
            }

            // Trace events bracket the body only while a composition trace is recording; the
            // early-return path and the normal path each call traceEventEnd.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(756907791, changed, -1, "com.sylavel.taldatia.article.ui.components.ArticleCustomWebviewWithCallback (ArticleCustomWebviewWithCallback.kt:71)");
            }

            {
                $composer.startReplaceGroup(-310675149);

                // The click flag is remembered per container. When a different FrameLayout
                // instance is passed, changed() is true and a fresh false state replaces the old
                // one, so the new embed can report its own tap in handleTouchEvent.
                boolean changed$iv = $composer.changed(customWebViewContainer);
                Object it$iv = $composer.rememberedValue();
                if (changed$iv || it$iv == Composer.Companion.getEmpty()) {
                    Object value$iv = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
                    $composer.updateRememberedValue(value$iv);
                    it$iv = value$iv;
                }
                MutableState hasRecordedClickState = ((MutableState) it$iv);
                $composer.endReplaceGroup();
                {
                    $composer.startReplaceGroup(-310671999);

                    // findWebView runs only when the container instance changes or nothing has
                    // been remembered yet, so the child scan is not repeated on every
                    // recomposition.
                    boolean changed$iv2 = $composer.changed(customWebViewContainer);
                    Object it$iv2 = $composer.rememberedValue();
                    if (changed$iv2 || it$iv2 == Composer.Companion.getEmpty()) {
                        Object value = findWebView(customWebViewContainer);
                        $composer.updateRememberedValue(value);
                        it$iv2 = value;
                    }
                    WebView webView = (WebView) it$iv2;
                    $composer.endReplaceGroup();
                    {
                        $composer.startReplaceGroup(-310668963);

                        // With no WebView child, the container is still shown as plain content.
                        // This branch closes the replace group, the trace and the restart group
                        // itself and returns early, because the configuration below needs a
                        // WebView.
                        if (webView == null) {
                            ac0.a_2.a.d("ComposeUpdate EnhancedCustomContentWebView: WebView not found inside FrameLayout container.");
                            FrameLayoutContainerKt.FrameLayoutContainer(customWebViewContainer, $composer, 8);

                            $composer.endReplaceGroup();
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }

                            ScopeUpdateScope recomposeWebView = $composer.endRestartGroup();
                            if (recomposeWebView != null) {
                                final String capturedShareUrl = shareUrl2;
                                final String capturedShareTitle = shareTitle2;
                                final String capturedAnalyticsPageName = analyticsPageName2;
                                final NewsStory capturedStory = story2;
                                final String capturedShareType = shareType2;
                                final l_2 capturedOnScrollToTop = onScrollToTop2;
                                // Restart lambda calls this function again with the same captured
                                // arguments and defaults, with the lowest bit of the changed flags
                                // set through updateChangedFlags.
                                final class RestartWithoutWebView extends v_2 implements p_2 {
                                    @Override
                                    public Object invoke(Object invoker, Object flags) {
                                        invoke((Composer) invoker, ((Number) flags).intValue());
                                        return j0_2.a;
                                    }

                                    public final void invoke(Composer invoker, int flags) {
                                        ArticleCustomWebviewWithCallback(
                                                customWebViewContainer,
                                                capiId,
                                                articleEmbedCallback,
                                                capturedShareUrl,
                                                capturedShareTitle,
                                                capturedAnalyticsPageName,
                                                capturedStory,
                                                capturedShareType,
                                                capturedOnScrollToTop,
                                                invoker,
                                                RecomposeScopeImplKt.updateChangedFlags($dirty | 1),
                                                defaults
                                        );
                                    }

                                    RestartWithoutWebView() {
                                        super(2);
                                    }
                                }

                                recomposeWebView.updateScope(new RestartWithoutWebView());
                            }
                            return;
                        }
                        // Closes the replace group opened before the null check, on the path where
                        // a WebView was found.
                        $composer.endReplaceGroup();
                        {
                            final String capturedShareUrl = shareUrl2;
                            final String capturedShareTitle = shareTitle2;
                            final String capturedAnalyticsPageName = analyticsPageName2;
                            final NewsStory capturedStory = story2;
                            final String capturedShareType = shareType2;
                            final l_2 capturedOnScrollToTop = onScrollToTop2;
                            // AndroidView factory. It configures the WebView as a side effect and
                            // returns the container rather than the WebView, so the whole
                            // FrameLayout becomes the hosted view. Configuration therefore happens
                            // when AndroidView creates its view, not on each recomposition.
                            final class ContainerFactory extends v_2 implements l_2 {
                                ContainerFactory() {
                                    super(1);
                                }

                                public final FrameLayout create(Context it) {
                                    t_2.h(it, "it");
                                    updateWebView(
                                            webView,
                                            capiId,
                                            articleEmbedCallback,
                                            capturedShareUrl,
                                            capturedShareTitle,
                                            capturedAnalyticsPageName,
                                            capturedStory,
                                            capturedShareType,
                                            capturedOnScrollToTop,
                                            hasRecordedClickState
                                    );
                                    return customWebViewContainer;
                                }

                                @Override
                                public Object invoke(Object it) {
                                    return create((Context) it);
                                }
                            }

                            // The update block does nothing. Share, analytics and callback
                            // arguments that change after creation do not reach the WebView,
                            // because the listeners captured the earlier values in
                            // configureWebView.
                            final class ContainerUpdate extends v_2 implements l_2 {
                                ContainerUpdate() {
                                    super(1);
                                }

                                public final void update(FrameLayout frameLayout) {
                                    t_2.h(frameLayout, "frameLayout");
                                }

                                @Override
                                public Object invoke(Object frameLayout) {
                                    update((FrameLayout) frameLayout);
                                    return j0_2.a;
                                }
                            }

                            // The trailing 2 is a defaults mask: bit 2 covers the second
                            // parameter, so the null modifier slot takes AndroidView's own
                            // default.
                            AndroidView_androidKt.AndroidView(
                                    new ContainerFactory(),
                                    null,
                                    new ContainerUpdate(),
                                    $composer,
                                    0,
                                    2
                            );
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }

                            // Same restart registration as the no-WebView path, reusing the values
                            // captured for the factory.
                            ScopeUpdateScope invoker = $composer.endRestartGroup();
                            if (invoker != null) {
                                final class RestartWithWebView extends v_2 implements p_2 {
                                    @Override
                                    public Object invoke(Object invoker, Object flags) {
                                        invoke((Composer) invoker, ((Number) flags).intValue());
                                        return j0_2.a;
                                    }

                                    public final void invoke(Composer invoker, int flags) {
                                        ArticleCustomWebviewWithCallback(
                                                customWebViewContainer,
                                                capiId,
                                                articleEmbedCallback,
                                                capturedShareUrl,
                                                capturedShareTitle,
                                                capturedAnalyticsPageName,
                                                capturedStory,
                                                capturedShareType,
                                                capturedOnScrollToTop,
                                                invoker,
                                                RecomposeScopeImplKt.updateChangedFlags($dirty | 1),
                                                defaults
                                        );
                                    }

                                    RestartWithWebView() {
                                        super(2);
                                    }
                                }

                                invoker.updateScope(new RestartWithWebView());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Installs every setting, client, listener and bridge on the WebView. The listeners keep the
     * arguments as given here, and hasRecordedClickState is shared with the Compose caller so a
     * tap is reported once per remembered state.
     */
    private static final void configureWebView(
            final WebView webView,
            String capiId,
            final AnalyticsTracker articleEmbedCallback,
            final String shareUrl,
            final String shareTitle,
            final String analyticsPageName,
            final NewsStory story,
            final String shareType,
            final l_2 onScrollToTop,
            final MutableState hasRecordedClickState
    ) {
        WebChromeClient chromeClient$iv = new WebChromeClient();
        webView.setWebChromeClient(chromeClient$iv);
        // JavaScript is needed for the blob reader script in handleBlobDownload and for the four
        // bridges added below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
        // Runs after the scroll and focus settings; it only changes settings when the system is in
        // night mode.
        applyDarkMode(webView);
        // Cache mode 1 is WebSettings.LOAD_CACHE_ELSE_NETWORK: cached content is used when
        // present, whatever its age.
        webView.getSettings().setCacheMode(1);
        webView.getSettings().setDomStorageEnabled(true);
        // Mode 2 is WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE.
        webView.getSettings().setMixedContentMode(2);
        // Every download the page starts goes to handleBlobDownload, which decides between the
        // blob path, the PDF path and doing nothing.
        DownloadListener downloadListener = (url, userAgent, contentDisposition, mimetype, contentLength) -> handleBlobDownload(webView, url, userAgent, contentDisposition, mimetype, contentLength);
        webView.setDownloadListener(downloadListener);

        // Bridge seen by page script as window.android. The blob script calls saveBlobToFile with
        // the base64 payload. Bridge methods run on a WebView background thread, so decoding and
        // file writing stay off the main thread.
        final class PdfSaver {
            @JavascriptInterface
            public final void saveBlobToFile(String base64Data) {
                t_2.h(base64Data, "base64Data");
                Context it$iv = webView.getContext();
                t_2.g(it$iv, "getContext(...)");
                savePdfFromBase64(base64Data, it$iv);
            }
        }

        webView.addJavascriptInterface(new PdfSaver(), "android");
        // pageFinished starts false, so redirects and script navigations during the first load
        // stay inside the WebView. Only after onPageFinished are link loads offered to
        // handleUrlOverride. The flag is never reset.
        WebViewClient webViewClient = new WebViewClient() {
            private boolean pageFinished;

            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                t_2.h(view, "view");
                t_2.h(request, "request");
                // A true result stops the WebView from loading the request, either because an
                // external app took it or because a blocked entry matched.
                if (pageFinished) {
                    Uri url = request.getUrl();
                    t_2.g(url, "getUrl(...)");
                    return handleUrlOverride(view, url);
                } else {
                    return false;
                }
            }

            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                t_2.h(view, "view");
                t_2.h(url, "url");
                // Same rule for the older String overload; before the first finish it falls back
                // to the platform default.
                return pageFinished ? handleUrlOverride(view, Uri.parse(url)) : super.shouldOverrideUrlLoading(view, url);
            }

            public void onPageFinished(WebView view, String url) {
                t_2.h(view, "view");
                t_2.h(url, "url");
                super.onPageFinished(view, url);
                pageFinished = true;
                // The argument true also deletes disk cache files, not only the in-memory cache;
                // this runs after every finished page.
                view.clearCache(true);
            }

            // On each page start, registers the WebView with the analytics helper and reports the
            // start with the resource prefix, the page name and story page data.
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                t_2.h(view, "view");
                t_2.h(url, "url");
                super.onPageStarted(view, url, favicon);
                AppConfig.Companion env$iv$iv$iv = AppConfig.Companion;
                Context it$iv = view.getContext();
                t_2.g(it$iv, "getContext(...)");
                // The analytics config comes from the AppConfig instance for the view's context;
                // it is looked up again for trackPageStart rather than reused.
                WebViewAnalytics.register(view, env$iv$iv$iv.getInstance(it$iv).getAnalyticsConfig());
                String pageNamePrefix = view.getResources().getString(R.string.analytics_page_name_prefix);
                String pageName = analyticsPageName;
                NewsStory currentStory = story;
                // Without a story, trackPageStart receives null page data; analyticsPageName may
                // also be null when the caller omitted it.
                PageData pageMetadata = currentStory != null ? StoryMappingKt.toPageData(currentStory) : null;
                Context it$iv2 = view.getContext();
                t_2.g(it$iv2, "getContext(...)");
                WebViewAnalytics.trackPageStart(view, pageNamePrefix, pageName, pageMetadata, env$iv$iv$iv.getInstance(it$iv2).getAnalyticsConfig());
            }
        };
        webView.setWebViewClient(webViewClient);
        // Touch slop is the platform distance, in pixels scaled for the display, that a finger
        // must travel before a touch counts as a drag.
        int touchSlop = ViewConfiguration.get(webView.getContext()).getScaledTouchSlop();
        // downY, lastY and moved keep gesture state across separate touch events through their d
        // fields. One set is created per configureWebView call and shared by every event on this
        // WebView.
        final l0_2 downY = new l0_2();
        final l0_2 lastY = new l0_2();
        final k0_2 moved = new k0_2();
        OnTouchListener onTouchListener = (v, event) -> handleTouchEvent(
                downY,
                lastY,
                moved,
                hasRecordedClickState,
                touchSlop,
                webView,
                articleEmbedCallback,
                shareUrl,
                shareTitle,
                shareType,
                v,
                event
        );
        webView.setOnTouchListener(onTouchListener);

        // Bridge named "login": a string from page script is forwarded to trackAction.
        final class KeyboardActions {
            @JavascriptInterface
            public final void sendNativeLoginAction(String str) {
                t_2.h(str, "str");
                articleEmbedCallback.trackAction(str);
            }
        }

        webView.addJavascriptInterface(new KeyboardActions(), "login");

        // Bridge named "register": a string from page script is forwarded to trackScreen.
        final class KeyboardActions2 {
            @JavascriptInterface
            public final void sendNativeRegisterAction(String str) {
                t_2.h(str, "str");
                articleEmbedCallback.trackScreen(str);
            }
        }

        webView.addJavascriptInterface(new KeyboardActions2(), "register");

        // Bridge named "Embeds": scrollToTop forwards the page's string to onScrollToTop, and does
        // nothing when the caller gave no callback. It runs on the bridge thread, not the main
        // thread.
        final class ScrollEvent {
            @JavascriptInterface
            public final void scrollToTop(String str) {
                t_2.h(str, "str");
                l_2 callback = onScrollToTop;
                if (callback != null) {
                    callback.invoke(str);
                }
            }
        }

        webView.addJavascriptInterface(new ScrollEvent(), "Embeds");
    }

    /**
     * Blob URLs exist only inside the page, so they cannot be given to another app. The script
     * fetches the blob in the page, reads it as a data URL and passes only the text after the
     * first comma. For example, "data:application/pdf;base64,AAAA" yields "AAAA" for
     * saveBlobToFile.
     */
    private static final void handleBlobDownload(WebView webView, String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        t_2.h(webView, "$webView");
        t_2.e(url);
        // The blob branch is taken for URLs that begin with "blob:"; the result of the script is
        // ignored.
        if (o_2.M(url, "blob:", false, 2, null)) {
            // Reads the blob in the page and hands its base64 content to the "android" interface
            String js = "(async function() {" + "  const response = await fetch('" + url + "');" + "  const blob = await response.blob();" + "  const reader = new FileReader();" + "  reader.onload = function() {" + "    window.android.saveBlobToFile(reader.result.split(',')[1]);" + "  };" + "  reader.readAsDataURL(blob);" + "})()";
            ValueCallback onResult = null;
            webView.evaluateJavascript(js, (ValueCallback)onResult);
        } else {
            // Other downloads are acted on only when the MIME type is exactly "application/pdf";
            // any other type is ignored without feedback.
            if (mimetype.equals("application/pdf")) {
                openPdfUrl(url, webView.getContext(), webView);
            }

        }
    }

    /**
     * Returns false for every event so the WebView still handles it for its own scrolling and
     * clicks. The listener only steers the parent's interception and records a tap.
     */
    private static final boolean handleTouchEvent(
            l0_2 downY,
            l0_2 lastY,
            k0_2 moved,
            MutableState hasRecordedClickState,
            int touchSlop,
            WebView webView,
            AnalyticsTracker articleEmbedCallback,
            String shareUrl,
            String shareTitle,
            String shareType,
            View v,
            MotionEvent event
    ) {
        t_2.h(downY, "$downY");
        t_2.h(lastY, "$lastY");
        t_2.h(moved, "$moved");
        t_2.h(hasRecordedClickState, "$hasRecordedClickState");
        t_2.h(webView, "$webView");
        t_2.h(articleEmbedCallback, "$articleEmbedCallback");
        // Action codes are MotionEvent constants: 0 DOWN, 1 UP, 2 MOVE, 3 CANCEL.
        switch (event.getActionMasked()) {
            // A new gesture releases any earlier hold on the parent and starts tracking from the
            // touch point.
            case 0: {
                ViewParent parent = v.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }

                downY.d = event.getY();
                lastY.d = event.getY();
                moved.d = false;
                break;
            }
            case 1: {
                ViewParent parent = v.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }

                // A touch that did not move counts as a tap on the embed
                if (!moved.d && !(Boolean)hasRecordedClickState.getValue()) {
                    // Setting the flag before tracking means later taps in the same container are
                    // not reported again until a new state is remembered.
                    hasRecordedClickState.setValue(true);
                    articleEmbedCallback.trackShare(shareUrl, shareTitle, shareType);
                }
                break;
            }
            // delta is the step since the previous event. For example, lastY 300 and a new y of
            // 320 give delta 20, a finger moving down, so canScrollVertically(-1) asks whether the
            // page can still scroll up. If it can't, the parent may take over the gesture.
            case 2: {
                float delta = event.getY() - lastY.d;
                lastY.d = event.getY();
                // moved latches once the finger strays more than the slop from the down point in
                // either direction. For example, with slop 24, down 100 and current 130, 30 > 24.
                // It resets only on the next DOWN, so a drag that returns to its start is still
                // not a tap.
                if (!moved.d && Math.abs(event.getY() - downY.d) > touchSlop) {
                    moved.d = true;
                }

                // Keep the gesture in the WebView while it can still scroll that way
                boolean ableToScroll = webView.canScrollVertically(delta > (float)0 ? -1 : 1);
                ViewParent parent = v.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(ableToScroll);
                }
                break;
            }
            // A cancelled gesture releases the parent and never reports a tap.
            case 3: {
                ViewParent parent = v.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
            }
        }

        return false;
    }

    /**
     * Checks only direct children, in index order, and returns the first WebView. A WebView nested
     * deeper, or an empty container, gives null.
     */
    public static final WebView findWebView(FrameLayout frameLayout) {
        t_2.h(frameLayout, "frameLayout");
        int count = frameLayout.getChildCount();

        for(int i = 0; i < count; ++i) {
            View child = frameLayout.getChildAt(i);
            if (child instanceof WebView) {
                return (WebView)child;
            }
        }

        return null;
    }

    /**
     * Public wrapper used by the AndroidView factory; it forwards every argument to
     * configureWebView unchanged.
     */
    public static final void updateWebView(WebView $this$updateWebView$receiver, String capiId, AnalyticsTracker articleEmbedCallback, String shareUrl, String shareTitle, String analyticsPageName, NewsStory story, String shareType, l_2 onScrollToTop, MutableState hasRecordedClickState) {
        configureWebView($this$updateWebView$receiver, capiId, articleEmbedCallback, shareUrl, shareTitle, analyticsPageName, story, shareType, onScrollToTop, hasRecordedClickState);
    }

    /**
     * Called only after the first page has finished; true means the WebView must not load the URI.
     */
    public static final boolean handleUrlOverride(WebView $this$handleUrlOverride, Uri uri) {
        return handleExternalUrl($this$handleUrlOverride, uri);
    }

    /**
     * The authority must match a FileProvider declared for this package with the ".fileprovider"
     * suffix and a path that covers filesDir. Otherwise getUriForFile throws, and writePdfFile's
     * catch prints the error.
     */
    private static final void openPdfFile(Context $this$openPdfFile, File file) {
        String authority = $this$openPdfFile.getPackageName() + ".fileprovider";
        Uri uri = FileProvider.getUriForFile($this$openPdfFile, authority, file);
        launchPdfViewer(uri, $this$openPdfFile);
    }

    /**
     * Returns true, so the WebView does not load the link, when any blocked entry matches the URI
     * string. It also returns true when some installed activity handles ACTION_VIEW for it and is
     * started. Otherwise it returns false and the WebView loads the link itself.
     */
    private static final boolean handleExternalUrl(WebView $this$handleExternalUrl, Uri uri) {
        Iterator iterator = BlockedUrlsKt.getBlockedUrls($this$handleExternalUrl.getContext()).iterator();

        // The nested loops end only through a return: either a blocked entry matches, or the list
        // runs out and the intent path decides.
        while(true) {
            while(true) {
                if (!iterator.hasNext()) {
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    PackageManager packageManagerOrNull = $this$handleExternalUrl.getContext().getPackageManager();
                    if (packageManagerOrNull != null) {
                        PackageManager packageManager = packageManagerOrNull;
                        List resolveInfoList = packageManager.queryIntentActivities(intent, 0);
                        t_2.g(resolveInfoList, "queryIntentActivities(...)");
                        // An empty resolve list, or a null PackageManager, falls through to false,
                        // so the link stays in the WebView.
                        if (!resolveInfoList.isEmpty()) {
                            $this$handleExternalUrl.getContext().startActivity(intent);
                            return true;
                        }
                    }

                    return false;
                }

                String targetString = (String)iterator.next();
                String uriString = uri.toString();
                t_2.g(uriString, "toString(...)");
                if (o_2.R(uriString, targetString, false, 2, null)) {
                    return true;
                }
            }
        }
    }

    /**
     * Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen viewer read the
     * FileProvider URI of the private file.
     */
    private static final void launchPdfViewer(Uri uri, Context context) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(uri, "application/pdf");
        intent.addFlags(1);

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException notFound) {
            // Runs on the page's JavaScript bridge thread, so the toast is shown from the main thread.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, "No PDF viewer installed", 0).show());
        }
    }

    /**
     * Any failure is printed and swallowed, so the page gets no error: bad base64 throws
     * IllegalArgumentException, and a failed write or a missing FileProvider throws too. Each
     * saved blob overwrites the same single file.
     */
    private static final void writePdfFile(String base64Data, Context context) {
        try {
            // Flag 0 is Base64.DEFAULT, so line breaks in the payload are accepted.
            byte[] bytes = Base64.decode(base64Data, 0);
            // A fixed name in the app's private files directory: a new FileOutputStream truncates
            // the previous PDF before writing.
            File file = new File(context.getFilesDir(), "blob_generated.pdf");
            FileOutputStream outputStream = new FileOutputStream(file);
            Throwable throwable$iv = null;

            Throwable it2;
            try {
                it2 = throwable$iv;
                FileOutputStream it = outputStream;
                // The whole decoded payload is written in one call; the stream is closed on both
                // the success and the error path before the file is opened.
                it.write(bytes);
                kotlin.Unit unit = j0_2.a;
            } catch (Throwable writeError) {
                try {
                    throw writeError;
                } catch (Throwable rethrown) {
                    q60.b_2.a(outputStream, writeError);
                    throw rethrown;
                }
            }

            q60.b_2.a(outputStream, it2);
            // The viewer is launched only after the stream is closed, so it reads the complete
            // file.
            openPdfFile(context, file);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Entry point for the "android" bridge; it runs on the bridge thread, which is why
     * launchPdfViewer posts its toast to the main looper.
     */
    public static final void savePdfFromBase64(String base64Data, Context context) {
        writePdfFile(base64Data, context);
    }

    /**
     * Hands a non-blob PDF URL straight to an external viewer. A null url gives an intent with no
     * data but the PDF type, which usually resolves to nothing and so shows the toast.
     */
    public static final void openPdfUrl(String url, Context context, View view) {
        t_2.h(view, "view");
        Intent intent$iv = new Intent("android.intent.action.VIEW");
        intent$iv.setDataAndType(url != null ? Uri.parse(url) : null, "application/pdf");
        // 1073741824 is 0x40000000, Intent.FLAG_ACTIVITY_NO_HISTORY. setFlags replaces all flags,
        // so no read grant is added here.
        intent$iv.setFlags(1073741824);
        try {
            view.getContext().startActivity(intent$iv);
        } catch (ActivityNotFoundException notFound) {
            Toast.makeText(view.getContext(), "No PDF viewer installed", 0).show();
        }
    }

    /**
     * Does nothing outside night mode, so a day-mode WebView keeps its default rendering.
     */
    public static final void applyDarkMode(WebView webView) {
        t_2.h(webView, "webView");
        int currentNightMode = webView.getResources().getConfiguration().uiMode;
        // uiMode & 48 keeps the night bits (UI_MODE_NIGHT_MASK, 0x30), and 32 is
        // UI_MODE_NIGHT_YES. For example, uiMode 33 (0x21) gives 33 & 48 = 32, so dark styling is
        // applied.
        if ((currentNightMode & 48) == 32) {
            // ALGORITHMIC_DARKENING is checked first. The FORCE_DARK branch runs only when that
            // check fails, and neither runs if both fail.
            if (o7.f_2.a("ALGORITHMIC_DARKENING")) {
                o7.d_2.b(webView.getSettings(), true);
            } else if (o7.f_2.a("FORCE_DARK")) {
                o7.d_2.c(webView.getSettings(), 2);
            }
        }

    }
}
