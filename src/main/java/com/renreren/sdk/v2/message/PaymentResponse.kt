/*
 * Parses a payment reply into its code, an optional Action and the ap_ref value, handing the
 * action field to Action.parse.
 */
package com.renreren.sdk.v2.message

import org.json.JSONObject

data class PaymentResponse(
    val code: Int,
    val action: Action?,
    val apRef: String?,
) {
    companion object {
        @JvmStatic
        fun parse(responseStr: String?): PaymentResponse? {
            // Empty input gives null; malformed JSON throws.
            if (responseStr.isNullOrEmpty()) return null
            val json = JSONObject(responseStr)
            // Without a code key the result code is 5.
            val code = json.optInt("code", 5)
            val actionStr = json.optString("action", null)
            val action = Action.parse(actionStr)
            val apRef = json.optString("ap_ref", null)
            return PaymentResponse(
                code = code,
                action = action,
                apRef = apRef,
            )
        }
    }
}
