/*
 * Request of type 8193 holding merchant and user ids; the gateway stays settable after
 * construction.
 */
package com.renreren.sdk.v2.message

class InitMessage(
    val merchantId: String?,
    val userId: String?,
    var renreRenGateway: String? = null,
    val deviceSecret: String? = null,
    override val reason: Int = 4096,
) : RequestMessage() {
    override val type: Int
        get() = 8193

}
