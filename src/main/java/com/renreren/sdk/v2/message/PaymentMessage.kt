/*
 * Request of type 8194 carrying an order, its signature and extra data text; landingUrl stays
 * settable.
 */
package com.renreren.sdk.v2.message

import com.renreren.sdk.v2.common.data.Order

class PaymentMessage(
    var landingUrl: String? = null,
    val extraData: String? = null,
    val orderSource: Int = 2,
    val order: Order? = null,
    val orderSign: String? = null,
    val language: String = "en",
    override val reason: Int = 4096,
) : RequestMessage() {
    override val type: Int
        get() = 8194
}
