// Stand-in for Facebook's Audience Network ads (see Ad.java): an ad request's error.
package com.facebook.ads;

public class AdError {
  public final String message;

  public AdError(String message) {
    this.message = message;
  }
}
