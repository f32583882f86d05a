/*
 * Stand-in for Google Play Billing's client (the 3.x API that the app calls), which needs Google
 * Play and is not served in that version. It talks to no store: its own store below starts empty
 * and unpaid, so the user holds no subscription, products have no details and a billing flow is
 * cancelled. Only test code fills the store. Listeners are answered at once, on the caller's thread.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class SkuType {
        public static final String SUBS = "subs";
    }

    /** The purchases that the store holds, by sku type. */
    static final Map<String, List<Purchase>> heldPurchases = new HashMap<>();
    /** The products that the store sells, by sku. */
    static final Map<String, SkuDetails> products = new HashMap<>();
    /** Whether a billing flow is paid; when false the user cancels it. */
    static boolean paying = false;

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean connected = false;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener listener) {
        connected = true;
        listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public void endConnection() {
        connected = false;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!connected) {
            return new Purchase.PurchasesResult(null);
        }
        List<Purchase> held = heldPurchases.get(skuType);
        return new Purchase.PurchasesResult(held == null ? new ArrayList<>() : new ArrayList<>(held));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        if (!connected) {
            listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED), null);
            return;
        }
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            SkuDetails details = products.get(sku);
            if (details != null && details.getType().equals(params.getSkuType())) {
                found.add(details);
            }
        }
        listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), found);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!connected) {
            return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        if (!paying) {
            BillingResult cancelled = new BillingResult(BillingResponseCode.USER_CANCELED);
            purchasesUpdatedListener.onPurchasesUpdated(cancelled, null);
            return cancelled;
        }
        SkuDetails details = params.getSkuDetails();
        Purchase purchase = new Purchase(details.getSku(), Purchase.PurchaseState.PURCHASED,
                UUID.randomUUID().toString());
        heldPurchases.computeIfAbsent(details.getType(), type -> new ArrayList<>()).add(purchase);
        List<Purchase> purchases = new ArrayList<>();
        purchases.add(purchase);
        BillingResult ok = new BillingResult(BillingResponseCode.OK);
        purchasesUpdatedListener.onPurchasesUpdated(ok, purchases);
        return ok;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        int responseCode = BillingResponseCode.ITEM_NOT_OWNED;
        for (List<Purchase> held : heldPurchases.values()) {
            for (Purchase purchase : held) {
                if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                    responseCode = BillingResponseCode.OK;
                }
            }
        }
        listener.onAcknowledgePurchaseResponse(new BillingResult(
                connected ? responseCode : BillingResponseCode.SERVICE_DISCONNECTED));
    }
}
