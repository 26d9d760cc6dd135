/*
 * Compose theme for the app. It chooses a Material dark or light palette from colour resources,
 * following the system dark setting by default. Small Colors extensions then name the roles that
 * screens use, such as status bar, app bar and switch colours.
 */
package renrorio.screenprotector.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import renrorio.screenprotector.R

@Composable
fun ScreenProtectorTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // The dark palette sets only primary, primaryVariant and secondary, leaving background and the
    // rest at darkColors defaults.
    val colors = if (darkTheme) {
        darkColors(
            primary = colorResource(R.color.purple_200),
            primaryVariant = colorResource(R.color.purple_700),
            secondary = colorResource(R.color.teal_200),
        )
    } else {
        lightColors(
            primary = colorResource(R.color.purple_500),
            primaryVariant = colorResource(R.color.purple_700),
            secondary = colorResource(R.color.teal_700),
            background = colorResource(R.color.white),
            onBackground = colorResource(R.color.black),
        )
    }
    // Screens read the chosen palette through MaterialTheme.colors, which is what the extensions
    // below receive.
    MaterialTheme(colors = colors, content = content)
}

fun Colors.getStatusBar(): Color = primaryVariant

/**
 * In dark mode the app bar takes the surface colour instead of the purple primary.
 */
fun Colors.getAppBar(): Color = if (isLight) primary else surface

fun Colors.getSwitchActive(): Color = secondary

/**
 * Uses fixed greys rather than palette entries, lighter on the light palette.
 */
fun Colors.getSwitchInactive(): Color = if (isLight) Color.LightGray else Color.Gray

val Colors.button: Color
    get() = primary
