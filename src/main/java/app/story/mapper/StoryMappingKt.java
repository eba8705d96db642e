/*
 * Turns content-model stories and their custom embed blocks into body UI models, encoded
 * video-player arguments and analytics metadata. Every method is static and takes its main object
 * as the first argument, so there is no state of its own beyond the shared TrackingContext and
 * JsonConverter singletons. Custom blocks enter through buildCustomWidget, which picks a builder
 * by subtype; buildCustomEmbed and buildIframeEmbed then pick by model. Any model they don't
 * recognise falls back to buildGenericEmbed. The other helpers read story fields into display
 * strings, filtered content lists, image lists, and the tracking objects ArticleTrackingMetaData,
 * CommentTrackingMetaData, ArticleTrackingBuilder and PageData, and need no call order.
 */
package app.story.mapper;

import android.net.Uri;

import storyutils.EmbedHelper;
import storyutils.HtmlHelper;
import storyutils.StoryMapper;
import storyutils.TrackingContext;

import com.sylavel.api.content.model.AbstractContent;
import com.sylavel.api.content.model.Article;
import com.sylavel.api.content.model.CollectionType;
import com.sylavel.api.content.model.Content;
import com.sylavel.api.content.model.Custom;
import com.sylavel.api.content.model.CustomModels;
import com.sylavel.api.content.model.DisplayModel;
import com.sylavel.api.content.model.Image;
import com.sylavel.api.content.model.ImageGallery;
import com.sylavel.api.content.model.Images;
import com.sylavel.api.content.model.NewsStory;
import com.sylavel.api.content.model.PaidStatus;
import com.sylavel.api.content.model.SubTypes;
import com.sylavel.api.content.model.Video;
import com.sylavel.api.content.model.VideoStory;
import com.sylavel.comments.manager.CommentTrackingMetaData;
import com.sylavel.taldatia.common.tracking.ArticleTrackingMetaData;
import com.sylavel.taldatia.repo.model.config.FirebaseConfig;
import com.sylavel.taldatia.repo.model.config.VerticalVideosConfig;
import com.sylavel.videos.ui.models.NormalVideo;
import com.sylavel.videos.ui.models.VerticalVideo;
import com.sylavel.videos.ui.models.VideoArguments;
import com.sylavel.videos.ui.models.VideoModel;
import com.sylavel.videos.util.JsonConverter;

import pagetracking.ArticleTrackingBuilder;
import pagetracking.PaidStatusType;

import collections.CollectionUtils;
import collections.SetUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import storylabels.StoryLabels;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import text.StringUtils;

import web.WebData;

import app.article.model.BodyInfogramData;
import app.article.model.BodyPromo;
import app.article.model.BodyTweet;
import app.article.model.BodyWebData;
import app.article.model.BodyYoutube;
import app.article.model.UiModel;

/**
 * Holds only static functions, each with its subject as the first parameter, which is checked for
 * null under the name "<this>"; the class is abstract and is never instantiated here.
 */
