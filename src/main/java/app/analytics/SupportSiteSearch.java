/*
 * Pairs a search term with an optional nested SupportSiteSearchSylaVelAu block and converts both
 * into one map. The nested block is turned into its own map by MapUtils.asMap and stored as a map
 * value, so the result has at most two keys. equals, hashCode and toString use the nested block
 * first, then the term.
 */
package app.analytics;

import java.util.HashMap;
import java.util.Map;
import mapping.MapConvertible;
import u60.t_2;
import util.MapUtils;

public final class SupportSiteSearch implements MapConvertible {
    /**
     * Output under the same underscore-prefixed key that AepData and UserAccount use for their
     * nested blocks, not under this field's name.
     */
    private final SupportSiteSearchSylaVelAu supportSiteSearchSylaVelAu;
    private final String term;

    public SupportSiteSearch(final SupportSiteSearchSylaVelAu supportSiteSearchSylaVelAu, final String term) {
        this.supportSiteSearchSylaVelAu = supportSiteSearchSylaVelAu;
        this.term = term;
    }

    @Override
    public Map toMap() {
        final Map map = new HashMap();
        final SupportSiteSearchSylaVelAu supportSiteSearchSylaVelAu = this.supportSiteSearchSylaVelAu;
        if (supportSiteSearchSylaVelAu != null) {
            final Map object = MapUtils.asMap(supportSiteSearchSylaVelAu);
            // A null from MapUtils.asMap leaves the key out, the same as a null field.
            if (object != null) {
                map.put("_newscorpau", object);
            }
        }
        final String term = this.term;
        if (term != null) {
            map.put("term", term);
        }
        return map;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SupportSiteSearch)) {
            return false;
        }
        final SupportSiteSearch supportSiteSearch = (SupportSiteSearch)o;
        return t_2.c(this.supportSiteSearchSylaVelAu, supportSiteSearch.supportSiteSearchSylaVelAu) && t_2.c(this.term, supportSiteSearch.term);
    }

    public int hashCode() {
        final SupportSiteSearchSylaVelAu supportSiteSearchSylaVelAu = this.supportSiteSearchSylaVelAu;
        int hashCode = 0;
        int hashCode2;
        if (supportSiteSearchSylaVelAu == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = supportSiteSearchSylaVelAu.hashCode();
        }
        final String term = this.term;
        if (term != null) {
            hashCode = term.hashCode();
        }
        // With no nested block and term "a" (hash 97), the result is 0 * 31 + 97 = 97; a null term
        // adds 0.
        return hashCode2 * 31 + hashCode;
    }

    @Override
    public String toString() {
        final SupportSiteSearchSylaVelAu supportSiteSearchSylaVelAu = this.supportSiteSearchSylaVelAu;
        final String term = this.term;
        final StringBuilder sb = new StringBuilder();
        sb.append("SupportSiteSearch(supportSiteSearchSylaVelAu=");
        sb.append(supportSiteSearchSylaVelAu);
        sb.append(", term=");
        sb.append(term);
        sb.append(")");
        return sb.toString();
    }
}
