/*
 * Turns a NewsStory into a flat, ordered list of article UI models. The description comes first,
 * then each body element is mapped by its runtime type (HTML text, image, video, custom widget or
 * animation), and last an MREC advertisement may be inserted. HTML text elements are split further
 * by their markup into block quotes, buttons, key lines or plain text. The class keeps no state:
 * every method is static and builds a new list or object on each call. Separate helpers build key
 * summary strings and section metadata from the same story.
 */
package app.article;

import app.ads.ArticleMrecAd;

import app.story.mapper.StoryMappingKt;

import app.article.model.SectionData;

import app.article.model.BlockQuoteTextModel;
import app.article.model.BodyAdvertisement;
import app.article.model.BodyAnimation;
import app.article.model.BodyButton;
import app.article.model.BodyImage;
import app.article.model.BodyKeyLine;
import app.article.model.BodyText;
import app.article.model.BodyVideo;
import app.article.model.UiModel;

import app.html.HtmlUtils;

import com.sylavel.api.content.json.Animation;
import com.sylavel.api.content.model.Content;
import com.sylavel.api.content.model.Custom;
import com.sylavel.api.content.model.HTMLText;
import com.sylavel.api.content.model.Image;
import com.sylavel.api.content.model.NewsStory;
import com.sylavel.api.content.model.Video;
import com.sylavel.videos.ui.models.CommentsMetaData;

import bc0.f_2;

import g60.s_2;

import gb0.a_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import m90.o_2;

import androidx.compose.ui.text.AnnotatedString;
import kotlin.collections.CollectionsKt;

import z60.j_2;

public abstract class ArticleItemMapper {

	/**
	 * adEnabled only decides whether the MREC ad is inserted; sourceType is used only when
	 * building custom widgets.
	 */
	public static List<UiModel> buildArticleItems(NewsStory newsStory, boolean adEnabled, String sourceType) {
		return collectArticleItems(newsStory, adEnabled, sourceType);
	}

	public static List<AnnotatedString> toKeySummaryItems(
			NewsStory newsStory) {
		List<AnnotatedString> keySummaryTextItems = new ArrayList<>();
		// A null key summary yields an empty list rather than null, and each key point becomes an
		// AnnotatedString with empty style lists.
		if (newsStory.getKeySummary() != null) {
			for (String keyPoint : newsStory.getKeySummary()) {
				keySummaryTextItems.add(new AnnotatedString(keyPoint, CollectionsKt.emptyList(), CollectionsKt.emptyList()));
			}
		}
		return keySummaryTextItems;
	}

	public static SectionData toArticleMetadata(
			NewsStory newsStory) {
		// Arguments follow SectionData's constructor order: update date, subtitle-or-title,
		// standfirst description, then the live flag.
		return new SectionData(
				newsStory.getDateUpdated(),
				StoryMappingKt.getSubTitleOrTitle(newsStory),
				StoryMappingKt.getStandFirstDescription(newsStory),
				newsStory.isLiveArticle()
		);
	}

	private static void addMrecAd(
			List<UiModel> newModelList,
			String sectionRoute,
			String storyId) {
		// Position 4, clamped to the list's bounds
		int position = j_2.m(4, 0, newModelList.size());
		// List.add throws for an index above size, so the position must stay within 0..size. A
		// null section route becomes an empty string, and every call uses the same ArticleMrecAds1
		// slot.
		final ArticleMrecAd adInfo = ArticleMrecAd.ArticleMrecAds1;
		newModelList.add(position, new BodyAdvertisement(adInfo, storyId, sectionRoute == null ? "" : sectionRoute));

	}

	private static BodyAnimation toAnimationItem(Animation animation) {
		// A null link or description becomes an empty string, width and height pass through, and
		// the trailing 1 and null are the same for every animation.
		return new BodyAnimation(
				null,
				animation.getAnimationLink() == null ? "" : animation.getAnimationLink(),
				animation.getDescription() == null ? "" : animation.getDescription(),
				animation.getWidth(), animation.getHeight(),
				1, null
		);
	}

	private static List<UiModel> collectArticleItems(NewsStory newsStory, boolean adEnabled, String sourceType) {
		List<UiModel> articleItems = new ArrayList<>();
		if (newsStory.getDescription() != null) {
			String description = newsStory.getDescription();
			// The description is dropped when o_2.h0 returns true for it or f_2.a.a accepts it;
			// only otherwise does it become the leading BodyText.
			if (o_2.h0(description)) {
				description = null;
			}
			if (description != null && !f_2.a.a(description)) {
				articleItems.add(new BodyText(description));
			}
		}

		List<? extends Content> body = newsStory.getBody();
		if (body != null) {
			// Body order is kept, and elements of any Content type not tested below are skipped
			// without producing an item.
			for (Content content : body) {
				if (content instanceof HTMLText) {
					articleItems.add(toTextItem((HTMLText) content));
				} else if (content instanceof Image) {
					Image image = (Image) content;
					String link = image.getLink();
					String caption = image.getCaption();
					int width = image.getWidth();
					int height = image.getHeight();
					String source = image.getOriginalSource();
					// Locale.ROOT keeps the lower-cased source label the same on every device
					// locale; for example, Turkish dotted-I rules do not apply.
					source = source != null ? source.toLowerCase(Locale.ROOT) : null;
					articleItems.add(new BodyImage(link, caption, width, height, source));
				} else if (content instanceof Video) {
					articleItems.add(
							toVideoItem((Video) content, newsStory));
				} else if (content instanceof Custom) {
					UiModel customModel =
							StoryMappingKt.buildCustomWidget(
									(Custom) content,
									newsStory,
									sourceType
							);
					// buildCustomWidget can return null, in which case the custom element adds
					// nothing.
					if (customModel != null) {
						articleItems.add(customModel);
					}
				} else if (content instanceof Animation) {
					articleItems.add(
							toAnimationItem((Animation) content)
					);
				}
			}
		}

		// The ad is inserted only after all items exist, so its index counts both the description
		// and the body entries.
		if (adEnabled) {
			addMrecAd(articleItems, newsStory.getPrimarySection() != null ? newsStory.getPrimarySection().getRoute() : null, newsStory.getId());
		}
		return articleItems;
	}

