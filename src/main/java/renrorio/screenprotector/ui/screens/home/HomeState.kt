/*
 * Holds the home screen's user prefs and exposes their premium flag directly.
 */
package renrorio.screenprotector.ui.screens.home

import renrorio.screenprotector.models.UserPrefs

data class HomeState(var userPrefs: UserPrefs = UserPrefs()) {
    val isPremium: Boolean
        get() = userPrefs.isPremium
}
