package com.sylavel.handset;

import android.os.Bundle;

import com.sylavel.couriermail.R;

import base.BaseActivity;

/** The sports screens' frame: a toolbar with the screen's title and back, over the container its fragment goes in. */
public abstract class BaseSportsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sports);
        setSupportActionBar(findViewById(R.id.sports_toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
