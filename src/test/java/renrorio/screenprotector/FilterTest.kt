/*
 * Robolectric tests that drive the home screen's switch, FilterService and FilterListenerService
 * end to end. They check stored prefs, the recorded start and stop intents, the foreground
 * notification and the overlay's view tree. Robolectric records startService and stopService calls
 * instead of running them, so the tests take the recorded intent and build or destroy the service
 * themselves. switchOn() is the shared setup: permission granted, prefs stored, home opened,
 * switch clicked and the started FilterService run.
 */
package renrorio.screenprotector

import android.graphics.drawable.ColorDrawable
import android.provider.Settings
import android.service.notification.NotificationListenerService
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowSettings
import renrorio.screenprotector.models.FilterPattern
import renrorio.screenprotector.models.UserPrefs
import renrorio.screenprotector.repos.PurchasesManager
import renrorio.screenprotector.repos.ReviewHelper
import renrorio.screenprotector.services.FilterListenerService
import renrorio.screenprotector.services.FilterService
import renrorio.screenprotector.ui.screens.home.HomeViewModel

@RunWith(AndroidJUnit4::class)
class FilterTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = settle()

    /**
     * The shadow application holds the recorded start and stop intents, which the helpers below
     * pop one at a time.
     */
    private val application get() = shadowOf(app)

    /** Runs FilterService for the start that the app asked for, as Android would. */
    private fun runStartedService(): ServiceController<FilterService> {
        // The click need not have reached startService when it returns, so this waits until a
        // start is recorded.
        waitFor { application.peekNextStartedService() != null }
        val intent = application.nextStartedService
        assertEquals(FilterService::class.java.name, intent.component!!.className)
        // Runs create, then one start command with flags 0 and startId 1. Later commands in a test
        // use startId 2.
        return Robolectric.buildService(FilterService::class.java, intent).create().startCommand(0, 1)
    }

    private fun drainStoppedServices() {
        // Pops every recorded stop, so a later check on nextStoppedService sees only stops made
        // after this point.
        while (application.nextStoppedService != null) Unit
    }

    /** Home with the permission granted, switched ON, and the service that this starts. */
    private fun switchOn(): ServiceController<FilterService> {
        ShadowSettings.setCanDrawOverlays(true)
        storePrefs(UserPrefs(pattern = FilterPattern.LEOPARD, opacity = 0.4f, color = 0xFF112233.toInt()))
        compose.startAtHome()
        // Drops any start recorded while home opened, so runStartedService picks the one caused by
        // the click.
        application.clearStartedServices()
        compose.onNode(isToggleable()).performClick()
        return runStartedService()
    }

    @Test
    fun switchOnShowsTheOverlayThatFollowsThePrefsAndOffRemovesIt() {
        val service = switchOn()
        assertTrue(storedPrefs().isActivated)
        val notification = shadowOf(service.get()).lastForegroundNotification
        assertEquals("OFF", notification.actions.single().title)

        // The overlay's tree follows FilterView.add: the container holds the filter layout, which
        // holds the pattern ImageView.
        val overlay = overlays().single() as ViewGroup
        val filter = overlay.getChildAt(0) as ViewGroup
        // The stored opacity of 0.4 becomes the filter layout's alpha unchanged. The image's own
        // alpha is set separately.
        assertEquals(0.4f, filter.alpha)
        assertEquals(0xFF112233.toInt(), (filter.background as ColorDrawable).color)
        val image = shadowOf((filter.getChildAt(0) as ImageView).drawable)
        assertEquals(R.drawable.pattern_leopard, image.createdFromResId)

        // A second start command with new prefs must recolour the same filter view. That shows the
        // service updates the existing window instead of adding another.
        storePrefs(storedPrefs().copy(color = 0xFF445566.toInt()))
        service.startCommand(0, 2)
        assertEquals(0xFF445566.toInt(), (filter.background as ColorDrawable).color)

        // Cleared before the off click, so the wait below matches the stop that this click causes.
        drainStoppedServices()
        compose.onNode(isToggleable()).performClick()
        waitFor { application.nextStoppedService?.component?.className == FilterService::class.java.name }
        // Destroyed by hand because Robolectric only records the stop. The overlay is gone only
        // after this.
        service.destroy()
        assertTrue(overlays().isEmpty())
        assertFalse(storedPrefs().isActivated)
        compose.onNode(isToggleable()).assertIsOff()
    }

    @Test
    fun switchOnWithoutPermissionOpensItsSettingsAndStoresNothing() {
        ShadowSettings.setCanDrawOverlays(false)
        storePrefs()
        val scenario = compose.startAtHome()
        compose.onNode(isToggleable()).performClick()
        compose.waitForIdle()
        scenario.onActivity {
            // Without permission, the switch opens the overlay-permission settings screen for a
            // result, instead of starting the service.
            val opened = shadowOf(it).nextStartedActivityForResult.intent
            assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, opened.action)
        }
        assertFalse(storedPrefs().isActivated)
        assertNull(application.peekNextStartedService())
    }

    @Test
    fun activatedPrefsWithoutPermissionAreSwitchedOff() {
        ShadowSettings.setCanDrawOverlays(false)
        // Prefs claim the filter is on while the permission is missing. Opening home must reset
        // isActivated without starting the service.
        storePrefs(UserPrefs(isActivated = true))
        compose.startAtHome()
        waitFor { !storedPrefs().isActivated }
        assertNull(application.peekNextStartedService())
    }

    @Test
    fun notificationOffActionTurnsTheFilterOff() {
        val service = switchOn()
        drainStoppedServices()
        // The notification's single action wraps an intent. Launching that intent as
        // StopServiceActivity mimics the user tapping OFF.
        val off = shadowOf(shadowOf(service.get()).lastForegroundNotification.actions.single().actionIntent)
        ActivityScenario.launch<StopServiceActivity>(off.savedIntent).close()

        assertFalse(storedPrefs().isActivated)
        assertEquals(FilterService::class.java.name, application.nextStoppedService.component!!.className)
        service.destroy()
        assertTrue(overlays().isEmpty())
        compose.onNode(isToggleable()).assertIsOff()
    }

    @Test
    fun listenerServiceFollowsThePrefs() {
        ShadowSettings.setCanDrawOverlays(true)
        storePrefs(UserPrefs(isActivated = true, color = 0xFF00FF00.toInt()))
        // onListenerConnected is called by hand because nothing binds the listener here.
        val listener = Robolectric.buildService(FilterListenerService::class.java).create().get()
        listener.onListenerConnected()
        waitFor { overlays().size == 1 }
        // The overlay being shown leaves the interruption filter at INTERRUPTION_FILTER_ALL.
        assertEquals(NotificationListenerService.INTERRUPTION_FILTER_ALL, listener.currentInterruptionFilter)

        storePrefs(storedPrefs().copy(isActivated = false))
        waitFor { overlays().isEmpty() }

        // With the permission withdrawn, activated prefs are switched back off and no overlay is
        // added.
        ShadowSettings.setCanDrawOverlays(false)
        storePrefs(storedPrefs().copy(isActivated = true))
        waitFor { !storedPrefs().isActivated }
        assertTrue(overlays().isEmpty())

        // Disconnected, it leaves the overlay alone until the system connects it again
        ShadowSettings.setCanDrawOverlays(true)
        listener.onListenerDisconnected()
        storePrefs(storedPrefs().copy(isActivated = true))
        // Waits for pending work to finish, so the empty check below is not passing merely because
        // it ran too early.
        settle()
        assertTrue(overlays().isEmpty())
        listener.onListenerConnected()
        waitFor { overlays().size == 1 }
    }

    @Test
    fun switchingBeforeThePrefsArriveKeepsTheOtherPrefs() {
        storePrefs(UserPrefs(isPremium = true, launchCount = 7))
        // The view model is built and toggled at once, before it has necessarily received the
        // stored prefs, and the toggle must not overwrite the other fields with defaults.
        HomeViewModel(prefsManager, PurchasesManager(app), ReviewHelper(app)).toggleActivated(true)
        waitFor { storedPrefs().isActivated }
        // Data-class equality compares every field, so losing isPremium or launchCount, or
        // resetting any other field, fails here.
        assertEquals(UserPrefs(isActivated = true, isPremium = true, launchCount = 7), storedPrefs())
    }
}
