/*
 * Keeps the settings screen state in step with the stored user preferences and runs the screen's
 * outward actions. On creation it starts collecting the preference flow and replaces the whole
 * state on each emission, so Compose recomposes. Review and feedback open external apps through
 * intents on the caller's context. Restore and consume hand off to the purchases manager in the
 * view model's scope, so they are cancelled when the view model is cleared.
 */
package renrorio.screenprotector.ui.screens.settings

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import renrorio.screenprotector.R
import renrorio.screenprotector.repos.PurchasesManager
import renrorio.screenprotector.repos.UserPrefsManager

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val userPrefsManager: UserPrefsManager,
    private val purchasesManager: PurchasesManager
) : ViewModel() {

    /**
     * The collector below swaps this for a new copy rather than changing it, and only this class
     * can assign it.
     */
    var uiState by mutableStateOf(SettingsState())
        private set

    init {
        viewModelScope.launch {
            userPrefsManager.userPrefs.collect { prefs ->
                uiState = uiState.copy(
                    userPrefs = prefs
                )
            }
        }
    }

    fun writeReview(context: Context) {
        val appPackageName = context.packageName
        // The store app's scheme is tried first, and if no activity handles it, the same listing
        // is opened through the web page instead.
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }

    fun sendFeedback(context: Context) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "message/rfc822"
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
        intent.putExtra(
            Intent.EXTRA_SUBJECT,
            context.getString(R.string.feedback_subject)
        )

        // A failure to start a mail app is only logged, so the screen stays open.
        try {
            context.startActivity(intent)
        } catch ( e: Exception ) {
            Timber.e(e)
        }
    }

    fun restorePurchases() {
        viewModelScope.launch {
            purchasesManager.queryPurchases()
        }

    }

    fun consumePurchase() {
        viewModelScope.launch {
            purchasesManager.consumePurchase()
        }
    }
}
