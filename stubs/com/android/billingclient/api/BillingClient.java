// Stand-in for Play Billing's BillingClient (com.android.billingclient.api). It answers UNPAID:
// the connection comes up, product details come back with prices from the small price table
// below, no purchase is owned, and a purchase flow ends with USER_CANCELED. Only purchases a test
// set itself through setPurchasesForTest are ever reported, bought, acknowledged or consumed.
// Listeners are called on the main thread, as the real client does.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** Purchases a test set, by product type. Empty unless a test calls setPurchasesForTest. */
    private static final Map<String, List<Purchase>> testPurchases = new HashMap<>();

    private static final String CURRENCY = "USD";

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        return new Builder();
    }

    /**
     * TEST HOOK, for tests only (nothing in the app may call it): from now on the account owns
     * these purchases of productType. queryPurchasesAsync lists them, a purchase flow for one of
     * their products delivers it, and they can be acknowledged and consumed. No arguments clears
     * the type.
     */
    public static void setPurchasesForTest(String productType, Purchase... purchases) {
        synchronized (testPurchases) {
            List<Purchase> list = new ArrayList<>();
            Collections.addAll(list, purchases);
            testPurchases.put(productType, list);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!ready) {
            mainHandler.post(() -> listener.onProductDetailsResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            details.add(detailsFor(product.productId, product.productType));
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), details));
    }

    /**
     * Opens the purchase flow. Nothing is bought: the flow ends with USER_CANCELED, unless a test
     * set a purchase of the product, which is then delivered as bought.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        List<Purchase> bought = new ArrayList<>();
        for (BillingFlowParams.ProductDetailsParams item : params.productDetailsParamsList) {
            Purchase purchase = findTestPurchase(item.productDetails.getProductType(),
                    item.productDetails.getProductId());
            if (purchase != null) {
                bought.add(purchase);
            }
        }
        if (bought.isEmpty()) {
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    result(BillingResponseCode.USER_CANCELED, "User canceled the purchase."), null));
        } else {
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    result(BillingResponseCode.OK, ""), bought));
        }
        return result(BillingResponseCode.OK, "");
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        if (!ready) {
            mainHandler.post(() -> listener.onQueryPurchasesResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<Purchase> owned;
        synchronized (testPurchases) {
            List<Purchase> list = testPurchases.get(params.productType);
            owned = list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        if (!ready) {
            mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(disconnected()));
            return;
        }
        boolean found = false;
        synchronized (testPurchases) {
            for (List<Purchase> list : testPurchases.values()) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getPurchaseToken().equals(params.purchaseToken)) {
                        list.set(i, list.get(i).acknowledged());
                        found = true;
                    }
                }
            }
        }
        BillingResult result = found ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token.");
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    /** A consumed purchase is no longer owned. */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        if (!ready) {
            mainHandler.post(() -> listener.onConsumeResponse(disconnected(), params.purchaseToken));
            return;
        }
        boolean found = false;
        synchronized (testPurchases) {
            for (List<Purchase> list : testPurchases.values()) {
                Iterator<Purchase> it = list.iterator();
                while (it.hasNext()) {
                    if (it.next().getPurchaseToken().equals(params.purchaseToken)) {
                        it.remove();
                        found = true;
                    }
                }
            }
        }
        BillingResult result = found ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token.");
        mainHandler.post(() -> listener.onConsumeResponse(result, params.purchaseToken));
    }

    private static Purchase findTestPurchase(String productType, String productId) {
        synchronized (testPurchases) {
            List<Purchase> list = testPurchases.get(productType);
            if (list != null) {
                for (Purchase purchase : list) {
                    if (purchase.getProducts().contains(productId)) {
                        return purchase;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The store's answer for one product. The price table (what the Play console would hold): a
     * one-time product costs 2.99; a subscription 4.99 a week, 9.99 a month or 29.99 a year, by the
     * period its id names (a month if none). An id with "trial" in it also has an offer that
     * starts with 3 free days.
     */
    private static ProductDetails detailsFor(String productId, String productType) {
        if (!ProductType.SUBS.equals(productType)) {
            long micros = 2_990_000L;
            return new ProductDetails(productId, productType, productId,
                    new ProductDetails.OneTimePurchaseOfferDetails(format(micros), micros, CURRENCY), null);
        }
        String period;
        long micros;
        if (productId.contains("year")) {
            period = "P1Y";
            micros = 29_990_000L;
        } else if (productId.contains("week")) {
            period = "P1W";
            micros = 4_990_000L;
        } else {
            period = "P1M";
            micros = 9_990_000L;
        }
        ProductDetails.PricingPhase paid = new ProductDetails.PricingPhase(format(micros), micros, CURRENCY, period);
        List<ProductDetails.SubscriptionOfferDetails> offers = new ArrayList<>();
        if (productId.contains("trial")) {
            List<ProductDetails.PricingPhase> phases = new ArrayList<>();
            phases.add(new ProductDetails.PricingPhase("Free", 0L, CURRENCY, "P3D"));
            phases.add(paid);
            offers.add(new ProductDetails.SubscriptionOfferDetails(productId + ":trial",
                    new ProductDetails.PricingPhases(phases)));
        }
        List<ProductDetails.PricingPhase> basePhases = new ArrayList<>();
        basePhases.add(paid);
        offers.add(new ProductDetails.SubscriptionOfferDetails(productId + ":base",
                new ProductDetails.PricingPhases(basePhases)));
        return new ProductDetails(productId, productType, productId, null, offers);
    }

    private static String format(long micros) {
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        format.setCurrency(Currency.getInstance(CURRENCY));
        return format.format(micros / 1_000_000.0);
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }
}
