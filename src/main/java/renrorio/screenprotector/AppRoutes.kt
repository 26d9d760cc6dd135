/*
 * Route strings shared by the navigation graph and by screens that navigate between destinations.
 */
package renrorio.screenprotector

object AppRoutes {
    const val LOADING = "loading"
    const val HOME = "home"
    const val OPACITY = "opacity"
    const val COLOR = "color"
    const val PATTERN = "pattern"
    const val PURCHASE = "purchase"
    const val SETTINGS = "settings"
}
