// Stand-in for Facebook's Audience Network ads (see Ad.java): the colours a rendered ad takes.
package com.facebook.ads;

public class NativeAdViewAttributes {
  int titleTextColor;
  int buttonBorderColor;
  int buttonTextColor;

  public NativeAdViewAttributes setTitleTextColor(int color) {
    titleTextColor = color;
    return this;
  }

  public NativeAdViewAttributes setButtonBorderColor(int color) {
    buttonBorderColor = color;
    return this;
  }

  public NativeAdViewAttributes setButtonTextColor(int color) {
    buttonTextColor = color;
    return this;
  }
}
