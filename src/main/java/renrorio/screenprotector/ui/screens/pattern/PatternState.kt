/*
 * Holds the user preferences for the pattern screen and reads the premium flag from them.
 */
package renrorio.screenprotector.ui.screens.pattern

import renrorio.screenprotector.models.UserPrefs

data class PatternState(
    var userPrefs: UserPrefs = UserPrefs(),
) {
    val isPremium: Boolean
        get() = userPrefs.isPremium
}
