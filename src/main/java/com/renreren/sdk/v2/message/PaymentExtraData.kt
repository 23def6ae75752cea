/*
 * Builds payment-extras JSON, nesting each set value under topup; md is sent as
 * device_fingerprint_id.
 */
package com.renreren.sdk.v2.message

import org.json.JSONObject

data class PaymentExtraData(
    val paRes: String?,
    val md: String?,
    val otp: String?,
) {
    fun toJson(): String {
        return JSONObject().apply {
            put("topup", JSONObject().apply {
                // Null fields are omitted: only otp set gives {"topup":{"otp":"1"}}.
                if (paRes != null) put("pa_res", paRes)
                if (md != null) put("device_fingerprint_id", md)
                if (otp != null) put("otp", otp)
            })
        }.toString()
    }
}
