/*
 * Builds self-contained HTML documents from a Custom content item for display in an embedded web
 * view. wrapBody does the core work: it rewrites protocol-relative src attributes, prepends a
 * window.ndm initialiser and, for bodies that reference the boot.js script, adds a jQuery loader.
 * buildBodyHtml and getEmbedContent both put the head markup first and then call wrapBody.
 * buildBodyHtml also runs its result through StoryFlags.sanitize, while getEmbedContent returns
 * the iframe URL instead when one is set. disableAutoplay rewrites an embed URL on its own.
 */
package com.sylavel.api.article.component;

import com.sylavel.api.content.model.Custom;

import java.util.regex.Pattern;

import stories.StoryFlags;

public abstract class ArticleEmbedHtml {

    public static String TWITTER_TWEET = "twitter-tweet";
    public static String TWITTER_VIDEO = "twitter-video";
    public static String BOOT_JS_URL = "http://media.publisher.example/nnd/bootstrap2/boot.js";

    private static String HTML_HEAD = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.00, user-scalable=yes\" /></head><body>";
    private static String HTML_FOOT = "</body></html>";
    public static String NDM_SCRIPT = "<script>window.ndm = window.ndm ? window.ndm: {}</script>";
    public static String JQUERY_SCRIPT = "<script src=\"https://ajax.googleapis.com/ajax/libs/jquery/1.12.4/jquery.min.js\"></script>";

    public static String buildBodyHtml(Custom custom) {

        // Returns null when there is no item or no body; otherwise the result always starts with
        // HTML_HEAD, even when the replaced-characters body is null.
        if (custom == null || custom.getBody() == null) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(HTML_HEAD);
        if (custom.getBodyReplacingCharacters() != null) {
            stringBuilder.append(wrapBody(custom.getBodyReplacingCharacters()));
        }

        String sanitizedBody = StoryFlags.sanitize(stringBuilder.toString());
        return sanitizedBody;
    }

    /**
     * Returns either a URL or markup, so callers must tell the two apart; unlike buildBodyHtml,
     * this output is not passed through StoryFlags.sanitize.
     */
    public static String getEmbedContent(Custom custom) {
        if (custom == null) return null;

        if (custom.getIframeUrl() != null) {
            return custom.getIframeUrl();
        }

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(HTML_HEAD);
        if (custom.getBodyReplacingCharacters() != null) {
            stringBuilder.append(wrapBody(custom.getBodyReplacingCharacters()));
        }

        return stringBuilder.toString();
    }

    public static String wrapBody(String body) {
        if (body == null) return null;
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(HTML_HEAD);
        body = body.replaceAll("src=\"//", "src=\"http://");
        stringBuilder.append(NDM_SCRIPT);
        // Both branches append the body; the only difference is the jQuery tag emitted before it.
        if (body.contains(BOOT_JS_URL)) {

            //Load jQuery from the CDN before bodies that include boot.js
            stringBuilder.append(JQUERY_SCRIPT);
            stringBuilder.append(body);
        } else {
            stringBuilder.append(body);
        }
        stringBuilder.append(HTML_FOOT);

        return stringBuilder.toString();
    }

    private static final Pattern SRC_PATTERN = Pattern.compile("(?<=src=\")[^\"]*(?<!\")");

    private static final String[] VIDEO_ID_PATTERNS = {
            "\\?vi?=([^?#&]*)",
            "watch\\?.*v=([^?#&]*)",
            "(?:embed|vi?)/([^/#&?]*)",
            "^([A-Za-z0-9\\-]*)"};

    /**
     * Requires a non-null source, and only the first matching rule is applied. An explicit
     * ?autoplay=1 is flipped to 0; otherwise a /embed/postcard or /embed/simple path gets
     * ?autoplay=0 appended, so .../embed/simple becomes .../embed/simple?autoplay=0. A source
     * matching none of these comes back unchanged.
     */
    public static String disableAutoplay(String source) {

        if (source.contains("?autoplay=1")) {
            return source.replace("?autoplay=1", "?autoplay=0");
        }
        if (source.contains("/embed/postcard")) {
            return source.replace("/embed/postcard", "/embed/postcard?autoplay=0");
        }
        if (source.contains("/embed/simple")) {
            return source.replace("/embed/simple", "/embed/simple?autoplay=0");
        }

        return source;
    }
}
