/*
 * Turns an action's JSON text into an Action, passing the data field's text on to
 * ActionData.parse.
 */
package com.renreren.sdk.v2.message

import org.json.JSONObject

data class Action(
    val actionType: Int,
    val message: String?,
    val data: ActionData?,
) {
    companion object {
        @JvmStatic
        fun parse(actionStr: String?): Action? {
            // Null or empty text gives null; malformed JSON makes the JSONObject constructor
            // throw.
            if (actionStr.isNullOrEmpty()) return null
            val json = JSONObject(actionStr)
            val actionType = json.optInt("action_type", -1)
            val message = json.optString("message", null)
            val dataStr = json.optString("data", null)
            val actionData = ActionData.parse(dataStr)
            return Action(actionType, message, actionData)
        }
    }
}