	private static BodyVideo toVideoItem(Video apiVideo, NewsStory newsStory) {

		// First non-blank of the custom, updated and live dates
		List<String> candidateStrings = s_2.p(
				newsStory.getDateCustom(),
				newsStory.getDateUpdated(),
				newsStory.getDateLive()
		);
		String dateLive = null;
		// Candidates are tried in list order and the loop stops at the first accepted one. For
		// example, a null custom date followed by an accepted updated date gives the updated date.
		// If none is accepted, dateLive stays null.
		for (String str : candidateStrings) {
			if (str != null) {
				String clean = str;
				if (clean != null && !o_2.h0(clean)) {
					dateLive = clean;
					break;
				}
			}
		}
		// A null caption, thumbnail or origin id becomes an empty string; the other video fields
		// pass through as returned.
		String captionStr = apiVideo.getCaption() == null ? "" : apiVideo.getCaption();
		long videoDuration = apiVideo.getDuration();
		String thumbnail = apiVideo.getThumbnailLink() == null ? "" : apiVideo.getThumbnailLink();
		String videoId = apiVideo.getOriginId() == null ? "" : apiVideo.getOriginId();
		// The story's paid status and content type must be non-null, because name() is called on
		// them directly. A null primary section gives a null route. The comments-allowed flag
		// comes from the video, while comments-shown comes from the story.
		CommentsMetaData commentsMetaData = new CommentsMetaData(
				newsStory.getByline(),
				dateLive,
				newsStory.getId(),
				newsStory.getPaidStatus().name(),
				newsStory.getHeadline(),
				newsStory.getOriginalSource(),
				newsStory.getPrimarySection() != null ? newsStory.getPrimarySection().getRoute() : null,
				newsStory.getContentType().name(),
				apiVideo.isCommentsAllowed(),
				newsStory.isCommentsShown(),
				newsStory.getCanonicalUrl(), newsStory.getCommentsCount());

		// Several arguments repeat the same value: the origin id, original source and video types
		// each appear twice. The trailing 512 and null are fixed constructor arguments.
		return new BodyVideo(
				captionStr,
				videoDuration,
				thumbnail,
				videoId,
				apiVideo.getOriginalSource(),
				apiVideo.getAspectRatio(),
				apiVideo.getVideoAccessType(),
				apiVideo.getContentType() != null ? apiVideo.getContentType().name() : null,
				apiVideo.getVideoDescription(),
				null,
				apiVideo.getOriginId() == null ? "" : apiVideo.getOriginId(),
				apiVideo.getVideoTitle(),
				apiVideo.getOrigin(),
				apiVideo.getOriginalSource(),
				apiVideo.getCreditedSource(),
				apiVideo.getShareLink(),
				apiVideo.getCtaRelatedLinkTxt(),
				apiVideo.getCtaRelatedLinkURL(),
				apiVideo.getVideoTypes(),
				apiVideo.getVideoTypes(),
				newsStory.getKeywords(),
				commentsMetaData,
				512, null
		);
	}

	/**
	 * Checks run in priority order: a non-empty extracted block quote wins, then a button, then a
	 * key line or the exact "<hr>", and otherwise plain text.
	 */
	private static UiModel toTextItem(HTMLText htmlText) {
		CharSequence plainText = null;
		if (htmlText.getHtml() != null) {
			String str = HtmlUtils.extractBlockQuote(htmlText.getHtml());
			plainText = str != null ? o_2.e1(str).toString() : null;
		}

		UiModel output;
		// An empty extracted block quote falls through to the button and key line checks, exactly
		// like a null one.
		if (plainText != null && plainText.length() > 0) {
			output = new BlockQuoteTextModel(o_2.e1(plainText).toString());
		} else if (htmlText.getHtml() != null && HtmlUtils.isButton(htmlText.getHtml())) {
			// Link text comes from a_2.a on the HTML. The URL passes through o_2.R0 with the
			// href=" marker and then o_2.Z0 with a quote mark.
			String linkText = a_2.a(htmlText.getHtml()).text();
			String afterHref = htmlText.getHtml() != null
					? o_2.R0(htmlText.getHtml(), "href=\"", null, 2, null)
					: null;
			String linkUrl = afterHref != null ? o_2.Z0(afterHref, "\"", null, 2, null) : null;
			output = new BodyButton(linkText, linkUrl);
		} else if (
				(htmlText.getHtml() != null && HtmlUtils.isKeyLine(htmlText.getHtml()))
						|| "<hr>".equals(htmlText.getHtml())
		) {
			output = new BodyKeyLine(htmlText.getHtml());
		} else {
			// When getHtml returns null, every earlier check fails and BodyText receives null.
			output = new BodyText(htmlText.getHtml());
		}

		return output;
	}
}
