package app.resources;

/**
 * Records actions, links, screen views and shares for analytics.
 */
public interface AnalyticsTracker {

    void trackAction(String link);

    void trackLink(String title, String link, String name, String extraData);

    void trackScreen(String screenName);

    void trackShare(String agent, String title, String agency);
}
