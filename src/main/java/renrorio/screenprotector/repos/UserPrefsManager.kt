/*
 * Stores a UserPrefs record in a Preferences DataStore and reads it back, either as a Flow or once
 * by blocking. commit writes every field under its own key in a single edit, and each read passes
 * a Preferences snapshot through fromPrefs, which fills in defaults for missing keys.
 */
package renrorio.screenprotector.repos

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import renrorio.screenprotector.models.FilterPattern
import renrorio.screenprotector.models.UserPrefs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

class UserPrefsManager(private val context: Context) {

    companion object {
        // Shared by all instances so only one DataStore is opened for the file
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "user_prefs")

        private val KEY_OPACITY = floatPreferencesKey("prefs_opacity")
        /**
         * The pattern is stored as text and turned back into an enum with valueOf when read.
         */
        private val KEY_PATTERN = stringPreferencesKey("prefs_pattern")
        private val KEY_COLOR = intPreferencesKey("prefs_color")
        private val KEY_IS_ACTIVATED = booleanPreferencesKey("prefs_is_activated")
        private val KEY_IS_PREMIUM = booleanPreferencesKey("prefs_is_premium")
        private val KEY_LAUNCH_COUNT = intPreferencesKey("prefs_launch_count")
    }

    suspend fun commit(prefs: UserPrefs){
        // edit applies all six writes together and suspends until they are persisted.
        context.dataStore.edit { dataPrefs ->
            dataPrefs[KEY_IS_ACTIVATED] = prefs.isActivated
            dataPrefs[KEY_PATTERN] = prefs.pattern.toString()
            dataPrefs[KEY_OPACITY] = prefs.opacity
            dataPrefs[KEY_COLOR] = prefs.color
            dataPrefs[KEY_IS_PREMIUM] = prefs.isPremium
            dataPrefs[KEY_LAUNCH_COUNT] = prefs.launchCount
        }
    }

    /**
     * Each access builds a new mapped flow that emits the current snapshot and then every later
     * change.
     */
    val userPrefs: Flow<UserPrefs>
        get() = context.dataStore.data.map { UserPrefs.fromPrefs(it) }

    /**
     * Blocks the calling thread until the first snapshot has been read from disk.
     */
    fun getUserPrefsSync(): UserPrefs =
        runBlocking {
            context.dataStore.data
                .map { UserPrefs.fromPrefs(it) }
                .first()
        }

    internal fun UserPrefs.Companion.fromPrefs(prefs: Preferences): UserPrefs {
        val isActivated = prefs[KEY_IS_ACTIVATED] ?: false
        // valueOf throws for text that names no constant, so stored text that no longer matches an
        // enum entry falls back to NONE.
        val pattern = try {
            FilterPattern.valueOf(
                prefs[KEY_PATTERN] ?: FilterPattern.NONE.toString()
            )
        } catch (e : Exception) {
            FilterPattern.NONE
        }
        // On a fresh install with no keys, this gives an inactive, non-premium state with pattern
        // NONE, opacity 0.5 and a launch count of 0.
        val opacity = prefs[KEY_OPACITY] ?: 0.5f
        val color = prefs[KEY_COLOR] ?: -1
        val isPremium = prefs[KEY_IS_PREMIUM] ?: false
        val launchCount = prefs[KEY_LAUNCH_COUNT] ?: 0
        // The arguments are positional, so their order must match the UserPrefs constructor.
        return UserPrefs(isActivated, pattern, opacity, color, isPremium, launchCount)
    }
}
