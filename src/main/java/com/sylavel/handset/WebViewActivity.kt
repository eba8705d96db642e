package com.sylavel.handset

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.k_2
import androidx.compose.ui.Modifier
import app.ui.ComposableSurface
import webviewmodel.WebViewMetaData
import webviewscreen.WebViewScreenKt
import webviewstate.WebViewUiState

/**
 * Shows one web page inside the app: the link in "extra_url", titled with "extra_title", in the web view screen (a
 * back icon over the page, the loading and error screens). Links tapped on the page stay in this view.
 */
class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val state = WebViewUiState(WebViewMetaData(intent.getStringExtra("extra_url"), intent.getStringExtra("extra_title")))
        setContent {
            ComposableSurface {
                WebViewScreenKt.WebViewScreen(
                    Modifier, androidx.appcompat.R.drawable.abc_ic_ab_back_material, { finish() }, state, k_2.of(currentComposer), 0, 0,
                )
            }
        }
    }
}
