/*
 * A story's paid status; NewsStory starts at NON_PREMIUM until set.
 */
package com.sylavel.api.content.model

enum class PaidStatus {
    PREMIUM,
    NON_PREMIUM
}
