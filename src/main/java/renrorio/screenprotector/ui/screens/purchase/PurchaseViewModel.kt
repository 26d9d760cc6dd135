/*
 * Keeps the purchase screen's state in step with two sources: the user preferences, which supply
 * the premium flag, and the purchases manager's product list, which supplies the display prices.
 * Each source is collected in its own coroutine in viewModelScope. Each coroutine copies the
 * current state and changes only its own fields, so an update from one never overwrites the
 * other's values. Purchase requests are handed straight to the manager.
 */
package renrorio.screenprotector.ui.screens.purchase

import android.app.Activity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import renrorio.screenprotector.repos.PurchasesManager
import renrorio.screenprotector.repos.UserPrefsManager
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PurchaseViewModel @Inject constructor(
	private val userPrefsManager: UserPrefsManager,
	private val purchasesManager: PurchasesManager
): ViewModel() {

	var uiState by mutableStateOf(PurchaseState())
		private set

	init {
		viewModelScope.launch {
			userPrefsManager.userPrefs.collect {
				uiState = uiState.copy(
					isPremium = it.isPremium
				)
			}
		}

		viewModelScope.launch {
			snapshotFlow { purchasesManager.products }.collect {
				// If the product list is null or a product id is absent, the price reads "?"; the
				// monthly price comes from the first pricing phase of the first subscription
				// offer.
				uiState = uiState.copy(
					lifetimePrice = it?.find { it.productId == "noads" }?.oneTimePurchaseOfferDetails?.formattedPrice ?: "?",
					monthlyPrice = it?.find { it.productId == "premium_monthly" }?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice ?: "?"
				)
			}
		}
	}

	fun makePurchase(activity: Activity, sku: String) {
		purchasesManager.makePurchase(activity, sku)
	}
}
