/*
 * Root composable that tints the system bars from the current Material colors, runs the activation
 * check, and hosts the navigation graph that binds each AppRoutes constant to one screen, starting
 * at the loading route.
 */
package renrorio.screenprotector

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import renrorio.screenprotector.repos.UserPrefsManager
import renrorio.screenprotector.ui.common.ActivationChecker
import renrorio.screenprotector.ui.compositions.LocalNavController
import renrorio.screenprotector.ui.screens.color.ColorScreen
import renrorio.screenprotector.ui.screens.home.HomeScreen
import renrorio.screenprotector.ui.screens.loading.LoadingScreen
import renrorio.screenprotector.ui.screens.opacity.OpacityScreen
import renrorio.screenprotector.ui.screens.pattern.PatternScreen
import renrorio.screenprotector.ui.screens.purchase.PurchaseScreen
import renrorio.screenprotector.ui.screens.settings.SettingsScreen
import renrorio.screenprotector.ui.theme.getStatusBar

/**
 * The default casts LocalNavController's value to NavHostController, so callers that omit the
 * argument must provide a NavHostController through that local or the cast throws.
 */
@Composable
fun AppContainer(
    navController: NavHostController = LocalNavController.current as NavHostController,
    userPrefsManager: UserPrefsManager
) {
    // Theme colors are read here, in composable scope, because the SideEffect block below is not
    // composable and cannot read MaterialTheme.
    val systemUiController = rememberSystemUiController()
    val statusBarColor = MaterialTheme.colors.getStatusBar()
    val isLightColors = MaterialTheme.colors.isLight

    // Runs after each successful recomposition and pushes the latest bar color to the system;
    // light palettes get dark icons so they stay readable.
    SideEffect {
        systemUiController.setSystemBarsColor(
            color = statusBarColor,
            darkIcons = isLightColors
        )
    }

    // Composed ahead of the Surface, independent of the current route.
    ActivationChecker(userPrefsManager = userPrefsManager)
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colors.background
    ) {
        // Navigating to a string with no matching entry below fails at runtime, so routes must
        // match AppRoutes exactly.
        NavHost(navController, startDestination = AppRoutes.LOADING) {
            composable(AppRoutes.LOADING) {
                LoadingScreen()
            }
            composable(AppRoutes.HOME) {
                HomeScreen()
            }
            composable(AppRoutes.OPACITY) {
                OpacityScreen()
            }
            composable(AppRoutes.COLOR) {
                ColorScreen()
            }
            composable(AppRoutes.PATTERN) {
                PatternScreen()
            }
            composable(AppRoutes.PURCHASE) {
                PurchaseScreen()
            }
            composable(AppRoutes.SETTINGS) {
                SettingsScreen()
            }

        }
    }
}
