/*
 * Preference values for the loading screen, defaulting until first collected.
 */
package renrorio.screenprotector.ui.screens.loading

data class LoadingState(
    val isPremium: Boolean = false,
    val launchCount: Int = 0
)
