/*
 * Builds the opacity screen. OpacityScreen gets an OpacityViewModel from Hilt and reads its
 * uiState. It passes that state and a change callback to OpacityContents, which lays out a top bar
 * and a centred OpacityPicker. Slider moves go up through the callback to changeOpacity, and a new
 * value reaches the picker only through the state passed back down.
 */
package renrorio.screenprotector.ui.screens.opacity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import renrorio.screenprotector.ui.theme.ScreenProtectorTheme

@Composable
fun OpacityScreen(viewModel: OpacityViewModel = hiltViewModel()) {
    val state = viewModel.uiState
    // Remembered per viewModel, so each recomposition passes the same lambda instance; a new
    // lambda is built only when the viewModel changes.
    val changeOpacityListener = remember(viewModel) {
        { opacity: Float -> viewModel.changeOpacity(opacity) }
    }
    OpacityContents(
        state = state,
        onOpacityChanged = changeOpacityListener,
    )
}

@Composable
fun OpacityContents(
    state: OpacityState,
    onOpacityChanged: (Float) -> Unit,
) {
    // Scaffold's innerPadding accounts for the system bars and the top bar, and the column applies
    // it to keep its content clear of both.
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = {
            TopAppBar(title = { Text(text = "Opacity") })
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            OpacityPicker(
                opacity = state.opacity,
                onValueChange = onOpacityChanged,
                modifier = Modifier.padding(16.dp),
            )
        }
    }
}

@Preview
@Composable
fun OpacityScreenPreview() {
    ScreenProtectorTheme {
        // The trailing lambda is a no-op onOpacityChanged, and the default state shows 50%.
        OpacityContents(state = OpacityState()) {}
    }
}
