package com.sylavel.api.article.component;

/** A row that shows something else while the device is offline. */
public interface ConnectivityAware {
    void onConnectivityChanged(boolean connected);
}
