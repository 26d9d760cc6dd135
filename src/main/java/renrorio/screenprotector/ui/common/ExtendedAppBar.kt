/*
 * Draws a top app bar whose optional back arrow pops the back stack of the given controller, which
 * defaults to the one provided through LocalNavController. A preview renders the bar with its own
 * fresh controller and an empty title.
 */
package renrorio.screenprotector.ui.common

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import renrorio.screenprotector.ui.compositions.LocalNavController
import renrorio.screenprotector.ui.theme.getAppBar

@Composable
fun ExtendedAppBar(
    controller: NavController = LocalNavController.current,
    title: @Composable () -> Unit,
    showBackButton: Boolean = false,
) {
    // Only the top system-bar inset is applied, so the bar stays below the status bar without
    // reserving space for bottom bars.
    val insets = WindowInsets.systemBars.only(WindowInsetsSides.Top)
    val backgroundAppBarColor = MaterialTheme.colors.getAppBar()

    TopAppBar(
        title = title,
        windowInsets = insets,
        navigationIcon = {
            if (showBackButton) {
                // Back Button
                IconButton(
                    onClick = { controller.popBackStack() }
                ) {
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                }
            }
        },
        backgroundColor = backgroundAppBarColor,
        elevation = 2.dp
    )
}

@Composable
@Preview
fun ExtendedAppBarPreview() {
    // showBackButton keeps its default of false, so the preview shows no back arrow.
    ExtendedAppBar(
        controller = rememberNavController(),
        title = {
            // Your app bar content
        }
    )
}
