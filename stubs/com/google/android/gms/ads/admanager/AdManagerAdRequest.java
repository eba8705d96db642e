package com.google.android.gms.ads.admanager;

import java.util.HashMap;
import java.util.Map;

/** Stands in for the Google Mobile Ads SDK's Ad Manager request: the custom targeting it carries. */
public final class AdManagerAdRequest {
    private final Map<String, String> customTargeting;

    private AdManagerAdRequest(Map<String, String> customTargeting) {
        this.customTargeting = customTargeting;
    }

    /**
     * Returns a Map here, where the Google Mobile Ads request returns a Bundle.
     */
    public Map<String, String> getCustomTargeting() { return customTargeting; }

    public static final class Builder {
        private final Map<String, String> customTargeting = new HashMap<>();

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.put(key, value);
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(new HashMap<>(customTargeting));
        }
    }
}
