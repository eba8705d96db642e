package com.sylavel.handset;

import com.sylavel.couriermail.R;
import sportsservice.SportsClient;

import com.news.receipt.ReceiptService;

import javax.inject.Inject;

import dagger.Lazy;

/** The application: builds the dependency graph at start (see HiltApplicationBase). */
public class BaseApplication extends HiltApplicationBase {
    /** The store's receipt service, connected when first asked for. */
    @Inject
    Lazy<ReceiptService> receiptServiceProvider;

    public ReceiptService getReceiptService() {
        return receiptServiceProvider.get();
    }

    /** Points the scores client at the scores API setting. */
    @Override
    public void onCreate() {
        super.onCreate();
        SportsClient.Companion.getInstance().setBaseUrl(getString(R.string.scores_base_url));
    }
}
