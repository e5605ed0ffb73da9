// Stand-in for the Facebook Audience Network SDK, which is an ad service that can't be reached
// here: only the members this app calls, and no ad is ever shown.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50(50);

    /** Height of the banner in dp. */
    final int height;

    AdSize(int height) {
        this.height = height;
    }
}
