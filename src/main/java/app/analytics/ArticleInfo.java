/*
 * Describes one article as eight optional strings and converts them into a map, lowercasing every
 * value except id. toMap writes only the non-null fields, each under a fixed key whose spelling
 * does not always match the field name. equals, hashCode and toString work on the raw values as
 * stored, not on the lowercased ones, in constructor order.
 */
package app.analytics;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import mapping.MapConvertible;
import u60.t_2;

public final class ArticleInfo implements MapConvertible {
    private String byLine;
    private String contentTypeRule;
    private String giftViewed;
    private String id;
    private String name;
    private String publishedDate;
    private String savedItems;
    private String source;

    /**
     * Parameters come in a different order from the field declarations; equals, hashCode and
     * toString follow this parameter order, so a new field belongs in the same slot in all three.
     */
    public ArticleInfo(final String byLine, final String publishedDate, final String id, final String contentTypeRule, final String name, final String source, final String savedItems, final String giftViewed) {
        this.byLine = byLine;
        this.publishedDate = publishedDate;
        this.id = id;
        this.contentTypeRule = contentTypeRule;
        this.name = name;
        this.source = source;
        this.savedItems = savedItems;
        this.giftViewed = giftViewed;
    }

    @Override
    public Map toMap() {
        // Every entry is optional: a null field adds no key, so an article with only an id yields
        // a one-entry map.
        final Map map = new HashMap();
        final String byLine = this.byLine;
        if (byLine != null) {
            final String lowercase = byLine.toLowerCase(Locale.ROOT);
            t_2.g(lowercase, "toLowerCase(...)");
            // The key is "byline", all lowercase, though the field is byLine; renaming the field
            // does not change the key.
            map.put("byline", lowercase);
        }
        final String publishedDate = this.publishedDate;
        if (publishedDate != null) {
            final String lowercase2 = publishedDate.toLowerCase(Locale.ROOT);
            t_2.g(lowercase2, "toLowerCase(...)");
            // publishedDate is lowercased like the text fields, so any letters in the date string
            // come out lowercase too.
            map.put("publishedDate", lowercase2);
        }
        final String id = this.id;
        if (id != null) {
            // id is the one value stored exactly as given, with no case change, so ids that differ
            // only in case stay distinct in the map.
            map.put("id", id);
        }
        final String contentTypeRule = this.contentTypeRule;
        if (contentTypeRule != null) {
            final String lowercase3 = contentTypeRule.toLowerCase(Locale.ROOT);
            t_2.g(lowercase3, "toLowerCase(...)");
            map.put("contentTypeRule", lowercase3);
        }
        final String name = this.name;
        if (name != null) {
            final String lowercase4 = name.toLowerCase(Locale.ROOT);
            t_2.g(lowercase4, "toLowerCase(...)");
            map.put("name", lowercase4);
        }
        final String source = this.source;
        if (source != null) {
            final String lowercase5 = source.toLowerCase(Locale.ROOT);
            t_2.g(lowercase5, "toLowerCase(...)");
            map.put("source", lowercase5);
        }
        final String savedItems = this.savedItems;
        if (savedItems != null) {
            final String lowercase6 = savedItems.toLowerCase(Locale.ROOT);
            t_2.g(lowercase6, "toLowerCase(...)");
            map.put("savedItems", lowercase6);
        }
        final String giftViewed = this.giftViewed;
        if (giftViewed != null) {
            final String lowercase7 = giftViewed.toLowerCase(Locale.ROOT);
            t_2.g(lowercase7, "toLowerCase(...)");
            // The key "giftviewed" is all lowercase, unlike the camelCase field name.
            map.put("giftviewed", lowercase7);
        }
        return map;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ArticleInfo)) {
            return false;
        }
        final ArticleInfo articleInfo = (ArticleInfo)o;
        // Compares raw field values, so two articles whose names differ only in case are unequal
        // even though toMap gives them identical maps.
        return t_2.c(this.byLine, articleInfo.byLine) && t_2.c(this.publishedDate, articleInfo.publishedDate) && t_2.c(this.id, articleInfo.id) && t_2.c(this.contentTypeRule, articleInfo.contentTypeRule) && t_2.c(this.name, articleInfo.name) && t_2.c(this.source, articleInfo.source) && t_2.c(this.savedItems, articleInfo.savedItems) && t_2.c(this.giftViewed, articleInfo.giftViewed);
    }

    public int hashCode() {
        final String byLine = this.byLine;
        // Holds giftViewed's hash, the last term of the fold, and stays 0 when that field is null.
        int hashCode = 0;
        int hashCode2;
        if (byLine == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = byLine.hashCode();
        }
        final String publishedDate = this.publishedDate;
        int hashCode3;
        if (publishedDate == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = publishedDate.hashCode();
        }
        final String id = this.id;
        int hashCode4;
        if (id == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = id.hashCode();
        }
        final String contentTypeRule = this.contentTypeRule;
        int hashCode5;
        if (contentTypeRule == null) {
            hashCode5 = 0;
        }
        else {
            hashCode5 = contentTypeRule.hashCode();
        }
        final String name = this.name;
        int hashCode6;
        if (name == null) {
            hashCode6 = 0;
        }
        else {
            hashCode6 = name.hashCode();
        }
        final String source = this.source;
        int hashCode7;
        if (source == null) {
            hashCode7 = 0;
        }
        else {
            hashCode7 = source.hashCode();
        }
        final String savedItems = this.savedItems;
        int hashCode8;
        if (savedItems == null) {
            hashCode8 = 0;
        }
        else {
            hashCode8 = savedItems.hashCode();
        }
        final String giftViewed = this.giftViewed;
        if (giftViewed != null) {
            hashCode = giftViewed.hashCode();
        }
        // Folds the eight hashes with multiplier 31 in constructor order: with only id set to "a"
        // (hash 97), the result is 97 * 31^5, which overflows and wraps to -1,517,939,649.
        return ((((((hashCode2 * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31 + hashCode6) * 31 + hashCode7) * 31 + hashCode8) * 31 + hashCode;
    }

    @Override
    public String toString() {
        final String byLine = this.byLine;
        final String publishedDate = this.publishedDate;
        final String id = this.id;
        final String contentTypeRule = this.contentTypeRule;
        final String name = this.name;
        final String source = this.source;
        final String savedItems = this.savedItems;
        final String giftViewed = this.giftViewed;
        final StringBuilder sb = new StringBuilder();
        // Prints the raw stored values, not the lowercased ones that toMap emits.
        sb.append("ArticleInfo(byLine=");
        sb.append(byLine);
        sb.append(", publishedDate=");
        sb.append(publishedDate);
        sb.append(", id=");
        sb.append(id);
        sb.append(", contentTypeRule=");
        sb.append(contentTypeRule);
        sb.append(", name=");
        sb.append(name);
        sb.append(", source=");
        sb.append(source);
        sb.append(", savedItems=");
        sb.append(savedItems);
        sb.append(", giftViewed=");
        sb.append(giftViewed);
        sb.append(")");
        return sb.toString();
    }
}
