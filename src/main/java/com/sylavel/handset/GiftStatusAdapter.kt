/*
 * Forwards each gift validation status it receives to the activity's gift receive handler.
 */
package com.sylavel.handset

import com.sylavel.handset.feature.gifting.GiftValidationStatus

class GiftStatusAdapter(private val activity: DeepLinkedArticleActivity) : (GiftValidationStatus) -> Unit {
    override fun invoke(p1: GiftValidationStatus) {
        activity.onGiftReceiveStatusResponse(p1)
    }
}
