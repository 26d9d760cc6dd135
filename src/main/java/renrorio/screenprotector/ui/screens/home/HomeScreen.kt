/*
 * Builds the home screen. HomeScreen reads state from HomeViewModel, logs an analytics event, runs
 * the launch-count check, and passes the state and a toggle callback to HomeContents. HomeContents
 * shows an on/off top bar, a list of menu entries that navigate to other routes, and a banner ad
 * for non-premium users. Switching the bar on first checks overlay permission. Without that
 * permission, the system overlay settings screen opens and the toggle is not called.
 */
package renrorio.screenprotector.ui.screens.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.google.firebase.analytics.FirebaseAnalytics
import renrorio.screenprotector.AppRoutes
import renrorio.screenprotector.R
import renrorio.screenprotector.ext.getActivity
import renrorio.screenprotector.ui.common.BannerAd
import renrorio.screenprotector.ui.common.RunOnce
import renrorio.screenprotector.ui.compositions.LocalNavController
import renrorio.screenprotector.ui.theme.ScreenProtectorTheme
import java.text.DecimalFormat
import timber.log.Timber

@Composable
fun HomeScreen(
    context: Context = LocalContext.current,
    navController: NavController = LocalNavController.current,
    viewModel: HomeViewModel = hiltViewModel(),
) {

    val state = viewModel.uiState

    RunOnce {
        Timber.d("Sending show home event...")
        FirebaseAnalytics.getInstance(context).logEvent("show_home", Bundle())
        // The launch-count check needs an Activity. If getActivity returns null, the check is
        // skipped and only the analytics event is sent.
        context.getActivity()?.let { activity ->
            viewModel.checkLaunchCount(activity)
        }
    }

    // Keyed on viewModel, so HomeContents gets the same lambda instance across recompositions
    // while the view model stays the same.
    val onToggleActivated: (Boolean) -> Unit = remember(viewModel) {
        { activated ->
            viewModel.toggleActivated(activated)
        }
    }

    HomeContents(
        state = state,
        onToggleActivated = onToggleActivated,
    )

}

@Composable
fun HomeContents(
    context: Context = LocalContext.current,
    navController: NavController = LocalNavController.current,
    state: HomeState,
    onToggleActivated: (Boolean) -> Unit,
) {

    // Turns the stored fraction into a whole percentage. DecimalFormat("#") keeps no decimals, so
    // 0.456 becomes 45.6 and is shown as "46".
    val opacity = derivedStateOf {
        val percentage = state.userPrefs.opacity * 100
        val numberFormat = DecimalFormat("#")
        numberFormat.format(percentage)
    }

    // The permission result is only logged. A denial changes no state and the request is not
    // repeated here.
    val permissionResult = remember {
        { granted: Boolean ->
            Timber.d("Permission granted: $granted")
        }
    }
    val permissionsLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission(),
            permissionResult
        )

    // The result callback is empty, so coming back from overlay settings does not activate
    // anything. The user has to switch the bar on again, and it then passes the permission check.
    val overlayLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {

    }

    // Keyed on Unit, so the notification request runs when HomeContents enters composition, not on
    // each recomposition.
    LaunchedEffect(Unit) {
        requestPostNotifications(context, permissionsLauncher)
    }

    // Only switching on needs overlay permission. For example, activated=true without permission
    // opens settings, while activated=false always reaches onToggleActivated(false).
    val onBarToggle: (Boolean) -> Unit = remember(context, onToggleActivated, overlayLauncher) {
        { activated ->
            if (!Settings.canDrawOverlays(context) && activated) {
                showOverlaySettings(context, overlayLauncher)
            } else {
                onToggleActivated(activated)
            }
        }
    }

    val onBarSettings = remember(navController) {
        { navController.navigate(AppRoutes.SETTINGS) }
    }

    Scaffold (
        contentWindowInsets = WindowInsets.systemBars,
        topBar = {
            OnOffBar(
                value = state.userPrefs.isActivated,
                onChanged = onBarToggle,
                onSettingsClick = onBarSettings,
            )
        },
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding),
        ) {
            // weight(1f) gives the list the height left in the Column, which keeps the banner ad
            // pinned below it.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
            ) {
                // All menu entries sit in one item block, so they are composed together instead of
                // one by one as they scroll into view.
                item {
                    MenuItem(
                        title = stringResource(R.string.menu_color),
                        description = stringResource(R.string.menu_description_color),
                        onClick = remember(navController) {
                            { navController.navigate(AppRoutes.COLOR) }
                        },
                    )
                    // The description shows the currently chosen pattern through that pattern's
                    // string resource id.
                    MenuItem(
                        title = stringResource(R.string.menu_filter_pattern),
                        description = stringResource(state.userPrefs.pattern.nameId),
                        onClick = remember(navController) {
                            { navController.navigate(AppRoutes.PATTERN) }
                        },
                    )
                    MenuItem(
                        title = stringResource(R.string.menu_opacity),
                        description = "${opacity.value}%",
                        onClick = remember(navController) {
                            { navController.navigate(AppRoutes.OPACITY) }
                        },
                    )
                    // Premium users do not see the purchase entry.
                    if (!state.isPremium) {
                        MenuItem(
                            title = stringResource(R.string.menu_premium),
                            description = stringResource(R.string.menu_description_premium),
                            onClick = remember(navController) {
                                { navController.navigate(AppRoutes.PURCHASE) }
                            },
                        )
                    }
                }
            }
            // The banner ad follows the same premium rule as the purchase entry, so both appear or
            // disappear together.
            if (!state.isPremium) {
                BannerAd()
            }
        }
    }

}

private fun showOverlaySettings(context: Context, overlayLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>) {
    // The package: URI opens the overlay permission page for this app instead of the list of all
    // apps.
    val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${context.packageName}"))
    overlayLauncher.launch(intent)
}

private fun requestPostNotifications(context: Context, permissionsLauncher: ManagedActivityResultLauncher<String, Boolean>) {
    // POST_NOTIFICATIONS is a runtime permission only from API 33 (Tiramisu). Older versions skip
    // the request, and it is also skipped if the permission is already granted.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED) {
            permissionsLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
}

@Preview(showBackground = true)
@Composable
fun HomeScreenPreview() {
    ScreenProtectorTheme {
        // The preview gets its view model through Hilt, just as HomeScreen does by default.
        val model: HomeViewModel = hiltViewModel()
        HomeScreen(viewModel = model)
    }
}
