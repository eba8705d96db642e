package com.sylavel.handset

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import audio.AudioAnalyticsTracker
import com.sylavel.couriermail.R
import com.sylavel.handset.fragment.RoadblockFragment

/**
 * The roadblock in its own screen: the type in "extra_roadblock_type", the title in
 * "extra_actionbar_title". A successful sign-in or subscription ends it with RESULT_OK.
 */
internal class RoadblockActivity : RoadblockActivityBase() {
    lateinit var audioAnalyticsTracker: AudioAnalyticsTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_roadblock)
        title = intent.getStringExtra("extra_actionbar_title")
        if (savedInstanceState == null) {
            val fragment = RoadblockFragment.newInstanceForType(intent.getIntExtra("extra_roadblock_type", 0))
            fragment.analytics = audioAnalyticsTracker
            supportFragmentManager.beginTransaction().replace(R.id.roadblock_container, fragment).commit()
        }
    }

    /** The sign-in the roadblock starts reports here. */
    @Deprecated("Started by the roadblock fragment through the activity")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
