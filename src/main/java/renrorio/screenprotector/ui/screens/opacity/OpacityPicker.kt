/*
 * Renders an opacity slider with its value written below as a whole percentage. The caller owns
 * the value: the slider reports each move through onValueChange, and it shows a new position only
 * once the caller passes the updated opacity back in.
 */
package renrorio.screenprotector.ui.screens.opacity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import renrorio.screenprotector.ui.theme.ScreenProtectorTheme
import renrorio.screenprotector.ui.theme.getSwitchActive
import java.text.DecimalFormat

/**
 * Expects opacity in the Slider's default range of 0 to 1, because no valueRange is given.
 */
@Composable
fun OpacityPicker(
    opacity: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Opacity shown as a whole percentage
    val valueText by derivedStateOf {
        // The pattern "#" keeps no decimals and rounds half to even, so 0.5 gives "50" and 0.125
        // gives "12".
        DecimalFormat("#").format(opacity * 100)
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Thumb and active track both use the theme's switch-active colour.
        Slider(
            value = opacity,
            onValueChange = onValueChange,
            colors =
                SliderDefaults.colors(
                    thumbColor = MaterialTheme.colors.getSwitchActive(),
                    activeTrackColor = MaterialTheme.colors.getSwitchActive(),
                ),
        )
        Text(
            text = "$valueText%",
            fontSize = 24.sp,
        )
    }
}

@Preview
@Composable
fun OpacityPickerPreview() {
    ScreenProtectorTheme {
        OpacityPicker(
            opacity = 0.5f,
            onValueChange = {},
        )
    }
}
