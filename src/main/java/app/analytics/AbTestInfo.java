/*
 * Wraps one optional A/B test assignment string so it can be turned into a map, compared and
 * hashed by its value.
 */
package app.analytics;

import java.util.HashMap;
import java.util.Map;
import mapping.MapConvertible;
import u60.t_2;

public final class AbTestInfo implements MapConvertible {
    private final String abTestAssignment;

    public AbTestInfo(final String abTestAssignment) {
        this.abTestAssignment = abTestAssignment;
    }

    @Override
    public Map toMap() {
        final Map map = new HashMap();
        final String abTestAssignment = this.abTestAssignment;
        // A null assignment yields an empty map rather than an entry with a null value, so callers
        // see no key at all.
        if (abTestAssignment != null) {
            map.put("abTestAssignment", abTestAssignment);
        }
        return map;
    }

    public boolean equals(final Object o) {
        return this == o || (o instanceof AbTestInfo && t_2.c(this.abTestAssignment, ((AbTestInfo)o).abTestAssignment));
    }

    public int hashCode() {
        final String abTestAssignment = this.abTestAssignment;
        int hashCode;
        // Null maps to hash 0; otherwise the string's own hash is returned unchanged, so an
        // assignment of "a" hashes to 97.
        if (abTestAssignment == null) {
            hashCode = 0;
        }
        else {
            hashCode = abTestAssignment.hashCode();
        }
        return hashCode;
    }

    @Override
    public String toString() {
        final String abTestAssignment = this.abTestAssignment;
        final StringBuilder sb = new StringBuilder();
        sb.append("AbTestInfo(abTestAssignment=");
        sb.append(abTestAssignment);
        sb.append(")");
        return sb.toString();
    }
}
