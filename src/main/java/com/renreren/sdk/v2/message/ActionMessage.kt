/*
 * Request of type 8192 carrying action data, an OTP flag and a settable message text.
 */
package com.renreren.sdk.v2.message

class ActionMessage(
    val isOtp: Boolean,
    val actionData: ActionData,
    var actionMessage: String = "",
    override val reason: Int = 4096,
) : RequestMessage() {

    override val type: Int
        get() = 8192
    
}
