/*
 * Supplies rewarded and native ad unit IDs from remote config, substitutes a fixed placeholder
 * name when a config value is empty, and formats bytes as an escaped string. Each ID getter reads
 * its key once to log it and once more for the value it returns. Two shared instances are kept in
 * the companion. As a factory it builds a new Session for each request, and as a provider it hands
 * back a new empty deque on each call.
 */
package app.ads4

import config.RemoteConfig
import factory.Factory
import factory.Request
import logging.AppLog
import ma.h_2
import session.Session
import supply.Provider
import java.util.ArrayDeque

class AdIdProvider: Factory, Provider  {

    companion object {

        /**
         * Shared instance; it is a separate object from SECONDARY, though both behave the same.
         */
        @JvmField
        val DEFAULT = AdIdProvider()

        @JvmField
        val SECONDARY = AdIdProvider()


         /**
          * Builds a printable form of the bytes: printable ASCII 0x20..0x7e is copied as is,
          * quotes, backslash and the named control characters use backslash escapes, and anything
          * else becomes a backslash with three octal digits.
          */
         @JvmStatic
         fun escapeBytes(bytes: h_2): String {
             val builder = StringBuilder(bytes.size())
             for (i in 0..<bytes.size()) {
                 val b = bytes.a(i).toInt()
                 when (b) {
                     // Quotes, backslashes and control characters get escape sequences.
                     '\\'.code -> builder.append("\\\\")
                     '\''.code -> builder.append("\\\'")
                     '"'.code -> builder.append("\\\"")
                         '\u0007'.code -> builder.append("\\a")
                         '\b'.code -> builder.append("\\b")
                         '\u000C'.code -> builder.append("\\f")
                         '\n'.code -> builder.append("\\n")
                         '\r'.code -> builder.append("\\r")
                         '\t'.code -> builder.append("\\t")
                         // Vertical tab has no Kotlin character escape, so it is matched by its
                         // code 0x0B.
                         0x0B -> builder.append("\\v")
                     else ->
                         if (b in 0x20..0x7e) {
                             builder.append(b.toChar())
                         } else {
                             builder.append('\\')
                             // The masks keep only the low 8 bits, even for negative values: 200
                             // (binary 11001000) gives digits 3, 1, 0 and so "\310", and -1 gives
                             // "\377".
                             builder.append(((b ushr 6 and 0x3) + '0'.code).toChar())
                             builder.append(((b ushr 3 and 0x7) + '0'.code).toChar())
                             builder.append(((b and 0x7) + '0'.code).toChar())
                         }
                 }
             }
             return builder.toString()
         }
    }

    override fun create(request: Request): Any? {
        return Session()
    }


    /**
     * An empty config value, whether unset or fetched as empty, falls back to the name
     * "REWARD_AFTER_AD_UNIT_ID".
     */
    fun getRewardAfterId(): String {
        val idRewardAfter = RemoteConfig.getInstance()
            .getString("change_id_rewards_sau", "")
        AppLog.log(this, "ID ADS: idRewardAfter => $idRewardAfter")
        var idRewardsAfter = RemoteConfig.getInstance()
            .getString("change_id_rewards_sau", "")
        if (idRewardsAfter.isEmpty()) {
            idRewardsAfter = "REWARD_AFTER_AD_UNIT_ID"
        }

        return idRewardsAfter
    }

    /**
     * Reads the "change_id_rewards_truoc" key and falls back to "REWARD_BEFORE_AD_UNIT_ID" when it
     * is empty.
     */
    fun getRewardBeforeId(): String {
        val idRewardBefore = RemoteConfig.getInstance()
            .getString("change_id_rewards_truoc", "")
        AppLog.log(this, "ID ADS: idRewardBefore => $idRewardBefore")
        var idRewardsBefore = RemoteConfig.getInstance()
            .getString("change_id_rewards_truoc", "")
        if (idRewardsBefore.isEmpty()) {
            idRewardsBefore = "REWARD_BEFORE_AD_UNIT_ID"
        }
        return idRewardsBefore
    }

    fun getRewardV2Id(): String {
        val idRewardV2 =
            RemoteConfig.getInstance().getString("change_id_rewards_V2", "")
        AppLog.log(this, "ID ADS: idRewardV2 => $idRewardV2")
        var idRewardsV2 =
            RemoteConfig.getInstance().getString("change_id_rewards_V2", "")
        if (idRewardsV2.isEmpty()) {
            idRewardsV2 = "REWARD_V2_AD_UNIT_ID"
        }
        return idRewardsV2
    }

    /** The rewarded ad unit shown while a version is enhanced (the V2 reward). */
    fun getAdId(): String = getRewardV2Id()

    /**
     * Uses the plain "change_id_rewards" key, with no suffix, and falls back to
     * "NATIVE_EDIT_AD_UNIT_ID".
     */
    fun getNativeEditId(): String {
        val idNativeEdit =
            RemoteConfig.getInstance().getString("change_id_rewards", "")
        AppLog.log(this, "ID ADS: idNativeEdit => $idNativeEdit")
        var idNativesEdit =
            RemoteConfig.getInstance().getString("change_id_rewards", "")
        if (idNativesEdit.isEmpty()) {
            idNativesEdit = "NATIVE_EDIT_AD_UNIT_ID"
        }
        return idNativesEdit
    }

    override fun get() = ArrayDeque<Any>()
}
