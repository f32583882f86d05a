/* Part of the billing stand-in described in BillingClient.java. */
package com.android.billingclient.api;

import java.util.List;

/**
 * Takes the product id, state and token directly, unlike the library's constructor from JSON text
 * and signature; PurchaseState here lacks PENDING.
 */
public final class Purchase {

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }

    public static final class PurchasesResult {
        private final List<Purchase> purchasesList;

        PurchasesResult(List<Purchase> purchasesList) {
            this.purchasesList = purchasesList;
        }

        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }

    private final String sku;
    private final int purchaseState;
    private final String purchaseToken;

    public Purchase(String sku, int purchaseState, String purchaseToken) {
        this.sku = sku;
        this.purchaseState = purchaseState;
        this.purchaseToken = purchaseToken;
    }

    public String getSku() {
        return sku;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
