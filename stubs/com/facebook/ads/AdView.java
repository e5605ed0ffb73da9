// Stand-in for the Facebook Audience Network SDK, which is an ad service that can't be reached
// here: a plain empty View that loads nothing.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}
