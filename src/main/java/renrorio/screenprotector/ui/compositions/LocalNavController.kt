/*
 * Provides a composition local for the nav controller, failing fast when read without a provider.
 */
package renrorio.screenprotector.ui.compositions

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.navigation.NavController

val LocalNavController: ProvidableCompositionLocal<NavController> = compositionLocalOf {
    error("No nav controller found!")
}
