/*
 * Exercises the screens reached from home: the colour wheel, the pattern list with its ad dialog
 * and premium lock, the opacity slider, and the settings rows. Each test stores default prefs,
 * starts at home and checks the result through storedPrefs, through the log lines of the billing
 * and ad classes, or through the activities that the app starts. tearDown settles the main looper,
 * which also switches everyThreadIsMain off again for tests that turned it on.
 */
package renrorio.screenprotector

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performTouchInput
import com.android.billingclient.api.BillingClient
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExpectedException
import org.junit.runner.RunWith
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import renrorio.screenprotector.models.FilterPattern

@RunWith(AndroidJUnit4::class)
class ScreensTest {
    /**
     * Order 0 makes ExpectedException the outer rule, so it catches an exception thrown through
     * the compose rule, as in the test crash test.
     */
    @get:Rule(order = 0)
    val thrown: ExpectedException = ExpectedException.none()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = settle()

    @Test
    fun colorWheelStoresThePickedColor() {
        storePrefs()
        compose.startAtHome()
        compose.open("Color")
        // Clicks 60 px right of the screen's centre, onto the wheel away from its middle.
        compose.onRoot().performTouchInput { click(center + Offset(60f, 0f)) }
        // Waits until the stored colour is no longer the default -1.
        waitFor { storedPrefs().color != -1 }
        // ushr 24 leaves only the alpha byte, and 0xFF means the picked colour is stored fully
        // opaque.
        assertEquals(0xFF, storedPrefs().color ushr 24)
    }

    @Test
    fun patternListOffersTheAdDialogForAFreePattern() {
        // Turned on before start, because the dialog's coroutines store the pattern; tearDown's
        // settle turns it off.
        everyThreadIsMain(true)
        storePrefs()
        compose.startAtHome()
        compose.open("Filter pattern")
        val list = compose.onNode(hasScrollAction())
        // Scrolls to each pattern's name so that a missing pattern fails here, then back to
        // Leopard.
        for (pattern in FilterPattern.values()) list.performScrollToNode(hasText(app.getString(pattern.nameId)))
        list.performScrollToNode(hasText("Leopard"))

        compose.onNodeWithText("Leopard").performClick()
        compose.onNodeWithText("Remove ads").assertExists()
        compose.onNodeWithText("Cancel").performClick()
        // Cancel closes the dialog without storing anything.
        assertEquals(FilterPattern.NONE, storedPrefs().pattern)

        compose.onNodeWithText("Leopard").performClick()
        compose.onNodeWithText("Watch ad").performClick()
        // Watching the ad stores Leopard and returns home, where Leopard shows as the current
        // pattern.
        waitFor { storedPrefs().pattern == FilterPattern.LEOPARD }
        compose.onNodeWithText("Opacity").assertExists()
        compose.onNodeWithText("Leopard").assertExists()
    }

    @Test
    fun lockedPatternOpensThePurchaseScreen() {
        storePrefs()
        compose.startAtHome()
        compose.open("Filter pattern")
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Sand"))
        compose.onNodeWithText("Sand").performClick()
        compose.onNodeWithText("Go premium").assertExists()
        assertEquals(FilterPattern.NONE, storedPrefs().pattern)
    }

    @Test
    fun opacityIsStoredOnceTheSliderSettles() {
        storePrefs()
        val scenario = compose.startAtHome()
        compose.open("Opacity")
        // The slider is the one node carrying ProgressBarRangeInfo, and SetProgress moves it to
        // 0.3.
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo))
            .performSemanticsAction(SemanticsActions.SetProgress) { it(0.3f) }
        // The label follows the slider at once.
        compose.onNodeWithText("30%").assertExists()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // After 100 ms the stored value is still the default 0.5, so the write waits for the
        // slider to settle.
        assertEquals(0.5f, storedPrefs().opacity)
        waitFor { storedPrefs().opacity == 0.3f }
        // Going back to home shows the same 30%.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.onNodeWithText("30%").assertExists()
    }

    /**
     * Starts at home with default prefs and taps the Settings icon; the scenario is returned for
     * reading started activities.
     */
    private fun openSettings(): ActivityScenario<MainActivity> {
        storePrefs()
        val scenario = compose.startAtHome()
        compose.onNode(hasContentDescription("Settings")).performClick()
        return scenario
    }

    @Test
    fun settingsRowsOpenTheirPages() {
        val scenario = openSettings()
        // The version label.
        compose.onNodeWithText("v2.10.2").assertExists()
        val opened = mutableListOf<Intent>()
        fun tap(row: String) {
            compose.onNodeWithText(row).performScrollTo().performClick()
            compose.waitForIdle()
            // Each tap starts one activity, and nextStartedActivity takes it off the queue, so
            // each row adds its own intent to the list.
            scenario.onActivity { opened += shadowOf(it).nextStartedActivity }
        }
        tap("Send feedback")
        tap("Write a review")
        tap("Privacy policy")
        tap("Manage subscriptions")
        // The order matches the taps: feedback is a SEND intent with a subject, review opens the
        // store page of this package, then the privacy URL, then the store's subscription page.
        assertEquals(Intent.ACTION_SEND, opened[0].action)
        assertEquals("Screen Protector feedback", opened[0].getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("market://details?id=renrorio.screenprotector", opened[1].dataString)
        assertEquals("https://policy.example/privacy", opened[2].dataString)
        assertTrue(opened[3].dataString!!.startsWith("https://play.google.com/store/account/subscriptions"))

        compose.onNodeWithText("Restore purchases").performScrollTo().performClick()
        // Restore purchases queries again. The count covers every queryPurchases line logged so
        // far, start-up's included.
        waitFor { logged("BillingClient").count { it.startsWith("queryPurchases") } >= 4 }

        compose.onNodeWithText("Remove ads").performClick()
        // Without premium, the Remove ads row opens the purchase screen.
        compose.onNodeWithText("Go premium").assertExists()
    }

    @Test
    fun debugRowsReachTheStandIns() {
        openSettings()
        val purchase = BillingClient.completePurchase("noads")
        waitFor { storedPrefs().isPremium }
        // Buying noads makes the user premium, and the Remove ads row goes.
        compose.onNodeWithText("Remove ads").assertDoesNotExist()

        compose.onNodeWithText("Consume purchase").performScrollTo().performClick()
        // The debug row consumes the purchase by its token.
        waitFor { logged("BillingClient").contains("consumePurchase ${purchase.purchaseToken}") }
        compose.onNodeWithText("Ad inspector").performScrollTo().performClick()
        assertTrue(logged("Ads").contains("Ad inspector opened"))
        // Set before the click, because the Test crash row throws with this message, and the outer
        // rule then counts the test as passed.
        thrown.expectMessage("Test crash")
        compose.onNodeWithText("Test crash").performScrollTo().performClick()
    }
}
