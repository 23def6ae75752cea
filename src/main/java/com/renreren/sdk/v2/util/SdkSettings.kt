/*
 * Process-wide singleton for SDK configuration, kept in one private SharedPreferences file that is
 * reached through a weakly held context supplied by init. Values are not cached: each property
 * read and each getter goes to preferences, and every write commits synchronously. The object also
 * turns numeric codes into localized strings and maps status codes. It builds SHA-256 signatures
 * seeded with a random per-install device secret. Linking tokens and external uids are stored
 * under keys suffixed with the merchant user id. Every method that touches preferences needs init
 * to have received a context that is still alive.
 */
package com.renreren.sdk.v2.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.renreren.sdk.v2.R
import java.lang.ref.WeakReference
import java.security.MessageDigest
import java.util.UUID

/**
 * Values are loaded from sharedPreferences again everytime when they are accessed.
 */
internal object SdkSettings {

    /**
     * Default request code. Only init can change it, and startForResult passes it with every
     * launch.
     */
    var requestCode = 0xABCD
        private set
    /**
     * Held weakly so this object does not keep the context alive. Once the context is gone,
     * preference access throws and string lookups return an empty string.
     */
    private var appContext: WeakReference<Context> = WeakReference(null)

    /**
     * Read from preferences on every access. It is an empty string when nothing has been stored.
     */
    val merchantUserId: String?
        get() = readMerchantUserId()

    val renrerenGateway: String?
        get() = readRenrerenGateway()

    /**
     * Merchants can set following values through here at [Application] scale.
     * Once values are set, will keep in [SharedPreferences].
     *
     * @param[merchantUserId] User id in merchants system.
     */
    fun init(
        context: Context? = null,
        merchantId: String? = null,
        merchantUserId: String? = null,
        renrerenGateway: String? = null,
        requestCode: Int? = null
    ) {
        // The context is assigned first because the setters called below write preferences through
        // it.
        context?.also {
            appContext = WeakReference(it)
        }

        // A null argument leaves the earlier value in place, for this field and for the three
        // stored strings.
        requestCode?.also {
            this.requestCode = it
        }

        setMerchantId(merchantId)
        setMerchantUserId(merchantUserId)
        setRenrerenGateway(renrerenGateway)
    }

    fun setMerchantId(merchantId: String?) {
        if (merchantId != null) {
            storeMerchantId(merchantId)
        }
    }

    fun setMerchantUserId(merchantUserId: String?) {
        if (merchantUserId != null) {
            storeMerchantUserId(merchantUserId)
        }
    }

    fun setRenrerenGateway(renrerenGateway: String?) {
        if (renrerenGateway != null) {
            storeRenrerenGateway(renrerenGateway)
        }
    }

    fun getErrorMessage(code: Int): String {
        // Only codes 2 to 8 have their own messages. Any other code, such as 0 or 9, resolves to
        // the unknown-error text.
        val strID = when (code) {
            2 -> R.string.airpaysdk_error_not_installed
            3 -> R.string.airpaysdk_error_version_too_low
            4 -> R.string.airpaysdk_error_sdk_version_too_low
            5 -> R.string.airpaysdk_error_user_rejected
            6 -> R.string.airpaysdk_error_signature_invalid
            7 -> R.string.airpaysdk_error_linking_failed
            8 -> R.string.airpaysdk_error_not_an_renreren_request
            else -> R.string.airpaysdk_error_unknown
        }
        return resolveString(strID)
    }

    fun getOrderStatusMessage(code: Int): String {

        // 5 is not listed and falls to else. mapStatusCode returns 5 for any status code it does
        // not recognise.
        val strID = when (code) {
            99 -> R.string.airpaysdk_order_status_unknown_error
            104 -> R.string.airpaysdk_order_status_rejected_by_user

            0 -> R.string.airpaysdk_order_status_success
            1 -> R.string.airpaysdk_order_status_invalid_key_id_sign
            2 -> R.string.airpaysdk_order_status_order_not_exist
            3 -> R.string.airpaysdk_order_status_order_not_refunded
            4 -> R.string.airpaysdk_order_status_order_not_meet_requirement
            6 -> R.string.airpaysdk_order_status_order_already_refunded
            7 -> R.string.airpaysdk_order_status_error_updating_order
            8 -> R.string.airpaysdk_order_status_unable_to_connect_to_merchant
            9 -> R.string.airpaysdk_order_status_api_disabled_for_merchant
            10 -> R.string.airpaysdk_order_status_invalid_params
            11 -> R.string.airpaysdk_order_status_invalid_token
            12 -> R.string.airpaysdk_order_status_token_expired
            13 -> R.string.airpaysdk_order_status_no_applicable_payment_method
            14 -> R.string.airpaysdk_order_status_forbidden_transaction

            else -> R.string.airpaysdk_order_status_unknown
        }

        return resolveString(strID)
    }

