/*
 * initBilling starts the connection and arms a timeout; on an OK setup the state listener requests
 * details for both product lists and calls updatePurchaseState, whose two purchase queries must
 * both answer before setState runs and finishInit tells the waiting listener. A failed setup goes
 * straight to finishInit, and whichever of finishInit or the timeout comes first is the only
 * answer the listener gets. getPrice and purchase read the details map that queryDetails fills, so
 * they depend on setup having answered. Outcomes of the buy flow come back through
 * onPurchasesUpdated, which acknowledges, grants the flags and tells purchaseListener.
 */
package app.purchase;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import event.EventBus;
import billing.PurchaseListener;
import billing.PurchaseResult;
import callbacks.BillingInitListener;
import purchase.PurchaseItem;

/**
 * The app's Play Billing front: App sets the products and the client; this fetches their details
 * (prices) and the owned purchases, buys through the billing flow, and keeps whether the user has
 * paid. That state comes only from billing: the purchases it lists or delivers.
 */
public final class AppPurchaseManager {
    private static final String TAG = "PurchaseEG";
    private static final AppPurchaseManager INSTANCE = new AppPurchaseManager();

    /** Whether billing reports an owned product of the app; the three names are one state. */
    public boolean isPurchased;
    public boolean isPremium;
    public boolean purchased;
    /** Whether an owned product is a subscription (the manage-subscription entry shows then). */
    public boolean subscriptionEnabled;
    /** Set when a purchase was started from the test purchase dialog. */
    public boolean purchaseRequested;
    /**
     * Set by finishInit; once true, initBilling answers at once with setupCode and never
     * reconnects.
     */
    public boolean initBillingFinish;
    /**
     * True only after an OK setup and until a disconnection; purchase refuses to launch while it
     * is false.
     */
    public boolean isBillingReady;
    /**
     * Set when the initBilling timeout fires first; finishInit then stays silent, so that listener
     * hears only ERROR.
     */
    public boolean billingTimedOut;

    public PurchaseListener purchaseListener;
    /**
     * Decides which purchases count as the app's: isOurs matches product ids against itemId, and
     * isSubscription uses each item's type.
     */
    public List<PurchaseItem> purchaseItems = new ArrayList<>();
    public List<QueryProductDetailsParams.Product> inAppProducts = new ArrayList<>();
    public List<QueryProductDetailsParams.Product> subscriptionProducts = new ArrayList<>();
    public BillingClient billingClient;

    /**
     * Filled by queryDetails and keyed by product id; before the queries answer, getPrice returns
     * "" and purchase reports an unknown product.
     */
    private final Map<String, ProductDetails> details = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BillingInitListener initListener;
    /**
     * Holds the last setup code; before any setup answer it is SERVICE_DISCONNECTED, which is what
     * an early finished init reports.
     */
    private int setupCode = BillingClient.BillingResponseCode.SERVICE_DISCONNECTED;

    /**
     * Every purchase-flow outcome from the client goes through onPurchasesUpdated.
     */
    public final PurchasesUpdatedListener purchasesUpdatedListener = this::onPurchasesUpdated;

    public final BillingClientStateListener billingClientStateListener = new BillingClientStateListener() {
        @Override
        public void onBillingSetupFinished(BillingResult result) {
            Log.d(TAG, "onBillingSetupFinished: " + result.a);
            setupCode = result.a;
            isBillingReady = result.a == BillingClient.BillingResponseCode.OK;
            // Details are requested but not awaited; only the purchase queries finish init, so
            // prices can still be missing when the listener hears OK.
            if (isBillingReady) {
                queryDetails(inAppProducts);
                queryDetails(subscriptionProducts);
                updatePurchaseState(true); // finishes init once the owned purchases are known
            } else {
                // A failed setup finishes init at once with the failing code; the purchase flags
                // keep their earlier values.
                finishInit();
            }
        }

        @Override
        public void onBillingServiceDisconnected() {
            // Only readiness is cleared; nothing reconnects here, and initBilling only starts a
            // connection before init has finished.
            isBillingReady = false;
        }
    };

    private AppPurchaseManager() {
    }

    public static AppPurchaseManager getInstance() {
        return INSTANCE;
    }

