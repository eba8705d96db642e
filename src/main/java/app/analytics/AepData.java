/*
 * Holds one top-level analytics event and turns it into a tree of maps. The event has an event
 * type, a timestamp and six nested parts: sylavelAu, web, device, user account, site knowledge and
 * media collection. toMap passes each nested part to MapUtils.asMap and stores the result as a map
 * value, so the output's values are strings, a Long or further maps. Of the fields, only
 * userAccount has a getter. equals, hashCode and toString all walk the fields in the constructor's
 * parameter order.
 */
package app.analytics;

import java.util.HashMap;
import java.util.Map;
import mapping.MapConvertible;
import u60.t_2;
import util.MapUtils;

public final class AepData implements MapConvertible {
    private String eventType;
    private DeviceInfo device;
    private MediaCollection mediaCollection;
    private final UserAccount userAccount;
    /**
     * Emitted under the underscore-prefixed nested key in toMap, not under its field name;
     * SupportSiteSearch and UserAccount use that same key for their own nested blocks.
     */
    private ActivityWeatherBinding sylavelAu;
    private SiteKnowledge siteKnowledge;
    /**
     * Boxed so it can be absent; a null timestamp adds no "timestamp" entry, while a present one
     * is stored as the Long itself, not as text.
     */
    private Long timestamp;
    private final Web web;

    /**
     * The parameter order (sylavelAu, timestamp, eventType, web, device, userAccount,
     * siteKnowledge, mediaCollection) differs from the field declaration order. equals, hashCode
     * and toString follow this parameter order, so a new field must be added to all three in the
     * same position.
     */
    public AepData(final ActivityWeatherBinding sylavelAu, final Long timestamp, final String eventType, final Web web, final DeviceInfo device, final UserAccount userAccount, final SiteKnowledge siteKnowledge, final MediaCollection mediaCollection) {
        this.sylavelAu = sylavelAu;
        this.timestamp = timestamp;
        this.eventType = eventType;
        this.web = web;
        this.device = device;
        this.userAccount = userAccount;
        this.siteKnowledge = siteKnowledge;
        this.mediaCollection = mediaCollection;
    }

    @Override
    public Map toMap() {
        // Each part below is added only if non-null, so an instance built with all nulls produces
        // an empty map; the order of puts carries no meaning because HashMap keeps no order.
        final Map map = new HashMap();
        final ActivityWeatherBinding sylavelAu = this.sylavelAu;
        if (sylavelAu != null) {
            final Map object = MapUtils.asMap(sylavelAu);
            // A null result from MapUtils.asMap drops the key just as a null field does, so a
            // non-null part does not by itself guarantee its entry.
            if (object != null) {
                map.put("_newscorpau", object);
            }
        }
        final Long timestamp = this.timestamp;
        if (timestamp != null) {
            map.put("timestamp", timestamp);
        }
        final Web web = this.web;
        if (web != null) {
            final Map object2 = MapUtils.asMap(web);
            if (object2 != null) {
                map.put("web", object2);
            }
        }
        final UserAccount userAccount = this.userAccount;
        if (userAccount != null) {
            final Map object3 = MapUtils.asMap(userAccount);
            if (object3 != null) {
                map.put("userAccount", object3);
            }
        }
        final DeviceInfo device = this.device;
        if (device != null) {
            final Map object4 = MapUtils.asMap(device);
            if (object4 != null) {
                map.put("device", object4);
            }
        }
        final String eventType = this.eventType;
        if (eventType != null) {
            map.put("eventType", eventType);
        }
        final SiteKnowledge siteKnowledge = this.siteKnowledge;
        if (siteKnowledge != null) {
            final Map object5 = MapUtils.asMap(siteKnowledge);
            if (object5 != null) {
                map.put("siteKnowledge", object5);
            }
        }
        final MediaCollection mediaCollection = this.mediaCollection;
        if (mediaCollection != null) {
            final Map object6 = MapUtils.asMap(mediaCollection);
            if (object6 != null) {
                map.put("mediaCollection", object6);
            }
        }
        return map;
    }

