/*
 * Shows the splash layout, whose single button opens the main screen.
 */
package com.dorvinor.library;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.marckregio.makunatlib.BaseActivity;

public class SplashActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smedia_activity_splash);

        Button b = (Button)findViewById(R.id.main);
        b.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                openMainActivity();
            }
        });
    }

    private void openMainActivity() {
        // Implicit intent whose action string comes from a resource, so the target activity must
        // declare a matching intent filter.
        startActivity(new Intent(getResources().getString(R.string.smedia_mainactivity_filter)));
    }


}
