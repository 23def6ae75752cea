/*
 * Payment outcome whose order status also serves as the base error code.
 */
package com.renreren.sdk.v2.common.result

class RenreRenPaymentResult(var orderStatus: Int, var orderId: String?, errorMsg: String?) :
    RenreRenSdkCommonResult(orderStatus, errorMsg)
