/*
 * Carries an id, a name and a published date for a collection and converts them into a map,
 * leaving out any that are null, storing values as given without ArticleInfo's case change, and
 * using keys that match the field names.
 */
package app.analytics;

import java.util.HashMap;
import java.util.Map;
import mapping.MapConvertible;
import u60.t_2;

public final class CollectionInfo implements MapConvertible {
    private String id;
    private String name;
    private String publishedDate;

    public CollectionInfo(final String id, final String name, final String publishedDate) {
        this.id = id;
        this.name = name;
        this.publishedDate = publishedDate;
    }

    @Override
    public Map toMap() {
        // With all three fields null the map is empty, not null.
        final Map map = new HashMap();
        final String id = this.id;
        if (id != null) {
            map.put("id", id);
        }
        final String name = this.name;
        if (name != null) {
            map.put("name", name);
        }
        final String publishedDate = this.publishedDate;
        if (publishedDate != null) {
            map.put("publishedDate", publishedDate);
        }
        return map;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CollectionInfo)) {
            return false;
        }
        final CollectionInfo collectionInfo = (CollectionInfo)o;
        // All three fields must match through t_2.c, checked in constructor order.
        return t_2.c(this.id, collectionInfo.id) && t_2.c(this.name, collectionInfo.name) && t_2.c(this.publishedDate, collectionInfo.publishedDate);
    }

    public int hashCode() {
        final String id = this.id;
        // Stays 0 for a null publishedDate, which is the last term of the fold.
        int hashCode = 0;
        int hashCode2;
        if (id == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = id.hashCode();
        }
        final String name = this.name;
        int hashCode3;
        if (name == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = name.hashCode();
        }
        final String publishedDate = this.publishedDate;
        if (publishedDate != null) {
            hashCode = publishedDate.hashCode();
        }
        // With id and name null and publishedDate "x" (hash 120), the result is (0 * 31 + 0) * 31
        // + 120 = 120.
        return (hashCode2 * 31 + hashCode3) * 31 + hashCode;
    }

    @Override
    public String toString() {
        final String id = this.id;
        final String name = this.name;
        final String publishedDate = this.publishedDate;
        final StringBuilder sb = new StringBuilder();
        sb.append("CollectionInfo(id=");
        sb.append(id);
        sb.append(", name=");
        sb.append(name);
        sb.append(", publishedDate=");
        sb.append(publishedDate);
        sb.append(")");
        return sb.toString();
    }
}
