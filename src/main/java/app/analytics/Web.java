/*
 * Groups the page-details and interaction parts of an analytics event and converts each into a
 * nested map under "webPageDetails" and "webInteraction". AepData passes its Web to MapUtils.asMap
 * and stores the result under "web", so these maps sit two levels deep in an event's tree. equals,
 * hashCode and toString use page details first, then interaction.
 */
package app.analytics;

import java.util.HashMap;
import java.util.Map;
import mapping.MapConvertible;
import u60.t_2;
import util.MapUtils;

public final class Web implements MapConvertible {
    private WebInteraction webInteraction;
    private WebPageDetails webPageDetails;

    /**
     * Parameter order is page details first, then interaction, and equals, hashCode and toString
     * follow it.
     */
    public Web(final WebPageDetails webPageDetails, final WebInteraction webInteraction) {
        this.webPageDetails = webPageDetails;
        this.webInteraction = webInteraction;
    }

    @Override
    public Map toMap() {
        // Either part may be null; with both null the map is empty.
        final Map map = new HashMap();
        final WebPageDetails webPageDetails = this.webPageDetails;
        if (webPageDetails != null) {
            final Map object = MapUtils.asMap(webPageDetails);
            if (object != null) {
                // A null from MapUtils.asMap drops the key the same way a null part does.
                map.put("webPageDetails", object);
            }
        }
        final WebInteraction webInteraction = this.webInteraction;
        if (webInteraction != null) {
            final Map object2 = MapUtils.asMap(webInteraction);
            if (object2 != null) {
                map.put("webInteraction", object2);
            }
        }
        return map;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Web)) {
            return false;
        }
        final Web web = (Web)o;
        return t_2.c(this.webPageDetails, web.webPageDetails) && t_2.c(this.webInteraction, web.webInteraction);
    }

    public int hashCode() {
        final WebPageDetails webPageDetails = this.webPageDetails;
        int hashCode = 0;
        int hashCode2;
        if (webPageDetails == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = webPageDetails.hashCode();
        }
        final WebInteraction webInteraction = this.webInteraction;
        if (webInteraction != null) {
            hashCode = webInteraction.hashCode();
        }
        // With both parts null, the result is 0 * 31 + 0 = 0.
        return hashCode2 * 31 + hashCode;
    }

    @Override
    public String toString() {
        final WebPageDetails webPageDetails = this.webPageDetails;
        final WebInteraction webInteraction = this.webInteraction;
        final StringBuilder sb = new StringBuilder();
        sb.append("Web(webPageDetails=");
        sb.append(webPageDetails);
        sb.append(", webInteraction=");
        sb.append(webInteraction);
        sb.append(")");
        return sb.toString();
    }
}
