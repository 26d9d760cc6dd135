/*
 * Holds the color screen's UI state, wrapping the current user preferences.
 */
package renrorio.screenprotector.ui.screens.color

import renrorio.screenprotector.models.UserPrefs

data class ColorState(
    var userPrefs: UserPrefs = UserPrefs()
)
