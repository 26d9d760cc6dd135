/*
 * Wraps the stored user preferences and shows the settings screen only their premium flag.
 */
package renrorio.screenprotector.ui.screens.settings

import renrorio.screenprotector.models.UserPrefs

data class SettingsState(private val userPrefs: UserPrefs = UserPrefs()) {
    val isPremium: Boolean
        get() = userPrefs.isPremium
}
