package renrorio.screenprotector.ui.screens.settings

/**
 * Holds the callbacks of the settings screen.
 */
data class SettingsActions(
    var onPurchaseClick: (() -> Unit)? = null,
    var onConsumeClick: (() -> Unit)? = null,
    var onRestorePurchases: (() -> Unit)? = null,
    var onSendFeedback: (() -> Unit)? = null,
    var onWriteReview: (() -> Unit)? = null
)
