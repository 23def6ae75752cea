/*
 * Runs a two-step payment over HTTP and publishes its progress through one LiveData. initPayment
 * stores the app id and language from an order and posts a signed request to payment_init.
 * execPayment reuses those stored values to post to payment_exec, so it needs initPayment to have
 * run first. Each call marks its request as the current one. onResult drops replies for any other
 * request and publishes the parsed response with a step-specific status.
 */
package com.renreren.sdk.v2.http

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.renreren.sdk.v2.common.data.Order
import com.renreren.sdk.v2.common.data.RequestId
import com.renreren.sdk.v2.message.PaymentResponse
import com.renreren.sdk.v2.util.SdkLogger
import com.renreren.sdk.v2.util.SdkSettings

object PaymentClient : HttpRequestTask.ResultCallback {

    // status: 1 = request sent, 2 = payment_init answered, 3 = payment_exec answered
    val state: MutableLiveData<ClientState> = MutableLiveData<ClientState>().apply {
        // The initial value is posted asynchronously with status 2, no response and a fresh id.
        postValue(ClientState(2, null, RequestId()))
    }

    /**
     * Only replies to this request are published. Each new call replaces it, so a reply to an
     * earlier request that arrives later is dropped.
     */
    private var currentRequestId: RequestId? = null

    private var appId: Int = 0
    /**
     * Only initPayment sets this, and execPayment reads it, so calling execPayment first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var languageOption: String

    fun initPayment(requestId: RequestId, order: Order, language: String) {
        currentRequestId = requestId
        SdkLogger.log("HttpClient.initPayment() - ${requestId.value}")

        appId = order.appId

        val orderSign = order.orderSign
        // Signs order.orderSign with the linking token for order.userRef; the same token is sent
        // below as payment_token.
        val signature = SdkSettings.generateSign(orderSign, SdkSettings.getLinkingToken(order.userRef))
        languageOption = language

        val params = ArrayMap<String, String>().apply {
            put("app_id", order.appId.toString())
            put("order_id", order.orderId)
            put("currency", order.currency)
            put("payable_amount", order.payableAmount.toString())
            put("expiry_time", order.expiryTime.toString())
            put("item_name", order.itemName)
            put("item_image", order.itemImage)
            put("extra_data", order.extraData)
            put("user_ref", order.userRef)
            put("order_sign_type", order.orderSignType.toString())
            put("order_sign", order.orderSign)
            put("payment_token", SdkSettings.getLinkingToken(order.userRef))
            put("language", languageOption)
            put("sign_type", 22.toString())
            put("sign", signature)
        }

        state.postValue(ClientState(1, null, requestId))
        // The base URL comes from the "brinodex.server" system property, or a fixed default when
        // it is unset. The path's last segment tells onResult which step answered.
        HttpRequestTask.Builder()
            .setRequestId(requestId)
            .setUrl(System.getProperty("brinodex.server", "https://api.checkout.example") + "/pay/payment_init")
            .setParams(params)
            .setCallback(this)
            .build()
            .execute()
    }

    fun execPayment(requestId: RequestId, apRef: String, extraData: String = "") {
        currentRequestId = requestId
        SdkLogger.log("HttpClient.execPayment() - ${requestId.value}")

        // The token comes from the merchant user id in settings, not the order's userRef; the !!
        // throws if that id was never set.
        val paymentToken = SdkSettings.getLinkingToken(SdkSettings.merchantUserId!!)

        // This signature covers the stored app id, apRef and the token, in that order.
        val signature = SdkSettings.generateSign(appId.toString(), apRef, paymentToken)

        val params = ArrayMap<String, String>().apply {
            put("app_id", appId.toString())
            put("ap_ref", apRef)
            put("language", languageOption)
            put("extra_data", extraData)
            put("payment_token", paymentToken)
            put("sign_type", 22.toString())
            put("sign", signature)
        }

        state.postValue(ClientState(1, null, requestId))
        HttpRequestTask.Builder()
            .setRequestId(requestId)
            .setUrl(System.getProperty("brinodex.server", "https://api.checkout.example") + "/pay/payment_exec")
            .setParams(params)
            .setCallback(this)
            .build()
            .execute()
    }

    override fun onResult(requestId: RequestId, status: Int, originUrl: String, response: String?) {
        SdkLogger.log("HttpClient.onResponse(): ${requestId.value} - $response")
        // Comparison uses RequestId equality, so a reply to a superseded request leaves the state
        // unchanged.
        if (requestId != currentRequestId) {
            return
        }

        // The response is parsed whatever the task status was. After a failure, the text is null,
        // empty or "wrong params".
        val paymentResponse = PaymentResponse.parse(response)
        // For example, ".../pay/payment_exec" yields "payment_exec" and status 3. Any other
        // segment publishes nothing.
        when (originUrl.split("/").last()) {
            "payment_init" -> state.postValue(ClientState(2, paymentResponse, requestId))
            "payment_exec" -> state.postValue(ClientState(3, paymentResponse, requestId))
        }
    }

}
