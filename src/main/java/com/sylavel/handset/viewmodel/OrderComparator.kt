/*
 * Orders carousel wrappers by ascending carousel config order. loadCarousels uses it to sort its
 * fetched results.
 */
package com.sylavel.handset.viewmodel

import app.viewmodel.HealthCarouselResponseWrapper
import java.util.Comparator

class OrderComparator : Comparator<HealthCarouselResponseWrapper> {

    override fun compare(first: HealthCarouselResponseWrapper, second: HealthCarouselResponseWrapper): Int {
        return compareValues(first.carousalConfig.order, second.carousalConfig.order)
    }
}
