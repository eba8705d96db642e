package util

import android.app.Application
import com.sylavel.couriermail.R
import javax.inject.Inject

/** The video account the today's paper's embedded videos play from (settings in the app's resources). */
class TodaysPaperUtil @Inject constructor(private val app: Application) {
    fun brightcoveAccountId(): String = app.getString(R.string.brightcove_account_id)

    fun brightcovePolicyKey(): String = app.getString(R.string.brightcove_policy_key)
}
