package renrorio.screenprotector.repos

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

val connectionMutex = Mutex()

suspend fun BillingClient.connect(): BillingResult {

    // One lock for all clients, so concurrent connect calls start connections one at a time.
    connectionMutex.withLock {
        return suspendCoroutine { continuation ->
            this.startConnection(object : BillingClientStateListener {
                // Does not resume; the caller waits, holding the lock, until setup finishes.
                override fun onBillingServiceDisconnected() {
                }

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    continuation.resume(billingResult)
                }

            })
        }
    }
}
