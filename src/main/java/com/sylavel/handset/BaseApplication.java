package com.sylavel.handset;

import com.sylavel.handset.utils.ReadStatusStore;

/** The application: builds the dependency graph at start (see HiltApplicationBase). */
public class BaseApplication extends HiltApplicationBase {
    @Override
    public void onCreate() {
        super.onCreate();
        ReadStatusStore.init(this);
    }
}
