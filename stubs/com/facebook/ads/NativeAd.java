// Stand-in for Facebook's Audience Network ads (see Ad.java): a native ad that loads at once.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
  private final String placementId;
  private AdListener listener;

  public NativeAd(Context context, String placementId) {
    this.placementId = placementId;
  }

  @Override
  public String getPlacementId() {
    return placementId;
  }

  public void setAdListener(AdListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    if (listener != null) {
      listener.onAdLoaded(this);
    }
  }
}
