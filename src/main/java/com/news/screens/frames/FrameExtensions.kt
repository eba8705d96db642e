/*
 * Calls each item's applier, looked up by its property name; items with no applier are skipped.
 */
package com.news.screens.frames

import com.news.screens.models.base.AccessibilityItem

fun List<AccessibilityItem>.bind(appliers: Map<String, (AccessibilityItem) -> Unit>) =
    forEach { item -> appliers[item.propertyName]?.invoke(item) }
