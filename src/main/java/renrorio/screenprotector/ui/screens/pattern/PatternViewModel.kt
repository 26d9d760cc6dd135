/*
 * Connects the pattern screen to the stored preferences and to ads. On creation it collects the
 * preferences flow in viewModelScope and copies each emission into Compose state, so reading
 * uiState recomposes the screen. changePattern writes through the manager, and the new value comes
 * back to the screen through that same flow. The ad methods pass straight through to AdsManager.
 */
package renrorio.screenprotector.ui.screens.pattern

import android.app.Activity

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import renrorio.screenprotector.models.FilterPattern
import renrorio.screenprotector.repos.AdsManager
import renrorio.screenprotector.repos.UserPrefsManager

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class PatternViewModel @Inject constructor(
    private val userPrefsManager: UserPrefsManager,
    private val adsManager: AdsManager,
) : ViewModel() {
    /**
     * Starts from the UserPrefs() defaults, so isPremium shows the default value until the first
     * emission.
     */
    private val uiStateHolder = mutableStateOf(PatternState())
    val uiState: PatternState get() = uiStateHolder.value

    init {
        viewModelScope.launch {
            userPrefsManager.userPrefs.collect {
                // copy builds a new state object, and assigning it makes Compose see the change.
                // Collection stops when viewModelScope is cancelled.
                uiStateHolder.value = uiState.copy(userPrefs = it)
            }
        }
    }

    /**
     * Only the pattern changes. Other fields come from the stored prefs, as the collected ones are
     * the UserPrefs() defaults until the first emission arrives.
     */
    suspend fun changePattern(newValue: FilterPattern) {
        userPrefsManager.commit(userPrefsManager.getUserPrefsSync().copy(pattern = newValue))
    }

    /**
     * Read at call time and not kept in uiState, so a change does not by itself recompose the
     * screen.
     */
    fun isRewardedAdLoaded() = adsManager.isRewardedPatternAdLoaded

    fun showRewardedAd(
        activity: Activity,
        onUserEarnedReward: () -> Unit,
        onDismissed: () -> Unit,
    ) {
        // The callbacks are forwarded unchanged; AdsManager decides when each one runs.
        adsManager.showRewardedPatternAd(activity, onUserEarnedReward, onDismissed)
    }

    fun showAd(activity: Activity) = adsManager.showPatternAd(activity = activity)
}
