/*
 * Writes the string form of what the token's e() returns into shared preferences under a fixed
 * key, and leaves nothing cached if that call throws JSONException.
 */
package graph.auth

import android.content.SharedPreferences
import org.json.JSONException

class AccessTokenCache {
    private val storage = TokenStorage()
    private val prefs: SharedPreferences = FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)

    class TokenStorage {

    }

    fun save(accessToken: AccessToken) {
        try {
            val json = accessToken.e()
            // apply() writes the edit in the background, so save returns before the value reaches
            // disk.
            prefs.edit().putString("com.facebook.AccessTokenManager.CachedAccessToken", json.toString()).apply()
        } catch (ex: JSONException) {
            // a token that cannot be serialized is simply not cached
        }
    }
}
