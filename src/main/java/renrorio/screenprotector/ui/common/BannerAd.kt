/*
 * Shows a banner ad across the full width of its slot, or a gray labelled text box when
 * placeholder is set, which is the default in inspection mode. The real branch reads the available
 * width from BoxWithConstraints and passes it to an AdView built inside AndroidView. That view is
 * sized as an anchored adaptive banner for the current orientation and loads a request with the
 * fixed unit id.
 */
package renrorio.screenprotector.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

private const val BANNER_AD_UNIT_ID = "ca-app-pub-3940256099942544/9214589741"

@Composable
fun BannerAd(placeholder: Boolean = LocalInspectionMode.current) {
    if (placeholder) {
        Text(
            text = "Banner Here",
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Gray)
                .padding(horizontal = 2.dp, vertical = 6.dp),
            color = Color.White,
            textAlign = TextAlign.Center
        )
    } else {
        // Container reserved for the banner ad
        BoxWithConstraints {
            // maxWidth is in dp, so .value is the dp count, truncated to an int for the adaptive
            // size call; for example 411.4 dp becomes 411.
            val adWidth = maxWidth.value.toInt()
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = { context ->
                    AdView(context).apply {
                        // The size is set before loadAd; the ad library picks the height for this
                        // width and orientation.
                        setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth))
                        adUnitId = BANNER_AD_UNIT_ID
                        loadAd(AdRequest.Builder().build())
                    }
                },
            )
        }
    }
}

/**
 * Passes placeholder = false explicitly, so the preview takes the AdView branch instead of the
 * gray box that inspection mode would select by default.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
fun BannerAdPreview() {
    BannerAd(placeholder = false)
}
