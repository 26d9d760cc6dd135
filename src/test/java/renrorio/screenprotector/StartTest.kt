/*
 * Covers start-up and home: the loading screen timed against the app-open ad, the launch count,
 * home's rows, banner and toggle, and when the review flow is launched. Most tests begin with
 * storePrefs, so the launch count or pattern that home reads is known, and tearDown settles the
 * looper so later tests are not held up. Results are read from the compose tree, from storedPrefs
 * and from log lines under the ads, review and analytics tags.
 */
package renrorio.screenprotector

import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import renrorio.screenprotector.models.FilterPattern
import renrorio.screenprotector.models.UserPrefs
import renrorio.screenprotector.repos.ReviewHelper

@RunWith(AndroidJUnit4::class)
class StartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = settle()

    @Test
    fun startShowsLoadingThenHomeAfterTheOpenAd() {
        // A stored launch count of 4 should read 5 after this start.
        storePrefs(UserPrefs(launchCount = 4))
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.waitForIdle()
        // Two seconds in, the loading screen is still showing.
        compose.mainClock.advanceTimeBy(2_000)
        assertTrue(compose.onAllNodes(hasText("Opacity")).fetchSemanticsNodes().isEmpty())

        // By three seconds the app-open ad has been shown and home is up.
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText("Opacity").assertExists()
        assertTrue(logged("Ads").any { it.startsWith("AppOpenAd shown") })
        assertEquals(5, storedPrefs().launchCount)

        lateinit var activity: MainActivity
        scenario.onActivity {
            activity = it
            // Back on home finishes the activity.
            it.onBackPressedDispatcher.onBackPressed()
        }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun homeShowsTheRowsTheBannerAndTheBar() {
        storePrefs(UserPrefs(pattern = FilterPattern.CHESS))
        val scenario = compose.startAtHome()
        for (text in listOf("Color", "Filter pattern", "Chess", "Opacity", "50%", "Premium", "ON / OFF")) {
            compose.onNodeWithText(text).assertExists()
        }
        compose.onNodeWithContentDescription("Settings").assertExists()
        // Home's ON / OFF toggle starts off.
        compose.onNode(isToggleable()).assertIsOff()
        // Without premium, home carries exactly one banner AdView.
        scenario.onActivity { assertEquals(1, adViews(it.window.decorView).size) }
    }

    @Test
    fun reviewFlowLaunchesOnHomeAtALaunchCountThatIsListed() {
        // A stored count of 2 leads to the review flow on home, which is also logged as an
        // analytics event.
        storePrefs(UserPrefs(launchCount = 2))
        compose.startAtHome()
        waitFor { logged("ReviewManager").isNotEmpty() }
        assertTrue(logged("FirebaseAnalytics").contains("logEvent launch_review_flow"))
    }

    @Test
    fun reviewHelperPromptsOnlyAtTheListedCounts() {
        storePrefs()
        val scenario = compose.startAtHome()
        scenario.onActivity { activity ->
            val helper = ReviewHelper(activity)
            // Counts 4, 51 and 0 must not prompt.
            for (count in listOf(4, 51, 0)) helper.prompt(activity, count)
        }
        scenario.onActivity { ReviewHelper(it).prompt(it, 50) }
        waitFor { logged("ReviewManager").isNotEmpty() }
        // Only the prompt at 50 reached the review manager, so exactly one line is logged.
        assertEquals(1, logged("ReviewManager").size)
    }
}
