/*
 * Shows the pattern picker and decides, for each chosen pattern, whether to apply it at once, gate
 * it behind a rewarded ad, or send the user to the purchase route. PatternContents lays out the
 * list and passes every selection to onChangePattern. That callback checks canSelect against
 * isPremium and either applies the pattern and pops back, navigates to purchase, or stores the
 * pattern and opens PatternAdDialog. Three remembered states (showAdDialog, selectedPattern,
 * rewarded) are shared by the dialog callbacks. The pattern changes after an ad only when the
 * reward callback has fired before the ad is dismissed.
 */
package renrorio.screenprotector.ui.screens.pattern

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.AlertDialog
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import renrorio.screenprotector.AppRoutes
import renrorio.screenprotector.R
import renrorio.screenprotector.ext.getActivity
import renrorio.screenprotector.models.FilterPattern
import renrorio.screenprotector.ui.compositions.LocalNavController
import renrorio.screenprotector.ui.theme.ScreenProtectorTheme
import kotlinx.coroutines.launch
import timber.log.Timber

@Composable
fun PatternScreen(
    controller: NavController = LocalNavController.current,
    context: Context = LocalContext.current,
    viewModel: PatternViewModel = hiltViewModel()
) {
    val uiState = viewModel.uiState
    val scope = rememberCoroutineScope()
    // Together with selectedPattern, this decides whether the ad dialog is composed. It becomes
    // true only from onChangePattern, and only when an ad is loaded.
    val showAdDialog = remember { mutableStateOf(false) }
    val selectedPattern = remember { mutableStateOf<FilterPattern?>(null) }
    // Set by onUserEarnedReward and read in onDismissed, so dismissing an ad without earning the
    // reward leaves the current pattern unchanged.
    val rewarded = remember { mutableStateOf(false) }

    // Both conditions are needed: onCancel clears selectedPattern as well, and onRemoveAds clears
    // only the flag. Either one removes the dialog on the next recomposition.
    if (showAdDialog.value && selectedPattern.value != null) {
        // The state holders are remembered objects, so the lambda reads their current values even
        // when it is not rebuilt. Only the listed keys force a new lambda.
        val onWatchAd: () -> Unit = remember(context, viewModel, scope, controller) {
            {
                showAdDialog.value = false
                // Cleared before each ad so that a reward from an earlier ad cannot let this
                // dismissal change the pattern.
                rewarded.value = false
                
                // Show the rewarded ad
                context.getActivity()?.let { activity ->
                    viewModel.showRewardedAd(
                        activity = activity,
                        onUserEarnedReward = {
                            Timber.d("User earned reward for pattern change")
                            rewarded.value = true
                        },
                        onDismissed = {
                            Timber.d("Rewarded ad dismissed, changing pattern")
                            if (rewarded.value) {
                                // changePattern runs before popBackStack inside the same
                                // coroutine, so the screen is left only after the change call
                                // returns.
                                scope.launch {
                                    // selectedPattern is still set here, because onWatchAd only
                                    // hides the dialog and does not clear the stored pattern.
                                    selectedPattern.value?.let { viewModel.changePattern(it) }
                                    controller.popBackStack()
                                }
                            }
                        }
                    )
                }
            }
        }
        
        val onRemoveAds = remember(controller) {
            {
                showAdDialog.value = false
                // selectedPattern stays set on this path, but the dialog stays hidden until
                // onChangePattern sets showAdDialog again.
                controller.navigate(AppRoutes.PURCHASE)
            }
        }
        
        val onCancel = remember {
            {
                showAdDialog.value = false
                selectedPattern.value = null
            }
        }
        
        PatternAdDialog(
            onWatchAd = onWatchAd,
            onRemoveAds = onRemoveAds,
            onCancel = onCancel
        )
    }

    // Keyed on uiState, so a new state object rebuilds this lambda and isPremium is read from
    // it.
    val onChangePattern: (FilterPattern) -> Unit = remember(scope, uiState, viewModel, controller) {
        { pattern: FilterPattern ->
            Timber.d("Pattern selected: $pattern")
            scope.launch {
                // A pattern that canSelect rejects for the current isPremium value goes to the
                // purchase route, even for a premium user.
                if (pattern.canSelect(uiState.isPremium)) {
                    // If the user is not premium, show the dialog to watch a rewarded ad
                    if (!uiState.isPremium) {
                        // Only show ad dialog if the ad is actually loaded
                        if (viewModel.isRewardedAdLoaded()) {
                            selectedPattern.value = pattern
                            showAdDialog.value = true
                        } else {
                            // If no ad is loaded, just change the pattern without showing ad
                            Timber.d("Rewarded ad not loaded, changing pattern without ad")
                            // A non-premium user with no loaded ad gets the pattern applied
                            // directly, just like a premium user.
                            viewModel.changePattern(pattern)
                            controller.popBackStack()
                        }
                    } else {
                        // Premium users can change patterns without ads
                        viewModel.changePattern(pattern)
                        controller.popBackStack()
                    }
                } else {
                    // If the pattern is not available, navigate to the purchase screen
                    controller.navigate(AppRoutes.PURCHASE)
                }
            }
        }
    }

    // Only isPremium reaches PatternList. Every tap goes through onChangePattern, so this screen
    // controls all navigation.
    PatternContents(uiState, onChangePattern)
}

@Composable
fun PatternAdDialog(
    onWatchAd: () -> Unit,
    onRemoveAds: () -> Unit,
    onCancel: () -> Unit
) {
    // onDismissRequest uses onCancel, so dismissing the dialog without a button (for example with
    // back or an outside tap) also clears the selected pattern.
    AlertDialog(
        onDismissRequest = onCancel,
        buttons = {
            Row(modifier = Modifier.padding(10.dp)) {
                TextButton(onClick = onWatchAd) {
                    Text(stringResource(R.string.pattern_ad_dialog_watch))
                }

                TextButton(onClick = onRemoveAds) {
                    Text(stringResource(R.string.pattern_ad_dialog_remove_ads))
                }

                TextButton(onClick = onCancel) {
                    Text(stringResource(R.string.pattern_ad_dialog_cancel))
                }
            }

        },
        title = {
            Text(stringResource(R.string.pattern_ad_dialog_title))
        },
        text = {
            Text(stringResource(R.string.pattern_ad_dialog_message))
        }
    )
}

@Composable
fun PatternContents(state: PatternState, onChangePattern: (FilterPattern) -> Unit) {
    // systemBars insets feed innerPadding, which keeps the list clear of the status bar,
    // navigation bar and top bar.
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = {
            TopAppBar(title = { Text(stringResource(R.string.title_pattern)) })
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            PatternList(state.isPremium, onChangePattern)
        }
    }
}

@Preview(
    showBackground = true,
    showSystemUi = true
)
@Composable
fun PatternScreenPreview() {
    // The theme wrapper has no content, so the preview shows only the themed background.
    ScreenProtectorTheme {
    }
}
