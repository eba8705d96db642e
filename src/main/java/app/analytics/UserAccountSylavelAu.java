/*
 * Holds per-user identifiers and login flags and converts them into the map used as UserAccount's
 * nested block. toMap combines the two Boolean flags into a single "type" value through
 * MapUtils.accountType and always writes that key; the flags themselves never appear in the map.
 * The four identifier fields from newsKey onward are written only when they are non-null and fail
 * the o_2.h0 test. equals, hashCode and toString work on the raw fields, so two instances can
 * differ while producing equal maps.
 */
package app.analytics;

import java.util.HashMap;
import java.util.Map;
import m90.o_2;
import mapping.MapConvertible;
import u60.t_2;
import util.MapUtils;

public final class UserAccountSylavelAu implements MapConvertible {
    private final String adFixusACID;
    private final String adFixusPRID;
    private final String adobeMarketingCloudId;
    private final Boolean isLoggedIn;
    private final Boolean isSubscribed;
    private final String myNewsItem;
    private final String newsKey;
    private final String pcsId;

    /**
     * Parameter order (pcsId, isLoggedIn, isSubscribed, myNewsItem, newsKey, then the three
     * remaining ids) fixes the order used in equals, hashCode and toString.
     */
    public UserAccountSylavelAu(final String pcsId, final Boolean isLoggedIn, final Boolean isSubscribed, final String myNewsItem, final String newsKey, final String adobeMarketingCloudId, final String adFixusACID, final String adFixusPRID) {
        this.pcsId = pcsId;
        this.isLoggedIn = isLoggedIn;
        this.isSubscribed = isSubscribed;
        this.myNewsItem = myNewsItem;
        this.newsKey = newsKey;
        this.adobeMarketingCloudId = adobeMarketingCloudId;
        this.adFixusACID = adFixusACID;
        this.adFixusPRID = adFixusPRID;
    }

