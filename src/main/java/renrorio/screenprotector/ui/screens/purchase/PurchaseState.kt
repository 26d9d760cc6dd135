/*
 * Starts as not premium, with both prices shown as "?".
 */
package renrorio.screenprotector.ui.screens.purchase

data class PurchaseState(
    var isPremium: Boolean = false,
    var lifetimePrice: String = "?",
    var monthlyPrice: String = "?",
)
