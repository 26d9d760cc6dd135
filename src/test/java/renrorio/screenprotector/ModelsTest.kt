/*
 * Checks how FilterPattern separates free patterns from premium ones, and how UserPrefs.fromPrefs
 * reads a pattern name stored in DataStore preferences.
 */
package renrorio.screenprotector

import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import renrorio.screenprotector.models.FilterPattern
import renrorio.screenprotector.models.UserPrefs

@RunWith(AndroidJUnit4::class)
class ModelsTest {
    @Test
    fun premiumPatternsNeedPremium() {
        assertEquals(13, FilterPattern.values().size)
        // The free patterns are those listed before CLOVERS: 9 of the 13.
        val free = FilterPattern.values().takeWhile { it != FilterPattern.CLOVERS }
        assertEquals(9, free.size)
        assertTrue(free.all { it.canSelect(false) })
        // drop(9) leaves the other 4, which only a premium user may select.
        val premium = FilterPattern.values().drop(9)
        assertTrue(premium.none { it.canSelect(false) })
        assertTrue(premium.all { it.canSelect(true) })
    }

    @Test
    fun storedPatternNameThatNoLongerExistsReadsAsNone() {
        // "RAINBOW" is not a FilterPattern name, so fromPrefs falls back to NONE and does not
        // throw.
        val stored = mutablePreferencesOf(stringPreferencesKey("prefs_pattern") to "RAINBOW")
        // fromPrefs is called with prefsManager as its receiver, as it requires.
        assertEquals(FilterPattern.NONE, with(prefsManager) { UserPrefs.fromPrefs(stored) }.pattern)
        val chess = mutablePreferencesOf(stringPreferencesKey("prefs_pattern") to "CHESS")
        assertEquals(FilterPattern.CHESS, with(prefsManager) { UserPrefs.fromPrefs(chess) }.pattern)
        // Only the pattern key is stored, so isActivated reads as false.
        assertFalse(with(prefsManager) { UserPrefs.fromPrefs(chess) }.isActivated)
    }
}
