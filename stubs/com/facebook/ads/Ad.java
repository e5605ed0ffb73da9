// Stand-in for the Facebook Audience Network SDK, which is an ad service that can't be reached
// here: only the members this app calls, and no ad is ever shown.
package com.facebook.ads;

public interface Ad {
}
