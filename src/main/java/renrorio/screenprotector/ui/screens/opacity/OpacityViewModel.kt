/*
 * Keeps the opacity shown on screen, seeds it from the stored user prefs, and writes it back to
 * those prefs once edits settle. The screen reads uiState and calls changeOpacity.
 */
package renrorio.screenprotector.ui.screens.opacity

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import renrorio.screenprotector.repos.UserPrefsManager
import javax.inject.Inject
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

@HiltViewModel
class OpacityViewModel @Inject constructor(
    private val userPrefsManager: UserPrefsManager,
) : ViewModel() {

    var uiState by mutableStateOf(OpacityState())
        private set

    init {
        val opacity = userPrefsManager.getUserPrefsSync().opacity
        uiState = uiState.copy(opacity = opacity)
        // Persist the opacity once it has stopped changing for a moment
        viewModelScope.launch {
            // snapshotFlow also emits the starting value, so the loaded opacity is written back
            // about 200 ms after init. With changes at 0, 100 and 150 ms, only the 150 ms value is
            // committed, at 350 ms.
            snapshotFlow { uiState.opacity }
                .debounce(200L)
                .collect {
                    commitChanges(it)
                }
        }
    }

    /**
     * Reads the whole prefs again and replaces only opacity, so other fields keep their stored
     * values.
     */
    private suspend fun commitChanges(opacity: Float) {
        val old = userPrefsManager.getUserPrefsSync()
        userPrefsManager.commit(old.copy(opacity = opacity))
    }

    fun changeOpacity(newValue: Float) {
        uiState = uiState.copy(newValue)
    }

}
