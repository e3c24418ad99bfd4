// Stand-in for Play Billing's BillingResult (com.android.billingclient.api): a response code and a
// debug message. The app reads the fields by the names its code gives them: a and b.
package com.android.billingclient.api;

public final class BillingResult {
    /** The response code, one of BillingClient.BillingResponseCode. */
    public final int a;
    /** The debug message. */
    public final String b;

    BillingResult(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }

    public int getResponseCode() {
        return a;
    }

    public String getDebugMessage() {
        return b;
    }

    @Override
    public String toString() {
        return "Response Code: " + a + ", Debug Message: " + b;
    }
}
