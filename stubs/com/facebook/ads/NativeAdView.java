// Stand-in for Facebook's Audience Network ads (see Ad.java): a native ad rendered as a plain view
// of the type's height, showing "Ad" in the title colour.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class NativeAdView {
  public enum Type {
    HEIGHT_100(100), HEIGHT_120(120), HEIGHT_300(300), HEIGHT_400(400);

    final int heightDp;

    Type(int heightDp) {
      this.heightDp = heightDp;
    }
  }

  public static View render(Context context, NativeAd nativeAd, Type type, NativeAdViewAttributes attributes) {
    TextView view = new TextView(context);
    view.setText("Ad");
    view.setGravity(Gravity.CENTER);
    view.setTextColor(attributes.titleTextColor);
    view.setBackgroundColor(Color.LTGRAY);
    view.setMinHeight((int) (type.heightDp * context.getResources().getDisplayMetrics().density));
    return view;
  }
}
