/*
 * Checks the view-based screens and helpers: the pattern chooser activity with its RecyclerView
 * adapter, the review countdown kept in Data, and the colour naming and hex helpers. The adapter
 * tests build FilterRecyclerAdapter directly, with and without native ads, to see how a header row
 * shifts the patterns. The countdown test calls refreshUsesToReview first, so its loop of
 * Constants.REVIEW_DEFAULT steps starts from the refreshed value rather than from whatever Data
 * already held.
 */
package renrorio.screenprotector

import android.app.Activity
import android.widget.FrameLayout
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.facebook.ads.NativeAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import renrorio.screenprotector.Adapters.FilterRecyclerAdapter
import renrorio.screenprotector.Misc.ColorUtils
import renrorio.screenprotector.Misc.Functions
import renrorio.screenprotector.Models.FilterViewHolder
import renrorio.screenprotector.Models.HeaderViewHolder

@RunWith(AndroidJUnit4::class)
class LegacyTest {
    /**
     * A getter, not a stored value, so each use reads Data's list as it is at that moment.
     */
    private val patterns get() = Data.getInstance().filterPatterns

    @Test
    fun patternChooserStoresThePickAndReturnsOk() {
        val activity = Robolectric.buildActivity(PatternChooserActivity::class.java).setup().get()
        val list = activity.recyclerView
        // Ten rows: a header at position 0 and then the nine patterns, the same nine counted by
        // the plain adapter in the next test.
        assertEquals(10, list.adapter!!.itemCount)
        assertEquals(FilterRecyclerAdapter.TYPE_HEADER, list.adapter!!.getItemViewType(0))

        // The header takes position 0, so adapter position 4 holds the fourth pattern, Leopard.
        val leopard = list.findViewHolderForAdapterPosition(4) as FilterViewHolder
        assertEquals("Leopard", leopard.nameLabel.text)
        // A tap stores the pattern's drawable in Data, sets RESULT_OK and finishes the activity.
        leopard.container.performClick()
        assertEquals(R.drawable.pattern_leopard, Data.getInstance().pattern)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)

        // A fresh activity for the cancel path, because the first one has already finished.
        val again = Robolectric.buildActivity(PatternChooserActivity::class.java).setup().get()
        again.backButton.performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).resultCode)
        assertTrue(again.isFinishing)
    }

    @Test
    fun adHeaderShiftsThePatternsDownOneRow() {
        val parent = FrameLayout(app)
        // With no ads there is no header: 9 rows, and row 0 is already a pattern.
        val plain = FilterRecyclerAdapter(app, patterns, null, null)
        assertEquals(9, plain.itemCount)
        assertEquals(FilterRecyclerAdapter.TYPE_PATTERN, plain.getItemViewType(0))

        val nativeAd = NativeAd(app, "placement")
        val withAd = FilterRecyclerAdapter(app, patterns, nativeAd, nativeAd)
        assertEquals(10, withAd.itemCount)
        val row = withAd.createViewHolder(parent, withAd.getItemViewType(1))
        // With ads, row 1 binds patterns[0], the first pattern shifted down one row.
        withAd.bindViewHolder(row, 1)
        assertEquals(patterns[0].name, (row as FilterViewHolder).nameLabel.text)
        val header = withAd.createViewHolder(parent, withAd.getItemViewType(0))
        withAd.bindViewHolder(header, 0)
        // Binding the header a second time must replace its ad view rather than add one, so the
        // container still holds a single child.
        withAd.bindViewHolder(header, 0)
        assertEquals(1, (header as HeaderViewHolder).container.childCount)
    }

    @Test
    fun reviewCountdownStopsAtRemoved() {
        val data = Data.getInstance()
        data.refreshUsesToReview()
        repeat(Constants.REVIEW_DEFAULT) {
            assertFalse(data.askForReview())
            data.reduceUsesToReview()
        }
        // After exactly REVIEW_DEFAULT reductions the countdown asks for a review.
        assertTrue(data.askForReview())
        data.reduceUsesToReview()
        data.reduceUsesToReview()
        // Two more reductions reach REVIEW_REMOVED, and from there it never asks again.
        assertEquals(Constants.REVIEW_REMOVED, data.usesToReview)
        assertFalse(data.askForReview())
    }

    @Test
    fun colorNamesAndHexDropTheAlpha() {
        val names = ColorUtils(app)
        assertEquals("Aqua", names.getColorNameFromRgb(0, 255, 255))
        // (250, 250, 250) still names White, so the lookup finds the nearest name and does not
        // need an exact match.
        assertEquals("White", names.getColorNameFromRgb(250, 250, 250))
        // Alpha 0x80 is ignored, so the name depends on the RGB part alone.
        assertEquals("Red", names.getColorNameFromHex(0x80FF0000.toInt()))
        // The hex is lowercase, with six digits and no alpha byte.
        assertEquals("#3366cc", Functions.convertColorToHex(0xFF3366CC.toInt()))
    }
}
