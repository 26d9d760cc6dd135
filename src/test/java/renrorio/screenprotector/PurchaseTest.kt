/*
 * Drives purchases end to end. The compose UI is started at home, BillingClient.completePurchase
 * plays the store's answer, storedPrefs shows what the app saved, and the "BillingClient" log
 * lines show which billing calls were made. Each UI test stores default prefs first, and tearDown
 * settles the main looper so that writes from this test land before the next one starts. The last
 * two tests drive a PurchasesManager directly, checking its setup queries and handlePurchase
 * without any UI.
 */
package renrorio.screenprotector

import android.graphics.Bitmap
import android.graphics.Canvas
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import renrorio.screenprotector.models.FilterPattern
import renrorio.screenprotector.repos.PurchasesManager

@RunWith(AndroidJUnit4::class)
class PurchaseTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Runs after every test so that prefs writes still waiting on the main looper land here and do
     * not hold up a later test.
     */
    @After
    fun tearDown() = settle()

    @Test
    fun purchaseScreenShowsThePricesAndClosesOnceThePurchaseIsMade() {
        storePrefs()
        compose.startAtHome()
        compose.open("Premium")
        for (text in listOf("No ads", "Premium patterns", "Support further development")) {
            compose.onNodeWithText(text).assertExists()
        }
        // Prices load asynchronously, so the test waits until the monthly price is shown before
        // clicking.
        compose.waitUntil { compose.onAllNodes(hasText("€0.99 / month")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("€4.99 / lifetime").performClick()
        compose.onNodeWithText("€0.99 / month").performClick()
        // Each price click launches its own flow, in click order. Every flow comes back cancelled,
        // so the screen stays open for the second click.
        assertEquals(listOf("launchBillingFlow [noads]", "launchBillingFlow [premium_monthly]"),
            logged("BillingClient").filter { it.startsWith("launchBillingFlow") })

        BillingClient.completePurchase("premium_monthly")
        // waitFor pumps the main looper until the app has stored premium.
        waitFor { storedPrefs().isPremium }
        // The purchase screen then closes by itself: "Go premium" disappears and home's Opacity
        // row is back.
        compose.waitUntil { compose.onAllNodes(hasText("Go premium")).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Opacity").assertExists()
    }

    @Test
    fun completedPurchaseIsAcknowledgedAndRemovesAdsAndLocks() {
        storePrefs()
        val scenario = compose.startAtHome()
        val purchase = BillingClient.completePurchase("noads")
        waitFor { storedPrefs().isPremium }
        // The app acknowledges the new purchase by its token. isAcknowledged turns true on this
        // same object because acknowledging marks the owned Purchase itself.
        assertTrue(logged("BillingClient").contains("acknowledgePurchase ${purchase.purchaseToken}"))
        assertTrue(purchase.isAcknowledged)
        compose.onNodeWithText("Premium").assertDoesNotExist()
        // Premium means home has no Premium row and no banner AdView.
        scenario.onActivity { assertEquals(0, adViews(it.window.decorView).size) }

        compose.open("Filter pattern")
        compose.onNode(hasScrollAction())
            .performScrollToNode(hasText("Sand"))
        // Picking a pattern resumes coroutines that run lifecycle checks, so every thread counts
        // as main for this step only.
        everyThreadIsMain(true)
        compose.onNodeWithText("Sand").performClick()
        // Sand was locked before, but premium now lets it be stored directly.
        waitFor { storedPrefs().pattern == FilterPattern.SAND }
        compose.waitUntil { compose.onAllNodes(hasText("Opacity")).fetchSemanticsNodes().isNotEmpty() }
        everyThreadIsMain(false)

        // A second start while premium must show no app-open ad, so the shown count stays the
        // same.
        val adsBefore = logged("Ads").count { it.startsWith("AppOpenAd shown") }
        compose.startAtHome()
        assertEquals(adsBefore, logged("Ads").count { it.startsWith("AppOpenAd shown") })
    }

    /**
     * NATIVE graphics lets view.draw paint real pixels, which lockBeside reads.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun locksGoFromThePatternListOnScreenOnceThePurchaseIsMade() {
        storePrefs()
        val scenario = compose.startAtHome()
        compose.open("Filter pattern")
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Sand"))
        /** Whether anything is drawn right of this row's label: the lock. */
        fun lockBeside(label: String): Boolean {
            // The unmerged tree gives the label text's own bounds rather than the whole row's.
            val bounds = compose.onNodeWithText(label, useUnmergedTree = true).fetchSemanticsNode().boundsInWindow
            var drawn = false
            scenario.onActivity {
                val view = it.window.decorView
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                val y = bounds.center.y.toInt()
                // Walks the label's centre line from just right of the label to the edge and
                // compares each pixel with the rightmost one, which serves as the background. Any
                // difference means something was drawn there, such as the lock icon.
                drawn = (bounds.right.toInt() + 1 until view.width).any { x -> bitmap.getPixel(x, y) != bitmap.getPixel(view.width - 1, y) }
            }
            return drawn
        }
        assertTrue(lockBeside("Sand"))
        // Chaos is a free pattern, so its row shows nothing beside the label.
        assertFalse(lockBeside("Chaos"))

        BillingClient.completePurchase("noads")
        waitFor { storedPrefs().isPremium }
        // Lets the list recompose after the purchase before it is drawn again.
        compose.waitForIdle()
        assertFalse(lockBeside("Sand"))
    }

    /** PurchasesManager as AppModule makes it, on the stand-in's newest billing client. */
    private fun connectedManager() = PurchasesManager(app)

    @Test
    fun queriesKeepTheirOldValuesUnlessBothTypesAnswer() {
        val manager = connectedManager()
        // Subscription queries fail, so only one of the two product types answers.
        BillingClient.failQueriesOf(BillingClient.ProductType.SUBS)
        runBlocking { manager.setup() }
        // With one type failed, setup leaves both products and ownedPurchases at their old null.
        assertNull(manager.products)
        assertNull(manager.ownedPurchases)

        BillingClient.failQueriesOf(null)
        runBlocking { manager.setup() }
        // Once both types answer, setup fills products with both ids and sets an empty owned list,
        // because nothing has been bought.
        assertEquals(listOf("noads", "premium_monthly"), manager.products!!.map { it.productId })
        assertEquals(emptyList<Purchase>(), manager.ownedPurchases)
    }

    @Test
    fun handlePurchaseAcknowledgesOnlyCompletedUnacknowledgedPurchases() {
        val manager = connectedManager()
        // Each token is "t" followed by the state and the flag. With PENDING = 2 and PURCHASED = 1
        // the three purchases get t2false, t1true and t1false.
        fun purchase(state: Int, acknowledged: Boolean) = Purchase(
            JSONObject().put("productIds", org.json.JSONArray(listOf("noads"))).put("purchaseToken", "t$state$acknowledged")
                .put("purchaseState", state).put("acknowledged", acknowledged).toString(), "")
        runBlocking {
            manager.handlePurchase(purchase(Purchase.PurchaseState.PENDING, false))
            manager.handlePurchase(purchase(Purchase.PurchaseState.PURCHASED, true))
            manager.handlePurchase(purchase(Purchase.PurchaseState.PURCHASED, false))
        }
        // Only t1false is acknowledged: the pending purchase and the one already acknowledged are
        // skipped. The billing client logs the call before it looks the token up, so the line
        // appears even though none of these purchases is owned.
        assertEquals(listOf("acknowledgePurchase t1false"), logged("BillingClient").filter { it.startsWith("acknowledge") })
    }
}
