// Stand-in for Facebook's Audience Network ads (com.facebook.ads), whose service can't be reached
// here: a native ad loads at once and renders as a plain "Ad" view.
package com.facebook.ads;

public interface Ad {
  String getPlacementId();
}
