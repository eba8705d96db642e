package com.sylavel.handset;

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
}
