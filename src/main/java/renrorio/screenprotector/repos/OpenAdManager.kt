package renrorio.screenprotector.repos

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import timber.log.Timber

/**
 * Loads the app-open ad and shows it once; a new one is loaded after each showing.
 */
class OpenAdManager(private val context: Context) {
    private var appOpenAd: AppOpenAd? = null

    fun load() {
        AppOpenAd.load(context, AD_UNIT_ID, AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                }
            })
    }

    /**
     * onFinished runs when the ad is dismissed, or at once when none is loaded.
     */
    fun show(activity: Activity, onFinished: () -> Unit) {
        val ad = appOpenAd ?: return onFinished()
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                Timber.d("Open ad dismissed")
                appOpenAd = null
                load()
                onFinished()
            }
        }
        ad.show(activity)
    }

    companion object {
        const val AD_UNIT_ID = "ca-app-pub-3940256099942544/9257395921"
    }
}
