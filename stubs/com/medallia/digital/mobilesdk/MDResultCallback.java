package com.medallia.digital.mobilesdk;

/** Stands in for Medallia's result callback: how a request to show a feedback form ended. */
public interface MDResultCallback {
    void onSuccess();

    void onError(MDExternalError error);
}