    fun mapStatusCode(statusCode: Int): Int {
        // For example, 20 becomes 0, 104 is returned unchanged, and every other value, including
        // 0, becomes 5.
        return when (statusCode) {
            20 -> 0
            104 -> 104
            else -> 5
        }
    }

    /**
     * SHA-256 hex digest of the device secret followed by each entry of [infoList], joined with '^'.
     */
    fun generateSign(vararg infoList: String): String {
        // With device secret s and arguments a and b, the hashed content is s^a^b. With no
        // arguments, it is just the secret.
        val builder = StringBuilder()
        builder.append(getDeviceSecret())
        for (info in infoList) {
            builder.append("^$info")
        }
        val content = builder.toString()
        val digest = MessageDigest.getInstance("SHA-256").digest(content.toByteArray(Charsets.UTF_8))
        val str = StringBuilder()
        // Each of the 32 digest bytes becomes two lowercase hex digits, with negative bytes
        // printed as unsigned. The result is always 64 characters.
        digest.forEach { str.append("%02x".format(it)) }
        val sign = str.toString()
        SdkLogger.log(sign)
        return sign
    }

    private fun resolveString(strID: Int): String {
        // Returns an empty string instead of failing when the context has been released or was
        // never set.
        return appContext.get()?.resources?.getString(strID) ?: ""
    }

    private fun readStoredLinkingToken(): String {
        return getPreferences().getString("sp_key_linking_token", "")
    }

    private fun readMerchantUserId(): String {
        return getPreferences().getString("sp_key_merchant_user_id", "")
    }

    private fun readRenrerenGateway(): String {
        return getPreferences().getString("sp_key_renreren_gateway", "")
    }


    private fun getPreferences(): SharedPreferences {
        // Throws NullPointerException if init never received a context or the context has been
        // garbage collected.
        val ctx = appContext.get()!!

        return ctx.getSharedPreferences(
            "com.renreren.sdk.v2.sp.name",
            Context.MODE_PRIVATE
        )
    }

    @SuppressLint("ApplySharedPref")
    private fun storeMerchantId(merchantId: String) {
        // commit writes synchronously, so a read made right after this call sees the new value.
        getPreferences().edit().putString(
            "sp_key_merchant_id",
            merchantId
        ).commit()
    }

    @SuppressLint("ApplySharedPref")
    private fun storeMerchantUserId(merchantUserId: String) {
        getPreferences().edit().putString(
            "sp_key_merchant_user_id",
            merchantUserId
        ).commit()
    }

    @SuppressLint("ApplySharedPref")
    private fun storeRenrerenGateway(renrerenGateway: String) {
        getPreferences().edit().putString(
            "sp_key_renreren_gateway",
            renrerenGateway
        ).commit()
    }

    /**
     * Returns the stored device secret, creating and storing a random one on first use.
     */
    @SuppressLint("ApplySharedPref")
    fun getDeviceSecret(): String {
        val prefs = getPreferences()
        // The first call creates a random UUID and stores it, and later calls return the stored
        // one. Signatures therefore stay consistent across launches until the preferences are
        // cleared.
        return prefs.getString("sp_key_device_secret", null) ?: kotlin.run {
            UUID.randomUUID().toString().also {
                prefs.edit().putString("sp_key_device_secret", it).commit()
            }
        }
    }

    @SuppressLint("ApplySharedPref")
    fun setLinkingToken(token: String) {
        // The key depends on the merchant user id stored at call time. A stored id u1 gives
        // sp_key_linking_token-u1, and an empty id gives the unsuffixed key.
        getPreferences().edit().putString(
            if (TextUtils.isEmpty(merchantUserId)) {
                "sp_key_linking_token"
            } else {
                // If a merchantUserId is provided
                // use it as postfix of the key
                "sp_key_linking_token-" + merchantUserId
            }, token
        ).commit()
    }

    /**
     * Return the linking token of given merchant user id.
     */
    fun getLinkingToken(merchantUserId: String): String {
        // An empty argument reads the unsuffixed key, which setLinkingToken writes when no
        // merchant user id is stored.
        if (TextUtils.isEmpty(merchantUserId)) {
            // Fall back to the token stored without a merchant user id
            return readStoredLinkingToken()
        }

        return getPreferences().getString(
            "sp_key_linking_token-" + merchantUserId,
            ""
        )
    }

    @SuppressLint("ApplySharedPref")
    fun setRenrerenExternalUid(id: String) {
        getPreferences().edit().putString(
            if (TextUtils.isEmpty(merchantUserId)) {
                "sp_key_renreren_external_uid"
            } else {
                // If a merchantUserId is provided
                // use it as postfix of the key
                "sp_key_renreren_external_uid-" + merchantUserId
            }, id
        ).commit()
    }

    /**
     * Return external uid of given merchant user id.
     */
    fun getRenrerenExternalUid(merchantUserId: String): String {
        // An empty id returns an empty string without reading preferences.
        if (TextUtils.isEmpty(merchantUserId)) {
            return ""
        }

        return getPreferences().getString(
            "sp_key_renreren_external_uid-" + merchantUserId,
            ""
        )
    }
}
