/*
 * Builds every text style an article layout needs from the fonts, colour and normal, large and
 * small sizes passed to one constructor, and exposes the styles through getters. Several styles
 * are shared instances rather than copies. The nav group's first and second rows are the headline
 * and body styles, and the side list's first row is the summary style, so a change to one shows in
 * both places. The composite items (nav group, side list, related items) are built with zero sizes
 * and null fonts, and get their visible styling from the child styles set on them afterwards.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class ArticleComponentSet implements Serializable {

	private TextStyle leadItem;
	private ArticleItemNav groupItem;
	private TextStyle headlineItem;
	private TextStyle bodyItem;
	private TextStyle summaryItem;
	private ArticleItemPair sideList;
	private TextStyle secondaryItem;
	private TextStyle footerItem;
	private ArticleSubItem relatedItems;
	private TextStyle galleryItem;
	private TextStyle extraItem;

	public ArticleComponentSet(Context context, String headlineDefaultFont, String bodyDefaultFont,
			String secondaryDefaultFont, String summaryDefaultFont, String leadDefaultFont,
			String captionDefaultFont, String relatedDefaultFont, int defaultTextColor,
			int headlineTextSize, int bodyTextSize, int secondaryTextSize, int summaryTextSize,
			int leadTextSize, int captionTextSize, int relatedTextSize, int headlineLargeTextSize,
			int bodyLargeTextSize, int secondaryLargeTextSize, int summaryLargeTextSize, int leadLargeTextSize,
			int captionLargeTextSize, int relatedLargeTextSize, int bodySmallTextSize, int relatedSmallTextSize,
			Drawable leadBackground, float lineSpacing, int navTextSize, String navFont, int navLargeTextSize,
			int galleryTextSize, String galleryFont, int galleryLargeTextSize, int extraTextSize, String extraFont,
			int extraLargeTextSize, int sideTextSize, String sideFont, int sideLargeTextSize,
			int relatedTeaserTextSize, String relatedTeaserFont, int relatedCaptionTextSize,
			String relatedCaptionFont, int extraSpacing) {

		// The lead style passes 0 as its small size and is one of only two styles given a
		// background drawable.
		this.leadItem = new TextStyle(context, defaultTextColor, leadDefaultFont, leadTextSize, leadLargeTextSize, 0, leadBackground, null);
		// Created blank. Its three rows are attached below, once the headline and body styles
		// exist.
		groupItem = new ArticleItemNav(context, 0, null, 0, 0, 0, null, null);
		headlineItem = new TextStyle(context, defaultTextColor, headlineDefaultFont, headlineTextSize, headlineLargeTextSize, 0, null, null);
		bodyItem = new TextStyle(context, defaultTextColor, bodyDefaultFont, bodyTextSize, bodyLargeTextSize, bodySmallTextSize, null, null);
		TextStyle summary = new TextStyle(context, defaultTextColor, summaryDefaultFont, summaryTextSize, summaryLargeTextSize, 0, null, null);

		// The third row gets its own nav font and sizes. Rows two and one are the body and
		// headline objects themselves, so the nav group always renders with whatever those two
		// styles hold.
		groupItem.setThirdRow(new TextStyle(context, defaultTextColor, navFont, navTextSize, navLargeTextSize, 0, null, null));
		groupItem.setSecondRow(bodyItem);
		groupItem.setFirstRow(headlineItem);

		summaryItem = summary;
		// Secondary and gallery use the longer constructor, which also takes extraSpacing and the
		// shared lineSpacing.
		secondaryItem = new TextStyle(context, defaultTextColor, secondaryDefaultFont, secondaryTextSize, secondaryLargeTextSize, extraSpacing, 0, null, null, lineSpacing);
		// The footer repeats the lead font, sizes and background but is a separate object, so
		// restyling one leaves the other alone.
		footerItem = new TextStyle(context, defaultTextColor, leadDefaultFont, leadTextSize, leadLargeTextSize, 0, leadBackground, null);
		galleryItem = new TextStyle(context, defaultTextColor, galleryFont, galleryTextSize, galleryLargeTextSize, extraSpacing, 0, null, null, lineSpacing);
		extraItem = new TextStyle(context, extraFont, defaultTextColor, extraTextSize, extraLargeTextSize, 0, null, null, lineSpacing);

		sideList = new ArticleItemPair(context, 0, null, 0, 0, 0, null, null);
		// The first row is the summary instance itself. The second row gets the side font and
		// sizes.
		sideList.setFirstRow(summaryItem);
		sideList.setSecondRow(new TextStyle(context, defaultTextColor, sideFont, sideTextSize, sideLargeTextSize, 0, null, null));
		relatedItems = new ArticleSubItem(context, 0, null, 0, 0, 0, null, null);
		// Caption and teaser pass 0 as the large size, unlike the other styles.
		TextStyle caption = new TextStyle(context, defaultTextColor, relatedCaptionFont, relatedCaptionTextSize, 0, 0, null, null);
		TextStyle teaser = new TextStyle(context, defaultTextColor, relatedTeaserFont, relatedTeaserTextSize, 0, 0, null, null);
		relatedItems.setTeaser(teaser);
		relatedItems.setCaption(caption);
	}

	public TextStyle getSecondaryItem() {
		return secondaryItem;
	}
	
	public TextStyle getLeadItem() {
		return leadItem;
	}

	public ArticleSubItem getRelatedItems() { return relatedItems; }

	/**
	 * Returns the nav group typed as TextStyle, so callers need the ArticleItemNav type to reach
	 * its rows.
	 */
	public TextStyle getGroupItem() {
		return groupItem;
	}
	
	public TextStyle getFooterItem() {
		return footerItem;
	}
	
	public TextStyle getSummaryItem() {
		return summaryItem;
	}
	public TextStyle getGalleryItem() {
		return galleryItem;
	}

	public TextStyle getBodyItem() {
		return bodyItem;
	}

	public TextStyle getHeadlineItem() {
		return headlineItem;
	}

	public ArticleItemPair getSideList() {
		return sideList;
	}

	/**
	 * A TextStyle that also holds a teaser style and a caption style, each set after construction.
	 */
	public static class ArticleSubItem extends TextStyle {
		private TextStyle teaser;
		private TextStyle caption;
		public ArticleSubItem(Context context, int defaultTextColor, String defaultFont, int normalTextSize, int largeTextSize, int smallTextSize, Drawable background, Drawable previewDivider) {
			super(context, defaultTextColor, defaultFont, normalTextSize, largeTextSize, smallTextSize, background, previewDivider);
		}
		public void setCaption(TextStyle caption){
			this.caption = caption;
		}
		public void setTeaser(TextStyle teaser){
			this.teaser = teaser;
		}
	}
}
