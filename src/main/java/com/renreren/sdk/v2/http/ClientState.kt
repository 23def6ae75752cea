/*
 * Holds one snapshot of payment progress: a status code, the parsed response if there is one, and
 * the request it belongs to. Two states are equal only when all three fields match.
 */
package com.renreren.sdk.v2.http

import com.renreren.sdk.v2.common.data.RequestId
import com.renreren.sdk.v2.message.PaymentResponse

class ClientState(val status: Int, val response: PaymentResponse?, val requestId: RequestId) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClientState) return false

        if (status != other.status) return false
        if (response != other.response) return false
        return if (requestId != other.requestId) false else true
    }

    override fun hashCode(): Int {
        var result = status
        // A null response adds 0 to the hash. The same three fields feed both equals and hashCode,
        // so equal states always have equal hashes.
        result = 31 * result + (response?.hashCode() ?: 0)
        result = 31 * result + requestId.hashCode()
        return result
    }

    override fun toString(): String {
        return "HttpClientState(status=$status, response=$response, requestId=$requestId)"
    }


}