    @Override
    public Map toMap() {
        final Map map = new HashMap();
        final String pcsId = this.pcsId;
        if (pcsId != null) {
            // The key is lowercase "pcsid", unlike the field name; pcsId and myNewsItem need only
            // be non-null and get no o_2.h0 test, unlike the four identifiers below.
            map.put("pcsid", pcsId);
        }
        final Boolean isLoggedIn = this.isLoggedIn;
        // Default for isSubscribed: both flags treat null as false before MapUtils.accountType is
        // called.
        boolean booleanValue = false;
        boolean booleanValue2;
        if (isLoggedIn != null) {
            booleanValue2 = isLoggedIn;
        }
        else {
            booleanValue2 = false;
        }
        final Boolean isSubscribed = this.isSubscribed;
        if (isSubscribed != null) {
            booleanValue = isSubscribed;
        }
        // With isLoggedIn null and isSubscribed TRUE, this calls accountType(false, true); the
        // flags are never passed as null.
        final String accountType = MapUtils.accountType(booleanValue2, booleanValue);
        // Put without a null check, so "type" is always present and holds whatever accountType
        // returns, even null, which HashMap accepts.
        map.put("type", accountType);
        final String myNewsItem = this.myNewsItem;
        if (myNewsItem != null) {
            map.put("myNewsItem", myNewsItem);
        }
        // blank identifiers are left out of the map
        final String newsKey = this.newsKey;
        if (newsKey != null && !o_2.h0(newsKey)) {
            // The key "newskey" is lowercase, while the field is newsKey.
            map.put("newskey", this.newsKey);
        }
        final String adobeMarketingCloudId = this.adobeMarketingCloudId;
        if (adobeMarketingCloudId != null && !o_2.h0(adobeMarketingCloudId)) {
            map.put("adobeMarketingCloudId", this.adobeMarketingCloudId);
        }
        final String adFixusACID = this.adFixusACID;
        if (adFixusACID != null && !o_2.h0(adFixusACID)) {
            map.put("adFixusACID", this.adFixusACID);
        }
        final String adFixusPRID = this.adFixusPRID;
        if (adFixusPRID != null && !o_2.h0(adFixusPRID)) {
            map.put("adFixusPRID", this.adFixusPRID);
        }
        return map;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserAccountSylavelAu)) {
            return false;
        }
        final UserAccountSylavelAu userAccountSylavelAu = (UserAccountSylavelAu)o;
        // Compares raw fields, so a null newsKey and a value that passes o_2.h0 make instances
        // unequal even though toMap omits both; likewise isLoggedIn null versus FALSE.
        return t_2.c(this.pcsId, userAccountSylavelAu.pcsId) && t_2.c(this.isLoggedIn, userAccountSylavelAu.isLoggedIn) && t_2.c(this.isSubscribed, userAccountSylavelAu.isSubscribed) && t_2.c(this.myNewsItem, userAccountSylavelAu.myNewsItem) && t_2.c(this.newsKey, userAccountSylavelAu.newsKey) && t_2.c(this.adobeMarketingCloudId, userAccountSylavelAu.adobeMarketingCloudId) && t_2.c(this.adFixusACID, userAccountSylavelAu.adFixusACID) && t_2.c(this.adFixusPRID, userAccountSylavelAu.adFixusPRID);
    }

    public int hashCode() {
        final String pcsId = this.pcsId;
        int hashCode = 0;
        int hashCode2;
        if (pcsId == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = pcsId.hashCode();
        }
        final Boolean isLoggedIn = this.isLoggedIn;
        int hashCode3;
        if (isLoggedIn == null) {
            hashCode3 = 0;
        }
        else {
            // Boolean hashes are 1231 for true and 1237 for false, so a null flag (0) hashes
            // differently from false even though toMap treats them alike.
            hashCode3 = isLoggedIn.hashCode();
        }
        final Boolean isSubscribed = this.isSubscribed;
        int hashCode4;
        if (isSubscribed == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = isSubscribed.hashCode();
        }
        final String myNewsItem = this.myNewsItem;
        int hashCode5;
        if (myNewsItem == null) {
            hashCode5 = 0;
        }
        else {
            hashCode5 = myNewsItem.hashCode();
        }
        final String newsKey = this.newsKey;
        int hashCode6;
        if (newsKey == null) {
            hashCode6 = 0;
        }
        else {
            hashCode6 = newsKey.hashCode();
        }
        final String adobeMarketingCloudId = this.adobeMarketingCloudId;
        int hashCode7;
        if (adobeMarketingCloudId == null) {
            hashCode7 = 0;
        }
        else {
            hashCode7 = adobeMarketingCloudId.hashCode();
        }
        final String adFixusACID = this.adFixusACID;
        int hashCode8;
        if (adFixusACID == null) {
            hashCode8 = 0;
        }
        else {
            hashCode8 = adFixusACID.hashCode();
        }
        final String adFixusPRID = this.adFixusPRID;
        if (adFixusPRID != null) {
            hashCode = adFixusPRID.hashCode();
        }
        // An eight-term fold with multiplier 31 in constructor order; int overflow wraps silently.
        return ((((((hashCode2 * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31 + hashCode6) * 31 + hashCode7) * 31 + hashCode8) * 31 + hashCode;
    }

    @Override
    public String toString() {
        final String pcsId = this.pcsId;
        final Boolean isLoggedIn = this.isLoggedIn;
        final Boolean isSubscribed = this.isSubscribed;
        final String myNewsItem = this.myNewsItem;
        final String newsKey = this.newsKey;
        final String adobeMarketingCloudId = this.adobeMarketingCloudId;
        final String adFixusACID = this.adFixusACID;
        final String adFixusPRID = this.adFixusPRID;
        final StringBuilder sb = new StringBuilder();
        // Prints every identifier in full, including the ones toMap would leave out.
        sb.append("UserAccountSylavelAu(pcsId=");
        sb.append(pcsId);
        sb.append(", isLoggedIn=");
        sb.append(isLoggedIn);
        sb.append(", isSubscribed=");
        sb.append(isSubscribed);
        sb.append(", myNewsItem=");
        sb.append(myNewsItem);
        sb.append(", newsKey=");
        sb.append(newsKey);
        sb.append(", adobeMarketingCloudId=");
        sb.append(adobeMarketingCloudId);
        sb.append(", adFixusACID=");
        sb.append(adFixusACID);
        sb.append(", adFixusPRID=");
        sb.append(adFixusPRID);
        sb.append(")");
        return sb.toString();
    }
}
