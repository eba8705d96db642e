/*
 * Implements PurchaseRepository, holding the Application and a tracking context, and declares no
 * members.
 */
package fapiimpl

import android.app.Application
import fapi.PurchaseRepository
import tracking.TrackingContextV2

class PurchaseRepositoryImpl(private val app: Application, private val trackingContextV2: TrackingContextV2) : PurchaseRepository
