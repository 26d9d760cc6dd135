package renrorio.screenprotector.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable

import kotlinx.coroutines.CoroutineScope

/**
 * Executes the given block once.
 * Whether it has completed is kept with rememberSaveable, so the block
 * is not run again after it has finished.
 */
@Composable
fun RunOnce(block: suspend CoroutineScope.() -> Unit) {
    val hasRun = rememberSaveable { mutableStateOf(false) }

    // With a Unit key the effect starts on each entry into composition. The saved flag skips the
    // block after restoration.
    LaunchedEffect(Unit) {
        if (hasRun.value) return@LaunchedEffect

        block()

        // Set only after block returns. If the effect is cancelled mid-block, the block runs again
        // from the start next time.
        hasRun.value = true
    }
}
