/*
 * Feeds the loading screen. On creation it starts copying user preferences into Compose state and
 * sets up ads. Later, it forwards the screen's ad request.
 */
package renrorio.screenprotector.ui.screens.loading

import android.app.Activity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import renrorio.screenprotector.repos.AdsManager
import renrorio.screenprotector.repos.UserPrefsManager
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LoadingViewModel @Inject constructor(private val userPrefsManager: UserPrefsManager, private val adsManager: AdsManager): ViewModel() {
    /**
     * Compose state, so composable reads of it follow each replacement; only this class assigns
     * it.
     */
    var uiState by mutableStateOf(LoadingState())
        private set
    init {
        viewModelScope.launch {
            // Runs for the view model's life and stops when viewModelScope is cancelled. Every
            // emission overwrites both fields.
            userPrefsManager.userPrefs.collect { userPrefs ->
                uiState = uiState.copy(isPremium = userPrefs.isPremium, launchCount = userPrefs.launchCount)
            }
        }
        adsManager.setup()
    }

    fun showAd(activity: Activity, onFinished: () -> Unit) {
        adsManager.showOpenAd(activity, onFinished)
    }
}
