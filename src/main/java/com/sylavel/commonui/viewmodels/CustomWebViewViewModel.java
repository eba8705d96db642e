/*
 * Caches one web-view FrameLayout per item id inside a ViewModel. Each layout is built from HTML
 * only on the first request for that id and reused on later requests. The cache is emptied when
 * the ViewModel is cleared.
 */
package com.sylavel.commonui.viewmodels;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

import ads.AdsWebViewManager;

import webview.WebViewHelper;

import cache.LayoutCache;

public final class CustomWebViewViewModel extends ViewModel {
    private final AdsWebViewManager adsWebViewManager;
    private final LayoutCache layoutCache;
    private LayoutCache spareLayoutCache;

    public static final int CACHE_SIZE = 8;

    public CustomWebViewViewModel(AdsWebViewManager adsWebViewManager) {
        super();
        Intrinsics.checkNotNullParameter(adsWebViewManager, "adsWebViewManager");
        this.adsWebViewManager = adsWebViewManager;
        // This cache, created with a size argument of 10, holds the layouts that getOrCreateLayout
        // returns.
        this.layoutCache = new LayoutCache(10);
        this.spareLayoutCache = new LayoutCache(15);
    }

    // Removes every cached layout, iterating over a snapshot of the keys.
    private final void clearLayouts() {
        // The keys are copied first so that the removals do not change the collection being looped
        // over.
        java.util.Set<String> layoutKeys = CollectionsKt.toSet(layoutCache.keySet());
        synchronized (layoutCache){
            for(String key : layoutKeys){
                layoutCache.remove(key);
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    public final FrameLayout getOrCreateLayout(Context context, String itemId, String content, boolean enQueue) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(content, "content");


        FrameLayout cachedLayout = (FrameLayout) layoutCache.get(itemId);
        if (cachedLayout == null) {
            // On a cache miss, enQueue shapes both the HTML and the layout, so a cached layout
            // keeps the flag from its first request even if later calls pass another value.
            String html = WebViewHelper.buildHtml(content, enQueue);
            layoutCache.put(itemId,WebViewHelper.createLayout(context, html, enQueue));
            // The result is read back from the cache, so it is whatever the cache holds for itemId
            // after the put.
            cachedLayout = (FrameLayout) layoutCache.get(itemId);
        }

        return cachedLayout;
    }

    @Override
    protected void onCleared() {
        // Cached layouts are Views that keep a Context, so they are dropped before the ViewModel
        // goes away.
        clearLayouts();
        super.onCleared();
    }
}
