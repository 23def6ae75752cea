/*
 * Immutable, serializable description of an order, created only through the nested Builder because
 * the constructor is private. Callers chain setters on a Builder and then call build. build checks
 * the nine required values and returns null if any is missing, or an Order otherwise. itemImage
 * and extraData are optional and become empty strings when null, so no field of a built Order is
 * null.
 */
package com.renreren.sdk.v2.common.data

import java.io.Serializable

/**
 * All details related to an order.
 *
 * [Important]: Use [Order.Builder.build] as the factory method.
 *
 */
class Order private constructor(
    val appId: Int,
    val orderId: String,
    val currency: String,
    val payableAmount: Long,
    val expiryTime: Int,
    val itemName: String,
    itemImage: String?,
    extraData: String?,
    val userRef: String,
    val orderSignType: Int,
    val orderSign: String
) : Serializable {

    /**
     * Nullable constructor arguments are turned into non-null values here. For example, building
     * without calling setItemImage gives itemImage == "".
     */
    val itemImage = itemImage ?: ""
    val extraData = extraData ?: ""

    /**
     * Builder for [Order].
     */
    class Builder {
        /**
         * Every field starts as null, which means not set. Passing null to a setter clears a value
         * that was set before.
         */
        private var appId: Int? = null
        private var orderId: String? = null
        private var currency: String? = null
        private var payableAmount: Long? = null
        private var expiryTime: Int? = null
        private var itemName: String? = null
        private var itemImage: String? = null
        private var extraData: String? = null
        private var userRef: String? = null
        private var orderSignType: Int? = null
        private var orderSign: String? = null

        /**
         * Each setter returns this builder through apply so calls can be chained, as in
         * Builder().setAppId(1).setOrderId("o").
         */
        fun setAppId(appId: Int?) = apply {
            this.appId = appId
        }

        fun setOrderId(orderId: String?) = apply {
            this.orderId = orderId
        }

        fun setCurrency(currency: String?) = apply {
            this.currency = currency
        }

        fun setPayableAmount(payableAmount: Long?) = apply {
            this.payableAmount = payableAmount
        }

        fun setExpiryTime(expiryTime: Int?) = apply {
            this.expiryTime = expiryTime
        }

        fun setItemName(itemName: String?) = apply {
            this.itemName = itemName
        }

        /**
         * Optional; an empty string is used when not set.
         */
        fun setItemImage(itemImage: String?) = apply {
            this.itemImage = itemImage
        }

        /**
         * Optional; an empty string is used when not set.
         */
        fun setExtraData(extraData: String?) = apply {
            this.extraData = extraData
        }

        fun setUserRef(userRef: String?) = apply {
            this.userRef = userRef
        }

        fun setOrderSignType(orderSignType: Int?) = apply {
            this.orderSignType = orderSignType
        }

        fun setOrderSign(orderSign: String?) = apply {
            this.orderSign = orderSign
        }

        /**
         * Always create order through this factory method.
         * No new instance should be created with constructor directly, use this method.
         * Returns null when any required value is missing.
         */
        fun build(): Order? {
            // The missing-value check and the reads that create the Order both run while holding
            // the builder's own lock.
            synchronized(this) {

                // True if any of the nine required values is null. itemImage and extraData are not
                // checked. For example, leaving only orderSignType unset makes build return null.
                val anyParamMissing =
                    (appId == null || orderId == null || currency == null || payableAmount == null ||
                            expiryTime == null || itemName == null || userRef == null || orderSign == null ||
                            orderSignType == null)

                // Params validation
                return if (anyParamMissing) {
                    null
                } else
                    Order(
                        appId = appId!!,
                        orderId = orderId!!,
                        currency = currency!!,
                        payableAmount = payableAmount!!,
                        expiryTime = expiryTime!!,
                        itemName = itemName!!,
                        itemImage = itemImage,
                        extraData = extraData,
                        userRef = userRef!!,
                        orderSignType = orderSignType!!,
                        orderSign = orderSign!!
                    )
            }
        }

    }

}
