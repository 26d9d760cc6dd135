/*
 * Shows an empty scaffold padded for the system bars while a one-shot effect waits, then goes to
 * home. Free users with a reachable activity see the open ad first, and leaving removes the
 * loading route from the back stack.
 */
package renrorio.screenprotector.ui.screens.loading

import android.content.Context
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import renrorio.screenprotector.AppRoutes
import renrorio.screenprotector.ext.getActivity
import renrorio.screenprotector.ui.compositions.LocalNavController
import kotlinx.coroutines.delay

@Composable
fun LoadingScreen(
    controller: NavController = LocalNavController.current,
    context: Context = LocalContext.current,
    model: LoadingViewModel = hiltViewModel()
){
    val uiState = model.uiState
    // Keyed on a constant, so this runs once when the screen enters composition and is not
    // restarted by recomposition. After 2.5 seconds a free user sees the open ad, then home.
    LaunchedEffect(true) {
        delay(2500)
        val activity = context.getActivity()
        // The premium flag is read after the delay, so preferences collected during the wait
        // count. If none have arrived yet, the default false shows the ad, and with no activity
        // the ad is skipped.
        if (!model.uiState.isPremium && activity != null) {
            // Navigation is handed over as the callback, so it waits until the ad manager calls it
            // back.
            model.showAd(activity) { transition(controller) }
        } else {
            transition(controller)
        }
    }
    LoadingContents()
}

private fun transition(controller: NavController){
    // Popping up to the loading route inclusively means Back from home does not return here.
    controller.navigate(AppRoutes.HOME) {
        popUpTo(AppRoutes.LOADING) {
            inclusive = true
        }
    }
}

@Composable
fun LoadingContents(
) {
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars
    ) { innerPadding ->

    }
}

@Preview
@Composable
fun LoadingScreenPreview(
) {
    LoadingContents()
}
