/*
 * Keeps the home screen state in step with the stored user prefs and starts purchase setup as soon
 * as the view model is created. The init block copies each prefs emission into uiState, which
 * Compose reads. By contrast, checkLaunchCount and toggleActivated read the stored prefs
 * synchronously instead of relying on uiState, and the toggle writes its change back through
 * commit.
 */
package renrorio.screenprotector.ui.screens.home

import android.app.Activity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import renrorio.screenprotector.repos.PurchasesManager
import renrorio.screenprotector.repos.ReviewHelper
import renrorio.screenprotector.repos.UserPrefsManager
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val userPrefsManager: UserPrefsManager,
    private val purchasesManager: PurchasesManager,
    private val reviewHelper: ReviewHelper,
) : ViewModel() {
    /**
     * This is backed by Compose state, so any screen reading it recomposes each time it is
     * replaced, and only this class can assign it.
     */
    var uiState by mutableStateOf(HomeState())
        private set

    init {
        viewModelScope.launch {
            userPrefsManager.userPrefs.collect {
                // Each emitted value goes in through copy, which builds a new HomeState instance
                // so that Compose registers the change.
                uiState = uiState.copy(userPrefs = it)
            }
        }

        // Setup runs in its own coroutine because the collect above can stay suspended for as long
        // as its flow is open, which would otherwise hold setup back.
        viewModelScope.launch {
            purchasesManager.setup()
        }
    }

    fun checkLaunchCount(activity: Activity) {
        // The stored prefs are read directly, so the launch count does not depend on whether the
        // collector has delivered a value yet.
        val userPrefs = userPrefsManager.getUserPrefsSync()
        reviewHelper.prompt(activity, userPrefs.launchCount)
    }

    fun toggleActivated(newValue: Boolean) {
        viewModelScope.launch {
            // Starts from the stored prefs, as uiState may not yet hold collected prefs, and changes
            // only activated.
            userPrefsManager.commit(userPrefsManager.getUserPrefsSync().copy(isActivated = newValue))
        }
    }
}
