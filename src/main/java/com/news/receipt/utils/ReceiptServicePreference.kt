/*
 * Stores the receipt service's environment, the app, site and product ids, and the account-link
 * flag in the private "receipt_service" preferences file. Every instance reads the same file, so
 * values written by ReceiptService.Builder.build are seen by later instances. Writes use apply,
 * which updates memory at once and saves to disk in the background.
 */
package com.news.receipt.utils

import android.content.Context
import com.news.receipt.DataSource

/** The receipt service's settings and the account link's state, kept in shared preferences. */
class ReceiptServicePreference(context: Context) {
    private val prefs = context.getSharedPreferences("receipt_service", Context.MODE_PRIVATE)

    /**
     * An unset value falls back to PROD; a stored name must match a DataSource constant for
     * valueOf to parse it.
     */
    var dataSource: DataSource
        get() = DataSource.valueOf(prefs.getString("data_source", null) ?: DataSource.PROD.name)
        set(value) = prefs.edit().putString("data_source", value.name).apply()

    val isUserAccountConnected: Boolean get() = prefs.getBoolean("account_connected", false)

    fun setIsUserAccountConnected(connected: Boolean) = prefs.edit().putBoolean("account_connected", connected).apply()

    fun getAppId(): String? = prefs.getString("app_id", null)
    fun setAppId(id: String?) = prefs.edit().putString("app_id", id).apply()
    fun getSiteId(): String? = prefs.getString("site_id", null)
    fun setSiteId(id: String?) = prefs.edit().putString("site_id", id).apply()
    fun getProductId(): String? = prefs.getString("product_id", null)
    fun setProductId(id: String?) = prefs.edit().putString("product_id", id).apply()
}
