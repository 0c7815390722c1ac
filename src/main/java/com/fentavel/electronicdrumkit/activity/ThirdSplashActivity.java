/*
 * Shows the start layout and routes its two exits. The button opens the home screen, while Back
 * opens the exit screen instead of closing. Neither path finishes this activity, so it stays on
 * the back stack beneath whatever it starts.
 */
package com.fentavel.electronicdrumkit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.fentavel.electronicdrumkit.R;

/**
 * Start screen and the app's launcher. The start button opens MainActivity, and Back opens the
 * exit screen.
 */
public class ThirdSplashActivity extends AppCompatActivity {

    /**
     * Set only in onCreate, once the layout is inflated.
     */
    private Button startButton;

    /**
     * super.onBackPressed is never called, so the default finish never happens on Back.
     */
    @Override
    public void onBackPressed() {
        // Back opens ExitActivity instead of finishing; the exit screen closes the app.
        startActivity(new Intent(this, ExitActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_splash);

        // The btnStart id must exist in activity_third_splash, or the listener call below throws.
        // AppDriver.home taps this same id to reach MainActivity.
        startButton = findViewById(R.id.btnStart);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts MainActivity without finishing this screen, which is why HomeTest's Back
                // from home leads to a freshly started ThirdSplashActivity, not a pop back to this
                // one.
                startActivity(new Intent(ThirdSplashActivity.this, MainActivity.class));
            }
        });
    }
}
