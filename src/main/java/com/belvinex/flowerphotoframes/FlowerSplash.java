package com.belvinex.flowerphotoframes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

/**
 * Splash screen started by FlowerPrivacyPolicy; after SPLASH_SHOW_TIME it opens HomeActivity and
 * finishes, so back does not return to it.
 */
public class FlowerSplash extends Activity {
    private static final int SPLASH_SHOW_TIME = 1600;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(FlowerSplash.this, HomeActivity.class));
                finish();
            }
        }, SPLASH_SHOW_TIME);
    }
}
