/*
 * Draws one settings row: a title on the left and a switch on the right. The caller owns the
 * checked state, and the switch only reports taps back through onCheckedChange. The switch is kept
 * at its natural size instead of being padded out to a minimum touch target, and its thumb colors
 * come from theme helpers.
 */
package renrorio.screenprotector.ui.screens.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import renrorio.screenprotector.ui.theme.ScreenProtectorTheme
import renrorio.screenprotector.ui.theme.getSwitchActive
import renrorio.screenprotector.ui.theme.getSwitchInactive

@Composable
fun SettingsSwitch(
    title: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(18.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The switch is measured first. The width left over is then split equally between the
        // title and the spacer. For example, with 200dp left, the title gets 100dp and wraps
        // inside it.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
        )
        Spacer(Modifier.weight(1f))
        // With enforcement off, the switch is not padded to the minimum interactive size. The
        // row's height then follows its content plus the 18dp padding.
        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = MaterialTheme.colors.getSwitchActive(),
                    uncheckedThumbColor = MaterialTheme.colors.getSwitchInactive(),
                )
            )
        }
    }
}

@Preview
@Composable
fun SettingsSwitchPreview() {
    ScreenProtectorTheme {
    }
}
