// Stand-in for the store's billing library (com.android.billingclient.api and its ktx calls), whose
// service can't be reached here. Connecting succeeds; products come from the small catalogue below;
// nothing is owned and every billing flow is cancelled by the user. Only a test's own call
// (completePurchase) makes a purchase. Each answer is logged under the tag "BillingClient".
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.util.Log
import org.json.JSONObject

class BillingResult(val responseCode: Int)

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {
    private val owned = mutableListOf<Purchase>()
    private var failingProductType: String? = null

    object BillingResponseCode {
        const val SERVICE_UNAVAILABLE = 2
        const val OK = 0
        const val USER_CANCELED = 1
        const val ITEM_NOT_OWNED = 8
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases() = this
        fun build() = BillingClient(checkNotNull(listener)).also { latest = it }
    }

    fun startConnection(stateListener: BillingClientStateListener) {
        // Answers OK at once, on the caller's thread. The real client binds to the Play service
        // and reports the setup result later.
        stateListener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val products = params.productDetailsParamsList.map { it.productDetails.productId }
        Log.i(TAG, "launchBillingFlow $products")
        val result = BillingResult(BillingResponseCode.USER_CANCELED)
        // The listener hears the cancel before this returns, and no purchase screen opens. The
        // real client returns OK once its flow starts and reports the user's choice to the
        // listener afterwards.
        listener.onPurchasesUpdated(result, null)
        return result
    }

    private fun answer(productType: String) = BillingResult(
        if (productType == failingProductType) BillingResponseCode.SERVICE_UNAVAILABLE else BillingResponseCode.OK
    )

    internal fun productDetails(params: QueryProductDetailsParams): ProductDetailsResult {
        // Only the first product's type chooses the response code, so a query that mixes types
        // fails or succeeds as a whole.
        val type = params.productList.firstOrNull()?.productType ?: ProductType.INAPP
        val details = params.productList.mapNotNull { product ->
            CATALOGUE[product.productId]
                ?.takeIf { it.first == product.productType }
                ?.let { ProductDetails(product.productId, it.first, it.second) }
        }
        return ProductDetailsResult(answer(type), details)
    }

    internal fun purchases(params: QueryPurchasesParams): PurchasesResult {
        Log.i(TAG, "queryPurchases ${params.productType}")
        return PurchasesResult(
            answer(params.productType),
            owned.filter { CATALOGUE[it.products.first()]?.first == params.productType }
        )
    }

    internal fun acknowledge(token: String): BillingResult {
        Log.i(TAG, "acknowledgePurchase $token")
        val purchase = owned.find { it.purchaseToken == token }
            ?: return BillingResult(BillingResponseCode.ITEM_NOT_OWNED)
        // Flips the flag on the Purchase object that the caller holds. In the real library a
        // Purchase is a fixed snapshot of its JSON, and acknowledging leaves it unchanged.
        purchase.isAcknowledged = true
        return BillingResult(BillingResponseCode.OK)
    }

    internal fun consume(token: String): ConsumeResult {
        Log.i(TAG, "consumePurchase $token")
        val removed = owned.removeAll { it.purchaseToken == token }
        return ConsumeResult(
            BillingResult(if (removed) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED),
            token
        )
    }

    companion object {
        private const val TAG = "BillingClient"

        /** The stand-in's own catalogue: product id to its type and formatted price. */
        private val CATALOGUE = mapOf(
            "noads" to (ProductType.INAPP to "€4.99"),
            "premium_monthly" to (ProductType.SUBS to "€0.99"),
        )

        private var latest: BillingClient? = null

        @JvmStatic
        fun newBuilder(context: Context) = Builder()

        /** Test hook: the store completes a purchase of [productId] for the newest client. */
        fun completePurchase(productId: String): Purchase {
            val client = checkNotNull(latest)
            val purchase = Purchase(
                JSONObject()
                    .put("productIds", org.json.JSONArray(listOf(productId)))
                    .put("purchaseToken", "token-$productId-${client.owned.size}")
                    .put("purchaseState", Purchase.PurchaseState.PURCHASED)
                    .toString(), ""
            )
            client.owned += purchase
            client.listener.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), listOf(purchase))
            return purchase
        }

        /** Test hook: the newest client's queries of [productType] fail (null: none fail). */
        fun failQueriesOf(productType: String?) {
            checkNotNull(latest).failingProductType = productType
        }
    }
}

