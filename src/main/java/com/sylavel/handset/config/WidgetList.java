/*
 * Keeps only the widgets for which Widget.hideWidget returns true, then appends them to a shared
 * map under every slug in slugs, creating a slug's list the first time it is used.
 */
package com.sylavel.handset.config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import json.JsonKey;
import stream.ListStream;

public class WidgetList {

    @JsonKey("slugs")
    public List<String> slugs;

    @JsonKey("items")
    public List<Widget> items;

    private void hideWidgets() {
        items = ListStream.of(items)
                .filter(Widget::hideWidget)
                .toList();
    }

    public void addWidgets(Map<String, List<Widget>> nodeInsertHashMap) {

        if (items != null && !items.isEmpty()) {
            hideWidgets();

            // If the filter leaves no widgets, the map is not touched, not even with empty lists.
            // A slug listed twice gets the items twice.
            if (items.isEmpty()) {
                return;
            }

            for (String slug : slugs) {
                if (!nodeInsertHashMap.containsKey(slug)) {
                    nodeInsertHashMap.put(slug, new ArrayList<>());
                }
                nodeInsertHashMap.get(slug).addAll(items);
            }
        }
    }
}
