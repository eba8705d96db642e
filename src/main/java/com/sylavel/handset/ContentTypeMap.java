/*
 * Builds a one-entry analytics map that sets the page info content type key to "index".
 */
package com.sylavel.handset;

import java.util.HashMap;

import analytics.AnalyticsKeys;

class ContentTypeMap extends HashMap<String, String>
{
    final MainActivity mainActivity;
    ContentTypeMap(MainActivity mainActivity){
        this.mainActivity = mainActivity;
        this.put(AnalyticsKeys.AnalyticsEvent.PAGE_INFO_CONTENT_TYPE.getValue(), "index");
    }
}
