/*
 * Turns article interactions into analytics events. Most overrides read fields off a NewsStory,
 * build page and parent names through PageNameBuilder or NewsStoryMapper, and wrap an EventData in
 * a GiftingTrackEvent, ArticleSummaryEvent or ArticleEvent. They then hand that event to the
 * shared tracking context. trackShare, trackSearch and trackArticle pass the work to
 * AnalyticsHelper instead, and trackDismiss only clears the analytics session. The Application
 * supplies the page-name prefix and other string resources, and the ProfileHelper supplies auth
 * settings and the signed-in profile.
 */
package com.sylavel.handset.utils;

import android.app.Application;

import tracking.TrackingContextV2;
import analytics.TrackingDispatcher;
import auth.ProfileHelper;
import app.feed.AppConfigHelper;
import events.ArticleEvent;
import events.ArticleSummaryEvent;
import events.GiftingTrackEvent;
import analytics.AnalyticsMapper;
import mapper.NewsStoryMapper;
import analytics.PageNameBuilder;
import pagename.SessionUtils;
import app.news.tracking.ArticleTracker;

import com.sylavel.api.config.model.Section;
import com.sylavel.api.config.model.authors.Authors;
import com.sylavel.api.content.model.Content;
import com.sylavel.api.content.model.Custom;
import com.sylavel.api.content.model.NewsStory;
import com.sylavel.api.content.model.PrimarySection;
import com.sylavel.au.newsauthapi.auth.pojo.NewsAuProfile;
import com.sylavel.couriermail.R;
import com.sylavel.handset.BaseApplication;

