/*
 * Sets up the app's main activity. It starts coroutines tied to the activity lifecycle, requests a
 * Firebase messaging token, then shows the Compose UI. One collector handles each new batch of
 * purchases and then calls queryPurchases. Another turns the owned purchases into the premium flag
 * in user preferences. Each preference write reads the current prefs and commits a copy with a
 * single field changed.
 */
package renrorio.screenprotector

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.rememberNavController
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import renrorio.screenprotector.repos.PurchasesManager
import renrorio.screenprotector.repos.UserPrefsManager
import renrorio.screenprotector.ui.compositions.LocalNavController
import renrorio.screenprotector.ui.theme.ScreenProtectorTheme
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var purchasesManager: PurchasesManager

    @Inject
    lateinit var userPrefsManager: UserPrefsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Handles new purchases
        lifecycleScope.launch {

            // snapshotFlow re-emits when snapshot state read inside the block changes, and
            // filterNotNull drops null values, so a null list triggers no handling.
            snapshotFlow { purchasesManager.recentPurchases }
                .filterNotNull()
                .collect { purchases ->
                    purchases.forEach { purchase ->
                        purchasesManager.handlePurchase(purchase)
                    }

                    // Runs once per emitted batch, only after every purchase in that batch has
                    // been passed to handlePurchase.
                    purchasesManager.queryPurchases()
                }
        }

        // Handles owned purchases
        lifecycleScope.launch {

            snapshotFlow { purchasesManager.ownedPurchases }
                .filterNotNull()
                .collect { purchases ->
                    val adsRemoved = purchases
                        .flatMap { it.products }
                        .any { it == "noads" || it == "premium_monthly" }

                    userPrefsManager.commit(
                        userPrefsManager.getUserPrefsSync().copy(
                            isPremium = adsRemoved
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
                // Supplies a navigation controller through LocalNavController, so AppContainer and
                // everything it composes can read it without it being passed as a parameter.
                CompositionLocalProvider(LocalNavController provides rememberNavController()) {
                    AppContainer(userPrefsManager = userPrefsManager)
                }
            }
        }
    }

    private suspend fun bumpLaunchCount() {
        val userPrefs = userPrefsManager.getUserPrefsSync()
        // Adds one on each call to onCreate, for example turning a stored count of 4 into 5.
        val result = userPrefs.launchCount + 1

        Timber.d("Bumping launch count to: $result")

        userPrefsManager.commit(userPrefs.copy(launchCount = result))
    }

    private fun getFirebaseToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { onFirebaseTokenResult(it) }
    }

    private fun onFirebaseTokenResult(task: Task<String?>) {
        // A failed token request returns without logging anything. A successful one is only
        // logged.
        if (!task.isSuccessful) return

        Timber.d("Got Firebase token: ${task.result}")
    }
}
