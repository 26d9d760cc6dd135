package renrorio.screenprotector.models

/**
 * The stored filter settings. silentModeOn is not stored, so it stays off.
 */
data class UserPrefs(
    val isActivated: Boolean = false,
    val pattern: FilterPattern = FilterPattern.NONE,
    val opacity: Float = 0.5f,
    val color: Int = -1,
    val isPremium: Boolean = false,
    val launchCount: Int = 0,
    val silentModeOn: Boolean = false,
) {
    companion object
}
