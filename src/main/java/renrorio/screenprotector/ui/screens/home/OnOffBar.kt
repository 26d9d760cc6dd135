/*
 * Draws a top app bar with a switch, an "ON / OFF" label and a settings button, plus a design-time
 * preview of it. The bar holds no state of its own: the switch shows the passed value and reports
 * each toggle through onChanged, so the caller must pass the new value back for the switch to
 * move.
 */
package renrorio.screenprotector.ui.screens.home

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import renrorio.screenprotector.ui.theme.ScreenProtectorTheme
import renrorio.screenprotector.ui.theme.getAppBar
import renrorio.screenprotector.ui.theme.getSwitchActive
import renrorio.screenprotector.ui.theme.getSwitchInactive

@Composable
fun OnOffBar(
    value:Boolean,
    onChanged:(Boolean)->Unit,
    onSettingsClick:()->Unit
){
    // The bar pads only for the top system bar, keeping it below the status bar. Its background
    // comes from the getAppBar extension on the current theme colors.
    TopAppBar(
        title = {
            Row (
                verticalAlignment = Alignment.CenterVertically
            ){
                // The switch is fully controlled. onChanged receives the requested state (false
                // when value is true), and nothing changes on screen until value changes.
                Switch(
                    checked = value,
                    onCheckedChange = onChanged,
                    modifier = Modifier.padding(horizontal = 8.dp),
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = MaterialTheme.colors.getSwitchActive(),
                        uncheckedThumbColor = MaterialTheme.colors.getSwitchInactive()
                    )
                )
                Text(
                    text = "ON / OFF",
                    modifier = Modifier.padding(horizontal = 8.dp),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal
                )
            }
        },
        actions = {
            IconButton(onClick = { onSettingsClick() }) {
                // The content description lets screen readers announce the icon-only button as
                // Settings.
                Icon(Icons.Default.Settings, contentDescription = "Settings")
            }
        },
        windowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Top),
        backgroundColor = MaterialTheme.colors.getAppBar(),
        elevation = 2.dp,
    )

}

/**
 * The preview shows the switched-on state with no-op callbacks, so toggling it in the preview
 * never moves the switch.
 */
@Preview
@Composable
fun OnOffBarPreview(){
    // The theme wrapper provides the MaterialTheme colors that the getAppBar and getSwitch
    // extension functions read.
    ScreenProtectorTheme {
        OnOffBar(
            value = true,
            onChanged = {},
            onSettingsClick = {}
        )
    }
}
