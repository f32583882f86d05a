package com.android.billingclient.api

/** Test code's hand on the billing stand-in's store, which the app's code does not reach. */
object TestStore {

    fun empty() {
        BillingClient.heldPurchases.clear()
        BillingClient.products.clear()
        BillingClient.paying = false
    }

    fun hold(sku: String, state: Int = Purchase.PurchaseState.PURCHASED) {
        BillingClient.heldPurchases.getOrPut(BillingClient.SkuType.SUBS) { mutableListOf() }
            .add(Purchase(sku, state, "token-$sku"))
    }

    fun sell(sku: String, price: String) {
        BillingClient.products[sku] = SkuDetails(sku, BillingClient.SkuType.SUBS, price)
    }

    fun pay() {
        BillingClient.paying = true
    }
}
