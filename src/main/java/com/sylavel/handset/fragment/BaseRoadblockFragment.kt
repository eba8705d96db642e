package com.sylavel.handset.fragment

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

/** A roadblock: a subscription or sign-in it started that succeeds ends its activity with RESULT_OK. */
abstract class BaseRoadblockFragment : Fragment() {
    @Deprecated("The roadblock starts its screens for a result with a request code")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            activity?.run {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
}