import model.AccessType;
import model.EventData;
import tracking.EventType;
import tracking.PageViewType;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ArticleTrackerImpl implements ArticleTracker {
    /**
     * Used to read string resources and passed to NewsStoryMapper and AppConfigHelper; no other
     * state comes from it.
     */
    private final Application application;
    private final ProfileHelper authApiHelper;
    private TrackingContextV2 trackingContext;
    public static final Companion Companion = new Companion();
    public static final int DEFAULT_PAGE_SIZE = 8;

    public static final class Companion {
        private Companion() {
        }
    }

    public ArticleTrackerImpl(Application applicationContext, ProfileHelper authApiHelper, TrackingContextV2 trackingContextV2) {
        this.application = applicationContext;
        this.authApiHelper = authApiHelper;
        this.trackingContext = trackingContextV2;
    }

    @Override
    public void trackView(NewsStory newsStory) {
        // Sends a track event named "articlegiftinglimit" as a GiftingTrackEvent. NewsStoryMapper
        // supplies the page and parent names, the route comes from the primary section (null when
        // there is none), and withNewsStoryData then adds the story's own fields.
        TrackingDispatcher trackingDispatcher = this.trackingContext;
        EventData.Builder builder = EventData.BUILDER;
        String namedSectionName = NewsStoryMapper.getParentName(newsStory);
        PrimarySection primarySection = newsStory.getPrimarySection();
        EventData eventDataA = NewsStoryMapper.withNewsStoryData(builder.trackEvent("articlegiftinglimit", NewsStoryMapper.getPageName(newsStory, this.application), primarySection != null ? primarySection.getRoute() : null, namedSectionName), newsStory);
        trackingDispatcher.track(new GiftingTrackEvent(eventDataA));
    }

    @Override
    public void trackShare(NewsStory newsStory) {
        TrackingContextV2 trackingContextV2 = this.trackingContext;
        // The page-name prefix resource is passed with the story; AnalyticsHelper.sendView builds
        // the event itself.
        String string = this.application.getString(R.string.analytics_page_name_prefix);
        AnalyticsHelper.sendView(trackingContextV2, newsStory, string);
    }

    @Override
    public void trackSave(boolean producerSave, NewsStory news) {
        // Builds the AI-summary link event in three parts: a page name, a parent name and a
        // pipe-separated label. They are combined by trackLink and then copied with story and
        // session fields before dispatch.
        PageNameBuilder pageNameBuilder = PageNameBuilder.INSTANCE;
        String string = this.application.getString(R.string.analytics_page_name_prefix);
        PrimarySection primarySection = news.getPrimarySection();
        String route = primarySection != null ? primarySection.getRoute() : null;
        String name = news.getContentType().name();
        boolean zContainsVideo = news.containsVideo();
        boolean zIsCommentsAllowed = news.isCommentsAllowed();
        List<Content> body = news.getBody();
        // Looks for the first body block that is a Custom whose model passes the check against
        // "nca-et-embed"; only whether one was found matters. A null body, an empty body or no
        // match all leave content null, which becomes the false embed flag.
        Content content = null;
        if (body != null) {
            Iterator<Content> it = body.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Content content2 = it.next();
                if ((content2 instanceof Custom) && m90.o_2.x(((Custom) content2).getModel(), "nca-et-embed", true)) {
                    content = content2;
                    break;
                }
            }
        }
        String titleLower = news.getTitle().toLowerCase(Locale.ROOT);
        List<String> keySummary = news.getKeySummary();
        // The last flag is true only for a non-null, non-empty key summary, so both a missing and
        // an empty list count as no summary.
        String strD = pageNameBuilder.pageName(string, route, name, zContainsVideo, content != null, zIsCommentsAllowed, titleLower, keySummary != null && !keySummary.isEmpty());
        // The parent name repeats the body scan and flag reads but takes no prefix, route or
        // title.
        PageNameBuilder pageNameBuilder2 = PageNameBuilder.INSTANCE;
        String name2 = news.getContentType().name();
        boolean zContainsVideo2 = news.containsVideo();
        boolean zIsCommentsAllowed2 = news.isCommentsAllowed();
        List<Content> body2 = news.getBody();
        Content content3 = null;
        if (body2 != null) {
            Iterator<Content> it = body2.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Content content4 = it.next();
                if ((content4 instanceof Custom) && m90.o_2.x(((Custom) content4).getModel(), "nca-et-embed", true)) {
                    content3 = content4;
                    break;
                }
            }
        }
        List<String> keySummary2 = news.getKeySummary();
        String strJ = pageNameBuilder2.parentName(name2, zContainsVideo2, content3 != null, zIsCommentsAllowed2, keySummary2 != null && !keySummary2.isEmpty());
        String string2 = this.application.getString(R.string.analytics_page_name_prefix);
        PageNameBuilder pageNameBuilder3 = PageNameBuilder.INSTANCE;
        PrimarySection primarySection2 = news.getPrimarySection();
        String route2;
        // A missing section or a null route becomes "", so routeSegment always receives a string;
        // index 0 asks for the first segment.
        if (primarySection2 == null || (route2 = primarySection2.getRoute()) == null) {
            route2 = "";
        }
        String strO = pageNameBuilder3.routeSegment(route2, 0);
        // Example: with prefix "app", first segment "sport", producerSave true and title "Big
        // Win", the label is "app|sport|aisummary|2|expand|aisummary+story|Big Win". With
        // producerSave false it has "1" and "collapse". The title is appended as is, not lowered.
        StringBuilder sb = new StringBuilder();
        sb.append(string2);
        sb.append("|");
        sb.append(strO);
        sb.append("|aisummary|");
        sb.append(producerSave ? "2" : "1");
        sb.append("|");
        sb.append(producerSave ? "expand" : "collapse");
        sb.append("|aisummary+story|");
        sb.append(news.getTitle());
        String string3 = sb.toString();
        TrackingDispatcher trackingDispatcher = this.trackingContext;
        EventData.Builder builder = EventData.BUILDER;
        PrimarySection primarySection3 = news.getPrimarySection();
        // trackLink takes the page name, the label above, the section route (null without a
        // section) and the parent name.
        EventData eventDataH = builder.trackLink(strD, string3, primarySection3 != null ? primarySection3.getRoute() : null, strJ);
        // The copy below keeps trackLink's fields and fills in the custom-event view type, the
        // page name again, the session id, the story id, the lowered title, byline, lowered live
        // date, access type and original source.
        String value = PageViewType.MOBILE_CUSTOM_EVENT.getValue();
        String id = news.getId();
        Locale locale = Locale.ROOT;
        String titleLower2 = news.getTitle().toLowerCase(locale);
        String byline = news.getByline();
        String sessionId = SessionUtils.currentSessionId();
        String dateLive = news.getDateLive();
        // A missing live date stays null rather than becoming an empty string.
        String dateLiveLower = dateLive != null ? dateLive.toLowerCase(locale) : null;
        // Only the listed fields are replaced; the trailing ints mark which arguments keep their defaults
        EventData eventData = EventData.copy(eventDataH, null, null, null, null, null, null, false, false, null, null, null, null, null,
                null, null, value, null, null, null, null, strD, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, sessionId, null, id,
                titleLower2, byline, dateLiveLower,
                m90.o_2.x(news.getPaidStatus().name(), "NON_PREMIUM", true) ? AccessType.FREE : AccessType.RESTRICTED,
                news.getOriginalSource(), null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, -1081345, -1073741825, -64, 8388607, null);
        trackingDispatcher.track(new ArticleSummaryEvent(eventData));
    }

    @Override
    public void trackSearch(String route, String title, String ooyalaId, String source) {
        TrackingContextV2 trackingContextV2 = this.trackingContext;
        String string = this.application.getString(R.string.analytics_page_name_prefix);
        // Reports a page view of type MOBILE_PAGE_VIEW with the fixed value "index", followed by
        // the title, source, id and route; the prefix resource comes first.
        AnalyticsHelper.trackVideoPageView(trackingContextV2, string, PageViewType.MOBILE_PAGE_VIEW.getValue(), "index", title, source, ooyalaId, route);
    }

    @Override
    public void trackLinkTap(NewsStory newsStory, String route, String eventName) {
        // Only the first section part that AnalyticsMapper derives from the route is used in the
        // label.
        String str = AnalyticsMapper.getAnalyticsSection(route).mSectionOne;
        String title = newsStory.getTitle();
        if (title != null) {
            // Lowers with Locale.ROOT, as in the other methods, so the result does not change
            // with the device language.
            Locale locale = Locale.ROOT;
            String strLowerCase = title.toLowerCase(locale);
            // A null title, or a null result from lowering it, ends up as "", so the label always
            // has three parts.
            title = strLowerCase != null ? strLowerCase : "";
        } else {
            title = "";
        }
        TrackingDispatcher trackingDispatcher = this.trackingContext;
        EventData.Builder builder = EventData.BUILDER;
        String strE = NewsStoryMapper.getPageName(newsStory, this.application);
        // Example: section "news", title "Budget Cuts" and event "share" give "news|budget
        // cuts|share".
        String str2 = str + "|" + title + "|" + eventName;
        PrimarySection primarySection = newsStory.getPrimarySection();
        EventData eventDataH = builder.trackLink(strE, str2, primarySection != null ? primarySection.getRoute() : null, NewsStoryMapper.getParentName(newsStory));
        // withNewsStoryData adds the story's fields after trackLink has set the link-level ones,
        // and the result is dispatched as a GiftingTrackEvent.
        EventData eventDataA = NewsStoryMapper.withNewsStoryData(eventDataH, newsStory);
        trackingDispatcher.track(new GiftingTrackEvent(eventDataA));
    }

    @Override
    public void trackVideo(NewsStory newsStory, String route, boolean producerSave) {
        // The event name is "featuresave" when producerSave is true and "featureremove" otherwise;
        // lowering with Locale.ROOT leaves these literals as they are.
        String lowerCase = (producerSave ? "featuresave" : "featureremove").toLowerCase(Locale.ROOT);
        PageNameBuilder pageNameBuilder = PageNameBuilder.INSTANCE;
        String string = this.application.getString(R.string.analytics_page_name_prefix);
        PrimarySection primarySection = newsStory.getPrimarySection();
        // Null when the story has no primary section; the name builder receives that null as is.
        String sectionRoute = primarySection != null ? primarySection.getRoute() : null;
        String name = newsStory.getContentType().name();
        boolean zContainsVideo = newsStory.containsVideo();
        boolean zIsCommentsAllowed = newsStory.isCommentsAllowed();
        List<Content> body = newsStory.getBody();
        Content content = null;
        if (body != null) {
            Iterator<Content> it = body.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Content content2 = it.next();
                if ((content2 instanceof Custom) && m90.o_2.x(((Custom) content2).getModel(), "nca-et-embed", true)) {
                    content = content2;
                    break;
                }
            }
        }
        String titleLower = newsStory.getTitle().toLowerCase(Locale.ROOT);
        // The page name uses the same prefix, route, content type, video, embed, comments and
        // lowered-title inputs as trackSave, through the Default variant of the builder.
        String strE = PageNameBuilder.pageNameDefault(pageNameBuilder, string, sectionRoute, name, zContainsVideo, content != null, zIsCommentsAllowed, titleLower, false, 128, null);
        PageNameBuilder pageNameBuilder2 = PageNameBuilder.INSTANCE;
        String name2 = newsStory.getContentType().name();
        boolean zContainsVideo2 = newsStory.containsVideo();
        boolean zIsCommentsAllowed2 = newsStory.isCommentsAllowed();
        List<Content> body2 = newsStory.getBody();
        Content content3 = null;
        if (body2 != null) {
            Iterator<Content> it = body2.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Content content4 = it.next();
                if ((content4 instanceof Custom) && m90.o_2.x(((Custom) content4).getModel(), "nca-et-embed", true)) {
                    content3 = content4;
                    break;
                }
            }
        }
        // The parent name likewise reuses the content type, video, embed and comments flags
        // through the Default variant.
        String strK = PageNameBuilder.parentNameDefault(pageNameBuilder2, name2, zContainsVideo2, content3 != null, zIsCommentsAllowed2, false, 16, null);
        TrackingDispatcher trackingDispatcher = this.trackingContext;
        String value = PageViewType.MOBILE_PAGE_VIEW.getValue();
        // The event pairs MOBILE_PAGE_VIEW with the ARTICLE_PAGE_VIEW type, and the route argument
        // goes into it unchanged.
        String value1 = EventType.ARTICLE_PAGE_VIEW.getValue();
        String id = newsStory.getId();
        Locale locale = Locale.ROOT;
        String titleLower2 = newsStory.getTitle().toLowerCase(locale);
        String byline = newsStory.getByline();
        String dateLive = newsStory.getDateLive();
        String dateLiveLower = dateLive != null ? dateLive.toLowerCase(locale) : null;
        String sessionId = SessionUtils.currentSessionId();
        // The access type is FREE when the paid status name passes the check against "NON_PREMIUM"
        // and RESTRICTED for every other status.
        AccessType accessType = m90.o_2.x(newsStory.getPaidStatus().name(), "NON_PREMIUM", true) ? AccessType.FREE
                : AccessType.RESTRICTED;
        String originalSource = newsStory.getOriginalSource();
        String savedLabel;
        // A label is set only on save. Example: source "wire" and title "Rates Rise" give
        // "wire|rates rise". A removal leaves it null.
        if (producerSave) {
            String originalSource1 = newsStory.getOriginalSource();
            String titleLower3 = newsStory.getTitle().toLowerCase(locale);
            // Joins the original source to the lowered title; a null original source is appended
            // as the text "null".
            savedLabel = originalSource1 + "|" + titleLower3;
        } else {
            savedLabel = null;
        }
        // Only the listed fields are set; the trailing ints mark which arguments take their defaults
        EventData eventData = new EventData(null, null, null, null, null, null, false, false, null, null, null, null, null, null,
                lowerCase, value, null, strK, null, null, strE, strE, value1, route, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, sessionId, null, id, titleLower2, byline,
                dateLiveLower, accessType, originalSource, savedLabel, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, -15908865, -1073741825, -128, 8388607, null);
        // Dispatched as an ArticleEvent, unlike the gifting and summary events of the other
        // builders.
        trackingDispatcher.track(new ArticleEvent(eventData));
    }

    @Override
    public void trackScroll(NewsStory newsStory, String route) {
        // Builds an event of the same shape as trackVideo, with the fixed name "socialshare" and
        // no saved label. It adds the literal "socialmediaplatform" in a later field.
        String lowerCase = "socialshare".toLowerCase(Locale.ROOT);
        PageNameBuilder pageNameBuilder = PageNameBuilder.INSTANCE;
        String string = this.application.getString(R.string.analytics_page_name_prefix);
        PrimarySection primarySection = newsStory.getPrimarySection();
        String sectionRoute = primarySection != null ? primarySection.getRoute() : null;
        String name = newsStory.getContentType().name();
        boolean zContainsVideo = newsStory.containsVideo();
        boolean zIsCommentsAllowed = newsStory.isCommentsAllowed();
        List<Content> body = newsStory.getBody();
        Content content = null;
        if (body != null) {
            Iterator<Content> it = body.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Content content2 = it.next();
                if ((content2 instanceof Custom) && m90.o_2.x(((Custom) content2).getModel(), "nca-et-embed", true)) {
                    content = content2;
                    break;
                }
            }
        }
        String titleLower = newsStory.getTitle().toLowerCase(Locale.ROOT);
        // The page name is built from the same inputs, and through the same Default variant, as in
        // trackVideo.
        String strE = PageNameBuilder.pageNameDefault(pageNameBuilder, string, sectionRoute, name, zContainsVideo, content != null, zIsCommentsAllowed, titleLower, false, 128, null);
        PageNameBuilder pageNameBuilder2 = PageNameBuilder.INSTANCE;
        String name2 = newsStory.getContentType().name();
        boolean zContainsVideo2 = newsStory.containsVideo();
        boolean zIsCommentsAllowed2 = newsStory.isCommentsAllowed();
        List<Content> body2 = newsStory.getBody();
        Content content3 = null;
        if (body2 != null) {
            Iterator<Content> it = body2.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Content content4 = it.next();
                if ((content4 instanceof Custom) && m90.o_2.x(((Custom) content4).getModel(), "nca-et-embed", true)) {
                    content3 = content4;
                    break;
                }
            }
        }
        String strK = PageNameBuilder.parentNameDefault(pageNameBuilder2, name2, zContainsVideo2, content3 != null, zIsCommentsAllowed2, false, 16, null);
        TrackingDispatcher trackingDispatcher = this.trackingContext;
        String value = PageViewType.MOBILE_PAGE_VIEW.getValue();
        String value1 = EventType.ARTICLE_PAGE_VIEW.getValue();
        String id = newsStory.getId();
        Locale locale = Locale.ROOT;
        String titleLower2 = newsStory.getTitle().toLowerCase(locale);
        String byline = newsStory.getByline();
        String dateLive = newsStory.getDateLive();
        String dateLiveLower = dateLive != null ? dateLive.toLowerCase(locale) : null;
        AccessType accessType = m90.o_2.x(newsStory.getPaidStatus().name(), "NON_PREMIUM", true) ? AccessType.FREE
                : AccessType.RESTRICTED;
        String originalSource = newsStory.getOriginalSource();
        // The session id is read at call time, so each event carries the session current when it
        // is sent.
        String sessionId = SessionUtils.currentSessionId();
        // Only the listed fields are set; the trailing ints mark which arguments take their defaults
        EventData eventData = new EventData(null, null, null, null, null, null, false, false, null, null, null, null, null, null,
                lowerCase, value, null, strK, null, null, strE, strE, value1, route, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, sessionId, null, id, titleLower2, byline,
                dateLiveLower, accessType, originalSource, null, null, null, null, null, null, null, null, null, null, null, null, null,
                "socialmediaplatform", null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, -15908865, -1073741825, -524352, 8388607, null);
        trackingDispatcher.track(new ArticleEvent(eventData));
    }

    @Override
    public void trackDismiss() {
        // Clears the analytics session and touches none of this instance's fields.
        com.sylavel.android_analytics.AnalyticsSession.clear();
    }

    @Override
    public void trackArticle(NewsStory newsStory, String route, boolean producerSave, boolean isSharedOrGiftArticle) {
        // Builds the article map, passing the producerSave flag straight through.
        Map<String, String> mapArticleMap = AnalyticsMapper.articleMap(newsStory, producerSave);
        // The gifting entry is added with the value "enabled" only while the auth config enables
        // article gifting; otherwise the key is absent.
        if (this.authApiHelper.getAuth().isArticleGiftingEnabled()) {
            mapArticleMap.put(AnalyticsMapper.SavedArticleEvent.ARTICLE_GIFTING.getValue(), "enabled");
        }
        // When the app config has no authors, no lookup is done, the section stays null and the
        // page is reported without a section name.
        Authors authors2 = AppConfigHelper.getAuthors(this.application);
        Section section = null;
        if (authors2 != null) {
            String id = newsStory.getId();
            // The story id is the lookup key in the authors config.
            section = AuthorSectionFinder.find(authors2, id);
        }
        // With a matching section, its path is transformed with '-' and ' ' and passed as the
        // section name. Both branches pass Boolean.FALSE and the shared-or-gift flag unchanged.
        if (section != null) {
            TrackingContextV2 trackingContextV2 = this.trackingContext;
            String path = section.path;
            // The '-' and ' ' characters are passed along with the flag false and the arguments 4
            // and null.
            String strReplaceChars = m90.o_2.F(path, '-', ' ', false, 4, null);
            String string = this.application.getString(R.string.analytics_page_name_prefix);
            AnalyticsHelper.trackArticlePage(trackingContextV2, newsStory, strReplaceChars, string, Boolean.FALSE, isSharedOrGiftArticle);
        } else {
            TrackingContextV2 trackingContextV22 = this.trackingContext;
            String string2 = this.application.getString(R.string.analytics_page_name_prefix);
            AnalyticsHelper.trackArticlePage(trackingContextV22, newsStory, null, string2, Boolean.FALSE, isSharedOrGiftArticle);
        }
        // The profile may be null when no one is signed in; then userId is null and nothing more
        // is sent.
        NewsAuProfile profile = this.authApiHelper.getAuth().getProfile();
        String userId = profile != null ? profile.getUserId() : null;
        if (userId != null) {
            // Calling profile.getUserId() again is safe from null here, because a non-null userId
            // could only come from a non-null profile. It sends the user and story ids, the
            // production flag and an API key from resources.
            com.sylavel.android_analytics.VidoraAnalytics.INSTANCE.sendVidora(profile.getUserId(), newsStory.getId(), BaseApplication.isVidoraProduction(), this.application.getString(R.string.vidora_api_key));
        }
    }
}
