package mng.com.idiomandphrasal.common;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import mng.com.idiomandphrasal.R;

/**
 * Applies the stored language before a screen is built, then calls activityLoad().
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.updateAppLanguage(this);
        activityLoad();
    }

    /**
     * Builds the screen. Screens that build theirs in onCreate, after super.onCreate, leave it empty.
     */
    protected void activityLoad() {
    }

    /**
     * Loads the ad banner of a layout that holds R.id.adView.
     */
    protected void configAds() {
        AdView adView = findViewById(R.id.adView);
        adView.loadAd();
    }
}
