/*
 * Hosts a SportsFragment built from the ENDPOINT and SECTION_PATH extras, with the TITLE extra as
 * the action bar title.
 */
package com.sylavel.handset

import android.os.Bundle
import com.sollario.pdftools.R
import fragments.SportsFragment

class SportsActivity : SportsActivityBase() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If either extra is missing, onCreate returns early and no fragment is added.
        val endPointUrl: String = intent.getStringExtra("ENDPOINT") ?: return
        val sectionPath: String = intent.getStringExtra("SECTION_PATH") ?: return
        supportActionBar?.setTitle(intent.getStringExtra("TITLE"))
        // On recreation the fragment manager restores the existing fragment, so a second one is
        // not added.
        if (savedInstanceState != null) return
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.add(
            R.id.container,
            SportsFragment.newInstance(endPointUrl, sectionPath)
        )
        fragmentTransaction.commit()
    }
}
