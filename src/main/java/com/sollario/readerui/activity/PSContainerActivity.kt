/*
 * Hosts one settings screen chosen at runtime. The launching Intent supplies a toolbar title and a
 * fragment key; doPostOnCreate reads them, and loadFragment maps the key to a fragment and places
 * it in the container view. setupToolbar reapplies the stored title and shows a tinted back arrow.
 * Each method catches any Throwable and reports it through NewsstandManager as a ContentException
 * tagged with TAG, instead of letting it propagate.
 */
package com.sollario.readerui.activity

import android.graphics.PorterDuff
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.sollario.reader_sdk.activity.BaseToolbarActivity
import com.sollario.reader_sdk.component.`object`.content.ContentException
import com.sollario.reader_sdk.fragment.automation.Fragment_Setting_ForceDeleteEditions
import com.sollario.readerui.R
import com.sollario.readerui.component.NewsstandManager
import com.sollario.readerui.fragment.SettingsFragment
import com.sollario.readerui.fragment.settings.CacheSettingsFragment
import com.sollario.readerui.fragment.settings.DownloadSettingsFragment
import m90.o_2

open class PSContainerActivity : BaseToolbarActivity() {

    /**
     * Set from ARGS_TITLE in doPostOnCreate and read again in setupToolbar. It stays null when the
     * Intent has no extras.
     */
    protected open var mTitle: String? = null

    open var mFragment: Fragment? = null

    override val layout: Int
        get() {
            return R.layout.ps_activity_container
        }

    override fun doPostOnCreate(allowPush: Boolean) {
        super.doPostOnCreate(allowPush)
        try {
            val b = intent.extras

            if (b != null) {
                mTitle = b.getString(ARGS_TITLE)

                val actionBar = supportActionBar
                actionBar?.setTitle(mTitle)

                val fragToLoad = b.getString(ARGS_TARGET)

                // A fragment is loaded only when ARGS_TARGET is present and o_2.h0 returns false
                // for it.
                if (fragToLoad != null && !o_2.h0(fragToLoad)) loadFragment(fragToLoad)
            }

        } catch (t: Throwable) {
            val pse = ContentException(ContentException.Reason.EXCEPTION, TAG)
            pse.setInternalException(t)
            NewsstandManager.reportError(pse)
        }

    }

    /**
     * mToolbar!! throws if the base class left the toolbar null. The catch below reports that
     * instead of crashing.
     */
    override fun setupToolbar() {
        super.setupToolbar()
        try {
            val actionBar = supportActionBar
            actionBar?.setTitle(mTitle)

            supportActionBar?.setDisplayHomeAsUpEnabled(true)

            supportActionBar?.setDisplayShowHomeEnabled(true)
            supportActionBar?.setHomeButtonEnabled(true)

            val backArrow = mToolbar!!.navigationIcon
            backArrow?.setColorFilter(
                ContextCompat.getColor(this, R.color.ps_defaults_backButton),
                PorterDuff.Mode.SRC_ATOP
            )

        } catch (t: Throwable) {
            val pse = ContentException(ContentException.Reason.EXCEPTION, TAG)
            pse.setInternalException(t)
            NewsstandManager.reportError(pse)
        }

    }

    /**
     * Nothing is fetched here. If a callback is set, it is told loaded(false) at once.
     */
    override fun loadContent() {
        try {
            if (this.mContentLoadCallback != null) {
                this.mContentLoadCallback!!.loaded(false)
            }
        } catch (t: Throwable) {
            val pse = ContentException(ContentException.Reason.EXCEPTION, TAG)
            pse.setInternalException(t)
            NewsstandManager.reportError(pse)
        }

    }

    /**
     * A key matching no branch leaves mFragment at its previous value, and if that is null, no
     * transaction runs.
     */
    protected fun loadFragment(targetFragment: String) {
        try {
            // ===============================================================
            // Decide which fragment to instantiate
            // ===============================================================

            when (targetFragment) {
                "autoDelete" -> mFragment = Fragment_Setting_ForceDeleteEditions()
                "cacheOptions" -> mFragment = CacheSettingsFragment()
                "downloadOptions" -> mFragment = DownloadSettingsFragment()
                "settings" -> mFragment = SettingsFragment()
            }

            // ===============================================================

            if (mFragment != null) {
                // commit() runs the replacement asynchronously and throws if the activity state is
                // already saved. That exception is caught and reported below.
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.ps_container_fragmentTarget, mFragment!!)
                    .commit()
            }
        } catch (t: Throwable) {
            val pse = ContentException(ContentException.Reason.EXCEPTION, TAG)
            pse.setInternalException(t)
            NewsstandManager.reportError(pse)
        }

    }

    companion object {
        const val TAG = "PSContainerActivity"

        /**
         * Intent extra keys a caller sets when starting this activity. ARGS_TARGET must be one of
         * the keys handled in loadFragment.
         */
        const val ARGS_TITLE = "activityTitle"
        const val ARGS_TARGET = "fragmentToContain"
    }
}
