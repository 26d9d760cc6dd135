/*
 * Builds the settings screen. SettingsScreen gets the Context, the NavController and a
 * Hilt-provided SettingsViewModel, wraps their calls in a SettingsActions bundle and passes it,
 * with the model's uiState, to SettingsContent. SettingsContent only draws a scaffolded list and
 * runs whichever callbacks are set, so it can render without a view model, as the preview does.
 * Links open through the composition's UriHandler, and debug builds add extra test entries.
 */
package renrorio.screenprotector.ui.screens.settings

import android.content.Context
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.google.android.gms.ads.MobileAds
import renrorio.screenprotector.AppRoutes
import renrorio.screenprotector.BuildConfig
import renrorio.screenprotector.R
import renrorio.screenprotector.ui.compositions.LocalNavController

@Composable
fun SettingsScreen(
    context: Context = LocalContext.current,
    controller: NavController = LocalNavController.current,
    model: SettingsViewModel = hiltViewModel()
) {
    // The state is read here and passed down, so SettingsContent never touches the model itself.
    val uiState = model.uiState
    SettingsContent(
        actions = SettingsActions(
            onPurchaseClick = { controller.navigate(AppRoutes.PURCHASE) },
            onConsumeClick = { model.consumePurchase() },
            onRestorePurchases = { model.restorePurchases() },
            onSendFeedback = { model.sendFeedback(context) },
            onWriteReview = { model.writeReview(context) }
        ),
        state = uiState
    )
}

@Composable
fun SettingsContent(
    context: Context = LocalContext.current,
    uriHandler: UriHandler = LocalUriHandler.current,
    actions: SettingsActions = SettingsActions(),
    state: SettingsState
) {
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = {
            TopAppBar(title = { Text(text = "Settings") })
        }
    ) {
        // padding(it) applies the Scaffold's content padding, so the list clears the top bar and
        // the system bar insets.
        val modifier = Modifier
            .fillMaxSize()
            .padding(it)
        LazyColumn(
            modifier = modifier
        ) {
            // All entries sit inside one item block, so the lazy list treats them as a single item
            // rather than one per row.
            item {
                // The remove-ads entry is dropped once state.isPremium is true.
                if (!state.isPremium) {
                    // Each callback is called with ?.invoke, so a missing callback makes the tap
                    // do nothing.
                    SettingsItem(
                        title = stringResource(R.string.settings_remove_ads),
                        onClick = { actions.onPurchaseClick?.invoke() }
                    )
                }
                SettingsItem(
                    title = stringResource(R.string.settings_feedback),
                    onClick = { actions.onSendFeedback?.invoke() }
                )
                SettingsItem(
                    title = stringResource(R.string.settings_review),
                    onClick = { actions.onWriteReview?.invoke() }
                )

                SettingsItem(
                    title = stringResource(R.string.settings_restore_purchases),
                    onClick = { actions.onRestorePurchases?.invoke() }
                )

                SettingsItem(
                    title = stringResource(R.string.settings_privacy_policy),
                    onClick = { uriHandler.openUri("https://policy.example/privacy") }
                )
                SettingsItem(
                    title = stringResource(R.string.settings_manage_purchases),
                    onClick = {
                        uriHandler.openUri("https://play.google.com/store/account/subscriptions?package=renrorio.screenprotector")
                    }
                )
                // The version text is written literally here and is not read from BuildConfig.
                SettingsItem(
                    title = "v2.10.2"
                )
                // Debug-only tools
                if (BuildConfig.DEBUG) {
                    // This entry and the two below appear only when BuildConfig.DEBUG is true.
                    SettingsItem(
                        title = "Consume purchase",
                        onClick = { actions.onConsumeClick?.invoke() }
                    )
                    SettingsItem(
                        title = "Ad inspector",
                        onClick = { MobileAds.openAdInspector(context) { } }
                    )
                    // The exception is thrown from the click handler and is not caught here, so
                    // the tap crashes the app.
                    SettingsItem(
                        title = "Test crash",
                        onClick = { throw RuntimeException("Test crash") }
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun SettingsScreenPreview() {
    // The preview uses a default SettingsState and default actions, so it renders without Hilt or
    // navigation.
    val state = SettingsState()
    SettingsContent(
        actions = SettingsActions(),
        state = state
    )
}
