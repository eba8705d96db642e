/*
 * Shows a web page inside the base web activity. The URL comes from the "extra_url" intent extra,
 * and the address label shows the base class's webAddress. The close icon finishes the activity,
 * and Back walks the web history before leaving.
 */
package com.dorvinor.library.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvinor.library.R;

public class LinkBoxActivity extends BaseWebActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, since Android rejects window feature requests after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.smedia_activity_linkbox);
        Intent bundle = getIntent();
        String url = bundle.getStringExtra("extra_url");
        loadUrl(url);
        super.onCreate(savedInstanceState);
        ImageView btn_close = (ImageView) findViewById(R.id.btn_close_website);
        TextView website_addr = (TextView) findViewById(R.id.tv_website_addr);
        website_addr.setText(webAddress);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back steps through the pages the web view visited and closes the activity only once that
        // history is exhausted.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

}
