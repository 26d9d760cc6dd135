// Stand-in for Google Mobile Ads (com.google.android.gms.ads), whose ad service can't be reached
// here: every ad loads at once, a full-screen ad reports itself shown and then dismissed, and a
// banner is a plain grey "Ad" strip. What it does is logged under the tag "Ads".
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.widget.TextView

object MobileAds {
    @JvmStatic
    fun initialize(context: Context) {
        Log.i("Ads", "MobileAds initialized")
    }

    @JvmStatic
    fun openAdInspector(context: Context, listener: OnAdInspectorClosedListener) {
        Log.i("Ads", "Ad inspector opened")
        listener.onAdInspectorClosed(null)
    }
}

class AdInspectorError

fun interface OnAdInspectorClosedListener {
    fun onAdInspectorClosed(error: AdInspectorError?)
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

abstract class AdLoadCallback<T> {
    open fun onAdLoaded(ad: T) {}
}

abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}
    open fun onAdDismissedFullScreenContent() {}
}

class RewardItem(val amount: Int, val type: String)

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(rewardItem: RewardItem)
}

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(width, 50)
    }
}

class AdView(context: Context) : TextView(context) {
    var adUnitId: String = ""
    private var adSize = AdSize(320, 50)

    fun setAdSize(adSize: AdSize) {
        this.adSize = adSize
    }

    fun loadAd(request: AdRequest) {
        Log.i("Ads", "Banner loaded: $adUnitId")
        text = "Ad"
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.GRAY)
        minHeight = (adSize.height * resources.displayMetrics.density).toInt()
    }
}