public abstract class StoryMappingKt {
    /**
     * Checks if the story has at least one section matching the provided keywords.
     *
     * @param keywords a list of keywords to match section name against. The matching cares about cases but allows partial match.
     */
    public static final boolean hasSectionMatchingKeywords(NewsStory newsStory, List keywords) {
        // Both checks throw NullPointerException on null input before any section is read.
        Intrinsics.checkNotNullParameter(newsStory, "<this>");
        Intrinsics.checkNotNullParameter(keywords, "keywords");
        boolean hasMatch = false;
        String matchingSection = null;
        // A story with no section list gives false straight away, and so do an empty section list
        // and an empty keyword list, because no pair is ever compared.
        List<String> allSections = newsStory.getAllSections();
        if (allSections != null) {
            Iterator<String> sectionIterator = allSections.iterator();
            // The outer loop walks sections in order and the inner loop walks keywords. The first
            // section that contains any keyword ends the search; for example, sections ["World
            // News"] with keywords ["Sport", "News"] stops on "News" and gives true.
            while (true) {
                if (sectionIterator.hasNext()) {
                    String section = sectionIterator.next();
                    String matchingKeyword = null;
                    Iterator keywordIterator = keywords.iterator();
                    while (true) {
                        if (!keywordIterator.hasNext()) {
                            break;
                        }
                        String keyword = (String) keywordIterator.next();
                        // This check sits inside the keyword loop, so a null entry in the section
                        // list throws only when at least one keyword is present.
                        Intrinsics.checkNotNull(section);
                        if (StringUtils.contains(section, keyword, false, 2, null)) {
                            matchingKeyword = keyword;
                            break;
                        }
                    }
                    // The matched keyword only serves as a found flag here; its value is dropped.
                    if (matchingKeyword != null) {
                        matchingSection = section;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        // The result depends only on whether some section was found, not on which one.
        if (matchingSection != null) {
            hasMatch = true;
        }
        return hasMatch;
    }

    public static final UiModel buildCustomWidget(Custom custom, NewsStory news, String baseUrl) {
        Intrinsics.checkNotNullParameter(custom, "<this>");
        Intrinsics.checkNotNullParameter(news, "news");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        // The subtype is compared against SubTypes values by equality, so a null or unknown
        // subtype falls through every branch and returns null, which callers must handle.
        String subtype = custom.getSubtype();
        if (Intrinsics.areEqual(subtype, SubTypes.HTML.getValue())) {
            return buildCustomEmbed(custom, news, baseUrl);
        }
        if (Intrinsics.areEqual(subtype, SubTypes.IFRAME.getValue())) {
            return buildIframeEmbed(custom, news, baseUrl);
        }
        if (Intrinsics.areEqual(subtype, SubTypes.PROMO.getValue())) {
            String promoLink = custom.getPromoLink();
            // A missing promo link becomes an empty string, but the promo image must be present or
            // the check below throws NullPointerException.
            String str = promoLink == null ? "" : promoLink;
            Image promoImage = custom.getPromoImage();
            Intrinsics.checkNotNullExpressionValue(promoImage, "getPromoImage(...)");
            return new BodyPromo(str, promoImage);
        }
        return null;
    }

    public static final UiModel buildCustomEmbed(Custom custom, NewsStory news, String baseURL) {
        Intrinsics.checkNotNullParameter(custom, "<this>");
        Intrinsics.checkNotNullParameter(news, "news");
        Intrinsics.checkNotNullParameter(baseURL, "baseURL");
        // Models are tested in order: YouTube, Twitter, Infogram, Facebook. Anything else, null
        // included, goes to buildGenericEmbed.
        String model = custom.getModel();
        if (Intrinsics.areEqual(model, CustomModels.YOUTUBE.getValue())) {
            String youtube_id = custom.getYoutube_id();
            // This HTML-subtype YouTube block passes the custom src along with the base URL; the
            // iframe path in buildIframeEmbed passes null instead of src. A null id becomes an
            // empty string.
            return new BodyYoutube(null, youtube_id == null ? "" : youtube_id, custom.getSrc(), baseURL, 1, null);
        } else if (Intrinsics.areEqual(model, CustomModels.TWITTER.getValue())) {
            return buildTwitterEmbed(custom, news);
        } else {
            if (Intrinsics.areEqual(model, CustomModels.INFOGRAM.getValue())) {
                return buildInfogramEmbed(custom);
            }
            if (Intrinsics.areEqual(model, CustomModels.FACEBOOK.getValue())) {
                return buildFacebookEmbed(custom, news);
            }
            return buildGenericEmbed(custom, news);
        }
    }

    public static final UiModel buildFacebookEmbed(Custom custom, NewsStory news) {
        Intrinsics.checkNotNullParameter(custom, "<this>");
        Intrinsics.checkNotNullParameter(news, "news");
        // A null embed string from EmbedHelper becomes empty, so the WebData always carries
        // non-null HTML.
        String embedHtml = EmbedHelper.getFacebookEmbedHtml(custom);
        if (embedHtml == null) {
            embedHtml = "";
        }
        String customId = custom.getId();
        // The story's base URL is used as the origin here, not getLinkOrigin, and it must be
        // non-null or the check throws.
        String baseUrl = news.getBaseUrl();
        Intrinsics.checkNotNullExpressionValue(baseUrl, "getBaseUrl(...)");
        String body = custom.getBody();
        // Both src-related flags are fixed to false for this embed, and the raw body is passed
        // along unchanged.
        return new BodyWebData(new WebData(customId, false, embedHtml, false, baseUrl, null, true, body));
    }

    public static final UiModel buildIframeEmbed(Custom custom, NewsStory news, String baseURL) {
        String youtubeId;
        Intrinsics.checkNotNullParameter(custom, "<this>");
        Intrinsics.checkNotNullParameter(news, "news");
        Intrinsics.checkNotNullParameter(baseURL, "baseURL");
        // Only the YouTube model gets special handling for iframe blocks; every other model, null
        // included, is handled as a generic embed.
        if (Intrinsics.areEqual(custom.getModel(), CustomModels.YOUTUBE.getValue())) {
            String youtube_id = custom.getYoutube_id();
            youtubeId = youtube_id == null ? "" : youtube_id;
            return new BodyYoutube(null, youtubeId, null, baseURL, 5, null);
        }
        return buildGenericEmbed(custom, news);
    }

    public static final UiModel buildGenericEmbed(Custom custom, NewsStory news) {
        Intrinsics.checkNotNullParameter(custom, "<this>");
        Intrinsics.checkNotNullParameter(news, "news");
        // The HTML always starts from EmbedHelper.getEmbedHtml. Twitter video markup is adjusted
        // first, so the cricket and iframe cases below can still replace it entirely.
        String embedHtml = EmbedHelper.getEmbedHtml(custom);
        if (StringUtils.contains(embedHtml, "twitter-video", false, 2, null)) {
            embedHtml = EmbedHelper.adjustTwitterVideo(embedHtml);
        }
        String model = custom.getModel();
        // Most of the special cases below apply only when the model is exactly "basic".
        boolean isBasic = Intrinsics.areEqual(model, "basic");
        String body = custom.getBody();
        boolean isTikTok = false;
        // Each body marker test is false when the body is null, so a block without a body keeps
        // the generic HTML.
        boolean hasTikTokEmbed = body != null && StringUtils.contains(body, "tiktok-embed", false, 2, null);
        String body2 = custom.getBody();
        boolean hasCricketWidget = body2 != null && StringUtils.contains(body2, "ellipse-data-cricket", false, 2, null);
        String body3 = custom.getBody();
        boolean hasIframe = body3 != null && StringUtils.contains(body3, "<iframe", false, 2, null);
        String src = custom.getSrc();
        // hasSrc is true only for a non-null, non-blank src; later branches may clear it when the
        // HTML comes from the body instead.
        boolean hasSrc = !(src == null || StringUtils.isBlank(src));
        if (isBasic && hasTikTokEmbed) {
            isTikTok = true;
        }
        // A basic TikTok block gets a fixed TikTok origin; every other block uses the scheme and
        // authority of the story's own link.
        String linkOrigin = isTikTok ? "https://www.tiktok.com" : getLinkOrigin(news);
        // The cricket case is checked first and excludes the keyword and iframe cases, so a basic
        // body holding the cricket marker always wins, even if it also contains an iframe.
        if (isBasic && hasCricketWidget) {
            // Cricket widgets are rendered from a generated page holding the widget scripts
            TrackingContext trackingContext = TrackingContext.INSTANCE;
            String body4 = custom.getBody();
            if (body4 == null) {
                body4 = "";
            }
            // The fixed head markup, with its charset, viewport and widget scripts, is combined
            // with the block body by TrackingContext.buildHtml; the result replaces the earlier
            // HTML.
            embedHtml = trackingContext.buildHtml("\n        <meta charset=\"UTF-8\">\n        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\">\n        <link rel=\"stylesheet\" type=\"text/css\" href=\"https://static.example/cs/ts2020/cdn/cricviz/style.css\">\n        <script type=\"module\" src=\"https://widgets.cricviz.com/lib/ellipse-data-cricket.js\"></script>\n        <script type=\"module\" src=\"https://static.example/cs/ts2020/cdn/cricviz/index.js\"></script>\n    ", body4).toString();
            // Clearing hasSrc makes the view render the generated HTML rather than load the src.
            hasSrc = false;
        } else {
            String src2 = custom.getSrc();
            // This case needs a blank src, while the iframe case below needs a non-blank one, so
            // at most one of the two changes embedHtml.
            if ((src2 == null || StringUtils.isBlank(src2)) && isBasic && news.getKeywords() != null) {
                CharSequence keywords = news.getKeywords();
                // Null and empty keywords are both skipped, so getEmbedHtmlWithKeywords always
                // receives non-empty text.
                if (keywords != null && keywords.length() > 0) {
                    String keywords2 = news.getKeywords();
                    embedHtml = EmbedHelper.getEmbedHtmlWithKeywords(custom, keywords2 == null ? "" : keywords2);
                }
            }
            // For example, model "basic", a body starting with "<iframe" and a non-blank src give
            // the raw body as HTML with hasSrc false, so the body's own iframe is shown.
            if (isBasic && hasIframe && hasSrc) {
                String body5 = custom.getBody();
                if (body5 == null) {
                    body5 = "";
                }
                embedHtml = body5;
                hasSrc = false;
            }
        }
        String customId = custom.getId();
        String body6 = custom.getBody();
        // The second WebData flag repeats the basic-and-TikTok test, so it matches the choice of
        // origin made above.
        return new BodyWebData(new WebData(customId, isBasic && hasTikTokEmbed, embedHtml, hasSrc, linkOrigin, null, true, body6));
    }

    public static final UiModel buildInfogramEmbed(Custom custom) {
        Intrinsics.checkNotNullParameter(custom, "<this>");
        // The viewer URL is the fixed embed prefix followed by the Infogram id.
        String url = "https://e.infogram.com/" + custom.getInfogram_id();
        String infogram_id = custom.getInfogram_id();
        if (infogram_id == null) {
            infogram_id = "";
        }
        return new BodyInfogramData(url, infogram_id);
    }

    public static final UiModel buildTwitterEmbed(Custom custom, NewsStory news) {
        Intrinsics.checkNotNullParameter(custom, "<this>");
        Intrinsics.checkNotNullParameter(news, "news");
        String body = custom.getBody();
        if (body == null) {
            body = "";
        }
        // A null body is passed as empty text, so prepareTweetHtml never receives null; Twitter
        // video markup is adjusted after preparation, the same way as in buildGenericEmbed.
        String tweetHtml = HtmlHelper.prepareTweetHtml(body);
        if (StringUtils.contains(tweetHtml, "twitter-video", false, 2, null)) {
            tweetHtml = EmbedHelper.adjustTwitterVideo(tweetHtml);
        }
        String customId = custom.getId();
        String src = custom.getSrc();
        // The tweet model gets the source flag, the story's link origin, the whole story and its
        // id, with a null id replaced by an empty string.
        boolean hasSrc = !(src == null || StringUtils.isBlank(src));
        String linkOrigin = getLinkOrigin(news);
        String newsId = news.getId();
        return new BodyTweet(customId, tweetHtml, hasSrc, linkOrigin, news, newsId == null ? "" : newsId);
    }

    public static final CommentTrackingMetaData toCommentTrackingMetaData(ArticleTrackingMetaData articleTrackingMetaData) {
        Intrinsics.checkNotNullParameter(articleTrackingMetaData, "<this>");
        // A field-by-field copy whose argument order must follow the CommentTrackingMetaData
        // constructor; the fixed 0 sits between the guidelines URL and the media-commenting flag,
        // so reordering fields here would shift values silently.
        return new CommentTrackingMetaData(articleTrackingMetaData.getByline(), articleTrackingMetaData.getLiveDate(), articleTrackingMetaData.getArticleId(), articleTrackingMetaData.getPaidStatus(), articleTrackingMetaData.getHeadline(), articleTrackingMetaData.getOriginalSource(), articleTrackingMetaData.getRoute(), articleTrackingMetaData.getContentType(), articleTrackingMetaData.getHasVideo(), articleTrackingMetaData.getHasEdTool(), articleTrackingMetaData.isCommentEnabled(), articleTrackingMetaData.isCommentShown(), articleTrackingMetaData.getLink(), articleTrackingMetaData.getAuthors(), articleTrackingMetaData.getCanonicalUrl(), articleTrackingMetaData.getFrom(), articleTrackingMetaData.getGiftingEnable(), articleTrackingMetaData.getGiftingConsumed(), articleTrackingMetaData.getCommentCount(), articleTrackingMetaData.getTermsConditionUrl(), articleTrackingMetaData.getCommentGuidelinesUrl(), 0, articleTrackingMetaData.isMediaCommenting());
    }

    public static final String getStandFirstDescription(NewsStory newsStory) {
        String description;
        // A null story, a null standfirst and an empty standfirst all collapse to "", and the
        // result always passes through StoryMapper.formatText. A whitespace-only standfirst is not
        // empty, so it is kept and formatted as is.
        if (newsStory != null) {
            String standFirst = newsStory.getStandFirst();
            if (standFirst != null) {
                if (standFirst.length() == 0) {
                    standFirst = null;
                }
                description = standFirst == null ? "" : standFirst;
            } else {
                description = "";
            }
        } else {
            description = "";
        }
        return StoryMapper.formatText(description);
    }

    public static final String getSubTitleOrTitle(NewsStory newsStory) {
        String text;
        String title = null;
        // A non-empty subtitle wins and is returned formatted. Otherwise the title is used, or ""
        // when there is no story or title; for example, subtitle "" and title "Budget" give
        // formatText("Budget").
        if (newsStory != null) {
            String subTitle = newsStory.getSubTitle();
            if (subTitle != null) {
                if (subTitle.length() == 0) {
                    subTitle = null;
                }
                if (subTitle != null) {
                    return StoryMapper.formatText(subTitle);
                }
            }
        }
        if (newsStory != null) {
            title = newsStory.getTitle();
        }
        if (title != null) {
            text = title;
        } else {
            text = "";
        }
        return StoryMapper.formatText(text);
    }

    public static final List filterExcludedCollections(List contents, FirebaseConfig firebaseConfig) {
        Set excludedIds;
        Intrinsics.checkNotNullParameter(contents, "contents");
        Intrinsics.checkNotNullParameter(firebaseConfig, "firebaseConfig");
        VerticalVideosConfig homeVerticalVideosConfig = firebaseConfig.getHomeVerticalVideosConfig();
        boolean shouldExclude = false;
        // A missing config or a null shouldExcluded value counts as false, so filtering happens
        // only when the flag is exactly TRUE.
        if (homeVerticalVideosConfig != null ? Intrinsics.areEqual(homeVerticalVideosConfig.getShouldExcluded(), Boolean.TRUE) : false) {
            shouldExclude = true;
        }
        // Turning the configured ids into a set makes each membership test a set lookup and
        // collapses duplicate ids.
        List<String> collectionId = homeVerticalVideosConfig != null ? homeVerticalVideosConfig.getCollectionId() : null;
        if (collectionId == null) {
            excludedIds = SetUtils.emptySet();
        } else {
            excludedIds = CollectionUtils.toSet((Iterable) collectionId);
        }
        // When filtering is off or there are no ids, the same list object is returned, not a copy;
        // otherwise a new list is built.
        if (shouldExclude && !excludedIds.isEmpty()) {
            ArrayList filtered = new ArrayList();
            for (Object item : contents) {
                // Each element is cast to Content, so a list holding any other type throws
                // ClassCastException here.
                Content content = (Content) item;
                String contentCollectionId = null;
                // The more specific types are tested first, and whichever test passes first
                // supplies the collection id; any other content type gets no id.
                if (content instanceof VideoStory) {
                    contentCollectionId = ((VideoStory) content).getCollectionId();
                } else if (content instanceof ImageGallery) {
                    contentCollectionId = ((ImageGallery) content).getCollectionId();
                } else if (content instanceof NewsStory) {
                    contentCollectionId = ((NewsStory) content).getCollectionId();
                }
                // Items with no collection id are always kept. For example, with ids {"c1"}, a
                // VideoStory in "c1" is dropped, while one in "c2" and a plain Content are kept.
                if (contentCollectionId == null || !excludedIds.contains(contentCollectionId)) {
                    filtered.add(item);
                }
            }
            return filtered;
        }
        return contents;
    }

    public static final String getFirstImageLink(NewsStory newsStory) {
        String link;
        if (newsStory == null) {
            return null;
        }
        // Galleries take their link from the gallery images; every other story uses its primary
        // image.
        if (newsStory instanceof ImageGallery) {
            link = null;
            List<Image> galleryImages = newsStory.getGalleryImages();
            if (galleryImages != null) {
                Iterator<Image> imageIterator = galleryImages.iterator();
                while (true) {
                    // Null images and images with a null link are skipped, and the first non-null
                    // link ends the scan.
                    if (imageIterator.hasNext()) {
                        Image image = imageIterator.next();
                        String imageLink;
                        if (image != null) {
                            imageLink = image.getLink();
                        } else {
                            imageLink = null;
                        }
                        if (imageLink != null) {
                            link = imageLink;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            // If that first link is blank the method returns null and does not go on to later
            // gallery images.
            if (link != null && !StringUtils.isBlank(link)) {
                return link;
            }
            return null;
        }
        Image primaryImage = newsStory.getPrimaryImage();
        if (primaryImage != null) {
            link = primaryImage.getLink();
        } else {
            link = null;
        }
        // A blank primary-image link is treated the same as a missing one and gives null.
        if (link != null && !StringUtils.isBlank(link)) {
            return link;
        }
        return null;
    }

    public static final String getLinkOrigin(NewsStory newsStory) {
        Intrinsics.checkNotNullParameter(newsStory, "<this>");
        String link = newsStory.getLink();
        Intrinsics.checkNotNullExpressionValue(link, "getLink(...)");
        // Only the scheme and authority of the story link are kept, so the path, query and
        // fragment are dropped. The link must be non-null or the check above throws.
        Uri parse = Uri.parse(link);
        return parse.getScheme() + "://" + parse.getAuthority();
    }

    public static final String encodePrimaryVideoArguments(NewsStory newsStory) {
        VideoModel videoModel;
        Intrinsics.checkNotNullParameter(newsStory, "<this>");
        Video primaryVideo = newsStory.getPrimaryVideo();
        // Only an aspect ratio of exactly "9:16" selects the vertical model; a missing primary
        // video also goes to the normal branch.
        if (Intrinsics.areEqual(primaryVideo != null ? primaryVideo.getAspectRatio() : null, "9:16")) {
            // In this branch the primary video is known to be non-null, but its origin id and
            // content type must also be non-null or this method throws.
            String originId = newsStory.getPrimaryVideo().getOriginId();
            Intrinsics.checkNotNullExpressionValue(originId, "getOriginId(...)");
            String videoTitle = newsStory.getPrimaryVideo().getVideoTitle();
            String titleText;
            if (videoTitle == null) {
                titleText = "";
            } else {
                titleText = videoTitle;
            }
            String capiId = newsStory.getPrimaryVideo().getCapiId();
            if (capiId == null) {
                capiId = "";
            }
            String videoDescription = newsStory.getPrimaryVideo().getVideoDescription();
            if (videoDescription == null) {
                videoDescription = "";
            }
            String shareLink = newsStory.getPrimaryVideo().getShareLink();
            if (shareLink == null) {
                shareLink = "";
            }
            String originalSource = newsStory.getPrimaryVideo().getOriginalSource();
            if (originalSource == null) {
                originalSource = "";
            }
            String creditedSource = newsStory.getPrimaryVideo().getCreditedSource();
            if (creditedSource == null) {
                creditedSource = "";
            }
            String contentType = newsStory.getPrimaryVideo().getContentType().toString();
            String videoTypes = newsStory.getPrimaryVideo().getVideoTypes();
            if (videoTypes == null) {
                videoTypes = "";
            }
            String ctaRelatedLinkTxt = newsStory.getPrimaryVideo().getCtaRelatedLinkTxt();
            if (ctaRelatedLinkTxt == null) {
                ctaRelatedLinkTxt = "";
            }
            String ctaRelatedLinkURL = newsStory.getPrimaryVideo().getCtaRelatedLinkURL();
            if (ctaRelatedLinkURL == null) {
                ctaRelatedLinkURL = "";
            }
            // The duration is written as its decimal text, such as "30" for 30.
            String duration = String.valueOf(newsStory.getPrimaryVideo().getDuration());
            String videoAccessType = newsStory.getPrimaryVideo().getVideoAccessType();
            String accessType;
            if (videoAccessType == null) {
                accessType = "";
            } else {
                accessType = videoAccessType;
            }
            String routeTitle = newsStory.getRouteTitle();
            String routeTitleText;
            if (routeTitle == null) {
                routeTitleText = "";
            } else {
                routeTitleText = routeTitle;
            }
            String aspectRatio = newsStory.getPrimaryVideo().getAspectRatio();
            if (aspectRatio == null) {
                aspectRatio = "";
            }
            // Every nullable text field has been replaced by "" before it is passed in; the
            // keyword slot gets a fixed "" and the slot after access type gets null.
            videoModel = new VerticalVideo(originId, titleText, capiId, videoDescription, shareLink, originalSource, creditedSource, contentType, videoTypes, "", duration, accessType, null, routeTitleText, aspectRatio);
        } else {
            // Each getter is guarded against a missing primary video, so a story without one still
            // yields a NormalVideo with empty id, title, capi id, share link and aspect ratio.
            Video primaryVideo2 = newsStory.getPrimaryVideo();
            String originId;
            if (primaryVideo2 != null) {
                originId = primaryVideo2.getOriginId();
            } else {
                originId = null;
            }
            if (originId == null) {
                originId = "";
            }
            Video primaryVideo3 = newsStory.getPrimaryVideo();
            String videoTitle;
            if (primaryVideo3 != null) {
                videoTitle = primaryVideo3.getVideoTitle();
            } else {
                videoTitle = null;
            }
            if (videoTitle == null) {
                videoTitle = "";
            }
            Video primaryVideo4 = newsStory.getPrimaryVideo();
            String capiId;
            if (primaryVideo4 != null) {
                capiId = primaryVideo4.getCapiId();
            } else {
                capiId = null;
            }
            if (capiId == null) {
                capiId = "";
            }
            Video primaryVideo5 = newsStory.getPrimaryVideo();
            String videoDescription;
            if (primaryVideo5 != null) {
                videoDescription = primaryVideo5.getVideoDescription();
            } else {
                videoDescription = null;
            }
            if (videoDescription == null) {
                videoDescription = "";
            }
            Video primaryVideo6 = newsStory.getPrimaryVideo();
            String shareLink;
            if (primaryVideo6 != null) {
                shareLink = primaryVideo6.getShareLink();
            } else {
                shareLink = null;
            }
            if (shareLink == null) {
                shareLink = "";
            }
            Video primaryVideo7 = newsStory.getPrimaryVideo();
            String originalSource;
            if (primaryVideo7 != null) {
                originalSource = primaryVideo7.getOriginalSource();
            } else {
                originalSource = null;
            }
            if (originalSource == null) {
                originalSource = "";
            }
            Video primaryVideo8 = newsStory.getPrimaryVideo();
            String creditedSource;
            if (primaryVideo8 != null) {
                creditedSource = primaryVideo8.getCreditedSource();
            } else {
                creditedSource = null;
            }
            if (creditedSource == null) {
                creditedSource = "";
            }
            AbstractContent primaryVideo9 = newsStory.getPrimaryVideo();
            String contentType = String.valueOf(primaryVideo9 != null ? primaryVideo9.getContentType() : null);
            Video primaryVideo10 = newsStory.getPrimaryVideo();
            String videoTypes;
            if (primaryVideo10 != null) {
                videoTypes = primaryVideo10.getVideoTypes();
            } else {
                videoTypes = null;
            }
            if (videoTypes == null) {
                videoTypes = "";
            }
            String keywords = newsStory.getKeywords();
            if (keywords == null) {
                keywords = "";
            }
            Video primaryVideo11 = newsStory.getPrimaryVideo();
            String ctaRelatedLinkTxt;
            if (primaryVideo11 != null) {
                ctaRelatedLinkTxt = primaryVideo11.getCtaRelatedLinkTxt();
            } else {
                ctaRelatedLinkTxt = null;
            }
            Video primaryVideo12 = newsStory.getPrimaryVideo();
            String ctaRelatedLinkURL;
            if (primaryVideo12 != null) {
                ctaRelatedLinkURL = primaryVideo12.getCtaRelatedLinkURL();
            } else {
                ctaRelatedLinkURL = null;
            }
            Video primaryVideo13 = newsStory.getPrimaryVideo();
            String duration = String.valueOf(primaryVideo13 != null ? Long.valueOf(primaryVideo13.getDuration()) : null);
            Video primaryVideo14 = newsStory.getPrimaryVideo();
            Long durationValue;
            if (primaryVideo14 != null) {
                durationValue = Long.valueOf(primaryVideo14.getDuration());
            } else {
                durationValue = null;
            }
            Video primaryVideo15 = newsStory.getPrimaryVideo();
            String videoAccessType;
            if (primaryVideo15 != null) {
                videoAccessType = primaryVideo15.getVideoAccessType();
            } else {
                videoAccessType = null;
            }
            String routeTitle = newsStory.getRouteTitle();
            Video primaryVideo16 = newsStory.getPrimaryVideo();
            String aspectRatio;
            if (primaryVideo16 != null) {
                aspectRatio = primaryVideo16.getAspectRatio();
            } else {
                aspectRatio = null;
            }
            // NormalVideo receives only the origin id, title, capi id, share link and aspect
            // ratio, with null aspect ratio replaced by "".
            videoModel = new NormalVideo(originId, videoTitle, capiId, shareLink, aspectRatio == null ? "" : aspectRatio);
        }
        // The player gets a single-element list starting at index 0. The object is serialised with
        // the shared Gson, then URI-encoded so the JSON can travel inside a route or query string.
        VideoArguments videoArguments = new VideoArguments(0, CollectionUtils.listOf(new VideoModel[]{videoModel}), true);
        return Uri.encode(JsonConverter.INSTANCE.getGson().toJson(videoArguments));
    }

    /**
     * Joins both parts with " > ". A missing parent gives an empty string; a blank child gives the parent alone.
     */
    public static final String joinBreadcrumb(String parent, String child) {
        String result;
        boolean isChildBlank;
        // Only the child is tested for blankness. A parent of "" with child "World" therefore
        // gives " > World", while a null child is treated like a blank one.
        if (child != null && !StringUtils.isBlank(child)) {
            isChildBlank = false;
        } else {
            isChildBlank = true;
        }
        if (parent != null && !isChildBlank) {
            result = parent + " > " + child;
        } else if (parent == null || !isChildBlank) {
            result = "";
        } else {
            result = parent;
        }
        return result;
    }

    public static final boolean isPremiumUnmatched(NewsStory newsStory, String matchId) {
        Intrinsics.checkNotNullParameter(newsStory, "<this>");
        Intrinsics.checkNotNullParameter(matchId, "matchId");
        // True only for PREMIUM stories whose match id is empty; a whitespace-only id counts as
        // non-empty and gives false.
        if (newsStory.getPaidStatus() == PaidStatus.PREMIUM && matchId.length() == 0) {
            return true;
        }
        return false;
    }

    public static final boolean hasLongformAppArticle(NewsStory newsStory) {
        Intrinsics.checkNotNullParameter(newsStory, "<this>");
        // A missing display model or article list gives false.
        DisplayModel displayModel = newsStory.getDisplayModel();
        Article article = null;
        if (displayModel != null) {
            List<Article> articles = displayModel.getArticle();
            if (articles != null) {
                Iterator<Article> articleIterator = articles.iterator();
                while (true) {
                    if (articleIterator.hasNext()) {
                        Article candidate = articleIterator.next();
                        // Only articles whose device is exactly "apps" are considered; others are
                        // skipped whatever their style.
                        if (!Intrinsics.areEqual(candidate.getDevice(), "apps")) {
                            continue;
                        }
                        String displayStyle = candidate.getDisplayStyle();
                        // The first apps article whose display style matches "longform" through
                        // StringUtils.matches with its flag set ends the search; a null style is
                        // skipped.
                        if (displayStyle != null && StringUtils.matches(displayStyle, "longform", true)) {
                            article = candidate;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
        }
        if (article == null) {
            return false;
        }
        return true;
    }

    public static final List collectImages(NewsStory newsStory) {
        Intrinsics.checkNotNullParameter(newsStory, "<this>");
        ArrayList images = new ArrayList();
        // The primary image is added first, and only when the story labels neither hide nor
        // override it.
        if (!StoryLabels.hidesPrimaryImage(newsStory) && !StoryLabels.overridesPrimaryImage(newsStory)) {
            Images imageGroup = newsStory.images;
            if ((imageGroup != null ? imageGroup.primary : null) != null) {
                Images imageGroup2 = newsStory.images;
                Image image = imageGroup2 != null ? imageGroup2.primary : null;
                Intrinsics.checkNotNull(image);
                images.add(image);
            }
        }
        // Images placed directly in the body come next, in body order.
        List<Content> body = newsStory.getBody();
        if (body != null) {
            Intrinsics.checkNotNull(body);
            ArrayList bodyImages = new ArrayList();
            for (Object content : body) {
                if (content instanceof Image) {
                    bodyImages.add(content);
                }
            }
            images.addAll(bodyImages);
        }
        // The body is scanned a second time for collection blocks, and their non-null collection
        // images go at the end. No duplicates are removed, so the same image can appear more than
        // once.
        List<Content> body2 = newsStory.getBody();
        if (body2 != null) {
            Intrinsics.checkNotNull(body2);
            ArrayList<CollectionType> collectionTypes = new ArrayList();
            for (Object content : body2) {
                if (content instanceof CollectionType) {
                    collectionTypes.add((CollectionType) content);
                }
            }
            for (CollectionType collectionType : collectionTypes) {
                Image collectionImage = collectionType.getCollectionImage();
                if (collectionImage != null) {
                    Intrinsics.checkNotNull(collectionImage);
                    images.add(collectionImage);
                }
            }
        }
        return images;
    }

    public static final ArticleTrackingMetaData toArticleTrackingMetaData(NewsStory newsStory, boolean giftingEnabled, boolean giftingConsumed, String route, String commentCount, String termsCondition, String commentGuidelines) {
        Intrinsics.checkNotNullParameter(newsStory, "<this>");
        Intrinsics.checkNotNullParameter(route, "route");
        Intrinsics.checkNotNullParameter(commentCount, "commentCount");
        Intrinsics.checkNotNullParameter(termsCondition, "termsCondition");
        Intrinsics.checkNotNullParameter(commentGuidelines, "commentGuidelines");
        String byline = newsStory.getByline();
        String dateLive = newsStory.getDateLive();
        String id = newsStory.getId();
        // The paid status and content type are stored by enum name, and both must be non-null or
        // name() throws.
        String paidStatus = newsStory.getPaidStatus().name();
        String title = newsStory.getTitle();
        String originalSource = newsStory.getOriginalSource();
        // Removes the "app-route/" text and lowercases the rest, so "app-route/Sport/Cricket"
        // becomes "sport/cricket". The default locale is used, so the lowercasing follows the
        // device language rules.
        String strippedRoute = StringUtils.replace(route, "app-route/", "", false, 4, null);
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        String normalizedRoute = strippedRoute.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(normalizedRoute, "toLowerCase(...)");
        String contentType = newsStory.getContentType().name();
        boolean commentsAllowed = newsStory.isCommentsAllowed();
        String link = newsStory.getLink();
        String canonicalUrl = newsStory.getCanonicalUrl();
        // A null canonical URL throws here, before the metadata object is built.
        Intrinsics.checkNotNullExpressionValue(canonicalUrl, "getCanonicalUrl(...)");
        // Argument order must follow the ArticleTrackingMetaData constructor; the video, ed-tool,
        // comment-shown and other flags are fixed to false here, and the "from" field is "".
        return new ArticleTrackingMetaData(byline, dateLive, id, paidStatus, title, originalSource, normalizedRoute, contentType, false, false, commentsAllowed, link, null, canonicalUrl, "", giftingEnabled, giftingConsumed, commentCount, false, termsCondition, commentGuidelines, false, false);
    }

    public static final ArticleTrackingBuilder toPageMetadata(NewsStory newsStory) {
        Intrinsics.checkNotNullParameter(newsStory, "<this>");
        ArticleTrackingBuilder articleTrackingBuilder = new ArticleTrackingBuilder();
        // The story fields are copied into a new builder one setter at a time, and the caller gets
        // the builder back to finish or extend.
        articleTrackingBuilder.setTitle(newsStory.getTitle());
        articleTrackingBuilder.setId(newsStory.getId());
        articleTrackingBuilder.setByline(newsStory.getByline());
        articleTrackingBuilder.setOriginalSource(newsStory.getOriginalSource());
        articleTrackingBuilder.setDateUpdated(newsStory.getDateUpdated());
        articleTrackingBuilder.setDateLive(newsStory.getDateLive());
        PaidStatus paidStatus = newsStory.getPaidStatus();
        // A null paid status throws here; a non-null value is turned into the tracking enum
        // through toPaidStatusType.
        Intrinsics.checkNotNullExpressionValue(paidStatus, "getPaidStatus(...)");
        articleTrackingBuilder.setPaidStatus(toPaidStatusType(paidStatus));
        articleTrackingBuilder.setCommentsAllowed(newsStory.isCommentsAllowed());
        articleTrackingBuilder.setContainsVideo(newsStory.containsVideo());
        articleTrackingBuilder.setCalviNexDisabled(newsStory.isCalviNexDisabled());
        return articleTrackingBuilder;
    }

    private static final PaidStatusType toPaidStatusType(PaidStatus paidStatus) {
        PaidStatusType paidStatusType;
        // Only PREMIUM and NON_PREMIUM are mapped; any other PaidStatus constant throws
        // NoWhenBranchMatchedException, so a new constant needs its own case here.
        switch (paidStatus) {
            case PREMIUM:
                paidStatusType = PaidStatusType.PREMIUM;
                break;
            case NON_PREMIUM:
                paidStatusType = PaidStatusType.NON_PREMIUM;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return paidStatusType;
    }

    /** The story as the analytics name its page: id, headline, section route and address. */
    public static final analyticsdata.PageData toPageData(NewsStory story) {
        // The story isn't null-checked, so a null story throws at getId; the section route is null
        // when the story has no primary section.
        return new analyticsdata.PageData(story.getId(), story.getHeadline(),
                story.getPrimarySection() != null ? story.getPrimarySection().getRoute() : null, story.getLink());
    }
}
