/*
 * Fetches subscription price details once, at construction, and publishes them through read-only
 * LiveData for observers.
 */
package com.sylavel.handset.subscription

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.news.receipt.ReceiptService
import com.news.receipt.datasource.BillingDataSource.SubscriptionPriceDetails
import com.sylavel.couriermail.R
import com.sylavel.handset.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SubscriptionViewModel(val app: Application) : AndroidViewModel(app) {

    /**
     * Resolved lazily on first use; the cast throws if the Application is not a BaseApplication.
     */
    private val receiptService: ReceiptService by lazy {
        (app as BaseApplication).receiptService
    }

    private val mutablePriceDetails = MutableLiveData<List<SubscriptionPriceDetails>>()
    val priceDetails: LiveData<List<SubscriptionPriceDetails>> = mutablePriceDetails

    init {
        fetchPriceDetails()
    }

    private fun fetchPriceDetails() {
        // Empty entries in the product id array are dropped before the lookup.
        val skuIds = app.resources.getStringArray(R.array.sku_product_ids).filter { it.isNotEmpty() }
        viewModelScope.launch(Dispatchers.Main) {
            val productDetails = receiptService.getPriceDetails(skuIds)
            // Setting value directly is fine on the main dispatcher; a null result leaves
            // observers without an update.
            productDetails?.let { mutablePriceDetails.value = it }
        }
    }

}
