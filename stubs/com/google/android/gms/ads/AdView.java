// Stand-in for the ads SDK's AdView, which is not served here: a plain view that takes the place
// of the banner in the layouts. loadAd accepts the request and shows no ad; no ad service is rebuilt.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain View here, unlike the SDK's AdView, which is a ViewGroup that holds the ad's views
 * inside it.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
