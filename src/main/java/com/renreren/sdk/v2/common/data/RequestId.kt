package com.renreren.sdk.v2.common.data

import java.security.SecureRandom

/**
 * Id of one request. A new id is a random non-negative number, so it is never the -1 a reply
 * without an id reads as.
 */
data class RequestId(val value: Int = SecureRandom().nextInt(Int.MAX_VALUE))
