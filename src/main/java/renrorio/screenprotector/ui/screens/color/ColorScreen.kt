/*
 * Renders the color picker screen. ColorScreen reads state from an injected view model and passes
 * it to ColorContents, which draws a titled scaffold with a centered color picker. Picked colors
 * go back through the onChangeColor callback to the view model. The preview supplies a default
 * state and ignores changes.
 */
package renrorio.screenprotector.ui.screens.color

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.godaddy.android.colorpicker.toColorInt
import com.godaddy.android.colorpicker.harmony.ColorHarmonyMode
import com.godaddy.android.colorpicker.harmony.HarmonyColorPicker

import renrorio.screenprotector.ui.theme.ScreenProtectorTheme

@Composable
fun ColorScreen(viewModel: ColorViewModel = hiltViewModel()) {
    // Reading uiState here subscribes to the view model's snapshot state, so each preference
    // update recomposes the picker.
    val uiState = viewModel.uiState
    ColorContents(
        state = uiState,
        onChangeColor = { viewModel.changeColor(it) }
    )
}

@Composable
fun ColorContents(state: ColorState, onChangeColor: (Int) -> Unit) {
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = {
            TopAppBar(
                title = { Text("Color") }
            )
        },
    ) { paddingValues ->
        Column(
            Modifier
                .fillMaxSize()
                .padding(paddingValues),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The picker is seeded from the stored ARGB int, so its shown color follows the saved
            // preference after each write.
            HarmonyColorPicker(
                modifier = Modifier
                    .size(400.dp)
                    .padding(14.dp),
                harmonyMode = ColorHarmonyMode.NONE,
                color = Color(state.userPrefs.color),
            ) { color ->
                // The picker reports HSV; the preferences store the color as an ARGB int
                onChangeColor(color.toColorInt())
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ColorScreenPreview() {
    ScreenProtectorTheme {
        // A fresh ColorState carries default UserPrefs, so the preview shows whatever color those
        // defaults hold.
        ColorContents(
            state = ColorState(),
            onChangeColor = {}
        )
    }
}
