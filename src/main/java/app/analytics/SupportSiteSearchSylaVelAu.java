/*
 * Holds eight optional search details, seven strings and one Integer, and converts the non-null
 * ones into a flat map. SupportSiteSearch embeds this map as its nested block. Keys are fixed
 * literals, several of them lowercase forms of the camelCase field names, so the output keys do
 * not follow field renames. equals, hashCode and toString follow constructor order.
 */
package app.analytics;

import java.util.HashMap;
import java.util.Map;
import mapping.MapConvertible;
import u60.t_2;

public final class SupportSiteSearchSylaVelAu implements MapConvertible {
    /**
     * The only non-string field; it is stored in the map as the Integer itself, so the value stays
     * a number rather than text.
     */
    private final Integer chatDepth;
    private final String number;
    private final String numberPriorOpen;
    private final String queryNumber;
    private final String queryPriorOpen;
    private final String section;
    private final String termTasteBud;
    private final String type;

    /**
     * Parameter order differs from the field declaration order and drives equals, hashCode and
     * toString, so a new field must take the same slot in all three.
     */
    public SupportSiteSearchSylaVelAu(final String number, final String numberPriorOpen, final String queryPriorOpen, final String termTasteBud, final Integer chatDepth, final String queryNumber, final String section, final String type) {
        this.number = number;
        this.numberPriorOpen = numberPriorOpen;
        this.queryPriorOpen = queryPriorOpen;
        this.termTasteBud = termTasteBud;
        this.chatDepth = chatDepth;
        this.queryNumber = queryNumber;
        this.section = section;
        this.type = type;
    }

    @Override
    public Map toMap() {
        // Values are put as given, with no trimming or case change; a null field adds no key, so
        // an instance with every field null yields an empty map.
        final Map map = new HashMap();
        final String number = this.number;
        if (number != null) {
            map.put("number", number);
        }
        final String numberPriorOpen = this.numberPriorOpen;
        if (numberPriorOpen != null) {
            // The key "numberprioropen" is all lowercase, while the next key, "queryPriorOpen",
            // keeps camelCase; the spellings are not uniform, so check each literal rather than
            // deriving keys from field names.
            map.put("numberprioropen", numberPriorOpen);
        }
        final String queryPriorOpen = this.queryPriorOpen;
        if (queryPriorOpen != null) {
            map.put("queryPriorOpen", queryPriorOpen);
        }
        final String termTasteBud = this.termTasteBud;
        if (termTasteBud != null) {
            map.put("termTasteBud", termTasteBud);
        }
        final Integer chatDepth = this.chatDepth;
        if (chatDepth != null) {
            // The key is "chatdepth"; a depth of 0 is still written, since only null is skipped.
            map.put("chatdepth", chatDepth);
        }
        final String queryNumber = this.queryNumber;
        if (queryNumber != null) {
            // The key "querynumber" is lowercase like "numberprioropen", unlike "queryPriorOpen"
            // above.
            map.put("querynumber", queryNumber);
        }
        final String section = this.section;
        if (section != null) {
            map.put("section", section);
        }
        final String type = this.type;
        if (type != null) {
            map.put("type", type);
        }
        return map;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SupportSiteSearchSylaVelAu)) {
            return false;
        }
        final SupportSiteSearchSylaVelAu supportSiteSearchSylaVelAu = (SupportSiteSearchSylaVelAu)o;
        // Compares all eight fields through t_2.c in constructor order, with chatDepth compared as
        // a boxed Integer.
        return t_2.c(this.number, supportSiteSearchSylaVelAu.number) && t_2.c(this.numberPriorOpen, supportSiteSearchSylaVelAu.numberPriorOpen) && t_2.c(this.queryPriorOpen, supportSiteSearchSylaVelAu.queryPriorOpen) && t_2.c(this.termTasteBud, supportSiteSearchSylaVelAu.termTasteBud) && t_2.c(this.chatDepth, supportSiteSearchSylaVelAu.chatDepth) && t_2.c(this.queryNumber, supportSiteSearchSylaVelAu.queryNumber) && t_2.c(this.section, supportSiteSearchSylaVelAu.section) && t_2.c(this.type, supportSiteSearchSylaVelAu.type);
    }

    public int hashCode() {
        final String number = this.number;
        // Reserved for the last term, type, and left at 0 when type is null.
        int hashCode = 0;
        int hashCode2;
        if (number == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = number.hashCode();
        }
        final String numberPriorOpen = this.numberPriorOpen;
        int hashCode3;
        if (numberPriorOpen == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = numberPriorOpen.hashCode();
        }
        final String queryPriorOpen = this.queryPriorOpen;
        int hashCode4;
        if (queryPriorOpen == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = queryPriorOpen.hashCode();
        }
        final String termTasteBud = this.termTasteBud;
        int hashCode5;
        if (termTasteBud == null) {
            hashCode5 = 0;
        }
        else {
            hashCode5 = termTasteBud.hashCode();
        }
        final Integer chatDepth = this.chatDepth;
        int hashCode6;
        if (chatDepth == null) {
            hashCode6 = 0;
        }
        else {
            // Integer.hashCode is the value itself, so a chatDepth of 3 contributes 3 before the
            // remaining multiplications.
            hashCode6 = chatDepth.hashCode();
        }
        final String queryNumber = this.queryNumber;
        int hashCode7;
        if (queryNumber == null) {
            hashCode7 = 0;
        }
        else {
            hashCode7 = queryNumber.hashCode();
        }
        final String section = this.section;
        int hashCode8;
        if (section == null) {
            hashCode8 = 0;
        }
        else {
            hashCode8 = section.hashCode();
        }
        final String type = this.type;
        if (type != null) {
            hashCode = type.hashCode();
        }
        // With only chatDepth = 3 set, the result is 3 * 31^3 = 89,373, because three more
        // multiplications by 31 follow its term.
        return ((((((hashCode2 * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31 + hashCode6) * 31 + hashCode7) * 31 + hashCode8) * 31 + hashCode;
    }

    @Override
    public String toString() {
        final String number = this.number;
        final String numberPriorOpen = this.numberPriorOpen;
        final String queryPriorOpen = this.queryPriorOpen;
        final String termTasteBud = this.termTasteBud;
        final Integer chatDepth = this.chatDepth;
        final String queryNumber = this.queryNumber;
        final String section = this.section;
        final String type = this.type;
        final StringBuilder sb = new StringBuilder();
        // Labels use field names, not map keys, so "numberPriorOpen=" here corresponds to the
        // "numberprioropen" key in toMap.
        sb.append("SupportSiteSearchSylaVelAu(number=");
        sb.append(number);
        sb.append(", numberPriorOpen=");
        sb.append(numberPriorOpen);
        sb.append(", queryPriorOpen=");
        sb.append(queryPriorOpen);
        sb.append(", termTasteBud=");
        sb.append(termTasteBud);
        sb.append(", chatDepth=");
        sb.append(chatDepth);
        sb.append(", queryNumber=");
        sb.append(queryNumber);
        sb.append(", section=");
        sb.append(section);
        sb.append(", type=");
        sb.append(type);
        sb.append(")");
        return sb.toString();
    }
}
