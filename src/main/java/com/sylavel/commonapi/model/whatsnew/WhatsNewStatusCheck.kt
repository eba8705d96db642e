/*
 * The two results of a What's New check: available or not.
 */
package com.sylavel.commonapi.model.whatsnew

enum class WhatsNewStatusCheck {
    WHATS_NEW_AVAILABLE,
    WHATS_NEW_UNAVAILABLE
}