    /**
     * Reports to listener when billing setup has finished and the owned purchases are known, at
     * once if they are; if not within timeoutMs, the listener hears ERROR (6).
     */
    public void initBilling(BillingInitListener listener, int timeoutMs) {
        // Later callers get the stored setupCode without a new connection or timeout.
        if (initBillingFinish) {
            listener.onInitFinished(setupCode);
            return;
        }
        // A second caller before init finishes replaces the first, which then hears nothing:
        // finishInit and the first call's timeout only answer the current listener.
        initListener = listener;
        billingTimedOut = false;
        // A null client leaves only the timeout to answer, with ERROR; a ready client is not
        // reconnected, since its setup has already answered and its purchase queries are pending.
        if (billingClient != null && !billingClient.isReady()) {
            billingClient.startConnection(billingClientStateListener);
        }
        handler.postDelayed(() -> {
            // The identity check keeps a stale timeout from answering a newer listener; e.g. with
            // timeoutMs 3000 and no answer by then, the listener hears ERROR and a later
            // finishInit stays silent.
            if (!initBillingFinish && initListener == listener) {
                initListener = null;
                billingTimedOut = true;
                listener.onInitFinished(BillingClient.BillingResponseCode.ERROR);
            }
        }, timeoutMs);
    }

    /** The store's price of the product (the paid phase for a subscription), or "" if unknown. */
    public String getPrice(String productId) {
        ProductDetails product = details.get(productId);
        if (product == null) {
            return "";
        }
        // One-time products have a single price.
        if (product.getOneTimePurchaseOfferDetails() != null) {
            return product.getOneTimePurchaseOfferDetails().getFormattedPrice();
        }
        List<ProductDetails.SubscriptionOfferDetails> offers = product.getSubscriptionOfferDetails();
        if (offers == null || offers.isEmpty()) {
            return "";
        }
        // Only the first subscription offer is read, and its last pricing phase is taken, e.g. a
        // free-trial phase followed by a monthly phase gives the monthly price.
        List<ProductDetails.PricingPhase> phases = offers.get(0).getPricingPhases().getPricingPhaseList();
        return phases.isEmpty() ? "" : phases.get(phases.size() - 1).getFormattedPrice();
    }

