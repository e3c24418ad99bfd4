/*
 * Opens the same shared preferences file that AccessTokenCache writes tokens into.
 */
package graph.auth

import android.content.SharedPreferences

class AccessTokenPrefs {
    private val prefs: SharedPreferences = FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)


}
