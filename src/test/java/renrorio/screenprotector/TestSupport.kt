package renrorio.screenprotector

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.ads.AdView
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowWindowManagerImpl
import renrorio.screenprotector.models.UserPrefs
import renrorio.screenprotector.repos.UserPrefsManager

val app: App
    get() = ApplicationProvider.getApplicationContext()

/** The prefs that the app stores, read and written as the app does. */
val prefsManager: UserPrefsManager
    get() = UserPrefsManager(app)

/** Stores [prefs]: the stored prefs outlive one test's app, so each test sets its own first. */
fun storePrefs(prefs: UserPrefs = UserPrefs()) = runBlocking { prefsManager.commit(prefs) }

fun storedPrefs(): UserPrefs = prefsManager.getUserPrefsSync()

/** Starts the app as Android does, and waits out the loading screen. */
fun ComposeTestRule.startAtHome(): ActivityScenario<MainActivity> {
    val scenario = ActivityScenario.launch(MainActivity::class.java)
    waitForIdle()
    // The stored prefs arrive from disk well within the loading delay
    Thread.sleep(300)
    waitForIdle()
    mainClock.advanceTimeBy(3_000)
    waitUntil(5_000) { onAllNodes(hasText("Opacity")).fetchSemanticsNodes().isNotEmpty() }
    return scenario
}

/** Opens a screen from the home row with this title. */
fun ComposeTestRule.open(row: String) {
    onNodeWithText(row).performClick()
    waitForIdle()
}

/**
 * Lets the app's last writes land, on the main thread alone. The stored prefs outlive a test, and a write left waiting on a
 * finished test's main looper would hold up every later one.
 */
fun settle() {
    everyThreadIsMain(false)
    repeat(50) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/**
 * The compose test host resumes the screens' coroutines on the thread that wakes them, where
 * Android resumes them on the main thread: lifecycle checks take that thread for the main one.
 */
fun everyThreadIsMain(on: Boolean) = ArchTaskExecutor.getInstance().setDelegate(
    if (!on) null else object : TaskExecutor() {
        override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
        override fun postToMainThread(runnable: Runnable) = runnable.run()
        override fun isMainThread() = true
    }
)

/** Runs the main looper until [condition] holds, as the app's coroutines need. */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 5_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met in time" }
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }
}

/** What a stand-in logged under [tag]. */
fun logged(tag: String): List<String> = ShadowLog.getLogsForTag(tag).map { it.msg }

/** The banner ad views under [view]. */
fun adViews(view: View): List<AdView> = when (view) {
    is AdView -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { adViews(view.getChildAt(it)) }
    else -> emptyList()
}

/** The filter's overlays in the window manager. */
fun overlays(): List<View> {
    val windowManager = app.getSystemService(WindowManager::class.java)
    return Shadow.extract<ShadowWindowManagerImpl>(windowManager).views.filter {
        (it.layoutParams as WindowManager.LayoutParams).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
    }
}
