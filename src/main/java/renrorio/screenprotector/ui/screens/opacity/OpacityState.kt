/*
 * Holds the opacity the screen shows, which defaults to one half.
 */
package renrorio.screenprotector.ui.screens.opacity

data class OpacityState(
    var opacity: Float = 0.5f,
)
