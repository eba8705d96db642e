/*
 * Wraps one optional type string and emits it under "type", or returns an empty map when it is
 * null; it overrides neither equals nor hashCode, so instances compare by identity.
 */
package app.analytics;

import java.util.HashMap;
import java.util.Map;
import mapping.MapConvertible;

public final class TypeInfo implements MapConvertible {
    private String type;

    public TypeInfo(final String type) {
        this.type = type;
    }

    @Override
    public Map toMap() {
        final Map map = new HashMap();
        final String type = this.type;
        if (type != null) {
            map.put("type", type);
        }
        return map;
    }
}
