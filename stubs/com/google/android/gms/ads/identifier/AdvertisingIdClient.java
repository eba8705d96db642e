package com.google.android.gms.ads.identifier;

import android.content.Context;

/**
 * Stands in for Google Play services' advertising id client (the Play services ads library is not
 * served here): this host has no advertising id, so it answers the zeroed id a device gives when
 * the reader has opted out of ad personalisation, with ad tracking limited.
 */
public class AdvertisingIdClient {
    private static final String NO_ID = "00000000-0000-0000-0000-000000000000";

    public static Info getAdvertisingIdInfo(Context context) {
        return new Info(NO_ID, true);
    }

    public static final class Info {
        private final String id;
        private final boolean limitAdTracking;

        public Info(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTracking;
        }
    }
}
