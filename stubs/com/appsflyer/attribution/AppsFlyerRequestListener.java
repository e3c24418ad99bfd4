// Stand-in for AppsFlyer's AppsFlyerRequestListener (com.appsflyer.attribution): the outcome of one request to AppsFlyer.
package com.appsflyer.attribution;

public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int code, String error);
}
