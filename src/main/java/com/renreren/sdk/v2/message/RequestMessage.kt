/*
 * Sealed, Serializable base for requests: subclasses supply a type code and reason.
 */
package com.renreren.sdk.v2.message

import java.io.Serializable

sealed class RequestMessage : Serializable {
    abstract val type: Int
    abstract val reason: Int
}
