/*
 * Parses the data part of an action into five optional URL and token fields; being Serializable
 * lets it travel inside an ActionMessage.
 */
package com.renreren.sdk.v2.message

import java.io.Serializable

import org.json.JSONObject

data class ActionData(
    val termUrl: String?,
    val paReq: String?,
    val xid: String?,
    val acsUrl: String?,
    val landingUrl: String?,
) : Serializable {
    companion object {
        @JvmStatic
        fun parse(dataStr: String?): ActionData? {
            // Null or empty text gives null rather than an object with every field null.
            if (dataStr.isNullOrEmpty()) return null
            val json = JSONObject(dataStr)
            // Keys absent from the JSON come back as null.
            val termUrl = json.optString("term_url", null)
            val paReq = json.optString("pa_req", null)
            val xid = json.optString("xid", null)
            val acsUrl = json.optString("acs_url", null)
            val landingUrl = json.optString("landing_url", null)
            return ActionData(
                termUrl = termUrl,
                paReq = paReq,
                xid = xid,
                acsUrl = acsUrl,
                landingUrl = landingUrl,
            )
        }
    }
}
