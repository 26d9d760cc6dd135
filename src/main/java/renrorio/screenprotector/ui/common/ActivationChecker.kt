/*
 * Keeps the filter service in step with the stored activation flag, checking both when the screen
 * resumes and whenever the prefs flow emits. Both paths go through toggleActivation, which
 * launches its work on the composable's remembered scope. If activation is on but the app may not
 * draw overlays, the flag is committed as false instead of starting the service.
 */
package renrorio.screenprotector.ui.common

import android.content.Context
import android.provider.Settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle

import renrorio.screenprotector.models.UserPrefs
import renrorio.screenprotector.repos.UserPrefsManager
import renrorio.screenprotector.services.FilterService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ActivationChecker(
    context: Context = LocalContext.current,
    userPrefsManager: UserPrefsManager,
) {
    val scope = rememberCoroutineScope()
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Resume re-runs the check with the current prefs, because the overlay permission
                // can change in system settings without the prefs changing.
                val userPrefs = userPrefsManager.getUserPrefsSync()
                toggleActivation(scope, context, userPrefsManager, userPrefs)
            }
            else -> {
                //Do nothing
            }
        }
    }
    // Keyed on Unit, this starts once when the composable enters composition, and the collection
    // lives until the remembered scope is cancelled on leaving it.
    LaunchedEffect(Unit) {
        scope.launch {
            userPrefsManager.userPrefs.collect {
                toggleActivation(scope, context, userPrefsManager, it)
            }
        }
    }
}

// Starts or stops the filter; deactivates the prefs if the overlay permission is missing
private fun toggleActivation(
    scope: CoroutineScope,
    context: Context,
    userPrefsManager: UserPrefsManager,
    userPrefs: UserPrefs,
) {
    scope.launch {
        // Example: activated with permission denied commits a copy with isActivated false and
        // starts nothing; activated with permission granted starts the service; not activated
        // stops it whatever the permission.
        if (userPrefs.isActivated && !Settings.canDrawOverlays(context)) {
            userPrefsManager.commit(userPrefs.copy(isActivated = false))
        } else {
            if (userPrefs.isActivated) {
                FilterService.start(context)
            } else {
                FilterService.stop(context)
            }
        }
    }
}
