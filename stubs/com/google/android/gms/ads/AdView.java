// Stand-in for the ad SDK's banner view. Ads are not rebuilt here: loadAd only makes the banner's
// place visible, so the screens that call BaseActivity.configAds run as they would with real ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd() {
        setVisibility(VISIBLE);
    }
}
