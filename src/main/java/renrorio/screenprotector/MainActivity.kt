package renrorio.screenprotector

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.Task
import dagger.hilt.android.AndroidEntryPoint
import renrorio.screenprotector.repos.PurchasesManager
import renrorio.screenprotector.repos.UserPrefsManager
import renrorio.screenprotector.ui.theme.ScreenProtectorTheme
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class MainActivity : ComponentActivity() {

    @Inject
    lateinit var purchasesManager: PurchasesManager

    @Inject
    lateinit var userPrefsManager: UserPrefsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Handles new purchases
        lifecycleScope.launch {

            // snapshotFlow re-reads this whenever Compose state read inside it changes, and
            // filterNotNull drops null emissions, so nothing is handled until a list arrives.
            snapshotFlow { purchasesManager.getRecentPurchases() }
                .filterNotNull()
                .collect { purchases ->
                    purchases.forEach { purchase ->
                        purchasesManager.handlePurchase(purchase)
                    }

                    // Re-querying after handling refreshes the owned list, which feeds the
                    // collector below.
                    purchasesManager.queryPurchases()
                }
        }

        // Handles owned purchases
        lifecycleScope.launch {

            snapshotFlow { purchasesManager.getOwnedPurchases() }
                .filterNotNull()
                .collect { purchases ->
                    val adsRemoved = purchases
                        .flatMap { it.products }
                        .any { it == "noads" || it == "premium_monthly" }

                    userPrefsManager.commit(
                        userPrefsManager.getUserPrefsSync().copy(
                            adsRemoved = adsRemoved
                        )
                    )
                }
        }

        // App launch count
        lifecycleScope.launch { bumpLaunchCount() }

        // Firebase Token
        getFirebaseToken()

        setContent {
            ScreenProtectorTheme {
                AppContainer(userPrefsManager = userPrefsManager)
            }
        }
    }

    /**
     * Read-modify-write of the stored prefs: a stored count of 4 is saved as 5.
     */
    private suspend fun bumpLaunchCount() {
        val userPrefs = userPrefsManager.getUserPrefsSync()
        val result = userPrefs.launchCount + 1

        Timber.d("Bumping launch count to: $result")

        userPrefsManager.commit(userPrefs.copy(launchCount = result))
    }

    private fun getFirebaseToken() {
    }

    private fun onFirebaseTokenResult(task: Task<String?>) {
        if (!task.isSuccessful) return

        Timber.d("Got Firebase token: ${task.result}")
    }
}
