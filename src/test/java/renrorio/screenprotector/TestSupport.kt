package renrorio.screenprotector

import android.util.Log
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowLog
import renrorio.screenprotector.models.UserPrefs
import renrorio.screenprotector.repos.UserPrefsManager

/** The prefs that the app stores, read and written as the app does. */
val prefsManager: UserPrefsManager
    get() = UserPrefsManager(ApplicationProvider.getApplicationContext())

/** Stores [prefs] (the defaults unless given): the stored prefs outlive one test's app. */
fun storePrefs(prefs: UserPrefs = UserPrefs()) = runBlocking { prefsManager.commit(prefs) }

fun storedPrefs(): UserPrefs = prefsManager.getUserPrefsSync()

/** Starts the app as Android does, and waits out the loading screen. */
fun ComposeTestRule.startAtHome(): ActivityScenario<MainActivity> {
    val scenario = ActivityScenario.launch(MainActivity::class.java)
    waitForIdle()
    mainClock.advanceTimeBy(3_000)
    waitUntil(5_000) { onAllNodes(androidx.compose.ui.test.hasText("Opacity")).fetchSemanticsNodes().isNotEmpty() }
    return scenario
}

/** What a stand-in logged under [tag]. */
fun logged(tag: String): List<String> = ShadowLog.getLogsForTag(tag).map { it.msg }

fun clearLog() = ShadowLog.clear()

val infoLevel = Log.INFO
