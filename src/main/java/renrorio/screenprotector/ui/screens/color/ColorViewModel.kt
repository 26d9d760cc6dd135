/*
 * Backs the color screen by copying the preference stream into Compose state and writing picked
 * colors back to storage. The screen therefore updates through that same stream.
 */
package renrorio.screenprotector.ui.screens.color

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import renrorio.screenprotector.repos.UserPrefsManager
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ColorViewModel @Inject constructor(
    private val userPrefsManager: UserPrefsManager
) : ViewModel() {
    var uiState by mutableStateOf(ColorState())
        private set

    init {
        // Keep the UI state in sync with the stored preferences
        viewModelScope.launch {
            userPrefsManager.userPrefs.collect { newState ->
                uiState = uiState.copy(userPrefs = newState)
            }
        }
    }

    fun changeColor(newValue: Int) {
        viewModelScope.launch {
            // Reads the latest preferences synchronously and replaces only the color, keeping the
            // other stored fields before committing.
            userPrefsManager.commit(
                userPrefsManager.getUserPrefsSync().copy(color = newValue)
            )
        }
    }
}
