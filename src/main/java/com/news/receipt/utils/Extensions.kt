@file:JvmName("ExtensionsKt")

package com.news.receipt.utils

import com.android.billingclient.api.ProductDetails
import com.news.receipt.datasource.BillingDataSource

/*
 * Reading the subscriptions' offers: an intro offer is a paid phase of a fixed number of cycles, a
 * free trial a phase at no cost, the monthly price the phase that recurs without end.
 */

private val List<BillingDataSource.SubscriptionPriceDetails>.phases: List<ProductDetails.PricingPhase>
    get() = flatMap { it.pricingPhases.orEmpty() }

fun List<BillingDataSource.SubscriptionPriceDetails>.getIntroductoryOffer(): ProductDetails.PricingPhase? =
    phases.firstOrNull { it.priceAmountMicros > 0 && it.recurrenceMode == ProductDetails.RecurrenceMode.FINITE_RECURRING }

fun List<BillingDataSource.SubscriptionPriceDetails>.getMonthlyPrice(): ProductDetails.PricingPhase? =
    phases.firstOrNull { it.recurrenceMode == ProductDetails.RecurrenceMode.INFINITE_RECURRING && it.billingPeriod == "P1M" }

val List<BillingDataSource.SubscriptionPriceDetails>.isIntroTrialAvailable: Boolean
    get() = getIntroductoryOffer() != null

val List<BillingDataSource.SubscriptionPriceDetails>.isFreeTrialAvailable: Boolean
    get() = phases.any { it.priceAmountMicros == 0L }
