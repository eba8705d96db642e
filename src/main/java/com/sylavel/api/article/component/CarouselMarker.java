package com.sylavel.api.article.component;

/**
 * Marker interface.
 */
public interface CarouselMarker {
}
