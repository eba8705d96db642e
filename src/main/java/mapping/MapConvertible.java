package mapping;

import java.util.Map;

/** Analytics data that goes out as a map of its fields. */
public interface MapConvertible {
    Map toMap();
}