    /**
     * Returns the stored reference, which is null if none was passed to the constructor.
     */
    public final UserAccount getUserAccount() {
        return this.userAccount;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AepData)) {
            return false;
        }
        final AepData aepData = (AepData)o;
        // Compares all eight fields pairwise through t_2.c in constructor order and stops at the
        // first mismatch; hashCode covers the same eight fields in the same order.
        return t_2.c(this.sylavelAu, aepData.sylavelAu) && t_2.c(this.timestamp, aepData.timestamp) && t_2.c(this.eventType, aepData.eventType) && t_2.c(this.web, aepData.web) && t_2.c(this.device, aepData.device) && t_2.c(this.userAccount, aepData.userAccount) && t_2.c(this.siteKnowledge, aepData.siteKnowledge) && t_2.c(this.mediaCollection, aepData.mediaCollection);
    }

    public int hashCode() {
        final ActivityWeatherBinding sylavelAu = this.sylavelAu;
        // Reused as the term for the last field, mediaCollection, and left at 0 when that field is
        // null.
        int hashCode = 0;
        int hashCode2;
        if (sylavelAu == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = sylavelAu.hashCode();
        }
        final Long timestamp = this.timestamp;
        int hashCode3;
        if (timestamp == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = timestamp.hashCode();
        }
        final String eventType = this.eventType;
        int hashCode4;
        if (eventType == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = eventType.hashCode();
        }
        final Web web = this.web;
        int hashCode5;
        if (web == null) {
            hashCode5 = 0;
        }
        else {
            hashCode5 = web.hashCode();
        }
        final DeviceInfo device = this.device;
        int hashCode6;
        if (device == null) {
            hashCode6 = 0;
        }
        else {
            hashCode6 = device.hashCode();
        }
        final UserAccount userAccount = this.userAccount;
        int hashCode7;
        if (userAccount == null) {
            hashCode7 = 0;
        }
        else {
            hashCode7 = userAccount.hashCode();
        }
        final SiteKnowledge siteKnowledge = this.siteKnowledge;
        int hashCode8;
        if (siteKnowledge == null) {
            hashCode8 = 0;
        }
        else {
            hashCode8 = siteKnowledge.hashCode();
        }
        final MediaCollection mediaCollection = this.mediaCollection;
        if (mediaCollection != null) {
            hashCode = mediaCollection.hashCode();
        }
        // Folds the eight hashes with multiplier 31 in parameter order, and int overflow wraps
        // silently: with only eventType set to "a" (hash 97), the result is 97 * 31^5 =
        // 2,777,027,647, which wraps to -1,517,939,649.
        return ((((((hashCode2 * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31 + hashCode6) * 31 + hashCode7) * 31 + hashCode8) * 31 + hashCode;
    }

    @Override
    public String toString() {
        final ActivityWeatherBinding sylavelAu = this.sylavelAu;
        final Long timestamp = this.timestamp;
        final String eventType = this.eventType;
        final Web web = this.web;
        final DeviceInfo device = this.device;
        final UserAccount userAccount = this.userAccount;
        final SiteKnowledge siteKnowledge = this.siteKnowledge;
        final MediaCollection mediaCollection = this.mediaCollection;
        final StringBuilder sb = new StringBuilder();
        // The label is "AEPData" rather than the class name; fields follow constructor order, and
        // null parts print as "null".
        sb.append("AEPData(sylavelAu=");
        sb.append(sylavelAu);
        sb.append(", timestamp=");
        sb.append(timestamp);
        sb.append(", eventType=");
        sb.append(eventType);
        sb.append(", web=");
        sb.append(web);
        sb.append(", device=");
        sb.append(device);
        sb.append(", userAccount=");
        sb.append(userAccount);
        sb.append(", siteKnowledge=");
        sb.append(siteKnowledge);
        sb.append(", mediaCollection=");
        sb.append(mediaCollection);
        sb.append(")");
        return sb.toString();
    }
}
