package com.sylavel.handset;

import com.news.receipt.ReceiptService;
import com.sylavel.couriermail.R;
import com.sylavel.handset.utils.ReadStatusStore;

import javax.inject.Inject;

import dagger.Lazy;

/** The application: builds the dependency graph at start (see HiltApplicationBase). */
public class BaseApplication extends HiltApplicationBase {
    private static BaseApplication instance;

    /** The store's receipt service, connected when first asked for. */
    @Inject
    Lazy<ReceiptService> receiptServiceProvider;

    public ReceiptService getReceiptService() {
        return receiptServiceProvider.get();
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
        ReadStatusStore.init(this);
    }

    /** Whether the device takes the tablet layouts (screens at least 600dp wide). */
    public static boolean isTablet() {
        return instance.getResources().getBoolean(R.bool.is_tablet);
    }
}
