/*
 * Wraps a Play Billing client that loads two products, one in-app and one subscription, tracks
 * bought and owned purchases as Compose state, and starts, acknowledges or consumes purchases.
 * Callers run setup first: it connects through the mutex-guarded connect extension, then fills
 * products and ownedPurchases. makePurchase does nothing until products is loaded. Results of a
 * billing flow arrive later through the listener into recentPurchases, and handlePurchase
 * acknowledges a single purchase passed to it. The three properties are snapshot state, so
 * composables that read them recompose when they change.
 */
package renrorio.screenprotector.repos

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

class PurchasesManager(val context: Context) {
    /**
     * Stays null until both product queries succeed, so null means not loaded while an empty list
     * means the store returned no details.
     */
    var products by mutableStateOf<List<ProductDetails>?>(null)

    /**
     * Set only by the listener, and only on OK with a non-null list, so a cancelled or failed flow
     * keeps the previous value.
     */
    var recentPurchases by mutableStateOf<List<Purchase>?>(null)

    /**
     * The listener never updates this list, so it only reflects new purchases after queryPurchases
     * runs again.
     */
    var ownedPurchases by mutableStateOf<List<Purchase>?>(null)

    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            if (billingResult.responseCode == BillingResponseCode.OK && purchases != null) {
                recentPurchases = purchases
            }
        }

    /**
     * The listener is attached at build time so every launchBillingFlow result reaches
     * recentPurchases.
     */
    private var billingClient = BillingClient.newBuilder(context)
        .setListener(purchasesUpdatedListener)
        .enablePendingPurchases()
        .build()

    suspend fun setup() {
        // Suspends until onBillingSetupFinished fires; on a non-OK result neither query runs and
        // both lists keep their current values.
        val connected = billingClient.connect()
        if (connected.responseCode != BillingResponseCode.OK) {
            return
        }

        queryProducts()
        queryPurchases()
    }


    private suspend fun queryProducts() {
        val oneTimeProductDetailsResult = withContext(Dispatchers.IO) {
            val params = QueryProductDetailsParams.newBuilder()
            params.setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(SKU_PREMIUM_LIFETIME)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                )
            )

            billingClient.queryProductDetails(params.build())
        }

        // Query and store subscription details.
        val subscriptionProductDetailsResult = withContext(Dispatchers.IO) {
            val params = QueryProductDetailsParams.newBuilder()
            params.setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(SKU_PREMIUM_MONTHLY)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
            )

            billingClient.queryProductDetails(params.build())
        }

        // Both results must be OK before anything is published, so products never holds a partial
        // list from one product type.
        if (oneTimeProductDetailsResult.billingResult.responseCode != BillingResponseCode.OK) {
           return
        }
        if (subscriptionProductDetailsResult.billingResult.responseCode != BillingResponseCode.OK) {
            return
        }

        // For example, one INAPP detail plus one SUBS detail gives a two-item list with the in-app
        // product first; a null details list adds nothing.
        val aggregatedProducts = mutableListOf<ProductDetails>().apply {
            oneTimeProductDetailsResult.productDetailsList?.let {
                addAll(it)
            }
            subscriptionProductDetailsResult.productDetailsList?.let {
                addAll(it)
            }
        }

        products = aggregatedProducts
    }



    suspend fun queryPurchases() {
        val oneTimePurchaseResult = withContext(Dispatchers.IO) {
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            )
        }

        val subscriptionPurchaseResult = withContext(Dispatchers.IO) {
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )
        }

        // The same all-or-nothing rule as queryProducts applies: if either type fails,
        // ownedPurchases keeps its old value.
        if (oneTimePurchaseResult.billingResult.responseCode != BillingResponseCode.OK) {
            return
        }
        if (subscriptionPurchaseResult.billingResult.responseCode != BillingResponseCode.OK) {
            return
        }

        val aggregatedPurchases = mutableListOf<Purchase>().apply {
            addAll(oneTimePurchaseResult.purchasesList)
            addAll(subscriptionPurchaseResult.purchasesList)
        }

        ownedPurchases = aggregatedPurchases
    }

    /**
     * Returns silently if products is not loaded, the sku is absent, or a subscription has no
     * offer token; the outcome arrives through purchasesUpdatedListener rather than a return
     * value.
     */
    fun makePurchase(activity: Activity, sku: String) {
        val productDetails = products?.firstOrNull { it.productId == sku } ?: return

        val productDetailsParamsList = listOf<BillingFlowParams.ProductDetailsParams>(
            getDetailsForPurchase(productDetails) ?: return
        )

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        billingClient.launchBillingFlow(activity, billingFlowParams)
    }

    private fun getDetailsForPurchase(product: ProductDetails): BillingFlowParams.ProductDetailsParams? {
        val builder = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(product)

        // A subscription purchase needs an offer token, so the first offer is used; with no offers
        // this returns null and makePurchase stops.
        return when (product.productType) {
            BillingClient.ProductType.SUBS -> {
                product.subscriptionOfferDetails?.firstOrNull()?.offerToken?.let {
                    builder.setOfferToken(it).build()
                }
            }

            else -> {
                builder.build()
            }
        }
    }

    /**
     * Consumes whichever purchase comes first in ownedPurchases, regardless of its product; the
     * result is discarded and ownedPurchases is not refreshed.
     */
    suspend fun consumePurchase() {
        val purchase = ownedPurchases?.firstOrNull() ?: return

        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken ?: return)
            .build()

        withContext(Dispatchers.IO) {
            billingClient.consumePurchase(consumeParams)
        }
    }

    /**
     * Pending purchases are skipped here and can be acknowledged once they reach PURCHASED;
     * already acknowledged ones are skipped to avoid a repeat request.
     */
    suspend fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            return
        }

        if (purchase.isAcknowledged) {
            return
        }

        Timber.d("Handling purchase")

        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        withContext(Dispatchers.IO) {
            billingClient.acknowledgePurchase(acknowledgePurchaseParams)
        }
    }

    /**
     * Worked values: 3, 6 or 9 pass the modulo test and then need the coin flip; 4 is always
     * false; 0 is guarded first because 0 % 3 is also 0.
     */
    fun shouldShowPrompt(launchCount: Int): Boolean {
        if (launchCount == 0) {
            return false
        }
        val random = Random.nextBoolean()
        return launchCount % 3 == 0 && random // show prompt every third time we get in the app, 50% chance
    }

    companion object {
        /**
         * These IDs are requested in queryProducts and matched against productId in makePurchase.
         */
        const val SKU_PREMIUM_LIFETIME = "noads"
        const val SKU_PREMIUM_MONTHLY = "premium_monthly"
    }
}

/**
 * Top-level, so it serializes connect calls across every BillingClient in the process.
 */
val connectionMutex = Mutex()

suspend fun BillingClient.connect(): BillingResult {

    connectionMutex.withLock {
        // Resumes with whatever setup reports; the disconnect callback takes no action, so later
        // disconnections are not passed on to callers.
        return suspendCoroutine { continuation ->
            this.startConnection(object : BillingClientStateListener {
                override fun onBillingServiceDisconnected() {
                }

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    continuation.resume(billingResult)
                }

            })
        }
    }
}
