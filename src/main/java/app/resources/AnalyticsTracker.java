/*
 * Records user activity (actions, links, screen views and shares) behind one interface, and
 * supplies a factory whose implementation forwards every call to the shared analytics manager. The
 * factory reads the brand and site names from string resources once, so every event carries that
 * same pair. Events are tagged "action", "link" or "share" and carry a single key-value entry,
 * while screen names go to a page-view call.
 */
package app.resources;

public interface AnalyticsTracker {

    void trackAction(String link);

    void trackLink(String title, String link, String name, String extraData);

    void trackScreen(String screenName);

    void trackShare(String agent, String title, String agency);

    /** The tracker that hands each record on to the app's analytics manager under the app's brand and site. */
    static AnalyticsTracker create(android.content.Context context) {
        final String brand = context.getString(com.sylavel.couriermail.R.string.analytics_brand_name);
        final String site = context.getString(com.sylavel.couriermail.R.string.analytics_site_name);
        final com.sylavel.android_analytics.AnalyticsManager manager = com.sylavel.android_analytics.AnalyticsManager.getInstance();
        return new AnalyticsTracker() {
            // String.valueOf turns a null link into the text "null", so the map entry never holds
            // a null value.
            @Override public void trackAction(String link) { manager.trackEvent(context, brand, site, "action", null, null, java.util.Collections.singletonMap("link", String.valueOf(link))); }
            @Override public void trackLink(String title, String link, String name, String extraData) { manager.trackEvent(context, brand, site, "link", null, title, java.util.Collections.singletonMap("link", String.valueOf(link))); }
            @Override public void trackScreen(String screenName) { manager.trackPageView(context, brand, site, screenName, null); }
            @Override public void trackShare(String agent, String title, String agency) { manager.trackEvent(context, brand, site, "share", null, title, java.util.Collections.singletonMap("agent", String.valueOf(agent))); }
        };
    }
}
