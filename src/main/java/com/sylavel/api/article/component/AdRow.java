/*
 * Shows one banner ad inside a feed or article list row, and reveals the ad label only once an ad
 * arrives. The Ad Manager request is built at construction with the reader's subscriber state as
 * custom targeting. bind uses that request for its single load. On the first bind the row removes
 * any ad views left in the recycled container, attaches a fresh medium-rectangle AdView and loads
 * it. A failed load is reported through a posted Handler task to whichever listeners are set.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.sylavel.api.article.R;

import news.article.ArticleAdapter;
import news.article.FeedAdapter;
import com.sylavel.handset.utils.AppUtils;

public final class AdRow extends ArticleRow {
    private AdManagerAdRequest adRequest;
    private AdSize adSize = AdSize.MEDIUM_RECTANGLE;
    private FeedAdapter successListener;
    private ArticleAdapter failureListener;
    private String adUnitId;
    /**
     * Set after the first load request. Once it is true, bind does nothing, so each row instance
     * requests at most one ad, whichever holder it is later bound to.
     */
    private boolean adLoaded;

    public AdRow(Context context, RowType rowType, String pAdUnitId) {
        super(context, rowType, R.layout.row_advertisement, null);
        this.context = context;
        adUnitId = pAdUnitId;
        // Reads context, which the super call has already set, so the subscriber state is captured
        // here at construction rather than when the ad loads.
        buildAdRequest();
    }

    @Override
    public void bind(RecyclerView.ViewHolder pViewHolder) {
        AdViewHolder holder = (AdViewHolder) pViewHolder;
        if (!adLoaded) {
            FrameLayout container = holder.getAdContainer();
            // A recycled holder may still contain an AdView from an earlier row. Each one first
            // gets an empty listener, so its pending callbacks no longer touch this holder's
            // label, and is then destroyed before the container is cleared.
            for (int i = 0; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);
                if (child instanceof BaseAdView) {
                    ((BaseAdView) child).setAdListener(new AdListener() {});
                    ((BaseAdView) child).destroy();
                }
            }
            container.removeAllViews();
            BaseAdView adView = new AdView(holder.itemView.getContext());
            adView.setAdSize(adSize);
            adView.setAdUnitId(adUnitId);
            holder.getAdContainer().addView(adView);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // Notify listeners and hide the ad label on the main thread
                    android.os.Handler handler = new Handler();
                    // new Handler() binds to the looper of the thread running this callback, and
                    // the posted task runs only after the callback returns.
                    handler.post(() -> {
                        if (successListener != null) {
                            successListener.onAdSuccess();
                        }
                        if (failureListener != null) {
                            failureListener.onAdFailure();
                        }
                        // INVISIBLE rather than GONE keeps the label's space, so the row height
                        // does not change when the ad fails.
                        holder.getLabelView().setVisibility(View.INVISIBLE);
                    });
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    holder.getLabelView().setVisibility(View.VISIBLE);
                }
            });
            adView.loadAd(adRequest);
            adLoaded = true;
        }
    }

    @Override
    public boolean isFullWidth() {
        return false;
    }

    @Override
    protected AdViewHolder newViewHolder(View pItemView) {
        return new AdViewHolder(pItemView);
    }

    /**
     * Public so the request can be rebuilt with a new subscriber state; this only affects a load
     * that bind has not yet started.
     */
    public void buildAdRequest() {
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder()
                .addCustomTargeting(context.getString(R.string.user_subscriber_state), AppUtils.getSubscriberState(context))
                .build();

        this.adRequest = adRequest;
    }

    public final void setFailureListener(ArticleAdapter failureListener) {
        this.failureListener = failureListener;
    }

    public final class AdViewHolder extends RecyclerView.ViewHolder {
        private final FrameLayout adContainer;
        private final TextView labelView;

        public AdViewHolder(View pItemView) {
            super(pItemView);
            View view = pItemView.findViewById(R.id.adContainer);
            adContainer = (FrameLayout) view;
            View labelViewTemp = pItemView.findViewById(R.id.ad_label);
            labelView = (TextView) labelViewTemp;
        }

        public final FrameLayout getAdContainer() {
            return adContainer;
        }

        public final TextView getLabelView() {
            return labelView;
        }
    }
}