    /** Opens Play's purchase flow for the product; the outcome reaches purchaseListener. */
    public void purchase(Activity activity, String productId) {
        ProductDetails product = details.get(productId);
        // A product absent from details, e.g. asked for before its details arrived, counts as
        // unknown and is reported through displayErrorMessage instead of launching.
        if (activity == null || billingClient == null || !isBillingReady || product == null) {
            Log.e(TAG, "purchase: billing not ready or unknown product " + productId);
            if (purchaseListener != null) {
                purchaseListener.displayErrorMessage("Billing is not ready for " + productId);
            }
            return;
        }
        BillingFlowParams.ProductDetailsParams.Builder item =
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product);
        List<ProductDetails.SubscriptionOfferDetails> offers = product.getSubscriptionOfferDetails();
        // The first offer's token is used, matching the price getPrice shows; one-time products
        // have no offers and skip this.
        if (offers != null && !offers.isEmpty()) {
            item.setOfferToken(offers.get(0).getOfferToken());
        }
        BillingResult result = billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(item.build())).build());
        // Only a launch failure is reported here; the purchase itself arrives later in
        // onPurchasesUpdated.
        if (result.a != BillingClient.BillingResponseCode.OK && purchaseListener != null) {
            purchaseListener.displayErrorMessage(result.b);
        }
    }

    /**
     * Reads the owned purchases of both types from billing and sets the purchase state from them;
     * with post, an owned purchase (e.g. restored at start) also goes out on the event bus as a
     * PurchaseResult, so open screens drop their ads.
     */
    public void updatePurchaseState(boolean post) {
        if (billingClient == null) {
            return;
        }
        List<Purchase> owned = new ArrayList<>();
        // A one-element array lets both async callbacks share and bump the answer count.
        int[] answers = {0};
        for (String type : new String[]{BillingClient.ProductType.INAPP, BillingClient.ProductType.SUBS}) {
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build(),
                    (result, purchases) -> {
                        // A failed or null answer still counts toward the two, so state is set
                        // from whatever the other type returned; if both fail, every flag becomes
                        // false.
                        if (result.a == BillingClient.BillingResponseCode.OK && purchases != null) {
                            owned.addAll(purchases);
                        }
                        // Runs only on the second answer, whichever type it is, so setState sees
                        // both types together.
                        if (++answers[0] == 2) {
                            setState(owned);
                            // A state that is unpaid posts nothing.
                            if (post && isPurchased) {
                                EventBus.bus.onNext(new PurchaseResult());
                            }
                            finishInit();
                        }
                    });
        }
    }

    /** Billing has answered (setup failed, or the owned purchases are known): the init listener hears. */
    private void finishInit() {
        // Marked finished even when setup failed, so later initBilling calls get the failure code
        // without retrying.
        initBillingFinish = true;
        BillingInitListener listener = initListener;
        initListener = null;
        // The listener is cleared before the call so it hears at most once.
        if (listener != null && !billingTimedOut) {
            listener.onInitFinished(setupCode);
        }
    }

    private void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        Log.d(TAG, "onPurchasesUpdated: " + result);
        if (result.a == BillingClient.BillingResponseCode.OK && purchases != null) {
            List<Purchase> bought = new ArrayList<>();
            for (Purchase purchase : purchases) {
                // Pending purchases and products outside purchaseItems are neither acknowledged
                // nor granted.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && isOurs(purchase)) {
                    bought.add(purchase);
                    // The flags are granted without waiting for the acknowledgement's result.
                    if (!purchase.isAcknowledged()) {
                        billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken()).build(), new AcknowledgeResponseListener());
                    }
                }
            }
            // A batch with no counting purchase changes nothing and notifies no one.
            if (bought.isEmpty()) {
                return;
            }
            for (Purchase purchase : bought) {
                // OR-assigned, so a new one-time purchase never clears an existing subscription
                // flag.
                subscriptionEnabled |= isSubscription(purchase.getProducts());
            }
            // Updates only grant; only setState can clear these flags.
            isPurchased = true;
            isPremium = true;
            purchased = true;
            if (purchaseListener != null) {
                for (Purchase purchase : bought) {
                    // Each purchase reports only its first product id.
                    purchaseListener.onProductPurchased(purchase.getProducts().get(0), purchase.getOriginalJson());
                }
            }
        } else if (result.a == BillingClient.BillingResponseCode.USER_CANCELED) {
            if (purchaseListener != null) {
                purchaseListener.onUserCancelBilling();
            }
        } else if (purchaseListener != null) {
            // Any other code, or OK with a null list, ends here as an error message.
            purchaseListener.displayErrorMessage(result.b);
        }
    }

    /**
     * Recomputes every flag from scratch, so a purchase billing no longer lists, e.g. a lapsed
     * subscription, clears premium on the next query.
     */
    private void setState(List<Purchase> owned) {
        boolean paid = false;
        boolean subscribed = false;
        for (Purchase purchase : owned) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && isOurs(purchase)) {
                paid = true;
                subscribed |= isSubscription(purchase.getProducts());
            }
        }
        isPurchased = paid;
        isPremium = paid;
        purchased = paid;
        subscriptionEnabled = subscribed;
        Log.d(TAG, "purchase state: purchased " + paid + ", subscription " + subscribed);
    }

    /**
     * An empty purchaseItems list makes no purchase count.
     */
    private boolean isOurs(Purchase purchase) {
        for (PurchaseItem item : purchaseItems) {
            if (purchase.getProducts().contains(item.itemId)) {
                return true;
            }
        }
        return false;
    }

    private boolean isSubscription(List<String> productIds) {
        for (PurchaseItem item : purchaseItems) {
            // Items of type 1 never set the subscription flag; any other type matching one of the
            // product ids does.
            if (item.type != 1 && productIds.contains(item.itemId)) {
                return true;
            }
        }
        return false;
    }

    private void queryDetails(List<QueryProductDetailsParams.Product> products) {
        // Null or empty lists send no query.
        if (products == null || products.isEmpty()) {
            return;
        }
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                (result, list) -> {
                    // Entries are only added or replaced; a failed answer leaves earlier details
                    // in place.
                    if (result.a == BillingClient.BillingResponseCode.OK && list != null) {
                        for (ProductDetails product : list) {
                            details.put(product.getProductId(), product);
                        }
                    }
                });
    }
}
