package com.app.singlewebview.ui

/** The in-app web page (extra_url): one activity with the handset's. */
typealias WebViewActivity = com.sylavel.handset.WebViewActivity