/** Read from the JSON that the store signs: productIds, purchaseToken, purchaseState, acknowledged. */
class Purchase(json: String, val signature: String) {
    private val data = JSONObject(json)
    /**
     * Reads only the productIds array. The real class also accepts a single productId field.
     */
    val products: List<String> = data.getJSONArray("productIds").let { a -> List(a.length()) { a.getString(it) } }
    val purchaseToken: String = data.getString("purchaseToken")
    val purchaseState: Int = data.getInt("purchaseState")
    var isAcknowledged: Boolean = data.optBoolean("acknowledged")
        internal set

    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }
}

class ProductDetails internal constructor(val productId: String, val productType: String, price: String) {
    val oneTimePurchaseOfferDetails =
        if (productType == BillingClient.ProductType.INAPP) OneTimePurchaseOfferDetails(price) else null
    val subscriptionOfferDetails =
        if (productType == BillingClient.ProductType.SUBS) {
            listOf(SubscriptionOfferDetails("offer-$productId", PricingPhases(listOf(PricingPhase(price)))))
        } else null

    class OneTimePurchaseOfferDetails(val formattedPrice: String)
    class SubscriptionOfferDetails(val offerToken: String, val pricingPhases: PricingPhases)
    class PricingPhases(val pricingPhaseList: List<PricingPhase>)
    class PricingPhase(val formattedPrice: String)
}

class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

class QueryProductDetailsParams private constructor(val productList: List<Product>) {
    class Product private constructor(val productId: String, val productType: String) {
        class Builder internal constructor() {
            private var productId = ""
            private var productType = ""
            fun setProductId(productId: String) = apply { this.productId = productId }
            fun setProductType(productType: String) = apply { this.productType = productType }
            fun build() = Product(productId, productType)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var productList = emptyList<Product>()
        fun setProductList(productList: List<Product>) = apply { this.productList = productList }
        fun build() = QueryProductDetailsParams(productList)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class QueryPurchasesParams private constructor(val productType: String) {
    class Builder internal constructor() {
        private var productType = ""
        fun setProductType(productType: String) = apply { this.productType = productType }
        fun build() = QueryPurchasesParams(productType)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(val productDetailsParamsList: List<ProductDetailsParams>) {
    class ProductDetailsParams private constructor(val productDetails: ProductDetails, val offerToken: String?) {
        class Builder internal constructor() {
            private var productDetails: ProductDetails? = null
            private var offerToken: String? = null
            fun setProductDetails(productDetails: ProductDetails) = apply { this.productDetails = productDetails }
            fun setOfferToken(offerToken: String) = apply { this.offerToken = offerToken }
            fun build() = ProductDetailsParams(checkNotNull(productDetails), offerToken)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var list = emptyList<ProductDetailsParams>()
        fun setProductDetailsParamsList(list: List<ProductDetailsParams>) = apply { this.list = list }
        fun build() = BillingFlowParams(list)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

/** Builds the params that name one purchase by its token. */
class PurchaseTokenParamsBuilder<T> internal constructor(private val make: (String) -> T) {
    private var purchaseToken = ""
    fun setPurchaseToken(purchaseToken: String) = apply { this.purchaseToken = purchaseToken }
    fun build() = make(purchaseToken)
}

class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {
    companion object {
        @JvmStatic
        fun newBuilder() = PurchaseTokenParamsBuilder(::AcknowledgePurchaseParams)
    }
}

class ConsumeParams private constructor(val purchaseToken: String) {
    companion object {
        @JvmStatic
        fun newBuilder() = PurchaseTokenParamsBuilder(::ConsumeParams)
    }
}

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams) = productDetails(params)

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams) = purchases(params)

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams) = acknowledge(params.purchaseToken)

suspend fun BillingClient.consumePurchase(params: ConsumeParams) = consume(params.purchaseToken)
