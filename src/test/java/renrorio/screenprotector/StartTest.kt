package renrorio.screenprotector

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class StartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun startShowsLoadingThenHome() {
        storePrefs()
        compose.startAtHome()
        compose.onNodeWithText("50%").assertExists()
        assertEquals(1, storedPrefs().launchCount)
    }
}
