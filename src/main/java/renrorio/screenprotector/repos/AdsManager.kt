/*
 * setup() initialises the ads SDK, then starts loading the app-open ad through OpenAdManager and a
 * rewarded ad that is held in rewardedPatternAd. A loaded rewarded ad is shown at most once. On
 * dismissal the field is cleared and a new load begins, so isRewardedPatternAdLoaded stays false
 * until that load succeeds.
 */
package renrorio.screenprotector.repos

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * Loads the app's ads at start, so the pattern screen finds its rewarded ad ready.
 */
class AdsManager(private val context: Context, private val openAdManager: OpenAdManager) {
    private var rewardedPatternAd: RewardedAd? = null

    val isRewardedPatternAdLoaded: Boolean
        get() = rewardedPatternAd != null

    fun setup() {
        MobileAds.initialize(context)
        openAdManager.load()
        loadRewardedPatternAd()
    }

    /**
     * Only a successful load sets the field. On failure it keeps whatever value it had.
     */
    private fun loadRewardedPatternAd() {
        RewardedAd.load(context, REWARDED_PATTERN_AD_UNIT_ID, AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    rewardedPatternAd = ad
                }
            })
    }

    fun showOpenAd(activity: Activity, onFinished: () -> Unit) = openAdManager.show(activity, onFinished)

    /**
     * onDismissed runs when the ad closes, after onUserEarnedReward if the user watched it through.
     */
    fun showRewardedPatternAd(activity: Activity, onUserEarnedReward: () -> Unit, onDismissed: () -> Unit) {
        // With no ad loaded, onDismissed runs at once and onUserEarnedReward never runs.
        val ad = rewardedPatternAd ?: return onDismissed()
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Cleared before reloading, so the ad that was just shown cannot be shown again.
                rewardedPatternAd = null
                loadRewardedPatternAd()
                onDismissed()
            }
        }
        // The SDK calls the reward listener only when the user earns the reward. Dismissal comes
        // later, through the callback set above.
        ad.show(activity) { onUserEarnedReward() }
    }

    /**
     * Shows the rewarded ad with no-op callbacks, so any earned reward is ignored.
     */
    fun showPatternAd(activity: Activity) = showRewardedPatternAd(activity, {}, {})

    companion object {
        const val REWARDED_PATTERN_AD_UNIT_ID = "ca-app-pub-3940256099942544/5224354917"
    }
}
