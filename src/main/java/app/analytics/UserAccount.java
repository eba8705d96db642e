/*
 * Describes the user's account state for an analytics event and converts it into a map. The
 * loginStatus entry holds the string returned by MapUtils.loginStatus rather than the raw Boolean.
 * A nested UserAccountSylavelAu block becomes a nested map under the shared underscore-prefixed
 * key and is also exposed through a getter. equals, hashCode and toString use the stored Boolean,
 * not its mapped string.
 */
package app.analytics;

import java.util.HashMap;
import java.util.Map;
import mapping.MapConvertible;
import u60.t_2;
import util.MapUtils;

public final class UserAccount implements MapConvertible {
    private Integer cookieConsentAccepted;
    private final Boolean loginStatus;
    private String loginType;
    private final UserAccountSylavelAu userAccountSylavelAu;

    /**
     * The constructor order (loginType, cookieConsentAccepted, loginStatus, nested block) fixes
     * the order used by equals, hashCode and toString.
     */
    public UserAccount(final String loginType, final Integer cookieConsentAccepted, final Boolean loginStatus, final UserAccountSylavelAu userAccountSylavelAu) {
        this.loginType = loginType;
        this.cookieConsentAccepted = cookieConsentAccepted;
        this.loginStatus = loginStatus;
        this.userAccountSylavelAu = userAccountSylavelAu;
    }

    @Override
    public Map toMap() {
        final Map map = new HashMap();
        final String loginType = this.loginType;
        if (loginType != null) {
            map.put("loginType", loginType);
        }
        final Integer cookieConsentAccepted = this.cookieConsentAccepted;
        if (cookieConsentAccepted != null) {
            // Stored as the Integer itself; a value of 0 is still written, since only null is
            // skipped.
            map.put("cookieConsentAccepted", cookieConsentAccepted);
        }
        final Boolean loginStatus = this.loginStatus;
        if (loginStatus != null) {
            // The Boolean is converted by MapUtils.loginStatus; if that returns null the key is
            // omitted, so a non-null loginStatus does not by itself guarantee the entry.
            final String loginStatus2 = MapUtils.loginStatus(loginStatus);
            if (loginStatus2 != null) {
                map.put("loginStatus", loginStatus2);
            }
        }
        final UserAccountSylavelAu userAccountSylavelAu = this.userAccountSylavelAu;
        if (userAccountSylavelAu != null) {
            final Map object = MapUtils.asMap(userAccountSylavelAu);
            if (object != null) {
                // This is the same underscore-prefixed key that AepData and SupportSiteSearch use
                // for their nested blocks.
                map.put("_newscorpau", object);
            }
        }
        return map;
    }

    /**
     * Returns the stored nested block, which is null if none was given.
     */
    public final UserAccountSylavelAu getUserAccountSylavelAu() {
        return this.userAccountSylavelAu;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserAccount)) {
            return false;
        }
        final UserAccount userAccount = (UserAccount)o;
        return t_2.c(this.loginType, userAccount.loginType) && t_2.c(this.cookieConsentAccepted, userAccount.cookieConsentAccepted) && t_2.c(this.loginStatus, userAccount.loginStatus) && t_2.c(this.userAccountSylavelAu, userAccount.userAccountSylavelAu);
    }

    public int hashCode() {
        final String loginType = this.loginType;
        int hashCode;
        if (loginType == null) {
            hashCode = 0;
        }
        else {
            hashCode = loginType.hashCode();
        }
        final Integer cookieConsentAccepted = this.cookieConsentAccepted;
        int hashCode2;
        if (cookieConsentAccepted == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = cookieConsentAccepted.hashCode();
        }
        final Boolean loginStatus = this.loginStatus;
        int hashCode3;
        if (loginStatus == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = loginStatus.hashCode();
        }
        final UserAccountSylavelAu userAccountSylavelAu = this.userAccountSylavelAu;
        int hashCode4;
        if (userAccountSylavelAu == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = userAccountSylavelAu.hashCode();
        }
        // With loginType null, cookieConsentAccepted 1, loginStatus TRUE (Boolean hash 1231) and
        // no nested block, the result is ((0 * 31 + 1) * 31 + 1231) * 31 + 0 = 39,122.
        return ((hashCode * 31 + hashCode2) * 31 + hashCode3) * 31 + hashCode4;
    }

    @Override
    public String toString() {
        final String loginType = this.loginType;
        final Integer cookieConsentAccepted = this.cookieConsentAccepted;
        final Boolean loginStatus = this.loginStatus;
        final UserAccountSylavelAu userAccountSylavelAu = this.userAccountSylavelAu;
        final StringBuilder sb = new StringBuilder();
        sb.append("UserAccount(loginType=");
        sb.append(loginType);
        sb.append(", cookieConsentAccepted=");
        sb.append(cookieConsentAccepted);
        sb.append(", loginStatus=");
        // Prints the raw Boolean, such as "true", not the string that toMap emits.
        sb.append(loginStatus);
        sb.append(", userAccountSylavelAu=");
        sb.append(userAccountSylavelAu);
        sb.append(")");
        return sb.toString();
    }
}
